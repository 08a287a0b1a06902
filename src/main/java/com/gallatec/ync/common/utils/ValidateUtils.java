package com.gallatec.ync.common.utils;

import com.gallatec.ync.trade.utils.Util;

/**
 * 手机号、身份证号、银行卡号的校验
 */
public class ValidateUtils {

	private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String ID_CHECK_CODES = "10X98765432";

	/**
	 * 手机号：11 位数字（同 Util.isMobileNO）
	 */
	public static boolean isMobile(String mobile) {
		return Util.isMobileNO(mobile);
	}

	/**
	 * 18 位居民身份证号：前 17 位数字，末位为按 GB 11643 算出的校验码（0-9 或 X）
	 */
	public static boolean isIdCard(String idCard) {
		if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		return ID_CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
	}

	/**
	 * 银行卡号：16-19 位数字，通过 Luhn 校验
	 */
	public static boolean checkBankCard(String cardNo) {
		if (cardNo == null || !cardNo.matches("\\d{16,19}")) {
			return false;
		}
		int sum = 0;
		for (int i = cardNo.length() - 1, n = 0; i >= 0; i--, n++) {
			int digit = cardNo.charAt(i) - '0';
			if (n % 2 == 1) {
				digit *= 2;
				if (digit > 9) {
					digit -= 9;
				}
			}
			sum += digit;
		}
		return sum % 10 == 0;
	}
}
