/*
 * Response wrapper that extends Result and carries one FertilizerReportData report as data.
 */
package com.gallatec.ync.discovery.entity;

import com.gallatec.ync.common.entity.Result;

public class FertilizerReportResponse extends Result {

    private FertilizerReportData data;

    public FertilizerReportData getData() {
        return data;
    }

    public void setData(FertilizerReportData data) {
        this.data = data;
    }

}
