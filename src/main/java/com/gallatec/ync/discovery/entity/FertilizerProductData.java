package com.gallatec.ync.discovery.entity;

//	测土配方推荐产品 (not shown by the report screen)
public class FertilizerProductData {
}
