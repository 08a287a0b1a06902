/*
 * Plain holder for one dosage entry of a scheme, keeping both the dosage and the way of use as
 * text.
 */
package com.gallatec.ync.discovery.entity;

public class FertilizeSchemainfoTwoData {

    private String dosage;
    private String use_way;

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getUse_way() {
        return use_way;
    }

    public void setUse_way(String use_way) {
        this.use_way = use_way;
    }


}
