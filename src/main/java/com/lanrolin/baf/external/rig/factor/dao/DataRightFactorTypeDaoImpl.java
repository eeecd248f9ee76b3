/*
 * Reads data-right factor types, which form a tree, through named iBatis FactorType statements run
 * by Spring's SqlMapClientTemplate. getChildren loads either the root level or one parent's direct
 * children, then marks each node with a leaf flag derived from its counts of child types and
 * factors. The count methods turn a String query result into an int. maxTreeCode chooses a
 * first-level or per-parent statement depending on whether a parent tree code is given. Every
 * method logs a failure, tagged with the id from setCurrentThread when set, and rethrows it as a
 * DAOException.
 */
package com.lanrolin.baf.external.rig.factor.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.rig.factor.common.valueobj.DataRightFactorTypeVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Depends on SqlMapClientDaoSupport having its SqlMapClient set before any query method runs.
 */
public class DataRightFactorTypeDaoImpl extends SqlMapClientDaoSupport implements IDataRightFactorTypeDao {

	    /**
		 * 该DAO对象上打印日志的类
		 */
		private BLogger logger = BLogger.getBLogger(this.getClass());
		/**
		 * 当前线程
		 */
		private String strCurrentThread;

		/**
		 * 方法功能描述：获取所有数据权限因子类型<br>
		 * 方法返回值描述：成功返回所有的数据权限因子类型<br>
		 */
		@Override
		public List<DataRightFactorTypeVO> getAllFactorType() throws DAOException {
			List<DataRightFactorTypeVO> factorTypeList = null;
			try {
				factorTypeList = getSqlMapClientTemplate().queryForList("FactorType.selectAllFactorType");
			} catch (Exception e) {
				if (strCurrentThread != null) {
					logger.logError(e, strCurrentThread);
				} else {
					logger.logError(e);
				}
				throw new DAOException(
						"DataRightFactorTypeDaoImpl.getAllFactorType() : Exception : fail to execute getAllFactorType",
						e);
			}
			return factorTypeList;
		}

		/**
		 * 方法功能描述：根据主键factorTypeId返回数据权限因子类型<br>
		 * 方法参数描述：factorTypeId 数据权限因子类型id,<br>
		 * 方法返回值描述：成功则返回factorTypeId对应的数据权限因子类型<br>
		 */
		@Override
		public DataRightFactorTypeVO getFactorTypeById(String factorTypeId) throws DAOException {
			DataRightFactorTypeVO factorType = null;
			try {
				// Gives null when no type has this id; a failing query is logged and wrapped
				// below.
				factorType = (DataRightFactorTypeVO) getSqlMapClientTemplate().queryForObject(
						"FactorType.selectFactorTypeById", factorTypeId);
			} catch (Exception e) {
				if (strCurrentThread != null) {
					logger.logError(e, strCurrentThread);
				} else {
					logger.logError(e);
				}
				throw new DAOException(
						"DataRightFactorTypeDaoImpl.getFactorTypeById() : Exception : fail to execute getFactorTypeById",
						e);
			}
			return factorType;
		}

		/**
		 * 方法功能描述：设置当前线程ID<br>
		 * 方法参数描述：currentThread 线程ID;<br>
		 */
		@Override
		public void setCurrentThread(String currentThread) {
			// One id per instance, shared by all its methods. Until it is set, errors are logged
			// untagged; afterwards every error carries the last id set.
			this.strCurrentThread = currentThread;
		}

		/**
		 * 方法功能描述：节点点击时加载子节点数据（包括树根节点）<br>
		 * 方法参数描述：parentFactorTypeId 父数据权限因子类型id,为空时加载根节点;<br>
		 * 方法返回值描述：返回子数据权限因子类型集合,并设置其是否为叶子节点的标识<br>
		 */
		@Override
		public List<DataRightFactorTypeVO> getChildren(String parentFactorTypeId) throws DAOException {
			List<DataRightFactorTypeVO> factorTypeTree = null;
			try {
				// Null and whitespace-only parents both load the root level, for example "  "
				// trims to length 0 and takes the selectRoot branch. Any other value goes
				// untrimmed to selectChildren.
				if (parentFactorTypeId == null) {
					factorTypeTree = getSqlMapClientTemplate().queryForList("FactorType.selectRoot");
				} else if (parentFactorTypeId.trim().length() == 0) {
					factorTypeTree = getSqlMapClientTemplate().queryForList("FactorType.selectRoot");
				} else {
					// 否则返回parentFactorTypeId下的所有子数据权限因子类型
					factorTypeTree = getSqlMapClientTemplate().queryForList("FactorType.selectChildren",
							parentFactorTypeId);
				}
				// The flag is set in place on the returned objects, checking child types first and
				// factors second. For example, typeCount "2" and factorCount "5" give "N",
				// typeCount "0" and factorCount "5" give "Y", and both "0" give "L". A null or
				// non-numeric count makes parseInt throw, and the whole call fails with a
				// DAOException.
				if (factorTypeTree != null) {
					for (DataRightFactorTypeVO rightFactor : factorTypeTree) {
						if (Integer.parseInt(rightFactor.getTypeCount()) > 0) {
							rightFactor.setIsLeaf("N");
						} else if (Integer.parseInt(rightFactor.getFactorCount()) > 0) {
							rightFactor.setIsLeaf("Y");
						} else {
							rightFactor.setIsLeaf("L");
						}
					}
				}
			} catch (Exception e) {
				if (strCurrentThread != null) {
					logger.logError(e, strCurrentThread);
				} else {
					logger.logError(e);
				}
				throw new DAOException(
						"DataRightFactorTypeDaoImpl.getChildren() : Exception : fail to execute getChildren", e);
			}
			return factorTypeTree;
		}

		/**
		 * 方法功能描述：查询数据权限类型编码的数量<br>
		 * 方法参数描述：factorTypeCode 数据权限类型编码;<br>
		 * 方法返回值描述：返回该编码已存在的数量<br>
		 */
		@Override
		public int countFacotrTypeCode(String factorTypeCode) throws DAOException {
			int count = 0;
			try {
				// A null or non-numeric result makes parseInt throw here, so the call fails with a
				// DAOException rather than reporting 0.
				String tempCount = (String) getSqlMapClientTemplate().queryForObject(
						"FactorType.isExistFactorTypeCode", factorTypeCode);
				count = Integer.parseInt(tempCount);
			} catch (Exception e) {
				if (strCurrentThread != null) {
					logger.logError(e, strCurrentThread);
				} else {
					logger.logError(e);
				}
				throw new DAOException(
						"DataRightFactorTypeDaoImpl.countFacotrTypeCode() : Exception : fail to execute countFacotrTypeCode",
						e);
			}
			return count;
		}

		/**
		 * 方法功能描述：查询数据权限类型名称的数量<br>
		 * 方法参数描述：factorTypeName 数据权限类型名称;
		 * <br>
		 * 方法返回值描述：返回该名称已存在的数量<br>
		 */
		@Override
		public int countFacotrTypeName(String factorTypeName) throws DAOException {
			int count = 0;
			try {
				String tempCount = (String) getSqlMapClientTemplate().queryForObject(
						"FactorType.isExistFactorTypeName", factorTypeName);
				count = Integer.parseInt(tempCount);
			} catch (Exception e) {
				if (strCurrentThread != null) {
					logger.logError(e, strCurrentThread);
				} else {
					logger.logError(e);
				}
				throw new DAOException(
						"DataRightFactorTypeDaoImpl.countFacotrTypeName() : Exception : fail to execute countFacotrTypeName",
						e);
			}
			return count;
		}

		/**
		 * 方法功能描述：查询最大树编码<br>
		 * 方法参数描述：preTreeCode 上一级树编码,为空时查询第一级<br>
		 */
		@Override
		public String maxTreeCode(String preTreeCode) throws DAOException {
			String treeCode = null;
			try {
				// Unlike getChildren, only null and the empty string select the first level. A
				// whitespace-only preTreeCode goes to factorTypeMaxTreeCode as given. The result
				// is returned as the statement yields it, so it can be null.
				if (preTreeCode == null || preTreeCode.length() == 0) {
					treeCode = (String) getSqlMapClientTemplate()
							.queryForObject("FactorType.selectMaxFirstTreeCode");
				} else {
					treeCode = (String) getSqlMapClientTemplate().queryForObject("FactorType.factorTypeMaxTreeCode",
							preTreeCode);
				}
			} catch (Exception e) {
				if (strCurrentThread != null) {
					logger.logError(e, strCurrentThread);
				} else {
					logger.logError(e);
				}
				throw new DAOException(
						"DataRightFactorTypeDaoImpl.maxTreeCode() : Exception : fail to execute maxTreeCode", e);
			}
			return treeCode;
		}
	
}
