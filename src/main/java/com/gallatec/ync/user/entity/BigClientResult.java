/*
 * Carries a response whose payload is a single BigClient record of personal, bank, address,
 * liaison and document-path fields, all held as strings. The outer class adds only the data field
 * to what Result supplies. BigClient is an inner class, so each instance is tied to an enclosing
 * BigClientResult. Gson's annotation appears here, and Gson fills fields by name, so each field
 * name must match its JSON key except where @SerializedName renames it. Nothing is computed or
 * checked: every accessor reads or writes one field.
 */
package com.gallatec.ync.user.entity;

import com.google.gson.annotations.SerializedName;
import com.gallatec.ync.common.entity.Result;

import java.io.Serializable;

/**
 * 大客户
 * 
 */
public class BigClientResult extends Result implements Serializable {

    /**
     * Stays null until setData runs or a parser fills it, so callers of getData must handle a
     * missing payload.
     */
    private BigClient data;

    /**
     * A non-static inner class, so code that creates one needs an outer instance, as in result.new
     * BigClient().
     */
    public class BigClient {

        private String user_name;

        private String id_card;

        private String crop_cate;

        private String area;

        private String bank_type;

        private String account_name;

        private String account_bank;

        /**
         * Held as a String, so a leading zero or separator survives unchanged, which a numeric
         * type would drop.
         */
        private String account_no;

        private String address;

        private String address_detail;

        private String village_id;

        /**
         * The annotation maps the JSON key "liaison" to this field. Renaming the field keeps the
         * mapping, but changing the annotation value breaks it.
         */
        @SerializedName("liaison")
        private String liaison_no;

        private String liaison_name;

        private String liaison_mobile;

        private String ss_sn;

        /**
         * begin_time and end_time are kept as raw strings, and nothing here parses them or checks
         * their order.
         */
        private String begin_time;

        private String end_time;

        /**
         * Both path fields hold whatever string arrives, and nothing here resolves or validates
         * them.
         */
        private String identity_card_path;

        private String land_certificate_path;

        /**
         * Each accessor only returns or assigns its field, so a null from the payload passes
         * through unchanged.
         */
        public String getId_card() {
            return id_card;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getCrop_cate() {
            return crop_cate;
        }

        public String getArea() {
            return area;
        }

        public String getBank_type() {
            return bank_type;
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

        public String getAddress() {
            return address;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public String getVillage_id() {
            return village_id;
        }

        public String getLiaison_no() {
            return liaison_no;
        }

        public String getLiaison_name() {
            return liaison_name;
        }

        public String getLiaison_mobile() {
            return liaison_mobile;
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

        public String getIdentity_card_path() {
            return identity_card_path;
        }

        public String getLand_certificate_path() {
            return land_certificate_path;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setCrop_cate(String crop_cate) {
            this.crop_cate = crop_cate;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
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

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }

        public void setVillage_id(String village_id) {
            this.village_id = village_id;
        }

        public void setLiaison_no(String liaison_no) {
            this.liaison_no = liaison_no;
        }

        public void setLiaison_name(String liaison_name) {
            this.liaison_name = liaison_name;
        }

        public void setLiaison_mobile(String liaison_mobile) {
            this.liaison_mobile = liaison_mobile;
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

        public void setIdentity_card_path(String identity_card_path) {
            this.identity_card_path = identity_card_path;
        }

        public void setLand_certificate_path(String land_certificate_path) {
            this.land_certificate_path = land_certificate_path;
        }

    }

    public BigClient getData() {
        return data;
    }

    public void setData(BigClient data) {
        this.data = data;
    }

};
