/*
 * Implements the organization template queries by delegating each one to an injected
 * IOrganizationTemplateDAO, which must be set through its setter before any call. Every query
 * first forwards the thread tag held in strCurrentThread to the DAO, then catches any exception,
 * logs it (tagged when a tag was set) and rethrows it as BOException with the cause attached. The
 * paging method adds the arithmetic that fills in the total count, clamps the page number and
 * computes the row offset. The tag is instance state, so all callers sharing one instance see the
 * last tag set.
 */
package com.lanrolin.baf.external.template.bo;

import com.lanrolin.baf.external.org.organization.dao.IOrganizationDAO;
import com.lanrolin.baf.external.template.dao.IOrganizationTemplateDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.template.common.valueobj.OrganizationTemplateVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.vo.PageVO;

import java.util.List;

///////////////////////////////////////////////////////////////////
//	业务操作类
///////////////////////////////////////////////////////////////////
public class OrganizationTemplateBOImpl implements IOrganizationTemplateBO {
	private BLogger logger = BLogger.getBLogger(this.getClass());
	/**
	 * Set only through setCurrentThread; while it is null, errors are logged without a tag.
	 */
	private String strCurrentThread;
	
	private IOrganizationTemplateDAO organizationTemplateDao;
	
	private IOrganizationDAO organizationDao;

	public IOrganizationTemplateDAO getOrganizationTemplateDao() {
		return organizationTemplateDao;
	}

	public void setOrganizationTemplateDao(
			IOrganizationTemplateDAO organizationTemplateDao) {
		this.organizationTemplateDao = organizationTemplateDao;
	}

	public IOrganizationDAO getOrganizationDao() {
		return organizationDao;
	}

	public void setOrganizationDao(IOrganizationDAO organizationDao) {
		this.organizationDao = organizationDao;
	}

	@Override
	public OrganizationTemplateVO selectByPrimaryKey(String orgtemplateid)
			throws BOException {
		// This runs outside the try, so a DAO that was never injected surfaces as a
		// NullPointerException rather than a BOException.
		organizationTemplateDao.setCurrentThread(strCurrentThread);
		try {
			return organizationTemplateDao.selectByPrimaryKey(orgtemplateid);
		} catch (Exception e) {
			// The tag is used only when one was set, and the original exception stays attached as
			// the cause of the BOException thrown below.
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);
			throw new BOException("com.lanrolin.baf.template.bo.OrganizationTemplateBOImpl::selectByPrimaryKey() \u6267\u884c\u8fc7\u7a0b\u4e2d\u629b\u51fa(Exception)\u5f02\u5e38!", e);
		}
	}

	/**
	 * Only stores the tag; it reaches the DAO at the start of each query, so whatever tag is
	 * current at call time is the one used.
	 */
	@Override
	public void setCurrentThread(String currentThread) {
		this.strCurrentThread = currentThread;
	}

	@Override
	public List<OrganizationTemplateVO> selectByMulti(
			OrganizationTemplateVO record) throws BOException {
		organizationTemplateDao.setCurrentThread(strCurrentThread);
		try {
			return organizationTemplateDao.selectByMulti(record);
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);
			throw new BOException("com.lanrolin.baf.template.bo.OrganizationTemplateBOImpl::selectByMulti() \u6267\u884c\u8fc7\u7a0b\u4e2d\u629b\u51fa(Exception)\u5f02\u5e38!", e);
		}
	}

	@Override
	public PageVO selectForPage(OrganizationTemplateVO record, int pageNum, int pageSize, int totalCount)
			throws BOException {
		organizationTemplateDao.setCurrentThread(strCurrentThread);
		try {
			// A totalCount of 0 is taken to mean no count is known yet, so the DAO counts the
			// matching rows; an empty result is therefore recounted on every call.
			if (totalCount == 0)
				totalCount = organizationTemplateDao.selectForCount(record);
			// Ceiling division: 25 records with pageSize 10 give (25 + 9) / 10 = 3 pages; a
			// pageSize of 0 throws ArithmeticException, which ends up wrapped as BOException.
			int pageCount = (totalCount + pageSize - 1) / pageSize;
			// Clamps pageNum into 1..pageCount, and the lower bound is checked last: with no
			// records pageCount is 0, so pageNum first drops to 0 and is then raised to 1.
			if (pageNum > pageCount)
				pageNum = pageCount;
			if (pageNum < 1)
				pageNum = 1;
			// Zero-based row offset: page 3 with size 10 skips 20 rows, and an empty result gives
			// 0.
			int skip = (pageNum - 1) * pageSize;

			PageVO pageVO = new PageVO();
			// The DAO receives the computed offset and the page size, not the page number.
			pageVO.setList(organizationTemplateDao.selectForPage(record, skip, pageSize));
			pageVO.setPageCount(pageCount);
			pageVO.setPageSize(pageSize);
			// Reports the count used for paging, which is the caller's value whenever it was
			// non-zero.
			pageVO.setTotalRecord(totalCount);
			pageVO.setPageNum(pageNum);
			return pageVO;
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);
			throw new BOException("com.lanrolin.baf.template.bo.OrganizationTemplateBOImpl::selectForPage() \u6267\u884c\u8fc7\u7a0b\u4e2d\u629b\u51fa(Exception)\u5f02\u5e38!", e);
		}
	}

	@Override
	public boolean isExistTemplateCode(String orgTemplateCode) throws BOException {
		organizationTemplateDao.setCurrentThread(strCurrentThread);
		try {
			return organizationTemplateDao.isExistTemplateCode(orgTemplateCode);
		} catch (Exception e) {
			if (strCurrentThread != null) logger.logError(e, strCurrentThread);
			else logger.logError(e);
			throw new BOException("com.lanrolin.baf.template.bo.OrganizationTemplateBOImpl::isExistTemplateCode() \u6267\u884c\u8fc7\u7a0b\u4e2d\u629b\u51fa(Exception)\u5f02\u5e38!", e);
		}
	}
	
}
