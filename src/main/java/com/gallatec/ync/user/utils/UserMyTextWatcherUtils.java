package com.gallatec.ync.user.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * 所有输入框都有文字时按钮才可点
 */
public class UserMyTextWatcherUtils implements TextWatcher {

	private EditText[] mEditTexts;
	private Button mButton;

	public UserMyTextWatcherUtils(Context context, EditText[] editTexts, Button button) {
		mEditTexts = editTexts;
		mButton = button;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		for (EditText editText : mEditTexts) {
			if (TextUtils.isEmpty(editText.getText())) {
				mButton.setEnabled(false);
				return;
			}
		}
		mButton.setEnabled(true);
	}
}
