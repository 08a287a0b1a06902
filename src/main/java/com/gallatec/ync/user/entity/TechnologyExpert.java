package com.gallatec.ync.user.entity;

/**
 * 技术专家信息
 */
public class TechnologyExpert {

	/**0技术专家 其他为店主*/
	private int type;
	/**姓名*/
	private String realname;
	/**个人电话*/
	private String phone;
	/**擅长作物*/
	private String[] crops;
	/**专家简介*/
	private String decribe;
	/**工作单位*/
	private String work_company;
	/**职称*/
	private String job_title;
	/**单位区域*/
	private String area;
	/**单位街道地址*/
	private String address;
	/**头像*/
	private String picture;

	public int getType() {
		return type;
	}

	public String getRealname() {
		return realname;
	}

	public String getPhone() {
		return phone;
	}

	public String[] getCrops() {
		return crops;
	}

	public String getDecribe() {
		return decribe;
	}

	public String getWork_company() {
		return work_company;
	}

	public String getJob_title() {
		return job_title;
	}

	public String getArea() {
		return area;
	}

	public String getAddress() {
		return address;
	}

	public String getPicture() {
		return picture;
	}
}
