package com.gallatec.ync.user.dto;

/**
 * 修改农资身份信息请求参数
 */
public class AgriculturalCapitalDTO {
    private String name;//真实姓名
    private String idCard;//身份证号

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
