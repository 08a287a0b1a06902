/*
 * Static navigation helpers that start shop-related activities, passing their arguments as Intent
 * extras. The receiving activities must read the same keys: goods_id, type, goods_cat_id,
 * goods_region_id, buy_type and goods_list. Three different detail activities share the goods_id
 * key. The shorter goodsList overloads fill the missing ids with 0.
 */
package com.gallatec.ync.shop.utils;

import android.content.Context;
import android.content.Intent;

import com.gallatec.ync.discovery.activity.FertilizerGoodsDetailActivity;
import com.gallatec.ync.shop.activity.CartActivity;
import com.gallatec.ync.shop.activity.GoodsDetailActivity;
import com.gallatec.ync.shop.activity.GoodsListActivity;
import com.gallatec.ync.shop.activity.GoodsSortActivity;
import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.user.activity.OrderCreateActivity;

import java.io.Serializable;
import java.util.List;

public class ShopUiGoto {

    /**
     * Values for the buyType argument of orderCreate, whose doc gives 1 as buying from the cart
     * and 2 as buying immediately.
     */
    public static final int BUY_TYPE_CART = 1;
    public static final int BUY_TYPE_IMMEDIATE = 2;
    public static final int BUY_TYPE_EIGHT = 3;


    /**
     * 商品详情
     * 
     * @param context
     * @param goodsId
     */
    public static void goodsDetail(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", goodsId);
        context.startActivity(intent);
    }
    /**
     * 活动商品详情
     * @param context
     * @param goodsId
     */
    public static void eventGoodsDetail(Context context, String goodsId) {
        // Same extra key as goodsDetail, but the target is a different activity class with the
        // same simple name, so it is fully qualified here.
        Intent intent = new Intent(context, com.gallatec.ync.keycloud.activity.GoodsDetailActivity.class);
        intent.putExtra("goods_id", goodsId);
        context.startActivity(intent);
    }
    /**
     * 农业服务商品详情
     * @param context
     * @param goodsId
     * @param type
     */
    public static void agriculturalServiceGoodsDetail(Context context, String goodsId, int type) {
        Intent intent = new Intent(context, com.gallatec.ync.discovery.activity.GoodsDetailActivity.class);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    /**
     * 新型肥料
     * @param context
     * @param goodsId
     */
    public static void fertilizerGoodsDetail(Context context, String goodsId) {
        Intent intent = new Intent(context, FertilizerGoodsDetailActivity.class);
        intent.putExtra("goods_id", goodsId);
        context.startActivity(intent);
    }

    /**
     * 商品分类
     */
    public static void goodsSort(Context context) {
        Intent intent = new Intent(context, GoodsSortActivity.class);
        context.startActivity(intent);
    }

    /**
     * 产品列表
     * 
     * @param context
     * @param goodsCatId
     * @param goodsRegionId
     *            商品区域ID
     */
    public static void goodsList(Context context, int goodsCatId, int goodsRegionId) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("goods_cat_id", goodsCatId);
        intent.putExtra("goods_region_id", goodsRegionId);
        context.startActivity(intent);
    }

    /**
     * Region id defaults to 0.
     */
    public static void goodsList(Context context, int goodsCatId) {
        goodsList(context, goodsCatId, 0);
    }

    public static void goodsList(Context context) {
        // Both category id and region id become 0.
        goodsList(context, 0);
    }

    /**
     * 购物车列表
     */
    public static void cart(Context context) {
        Intent intent = new Intent(context, CartActivity.class);
        context.startActivity(intent);
    }

    /**
     * 创建订单
     * @param context
     * @param goodsList 商品列表
     * @param buyType 购买方式 1：直接从购物车购买 2：立即购买
     */
    public static void orderCreate(Context context, List<Goods> goodsList, int buyType) {
        Intent intent = new Intent(context, OrderCreateActivity.class);
        intent.putExtra("buy_type", buyType);
        // The cast throws ClassCastException unless the List implementation is Serializable. Its
        // elements must also be serializable for the Intent to carry them.
        intent.putExtra("goods_list", (Serializable) goodsList);
        context.startActivity(intent);
    }
}
