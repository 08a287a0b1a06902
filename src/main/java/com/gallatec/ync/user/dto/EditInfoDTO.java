package com.gallatec.ync.user.dto;

/**
 * 修改个人资料请求参数
 */
public class EditInfoDTO {
    private int type;//1姓名 2地区 3详细地址
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
