package com.gallatec.ync.discovery.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 农机服务机构 in the list.
 */
public class AgriculturalServiceAgency {

    @SerializedName("serviceId")
    private String serviceId;
    @SerializedName("name")
    private String name;
    @SerializedName("contactPhone")
    private String contactPhone;
    @SerializedName("picture")
    private String picture;

    public String getServiceId() {
        return serviceId;
    }

    public String getName() {
        return name;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getPicture() {
        return picture;
    }
}
