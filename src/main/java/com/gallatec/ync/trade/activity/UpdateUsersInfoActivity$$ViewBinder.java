/*
 * Connects the fields of UpdateUsersInfoActivity to the views of its layout and releases them
 * again. bind looks up each view by resource id through the ButterKnife finder, casts it to the
 * field's declared type and stores it on the target; unbind sets the same fields back to null.
 * bind must run before the activity touches any of these fields. The quoted description passed
 * with each id only names the field in the error raised when a view is missing or has the wrong
 * type.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

/**
 * The type parameter is bounded by the activity, so the same binder serves the activity and any
 * subclass of it.
 */
public class UpdateUsersInfoActivity$$ViewBinder<T extends com.gallatec.ync.trade.activity.UpdateUsersInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and the single view variable is reused for every
   * field. For each of the 18 fields, findRequiredView fails if the id is absent from the layout
   * and castView fails if the view does not match the field's type, so every id here must exist in
   * the inflated layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.me_person_info_layout1, "field 'me_person_info_layout1'");
    target.me_person_info_layout1 = finder.castView(view, R.id.me_person_info_layout1, "field 'me_person_info_layout1'");
    view = finder.findRequiredView(source, R.id.me_person_info_layout2, "field 'me_person_info_layout2'");
    target.me_person_info_layout2 = finder.castView(view, R.id.me_person_info_layout2, "field 'me_person_info_layout2'");
    view = finder.findRequiredView(source, R.id.buttonzhongzhihu, "field 'buttonzhongzhihu'");
    target.buttonzhongzhihu = finder.castView(view, R.id.buttonzhongzhihu, "field 'buttonzhongzhihu'");
    view = finder.findRequiredView(source, R.id.buttoncaigoushang, "field 'buttoncaigoushang'");
    target.buttoncaigoushang = finder.castView(view, R.id.buttoncaigoushang, "field 'buttoncaigoushang'");
    // Here the field name differs from the id: trade_purchase_realname fills zhenshixingming, and
    // the error text quotes the field name rather than the id.
    view = finder.findRequiredView(source, R.id.trade_purchase_realname, "field 'zhenshixingming'");
    target.zhenshixingming = finder.castView(view, R.id.trade_purchase_realname, "field 'zhenshixingming'");
    view = finder.findRequiredView(source, R.id.trade_purchase_region, "field 'show_suozaidiqu'");
    target.show_suozaidiqu = finder.castView(view, R.id.trade_purchase_region, "field 'show_suozaidiqu'");
    view = finder.findRequiredView(source, R.id.trade_purchase_region2, "field 'mshow_suozaidiqu'");
    target.mshow_suozaidiqu = finder.castView(view, R.id.trade_purchase_region2, "field 'mshow_suozaidiqu'");
    view = finder.findRequiredView(source, R.id.buttonzhongzhihu2, "field 'mbuttonzhongzhihu'");
    target.mbuttonzhongzhihu = finder.castView(view, R.id.buttonzhongzhihu2, "field 'mbuttonzhongzhihu'");
    view = finder.findRequiredView(source, R.id.buttoncaigoushang2, "field 'mbuttoncaigoushang'");
    target.mbuttoncaigoushang = finder.castView(view, R.id.buttoncaigoushang2, "field 'mbuttoncaigoushang'");
    view = finder.findRequiredView(source, R.id.mysellorbuy, "field 'mysellorbuy'");
    target.mysellorbuy = finder.castView(view, R.id.mysellorbuy, "field 'mysellorbuy'");
    view = finder.findRequiredView(source, R.id.showbuyorsell, "field 'showbuyorsell'");
    target.showbuyorsell = finder.castView(view, R.id.showbuyorsell, "field 'showbuyorsell'");
    view = finder.findRequiredView(source, R.id.showinfo_mygoods, "field 'showinfo_mygoods'");
    target.showinfo_mygoods = finder.castView(view, R.id.showinfo_mygoods, "field 'showinfo_mygoods'");
    view = finder.findRequiredView(source, R.id.person_info_farmarea, "field 'person_info_farmarea'");
    target.person_info_farmarea = finder.castView(view, R.id.person_info_farmarea, "field 'person_info_farmarea'");
    // The second-panel name input comes from trade_purchase_realname2; castView returns it as the
    // EditText type the field declares.
    view = finder.findRequiredView(source, R.id.trade_purchase_realname2, "field 'me_person_info_realname'");
    target.me_person_info_realname = finder.castView(view, R.id.trade_purchase_realname2, "field 'me_person_info_realname'");
    view = finder.findRequiredView(source, R.id.showinfo_mygoods2, "field 'me_person_info_mygoods'");
    target.me_person_info_mygoods = finder.castView(view, R.id.showinfo_mygoods2, "field 'me_person_info_mygoods'");
    view = finder.findRequiredView(source, R.id.me_person_info_farmarea, "field 'me_person_info_farmarea'");
    target.me_person_info_farmarea = finder.castView(view, R.id.me_person_info_farmarea, "field 'me_person_info_farmarea'");
    view = finder.findRequiredView(source, R.id.me_person_farmarea, "field 'me_person_farmarea'");
    target.me_person_farmarea = finder.castView(view, R.id.me_person_farmarea, "field 'me_person_farmarea'");
    view = finder.findRequiredView(source, R.id.tmshow_suozaidiqu, "field 'tmshow_suozaidiqu'");
    target.tmshow_suozaidiqu = finder.castView(view, R.id.tmshow_suozaidiqu, "field 'tmshow_suozaidiqu'");
  }

  /**
   * Clears all 18 fields bound above so the activity holds no view references after unbinding; any
   * access to them afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.me_person_info_layout1 = null;
    target.me_person_info_layout2 = null;
    target.buttonzhongzhihu = null;
    target.buttoncaigoushang = null;
    target.zhenshixingming = null;
    target.show_suozaidiqu = null;
    target.mshow_suozaidiqu = null;
    target.mbuttonzhongzhihu = null;
    target.mbuttoncaigoushang = null;
    target.mysellorbuy = null;
    target.showbuyorsell = null;
    target.showinfo_mygoods = null;
    target.person_info_farmarea = null;
    target.me_person_info_realname = null;
    target.me_person_info_mygoods = null;
    target.me_person_info_farmarea = null;
    target.me_person_farmarea = null;
    target.tmshow_suozaidiqu = null;
  }
}
