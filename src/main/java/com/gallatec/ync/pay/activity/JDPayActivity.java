/*
 * Runs a payment flow in a WebView that starts on the local page JDPAY_PAGE, using a Serializable
 * JDPayParams passed as the "mJDPayParams" extra. onPageStarted records the loading URL in
 * mPageUrl, and the "jd" bridge checks it. initParams answers only while that page is loading,
 * posting the parameters to the page's initJD function as a JSON string. showSource gets each
 * finished page's markup and broadcasts JDPAY_RESP_ACTION with an "errCode" only when the page URL
 * starts with the success or fail callback URL. If no result was sent, mCancleJDPay is still true
 * and onDestroy broadcasts JDPAY_CANCEL.
 */
package com.gallatec.ync.pay.activity;

import android.app.Activity;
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
import android.webkit.WebBackForwardList;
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
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.pay.entity.JDPayParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class JDPayActivity extends Activity {

	private WebView mJDwebView;
	JDPayParams mJDPayParams;
	private RelativeLayout titleLayout, bottom_layout;
	private Button title_left;
	boolean mCancleJDPay = true;
	ProgressBar mProgressBar;
	TextView mTitle;
	public static final String JDPAY_RESP_ACTION = "com.gallatec.jdpay.resp";
	public static final int JDPAY_CANCEL = -1;
	/**
	 * Result codes differ from ABCPayActivity: 2 success, 1 fail, 0 error, -1 cancel.
	 */
	public static final int JDPAY_SUCCESS = 2;
	public static final int JDPAY_FAIL = 1;
	public static final int JDPAY_ERROR = 0;
	// 本地支付页：只有它能取得支付参数
	private static final String JDPAY_PAGE = "file:///android_asset/jdpay.html";
	// 正在加载的页面地址（页面开始加载时记下），桥接方法据此判断调用它的页面
	private volatile String mPageUrl;
	private View.OnClickListener clickListen = new View.OnClickListener() {
		@Override
		public void onClick(android.view.View v) {
			switch (v.getId()) {
			case R.id.title_left:
				finish();
				break;
			case R.id.last:
				if (mJDwebView.copyBackForwardList().getCurrentIndex() == 0) {//后退到第一个页面时，再点击后退返回按钮退出activity
					finish();
				} else {
					mJDwebView.goBack();
				}
				break;
			case R.id.next:
				mJDwebView.goForward();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.pay_jd_webview);
		Bundle bundle = getIntent().getExtras();
		mTitle = (TextView) findViewById(R.id.tv_title);
		titleLayout = (RelativeLayout) findViewById(R.id.titleLayout);
		titleLayout.setBackgroundColor(Color.parseColor("#E4393C"));
		title_left = (Button) findViewById(R.id.title_left);
		title_left.setOnClickListener(clickListen);
		bottom_layout = (RelativeLayout) findViewById(R.id.bottom_layout);
		// With no extras, mJDPayParams stays null and the error branch below runs.
		if (bundle != null) {
			mJDPayParams = (JDPayParams) bundle.getSerializable("mJDPayParams");
		}
		// finish() leads to onDestroy, which reports JDPAY_CANCEL because mCancleJDPay is still
		// true.
		if (mJDPayParams == null) {
			ToastUtils.showShort(JDPayActivity.this, "参数错误");
			finish();
		} else {
			findViewById(R.id.last).setOnClickListener(clickListen);
			findViewById(R.id.next).setOnClickListener(clickListen);
			mProgressBar = (ProgressBar) findViewById(R.id.widget_progress_webview_pb);
			mJDwebView = (WebView) findViewById(R.id.webView);
			WebSettings websettings = mJDwebView.getSettings();
			websettings.setSavePassword(false);// 禁用保存密码
			websettings.setSaveFormData(false);// 禁用保存表单
			websettings.setJavaScriptEnabled(true);
			websettings.setSupportZoom(true);
			websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			websettings.setUseWideViewPort(true);
			websettings.setLoadWithOverviewMode(true);
			websettings.setDefaultTextEncodingName("utf-8");

			mJDwebView.setWebViewClient(new MyWebViewClient());
			mJDwebView.setWebChromeClient(new WebChromeClient() {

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
			// Added before the first loadUrl so the local page can call window.jd on its first
			// load.
			mJDwebView.addJavascriptInterface(new JDpayJsInterface(), "jd");
			mJDwebView.loadUrl(JDPAY_PAGE);
		}

	}

	// 用来判断前进后退按钮是否可以使用 (可以时为可以点击 否则为禁用状态)
	private void isEnable() {
		if ((mJDwebView.canGoBack()) || (mJDwebView.copyBackForwardList().getCurrentIndex() == 0)) {
			((ImageButton) findViewById(R.id.last)).setEnabled(true);
			((ImageButton) findViewById(R.id.last)).setImageResource(R.drawable.pay_last_normal);
		} else {
			((ImageButton) findViewById(R.id.last)).setEnabled(false);
			((ImageButton) findViewById(R.id.last)).setImageResource(R.drawable.pay_webview_last_disable);
		}
		if (mJDwebView.canGoForward()) {
			((ImageButton) findViewById(R.id.next)).setEnabled(true);
			((ImageButton) findViewById(R.id.next)).setImageResource(R.drawable.pay_next_normal);
		} else {
			((ImageButton) findViewById(R.id.next)).setEnabled(false);
			((ImageButton) findViewById(R.id.next)).setImageResource(R.drawable.pay_next_disable);
		}
	}

	private final class JDpayJsInterface {
		@JavascriptInterface
		public void showSource(String html) {
			// The success text only locks the back key and hides navigation; the result itself is
			// decided by the status check below.
			if (html.contains("您已成功付款")) {
				cannotback = true;
				mHandler.obtainMessage(18).sendToTarget();
			}
			// 支付结果只认京东回跳的商户页面（成功或失败回调地址）
			String page = mPageUrl;
			if (html.contains("ync_jdpay_order_status") && page != null
					&& (page.startsWith(mJDPayParams.getSuccessCallbackUrl()) || page.startsWith(mJDPayParams.getFailCallbackUrl()))) {
				mCancleJDPay = false;
				int errCode = JDPAY_ERROR;
				// Any value="2" in the markup gives SUCCESS before value="1" is checked; markup
				// with neither gives ERROR.
				if (html.contains("value=\"2\"")) {
					errCode = JDPAY_SUCCESS;
				} else if (html.contains("value=\"1\"")) {
					errCode = JDPAY_FAIL;
				}
				Intent intent = new Intent(JDPAY_RESP_ACTION);
				intent.putExtra("errCode", errCode);
				sendBroadcast(intent);
				finish();
			}

		}

		@JavascriptInterface
		public void initParams() {
			// Returns without sending parameters when the page calling it is not the local payment
			// page, including when no page has started yet.
			if (!JDPAY_PAGE.equals(mPageUrl)) {
				return;
			}
			try {
				JSONArray json = new JSONArray();
				JSONObject sm = new JSONObject();

				sm.put("version", mJDPayParams.getVersion()); // 版本号
				sm.put("token", mJDPayParams.getToken());
				sm.put("merchantSign", mJDPayParams.getMerchantSign());
				sm.put("merchantNum", mJDPayParams.getMerchantNum()); // 商户号
				sm.put("merchantRemark", mJDPayParams.getMerchantRemark()); // 扩展信息
				sm.put("tradeNum", mJDPayParams.getTradeNum()); // 订单号
				sm.put("tradeName", mJDPayParams.getTradeName()); // 商品名称
				sm.put("tradeDescription", mJDPayParams.getTradeDescription()); // 商品描述
				sm.put("tradeTime", mJDPayParams.getTradeTime()); // 交易时间
				sm.put("tradeAmount", mJDPayParams.getTradeAmount()); // 交易金额
				sm.put("currency", mJDPayParams.getCurrency()); // 交易币种
				sm.put("successCallbackUrl", mJDPayParams.getSuccessCallbackUrl()); // 支付成功回调url地址
				sm.put("failCallbackUrl", mJDPayParams.getFailCallbackUrl()); // 支付失败回调url地址
				sm.put("notifyUrl", mJDPayParams.getNotifyUrl()); // 后台服务器交易通知url
				json.put(sm);
				// 转义后放入js单引号字符串中
				final String js = json.toString().replace("\\", "\\\\").replace("'", "\\'");
				// loadUrl must run on the WebView's thread, while this bridge method runs on
				// another, so the call is posted.
				mJDwebView.post(new Runnable() {
					public void run() {
						mJDwebView.loadUrl("javascript:" + "initJD('" + js+"')");
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Recorded as soon as loading starts, so bridge calls from the new page's scripts are
			// checked against its URL.
			mPageUrl = url;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			WebBackForwardList localWebBackForwardList = mJDwebView.copyBackForwardList();
			// At the first load that reaches history index 1, the earlier entries, starting with
			// the local parameter page, are cleared so back cannot return to them; clearReqpage
			// keeps this to a single time.
			if ((localWebBackForwardList.getCurrentIndex() == 1) && (!clearReqpage)) {
				mJDwebView.clearHistory();
				clearReqpage = true;
			}
			isEnable();
			// Sends every finished page's markup to showSource through window.jd.
			view.loadUrl("javascript:" + "window.jd.showSource('<head>'+"
					+ "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		}
	}

	boolean cannotback = false;
	/**
	 * Bound to the main thread; message 18 from showSource hides the title back button and the
	 * bottom bar.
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
	boolean clearReqpage = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Once the success text has been seen, the back key is consumed and ignored.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && cannotback) {
			return true;
		} else if ((keyCode == KeyEvent.KEYCODE_BACK) && mJDwebView.canGoBack()) {
			// Returning false after navigating lets the key through; with no history the default
			// handling finishes the activity.
			if (mJDwebView.copyBackForwardList().getCurrentIndex() == 0) {//后退到第一个页面时，再点击后退返回按钮退出activity
				finish();
			} else {
				mJDwebView.goBack();
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// True unless showSource broadcast a result, so leaving any other way reports
		// JDPAY_CANCEL.
		if(mCancleJDPay){
			Intent intent = new Intent(JDPAY_RESP_ACTION);
			intent.putExtra("errCode", JDPAY_CANCEL);
			sendBroadcast(intent);
		}
	}
}
