/*
 * Serializable holder for one article's fields as received in JSON. Gson maps the snake_case keys
 * named in each @SerializedName onto the camel-case fields. Every value except id is kept as a
 * String with no parsing, including articleRead and addTime. The class has only plain getters and
 * setters, with no checks or conversions.
 */
package com.gallatec.ync.keycloud.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsDetail implements Serializable{
	/**
	 * Fixed at 1, so Java serialization treats stored or passed instances as compatible; changing
	 * it makes copies serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Has no annotation, so Gson fills it from a JSON key spelled exactly id; if that key is
	 * absent it stays at 0.
	 */
	private int id;
	@SerializedName("article_id")
	private String articleId;
	@SerializedName("article_title")
	private String articleTitle;
	@SerializedName("article_abstract")
	private String articleAbstract;
	@SerializedName("article_logo")
	private String articleLogo;
	@SerializedName("add_time")
	private String addTime;
	@SerializedName("article_content")
	private String articleContent;
	@SerializedName("article_read")
	private String articleRead;
	@SerializedName("category_no")
	private String categoryNo;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * Static, so it returns the class-wide serialization constant rather than any per-instance
	 * value.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public String getArticleId() {
		return articleId;
	}
	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}
	public String getArticleTitle() {
		return articleTitle;
	}
	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}
	public String getArticleAbstract() {
		return articleAbstract;
	}
	public void setArticleAbstract(String articleAbstract) {
		this.articleAbstract = articleAbstract;
	}
	public String getArticleLogo() {
		return articleLogo;
	}
	public void setArticleLogo(String articleLogo) {
		this.articleLogo = articleLogo;
	}
	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public String getArticleRead() {
		return articleRead;
	}
	public void setArticleRead(String articleRead) {
		this.articleRead = articleRead;
	}
	public String getCategoryNo() {
		return categoryNo;
	}
	public void setCategoryNo(String categoryNo) {
		this.categoryNo = categoryNo;
	}
	public String getArticleContent() {
		return articleContent;
	}
	public void setArticleContent(String articleContent) {
		this.articleContent = articleContent;
	}
	
}
