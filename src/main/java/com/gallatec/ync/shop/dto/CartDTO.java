package com.gallatec.ync.shop.dto;

/**
 * 购物车中的一项：商品ID及数量
 */
public class CartDTO {

    private String goodsId;

    private int goodsCount;

    public CartDTO() {
    }

    public CartDTO(String goodsId, int goodsCount) {
        this.goodsId = goodsId;
        this.goodsCount = goodsCount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }
}
