package com.gallatec.ync.trade.entity;

/**
 * 二级品类.
 */
public class CateSecond extends BaseListEntity {
}
