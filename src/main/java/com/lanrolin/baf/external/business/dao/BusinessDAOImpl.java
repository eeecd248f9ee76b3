/*
 * Reads business records through Spring's iBatis SqlMapClientTemplate, with each query method
 * running one mapped statement from the EXT_BAF_SYS_BUSINESS namespace and passing back its object
 * or list. Lookups by id, by name and by code first consult the static Constant.businessMap, and
 * go to the database only on a miss; nothing read from the database is put into that map. Errors
 * are logged and rethrown as DAOException, tagged with the value last given to setCurrentThread
 * when one is set. That tag lives in a single instance field, so every call on the same instance
 * uses the most recent value.
 */
package com.lanrolin.baf.external.business.dao;

import com.lanrolin.baf.business.common.valueobj.BusinessVO;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.Constant;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * <b>类功能描述:</b>
 * 查询业务信息数据操作类
 * 功能: <br>
 * selectByPrimaryKey: 根据业务ID查询业务信息<br>
 * selectChildren: 根据父业务信息查询子业务信息<br>
 * selectNextCount: 查询下一业务信息的个数
 */
public class BusinessDAOImpl extends SqlMapClientDaoSupport implements IBusinessDAO {
	/**
	 * Tag attached to error logs; while it is null, errors are logged without a tag.
	 */
	private String strCurrentThread;
	/**
	 * Logger keyed by the runtime class, so a subclass logs under its own name.
	 */
	private BLogger logger = BLogger.getBLogger(this.getClass());
	/**
	 * Sets the tag for all later error logging on this instance; it stays until the next call.
	 */
	@Override
	public void setCurrentThread(String currentThread){
		strCurrentThread=currentThread;
	}

	/**
	 * 功能描述: 根据业务ID查询业务信息
	 * @param businessid: 业务ID
	 * @return BusinessVO
	 * @throws DAOException
	 */
	@Override
	public BusinessVO selectByPrimaryKey(String businessid) throws DAOException 
	{
		try {
			// A null or empty id skips both cache and database and yields null.
			if(businessid!=null && !"".equals(businessid)){
				// The cache is keyed by business id, so a hit costs one map lookup and no query.
				BusinessVO vo = (BusinessVO)Constant.businessMap.get(businessid);
				if(vo !=null){
					return vo;
				}
				// On a cache miss the row is read from the database; the result is not cached, so
				// each later miss for the same id queries again.
				BusinessVO record = (BusinessVO) getSqlMapClientTemplate().queryForObject(
						"EXT_BAF_SYS_BUSINESS.selectByPrimaryKey", businessid);
				// Null when the statement matches no row.
				return record;
			}else{
				return null;
			}
		} catch (DataAccessException ex) {
			// Database errors are caught first, before the general handler, so the DAOException
			// message says which kind occurred; both log before rethrowing.
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectByPrimaryKey() 执行过程中抛出(DataAccessException)异常!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectByPrimaryKey() 执行过程中抛出(Exception)异常!",
					ex);
		}
	}
	/**
	 * 功能描述: 根据业务ID查询业务名称
	 * @param businessid: 业务ID
	 * @return String
	 * @throws DAOException
	 */
	@Override
	public String selectNameByPrimaryKey(String businessid) throws DAOException 
	{
		try {
			// Unlike selectByPrimaryKey, a null or empty id gives an empty string here, not null.
			if(businessid!=null && !"".equals(businessid)){
				BusinessVO vo = (BusinessVO)Constant.businessMap.get(businessid);
				if(vo !=null){
					// A cached record supplies the name without a query.
					return vo.getBusinessname();
				}
				String name = (String) getSqlMapClientTemplate().queryForObject(
						"EXT_BAF_SYS_BUSINESS.selectNameByPrimaryKey", businessid);
				return name;
			}else{
				return "";
			}
			
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectNameByPrimaryKey() 执行过程中抛出(DataAccessException)异常!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectNameByPrimaryKey() 执行过程中抛出(Exception)异常!",
					ex);
		}
	}
	/**
	 * 功能描述: 查询所有业务端绑定的业务信息
	 * @return List<BusinessVO>
	 * @throws DAOException
	 */
	@Override
	public List<BusinessVO> selectAllBusiness() throws DAOException {
		try {
			// Always goes to the database; the cache is not used for the full list.
			List<BusinessVO> list = getSqlMapClientTemplate().queryForList("EXT_BAF_SYS_BUSINESS.selectAllBusiness");
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectAllBusiness() 执行过程中抛出(DataAccessException)异常!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectAllBusiness() 执行过程中抛出(Exception)异常!", ex);
		}
	}
	@Override
	public String getMaxSortOrder(HashMap<String,String> param) throws DAOException {
		try {
			// The param map is handed to the statement unchanged; its result is cast to String, so
			// a different result type fails as a wrapped ClassCastException.
			String maxSortOrder = (String) getSqlMapClientTemplate().queryForObject(
					"EXT_BAF_SYS_BUSINESS.getMaxOrder", param);
			return maxSortOrder;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.business.dao.BusinessDAOImpl::getMaxSortOrder() 执行过程中抛出(DataAccessException)异常!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.business.dao.BusinessDAOImpl::getMaxSortOrder() 执行过程中抛出(Exception)异常!", ex);
		}
	}
	@Override
	public String isExistBusinessCode(String businesscode) throws DAOException {
		try {
			// The count comes back as a String; deciding whether it means the code exists is left
			// to the caller.
			String count = (String) getSqlMapClientTemplate().queryForObject(
					"EXT_BAF_SYS_BUSINESS.isExistBusinessCode", businesscode);
			return count;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.business.dao.BusinessDAOImpl::isExistBusinessCode() 执行过程中抛出(DataAccessException)异常!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.business.dao.BusinessDAOImpl::isExistBusinessCode() 执行过程中抛出(Exception)异常!", ex);
		}
	}

	/**
	 * 功能描述: 根据父业务信息查询子业务信息
	 * @param param: 查询条件
	 * @return List<BusinessVO>
	 * @throws DAOException
	 */
	@Override
	public List<BusinessVO> selectChildren(HashMap<String, String> param) throws DAOException 
	{
		// Assigned only inside try, and every failure path throws, so the null start value is
		// never returned.
		List<BusinessVO> list = null;
		try {
			list = getSqlMapClientTemplate().queryForList(
					"EXT_BAF_SYS_BUSINESS.selectChildren", param);
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectChildren() 执行过程中抛出(DataAccessException)异常!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectChildren() 执行过程中抛出(Exception)异常!",
					ex);
		}
	}

	/**
	 * 功能描述: 查询下一业务信息的个数
	 * @param parentBusinessid: 上级业务ID
	 * @return String
	 * @throws DAOException
	 */
	@Override
	public String selectNextCount(String parentBusinessid) throws DAOException 
	{
		try {
			// Counts under the given parent id and returns the statement's String result as is.
			String count = (String) getSqlMapClientTemplate().queryForObject(
					"EXT_BAF_SYS_BUSINESS.selectNextCount", parentBusinessid);
			return count;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectNextCount() 执行过程中抛出(DataAccessException)异常!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectNextCount() 执行过程中抛出(Exception)异常!",
					ex);
		}
	}
	@Override
	public List<BusinessVO> selectChildrenEx(HashMap<String, String> param) throws DAOException {
		List<BusinessVO> list = null;
		try {
			// Same flow as selectChildren but runs the selectChildrenEx statement.
			list = getSqlMapClientTemplate().queryForList(
					"EXT_BAF_SYS_BUSINESS.selectChildrenEx", param);
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectChildrenEx() 执行过程中抛出(DataAccessException)异常!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectChildrenEx() 执行过程中抛出(Exception)异常!",
					ex);
		}
	}

	@Override
	public List<BusinessVO> selectChildrenByBusinessCode(HashMap<String, String> param) throws DAOException {
		List<BusinessVO> list = null;
		try {
			// The param map's keys must match what the selectChildrenByBusinessCode statement
			// reads.
			list = getSqlMapClientTemplate().queryForList(
					"EXT_BAF_SYS_BUSINESS.selectChildrenByBusinessCode", param);
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectChildrenByBusinessCode() 执行过程中抛出(DataAccessException)异常!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectChildrenByBusinessCode() 执行过程中抛出(Exception)异常!",
					ex);
		}
	}

	@Override
	public String selectObjectType(String objectid) throws DAOException {
		try {
			// Returns the object type the statement finds for objectid, or null when no row
			// matches.
			String objecttype = (String) getSqlMapClientTemplate().queryForObject(
					"EXT_BAF_SYS_BUSINESS.selectObjectType", objectid);
			return objecttype;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectObjectType() 执行过程中抛出(DataAccessException)异常!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectObjectType() 执行过程中抛出(Exception)异常!",
					ex);
		}
	}

	@Override
	public List<BusinessVO> selectNextAllObjectByBusinessIds(HashMap<String, Object> param) throws DAOException {
		List<BusinessVO> list = null;
		try {
			list = getSqlMapClientTemplate().queryForList(
					"EXT_BAF_SYS_BUSINESS.selectNextAllObjectByBusinessIds", param);
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectNextAllObjectByBusinessIds() 执行过程中抛出(DataAccessException)异常!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectNextAllObjectByBusinessIds() 执行过程中抛出(Exception)异常!",
					ex);
		}
	}
	@Override
	public List<BusinessVO> selectBranchByBusinessCode(String businessCode) throws DAOException {
		List<BusinessVO> list = null;
		try {
			list = getSqlMapClientTemplate().queryForList(
					"EXT_BAF_SYS_BUSINESS.selectBranchByBusinessCode", businessCode);
			return list;
		} catch(Exception ex){
			ex.printStackTrace();
			logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectBranchByBusinessCode() 执行过程中抛出(Exception)异常!",
					ex);
		}
		
	}
	@Override
	public BusinessVO selectBusinessByCode(String businessCode) throws DAOException {
		BusinessVO vo = null;
		try {
			// A null or empty code returns null at once.
			if(businessCode==null || "".equals(businessCode)){
				return vo;	
			}
			
			// Look in the cached business map first, then fall back to the database
			Iterator it = Constant.businessMap.keySet().iterator();
			// Linear scan over every cached entry, compared case-insensitively: a request for
			// "abc" returns a cached record whose code is "ABC", and the first match in the map's
			// iteration order wins.
			while(it.hasNext()){
				String temp = (String)it.next();
				vo = (BusinessVO)Constant.businessMap.get(temp);
				// A null cached code simply fails to match; a null cached value throws
				// NullPointerException, which the handler below wraps in DAOException.
				if(businessCode.equalsIgnoreCase(vo.getBusinesscode())){
					return vo;	
				}
			}
			
			// Reached only when no cached entry matches; this overwrites whatever value the scan
			// left in vo.
			vo = (BusinessVO)getSqlMapClientTemplate().queryForObject(
					"EXT_BAF_SYS_BUSINESS.selectBusinessByCode", businessCode);
			return vo;
		} catch(Exception ex){
			ex.printStackTrace();
			logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectBusinessByCode() 执行过程中抛出(Exception)异常!",
					ex);
		}	
	}
	@Override
	public List<String> selectObjectIdsByRel(String businessId, String unitIds,
			String objectType) throws DAOException {
		try{
			// The second argument is stored under the key "unitIds", which is the name the mapped
			// statement reads.
			HashMap map = new HashMap();
			map.put("businessId", businessId);
			map.put("objectType", objectType);
			map.put("unitIds", unitIds);
			
			return getSqlMapClientTemplate().queryForList("EXT_BAF_SYS_BUSINESS.selectObjectIdsByRel", map);
		}catch(Exception ex){
			ex.printStackTrace();
			logger.logError(ex);
			// Only the exception's text is passed on; the original exception is not attached as a
			// cause.
			throw new DAOException(ex.toString());
		}
	}
	@Override
	public BusinessVO selectByPrimaryKeyEXT(String businessid)throws DAOException {
		try {
			// Same cache-first flow as selectByPrimaryKey, but a miss runs the
			// selectByPrimaryKeyEXT statement.
			if(businessid!=null && !"".equals(businessid)){
				BusinessVO vo = (BusinessVO)Constant.businessMap.get(businessid);
				if(vo !=null){
					return vo;
				}
				BusinessVO record = (BusinessVO) getSqlMapClientTemplate().queryForObject(
						"EXT_BAF_SYS_BUSINESS.selectByPrimaryKeyEXT", businessid);
				return record;
			}else{
				return null;
			}
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectByPrimaryKey() 执行过程中抛出(DataAccessException)异常!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectByPrimaryKey() 执行过程中抛出(Exception)异常!",
					ex);
		}
	}
	@Override
	public List<BusinessVO> selectTopIdByBussnessId(String businessId)throws DAOException {
		try {
			// Runs the selectAllParentPath statement for the id and returns all its rows as a
			// list.
			List<BusinessVO> list = getSqlMapClientTemplate().queryForList("EXT_BAF_SYS_BUSINESS.selectAllParentPath",businessId);
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectTopIdByBussnessId() 执行过程中抛出(DataAccessException)异常!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectTopIdByBussnessId() 执行过程中抛出(Exception)异常!", ex);
		}
	}
	@Override
	public List<BusinessVO> selectBusinessByParentOrgId(String orgId,
			String objectType) throws DAOException {
		List<BusinessVO> list = null;
		try {
			// The statement reads the keys orgId and objectType; a null objectType is put in the
			// map as is.
			HashMap map = new HashMap();
			map.put("orgId", orgId);
			map.put("objectType", objectType);
			list = getSqlMapClientTemplate().queryForList(
					"EXT_BAF_SYS_BUSINESS.selectBusinessByParentOrgId", map);	
			
			return list;
		} catch(Exception ex){
			// A single handler covers both database and other errors, logged with the thread tag
			// when one is set.
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectBusinessidByParent() 执行过程中抛出(Exception)异常!",
					ex);
		}
	}
	@Override
	public List<BusinessVO> selectByExt(String extName, String extValue) throws DAOException {
		List<BusinessVO> list = null;
		try {
			// Both extension name and value go into the map under extName and extValue for the
			// selectByExt statement.
			HashMap map = new HashMap();
			map.put("extName", extName);
			map.put("extValue", extValue);
			list = getSqlMapClientTemplate().queryForList(
					"EXT_BAF_SYS_BUSINESS.selectByExt", map);
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectByExt() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectByExt() fail to execute!",
					ex);
		}
	}
	@Override
	public List<BusinessVO> selectByExtAndParent(String parentBusinessId, String extName,
			String extValue) throws DAOException {
		List<BusinessVO> list = null;
		try {
			HashMap map = new HashMap();
			// Adds parentBusinessId to the same extension keys used by selectByExt.
			map.put("parentBusinessId", parentBusinessId);
			map.put("extName", extName);
			map.put("extValue", extValue);
			list = getSqlMapClientTemplate().queryForList(
					"EXT_BAF_SYS_BUSINESS.selectByExtAndParent", map);
			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectByExtAndParent() fail to execute!",
					ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.external.business.dao.BusinessDAOImpl::selectByExtAndParent() fail to execute!",
					ex);
		}
	}
}
