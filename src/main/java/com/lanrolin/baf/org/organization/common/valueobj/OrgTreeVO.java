/*
 * Serializable bean for one organization-tree node. It ties an object, its type and its category
 * to a parent object, and adds a tree code, string flags, codes, a sort order and a child count.
 * OrgTreeDAOImpl returns lists of these from selectUserForOrg and persists one per insert call.
 */
package com.lanrolin.baf.org.organization.common.valueobj;

/**
 * 组织树节点信息（组织O、岗位P、人员E）
 */
public class OrgTreeVO implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String itemid;
	private String objectid;
	private String objectname;
	private String objecttypeid;
	private String objectcategory;
	private String parentobjectid;
	private String parentobjecttypeid;
	private String parentobjectcategory;
	/**
	 * Opaque string here with no format check; the DAO's two max-tree-code queries return values
	 * of this same kind as String.
	 */
	private String treecode;
	private String objectrdn;
	/**
	 * isleaf, isvalid and isprimary are String flags, not booleans, so their allowed values are
	 * set by the data rather than checked here.
	 */
	private String isleaf;
	private String isvalid;
	private String isprimary;
	private String fullCode;
	private String shortCode;
	/**
	 * Long, so it reads null when unset, while the DAO's max sort order comes back as an int (0
	 * when none); storing that value here needs widening, e.g. 4 to 4L.
	 */
	private Long sordorder;
	/**
	 * Primitive int, so an instance where it was never set reports 0 and cannot be told apart from
	 * a node with no children.
	 */
	private int childNum;

	public String getItemid() {
		return itemid;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

	public String getObjectid() {
		return objectid;
	}

	public void setObjectid(String objectid) {
		this.objectid = objectid;
	}

	public String getObjectname() {
		return objectname;
	}

	public void setObjectname(String objectname) {
		this.objectname = objectname;
	}

	public String getObjecttypeid() {
		return objecttypeid;
	}

	public void setObjecttypeid(String objecttypeid) {
		this.objecttypeid = objecttypeid;
	}

	public String getObjectcategory() {
		return objectcategory;
	}

	public void setObjectcategory(String objectcategory) {
		this.objectcategory = objectcategory;
	}

	public String getParentobjectid() {
		return parentobjectid;
	}

	public void setParentobjectid(String parentobjectid) {
		this.parentobjectid = parentobjectid;
	}

	public String getParentobjecttypeid() {
		return parentobjecttypeid;
	}

	public void setParentobjecttypeid(String parentobjecttypeid) {
		this.parentobjecttypeid = parentobjecttypeid;
	}

	public String getParentobjectcategory() {
		return parentobjectcategory;
	}

	public void setParentobjectcategory(String parentobjectcategory) {
		this.parentobjectcategory = parentobjectcategory;
	}

	public String getTreecode() {
		return treecode;
	}

	public void setTreecode(String treecode) {
		this.treecode = treecode;
	}

	public String getObjectrdn() {
		return objectrdn;
	}

	public void setObjectrdn(String objectrdn) {
		this.objectrdn = objectrdn;
	}

	public String getIsleaf() {
		return isleaf;
	}

	public void setIsleaf(String isleaf) {
		this.isleaf = isleaf;
	}

	public String getIsvalid() {
		return isvalid;
	}

	public void setIsvalid(String isvalid) {
		this.isvalid = isvalid;
	}

	public String getIsprimary() {
		return isprimary;
	}

	public void setIsprimary(String isprimary) {
		this.isprimary = isprimary;
	}

	public String getFullCode() {
		return fullCode;
	}

	public void setFullCode(String fullCode) {
		this.fullCode = fullCode;
	}

	public String getShortCode() {
		return shortCode;
	}

	public void setShortCode(String shortCode) {
		this.shortCode = shortCode;
	}

	public Long getSordorder() {
		return sordorder;
	}

	public void setSordorder(Long sordorder) {
		this.sordorder = sordorder;
	}

	public int getChildNum() {
		return childNum;
	}

	public void setChildNum(int childNum) {
		this.childNum = childNum;
	}
}
