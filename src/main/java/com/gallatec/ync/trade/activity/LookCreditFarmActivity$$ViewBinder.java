/*
 * Binds every view field of LookCreditFarmActivity to a view found by resource id in a layout
 * source, and releases those fields again. bind walks the same thirty ids in a fixed order,
 * looking each view up with findRequiredView and, for typed fields, converting it with castView.
 * unbind sets the same thirty fields back to null so the activity no longer keeps the views. bind
 * needs a source whose layout contains every one of these ids, and unbind undoes exactly what bind
 * assigned.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.widget.NoScrollGridView;

/**
 * The type parameter lets the binder fill a LookCreditFarmActivity or any subclass; it writes the
 * target's fields directly, so those fields must stay visible to this package rather than private.
 */
public class LookCreditFarmActivity$$ViewBinder<T extends LookCreditFarmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves each id against source, so any view the finder can search (an activity or
   * a view tree) works. The quoted string in each call is the description ButterKnife puts in its
   * exception when a view is absent or has the wrong type, so a layout missing any of these ids
   * fails here rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused as a scratch holder for every lookup; each value is consumed by the next
    // line before being overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.trade_farm_look_user_identity, "field 'mUserIdentity'");
    // castView takes its target type from the field being assigned, here TextView. Changing a
    // field's declared type changes the cast, and a layout view of another type then fails here.
    target.mUserIdentity = finder.castView(view, R.id.trade_farm_look_user_identity, "field 'mUserIdentity'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.trade_farm_look_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_id_card, "field 'mIdCard'");
    target.mIdCard = finder.castView(view, R.id.trade_farm_look_id_card, "field 'mIdCard'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_mobile, "field 'mMobile'");
    target.mMobile = finder.castView(view, R.id.trade_farm_look_mobile, "field 'mMobile'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_company_name, "field 'mCompanyName'");
    target.mCompanyName = finder.castView(view, R.id.trade_farm_look_company_name, "field 'mCompanyName'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_company_no, "field 'mCompanyNo'");
    target.mCompanyNo = finder.castView(view, R.id.trade_farm_look_company_no, "field 'mCompanyNo'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_company_addr, "field 'mCompanyAddr'");
    target.mCompanyAddr = finder.castView(view, R.id.trade_farm_look_company_addr, "field 'mCompanyAddr'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_company_detail_addr, "field 'mCompanyDetailAddr'");
    target.mCompanyDetailAddr = finder.castView(view, R.id.trade_farm_look_company_detail_addr, "field 'mCompanyDetailAddr'");
    // The id names differ from the field names here (corporate_name feeds mCompanyCorporateName);
    // the id must match the one in the activity's @Bind annotation.
    view = finder.findRequiredView(source, R.id.trade_farm_look_corporate_name, "field 'mCompanyCorporateName'");
    target.mCompanyCorporateName = finder.castView(view, R.id.trade_farm_look_corporate_name, "field 'mCompanyCorporateName'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_corporate_id_card, "field 'mCompanyCorporateIdCard'");
    target.mCompanyCorporateIdCard = finder.castView(view, R.id.trade_farm_look_corporate_id_card, "field 'mCompanyCorporateIdCard'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_contact_name, "field 'mCompanyContactName'");
    target.mCompanyContactName = finder.castView(view, R.id.trade_farm_look_contact_name, "field 'mCompanyContactName'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_contact_mobile, "field 'mCompanyContactMobile'");
    target.mCompanyContactMobile = finder.castView(view, R.id.trade_farm_look_contact_mobile, "field 'mCompanyContactMobile'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_contact_fax, "field 'mContactFax'");
    target.mContactFax = finder.castView(view, R.id.trade_farm_look_contact_fax, "field 'mContactFax'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_bank_name, "field 'mBankName'");
    target.mBankName = finder.castView(view, R.id.trade_farm_look_bank_name, "field 'mBankName'");
    // The id here is bank_address while the field is mBankAddr; ids and fields are paired only by
    // this code, not by name.
    view = finder.findRequiredView(source, R.id.trade_farm_look_bank_address, "field 'mBankAddr'");
    target.mBankAddr = finder.castView(view, R.id.trade_farm_look_bank_address, "field 'mBankAddr'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_bank_person, "field 'mBankPerson'");
    target.mBankPerson = finder.castView(view, R.id.trade_farm_look_bank_person, "field 'mBankPerson'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_bank_no, "field 'mBankNo'");
    target.mBankNo = finder.castView(view, R.id.trade_farm_look_bank_no, "field 'mBankNo'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_farm_name, "field 'mFarmName'");
    target.mFarmName = finder.castView(view, R.id.trade_farm_look_farm_name, "field 'mFarmName'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_farm_address, "field 'mFarmAddress'");
    target.mFarmAddress = finder.castView(view, R.id.trade_farm_look_farm_address, "field 'mFarmAddress'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_farm_detail_addr, "field 'mFarmDetailAddr'");
    target.mFarmDetailAddr = finder.castView(view, R.id.trade_farm_look_farm_detail_addr, "field 'mFarmDetailAddr'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_farm_area, "field 'mFarmArea'");
    target.mFarmArea = finder.castView(view, R.id.trade_farm_look_farm_area, "field 'mFarmArea'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_farm_category, "field 'mFarmCategory'");
    target.mFarmCategory = finder.castView(view, R.id.trade_farm_look_farm_category, "field 'mFarmCategory'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_farm_resource, "field 'mFarmResource'");
    target.mFarmResource = finder.castView(view, R.id.trade_farm_look_farm_resource, "field 'mFarmResource'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_farm_year, "field 'mFarmYear'");
    target.mFarmYear = finder.castView(view, R.id.trade_farm_look_farm_year, "field 'mFarmYear'");
    view = finder.findRequiredView(source, R.id.trade_farm_look_farm_desc, "field 'mFarmDesc'");
    target.mFarmDesc = finder.castView(view, R.id.trade_farm_look_farm_desc, "field 'mFarmDesc'");
    // Both layout fields are declared as plain View, so the found view is assigned as is with no
    // castView step.
    view = finder.findRequiredView(source, R.id.trade_farm_look_basic_layout1, "field 'mLayout1'");
    target.mLayout1 = view;
    view = finder.findRequiredView(source, R.id.trade_farm_look_basic_layout2, "field 'mLayout2'");
    target.mLayout2 = view;
    // The three grid ids use the prefix trade_look_farm_ rather than trade_farm_look_; each must
    // match the layout's id exactly as written. castView converts these to NoScrollGridView.
    view = finder.findRequiredView(source, R.id.trade_look_farm_idpic, "field 'mIdpicGV'");
    target.mIdpicGV = finder.castView(view, R.id.trade_look_farm_idpic, "field 'mIdpicGV'");
    view = finder.findRequiredView(source, R.id.trade_look_farm_farmpic, "field 'mFarmpicGV'");
    target.mFarmpicGV = finder.castView(view, R.id.trade_look_farm_farmpic, "field 'mFarmpicGV'");
    view = finder.findRequiredView(source, R.id.trade_look_farm_contractpic, "field 'mContractpicGV'");
    target.mContractpicGV = finder.castView(view, R.id.trade_look_farm_contractpic, "field 'mContractpicGV'");
  }

  /**
   * Clears each of the thirty fields bind assigned, in the same order. A field added to bind needs
   * a matching line here, or the activity keeps its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mUserIdentity = null;
    target.mUserName = null;
    target.mIdCard = null;
    target.mMobile = null;
    target.mCompanyName = null;
    target.mCompanyNo = null;
    target.mCompanyAddr = null;
    target.mCompanyDetailAddr = null;
    target.mCompanyCorporateName = null;
    target.mCompanyCorporateIdCard = null;
    target.mCompanyContactName = null;
    target.mCompanyContactMobile = null;
    target.mContactFax = null;
    target.mBankName = null;
    target.mBankAddr = null;
    target.mBankPerson = null;
    target.mBankNo = null;
    target.mFarmName = null;
    target.mFarmAddress = null;
    target.mFarmDetailAddr = null;
    target.mFarmArea = null;
    target.mFarmCategory = null;
    target.mFarmResource = null;
    target.mFarmYear = null;
    target.mFarmDesc = null;
    // The two layout containers and the three grids are released too, not only the text views.
    target.mLayout1 = null;
    target.mLayout2 = null;
    target.mIdpicGV = null;
    target.mFarmpicGV = null;
    target.mContractpicGV = null;
  }
}
