/*
 * Carries the account data returned for a registration: phone number, user id, token, whether the
 * bonus was claimed, and a price, all read and written through plain accessors.
 */
package com.gallatec.ync.user.entity;

public class Register {
    /**
     * 手机
     */
    private String mobile;

    /**
     * 用户id
     */
    private String uid;

    /**
     * 登录标识，登录接口请求参数用到的token
     */
    private String token;

    /**
     * 红包是否领取 true领取；false未领取
     */
    private boolean sendbonus;

    /**
     * Primitive double, so it reads 0.0 until setPrice is called and can never be null.
     */
    private double price;

    public void setToken(String token) {
        this.token = token;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Boolean accessor uses the is-prefix; a sendbonus that was never set reads as false.
     */
    public boolean isSendbonus() {
        return sendbonus;
    }

    public void setSendbonus(boolean sendbonus) {
        this.sendbonus = sendbonus;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
