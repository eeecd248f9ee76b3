/*
 * Builds one page of log records. The total comes from the caller, or from a DAO count when the
 * caller passes 0. From the total it derives the page count, clamps the requested page into range,
 * fetches that slice from the DAO and fills a PageVO. The thread name stored by setCurrentThread
 * is pushed into the DAO at the start of each query and is used to tag error logs. DAO and other
 * exceptions are logged and rethrown as BOException.
 */
package com.lanrolin.baf.external.log.bo;

import com.lanrolin.baf.external.log.dao.ILogDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.log.common.valueobj.LogVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.vo.PageVO;

/**
 * 类描述：日志业务逻辑处理层实现类
 */
public class LogBOImpl implements ILogBO {
	private ILogDAO logDao;
	private BLogger logger = BLogger.getBLogger(getClass());
	/**
	 * Set by the BI layer before each query; while null, errors are logged without a thread name.
	 */
	private String strCurrentThread;

	public void setLogDao(ILogDAO logDao) {
		this.logDao = logDao;
	}

	public ILogDAO getLogDao() {
		return this.logDao;
	}

	public void setCurrentThread(String currentThread)
	{
		strCurrentThread = currentThread;
	}

	/** 方法描述：按条件分页查询日志
	 * @param log 查询条件日志VO
	 * @param pageNum 当前第几页
	 * @param pageSize 每页显示条数
	 * @param totalCount 记录总条数，为0时重新计数
	 * @return 存储查询结果的VO类
	 * @throws BOException 当BO层发生异常时,抛出该异常
	 */
	public PageVO queryLogByConditions(LogVO log, int pageNum, int pageSize, int totalCount)
			throws BOException {

		logDao.setCurrentThread(strCurrentThread);
		try {
			// 判断总记录(totalCount)是否有值
			if (0 == totalCount) {
				totalCount = logDao.countLog(log);
			}
			// Ceiling division, so 45 records at 10 per page gives (45 + 9) / 10 = 5 pages.
			// pageSize must be positive, because zero makes this division throw
			// ArithmeticException, which ends as a BOException.
			int pageCount = (totalCount + pageSize - 1) / pageSize;
			if (pageNum > pageCount) {
				pageNum = pageCount;
			}
			// Runs after the upper clamp so that an empty result (0 pages) still reports page 1
			// with skip 0. Asking for page 7 of 5 gives page 5 and skip (5 - 1) * 10 = 40.
			if (pageNum < 1) {
				pageNum = 1;
			}
			int skip = (pageNum - 1) * pageSize;
			PageVO pageVO = new PageVO();
			// 设置查询结果
			if (totalCount != 0) {
				// With no records the DAO is not queried and the list is left unset, while the
				// counts below are still filled in.
				pageVO.setList(logDao.queryLogByConditions(log, skip, pageSize));
			}
			// 设置总页数
			pageVO.setPageCount(pageCount);
			pageVO.setPageSize(pageSize);
			pageVO.setTotalRecord(totalCount);
			pageVO.setPageNum(pageNum);

			return pageVO;
			
		} catch (DAOException ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}
			else {
				logger.logError(ex);
			}
			throw new BOException(
					"com.lanrolin.baf.log.bo.LogBOImpl::queryLogByConditions() "
							+ "执行过程中抛出(DAOException)异常!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null) {
				logger.logError(ex, strCurrentThread);
			}
			else {
				logger.logError(ex);
			}
			throw new BOException(
					"com.lanrolin.baf.log.bo.LogBOImpl::queryLogByConditions() "
							+ "执行过程中抛出(Exception)异常!", ex);
		}
	}

	/** 方法描述：把日志VO中为null的属性置为空字符串
	 * @param log 日志VO
	 * @return 处理后的日志VO
	 */
	private LogVO dataFormat(LogVO log) {
		if (log != null) {

			if (null == log.getPossibleCause()) {
				log.setPossibleCause("");
			}
			if (null == log.getLogData()) {
				log.setLogData("");
			}
			if (null == log.getLogDesc()) {
				log.setLogDesc("");
			}
			if (null == log.getLogSource()) {
				log.setLogSource("");
			}
			if (null == log.getLogLevel()) {
				log.setLogLevel("");
			}
		}
		return log;
	}
}
