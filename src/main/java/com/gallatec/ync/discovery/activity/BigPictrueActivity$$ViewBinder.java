/*
 * Binds the back, title and confirm views of BigPictrueActivity's title bar by view id, and clears
 * them on unbind.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class BigPictrueActivity$$ViewBinder<T extends BigPictrueActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id, then cast to its field type. The quoted string names the field in
   * the error when the view is missing or of another type.
   */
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
   * Drops the three title bar references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mBaseTitlebarBack = null;
    target.mBaseTitlebarText = null;
    target.mBaseTitlebarEnsure = null;
  }
}
