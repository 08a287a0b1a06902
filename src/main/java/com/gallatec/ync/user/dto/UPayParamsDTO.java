/*
 * Holds the single uposp_sn string for a UPay payment, which is null until set.
 */
package com.gallatec.ync.user.dto;

/**
 * 获取UPay支付所需参数返回结果
 */

public class UPayParamsDTO {

    private String uposp_sn;//UPAY支付所需参数

    public String getUposp_sn() {
        return uposp_sn;
    }

    public void setUposp_sn(String uposp_sn) {
        this.uposp_sn = uposp_sn;
    }
}
