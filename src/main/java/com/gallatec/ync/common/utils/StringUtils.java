package com.gallatec.ync.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 价格与日期的显示文字
 */
public class StringUtils {

	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";

	/**
	 * 两位小数的纯数字（无符号、无分组），如 12.50；Double.valueOf 可读回
	 */
	public static String getPriceDouble(double price) {
		return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/**
	 * 带单位的价格，如 12.50元
	 */
	public static String getPrice(double price) {
		return getPriceDouble(price) + "元";
	}

	/**
	 * 去掉多余的零，如 10 或 10.5
	 */
	public static String getIntPrice(double price) {
		return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	/**
	 * 毫秒时间 → yyyy-MM-dd HH:mm
	 */
	public static String getDateToString(long time) {
		return new SimpleDateFormat(DATE_FORMAT).format(new Date(time));
	}

	/**
	 * 毫秒时间 → yyyy-MM-dd
	 */
	public static String getDateToStringYMD(long time) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}

	/**
	 * yyyy-MM-dd HH:mm（可带秒）→ 毫秒时间，无法解析时为 0
	 */
	public static long getStringToDate(String date) {
		try {
			return new SimpleDateFormat(DATE_FORMAT).parse(date).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}
}
