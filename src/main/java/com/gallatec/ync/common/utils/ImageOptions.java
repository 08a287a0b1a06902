package com.gallatec.ync.common.utils;

import com.gallatec.ync.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载配置
 */
public class ImageOptions {

	public static DisplayImageOptions getKeyDefaultOptions(int defaultResId) {
		return new DisplayImageOptions.Builder().showImageOnLoading(defaultResId)
				.showImageForEmptyUri(defaultResId).showImageOnFail(defaultResId)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	public static DisplayImageOptions getDefaultOptions() {
		return getKeyDefaultOptions(R.drawable.ic_default_loading);
	}

	public static DisplayImageOptions getAdOptions() {
		return getKeyDefaultOptions(R.drawable.common_splash_bg);
	}

	public static DisplayImageOptions getAvatarOptions() {
		return getKeyDefaultOptions(R.drawable.ic_avatar_default);
	}

	public static DisplayImageOptions getFangOptions() {
		return getKeyDefaultOptions(R.drawable.icon_img_loading);
	}
}
