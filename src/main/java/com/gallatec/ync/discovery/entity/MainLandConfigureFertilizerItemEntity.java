package com.gallatec.ync.discovery.entity;

//	测土记录列表项: the same row as FertilizerHistoryListData
public class MainLandConfigureFertilizerItemEntity extends FertilizerHistoryListData {
}
