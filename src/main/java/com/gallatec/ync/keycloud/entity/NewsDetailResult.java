package com.gallatec.ync.keycloud.entity;

import com.gallatec.ync.common.entity.Result;

/**
 * 资讯详情
 */
public class NewsDetailResult extends Result {

    private NewsDetail data;

    public NewsDetail getData() {
        return data;
    }
}
