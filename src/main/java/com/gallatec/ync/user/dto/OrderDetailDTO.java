package com.gallatec.ync.user.dto;

/**
 * 订单ID请求参数
 */
public class OrderDetailDTO {
    private int oid;//订单ID

    public void setOid(int oid) {
        this.oid = oid;
    }
}
