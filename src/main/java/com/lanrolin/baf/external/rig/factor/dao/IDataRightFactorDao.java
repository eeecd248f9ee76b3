/*
 * Declares the read operations on data-right factors that DataRightFactorDaoImpl carries out, each
 * reporting failure as a DAOException. It extends ILogThread, which supplies the setCurrentThread
 * that the implementation overrides, so a caller can tag a DAO's error logs with a thread id
 * before querying.
 */
package com.lanrolin.baf.external.rig.factor.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.rig.factor.common.valueobj.DataRightFactorVO;

import java.util.HashMap;
import java.util.List;

/**
 * In DataRightFactorDaoImpl, isValidateField reports failure as false instead of throwing, and
 * lookups by id or code give null when nothing matches.
 */
public interface IDataRightFactorDao  extends ILogThread {

	/**
	 * 方法功能描述：获取所有数据权限因子<br>
	 * 方法返回值描述：成功返回所有数据权限因子<br>
	 */
	public List<DataRightFactorVO> getAllDataRightFactor() throws DAOException;

	/**
	 * 方法功能描述：根据主键rightFactorId获取数据权限因子<br>
	 * 方法参数描述：rightFactorId 数据权限因子id;<br>
	 * 方法返回值描述：成功返回相应主键的数据权限因子<br>
	 */
	public DataRightFactorVO getDataRightFactorById(String rightFactorId) throws DAOException;
	
	/**
	 * 方法功能描述：根据编码rightFactorCode获取数据权限因子<br>
	 * 方法参数描述：rightFactorCode 数据权限因子编码;<br>
	 * 方法返回值描述：成功返回相应编码的数据权限因子<br>
	 */
	public DataRightFactorVO getDataRightFactorByCode(String rightFactorCode)throws DAOException;

	/**
	 * 方法功能描述：查询数据权限因子编码的数量<br>
	 * 方法参数描述：rightFactorCode 数据权限因子编码;<br>
	 * 方法返回值描述：返回该编码已存在的数量<br>
	 */
	public int countRightFacotrCode(String rightFactorCode) throws DAOException;

	/**
	 * 方法功能描述：根据数据权限因子类型id获取数据权限因子集合<br>
	 * 方法参数描述：factorTypeId 数据权限因子类型id;<br>
	 * 方法返回值描述：成功返回数据权限因子集合<br>
	 */
	public List<DataRightFactorVO> getRightFactorByTypeId(String factorTypeId) throws DAOException;

	/**
	 * 方法功能描述：验证数据权限因子的验证字符是否合法<br>
	 * 方法参数描述：dataRightFactor 数据权限因子;<br>
	 * 方法返回值描述：合法返回true,否则返回false<br>
	 */
	public boolean isValidateField(DataRightFactorVO dataRightFactor) throws DAOException;
	
	/**
	 * Executes the given SQL text through a mapped statement and returns one string-keyed map per
	 * row.
	 */
	public List<HashMap<String,String>> getDataBySql(String sql)throws DAOException;
}
