package com.gallatec.ync.discovery.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A question in a list. In 我的回答 it also carries the question's and my answer's texts.
 */
public class NewQuestion extends Wtanswer {

    @SerializedName("question_id")
    private String question_id;
    @SerializedName("tp_picture")
    private ArrayList<String> tp_picture;
    @SerializedName("answer_count")
    private String answer_count;
    @SerializedName("question_comment")
    private String question_comment;
    @SerializedName("answer_comment")
    private String answer_comment;

    public String getQuestion_id() {
        return question_id;
    }

    public ArrayList<String> getTp_picture() {
        return tp_picture;
    }

    public String getAnswer_count() {
        return answer_count;
    }

    public String getQuestion_comment() {
        return question_comment;
    }

    public String getAnswer_comment() {
        return answer_comment;
    }
}
