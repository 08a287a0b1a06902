package com.gallatec.ync.keycloud.entity;

/**
 * 活动商品：商城商品另带活动商品ID、状态（1 已过期）和加减步长
 */
public class Goods extends com.gallatec.ync.shop.entity.Goods {

    private static final long serialVersionUID = 1L;

    private String id;

    private int state;

    private int step;

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
