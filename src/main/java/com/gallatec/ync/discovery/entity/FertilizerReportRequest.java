/*
 * Request object whose only field, the int measure_id, names the report to fetch. It is 0 until
 * set.
 */
package com.gallatec.ync.discovery.entity;

/*
获取测土配方施肥报告 请求对象
 */
public class FertilizerReportRequest {

    private int measure_id;

    public int getMeasure_id() {
        return measure_id;
    }

    public void setMeasure_id(int measure_id) {
        this.measure_id = measure_id;
    }


}
