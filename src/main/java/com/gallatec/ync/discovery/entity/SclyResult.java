/*
 * Response wrapper that extends Result and carries a list of Scly entries as its data.
 */
package com.gallatec.ync.discovery.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.List;

public class SclyResult extends Result {

    private List<Scly> data;

    public List<Scly> getData() {
        return data;
    }

    public void setData(List<Scly> data) {
        this.data = data;
    }
}
