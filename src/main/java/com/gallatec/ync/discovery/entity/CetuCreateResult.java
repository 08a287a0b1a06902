/*
 * Response wrapper that extends Result and carries one CetuCreateData object as its data.
 */
package com.gallatec.ync.discovery.entity;

import com.gallatec.ync.common.entity.Result;

public class CetuCreateResult extends Result {
    private CetuCreateData data;

    public CetuCreateData getData() {
        return data;
    }

    public void setData(CetuCreateData data) {
        this.data = data;
    }

}
