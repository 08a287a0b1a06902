/*
 * Holds a mobile number and two ints, st and source, for a verification-code request. Both ints
 * are 0 until set, and each getter returns its field unchanged.
 */
package com.gallatec.ync.user.dto;

/**
 * 一农宝验证码
 */

public class YnbSendMessageDTO {

    private String mobile;
    private int st;//验证码类型
    private int source;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSt() {
        return st;
    }

    public void setSt(int st) {
        this.st = st;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
