/*
 * Butter Knife binder for ExpertApproveSecondActivity: bind finds the title bar's back and title
 * views by id and casts each into the matching activity field. unbind clears both fields again.
 * The binder assigns the fields directly, so they must not be private.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class ExpertApproveSecondActivity$$ViewBinder<T extends com.gallatec.ync.discovery.activity.ExpertApproveSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_titlebar_back, "field 'mBaseTitlebarBack'");
    target.mBaseTitlebarBack = finder.castView(view, R.id.base_titlebar_back, "field 'mBaseTitlebarBack'");
    view = finder.findRequiredView(source, R.id.base_titlebar_text, "field 'mBaseTitlebarText'");
    target.mBaseTitlebarText = finder.castView(view, R.id.base_titlebar_text, "field 'mBaseTitlebarText'");
  }

  /**
   * After this both title-bar fields are null, so any later call on them would fail.
   */
  @Override public void unbind(T target) {
    target.mBaseTitlebarBack = null;
    target.mBaseTitlebarText = null;
  }
}
