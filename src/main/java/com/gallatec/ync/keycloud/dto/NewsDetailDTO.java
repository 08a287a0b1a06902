package com.gallatec.ync.keycloud.dto;

import com.google.gson.annotations.SerializedName;

/**
 * 资讯详情
 */
public class NewsDetailDTO {

    @SerializedName("article_id")
    private int articleId;

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }
}
