package com.gallatec.ync.discovery.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a page of questions, optionally filtered by a keyword.
 */
public class GetQuestionDTO extends GetWdWtDTO {

    @SerializedName("keyword")
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
