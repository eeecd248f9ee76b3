/*
 * Declares the reads on the data-right factor type tree that DataRightFactorTypeDaoImpl carries
 * out, covering plain lookups, level-by-level tree loading, duplicate checks by code or name, and
 * the highest tree code under a parent. It extends ILogThread so a thread id can tag error logs.
 */
package com.lanrolin.baf.external.rig.factor.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.rig.factor.common.valueobj.DataRightFactorTypeVO;

import java.util.List;

/**
 * In DataRightFactorTypeDaoImpl, getChildren also sets each returned node's leaf flag to N, Y or
 * L, and maxTreeCode treats an empty preTreeCode like null.
 */
public interface IDataRightFactorTypeDao  extends ILogThread{

	/**
	 * 方法功能描述：获取所有数据权限因子类型<br>
	 * 方法返回值描述：成功返回所有的数据权限因子类型<br>
	 */
	public List<DataRightFactorTypeVO> getAllFactorType() throws DAOException;

	/**
	 * 方法功能描述：根据主键factorTypeId返回数据权限因子类型<br>
	 * 方法参数描述：factorTypeId 数据权限因子类型id,<br>
	 * 方法返回值描述：成功则返回factorTypeId对应的数据权限因子类型<br>
	 */
	public DataRightFactorTypeVO getFactorTypeById(String factorTypeId) throws DAOException;

	/**
	 * 方法功能描述：节点点击时加载子节点数据（包括树根节点）<br>
	 * 方法参数描述：parentFactorTypeId 父数据权限因子类型id,为空时加载根节点;<br>
	 * 方法返回值描述：返回子数据权限因子类型集合<br>
	 */
	public List<DataRightFactorTypeVO> getChildren(String parentFactorTypeId) throws DAOException;

	/**
	 * 方法功能描述：查询数据权限类型编码的数量<br>
	 * 方法参数描述：factorTypeCode 数据权限类型编码;<br>
	 * 方法返回值描述：返回该编码已存在的数量<br>
	 */
	public int countFacotrTypeCode(String factorTypeCode) throws DAOException;

	/**
	 * 方法功能描述：查询数据权限类型名称的数量<br>
	 * 方法参数描述：factorTypeName 数据权限类型名称;
	 * <br>
	 * 方法返回值描述：返回该名称已存在的数量<br>
	 */
	public int countFacotrTypeName(String factorTypeName) throws DAOException;

	/**
	 * 方法功能描述：查询最大树编码<br>
	 * 方法参数描述：preTreeCode 上一级树编码<br>
	 */
	public String maxTreeCode(String preTreeCode) throws DAOException;
}
