/*
 * Carries one farm record as the payload of a Result. The record holds user, bank, company,
 * contact, certification-picture and farm fields, most as strings, a few as ints, plus two string
 * lists of picture paths. The data object is an inner instance of FarmResult, and CategoryData is
 * nested one level deeper, inside FarmResultData. No @SerializedName appears in this file, so
 * under name-based JSON mapping each key must equal its snake_case field name exactly. Accessors
 * only read or write single fields, and no value is derived, validated or copied.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

import java.io.Serializable;
import java.util.List;

/**
 * 农场信息 接口
 * 
 */
public class FarmResult extends Result implements Serializable {

    /**
     * Null until setData or a parser assigns it. getData hands back this same object, so edits
     * made through it change this result.
     */
    private FarmResultData data;

    /**
     * As a non-static inner class it carries a hidden reference to its FarmResult, and code
     * outside must write result.new FarmResultData() to create one.
     */
    public class FarmResultData implements Serializable {

        private String user_name;

        private String user_mobile;

        /**
         * user_identity is an int, so a missing key leaves 0. user_identity_name holds text
         * separately, and nothing here ties the two together.
         */
        private int user_identity;

        private String user_identity_name;

        /**
         * The bank fields are independent strings. bank_no as a String keeps any leading zeros or
         * separators exactly as sent.
         */
        private String bank_name;

        private String bank_address;

        private String bank_person;

        private String bank_no;

        private String bank_type;

        private String bank_code;

        /**
         * farm_category is a single String, and nothing in this class splits it or links it to
         * CategoryData.
         */
        private String farm_category;

        private String se_mobile;

        private String failuredemo;

        /**
         * farm_resource and the four year and month fields are ints, so an absent key reads as 0
         * and a fractional JSON number such as 1.5 fails to parse. No range is enforced, so a
         * month of 13 or 0 is kept as given.
         */
        private int farm_resource;

        private int start_year;

        private int start_month;

        private int farm_year;

        private int farm_month;

        /**
         * The identity, company and corporate fields are plain strings beside the personal ones,
         * and nothing requires either group to be filled.
         */
        private String user_id_card;

        private String company_name;

        private String company_no;

        private String company_addr;

        private String company_detail_addr;

        private String corporate_name;

        private String corporate_id_card;

        private String contact_name;

        private String contact_mobile;

        private String contact_fax;

        /**
         * Each of the four renzheng picture fields holds one string and has its own getter and
         * setter, since no list groups them.
         */
        private String renzheng_idcard_o_pic;

        private String renzheng_idcard_p_pic;

        private String renzheng_license_pic;

        private String renzheng_farm_pic;

        private String farm_name;

        private String farm_addr;

        private String farm_detail_addr;

        /**
         * farm_area is text, not a number, so any unit or formatting from the payload is kept, and
         * it must be parsed before any arithmetic.
         */
        private String farm_area;

        private String farm_pic;

        private String farm_desc;

        /**
         * This field is a single String, while the two fields below are List<String>. The JSON
         * value for this key must therefore be a string, not an array.
         */
        private String picture_path_arr_contact;

        /**
         * The lists are stored and returned by reference with no copy, so changes made through a
         * getter's result show up here. An absent key leaves null, not an empty list.
         */
        private List<String> picture_path_arr_all;

        private List<String> picture_path_farm_all;

        /**
         * Pairs a category name with an id, both strings. Because it is nested inside
         * FarmResultData, an instance needs a FarmResultData to create it.
         */
        public class CategoryData {

            private String category_name;
            private String category_id;

            public String getCategory_name() {
                return category_name;
            }

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

        }

        /**
         * The accessors below each read or write one field, and none trims, converts or
         * null-checks.
         */
        public String getUser_identity_name() {
            return user_identity_name;
        }

        public void setUser_identity_name(String user_identity_name) {
            this.user_identity_name = user_identity_name;
        }

        public String getRenzheng_farm_pic() {
            return renzheng_farm_pic;
        }

        public void setRenzheng_farm_pic(String renzheng_farm_pic) {
            this.renzheng_farm_pic = renzheng_farm_pic;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_address() {
            return bank_address;
        }

        public String getBank_person() {
            return bank_person;
        }

        public String getBank_no() {
            return bank_no;
        }

        public String getFarm_category() {
            return farm_category;
        }

        public void setFarm_category(String farm_category) {
            this.farm_category = farm_category;
        }

        /**
         * Returns 0 when the payload omitted the key, the same as an explicit 0.
         */
        public int getUser_identity() {
            return user_identity;
        }

        public void setUser_identity(int user_identity) {
            this.user_identity = user_identity;
        }

        public String getBank_type() {
            return bank_type;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setBank_address(String bank_address) {
            this.bank_address = bank_address;
        }

        public void setBank_person(String bank_person) {
            this.bank_person = bank_person;
        }

        public void setBank_no(String bank_no) {
            this.bank_no = bank_no;
        }

        public String getUser_id_card() {
            return user_id_card;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_no() {
            return company_no;
        }

        public String getCompany_addr() {
            return company_addr;
        }

        public String getCompany_detail_addr() {
            return company_detail_addr;
        }

        public String getCorporate_name() {
            return corporate_name;
        }

        public String getCorporate_id_card() {
            return corporate_id_card;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getContact_fax() {
            return contact_fax;
        }

        public String getRenzheng_idcard_o_pic() {
            return renzheng_idcard_o_pic;
        }

        public String getRenzheng_idcard_p_pic() {
            return renzheng_idcard_p_pic;
        }

        public String getRenzheng_license_pic() {
            return renzheng_license_pic;
        }

        public String getFarm_name() {
            return farm_name;
        }

        public String getFarm_addr() {
            return farm_addr;
        }

        public String getFarm_detail_addr() {
            return farm_detail_addr;
        }

        public String getFarm_area() {
            return farm_area;
        }

        public String getFarm_pic() {
            return farm_pic;
        }

        public String getFarm_desc() {
            return farm_desc;
        }

        public void setUser_id_card(String user_id_card) {
            this.user_id_card = user_id_card;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setCompany_no(String company_no) {
            this.company_no = company_no;
        }

        public void setCompany_addr(String company_addr) {
            this.company_addr = company_addr;
        }

        public void setCompany_detail_addr(String company_detail_addr) {
            this.company_detail_addr = company_detail_addr;
        }

        public void setCorporate_name(String corporate_name) {
            this.corporate_name = corporate_name;
        }

        public void setCorporate_id_card(String corporate_id_card) {
            this.corporate_id_card = corporate_id_card;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public void setContact_mobile(String contact_mobile) {
            this.contact_mobile = contact_mobile;
        }

        public void setContact_fax(String contact_fax) {
            this.contact_fax = contact_fax;
        }

        public void setRenzheng_idcard_o_pic(String renzheng_idcard_o_pic) {
            this.renzheng_idcard_o_pic = renzheng_idcard_o_pic;
        }

        public void setRenzheng_idcard_p_pic(String renzheng_idcard_p_pic) {
            this.renzheng_idcard_p_pic = renzheng_idcard_p_pic;
        }

        public void setRenzheng_license_pic(String renzheng_license_pic) {
            this.renzheng_license_pic = renzheng_license_pic;
        }

        public void setFarm_name(String farm_name) {
            this.farm_name = farm_name;
        }

        public void setFarm_addr(String farm_addr) {
            this.farm_addr = farm_addr;
        }

        public void setFarm_detail_addr(String farm_detail_addr) {
            this.farm_detail_addr = farm_detail_addr;
        }

        public void setFarm_area(String farm_area) {
            this.farm_area = farm_area;
        }

        public void setFarm_pic(String farm_pic) {
            this.farm_pic = farm_pic;
        }

        public void setFarm_desc(String farm_desc) {
            this.farm_desc = farm_desc;
        }

        public String getBank_code() {
            return bank_code;
        }

        public String getSe_mobile() {
            return se_mobile;
        }

        public String getFailuredemo() {
            return failuredemo;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public void setSe_mobile(String se_mobile) {
            this.se_mobile = se_mobile;
        }

        public void setFailuredemo(String failuredemo) {
            this.failuredemo = failuredemo;
        }

        /**
         * These int getters return 0 for keys missing from the payload, so a 0 cannot be told
         * apart from an absent value.
         */
        public int getFarm_resource() {
            return farm_resource;
        }

        public int getStart_year() {
            return start_year;
        }

        public int getStart_month() {
            return start_month;
        }

        public int getFarm_year() {
            return farm_year;
        }

        public int getFarm_month() {
            return farm_month;
        }

        public void setFarm_resource(int farm_resource) {
            this.farm_resource = farm_resource;
        }

        public void setStart_year(int start_year) {
            this.start_year = start_year;
        }

        public void setStart_month(int start_month) {
            this.start_month = start_month;
        }

        public void setFarm_year(int farm_year) {
            this.farm_year = farm_year;
        }

        public void setFarm_month(int farm_month) {
            this.farm_month = farm_month;
        }

        public String getPicture_path_arr_contact() {
            return picture_path_arr_contact;
        }

        public void setPicture_path_arr_contact(
                String picture_path_arr_contact) {
            this.picture_path_arr_contact = picture_path_arr_contact;
        }

        public List<String> getPicture_path_arr_all() {
            return picture_path_arr_all;
        }

        public void setPicture_path_arr_all(List<String> picture_path_arr_all) {
            this.picture_path_arr_all = picture_path_arr_all;
        }

        public List<String> getPicture_path_farm_all() {
            return picture_path_farm_all;
        }

        public void setPicture_path_farm_all(List<String> picture_path_farm_all) {
            this.picture_path_farm_all = picture_path_farm_all;
        }

    }

    /**
     * Returns the same object stored by setData, or null if none was stored.
     */
    public FarmResultData getData() {
        return data;
    }

    public void setData(FarmResultData data) {
        this.data = data;
    }

};
