/*
 * Response wrapper carrying a single DirectSalesData payload beside the status fields inherited
 * from Result.
 */
package com.gallatec.ync.keycloud.entity;

import com.gallatec.ync.common.entity.Result;

public class DirectSalesResult extends Result {
    private DirectSalesData data;

    public DirectSalesData getData() {
        return data;
    }

    public void setData(DirectSalesData data) {
        this.data = data;
    }
}
