/*
 * Holds a list of purchase-information items as the payload of a Result. Each item is a flat
 * record of strings plus two int category codes, with name strings kept beside the codes. Fields
 * are declared in scattered spots between the getters, which changes nothing, since member order
 * does not affect access in Java. Accessors only read or write one field, and no value is parsed,
 * validated or copied.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

import java.io.Serializable;
import java.util.List;

/**
 * 购买信息列表
 *
 */
public class MyTradeInfoPurcResult extends Result {

    /**
     * This field is package-private, not private, so classes in this package can read or replace
     * the list directly without setData. It is null until assigned.
     */
    List<MyTradeInfoPurcItem> data;

    public List<MyTradeInfoPurcItem> getData() {
        return data;
    }

    public void setData(List<MyTradeInfoPurcItem> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each item holds a hidden reference to its enclosing
     * MyTradeInfoPurcResult. Code outside must write result.new MyTradeInfoPurcItem() to create
     * one.
     */
    public class MyTradeInfoPurcItem implements Serializable {

        /**
         * 购买信息编号
         */
        private String pur_sn;
        /**
         * 标题
         */
        private String title;
        /**
         * 购买数量
         */
        private String quantity;
        /**
         * 地区
         */
        private String areas_name;
        /**
         * 产品单位
         */
        private String goods_unit;
        /**
         * 截止日期
         */
        private String endtime;
        /**
         * 创建时间
         */
        private String createtime;
        /**
         * 标准
         */
        private String spec;
        /**
         * 购买信息编号
         */
        private String id;

        public String getPur_sn() {
            return pur_sn;
        }

        /**
         * offer and state are text, and statecode below is a separate string. Nothing here keeps
         * state and statecode consistent.
         */
        private String offer;
        private String state;

        public String getSearchcode() {
            return searchcode;
        }

        public void setSearchcode(String searchcode) {
            this.searchcode = searchcode;
        }

        private String searchcode;

        /**
         * category and maxcategory are ints, so an absent key yields 0. Their names live in
         * categoryname and maxcategoryname, which no method derives from the codes.
         */
        private int category;

        private int maxcategory;

        public String getCategoryname() {
            return categoryname;
        }

        public String getMaxcategoryname() {
            return maxcategoryname;
        }

        private String categoryname;
        private String maxcategoryname;

        public int getCategory() {
            return category;
        }

        public int getMaxcategory() {
            return maxcategory;
        }

        public String getTitle() {
            return title;
        }

        /**
         * quantity is text, so a value such as 10.5 or 1,000 is kept as sent and must be parsed
         * before any arithmetic.
         */
        public String getQuantity() {
            return quantity;
        }

        public String getAreas_name() {
            return areas_name;
        }

        public String getGoods_unit() {
            return goods_unit;
        }

        /**
         * endtime and createtime are raw strings. Nothing here parses them as dates or checks that
         * one follows the other.
         */
        public String getEndtime() {
            return endtime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getSpec() {
            return spec;
        }

        /**
         * id and pur_sn are separate strings, and nothing here links or compares them.
         */
        public String getId() {
            return id;
        }

        public String getOffer() {
            return offer;
        }

        public String getState() {
            return state;
        }

        public String getFailReason() {
            return failReason;
        }

        public String getStatecode() {
            return statecode;
        }

        /**
         * is_del is a String, not a boolean, so callers compare its text rather than test it
         * directly.
         */
        public String getIs_del() {
            return is_del;
        }

        public String getAreas() {
            return areas;
        }

        /**
         * goods_unitid and goods_unit are set independently, and nothing here keeps them matched.
         */
        public String getGoods_unitid() {
            return goods_unitid;
        }

        private String failReason;
        private String statecode;
        private String is_del;
        private String areas;
        private String goods_unitid;

        public void setPur_sn(String pur_sn) {
            this.pur_sn = pur_sn;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setAreas_name(String areas_name) {
            this.areas_name = areas_name;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOffer(String offer) {
            this.offer = offer;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public void setStatecode(String statecode) {
            this.statecode = statecode;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public void setAreas(String areas) {
            this.areas = areas;
        }

        public void setGoods_unitid(String goods_unitid) {
            this.goods_unitid = goods_unitid;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setMaxcategory(int maxcategory) {
            this.maxcategory = maxcategory;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public void setMaxcategoryname(String maxcategoryname) {
            this.maxcategoryname = maxcategoryname;
        }

    }

};
