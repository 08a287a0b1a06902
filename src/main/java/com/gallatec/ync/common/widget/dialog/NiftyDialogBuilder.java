package com.gallatec.ync.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gallatec.ync.R;

/**
 * 带左右两个按钮的提示对话框
 */
public class NiftyDialogBuilder extends Dialog {
	private Button mButtonLeft;
	private Button mButtonRight;

	public NiftyDialogBuilder(Context context, String msg, String leftText, String rightText) {
		super(context, R.style.dialog_untran);
		setContentView(R.layout.common_dialog_layout);
		// 面板底色
		findViewById(R.id.parentPanel).getBackground().setColorFilter(
				ColorUtils.getColorFilter(context.getResources().getColor(R.color.widget_dialog_bg)));
		((TextView) findViewById(R.id.message)).setText(msg);
		mButtonLeft = (Button) findViewById(R.id.button1);
		mButtonRight = (Button) findViewById(R.id.button2);
		mButtonLeft.setText(leftText);
		mButtonRight.setText(rightText);
	}

	public void setButtonLeftClick(View.OnClickListener listener) {
		mButtonLeft.setOnClickListener(listener);
	}

	public void setButtonRightClick(View.OnClickListener listener) {
		mButtonRight.setOnClickListener(listener);
	}
}
