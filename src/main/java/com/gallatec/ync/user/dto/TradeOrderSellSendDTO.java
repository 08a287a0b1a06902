package com.gallatec.ync.user.dto;

/**
 * 交易订单发货请求参数
 */
public class TradeOrderSellSendDTO extends OrderDetailDTO {
    private String mobile;//联系电话
    private String name;//联系人
    private String type;//配送方式

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
