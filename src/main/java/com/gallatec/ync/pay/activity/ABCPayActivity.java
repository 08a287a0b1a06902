/*
 * Shows a bank payment page in a WebView, loaded from the "abcpayUrl" intent extra, and reports
 * the outcome to the rest of the app as a broadcast of ABCPAY_RESP_ACTION with an "errCode" extra.
 * After each page load, MyWebViewClient injects script that passes the page markup to
 * ABCPayJsInterface.showSource through the "abc" bridge. When the markup has the
 * return-to-merchant button, the back key and navigation bars are disabled, and five seconds later
 * the runnable resubmits the page's first form from a hidden page. When the markup has the result
 * field, a result is broadcast and the activity finishes. If no result was sent, canclePay is
 * still true and onDestroy broadcasts ABCPAY_CANCEL instead.
 */
package com.gallatec.ync.pay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.DialogUtils;
import com.gallatec.ync.common.utils.ToastUtils;

public class ABCPayActivity extends Activity {

	private String abcpayUrl;
	private WebView webView;
	private Dialog mLoadingDialog;
	private RelativeLayout titleLayout, bottom_layout;
	private ProgressBar mProgressBar;
	private Button title_left;
	private TextView mTitle;
	/**
	 * Cleared only when showSource broadcasts a real result, so onDestroy then skips the cancel
	 * broadcast.
	 */
	boolean canclePay = true;
	public static final String ABCPAY_RESP_ACTION = "com.gallatec.abcpay.resp";
	/**
	 * Values sent in "errCode"; JDPayActivity numbers its codes differently, so receivers must
	 * tell the two actions apart.
	 */
	public static final int ABCPAY_CANCEL = -1;
	public static final int ABCPAY_SUCCESS = 0;
	public static final int ABCPAY_FAIL = 1;
	public static final int ABCPAY_ERROR = 2;
	private View.OnClickListener clickListen = new View.OnClickListener() {
		@Override
		public void onClick(android.view.View v) {
			switch (v.getId()) {
			case R.id.title_left:
				finish();
				break;
			case R.id.last:
				if (webView.copyBackForwardList().getCurrentIndex() == 0) {//后退到第一个页面时，再点击后退返回按钮退出activity
					finish();
				} else {
					webView.goBack();
				}
				break;
			case R.id.next:
				webView.goForward();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the keyboard hidden at start and resizes the layout so form fields stay visible
		// when it opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.pay_jd_webview);

		mTitle = (TextView) findViewById(R.id.tv_title);
		title_left = (Button) findViewById(R.id.title_left);
		title_left.setOnClickListener(clickListen);
		abcpayUrl = getIntent().getStringExtra("abcpayUrl");
		mProgressBar = (ProgressBar) findViewById(R.id.widget_progress_webview_pb);
		titleLayout = (RelativeLayout) findViewById(R.id.titleLayout);
		bottom_layout = (RelativeLayout) findViewById(R.id.bottom_layout);

		titleLayout.setBackgroundColor(Color.parseColor("#00AA91"));

		// finish() still leads to onDestroy, and with canclePay true a missing URL is reported as
		// ABCPAY_CANCEL.
		if (abcpayUrl == null) {
			ToastUtils.showShort(ABCPayActivity.this, "参数错误");
			finish();
		} else {
			findViewById(R.id.last).setOnClickListener(clickListen);
			findViewById(R.id.next).setOnClickListener(clickListen);
			webView = (WebView) findViewById(R.id.webView);
			WebSettings websettings = webView.getSettings();
			websettings.setSavePassword(false);// 禁用保存密码
			websettings.setSaveFormData(false);// 禁用保存表单
			websettings.setJavaScriptEnabled(true);
			websettings.setSupportZoom(true);
			websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			websettings.setUseWideViewPort(true);
			websettings.setLoadWithOverviewMode(true);
			websettings.setDefaultTextEncodingName("utf-8");
			// The bridge name "abc" must match window.abc in the script injected in
			// onPageFinished.
			webView.addJavascriptInterface(new ABCPayJsInterface(), "abc");
			webView.setWebViewClient(new MyWebViewClient());
			webView.setWebChromeClient(new WebChromeClient() {

				@Override
				public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
					return super.onJsAlert(view, url, message, result);
				}

				@Override
				public void onReceivedTitle(WebView view, String title) {
					super.onReceivedTitle(view, title);
					mTitle.setText(title);
				}

				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					if (newProgress == 100) {
						// 网页加载完成
						mProgressBar.setVisibility(View.GONE);
					} else {
						// 加载中
						if (mProgressBar.getVisibility() == View.GONE) {
							mProgressBar.setVisibility(View.VISIBLE);
						}
						mProgressBar.setProgress(newProgress);
					}
					super.onProgressChanged(view, newProgress);
				}

			});

			webView.loadUrl(abcpayUrl);
		}

	}

	public void showDialogLoading() {
		// The dialog is kept so hideDialogLoading can dismiss it when the result page arrives.
		mLoadingDialog = DialogUtils.showLoading(this);
	}

	public void hideDialogLoading() {
		// The null check and reset make repeated calls harmless.
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}

	// 用来判断前进后退按钮是否可以使用 (可以时为可以点击 否则为禁用状态)
	private void isEnable() {
		// Back stays enabled at history index 0 because pressing it there finishes the activity
		// rather than navigating.
		if ((webView.canGoBack()) || (webView.copyBackForwardList().getCurrentIndex() == 0)) {
			((ImageButton) findViewById(R.id.last)).setEnabled(true);
			((ImageButton) findViewById(R.id.last)).setImageResource(R.drawable.pay_last_normal);
		} else {
			((ImageButton) findViewById(R.id.last)).setEnabled(false);
			((ImageButton) findViewById(R.id.last)).setImageResource(R.drawable.pay_webview_last_disable);
		}
		if (webView.canGoForward()) {
			((ImageButton) findViewById(R.id.next)).setEnabled(true);
			((ImageButton) findViewById(R.id.next)).setImageResource(R.drawable.pay_next_normal);
		} else {
			((ImageButton) findViewById(R.id.next)).setEnabled(false);
			((ImageButton) findViewById(R.id.next)).setImageResource(R.drawable.pay_next_disable);
		}
	}

	class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading the URL here keeps every navigation inside this WebView
			// instead of handing it to another app.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			isEnable();
			// Runs after every finished load, so showSource sees the markup of each page, wrapped
			// as '<head>' + innerHTML + '</head>'.
			view.loadUrl("javascript:" + "window.abc.showSource('<head>'+"
					+ "document.getElementsByTagName('html')[0].innerHTML+'</head>');");

		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		}
	}

	private final class ABCPayJsInterface {
		@JavascriptInterface
		public void showSource(String html) {
			// Bridge methods run off the UI thread, so the view changes go through mHandler as
			// message 18 instead of being made here.
			if (html.contains("value=\"返回商户网站\"")) {
				cannotback = true;
				mHandler.obtainMessage(18).sendToTarget();
				// htmlStr must be set before the runnable is posted, since the runnable reads it
				// five seconds later.
				htmlStr = html;
				mHandler.postDelayed(runnable, 5000);// 5秒后执行一次runnable
			} else {
				if (html.contains("name=\"ync_abcpay_resultcode\"")) {

					// Cancels a pending auto-submit so it cannot reload the WebView after the
					// result has been read.
					mHandler.removeCallbacks(runnable);
					hideDialogLoading();
					canclePay = false;
					int errCode = ABCPAY_ERROR;
					// The whole markup is searched, so if value="0" appears anywhere the result is
					// SUCCESS, even when value="1" is also present; if neither appears it stays
					// ERROR.
					if (html.contains("value=\"0\"")) {
						errCode = ABCPAY_SUCCESS;
					} else if (html.contains("value=\"1\"")) {
						errCode = ABCPAY_FAIL;
					}
					Intent intent = new Intent(ABCPAY_RESP_ACTION);
					intent.putExtra("errCode", errCode);
					sendBroadcast(intent);
					finish();
				}

			}

		}

	}
  
	boolean cannotback = false;
	/**
	 * Created on the main thread, so handleMessage runs there and may touch views; message 18
	 * hides the title back button and the bottom bar.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			case 18:
				title_left.setVisibility(View.GONE);
				bottom_layout.setVisibility(View.GONE);
				break;
			}
		}

	};

	String htmlStr = "";

	// 取出页面中的表单并自动提交
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// Cuts from the first "<form " to the end of the first "</form>" (7 is its length).
			// For "x<form a>y</form>z", start is 1 and end is 10+7=17, giving "<form a>y</form>".
			int start = htmlStr.indexOf("<form ");
			int end = htmlStr.indexOf("</form>")+7;
			String formStr = htmlStr.substring(start, end);
			String js = "<body  onload='javascript:document.forms[0].submit();'><div style='display:none'>";
			// The dialog stays up until showSource sees the result field and calls
			// hideDialogLoading.
			showDialogLoading();
			webView.loadData(js+formStr + "</div></body>", "text/html",
					"UTF-8");
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so once the return page has been seen, back does
		// nothing.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && cannotback) {
			return true;
		} else if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			// Returning false lets the key through after navigating; with no history the default
			// handling finishes the activity.
			if (webView.copyBackForwardList().getCurrentIndex() == 0) {//后退到第一个页面时，再点击后退返回按钮退出activity
				finish();
			} else {
				webView.goBack();
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onDestroy() {
		// Removes a pending auto-submit so it cannot run against this activity's WebView after
		// destruction.
		mHandler.removeCallbacks(runnable);
		super.onDestroy();
		if(canclePay){
			Intent intent = new Intent(ABCPAY_RESP_ACTION);
			intent.putExtra("errCode", ABCPAY_CANCEL);
			sendBroadcast(intent);
		}
	}
}
