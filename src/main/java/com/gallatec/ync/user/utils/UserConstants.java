/*
 * String keys used as intent extra names, such as the mobile and code extras that
 * UserUiGoto.findPasswd sets.
 */
package com.gallatec.ync.user.utils;

public class UserConstants {
	/** 金额 */
	public static final String BONUS_PRICE = "price";
	/** 红包ID */
	public static final String BONUS_TYPE_ID = "bonusID";
	/** 手机号 */
	public static final String MOBILE = "mobile";
	public static final String VCODE = "vcode";

}
