/*
 * Holds a single sell_url string, which Gson maps from the JSON key of the same name.
 */
package com.gallatec.ync.discovery.entity;

import com.google.gson.annotations.SerializedName;

public class Zsm {

    @SerializedName("sell_url")
    private String sell_url;


    public void setSell_url(String sell_url) {
        this.sell_url = sell_url;
    }

    public String getSell_url() {
        return sell_url;
    }
}
