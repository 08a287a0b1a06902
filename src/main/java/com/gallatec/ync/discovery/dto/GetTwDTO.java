package com.gallatec.ync.discovery.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of a question (comment and base64 pictures) or of an answer (comment and the
 * question_id inherited from GetWtxqDTO).
 */
public class GetTwDTO extends GetWtxqDTO {

    @SerializedName("comment")
    private String comment;
    @SerializedName("picture")
    private List<String> picture;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }
}
