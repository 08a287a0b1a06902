/*
 * Holds the values of a farm creation form as plain fields, each with a getter and setter:
 * applicant identity, bank account, farm details and address, contact person, and company and
 * enterprise data. Nothing is validated or derived; each setter stores its argument as given.
 * Unset int fields stay 0 and unset String fields stay null. As a java.io.Serializable type it can
 * travel in an Intent extra or Bundle, and every field, none being transient, is written out.
 */
package com.gallatec.ync.trade.dto;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field changes that id, and instances written before the change can then no longer
 * be read back.
 */
public class FarmCreateDTO implements Serializable{
	/**
	 * Stored as a bare int with no allowed values defined here; it is 0 when never set.
	 */
	private int user_identity;
	private String user_name; // 姓名
	private String id_card; // 身份证号
	private String user_phone; // 手机号
	private String bank_code; // 银行卡开号行代码
	/**
	 * The three bank region ids are separate fields with nothing tying them together, so province,
	 * city and district stay consistent only if the caller sets matching values.
	 */
	private int bank_province; // 银行卡开户行省份ID
	private int bank_city; // 银行卡开户行城市ID
	private int bank_district; // 银行卡开户行县区ID
	private String bank_name; // 银行账号名称
	private String bank_no; // 银行账号
	private String farm_category; // 种植类别
	private String farm_name; //农场名称
	/**
	 * Year and month are separate ints with no range check, so a month of 0 or 13 is stored
	 * exactly as given.
	 */
	private int farm_year; //农场成立年份
	private int farm_month; //农场成立月份
	private int farm_source; //农场来源
	private String farm_desc; //农场描述
	private int farm_province; // 农场地址-省份ID
	private int farm_city;// 农场地址-城市ID
	private int farm_district; // 农场地址-区县ID
	/**
	 * The farm address goes down five levels, from province to village, and each level is set on
	 * its own; changing one level leaves the others holding their old values.
	 */
	private int farm_townlet; // 农场地址 乡镇
	private int farm_village; // 农场地址 村
	private String farm_detail_addr; // 农场地址，详细地址描述
	/**
	 * A double, so fractional areas such as 2.5 are kept; it is 0.0 when unset.
	 */
	private double farm_area; // 农场面积/亩
	
	// 农场负责人
	private String contact_name; //联系人
	private String contact_phone; //联系人电话
	private String contact_fax; //传真
	
	// 公司信息
	private String company_name; //公司全称（营业执照上的名字）
	/**
	 * Kept exactly as set, with no format applied.
	 */
	private String company_register_no; 
	private String company_address; 
	private String company_corporate; // 公司法人代表名称
	/**
	 * The company address ids follow the farm address ids but stop at townlet and have no village
	 * level.
	 */
	private int company_province; // 公司地址-省份ID
	private int company_city;// 公司地址-城市ID
	private int company_district; // 公司地址-区县ID
	private int company_townlet; // 公司地址 乡镇
	// 企业信息
	private int start_year;
	private int start_month;
	private String se_mobile;
	
	/**
	 * Accessors are listed out of field order, and each is a plain read or write of its field;
	 * none copies, trims or checks a value.
	 */
	public int getUser_identity() {
		return user_identity;
	}
	public String getUser_name() {
		return user_name;
	}
	public String getId_card() {
		return id_card;
	}
	public String getUser_phone() {
		return user_phone;
	}
	public String getBank_code() {
		return bank_code;
	}
	public int getBank_province() {
		return bank_province;
	}
	public int getBank_city() {
		return bank_city;
	}
	public int getBank_district() {
		return bank_district;
	}
	public String getFarm_name() {
		return farm_name;
	}
	
	public int getFarm_year() {
		return farm_year;
	}
	public int getFarm_month() {
		return farm_month;
	}
	public int getFarm_source() {
		return farm_source;
	}
	public String getFarm_desc() {
		return farm_desc;
	}
	public void setUser_identity(int user_identity) {
		this.user_identity = user_identity;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public void setId_card(String id_card) {
		this.id_card = id_card;
	}
	
	public void setUser_phone(String user_phone) {
		this.user_phone = user_phone;
	}
	public void setBank_code(String bank_code) {
		this.bank_code = bank_code;
	}
	public void setBank_province(int bank_province) {
		this.bank_province = bank_province;
	}
	public void setBank_city(int bank_city) {
		this.bank_city = bank_city;
	}
	public void setBank_district(int bank_district) {
		this.bank_district = bank_district;
	}
	public void setFarm_name(String farm_name) {
		this.farm_name = farm_name;
	}
	
	public void setFarm_year(int farm_year) {
		this.farm_year = farm_year;
	}
	public void setFarm_month(int farm_month) {
		this.farm_month = farm_month;
	}
	public void setFarm_source(int farm_source) {
		this.farm_source = farm_source;
	}
	public void setFarm_desc(String farm_desc) {
		this.farm_desc = farm_desc;
	}
	/**
	 * farm_category is a String, unlike the numeric region fields, so any text is accepted.
	 */
	public String getFarm_category() {
		return farm_category;
	}
	public void setFarm_category(String farm_category) {
		this.farm_category = farm_category;
	}
	public String getBank_name() {
		return bank_name;
	}
	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}
	public String getBank_no() {
		return bank_no;
	}
	public void setBank_no(String bank_no) {
		this.bank_no = bank_no;
	}
	public int getFarm_province() {
		return farm_province;
	}
	public int getFarm_city() {
		return farm_city;
	}
	public int getFarm_district() {
		return farm_district;
	}
	public int getFarm_townlet() {
		return farm_townlet;
	}
	public int getFarm_village() {
		return farm_village;
	}
	public void setFarm_province(int farm_province) {
		this.farm_province = farm_province;
	}
	public void setFarm_city(int farm_city) {
		this.farm_city = farm_city;
	}
	public void setFarm_district(int farm_district) {
		this.farm_district = farm_district;
	}
	public void setFarm_townlet(int farm_townlet) {
		this.farm_townlet = farm_townlet;
	}
	public void setFarm_village(int farm_village) {
		this.farm_village = farm_village;
	}
	public String getFarm_detail_addr() {
		return farm_detail_addr;
	}
	
	public double getFarm_area() {
		return farm_area;
	}
	public void setFarm_detail_addr(String farm_detail_addr) {
		this.farm_detail_addr = farm_detail_addr;
	}
	
	/**
	 * Any double is accepted here, including zero, negative values and NaN.
	 */
	public void setFarm_area(double farm_area) {
		this.farm_area = farm_area;
	}
	
	public String getContact_name() {
		return contact_name;
	}
	public String getContact_phone() {
		return contact_phone;
	}
	public String getContact_fax() {
		return contact_fax;
	}
	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}
	public void setContact_phone(String contact_phone) {
		this.contact_phone = contact_phone;
	}
	public void setContact_fax(String contact_fax) {
		this.contact_fax = contact_fax;
	}
	
	public String getCompany_name() {
		return company_name;
	}
	public String getCompany_register_no() {
		return company_register_no;
	}
	public String getCompany_address() {
		return company_address;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public void setCompany_register_no(String company_register_no) {
		this.company_register_no = company_register_no;
	}
	public void setCompany_address(String company_address) {
		this.company_address = company_address;
	}
	
	public String getCompany_corporate() {
		return company_corporate;
	}
	public void setCompany_corporate(String company_corporate) {
		this.company_corporate = company_corporate;
	}
	public int getCompany_province() {
		return company_province;
	}
	public int getCompany_city() {
		return company_city;
	}
	public int getCompany_district() {
		return company_district;
	}
	public int getCompany_townlet() {
		return company_townlet;
	}
	public void setCompany_province(int company_province) {
		this.company_province = company_province;
	}
	public void setCompany_city(int company_city) {
		this.company_city = company_city;
	}
	public void setCompany_district(int company_district) {
		this.company_district = company_district;
	}
	public void setCompany_townlet(int company_townlet) {
		this.company_townlet = company_townlet;
	}
	public int getStart_year() {
		return start_year;
	}
	public int getStart_month() {
		return start_month;
	}
	public String getSe_mobile() {
		return se_mobile;
	}
	public void setStart_year(int start_year) {
		this.start_year = start_year;
	}
	public void setStart_month(int start_month) {
		this.start_month = start_month;
	}
	public void setSe_mobile(String se_mobile) {
		this.se_mobile = se_mobile;
	}
}
