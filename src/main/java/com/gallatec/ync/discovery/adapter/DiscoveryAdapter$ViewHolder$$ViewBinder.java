/*
 * Butter Knife binder for DiscoveryAdapter.ViewHolder. bind finds the image view and text view by
 * id in the row view and assigns them to the holder's fields, failing if either view is absent.
 * unbind sets both fields back to null.
 */
package com.gallatec.ync.discovery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

// Generated code from Butter Knife. Do not modify!
public class DiscoveryAdapter$ViewHolder$$ViewBinder<T extends DiscoveryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_discovery_img, "field 'mIvDiscoveryImg'");
    target.mIvDiscoveryImg = finder.castView(view, R.id.iv_discovery_img, "field 'mIvDiscoveryImg'");
    view = finder.findRequiredView(source, R.id.tv_discovery_text, "field 'mTvDiscoveryText'");
    target.mTvDiscoveryText = finder.castView(view, R.id.tv_discovery_text, "field 'mTvDiscoveryText'");
  }

  @Override public void unbind(T target) {
    target.mIvDiscoveryImg = null;
    target.mTvDiscoveryText = null;
  }
}
