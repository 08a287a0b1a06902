/*
 * Connects the image, title and thumb-up count views of a guidance row to
 * AgriculturalGuidanceAdapter.ViewHolder by id, and unbind clears them again.
 */
package com.gallatec.ync.keycloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class AgriculturalGuidanceAdapter$ViewHolder$$ViewBinder<T extends AgriculturalGuidanceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * No thumb-up icon is looked up here; each of the three lookups is required and fails, naming
   * the field, if the id is missing or the view has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_agricultural_img, "field 'mIvAgriculturalImg'");
    target.mIvAgriculturalImg = finder.castView(view, R.id.iv_agricultural_img, "field 'mIvAgriculturalImg'");
    view = finder.findRequiredView(source, R.id.tv_agricultural_title, "field 'mTvAgriculturalTitle'");
    target.mTvAgriculturalTitle = finder.castView(view, R.id.tv_agricultural_title, "field 'mTvAgriculturalTitle'");
    view = finder.findRequiredView(source, R.id.iv_agricultural_thumb_up_num, "field 'mIvAgriculturalThumbUpNum'");
    target.mIvAgriculturalThumbUpNum = finder.castView(view, R.id.iv_agricultural_thumb_up_num, "field 'mIvAgriculturalThumbUpNum'");
  }

  @Override public void unbind(T target) {
    target.mIvAgriculturalImg = null;
    target.mTvAgriculturalTitle = null;
    target.mIvAgriculturalThumbUpNum = null;
  }
}
