package com.lanrolin.baf.org.user.bo;

import java.util.Hashtable;
import java.util.List;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;

/**
 * 平台用户BO
 */
public interface IUserBO extends ILogThread {

	/**
	 * 根据用户ID查询该用户所在的各级单位（按树编码排序）
	 * @param userId 用户ID（组织树上的对象ID）
	 * @return 单位列表，带局向类型及局向编码
	 * @throws BOException
	 */
	public List<OrganizationVO> selectOrgTreeInfo(String userId) throws BOException;

	/**
	 * 通过短信网关发送密码
	 * @param param 短信网关参数（i_Telephone、i_Content 等）
	 * @throws BOException
	 */
	public void sendUserPassword(Hashtable<String, Object> param) throws BOException;

	/**
	 * 用户是否已登录
	 * @param userId 用户ID
	 * @return 已登录为 true
	 * @throws BOException
	 */
	public boolean isUserLogin(String userId) throws BOException;

	/**
	 * 校验登录名与联系电话
	 * @param loginName 登录名
	 * @param phone 手机号码
	 * @return 登录名及手机号码都相符的有效用户数
	 * @throws BOException
	 */
	public int validateUser(String loginName, String phone) throws BOException;
}
