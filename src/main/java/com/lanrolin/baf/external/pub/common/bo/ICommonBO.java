/*
 * Business contract for checking and counting codes in a table, generating codes and serials, and
 * reading system parameters; CommonBOImpl implements it over ICommonDAO.
 */
package com.lanrolin.baf.external.pub.common.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;

public interface ICommonBO extends ILogThread {

	public boolean checkCode(String tableName,String codeField,String codeValue) throws BOException;

	public Integer countField(String tableName,String codeField,String codeValue) throws BOException;
	
	public String getCode(String type,String content) throws BOException;
	
	public Long getSerial(String type) throws BOException;

	/** 系统参数值（BAF_SYS_PARAMETER），不存在时为null */
	public String getParameterValue(String paramCode) throws BOException;
}
