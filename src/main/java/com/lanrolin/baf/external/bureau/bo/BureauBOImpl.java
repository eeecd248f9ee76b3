/*
 * Business-layer access to bureau records and their business relations, built on a bureau DAO and
 * a business-relation DAO. Most methods first copy the stored thread tag into the DAO, then
 * delegate, and turn any DAOException or other Exception into a BOException after logging it with
 * that tag when one is set. The tag is one instance field read by every later call, so
 * setCurrentThread must run before the queries it should label. Type and extension-field lookups
 * scan the static Constant.bureauMap cache first and reach the database only when the cache gives
 * nothing (type) or is empty (extension).
 */
package com.lanrolin.baf.external.bureau.bo;

import com.lanrolin.baf.bureau.common.valueobj.BureauVO;
import com.lanrolin.baf.business.common.valueobj.BusinessRelVO;
import com.lanrolin.baf.external.bureau.dao.IBureauDAO;
import com.lanrolin.baf.external.business.dao.IBusinessRelDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.Constant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *<b>功能名：</b>BureauBOImpl<br>
 *
 *      网点管理模块BO层实现类
 */
public class BureauBOImpl implements IBureauBO
{
	private BLogger logger = BLogger.getBLogger(this.getClass()); //日志对象

	private IBureauDAO bureauDao;  //网点数据处理对象
	
	private IBusinessRelDAO businessRelDao;  //业务关系数据处理对象

	/**
	 * Tag passed to the DAOs and to the logger; while null, errors are logged without a tag. Only
	 * setCurrentThread writes it, and every call on this instance reads it.
	 */
	private String strCurrentThread;
	
	public IBusinessRelDAO getBusinessRelDao() {
		return businessRelDao;
	}

	public void setBusinessRelDao(IBusinessRelDAO businessRelDao) {
		this.businessRelDao = businessRelDao;
	}

	public IBureauDAO getBureauDao() {
		return bureauDao;
	}

	public void setBureauDao(IBureauDAO bureauDao) {
		this.bureauDao = bureauDao;
	}

	public BureauVO selectByPrimaryKey(String bureauid) throws BOException 
	{
		// The tag is pushed before the try, so anything thrown here escapes without being logged
		// or wrapped.
		bureauDao.setCurrentThread(strCurrentThread); 
		try 
		{
			return bureauDao.selectByPrimaryKey(bureauid);
		} 
		catch (DAOException ex) 
		{
			// DAOException is caught first so it gets its own message; the Exception branch
			// catches everything else, runtime exceptions included, and both keep the cause.
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectByPrimaryKey() 执行过程中抛出(DAOException)异常!",ex);
		}
		catch (Exception ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectByPrimaryKey() 执行过程中抛出(Exception)异常!",ex);
		}
	}

	public java.lang.String selectNameByPrimaryKey(java.lang.String bureauid) throws BOException 
	{
		bureauDao.setCurrentThread(strCurrentThread); 
		try 
		{
			return bureauDao.selectNameByPrimaryKey(bureauid);
		} 
		catch (DAOException ex) 
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectNameByPrimaryKey() 执行过程中抛出(DAOException)异常!",ex);
		}
		catch (Exception ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectNameByPrimaryKey() 执行过程中抛出(Exception)异常!",ex);
		}
	}

	/**
	 * Only stores the tag; DAOs see it when a later query method pushes it to them.
	 */
	public void setCurrentThread(String currentThread) 
	{
		strCurrentThread = currentThread;
	}

	public List<BureauVO> selectChildren(String parentBureauid) throws BOException 
	{
		bureauDao.setCurrentThread(strCurrentThread); 
		List<BureauVO> list = null;
		try 
		{
			// The DAO receives the parent id under the key parentBureauid, so renaming the key
			// changes what the DAO is given.
			HashMap<String,String> param = new HashMap<String,String>();
			param.put("parentBureauid", parentBureauid);
			
			list = bureauDao.selectChildren(param);
			return list;
		}
		catch (DAOException ex) 
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectChildren() 执行过程中抛出(DAOException)异常!",ex);
		}
		catch (Exception ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectChildren() 执行过程中抛出(Exception)异常!",ex);
		}
	}

	public boolean isExistBureauCode(String bureaucode) throws BOException 
	{
		boolean isExist = false;
		bureauDao.setCurrentThread(strCurrentThread); 
		try 
		{	
			// A flag of "0" means the code is absent and any other value means it exists; a null
			// flag throws a NullPointerException here, which the Exception branch wraps.
			String flag = bureauDao.isExistBureauCode(bureaucode);
			if (flag.equals("0"))
				isExist = false;
			else
				isExist = true;
			return isExist;
		}
		catch (DAOException ex) 
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::isExistBureauCode() 执行过程中抛出(DAOException)异常!",ex);
		}
		catch (Exception ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::isExistBureauCode() 执行过程中抛出(Exception)异常!",ex);
		}
	}
	public List<BureauVO> selectBureauByType(String[] bureauTypeArray) throws BOException 
	{
		List<BureauVO> allList = null;
		bureauDao.setCurrentThread(strCurrentThread); 
		try 
		{
			// A null or empty array skips the query and falls through to the final return, so the
			// caller gets null rather than an empty list.
			if(bureauTypeArray!=null && bureauTypeArray.length>0)
			{
				// Builds a quoted, comma-separated list with single quotes doubled; for
				// {"A","O'B"}, i=0 gives 'A' and i=1 adds ,'O''B', giving 'A','O''B'. A null
				// element is written as 'null', because StringBuilder appends a null String as the
				// text null.
				StringBuilder sb = new StringBuilder("");
				for(int i=0;i<bureauTypeArray.length;i++)
				{
					//单引号转义，防止拼接进SQL时被注入
					String bureautype = bureauTypeArray[i] == null ? null : bureauTypeArray[i].replace("'", "''");
					if(i==0)
						sb.append("'").append(bureautype).append("'");
					else
						sb.append(",").append("'").append(bureautype).append("'");
				}
				allList = bureauDao.selectBureauByType(sb.toString());
				return allList;
			}
		}
		catch (DAOException ex) 
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectBureauByType() 执行过程中抛出(DAOException)异常!",ex);
		}
		catch (Exception ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectBureauByType() 执行过程中抛出(Exception)异常!",ex);
		}
		return allList;
	}
	
	public List<BusinessRelVO> selectBusinessRel(String bureauid) throws BOException 
	{
		bureauDao.setCurrentThread(strCurrentThread); 
		// Both DAOs receive the tag even though only the relation DAO is queried.
		businessRelDao.setCurrentThread(strCurrentThread);
		List<BusinessRelVO> list = null;
		try 
		{
			HashMap<String,String> param = new HashMap<String,String>();
			// Relations are looked up by object id together with the fixed object type "B".
			param.put("objectid", bureauid);
			param.put("objecttype", "B");
			
			list = businessRelDao.selectBusinessRel(param);
			
			return list;
		}
		catch (DAOException ex) 
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectSpecialtyBureau() 执行过程中抛出(DAOException)异常!",ex);
		}
		catch (Exception ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectSpecialtyBureau() 执行过程中抛出(Exception)异常!",ex);
		}
	}
	
	/**
	 * 根据网点Id获得其所有上级网点列表
	 * 
	 * @param bureauId 网点编号
	 * @return 上级网点列表
	 * @throws BOException
	 */
	public List<BureauVO> selectSuperBureauList(String bureauId) throws BOException
	{
		bureauDao.setCurrentThread(strCurrentThread);
		List<BureauVO> list = null;
		
		try
		{
			list = bureauDao.selectSuperBureauList(bureauId);
			return list;
		}
		catch (DAOException ex) 
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectSuperBureauList() 执行过程中抛出(DAOException)异常!",ex);
		}
		catch (Exception ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectSuperBureauList() 执行过程中抛出(Exception)异常!",ex);
		}
	}
	
	/***
	 * 根据网点Code查询网点信息
	 * @param bureauCode
	 * @return
	 * @throws BOException
	 */
	public BureauVO selectBureauByCode(String bureauCode)throws BOException{
		bureauDao.setCurrentThread(strCurrentThread);
		BureauVO vo = null;
		
		try
		{
			vo = bureauDao.selectBureauByCode(bureauCode);
			return vo;
		}
		catch (DAOException ex) 
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectBureauByCode() 执行过程中抛出(DAOException)异常!",ex);
		}
		catch (Exception ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectBureauByCode() 执行过程中抛出(Exception)异常!",ex);
		}
	}
	
	public BureauVO getBureauListByExtend1(String extend1) throws BOException
	{
		try
		{
			// Unlike the tagged methods, this one and the next three do not push the thread tag
			// and print the stack trace to standard error instead of using the logger; the
			// BOException carries only the cause.
			return bureauDao.getBureauListByExtend1(extend1);
		}
		catch (DAOException de)
		{
			de.printStackTrace();
			throw new BOException(de);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new BOException(e);
		}
	}
	
	public BureauVO getBureauListByExtend3(String extend3) throws BOException
	{
		try
		{
			return bureauDao.getBureauListByExtend3(extend3);
		}
		catch (DAOException de)
		{
			de.printStackTrace();
			throw new BOException(de);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new BOException(e);
		}
	}
	
	public BureauVO getBureauByDictItem(String extendField, String extendValue) throws BOException
	{
		try
		{
			// The field name and its value are passed through unchanged to the DAO's dynamic-SQL
			// lookup.
			return bureauDao.getBureauByDynamicSQL(extendField, extendValue);
		}
		catch (DAOException de)
		{
			de.printStackTrace();
			throw new BOException(de);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new BOException(e);
		}
	}
	
	public BureauVO selectByPrimaryKeyEXT(String bureauId) throws BOException
	{
		try
		{
			return bureauDao.selectByPrimaryKeyEXT(bureauId);
		}
		catch (DAOException de)
		{
			de.printStackTrace();
			throw new BOException(de);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new BOException(e);
		}
	}
	
	public void updateEXTInfo(BureauVO vo) throws BOException
	{
		// Nothing is returned; a normal return means the DAO raised no exception.
		bureauDao.setCurrentThread(strCurrentThread);
		try
		{
			bureauDao.updateEXTInfo(vo);
		}
		catch (DAOException ex) 
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::updateEXTInfo() 执行过程中抛出(DAOException)异常!",ex);
		}
		catch (Exception ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);

			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::updateEXTInfo() 执行过程中抛出(Exception)异常!",ex);
			
		}
	}
	
	/**
	 * 根据网点类型查询网点信息（通过缓存）
	 * 
	 */
	public List<BureauVO> selectBureauByType_cache(String[] bureauTypeArray) throws BOException 
	{
		List<BureauVO> allList = null;
		bureauDao.setCurrentThread(strCurrentThread); 
		try 
		{
			// A null or empty array returns null, not an empty list, before the cache or database
			// is touched.
			if(bureauTypeArray==null || bureauTypeArray.length<=0)
			{
				return allList;
			}
			//从缓存中获取要查询的网点类型数据
			Iterator item = Constant.bureauMap.entrySet().iterator();
			allList = new ArrayList<BureauVO>();
			while(item.hasNext())
			{
				Map.Entry en = (Map.Entry)item.next();
				BureauVO vo = (BureauVO)en.getValue();
				if(vo != null)
				{
					for(int i = 0; i < bureauTypeArray.length; i++)
					{
						if((bureauTypeArray[i] != null)&&(bureauTypeArray[i].equals(vo.getBureautype())))
						{
							allList.add(vo);
							break;
						}
					}
				}
			}
			
			//若缓存中获取到数据，则返回数据，否则从数据库中查询数据
			if(allList == null || allList.size() == 0)
			{
				// The database is queried only when the cache scan found no match, whether the
				// cache was empty or just had no bureau of these types; the quoting is the same as
				// in selectBureauByType.
				StringBuilder sb = new StringBuilder("");
				for(int i=0;i<bureauTypeArray.length;i++)
				{
					//单引号转义，防止拼接进SQL时被注入
					String bureautype = bureauTypeArray[i] == null ? null : bureauTypeArray[i].replace("'", "''");
					if(i==0)
					{
						sb.append("'").append(bureautype).append("'");
					}
					else
					{
						sb.append(",").append("'").append(bureautype).append("'");
					}
				}
				allList = bureauDao.selectBureauByType(sb.toString());
			}
		}
		catch (DAOException ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectBureauByType_cache() 执行过程中抛出(DAOException)异常!",ex);
		}
		catch (Exception ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectBureauByType_cache() 执行过程中抛出(Exception)异常!",ex);
		}
		// Holds either the cache matches or the database result.
		return allList;
	}
	
	/**
	 * 根据网点扩展属性EXT1、EXT2、EXT3、EXT4、EXT5、EXT6、EXT7、EXT8查网点
	 * 参数：EXTFIELD1、EXTFIELD2、EXTFIELD3、EXTFIELD4、EXTFIELD5、EXTFIELD6、EXTFIELD7、EXTFIELD8
	 */
	public List<BureauVO> selectBureauByExt(String extName,String extValue) throws BOException 
	{
		// The cache scan below runs outside the try, so a null extName or extValue
		// (NullPointerException) or a cached value that is not a BureauVO (ClassCastException)
		// propagates unwrapped.
		bureauDao.setCurrentThread(strCurrentThread); 
		
		List<BureauVO> reList = new ArrayList<BureauVO>();
		Collection<Object> listBureau = Constant.bureauMap.values();
		
		// Whenever the cache holds any bureau, the result comes only from the cache, even if
		// nothing matches; the database is used only when the cache is completely empty.
		if(!listBureau.isEmpty())
		{
			Iterator<Object> it = listBureau.iterator();
			while(it.hasNext())
			{
				BureauVO vo = (BureauVO)it.next();
				
				// extName is compared without case, so "extfield3" selects the third field; a null
				// field never equals extValue. Only one name can match, so each bureau is added at
				// most once.
				if(extName.equalsIgnoreCase("EXTFIELD1") && extValue.equals(vo.getExtField1())){
					reList.add(vo);
				}
				if(extName.equalsIgnoreCase("EXTFIELD2") && extValue.equals(vo.getExtField2())){
					reList.add(vo);
				}
				if(extName.equalsIgnoreCase("EXTFIELD3") && extValue.equals(vo.getExtField3())){
					reList.add(vo);
				}
				if(extName.equalsIgnoreCase("EXTFIELD4") && extValue.equals(vo.getExtField4())){
					reList.add(vo);
				}
				if(extName.equalsIgnoreCase("EXTFIELD5") && extValue.equals(vo.getExtField5())){
					reList.add(vo);
				}
				if(extName.equalsIgnoreCase("EXTFIELD6") && extValue.equals(vo.getExtField6())){
					reList.add(vo);
				}
				if(extName.equalsIgnoreCase("EXTFIELD7") && extValue.equals(vo.getExtField7())){
					reList.add(vo);
				}
				if(extName.equalsIgnoreCase("EXTFIELD8") && extValue.equals(vo.getExtField8())){
					reList.add(vo);
				}
			}
			// Returns the possibly empty list of cache matches without consulting the database.
			return reList;
		}
		try 
		{
			// Reached only with an empty cache; the DAO result replaces the empty list.
			reList = bureauDao.selectBureauByExt(extName,extValue);
			return reList;
		}
		catch (DAOException ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectBureauByExt()执行过程中抛出(Exception)异常!",ex);
		}
		catch (Exception ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectBureauByExt()执行过程中抛出(Exception)异常!",ex);
		}
	}
	
	/**
	 * 根据父网点及网点扩展属性EXT1、EXT2、EXT3、EXT4、EXT5、EXT6、EXT7、EXT8查网点
	 * 参数：parentBureauId、EXTFIELD1、EXTFIELD2、EXTFIELD3、EXTFIELD4、EXTFIELD5、EXTFIELD6、EXTFIELD7、EXTFIELD8
	 */
	public List<BureauVO> selectByExtAndParent(String parentBureauId,String extName,String extValue) throws BOException 
	{
		bureauDao.setCurrentThread(strCurrentThread); 
		
		List<BureauVO> reList = new ArrayList<BureauVO>();
		Collection<Object> listBureau = Constant.bureauMap.values();
		
		if(!listBureau.isEmpty())
		{
			Iterator<Object> it = listBureau.iterator();			
			// The parent is looked up in the cache by its id; an unknown parent returns null
			// rather than an empty list.
			BureauVO parentVO = (BureauVO)Constant.bureauMap.get(parentBureauId);
			if (parentVO == null)
				return null;
			// A bureau counts as a descendant when its treecode starts with the parent's, at any
			// depth: for parent "0101", "010102" is kept, "0101" itself is skipped by the equality
			// test and "0102" fails the prefix test. A null treecode on any cached bureau throws a
			// NullPointerException.
			String parentTreeCode = parentVO.getTreecode();
			while(it.hasNext())
			{
				BureauVO vo = (BureauVO)it.next();
				if (vo.getTreecode().equals(parentTreeCode))
					continue;
				if (vo.getTreecode().startsWith(parentTreeCode) == false)
					continue;
				// The same eight independent field checks as in selectBureauByExt, applied only to
				// descendants of the parent.
				if(extName.equalsIgnoreCase("EXTFIELD1") && extValue.equals(vo.getExtField1())){
					reList.add(vo);
				}
				if(extName.equalsIgnoreCase("EXTFIELD2") && extValue.equals(vo.getExtField2())){
					reList.add(vo);
				}
				if(extName.equalsIgnoreCase("EXTFIELD3") && extValue.equals(vo.getExtField3())){
					reList.add(vo);
				}
				if(extName.equalsIgnoreCase("EXTFIELD4") && extValue.equals(vo.getExtField4())){
					reList.add(vo);
				}
				if(extName.equalsIgnoreCase("EXTFIELD5") && extValue.equals(vo.getExtField5())){
					reList.add(vo);
				}
				if(extName.equalsIgnoreCase("EXTFIELD6") && extValue.equals(vo.getExtField6())){
					reList.add(vo);
				}
				if(extName.equalsIgnoreCase("EXTFIELD7") && extValue.equals(vo.getExtField7())){
					reList.add(vo);
				}
				if(extName.equalsIgnoreCase("EXTFIELD8") && extValue.equals(vo.getExtField8())){
					reList.add(vo);
				}
			}
			return reList;
		}
		// As in selectBureauByExt, the database is queried only when the cache holds no bureaus at
		// all.
		try 
		{
			reList = bureauDao.selectByExtAndParent(parentBureauId,extName,extValue);
			return reList;
		}
		catch (DAOException ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectByExtAndParent()执行过程中抛出(Exception)异常!",ex);
		}
		catch (Exception ex)
		{
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new BOException("com.lanrolin.baf.bureau.bo.BureauBOImpl::selectByExtAndParent()执行过程中抛出(Exception)异常!",ex);
		}
	}
}
