package com.lanrolin.baf.external.sequence.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;

import java.util.HashMap;

public interface ISequenceRuleBI extends IBaseBusinessImplement {

	/**
	 * <p>Description: 根据单号抽取规则编号(ruleCode)获取流水号</p>
     * @param seqCode 规则编号。
     * @param hmParam 业务参数。
     * @return 流水号。
     * @throws BIException 
	 */
	public String trans_getSequence( String seqCode, HashMap hmParam ) throws BIException;
	/**
	 * Same contract as trans_getSequence; the implementation builds the number the same way for
	 * both.
	 */
	public String new_trans_getSequence( String seqCode, HashMap hmParam ) throws BIException;
}
