package com.gallatec.ync.common.entity;

import com.gallatec.ync.shop.entity.GoodsResult;

/**
 * 首页分类商品：与商品列表同一返回
 */
public class GetGoodsListAtHomeResult extends GoodsResult {
}
