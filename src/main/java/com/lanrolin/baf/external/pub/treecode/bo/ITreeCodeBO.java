package com.lanrolin.baf.external.pub.treecode.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;

/**
 * 树状代码接口
 *
 */
public interface ITreeCodeBO extends ILogThread {
   
	/**
	 * 父组织下的子组织 树状代码获取
	 *
	 * @param table			用户存储treecode的表名
	 * @param field			用户存储treecode的字段名
	 * @param treeCodeLength		树状代码组织代码段的长度(默认长度为4)
	 * @param preTreeCode	父级树状代码
	 * @throws BOException
	 * @return 新的树状代码
	 */
	String getMaxTreeCode(String table, String field,
			String treeCodeLength, String preTreeCode) 
			throws BOException;

}
