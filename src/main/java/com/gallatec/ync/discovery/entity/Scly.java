package com.gallatec.ync.discovery.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 生产领域 entry. The static lists hold the current selection (ids and names in the same order).
 */
public class Scly {

    private static ArrayList<String> listId;
    private static ArrayList<String> listName;

    @SerializedName("crop_id")
    private String crop_id;
    @SerializedName("title")
    private String title;

    public String getCrop_id() {
        return crop_id;
    }

    public String getTitle() {
        return title;
    }

    public static ArrayList<String> getListId() {
        return listId;
    }

    public static void setListId(ArrayList<String> listId) {
        Scly.listId = listId;
    }

    public static ArrayList<String> getListName() {
        return listName;
    }

    public static void setListName(ArrayList<String> listName) {
        Scly.listName = listName;
    }
}
