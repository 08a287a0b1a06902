package com.gallatec.ync.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallatec.ync.R;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.interf.ITraceableProduct;
import com.gallatec.ync.common.widget.ProgressWebView;

import java.util.ArrayList;

/**
 * 网页：标题栏 + ProgressWebView，页面经 "YncTrace" 调用 ITraceableProduct；
 * extras "web_url"、"web_title"，子类用的 "title"、"articleId"、"position"，"source"（云农宝注册来源）
 */
public class BrowserActivity extends BaseTitleActivity {

	public final static String WEB_URL = "web_url";
	public final static String WEB_TITLE = "web_title";

	protected ProgressWebView mWebView;
	protected String strTitle; 
	protected String strUrl;
	protected int position;
	protected int articleId;
	protected String title;
	protected ArrayList<String> titles = new ArrayList<String>();
	
	private boolean tag = true;
	private int source;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent mIntent = getIntent();
		if (mIntent != null) {
			strTitle = mIntent.getStringExtra(WEB_TITLE);
			strUrl = mIntent.getStringExtra(WEB_URL);
			position = mIntent.getIntExtra("position", 0);
			articleId = mIntent.getIntExtra("articleId", 0);
			title = mIntent.getStringExtra("title");
			source = mIntent.getIntExtra("source", 0);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		mWebView = (ProgressWebView) findViewById(R.id.common_browser_webview);
		mWebView.setWebViewClient(new MyWebViewClient());
		mWebView.addJavascriptInterface(new ITraceableProduct(this, position, articleId, source), "YncTrace");
		mWebView.setOnReceivedTitleListener(new ProgressWebView.onReceivedTitleListener() {

			@Override
			public void onReceivedTitle(WebView view, String curtitle) {
				tag = false;
				if (TextUtils.isEmpty(curtitle)) {
					if (titles.size() > 0) setTitleText(titles.get(titles.size() - 1));
					else setTitleText(strTitle);
					tag = true;
				} else {
					setTitleText(curtitle);
					titles.add(curtitle);
					if ("农产品超市".equals(curtitle)) {
						tag = true;
					} else {
						tag = false;
					}
				}
				
			}
			
		});
	}

	@Override
	public void initData() {
		if (!TextUtils.isEmpty(strTitle)) {
			setTitleText(strTitle);
		}
		mWebView.loadUrl(strUrl);
	}
	
	@Override
	protected int getContentResId() {
		return R.layout.common_browser;
	}
	
	@Override
	protected void baseGoBack() {
		if (mWebView.canGoBack()) {
			int end = titles.size() - 1;
			if (end >= 0) {
				titles.remove(end);
			}
			mWebView.goBack();
		} else {
			finish();
		}
	}
	
	@Override
	protected void baseGoEnsure() {
		super.baseGoEnsure();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)&& mWebView.canGoBack()) {
			int end = titles.size() - 1;
			if (end >= 0) {
				titles.remove(end);
			}
			mWebView.goBack();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
	class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("tel:")) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} else {
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			
		}

	}
}
