package com.lanrolin.baf.external.pub.common.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;

import java.util.Hashtable;

/**
 * 通用的BI接口
 * 
 */
public interface ICommonBI extends IBaseBusinessImplement
{
	/**
	 * 函数功能描述:获取指定对象的自定义编码
	 * @Title: getCode
	 * @param param 包含了type(自定义编码配置表的对象编码)、content(自定义编码的内容)
	 * @return Hashtable<String,Object> 返回包含了名称为getCode的编码值
	 * @throws BIException
	 */
	public Hashtable<String, Object> getCode(Hashtable<String, Object> param) throws BIException;
	
	/**
	 * 函数功能描述:获取指定对象的自定义编码
	 * @Title: getCode
	 * @param type 自定义编码配置表的对象编码
	 * @param content 自定义编码的内容
	 * @return String 返回编码值
	 * @throws BIException
	 */
	public String getCode(String type, String content) throws BIException;
	
	/**
	 * 函数功能描述:获取指定对象的序号
	 * @Title: getSerial
	 * @param type 自定义编码配置表的对象编码
	 * @return Long 返回序号
	 * @throws BIException
	 */
	public Long getSerial(String type) throws BIException;

	/**
	 * 函数功能描述:验证指定表的编码字段是否存在
	 * @Title: checkCode
	 * @param param 包含了tableName(验证的表名称)、codeField(编码字段)、codeValue(编码值)
	 * @return Hashtable<String,Boolean> 返回包含了名称为checkCode验证结果true（重复）,false(不重复)
	 * @throws BIException
	 */
	public Hashtable<String, Boolean> checkCode(Hashtable<String, Object> param) throws BIException;
	
	/**
	 * 函数功能描述:验证指定表的编码字段是否存在
	 * @Title: checkCode
	 * @param tableName 验证的表名称
	 * @param codeField 编码字段
	 * @param codeValue 编码值
	 * @return Hashtable<String,Boolean> 返回包含了名称为checkCode验证结果true（重复）,false(不重复)
	 * @throws BIException
	 */
	public Hashtable<String, Boolean> checkCode(String tableName,String codeField, String codeValue) throws BIException;
}
