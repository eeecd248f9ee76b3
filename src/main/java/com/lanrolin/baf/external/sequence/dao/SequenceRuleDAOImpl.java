/*
 * Runs iBATIS mapped statements in the EXT_SEQUENCE namespace through Spring's
 * SqlMapClientTemplate, which SqlMapClientDaoSupport provides once an SqlMapClient is configured.
 * Only selectAllSequenceRuleItem wraps errors in DAOException. The other methods let Spring's
 * unchecked DataAccessException through, and the BO layer catches it.
 */
package com.lanrolin.baf.external.sequence.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.sequence.common.valueobj.SequenceRuleItemVO;
import com.lanrolin.baf.sequence.common.valueobj.SequenceRuleVO;

import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 流水号DAO实现
 */
public class SequenceRuleDAOImpl extends SqlMapClientDaoSupport implements
		ISequenceRuleDAO {

	/* (non-Javadoc)
	 * @see com.lanrolin.baf.external.sequence.dao.ISequenceRuleDAO#getDataBaseSequence(java.lang.String)
	 */
	public Integer getDataBaseSequence(String seqName) throws DAOException {
		// The mapped statement's result must be an Integer, or the cast fails; the value comes
		// back null when no row matches.
		return (Integer) getSqlMapClientTemplate().queryForObject(
				"EXT_SEQUENCE.getDataBaseSequence", seqName);
	}

	/* (non-Javadoc)
	 * @see com.lanrolin.baf.external.sequence.dao.ISequenceRuleDAO#getSequenceVOByCode(java.lang.String)
	 */
	public SequenceRuleVO getSequenceVOByCode(String ruleCode)
			throws DAOException {
		// queryForObject returns null when no rule matches the code.
		return (SequenceRuleVO)getSqlMapClientTemplate().queryForObject("EXT_SEQUENCE.getSequenceVOByCode",
				ruleCode);
	}
	/* (non-Javadoc)
	 * @see com.lanrolin.baf.external.sequence.dao.ISequenceRuleDAO#selectAllSequenceRuleItem(java.lang.String)
	 */
	public List<SequenceRuleItemVO> selectAllSequenceRuleItem(String ruleId) throws DAOException {
		List<SequenceRuleItemVO> sequenceRuleItemList = null;
		
		try {
			// A null or empty id skips the query and returns null, not an empty list.
			if(ruleId != null && !"".equals(ruleId)){
				sequenceRuleItemList = getSqlMapClientTemplate().queryForList("EXT_SEQUENCE.selectAllSequenceRuleItem",ruleId);
			}
		} catch (DataAccessException e) {
			// Both catches wrap with the same message, so callers cannot tell Spring data errors
			// from other failures.
			throw new DAOException("SequenceRuleItemDAOImpl.selectAllSequenceRuleItem() : Exception : fail to execute selectAllSequenceRuleItem",e);
		} catch (Exception e) {
			throw new DAOException("SequenceRuleItemDAOImpl.selectAllSequenceRuleItem() : Exception : fail to execute selectAllSequenceRuleItem",e);
		}
		return sequenceRuleItemList;
	}

	/* (non-Javadoc)
	 * @see com.lanrolin.baf.external.sequence.dao.ISequenceRuleDAO#modSeq(com.lanrolin.baf.sequence.common.valueobj.SequenceRuleVO)
	 */
	public void modSeq(SequenceRuleVO vo) throws DAOException {
		// The row count returned by update is discarded.
		getSqlMapClientTemplate().update("EXT_SEQUENCE.modSeq",vo);
	}
}
