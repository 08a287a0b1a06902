/*
 * Wraps one int quoid, which reads 0 until setQuoid is called.
 */
package com.gallatec.ync.user.dto;

/**
 * 确认报价请求参数
 */

public class TradeConfirmReportPriceDTO {

    private int quoid;//报价或发布记录ID

    public int getQuoid() {
        return quoid;
    }

    public void setQuoid(int quoid) {
        this.quoid = quoid;
    }
}
