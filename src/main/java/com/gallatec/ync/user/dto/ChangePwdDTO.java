package com.gallatec.ync.user.dto;

/**
 * 修改密码请求参数，与 ModifyPwdDTO 同一接口
 */
public class ChangePwdDTO extends ModifyPwdDTO {
}
