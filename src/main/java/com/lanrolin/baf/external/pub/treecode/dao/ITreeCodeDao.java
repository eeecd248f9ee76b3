package com.lanrolin.baf.external.pub.treecode.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.HashMap;

/**
 * 树状代码接口
 *
 */
public interface ITreeCodeDao extends ILogThread {
   
	/**
	 * 父组织下的子组织 树状代码获取
	 *
	 * @param param
	 * @throws DAOException
	 * @return maxTreeCode	树状代码，没有结果返回null
	 */
	public String getMaxTreeCode(HashMap<String, String> param) throws DAOException;

}
