package com.gallatec.ync.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * TextView 的图标
 */
public class UiHelpers {

	/**
	 * 设置 TextView 的图标，宽高取 dimen 资源；side：0 左，1 右，2 下，3 上
	 */
	public static void setTextViewIcon(Context context, TextView textView, int drawableId, int widthDimenId,
			int heightDimenId, int side) {
		setTextViewColor(context, textView, drawableId,
				context.getResources().getDimensionPixelSize(widthDimenId),
				context.getResources().getDimensionPixelSize(heightDimenId), side);
	}

	/**
	 * 同上，宽高为 px（如选项卡下的色条）
	 */
	@SuppressWarnings("deprecation")
	public static void setTextViewColor(Context context, TextView textView, int drawableId, int width,
			int height, int side) {
		Drawable drawable = context.getResources().getDrawable(drawableId);
		drawable.setBounds(0, 0, width, height);
		switch (side) {
		case 0:
			textView.setCompoundDrawables(drawable, null, null, null);
			break;
		case 1:
			textView.setCompoundDrawables(null, null, drawable, null);
			break;
		case 2:
			textView.setCompoundDrawables(null, null, null, drawable);
			break;
		case 3:
			textView.setCompoundDrawables(null, drawable, null, null);
			break;
		}
	}
}
