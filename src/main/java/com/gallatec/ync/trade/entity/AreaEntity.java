package com.gallatec.ync.trade.entity;

/**
 * 地区 (an entry of AreaResult).
 */
public class AreaEntity extends BaseListEntity {
}
