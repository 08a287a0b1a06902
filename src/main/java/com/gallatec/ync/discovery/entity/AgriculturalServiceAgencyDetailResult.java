/*
 * Response wrapper that extends the shared Result type and carries one
 * AgriculturalServiceAgencyDetail as data, which stays null until set.
 */
package com.gallatec.ync.discovery.entity;

import com.gallatec.ync.common.entity.Result;

/**
 *   描述：农服务机构详情
 */

public class AgriculturalServiceAgencyDetailResult extends Result {

    private AgriculturalServiceAgencyDetail data;

    public AgriculturalServiceAgencyDetail getData() {
        return data;
    }

    public void setData(AgriculturalServiceAgencyDetail data) {
        this.data = data;
    }

}
