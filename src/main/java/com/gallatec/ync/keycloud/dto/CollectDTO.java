package com.gallatec.ync.keycloud.dto;

/**
 * 农事指导文章收藏：文章ID，isCollect 0 收藏 1 取消
 */
public class CollectDTO {

    private int id;

    private int isCollect;

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
