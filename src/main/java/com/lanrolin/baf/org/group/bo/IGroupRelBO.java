package com.lanrolin.baf.org.group.bo;

import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.group.common.valueobj.GroupRel;

/**
 * 用户组关系业务逻辑处理API
 */
public interface IGroupRelBO {

	/**
	 * 保存用户组与业务对象的关系
	 * @param rel 关系信息
	 * @throws BOException
	 */
	public void addGroupRel(GroupRel rel) throws BOException;
}
