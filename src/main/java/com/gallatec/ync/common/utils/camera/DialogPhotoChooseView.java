package com.gallatec.ync.common.utils.camera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.gallatec.ync.R;

/**
 * 拍照 / 从相册选择 / 取消；每个按钮执行自己的 listener 后关闭对话框
 */
public class DialogPhotoChooseView extends MyDialogView {

	private OnClickListener cameraListener;
	private OnClickListener albumListener;

	public DialogPhotoChooseView(Context context) {
		super(context);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.widget_choose_picture, null);
		layout.findViewById(R.id.btn_take_picture).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cameraListener != null) {
					cameraListener.onClick(v);
				}
				exit();
			}
		});
		layout.findViewById(R.id.btn_choose_picture).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (albumListener != null) {
					albumListener.onClick(v);
				}
				exit();
			}
		});
		layout.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				exit();
			}
		});
		addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private void exit() {
		if (mExitDialog != null) {
			mExitDialog.exitDialog();
		}
	}

	public DialogPhotoChooseView setCameraListener(OnClickListener listener) {
		this.cameraListener = listener;
		return this;
	}

	public DialogPhotoChooseView setAlbumListener(OnClickListener listener) {
		this.albumListener = listener;
		return this;
	}
}
