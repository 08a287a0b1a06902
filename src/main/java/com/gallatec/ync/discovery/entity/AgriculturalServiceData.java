package com.gallatec.ync.discovery.entity;

import com.gallatec.ync.shop.entity.Goods;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 农事服务: a page of leasehold goods.
 */
public class AgriculturalServiceData {

    @SerializedName("goodsList")
    private List<Goods> goodsList;

    public List<Goods> getGoodsList() {
        return goodsList;
    }
}
