/*
 * Carries one order total as a double, which reads 0.0 until setOrdertotal is called.
 */
package com.gallatec.ync.user.dto;

/**
 * 获取红包请求参数
 */

public class GetRedPacketDTO {
    private double ordertotal;

    public double getOrdertotal() {
        return ordertotal;
    }

    public void setOrdertotal(double ordertotal) {
        this.ordertotal = ordertotal;
    }
}
