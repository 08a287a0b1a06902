package com.gallatec.ync.user.dto;

/**
 * 意见反馈请求参数
 */
public class FeedBackDTO {
    private String content;//反馈内容

    public void setContent(String content) {
        this.content = content;
    }
}
