/*
 * Adds an avatar URL, a user name and five int values to the fields inherited from Areas, each
 * behind a plain getter and setter.
 */
package com.gallatec.ync.user.entity;

import com.google.gson.annotations.SerializedName;
import com.gallatec.ync.common.entity.Areas;

public class PersonInfo extends Areas

{

	/**
	 * Gson's SerializedName maps the JSON key picture_path onto avatarUrl, and user_name onto
	 * userName below. Renaming the Java fields therefore leaves the wire names unchanged.
	 */
	@SerializedName("picture_path")
	private String avatarUrl;
	@SerializedName("user_name")
	private String userName;
	private int fs;
	private int kx;
	private int nj;
	private int nz;

	/**
	 * Read from and written to the JSON key ucm, not dkh. Like the other ints, it stays 0 when
	 * never set.
	 */
	@SerializedName("ucm")
	private int dkh;

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getFs() {
		return fs;
	}

	public void setFs(int fs) {
		this.fs = fs;
	}

	public int getKx() {
		return kx;
	}

	public void setKx(int kx) {
		this.kx = kx;
	}

	public int getNj() {
		return nj;
	}

	public void setNj(int nj) {
		this.nj = nj;
	}

	public int getNz() {
		return nz;
	}

	public void setNz(int nz) {
		this.nz = nz;
	}

	/**
	 * @return the dkh
	 */
	public int getDkh() {
		return dkh;
	}

	/**
	 * @param dkh
	 *            the dkh to set
	 */
	public void setDkh(int dkh) {
		this.dkh = dkh;
	}

}
