package com.gallatec.ync.discovery.dto;

import com.gallatec.ync.discovery.entity.Sort;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request body of the expert application: step 1 (type, name, phone, crops, intro) and step 2
 * (professor_id with work, district, address and a base64 photo).
 */
public class GetRzzjDTO {

    @SerializedName("type")
    private String type;
    @SerializedName("realname")
    private String realname;
    @SerializedName("phone")
    private String phone;
    @SerializedName("crops")
    private ArrayList<Sort> crops;
    @SerializedName("decribe")
    private String decribe;
    @SerializedName("professor_id")
    private String professor_id;
    @SerializedName("work_company")
    private String work_company;
    @SerializedName("job_title")
    private String job_title;
    @SerializedName("district_id")
    private String district_id;
    @SerializedName("address")
    private String address;
    @SerializedName("picture")
    private String picture;

    public void setType(String type) {
        this.type = type;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCrops(ArrayList<Sort> crops) {
        this.crops = crops;
    }

    public void setDecribe(String decribe) {
        this.decribe = decribe;
    }

    public void setProfessor_id(String professor_id) {
        this.professor_id = professor_id;
    }

    public void setWork_company(String work_company) {
        this.work_company = work_company;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
