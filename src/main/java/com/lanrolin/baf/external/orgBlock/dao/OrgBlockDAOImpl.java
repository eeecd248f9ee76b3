/*
 * iBATIS data access for organisation blocks through Spring's SqlMapClientTemplate, inherited from
 * SqlMapClientDaoSupport, so a SqlMapClient must be configured on the instance before use. Each
 * method runs one statement from the EXT_BAF_ORG_BLOCK namespace and passes its id, name, list or
 * BlockVO straight through as the parameter object. Every failure, whether a Spring
 * DataAccessException or anything else, is logged and rethrown as DAOException. The log call also
 * carries strCurrentThread whenever that field is non-null.
 */
package com.lanrolin.baf.external.orgBlock.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.orgBlock.common.valuebj.BlockVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class OrgBlockDAOImpl extends SqlMapClientDaoSupport implements IOrgBlockDAO {
	
	
	private BLogger logger = BLogger.getBLogger(getClass());

	/**
	 * Tag for error log entries: each catch block calls the two-argument logError only when this
	 * is non-null.
	 */
	private String strCurrentThread;
	
	public BlockVO selectBlockUserByUserId(String userId)throws DAOException {
		BlockVO vo = null;
		try {
			// The query may return several rows, but only the first is kept; an empty or null list
			// leaves the result null.
			List<BlockVO> list = getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_BLOCK.selectBlockUserByUserId", userId);
			if(list!=null&&list.size()>0){
				vo = list.get(0);
			}
		} catch (DataAccessException ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "selectBlockUserByUserId() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "selectBlockUserByUserId() fail to execute!", ex);
		}
		return vo;
	}

	@Override
	public void setCurrentThread(String strCurrentThread) {
	}

	@Override
	public BlockVO selectBlockPrimaryKey(String blockId) throws DAOException {
		BlockVO vo = null;
		try {
			// iBATIS queryForObject returns null when no row matches, and that null reaches the
			// business layer, which returns it to its caller.
			vo = (BlockVO) getSqlMapClientTemplate().queryForObject(
					"EXT_BAF_ORG_BLOCK.selectBlockPrimaryKey", blockId);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "selectBlockPrimaryKey() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "selectBlockPrimaryKey() fail to execute!", ex);
		}
		return vo;
	}

	@Override
	public BlockVO selectDutyByBlockId(String blockId) throws DAOException {
		BlockVO vo = null;
		try {
			// The statement's result must be a BlockVO for the cast to succeed; a
			// ClassCastException would be caught by the generic handler and wrapped.
			vo = (BlockVO)getSqlMapClientTemplate().queryForObject("EXT_BAF_ORG_BLOCK.selectDutyByBlockId", blockId);
		}catch (DataAccessException ex) {
				if (strCurrentThread != null)
					logger.logError(ex, strCurrentThread);
				else
					logger.logError(ex);
				throw new DAOException(
						"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
								+ "selectDutyByBlockId() fail to execute!", ex);
			} catch (Exception ex) {
				if (strCurrentThread != null)
					logger.logError(ex, strCurrentThread);
				else
					logger.logError(ex);
				throw new DAOException(
						"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
								+ "selectDutyByBlockId() fail to execute!", ex);
			}
			return vo;
	}

	@Override
	public int addBlock(BlockVO vo) throws DAOException {
		int count = 0;
		try {
			// The insertBlock statement is run through update(), and the affected row count it
			// returns becomes the result.
			count = getSqlMapClientTemplate().update("EXT_BAF_ORG_BLOCK.insertBlock", vo);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "addBlock() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "addBlock() fail to execute!", ex);
		}
		return count;

	}

	@Override
	public int batchDeleteBlock(List<String> list) throws DAOException {
		int count = 0;
		try {
			// The whole id list is the parameter object, so the deleteBlock statement itself must
			// iterate over it. The return value is the number of rows deleted.
			count = getSqlMapClientTemplate().delete("EXT_BAF_ORG_BLOCK.deleteBlock", list);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "batchDeleteBlock() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "batchDeleteBlock() fail to execute!", ex);
		}
		return count;
	}

	@Override
	public void batchDeleteBlockUser(List<String> list) throws DAOException {
		try {
			// Same list-as-parameter pattern with deleteBlockUser, but the row count is discarded.
			getSqlMapClientTemplate().delete("EXT_BAF_ORG_BLOCK.deleteBlockUser", list);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "batchDeleteBlockUser() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "batchDeleteBlockUser() fail to execute!", ex);
		}

	}

	/**
	 * The suppression covers assigning the raw List from queryForList to List<BlockVO>.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<BlockVO> selectBlockUserbyBlockId(String blockId)
			throws DAOException {
		List<BlockVO> list = null;
		try {
			// The statement's list is returned without filtering, and blockId is not checked for
			// null.
			list = getSqlMapClientTemplate().queryForList(
					"EXT_BAF_ORG_BLOCK.selectBlockUser", blockId);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "selectBlockUserbyBlockId() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "selectBlockUserbyBlockId() fail to execute!", ex);
		}
		return list;
	}

	@Override
	public int selectMaxSortOrder(String regionId) throws DAOException {
		int max = 0;
		try {
			// The statement yields an Integer. A null result, for example from a MAX over no rows,
			// leaves max at 0, while a result of 7 returns 7.
			Integer in = (Integer) getSqlMapClientTemplate().queryForObject(
					"EXT_BAF_ORG_BLOCK.selectMaxSortOrder", regionId);
			if(in!=null){
				max = in.intValue();
			}
		} catch (DataAccessException ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "selectMaxSortOrder() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "selectMaxSortOrder() fail to execute!", ex);
		}
		return max;

	}

	@Override
	public int updateBlock(BlockVO vo) throws DAOException {
		int max = 0;
		try {
			// Returns the row count from the updateBlock statement, which the business layer
			// passes back unchanged.
			max = getSqlMapClientTemplate().update(
					"EXT_BAF_ORG_BLOCK.updateBlock", vo);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "updateBlock() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "updateBlock() fail to execute!", ex);
		}
		return max;
	}
	@Override
	public int addBlockUser(BlockVO bVO) throws DAOException {
		int max = 0;
		try {
			// Runs insertBlockUser through update() and returns its row count; the error text
			// names the statement rather than this method.
			max = getSqlMapClientTemplate().update(
					"EXT_BAF_ORG_BLOCK.insertBlockUser", bVO);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "insertBlockUser() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "insertBlockUser() fail to execute!", ex);
		}
		return max;
	}
	
	@Override
	public int checkBlockName(String blockName) throws DAOException {
		int max = 0;
		try {
			// The Integer is unboxed directly, so a null query result raises NullPointerException.
			// The generic catch then turns it into DAOException, rather than a 0 result as in
			// selectMaxSortOrder.
			max = (Integer) getSqlMapClientTemplate().queryForObject(
					"EXT_BAF_ORG_BLOCK.checkBlockName", blockName);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "checkBlockName() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException(
					"com.lanrolin.baf.orgBlock.dao.OrgBlockDAOImpl::"
							+ "checkBlockName() fail to execute!", ex);
		}
		return max;
	}
	
}//class end
