/*
 * Connects the four views of an agricultural collect row to the matching fields of
 * AgriculturalCollectAdapter.ViewHolder. bind looks each view up by id in the source and casts it
 * to the field's type, and unbind clears the same fields again.
 */
package com.gallatec.ync.keycloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class AgriculturalCollectAdapter$ViewHolder$$ViewBinder<T extends AgriculturalCollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout that lacks one of the four ids, or holds a view of
   * another type there, fails here; the quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_agricultural_img, "field 'mIvAgriculturalImg'");
    target.mIvAgriculturalImg = finder.castView(view, R.id.iv_agricultural_img, "field 'mIvAgriculturalImg'");
    view = finder.findRequiredView(source, R.id.tv_agricultural_title, "field 'mTvAgriculturalTitle'");
    target.mTvAgriculturalTitle = finder.castView(view, R.id.tv_agricultural_title, "field 'mTvAgriculturalTitle'");
    view = finder.findRequiredView(source, R.id.iv_agricultural_thumb_up, "field 'mIvAgriculturalThumbUp'");
    target.mIvAgriculturalThumbUp = finder.castView(view, R.id.iv_agricultural_thumb_up, "field 'mIvAgriculturalThumbUp'");
    view = finder.findRequiredView(source, R.id.iv_agricultural_thumb_up_num, "field 'mIvAgriculturalThumbUpNum'");
    target.mIvAgriculturalThumbUpNum = finder.castView(view, R.id.iv_agricultural_thumb_up_num, "field 'mIvAgriculturalThumbUpNum'");
  }

  /**
   * Nulls exactly the four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mIvAgriculturalImg = null;
    target.mTvAgriculturalTitle = null;
    target.mIvAgriculturalThumbUp = null;
    target.mIvAgriculturalThumbUpNum = null;
  }
}
