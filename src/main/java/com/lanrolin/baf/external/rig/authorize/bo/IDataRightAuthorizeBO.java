/*
 * Declares a data-right authorization contract on top of ILogThread. One lookup takes a UserVO, a
 * DataRightAuthorizeVO filter and two string codes and returns DataRightVO entries. The other
 * takes only the filter and returns DataRightAuthorizeVO entries, and both report failure as
 * BOException.
 */
package com.lanrolin.baf.external.rig.authorize.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.DataRightAuthorizeVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.DataRightVO;

import java.util.List;

public interface IDataRightAuthorizeBO  extends ILogThread{
	/**
	 * 取得所有的授权信息
	 * @param user
	 * @param vo
	 * @return
	 * @throws BOException
	 */
	List<DataRightVO> getDataRightAuthByUser(UserVO user, DataRightAuthorizeVO vo, String bizCategoryCode, String callerFlag) throws BOException;
	
	/**
	 * 取得 给定条件下的数据权限授权信息
	 * @param vo
	 * @return
	 * @throws BOException
	 */
	List<DataRightAuthorizeVO> selectAllDataRightAuthorize(DataRightAuthorizeVO vo) throws BOException;
}
