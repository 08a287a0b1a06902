package com.gallatec.ync.shop.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.List;

/**
 * 热门搜索词
 */
public class HotKeywordResult extends Result {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
