/*
 * Response envelope pairing the shared Result fields with a single Register object as data.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

public class RegisterResult extends Result {
    /**
     * data
     */
    private Register data;

    public Register getData() {
        return data;
    }

    public void setData(Register data) {
        this.data = data;
    }
}
