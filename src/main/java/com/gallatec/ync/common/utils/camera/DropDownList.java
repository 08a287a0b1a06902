package com.gallatec.ync.common.utils.camera;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 从屏幕底部弹出的对话框，内容为 MyDialogView
 */
public class DropDownList {

	public static void showDialog(Context context, MyDialogView view) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.mExitDialog = new MyDialogView.ExitDialog() {

			@Override
			public void exitDialog() {
				dialog.dismiss();
			}
		};
		dialog.show();
	}
}
