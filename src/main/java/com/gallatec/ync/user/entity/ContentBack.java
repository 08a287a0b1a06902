package com.gallatec.ync.user.entity;

/**
 * 意见反馈返回数据，调用方不读其内容
 */
public class ContentBack {

}
