/*
 * Binds PharmacyActivity's two @Bind fields. bind looks up each view by id in source, failing if
 * it is absent, and casts it into the target field. unbind sets both fields back to null.
 */
package com.gallatec.ync.common.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.widget.SlidingTabLayout;

public class PharmacyActivity$$ViewBinder<T extends PharmacyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_tab, "field 'mCommonTab'");
    target.mCommonTab = finder.castView(view, R.id.common_tab, "field 'mCommonTab'");
    view = finder.findRequiredView(source, R.id.common_tab_content, "field 'mCommonTabContent'");
    target.mCommonTabContent = finder.castView(view, R.id.common_tab_content, "field 'mCommonTabContent'");
  }

  @Override public void unbind(T target) {
    target.mCommonTab = null;
    target.mCommonTabContent = null;
  }
}
