package com.gallatec.ync.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期文字
 */
public class DateUtils {

	/**
	 * 按 format 取当前日期，如 "yyyy" → 2016
	 */
	public static String getCurrentDate(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}

	/**
	 * 把 yyyy年MM月dd日 转成 format，如 2015年06月09日 → 2015-06-09
	 */
	public static String getStringByFormat2(String date, String format) throws ParseException {
		return new SimpleDateFormat(format).format(new SimpleDateFormat("yyyy年MM月dd日").parse(date));
	}
}
