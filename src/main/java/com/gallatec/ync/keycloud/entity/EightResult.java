/*
 * Response wrapper carrying one EightData payload beside the status fields inherited from Result.
 */
package com.gallatec.ync.keycloud.entity;

import com.gallatec.ync.common.entity.Result;

public class EightResult extends Result {

    private EightData data;

    public EightData getData() {
        return data;
    }

    public void setData(EightData data) {
        this.data = data;
    }
}
