package com.gallatec.ync.common.utils;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

/**
 * 不同系统版本的兼容写法
 */
public class VersionCompatibleUtils {

	@SuppressWarnings("deprecation")
	public static void setBackgroundOfVersion(View view, Drawable drawable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackground(drawable);
		} else {
			view.setBackgroundDrawable(drawable);
		}
	}
}
