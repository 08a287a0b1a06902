package com.gallatec.ync.user.dto;

/**
 * 意见反馈请求参数，与 FeedBackDTO 同一接口
 */
public class ContentBackSDTO extends FeedBackDTO {
}
