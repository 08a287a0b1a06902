package com.gallatec.ync.user.dto;

/**
 * 支付请求参数
 */
public class OrderIdDTO {
    private String order_sn;//订单编号

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
