/*
 * Response wrapper that adds a list of AgricultrualGuidance items as its data payload, beside the
 * status fields it inherits from Result.
 */
package com.gallatec.ync.keycloud.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.List;

public class AgricultrualGuidanceResult  extends Result {
    private List<AgricultrualGuidance> data;

    public List<AgricultrualGuidance> getData() {
        return data;
    }

    public void setData(List<AgricultrualGuidance> data) {
        this.data = data;
    }
}
