package com.lanrolin.baf.external.sequence.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.sequence.common.valueobj.SequenceRuleItemVO;
import com.lanrolin.baf.sequence.common.valueobj.SequenceRuleVO;

import java.util.List;

/**
 * 流水号DAO接口
 */
public interface ISequenceRuleDAO {
	/**
	 * 通过顺序号名称获取下一个顺序号
	 * @param seqName
	 * @return
	 * @throws DAOException
	 */
	public Integer getDataBaseSequence(String seqName) throws DAOException;
	/**
	 * 根据流水号编码规则（抽取规则）获取对应的流水号规则
	 * @param ruleCode
	 * @return SequenceRuleVO
	 * @throws DAOException
	 */
	public SequenceRuleVO getSequenceVOByCode(String ruleCode) throws DAOException;
	/**
	 * 根据子项查询流水号的编码格式和顺序号
	 * @param ruleId 
	 * @return List<SequenceRuleItemVO>
	 */
	public List<SequenceRuleItemVO> selectAllSequenceRuleItem(String ruleId) throws DAOException;
	/**
	 * 更新表中的序号
	 * @param vo SequenceRuleVO
	 * @throws DAOException
	 */
	public void modSeq(SequenceRuleVO vo) throws DAOException;
}
