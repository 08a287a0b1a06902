/*
 * Receives the quantity confirmed in the add-to-cart count dialog.
 */
package com.gallatec.ync.shop.listener;

/**
 * 购物车弹框信息
 */

public interface OnAddGoodsCountListener {
    public void onAddGoodsCount(int count);
}
