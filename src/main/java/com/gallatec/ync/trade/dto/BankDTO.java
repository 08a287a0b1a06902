package com.gallatec.ync.trade.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 银行: one entry of the bank list; passed back in an Intent, hence Serializable.
 */
public class BankDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName(value="bank_name")
	private String bank_name; // 银行名称
	@SerializedName(value="bank_code")
	private String bank_code; // 银行编码

	public String getBank_name() {
		return bank_name;
	}

	public String getBank_code() {
		return bank_code;
	}

}
