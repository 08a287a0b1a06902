/*
 * Holds a user's mobile number, ID card number, name and village id, each behind a setter and
 * getter that pass the value through unchanged.
 */
package com.gallatec.ync.user.dto;

import com.google.gson.annotations.SerializedName;

public class UserDataDTO{
    private String mobile;
    /**
     * Gson maps this field to the JSON key Idcard, with a capital I, while the Java side keeps the
     * name idCard.
     */
    @SerializedName("Idcard")
    private String idCard;
    private String user_name;
    /**
     * An int, so it reads 0 until setVillage_id is called; the three string fields read null until
     * set.
     */
    private int village_id;

    public void setVillage_id(int village_id) {
        this.village_id = village_id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getVillage_id() {
        return village_id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getMobile() {
        return mobile;
    }
}
