/*
 * Holds an order id, a subsidy amount and a codes string for a subsidy payment.
 */
package com.gallatec.ync.user.dto;

import com.google.gson.annotations.SerializedName;

/**
 * 支付补贴
 */

public class PaySubsidyOrderDTO {
    private int oid;
    /**
     * Gson writes and reads this field under the key subsidy_amount, so renaming the Java field
     * does not change the JSON.
     */
    @SerializedName("subsidy_amount")
    private double subsidyMoney;
    private String codes;

    /**
     * Does nothing, so oid starts at 0, the amount at 0.0 and codes at null.
     */
    public PaySubsidyOrderDTO() {
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public double getSubsidyMoney() {
        return subsidyMoney;
    }

    public void setSubsidyMoney(double subsidyMoney) {
        this.subsidyMoney = subsidyMoney;
    }

    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }
}
