package com.gallatec.ync.keycloud.utils;

import android.content.Context;
import android.content.Intent;

import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.discovery.utils.DiscoveryUiGoto;
import com.gallatec.ync.keycloud.activity.AgriculturalCollectActivity;
import com.gallatec.ync.keycloud.activity.AgriculturalCollectDetailActivity;
import com.gallatec.ync.keycloud.activity.AgriculturalGuidanceActivity;
import com.gallatec.ync.keycloud.activity.AgriculturalGuidanceDetailActivity;
import com.gallatec.ync.keycloud.activity.DirectSalesActivity;
import com.gallatec.ync.keycloud.activity.EightActivity;
import com.gallatec.ync.keycloud.activity.KeyCloudActivity;
import com.gallatec.ync.keycloud.activity.NewsActivity;
import com.gallatec.ync.keycloud.activity.SharkActivity;
import com.gallatec.ync.keycloud.entity.WeatherEntity;
import com.gallatec.ync.shop.utils.ShopUiGoto;

/**
 * Starts keycloud screens. Each extra key used here must match the key the target activity reads.
 */
public class CloudUiGoto {

    /**
     * 云农场首页
     */
    public static void gotoKeyCloud(Context context, WeatherEntity weather) {
        Intent intent = new Intent(context, KeyCloudActivity.class);
        intent.putExtra("weather", weather);
        context.startActivity(intent);
    }

    /**
     * 云农场活动页面
     */
    public static void keycloudEvent(Context context, String url) {
        CommonUiGoto.browser(context, url);
    }

    /**
     * 直销
     */
    public static void directSales(Context context) {
        Intent intent = new Intent(context, DirectSalesActivity.class);
        context.startActivity(intent);
    }

    /**
     * 8+X
     */
    public static void eight(Context context) {
        Intent intent = new Intent(context, EightActivity.class);
        context.startActivity(intent);
    }

    /**
     * 8+X 商品详情
     */
    public static void goodsDetail(Context context, String goodsId) {
        ShopUiGoto.eventGoodsDetail(context, goodsId);
    }

    /**
     * 监测点
     */
    public static void measure(Context context) {
        DiscoveryUiGoto.measure(context);
    }

    /**
     * 农技指导
     */
    public static void agriculturalGuidance(Context context) {
        Intent intent = new Intent(context, AgriculturalGuidanceActivity.class);
        context.startActivity(intent);
    }

    /**
     * 我的收藏（农技指导）
     */
    public static void agriculturalCollect(Context context) {
        Intent intent = new Intent(context, AgriculturalCollectActivity.class);
        context.startActivity(intent);
    }

    /**
     * 农技指导详情，position 为列表下标，随事件传回
     */
    public static void agriculturalGuidanceDetail(Context context, String url, int articleId, String title, int position) {
        // The keys BrowserActivity reads.
        Intent intent = new Intent(context, AgriculturalGuidanceDetailActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("articleId", articleId);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * 收藏详情
     */
    public static void agriculturalCollectDetail(Context context, String url, int articleId, String title, int position) {
        Intent intent = new Intent(context, AgriculturalCollectDetailActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("articleId", articleId);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * 摇一摇
     */
    public static void gotoShark(Context context) {
        Intent intent = new Intent(context, SharkActivity.class);
        context.startActivity(intent);
    }

    /**
     * 资讯
     */
    public static void gotoNews(Context context) {
        Intent intent = new Intent(context, NewsActivity.class);
        context.startActivity(intent);
    }

}
