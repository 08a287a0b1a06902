/*
 * Request body carrying a single question id, which Gson writes under the JSON key question_id.
 */
package com.gallatec.ync.discovery.dto;

import com.google.gson.annotations.SerializedName;

public class GetWtxqDTO {

    @SerializedName("question_id")
    private String question_id;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
