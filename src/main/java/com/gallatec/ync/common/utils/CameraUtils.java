package com.gallatec.ync.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 拍照、裁剪与图片上传的共用状态和工具
 */
public class CameraUtils {

	/** 图片上限 5MB */
	private static final long MAX_FILE_SIZE = 5 * 1024 * 1024;

	/** 最近一张照片（拍照或裁剪结果）的路径与文件 */
	public static String mCurrentPhotoPath;
	public static File mCurrentFile;

	/**
	 * 缩小后按 JPEG 40 压缩的 Base64；读不出图片为 "1"，文件超过 5MB 为 "2"
	 */
	public static String bitmapToString(String filePath) {
		if (new File(filePath).length() > MAX_FILE_SIZE) {
			return "2";
		}
		Bitmap bitmap = ImageUtils.getSmallBitmap(filePath);
		if (bitmap == null) {
			return "1";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}

	/**
	 * 相册返回的 Uri → 文件路径
	 */
	public static String getPath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
			cursor.close();
		}
		return path;
	}

	/**
	 * 裁剪图片（1:1）的 Intent；结果写入新文件，即 mCurrentFile / mCurrentPhotoPath
	 */
	public static Intent cropPicture(Activity activity, Uri uri) {
		mCurrentFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
				"crop_" + System.currentTimeMillis() + ".jpg");
		mCurrentPhotoPath = mCurrentFile.getAbsolutePath();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 480);
		intent.putExtra("outputY", 480);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentFile));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		return intent;
	}
}
