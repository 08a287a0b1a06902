package com.gallatec.ync.keycloud.dto;

/**
 * 农事指导文章点赞：文章ID，isPraise 0 点赞 1 取消
 */
public class PraiseDTO {

    private int id;

    private int isPraise;

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
