package com.lanrolin.baf.external.log.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.log.common.valueobj.LogVO;
import com.lanrolin.common.vo.PageVO;

/**
 * 类描述：日志业务逻辑处理层接口类
 */
public interface ILogBO extends ILogThread{
	
	/**
	 * 方法描述：按条件分页取得日志
	 * @param log 日志vo
	 * @param pageNum 当前第几页
	 * @param pageSize 每页显示条数
	 * @param totalCount 记录总条数
	 * @return 存储查询结果的分页VO类
	 * @throws BOException 当BO层发生异常时,抛出该异常
	 */
	public PageVO queryLogByConditions(LogVO log, int pageNum, int pageSize, int totalCount) throws BOException;
}
