package com.gallatec.ync.shop.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.List;

/**
 * 商品列表
 */
public class GoodsResult extends Result {

    private List<Goods> data;

    public List<Goods> getData() {
        return data;
    }
}
