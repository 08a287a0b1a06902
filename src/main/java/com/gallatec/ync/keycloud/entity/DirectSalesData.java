package com.gallatec.ync.keycloud.entity;

import com.gallatec.ync.shop.entity.Goods;

import java.util.List;

/**
 * 直销：广告图和一页商品
 */
public class DirectSalesData {

    private List<DirectSalesAd> adList;

    private List<Goods> goodsList;

    public List<DirectSalesAd> getAdList() {
        return adList;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }
}
