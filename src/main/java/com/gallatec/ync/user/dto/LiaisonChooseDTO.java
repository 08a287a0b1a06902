/*
 * Holds one village id, an int that reads 0 until setVillage_id gives it a value.
 */
package com.gallatec.ync.user.dto;

/**
 * 选择联络员请求参数
 */

public class LiaisonChooseDTO {

    private int village_id;

    public int getVillage_id() {
        return village_id;
    }

    public void setVillage_id(int village_id) {
        this.village_id = village_id;
    }
}
