package com.lanrolin.baf.external.rig.factor.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.rig.factor.common.valueobj.DataRightFactorVO;

import java.util.HashMap;
import java.util.List;

/*
 * 数据权限要素接口定义
 *
 */

public interface IDataRightFactorBO extends ILogThread {

	/**
	 * 获取所有数据权限要素信息
	 * @return List 所有数据权限要素信息
	 */
	public List<DataRightFactorVO> getAllDataRightFactor() throws BOException;

	/**
	 * 根据权限要素Id获取对应的数据权限要素信息
	 * @param rightFactorId 数据权限要素ID
	 * @return 数据权限要素信息
	 */
	public DataRightFactorVO getDataRightFactorById(String rightFactorId)  throws BOException;

	/**
	 *
	 * @param factorTypeId
	 * @return 权限要素
	 * @throws BOException 业务对象异常
	 */
	public List<DataRightFactorVO> getRightFactorByTypeId(String factorTypeId) throws BOException;

	/**
	 * 判断数据权限要素代码是否存在
	 * @param rightFactorCode 数据权限要素代码
	 * @return True的时候表示存在，False表示不存在
	 */
	public boolean isExistRightFactorCode(String rightFactorCode) throws BOException;

	/**
	 *检查数据权限要素信息是否合法
	 * @param dataRightFactor
	 * @return 合法标记
	 * @throws BOException 业务对象异常
	 */
	public boolean isValidateField(DataRightFactorVO dataRightFactor) throws BOException;

	/**
	 * 根据权限要素代码获得数据权限要素值对象
	 * @param rightFactorCode 权限要素代码
	 * @return 数据权限要素值对象
	 * @throws BOException 业务对象异常
	 */
	public DataRightFactorVO getDataRightFactorByCode(String rightFactorCode)
			throws BOException;

	/**
	 * Returns the DAO's result for caller-supplied SQL as a list of string maps. The
	 * implementation returns null rather than an empty list when the SQL is empty, and wraps any
	 * failure in BOException.
	 */
	List<HashMap<String,String>> getUserDataRight(String sql) throws BOException;
}
