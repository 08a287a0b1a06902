package com.gallatec.ync.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.widget.dialog.NiftyDialogBuilder;
import com.gallatec.ync.user.utils.UserUiGoto;

/**
 * 对话框与弹出窗口
 */
public class DialogUtils {

	/**
	 * 加载中对话框（已显示）
	 */
	public static Dialog showLoading(Context context) {
		return showLoading(context, null);
	}

	public static Dialog showLoading(Context context, String msg) {
		Dialog dialog = new Dialog(context, R.style.CommonLoadingShadeDialog);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.addView(new ProgressBar(context));
		if (!TextUtils.isEmpty(msg)) {
			TextView text = new TextView(context);
			text.setText(msg);
			layout.addView(text);
		}
		dialog.setContentView(layout);
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

	/**
	 * 固定大小的弹出窗口，点外部关闭
	 */
	public static PopupWindow getPopupWindow(Context context, View view, int width, int height) {
		PopupWindow popupWindow = new PopupWindow(view, width, height, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
		return popupWindow;
	}

	/**
	 * 铺满宽度、从 anchor 下沿到屏幕底部的弹出窗口
	 */
	public static PopupWindow getPopupWindowWithFill(Context context, View view, View anchor) {
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		int height = context.getResources().getDisplayMetrics().heightPixels - location[1] - anchor.getHeight();
		return getPopupWindow(context, view, ViewGroup.LayoutParams.MATCH_PARENT,
				height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * 确认对话框：确定执行 listener，取消关闭
	 */
	public static AlertDialog confirm(Context context, String msg, DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(context).setMessage(msg)
				.setPositiveButton(R.string.common_ensure, listener)
				.setNegativeButton(R.string.common_cancel, null).show();
	}

	/**
	 * 左右两个按钮的提示对话框（已显示），按钮动作由调用方设置
	 */
	public static NiftyDialogBuilder createCustomDialog(Context context, String msg, String leftText, String rightText) {
		NiftyDialogBuilder dialog = new NiftyDialogBuilder(context, msg, leftText, rightText);
		dialog.show();
		return dialog;
	}

	/**
	 * 询问是否绑定云农宝账户（已显示）：确定进入绑定页，source 与 appid 对应（0 → 1，1 → 3）
	 */
	public static Dialog createCheckBindDialog(final Activity activity, String msg, final int appid) {
		final NiftyDialogBuilder dialog = createCustomDialog(activity, msg,
				activity.getString(R.string.common_cancel), activity.getString(R.string.widget_bind_ynb));
		dialog.setButtonLeftClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setButtonRightClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				UserUiGoto.ynbBound(activity, appid == 1 ? 3 : 1);
			}
		});
		return dialog;
	}
}
