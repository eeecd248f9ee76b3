package com.lanrolin.baf.external.sequence.bo;

import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.sequence.common.valueobj.SequenceRuleItemVO;
import com.lanrolin.baf.sequence.common.valueobj.SequenceRuleVO;

import java.util.List;

/**
 * 流水号BO接口
 */
public interface ISequenceRuleBO  {

	/**
	 * 通过顺序号名称获取下一个顺序号
	 * @param seqName 顺序号名称
	 * @return  顺序号的值
	 * @throws BOException
	 */
	public Integer getDataBaseSequence(String seqName) throws BOException;
	
	/**
	 * 根据流水号编码规则（抽取规则）获取对应的流水号规则
	 * @param ruleCode 规则编号
	 * @return SequenceRuleVO vo
	 * @throws BOException
	 */
	public SequenceRuleVO getSequenceVOByCode(String ruleCode) throws BOException;
	/**
	 * 根据子项查询流水号的编码格式和顺序号
	 * @param ruleId 
	 * @return List<SequenceRuleItemVO>
	 */
	public List<SequenceRuleItemVO> selectAllSequenceRuleItem(String ruleId)throws BOException;
	/**
	 * 修改序列
	 * @param vo
	 * @throws BOException 
	 */
	public void modSeq(SequenceRuleVO vo) throws BOException;
}
