package com.gallatec.ync.user.dto;

/**
 * 交易订单确认收货请求参数
 */
public class TradeOrderBuyFinishDTO extends OrderDetailDTO {
}
