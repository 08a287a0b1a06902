package com.gallatec.ync.keycloud.entity;

/**
 * 8+X：与直销同样的广告图和商品
 */
public class EightData extends DirectSalesData {
}
