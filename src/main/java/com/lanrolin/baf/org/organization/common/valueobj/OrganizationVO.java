/*
 * Serializable bean for one organization or post: identity and tree position, type and category,
 * contact and regional codes, province and native-net names, two extension holders and an array of
 * post ids. It has no logic beyond accessors. Every field starts null, and reference fields are
 * stored and returned as given, so callers share the nested object, the map and the array with
 * this instance.
 */
package com.lanrolin.baf.org.organization.common.valueobj;

import java.util.HashMap;

/**
 * 组织（单位、岗位）信息
 */
public class OrganizationVO implements java.io.Serializable {
	/**
	 * Serializing an instance also writes the nested OrganizationExtVO and extMap; it fails with
	 * NotSerializableException if any value put into extMap is not itself serializable.
	 */
	private static final long serialVersionUID = 1L;
	private String orgid;
	private String orgname;
	private String orgcode;
	private String parentorgid;
	private String treecode;
	private String objecttypeid;
	private String objecttypename;
	private String objectcategory;
	private String phone;
	/**
	 * authdataflag and isFirstDisp are String flags, not booleans, so any text is accepted and
	 * callers must compare the values themselves.
	 */
	private String authdataflag;
	private String isFirstDisp;
	private String bureauType;
	private String bureauCode;
	private String cityCode;
	/**
	 * Province and native-net id, name and code are independent fields; setting one fills none of
	 * the others.
	 */
	private String provinceId;
	private String provinceName;
	private String provinceCode;
	private String nativeNetId;
	private String nativeNetName;
	private String nativeNetCode;
	/**
	 * Not created by default, so getOrganizationExtVO returns null until it is set; callers that
	 * read its slots must check for null first.
	 */
	private OrganizationExtVO organizationExtVO;
	/**
	 * Declared as HashMap rather than Map, so the setter accepts only HashMap instances; values
	 * are untyped Object and need casts when read back.
	 */
	private HashMap<String, Object> extMap;
	/**
	 * Kept by reference with no copy; null (never set) and an empty array are distinct states.
	 */
	private String[] postIds;

	public String getOrgid() {
		return orgid;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public String getOrgname() {
		return orgname;
	}

	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}

	public String getOrgcode() {
		return orgcode;
	}

	public void setOrgcode(String orgcode) {
		this.orgcode = orgcode;
	}

	public String getParentorgid() {
		return parentorgid;
	}

	public void setParentorgid(String parentorgid) {
		this.parentorgid = parentorgid;
	}

	public String getTreecode() {
		return treecode;
	}

	public void setTreecode(String treecode) {
		this.treecode = treecode;
	}

	public String getObjecttypeid() {
		return objecttypeid;
	}

	public void setObjecttypeid(String objecttypeid) {
		this.objecttypeid = objecttypeid;
	}

	public String getObjecttypename() {
		return objecttypename;
	}

	public void setObjecttypename(String objecttypename) {
		this.objecttypename = objecttypename;
	}

	public String getObjectcategory() {
		return objectcategory;
	}

	public void setObjectcategory(String objectcategory) {
		this.objectcategory = objectcategory;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAuthdataflag() {
		return authdataflag;
	}

	public void setAuthdataflag(String authdataflag) {
		this.authdataflag = authdataflag;
	}

	public String getIsFirstDisp() {
		return isFirstDisp;
	}

	public void setIsFirstDisp(String isFirstDisp) {
		this.isFirstDisp = isFirstDisp;
	}

	public String getBureauType() {
		return bureauType;
	}

	public void setBureauType(String bureauType) {
		this.bureauType = bureauType;
	}

	public String getBureauCode() {
		return bureauCode;
	}

	public void setBureauCode(String bureauCode) {
		this.bureauCode = bureauCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getNativeNetId() {
		return nativeNetId;
	}

	public void setNativeNetId(String nativeNetId) {
		this.nativeNetId = nativeNetId;
	}

	public String getNativeNetName() {
		return nativeNetName;
	}

	public void setNativeNetName(String nativeNetName) {
		this.nativeNetName = nativeNetName;
	}

	public String getNativeNetCode() {
		return nativeNetCode;
	}

	public void setNativeNetCode(String nativeNetCode) {
		this.nativeNetCode = nativeNetCode;
	}

	public OrganizationExtVO getOrganizationExtVO() {
		return organizationExtVO;
	}

	public void setOrganizationExtVO(OrganizationExtVO organizationExtVO) {
		this.organizationExtVO = organizationExtVO;
	}

	public HashMap<String, Object> getExtMap() {
		return extMap;
	}

	public void setExtMap(HashMap<String, Object> extMap) {
		this.extMap = extMap;
	}

	public String[] getPostIds() {
		return postIds;
	}

	public void setPostIds(String[] postIds) {
		this.postIds = postIds;
	}
}
