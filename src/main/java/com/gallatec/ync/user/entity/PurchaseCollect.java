/*
 * Holds one purchase listing the user has collected, filled from JSON by Gson. Each
 * @SerializedName maps a snake_case key to a differently named field. For example, "areas_name"
 * lands in purchaseAddress and "title" in purchaseName, so a field can be renamed freely, but
 * changing an annotation value breaks parsing. Every value, the publish time included, is kept as
 * a raw string.
 */
package com.gallatec.ync.user.entity;

import com.google.gson.annotations.SerializedName;

public class PurchaseCollect {

	/**收购Id*/
	@SerializedName("purchase_id")
	private String purchaseId;
	
	/**收购地区*/
	@SerializedName("areas_name")
	private String purchaseAddress;
	
	/**发布人*/
	@SerializedName("purchase_uname")
	private String purchaseUserName;
	
	/**发布时间*/
	@SerializedName("publish_time")
	private String purchaseDate;
	
	/**收购名称*/
	@SerializedName("title")
	private String purchaseName;
	
	/**收藏id*/
	@SerializedName("collect_uid")
	private String collectId;
	
	/**id*/
	private String id;

	public String getPurchaseId() {
		return purchaseId;
	}

	public void setPurchaseId(String purchaseId) {
		this.purchaseId = purchaseId;
	}

	public String getPurchaseAddress() {
		return purchaseAddress;
	}

	public void setPurchaseAddress(String purchaseAddress) {
		this.purchaseAddress = purchaseAddress;
	}

	public String getPurchaseUserName() {
		return purchaseUserName;
	}

	public void setPurchaseUserName(String purchaseUserName) {
		this.purchaseUserName = purchaseUserName;
	}

	public String getPurchaseDate() {
		return purchaseDate;
	}

	public void setPurchaseDate(String purchaseDate) {
		this.purchaseDate = purchaseDate;
	}

	public String getPurchaseName() {
		return purchaseName;
	}

	public void setPurchaseName(String purchaseName) {
		this.purchaseName = purchaseName;
	}

	public String getCollectId() {
		return collectId;
	}

	public void setCollectId(String collectId) {
		this.collectId = collectId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
}
