package com.gallatec.ync.discovery.entity;

//	测土配方信息: one nutrient with its value and standard range
public class FertilizerReporlistData {

    private String item_name;
    private String item_value;
    private String standard_min;
    private String standard_max;

    public String getItem_name() {
        return item_name;
    }

    public String getItem_value() {
        return item_value;
    }

    public String getStandard_min() {
        return standard_min;
    }

    public String getStandard_max() {
        return standard_max;
    }
}
