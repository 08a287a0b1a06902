package com.gallatec.ync.common.listener;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 从相册选图，结果以请求码 2002 返回（data.getData() 为图片 Uri）
 */
public class SelectPictureListener implements View.OnClickListener {

	private Activity mActivity;
	private int mRequestCode;

	public SelectPictureListener(Activity activity) {
		this(activity, 2002);
	}

	protected SelectPictureListener(Activity activity, int requestCode) {
		mActivity = activity;
		mRequestCode = requestCode;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		mActivity.startActivityForResult(intent, mRequestCode);
	}
}
