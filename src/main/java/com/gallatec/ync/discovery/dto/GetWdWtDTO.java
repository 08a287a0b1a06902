package com.gallatec.ync.discovery.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a page of a question list (我的问题 / 我的回答).
 */
public class GetWdWtDTO {

    @SerializedName("page")
    private int page;

    public void setPage(int page) {
        this.page = page;
    }
}
