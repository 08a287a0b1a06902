package com.gallatec.ync.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.gallatec.ync.R;

/**
 * 顶部带细进度条的 WebView，页面标题通过 onReceivedTitleListener 通知
 */
public class ProgressWebView extends WebView {
	private ProgressBar mProgressBar;
	private onReceivedTitleListener mTitleListener;
	private boolean mIsLoadCompleted;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mProgressBar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.widget_progress_webview, this, false);
		addView(mProgressBar, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(R.dimen.widget_webview_progress_height), 0, 0));
		getSettings().setJavaScriptEnabled(true);
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				mIsLoadCompleted = newProgress == 100;
				mProgressBar.setProgress(newProgress);
				mProgressBar.setVisibility(mIsLoadCompleted ? View.GONE : View.VISIBLE);
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				if (mTitleListener != null) {
					mTitleListener.onReceivedTitle(view, title);
				}
				super.onReceivedTitle(view, title);
			}
		});
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// 进度条跟着可见区域，始终在顶部
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mProgressBar.getLayoutParams();
		lp.x = l;
		lp.y = t;
		mProgressBar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public void setOnReceivedTitleListener(onReceivedTitleListener listener) {
		mTitleListener = listener;
	}

	/**
	 * 页面是否已加载完
	 */
	public boolean getIsLoadCompleted() {
		return mIsLoadCompleted;
	}

	public interface onReceivedTitleListener {
		void onReceivedTitle(WebView view, String title);
	}
}
