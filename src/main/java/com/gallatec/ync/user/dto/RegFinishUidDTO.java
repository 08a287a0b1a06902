package com.gallatec.ync.user.dto;

/**
 * 注册完成查看红包请求参数
 */
public class RegFinishUidDTO {
    private String uid;//用户ID

    public void setUid(String uid) {
        this.uid = uid;
    }
}
