package com.gallatec.ync.trade.entity;

/**
 * 县 (third level of the area tree).
 */
public class AreaDistrict extends BaseListEntity {

	private static final long serialVersionUID = 1L;

}
