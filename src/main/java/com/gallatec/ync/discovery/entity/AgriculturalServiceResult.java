/*
 * Response wrapper that extends the shared Result type and carries one AgriculturalServiceData
 * object as data.
 */
package com.gallatec.ync.discovery.entity;

import com.gallatec.ync.common.entity.Result;

/**
 *   描述：农事服务
 */

public class AgriculturalServiceResult extends Result {

    private AgriculturalServiceData data;

    public AgriculturalServiceData getData() {
        return data;
    }

    public void setData(AgriculturalServiceData data) {
        this.data = data;
    }

}
