/*
 * Binds the tab strip and the pager of AgriculturalLeaseholdActivity from its layout by view id,
 * and clears both references on unbind.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class AgriculturalLeaseholdActivity$$ViewBinder<T extends AgriculturalLeaseholdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is looked up and then cast to the field's type. The string names the field
   * in the error raised when the view is absent or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_tab, "field 'mCommonTab'");
    target.mCommonTab = finder.castView(view, R.id.common_tab, "field 'mCommonTab'");
    view = finder.findRequiredView(source, R.id.common_tab_content, "field 'mCommonTabContent'");
    target.mCommonTabContent = finder.castView(view, R.id.common_tab_content, "field 'mCommonTabContent'");
  }

  /**
   * Nulls the bound fields so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mCommonTab = null;
    target.mCommonTabContent = null;
  }
}
