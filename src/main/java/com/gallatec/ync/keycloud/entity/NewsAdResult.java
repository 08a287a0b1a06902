/*
 * Response wrapper whose data payload is an ArrayList of NewsAd entries; the setter stores the
 * list reference exactly as given.
 */
package com.gallatec.ync.keycloud.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.ArrayList;

public class NewsAdResult extends Result {
    private ArrayList<NewsAd> data;

    public ArrayList<NewsAd> getData() {
        return data;
    }

    public void setData(ArrayList<NewsAd> data) {
        this.data = data;
    }
}
