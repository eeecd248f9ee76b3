/*
 * Declares the business query operations offered to callers: lookups of one business by id or
 * code, lists of children, branches, all businesses or those matched by an extension name and
 * value, plus relation lookups. Every method reports failure as BOException, and each
 * implementation also takes on the ILogThread contract.
 */
package com.lanrolin.baf.external.business.bo;

import com.lanrolin.baf.business.common.valueobj.BusinessRelVO;
import com.lanrolin.baf.business.common.valueobj.BusinessVO;
import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;

import java.util.List;

/**
 * <b>类功能描述:</b> 
 * 业务信息查询操作接口类
 * 功能:<br>
 * selectByPrimaryKey: 查询业务数据<br>
 * selectChildren: 查询全部子业务信息
 */
public interface IBusinessBO extends ILogThread {
	public BusinessVO selectByPrimaryKey(String businessid)
			throws BOException;
	
	public String selectNameByPrimaryKey(String businessid)
	throws BOException;
	
	public List<BusinessVO> selectAllBusiness()
			throws BOException;
	
	public List<BusinessVO> selectChildren(String businessid , String relationType, String objectType)
			throws BOException;
	
	public List<BusinessVO> selectChildrenEx(String businessid , String relationType, String objectType, String objectId)
			throws BOException;
	
	public List<BusinessVO> selectChildrenByBusinessCode(String businesscode)
			throws BOException;
	
	/**
	 * Answers with a boolean, whereas the DAO method of the same name in BusinessDAOImpl returns
	 * the query's count as a String.
	 */
	public boolean isExistBusinessCode(String businesscode)
			throws BOException;
	
	public List<BusinessRelVO> selectBusinessRel(String objectid, String relationType)
			throws BOException;
	
	/**
	 * Returns an int rather than a list, unlike selectBusinessRel, which takes the same first two
	 * arguments.
	 */
	public int queryBusinessRel(String objectid, String relationType, String relationobjectid)
			throws BOException;
	public List<BusinessVO> selectBranchByBusinessCode(String businessCode) 
			throws BOException;
	/**
	 * 功能描述:根据businessCode，获取业务信息
	 * @param businessCode
	 * @return
	 * @throws BOException
	 */
	public BusinessVO selectBusinessByCode(String businessCode) 
			throws BOException;
	/**
	 * 功能描述:根据businessId获取业务关联的对象Id包括关联的组织Id
	 * @param businessId 多个Id中间用","分割
	 * @param relaType 关系类型
	 * @param objectType 对象类型，参见com.lanrolin.baf.business.common.valueobj.BusinessConstantVO
	 * @return 业务id关联的对象Id列表不包括组织级别，同时表示对应的类型对应唯一一个对象不存在重复的对象
	 * @throws BOException
	 */
	public List<String> selectObjectIdsByRel(String businessId,String relaType,String objectType) 
			throws BOException;
	public BusinessVO selectByPrimaryKeyEXT(String businessid)
	throws BOException;
	/**
	 * Declares a single BusinessVO, while BusinessDAOImpl's method of the same name returns the
	 * list read by the selectAllParentPath statement.
	 */
	public BusinessVO selectTopIdByBussnessId(String businessid)
			throws BOException;
	/**
	 * 功能描述:根据parent_org_id获取该组织机构下的同类型与或不同类型的业务信息列表
	 * @param parentOrgId
	 * @param objectType
	 * @return
	 * @throws BOException
	 */
	public List<BusinessVO> selectBusinessByParentOrgId(String parentOrgId,String objectType) 
				throws BOException ;
	/**
	 * The two extension lookups take the same name and value; selectByExtAndParent also narrows
	 * the match by a parent business id.
	 */
	public List<BusinessVO> selectByExt(String extName, String extValue) throws BOException; 
	public List<BusinessVO> selectByExtAndParent(String parentBusinessId, String extName, String extValue) throws BOException ;
}
