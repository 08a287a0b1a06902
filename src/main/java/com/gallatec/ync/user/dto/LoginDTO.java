package com.gallatec.ync.user.dto;

/**
 * 登录请求参数
 */
public class LoginDTO {
    private String uname;//手机号
    private String pwd;//密码MD5

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
