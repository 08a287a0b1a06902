package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Areas;
import java.util.List;

/**
 * 村联络员
 */
public class Liaison {

	/**联络员ID*/
	private String id;
	/**编号*/
	private String num;
	/**昵称或真名*/
	private String name;
	/**手机号*/
	private String mobile;
	/**加密电话号码*/
	private String encryptPhone;
	/**服务区域*/
	private List<Areas> areas;
	/**服务地址*/
	private List<String> address;

	public String getId() {
		return id;
	}

	public String getNum() {
		return num;
	}

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getEncryptPhone() {
		return encryptPhone;
	}

	public List<Areas> getAreas() {
		return areas;
	}

	public List<String> getAddress() {
		return address;
	}
}
