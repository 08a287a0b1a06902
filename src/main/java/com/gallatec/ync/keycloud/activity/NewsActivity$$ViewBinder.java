/*
 * Binds the two NewsActivity view fields to the views with the matching ids in the given source,
 * casting each to its field type, and sets them back to null on unbind; each lookup carries the
 * quoted field name for error reporting when a view is absent.
 */
package com.gallatec.ync.keycloud.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cloud_news_list_content, "field 'mCloudNewsListContent'");
    target.mCloudNewsListContent = finder.castView(view, R.id.cloud_news_list_content, "field 'mCloudNewsListContent'");
    view = finder.findRequiredView(source, R.id.common_home_header_ad, "field 'mCommonHomeHeaderAd'");
    target.mCommonHomeHeaderAd = finder.castView(view, R.id.common_home_header_ad, "field 'mCommonHomeHeaderAd'");
  }

  @Override public void unbind(T target) {
    target.mCloudNewsListContent = null;
    target.mCommonHomeHeaderAd = null;
  }
}
