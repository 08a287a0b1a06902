/*
 * Response wrapper that extends Result and carries one Wtxq object as data.
 */
package com.gallatec.ync.discovery.entity;

import com.gallatec.ync.common.entity.Result;

public class WtxqResult extends Result {

    private Wtxq data;

    public Wtxq getData() {
        return data;
    }

    public void setData(Wtxq data) {
        this.data = data;
    }

}
