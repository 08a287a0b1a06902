package com.gallatec.ync.user.dto;

/**
 * 交易订单修改价格请求参数
 */
public class TradeOrderSellSetPriceDTO extends OrderDetailDTO {
    private double price;//新价格

    public void setPrice(double price) {
        this.price = price;
    }
}
