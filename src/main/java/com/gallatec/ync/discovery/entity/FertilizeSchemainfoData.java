/*
 * Plain holder for one cultivation scheme in a soil-test report: its id, manure type, package name
 * and how-long text, all strings, plus an array of dosage entries. It sits inside
 * FertilizerReportData, and its own entries are FertilizeSchemainfoTwoData objects.
 */
package com.gallatec.ync.discovery.entity;

//	测土配方施肥用户栽培方案数据
public class FertilizeSchemainfoData {

    private String schema_id;
    private String manure_type;
    private String package_name;
    private String how_long;
    //	适用作物肥料施用方案
    private FertilizeSchemainfoTwoData[] schemainfo;

    public String getSchema_id() {
        return schema_id;
    }

    public void setSchema_id(String schema_id) {
        this.schema_id = schema_id;
    }

    public String getManure_type() {
        return manure_type;
    }

    public void setManure_type(String manure_type) {
        this.manure_type = manure_type;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getHow_long() {
        return how_long;
    }

    public void setHow_long(String how_long) {
        this.how_long = how_long;
    }

    /**
     * Returns the stored array itself rather than a copy, so a caller that changes it changes this
     * object. The value is null if it was never set.
     */
    public FertilizeSchemainfoTwoData[] getSchemainfo() {
        return schemainfo;
    }

    public void setSchemainfo(FertilizeSchemainfoTwoData[] schemainfo) {
        this.schemainfo = schemainfo;
    }


}
