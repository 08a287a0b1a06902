/*
 * Wraps a Result with one MyBalanceRecords payload, which is null until setData or a parser
 * assigns it.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

public class MyBalanceRecordResult extends Result {

    private MyBalanceRecords data;

    public MyBalanceRecords getData() {
        return data;
    }

    public void setData(MyBalanceRecords data) {
        this.data = data;
    }

}
