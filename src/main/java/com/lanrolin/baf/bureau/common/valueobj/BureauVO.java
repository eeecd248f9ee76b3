/*
 * Plain bean for one bureau row, filled by the EXT_BAF_PUB_BUREAU.getBureauByCityCode mapping.
 * Every field except modifyTime is a String. Unlike the bulletin value objects, it is not
 * Serializable. toString prints five identifying fields for logs.
 */
package com.lanrolin.baf.bureau.common.valueobj;

import java.util.Date;

/**
 * One bureau (BAF_PUB_BUREAU); bureautypename is the IDD_BUREAU dictionary name of bureautype.
 */
public class BureauVO {

	private String bureauid;

	private String bureauname;

	private String bureaucode;

	private String bureautype;

	private String bureautypename;

	private String parentbureauid;

	private String citycode;

	private String bureaudesc;

	/**
	 * Flag held as text; the setter accepts any value without checking.
	 */
	private String isleaf;

	private String treecode;

	/**
	 * Text, not a number, so comparing it in Java is lexical: "10" sorts before "9".
	 */
	private String sortorder;

	/**
	 * Coordinates are stored as text; converting them to numbers is left to the caller.
	 */
	private String longitude;

	private String latitude;

	/**
	 * Flag held as text, like isleaf; no conversion happens here.
	 */
	private String isvalid;

	private String pyFullCode;

	private String pyShortCode;

	private String bureauRDN;

	/**
	 * The only non-text field.
	 */
	private Date modifyTime;

	/**
	 * Extension columns 1 to 8 are generic text; the SQL map decides which columns, if any, fill
	 * them.
	 */
	private String extField1;

	private String extField2;

	private String extField3;

	private String extField4;

	private String extField5;

	private String extField6;

	private String extField7;

	private String extField8;

	public String getBureauid() {
		return bureauid;
	}

	public void setBureauid(String bureauid) {
		this.bureauid = bureauid;
	}

	public String getBureauname() {
		return bureauname;
	}

	public void setBureauname(String bureauname) {
		this.bureauname = bureauname;
	}

	public String getBureaucode() {
		return bureaucode;
	}

	public void setBureaucode(String bureaucode) {
		this.bureaucode = bureaucode;
	}

	public String getBureautype() {
		return bureautype;
	}

	public void setBureautype(String bureautype) {
		this.bureautype = bureautype;
	}

	public String getBureautypename() {
		return bureautypename;
	}

	public void setBureautypename(String bureautypename) {
		this.bureautypename = bureautypename;
	}

	public String getParentbureauid() {
		return parentbureauid;
	}

	public void setParentbureauid(String parentbureauid) {
		this.parentbureauid = parentbureauid;
	}

	public String getCitycode() {
		return citycode;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

	public String getBureaudesc() {
		return bureaudesc;
	}

	public void setBureaudesc(String bureaudesc) {
		this.bureaudesc = bureaudesc;
	}

	public String getIsleaf() {
		return isleaf;
	}

	public void setIsleaf(String isleaf) {
		this.isleaf = isleaf;
	}

	public String getTreecode() {
		return treecode;
	}

	public void setTreecode(String treecode) {
		this.treecode = treecode;
	}

	public String getSortorder() {
		return sortorder;
	}

	public void setSortorder(String sortorder) {
		this.sortorder = sortorder;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getIsvalid() {
		return isvalid;
	}

	public void setIsvalid(String isvalid) {
		this.isvalid = isvalid;
	}

	public String getPyFullCode() {
		return pyFullCode;
	}

	public void setPyFullCode(String pyFullCode) {
		this.pyFullCode = pyFullCode;
	}

	public String getPyShortCode() {
		return pyShortCode;
	}

	public void setPyShortCode(String pyShortCode) {
		this.pyShortCode = pyShortCode;
	}

	public String getBureauRDN() {
		return bureauRDN;
	}

	public void setBureauRDN(String bureauRDN) {
		this.bureauRDN = bureauRDN;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getExtField1() {
		return extField1;
	}

	public void setExtField1(String extField1) {
		this.extField1 = extField1;
	}

	public String getExtField2() {
		return extField2;
	}

	public void setExtField2(String extField2) {
		this.extField2 = extField2;
	}

	public String getExtField3() {
		return extField3;
	}

	public void setExtField3(String extField3) {
		this.extField3 = extField3;
	}

	public String getExtField4() {
		return extField4;
	}

	public void setExtField4(String extField4) {
		this.extField4 = extField4;
	}

	public String getExtField5() {
		return extField5;
	}

	public void setExtField5(String extField5) {
		this.extField5 = extField5;
	}

	public String getExtField6() {
		return extField6;
	}

	public void setExtField6(String extField6) {
		this.extField6 = extField6;
	}

	public String getExtField7() {
		return extField7;
	}

	public void setExtField7(String extField7) {
		this.extField7 = extField7;
	}

	public String getExtField8() {
		return extField8;
	}

	public void setExtField8(String extField8) {
		this.extField8 = extField8;
	}

	/**
	 * Prints id, code, name, type and treecode in that order, with unset fields shown as "null",
	 * for example "BureauVO[null, null, null, null, null]" for a fresh object.
	 */
	public String toString() {
		return "BureauVO[" + bureauid + ", " + bureaucode + ", " + bureauname + ", " + bureautype + ", " + treecode + "]";
	}
}
