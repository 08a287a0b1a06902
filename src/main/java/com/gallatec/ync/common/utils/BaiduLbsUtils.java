package com.gallatec.ync.common.utils;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位设置
 */
public class BaiduLbsUtils {

	/**
	 * 定位结果需要地址（省、市、区、城市编码），各页面按城市名取服务站和天气
	 */
	public static void initOptions(LocationClient client) {
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);
		client.setLocOption(option);
	}
}
