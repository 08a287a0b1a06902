package com.gallatec.ync.discovery.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 农机服务机构详情: the list entry plus contact, category, price, area and description.
 */
public class AgriculturalServiceAgencyDetail extends AgriculturalServiceAgency {

    @SerializedName("contactMan")
    private String contactMan;
    @SerializedName("category")
    private String category;
    @SerializedName("price")
    private String price;
    @SerializedName("serviceArea")
    private String serviceArea;
    @SerializedName("desc")
    private String desc;

    public String getContactMan() {
        return contactMan;
    }

    public String getCategory() {
        return category;
    }

    public String getPrice() {
        return price;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public String getDesc() {
        return desc;
    }
}
