package com.gallatec.ync.trade.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流分组: a type (1 车源, 2 货源, 3 专线) with its column titles and its lines.
 */
public class LogisticsEntity {

	@SerializedName("id")
	private String id;
	@SerializedName("title")
	private String title;
	@SerializedName("sub_titles")
	private ArrayList<String> sub_titles;
	@SerializedName("list")
	private List<LinesEntity> list;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public ArrayList<String> getSub_titles() {
		return sub_titles;
	}

	public List<LinesEntity> getList() {
		return list;
	}

}
