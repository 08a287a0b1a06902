/*
 * Connects NewsDetailActivity's WebView and three TextViews to the views with the matching ids in
 * the given source, casting each view to its field's type. Every lookup passes its field name, so
 * an absent view can be traced to the field that needed it.
 */
package com.gallatec.ync.keycloud.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView2, "field 'mWebView2'");
    target.mWebView2 = finder.castView(view, R.id.webView2, "field 'mWebView2'");
    view = finder.findRequiredView(source, R.id.keycloud_title, "field 'mKeycloudTitle'");
    target.mKeycloudTitle = finder.castView(view, R.id.keycloud_title, "field 'mKeycloudTitle'");
    view = finder.findRequiredView(source, R.id.keycloud_read_num, "field 'mKeycloudReadNum'");
    target.mKeycloudReadNum = finder.castView(view, R.id.keycloud_read_num, "field 'mKeycloudReadNum'");
    view = finder.findRequiredView(source, R.id.keycloud_time, "field 'mKeycloudTime'");
    target.mKeycloudTime = finder.castView(view, R.id.keycloud_time, "field 'mKeycloudTime'");
  }

  /**
   * Clears all four fields so the activity no longer refers to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mWebView2 = null;
    target.mKeycloudTitle = null;
    target.mKeycloudReadNum = null;
    target.mKeycloudTime = null;
  }
}
