/*
 * Declares the lookups for data-right authorization records, returning value-object lists, id
 * lists or a count, each able to fail with DAOException; the setCurrentThread method that
 * implementations override comes through the ILogThread parent.
 */
package com.lanrolin.baf.external.rig.authorize.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.rig.authorize.common.valueobj.DataRightAuthorizeVO;

import java.util.HashMap;
import java.util.List;

public interface IDataRightAuthorizeDao extends ILogThread {
	/**
	 * 方法功能描述：查询此对象已经被授权的条件列表
	 * @param dataRightAuth
	 * @return：__被查询出的对象列表
	 * @throws DAOException
	 */
	public List<DataRightAuthorizeVO> selectDataRightAuthorize(DataRightAuthorizeVO dataRightAuth)throws DAOException;
	
	/**
	 * 方法功能描述：得到此对象已经被授权的条件列表，包括其所有上级部门及自身的授权列表
	 * @param dataRightAuth：请求参数
	 * @return ：__此对象已经被授权的条件列表
	 */
	public List<DataRightAuthorizeVO> selectAllDataRightAuthorize(DataRightAuthorizeVO dataRightAuth)throws DAOException;

	/**
	 * 方法功能描述：查询上级部门中授权记录的数量
	 * @param param
	 * @return：本条记录的所有上级部门中是否有授权的记录
	 * @throws DAOException
	 */
	public int isExistParentDataAuth(HashMap<String, String> param)throws DAOException;
	
	/**
	 * 方法功能描述：__得到授权列表的父部门ID列表
	 * @param ：param
	 * @return ：__授权列表的父部门ID列表
	 */
	public List<String> getAllAuthParentId(HashMap<String, String> param)throws DAOException;

    /**
     * Takes a plain string map and returns an untyped List, so the row type is set by the
     * statement mapping, not by this signature.
     */
    public List selectData(HashMap<String, String> param)throws DAOException;

}
