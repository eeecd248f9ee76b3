/*
 * Implements the user template queries by delegating each one to an injected IUserTemplateDAO.
 * Before each call it pushes the stored thread tag to the DAO, and it converts any exception into
 * a BOException after logging it, with the tag when present. Paging computes the page count,
 * clamps the requested page and converts it to a row offset before fetching. The DAO setter must
 * run before any query.
 */
package com.lanrolin.baf.external.template.bo;

import com.lanrolin.baf.external.org.user.dao.IUserDAO;
import com.lanrolin.baf.external.template.dao.IUserTemplateDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.template.common.valueobj.UserTemplateVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.vo.PageVO;

import java.util.List;

///////////////////////////////////////////////////////////////////
//	业务操作类
///////////////////////////////////////////////////////////////////
public class UserTemplateBOImpl implements IUserTemplateBO {
	private BLogger logger = BLogger.getBLogger(this.getClass());
	/**
	 * Shared by all queries on this instance; while it is null, errors are logged untagged.
	 */
	private String strCurrentThread;
	
	private IUserTemplateDAO userTemplateDao;
	
	private IUserDAO userDao;
	
	public IUserTemplateDAO getUserTemplateDao() {
		return userTemplateDao;
	}

	public void setUserTemplateDao(IUserTemplateDAO userTemplateDao) {
		this.userTemplateDao = userTemplateDao;
	}

	public IUserDAO getUserDao() {
		return userDao;
	}

	public void setUserDao(IUserDAO userDao) {
		this.userDao = userDao;
	}

	@Override
	public UserTemplateVO selectByPrimaryKey(String usertemplateid) throws BOException {
		// Outside the try on purpose or not, a missing DAO here throws NullPointerException
		// directly rather than as BOException.
		userTemplateDao.setCurrentThread(strCurrentThread);
		try {
			return userTemplateDao.selectByPrimaryKey(usertemplateid);
		} catch (Exception e) {
			// Logs before wrapping, so the failure is recorded even if the caller discards the
			// BOException.
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);
			throw new BOException("com.lanrolin.baf.template.bo.UserTemplateBOImpl::selectByPrimaryKey() \u6267\u884c\u8fc7\u7a0b\u4e2d\u629b\u51fa(Exception)\u5f02\u5e38!", e);
		}
	}

	@Override
	public void setCurrentThread(String currentThread) {
		this.strCurrentThread = currentThread;
	}
	
	@Override
	public List<UserTemplateVO> selectByMulti(UserTemplateVO record) throws BOException {
		userTemplateDao.setCurrentThread(strCurrentThread);
		try {
			return userTemplateDao.selectByMulti(record);
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);
			throw new BOException("com.lanrolin.baf.template.bo.UserTemplateBOImpl::selectByMulti() \u6267\u884c\u8fc7\u7a0b\u4e2d\u629b\u51fa(Exception)\u5f02\u5e38!", e);
		}
	}

	@Override
	public PageVO selectForPage(UserTemplateVO record, int pageNum, int pageSize, int totalCount)
			throws BOException {
		userTemplateDao.setCurrentThread(strCurrentThread);
		try {
			// Zero triggers a DAO count, so callers can pass the total from an earlier page to
			// skip the recount.
			if (totalCount == 0)
				totalCount = userTemplateDao.selectForCount(record);
			// Rounds up: 21 records at pageSize 10 give (21 + 9) / 10 = 3 pages, the last holding
			// one record; pageSize 0 raises ArithmeticException, which is reported as BOException.
			int pageCount = (totalCount + pageSize - 1) / pageSize;
			// An out-of-range request lands on the last page, and the check below then lifts 0 or
			// negative values to page 1, which also covers an empty result.
			if (pageNum > pageCount)
				pageNum = pageCount;
			if (pageNum < 1)
				pageNum = 1;
			// Page 1 always starts at offset 0; page 4 with size 5 starts at 15.
			int skip = (pageNum - 1) * pageSize;

			PageVO pageVO = new PageVO();
			// Fetches only the requested slice, using the clamped page rather than the one the
			// caller asked for.
			pageVO.setList(userTemplateDao.selectForPage(record, skip, pageSize));
			pageVO.setPageCount(pageCount);
			pageVO.setPageSize(pageSize);
			// The returned pageNum may differ from the requested one after clamping.
			pageVO.setTotalRecord(totalCount);
			pageVO.setPageNum(pageNum);
			return pageVO;
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);
			throw new BOException("com.lanrolin.baf.template.bo.UserTemplateBOImpl::selectForPage() \u6267\u884c\u8fc7\u7a0b\u4e2d\u629b\u51fa(Exception)\u5f02\u5e38!", e);
		}
	}

	@Override
	public boolean isExistTemplateCode(String userTemplateCode) throws BOException {
		userTemplateDao.setCurrentThread(strCurrentThread);
		try {
			return userTemplateDao.isExistTemplateCode(userTemplateCode);
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);
			throw new BOException("com.lanrolin.baf.template.bo.UserTemplateBOImpl::isExistTemplateCode() \u6267\u884c\u8fc7\u7a0b\u4e2d\u629b\u51fa(Exception)\u5f02\u5e38!", e);
		}
	}
}
