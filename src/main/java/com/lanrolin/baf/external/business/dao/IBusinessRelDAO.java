/*
 * Declares the relation lookups run by BusinessRelDAOImpl: a list of BusinessRelVO rows and an int
 * count, both for the same kind of parameter map.
 */
package com.lanrolin.baf.external.business.dao;

import com.lanrolin.baf.business.common.valueobj.BusinessRelVO;
import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.HashMap;
import java.util.List;

public abstract interface IBusinessRelDAO
  extends ILogThread
{
  public abstract List<BusinessRelVO> selectBusinessRel(HashMap<String, String> paramHashMap)
    throws DAOException;
  
  public abstract int queryBusinessRel(HashMap<String, String> paramHashMap)
  throws DAOException;
}
