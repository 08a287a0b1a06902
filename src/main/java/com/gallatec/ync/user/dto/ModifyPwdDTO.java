package com.gallatec.ync.user.dto;

/**
 * 修改密码请求参数
 */
public class ModifyPwdDTO {
}
