/*
 * Extends Goods with the fields of a detail reply: the sales areas from the JSON key shopaddress,
 * an arrival time kept as the raw string under daohuotime, and a service area.
 */
package com.gallatec.ync.shop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsDetail extends Goods {

    /**
     * Fixed so Java serialization does not derive the id from the class layout.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("shopaddress")
    private List<SalesArea> salesAreas;

    @SerializedName("daohuotime")
    private String arriveTime ;

    /** 服务区域（农业服务商品） */
    private String sericeArea;

    public String getSericeArea() {
        return sericeArea;
    }

    public List<SalesArea> getSalesAreas() {
        return salesAreas;
    }

    public void setSalesAreas(List<SalesArea> salesAreas) {
        this.salesAreas = salesAreas;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }
}
