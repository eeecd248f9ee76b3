package com.lanrolin.baf.external.pub.treecode.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;

import java.util.Hashtable;

/**
 * 树状代码接口
 *
 */
public interface ITreeCodeBI extends IBaseBusinessImplement {
   	/**
	 * 父组织下的子组织 树状代码获取
	 *
	 * @param param
	 *            Hashtable<String,Object>
     * 			key:table		用户存储treecode的表名
     *          key:field		用户存储treecode的字段名
     *          key:treeCodeLength 		树状代码组织代码段的长度(默认长度为4)
     *          key:preTreeCode  		父级树状代码
     *          key:currentThread   	线程
     * @throws 抛出自定义异常 BIException
     * @return Hashtable<String,String>
     *         Key:getMaxTreeCode 		树状代码，没有结果返回null
	 */
	 Hashtable<String, String> getMaxTreeCode(Hashtable<String, Object> param) 
throws BIException;

}
