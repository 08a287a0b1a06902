package com.gallatec.ync.common.dto;

import com.gallatec.ync.common.entity.Area;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择的状态，在各级 AddressActivity 之间经 Intent 传递
 */
public class AddressDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 各级标题；为空时 AddressActivity 用 R.array.areas
	 */
	private String[] titles = new String[0];

	private int currentLevel;

	/**
	 * 选到这一级（从 0 数）即返回
	 */
	private int maxLevel;

	/**
	 * 当前一级的上级地区ID，0 为顶级
	 */
	private int id;

	/**
	 * 当前一级已取到的地区
	 */
	private List<Area> areaList = new ArrayList<Area>();

	/**
	 * 已选的地区，从省开始
	 */
	private List<Area> resultList = new ArrayList<Area>();

	public AddressDTO(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public String[] getTitles() {
		return titles;
	}

	public void setTitles(String[] titles) {
		this.titles = titles;
	}

	public int getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(int currentLevel) {
		this.currentLevel = currentLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public List<Area> getAreaList() {
		return areaList;
	}

	public void setAreaList(List<Area> areaList) {
		this.areaList = areaList;
	}

	public List<Area> getResultList() {
		return resultList;
	}

	public void setResultList(List<Area> resultList) {
		this.resultList = resultList;
	}
}
