/*
 * Reply wrapper that adds the list of top-level goods categories, each with its subcategories, to
 * the fields of Result.
 */
package com.gallatec.ync.shop.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.ArrayList;

public class GoodsSortResult extends Result {

    private ArrayList<GoodsSort> data;

    public ArrayList<GoodsSort> getData() {
        return data;
    }

    public void setData(ArrayList<GoodsSort> data) {
        this.data = data;
    }
}
