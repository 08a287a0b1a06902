/*
 * Holds one professor id, which Gson reads and writes under the JSON key professor_id.
 */
package com.gallatec.ync.discovery.entity;

import com.google.gson.annotations.SerializedName;

public class Rzzj {

    @SerializedName("professor_id")
    private String professor_id;

    public String getProfessor_id() {
        return professor_id;
    }

    public void setProfessor_id(String professor_id) {
        this.professor_id = professor_id;
    }
}
