/*
 * Fills the icon ImageView and label TextView of a MineAdapter.ViewHolder from
 * R.id.iv_discovery_img and R.id.tv_discovery_text. findRequiredView uses the quoted field
 * description in its error when a view is absent.
 */
package com.gallatec.ync.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class MineAdapter$ViewHolder$$ViewBinder<T extends MineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_discovery_img, "field 'mIvDiscoveryImg'");
    target.mIvDiscoveryImg = finder.castView(view, R.id.iv_discovery_img, "field 'mIvDiscoveryImg'");
    view = finder.findRequiredView(source, R.id.tv_discovery_text, "field 'mTvDiscoveryText'");
    target.mTvDiscoveryText = finder.castView(view, R.id.tv_discovery_text, "field 'mTvDiscoveryText'");
  }

  /**
   * Clearing both fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvDiscoveryImg = null;
    target.mTvDiscoveryText = null;
  }
}
