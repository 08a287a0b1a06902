package com.gallatec.ync.trade.entity;

/**
 * 商品单位 (an entry of GoodsUnitResult).
 */
public class GoodsUnit extends BaseListEntity {
}
