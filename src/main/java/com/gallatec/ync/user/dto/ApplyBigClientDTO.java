/*
 * Carries a big-client application as one Serializable object holding identity, a detailed
 * address, bank account details, a liaison number, a time range, an area, a crop category, an
 * address id and a bank type. It has no logic: each field has a getter and setter that read or
 * write it unchanged. The Java field names use underscores and no serialized-name annotations.
 */
package com.gallatec.ync.user.dto;

import java.io.Serializable;

/**
 * 大客户申请请求参数
 */
public class ApplyBigClientDTO implements Serializable{
    private String user_name;
    /**
     * id_card, account_no and liaison_no are strings, so leading zeros and any non-digit
     * characters are kept exactly as set.
     */
    private String id_card;
    private String address_detail;
    private String account_name;
    private String account_bank;
    private String account_no;
    private String liaison_no;
    private String ss_sn;
    /**
     * begin_time and end_time are plain strings, so no date format is checked here and the text
     * the caller sets is carried unchanged.
     */
    private String begin_time;
    private String end_time;
    /**
     * area and address_id are ints and read 0 until set, while every string field reads null until
     * set.
     */
    private int area;
    private String crop_cate;
    private int address_id;
    private String bank_type;


    public String getUser_name() {
        return user_name;
    }

    public String getId_card() {
        return id_card;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getAccount_bank() {
        return account_bank;
    }

    public String getAccount_no() {
        return account_no;
    }

    public String getLiaison_no() {
        return liaison_no;
    }

    public String getSs_sn() {
        return ss_sn;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAccount_bank(String account_bank) {
        this.account_bank = account_bank;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public void setLiaison_no(String liaison_no) {
        this.liaison_no = liaison_no;
    }

    public void setSs_sn(String ss_sn) {
        this.ss_sn = ss_sn;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public String getCrop_cate() {
        return crop_cate;
    }

    public void setCrop_cate(String crop_cate) {
        this.crop_cate = crop_cate;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }
}
