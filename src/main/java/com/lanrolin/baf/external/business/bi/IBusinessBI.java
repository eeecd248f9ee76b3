package com.lanrolin.baf.external.business.bi;

import com.lanrolin.baf.business.common.valueobj.BusinessVO;
import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;

import java.util.Hashtable;
import java.util.List;

/**
 * Most queries come in pairs: one takes a Hashtable of named parameters and returns a Hashtable,
 * the other takes plain strings and returns typed values such as a String, an int or BusinessVO
 * lists. When a query changes, keep both forms in step, since callers may use either. Several
 * one-argument overloads differ only in taking a Hashtable or a String. A call with a bare null
 * literal will not compile because the two are ambiguous, so cast the null to pick one. This
 * applies to selectByPrimaryKey, selectBusinessNameById, isExistBusinessCode,
 * selectChildrenByBusinessCode and selectBranchByBusinessCode.
 */
public interface IBusinessBI extends IBaseBusinessImplement {
	
	/**
	 * 获取指定主键的业务信息
	 * @param hash
	 * @return
	 * @throws BIException
	 */
	Hashtable<String, Object> selectByPrimaryKey(Hashtable<String, Object> hash) throws BIException;
	
	/**
	 * 获取业务id所对应的业务名称
	 * @param params
	 * @return
	 * @throws BIException
	 */
	Hashtable<String, Object> selectBusinessNameById(Hashtable<String, Object> params) throws BIException;
	
	/**
	 * 获取业务id所对应的业务名称
	 * @param businessId
	 * @return
	 * @throws BIException
	 */
	String selectBusinessNameById(String businessId) throws BIException;
	
	/**
	 * 获取指定业务Id的业务信息
	 * @param businessId
	 * @return
	 * @throws BIException
	 */
	Hashtable<String, Object> selectByPrimaryKey(String businessId) throws BIException;
	
	/**
	 * 获取指定业务id的业务信息
	 * @param businessId
	 * @return
	 * @throws BIException
	 */
	BusinessVO selectBusinessByPrimaryKey(String businessId) throws BIException;
	
	/**
	 * 获取所有的业务信息
	 * @param hash 从hash中的BUSINESS_TYPE, STATUS, SORT_BY_COL等字段排序
	 * @return 所有的业务信息
	 * @throws BIException
	 */
	Hashtable<String, Object> selectAllBusiness(Hashtable<String, Object> hash) throws BIException;
	
	/**
	 * 获取所有的业务信息
	 * @return 所有的业务信息
	 * @throws BIException
	 */
	Hashtable<String, Object> selectAllBusiness() throws BIException;
	
	/**
	 * 获取父业务下的子业务，分BUSINESS_TYPE 和 STATUS等状态
	 * @param hash
	 * @return
	 * @throws BIException
	 */
	Hashtable<String, Object> selectChildren(Hashtable<String, Object> hash) throws BIException;
	
	/**
	 * 获取父业务下的子业务，分BUSINESS_TYPE 和 STATUS等状态
	 * @param parentId
	 * @param businessType
	 * @param status
	 * @return
	 * @throws BIException
	 */
	List<BusinessVO> selectChildren(String parentId, String businessType, String status) throws BIException;
	
	/**
	 * 获取父业务下的子业务，分BUSINESS_TYPE 和 STATUS等状态，包含扩展属性 EXT_PARA1
	 * @param hash
	 * @return
	 * @throws BIException
	 */
	Hashtable<String, Object> selectChildrenEx(Hashtable<String, Object> hash) throws BIException;
	
	/**
	 * 获取父业务下的子业务，分BUSINESS_TYPE 和 STATUS等状态，包含扩展属性 EXT_PARA1
	 * @param parentId
	 * @param businessType
	 * @param status
	 * @param extPara1
	 * @return
	 * @throws BIException
	 */
	Hashtable<String, Object> selectChildrenEx(String parentId, String businessType, String status, String extPara1) throws BIException;
	
	/**
	 * 通过编码返回下一级的业务
	 * @param params
	 * @return Hashtable
	 * @throws BIException
	 */
	Hashtable<String, Object> selectChildrenByBusinessCode(Hashtable<String, Object> params) throws BIException;
	
	/**
	 * 通过编码返回下一级的业务
	 * @param businessCode
	 * @return List
	 * @throws BIException
	 */
	List<BusinessVO> selectChildrenByBusinessCode(String businessCode) throws BIException;
	
	/**
	 * 判断指定业务编码的业务是否存在
	 * @param params
	 * @return
	 * @throws BIException
	 */
	Hashtable<String, Object> isExistBusinessCode(Hashtable<String, Object> params) throws BIException;
	
	/**
	 * 判断指定业务编码的业务是否存在
	 * @param businessCode
	 * @return
	 * @throws BIException
	 */
	Hashtable<String, Object> isExistBusinessCode(String businessCode) throws BIException;
	
	/**
	 * 查询业务关系
	 * @param parameters
	 * @return
	 * @throws BIException
	 */
	Hashtable<String, Object> selectBusinessRel(Hashtable<String, Object> parameters) throws BIException;
	
	/**
	 * 查询业务关系
	 * @param businessId
	 * @param relBusinessCode
	 * @return
	 * @throws BIException
	 */
	Hashtable<String, Object> selectBusinessRel(String businessId,String relBusinessCode) throws BIException;
	
	/**
	 * 查询业务关系，通过BUSINESS_ID ， REL_BUSINESS_ID 和 REL_TYPE 来查询 
	 * @param parameters
	 * @return
	 * @throws BIException
	 */
	Hashtable<String, Object> queryBusinessRel(Hashtable<String, Object> parameters) throws BIException;
	
	/**
	 * 查询业务关系，通过BUSINESS_ID ， REL_BUSINESS_ID 和 REL_TYPE 来查询 
	 * @param businessId
	 * @param relBusinessCode
	 * @param relType
	 * @return
	 * @throws BIException
	 */
	int queryBusinessRel(String businessId,String relBusinessCode,String relType) throws BIException;
	
	/**
	 * 通过编码、范围类型返回分业务信息
	 * @param params
	 * @return Hashtable
	 * @throws BIException
	 */
	Hashtable<String, Object> selectBranchByBusinessCode(Hashtable<String, Object> params) throws BIException;
	
	/**
	 * 通过编码返回分业务信息
	 * @param businessCode
	 * @return List<BusinessVO>
	 * @throws BIException
	 */
	List<BusinessVO> selectBranchByBusinessCode(String businessCode) throws BIException;
	
	/**
	 * Returns a single BusinessVO for a business code. selectBusinessInfo also takes a type and
	 * returns a list. Nothing in this signature fixes what comes back when no business, or more
	 * than one, has the code.
	 */
	BusinessVO selectBusinessByCode(String businessCode) throws BIException;
	
	/**
	 * Takes a business id and returns a BusinessVO, as selectBusinessByPrimaryKey does. The
	 * signatures alone do not show how the two results differ, so check the implementation before
	 * swapping one call for the other.
	 */
	BusinessVO selectByPrimaryKeyEXT(String businessId) throws BIException;
	
	/**
	 * 通过业务编码获取业务信息
	 * @param businessCode 业务编码	 
	 * @return List<BusinessVO>
	 * @throws BIException
	 */
	List<BusinessVO> selectBusinessInfo(String businessCode, String businessType) throws BIException;
	
	/**
	 * 新增业务关系
	 * @param businessId
	 * @param relBusinessId
	 * @param relType
	 * @throws BIException
	 */
	void insertBusinessRel(String businessId, String relBusinessId, String relType) throws BIException;
	
	/**
	 * 通过业务ID获取树的顶级业务信息
	 * @param businessId 业务ID	 
	 * @return BusinessVO
	 * @throws BIException
	 */
	BusinessVO selectTopIdByBussnessId(String businessId) throws BIException;
	
	/**
	 * 通过组织ID获取下级的组织机构信息
	 * @param parentOrgId
	 * @param value
	 * @return List<BusinessVO>
	 * @throws BIException
	 */
	List<BusinessVO> selectBusinessByParentOrgId(String parentOrgId,String value) throws BIException;
	
	/**
	 * 通过扩展字段查询所有该属性的业务
	 * @param ext
	 * @return List<BusinessVO>
	 * @throws BIException
	 */
	List<BusinessVO> selectByExt(String ext, String value) throws BIException;
	/**
	 * 通过扩展字段查询其父级业务下所有该属性的业务
	 * @param ext
	 * @return List<BusinessVO>
	 * @throws BIException
	 */
	List<BusinessVO> selectByExtAndParent(String parent, String ext, String value) throws BIException;
}
