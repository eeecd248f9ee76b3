/*
 * Reads organization records through Spring's iBATIS SqlMapClientTemplate. Most public methods
 * pack their arguments into a parameter object, run one or two named statements in the
 * EXT_BAF_ORG_ORGANIZATION namespace, and return a single OrganizationVO, a list, a count, a name
 * or an ExtDefineVO. selectByPrimaryKey, selectNameByPrimaryKey and selectNextOrgById look in the
 * shared Constant.orgMap first and query the database only when it gives nothing. Filter strings
 * are usually gathered into a map whose keys must match the parameter names the mapped statements
 * read. Every query method turns failures into DAOException, and most first log them with the
 * label that setCurrentThread stores in the instance field strCurrentThread.
 */
package com.lanrolin.baf.external.org.organization.dao;

import com.lanrolin.baf.extdefine.common.valueobj.ExtDefineVO;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationExtVO;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.Constant;
import com.lanrolin.common.util.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * The class <code>OrganizationDAOImpl</code> a <code>Organization</code>
 * data Access Object Implements class
 * 
 * @see IOrganizationDAO
 */
public class OrganizationDAOImpl extends SqlMapClientDaoSupport implements IOrganizationDAO {

	/**
	 * The catch blocks that log before rethrowing write to this logger. The methods that call
	 * printStackTrace, and selectOrgTreeInfo and getAllParentOrg, bypass it.
	 */
	private BLogger logger = BLogger.getBLogger(getClass());

	/** 日志信息线程编号 */
	private String strCurrentThread;

	/**
	 * <p> METHOD: selectByPrimaryKey </p>
	 * <p> DESC: 通过orgid获取部门信息，优先从缓存中取 </p>
	 * <p> INPUT: orgid：组织id </p>
	 * <p> OUTPUT: 组织实体 </p>
	 */
	
	@SuppressWarnings("unchecked")
	public OrganizationVO selectByPrimaryKey(String orgid) throws DAOException {

		// Look-up order is fixed: a blank id returns at once, then Constant.orgMap is consulted,
		// and only then the database.
		try {
			
			// A null or empty id returns null without touching the cache or the database. Callers
			// therefore get null both for blank input and for an id that has no row.
			if(orgid==null || "".equals(orgid))return null;

			// Constant.orgMap is read with the org id as key. An entry found here is returned
			// without running any statement, so this path never re-reads the database for ids the
			// map already holds.
			OrganizationVO vo = (OrganizationVO)Constant.orgMap.get(orgid);
			if(vo!=null){
				return vo;	
			}
			
			// queryForObject yields null when no row matches, and that null is returned unchanged.
			OrganizationVO record = (OrganizationVO)this.getSqlMapClientTemplate().queryForObject("EXT_BAF_ORG_ORGANIZATION.selectByPrimaryKey", orgid);
			return record;
			
		} catch (DataAccessException ex) {
			
			// DataAccessException is caught before the general Exception because Java rejects a
			// catch for a subclass placed after its superclass. Both branches log the same way,
			// with the thread label when one is set, and wrap the error in a DAOException that
			// names the method.
			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectByPrimaryKey() fail to execute!", ex);
			
		} catch (Exception ex) {
			
			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectByPrimaryKey() fail to execute!", ex);
			
		}

	}

	/**
	 * <p> METHOD: selectNameByPrimaryKey </p>
	 * <p> DESC: 通过orgid获取部门信息名称，优先从缓存中取 </p>
	 * <p> INPUT: orgid：组织id </p>
	 * <p> OUTPUT: 组织名称 </p>
	 */
	@SuppressWarnings("unchecked")
	public String selectNameByPrimaryKey(String orgid) throws DAOException {

		try {
			
			// Unlike selectByPrimaryKey, a blank id yields an empty string here rather than null.
			// A database miss still returns null from queryForObject, so callers may see either
			// value for "no name".
			if(orgid==null || "".equals(orgid))return "";

			OrganizationVO vo = (OrganizationVO)Constant.orgMap.get(orgid);
			if(vo!=null){
				// On a cache hit the name comes straight from the cached OrganizationVO. The
				// selectNameByPrimaryKey statement runs only on a miss.
				return vo.getOrgname();	
			}

			// The statement's result must be a String. Any other result type makes the cast throw
			// ClassCastException, which the general catch below rethrows as DAOException.
			String name =  (String)this.getSqlMapClientTemplate().queryForObject("EXT_BAF_ORG_ORGANIZATION.selectNameByPrimaryKey", orgid);
			return name;
			
		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectNameByPrimaryKey() fail to execute!", ex);
			
		} catch (Exception ex) {

			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectNameByPrimaryKey() fail to execute!", ex);
			
		}

	}
	
	/**
	 * <p> METHOD: selectForCount </p>
	 * <p> DESC: 获取组织信息 </p>
	 * <p> INPUT: record：作为查询条件，可为空。 </p>
	 * <p> OUTPUT: 记录个数 </p>
	 */
	public int selectForCount(OrganizationVO record) throws DAOException {

		try {
			
			// record may be null, in which case the statement runs with no filter object. The
			// Integer result is unboxed on the next line, so a statement yielding no row would
			// raise NullPointerException, which the general catch turns into DAOException.
			Integer rows = (Integer) this.getSqlMapClientTemplate().queryForObject("EXT_BAF_ORG_ORGANIZATION.selectForCount", record);
			
			// The count is meant to be paired with selectForPage on the same record, so that the
			// total shown beside a page comes from the same filter.
			return rows.intValue();
			
		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectForCount() fail to execute!", ex);
			
		} catch (Exception ex) {
			
			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectForCount() fail to execute!", ex);
			
		}
		
	}

	/**
	 * <p> METHOD: selectForPage </p>
	 * <p> DESC: 获取组织当前页信息 </p>
	 * <p> INPUT: record：作为查询条件，可为空。 </p>
	 * <p> INPUT: skip：从第几条开始取 </p>
	 * <p> INPUT: pageSize：一页多少 </p>
	 * <p> OUTPUT: 组织列表 </p>
	 */
	public List<OrganizationVO> selectForPage(OrganizationVO record, int skip, int pageSize) throws DAOException {

		List<OrganizationVO> list = null;
		try {

			// iBATIS takes skip as skipResults and pageSize as maxResults. With skip 20 and
			// pageSize 10, the rows at positions 21 to 30 of the statement's result come back, so
			// skip is a row offset, not a page number.
			list = this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.selectForPage", record, skip, pageSize);
			
			return list;
			
		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectForPage() fail to execute!", ex);
			
		} catch (Exception ex) {
			
			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectForPage() fail to execute!", ex);
			
		}

	}

	
	/**
	 * <p> METHOD: selectNextOrg </p>
	 * <p> DESC: 获取orgId的所有下级Org，如果orgId=""则获取根 </p>
	 * <p> INPUT: orgId：节点的id </p>
	 * <p> OUTPUT: Org列表 </p>
	 */
	public List selectNextOrg(String orgId) throws DAOException {

		List<OrganizationVO> list = null;
		try {

			// Null is folded into the empty string so that the single test below covers both
			// cases.
			if(orgId==null)orgId = "";

			// An empty id runs selectFirstOrg, which takes no parameter, to get the top-level
			// rows. Any other id is passed to selectNextOrg, and whatever rows that statement
			// returns for it are returned.
			if (orgId.equalsIgnoreCase("")) {
				list = this.getSqlMapClientTemplate().queryForList(
						"EXT_BAF_ORG_ORGANIZATION.selectFirstOrg");
			} else {
				list = this.getSqlMapClientTemplate().queryForList(
						"EXT_BAF_ORG_ORGANIZATION.selectNextOrg", orgId);
			}

		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectNextOrg() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectNextOrg() fail to execute!", ex);
		}

		// The return sits after the try block. It is reached only when the query succeeded,
		// because both catches always throw.
		return list;
	}
	
	
	
	/**
	 * Stores a label that every later logged error on this instance includes. The field is shared
	 * by all calls on the object, so the last value set applies to every caller, and setting null
	 * switches back to the single-argument logError.
	 */
	public void setCurrentThread(String currentThread) {
		this.strCurrentThread = currentThread;
	}

	
	
	/**
	 * <p> METHOD: selectSeveralOrg </p>
	 * <p> DESC: 获取存在于org和数据表unorg中的组织实体，用于页面的树表里冗余显示的问题 </p>
	 * <p> INPUT: org：查询条件，为空时返回null </p>
	 * <p> OUTPUT: org实体列表 </p>
	 */
	@SuppressWarnings("unchecked")
	public List<OrganizationVO> selectSeveralOrg(OrganizationVO org) throws DAOException {
		
		List<OrganizationVO> list = null;
		
		try {
			
			// A null filter skips the query and returns null rather than an empty list.
			if (org != null) {
				
				list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_ORGANIZATION.selectSeveralOrg", org);
				
			}
			
			return list;
			
		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectByPrimaryKey() fail to execute!", ex);
			
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectByPrimaryKey() fail to execute!", ex);
		}

	}

	
	/**
	 * <p> METHOD: selectForCount </p>
	 * <p> DESC: 获取组织信息记录个数 </p>
	 * <p> INPUT: objectCategory：区分组织机构和党内组织。 </p>
	 * @param objectName
	 * @param objectCode
	 * <p> OUTPUT: 记录个数 </p>
	 */
	
	public int selectForCount(String objectCategory, String objectName, String objectCode) throws DAOException {

		try {

			// The keys objectCategory, objectName and objectCode are the parameter names
			// selectForCountAuth reads. Name and code pass through convertStringNull, while the
			// category goes in unchanged. The selectForPage overload with the same three filters
			// builds an identical map for selectForPageAuth, so a change to one map must be made
			// in the other for the total to match the pages.
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("objectCategory",objectCategory);
			param.put("objectName",StringHelper.convertStringNull(objectName));
			param.put("objectCode",StringHelper.convertStringNull(objectCode));
				
			Integer rows = (Integer) this.getSqlMapClientTemplate().queryForObject(
					"EXT_BAF_ORG_ORGANIZATION.selectForCountAuth", param);

			// A null result from the count statement fails at intValue and is reported as
			// DAOException, like any other error.
			return rows.intValue();

		} catch (DataAccessException ex) {

			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}

			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectForCount() fail to execute!", ex);

		} catch (Exception ex) {

			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}

			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectForCount() fail to execute!", ex);
			
		}

	}
	
	/**
	 * <p> METHOD: selectForCount </p>
	 * <p> DESC: 获取组织信息记录个数 </p>
	 * <p> INPUT: userId:用户id </p>
	 * <p> INPUT: rightFactorCode：权限因子。 </p>
	 * <p> OUTPUT: 记录个数 </p>
	 */
	public int selectForCount(String objectCategory,String userId,String rightFactorCode, String objectName, String objectCode) throws DAOException {
		
		
		try {
			
			// This map adds userId and rightFactorCode to the three shared keys. It mirrors the
			// map built for selectForPageByUser in the user-based selectForPage overload, and both
			// should receive the same values so the total agrees with the rows paged.
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("objectCategory",objectCategory);
			param.put("userId",userId);
			param.put("rightFactorCode",rightFactorCode);
			param.put("objectName",StringHelper.convertStringNull(objectName));
			param.put("objectCode",StringHelper.convertStringNull(objectCode));

			Integer rows = (Integer) this.getSqlMapClientTemplate().queryForObject("EXT_BAF_ORG_ORGANIZATION.selectForCountByUser",param);

			return rows.intValue();
			
		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectForCount() fail to execute!", ex);
			
		} catch (Exception ex) {
			
			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectForCount() fail to execute!", ex);
			
		}

	}

	/**
	 * <p> METHOD: selectSpecialForCount </p>
	 * <p> DESC: 获取组织信息记录个数 </p>
	 * <p> INPUT: postId:岗位id </p>
	 * <p> INPUT: rightFactorCode：权限因子。 </p>
	 * <p> OUTPUT: 记录个数 </p>
	 */
	public int selectSpecialForCount(String objectCategory,String postId,String rightFactorCode, String objectName, String objectCode) throws DAOException {
		
		
		try {
			
			// Same shape as the user-based count, but keyed on postId and run against
			// selectForCountByPost. Its paging partner is selectSpecialForPage, which uses
			// selectForPageByPost with the same keys.
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("objectCategory",objectCategory);
			param.put("postId",postId);
			param.put("rightFactorCode",rightFactorCode);
			param.put("objectName",StringHelper.convertStringNull(objectName));
			param.put("objectCode",StringHelper.convertStringNull(objectCode));

			Integer rows = (Integer) this.getSqlMapClientTemplate().queryForObject("EXT_BAF_ORG_ORGANIZATION.selectForCountByPost",param);

			return rows.intValue();
			
		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectForCount() fail to execute!", ex);
			
		} catch (Exception ex) {
			
			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectForCount() fail to execute!", ex);
			
		}

	}
	
	
	

	/**
	 * <p> METHOD: selectForPage </p>
	 * <p> DESC: 获取当前页的组织列表 </p>
	 * <p> INPUT: objectCategory 区分组织机构和党内组织。 </p>
	 * @param objectName 
	 * @param objectCode
	 * <p> INPUT: skip：从第几条开始取 </p>
	 * <p> INPUT: pageSize：一页多少</p>
	 * <p> OUTPUT: 组织列表</p>
	 */
	public List<OrganizationVO> selectForPage(String objectCategory,String objectName,String objectCode, int skip, int pageSize) throws DAOException {

		List<OrganizationVO> list = null;
		try {
			// The filter map is built exactly as in selectForCount(objectCategory, objectName,
			// objectCode).
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("objectCategory",objectCategory);
			param.put("objectName",StringHelper.convertStringNull(objectName));
			param.put("objectCode",StringHelper.convertStringNull(objectCode));

			// skip and pageSize limit the rows as in the record-based selectForPage. For example,
			// skip 0 and pageSize 15 return the first 15 matching rows.
			list = this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.selectForPageAuth", param, skip, pageSize);

		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectForPage() fail to execute!", ex);
			
		} catch (Exception ex) {
			
			if (strCurrentThread !=null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectForPage() fail to execute!", ex);
			
		}

		return list;
	}
	
	/**
	 * <p> METHOD: selectSpecialForPage </p>
	 * <p> DESC: 获取当前页的组织列表 </p>
	 * <p> INPUT: objectCategory 区分组织机构和党内组织。 </p>
	 * <p> INPUT: postId：岗位id </p>
	 * <p> INPUT: objectCode旧组织编码 </p>
	 */
	public List<OrganizationVO> selectSpecialForPage(String objectCategory,String postId,String rightFactorCode, String objectName, String objectCode, int skip, int pageSize) throws DAOException {

		List<OrganizationVO> list = null;
		try {
			// postId and rightFactorCode are stored as given, without convertStringNull, so a null
			// argument reaches the statement as a null map value. Only name and code are
			// normalised.
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("objectCategory",objectCategory);
			param.put("postId",postId);
			param.put("rightFactorCode",rightFactorCode);
			param.put("objectName",StringHelper.convertStringNull(objectName));
			param.put("objectCode",StringHelper.convertStringNull(objectCode));

			// Paging follows the same skip-offset and pageSize-limit rule as the other
			// selectForPage variants.
			list = this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.selectForPageByPost", param, skip, pageSize);

		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectSpecialForPage() fail to execute!", ex);
			
		} catch (Exception ex) {
			
			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectSpecialForPage() fail to execute!", ex);
			
		}

		return list;
	}	
	
	
	/**
	 * Pages through organizations filtered by user id and right factor code through
	 * selectForPageByUser. It takes the same five filter values as the user-based selectForCount,
	 * with skip as a row offset and pageSize as a row limit.
	 */
	public List<OrganizationVO> selectForPage(String objectCategory,String userId,String rightFactorCode, String objectName, String objectCode, int skip, int pageSize) throws DAOException {

		List<OrganizationVO> list = null;
		try {
			
			// The map keys must stay identical to those in the user-based selectForCount so that
			// counts and pages describe the same rows.
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("objectCategory",objectCategory);
			param.put("userId",userId);
			param.put("rightFactorCode",rightFactorCode);
			param.put("objectName",StringHelper.convertStringNull(objectName));
			param.put("objectCode",StringHelper.convertStringNull(objectCode));
			
			list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_ORGANIZATION.selectForPageByUser", param, skip, pageSize);
			
		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectForPage() fail to execute!", ex);
			
		} catch (Exception ex) {
			
			if (strCurrentThread != null) {				
				logger.logError(ex, strCurrentThread);
			} else {				
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectForPage() fail to execute!", ex);
			
		}

		return list;
		
	}
	
	
	/**
	 * <p> METHOD: selectOrgTreeInfo </p>
	 * <p> DESC: 获取orgId的组织树信息 </p>
	 * <p> INPUT: orgId：节点的id </p>
	 * <p> OUTPUT: Org列表 </p>
	 */
	public List<OrganizationVO> selectOrgTreeInfo(String orgId) throws DAOException {

		List<OrganizationVO> list = null;
		try {
			// Unlike most methods in this class, neither catch here logs, so nothing is written
			// under the strCurrentThread label. orgId reaches the statement unchecked, null
			// included.
			list = this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.selectOrgTreeInfo", orgId);
		} catch (DataAccessException ex) {
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectOrgTreeInfo() fail to execute!", ex);
		} catch (Exception ex) {
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectOrgTreeInfo() fail to execute!", ex);
		}

		return list;
		
	}	
	
	/**
	 * <p> METHOD: getAllParentOrg </p>
	 * <p> DESC: 获取orgId的所有上级部门集合</p>
	 * <p> INPUT: orgId：组织id </p>
	 * <p> OUTPUT: Org列表 </p>
	 */
	public List<OrganizationVO> getAllParentOrg(String orgId) throws DAOException {
		List<OrganizationVO> list = null;
		try {
			// Same unlogged error handling as selectOrgTreeInfo. No blank check is made on orgId
			// before the query.
			list = this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.getAllParentOrg", orgId);
		} catch (DataAccessException ex) {
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::getAllParentOrg() fail to execute!", ex);
		} catch (Exception ex) {
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::getAllParentOrg() fail to execute!", ex);
		}
		return list;
	}
	
		
	/**
	 * <p>方法描述:根据orgId和业务编码获取organization列表
	 * <p>输入:String orgId,String buisnessCode
	 */
	public List<OrganizationVO> getOrgsByBusiness(String orgId,String buisnessCode) throws DAOException {
		try {
			// The map key is spelled buisnessCode, and iBATIS looks up map parameters by their
			// exact key. Renaming it here alone would leave the statement's parameter unbound.
			HashMap paramMap = new HashMap();
			paramMap.put("orgId",orgId);
			paramMap.put("buisnessCode",buisnessCode);
			List<OrganizationVO> retVOS = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_ORGANIZATION.getOrgsByBusiness", paramMap);
			return retVOS;
		} catch (Exception e) {
			// This group of methods reports failure differently from the rest: the stack trace
			// goes to standard error, and the DAOException carries only the exception's text, not
			// the original as its cause.
			e.printStackTrace();
			throw new DAOException(e.toString());
		}		
	}
		
	@Override
	public List<OrganizationVO> selectSuperOrgs(String userId) throws DAOException {
		try {
			// userId is passed to selectSuperOrgs unchecked; null is allowed through.
			return this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_ORGANIZATION.selectSuperOrgs", userId);
		} catch (Exception e) {
			e.printStackTrace();
			throw new DAOException(e.toString());
		}		
	}

	@Override
	public List<OrganizationVO> selectLocalOrgs(Hashtable<String,Object> params)
			throws DAOException {
		try {
			// params is a Hashtable, which rejects null keys and values. Callers must therefore
			// leave out an absent filter rather than store null for it.
			return this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_ORGANIZATION.selectLocalOrgs", params);
		} catch (Exception e) {
			e.printStackTrace();
			throw new DAOException(e.toString());
		}		
	}
	
	@Override
	public int countObjectByIdAndCode(Hashtable<String,Object> params) 
			throws DAOException {
		try {
			
			// The statement must yield an Integer. A null result fails at intValue and is reported
			// as DAOException with only the exception text.
			int count = ((Integer) this.getSqlMapClientTemplate()  
	                .queryForObject("EXT_BAF_ORG_ORGANIZATION.countObjectByIdAndCode",params)).intValue();  
			
			return count;
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new DAOException(e.toString());
		}		
	}
	
	@Override
   public OrganizationVO selectSuperOrgInfo(Hashtable<String,Object> params) 
		throws DAOException {
				
		OrganizationVO vo = null;		
			try {				
				// The same statement id is used by selectSuperOrgInfo_mult; the first (nearest) row is kept.
				List l = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_ORGANIZATION.selectSuperOrgInfo",params);
				// Taking element 0 of a list instead of calling queryForObject means several
				// matching rows do not cause an error. The row kept depends on the statement's
				// ordering, and an empty result gives null.
				vo = l.isEmpty() ? null : (OrganizationVO) l.get(0);
			} catch (Exception e) {
				e.printStackTrace();
				throw new DAOException(e.toString());
			}
			
		return vo;
	}
	
	@SuppressWarnings("unchecked")
	@Override
   public List<OrganizationVO> selectSuperOrgInfo_mult(Hashtable<String,Object> params) 
		throws DAOException {
				
		  List<OrganizationVO> list = null;	
			try {				
				// Runs the same statement as selectSuperOrgInfo but returns every row. A change to
				// that statement's parameters or ordering therefore affects both methods.
				list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_ORGANIZATION.selectSuperOrgInfo",params);
			} catch (Exception e) {
				e.printStackTrace();
				throw new DAOException(e.toString());
			}
			
		return list;
	}
	
	@SuppressWarnings("unchecked")
	public List<OrganizationVO> selectByOrgName(String strPrimaryKey) throws DAOException {

		try {
			// The value is the sole parameter of selectByOrgName. A list is used so that every
			// matching row is kept rather than just one.
			List<OrganizationVO> record = (List<OrganizationVO>) this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.selectByOrgName", strPrimaryKey);
			return record;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectByOrgName() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectByOrgName() fail to execute!", ex);
		}

	}

	/**
	 * <p> METHOD: selectNextOrgByBusinessId </p>
	 * <p> DESC: 获取相同business下的子Org </p>
	 * <p> INPUT: orgId，businessId，objectType：节点，业务，id编号或者名称 </p>
	 * <p> OUTPUT: Org列表 </p>
	 */
	public List<OrganizationVO> selectNextOrgByBusinessId(String orgId, String businessId, String objectType) 
		throws DAOException {

		List<OrganizationVO> record = null;
		
		try {
			// The three values are normalised through convertStringNull before being stored. The
			// keys orgId, businessId and objectType are shared by the other business-id and net-id
			// lookups below.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("orgId", StringHelper.convertStringNull(orgId));
			map.put("businessId", StringHelper.convertStringNull(businessId));
			map.put("objectType", StringHelper.convertStringNull(objectType));

			record = (List<OrganizationVO>) this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.selectNextOrgByBusinessId", map);
			
		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectNextOrgByBusinessId() fail to execute!", ex);
			
		} catch (Exception ex) {
			
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectNextOrgByBusinessId() fail to execute!", ex);
			
		}

		return record;
	}

	/**
	 * <p> METHOD: selectAllOrgByNativeNetId </p>
	 * <p> DESC: 获取相同business下的所有Org </p>
	 * <p> INPUT: nativeNetId，businessId，objectType：节点，业务，id编号或者名称 </p>
	 * <p> OUTPUT: Org列表 </p>
	 */
	public List<OrganizationVO> selectAllOrgByNativeNetId(String nativeNetId, String businessId, String objectType) 
		throws DAOException {

		List<OrganizationVO> record = null;
		
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			// nativeNetId is stored under the key orgId, so the statement reads it as orgId. A
			// statement written for this method must use that key, not nativeNetId.
			map.put("orgId", StringHelper.convertStringNull(nativeNetId));
			map.put("businessId", StringHelper.convertStringNull(businessId));
			map.put("objectType", StringHelper.convertStringNull(objectType));

			record = (List<OrganizationVO>) this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.selectAllOrgByNativeNetId", map);
			
		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectAllOrgByNativeNetId() fail to execute!", ex);
			
		} catch (Exception ex) {
			
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectAllOrgByNativeNetId() fail to execute!", ex);
			
		}

		return record;
	}
	
	/**
	 * <p> METHOD: selectNextOrgByNativeNetId </p>
	 * <p> DESC: 获取nativeNetId的所有下级Org </p>
	 * <p> INPUT: nativeNetId，businessId，objectType：节点，业务，id编号或者名称 </p>
	 * <p> OUTPUT: Org列表 </p>
	 */
	public List<OrganizationVO> selectNextOrgByNativeNetId(String nativeNetId, String businessId, String objectType) throws DAOException {
		
		List<OrganizationVO> record = null;
		
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			// Same key mapping as selectAllOrgByNativeNetId: nativeNetId travels as orgId, next to
			// businessId and objectType.
			map.put("orgId", StringHelper.convertStringNull(nativeNetId));
			map.put("businessId", StringHelper.convertStringNull(businessId));
			map.put("objectType", StringHelper.convertStringNull(objectType));
			
			record = (List<OrganizationVO>) this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.selectNextOrgByNativeNetId", map);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectNextOrgByNativeNetId() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectNextOrgByNativeNetId() fail to execute!", ex);
		}

		return record;
	}
	
	/**
	 * <p> METHOD: selectNextOrgById </p>
	 * <p> DESC: 获取orgId的所有下级Org，先从缓存中查找，找不到再查库；orgId为空时返回null </p>
	 * <p> INPUT: orgId：节点的id </p>
	 * <p> OUTPUT: Org列表 </p>
	 */
	@SuppressWarnings("unchecked")
	public List<OrganizationVO> selectNextOrgById(String orgid) throws DAOException {

		// This list is returned only for a non-blank id. Blank input returns null just below.
		List<OrganizationVO> list = new ArrayList<OrganizationVO>();;
		try {

			if(orgid==null || "".equals(orgid))return null;

			// Scans every cached organization for entries whose parent id equals orgid, ignoring
			// case. The cost grows with the size of Constant.orgMap, since nothing indexes it by
			// parent.
			Iterator it = Constant.orgMap.keySet().iterator();
			while (it.hasNext()) {
				String temp=(String)it.next();
				// Null or empty keys are skipped before the lookup.
				if(temp==null || temp.equalsIgnoreCase(""))
					continue;
				OrganizationVO vo = (OrganizationVO)Constant.orgMap.get(temp);
				// equalsIgnoreCase returns false for a null argument, so a cached entry with no
				// parent id never matches.
				if(orgid.equalsIgnoreCase(vo.getParentorgid())){//存在下级单位
					list.add(vo);
				}
			}
			// The database is queried only when the cache produced no match at all, and its result
			// replaces the empty list. For orgid A with cached B (parent A) and C (parent X), the
			// result is [B] and no query runs; if no cached entry had parent A, selectNextOrg runs
			// with A. If the cache holds only some of A's children, only those cached ones are
			// returned.
			if(list.size()==0)
			list = this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_ORGANIZATION.selectNextOrg", orgid);

		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectNextOrgById() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectNextOrgById() fail to execute!", ex);
		}

		return list;
	}
	
	/**
	 * <p> METHOD: selectOrgIdByUserId </p>
	 * <p> DESC: 根据登录人id获取组织id列表 </p>
	 * <p> INPUT: userId：登录人id </p>
	 * <p> OUTPUT: 组织id列表 </p>
	 */
	public List<String> selectOrgIdByUserId(String userId)throws DAOException {

		List<String> record = null;
		try {
			// The cast to List<String> is unchecked, so rows of another type would fail only when
			// a caller reads them as String.
			record = (List<String>) this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.selectOrgIdByUserId", userId);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectOrgIdByUserId() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectOrgIdByUserId() fail to execute!", ex);
		}

		return record;
	}
	
	/**
	 * <p> METHOD: selectNextOrgByBusinessCode </p>
	 * <p> DESC: 获取相同business下的子Org </p>
	 * <p> INPUT: orgId，businessCode，objectType：节点，业务，id编号或者名称 </p>
	 * <p> OUTPUT: Org列表 </p>
	 */
	public List<OrganizationVO> selectNextOrgByBusinessCode(String orgId, String businessCode, String objectType) 
		throws DAOException {

		List<OrganizationVO> record = null;
		
		try {
			// This variant uses the key businessCode where the business-id variants use
			// businessId, and it runs the selectNextOrgByCode statement.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("orgId", StringHelper.convertStringNull(orgId));
			map.put("businessCode", StringHelper.convertStringNull(businessCode));
			map.put("objectType", StringHelper.convertStringNull(objectType));

			record = (List<OrganizationVO>) this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.selectNextOrgByCode", map);
			
		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectNextOrgByBusinessCode() fail to execute!", ex);
			
		} catch (Exception ex) {
			
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectNextOrgByBusinessCode() fail to execute!", ex);
			
		}

		return record;
	}
	
	/**
	 * <p> METHOD: selectAllOrgByNativeNetIdAndCode </p>
	 * <p> DESC: 获取相同business下的所有Org </p>
	 * <p> INPUT: nativeNetId，businessCode：节点，业务编码 </p>
	 * <p> OUTPUT: Org列表 </p>
	 */
	public List<OrganizationVO> selectAllOrgByNativeNetIdAndCode(String nativeNetId, String businessCode) 
		throws DAOException {

		List<OrganizationVO> record = null;
		
		try {
			// Only two keys here: nativeNetId under orgId, and businessCode. This variant has no
			// objectType.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("orgId", StringHelper.convertStringNull(nativeNetId));
			map.put("businessCode", StringHelper.convertStringNull(businessCode));

			record = (List<OrganizationVO>) this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.selectAllOrgByNativeNetIdAndCode", map);
			
		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectAllOrgByNativeNetIdAndCode() fail to execute!", ex);
			
		} catch (Exception ex) {
			
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectAllOrgByNativeNetIdAndCode() fail to execute!", ex);
			
		}

		return record;
	}
	
	/**
	 * <p> METHOD: selectNextOrgByNativeNetIdAndCode </p>
	 * <p> DESC: 获取nativeNetId的所有下级Org </p>
	 * <p> INPUT: nativeNetId，businessCode：节点，业务编码 </p>
	 * <p> OUTPUT: Org列表 </p>
	 */
	public List<OrganizationVO> selectNextOrgByNativeNetIdAndCode(String nativeNetId, String businessCode) throws DAOException {
		
		List<OrganizationVO> record = null;
		
		try {
			// Same two-key map as selectAllOrgByNativeNetIdAndCode, fed to a statement for
			// lower-level rows.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("orgId", StringHelper.convertStringNull(nativeNetId));
			map.put("businessCode", StringHelper.convertStringNull(businessCode));
			
			record = (List<OrganizationVO>) this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.selectNextOrgByNativeNetIdAndCode", map);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectNextOrgByNativeNetIdAndCode() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectNextOrgByNativeNetIdAndCode() fail to execute!", ex);
		}

		return record;
	}
	
	
	/**
	 * <p> METHOD: selectAllParentOrgByNetId </p>
	 * <p> DESC: 获取nativeNetId的所有上级Org </p>
	 * <p> INPUT: nativeNetId，businessId，objectType：节点，业务，id编号或者名称 </p>
	 * <p> OUTPUT: Org列表 </p>
	 */
	public List<OrganizationVO> selectAllParentOrgByNetId(String nativeNetId, String businessId, String objectType) throws DAOException {
		
		List<OrganizationVO> record = null;
		
		try {
			
			HashMap<String, String> map = new HashMap<String, String>();
			// nativeNetId is again stored under orgId, together with the normalised businessId and
			// objectType.
			map.put("orgId", StringHelper.convertStringNull(nativeNetId));
			map.put("businessId", StringHelper.convertStringNull(businessId));
			map.put("objectType", StringHelper.convertStringNull(objectType));

			record = (List<OrganizationVO>) this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.selectAllParentOrgByNetId", map);
			
		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectAllParentOrgByNetId() fail to execute!", ex);
			
		} catch (Exception ex) {
			
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectAllParentOrgByNetId() fail to execute!", ex);
			
		}

		return record;
	}
	
	/**
	 * <p> METHOD: selectParentOrgByNetId </p>
	 * <p> DESC: 获取nativeNetId的直接上级Org </p>
	 * <p> INPUT: nativeNetId，businessId，objectType：节点，业务，id编号或者名称 </p>
	 * <p> OUTPUT: Org列表 </p>
	 */
	public List<OrganizationVO> selectParentOrgByNetId(String nativeNetId, String businessId, String objectType) throws DAOException {
		
		List<OrganizationVO> record = null;
		
		try {
			
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("orgId", StringHelper.convertStringNull(nativeNetId));
			map.put("businessId", StringHelper.convertStringNull(businessId));
			map.put("objectType", StringHelper.convertStringNull(objectType));

			// The result is a list rather than one object, so every row selectParentOrgByNetId
			// returns is passed back. An empty list means no matching row.
			record = (List<OrganizationVO>) this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.selectParentOrgByNetId", map);
			
		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectParentOrgByNetId() fail to execute!", ex);
			
		} catch (Exception ex) {
			
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectParentOrgByNetId() fail to execute!", ex);
			
		}

		return record;
	}	
	
	/**
	 * <p> METHOD: selectCrewByCondition </p>
	 * <p> DESC: 根据传入的条件查询组织列表</p>
	 * <p> INPUT: paramMap：查询条件 </p>
	 * <p> OUTPUT: List<OrganizationVO> </p>
	 */
	public List<OrganizationVO> selectCrewByCondition(Hashtable<String,String> paramMap) throws DAOException {
		
		try {
			OrganizationVO vo = null;
			// paramMap is a Hashtable<String,String>, so absent conditions must be left out rather
			// than set to null. The map is handed to the statement as is.
			List<OrganizationVO> list = (List<OrganizationVO>) this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.selectCrewByCondition", paramMap);

			return list;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectCrewByCondition() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectCrewByCondition() fail to execute!", ex);
		}

	}
	

	/**
	 * <p> METHOD: selectOrgByOrgCode </p>
	 * <p> DESC: 通过orgCode获取部门信息 </p>
	 * <p> INPUT: strPrimaryKey：作为查询条件，通常是指OrgCode </p>
	 * <p> OUTPUT: 组织实体 </p>
	 */
	public OrganizationVO selectOrgByOrgCode(String strPrimaryKey) throws DAOException {

		try {
			// Returns null for an unknown code. Unlike selectByPrimaryKey, this lookup never
			// consults Constant.orgMap.
			OrganizationVO record = (OrganizationVO) this.getSqlMapClientTemplate()
					.queryForObject("EXT_BAF_ORG_ORGANIZATION.selectOrgByOrgCode", strPrimaryKey);
			return record;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectOrgByOrgCode() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectOrgByOrgCode() fail to execute!", ex);
		}

	}
	
	/**
	 * <p> METHOD: selectOrgByOrgIds </p>
	 * <p> DESC: 通过orgid获取部门信息列表 </p>
	 * <p> INPUT: String[] orgIds </p>
	 * <p> OUTPUT: 组织实体列表 </p>
	 */
	@SuppressWarnings("unchecked")
	public List<OrganizationVO> selectOrgByOrgIds(String[] rogIds) throws DAOException {

		try {
			// The array itself is the parameter object, so the statement has to iterate over it.
			// An empty or null array is passed through without a check.
			return this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_ORGANIZATION.selectOrgByOrgIds", rogIds);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectOrgByOrgIds() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectOrgByOrgIds() fail to execute!", ex);
		}

	}
	
	/**
	 * <p> METHOD: selectParentOrgByOrgId </p>
	 * <p> DESC: 使用Orgid查询父部门</p>
	 * <p> INPUT: orgId：组织id </p>
	 * <p> OUTPUT: OrganizationVO </p>
	 */
	public OrganizationVO selectParentOrgByOrgId(String orgId) throws DAOException {
			OrganizationVO vo = null;

		try {
			// Returns null when no row matches. The id is not checked and no cache is consulted.
			vo = (OrganizationVO) this.getSqlMapClientTemplate().queryForObject(
					"EXT_BAF_ORG_ORGANIZATION.selectParentOrgByOrgId", orgId);
			return vo;
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectParentOrgByOrgId() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectParentOrgByOrgId() fail to execute!", ex);
		}

	}
	
	/**
	 * <p> METHOD: selectProfileUnitByUserId </p>
	 * <p> DESC: 根据userId获取该公文流转单中的主办部门列表 </p>
	 * <p> INPUT: userId：用户Id </p>
	 * <p> OUTPUT: 主办部门列表 </p>
	 */
	@SuppressWarnings("unchecked")
	public List<OrganizationVO> selectProfileUnitByUserId(String userId) throws DAOException {

		List<OrganizationVO> list = null;
		try {
			// userId goes to the statement unchecked. An unknown user yields whatever the template
			// returns for no rows.
			list = (List<OrganizationVO>) this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_ORGANIZATION.selectProfileUnitByUserId",
							userId);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectProfileUnitByUserId() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectProfileUnitByUserId() fail to execute!", ex);
		}

		return list;

	}
	
	/**
	 * <p> METHOD: selectProfileUnitByLoginName </p>
	 * <p> DESC: 根据登录名获取该公文流转单中的主办部门列表 </p>
	 * <p> INPUT: loginName：登录名 </p>
	 * <p> OUTPUT: 主办部门列表 </p>
	 */
	@SuppressWarnings("unchecked")
	public List<OrganizationVO> selectProfileUnitByLoginName(String loginName) throws DAOException {
		
		List<OrganizationVO> list = null;
		try {
			// Same as selectProfileUnitByUserId, but keyed on the login name and run against its
			// own statement.
			list = (List<OrganizationVO>) this.getSqlMapClientTemplate().queryForList("EXT_BAF_ORG_ORGANIZATION.selectProfileUnitByLoginName", loginName);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectProfileUnitByLoginName() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectProfileUnitByLoginName() fail to execute!", ex);
		}

		return list;

	}
	
	/**
	 * <p> METHOD: selectUnitByPhoneAndBusinessId </p>
	 * <p> DESC: 根据orgPhone→组织表Phone,获得组织信息.如果有businessId，则需要再比较。</p>
	 * <p> INPUT: phone：组织号码</p>
	 * <p>	      businessId：组织所属业务唯一标示，可以为空</p>
	 * <p> OUTPUT: OrganizationVO列表</p>
	 */
	@SuppressWarnings("unchecked")
	public List<OrganizationVO> selectUnitByPhoneAndBusinessId(String phone
			, String businessId) throws DAOException {
		
		List<OrganizationVO> list = null;

		try {

			// Both inputs are normalised first, so the blank tests below compare normalised
			// values.
			businessId = StringHelper.convertStringNull(businessId);
			phone = StringHelper.convertStringNull(phone);

			// A blank phone returns null without running any query.
			if (("").equals(phone)) {
				return list;
			}
			
			// A blank businessId selects selectUnitByPhone, with the phone string as the whole
			// parameter. Otherwise both values go into a map for selectUnitByPhoneAndBusinessId;
			// for example, phone set and businessId blank runs only the phone lookup.
			if(("").equals(businessId)){
				
				list = (List<OrganizationVO>) this
				.getSqlMapClientTemplate()
				.queryForList(
						"EXT_BAF_ORG_ORGANIZATION.selectUnitByPhone",
						phone);
				
			}else{
				
				HashMap hashmap = new HashMap();
				hashmap.put("phone", phone);
				hashmap.put("businessId", businessId);

				list = (List<OrganizationVO>) this
						.getSqlMapClientTemplate()
						.queryForList(
								"EXT_BAF_ORG_ORGANIZATION.selectUnitByPhoneAndBusinessId",
								hashmap);
			}
			
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectUnitByPhoneAndBusinessId() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectUnitByPhoneAndBusinessId() fail to execute!", ex);
		}

		return list;
	}	
	
	/**
	 * <p> METHOD: selectParentOrgByConditon </p>
	 * <p> DESC: 根据 orgId，objectTypeCode，businessId获得上级组织信息.</p>
	 *           businessId为空时按orgId和objectTypeCode查询，否则再加上businessId条件查询。
	 * <p> INPUT: orgId：组织id，不能为空</p>
	 * <p>	      objectTypeCode：组织业务类型，不能为空</p>
	 * <p>	      businessId：组织所属业务唯一标示，可以为空</p>
	 * <p> OUTPUT: OrganizationVO</p>
	 */
	public OrganizationVO selectParentOrgByConditon(String orgId,String objectTypeCode
			, String businessId) throws DAOException {

		OrganizationVO vo = null;
		try {

			orgId = StringHelper.convertStringNull(orgId);
			objectTypeCode = StringHelper.convertStringNull(objectTypeCode);
			businessId = StringHelper.convertStringNull(businessId);

			// orgId and objectTypeCode are both required. If either is blank after normalising,
			// the method returns null before building the map.
			if (("").equals(objectTypeCode) || ("").equals(orgId)) {
				return vo;
			}
			
			HashMap hashmap=new HashMap();
			hashmap.put("orgId", orgId);
			hashmap.put("objectTypeCode", objectTypeCode);			
			
			// businessId picks the statement: when blank, selectParentOrgByCondition runs with two
			// keys; otherwise businessId is added and selectParentOrgById runs. Both are read with
			// queryForObject, so each should match at most one row.
			if(("").equals(businessId)){
				vo = (OrganizationVO)this.getSqlMapClientTemplate()
							.queryForObject("EXT_BAF_ORG_ORGANIZATION.selectParentOrgByCondition",hashmap);
			}else{
			
			    hashmap.put("businessId", businessId);				
			
				vo = (OrganizationVO)this.getSqlMapClientTemplate()
							.queryForObject("EXT_BAF_ORG_ORGANIZATION.selectParentOrgById"
																				,hashmap);
			}
			
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectParentOrgByConditon() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException(
					"com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectParentOrgByConditon() fail to execute!", ex);
		}

		return vo;
	}	
		
	/**
	 * <p> METHOD: selectOrgByUserIdAndBusinessId </p>
	 * <p> DESC: 根据userId，businessId 获得管辖的组织信息列表.</p>
	 * <p> INPUT: userId：用户Id</p>
	 * <p>	      businessId：组织所属业务唯一标示。</p>
	 * <p> OUTPUT: OrganizationVO列表</p>
	 */
	public List<OrganizationVO> selectOrgByUserIdAndBusinessId(String userId
							,String businessId) throws DAOException {

		List<OrganizationVO> list = null;
		try {

			userId = StringHelper.convertStringNull(userId);
			businessId = StringHelper.convertStringNull(businessId);

			// Both ids are required. A blank one returns null rather than an empty list.
			if ("".equals(userId) || "".equals(businessId)) {
				return list;
			}
			
			HashMap hashmap=new HashMap();
			hashmap.put("userId", userId);
			hashmap.put("businessId", businessId);
						
		    list = (List<OrganizationVO>) this.getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_ORGANIZATION.selectOrgByUserIdAndBusinessId",hashmap);
			
			
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectOrgByUserIdAndBusinessId() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectOrgByUserIdAndBusinessId() fail to execute!", ex);
		}

		return list;

	}	
	
	/**
	 * <p> METHOD: selectExtByPropertyAlias </p>
	 * <p> DESC: 通过ExtType查找扩展类型，取第一条</p>
	 * <p> INPUT: extType：扩展类型</p>
	 * <p> OUTPUT: ExtDefineVO</p>
	 */
	public ExtDefineVO selectExtByPropertyAlias(String extType) throws DAOException {

		ExtDefineVO vo = null;
		try {

			extType = StringHelper.convertStringNull(extType);

			// A blank extType returns null without querying.
			if (("").equals(extType)) {
				return vo;
			}
			
			List<ExtDefineVO> list = (List<ExtDefineVO>)this.getSqlMapClientTemplate()
												.queryForList("EXT_BAF_ORG_ORGANIZATION.selectExtByPropertyAlias", extType);
			// Only the first row is kept. If several definitions share the alias, the statement's
			// row order decides which one is returned, and no rows gives null.
			if(list!=null && list.size()>0){
				vo = list.get(0);
			}
			
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectExtByPropertyAlias() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectExtByPropertyAlias() fail to execute!", ex);
		}

		return vo;

	}
	
	/**
	 * <p> METHOD: selectOrgByExtCondition </p>
	 * <p> DESC: 根据扩展属性条件查找组织，会把parentId设置到orgExtVO中</p>
	 * <p> INPUT: orgExtVO：扩展属性条件</p>
	 * <p>	      parentId：上级组织Id</p>
	 * <p> OUTPUT: OrganizationVO列表</p>
	 */
	public List<OrganizationVO> selectOrgByExtCondition(OrganizationExtVO orgExtVO,String parentId) throws DAOException {

		List<OrganizationVO> list = null;
		try {

			// A null condition object returns null without a query.
			if (orgExtVO == null) {
				return list;
			}
			// The caller's orgExtVO is modified: its orgId is overwritten with parentId, even when
			// parentId is null, before it becomes the statement parameter. Reusing the same object
			// afterwards carries this parent id along.
			orgExtVO.setOrgId(parentId);
			list = (List<OrganizationVO>)this.getSqlMapClientTemplate()
												.queryForList("EXT_BAF_ORG_ORGANIZATION.selectOrgByExtCondition", orgExtVO);
			
		} catch (DataAccessException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectOrgByExtCondition() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new DAOException("com.lanrolin.baf.org.organization.dao.OrganizationDAOImpl::selectOrgByExtCondition() fail to execute!", ex);
		}

		return list;

	}
	
}
