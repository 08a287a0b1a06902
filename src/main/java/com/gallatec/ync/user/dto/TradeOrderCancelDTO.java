package com.gallatec.ync.user.dto;

/**
 * 交易订单、供应、采购取消请求参数
 */
public class TradeOrderCancelDTO extends OrderDetailDTO {
}
