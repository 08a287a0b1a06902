/*
 * Holds a mobile number, a code and a type, all as strings that stay null until their setters are
 * called.
 */
package com.gallatec.ync.user.dto;

/**
 * 验证码校验请求参数
 */
public class CheckCodeDTO {
    private String mobile;
    private String vcode;
    private String type;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVcode() {
        return vcode;
    }

    public String getType() {
        return type;
    }
}
