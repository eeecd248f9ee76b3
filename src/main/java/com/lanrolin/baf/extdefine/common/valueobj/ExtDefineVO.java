/*
 * Maps one property alias of an object type to the name of the extension-table field that stores
 * it. It is Serializable with a fixed serialVersionUID of 1, so the ID does not change when the
 * class does.
 */
package com.lanrolin.baf.extdefine.common.valueobj;

/**
 * 扩展属性定义（对象类型O组织、E人员；属性别名对应扩展表字段名）
 */
public class ExtDefineVO implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String objectType;
	private String propertyAlias;
	private String fieldName;

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getPropertyAlias() {
		return propertyAlias;
	}

	public void setPropertyAlias(String propertyAlias) {
		this.propertyAlias = propertyAlias;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
}
