package com.gallatec.ync.discovery.entity;

//	测土配方推荐肥料: goods, crop and price
public class FertilizeSoilGoodsData {

    private String goods_id;
    private String goods_name;
    private String crop_name;
    private String goods_price;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getCrop_name() {
        return crop_name;
    }

    public String getGoods_price() {
        return goods_price;
    }
}
