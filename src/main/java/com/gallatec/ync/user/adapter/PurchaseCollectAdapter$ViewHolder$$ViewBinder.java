/*
 * Connects the five views of a purchase-collection row to PurchaseCollectAdapter.ViewHolder. bind
 * looks each view up by id in the row and stores it in its holder field, and unbind sets them all
 * back to null. ButterKnife.bind in the holder's constructor reaches this class through its name.
 */
package com.gallatec.ync.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class PurchaseCollectAdapter$ViewHolder$$ViewBinder<T extends PurchaseCollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the row and uses the quoted field text in the
    // message; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.user_collect_lv_item_p_name, "field 'mUserCollectLvItemPName'");
    target.mUserCollectLvItemPName = finder.castView(view, R.id.user_collect_lv_item_p_name, "field 'mUserCollectLvItemPName'");
    view = finder.findRequiredView(source, R.id.user_collect_lv_item_p_clean, "field 'mUserCollectLvItemPClean'");
    target.mUserCollectLvItemPClean = finder.castView(view, R.id.user_collect_lv_item_p_clean, "field 'mUserCollectLvItemPClean'");
    view = finder.findRequiredView(source, R.id.user_collect_lv_item_p_address, "field 'mUserCollectLvItemPAddress'");
    target.mUserCollectLvItemPAddress = finder.castView(view, R.id.user_collect_lv_item_p_address, "field 'mUserCollectLvItemPAddress'");
    view = finder.findRequiredView(source, R.id.user_collect_lv_item_p_user_name, "field 'mUserCollectLvItemPUserName'");
    target.mUserCollectLvItemPUserName = finder.castView(view, R.id.user_collect_lv_item_p_user_name, "field 'mUserCollectLvItemPUserName'");
    view = finder.findRequiredView(source, R.id.user_collect_lv_item_p_date, "field 'mUserCollectLvItemPDate'");
    target.mUserCollectLvItemPDate = finder.castView(view, R.id.user_collect_lv_item_p_date, "field 'mUserCollectLvItemPDate'");
  }

  /**
   * Dropping the references lets the row views be released while the holder object lives on.
   */
  @Override public void unbind(T target) {
    target.mUserCollectLvItemPName = null;
    target.mUserCollectLvItemPClean = null;
    target.mUserCollectLvItemPAddress = null;
    target.mUserCollectLvItemPUserName = null;
    target.mUserCollectLvItemPDate = null;
  }
}
