package com.gallatec.ync.common.utils;

import java.math.BigDecimal;

/**
 * 金额的精确加减乘（避免 double 误差，如 0.1 + 0.2 = 0.3）
 */
public class BigDecimalUtils {

	public static double add(double v1, double v2) {
		return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
	}

	public static double sub(double v1, double v2) {
		return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
	}

	public static double mul(double v1, double v2) {
		return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
	}
}
