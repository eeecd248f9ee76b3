package com.lanrolin.baf.external.log.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.log.common.valueobj.LogVO;

import java.util.List;

/**
 * 类描述：日志DAO层接口类
 */
public interface ILogDAO extends ILogThread{
	/**
	 * 方法描述：清空日志表数据
	 * @return 删除的记录数
	 * @throws DAOException
	 */
	public int deleteLog() throws DAOException;

	/**
	 * 方法描述：插入一条日志
	 * @param log LogVO
	 * @throws DAOException
	 */
	public void insertLog(LogVO log) throws DAOException;
	/**
	 * 方法描述：日志计数
	 * @param log LogVO 日志VO
	 * @return 日志总数量
	 * @throws DAOException
	 */
	public int countLog(LogVO log) throws DAOException;
	/**
	 * 方法描述：取得日志
	 * @param log LogVO 日志VO 条件
	 * @param skip 开始行
	 * @param pageSize 每页显示的条数
	 * @return 结果列表
	 * @throws DAOException 当DAO层发生异常时,抛出该异常
	 */
	public List<LogVO> queryLogByConditions(LogVO log, int skip, int pageSize) throws DAOException;
}
