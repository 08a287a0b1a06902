/*
 * Holds shared key strings and two maps from integer keys to CategoryMember lists. The map
 * references are final, but their contents can be changed by any code, so they act as process-wide
 * shared caches.
 */
package com.gallatec.ync.trade.utils;

import com.gallatec.ync.trade.entity.CategoryMember;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeConstants {
	//对应的经营模式
	public static final String BUSINESS_TYPE_ID = "mainBusinessID";	
	public static final String BUSINESS_VALUE = "mainBusiness";	
	public static final Map<Integer, List<CategoryMember>> purchasefocusData = new HashMap<Integer, List<CategoryMember>>();
	public static final Map<Integer, List<CategoryMember>> supplyfocusData = new HashMap<Integer, List<CategoryMember>>();	

}
