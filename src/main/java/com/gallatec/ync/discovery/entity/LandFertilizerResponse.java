/*
 * Response wrapper that extends Result and carries one LandFertilizerData object as its data.
 */
package com.gallatec.ync.discovery.entity;

import com.gallatec.ync.common.entity.Result;

/**
 *   测土配方施肥历史记录
 */

public class LandFertilizerResponse extends Result {

    private LandFertilizerData data;

    public LandFertilizerData getData() {
        return data;
    }

    public void setData(LandFertilizerData data) {
        this.data = data;
    }

}
