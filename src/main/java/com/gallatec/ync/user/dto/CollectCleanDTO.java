package com.gallatec.ync.user.dto;

/**
 * 清除收藏请求参数
 */
public class CollectCleanDTO {
    private String id;//收藏记录ID
    private String type;//1供应 2求购

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
