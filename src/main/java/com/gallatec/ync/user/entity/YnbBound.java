package com.gallatec.ync.user.entity;

/**
 * 一农宝绑定返回数据，调用方不读其内容
 */
public class YnbBound {

}
