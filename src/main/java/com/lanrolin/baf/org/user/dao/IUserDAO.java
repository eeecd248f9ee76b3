package com.lanrolin.baf.org.user.dao;

import java.util.List;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;

/**
 * 平台用户DAO
 */
public interface IUserDAO extends ILogThread {

	/**
	 * 用户所在的各级单位（按树编码排序）
	 */
	public List<OrganizationVO> selectOrgTreeInfo(String userId) throws DAOException;

	/**
	 * 登录名及手机号码都相符的有效用户数
	 */
	public int validateUser(String loginName, String phone) throws DAOException;
}
