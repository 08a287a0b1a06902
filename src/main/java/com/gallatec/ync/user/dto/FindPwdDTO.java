/*
 * Bundles a mobile number, a verification code and a new password as plain strings. Nothing here
 * checks or transforms the password before a getter returns it.
 */
package com.gallatec.ync.user.dto;

/**
 * 找回密码请求参数
 */
public class FindPwdDTO {
    private String mobile;
    private String vcode;
    private String password;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVcode() {
        return vcode;
    }

    public String getPassword() {
        return password;
    }
}
