/*
 * Response wrapper that extends Result and carries a list of NewQuestion entries as data, which is
 * null when never set.
 */
package com.gallatec.ync.discovery.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.List;

public class QuestionListResult extends Result {

    private List<NewQuestion> data;

    public List<NewQuestion> getData() {
        return data;
    }

    public void setData(List<NewQuestion> data) {
        this.data = data;
    }

}
