/*
 * Gathers the values for creating an order: a bonus id, the goods as CartDTO entries, a subsidy,
 * an engineer phone, an is_buy flag and a user money amount, each behind a getter and setter. The
 * goods list is stored by reference, so later changes to the caller's list show up here.
 */
package com.gallatec.ync.user.dto;

import com.gallatec.ync.shop.dto.CartDTO;

import java.util.List;

public class OrderCreate2DTO {

	private int bonus_id;
	private List<CartDTO> goods;
	private double subsidy;
	private String engineer_phone;
	/**
	 * is_buy is an int rather than a boolean, and nothing here limits its value.
	 */
	private int is_buy;
	/**
	 * Amounts are doubles and read 0.0 until set; bonus_id reads 0 until set.
	 */
	private double user_money;

	public String getEngineer_phone() {
		return engineer_phone;
	}

	public void setEngineer_phone(String engineer_phone) {
		this.engineer_phone = engineer_phone;
	}

	public double getSubsidy() {
		return subsidy;
	}

	public void setSubsidy(double subsidy) {
		this.subsidy = subsidy;
	}

	public List<CartDTO> getGoods() {
		return goods;
	}

	public void setGoods(List<CartDTO> goods) {
		this.goods = goods;
	}

	public int getIs_buy() {
		return is_buy;
	}

	public void setIs_buy(int is_buy) {
		this.is_buy = is_buy;
	}

	public int getBonus_id() {
		return bonus_id;
	}

	public void setBonus_id(int bonus_id) {
		this.bonus_id = bonus_id;
	}

	public void setUser_money(double user_money) {
		this.user_money = user_money;
	}

	public double getUser_money() {
		return user_money;
	}
}
