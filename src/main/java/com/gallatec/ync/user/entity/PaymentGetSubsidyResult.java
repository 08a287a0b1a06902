package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

/**
 * data holds the subsidy amounts for a payment and stays null until it is set.
 */
public class PaymentGetSubsidyResult extends Result{
	private PaymentGetSubsidy data;

	/**
	 * @return the data
	 */
	public PaymentGetSubsidy getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(PaymentGetSubsidy data) {
		this.data = data;
	}
}
