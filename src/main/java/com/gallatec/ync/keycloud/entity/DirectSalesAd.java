package com.gallatec.ync.keycloud.entity;

/**
 * 直销、8+X 列表顶部的广告图
 */
public class DirectSalesAd {

    private String img;

    public String getImg() {
        return img;
    }
}
