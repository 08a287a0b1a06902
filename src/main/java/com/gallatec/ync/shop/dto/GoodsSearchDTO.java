package com.gallatec.ync.shop.dto;

import com.gallatec.ync.common.dto.PagingDTO;

/**
 * 商品搜索：分类、区域、关键字，排序 sales/price/time 至多设一项（未设的不发送）
 */
public class GoodsSearchDTO extends PagingDTO {

    private static final long serialVersionUID = 1L;

    private int sortId;

    private int regionId;

    private String keyword;

    private String sales;

    private String price;

    private String time;

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
