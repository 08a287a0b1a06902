package com.gallatec.ync.common.dto;

/**
 * 按类型分页取商品（药材、海外品）：即带 type 的分页参数
 */
public class GoodsTypeDTO extends PagingDTO {

	private static final long serialVersionUID = 1L;
}
