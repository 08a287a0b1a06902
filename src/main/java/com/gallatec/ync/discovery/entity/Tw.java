/*
 * Holds a comment text and a list of picture strings, which Gson maps from the keys comment and
 * picture.
 */
package com.gallatec.ync.discovery.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *描述:评论图片数据对
 */
public class Tw {
    @SerializedName("comment")
    private String comment;
    @SerializedName("picture")
    private List<String> picture;

}
