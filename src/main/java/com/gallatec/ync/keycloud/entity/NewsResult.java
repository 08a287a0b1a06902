package com.gallatec.ync.keycloud.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.List;

/**
 * 资讯列表
 */
public class NewsResult extends Result {

    private List<News> data;

    public List<News> getData() {
        return data;
    }
}
