package com.gallatec.ync.common.dto;

import java.io.Serializable;

/**
 * 分页参数（子类放进 Bundle，所以可序列化）
 */
public class PagingDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int type;

	private int currentPage;

	private int pageSize;

	public void setType(int type) {
		this.type = type;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
