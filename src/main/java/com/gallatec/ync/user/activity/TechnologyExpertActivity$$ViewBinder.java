/*
 * Connects a TechnologyExpertActivity to its layout by looking up each of ten views by id and
 * assigning it to the matching activity field; unbind sets the same ten fields back to null. Most
 * fields are TextViews, with one NoScrollGridView and one ImageView.
 */
package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.widget.NoScrollGridView;

public class TechnologyExpertActivity$$ViewBinder<T extends TechnologyExpertActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids stops binding with
   * an error quoting the field description. castView then converts the found view to the declared
   * type of the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_t_e_name, "field 'mUserTEName'");
    target.mUserTEName = finder.castView(view, R.id.user_t_e_name, "field 'mUserTEName'");
    view = finder.findRequiredView(source, R.id.user_t_e_phone, "field 'mUserTEPhone'");
    target.mUserTEPhone = finder.castView(view, R.id.user_t_e_phone, "field 'mUserTEPhone'");
    view = finder.findRequiredView(source, R.id.user_t_e_gridview_type, "field 'mUserTEGridviewType'");
    target.mUserTEGridviewType = finder.castView(view, R.id.user_t_e_gridview_type, "field 'mUserTEGridviewType'");
    view = finder.findRequiredView(source, R.id.user_t_e_context, "field 'mUserTEContext'");
    target.mUserTEContext = finder.castView(view, R.id.user_t_e_context, "field 'mUserTEContext'");
    view = finder.findRequiredView(source, R.id.user_t_e_company, "field 'mUserTECompany'");
    target.mUserTECompany = finder.castView(view, R.id.user_t_e_company, "field 'mUserTECompany'");
    view = finder.findRequiredView(source, R.id.user_t_e_title, "field 'mUserTETitle'");
    target.mUserTETitle = finder.castView(view, R.id.user_t_e_title, "field 'mUserTETitle'");
    view = finder.findRequiredView(source, R.id.user_t_e_address, "field 'mUserTEAddress'");
    target.mUserTEAddress = finder.castView(view, R.id.user_t_e_address, "field 'mUserTEAddress'");
    view = finder.findRequiredView(source, R.id.user_t_e_address_detail, "field 'mUserTEAddressDetail'");
    target.mUserTEAddressDetail = finder.castView(view, R.id.user_t_e_address_detail, "field 'mUserTEAddressDetail'");
    // The photo view becomes the ImageView that the activity makes clickable and loads the
    // expert's picture into.
    view = finder.findRequiredView(source, R.id.user_t_e_photo, "field 'mUserTEPhoto'");
    target.mUserTEPhoto = finder.castView(view, R.id.user_t_e_photo, "field 'mUserTEPhoto'");
    view = finder.findRequiredView(source, R.id.user_t_e_expert, "field 'mUserTEExpert'");
    target.mUserTEExpert = finder.castView(view, R.id.user_t_e_expert, "field 'mUserTEExpert'");
  }

  /**
   * Clearing the fields after the views are torn down keeps the activity from holding references
   * to them. Each field is set to null in the same order it was bound.
   */
  @Override public void unbind(T target) {
    target.mUserTEName = null;
    target.mUserTEPhone = null;
    target.mUserTEGridviewType = null;
    target.mUserTEContext = null;
    target.mUserTECompany = null;
    target.mUserTETitle = null;
    target.mUserTEAddress = null;
    target.mUserTEAddressDetail = null;
    target.mUserTEPhoto = null;
    target.mUserTEExpert = null;
  }
}
