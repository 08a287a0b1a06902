package com.gallatec.ync.discovery.entity;

//	测土记录: one soil-test order
public class FertilizerHistoryListData {

    private String measure_id;
    private String measure_no;
    //	审核, 取土, 制样, 报告 or 配肥
    private String status_name;
    private String apply_time;

    public String getMeasure_id() {
        return measure_id;
    }

    public String getMeasure_no() {
        return measure_no;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getApply_time() {
        return apply_time;
    }
}
