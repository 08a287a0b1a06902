/*
 * Builds and sends the app's asynchronous HTTP calls on one shared OkHttp client. get and both
 * post overloads add the stored token when PrefUtils reports a login, tag the request with the
 * callback's tag and hand it to enqueue. enqueue either reports an offline failure or queues the
 * call with the AsyncCallBack as its OkHttp callback. cancelCall stops calls by that same tag.
 */
package com.gallatec.ync.common.api;

import android.content.Context;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.gallatec.ync.Config;
import com.gallatec.ync.common.eventbus.ErrorEvent;
import com.gallatec.ync.common.utils.LogUtils;
import com.gallatec.ync.common.utils.NetUtils;
import com.gallatec.ync.common.utils.PrefUtils;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * 
 * @ClassName: BaseApiClient
 * @Description: Api基类，提供get、post等的基础操作
 * 
 */
public class BaseApiClient {

	/**
	 * Shared by every request built here, so the timeouts below apply to all of them, and
	 * cancelCall can reach any call queued through it.
	 */
	public static final OkHttpClient client = new OkHttpClient();

	public static final MediaType JSON = MediaType
			.parse("application/json; charset=utf-8");

	static {
		// Connect and write each allow 10 seconds, read 30; a server that accepts the request but
		// stays silent for 40 seconds fails on the read timeout.
		client.setConnectTimeout(10L,
				TimeUnit.SECONDS);
		client.setWriteTimeout(10L,
				TimeUnit.SECONDS);
		// 读取的超时时间
		client.setReadTimeout(30L,
				TimeUnit.SECONDS);
	}

	/**
	 * 将request 加到队列内
	 * 
	 * @param context
	 * @param request
	 * @param asyncCallback
	 */
	public static <T> void enqueue(Context context, Request request,
			AsyncCallBack<T> asyncCallback) {
		// With a null context nothing is logged, sent or reported, so the callback is never
		// invoked.
		if (context != null) {
			// token 不写入日志
			String loggedUrl = request.urlString();
			// Everything from the first '?' on is dropped before logging, which keeps the token
			// that get appends out of the log: ".../siteselection?token=abc" is logged as
			// ".../siteselection".
			int queryStart = loggedUrl.indexOf('?');
			if (queryStart >= 0) {
				loggedUrl = loggedUrl.substring(0, queryStart);
			}
			LogUtils.i("http_request_url:" + loggedUrl);
			// When offline the call is never queued; the failure goes to the caller's callback
			// and, as an ErrorEvent with the same code, message, tag and context, to EventBus
			// subscribers.
			if (NetUtils.getNetStatus(context) == NetUtils.NET_NONE) {
				asyncCallback
						.getCallback()
						.sendFailMessage(Config.ERROR_NET,
								"\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8bbe\u7f6e");
				EventBus.getDefault().post(
						new ErrorEvent(
								Config.ERROR_NET,
								"\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8bbe\u7f6e",
								asyncCallback.getTag(), context));
			} else {
				client.newCall(request).enqueue(asyncCallback);
			}
		}
	}

	/**
	 * 异步GET请求
	 * 
	 * @param context
	 * @param url
	 * @param asyncCallback
	 *            回调
	 */
	public static <T> void get(Context context, String url,
			AsyncCallBack<T> asyncCallback) {
		PrefUtils prefUtils = PrefUtils.getInstance(context);
		if (prefUtils.isLogin()) {
			// For GET the token travels in the query string, while the post overloads put it in
			// the form body.
			url = url + "?token=" + prefUtils.getToken();
		}
		Request request = new Request.Builder().tag(asyncCallback.getTag())
				.url(url).get().build();
		enqueue(context, request, asyncCallback);
	}

	/**
	 * 异步POST请求
	 * 
	 * @param context
	 * @param url
	 * @param jsonParams
	 *            请求参数（json）
	 * @param asyncCallback
	 *            回调
	 */
	public static <T> void post(Context context, String url, Object jsonParams,
			AsyncCallBack<T> asyncCallback) {
		FormEncodingBuilder forms = new FormEncodingBuilder();
		// The object is serialized with the callback's Gson and sent as the form field "data", not
		// as a JSON request body.
		String json = asyncCallback.getGson().toJson(jsonParams);
		LogUtils.i("data:" + json);
		forms.add("data", json);
		PrefUtils prefUtils = PrefUtils.getInstance(context);
		if (prefUtils.isLogin()) {
			forms.add("token", prefUtils.getToken());
		}
		RequestBody body = forms.build();
		Request request = new Request.Builder().tag(asyncCallback.getTag())
				.url(url).post(body).build();
		enqueue(context, request, asyncCallback);
	}

	/**
	 * 异步POST请求
	 * 
	 * @param context
	 * @param url
	 * @param base64file
	 *            base64编码的文件
	 * @param asyncCallback
	 *            回调
	 */
	public static <T> void post(Context context, String url,
			String base64file, AsyncCallBack<T> asyncCallback) {
		// A String argument selects this overload over the Object one, so the text goes into
		// "data" unchanged instead of being JSON-quoted by Gson.
		FormEncodingBuilder forms = new FormEncodingBuilder();
		LogUtils.i("data:" + base64file);
		forms.add("data", base64file);
		PrefUtils prefUtils = PrefUtils.getInstance(context);
		if (prefUtils.isLogin()) {
			forms.add("token", prefUtils.getToken());
		}
		RequestBody body = forms.build();
		Request request = new Request.Builder().tag(asyncCallback.getTag())
				.url(url).post(body).build();
		enqueue(context, request, asyncCallback);
	}

	/**
	 * 获取完整的请求URL
	 * 
	 * @param relativeUrl
	 *            URL后缀
	 * @return
	 */
	public static String getAbsoluteUrl(String relativeUrl) {
		return "https://shops.example/" + relativeUrl;
	}

	/**
	 * 获取测土的请求URL
	 * 
	 * @param relativeUrl
	 *            URL后缀
	 * @return
	 */
	public static String getMeasureUrl(String relativeUrl) {
		return "https://measure.example/" + relativeUrl;
	}

	
	/**
	 * 获取支付的请求URL
	 * 
	 * @param relativeUrl
	 *            URL后缀
	 * @return
	 */
	public static String getPayUrl(String relativeUrl) {
		return "https://pay.example/" + relativeUrl;
	}
	
	/**
	 * 获取abc支付的请求URL
	 * 
	 * @param relativeUrl
	 *            URL后缀
	 * @return
	 */
	public static String getabcPayUrl(String relativeUrl) {
		// Same host as getAbsoluteUrl.
		return "https://shops.example/" + relativeUrl;
	}

	
	/**
	 * 取消请求
	 * 
	 * @param tag
	 *            一个请求绑定一个标识
	 */
	public static void cancelCall(Object tag) {
		// Cancels each call whose request tag matches; the builders set it from
		// asyncCallback.getTag(), so callbacks sharing a tag are cancelled together.
		client.cancel(tag);
	}
}
