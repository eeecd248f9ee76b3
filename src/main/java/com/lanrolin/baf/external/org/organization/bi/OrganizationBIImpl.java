/*
 * Answers organization queries for other modules, mostly by forwarding to the organization
 * business object and turning its failures into BIException. Many operations exist twice. A
 * Hashtable form reads named keys, often passes the caller's "currentThread" value to the BO, and
 * returns the result in a table usually keyed by the operation name. A plain-argument form returns
 * the value directly. The _cache methods and getOrgFullPath(String, boolean) read the static maps
 * in Constant, build an org's ancestor chain from tree-code prefixes, and fall back to the BO
 * whenever that yields null. selectCrewByCondition and isDeptDuty check a duty schedule against
 * the current date and time; the schedule is found through an org's extension record and the
 * dictionary.
 */
package com.lanrolin.baf.external.org.organization.bi;

import com.lanrolin.baf.bureau.common.valueobj.BureauVO;
import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryItemVO;
import com.lanrolin.baf.extdefine.bo.IExtDefineBO;
import com.lanrolin.baf.extdefine.common.valueobj.ExtDefineVO;
import com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryItemBO;
import com.lanrolin.baf.external.org.organization.bo.IOrganizationBO;
import com.lanrolin.baf.external.org.organization.bo.IOrganizationExtBO;
import com.lanrolin.baf.external.org.user.bo.IUserBO;
import com.lanrolin.baf.external.pub.common.bo.ICommonBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationExtVO;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.Constant;
import com.lanrolin.common.util.DateHelper;
import com.lanrolin.common.util.PublicLib;
import com.lanrolin.common.util.StringHelper;
import com.lanrolin.common.vo.PageVO;

import org.springframework.beans.BeanUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

public class OrganizationBIImpl implements IOrganizationBI
{ 
  // 定义业务逻辑对象
  private IOrganizationBO bo;
  /**
   * Used only by the two checkCode methods, which look an org code up in the organization table
   * through it.
   */
  private  ICommonBO commonBO; 

  /**
   * Used for error logging by most Hashtable-argument methods and by selectPostNameById(String);
   * the Hashtable forms tag the entry with currentThread when one was given.
   */
  private BLogger logger = BLogger.getBLogger(this.getClass());
  
  /**
   * Supplies extension records: selectOrgAndExtOrgById attaches them and reads them into the org's
   * extMap, and isDuty reads the duty-schedule key from strfield8.
   */
  private IOrganizationExtBO organizationExtBO;
  /**
   * Lists the extension field definitions for object type "O"; each definition pairs a field name
   * on the extension record with the alias used as a key in the org's extMap.
   */
  private IExtDefineBO extDefineBO;
  /**
   * Resolves user ids to their unit id in getSuperOrgs_cache and selectParentOrgUserId.
   */
  private IUserBO userBo;
  /**
   * Source of the cached dictionary items that getItemByItemCode searches for duty schedules and
   * holiday dates.
   */
  private IDictionaryItemBO dictionaryItemBo;
  
  /**
   * Collaborators are injected through these accessor pairs. Nothing here checks that they were
   * set, so a method whose collaborator is missing fails at its first call on it.
   */
  public IUserBO getUserBo() {
	return userBo;
}

public void setUserBo(IUserBO userBo) {
	this.userBo = userBo;
}

public IOrganizationExtBO getOrganizationExtBO() {
	return organizationExtBO;
}

public void setOrganizationExtBO(IOrganizationExtBO organizationExtBO) {
	this.organizationExtBO = organizationExtBO;
}

public IExtDefineBO getExtDefineBO() {
	return extDefineBO;
}

public void setExtDefineBO(IExtDefineBO extDefineBO) {
	this.extDefineBO = extDefineBO;
}

public void setBo(IOrganizationBO bo)
  {
    this.bo = bo;
  }
  
  public IOrganizationBO getBo(){
      return this.bo;
  }
  
  public ICommonBO getCommonBO() {
    return this.commonBO;
  }

  public void setCommonBO(ICommonBO commonBO) {
    this.commonBO = commonBO;
  }

  /**
   * Ignores its argument and always returns null.
   */
  @Override
  public Hashtable<String, Object> defaultInvoke(Hashtable<String, Object> param)
      throws BIException
  {
    return null;
  }


  public IDictionaryItemBO getDictionaryItemBo() {
	return dictionaryItemBo;
}

public void setDictionaryItemBo(IDictionaryItemBO dictionaryItemBo) {
	this.dictionaryItemBo = dictionaryItemBo;
}

  /**
   * Reads "orgid" and "currentThread" from the table and tags the BO with the thread value before
   * querying; failures are logged with that tag when present. A found organization comes back
   * under "selectByPrimaryKey". An unknown id gives null rather than an empty table, so callers
   * must null-check the table itself.
   */
  @Override
  public Hashtable<String, OrganizationVO> selectByPrimaryKey(Hashtable<String, Object> param)
      throws BIException {
    Hashtable<String, OrganizationVO> returnHash = new Hashtable<String, OrganizationVO>();

    OrganizationVO vo = null;
    String currentThread = (String)param.get("currentThread");

    try
    {
      // 设置BO的线程号    
      bo.setCurrentThread(currentThread);

      // 传入参数
      String orgid = (String)param.get("orgid");

      vo = bo.selectByPrimaryKey(orgid);
    }
    catch(BOException ex)
    {
      if (currentThread != null)
      {
        logger.logError(ex, currentThread);
      }
      else
      {
          logger.logError(ex);
      }

      throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectByPrimaryKey() fail to execute!!", ex);
    }catch (Exception ex) {
    	if (currentThread != null) {
			logger.logError(ex, currentThread);
		} else {
			logger.logError(ex);
		}
		throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectByPrimaryKey() fail to execute!", ex);
	}

    // 返回结果组装
    if (vo != null)
    {
      returnHash.put("selectByPrimaryKey", vo);

      return returnHash;
    }
    else
      return null;
  } 
  /**
   * Plain-argument form with no thread tag and no logging: a null or unknown id goes straight to
   * the BO, and whatever it returns, including null, comes back.
   */
  @Override
  public OrganizationVO selectByPrimaryKey(String orgid)
      throws BIException {
    OrganizationVO vo = null;

    try
    {

      vo = bo.selectByPrimaryKey(orgid);
    }catch(BOException  ex){
      throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectByPrimaryKey() fail to execute!!",ex);
    }catch(Exception ex){
      throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectByPrimaryKey() fail to execute!",ex);
    }

    return vo;
  }
  
  /**
   * Reads "ID"; a null or empty id returns an empty table without querying. The name comes from
   * the same BO call that selectOrgNameById uses and is stored under "selectPostNameById" only
   * when non-null, so an unknown id also yields an empty table rather than null.
   */
  @Override
  public Hashtable<String, Object> selectPostNameById(Hashtable<String, Object> param) throws BIException {
	  Hashtable<String, Object> table = new Hashtable<String, Object>();
	  try{
		 String postName = null;
		 String ID = (String)param.get("ID");    
		 if(ID == null || "".equals(ID))
			 return table;
		 postName = this.bo.selectNameByPrimaryKey(ID); 
		 if (postName != null)
		      table.put("selectPostNameById", postName);
		 return table;
	  }catch(Exception e) {
		  // Errors are printed to standard error and logged without a thread tag before being
		  // wrapped.
		  e.printStackTrace();
		  logger.logError(e);
		  throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectPostNameById() fail to execute!",e);
	  }
  }
  /**
   * Returns null for a null or empty id without touching the BO; otherwise returns the BO's name
   * lookup result as is.
   */
  @Override
  public String selectPostNameById(String ID)throws BIException {
	  String postName = null;
	  try{
		 if(ID == null || "".equals(ID))
			 return postName;
		 postName = this.bo.selectNameByPrimaryKey(ID); 
		 return postName;
	  }catch(Exception e) {
		  e.printStackTrace();
		  logger.logError(e);
		  throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectPostNameById() fail to execute!",e);
	  }
  }
  /**
   * Unlike the other name lookups, this one does not filter a null or empty id; the id goes to the
   * BO unchanged.
   */
  @Override
  public String selectOrgNameById(String ID)throws BIException {
	  String orgName = null;
	  try{
	     orgName = this.bo.selectNameByPrimaryKey(ID);
	  }catch(BOException ex){
	     throw new BIException("com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::selectOrgNameById() fail to execute!!",ex);
	  }catch(Exception ex){
		  throw new BIException("com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::selectOrgNameById() fail to execute!",ex);
	  }
      return orgName;
  }
  
  /**
   * Same flow as the Hashtable selectPostNameById, but the name is stored under the key "orgName",
   * so callers reading the result must use that key.
   */
  @Override
  public Hashtable<String, Object> selectOrgNameById(Hashtable<String, Object> param) throws BIException {
	  Hashtable<String, Object> table = new Hashtable<String, Object>();
	  try{
		 String ID = (String)param.get("ID");    
		 if(ID == null || "".equals(ID))
			 return table;
		 String orgName = null;
		 orgName = this.bo.selectNameByPrimaryKey(ID);
		 if (orgName != null)
		      table.put("orgName", orgName);
		 return table;
	  }catch(Exception e) {
		  e.printStackTrace();
		  logger.logError(e);
		  throw new BIException("com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::selectOrgNameById() fail to execute!",e);
	  }
  }

  /**
   * 分页显示机构信息
   */
  @Override
  public Hashtable<String, PageVO> selectForPage(Hashtable<String, Object> param) throws BIException {
    PageVO pageVO = null;
    Hashtable<String, PageVO> returnHash = new Hashtable<String, PageVO>();
    String currentThread = (String) param.get("currentThread");
    try {
      OrganizationVO vo = (OrganizationVO) param.get("OrganizationVO");
      // Both page values must be present Integers: a missing key throws NullPointerException on
      // unboxing, and the generic catch turns that into BIException.
      int pageNum = (Integer) param.get("pageNum");
      int pageSize = (Integer) param.get("pageSize");
      // 如果用户没有设置，则仍为0
      Object ob = param.get("totalCount");
      int totalCount = 0;

      if (ob != null)
        totalCount = (Integer) param.get("totalCount");

      // The thread tag is set just before the paged query; failures in this method are wrapped
      // without being logged.
      bo.setCurrentThread(currentThread);
      pageVO = bo.selectForPage(vo, pageNum, pageSize, totalCount);
    }
 
    catch (BOException ex) {
      throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectForPage() fail to execute!!",
          ex);
    }catch (Exception ex) {
		throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectForPage() fail to execute!",
          ex);
	}

    // A null page makes the whole method return null; otherwise the page sits under
    // "selectForPage".
    if (pageVO != null) {
      returnHash.put("selectForPage", pageVO);

      return returnHash;
    }
    else
      return null;
  }
  
  /**
   * Plain-argument form of the paged query: the four values go straight to the BO with no
   * defaulting, and the page is wrapped the same way as in the Hashtable form.
   */
  @Override
  public Hashtable<String, PageVO> selectForPage(OrganizationVO org, int pageNum, int pageSize, int totalCount) throws BIException {
    PageVO pageVO = null;
    Hashtable<String, PageVO> returnHash = new Hashtable<String, PageVO>();
    try {
      pageVO = bo.selectForPage(org, pageNum, pageSize, totalCount);
    }
 
    catch (BOException ex) {
      throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectForPage() fail to execute!!",
          ex);
    }catch (Exception ex) {
		throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectForPage() fail to execute!",
          ex);
	}

    if (pageVO != null) {
      returnHash.put("selectForPage", pageVO);

      return returnHash;
    }
    else
      return null;
  }

  /**
   * Fetches the list for "orgid" from the BO under the caller's thread tag. A null list gives
   * null, while an empty list still comes back wrapped under "selectNextOrg".
   */
  @Override
  public Hashtable<String, List<OrganizationVO>> selectNextOrg(Hashtable<String, Object> param)
      throws BIException
  {
    Hashtable<String, List<OrganizationVO>> returnHash = new Hashtable<String, List<OrganizationVO>>();
    String currentThread = (String)param.get("currentThread");

    List<OrganizationVO> list = null;
    try
    {
      String orgid = (String)param.get("orgid");
      bo.setCurrentThread(currentThread);

      list = bo.selectNextOrg(orgid);
    }catch(BOException ex)
    {
      if (currentThread != null)
      {
        logger.logError(ex, currentThread);
      }
      else
      {
          logger.logError(ex);
      }  
      throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectNextOrg() fail to execute!!", ex);
    }catch (Exception ex) {
    	if (currentThread != null) {
			logger.logError(ex, currentThread);
		} else {
			logger.logError(ex);
		}
		throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectNextOrg() fail to execute!", ex);
	}

    if (list != null)
    {
      returnHash.put("selectNextOrg", list);
      return returnHash;
    }
    else {
      return null;
    }
  }
  
  /**
   * Same as the Hashtable form, without the thread tag or logging.
   */
  @Override
  public Hashtable<String, List<OrganizationVO>> selectNextOrg(String orgid)
      throws BIException
  {
    Hashtable<String, List<OrganizationVO>> returnHash = new Hashtable<String, List<OrganizationVO>>();

    List<OrganizationVO> list = null;
    try
    {
      list = bo.selectNextOrg(orgid);
    }catch(BOException ex)
    {

      throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectNextOrg() fail to execute!!", ex);
    }catch (Exception ex) {
      throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectNextOrg() fail to execute!",ex);
    }

    if (list != null)
    {
      returnHash.put("selectNextOrg", list);
      return returnHash;
    }
    else {
      return null;
    }
  }

  /**
   * Requires a UserVO under "user"; without one no query runs and the method returns null.
   * Otherwise it reads "orgid" and "rightFactorCode", and the BO returns tree nodes for that user,
   * factor and org.
   */
  @Override
  public Hashtable<String, List<OrgTreeVO>> selectNextObject(Hashtable<String, Object> param)
      throws BIException
  {
    Hashtable<String, List<OrgTreeVO>> returnHash = new Hashtable<String, List<OrgTreeVO>>();
    String currentThread = (String)param.get("currentThread");

    List<OrgTreeVO> list = null;
    
    try
    {
      UserVO user = (UserVO)param.get("user");
      if (user != null) {
    	  String orgid = (String)param.get("orgid");
    	  String rightFactorCode = (String)param.get("rightFactorCode");
    	  bo.setCurrentThread(currentThread);

    	  // The BO takes the right-factor code before the org id, so the argument order here
    	  // differs from the order of the key reads above.
    	  list = bo.selectNextObject(user, rightFactorCode, orgid);
      }
    }catch(BOException ex)
    {
      if (currentThread != null)
      {
        logger.logError(ex, currentThread);
      }
      else
      {
          logger.logError(ex);
      }            

      throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectNextObject() fail to execute!!", ex);
    }catch (Exception ex) {
    	if (currentThread != null) {
			logger.logError(ex, currentThread);
		} else {
			logger.logError(ex);
		}
		throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectNextObject() fail to execute!", ex);
	}

    // 返回结果组装
    if (list != null)
    {
      returnHash.put("selectNextObject", list);
      return returnHash;
    }
    else {
      return null;
    }
  }
  
  /**
   * The parameters arrive as (user, orgid, rightFactorCode) but are forwarded as (user,
   * rightFactorCode, orgid) to match the BO's order. A null user returns null without a query.
   */
  @Override
  public Hashtable<String, List<OrgTreeVO>> selectNextObject(UserVO user, String orgid, String rightFactorCode)
      throws BIException
  {
    Hashtable<String, List<OrgTreeVO>> returnHash = new Hashtable<String, List<OrgTreeVO>>();

    List<OrgTreeVO> list = null;
    
    try {
      if (user != null) {
    	  list = bo.selectNextObject(user, rightFactorCode, orgid);
      }
    }catch(BOException ex){
    	throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectNextObject() fail to execute!!", ex);
    }catch (Exception ex) {
		throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectNextObject() fail to execute!",ex);
	}

    if (list != null){
      returnHash.put("selectNextObject", list);
      return returnHash;
    } else {
      return null;
    }
  }
  
  /**
   * Returns null, not an empty table, when the user, object category or right-factor code is
   * missing, or when the BO returns no page. Page number and size must be Integers; totalCount
   * defaults to 0 when absent.
   */
  @Override
  public Hashtable<String, PageVO> selectForPageByConditions(Hashtable<String, Object> param)
      throws BIException
  {
    PageVO pageVO = null;
    Hashtable<String, PageVO> returnHash = null;
    String currentThread = (String)param.get("currentThread");

    // This call sits outside the try block, so anything it throws is not wrapped in BIException.
    bo.setCurrentThread(currentThread);

    try
    {
      UserVO user = (UserVO)param.get("user");
      if (user == null) {
    	  return returnHash;
      }
          
      String objectCategory = (String)param.get("objectCategory");
      String rightFactorCode = (String)param.get("rightFactorCode");
      if (objectCategory == null || rightFactorCode == null)
    	  return returnHash;
          
      String objectName = (String)param.get("objectName");
      String objectCode = (String)param.get("objectCode"); 
      int pageNum = ((Integer)param.get("pageNum")).intValue();
      int pageSize = ((Integer)param.get("pageSize")).intValue();
        
      Object ob = param.get("totalCount");
      int totalCount = 0;
      if (ob != null) {
    	  totalCount = ((Integer)ob).intValue();
      }
      
      // Uses the eight-argument BO selectForPage overload, which takes the user and right-factor
      // code along with the category, name and code filters. objectName and objectCode are passed
      // even when null.
      pageVO = this.bo.selectForPage(user, rightFactorCode, objectCategory, objectName, objectCode, pageNum, pageSize, totalCount);
    }
    catch (BOException ex)
    {
      throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectForPageByConditions() fail to execute!!", ex);
    }catch (Exception ex) {
    	throw new BIException("com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::selectForPageByConditions() fail to execute!",ex);
    }

    if (pageVO != null)
    {
      returnHash = new Hashtable<String, PageVO>();
      returnHash.put("selectForPageByConditions", pageVO);
    }

    return returnHash;
  }
  
  /**
   * Plain-argument counterpart with the same null returns for a missing user, category or
   * right-factor code; the page values go to the BO unchanged.
   */
  @Override
  public Hashtable<String, PageVO> selectForPageByConditions(UserVO user, String rightFactorCode, String objectCategory, String objectName, String objectCode, int pageNum, int pageSize, int totalCount) throws BIException
  {
    PageVO pageVO = null;
    Hashtable<String, PageVO> returnHash = null;
    try
    {
      if (user == null) {
    	  return returnHash;
      }
          
      if (objectCategory == null || rightFactorCode == null)
    	  return returnHash;
      pageVO = this.bo.selectForPage(user, rightFactorCode, objectCategory, objectName, objectCode, pageNum, pageSize, totalCount);
    }
    catch (BOException ex) {
    	throw new BIException("com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::selectForPageByConditions() fail to execute!!", ex);
    }catch (Exception ex) {
		throw new BIException("com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::selectForPageByConditions() fail to execute!",ex);
	}

    if (pageVO != null)
    {
      returnHash = new Hashtable<String, PageVO>();
      returnHash.put("selectForPageByConditions", pageVO);
    }

    return returnHash;
  }

	/**
	 * Reports the BO's code check for "orgCode" as "Y" or "N" under "checkCode". A code that
	 * convertStringNull reduces to empty skips the query and reports "N", the same answer as a
	 * check that returned false.
	 */
	@Override
	public Hashtable<String, String> checkCode(Hashtable<String, Object> param)
			throws BIException {
		String currentThread = (String) param.get("currentThread");
		// The thread tag goes to commonBO here rather than to bo, because commonBO performs the
		// lookup.
		this.commonBO.setCurrentThread(currentThread);
		Hashtable<String, String> hash = new Hashtable<String, String>();
		boolean check = false;
		try {
			String orgCode = (String) param.get("orgCode");
			// The check runs against the ORGCODE column of the BAF_ORG_ORGANIZATION table; "Y" is
			// reported only when the BO returns true.
			if(!StringHelper.convertStringNull(orgCode).equals(""))
				check = this.commonBO.checkCode("BAF_ORG_ORGANIZATION", "ORGCODE", orgCode);
		} catch (BOException ex) {
			if (currentThread != null) {
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}

			throw new BIException(
					"com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::checkCode() fail to execute!",
					ex);
		} catch (Exception e) {
			if (currentThread != null) {
				logger.logError(e, currentThread);
			} else {
				logger.logError(e);
			}

			throw new BIException(
					"com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::checkCode() fail to execute!",
					e);
		}
		hash.put("checkCode", check ? "Y" : "N");
		return hash;
	}
	
	/**
	 * Plain-argument form of checkCode with no thread tag and no logging; the same empty-code rule
	 * reports "N".
	 */
	@Override
	public Hashtable<String, String> checkCode(String orgCode)
			throws BIException {
		Hashtable<String, String> hash = new Hashtable<String, String>();
		boolean check = false;
		try {
			if(!StringHelper.convertStringNull(orgCode).equals(""))
				check = this.commonBO.checkCode("BAF_ORG_ORGANIZATION", "ORGCODE", orgCode);
		} catch (BOException ex) {
			throw new BIException(
					"com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::checkCode() fail to execute!",
					ex);
		} catch (Exception e) {
			throw new BIException(
					"com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::checkCode() fail to execute!",
					e);
		}
		hash.put("checkCode", check ? "Y" : "N");
		return hash;
	}
	
	/**
	 * Only object types containing the letter "O" are handled: any other or missing "objectType"
	 * returns null before the query. A missing "parentObjectId" is replaced with an empty string
	 * before the BO call, and a non-null list is returned under "selectChildObject".
	 */
	@Override
	public Hashtable<String, List<OrgTreeVO>> selectChildObject(
			Hashtable<String, Object> param) throws BIException 
	{
		String currentThread = (String) param.get("currentThread");
		this.bo.setCurrentThread(currentThread);
		Hashtable<String, List<OrgTreeVO>> hash = null;
		List<OrgTreeVO> list = null;
		try{
			String objectType = (String) param.get("objectType");
			// indexOf finds "O" anywhere in the string, so a combined type string such as "OU"
			// also passes.
			if(objectType == null || objectType.indexOf("O") == -1)
				return null;
			String parentObjectId = (String) param.get("parentObjectId");
			if(parentObjectId == null)
				parentObjectId = "";
			list = this.bo.selectChildObject(objectType, parentObjectId);
		} catch (BOException ex) {
			if (currentThread != null) {
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}

			throw new BIException(
					"com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::selectChildObject() fail to execute!",
					ex);
		} catch (Exception e) {
			if (currentThread != null) {
				logger.logError(e, currentThread);
			} else {
				logger.logError(e);
			}
			throw new BIException(
					"com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::selectChildObject() fail to execute!",
					e);
		}
		if (list != null){
			hash = new Hashtable<String, List<OrgTreeVO>>();
			hash.put("selectChildObject", list);
		}
		return hash;
	}
	
	/**
	 * Plain form with the same "O" filter and empty-parent default; it returns the BO's list
	 * directly, which may be null.
	 */
	@Override
	public List<OrgTreeVO> selectChildObject(String objectType, String parentObjectId) throws BIException 
	{
		List<OrgTreeVO> list = null;
		try{
			if(objectType == null || objectType.indexOf("O") == -1)
				return null;
			if(parentObjectId == null)
				parentObjectId = "";
			list = this.bo.selectChildObject(objectType, parentObjectId);
		} catch (BOException ex) {

			throw new BIException(
					"com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::selectChildObject() fail to execute!",
					ex);
		} catch (Exception e) {

			throw new BIException(
					"com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::selectChildObject() fail to execute!",
					e);
		}
		return list;
	}
	
	/**
	 * Loads the organization and the BO's tree info list for the same id, then copies bureau
	 * details onto the organization. An empty id gives null. A missing organization or list
	 * returns the organization as loaded, possibly null, without bureau fields.
	 */
	@Override
	public OrganizationVO selectBureauInfo(String orgId) throws BIException {
		OrganizationVO orgvo = null;
		try {
			if(orgId == null || "".equals(orgId))
				return orgvo;
			orgvo = this.bo.selectByPrimaryKey(orgId);
			List<OrganizationVO> orgList = this.bo.selectOrgTreeInfo(orgId);
			if(orgvo == null || orgList == null)
				return orgvo;
			// Entries with bureau type "01" fill the province id, name and code, entries with "02"
			// fill the native-net fields, and others are ignored. When several entries share a
			// type, the last one in list order wins: two "01" entries A then B leave B's values.
			for(OrganizationVO tempOrg : orgList)
			{
				if("01".equals(tempOrg.getBureauType())){
					orgvo.setProvinceId(tempOrg.getOrgid());
					orgvo.setProvinceName(tempOrg.getOrgname());
					orgvo.setProvinceCode(tempOrg.getBureauCode());
				}else if("02".equals(tempOrg.getBureauType())){
					orgvo.setNativeNetId(tempOrg.getOrgid());
					orgvo.setNativeNetName(tempOrg.getOrgname());
					orgvo.setNativeNetCode(tempOrg.getBureauCode());
				}
			}
		} catch (BOException ex) {
			throw new BIException(
					"com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::selectBureauInfo() fail to execute!",ex);
		} catch (Exception e) {
			throw new BIException(
					"com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::selectBureauInfo() fail to execute!", e);
		}
		return orgvo;
	}
	
	/**
	 * Returns the organization with its extension record attached and an extMap built from the
	 * extension definitions for object type "O". An empty id gives null. When either the
	 * organization or its extension record is missing, the organization is returned as is, with no
	 * extMap set.
	 */
	@Override
	public OrganizationVO selectOrgAndExtOrgById(String orgId) throws BIException
	{
		OrganizationVO vo=null;
		try {   
			if(orgId==null||"".equals(orgId)){
				return vo;
			}
			vo=this.bo.selectByPrimaryKey(orgId);
			OrganizationExtVO orgExtVO=this.organizationExtBO.selectExtByOrgId(orgId); 
			if(vo==null||orgExtVO==null){
				return vo;
			}
			vo.setOrganizationExtVO(orgExtVO);
			HashMap<String,Object> orgExtMap=new HashMap<String, Object>();
			List<ExtDefineVO> extDefineList=this.extDefineBO.selectExtDefineByObjectType("O");
			if(extDefineList!=null){
				for(int i=0;i<extDefineList.size();i++){
					ExtDefineVO extDefineVO=extDefineList.get(i);
					// Each key is the definition's property alias, and each value is the extension
					// record's property named by the lower-cased field name. For example, a
					// definition with field name STRFIELD8 and alias dutyTable puts the record's
					// strfield8 value under "dutyTable".
					orgExtMap.put(extDefineVO.getPropertyAlias(),PublicLib.getProperty(orgExtVO, extDefineVO.getFieldName().toLowerCase()));
				}
			}
			// The map is set even when no definitions exist, so once an extension record was
			// found, extMap is empty rather than null.
			vo.setExtMap(orgExtMap);
        } catch (BOException ex) { 
			throw new BIException("com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::selectOrgAndExtOrgById() fail to execute!",ex);
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::selectOrgAndExtOrgById() fail to execute!",ex);
		}
		if (vo != null){
			return vo;
		}else {
			return null;
		}
	}
	
	/**
	 * Builds a path of organization names from the BO's ancestor list, joined with "→", without
	 * consulting the cache. With isFullPath every name is joined; otherwise the first two entries
	 * are dropped when the list has more than two. Example: [A, B, C, D] gives "A→B→C→D" in full
	 * form and "C→D" in short form, while [A, B] gives "A→B" either way. An empty id or an empty
	 * list gives "".
	 */
	@Override
	public String getOrgFullPath_nocache(String orgId,boolean isFullPath) throws BIException {
		String fullpath = "";
		try {
			if("".equals(StringHelper.convertStringNull(orgId)))
				return fullpath;
			List<OrganizationVO> orgList = this.bo.getAllParentOrg(orgId);
			if(orgList == null || orgList.size() <= 0)
				return fullpath;
			if(isFullPath)
			{
				for(OrganizationVO vo : orgList)
				{
					if("".equals(fullpath))
						fullpath = vo.getOrgname();
					else
						fullpath +="→"+ vo.getOrgname();
				}
				return fullpath;
			}
			// Dropping the first two entries of a one- or two-entry list would leave nothing, so
			// such lists are joined whole.
			if(orgList.size()<=2)
			{
				for(OrganizationVO vo : orgList)
				{
					if("".equals(fullpath))
						fullpath = vo.getOrgname();
					else
						fullpath +="→"+ vo.getOrgname();
				}
				return fullpath;
			}
			for(int i=2; i<orgList.size(); i++)
			{
				if("".equals(fullpath)){
					fullpath = orgList.get(i).getOrgname();
				}else
					fullpath +="→"+ orgList.get(i).getOrgname();
			}
		} catch (BOException ex) {
			throw new BIException(
					"com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::getOrgFullPath_nocache() fail to execute!",
					ex);
		} catch (Exception ex) {
			throw new BIException(
					"com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::getOrgFullPath_nocache() fail to execute!",
					ex);
		}
		return fullpath;
	}
	
	/**
	 * Same path rules as getOrgFullPath_nocache, with "orgId" and "isFullPath" read from the
	 * table. The result always comes back under "getOrgFullPath", as "" when nothing was found.
	 */
	@Override
	public Hashtable<String, String> getOrgFullPath(Hashtable<String, Object> param)
			throws BIException {
		String currentThread = (String) param.get("currentThread");
		this.bo.setCurrentThread(currentThread);
		Hashtable<String, String> hash = new Hashtable<String, String>();
		String fullpath = "";
		try {
			String orgId = (String) param.get("orgId");
			if(orgId != null && !"".equals(orgId))
			{
				List<OrganizationVO> orgList = this.bo.getAllParentOrg(orgId);
				if(orgList != null && orgList.size() > 0)
				{
					// A missing isFullPath unboxes to NullPointerException, which is caught and
					// rethrown as BIException. The flag is read only after a non-empty ancestor
					// list is found, so a missing flag does not fail for an unknown org.
					Boolean isFullPath = (Boolean) param.get("isFullPath");
					if(isFullPath)
					{
						for(OrganizationVO vo : orgList)
						{
							if("".equals(fullpath))
								fullpath = vo.getOrgname();
							else
								fullpath +="→"+ vo.getOrgname();
						}
					}else{
						if(orgList.size()<=2)
						{
							for(OrganizationVO vo : orgList)
							{
								if("".equals(fullpath))
									fullpath = vo.getOrgname();
								else
									fullpath +="→"+ vo.getOrgname();
							}
						}else{
							for(int i=2; i<orgList.size(); i++)
							{
								if("".equals(fullpath)){
									fullpath = orgList.get(i).getOrgname();
								}else
									fullpath +="→"+ orgList.get(i).getOrgname();
							}
						}
					}
				}
			}
		} catch (BOException ex) {
			if (currentThread != null) {
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new BIException(
					"com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::getOrgFullPath() fail to execute!",
					ex);
		} catch (Exception e) {
			if (currentThread != null) {
				logger.logError(e, currentThread);
			} else {
				logger.logError(e);
			}
			throw new BIException(
					"com.lanrolin.baf.org.organization.bi.OrganizationBIImpl::getOrgFullPath() fail to execute!",
					e);
		}
		hash.put("getOrgFullPath", fullpath);
		return hash;
	}

    /* (non-Javadoc)
     * @see com.lanrolin.baf.external.org.organization.bi.IOrganizationBI#getOrgsByBusiness(java.lang.String, java.lang.String)
     */
    @Override
    public List<OrganizationVO> getOrgsByBusiness(String orgId, String buisnessCode) throws BIException {
        // Passes both values to the BO unchecked. Failures are printed to standard error and
        // rethrown with only the exception's toString text, so the original stack trace does not
        // travel inside the BIException; most methods below wrap errors the same way.
        try{
            return this.bo.getOrgsByBusiness(orgId, buisnessCode);
        }catch (BOException ex) {
            ex.printStackTrace();
            throw new BIException(ex.toString());
        }catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
    }
    
	/**
	 * Returns the first organization in the BO's list for userId whose objecttypename equals
	 * orgType, ignoring case, or null when none match or orgType is null. Here orgType is compared
	 * with the type name as the BO supplies it, unlike selectSuperOrgs_cache on a cache hit.
	 */
	@Override
	public OrganizationVO selectSuperOrgs(String userId,String orgType) throws BIException {
		try {
			List<OrganizationVO> list=this.bo.selectSuperOrgs(userId);
			if(list!=null && orgType!=null){
				for (Iterator iter = list.iterator(); iter.hasNext();) {
					OrganizationVO org = (OrganizationVO)iter.next();	
					if(orgType.equalsIgnoreCase(org.getObjecttypename()))
						return org;
				}
			}
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		
		return null;
	}
	
	/**
	 * Builds the BO query table with "userId" and a fixed "objectTypeCode" of "02".
	 * "rightFactorCode" and "businessId" are added only when non-empty, so the BO sees an absent
	 * key rather than an empty string. A null userId makes Hashtable.put throw, which becomes
	 * BIException.
	 */
	@Override
	public List<OrganizationVO> selectLocalOrgs(String userId, String rightFactorCode, String businessId) throws BIException {
		List<OrganizationVO> list=null;
		try {			
			
			Hashtable<String,Object> p = new Hashtable<String,Object>();
			p.put("userId", userId);
			p.put("objectTypeCode", "02");
			if(rightFactorCode!=null && !"".equals(rightFactorCode)){
				p.put("rightFactorCode", rightFactorCode);
			}
			if(businessId!=null && !"".equals(businessId)){
				p.put("businessId", businessId);
			}
			
			list=this.bo.selectLocalOrgs(p);
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return list;
	}
	
	/**
	 * "orgType" and "bussCode" are added only when non-empty. "objectId" is always put, so it must
	 * not be null, because Hashtable rejects null values.
	 */
	@Override
	public OrganizationVO selectSuperOrgInfo(String objectId,String orgType,String bussCode) throws BIException {
		OrganizationVO vo=null;
		try {
			
			Hashtable<String,Object> p = new Hashtable<String,Object>();
			p.put("objectId", objectId);
			if(orgType!=null && !"".equals(orgType)){
				p.put("orgType", orgType);
			}
			if(bussCode!=null && !"".equals(bussCode)){
				p.put("bussCode", bussCode);
			}
			
			vo=this.bo.selectSuperOrgInfo(p);
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return vo;
	}
	
	/**
	 * True when the BO counts at least one object with this id and business code, and false for a
	 * count of 0 or below. Both arguments are put into a Hashtable, so either being null fails as
	 * BIException.
	 */
	@Override
	public boolean HasBussiness(String objectId, String bussCode) throws BIException 
	{
		boolean flag = false;
		try {		
			Hashtable<String,Object> p = new Hashtable<String,Object>();
			p.put("objectId", objectId);
			p.put("bussCode", bussCode);
			int num = this.bo.countObjectByIdAndCode(p);
			if(num > 0){
				flag = true;
			}		
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return flag;
	}
	
	/**
	 * Same path rules as getOrgFullPath_nocache, but ancestors come from getAllParentOrg_cache
	 * first, and the BO is asked only when that returns null, as it does for an id absent from
	 * Constant.orgMap.
	 */
	@Override
	public String getOrgFullPath(String orgId, boolean isFullPath) throws BIException {
		String fullpath = "";
		try {
			if("".equals(StringHelper.convertStringNull(orgId)))
				return fullpath;
			List<OrganizationVO> orgList = null;	
			// getAllParentOrg_cache returns either null or a list holding at least the org itself,
			// so a non-null result never reaches the empty-list return below.
			orgList = getAllParentOrg_cache(orgId);
			if(orgList == null){
				orgList = this.bo.getAllParentOrg(orgId);
			}
			if(orgList == null || orgList.size() <= 0)
				return fullpath;
			if(isFullPath)
			{
				for(OrganizationVO vo : orgList)
				{
					if("".equals(fullpath))
						fullpath = vo.getOrgname();
					else
						fullpath +="→"+ vo.getOrgname();
				}
				return fullpath;
			}
			if(orgList.size()<=2)
			{
				for(OrganizationVO vo : orgList)
				{
					if("".equals(fullpath))
						fullpath = vo.getOrgname();
					else
						fullpath +="→"+ vo.getOrgname();
				}
				return fullpath;
			}
			for(int i=2; i<orgList.size(); i++)
			{
				if("".equals(fullpath)){
					fullpath = orgList.get(i).getOrgname();
				}else
					fullpath +="→"+ orgList.get(i).getOrgname();
			}
		} catch (BOException ex) {
			throw new BIException(
					"com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::getOrgFullPath() fail to execute!",
					ex);
		} catch (Exception ex) {
			throw new BIException(
					"com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::getOrgFullPath() fail to execute!",
					ex);
		}
		return fullpath;
	}
	
	/**
	 * Builds the ancestor chain of orgId from Constant.orgMap alone, looked up by org id. The
	 * chain holds the org itself plus every cached org whose treecode is a strict prefix of its
	 * treecode, sorted by treecode. A prefix sorts before any longer code that begins with it, so
	 * the root comes first and the org itself last. Returns null when orgId is empty or not
	 * cached, which callers read as a cache miss. The list holds the cached objects themselves.
	 */
	public List<OrganizationVO> getAllParentOrg_cache(String orgId)
	{ 
		List<OrganizationVO> list = null;
		try {
			if (orgId == null || "".equals(orgId))
				return list;
			OrganizationVO vo = (OrganizationVO) Constant.orgMap.get(orgId);
			if (vo != null) {
				list = new ArrayList<OrganizationVO>();
				list.add(vo);
				String treeCode = vo.getTreecode();
				if(treeCode != null && !"".equals(treeCode)){
					int length = treeCode.length();
					Iterator it = Constant.orgMap.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry entry = (Map.Entry) it.next();
						OrganizationVO orgvo1 = (OrganizationVO) entry.getValue();
						// Example: for treecode "001002003", the codes "001" and "001002" match,
						// "001003" fails the prefix test, and "001002003004" fails the length
						// test. The org's own code is excluded by the strict length check because
						// the org was already added above.
						if(orgvo1.getTreecode() != null && orgvo1.getTreecode().length() < length && treeCode.substring(0, orgvo1.getTreecode().length()).equals(orgvo1.getTreecode()))
							list.add(orgvo1);
					}
				}
				// Every entry added by the loop has a non-null treecode. The org itself may not,
				// but then the loop was skipped, and a one-element list is never compared.
				Collections.sort(list,new Comparator() {
					@Override
					public int compare(Object o1,Object o2)
					{					
						OrganizationVO orvo1 = (OrganizationVO)o1;
						OrganizationVO orvo2 = (OrganizationVO)o2;
						return orvo1.getTreecode().compareTo(orvo2.getTreecode());
					}	
				});
			}
		} catch (Exception ex) {
			// Failures are printed and swallowed, so callers get null or the list as far as it was
			// built, and they fall back to the BO only on null.
			ex.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Same bureau-field copying as selectBureauInfo, but the tree list comes from
	 * selectOrgTreeInfo_cache, and the BO is asked only when that returns null. The organization
	 * itself is always loaded from the BO.
	 */
	@Override
	public OrganizationVO selectBureauInfo_cache(String orgId) throws BIException {
		OrganizationVO orgvo = null;
		try {
			if(orgId == null || "".equals(orgId))
				return orgvo;
			orgvo = this.bo.selectByPrimaryKey(orgId);
			List<OrganizationVO> orgList = null;
			orgList = this.selectOrgTreeInfo_cache(orgId);	
			if(orgList == null){
				orgList = this.bo.selectOrgTreeInfo(orgId);
			}
			if(orgvo == null || orgList == null)
				return orgvo;
			for(OrganizationVO tempOrg : orgList)
			{
				if("01".equals(tempOrg.getBureauType())){
					orgvo.setProvinceId(tempOrg.getOrgid());
					orgvo.setProvinceName(tempOrg.getOrgname());
					orgvo.setProvinceCode(tempOrg.getBureauCode());
				}else if("02".equals(tempOrg.getBureauType())){
					orgvo.setNativeNetId(tempOrg.getOrgid());
					orgvo.setNativeNetName(tempOrg.getOrgname());
					orgvo.setNativeNetCode(tempOrg.getBureauCode());
				}
			}
		} catch (BOException ex) {
			throw new BIException(
					"com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::selectBureauInfo_cache() fail to execute!",ex);
		} catch (Exception e) {
			throw new BIException(
					"com.lanrolin.baf.external.org.organization.bi.OrganizationBIImpl::selectBureauInfo_cache() fail to execute!", e);
		}
		return orgvo;
	}
	
	/**
	 * Returns the cached ancestor chain with bureau code, type and city code copied in from
	 * Constant.bureauMap by org id, each null becoming "". Returns null when bureauMap is empty or
	 * the org is not cached, so callers query the BO instead. The chain holds the objects stored
	 * in Constant.orgMap, so these setters change the cached organizations themselves, and later
	 * readers of orgMap see the bureau fields.
	 */
	public List<OrganizationVO> selectOrgTreeInfo_cache(String orgId)
	{ 
		List<OrganizationVO> list = null;
		try {
			if (orgId == null || "".equals(orgId))
				return list;
			if(Constant.bureauMap.size() == 0)
				return null;
			List<OrganizationVO> listP = getAllParentOrg_cache(orgId);
			if(listP == null || listP.size() == 0){
				return list;
			}else{
				list = new ArrayList<OrganizationVO>();
				for(OrganizationVO vo : listP)
				{
					BureauVO record = (BureauVO)Constant.bureauMap.get(vo.getOrgid());
					if(record != null)
					{
						vo.setBureauCode(record.getBureaucode() == null?"":record.getBureaucode());
						vo.setBureauType(record.getBureautype() == null?"":record.getBureautype());
						vo.setCityCode(record.getCitycode() == null?"":record.getCitycode());
					}
					// Orgs without a bureau record stay in the list unchanged, so the list length
					// matches the ancestor chain.
					list.add(vo);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return list;
	}
    
	/**
	 * Finds the ancestor, starting from the user's unit or from the id taken as an org, whose type
	 * matches orgType. On a cache miss the BO list is searched with orgType unchanged, as in
	 * selectSuperOrgs; on a hit orgType is first replaced by its objectTypeMap entry.
	 */
	@Override
	public OrganizationVO selectSuperOrgs_cache(String userId, String orgType) throws BIException {
		try {
			List<OrganizationVO> list=null;
			list = getSuperOrgs_cache(userId);
			if(list == null){
				list=this.bo.selectSuperOrgs(userId);
			}else {
				if(Constant.objectTypeMap == null || Constant.objectTypeMap.isEmpty())
				{
					 this.getAllObjectType();
				}
				// An orgType with no entry becomes null, and the method then returns null.
				// Example: "02" becomes "3", which is matched against each copy's objecttypename,
				// now holding its objecttypeid.
				orgType = (String)Constant.objectTypeMap.get(orgType);
			}
			if(list!=null && orgType!=null){
				for (Iterator iter = list.iterator(); iter.hasNext();) {
					OrganizationVO org = (OrganizationVO)iter.next();	
					if(orgType.equalsIgnoreCase(org.getObjecttypename()))
						return org;
				}
			}
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return null;
	}
	
	/**
	 * objId is first looked up as a user. When a user is found, the chain starts from that user's
	 * unit id; otherwise objId itself is taken as an org id. Any failure, including one from the
	 * user lookup, is printed and leaves null or the list as far as processed, and
	 * selectSuperOrgs_cache treats only null as a cache miss.
	 */
	public List<OrganizationVO> getSuperOrgs_cache(String objId)
	{ 
		List<OrganizationVO> list = null;
		try {
			if (objId == null || "".equals(objId))
				return list;
			UserVO userVo = this.userBo.selectByPrimaryKey(objId);
			if(userVo != null)
			{
				String orgId = userVo.getUnitId();
				list = getAllParentOrg_cache(orgId);
			}else
				list = getAllParentOrg_cache(objId);
			if(list != null)
			{
				for(int i = 0; i < list.size(); i++)
				{
					// Overwrites objecttypename with objecttypeid on copies, so that the cached
					// objects keep their names. That is why selectSuperOrgs_cache translates
					// orgType through objectTypeMap before comparing.
					OrganizationVO vo = new OrganizationVO();
					BeanUtils.copyProperties(list.get(i), vo);
					vo.setObjecttypename(vo.getObjecttypeid());
					list.set(i, vo);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Fills the shared static Constant.objectTypeMap with twelve entries, codes "00" through "11",
	 * each mapped to its numeric value plus one as a string: "00" to "1", "11" to "12". Existing
	 * keys are overwritten with the same values.
	 */
	public void getAllObjectType()
	{
		Constant.objectTypeMap.put("00", "1");
		Constant.objectTypeMap.put("01", "2");
		Constant.objectTypeMap.put("02", "3");
		Constant.objectTypeMap.put("03", "4");
		Constant.objectTypeMap.put("04", "5");
		Constant.objectTypeMap.put("05", "6");
		Constant.objectTypeMap.put("06", "7");
		Constant.objectTypeMap.put("07", "8");
		Constant.objectTypeMap.put("08", "9");
		Constant.objectTypeMap.put("09", "10");
		Constant.objectTypeMap.put("10", "11");
		Constant.objectTypeMap.put("11", "12");
	}
	
    /**
     * List-returning form of selectSuperOrgInfo with the same query table: "objectId" always, and
     * "orgType" and "bussCode" only when non-empty.
     */
    @Override
    public List<OrganizationVO> selectSuperOrgInfo_mult(String objectId,String orgType,String bussCode) throws BIException {
		List<OrganizationVO> list=null;
		try {
			Hashtable<String,Object> p = new Hashtable<String,Object>();
			p.put("objectId", objectId);
			if(orgType!=null && !"".equals(orgType)){
				p.put("orgType", orgType);
			}
			if(bussCode!=null && !"".equals(bussCode)){
				p.put("bussCode", bussCode);
			}
			
			list=this.bo.selectSuperOrgInfo_mult(p);
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return list;
	}
    
	/**
	 * Direct pass-through to the BO; the id is not checked.
	 */
	@Override
	public List<OrgTreeVO> selectByObjectid(String objectid) throws BIException {
		List<OrgTreeVO> list=null;
		try {			
			
			list=this.bo.selectByObjectid(objectid);
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return list;
	}
	
	/**
	 * Collects every cached organization whose name equals orgName exactly, case-sensitive, and
	 * queries the BO by name only when the cache yields none. An empty name gives null. When at
	 * least one cached org has the name, only cached matches are returned.
	 */
	@Override
	public List<OrganizationVO> selectOrgListByName(String orgName) throws BIException {
		List<OrganizationVO> list=null;
		try {
			orgName = StringHelper.convertStringNull(orgName);
			if("".equals(orgName)){
				return list;
			}
			list = new ArrayList<OrganizationVO>();
			Iterator it = Constant.orgMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				OrganizationVO orgvo1 = (OrganizationVO) entry.getValue();
				if( orgName.equals(orgvo1.getOrgname()) ) {
					list.add(orgvo1);
				}
			}
			if(list.size() == 0)
				list = this.bo.selectByOrgName(orgName);
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return list;
	}
	
	/**
	 * All three values must be non-empty after convertStringNull, or null is returned without a
	 * query.
	 */
	@Override
	public List<OrganizationVO> selectNextOrgByBusinessId(String orgId,String businessId,String objectType) throws BIException {
		List<OrganizationVO> list=null;
		try {
			orgId = StringHelper.convertStringNull(orgId);
			businessId = StringHelper.convertStringNull(businessId);
			objectType = StringHelper.convertStringNull(objectType);
			
			if("".equals(orgId) || "".equals(businessId) || "".equals(objectType)){
				return list;
			}			
			list=this.bo.selectNextOrgByBusinessId(orgId, businessId, objectType);
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return list;
	}
	
	/**
	 * Same guard as selectNextOrgByBusinessId: the native-net id, business id and object type must
	 * all be non-empty.
	 */
	@Override
	public List<OrganizationVO> selectOrgByNativeNetId(String nativeNetId,String businessId,String objectType) throws BIException {
		List<OrganizationVO> list=null;
		try {
			nativeNetId = StringHelper.convertStringNull(nativeNetId);
			businessId = StringHelper.convertStringNull(businessId);
			objectType = StringHelper.convertStringNull(objectType);
			
			if("".equals(nativeNetId) || "".equals(businessId) || "".equals(objectType)){
				return list;
			}
			list=this.bo.selectOrgByNativeNetId(nativeNetId, businessId, objectType);
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return list;
	}
	
	/**
	 * Returns null for an empty org id; otherwise returns the BO's list as is.
	 */
	@Override
	public List<OrganizationVO> selectNextOrgById(String orgId) throws BIException {
		List<OrganizationVO> list=null;
		try {
			orgId = StringHelper.convertStringNull(orgId);			
			if("".equals(orgId)){
				return list;
			}
			list=this.bo.selectNextOrgById(orgId);
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return list;
	}
	
	/**
	 * Returns the org ids the BO lists for userId, or null for an empty user id.
	 */
	@Override
	public List<String> selectOrgIdByUserId(String userId) throws BIException {
		List<String> list=null;
		try {
			userId = StringHelper.convertStringNull(userId);			
			if("".equals(userId)){
				return list;
			}
			list=this.bo.selectOrgIdByUserId(userId);
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return list;
	}
	
	/**
	 * Business-code counterpart of selectNextOrgByBusinessId, with the same guard requiring all
	 * three values to be non-empty.
	 */
	@Override
	public List<OrganizationVO> selectNextOrgByBusinessCode(String orgId,String businessCode,String objectType) throws BIException {
		List<OrganizationVO> list=null;
		try {
			orgId = StringHelper.convertStringNull(orgId);
			businessCode = StringHelper.convertStringNull(businessCode);
			objectType = StringHelper.convertStringNull(objectType);
			
			if("".equals(orgId) || "".equals(businessCode) || "".equals(objectType)){
				return list;
			}
			list=this.bo.selectNextOrgByBusinessCode(orgId, businessCode, objectType);
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return list;
	}
	
	/**
	 * Needs both the native-net id and the business code; either one empty gives null.
	 */
	@Override
	public List<OrganizationVO> selectOrgByNativeNetIdAndBusinessCode(String nativeNetId,String businessCode) throws BIException {
		List<OrganizationVO> list=null;
		try {
			nativeNetId = StringHelper.convertStringNull(nativeNetId);
			businessCode = StringHelper.convertStringNull(businessCode);
			if("".equals(nativeNetId) || "".equals(businessCode)){
				return list;
			}
			list=this.bo.selectOrgByNativeNetIdAndBusinessCode(nativeNetId,businessCode);
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return list;
	}
	
	/**
	 * Same three-value guard before delegating to the BO.
	 */
	@Override
	public List<OrganizationVO> selectParentOrgByNetId(String nativeNetId,String businessId,String objectType) throws BIException {
		List<OrganizationVO> list=null;
		try {
			nativeNetId = StringHelper.convertStringNull(nativeNetId);
			businessId = StringHelper.convertStringNull(businessId);
			objectType = StringHelper.convertStringNull(objectType);
			if("".equals(nativeNetId) || "".equals(businessId) || "".equals(objectType)){
				return list;
			}
			list=this.bo.selectParentOrgByNetId(nativeNetId, businessId, objectType);
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return list;
	}
	
	/**
	 * Picks one organization from the BO's candidates for this org, business and object type, with
	 * "is_defualt" fixed to "Y" in the query table. Candidates that isDuty reports on duty are
	 * collected, and one is chosen at random; if none is on duty, the first candidate is returned
	 * anyway. Empty inputs or no candidates give null. Example: candidates [A, B, C] with A and C
	 * on duty return A or C with equal chance; with none on duty, A.
	 */
	@Override
	public OrganizationVO selectCrewByCondition(String orgId,String businessId,String objectType) throws BIException {
		OrganizationVO vo = null;
		List<OrganizationVO> reuslList = new ArrayList<OrganizationVO>();
		try {
			Hashtable<String,String> param = new Hashtable<String,String>();
			orgId = StringHelper.convertStringNull(orgId);
			businessId = StringHelper.convertStringNull(businessId);
			objectType = StringHelper.convertStringNull(objectType);
			if("".equals(orgId) || "".equals(objectType) || "".equals(businessId)){
				return vo;
			}
			
			param.put("orgId", orgId);
			param.put("businessId", businessId);
			param.put("objectType", objectType);
			param.put("is_defualt", "Y");
			List<OrganizationVO> list = this.bo.selectCrewByCondition(param);
			
			//循环人员，判断是否值班时间
			if(list != null && list.size()>0){
				for(int i=0;i<list.size();i++){
					// isDuty runs once per candidate, each time reading the extension record and
					// the dictionary. An exception from any check aborts the whole selection as
					// BIException.
					OrganizationVO orgVO = list.get(i);
					  
					//判断是否值班时间
					boolean  bool = this.isDuty(orgVO.getOrgid());
					if(bool){
						reuslList.add(orgVO);
					}
				}
				
			}
			
			if(reuslList != null && reuslList.size()>0){
				// nextInt(size) gives an index from 0 to size-1, so any on-duty candidate can be
				// chosen.
				Random random = new Random();
				vo = reuslList.get(random.nextInt(reuslList.size()));
			}else if(list != null && list.size() >0){
				vo = list.get(0);
			}
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return vo;
	}
	
	/**
	 * 判断人是否值班
	 * @param OrgId 
	 * @return boolean 
	 * @throws BIException 
	 */
	private boolean isDuty(String OrgId) throws BIException {
		// Decides whether OrgId is on duty now, using a schedule whose key is the extension
		// record's strfield8. An empty key means always on duty. Otherwise the IDD_DUTYDATE item
		// whose value equals the key supplies extField1, a schedule of '#'-separated fields:
		// TIME#DAY#MONTH#DAYOFWEEK#SPECIAL. Each non-empty field that is not "*" must match the
		// current moment, and the first mismatch returns false. Example: "08:00-18:00#1-15#*#*#-"
		// means days 1 to 15 of any month, not a holiday, from 08:00 to 18:00.
		boolean result = false;
		try {
			OrgId = StringHelper.convertStringNull(OrgId);			
			if("".equals(OrgId)){
				return result;
			}
			
			// The digit pattern also matches the empty string, so an empty range or list part
			// passes this test and then fails in Integer.parseInt, which surfaces as BIException.
			Pattern pattern = Pattern.compile("[0-9]*");
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			Date date = new Date();
			//判断是否在假期
			String currTime = DateHelper.getCurrentDateStr();
			
			//获取当前 人员（部门）的扩展信息，获取值班表
			OrganizationExtVO extVo = this.organizationExtBO.selectExtByOrgId(OrgId);
			String strfield8 = extVo.getStrfield8();
			if("".equals(StringHelper.convertStringNull(strfield8))){//如果没有配置值班表，表示为24小时值班
				return true;
			}else{
				//获取值班表内容
				DictionaryItemVO itemVO = this.getItemByItemCode("IDD_DUTYDATE", strfield8,"value");
				String dutyDate = "";
				if(itemVO != null){
					dutyDate = itemVO.getExtField1();
				}
				
				// If no dictionary item matches the key, or its extField1 is empty, no field check
				// runs and the method falls through to true.
				if(!"".equals(StringHelper.convertStringNull(dutyDate))){
					String[] timeArr = StringHelper.parserString(dutyDate, "#");
					// A schedule with fewer than five fields counts as off duty rather than as an
					// error; fields beyond the fifth are ignored.
					if(timeArr == null || timeArr.length < 5){
						return false;
					}else{
						String TIME = StringHelper.convertStringNull(timeArr[0]);
						String DAY = StringHelper.convertStringNull(timeArr[1]);
						String MONTH = StringHelper.convertStringNull(timeArr[2]);
						String DAYOFWEEK = StringHelper.convertStringNull(timeArr[3]);
						String SPECIAL = StringHelper.convertStringNull(timeArr[4]);
						
						// SPECIAL "+" requires today's date string to be an item code in
						// IDD_HOLIDAYS, and "-" requires that it is not; any other value skips the
						// holiday test.
						if("+".equals(SPECIAL)){//表示当天为节假日
							DictionaryItemVO item = this.getItemByItemCode("IDD_HOLIDAYS", currTime,"code");
							if(item == null)
								return false;
						} 
						if("-".equals(SPECIAL)){//表示当天不是节假日
							DictionaryItemVO item = this.getItemByItemCode("IDD_HOLIDAYS", currTime,"code");
							if(item != null)
								return false;
						}  
						
						//月判断
						if(!"".equals(MONTH) && !"*".equals(MONTH)){
							// MONTH, DAY and DAYOFWEEK each take one of three forms: "a-b", an
							// inclusive range; "a,b,c", a list; or a single number. Example: MONTH
							// "3-5" passes in months 3, 4 and 5, "1,7" only in 1 or 7, and "12"
							// only in 12. A range whose start exceeds its end never passes.
							int currMonth = DateHelper.getCurrentMonth();
							// A '-' anywhere selects the range form before the list form is
							// considered.
							if(MONTH.indexOf("-") > -1){
								String[] monArr = StringHelper.parserString(MONTH, "-");
								String beginStr = StringHelper.convertStringNull(monArr[0]);
								String endStr = StringHelper.convertStringNull(monArr[1]);
								if(!pattern.matcher(beginStr).matches())
									return false;
								if(!pattern.matcher(endStr).matches())
									return false;
								int monBegin = Integer.parseInt(beginStr);
								int monEnd = Integer.parseInt(endStr);
								if(monBegin > monEnd){
									return false;
								}
								if(currMonth < monBegin || currMonth > monEnd){
									return false;
								}
							}else if(MONTH.indexOf(",") > 0){
								// The list form needs a comma after the first character; a leading
								// comma falls through to the single-number branch, where parseInt
								// fails.
								String[] monArr = MONTH.split(",");
								boolean bool = false;
								if(monArr != null && monArr.length > 0){
									for(int i=0;i<monArr.length;i++){
										String monStr = StringHelper.convertStringNull(monArr[i]);
										if(!pattern.matcher(monStr).matches())
											return false;
										int mon = Integer.parseInt(monStr);
										if(currMonth == mon){
											bool = true;
											break;
										}
									}
								}
								if(bool == false){
									return false;
								}
							}else{
								// In the single-value form, non-numeric text such as "Jan" makes
								// parseInt throw, which becomes BIException rather than false.
								int mon = Integer.parseInt(MONTH);
								if(currMonth != mon){
									return false;
								}
							}
						}
						
						//日判断
						if(!"".equals(DAY) && !"*".equals(DAY)){
							// Day-of-month check with the same three forms and rules as the month
							// check, using DateHelper's current day.
							int currDay = DateHelper.getCurrentDay();
							if(DAY.indexOf("-") > -1){
								String[] dayArr = StringHelper.parserString(DAY, "-");
								String dayBeginStr = StringHelper.convertStringNull(dayArr[0]);
								String dayEndStr = StringHelper.convertStringNull(dayArr[1]);
								if(!pattern.matcher(dayBeginStr).matches())
									return false;
								if(!pattern.matcher(dayEndStr).matches())
									return false;
								int dayBegin = Integer.parseInt(dayBeginStr);
								int dayEnd = Integer.parseInt(dayEndStr);
								if(dayBegin > dayEnd){
									return false;
								}
								if(currDay < dayBegin || currDay > dayEnd){
									return false;
								}
							}else if(DAY.indexOf(",") > 0){
								String[] dayArr = DAY.split(",");
								boolean bool = false;
								if(dayArr != null && dayArr.length > 0){
									for(int i=0;i<dayArr.length;i++){
										String dayStr = StringHelper.convertStringNull(dayArr[i]);
										if(!pattern.matcher(dayStr).matches())
											return false;
										int day = Integer.parseInt(dayStr);
										if(currDay == day){
											bool = true;
											break;
										}
									}
								}
								if(bool == false){
									return false;
								}
							}else{
								int day = Integer.parseInt(DAY);
								if(currDay != day){
									return false;
								}
							}
						}
						//星期判断
						if(!"".equals(DAYOFWEEK) && !"*".equals(DAYOFWEEK)){
							// Day-of-week values are compared with the result of
							// DateHelper.getDayOfWeek, so schedule values must use that same
							// numbering.
							int dayofweek = DateHelper.getDayOfWeek(Calendar.getInstance());
							
							if(DAYOFWEEK.indexOf("-") > -1){
								String[] dayOfWeekArr = StringHelper.parserString(DAYOFWEEK, "-");
								String dayOfWeekBeginStr = StringHelper.convertStringNull(dayOfWeekArr[0]);
								String dayOfWeekEndStr = StringHelper.convertStringNull(dayOfWeekArr[1]);
								if(!pattern.matcher(dayOfWeekBeginStr).matches())
									return false;
								if(!pattern.matcher(dayOfWeekEndStr).matches())
									return false;
								int begin = Integer.parseInt(dayOfWeekBeginStr);
								int end = Integer.parseInt(dayOfWeekEndStr);
								if(begin > end){
									return false;
								}
								if(dayofweek < begin || dayofweek > end){
									return false;
								}
							}else if(DAYOFWEEK.indexOf(",") > 0){
								String[] dayOfWeekArr = DAYOFWEEK.split(",");
								boolean bool = false;
								if(dayOfWeekArr != null && dayOfWeekArr.length > 0){
									for(int i=0;i<dayOfWeekArr.length;i++){
										String dayStr = StringHelper.convertStringNull(dayOfWeekArr[i]);
										if(!pattern.matcher(dayStr).matches())
											return false;
										int week = Integer.parseInt(dayStr);
										if(dayofweek == week){
											bool = true;
											break;
										}
									}
								}
								if(bool == false){
									return false;
								}
							}else{
								int week = Integer.parseInt(DAYOFWEEK);
								if(dayofweek != week){
									return false;
								}
							}
						}
						if(!"".equals(TIME)){
							// TIME is split on '-' into a start and an end in "HH:mm"; an empty
							// start or end means off duty. compareDate returns 1 when its first
							// argument is earlier, -1 when later and 0 when equal.
							String cuTime = sdf.format(date);//当前时间
							String[] hourArr = StringHelper.parserString(TIME, "-");
							String beginTime = StringHelper.convertStringNull(hourArr[0]);
							String endTime = StringHelper.convertStringNull(hourArr[1]);
							if("".equals(beginTime)){
								return false;
							}
							if("".equals(endTime)){
								return false;
							}
							int compare = this.compareDate(beginTime,endTime);
							// A start later than the end marks a window that crosses midnight.
							// Example: for 22:00-06:00, 23:00 falls in the first half, from 22:00
							// up to 24:00, and 03:00 in the second, from 00:00 to 06:00 inclusive;
							// 12:00 fails both halves and returns false.
							if(compare == -1){//表示相差一天		
								int beginCompare = this.compareDate(cuTime, beginTime);
								int beginNextDayCompare = this.compareDate(cuTime, "24:00");
								int endNextDayCompare = this.compareDate(cuTime, "00:00");
								int endDay = this.compareDate(cuTime, endTime);
								if((beginCompare > 0 || beginNextDayCompare < 0) 
										&& (endNextDayCompare > 0 || endDay < 0)){
									return false;
								}
							}else{//相差的是0天
								// Same-day window: on duty from start to end inclusive, so
								// 08:00-18:00 passes at 08:00 and at 18:00 but not at 18:01. Equal
								// start and end also land here and match only that minute.
								int beginCompare = this.compareDate(cuTime, beginTime);
								int endCompare = this.compareDate(cuTime, endTime);
								if(beginCompare > 0 || endCompare < 0){
									return false;
								}
							}							
						}
					}		
				}
			}
			// Reached when no field rejected the current moment, or when no schedule text was
			// found for the key.
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure, including parse errors, becomes a BIException carrying only the
			// exception text.
			throw new BIException(e.toString());
		}	
		return result;
	}
	
	/**
	 * 根据字典分类编号和代码或值获取字典内容
	 */
	private DictionaryItemVO getItemByItemCode(String dicCode,String itemCode,String valueOrCode) throws BIException{
		// Searches the cached children of dictionary dicCode and returns the first item whose code
		// (valueOrCode "code") or value (valueOrCode "value") equals itemCode; any other
		// valueOrCode never matches. An empty dicCode or itemCode gives null without a lookup.
		DictionaryItemVO resultItemVO = null;
		try {
			dicCode = StringHelper.convertStringNull(dicCode);
			itemCode = StringHelper.convertStringNull(itemCode);
			if("".equals(dicCode) || "".equals(itemCode)){
				return resultItemVO;
			}
			List<DictionaryItemVO> list = this.dictionaryItemBo.getChildItemValue_Cache(dicCode);
			if(list != null && list.size() > 0){
				Iterator iterator = list.iterator();
				while(iterator.hasNext()){
					DictionaryItemVO vo = (DictionaryItemVO)iterator.next();
					if("code".equals(valueOrCode)){
						if(vo.getItemCode().equals(itemCode)){
							resultItemVO = vo;
							break;
						}					
					}					
					if("value".equals(valueOrCode)){
						if(vo.getItemValue().equals(itemCode)){
							resultItemVO = vo;
							break;
						}					
					}					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return resultItemVO;
	}
	
	/**
	 * Parses both "HH:mm" strings and returns 1 when begin is earlier, 0 when equal and -1 when
	 * later; a parse failure is printed and also gives 0. SimpleDateFormat is lenient by default,
	 * so "24:00" parses as midnight of the next day and compares later than every same-day time,
	 * which the overnight check in isDuty relies on.
	 */
	private int compareDate(String begin,String end){		
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		try {
			Date beginDate = df.parse(begin);
			Date endDate = df.parse(end);
			if(beginDate.getTime()>endDate.getTime())
			{
				return -1;//开始时间晚于结束时间
			}else if(beginDate.getTime()>=endDate.getTime())
			{
			return 0;//两个时间相等
			}
			return 1;//开始时间早于结束时间
		} catch (Exception exception) {
			exception.printStackTrace();
		}		
		return 0;
	}
	
	/**
	 * Looks up one organization by its code; an empty code gives null. A BOException is rethrown
	 * without printing, while other failures are printed first.
	 */
	@Override
	public OrganizationVO selectOrgByOrgCode(String orgCode) throws BIException {
	  OrganizationVO vo = null;
	  try
	  {
	      orgCode = StringHelper.convertStringNull(orgCode);			
	      if("".equals(orgCode)){
	          return vo;
	      }
	      vo = bo.selectOrgByOrgCode(orgCode);
	  }catch(BOException  ex){
	      throw new BIException(ex.toString());
	  }catch(Exception ex){
		  ex.printStackTrace();
		  throw new BIException(ex.toString());
	  }
	
	  return vo;
	}
	
	/**
	 * An empty array gives null without a query; a null array fails on length and becomes
	 * BIException.
	 */
	@Override
	public List<OrganizationVO> selectOrgByOrgIds(String[] rogIds) throws BIException {
	    List<OrganizationVO> list = null;
	    try
	    {
	        if(rogIds.length<1){
	            return list;
	        }else{
		        list = bo.selectOrgByOrgIds(rogIds);
	        }
	    }catch(BOException  ex){
	        ex.printStackTrace();
	        throw new BIException(ex.toString());
	    }catch(Exception ex){
	    	ex.printStackTrace();
		    throw new BIException(ex.toString());
	    }  
	    return list;
	}
	/**
	 * Returns the BO's result for a non-empty org id, and null otherwise.
	 */
	@Override
	public OrganizationVO selectParentOrgByOrgId(String orgId) throws BIException {
	    OrganizationVO vo = null;
	    try
	    {
	        orgId = StringHelper.convertStringNull(orgId);
	        if("".equals(orgId)){
	            return vo;
	        }
	        vo = bo.selectParentOrgByOrgId(orgId);
	        
	    }catch(BOException  ex){
	      throw new BIException(ex.toString());
	    }catch(Exception ex){
	    	ex.printStackTrace();
	    	throw new BIException(ex.toString());
	    }
	
	  return vo;
	}

    /**
     * Returns null for an empty user id; otherwise returns the BO's list.
     */
    @Override
    public List<OrganizationVO> selectProfileUnitByUserId(String userId) throws BIException {
        List<OrganizationVO> list = null;
        try
        {
            userId = StringHelper.convertStringNull(userId);			
            if("".equals(userId)){
                return list;
            }
            list = bo.selectProfileUnitByUserId(userId);
        }catch(BOException  ex){
            ex.printStackTrace();
            throw new BIException(ex.toString());
        }catch(Exception ex){
        	ex.printStackTrace();
        	throw new BIException(ex.toString());
        }

        return list;
    }

    /**
     * Same flow as selectProfileUnitByUserId, keyed by login name.
     */
    @Override
    public List<OrganizationVO> selectProfileUnitByLoginName(String loginName) throws BIException {
    	List<OrganizationVO> list = null;
    	try
    	{
    		loginName = StringHelper.convertStringNull(loginName);			
    		if("".equals(loginName)){
    			return list;
    		}
    		list = bo.selectProfileUnitByLoginName(loginName);
    	}catch(BOException  ex){
    		ex.printStackTrace();
    		throw new BIException(ex.toString());
    	}catch(Exception ex){
    		ex.printStackTrace();
    		throw new BIException(ex.toString());
    	}
    	
    	return list;
    }

    /**
     * Neither value is checked; both go to the BO as given.
     */
    @Override
    public List<OrganizationVO> selectUnitByPhoneAndBusinessId(String phone,
            String businessId) throws BIException {
        List<OrganizationVO> list = null;
        try
        {
            list = bo.selectUnitByPhoneAndBusinessId(phone, businessId);
        }catch(BOException  ex){
            ex.printStackTrace();
            throw new BIException(ex.toString());
        }catch(Exception ex){
        	ex.printStackTrace();
    	    throw new BIException(ex.toString());
        }

        return list;
    }

    /**
     * Unchecked pass-through of the org id, object type code and business id to the BO;
     * selectParentOrgUserId reuses the same BO call after resolving a user's unit.
     */
    @Override
    public OrganizationVO selectParentOrgByConditon(String orgId,
    		String objectTypeCode,String businessId) throws BIException 
    {
    	OrganizationVO vo = null;
    	try
    	{
    		vo = bo.selectParentOrgByConditon(orgId,objectTypeCode,businessId);
    	}catch(BOException  ex){
    		ex.printStackTrace();
    		throw new BIException(ex.toString());
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    		throw new BIException(e.toString());
    	}

    	return vo;
    }


    /**
     * Requires a non-empty user id and object type code; businessId may be empty. The user is
     * loaded with selectUserByPrimaryKey, and its unit id is used as the org id, so an unknown
     * user gives null without a BO query.
     */
    @Override
    public OrganizationVO selectParentOrgUserId(String userId,String objectTypeCode,String businessId) throws BIException {
        OrganizationVO vo = null;

        try
        {
            userId = StringHelper.convertStringNull(userId);
            objectTypeCode = StringHelper.convertStringNull(objectTypeCode);
            businessId = StringHelper.convertStringNull(businessId);
            if("".equals(objectTypeCode) || "".equals(userId)){
                return null;
            }
             
            UserVO userVO = this.userBo.selectUserByPrimaryKey(userId);
            
            if(userVO != null){
                String orgId = userVO.getUnitId();           
                vo = bo.selectParentOrgByConditon(orgId,objectTypeCode,businessId);
            }
        }catch(BOException  ex){
        	ex.printStackTrace();
            throw new BIException(ex.toString());
        }catch(Exception ex){
        	ex.printStackTrace();
        	throw new BIException(ex.toString());
        } 

        return vo;
    }

    /**
     * Only the user id is required; an empty businessId is still passed to the BO.
     */
    @Override
    public List<OrganizationVO> selectOrgByUserIdAndBusinessId(String userId,String businessId) throws BIException {
        List<OrganizationVO> list = null;

        try
        {
            userId = StringHelper.convertStringNull(userId);
            businessId = StringHelper.convertStringNull(businessId);
            if("".equals(userId)){
                return list;
            }
             
            list = bo.selectOrgByUserIdAndBusinessId(userId,businessId);
        }catch(BOException  ex){
           ex.printStackTrace();
           throw new BIException(ex.toString());
        }catch(Exception ex){
        	ex.printStackTrace();
        	throw new BIException(ex.toString());
        }
        return list;
    }

	/**
	 * Pass-through with no checks on parentId, extType or extValue.
	 */
	@Override
	public List<OrganizationVO> selectOrgByExtCondition(String parentId,
			String extType, String extValue) throws BIException {
		List<OrganizationVO> list = null;

        try
        {
        	list = bo.selectOrgByExtCondition(parentId,extType,extValue);
        }catch(BOException  ex){
           ex.printStackTrace();
           throw new BIException(ex.toString());
        }catch(Exception ex){
        	ex.printStackTrace();
        	throw new BIException(ex.toString());
        }

        return list;
	}
	
	/**
	 * Public entry to isDuty for a single org. An empty id gives false, and an exception from
	 * isDuty is printed and rethrown as a new BIException built from its text.
	 */
	@Override
	public boolean isDeptDuty(String orgId) throws BIException {
		boolean bool = false;
		try {
			orgId = StringHelper.convertStringNull(orgId);
			if("".equals(orgId)){
				return bool;
			}
			 bool = this.isDuty(orgId);
		}catch(BIException ex){
			  ex.printStackTrace();
	    	  throw new BIException(ex.toString());
		}catch(Exception ex){
			ex.printStackTrace();
	    	throw new BIException(ex.toString());
		}
        
		return bool;
	}
	
}
