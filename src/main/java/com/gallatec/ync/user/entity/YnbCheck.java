/*
 * Gson-mapped answer to a binding check for two account kinds, ync and mdg, giving for each
 * whether it is bound and the phone number it is bound to. The bound flags are strings, not
 * booleans, so callers must compare them against the text values the server sends.
 */
package com.gallatec.ync.user.entity;

import com.google.gson.annotations.SerializedName;

public class YnbCheck {

	/**ync绑定*/
	@SerializedName("is_ync_bind")
	private String yncBind;
	
	/**mdg绑定*/
	@SerializedName("is_mdg_bind")
	private String mdgBind;

	/**ync绑定手机号*/
	@SerializedName("ync_bind_phone")
	private String yncPhone; 
	
	/**mdg绑定手机号*/
	@SerializedName("mdg_bind_phone")
	private String mdgPhone;
	
	public String getYncBind() {
		return yncBind;
	}

	public void setYncBind(String yncBind) {
		this.yncBind = yncBind;
	}

	public String getMdgBind() {
		return mdgBind;
	}

	public void setMdgBind(String mdgBind) {
		this.mdgBind = mdgBind;
	}

	public String getYncPhone() {
		return yncPhone;
	}

	public void setYncPhone(String yncPhone) {
		this.yncPhone = yncPhone;
	}

	public String getMdgPhone() {
		return mdgPhone;
	}

	public void setMdgPhone(String mdgPhone) {
		this.mdgPhone = mdgPhone;
	} 
	
	
}
