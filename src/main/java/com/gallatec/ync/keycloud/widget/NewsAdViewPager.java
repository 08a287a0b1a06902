package com.gallatec.ync.keycloud.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatec.ync.R;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.ImageOptions;
import com.gallatec.ync.common.widget.HeaderViewPager;
import com.gallatec.ync.keycloud.entity.NewsAd;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯广告轮播：图片加标题，点击打开广告链接；setAutoScroll 之后才自动轮播
 */
public class NewsAdViewPager extends HeaderViewPager {
	private boolean mAutoScroll;

	public NewsAdViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAutoScroll() {
		mAutoScroll = true;
	}

	public void setImageUrls(ArrayList<NewsAd> ads, ImageView.ScaleType scaleType) {
		List<View> pages = new ArrayList<View>();
		for (final NewsAd ad : ads) {
			View page = LayoutInflater.from(getContext()).inflate(R.layout.keycloud_news_item, this, false);
			ImageView image = (ImageView) page.findViewById(R.id.iv_news_img);
			image.setScaleType(scaleType);
			ImageLoader.getInstance().displayImage(ad.getImgUrl(), image, ImageOptions.getDefaultOptions());
			((TextView) page.findViewById(R.id.iv_news_title)).setText(ad.getTitle());
			page.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!TextUtils.isEmpty(ad.getLinkUrl())) {
						CommonUiGoto.browser(getContext(), ad.getLinkUrl());
					}
				}
			});
			pages.add(page);
		}
		setPages(pages);
	}

	@Override
	public void startPlay() {
		if (mAutoScroll) {
			super.startPlay();
		}
	}
}
