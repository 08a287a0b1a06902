package com.gallatec.ync.discovery.entity;

import com.google.gson.annotations.SerializedName;

/**
 * An answer: its author, avatar, time and text. Questions carry the same fields.
 */
public class Wtanswer {

    @SerializedName("username")
    private String username;
    @SerializedName("picture_path")
    private String picture_path;
    @SerializedName("pubtime")
    private String pubtime;
    @SerializedName("comment")
    private String comment;

    public String getUsername() {
        return username;
    }

    public String getPicture_path() {
        return picture_path;
    }

    public String getPubtime() {
        return pubtime;
    }

    public String getComment() {
        return comment;
    }
}
