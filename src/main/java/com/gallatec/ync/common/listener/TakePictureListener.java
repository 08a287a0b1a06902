package com.gallatec.ync.common.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.gallatec.ync.common.utils.CameraUtils;

import java.io.File;

/**
 * 拍照：照片存入新文件（CameraUtils.mCurrentFile / mCurrentPhotoPath），结果以请求码 2001 返回
 */
public class TakePictureListener implements View.OnClickListener {

	private Activity mActivity;

	public TakePictureListener(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void onClick(View v) {
		File file = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
				System.currentTimeMillis() + ".jpg");
		CameraUtils.mCurrentFile = file;
		CameraUtils.mCurrentPhotoPath = file.getAbsolutePath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		mActivity.startActivityForResult(intent, 2001);
	}
}
