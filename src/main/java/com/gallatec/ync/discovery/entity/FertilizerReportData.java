/*
 * Holds one soil-test fertilizer report. It has the measure id and number, apply time, area, crop
 * and address, all as strings, plus four arrays: test results, cultivation schemes, soil goods and
 * recommended products. Each scheme entry holds its own dosage array, so a report forms a tree two
 * levels deep.
 */
package com.gallatec.ync.discovery.entity;

public class FertilizerReportData {
    /**
     * Kept as a String here, while FertilizerReportRequest sends measure_id as an int, so callers
     * must convert between the two forms.
     */
    private String measure_id;
    private String measure_no;
    private String apply_time;
    private String area;
    private String crop;
    private String address;
    //	测土配方信息
    private FertilizerReporlistData[] reporlist;
    //	测土配方施肥用户栽培方案就
    private FertilizeSchemainfoData[] schemainfo;
    //	测土配方施肥用土壤及干扰肥料数
    private FertilizeSoilGoodsData[] soil_goods;
    //	测土配方推荐产品
    private FertilizerProductData[] product;

    public String getMeasure_id() {
        return measure_id;
    }

    public void setMeasure_id(String measure_id) {
        this.measure_id = measure_id;
    }

    public String getMeasure_no() {
        return measure_no;
    }

    public void setMeasure_no(String measure_no) {
        this.measure_no = measure_no;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The array getters return the stored arrays directly. They yield null when the report had no
     * such list, so check before iterating.
     */
    public FertilizerReporlistData[] getReporlist() {
        return reporlist;
    }

    public void setReporlist(FertilizerReporlistData[] reporlist) {
        this.reporlist = reporlist;
    }

    public FertilizeSchemainfoData[] getSchemainfo() {
        return schemainfo;
    }

    public void setSchemainfo(FertilizeSchemainfoData[] schemainfo) {
        this.schemainfo = schemainfo;
    }

    public FertilizeSoilGoodsData[] getSoil_goods() {
        return soil_goods;
    }

    public void setSoil_goods(FertilizeSoilGoodsData[] soil_goods) {
        this.soil_goods = soil_goods;
    }

    public FertilizerProductData[] getProduct() {
        return product;
    }

    public void setProduct(FertilizerProductData[] product) {
        this.product = product;
    }


}
