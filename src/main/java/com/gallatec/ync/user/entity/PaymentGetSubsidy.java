package com.gallatec.ync.user.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Subsidy amounts for a payment, mapped from snake_case keys onto different Java names. As
 * doubles, absent amounts read 0.0 and pick up binary rounding. For example, 0.1 + 0.2 gives
 * 0.30000000000000004, so take care when summing or comparing exactly.
 */
public class PaymentGetSubsidy {
	@SerializedName("total_subsidy")
	private double allSubsidy;
	@SerializedName("can_used_subsidy")
	private double useSubsidy;
	@SerializedName("remanent_subsidy")
	private double remanentSubsidy;
	@SerializedName("order_amount")
	private double orderPrice;

	/**
	 * @return the allSubsidy
	 */
	public double getAllSubsidy() {
		return allSubsidy;
	}

	/**
	 * @param allSubsidy
	 *            the allSubsidy to set
	 */
	public void setAllSubsidy(double allSubsidy) {
		this.allSubsidy = allSubsidy;
	}

	/**
	 * @return the useSubsidy
	 */
	public double getUseSubsidy() {
		return useSubsidy;
	}

	/**
	 * @param useSubsidy
	 *            the useSubsidy to set
	 */
	public void setUseSubsidy(double useSubsidy) {
		this.useSubsidy = useSubsidy;
	}

	/**
	 * @return the remanentSubsidy
	 */
	public double getRemanentSubsidy() {
		return remanentSubsidy;
	}

	/**
	 * @param remanentSubsidy
	 *            the remanentSubsidy to set
	 */
	public void setRemanentSubsidy(double remanentSubsidy) {
		this.remanentSubsidy = remanentSubsidy;
	}

	/**
	 * @return the orderPrice
	 */
	public double getOrderPrice() {
		return orderPrice;
	}

	/**
	 * @param orderPrice
	 *            the orderPrice to set
	 */
	public void setOrderPrice(double orderPrice) {
		this.orderPrice = orderPrice;
	}
}
