package com.lanrolin.baf.extdefine.bo;

import com.lanrolin.baf.extdefine.common.valueobj.ExtDefineVO;
import com.lanrolin.baf.framework.common.exception.BOException;

import java.util.List;

/**
 * 扩展属性定义业务逻辑处理API
 */
public interface IExtDefineBO {

	/**
	 * 按对象类型查询扩展属性定义
	 * @param objectType 对象类型（O组织、E人员）
	 * @return 扩展属性定义列表
	 * @throws BOException
	 */
	public List<ExtDefineVO> selectExtDefineByObjectType(String objectType) throws BOException;
}
