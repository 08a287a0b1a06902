package com.gallatec.ync.user.dto;

/**
 * 查看报价列表请求参数，quoid 为采购发布记录ID
 */
public class TradeReportPriceDTO extends TradeConfirmReportPriceDTO {
}
