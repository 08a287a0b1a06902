package com.gallatec.ync.common.api;

import android.os.Handler;
import android.os.Looper;

import com.gallatec.ync.common.utils.LogUtils;

/**
 * 请求回调：结果在主线程上交给 onSuccess / onError
 */
public abstract class CallBack<T> {

	public abstract void onSuccess(T result);

	public void onError(int errorCode, String msg) {
		LogUtils.e("errorCode:" + errorCode + ",msg:" + msg);
	}

	public void sendSuccessMessage(final T result) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				onSuccess(result);
			}
		});
	}

	public void sendFailMessage(final int errorCode, final String msg) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				onError(errorCode, msg);
			}
		});
	}
}
