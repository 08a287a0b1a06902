/*
 * Butter Knife binder for FAQsActivity: bind finds the back, title and ensure views by id, fails
 * if any is missing, and casts each into the matching activity field. unbind sets all three back
 * to null. Because the binder assigns them directly, those fields cannot be private.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class FAQsActivity$$ViewBinder<T extends com.gallatec.ync.discovery.activity.FAQsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_titlebar_back, "field 'mBaseTitlebarBack'");
    target.mBaseTitlebarBack = finder.castView(view, R.id.base_titlebar_back, "field 'mBaseTitlebarBack'");
    view = finder.findRequiredView(source, R.id.base_titlebar_text, "field 'mBaseTitlebarText'");
    target.mBaseTitlebarText = finder.castView(view, R.id.base_titlebar_text, "field 'mBaseTitlebarText'");
    view = finder.findRequiredView(source, R.id.base_titlebar_ensure, "field 'mBaseTitlebarEnsure'");
    target.mBaseTitlebarEnsure = finder.castView(view, R.id.base_titlebar_ensure, "field 'mBaseTitlebarEnsure'");
  }

  /**
   * After this all three title-bar fields are null, so the activity must not touch them again.
   */
  @Override public void unbind(T target) {
    target.mBaseTitlebarBack = null;
    target.mBaseTitlebarText = null;
    target.mBaseTitlebarEnsure = null;
  }
}
