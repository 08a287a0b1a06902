package com.gallatec.ync.trade.dto;

/**
 * @comment 求购列表Dto: the same query as the supply list
 */
public class PurchaseListDTO extends SupplyListDTO {
}
