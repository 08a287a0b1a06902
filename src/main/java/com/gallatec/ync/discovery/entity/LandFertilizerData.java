package com.gallatec.ync.discovery.entity;

//	当前测土订单: a soil-test order with its address
public class LandFertilizerData extends FertilizerHistoryListData {

    private String address;

    public String getAddress() {
        return address;
    }
}
