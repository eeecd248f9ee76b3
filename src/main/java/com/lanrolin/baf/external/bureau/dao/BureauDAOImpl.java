/*
 * Reads, updates and deletes unit (bureau) records through Spring's iBATIS SqlMapClientTemplate,
 * using mapped statements in the EXT_BAF_PUB_BUREAU namespace. The id-based lookups
 * (selectByPrimaryKey, selectNameByPrimaryKey and selectSuperBureauList) and the code lookup
 * (selectBureauByCode) first consult the shared static cache Constant.bureauMap, keyed by bureau
 * id, and fall back to the database on a miss. Only putCache writes into that cache, so the other
 * lookups never populate it themselves. Most methods log failures, tagged with the name set
 * through setCurrentThread when one is present, and rethrow them as DAOException. The extend and
 * EXT lookups and getBureauByDynamicSQL have no handler and let exceptions propagate as they are.
 */
package com.lanrolin.baf.external.bureau.dao;

import com.lanrolin.baf.bureau.common.valueobj.BureauVO;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 单位操作接口类实现类
 */
public class BureauDAOImpl extends SqlMapClientDaoSupport implements IBureauDAO {
	
	/**
	 * Holds a per-instance tag that every handler passes to the logger when it is non-null. It
	 * stays set for all later calls on this instance until setCurrentThread is called again.
	 */
	private String strCurrentThread;

	private BLogger logger = BLogger.getBLogger(this.getClass());

    /**
     * 根据单位ID查询单位数据表记录信息
     *
     * @param bureauid 单位ID
     * @return 单位值对象
     */
    @Override
    public BureauVO selectByPrimaryKey(String bureauid) throws DAOException {

        // DataAccessException is caught before Exception because it is a subtype, and reversing
        // the order would not compile. The two handlers differ only in the message text of the
        // DAOException.
        try {
        	// A null or empty id returns null at once, without touching the cache or the database.
        	if(bureauid == null || bureauid.equalsIgnoreCase("")) {
        		return null;
        	}
        	
        	// A cache hit returns here. On a miss, the database result below is returned but is
        	// not written back into the cache.
        	BureauVO vo = (BureauVO)Constant.bureauMap.get(bureauid);
        	if (vo != null) {
        		
        		return vo;
        	}
        	
            //不存在则查询数据库
        	HashMap<String,String> param = new HashMap<String,String>();
			// Both keys must match the parameters that the selectByPrimaryKey mapped statement
			// reads. putCache builds the same map, so the two must be kept in step.
			param.put("bureauid", bureauid);
			param.put("dictionarycode", "IDD_BUREAU");
        	
            // queryForObject yields null when no row matches, so callers receive null for an
            // unknown id.
            BureauVO record = (BureauVO) getSqlMapClientTemplate().queryForObject("EXT_BAF_PUB_BUREAU.selectByPrimaryKey", param);

            return record;
        } catch (DataAccessException ex) {
			
            if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
            throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::selectByPrimaryKey() 执行过程中抛出(DataAccessException)异常!", ex);
        } catch (Exception ex) {
			
            if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
            throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::selectByPrimaryKey() 执行过程中抛出(Exception)异常!", ex);
        }
    }

	/**
     * 根据单位ID查询单位名称信息
     *
     * @param bureauid 单位ID
     * @return 单位名称
     */
    @Override
    public String selectNameByPrimaryKey(String bureauid) throws DAOException {

        try {

        	// Uses the same null and empty guard as selectByPrimaryKey, so it returns null before
        	// any lookup.
        	if(bureauid == null || bureauid.equalsIgnoreCase("")) {
        		return null;
        	}

        	// On a cache hit, only the name is taken from the cached value object.
        	BureauVO vo = (BureauVO)Constant.bureauMap.get(bureauid);
        	if(vo != null){
        		return vo.getBureauname();
        	}
        	
            // Unlike selectByPrimaryKey, this statement receives the bare id string rather than a
            // parameter map.
            String record = (String) getSqlMapClientTemplate().queryForObject("EXT_BAF_PUB_BUREAU.selectNameByPrimaryKey", bureauid);

            return record;
        } catch (DataAccessException ex) {

            if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
            throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::selectNameByPrimaryKey() 执行过程中抛出(DataAccessException)异常!", ex);
        } catch (Exception ex) {
			
            if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
            throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::selectNameByPrimaryKey() 执行过程中抛出(Exception)异常!", ex);
        }
    }
	
	/**
	 * 设置当前线程名
	 * @param currentThread
	 */
	@Override
	public void setCurrentThread(String currentThread){
		// Implements the ILogThread contract. The value then tags the error logs of all later
		// failing calls on this instance.
		this.strCurrentThread = currentThread;
	}

    /**
     * 静态查询下级单位记录信息
     *
     * @return 下级单位信息列表
     */
    @Override
    public List<BureauVO> selectChildren(HashMap<String,String> param)
            throws DAOException {

        List<BureauVO> list = null;

        try {
            // The param map is passed through unchanged, so its keys must match what the
            // selectChildren mapped statement expects. The cache is not used here.
            list = getSqlMapClientTemplate().queryForList("EXT_BAF_PUB_BUREAU.selectChildren", param);
        } catch (DataAccessException ex) {
			
            if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
            
            throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::selectChildren() 执行过程中抛出(DataAccessException)异常!", ex);
        } catch (Exception ex) {

            if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
            throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::selectChildren() 执行过程中抛出(Exception)异常!", ex);
        }

        return list;
    }
    
    /**验证单位编号是否存在
     *
     * @param bureaucode 单位编号
     * @return 查询结果
     */
    @Override
    public String isExistBureauCode(String bureaucode) throws DAOException {
		
		// This initial value is overwritten by the query result or replaced by a thrown exception,
		// so the caller gets the statement's String result or null when no row is found.
		String isExist ="";
		
		try {
			
			isExist = (String)getSqlMapClientTemplate().queryForObject("EXT_BAF_PUB_BUREAU.isExistBureauCode", bureaucode);

		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::isExistBureauCode() 执行过程中抛出(DataAccessException)异常!", ex);	      
		} catch (Exception ex) {
			
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::isExistBureauCode() 执行过程中抛出(Exception)异常!", ex);
		}
	
		return isExist;
	}
    
    /**根据父ID获取下一个sortorder
     *
     * @param parentBureauid 父级ID
     * @return 下一个sortorder
     */
    @Override
    public String selectNextCount(String parentBureauid) throws DAOException {
		
		String count ="";
		
		try {
			
			// The next sort order comes back as a String from the mapped statement. Any arithmetic
			// on it is left to the caller.
			count = (String)getSqlMapClientTemplate().queryForObject("EXT_BAF_PUB_BUREAU.selectNextCount", parentBureauid);

		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::selectNextCount() 执行过程中抛出(DataAccessException)异常!", ex);	      
		} catch (Exception ex) {
			
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::selectNextCount() 执行过程中抛出(Exception)异常!", ex);
		}
	
		return count;
	}
    
    /**获取最大sortorder
     *
     * @param param 查询参数
     * @return 最大sortorder
     */
    @Override
    public String getMaxSortOrder(HashMap<String,String> param) throws DAOException {
		
    	String maxSortOrder ="";
		
		try {
			
			// The Java method name differs from the statement id it runs, getMaxOrder.
			maxSortOrder = (String)getSqlMapClientTemplate().queryForObject("EXT_BAF_PUB_BUREAU.getMaxOrder", param);

		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::getMaxSortOrder() 执行过程中抛出(DataAccessException)异常!", ex);	      
		} catch (Exception ex) {
			
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::getMaxSortOrder() 执行过程中抛出(Exception)异常!", ex);
		}
	
		return maxSortOrder;
	}
    
    /** 根据树编码删除相关业务关系信息
     *	
     * @param param 删除参数
     */
	public void deleteBusinessRelByTreeCode(HashMap<String,String> param) throws DAOException {
		
		try {
			
			// The number of deleted rows returned by delete is discarded. A failure surfaces only
			// as DAOException.
			getSqlMapClientTemplate().delete("EXT_BAF_PUB_BUREAU.deleteBusinessRelByTreeCode",param);

		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::deleteBusinessRelByTreeCode() 执行过程中抛出(DataAccessException)异常!", ex);
		} catch (Exception ex) {
			
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::deleteBusinessRelByTreeCode() 执行过程中抛出(Exception)异常!", ex);
		} 
		
	}
	
	/**通过BureauType的对应关系获取单位信息
     *
     * @param bureautype 单位类型
     * @return 单位信息列表
     */
    @Override
    public List<BureauVO> selectBureauByType(String bureautype) throws DAOException  {
		
		List<BureauVO> list = null;
		
		try {

			// The type string is passed as the sole parameter. No cache is consulted.
			list = getSqlMapClientTemplate().queryForList("EXT_BAF_PUB_BUREAU.selectBureauByType",bureautype);

		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::selectBureauByType() 执行过程中抛出(DataAccessException)异常!", ex);
		} catch (Exception ex) {
			
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::selectBureauByType() 执行过程中抛出(Exception)异常!", ex);
		} 
		
		return list;
	}
	
    /** 查询关联的部门
     *	
     * @return 部门列表
     */
    @Override
    public List<OrganizationVO> selectOrganization() throws DAOException{
		
    	List<OrganizationVO> list = null;
		
		try {
			 
			// Runs a statement that takes no parameters and returns its rows as OrganizationVO
			// objects.
			list = getSqlMapClientTemplate().queryForList("EXT_BAF_PUB_BUREAU.selectOrganization");
			 
		}  catch (DataAccessException ex) {
			
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::selectOrganization() 执行过程中抛出(DataAccessException)异常!", ex);
		} catch (Exception ex) {
			
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::selectOrganization() 执行过程中抛出(Exception)异常!", ex);
		} 
		
		return list;
	}

    /**
	 *	通过单位ID获取序排序后上级行政单位信息.
	 */
    @Override
    public List<BureauVO> selectSuperBureauList(String bureauId) throws DAOException {

		List<BureauVO> list = null;
		
		try {
			// A null or empty id returns the still-null list, not an empty one.
			if(bureauId == null || "".equals(bureauId)){
				return list;
			}
			
			// The ancestor chain is built purely from the cache when the starting bureau is
			// cached. Otherwise the database statement further down is used.
			BureauVO vo = (BureauVO)Constant.bureauMap.get(bureauId);
			if(vo != null){
				List<BureauVO> listTemp = new ArrayList<BureauVO>();
				listTemp.add(vo);
				// The walk is bounded by treecode length divided by 4, so at most that many
				// parents are added. For example, a 12-character treecode gives count 3, so up to
				// 3 ancestors are collected after the bureau itself.
				int count = vo.getTreecode().length()/4;
				for(int i=0;i<count;i++){
					// The walk stops early at a bureau with no parent id, or when the parent is
					// not in the cache. The list then holds only the part of the chain that was
					// found.
					if(vo.getParentbureauid()!=null&&!"".equals(vo.getParentbureauid())){
						vo = (BureauVO)Constant.bureauMap.get(vo.getParentbureauid());
						if(vo != null){
							listTemp.add(vo);
						}else{
							break;
						}
					}else{
						break;
					}
				}
				
				// Copies listTemp in reverse so the topmost ancestor found comes first and the
				// starting bureau comes last. For example, [self, parent, grandparent] becomes
				// [grandparent, parent, self].
				list = new ArrayList<BureauVO>();
				int index = listTemp.size()-1;
				for(int i=0;i<listTemp.size();i++){
					list.add(listTemp.get(index));
					index --;
					if(index<0){
						break;
					}
				}
				return list;
			}
			
			// Used only on a cache miss. The order of the returned rows is whatever the
			// selectSuperBureau statement produces.
			list = getSqlMapClientTemplate().queryForList("EXT_BAF_PUB_BUREAU.selectSuperBureau", bureauId);
		} catch (DataAccessException ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::selectSuperBureauList() 执行过程中抛出(DataAccessException)异常!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::selectSuperBureauList() 执行过程中抛出(Exception)异常!", ex);
		} 
		
		return list;
	}
	
    /**
   	 * 根据编号查询单位信息 
   	 * @param bureauCode 单位编号
   	 * @return 对象
   	 */
	@Override
	public BureauVO selectBureauByCode(String bureauCode) throws DAOException {
		BureauVO vo = null;
		try {
			// A null or empty code skips both the cache and the database and returns null.
			if(bureauCode != null && !bureauCode.equalsIgnoreCase("")) {
				//缓存查找
				Iterator it =  Constant.bureauMap.keySet().iterator();
			 	// Scans every cache entry, because the cache is keyed by id, not by code. Cost
			 	// therefore grows with the cache size, and the first case-insensitive match wins.
			 	while(it.hasNext()){
	        		String temp = (String)it.next();
	        		// Null and empty keys are skipped. If the scan finds no match, vo is
	        		// overwritten by the database query result below.
	        		if(temp != null && !temp.equalsIgnoreCase("")){
	        			vo = (BureauVO)Constant.bureauMap.get(temp);
	        			if(bureauCode.equalsIgnoreCase(vo.getBureaucode())) {
	                		return vo;
	        			}
	        		}
			 	}
			 	
			 	//数据库查找
				vo = (BureauVO) getSqlMapClientTemplate().queryForObject("EXT_BAF_PUB_BUREAU.selectBureauByCode",bureauCode);
			
			} else {
				return null;
			}

		} catch (DataAccessException ex) {
			
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::selectBureauByCode() 执行过程中抛出(DataAccessException)异常!", ex);
		} catch (Exception ex) {
			
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			
			throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::selectBureauByCode() 执行过程中抛出(Exception)异常!", ex);
		}

		return vo;
	}
	
	/**
     * 查询单位并放入缓存
     *
     * @param bureauid 单位ID
     * @return 单位值对象
     */
	public BureauVO putCache(String bureauid) throws DAOException {
        try {
        	HashMap<String,String> param = new HashMap<String,String>();
			// The parameter map matches the one built in selectByPrimaryKey, so both run the same
			// statement with the same inputs. The id is not checked for null or empty before the
			// query.
			param.put("bureauid", bureauid);
			param.put("dictionarycode", "IDD_BUREAU");
        	
            BureauVO record = (BureauVO) getSqlMapClientTemplate().queryForObject("EXT_BAF_PUB_BUREAU.selectByPrimaryKey", param);
           
            // Only a found record is cached, keyed by the id read from the record rather than by
            // the argument. A miss leaves the cache unchanged and returns null.
            if(record != null){
            	Constant.bureauMap.put(record.getBureauid(),record);
            }
            
            return record;
        } catch (DataAccessException ex) {
			
            if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
            throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::putCache() 执行过程中抛出(DataAccessException)异常!", ex);
        } catch (Exception ex) {
			
            if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
            throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::putCache() 执行过程中抛出(Exception)异常!", ex);
        }
    }

	@Override
	public BureauVO getBureauListByExtend1(String extend1) throws DAOException {
		// This method has no try/catch, so a DataAccessException from the query propagates
		// unlogged and unwrapped.
		List<BureauVO> list = getSqlMapClientTemplate().queryForList("EXT_BAF_PUB_BUREAU.getBureauListByExtend1",extend1);
		// Only the first row is used when several rows match.
		if(list!=null&&list.size()>0){
			return list.get(0);
		}else{
			// When nothing matches, the method returns an empty BureauVO instead of null, so
			// callers must check its fields to detect "not found".
			return new BureauVO();
		}
	}
	
	@Override
	public BureauVO getBureauListByExtend3(String extend3) throws DAOException {
		// Mirrors getBureauListByExtend1 for the third extend field. It returns the first row, or
		// an empty BureauVO when nothing matches, and has no exception wrapping.
		List<BureauVO> list = getSqlMapClientTemplate().queryForList("EXT_BAF_PUB_BUREAU.getBureauListByExtend3",extend3);
		if(list!=null&&list.size()>0){
			return list.get(0);
		}else{
			return new BureauVO();
		}
	}
	
	@Override
	public BureauVO getBureauByDynamicSQL(String extendField,String extendValue) throws DAOException {
		// 字段名直接拼入语句,只允许普通标识符
		if (extendField == null || !extendField.matches("[A-Za-z0-9_]+")) {
			// An invalid or null field name returns null without any query.
			return null;
		}
		// 转义单引号,避免值破坏语句
		String safeValue = extendValue == null ? null : extendValue.replace("'", "''");
		// The column aliases map the table columns onto BureauVO properties, for example FULLCODE
		// to pyFullCode. A null extendValue is concatenated as the text null, so it compares
		// against the string 'null' rather than SQL NULL. For example, the value O'B becomes
		// 'O''B' in the statement.
		String sql = "select t.BUREAUID as bureauid,"+
		   "t.BUREAUCODE as bureaucode,"+
		   "t.BUREAUNAME as bureauname,"+
		   "t.BUREAUTYPE as bureautype,"+
		   "t.PARENTBUREAUID as parentbureauid,"+
		   "t.CITYCODE as citycode, "+
		   "t.BUREAUDESC as bureaudesc,"+
		   "t.ISLEAF as isleaf,"+
		   "t.TREECODE as treecode,"+
		   "t.SORTORDER as sortorder,"+
		   "t.LONGITUDE as longitude,"+
		   "t.LATITUDE as latitude,"+
		   "t.ISVALID as isvalid,"+
		   "t.FULLCODE as pyFullCode,"+
		   "t.SHORTCODE as pyShortCode,"+
		   "t.BUREAURDN as bureauRDN,"+
		   "t.MODIFYTIME as modifyTime,"+
		   "t.EXTFIELD1 as extField1,"+
		   "t.EXTFIELD2 as extField2,"+
		   "t.EXTFIELD3 as extField3,"+
		   "t.EXTFIELD4 as extField4,"+
		   "t.EXTFIELD5 as extField5,"+
		   "t.EXTFIELD6 as extField6,"+
		   "t.EXTFIELD7 as extField7,"+
		   "t.EXTFIELD8 as extField8"+
		   " from BAF_PUB_BUREAU t where t." + extendField +"='"+ safeValue + "'";
		
		// The complete statement text is handed to the mapped statement under the key sql.
		Map map = new HashMap();
		map.put("sql", sql);
		
		List list = getSqlMapClientTemplate().queryForList("EXT_BAF_PUB_BUREAU.getBureauByDynamicSQL",map);
		// Returns the first matching row, or null when nothing matches. This differs from the
		// extend lookups, which return an empty BureauVO in that case.
		if(list != null && list.size() > 0){
			return (BureauVO)list.get(0);
		}else{
			return null;
		}
	}
	
	@Override
	public BureauVO selectByPrimaryKeyEXT(String bureauId) throws DAOException {
		// Queries the database directly without consulting the cache or catching exceptions. It
		// returns null when no row matches.
		return (BureauVO)getSqlMapClientTemplate().queryForObject("EXT_BAF_PUB_BUREAU.selectByPrimaryKeyEXT",bureauId);
	}
	
	@Override
	public void updateEXTInfo(BureauVO vo) throws DAOException{
        try {
            // The affected-row count is ignored, so an update that matches no row completes
            // silently. Nothing here refreshes Constant.bureauMap after the update.
            getSqlMapClientTemplate().update("EXT_BAF_PUB_BUREAU.updateEXTInfo", vo);
        } catch (DataAccessException ex) {
			
            if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
            throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::updateEXTInfo() 执行过程中抛出(DataAccessException)异常!", ex);
        } catch (Exception ex) {
			
            if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
            throw new DAOException("com.lanrolin.baf.bureau.dao.BureauDAOImpl::updateEXTInfo() 执行过程中抛出(Exception)异常!", ex);
        }
	}
	
	 /**
		   * 根据扩展字段和扩展字段值查询单位信息
		   *
		   * @param extName 扩展字段名
		   * @param extValue 扩展字段值
		   * @return List 对象
		   * @exception DAOException
		   */
	@Override
	public List<BureauVO> selectBureauByExt(String extName,String extValue) throws DAOException {
		List<BureauVO> list = null;
		try {
			 // The field name and value are passed only as map entries named extName and extValue.
			 // How the statement applies them is defined in the mapping.
			 Map map = new HashMap();
			 map.put("extName",extName);
			 map.put("extValue",extValue);
			 list = getSqlMapClientTemplate().queryForList("EXT_BAF_PUB_BUREAU.selectBureauByExt",map);
		} catch (DataAccessException ex) {
			if(strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else 
				logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.external.bureau.dao.BureauDAOImpl::selectBureauByExt() fail to execute!", ex);
		} catch (Exception ex) {
			if (strCurrentThread != null)
				logger.logError(ex, strCurrentThread);
			else
				logger.logError(ex);
			throw new DAOException("com.lanrolin.baf.external.bureau.dao.BureauDAOImpl::selectBureauByExt() fail to execute!", ex);
		}
		return list;
	}
	
	 /**
	  * 根据扩展字段和扩展字段值查询下级单位信息
	  *
	  * @param parentBureauId 父单位信息
	  * @param extName 扩展字段名
	  * @param extValue 扩展字段值
	  * @return List 对象
	  * @exception DAOException
	  */
    @Override
    public List<BureauVO> selectByExtAndParent(String parentBureauId, String extName, String extValue) throws DAOException {
        List<BureauVO> list = null;
        try {
            Map map = new HashMap();
            map.put("parentBureauId", parentBureauId);
            map.put("extName", extName);
            map.put("extValue", extValue);
            // Adds parentBureauId to the same two extension keys used by selectBureauByExt. All
            // three key names must match the selectByExtAndParent mapped statement.
            list = getSqlMapClientTemplate().queryForList("EXT_BAF_PUB_BUREAU.selectByExtAndParent", map);
        } catch (DataAccessException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new DAOException("com.lanrolin.baf.external.bureau.dao.BureauDAOImpl::selectByExtAndParent() fail to execute!", ex);
        } catch (Exception ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new DAOException("com.lanrolin.baf.external.bureau.dao.BureauDAOImpl::selectByExtAndParent() fail to execute!", ex);
        }
        return list;
    }
}
