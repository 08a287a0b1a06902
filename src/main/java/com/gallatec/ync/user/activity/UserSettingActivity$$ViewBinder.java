/*
 * Connects a UserSettingActivity to its layout. bind finds the quit button and the four setting
 * rows by id and stores them in the activity's fields, and unbind nulls the same five fields.
 */
package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class UserSettingActivity$$ViewBinder<T extends UserSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView makes each id mandatory, failing with the quoted field description if it is
   * absent. castView converts the found view to the field's type: a Button for quit and a
   * LinearLayout for each row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_setting_quit, "field 'mUserQuit'");
    target.mUserQuit = finder.castView(view, R.id.user_setting_quit, "field 'mUserQuit'");
    view = finder.findRequiredView(source, R.id.user_setting_changepassword, "field 'mUserChangepassword'");
    target.mUserChangepassword = finder.castView(view, R.id.user_setting_changepassword, "field 'mUserChangepassword'");
    view = finder.findRequiredView(source, R.id.user_setting_opinion, "field 'mUserOpinion'");
    target.mUserOpinion = finder.castView(view, R.id.user_setting_opinion, "field 'mUserOpinion'");
    view = finder.findRequiredView(source, R.id.user_setting_about, "field 'mUserAbout'");
    target.mUserAbout = finder.castView(view, R.id.user_setting_about, "field 'mUserAbout'");
    // The update row's id is bound to mUserXinbanben, which the activity uses for the new-version
    // check.
    view = finder.findRequiredView(source, R.id.user_setting_update, "field 'mUserXinbanben'");
    target.mUserXinbanben = finder.castView(view, R.id.user_setting_update, "field 'mUserXinbanben'");
  }

  @Override public void unbind(T target) {
    target.mUserQuit = null;
    target.mUserChangepassword = null;
    target.mUserOpinion = null;
    target.mUserAbout = null;
    target.mUserXinbanben = null;
  }
}
