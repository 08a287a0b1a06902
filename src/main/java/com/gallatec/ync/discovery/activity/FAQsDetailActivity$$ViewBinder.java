/*
 * Binds the two title-bar TextViews of FAQsDetailActivity by id. bind finds each view as required
 * in the source and casts it into the matching target field. unbind sets both fields back to null,
 * so the activity stops holding the views.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class FAQsDetailActivity$$ViewBinder<T extends com.gallatec.ync.discovery.activity.FAQsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_titlebar_back, "field 'mBaseTitlebarBack'");
    target.mBaseTitlebarBack = finder.castView(view, R.id.base_titlebar_back, "field 'mBaseTitlebarBack'");
    view = finder.findRequiredView(source, R.id.base_titlebar_text, "field 'mBaseTitlebarText'");
    target.mBaseTitlebarText = finder.castView(view, R.id.base_titlebar_text, "field 'mBaseTitlebarText'");
  }

  @Override public void unbind(T target) {
    target.mBaseTitlebarBack = null;
    target.mBaseTitlebarText = null;
  }
}
