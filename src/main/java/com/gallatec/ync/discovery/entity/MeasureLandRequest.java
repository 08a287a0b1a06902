package com.gallatec.ync.discovery.entity;

/*
申请测土 请求对象
 */
public class MeasureLandRequest {

    private String phone;
    private String realname;
    private int district_id;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }
}
