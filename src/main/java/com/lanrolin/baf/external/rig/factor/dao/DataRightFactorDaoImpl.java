/*
 * Reads data-right factor records through named iBatis statements run by Spring's
 * SqlMapClientTemplate. Each method issues one query and returns the mapped value object, list or
 * count, except isValidateField, which issues two. Every method but isValidateField handles
 * failure the same way: it logs the exception, tagged with the id from setCurrentThread when one
 * is set, then rethrows it wrapped in a DAOException. That id is the only state the methods share,
 * so setCurrentThread must run before the queries whose error logs it should tag.
 */
package com.lanrolin.baf.external.rig.factor.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.rig.factor.common.valueobj.DataRightFactorVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.HashMap;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * The SqlMapClient comes through SqlMapClientDaoSupport, and each method calls
 * getSqlMapClientTemplate() afresh rather than keeping the template in a field.
 */
public class DataRightFactorDaoImpl extends SqlMapClientDaoSupport implements IDataRightFactorDao{

	    /**
		 * 该DAO对象上打印日志的类
		 */
		private BLogger logger = BLogger.getBLogger(this.getClass());
		/**
		 * 当前线程
		 */
		private String strCurrentThread;

		/**
		 * 方法功能描述：获取所有数据权限因子<br>
		 * 方法返回值描述：成功返回所有数据权限因子<br>
		 */
		@Override
		public List<DataRightFactorVO> getAllDataRightFactor() throws DAOException {
			List<DataRightFactorVO> rightFactorList = null;
			try {
				rightFactorList = getSqlMapClientTemplate().queryForList("DataRightFactor.selectAllDataRightFactor");
			} catch (Exception e) {
				if (strCurrentThread != null) {
					logger.logError(e, strCurrentThread);
				} else {
					logger.logError(e);
				}
				throw new DAOException(
						"DataRightFactorDaoImpl.getAllDataRightFactor() : Exception : fail to execute getAllDataRightFactor",
						e);
			}
			return rightFactorList;
		}

		/**
		 * 方法功能描述：根据主键rightFactorId获取数据权限因子<br>
		 * 方法参数描述：rightFactorId 数据权限因子id;<br>
		 * 方法返回值描述：成功返回相应主键的数据权限因子<br>
		 */
		@Override
		public DataRightFactorVO getDataRightFactorById(String rightFactorId) throws DAOException {
			DataRightFactorVO rightFactor = null;
			try {
				// queryForObject gives null when no row has this id; any failure, such as more
				// than one matching row, is caught below.
				rightFactor = (DataRightFactorVO) getSqlMapClientTemplate().queryForObject(
						"DataRightFactor.selectDataRightFactorById", rightFactorId);
			} catch (Exception e) {
				if (strCurrentThread != null) {
					logger.logError(e, strCurrentThread);
				} else {
					logger.logError(e);
				}
				throw new DAOException(
						"DataRightFactorDaoImpl.getDataRightFactorById() : Exception : fail to execute getDataRightFactorById",
						e);
			}
			return rightFactor;
		}

		/**
		 * 方法功能描述：设置当前线程ID<br>
		 * 方法参数描述：currentThread 线程ID;<br>
		 */
		@Override
		public void setCurrentThread(String currentThread) {
			// The field stays null until this runs, and while it is null errors are logged without
			// a thread tag. All methods of one instance share it, so every later error on this
			// instance is tagged with the last id set.
			this.strCurrentThread = currentThread;
		}

		/**
		 * 方法功能描述：查询数据权限因子编码的数量<br>
		 * 方法参数描述：rightFactorCode 数据权限因子编码;<br>
		 * 方法返回值描述：返回该编码已存在的数量<br>
		 */
		@Override
		public int countRightFacotrCode(String rightFactorCode) throws DAOException {
			int count = 0;
			try {
				// The count statement's result must map to a String. If it is null or not a
				// decimal number, Integer.parseInt throws inside the try and the call ends in a
				// DAOException instead of returning 0.
				String tempCount = (String) getSqlMapClientTemplate().queryForObject(
						"DataRightFactor.isExistRightFacotrCode", rightFactorCode);
				count = Integer.parseInt(tempCount);
			} catch (Exception e) {
				if (strCurrentThread != null) {
					logger.logError(e, strCurrentThread);
				} else {
					logger.logError(e);
				}
				throw new DAOException(
						"OperateGroupDaoImpl.countGroupCode() : Exception : fail to execute countGroupCode", e);
			}
			return count;
		}

		/**
		 * 方法功能描述：根据数据权限因子类型id获取数据权限因子集合
		 * 方法参数描述：factorTypeId 数据权限因子类型id;<br>
		 * 方法返回值描述：成功返回数据权限因子集合<br>
		 */
		@Override
		public List<DataRightFactorVO> getRightFactorByTypeId(String factorTypeId) throws DAOException {
			List<DataRightFactorVO> rightFactorList = null;
			try {
				// The type id is passed as the single statement parameter, and the list comes back
				// unchanged with no leaf or count processing.
				rightFactorList = getSqlMapClientTemplate().queryForList(
						"DataRightFactor.selectRightFactorByTypeId", factorTypeId);
			} catch (Exception e) {
				if (strCurrentThread != null) {
					logger.logError(e, strCurrentThread);
				} else {
					logger.logError(e);
				}
				throw new DAOException(
						"DataRightFactorDaoImpl.getRightFactorByTypeId() : Exception : fail to execute getRightFactorByTypeId",
						e);
			}
			return rightFactorList;
		}

		/**
		 * 方法功能描述：验证数据权限因子的验证字符是否合法<br>
		 * 方法参数描述：dataRightFactor 数据权限因子;<br>
		 * 方法返回值描述：合法返回true,否则返回false<br>
		 */
		@Override
		public boolean isValidateField(DataRightFactorVO dataRightFactor) throws DAOException {
			// Both statements run only to see whether they succeed; their rows are discarded. If
			// either throws, the method returns false without logging or throwing a DAOException.
			// When the first one throws, the second never runs.
			boolean result = true;
			try {
				getSqlMapClientTemplate().queryForList("DataRightFactor.isValidateField1", dataRightFactor);
				getSqlMapClientTemplate().queryForList("DataRightFactor.isValidateField2", dataRightFactor);
			} catch (Exception e) {
				result = false;
			}
			return result;
		}

		/**
		 * Looks the factor up by its code through the EXT_DataRightFactor namespace rather than
		 * DataRightFactor, and returns null when no row matches.
		 */
		@Override
		public DataRightFactorVO getDataRightFactorByCode(String rightFactorCode) throws DAOException {
			DataRightFactorVO rightFactor = null;
			try {
				rightFactor = (DataRightFactorVO) getSqlMapClientTemplate().queryForObject("EXT_DataRightFactor.getDataRightFactorByCode", rightFactorCode);
			} catch (Exception e) {
				if (strCurrentThread != null) {
					logger.logError(e, strCurrentThread);
				} else {
					logger.logError(e);
				}
				throw new DAOException(
						"DataRightFactorDaoImpl.getDataRightFactorByCode() : Exception : fail to execute getDataRightFactorByCode",
						e);
			}
			return rightFactor;
		}

		/**
		 * The SQL text itself is the parameter of the EXT_DataRightFactor.getDataBySql statement.
		 * The rows come back as the maps that statement's result mapping builds.
		 */
		@Override
		public List<HashMap<String, String>> getDataBySql(String sql) throws DAOException {
			List<HashMap<String, String>> list = null;
			try {
				list = getSqlMapClientTemplate().queryForList("EXT_DataRightFactor.getDataBySql", sql);
			} catch (Exception e) {
				if (strCurrentThread != null) {
					logger.logError(e, strCurrentThread);
				} else {
					logger.logError(e);
				}
				throw new DAOException(
						"DataRightFactorDaoImpl.getDataBySql() : Exception : fail to execute getDataBySql",
						e);
			}
			return list;
		}

}
