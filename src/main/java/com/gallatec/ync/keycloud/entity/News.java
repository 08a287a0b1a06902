package com.gallatec.ync.keycloud.entity;

/**
 * 资讯列表中的一条：与文章详情同样的字段
 */
public class News extends NewsDetail {

    private static final long serialVersionUID = 1L;
}
