package com.gallatec.ync.user.dto;

/**
 * 保存联络员请求参数
 */
public class SavaVillageDTO {
    private int contact_id;//联络员ID

    public void setContact_id(int contact_id) {
        this.contact_id = contact_id;
    }
}
