/*
 * Request body carrying a single source number, which Gson writes under the JSON key source_no.
 */
package com.gallatec.ync.discovery.dto;

import com.google.gson.annotations.SerializedName;

public class GetZsmJgDTO {

    @SerializedName("source_no")
    private String source_no;

    public String getSource_no() {
        return source_no;
    }

    public void setSource_no(String source_no) {
        this.source_no = source_no;
    }
}
