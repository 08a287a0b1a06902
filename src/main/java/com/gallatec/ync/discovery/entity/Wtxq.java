package com.gallatec.ync.discovery.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 问题详情: the question with its answers.
 */
public class Wtxq extends NewQuestion {

    @SerializedName("answer")
    private List<Wtanswer> answer;

    public List<Wtanswer> getAnswer() {
        return answer;
    }
}
