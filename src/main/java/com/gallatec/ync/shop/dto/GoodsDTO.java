package com.gallatec.ync.shop.dto;

/**
 * 商品ID及数量（详情、加入购物车、校验库存、下单）
 */
public class GoodsDTO {

    private String id;

    private int number;

    public GoodsDTO() {
    }

    public GoodsDTO(String id, int number) {
        this.id = id;
        this.number = number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
