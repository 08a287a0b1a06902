package com.gallatec.ync.keycloud.dto;

import java.io.Serializable;

/**
 * 资讯分页（经 Bundle 传给 NewsFragment）
 */
public class NewsDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private int page;

    private int pageSize;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
