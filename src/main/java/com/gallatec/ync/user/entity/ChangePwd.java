package com.gallatec.ync.user.entity;

/**
 * 修改密码返回数据，调用方不读其内容
 */
public class ChangePwd {

}
