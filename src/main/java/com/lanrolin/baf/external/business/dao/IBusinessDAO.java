/*
 * Declares the lookups against business data used by this DAO layer: single businesses by ID or
 * code, children, siblings, ancestors and related object IDs, each failing with DAOException.
 * Several answers that read as counts or flags (selectNextCount, isExistBusinessCode,
 * getMaxSortOrder) come back as String, so callers must parse them themselves.
 */
package com.lanrolin.baf.external.business.dao;

import com.lanrolin.baf.business.common.valueobj.BusinessVO;
import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.HashMap;
import java.util.List;

/**
 * Extends ILogThread, as IBusinessRelDAO does; that interface's implementation,
 * BusinessRelDAOImpl, takes a thread label through setCurrentThread and adds it to its error logs.
 */
public abstract interface IBusinessDAO
  extends ILogThread
{
  /**
   * 根据业务ID查询业务实体
   * */
  public BusinessVO selectByPrimaryKey(String businessId)
	    throws DAOException;

	  /**
	   * 根据业务ID查询业务名称
	   * */
	  public String selectNameByPrimaryKey(String businessId)
	    throws DAOException;
  /**
   * 查询所有的业务数据
   * */
  public List<BusinessVO> selectAllBusiness()
    throws DAOException;

  /**
   * 根据参数查询其子业务
   * */
  public List<BusinessVO> selectChildren(HashMap<String, String> param)
    throws DAOException;

  /**
   * Takes the same String-to-String parameter map shape as selectChildren and likewise returns
   * BusinessVO rows.
   */
  public List<BusinessVO> selectChildrenEx(HashMap<String, String> param)
    throws DAOException;

  /**
   * 根据业务编码查询子业务
   * */
  public List<BusinessVO> selectChildrenByBusinessCode(HashMap<String, String> businessCode)
    throws DAOException;

  /**
   * 获取兄弟业务的最大序号
   * */
  public String getMaxSortOrder(HashMap<String, String> param)
    throws DAOException;

  /**
   * 查询兄弟业务的个数
   * */
  public String selectNextCount(String parentId)
    throws DAOException;

  /**
   * 判断业务编码是否已经存在
   * */
  public String isExistBusinessCode(String businessCode)
    throws DAOException;

  /**
   * 根据业务ID查询其类型
   * */
  public String selectObjectType(String businessId)
    throws DAOException;

  /**
   * 根据业务ID查询该业务的子业务/对象
   * */
  public List<BusinessVO> selectNextAllObjectByBusinessIds(HashMap<String, Object> param)
    throws DAOException;
  
  /**
   * 根据业务编码查询自身、子业务/对象、兄弟业务/对象
   * */
  public List<BusinessVO> selectBranchByBusinessCode(String businessCode)
	    throws DAOException;

  /**
   * 根据业务编码取得业务实体
   * */
  public BusinessVO selectBusinessByCode(String businessCode)
    throws DAOException;

  /**
   * 根据业务ID及关系类型及对象类型查询相关对象ID
   */
  public List<String> selectObjectIdsByRel(String businessId, String relType, String objectType)
    throws DAOException;
  
  /**
   * 根据业务ID从view中查询业务实体
   * */
  public BusinessVO selectByPrimaryKeyEXT(String businessId)
	    throws DAOException;
  
  /**
   * 根据业务ID从view中递归查询其上级业务（不包括自身）
   * */
  public List<BusinessVO> selectTopIdByBussnessId(String businessId)
	    throws DAOException;
  
  /**
   * 根据业务名称查询其下级业务
   * */
  public List<BusinessVO> selectBusinessByParentOrgId(String partbusinessCode, String orgId)
    throws DAOException;
  
  /**
   * Returns the BusinessVO rows matched by one key and value pair.
   */
  public List<BusinessVO> selectByExt(String key,String value)
		    throws DAOException;
  /**
   * Takes the same key and value pair as selectByExt, plus a parent business ID.
   */
  public List<BusinessVO> selectByExtAndParent(String key,String value,String parentBusinessId)
		    throws DAOException;
}
