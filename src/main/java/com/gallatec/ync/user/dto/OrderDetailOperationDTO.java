package com.gallatec.ync.user.dto;

/**
 * 订单取消/确认收货请求参数
 */
public class OrderDetailOperationDTO {
    private int order_id;//订单ID

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
