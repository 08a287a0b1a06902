package com.gallatec.ync.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 商品详情下页的网页：滚动时告诉 ScrollViewContainer 是否在顶部
 */
public class MyWebView extends WebView {
	private ScrollViewContainer mContainer;

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setContainer(ScrollViewContainer container) {
		mContainer = container;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mContainer != null) {
			mContainer.mWebAtTop = t == 0;
		}
	}
}
