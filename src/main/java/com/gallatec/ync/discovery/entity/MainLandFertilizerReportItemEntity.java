/*
 * One item on the soil-test promotion home page, holding an image URL, title, related crop and
 * price, all as strings.
 */
package com.gallatec.ync.discovery.entity;

/**
 * 测土推广主页，测土配方
 */
public class MainLandFertilizerReportItemEntity {

    // 报道图片URL
    public String reportImage;
    // 报道标题string
    public String reportTitle;
    // 相关作物
    public String reportCrop;
    // 出售价格
    public String reportPrice;


    /**
     * The fields are public and also have getters and setters, so both paths read and write the
     * same values. The price is text, not a number.
     */
    public String getReportImage() {
        return reportImage;
    }

    public void setReportImage(String reportImage) {
        this.reportImage = reportImage;
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public String getReportCrop() {
        return reportCrop;
    }

    public void setReportCrop(String reportCrop) {
        this.reportCrop = reportCrop;
    }

    public String getReportPrice() {
        return reportPrice;
    }

    public void setReportPrice(String reportPrice) {
        this.reportPrice = reportPrice;
    }


}
