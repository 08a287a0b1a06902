/*
 * Extends Result with a data field holding a UPayParamsDTO, so the result status and the payload
 * arrive in one object.
 */
package com.gallatec.ync.user.dto;

import com.gallatec.ync.common.entity.Result;

/**
 * 获取UPay支付所需参数
 */

public class UPayParamsDTOResult extends Result {

    private UPayParamsDTO data;

    public UPayParamsDTO getData() {
        return data;
    }

    public void setData(UPayParamsDTO data) {
        this.data = data;
    }
}
