/*
 * Wraps a Result whose data is a List of CategoryMember items. The list is null until set and is
 * kept by reference.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.List;

public class CategoryEntity extends Result {
	private List<CategoryMember> data;

	public List<CategoryMember> getData() {
		return data;
	}

	public void setData(List<CategoryMember> data) {
		this.data = data;
	}
}
