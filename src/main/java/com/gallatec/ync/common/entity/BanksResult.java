/*
 * Result that carries a list of BankDTO entries in data. getData returns null when no list was
 * set.
 */
package com.gallatec.ync.common.entity;

import com.gallatec.ync.trade.dto.BankDTO;

import java.util.ArrayList;

/**
 * 银行
 */
public class BanksResult extends Result {
	private ArrayList<BankDTO> data;

	public ArrayList<BankDTO> getData() {
		return data;
	}

	public void setData(ArrayList<BankDTO> data) {
		this.data = data;
	}

}
