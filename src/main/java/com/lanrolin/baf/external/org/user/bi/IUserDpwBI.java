package com.lanrolin.baf.external.org.user.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.user.common.valueobj.UserDynPwVO;

import java.util.List;

/**
 * 动态密码表应用BI层接口
 *
 */
public interface IUserDpwBI extends IBaseBusinessImplement {
	
	/**
	 * 获取动态密码表记录
	 * @param userDynPwVO 用户表对象形式
	 * @return 动态密码表记录
	 * @throws BIException
	 */
	public List<UserDynPwVO> selectDpwByCondition(UserDynPwVO userDynPwVO) throws BIException ;
	/**
	 *  添加用户动态密码
	 * @param userDynPwVO 用户表对象形式
	 * @throws BIException
	 */
	public void trans_InsertDpw(UserDynPwVO userDynPwVO) throws BIException ;
	/**
	 * 删除动态用户密码
	 * @param userDynPwVO 用户表对象形式
	 * @throws BIException
	 */
	public void trans_DeleteDpw(UserDynPwVO userDynPwVO) throws BIException ;
	/**
	 * 归档动态用户密码
	 * @param userDynPwVO 用户表对象形式
	 * @throws BIException
	 */
	public void trans_AchiveDpw(UserDynPwVO userDynPwVO) throws BIException ;

}
