package com.gallatec.ync.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码的倒计时：计时中按钮不可点并显示“剩余秒数 + tickText”，结束后显示 finishText 并恢复可点
 */
public class TimeCountDown extends CountDownTimer {

	private TextView mView;
	private String mFinishText;
	private String mTickText;

	public TimeCountDown(TextView view, long millisInFuture, long countDownInterval, String finishText,
			String tickText) {
		super(millisInFuture, countDownInterval);
		mView = view;
		mFinishText = finishText;
		mTickText = tickText;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		mView.setEnabled(false);
		mView.setText((millisUntilFinished + 999) / 1000 + mTickText);
	}

	@Override
	public void onFinish() {
		mView.setText(mFinishText);
		mView.setEnabled(true);
	}
}
