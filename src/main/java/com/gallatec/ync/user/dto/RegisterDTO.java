package com.gallatec.ync.user.dto;

/**
 * 注册请求参数，与找回密码同为手机号、验证码、密码
 */
public class RegisterDTO extends FindPwdDTO {
}
