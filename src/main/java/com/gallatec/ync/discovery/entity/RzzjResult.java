/*
 * Response wrapper that extends Result and carries one Rzzj object as data.
 */
package com.gallatec.ync.discovery.entity;

import com.gallatec.ync.common.entity.Result;

public class RzzjResult extends Result {
    private Rzzj data;

    public Rzzj getData() {
        return data;
    }

    public void setData(Rzzj data) {
        this.data = data;
    }

}
