package com.gallatec.ync.user.dto;

/**
 * 交易订单详情请求参数
 */
public class TradeOrderDetailDTO extends OrderDetailDTO {
}
