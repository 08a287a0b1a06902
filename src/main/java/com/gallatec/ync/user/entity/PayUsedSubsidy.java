package com.gallatec.ync.user.entity;

/**
 * 补贴支付返回数据，调用方不读其内容
 */
public class PayUsedSubsidy {

}
