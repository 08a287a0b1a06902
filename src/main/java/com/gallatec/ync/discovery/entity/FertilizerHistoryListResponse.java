/*
 * Response wrapper that extends Result and carries an array of FertilizerHistoryListData items as
 * data.
 */
package com.gallatec.ync.discovery.entity;

import com.gallatec.ync.common.entity.Result;

public class FertilizerHistoryListResponse extends Result {

    private FertilizerHistoryListData[] data;

    public FertilizerHistoryListData[] getData() {
        return data;
    }

    public void setData(FertilizerHistoryListData[] data) {
        this.data = data;
    }

}
