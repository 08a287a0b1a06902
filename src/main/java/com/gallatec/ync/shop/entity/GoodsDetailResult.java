package com.gallatec.ync.shop.entity;

import com.gallatec.ync.common.entity.Result;

/**
 * 商品详情
 */
public class GoodsDetailResult extends Result {

    private GoodsDetail data;

    public GoodsDetail getData() {
        return data;
    }
}
