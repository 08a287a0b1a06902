package com.gallatec.ync.trade.adapter;

import android.content.Context;

import com.gallatec.ync.common.adapter.StationAdapter;

/**
 * 地区或分类选择：省（一级分类）为一级，市（二级分类）为二级。citys 为空的项（如"全部"）没有下级
 */
public class AreaProvinceAdapter extends StationAdapter {

	public AreaProvinceAdapter(Context context) {
		super(context);
	}
}
