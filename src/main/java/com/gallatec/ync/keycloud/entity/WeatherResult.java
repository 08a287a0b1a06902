/*
 * Response wrapper carrying one WeatherEntity payload beside the status fields inherited from
 * Result.
 */
package com.gallatec.ync.keycloud.entity;

import com.gallatec.ync.common.entity.Result;

public class WeatherResult extends Result {

    private WeatherEntity data;

    public WeatherEntity getData() {
        return data;
    }

    public void setData(WeatherEntity data) {
        this.data = data;
    }
}
