/*
 * Holds three int request values, p, a page size and an order state. Each is 0 until its setter is
 * called and is read back unchanged by its getter.
 */
package com.gallatec.ync.user.dto;

/**
 * 订单交易列表
 */

public class TradeOrderListDTO {

    private int p;
    private int pagesize;//每页行数
    private int state;//订单状态

    public int getP() {
        return p;
    }

    public int getPagesize() {
        return pagesize;
    }

    public int getState() {
        return state;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setState(int state) {
        this.state = state;
    }
}
