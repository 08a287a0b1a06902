package com.gallatec.ync.common.utils.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * DropDownList 底部对话框的内容；mExitDialog 由 DropDownList 设置，用来关闭对话框
 */
public class MyDialogView extends LinearLayout {

	protected Context context;
	protected ExitDialog mExitDialog;

	public MyDialogView(Context context) {
		super(context);
		this.context = context;
	}

	public MyDialogView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public interface ExitDialog {
		void exitDialog();
	}
}
