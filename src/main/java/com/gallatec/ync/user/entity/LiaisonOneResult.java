/*
 * Wraps a Result with one Liaison payload. The field stays null until setData or a parser assigns
 * it.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

/**
 * 添加联络人  或  修改联络人
 * 
 */
public class LiaisonOneResult extends Result {

    private Liaison data;

    public Liaison getData() {
        return data;
    }

    public void setData(Liaison data) {
        this.data = data;
    }

};
