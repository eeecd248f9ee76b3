/*
 * Serializable bean for one object type: id, code, name and parent type id, all plain strings with
 * lowercase property names, and no logic beyond accessors.
 */
package com.lanrolin.baf.org.objecttype.common.valueobj;

/**
 * 对象类别信息
 */
public class ObjectTypeVO implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String objecttypeid;
	private String objecttypecode;
	private String objecttypename;
	/**
	 * Plain string, with no lookup or check in this class; OrgTreeVO carries a field of the same
	 * name for tree nodes.
	 */
	private String parentobjecttypeid;

	public String getObjecttypeid() {
		return objecttypeid;
	}

	public void setObjecttypeid(String objecttypeid) {
		this.objecttypeid = objecttypeid;
	}

	public String getObjecttypecode() {
		return objecttypecode;
	}

	public void setObjecttypecode(String objecttypecode) {
		this.objecttypecode = objecttypecode;
	}

	public String getObjecttypename() {
		return objecttypename;
	}

	public void setObjecttypename(String objecttypename) {
		this.objecttypename = objecttypename;
	}

	public String getParentobjecttypeid() {
		return parentobjecttypeid;
	}

	public void setParentobjecttypeid(String parentobjecttypeid) {
		this.parentobjecttypeid = parentobjecttypeid;
	}
}
