package com.lanrolin.baf.external.log.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.common.vo.PageVO;

import java.util.Hashtable;

/**
 * 类描述：日志业务逻辑层接口类
 */
public interface ILogBI extends IBaseBusinessImplement {

	/**
	 * 方法描述：按条件分页查询日志
	 * @param params K：String V:Object
	 *            log：日志VO
	 *            pageNum：当前第几页
	 *            pageSize：每页显示条数
	 *            totalCount：记录总条数
	 * @return 键为queryLogByConditions的查询结果分页VO
	 * @throws BIException 当BI层发生异常时,抛出该异常
	 */
	public Hashtable<String, PageVO> queryLogByConditions(
			Hashtable<String, Object> params) throws BIException;

}
