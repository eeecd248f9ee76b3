/*
 * Serializable bean for one dynamic-password record: login name, mobile phone, operation type and
 * description, the password, its length and a modification time. It has no logic: each setter
 * stores its argument as is, so unset fields stay null and pswLength stays 0.
 */
package com.lanrolin.baf.org.user.common.valueobj;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户动态密码值对象（BAF_ORG_USER_DYNPW 及其历史表）
 */
public class UserDynPwVO implements Serializable {

	/**
	 * Fixed, so that instances serialized under this value can still be read after recompiling, as
	 * long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String itemId;
	private String loginName;
	private String mobilePhone;
	private String operateType;
	private String operateDesc;
	private String dPassword;
	private int pswLength;
	private Date modifyTime;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public String getOperateDesc() {
		return operateDesc;
	}

	public void setOperateDesc(String operateDesc) {
		this.operateDesc = operateDesc;
	}

	public String getdPassword() {
		return dPassword;
	}

	public void setdPassword(String dPassword) {
		this.dPassword = dPassword;
	}

	public int getPswLength() {
		return pswLength;
	}

	public void setPswLength(int pswLength) {
		this.pswLength = pswLength;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	/**
	 * Keeps the caller's Date object itself, so changing that Date later also changes this record.
	 */
	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

}
