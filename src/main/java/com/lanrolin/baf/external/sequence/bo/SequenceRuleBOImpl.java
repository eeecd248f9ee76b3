/*
 * Business layer that forwards each rule and sequence call to the injected DAO and returns its
 * result unchanged. Any exception is printed and rethrown as BOException. The one exception is the
 * item lookup, which returns null without querying when the rule id is null or empty.
 * setSequenceRuleDAO must run before any call.
 */
package com.lanrolin.baf.external.sequence.bo;

import com.lanrolin.baf.external.sequence.dao.ISequenceRuleDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.sequence.common.valueobj.SequenceRuleItemVO;
import com.lanrolin.baf.sequence.common.valueobj.SequenceRuleVO;

import java.util.List;

/**
 * 流水BO实现
 */
public class SequenceRuleBOImpl implements ISequenceRuleBO {

	/**
	 * DAO that does all data access; null until the setter runs.
	 */
	private ISequenceRuleDAO sequenceRuleDAO;

	/* (non-Javadoc)
	 * @see com.lanrolin.baf.external.sequence.bo.ISequenceRuleBO#getDataBaseSequence(java.lang.String)
	 */
	public Integer getDataBaseSequence(String seqName) throws BOException{
		// The DAOException and the generic catch do the same thing: print the trace and wrap the
		// exception with no message.
		try
		{
			return sequenceRuleDAO.getDataBaseSequence(seqName);
		}catch (DAOException e)
		{
			e.printStackTrace();
			throw new BOException(e);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new BOException(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.lanrolin.baf.external.sequence.bo.ISequenceRuleBO#getSequenceVOByCode(java.lang.String)
	 */
	public SequenceRuleVO getSequenceVOByCode(String ruleCode)
			throws BOException {
		try {
			// A null result, meaning no matching rule, passes through; the BI layer turns it into
			// an empty serial number.
			return sequenceRuleDAO.getSequenceVOByCode(ruleCode);
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException("com.lanrolin.baf.external.sequence.bo.SequenceRuleBOImpl::lockSequence() \u6267\u884c\u8fc7\u7a0b\u4e2d\u629b\u51fa(DAOException)\u5f02\u5e38!",
					e);
		}
	}
	/* (non-Javadoc)
	 * @see com.lanrolin.baf.external.sequence.bo.ISequenceRuleBO#selectAllSequenceRuleItem(java.lang.String)
	 */
	public List<SequenceRuleItemVO> selectAllSequenceRuleItem(String ruleId) throws BOException {
		List<SequenceRuleItemVO> sequenceRuleItemList = null;
		
		try {
			// A null or empty id returns null, not an empty list, and the DAO is not called.
			if(ruleId != null && !"".equals(ruleId)){
				sequenceRuleItemList = sequenceRuleDAO.selectAllSequenceRuleItem(ruleId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException("com.lanrolin.baf.external.sequence.bo.SequenceRuleBOImpl::selectAllSequenceRuleItem() : Exception : fail to execute selectAllSequenceRuleItem",e);
		}
		return sequenceRuleItemList;
	}

	/* (non-Javadoc)
	 * @see com.lanrolin.baf.external.sequence.bo.ISequenceRuleBO#modSeq(com.lanrolin.baf.sequence.common.valueobj.SequenceRuleVO)
	 */
	public void modSeq(SequenceRuleVO vo) throws BOException {
		try {
			// Forwards the VO to the DAO update; failures become BOException.
			sequenceRuleDAO.modSeq(vo);
		} catch (Exception e) {
			e.printStackTrace();
			throw new BOException("com.lanrolin.baf.external.sequence.bo.SequenceRuleBOImpl::modSeq() \u6267\u884c\u8fc7\u7a0b\u4e2d\u629b\u51fa(DAOException)\u5f02\u5e38!",
					e);
		}
	}

	/**
	 * @return Returns the sequenceRuleDAO.
	 */
	public ISequenceRuleDAO getSequenceRuleDAO() {
		return sequenceRuleDAO;
	}

	/**
	 * @param sequenceRuleDAO The sequenceRuleDAO to set.
	 */
	public void setSequenceRuleDAO(ISequenceRuleDAO sequenceRuleDAO) {
		this.sequenceRuleDAO = sequenceRuleDAO;
	}
}
