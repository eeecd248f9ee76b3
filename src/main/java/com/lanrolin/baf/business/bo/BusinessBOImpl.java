/*
 * Turns one object and a list of business IDs into relation rows. Each row goes to the injected
 * relation DAO as a fresh parameter map. The DAO must be set before insertBusinessRel runs. Any
 * failure, from the DAO or elsewhere, reaches the caller as a BOException.
 */
package com.lanrolin.baf.business.bo;

import com.lanrolin.baf.business.dao.IBusinessRelDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.HashMap;

/**
 * 业务关系维护，通过 businessRelDao 每个业务ID插入一行关系。
 */
public class BusinessBOImpl implements IBusinessBO {

	private IBusinessRelDAO businessRelDao;

	public IBusinessRelDAO getBusinessRelDao() {
		return businessRelDao;
	}

	public void setBusinessRelDao(IBusinessRelDAO businessRelDao) {
		this.businessRelDao = businessRelDao;
	}

	/**
	 * Inserts rows in array order, one per entry, so duplicate IDs give duplicate rows and an
	 * empty array inserts nothing. A null array throws inside the try and comes out as
	 * BOException. Rows inserted before a failing entry are not removed here.
	 */
	public void insertBusinessRel(String objectid, String objecttype, String[] businessIds) throws BOException {
		try {
			for (int i = 0; i < businessIds.length; i++) {
				HashMap<String, String> param = new HashMap<String, String>();
				param.put("businessid", businessIds[i]);
				param.put("objectid", objectid);
				param.put("objecttype", objecttype);
				businessRelDao.insertBusinessRel(param);
			}
		} catch (DAOException e) {
			throw new BOException("com.lanrolin.baf.business.bo.BusinessBOImpl::insertBusinessRel() 执行过程中抛出(DAOException)异常!", e);
		} catch (Exception e) {
			throw new BOException("com.lanrolin.baf.business.bo.BusinessBOImpl::insertBusinessRel() 执行过程中抛出(Exception)异常!", e);
		}
	}
}
