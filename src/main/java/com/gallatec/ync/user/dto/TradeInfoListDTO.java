/*
 * Holds three int request values, p, a page size and a search code, each 0 until set. The getters
 * and setters are in mixed order, but each only reads or writes its own field.
 */
package com.gallatec.ync.user.dto;

/**
 * 交易信息列表
 */

public class TradeInfoListDTO {
    private int p;
    private int pagesize;//每页行数
    private int searchcode;//交易类型

    public int getP() {
        return p;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getSearchcode() {
        return searchcode;
    }

    public void setSearchcode(int searchcode) {
        this.searchcode = searchcode;
    }
}
