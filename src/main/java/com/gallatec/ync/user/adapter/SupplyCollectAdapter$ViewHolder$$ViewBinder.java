/*
 * Fills the four view fields of a SupplyCollectAdapter.ViewHolder from a row's view tree in bind,
 * and clears the same four fields in unbind, pairing each R.id with the field that carries the
 * matching @Bind annotation in ViewHolder.
 */
package com.gallatec.ync.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class SupplyCollectAdapter$ViewHolder$$ViewBinder<T extends SupplyCollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_collect_lv_item_img, "field 'mUserCollectLvItemImg'");
    target.mUserCollectLvItemImg = finder.castView(view, R.id.user_collect_lv_item_img, "field 'mUserCollectLvItemImg'");
    view = finder.findRequiredView(source, R.id.user_collect_lv_item_shop_name, "field 'mUserCollectLvItemShopName'");
    target.mUserCollectLvItemShopName = finder.castView(view, R.id.user_collect_lv_item_shop_name, "field 'mUserCollectLvItemShopName'");
    view = finder.findRequiredView(source, R.id.user_collect_lv_item_shop_seller, "field 'mUserCollectLvItemShopSeller'");
    target.mUserCollectLvItemShopSeller = finder.castView(view, R.id.user_collect_lv_item_shop_seller, "field 'mUserCollectLvItemShopSeller'");
    view = finder.findRequiredView(source, R.id.user_collect_lv_item_img_dialog, "field 'mUserCollectLvItemImgDialog'");
    target.mUserCollectLvItemImgDialog = finder.castView(view, R.id.user_collect_lv_item_img_dialog, "field 'mUserCollectLvItemImgDialog'");
  }

  @Override
  public void unbind(T target) {
    // Drops the holder's references to the row's views, so each field must be bound again before
    // it is read.
    target.mUserCollectLvItemImg = null;
    target.mUserCollectLvItemShopName = null;
    target.mUserCollectLvItemShopSeller = null;
    target.mUserCollectLvItemImgDialog = null;
  }
}
