/*
 * Builds a dialog body from the user_collect_dialog layout with clean, look and cancel buttons.
 * Callers attach click handlers through the chainable setters. Each button press then closes the
 * dialog through the inherited mExitDialog when that is set.
 */
package com.gallatec.ync.user.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.camera.MyDialogView;

public class DialogCollectView extends MyDialogView {

	private OnClickListener cleanListener;
	private OnClickListener lookListener;
	private Button btnClean;
	private Button btnLook;
	private Button btnCancle;

	/**
	 * Only the value 1 changes the layout: it hides the look button and gives the clean button
	 * another background. The attribute-based constructor leaves it at 0.
	 */
	private int type = 0;

	public DialogCollectView(Context context, int type) {
		super(context);
		// type must be assigned before initView runs, because initView reads it once while
		// building the buttons and never again.
		this.type = type;
		initView();
	}

	public DialogCollectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	@SuppressWarnings("deprecation")
	private void initView() {
		// Clears any existing children first, so the inflated layout ends up as the only child.
		removeAllViews();
		LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.user_collect_dialog, null);
		btnClean = (Button) layout.findViewById(R.id.btn_clean_collect);
		btnLook = (Button) layout.findViewById(R.id.btn_look_detail);
		btnCancle = (Button) layout.findViewById(R.id.btn_collect_cancel);

		if (type == 1) {
			btnLook.setVisibility(View.GONE);
			btnClean.setBackgroundResource(R.drawable.btn_photo);
		}

		btnClean.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The listener is read at click time, not when the button is built, so
				// setCleanCollect may be called after construction and still take effect.
				if (cleanListener != null) {
					cleanListener.onClick(v);
				}

				if (mExitDialog != null)
					mExitDialog.exitDialog();
			}
		});

		btnLook.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (lookListener != null) {
					lookListener.onClick(v);
				}

				if (mExitDialog != null)
					mExitDialog.exitDialog();
			}
		});

		btnCancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (mExitDialog != null)
					mExitDialog.exitDialog();
			}
		});

		addView(layout, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
	}

	public DialogCollectView setCleanCollect(OnClickListener listener) {
		this.cleanListener = listener;
		return this;
	}

	public DialogCollectView setLookDetail(OnClickListener listener) {
		this.lookListener = listener;
		return this;
	}
}
