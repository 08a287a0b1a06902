package com.gallatec.ync.user.dto;

/**
 * 发送验证码请求参数
 */
public class SendCodeDTO {
    private String mobile;
    private String type;//reg注册 findpwd找回密码 subsidy补贴

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }
}
