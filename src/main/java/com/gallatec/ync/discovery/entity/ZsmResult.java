/*
 * Response wrapper that extends Result and carries one Zsm object as data.
 */
package com.gallatec.ync.discovery.entity;

import com.gallatec.ync.common.entity.Result;

public class ZsmResult extends Result {

    private Zsm data;

    public Zsm getData() {
        return data;
    }

    public void setData(Zsm data) {
        this.data = data;
    }
}
