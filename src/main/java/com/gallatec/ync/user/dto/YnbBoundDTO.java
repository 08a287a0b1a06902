package com.gallatec.ync.user.dto;

/**
 * 一农宝绑定请求参数
 */
public class YnbBoundDTO {
    private String code;//验证码
    private String phone;
    private String pwd;
    private int source;//来源

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
