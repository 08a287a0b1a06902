/*
 * Response wrapper carrying one MeasureEntity payload beside the status fields inherited from
 * Result.
 */
package com.gallatec.ync.keycloud.entity;

import com.gallatec.ync.common.entity.Result;

public class MeasureResult extends Result {

    private MeasureEntity data;

    public MeasureEntity getData() {
        return data;
    }

    public void setData(MeasureEntity data) {
        this.data = data;
    }
}
