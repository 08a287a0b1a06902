/*
 * Shows one news article. initData reads the "article_id" extra into the request DTO and loads the
 * detail. A response with status 0 and data fills the title, read count and time, then renders the
 * HTML body in the WebView. Before rendering, numeric width and height attributes are rewritten to
 * sizes based on the screen width. The share view stays hidden until an article has loaded, and
 * baseGoEnsure shares that article's title and logo.
 */
package com.gallatec.ync.keycloud.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareSDKUtil;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.KeyCloudApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.DensityUtils;
import com.gallatec.ync.common.utils.UiHelpers;
import com.gallatec.ync.keycloud.dto.NewsDetailDTO;
import com.gallatec.ync.keycloud.entity.NewsDetail;
import com.gallatec.ync.keycloud.entity.NewsDetailResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsDetailActivity extends BaseTitleActivity  {
	@Bind(R.id.webView2)
	WebView mWebView2;
	@Bind(R.id.keycloud_title)
	TextView mKeycloudTitle;
	@Bind(R.id.keycloud_read_num)
	TextView mKeycloudReadNum;
	@Bind(R.id.keycloud_time)
	TextView mKeycloudTime;
	private NewsDetailDTO newsDetailDTO=new NewsDetailDTO();
	private NewsDetail  newsDate;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}
	@Override
	public void initView() {
		setTitleText("资讯详情");
	}
	@Override
	public void initData() {
		// Makes the ensure view a share icon sized by the tab icon dimension. It is hidden next
		// because baseGoEnsure reads newsDate, which stays null until a detail loads.
		UiHelpers.setTextViewIcon(this, getEnsureView(), R.drawable.btn_share, R.dimen.common_home_tab_icon_width, R.dimen.common_home_tab_icon_width, 1);
		getEnsureView().setVisibility(View.GONE);
		int articleId = getIntent().getIntExtra("article_id",0);
		// An id of 0, which is also the default when the extra is absent, leaves the DTO's article
		// id unset, but the request still runs.
		if(articleId!=0){
			newsDetailDTO.setArticleId(articleId);
		}
		getNewsDetailData();
	}


	@Override
	protected void baseGoEnsure() {
		ShareSDKUtil.invokeShare(NewsDetailActivity.this, "绿野资讯",newsDate.getArticleTitle(), "http://www.shop.example", newsDate.getArticleLogo());
	}

	/**
	 * 获取资讯详情
	 */
	private void getNewsDetailData() {
		showDialogLoading();

		KeyCloudApiClient.getNewsDetail(NewsDetailActivity.this,newsDetailDTO, new CallBack<NewsDetailResult>() {
			@Override
			public void onSuccess(NewsDetailResult newsDetailResult ) {
				hideDialogLoading();
				// A non-zero status or null data leaves the page empty and the share view hidden.
				if(newsDetailResult.getStatus()==0&&newsDetailResult.getData()!=null){
					newsDate=newsDetailResult.getData();
					getEnsureView().setVisibility(View.VISIBLE);
					mKeycloudTitle.setText(newsDetailResult.getData().getArticleTitle());
					mKeycloudReadNum.setText(newsDetailResult.getData().getArticleRead());
					mKeycloudTime.setText(newsDetailResult.getData().getAddTime());

					String content=newsDetailResult.getData().getArticleContent();

					//过滤
					Pattern p = Pattern.compile("width=\"([0-9]+)\""); // 正则表达式
					// Every width="digits" attribute becomes 95% of the screen width passed
					// through px2sp. On a 1080 px screen, for example, px2sp receives 1026 px.
					Matcher m = p.matcher(content);
					// In the replacement string each \" reaches the regex as an escaped quote, so
					// the output is a plain width="N".
					content=  m.replaceAll("width=\\\"" + DensityUtils.px2sp(NewsDetailActivity.this, DensityUtils.getScreenWidth(NewsDetailActivity.this) * 0.95f) + "\\\"");
                    p = Pattern.compile("height=\"([0-9]+)\""); // 正则表达式
					m = p.matcher(content);
					// Heights use 65% of the screen width (702 px on a 1080 px screen), so every
					// sized image gets the same box whatever its original aspect ratio.
					content=  m.replaceAll("height=\\\"" +  DensityUtils.px2sp(NewsDetailActivity.this, DensityUtils.getScreenWidth(NewsDetailActivity.this) * 0.65f) + "\\\"");
                    // width= survives the rewrite above, so this fallback runs only when the
                    // content had no width attribute at all, and it then inserts both attributes
                    // into every img tag.
                    if(!content.contains("width=")){
                        p = Pattern.compile("<img"); // 正则表达式
                        m = p.matcher(content);
                        content=   m.replaceAll("<img width=\\\""+ DensityUtils.px2sp(NewsDetailActivity.this, DensityUtils.getScreenWidth(NewsDetailActivity.this) * 0.95f)+"\\\" height=\\\""+  DensityUtils.px2sp(NewsDetailActivity.this, DensityUtils.getScreenWidth(NewsDetailActivity.this) * 0.65f)+ "\\\"");
                    }

					// Because the base URL is null, relative links and image paths in the content
					// have no site to resolve against.
					mWebView2.loadDataWithBaseURL(null, content,
							"text/html", "utf-8", null);

				}

			}


			@Override
			public void onError(int errorCode ,String msg) {
				hideDialogLoading();
				super.onError(errorCode,msg);
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			// The title bar back button closes the detail screen.
			case R.id.base_titlebar_back:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected int getContentResId() {
		return R.layout.activity_keycloud_newsdetail;
	}
}
