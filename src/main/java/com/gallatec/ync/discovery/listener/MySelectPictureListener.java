package com.gallatec.ync.discovery.listener;

import android.app.Activity;

import com.gallatec.ync.common.listener.SelectPictureListener;

/**
 * 从相册选图，请求码为 1001（这些页面的 pickCode）
 */
public class MySelectPictureListener extends SelectPictureListener {

	public MySelectPictureListener(Activity activity) {
		super(activity, 1001);
	}
}
