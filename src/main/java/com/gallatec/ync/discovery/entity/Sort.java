package com.gallatec.ync.discovery.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A chosen 擅长领域 (crop id and name), sent with the expert application.
 */
public class Sort {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
