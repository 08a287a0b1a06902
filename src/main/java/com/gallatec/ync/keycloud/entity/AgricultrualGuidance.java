package com.gallatec.ync.keycloud.entity;

/**
 * 农事指导文章
 */
public class AgricultrualGuidance {

    private int id;

    private String title;

    private String imgUrl;

    private String detailUrl;

    private int thumbUpNum;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getThumbUpNum() {
        return thumbUpNum;
    }

    public void setThumbUpNum(int thumbUpNum) {
        this.thumbUpNum = thumbUpNum;
    }
}
