/*
 * Connects a SingleEditActivity to its layout. bind looks up the delete label and the edit field
 * by id and stores them in the activity's fields. unbind sets both fields back to null so the
 * views are no longer held.
 */
package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class SingleEditActivity$$ViewBinder<T extends SingleEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.edit_text, "field 'mEditText'");
  }

  @Override public void unbind(T target) {
    target.mTvDelete = null;
    target.mEditText = null;
  }
}
