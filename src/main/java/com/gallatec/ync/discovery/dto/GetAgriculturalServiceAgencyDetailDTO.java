package com.gallatec.ync.discovery.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of an agency's detail.
 */
public class GetAgriculturalServiceAgencyDetailDTO {

    @SerializedName("serviceId")
    private String serviceId;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
