package com.gallatec.ync.user.dto;

/**
 * 修改密码请求参数，与 ModifyPwdDTO 同一接口
 */
public class ChangePwdDTO extends ModifyPwdDTO {
    private String oldpwd;//原密码
    private String newpwd;//新密码

    public void setOldpwd(String oldpwd) {
        this.oldpwd = oldpwd;
    }

    public void setNewpwd(String newpwd) {
        this.newpwd = newpwd;
    }
}
