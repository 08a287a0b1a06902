package com.gallatec.ync.common.entity;

import java.io.Serializable;

/**
 * 地区（省、市、区、镇、村中的一级）
 */
public class Area implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
