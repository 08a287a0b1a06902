/*
 * Holds a balance figure and two lists of MyBalanceRecord entries, with @SerializedName mapping
 * JSON keys to differently named fields.
 */
package com.gallatec.ync.user.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyBalanceRecords {

    /**
     * 用户可用余额
     */
    @SerializedName("user_money")
    private String userMoney;

    /**
     * The amount comes from the key user_money as text and is returned unparsed.
     */
    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    /**
     * 用户余额使用记录
     */
    @SerializedName("use_balance")
    private List<MyBalanceRecord> userBalance;
    /**
     * 用户充值记录
     */
    private List<MyBalanceRecord> rechargerecord;

    public List<MyBalanceRecord> getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(List<MyBalanceRecord> userBalance) {
        this.userBalance = userBalance;
    }

    /**
     * rechargerecord has no annotation, so its JSON key is the field name itself, while
     * userBalance reads the key use_balance.
     */
    public List<MyBalanceRecord> getRechargerecord() {
        return rechargerecord;
    }

    public void setRechargerecord(List<MyBalanceRecord> rechargerecord) {
        this.rechargerecord = rechargerecord;
    }
}
