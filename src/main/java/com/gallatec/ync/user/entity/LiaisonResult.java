/*
 * Wraps a Result with a list of Liaison entries. The list reference is stored and returned as
 * given, and it is null until assigned.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.List;

/**
 * 查询联络人 接口
 * 
 */
public class LiaisonResult extends Result {

    private List<Liaison> data;

    public List<Liaison> getData() {
        return data;
    }

    public void setData(List<Liaison> data) {
        this.data = data;
    }

};
