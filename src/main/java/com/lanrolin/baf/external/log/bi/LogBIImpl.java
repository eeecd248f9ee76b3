/*
 * Serves paged log queries at the business-interface level. It unpacks a Hashtable of loosely
 * typed parameters and passes the caller's thread name to the injected BO so that BO-side error
 * logs can carry it. It then delegates to the BO's paging method. Any failure inside the try is
 * logged and rethrown as a BIException, and a non-null page comes back in a new Hashtable under
 * the key "queryLogByConditions".
 */
package com.lanrolin.baf.external.log.bi;

import com.lanrolin.baf.external.log.bo.ILogBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.log.common.valueobj.LogVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.vo.PageVO;

import java.util.Hashtable;

/**
 * 类描述：日志业务逻辑层实现类
 */
public class LogBIImpl implements ILogBI {

	/**
	 * Must be injected through setLogBo before any query runs; one BO instance serves every call
	 * made on this object.
	 */
	private ILogBO logBo;
	
	private BLogger logger = BLogger.getBLogger(getClass());

	public void setLogBo(ILogBO logBo) {
		this.logBo = logBo;
	}

	public ILogBO getLogBo() {
		return this.logBo;
	}

	public Object defaultInvoke(Hashtable<String, Object> parameter) throws Exception {
		
		return null;
	}
	
	/**
	 * 方法描述：按条件分页查询日志
	 * @param param K：String V:Object 
	 * 			log：日志VO
	 * 			pageNum：当前第几页
	 * 			pageSize：每页显示条数
	 * 			totalCount：记录总条数
	 * @return 键为queryLogByConditions的查询结果分页VO，无结果时为null
	 * @throws BIException 当BI层发生异常时,抛出该异常
	 */
	public Hashtable<String, PageVO> queryLogByConditions(
			Hashtable<String, Object> param) throws BIException {
		
		PageVO pageVO = null;
		Hashtable<String, PageVO> returnHash = null;

		// 获取线程名称
		String currentThread = (String) param.get("currentThread");
		// The thread name reaches the BO, and through it the DAO, before the query starts, so
		// errors logged in those layers can be tagged with it.
		logBo.setCurrentThread(currentThread);
		
		try {
			LogVO log = (LogVO) param.get("log");
			// A missing or non-Integer pageNum or pageSize fails here at the cast or unboxing and
			// ends in the generic catch as a BIException.
			int pageNum = (Integer) param.get("pageNum");
			int pageSize = (Integer) param.get("pageSize");

			// 获取总记录数
			Object ob = param.get("totalCount");
			int totalCount = 0;
			// An absent totalCount stays 0, which tells the BO to count the matching rows itself.
			if (ob != null) {
				totalCount = (Integer) ob;
			}

			pageVO = logBo.queryLogByConditions(log, pageNum, pageSize,
					totalCount);

		} catch (BOException ex) {
			// BOException has to be caught before Exception or the compiler rejects the second
			// catch as unreachable; both paths include the thread name in the log only when one
			// was supplied.
			if (currentThread != null) {
				logger.logError(ex, currentThread);
			}
			else {
				logger.logError(ex);
			}
			throw new BIException(
					"com.lanrolin.baf.log.bi.LogBIImpl::queryLogByConditions()"
							+ " 执行过程中抛出(BOException)异常!", ex);
		}

		catch (Exception ex) {
			if (currentThread != null) {
				logger.logError(ex, currentThread);
			}else {
				logger.logError(ex);
			}
			throw new BIException(
					"com.lanrolin.baf.log.bi.LogBIImpl::queryLogByConditions()"
							+ " 执行过程中抛出(Exception)异常!", ex);
		}

		// A null page from the BO yields a null return rather than an empty table.
		if (null != pageVO) {
			returnHash = new Hashtable<String, PageVO>();
			returnHash.put("queryLogByConditions", pageVO);
		}
		return returnHash;
	}
}
