/*
 * A goods category: the fields of a GoodsSortChild plus the list of its subcategories, read from
 * the JSON key children.
 */
package com.gallatec.ync.shop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsSort extends GoodsSortChild {

    @SerializedName("children")
    private List<GoodsSortChild> child;

    public List<GoodsSortChild> getChild() {
        return child;
    }

    public void setChild(List<GoodsSortChild> child) {
        this.child = child;
    }
}
