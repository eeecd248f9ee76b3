/*
 * Serializable bean carrying one user's account data together with where the user sits in the
 * organization. This covers unit and post in single and plural forms, the parent unit, and group,
 * province, native net, region and part, each as an id, name and code. It also holds two Hashtable
 * fields, operateCache and operateCacheEx, a UserExtVO and an open map for extra values. There is
 * no logic: setters store arguments as given, no field is checked against another, and every field
 * except isAdmin starts null.
 */
package com.lanrolin.baf.org.user.common.valueobj;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

/**
 * 用户值对象（BAF_ORG_USER 及其在组织树上的单位、岗位信息）
 */
public class UserVO implements Serializable {

	/**
	 * Explicit, so serialized UserVO instances stay readable after recompiling while the fields
	 * stay compatible. Serializing also walks into operateCache, operateCacheEx, userExtVO and
	 * extMap, so whatever they hold must be serializable too.
	 */
	private static final long serialVersionUID = 1L;

	private String userId;
	private String userName;
	private String loginName;
	/**
	 * password and desPassword are independent strings; the class never derives one from the other
	 * or changes either.
	 */
	private String password;
	private String desPassword;
	private String mobilePhone;
	private String phs;
	private String email;
	private String imsi;
	private String bureauCode;
	/**
	 * unitId/unitName and the plural unitIds/unitNames are separate fields, and nothing here keeps
	 * them in step, so a setter on one leaves the others as they were.
	 */
	private String unitId;
	private String unitName;
	private String unitIds;
	private String unitNames;
	/**
	 * The same holds for the post fields: postid, postName, postIds and postNames are each set on
	 * their own.
	 */
	private String postid;
	private String postName;
	private String postIds;
	private String postNames;
	private String parentObjectCategory;
	private String isPrimary;
	private String p_unitId;
	private String p_unitName;
	private String leaderType;
	private String objectTypeId;
	private String userType;
	private String userRdn;
	private String fullCode;
	private String shortCode;
	private String isValid;
	/**
	 * The only field with a start value: a new UserVO reports "N" until setIsAdmin is called.
	 * Other flags such as isValid and isPrimary start null, so code reading them must allow for
	 * that.
	 */
	private String isAdmin = "N";
	private String loginOrg;
	/**
	 * From here to partCode the fields come in id, name and code triples per organization level.
	 * Each is set separately, so one triple can be partly filled, for example a regionId with a
	 * null regionCode.
	 */
	private String groupId;
	private String groupName;
	private String groupCode;
	private String provinceId;
	private String provinceName;
	private String provinceCode;
	private String nativeNetId;
	private String nativeNetName;
	private String nativeNetCode;
	private String regionId;
	private String regionName;
	private String regionCode;
	private String partId;
	private String partName;
	private String partCode;
	private Date modifyTime;
	/**
	 * Keys and values must be non-null Strings, because Hashtable rejects null keys and null
	 * values with NullPointerException.
	 */
	private Hashtable<String, String> operateCache;
	/**
	 * Same null rule as operateCache, but values may be any Object; each value must be
	 * serializable for the UserVO to serialize.
	 */
	private Hashtable<String, Object> operateCacheEx;
	private UserExtVO userExtVO;
	/**
	 * Declared as a Map, so it may be any implementation, including one that allows null keys or
	 * values. It serializes only if the runtime map and its contents are serializable.
	 */
	private Map<String, Object> extMap;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDesPassword() {
		return desPassword;
	}

	public void setDesPassword(String desPassword) {
		this.desPassword = desPassword;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getPhs() {
		return phs;
	}

	public void setPhs(String phs) {
		this.phs = phs;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public String getBureauCode() {
		return bureauCode;
	}

	public void setBureauCode(String bureauCode) {
		this.bureauCode = bureauCode;
	}

	public String getUnitId() {
		return unitId;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getUnitIds() {
		return unitIds;
	}

	public void setUnitIds(String unitIds) {
		this.unitIds = unitIds;
	}

	public String getUnitNames() {
		return unitNames;
	}

	public void setUnitNames(String unitNames) {
		this.unitNames = unitNames;
	}

	public String getPostid() {
		return postid;
	}

	public void setPostid(String postid) {
		this.postid = postid;
	}

	public String getPostName() {
		return postName;
	}

	public void setPostName(String postName) {
		this.postName = postName;
	}

	public String getPostIds() {
		return postIds;
	}

	public void setPostIds(String postIds) {
		this.postIds = postIds;
	}

	public String getPostNames() {
		return postNames;
	}

	public void setPostNames(String postNames) {
		this.postNames = postNames;
	}

	public String getParentObjectCategory() {
		return parentObjectCategory;
	}

	public void setParentObjectCategory(String parentObjectCategory) {
		this.parentObjectCategory = parentObjectCategory;
	}

	public String getIsPrimary() {
		return isPrimary;
	}

	public void setIsPrimary(String isPrimary) {
		this.isPrimary = isPrimary;
	}

	public String getP_unitId() {
		return p_unitId;
	}

	public void setP_unitId(String p_unitId) {
		this.p_unitId = p_unitId;
	}

	public String getP_unitName() {
		return p_unitName;
	}

	public void setP_unitName(String p_unitName) {
		this.p_unitName = p_unitName;
	}

	public String getLeaderType() {
		return leaderType;
	}

	public void setLeaderType(String leaderType) {
		this.leaderType = leaderType;
	}

	public String getObjectTypeId() {
		return objectTypeId;
	}

	public void setObjectTypeId(String objectTypeId) {
		this.objectTypeId = objectTypeId;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getUserRdn() {
		return userRdn;
	}

	public void setUserRdn(String userRdn) {
		this.userRdn = userRdn;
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

	public String getIsValid() {
		return isValid;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public String getIsAdmin() {
		return isAdmin;
	}

	/**
	 * Can overwrite the "N" start value with anything, null included; no value is checked.
	 */
	public void setIsAdmin(String isAdmin) {
		this.isAdmin = isAdmin;
	}

	public String getLoginOrg() {
		return loginOrg;
	}

	public void setLoginOrg(String loginOrg) {
		this.loginOrg = loginOrg;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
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

	public String getRegionId() {
		return regionId;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getPartId() {
		return partId;
	}

	public void setPartId(String partId) {
		this.partId = partId;
	}

	public String getPartName() {
		return partName;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	public String getPartCode() {
		return partCode;
	}

	public void setPartCode(String partCode) {
		this.partCode = partCode;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	/**
	 * Stores the caller's Date itself, so later changes to that Date object also show in this VO.
	 */
	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	/**
	 * Returns the stored table itself, so a caller that puts or removes entries changes this VO's
	 * cache directly.
	 */
	public Hashtable<String, String> getOperateCache() {
		return operateCache;
	}

	public void setOperateCache(Hashtable<String, String> operateCache) {
		this.operateCache = operateCache;
	}

	/**
	 * As with getOperateCache, the table is handed out by reference.
	 */
	public Hashtable<String, Object> getOperateCacheEx() {
		return operateCacheEx;
	}

	public void setOperateCacheEx(Hashtable<String, Object> operateCacheEx) {
		this.operateCacheEx = operateCacheEx;
	}

	/**
	 * Returns the attached UserExtVO, or null when none was set; the VO does not create one.
	 */
	public UserExtVO getUserExtVO() {
		return userExtVO;
	}

	public void setUserExtVO(UserExtVO userExtVO) {
		this.userExtVO = userExtVO;
	}

	/**
	 * Returns the map by reference. It stays null until setExtMap is called, so callers must check
	 * before putting values.
	 */
	public Map<String, Object> getExtMap() {
		return extMap;
	}

	public void setExtMap(Map<String, Object> extMap) {
		this.extMap = extMap;
	}

}
