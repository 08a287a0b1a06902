/*
 * Response wrapper that extends the shared Result type and carries a list of
 * AgriculturalServiceAgency entries as data, which is null when never set.
 */
package com.gallatec.ync.discovery.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.List;

/**
 *   服务点列表
 */

public class GetAgriculturalServiceListResult extends Result {

    private List<AgriculturalServiceAgency> data;

    public List<AgriculturalServiceAgency> getData() {
        return data;
    }

    public void setData(List<AgriculturalServiceAgency> data) {
        this.data = data;
    }
}
