/*
 * Binds the version-check screen's version label and download button to their layout views by id,
 * casting each to its field type. unbind clears both fields again, and a missing id makes bind
 * throw with the field's description.
 */
package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class NewVersionDetectionActivity$$ViewBinder<T extends NewVersionDetectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_new_version_detection_version, "field 'mVersion'");
    target.mVersion = finder.castView(view, R.id.user_new_version_detection_version, "field 'mVersion'");
    view = finder.findRequiredView(source, R.id.user_new_version_detection_download, "field 'mDownload'");
    target.mDownload = finder.castView(view, R.id.user_new_version_detection_download, "field 'mDownload'");
  }

  @Override public void unbind(T target) {
    target.mVersion = null;
    target.mDownload = null;
  }
}
