package com.gallatec.ync.user.dto;

/**
 * 我的收藏列表请求参数
 */
public class CollectDTO {
    private int p;//页码
    private int ps;//每页行数
    private int type;//1供应 2求购

    public void setP(int p) {
        this.p = p;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setType(int type) {
        this.type = type;
    }
}
