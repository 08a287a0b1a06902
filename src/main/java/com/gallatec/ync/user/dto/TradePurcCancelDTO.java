/*
 * Carries the one int purid for a purchase cancel, 0 until set.
 */
package com.gallatec.ync.user.dto;

/**
 * 交易采购取消
 */

public class TradePurcCancelDTO {
    private int purid;

    public int getPurid() {
        return purid;
    }

    public void setPurid(int purid) {
        this.purid = purid;
    }
}
