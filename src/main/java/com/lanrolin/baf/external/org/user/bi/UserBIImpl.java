/*
 * Wraps the user business objects for callers: each lookup or update becomes a BIException on
 * failure, and many reads post-process the returned UserVO. Many methods come in pairs. A
 * Hashtable-based form reads named keys from a param table, passes an optional currentThread to
 * bo.setCurrentThread, logs failures under it, and wraps the result in a Hashtable keyed by the
 * method name; a typed form calls the same bo method directly. Reads that return a full user
 * usually move the stored encrypted password into desPassword and replace password with its
 * decryption. Several then fill the group, province, native-net, region and part fields from the
 * user's organization tree. The _cache methods resolve that hierarchy first from the shared maps
 * in Constant and query organizationBO only when no province was found; every collaborator except
 * the logger arrives through a setter.
 */
package com.lanrolin.baf.external.org.user.bi;

import com.lanrolin.baf.bureau.common.valueobj.BureauVO;
import com.lanrolin.baf.extdefine.bo.IExtDefineBO;
import com.lanrolin.baf.extdefine.common.valueobj.ExtDefineVO;
import com.lanrolin.baf.external.business.bo.IBusinessBO;
import com.lanrolin.baf.external.org.organization.bo.IOrganizationBO;
import com.lanrolin.baf.external.org.user.bo.IUserBO;
import com.lanrolin.baf.external.org.user.bo.IUserExtBO;
import com.lanrolin.baf.external.rig.authorize.bo.IOperateAuthorizeBO;
import com.lanrolin.baf.external.rig.group.bo.IOperateGroupBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.external.log.bo.ILogBO;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;
import com.lanrolin.baf.org.user.common.valueobj.UserExtVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.external.pub.common.bo.ICommonBO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.security.DES;
import com.lanrolin.common.util.Constant;
import com.lanrolin.common.util.PublicLib;
import com.lanrolin.common.util.StringHelper;
import com.lanrolin.common.vo.PageVO;

import org.springframework.beans.BeanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * UserBIImpl
 * UserBi实体
 */
public class UserBIImpl implements IUserBI {
    /**
     * Main user data access, used by nearly every method. The Hashtable-based methods call its
     * setCurrentThread before their query, and nothing in this class clears that value afterwards.
     */
    private IUserBO bo;
    private IOrganizationBO organizationBO;
    private IOperateAuthorizeBO operateAuthorizeBO;
    private IOperateGroupBO operateGroupBO;
    private IUserExtBO userExtBO;
    private IExtDefineBO extDefineBO;
    /**
     * Another user BI instance, used only by validateUser, which hands the whole check to it.
     */
    private com.lanrolin.baf.org.user.bi.IUserBI bafUserBI;

    /**
     * Logger for the Hashtable-based methods. They pass the currentThread value when one was given
     * and log without it otherwise; the typed overloads do not log and only wrap the exception.
     */
    private BLogger logger = BLogger.getBLogger(this.getClass());
    private ICommonBO commonBO; // general implementation object
    private ILogBO logBo;

	/**
	 * Used only by the business-scoped selectUserByPrimaryKey, to swap a user's own units for the
	 * units related to a business.
	 */
	private IBusinessBO businessBO;
	
	/**
	 * Second user data access, used only by selectOrgTreeInfo; the enrichment methods in this
	 * class use organizationBO for their tree lookups instead.
	 */
	private com.lanrolin.baf.org.user.bo.IUserBO bafUserBo;
	
    /**
     * Plain accessors for the collaborators. These setters are the only place this class assigns
     * them, so each one must be set before any method that uses it is called.
     */
    public com.lanrolin.baf.org.user.bo.IUserBO getBafUserBo() {
		return bafUserBo;
	}

	public void setBafUserBo(com.lanrolin.baf.org.user.bo.IUserBO bafUserBo) {
		this.bafUserBo = bafUserBo;
	}

	public IBusinessBO getBusinessBO() {
		return businessBO;
	}

	public void setBusinessBO(IBusinessBO businessBO) {
		this.businessBO = businessBO;
	}

	public IExtDefineBO getExtDefineBO() {
		return extDefineBO;
	}

	public void setExtDefineBO(IExtDefineBO extDefineBO) {
		this.extDefineBO = extDefineBO;
	}

	public com.lanrolin.baf.org.user.bi.IUserBI getBafUserBI() {
		return bafUserBI;
	}

	public void setBafUserBI(com.lanrolin.baf.org.user.bi.IUserBI bafUserBI) {
		this.bafUserBI = bafUserBI;
	}

	public void setBo(IUserBO bo) {
		this.bo = bo;
	}
	
	public IUserBO getBo() {
		return bo;
	}
	
    public IUserExtBO getUserExtBO() {
		return userExtBO;
	}

	public void setUserExtBO(IUserExtBO userExtBO) {
		this.userExtBO = userExtBO;
	}

	public IOrganizationBO getOrganizationBO() {
        return organizationBO;
    }

    public void setOrganizationBO(IOrganizationBO organizationBO) {
        this.organizationBO = organizationBO;
    }
    
    public IOperateAuthorizeBO getOperateAuthorizeBO() {
		return operateAuthorizeBO;
	}

	public void setOperateAuthorizeBO(IOperateAuthorizeBO operateAuthorizeBO) {
		this.operateAuthorizeBO = operateAuthorizeBO;
	}

	public IOperateGroupBO getOperateGroupBO() {
		return operateGroupBO;
	}

	public void setOperateGroupBO(IOperateGroupBO operateGroupBO) {
		this.operateGroupBO = operateGroupBO;
	}

	/**
	 * Returns null for any param; this generic entry point does nothing here.
	 */
	@Override
	public Hashtable<String, Object> defaultInvoke(Hashtable<String, Object> param) throws BIException {
		return null;
	}

    public ICommonBO getCommonBO() {
        return commonBO;
    }

    public void setCommonBO(ICommonBO commonBO) {
        this.commonBO = commonBO;
    }

    public ILogBO getLogBo() {
        return logBo;
    }

    public void setLogBo(ILogBO logBo) {
        this.logBo = logBo;
    }

    /**
     * 根据主键查找单个按主键查询
     * @param param Hashtable
     * @return 1. Hashtable: keys[selectByPrimaryKey], values[userVO(UserVO)]; 
     * @throws BIException 
     */
    @Override
    @SuppressWarnings("unchecked")
	public Hashtable<String, UserVO> selectByPrimaryKey(Hashtable<String, Object> param) throws BIException {
        // Reads userid and currentThread from param and returns the found user under key
        // selectByPrimaryKey. An unknown id returns the empty table created here rather than null,
        // which differs from the String overload below.
        Hashtable<String, UserVO> returnHash = new Hashtable(); // create return map
        UserVO vo = null; // create Object
        String currentThread = (String) param.get("currentThread");
        try {
            // Tags the bo with the caller's thread before the query; currentThread is null when
            // the caller put none in param.
            bo.setCurrentThread(currentThread);
            String userid = (String) param.get("userid");
            vo = bo.selectByPrimaryKey(userid);
            if (vo == null) {
                 return returnHash;
            }
            // Password normalisation shared by most reads in this class. When desPassword is
            // blank, the stored password is treated as the encrypted form: it is copied into
            // desPassword and password is replaced with its decryption. A VO whose desPassword is
            // already filled is skipped, so repeating the step on the same object does not decrypt
            // twice. Example: stored password E and desPassword null give desPassword E and
            // password decrypt(E).
            if (vo != null && (vo.getDesPassword() == null || "".equals(vo.getDesPassword()))) {
				vo.setDesPassword(vo.getPassword()); 
				DES des = new DES("CHANGEME");  
				String pw = des.decrypt(vo.getDesPassword());
				vo.setPassword(pw);
			}             
        } catch (BOException ex) {
        	// Logs with the thread tag when the caller supplied one and without it otherwise; each
        	// Hashtable-based method repeats this pattern and keeps the original exception as the
        	// BIException cause.
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectByPrimaryKey() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectByPrimaryKey() "
                    + "fail to execute!", ex);
        }
        // Callers read the user back under the key selectByPrimaryKey.
        if (vo != null) {
            returnHash.put("selectByPrimaryKey", vo);
            return returnHash;
        } else {
            return null;
        }
    }
    
    /**
     * 根据主键查找单个按主键查询
     * 
     * @param userid
     * @return 1. Hashtable: keys[selectByPrimaryKey], values[userVO(UserVO)]; 
     * @throws BIException 
     */
    @Override
    @SuppressWarnings("unchecked")
	public Hashtable<String, UserVO> selectByPrimaryKey(String userid) throws BIException {
        // Same lookup as the Hashtable overload but with no thread tagging or logging; an unknown
        // id returns null instead of an empty table.
        Hashtable<String, UserVO> returnHash = new Hashtable(); // create return map
        UserVO vo = null; // create Object
        try {
            vo = bo.selectByPrimaryKey(userid);
            if (vo != null && (vo.getDesPassword() == null || "".equals(vo.getDesPassword()))) {
				vo.setDesPassword(vo.getPassword()); 
				DES des = new DES("CHANGEME");  
				String pw = des.decrypt(vo.getDesPassword());
				vo.setPassword(pw);
			}         

        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectByPrimaryKey() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectByPrimaryKey() "
                    + "fail to execute!", ex);
        }
        // A missing user yields null here, not an empty table.
        if (vo != null) {
            returnHash.put("selectByPrimaryKey", vo);
            return returnHash;
        } else {
            return null;
        }
    }
    /**
     * 根据主键查找单个按主键查询
     * 
     * @param userid
     * @return 1. vo(UserVO); 
     * @throws BIException 
     */
    @Override
    public UserVO selectUserByPrimaryKey(String userid) throws BIException {
        // Returns the UserVO itself rather than a table, after the same password normalisation;
        // null when bo finds nothing.
        UserVO vo = null; // create Object
        try {
            vo = bo.selectByPrimaryKey(userid);
            if (vo != null && (vo.getDesPassword() == null || "".equals(vo.getDesPassword()))) {
				vo.setDesPassword(vo.getPassword()); 
				DES des = new DES("CHANGEME");  
				String pw = des.decrypt(vo.getDesPassword());
				vo.setPassword(pw);
			}      
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserByPrimaryKey() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserByPrimaryKey() "
                    + "fail to execute!", ex);
        }
        if (vo != null) {
            return vo;
        } else {
            return null;
        }
    }
    
    /**
     * 根据主键查找单个按主键查询
     * 
     * @param userid
     * @param businessId
     * @return 1. vo(UserVO); 
     * @throws BIException 
     */
    @Override
    public UserVO selectUserByPrimaryKey(String userid,String businessId) throws BIException {
        // Business-scoped lookup: loads the user, then replaces unitIds and unitNames with the
        // units related to businessId. They stay as stored when no relation is found.
        UserVO vo = null; // create Object
        try {
            vo = bo.selectByPrimaryKey(userid);
            // a copy, so that the business's units set below stay out of the cached user
            if (vo != null) {
            	UserVO copy = new UserVO();
            	// Spring's copyProperties copies through getters and setters, so the copy shares
            	// any nested objects with the original. The password, desPassword, unitIds and
            	// unitNames set below are assigned on the copy alone.
            	BeanUtils.copyProperties(vo, copy);
            	vo = copy;
            }
            // Decryption runs on the copy, so the object returned by bo keeps its encrypted
            // password.
            if (vo != null && (vo.getDesPassword() == null || "".equals(vo.getDesPassword()))) {
				vo.setDesPassword(vo.getPassword()); 
				DES des = new DES("CHANGEME");  
				String pw = des.decrypt(vo.getDesPassword());
				vo.setPassword(pw);
			}
            // An unknown user returns null here, before any business lookup runs.
            if (vo == null) {
            	return null;
            }
            //用户所属的单位
            String unitIds = vo.getUnitIds();
            // unitIds is stored '#'-separated, while the relation query takes a comma-separated
            // list, so 'u1#u2' becomes 'u1,u2'.
            String idsVar = unitIds.replaceAll("#", ",");
            //根据业务查询与这些单位关联的单位
            List<String> relUnitIds = businessBO.selectObjectIdsByRel(businessId,idsVar,"O");
            // A null or empty relation result leaves the user's own units and names unchanged on
            // the copy.
            if (relUnitIds != null && relUnitIds.size()>0) {
            	String newUnitIds = "";
				// Rejoins the related ids with '#', the separator unitIds uses: ['r1','r2'] gives
				// 'r1#r2'.
				for(int i=0; i<relUnitIds.size(); i++){
					String relId = relUnitIds.get(i);
				    if(i==0){
						newUnitIds = relId;
					}else{
						newUnitIds =newUnitIds+"#"+relId;
					}
				}
				//用关联单位替换原来所属的单位
				vo.setUnitIds(newUnitIds);
				// Splitting the string just built gives back the related ids in order, one name
				// lookup each.
				String[] newIdsArray = newUnitIds.split("#");
				//计算出关联单位的名字
				String unitNames = "";
				// Each id costs one organizationBO query. Names are joined with '#' in the same
				// order, so position i of unitNames matches position i of unitIds; for example
				// 'r1#r2' yields 'Name1#Name2'.
				for(int i=0; i<newIdsArray.length; i++){
					OrganizationVO org = organizationBO.selectByPrimaryKey(newIdsArray[i]);
				    if(i==0){
						unitNames = org.getOrgname();
					}else{
						unitNames =unitNames+"#"+org.getOrgname();
					}
				}
				//同时把单位名字也修改名字
				vo.setUnitNames(unitNames);
			}
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserByPrimaryKey() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserByPrimaryKey() "
                    + "fail to execute!", ex);
        }
        if (vo != null) {
            return vo;
        } else {
            return null;
        }
    }
    
    /**
     * 根据用户主键查找单个用户名。
     * 
     * @param userid
     * @return 1. name[String]
     * @throws BIException 
     */
    @Override
    public String selectUserNameById(String userid) throws BIException {
        // Returns bo's name as is, which is null when there is none; errors are wrapped without
        // logging.
        String name = null;
        try {
            name = bo.selectNameByPrimaryKey(userid);
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserNameById() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserNameById() "
                    + "fail to execute!", ex);
        }
        if (name != null) {
            return name;
        } else {
            return null;
        }
    }
    
    /**
     * 根据用户主键查找单个用户名。
     * 
     * @param param Hashtable
     * @return 1. Hashtable: keys[selectUserNameById] values[name(String)]
     * @throws BIException 
     */
    @Override
    @SuppressWarnings("unchecked")
	public Hashtable<String, Object> selectUserNameById(Hashtable<String, Object> param) throws BIException {
        // Reads userid from param. A null or empty id returns an empty table without touching bo.
        // A found name goes under key selectUserNameById, and a null name leaves the table empty.
        // Unlike its neighbours it ignores currentThread and logs without it.
        Hashtable<String, Object> table = new Hashtable(); // create return map
        try {
            String userid = (String) param.get("userid");
            if (userid == null || "".equals(userid))
                return table;
            String name = bo.selectNameByPrimaryKey(userid);
            if (name != null)
                table.put("selectUserNameById", name);
            return table;
        } catch (Exception e) {
        	// Prints and logs before rethrowing, so a failure shows both on standard error and in
        	// the logger.
        	e.printStackTrace();
            logger.logError(e);
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserNameById() "
                    + "fail to execute!", e);
        }
    }

    /**
     * 对象分页查询
     * 
     * @param param Hashtable
     * @return 1. Hashtable: keys[selectForPage], values[pageVO(PageVO)]; 
     * @throws BIException 
     */
    @Override
    @SuppressWarnings("unchecked")
	public Hashtable<String, PageVO> selectForPage(Hashtable<String, Object> param) throws BIException {
        // Expects the param keys UserVO, pageNum and pageSize (Integer), an optional totalCount
        // (Integer) and isChild. A missing pageNum or pageSize fails the unboxing, and the generic
        // catch turns that into a BIException.
        PageVO pageVO = null;
        Hashtable<String, PageVO> returnHash = new Hashtable(); // create return map
        String currentThread = (String) param.get("currentThread");
        try {
            UserVO vo = (UserVO) param.get("UserVO");
            int pageNum = ((Integer) param.get("pageNum")).intValue();
            int pageSize = ((Integer) param.get("pageSize")).intValue();
            // An absent totalCount sends 0 to bo; a value that is present is passed through
            // unchanged.
            Object ob = param.get("totalCount");
            int totalCount = 0;
            if (ob != null) {
                totalCount = ((Integer) param.get("totalCount")).intValue();
            }
            String isChild = (String) param.get("isChild");
            bo.setCurrentThread(currentThread);
            // bo takes isChild last, after the three paging numbers.
            pageVO = bo.selectForPage(vo, pageNum, pageSize, totalCount, isChild);
        } catch (BOException ex) {
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectForPage() " + "fail to execute!", ex);
        } catch (Exception ex) {
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectForPage() " + "fail to execute!", ex);
        }
        // A null page from bo returns null rather than an empty table.
        if (pageVO != null) { // null check
             returnHash.put("selectForPage", pageVO);
            return returnHash;
        } else {
            return null;
        }
    }
 
    /**
     * 对象分页查询
     * 
     * @param 1. user(UserVO)
     * @param 2. isChild[String]
     * @param 3. pageNum[int]
     * @param 4. pageSize[int]
     * @param 5. totalCount[int]
     * @return 1. Hashtable: keys[selectForPage], values[pageVO(PageVO)]
     * @throws BIException 
     */
    @Override
    @SuppressWarnings("unchecked")
	public Hashtable<String, PageVO> selectForPage(UserVO user, String isChild, int pageNum, int pageSize, int totalCount) throws BIException {
        // Typed overload. Its own parameter order puts isChild second, while the bo call takes it
        // last.
        PageVO pageVO = null;
        Hashtable<String, PageVO> returnHash = new Hashtable(); // create return map
        try {
            pageVO = bo.selectForPage(user, pageNum, pageSize, totalCount, isChild);
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectForPage() " + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectForPage() " + "fail to execute!", ex);
        }
        if (pageVO != null) { // null check
             returnHash.put("selectForPage", pageVO);
            return returnHash;
        } else {
            return null;
        }
    }
    
    /**
     * 根据用户条件按单位查询用户
     * 
     * @param param Hashtable
     * @return 1. Hashtable: keys[selectForOrg], values[list(List<UserVO>)];
     * @throws BIException
     */
    @Override
    @SuppressWarnings("unchecked")
	public Hashtable<String, List<UserVO>> selectForOrg(Hashtable<String, Object> param) throws BIException {
        // Reads the filter UserVO from key UserVO. The list from bo comes back under selectForOrg,
        // or null when bo returns null.
        Hashtable<String, List<UserVO>> returnHash = new Hashtable(); // create return map
        String currentThread = (String) param.get("currentThread");
        List<UserVO> list = null; // create List Object
        try {
        	 // The thread tag is set inside the try, so a failure here is logged and wrapped like
        	 // a query failure.
        	 bo.setCurrentThread(currentThread);
            UserVO userVO = (UserVO) param.get("UserVO");
            list = bo.selectForOrg(userVO);
        } catch (BOException ex) {
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectForOrg() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectForOrg() "
                    + "fail to execute!", ex);
        }
        if (list != null) {
             returnHash.put("selectForOrg", list);
            return returnHash;
        } else {
            return null;
        }
    }
    
    /**
     * 根据单位主键统计总用户数
     * 
     * @param param Hashtable
     * @return 1. Hashtable: keys[selectUTotalUserById], values[pageVO(PageVO)]; 
     * @throws BIException 
     */
    @Override
    @SuppressWarnings("unchecked")
	public Hashtable<String, PageVO> selectUTotalUserById(Hashtable<String, Object> param) throws BIException {
        // Reads unitid (lower-case key), pageNum, pageSize and an optional totalCount, then asks
        // bo for that unit's page of users. The result goes under selectUTotalUserById, or null
        // when bo returns no page.
        PageVO pageVO = null;
        Hashtable<String, PageVO> returnHash = new Hashtable(); // create return map
        String currentThread = (String) param.get("currentThread");
        try {
            String unitid = (String) param.get("unitid");
            int pageNum = ((Integer) param.get("pageNum")).intValue();
            int pageSize = ((Integer) param.get("pageSize")).intValue();
            Object ob = param.get("totalCount");
            int totalCount = 0;
            if (ob != null) {
                totalCount = ((Integer) param.get("totalCount")).intValue();
            }
            bo.setCurrentThread(currentThread);
            pageVO = bo.selectUTotalUserById(unitid, pageNum, pageSize, totalCount); // call bo function
        } catch (BOException ex) {
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUTotalUserById() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUTotalUserById() "
                    + "fail to execute!", ex);
        }
        if (pageVO != null) { // null check
             returnHash.put("selectUTotalUserById", pageVO);
            return returnHash;
        } else {
            return null;
        }
    }
    
    /**
      * 根据单位主键统计总用户数
      * 
      * @param unitid
      * @param pageNum
      * @param pageSize
      * @param totalCount
      * @return pageVO(PageVO)
     * @throws BIException 
      */
    @Override
    public PageVO selectUTotalUserById(String unitid, int pageNum, int pageSize, int totalCount) throws BIException {

        // The typed form returns the PageVO directly, null included, instead of wrapping it.
        try {
            return bo.selectUTotalUserById(unitid, pageNum, pageSize, totalCount);

        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUTotalUserById() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUTotalUserById() "
                    + "fail to execute!", ex);
        }
    }    
    /**
     * 根据岗位主键获取用户列表
     * @param param
     * @return 1. Hashtable: keys[selectUTotalUserByPostId], values[pageVO(PageVO)];
     * @throws BIException
     */
    @Override
    @SuppressWarnings("unchecked")
	public Hashtable<String, PageVO> selectUTotalUserByPostId(Hashtable<String, Object> param) throws BIException {
        // Reads postid, pageNum, pageSize and an optional totalCount. The table is built only when
        // a page exists, so the result is either null or a one-entry table keyed
        // selectUTotalUserByPostId.
        PageVO pageVO = null;
        Hashtable<String, PageVO> returnHash = null;
        String currentThread = (String) param.get("currentThread");
        try {
            String postid = (String) param.get("postid");
            int pageNum = ((Integer) param.get("pageNum")).intValue();
            int pageSize = ((Integer) param.get("pageSize")).intValue();
            Object ob = param.get("totalCount");
            int totalCount = 0;
            if (ob != null) {
                totalCount = ((Integer) param.get("totalCount")).intValue();
            }
            bo.setCurrentThread(currentThread);
            pageVO = bo.selectUTotalUserByPostId(postid, pageNum, pageSize, totalCount); // call bo function
        } catch (BOException ex) {
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUTotalUserByPostId() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUTotalUserByPostId() "
                    + "fail to execute!", ex);
        }
        if (pageVO != null) { // null check
            returnHash = new Hashtable();
            returnHash.put("selectUTotalUserByPostId", pageVO);
        }
        return returnHash;
    }
    
    /**
     * 根据岗位主键获取用户列表
     * @param postid
     * @param pageNum
     * @param pageSize
     * @param totalCount
     * @return
     * @throws BIException
     */
    @Override
    public Hashtable<String, PageVO> selectUTotalUserByPostId(String postid, int pageNum, int pageSize, int totalCount) throws BIException {
        // Same null-or-one-entry result as the Hashtable version, without thread tagging or
        // logging.
        PageVO pageVO = null;
        Hashtable<String, PageVO> returnHash = null;
        try {
            pageVO = bo.selectUTotalUserByPostId(postid, pageNum, pageSize, totalCount); // call bo function
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUTotalUserByPostId() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUTotalUserByPostId() "
                    + "fail to execute!", ex);
        }
        if (pageVO != null) { // null check
            returnHash = new Hashtable();
            returnHash.put("selectUTotalUserByPostId", pageVO);
        }
        return returnHash;
    }
    
    /**
     * 根据单位名称统计总用户数
     * 
     * @param param Hashtable
     * @return 1. Hashtable: keys[selectUTotalUserByName], values[pageVO(PageVO)];
     * @throws BIException 
     */
    @Override
    @SuppressWarnings("unchecked")
	public Hashtable<String, PageVO> selectUTotalUserByName(Hashtable<String, Object> param) throws BIException {
        // Looks users up by unit name, reading unitname, pageNum, pageSize and an optional
        // totalCount. The result goes under selectUTotalUserByName, or null when bo returns no
        // page.
        PageVO pageVO = null;
        Hashtable<String, PageVO> returnHash = new Hashtable(); // create return map
        String currentThread = (String) param.get("currentThread");
        try {
            String unitname = (String) param.get("unitname");
            int pageNum = ((Integer) param.get("pageNum")).intValue();
            int pageSize = ((Integer) param.get("pageSize")).intValue();
            Object ob = param.get("totalCount");
            int totalCount = 0;
            if (ob != null) {
                totalCount = ((Integer) param.get("totalCount")).intValue();
            }
            bo.setCurrentThread(currentThread);
            pageVO = bo.selectUTotalUserByName(unitname, pageNum, pageSize, totalCount); // call bo function
        } catch (BOException ex) {
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUTotalUserByName() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUTotalUserByName() "
                    + "fail to execute!", ex);
        }
        if (pageVO != null) { // null check
             returnHash.put("selectUTotalUserByName", pageVO);
            return returnHash;
        } else {
            return null;
        }
    }
    
    /**
	 * 根据单位名称统计总用户数
	 * 
	 * @param unitname
	 * @param pageNum
	 * @param pageSize
	 * @param totalCount
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Hashtable<String, PageVO> selectUTotalUserByName(String unitname, int pageNum,
			int pageSize, int totalCount) throws BIException {
		// Typed form of the name lookup, with the same null-on-no-page rule.
		PageVO pageVO = null;
		Hashtable<String, PageVO> returnHash = new Hashtable(); // create return map
		try {
			pageVO = bo.selectUTotalUserByName(unitname, pageNum, pageSize, totalCount); // call bo function
		} catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUTotalUserByName() "
                    + "fail to execute!", ex);
		} catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUTotalUserByName() "
                    + "fail to execute!", ex);
		}
		
		if (pageVO != null) { // null check
			returnHash.put("selectUTotalUserByName", pageVO);
			return returnHash;
		} else {
			return null;
		}
		
	}
    
    /**
     * 按用户标识和密码查询用户是否合法
     * 
     * @param param Hashtable
     * @return 1. Hashtable: keys[isValidUser], values[result(Hashtable<String, Object>)]
     *         2. Hashtable: keys[status, user]; status: {1:ok -1:用户不存在  -2:密码不正确}
     * @throws BIException 
     */
    @Override
    @SuppressWarnings("unchecked")
	public Hashtable<String, Hashtable<String, Object>> isValidUser(Hashtable<String, Object> param) throws BIException {
        // Returns an outer table with the single key isValidUser, whose value holds status and, on
        // success, user. Status starts at '1'. It drops to '-1' when bo finds no user for the
        // login name, or to '-2' when a given password does not match. Example: bo returns a user
        // whose stored password is E, and the caller sends p where encrypt(p) equals E ignoring
        // case, so status stays '1'.
        String strCurrentThread = (String) param.get("currentThread");
        Hashtable<String, Hashtable<String, Object>> result = new Hashtable(); // create return map
        Hashtable<String, Object> tempMap = new Hashtable();
        UserVO user = null;
        try {
        	String loginName = (String) param.get("loginName"); 
            String password = (String) param.get("password");
        	bo.setCurrentThread(strCurrentThread);
            // bo receives the password exactly as the caller gave it; the comparison below is what
            // sets '-2'.
            user = bo.isValidUser(loginName, password);
            String validStatus = "1";
            DES desPassword = new DES("CHANGEME");  
            if (user == null) {
                validStatus = "-1";
            } else if (password != null && !password.equals("")) {
                String pw = StringHelper.convertStringNull(user.getPassword());
                // From here on, password holds the encrypted form; the success branch decrypts it
                // back onto the VO.
                password = desPassword.encrypt(password);
                if (!password.equalsIgnoreCase(pw)) {
                    validStatus = "-2";
                }
            }
            // Rights are loaded only after a successful check: the operate cache from
            // operateAuthorizeBO and the admin flag from operateGroupBO, each tagged with the same
            // thread first.
            if (validStatus.equals("1")) {
            	this.operateAuthorizeBO.setCurrentThread(strCurrentThread);
            	Hashtable<String, String> operateCache = this.operateAuthorizeBO.selectAllOperateAuthByUserId(user.getUserId());
                user.setOperateCache(operateCache);
                this.operateGroupBO.setCurrentThread(strCurrentThread);
                if (this.operateGroupBO.isAdminOperateGroup(user.getUserId())) {
                    user.setIsAdmin("Y");
                }
                // When a password was given, it now holds the caller's value after encryption.
                // Decrypting it restores what the caller sent, and desPassword keeps the encrypted
                // form, matching the normalisation the read methods apply.
                user.setPassword(desPassword.decrypt(password));
                user.setDesPassword(password);
                tempMap.put("user", user);
            }
            // status is set for every outcome; user is set only for status '1'.
            tempMap.put("status", validStatus);
        } catch (BOException ex) {
        	if (strCurrentThread != null) {
                logger.logError(ex, strCurrentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::isValidUser() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
        	if (strCurrentThread != null) {
                logger.logError(ex, strCurrentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::isValidUser() "
                    + "fail to execute!", ex);
        }
        result.put("isValidUser", tempMap);
        return result;
    }
    
    /**
     * 按用户标识和密码查询用户是否合法
     * 
     * @param loginName
     * @param password
     * @return 1. Hashtable: keys[isValidUser], values[result(Hashtable<String, Object>)]
     *         2. Hashtable: keys[status, user]; status: {1:ok -1:用户不存在  -2:密码不正确}
     * @throws BIException 
     */
    @Override
    public Hashtable<String, Hashtable<String, Object>> isValidUser(String loginName, String password) throws BIException {
        // Same check and result shape without thread tagging or logging; the rights BOs are called
        // without setCurrentThread.
        Hashtable<String, Hashtable<String, Object>> result = new Hashtable(); // create return map
        Hashtable<String, Object> tempMap = new Hashtable();
        UserVO user = null;
        try {
            user = bo.isValidUser(loginName, password);
            String validStatus = "1";
            DES desPassword = new DES("CHANGEME"); 
            if (user == null) {
                validStatus = "-1";
            } else if (password != null && !password.equals("")) {
                String pw = StringHelper.convertStringNull(user.getPassword());
                password = desPassword.encrypt(password);
                if (!password.equalsIgnoreCase(pw)) {
                    validStatus = "-2";
                }
            }
            if (validStatus.equals("1")) {
                Hashtable<String, String> operateCache = this.operateAuthorizeBO.selectAllOperateAuthByUserId(user.getUserId());
                user.setOperateCache(operateCache);
                if (this.operateGroupBO.isAdminOperateGroup(user.getUserId())) {
                    user.setIsAdmin("Y");
                }
                user.setPassword(desPassword.decrypt(password));
                user.setDesPassword(password);
                tempMap.put("user", user);
            }
            tempMap.put("status", validStatus);
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::isValidUser() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::isValidUser() "
                    + "fail to execute!", ex);
        }
        result.put("isValidUser", tempMap);
        return result;
    }

    /**
     * 判断用户标识是否存在
     * 
     * @param param Hashtable
     * @return 1. Hashtable: keys[isExistLoginName], values[Y/N(String)]
     * @throws BIException 
     */
    @Override
    @SuppressWarnings("unchecked")
	public Hashtable<String, String> isExistLoginName(Hashtable<String, Object> param) throws BIException {
        // Answers 'Y' or 'N' under key isExistLoginName for the param key loginName.
        Hashtable<String, String> returnHash = new Hashtable(); // create return map
        String currentThread = (String) param.get("currentThread");
        // setCurrentThread runs before the try, so an exception from it is neither logged nor
        // wrapped here.
        bo.setCurrentThread(currentThread);
        boolean isExist = false;
        String s;
        try {
            String loginName = (String) param.get("loginName"); 
            isExist = bo.isExistLoginName(loginName);
            // s is assigned only here, and both catches rethrow, so it is always set when the put
            // below runs.
            s = isExist ? "Y" : "N";
        } catch (BOException ex) {
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::isExistLoginName() "
                    + "fail to execute!", ex);
        } catch (Exception e) {
        	if (currentThread != null) {
                logger.logError(e, currentThread);
            } else {
                logger.logError(e);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::isExistLoginName() "
                    + "fail to execute!", e);
        }
        returnHash.put("isExistLoginName", s);
        return returnHash;
    }
    
    /**
     * 判断用户标识是否存在
     * 
     * @param loginName
     * @return 1. flag(boolean)
     * @throws BIException 
     */
    @Override
    public boolean isExistLoginName(String loginName) throws BIException {
        // Returns bo's answer directly; errors are wrapped without logging.
        boolean isExist = false;
        try {
            isExist = bo.isExistLoginName(loginName);
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::isExistLoginName() "
                    + "fail to execute!", ex);
        } catch (Exception e) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::isExistLoginName() "
                    + "fail to execute!", e);
        }
        return isExist;
    }
    
    /**
     * 根据单位主键获取用户信息列表
     * @param param
     * @return 1. Hashtable: keys[selectAllUserByUnitId], values[List<UserVO>];
     * @throws BIException
     */
    @Override
    @SuppressWarnings("unchecked")
	public Hashtable<String, List<UserVO>> selectAllUserByUnitId(Hashtable<String, Object> param) throws BIException {
        // Reads unitId (camel-case key, unlike the unitid read by selectUTotalUserById) and
        // isChild. A null list from bo gives a null result; otherwise the result is a one-entry
        // table under selectAllUserByUnitId.
        Hashtable<String, List<UserVO>> returnHash = null;
        List<UserVO> list = null;
        String currentThread = (String) param.get("currentThread");
        // The thread tag is set outside the try, as in isExistLoginName.
        bo.setCurrentThread(currentThread);
        try {
            String unitId = (String) param.get("unitId"); // 单位主键
            String isChild = (String) param.get("isChild"); // 是否包括子树用户
            list = bo.selectAllUserByUnitId(unitId, isChild);
        } catch (BOException ex) {
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectAllUserByUnitId() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectAllUserByUnitId() "
                    + "fail to execute!", ex);
        }
        if (list != null) {
            returnHash = new Hashtable(); // create return map
            returnHash.put("selectAllUserByUnitId", list);
        }
        return returnHash;
    }
    
    /**
     * 根据单位主键获取用户信息列表
     * 
     * @param unitId
     * @param isChild
     * @return
     * @throws BIException
     */
    @Override
    public List<UserVO> selectAllUserByUnitId(String unitId, String isChild) throws BIException {
        // The typed form returns bo's list as is, null included.
        List<UserVO> list = null;
        try {
            list = bo.selectAllUserByUnitId(unitId, isChild);
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectAllUserByUnitId() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectAllUserByUnitId() "
                    + "fail to execute!", ex);
        }
        return list;
    }
    
    /**
     * 根据用户主键查询所属省结构（及所属接入网)
     * 
     * @param userId
     * @return 1. vo(UserVO); 
     * @throws BIException 
     */
    @Override
    public UserVO selectUserNativeNetByUserId(String userId) throws BIException{
        // Loads the user, normalises the password, then fills the hierarchy fields from
        // organizationBO.selectOrgTreeInfo. Returns null when bo finds no user.
        UserVO vo = null; // create Object
        try {
            vo = bo.selectByPrimaryKey(userId);
            if (vo != null){
	            if (vo.getDesPassword() == null || "".equals(vo.getDesPassword())) {
					vo.setDesPassword(vo.getPassword()); 
					DES des = new DES("CHANGEME");  
					String pw = des.decrypt(vo.getDesPassword());
					vo.setPassword(pw);
				}  
	            // Each entry's bureauType picks the field set: '00' group, '01' province, '02'
	            // native net, '03' region, '04' part. Any other type is ignored, and when two
	            // entries share a type, the later one in the list overwrites the earlier.
	            List<OrganizationVO> orgList = organizationBO.selectOrgTreeInfo(userId);
	            if (orgList != null){
	            	for (OrganizationVO tempOrg : orgList){
	            		String bureauType = tempOrg.getBureauType();
	            		if ("00".equals(bureauType)){
	            			vo.setGroupId(tempOrg.getOrgid());
	            			vo.setGroupName(tempOrg.getOrgname());
	            			vo.setGroupCode(tempOrg.getBureauCode());
	            		}else if ("01".equals(bureauType)){
	            			vo.setProvinceId(tempOrg.getOrgid());
	            			vo.setProvinceName(tempOrg.getOrgname());
	            			vo.setProvinceCode(tempOrg.getBureauCode());
	            		}else if ("02".equals(bureauType)){
	            			vo.setNativeNetId(tempOrg.getOrgid());
	            			vo.setNativeNetName(tempOrg.getOrgname());
	            			vo.setNativeNetCode(tempOrg.getBureauCode());
	            		}else if ("03".equals(bureauType)){
	            			vo.setRegionId(tempOrg.getOrgid());
	            			vo.setRegionName(tempOrg.getOrgname());
	            			vo.setRegionCode(tempOrg.getBureauCode());
	            		}else if ("04".equals(bureauType)){
	            			vo.setPartId(tempOrg.getOrgid());
	            			vo.setPartName(tempOrg.getOrgname());
	            			vo.setPartCode(tempOrg.getBureauCode());
	            		}
	            	}
	            }
            }
            // Hierarchy fields stay unset when the tree list is null or holds none of the known
            // types.
            return vo;
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserNativeNetByUserId() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserNativeNetByUserId() "
                    + "fail to execute!", ex);
        }
    }
    
    /**
     * 根据用户主键查询用户及其扩展信息
     * 
     * @param userId
     * @return 1. vo(UserVO); 
     * @throws BIException 
     */
    @Override
    public UserVO selectUserAndExtUserById(String userId) throws BIException {
        // A null or empty userId returns null without any query. Otherwise the method loads the
        // user and, when an extension row exists, attaches it together with an alias-keyed map of
        // its values.
        UserVO vo = null; // create Object
        try {
        	if(userId != null && !"".equals(userId)){
        		vo = bo.selectByPrimaryKey(userId);
        		if (vo != null && (vo.getDesPassword() == null || "".equals(vo.getDesPassword()))) {
        			// Decryption errors are printed and swallowed here, so a bad stored password
        			// does not stop the extension lookup. In that case desPassword has already
        			// been set while password keeps the stored value.
        			try {
        				vo.setDesPassword(vo.getPassword()); 
        				DES des = new DES("CHANGEME");
        				String pw = des.decrypt(vo.getDesPassword());
        				vo.setPassword(pw);
        			}catch(Exception ex){
        				ex.printStackTrace();
        			}
        		}
        		//用户扩展信息表
				UserExtVO userExtVO = userExtBO.selectExtByUserId(userId);
				if (userExtVO != null) {
					vo.setUserExtVO(userExtVO);
					/* 扩展属性别名与表字段值的对照 */
					HashMap<String, Object> userExtMap = new HashMap<String, Object>();
					// The extension definitions for object type 'E' name which columns to expose
					// and under which alias.
					List<ExtDefineVO> extDefineList = extDefineBO.selectExtDefineByObjectType("E");
					if (extDefineList != null) {
						for (int i = 0; i < extDefineList.size(); i++) {
							ExtDefineVO extDefineVO = extDefineList.get(i);
							// Each alias maps to the extension VO's property named by the
							// definition's field name in lower case. Example: fieldName 'EXT1'
							// with alias 'title' puts userExtVO's ext1 value under 'title'.
							userExtMap.put(extDefineVO.getPropertyAlias(),
									PublicLib.getProperty((Object) userExtVO,
											extDefineVO.getFieldName().toLowerCase()));
						}
					}
					vo.setExtMap(userExtMap);
				}
        	}
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserByPrimaryKey() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserByPrimaryKey() "
                    + "fail to execute!", ex);
        }
        if (vo != null) {
            return vo;
        } else {
            return null;
        }
    }
    
    /**
     * 校验用户登录名及联系方式
     * @param loginName
     * @param phone
     * @return validateUser 返回的结果码，无结果时为 0
     * @throws BIException 
     */
    @Override
    public int validateUser(String loginName,String phone) throws BIException {
    	// Only non-null arguments go into the table, since a Hashtable cannot hold null values.
    	// The delegate's answer under key validateUser is parsed as an int, and a null table gives
    	// 0. There is no try here, so a missing or non-numeric answer surfaces as
    	// NumberFormatException.
    	Hashtable<String, Object> param = new Hashtable<String, Object>();
	    if (loginName != null) param.put("loginName", loginName);
	    if (phone != null) param.put("phone", phone);
    	@SuppressWarnings("unchecked")
    	Hashtable<String,String> reHash = (Hashtable<String,String>)bafUserBI.validateUser(param);
    	//取出返回值
    	int result = 0;
    	if(reHash != null){
    		result = Integer.parseInt(reHash.get("validateUser"));
    	}
    	return result;
    }
    
    /**
     * 根据用户登录名查询用户（不验证密码）
     * @param loginName
     * @return 1. vo(UserVO); 
     * @throws BIException 
     */
    @Override
    public UserVO selectByLoginName(String loginName) throws BIException{
    	UserVO user =  null;
        try {
			// Reuses bo.isValidUser with an empty password to fetch by login name alone. The VO
			// comes back without the password normalisation the other reads apply.
			user = bo.isValidUser(loginName, "");
			return user;
		} catch (BOException ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectByLoginName() "
					+ "fail to execute!", ex);
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectByLoginName() "
					+ "fail to execute!", ex);
		}
    }
    
    /**
     * 按组织标识和电话号码查询用户
     * @param bureauCode
     * @param phoneNumber
     * @return 1.  vo(UserVO);
     * @throws BIException 
     */
    @Override
    public UserVO getUserByBureauCode(String bureauCode, String phoneNumber) throws BIException {
        // Resolves a user id from a bureau code and phone number, then loads and enriches the user
        // as selectUserNativeNetByUserId does.
        UserVO vo = null; // create Object
        try {
            // Both inputs pass through convertStringNull, and an empty result for either returns
            // null without a query.
            bureauCode = StringHelper.convertStringNull(bureauCode);
            phoneNumber = StringHelper.convertStringNull(phoneNumber);
            if ("".equals(bureauCode) || "".equals(phoneNumber)) {
                return vo;
            }
            String userId = bo.getUserIdByBureauCode(bureauCode, phoneNumber);
            // No matching id for the pair also returns null.
            if(userId == null || "".equals(userId)){
            	return vo;
            }
            // Loading by the resolved id lets the usual password normalisation and hierarchy fill
            // apply.
            vo = bo.selectByPrimaryKey(userId);
            if (vo != null) {
                if (vo.getDesPassword() == null || "".equals(vo.getDesPassword())) {
            		vo.setDesPassword(vo.getPassword()); 
            		DES des = new DES("CHANGEME");  
            		String pw = des.decrypt(vo.getDesPassword());
            		vo.setPassword(pw);
            	} 
            	// Same bureauType mapping as selectUserNativeNetByUserId, keyed by the resolved
            	// userId.
            	List<OrganizationVO> orgList = organizationBO.selectOrgTreeInfo(userId);
	            if (orgList != null){
	            	for (OrganizationVO tempOrg : orgList){
	            		String bureauType = tempOrg.getBureauType();
	            		if ("00".equals(bureauType)){
	            			vo.setGroupId(tempOrg.getOrgid());
	            			vo.setGroupName(tempOrg.getOrgname());
	            			vo.setGroupCode(tempOrg.getBureauCode());
	            		}else if ("01".equals(bureauType)){
	            			vo.setProvinceId(tempOrg.getOrgid());
	            			vo.setProvinceName(tempOrg.getOrgname());
	            			vo.setProvinceCode(tempOrg.getBureauCode());
	            		}else if ("02".equals(bureauType)){
	            			vo.setNativeNetId(tempOrg.getOrgid());
	            			vo.setNativeNetName(tempOrg.getOrgname());
	            			vo.setNativeNetCode(tempOrg.getBureauCode());
	            		}else if ("03".equals(bureauType)){
	            			vo.setRegionId(tempOrg.getOrgid());
	            			vo.setRegionName(tempOrg.getOrgname());
	            			vo.setRegionCode(tempOrg.getBureauCode());
	            		}else if ("04".equals(bureauType)){
	            			vo.setPartId(tempOrg.getOrgid());
	            			vo.setPartName(tempOrg.getOrgname());
	            			vo.setPartCode(tempOrg.getBureauCode());
	            		}
	            	}
	            }
            } 
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByBureauCode() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByBureauCode() "
                    + "fail to execute!", ex);
        }
        return vo;
    }
    
    /**
     * 按组织标识和（小灵通号码或移动电话，后者优先）查询用户
     * @param user
     * @return 1.  vo(UserVO);
     * @throws BIException 
     */
    @Override
    public UserVO getUserByBureauCode(UserVO user) throws BIException {
        // Takes the bureau code and phone from a probe UserVO. A null probe or a null or empty
        // bureau code returns null.
        UserVO vo = null; // create Object
        try {
        	if(user == null){
        		return vo;
        	}
        	if(user.getBureauCode() == null || "".equals(user.getBureauCode())){
        		return vo;
        	}
            // Phone choice: phs is used when non-empty, then mobilePhone overrides it when
            // non-empty. Example: phs 'A' and mobilePhone 'B' give 'B'; an empty mobilePhone gives
            // 'A'; both empty return null below.
            String phoneNumber = "";
            if(!"".equals(StringHelper.convertStringNull(user.getPhs()))){
            	phoneNumber = user.getPhs();
            }
            if(!"".equals(StringHelper.convertStringNull(user.getMobilePhone()))){
            	phoneNumber = user.getMobilePhone();
            }
            
            String bureauCode = user.getBureauCode();
            // bureauCode is already known to be non-empty, so this check ends the lookup only when
            // neither phone field was set.
            if ("".equals(bureauCode) || "".equals(phoneNumber)) {
                return vo;
            }
            // From here on, id resolution and enrichment match the two-string overload.
            String userId = bo.getUserIdByBureauCode(bureauCode, phoneNumber);
            if(userId == null || "".equals(userId)){
            	return vo;
            }
            vo = bo.selectByPrimaryKey(userId);
            if (vo != null) {
                if (vo.getDesPassword() == null || "".equals(vo.getDesPassword())) {
            		vo.setDesPassword(vo.getPassword()); 
            		DES des = new DES("CHANGEME");  
            		String pw = des.decrypt(vo.getDesPassword());
            		vo.setPassword(pw);
            	} 
            	List<OrganizationVO> orgList = organizationBO.selectOrgTreeInfo(userId);
	            if (orgList != null){
	            	for (OrganizationVO tempOrg : orgList){
	            		String bureauType = tempOrg.getBureauType();
	            		if ("00".equals(bureauType)){
	            			vo.setGroupId(tempOrg.getOrgid());
	            			vo.setGroupName(tempOrg.getOrgname());
	            			vo.setGroupCode(tempOrg.getBureauCode());
	            		}else if ("01".equals(bureauType)){
	            			vo.setProvinceId(tempOrg.getOrgid());
	            			vo.setProvinceName(tempOrg.getOrgname());
	            			vo.setProvinceCode(tempOrg.getBureauCode());
	            		}else if ("02".equals(bureauType)){
	            			vo.setNativeNetId(tempOrg.getOrgid());
	            			vo.setNativeNetName(tempOrg.getOrgname());
	            			vo.setNativeNetCode(tempOrg.getBureauCode());
	            		}else if ("03".equals(bureauType)){
	            			vo.setRegionId(tempOrg.getOrgid());
	            			vo.setRegionName(tempOrg.getOrgname());
	            			vo.setRegionCode(tempOrg.getBureauCode());
	            		}else if ("04".equals(bureauType)){
	            			vo.setPartId(tempOrg.getOrgid());
	            			vo.setPartName(tempOrg.getOrgname());
	            			vo.setPartCode(tempOrg.getBureauCode());
	            		}
	            	}
	            }
            } 
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByBureauCode() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByBureauCode() "
                    + "fail to execute!", ex);
        }
        return vo;
    }
    
    /**
     * 根据用户主键查询用户名和登录名
     * @param param Hashtable
     * @return 1. Hashtable: keys[username, loginname] values[String]
     * @throws BIException 
     */
    @Override
    @SuppressWarnings("unchecked")
	public Hashtable<String,String> selectUserByPrimaryKey(Hashtable<String, Object> param) throws BIException {
        // Uses bo.selectUserByPrimaryKey, not selectByPrimaryKey, and returns only two fields
        // under the keys username and loginname. Returns null when the user is not found.
        Hashtable<String,String> returnHash = new Hashtable(); // create return map
        UserVO vo = null; // create Object
        String currentThread = (String) param.get("currentThread");
        try {
            bo.setCurrentThread(currentThread);
            String userid = (String) param.get("userid");
            // No password handling here; only the name fields are read from this VO.
            vo = bo.selectUserByPrimaryKey(userid);      
        } catch (BOException ex) {
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserByPrimaryKey() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
        	if (currentThread != null) {
                logger.logError(ex, currentThread);
            } else {
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserByPrimaryKey() "
                    + "fail to execute!", ex);
        }
        if (vo != null) {
            returnHash.put("username", vo.getUserName());
            returnHash.put("loginname", vo.getLoginName());
            return returnHash;
        } else {
            return null;
        }
    }

	@Override
	public UserVO getUserByMobilePhone(String mobilePhone) throws BIException {
		// Maps a mobile phone to a user id through bo, then loads, normalises and enriches the
		// user as selectUserNativeNetByUserId does. A null or empty phone, or an unknown number,
		// returns null.
		UserVO vo = null; // create Object
        try {
        	if (mobilePhone == null || mobilePhone.length() == 0) {
                return vo;
            }
        	String userId = bo.getUserByMobilePhone(mobilePhone);
        	if(userId == null || "".equals(userId)){
            	return vo;
            }
            vo = bo.selectByPrimaryKey(userId);
            if (vo != null) {
                if (vo.getDesPassword() == null || "".equals(vo.getDesPassword())) {
            		vo.setDesPassword(vo.getPassword()); 
            		DES des = new DES("CHANGEME");  
            		String pw = des.decrypt(vo.getDesPassword());
            		vo.setPassword(pw);
            	} 
            	List<OrganizationVO> orgList = organizationBO.selectOrgTreeInfo(userId);
	            if (orgList != null){
	            	for (OrganizationVO tempOrg : orgList){
	            		String bureauType = tempOrg.getBureauType();
	            		if ("00".equals(bureauType)){
	            			vo.setGroupId(tempOrg.getOrgid());
	            			vo.setGroupName(tempOrg.getOrgname());
	            			vo.setGroupCode(tempOrg.getBureauCode());
	            		}else if ("01".equals(bureauType)){
	            			vo.setProvinceId(tempOrg.getOrgid());
	            			vo.setProvinceName(tempOrg.getOrgname());
	            			vo.setProvinceCode(tempOrg.getBureauCode());
	            		}else if ("02".equals(bureauType)){
	            			vo.setNativeNetId(tempOrg.getOrgid());
	            			vo.setNativeNetName(tempOrg.getOrgname());
	            			vo.setNativeNetCode(tempOrg.getBureauCode());
	            		}else if ("03".equals(bureauType)){
	            			vo.setRegionId(tempOrg.getOrgid());
	            			vo.setRegionName(tempOrg.getOrgname());
	            			vo.setRegionCode(tempOrg.getBureauCode());
	            		}else if ("04".equals(bureauType)){
	            			vo.setPartId(tempOrg.getOrgid());
	            			vo.setPartName(tempOrg.getOrgname());
	            			vo.setPartCode(tempOrg.getBureauCode());
	            		}
	            	}
	            }
            } 
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByBureauCode() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByBureauCode() "
                    + "fail to execute!", ex);
        }
        return vo;
	}

	@Override
	public List<UserVO> getUserByOrgIdAndLeaderType(String orgId, String leaderType) throws BIException {
		// Builds a probe UserVO carrying unitId and leaderType for bo's filter; a null leaderType
		// becomes an empty string first. A null or empty orgId returns null without a query.
		List<UserVO> userList = null; // create Object
        try {
        	if (orgId == null || orgId.length() == 0) {
                return userList;
            }
        	if(leaderType == null)leaderType = "";
        	UserVO user = new UserVO();
        	user.setUnitId(orgId);
        	user.setLeaderType(leaderType);
        	userList = bo.getUserByOrgIdAndLeaderType(user); 
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByOrgIdAndLeaderType() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByOrgIdAndLeaderType() "
                    + "fail to execute!", ex);
        }
        return userList;
	}

	@Override
	public List<UserVO> getUserByUserIdAndLeaderType(String userId, String leaderType) throws BIException {
		// Same as the org version, except the probe carries userId instead of unitId.
		List<UserVO> userList = null; // create Object
        try {
        	if (userId == null || userId.length() == 0) {
                return userList;
            }
        	if(leaderType == null)leaderType = "";
        	UserVO user = new UserVO();
        	user.setUserId(userId);
        	user.setLeaderType(leaderType);
        	userList = bo.getUserByUserIdAndLeaderType(user); 
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByUserIdAndLeaderType() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByUserIdAndLeaderType() "
                    + "fail to execute!", ex);
        }
        return userList;
	}

	@Override
	public UserVO getUserByMobilePhoneAndPassword(String mobilePhone, String password) throws BIException {
		// A blank phone or password returns null. The password is encrypted before the lookup, so
		// bo matches it against the stored encrypted form; a found user is then loaded and
		// enriched like getUserByMobilePhone.
		UserVO vo = null; // create Object
        try {
        	mobilePhone = StringHelper.convertStringNull(mobilePhone);
            password = StringHelper.convertStringNull(password);
            if("".equals(mobilePhone) || "".equals(password)){
            	return vo;
            }
        	DES ddd = new DES("CHANGEME"); 
        	password = ddd.encrypt(password);
        	// The lookup by phone and encrypted password yields a user id; no id means no user
        	// matches that pair.
        	String userId = bo.getUserByMobilePhoneAndPassword(mobilePhone, password);
        	if(userId == null || "".equals(userId)){
            	return vo;
            }
            vo = bo.selectByPrimaryKey(userId);
            if (vo != null) {
                if (vo.getDesPassword() == null || "".equals(vo.getDesPassword())) {
            		vo.setDesPassword(vo.getPassword()); 
            		DES des = new DES("CHANGEME");  
            		String pw = des.decrypt(vo.getDesPassword());
            		vo.setPassword(pw);
            	} 
            	List<OrganizationVO> orgList = organizationBO.selectOrgTreeInfo(userId);
	            if (orgList != null){
	            	for (OrganizationVO tempOrg : orgList){
	            		String bureauType = tempOrg.getBureauType();
	            		if ("00".equals(bureauType)){
	            			vo.setGroupId(tempOrg.getOrgid());
	            			vo.setGroupName(tempOrg.getOrgname());
	            			vo.setGroupCode(tempOrg.getBureauCode());
	            		}else if ("01".equals(bureauType)){
	            			vo.setProvinceId(tempOrg.getOrgid());
	            			vo.setProvinceName(tempOrg.getOrgname());
	            			vo.setProvinceCode(tempOrg.getBureauCode());
	            		}else if ("02".equals(bureauType)){
	            			vo.setNativeNetId(tempOrg.getOrgid());
	            			vo.setNativeNetName(tempOrg.getOrgname());
	            			vo.setNativeNetCode(tempOrg.getBureauCode());
	            		}else if ("03".equals(bureauType)){
	            			vo.setRegionId(tempOrg.getOrgid());
	            			vo.setRegionName(tempOrg.getOrgname());
	            			vo.setRegionCode(tempOrg.getBureauCode());
	            		}else if ("04".equals(bureauType)){
	            			vo.setPartId(tempOrg.getOrgid());
	            			vo.setPartName(tempOrg.getOrgname());
	            			vo.setPartCode(tempOrg.getBureauCode());
	            		}
	            	}
	            }
            } 
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByMobilePhoneAndPassword() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByMobilePhoneAndPassword() "
                    + "fail to execute!", ex);
        }
        return vo;
	}

	/**
	 * 根据用户登录名，重置用户密码
	 * 
	 * @param loginName
	 * @param password
	 * @return Integer
	 * @throws BIException
	 */
	@Override
	public Integer updatePasswordByLoginName(String loginName, String password) throws BIException {
		// 操作成功标识 1：成功 0：用户登录名为空
		Integer flag = 1;
		// Returns 0 at once for a null or empty login name. A null or empty password is replaced
		// by a fixed default before encryption, so the store always receives an encrypted value.
		try {
			if(loginName == null || "".equals(loginName)){
				flag = 0;
				return flag;
			}
			if(password == null || "".equals(password)){
				password = "888888";
			}
			// The stored form is the DES-encrypted one, the same form the read methods decrypt
			// with this key.
			DES des = new DES("CHANGEME");
			password = des.encrypt(password);
			bo.updatePasswordByLoginName(loginName,password);
		} catch (BOException be) {
			be.printStackTrace();
			flag = 0;
			throw new BIException(be.toString());
		} catch (Exception e) {
			e.printStackTrace();
			flag = 0;
			throw new BIException(e.toString());
		}
		return flag;
	}

	/**
     * 生成一个唯一标识
     * @return 1. id(String); 
     * @throws BIException 
     */
    @Override
    public String getUserId() throws BIException {
    	String id = null;
        try {
			// The identifier comes from commonBO's code generator with the arguments shown and is
			// returned unchanged.
			id = commonBO.getCode("4", "");
		} catch (BOException ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserId() "
					+ "fail to execute!", ex);
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserId() "
					+ "fail to execute!", ex);
		}
		return id;
    }
    
    /**
     * 新增用户信息
     * @param userVO
     * @return 1; 
     * @throws BIException 
     */
	@Override
	public Integer trans_addUser(UserVO userVO) throws BIException {
		// Stamps objectTypeId '14' on the caller's VO before the insert, so the caller's object
		// carries that change too. Returns 1 once bo.insert completes.
		Integer flag = 0;
		try {
			userVO.setObjectTypeId("14");
			bo.insert(userVO);
			flag = 1;
		} catch (BOException ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserId() "
					+ "fail to execute!", ex);
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserId() "
					+ "fail to execute!", ex);
		}
		return flag;
	}
	
	/**
     * 修改用户信息
     * @param userVO
     * @return 1; 
     * @throws BIException 
     */
	@Override
	public Integer trans_updateUser(UserVO userVO) throws BIException {
		// Stamps the same objectTypeId on the caller's VO, then updates through
		// updateByPrimaryKeyInfo and returns 1 once that completes.
		int flag = 0;
		try {
			userVO.setObjectTypeId("14");
			bo.updateByPrimaryKeyInfo(userVO);
			flag = 1;
		} catch (BOException ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserId() "
					+ "fail to execute!", ex);
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserId() "
					+ "fail to execute!", ex);
		}
		return flag;
	}
	
	/**
     * 新增用户与单位的关系
     * @param userId
     * @param unitIds 逗号分隔的单位主键
     * @return 1; 
     * @throws BIException 
     */
	@Override
	public Integer addOrgTree(String userId, String unitIds) throws BIException {
		// Here unitIds is comma-separated, unlike the '#' separator UserVO.unitIds uses elsewhere
		// in this class: 'a,b' inserts the pairs (userId, a) and (userId, b). Any failure,
		// including the BIException from trans_insertOrgTree, is wrapped again.
		int flag = 0;
		try {
			String[] unitIdarr = unitIds.split(",");
			trans_insertOrgTree(userId,unitIdarr);
			flag = 1;
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserId() "
					+ "fail to execute!", ex);
		}
		return flag;
	}

	/**
	 * 处理用户关系
	 * @param userId
	 * @param unitIds
	 * @throws BIException 
	 */
	public void trans_insertOrgTree(String userId, String[] unitIds) throws BIException {
		// Inserts one user-unit row per array element, in order. A failure stops the loop, and the
		// units before it have already been passed to insertOrgTree; duplicate ids in the array
		// are passed through as given.
		try {
			for (int i=0;i<unitIds.length;i++) {
				String unitId = unitIds[i];
				// 插入用户与单位的关系
				bo.insertOrgTree(userId,unitId);
			}
		} catch (Exception e) {
			throw new BIException(
					"com.lanrolin.other.data.bi.IIsOABImpl::trans_insertOrgTree() : Exception : fail to execute trans_insertNewOaUser",
					e);
		}
	}

	@Override
	public UserVO selectUserNativeNetByUserId_cache(String userId)
			throws BIException {
		// Resolves the hierarchy from the in-memory maps in Constant first and queries
		// organizationBO only when no province was found there. The VO from bo is changed in
		// place.
		UserVO vo = null; // create Object
        try {
            vo = bo.selectByPrimaryKey(userId);
            if (vo != null){
	            if (vo.getDesPassword() == null || "".equals(vo.getDesPassword())) {
					vo.setDesPassword(vo.getPassword()); 
					DES des = new DES("CHANGEME");  
					String pw = des.decrypt(vo.getDesPassword());
					vo.setPassword(pw);
				}
	            
	            // The user's own unit is looked up in Constant.orgMap by id; when there is no
	            // entry or no tree code, the cache pass is skipped.
	            String orgId = vo.getUnitId();
	            OrganizationVO orgvo = (OrganizationVO)Constant.orgMap.get(orgId);
	            if(orgvo != null && orgvo.getTreecode() != null){
	            	String treeCode = orgvo.getTreecode();
	            	int length = treeCode.length();
	            	
	            	// 树编码是当前单位树编码前缀的即为其上级单位
	            	Iterator it = Constant.orgMap.entrySet().iterator();
	        		while(it.hasNext()){
	        			Map.Entry entry = (Map.Entry) it.next();  
	        			OrganizationVO orgvo1 = (OrganizationVO)entry.getValue();
	        			// Longer codes cannot be prefixes and are skipped, which also keeps the
	        			// substring below within bounds.
	        			if(orgvo1.getTreecode() == null || orgvo1.getTreecode().length() > length){
	        				continue;
	        			}
	        			String subCode = treeCode.substring(0, orgvo1.getTreecode().length());
	        			if(subCode.equals(orgvo1.getTreecode())){
	        				// objecttypeid picks the field set: '1' group, '2' province, '3'
	        				// native net, '4' region. Bureau codes come from Constant.bureauMap,
	        				// and a code field keeps its prior value when the map has no entry for
	        				// that org. If two matches share a type, the one reached later in the
	        				// map's iteration wins.
	        				BureauVO record = (BureauVO)Constant.bureauMap.get(orgvo1.getOrgid());
	        				if("1".equals(orgvo1.getObjecttypeid())){
	        					vo.setGroupId(orgvo1.getOrgid());
                    			vo.setGroupName(orgvo1.getOrgname());
                    			if(record != null){
                    				vo.setGroupCode(record.getBureaucode());
                    			}
	        				}else if("2".equals(orgvo1.getObjecttypeid())){
	        					vo.setProvinceId(orgvo1.getOrgid());
                    			vo.setProvinceName(orgvo1.getOrgname());
                    			if(record != null){
                    				vo.setProvinceCode(record.getBureaucode());
                    			}
	        				}else if("3".equals(orgvo1.getObjecttypeid())){
	        					vo.setNativeNetId(orgvo1.getOrgid());
                    			vo.setNativeNetName(orgvo1.getOrgname());
                    			if(record != null){
                    				vo.setNativeNetCode(record.getBureaucode());
                    			}
	        				}else if("4".equals(orgvo1.getObjecttypeid())){
	        					vo.setRegionId(orgvo1.getOrgid());
                    			vo.setRegionName(orgvo1.getOrgname());
                    			if(record != null){
                    				vo.setRegionCode(record.getBureaucode());
                    			}
	        				}
	        			}else{
	        				continue;
	        			}
	        		}
	            }
	            
	            // Fallback when the cache pass found no province. The database tree is applied
	            // with the bureauType codes, here without the '04' part level, and it can
	            // overwrite fields the cache pass set.
	            if(vo.getProvinceId() == null || "".equals(vo.getProvinceId())){
		            List<OrganizationVO> orgList = organizationBO.selectOrgTreeInfo(userId);
		            if (orgList != null){
		            	for (OrganizationVO tempOrg : orgList){
		            		String bureauType = tempOrg.getBureauType();
		            		if ("00".equals(bureauType)){
		            			vo.setGroupId(tempOrg.getOrgid());
		            			vo.setGroupName(tempOrg.getOrgname());
		            			vo.setGroupCode(tempOrg.getBureauCode());
		            		}else if ("01".equals(bureauType)){
		            			vo.setProvinceId(tempOrg.getOrgid());
		            			vo.setProvinceName(tempOrg.getOrgname());
		            			vo.setProvinceCode(tempOrg.getBureauCode());
		            		}else if ("02".equals(bureauType)){
		            			vo.setNativeNetId(tempOrg.getOrgid());
		            			vo.setNativeNetName(tempOrg.getOrgname());
		            			vo.setNativeNetCode(tempOrg.getBureauCode());
		            		}else if ("03".equals(bureauType)){
		            			vo.setRegionId(tempOrg.getOrgid());
		            			vo.setRegionName(tempOrg.getOrgname());
		            			vo.setRegionCode(tempOrg.getBureauCode());
		            		}
		            	}
		            }
	            }
            }
            // Returns null when bo found no user; otherwise returns the VO bo returned, with the
            // fields filled above.
            return vo;
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserNativeNetByUserId_cache() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserNativeNetByUserId_cache() "
                    + "fail to execute!", ex);
        }
	}

	@Override
	public UserVO selectUserNativeNetByLoginName_cache(String loginName) throws BIException {
		// Looks the user up in Constant.userMap by login name, ignoring case, and falls back to
		// bo. It then fills the hierarchy as selectUserNativeNetByUserId_cache does, database
		// fallback included.
		UserVO vo = null; // create Object
        try {
        	Iterator item = Constant.userMap.entrySet().iterator();
        	
            while(item.hasNext()){
            	Map.Entry en = (Map.Entry)item.next();
            	UserVO userVo = (UserVO)en.getValue();
            	if(loginName.equalsIgnoreCase(userVo.getLoginName())){
            		// When found in the cache, vo is the very object stored in Constant.userMap,
            		// so the password and hierarchy steps below change that shared entry rather
            		// than a copy.
            		vo = userVo;
            		break;
            	}
            }
    		
            // A cache miss falls back to the database with an empty password, as selectByLoginName
            // does.
            if(vo == null)
    			vo = bo.isValidUser(loginName, "");
				
    		if(vo != null){
    			if (vo.getDesPassword() == null || "".equals(vo.getDesPassword())) {
    				vo.setDesPassword(vo.getPassword()); 
    				DES des = new DES("CHANGEME");  
    				String pw = des.decrypt(vo.getDesPassword());
    				vo.setPassword(pw);
    			}
    			String orgId = vo.getUnitId();
    			OrganizationVO orgvo = (OrganizationVO)Constant.orgMap.get(orgId);
    			// Same tree-code prefix walk over Constant.orgMap as the id-based cache method.
    			if(orgvo != null && orgvo.getTreecode() != null){
    				String treeCode = orgvo.getTreecode();
    				int length = treeCode.length();
    				
    				Iterator it = Constant.orgMap.entrySet().iterator();
    				while(it.hasNext()){
    					Map.Entry entry = (Map.Entry) it.next();  
    					OrganizationVO orgvo1 = (OrganizationVO)entry.getValue();
    					if(orgvo1.getTreecode() == null || orgvo1.getTreecode().length() > length){
    						continue;
    					}
    					String subCode = treeCode.substring(0, orgvo1.getTreecode().length());
    					if(subCode.equals(orgvo1.getTreecode())){
    						BureauVO record = (BureauVO)Constant.bureauMap.get(orgvo1.getOrgid());
    						if("1".equals(orgvo1.getObjecttypeid())){
    							vo.setGroupId(orgvo1.getOrgid());
    							vo.setGroupName(orgvo1.getOrgname());
    							if(record != null){
    								vo.setGroupCode(record.getBureaucode());
    							}
    						}else if("2".equals(orgvo1.getObjecttypeid())){
    							vo.setProvinceId(orgvo1.getOrgid());
    							vo.setProvinceName(orgvo1.getOrgname());
    							if(record != null){
    								vo.setProvinceCode(record.getBureaucode());
    							}
    						}else if("3".equals(orgvo1.getObjecttypeid())){
    							vo.setNativeNetId(orgvo1.getOrgid());
    							vo.setNativeNetName(orgvo1.getOrgname());
    							if(record != null){
    								vo.setNativeNetCode(record.getBureaucode());
    							}
    						}else if("4".equals(orgvo1.getObjecttypeid())){
    							vo.setRegionId(orgvo1.getOrgid());
    							vo.setRegionName(orgvo1.getOrgname());
    							if(record != null){
    								vo.setRegionCode(record.getBureaucode());
    							}
    						}
    					}else{
    						continue;
    					}
    				}
    			}
    			
    			if(vo.getProvinceId() == null || "".equals(vo.getProvinceId())){
    				// The fallback query uses the VO's own userId, since only the login name was
    				// passed in.
    				List<OrganizationVO> orgList = organizationBO.selectOrgTreeInfo(vo.getUserId());
    				if (orgList != null){
    					for (OrganizationVO tempOrg : orgList){
    						String bureauType = tempOrg.getBureauType();
    						if ("00".equals(bureauType)){
    							vo.setGroupId(tempOrg.getOrgid());
    							vo.setGroupName(tempOrg.getOrgname());
    							vo.setGroupCode(tempOrg.getBureauCode());
    						}else if ("01".equals(bureauType)){
    							vo.setProvinceId(tempOrg.getOrgid());
    							vo.setProvinceName(tempOrg.getOrgname());
    							vo.setProvinceCode(tempOrg.getBureauCode());
    						}else if ("02".equals(bureauType)){
    							vo.setNativeNetId(tempOrg.getOrgid());
    							vo.setNativeNetName(tempOrg.getOrgname());
    							vo.setNativeNetCode(tempOrg.getBureauCode());
    						}else if ("03".equals(bureauType)){
    							vo.setRegionId(tempOrg.getOrgid());
    							vo.setRegionName(tempOrg.getOrgname());
    							vo.setRegionCode(tempOrg.getBureauCode());
    						}
    					}
    				}
    			}
    		}
            return vo;
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserNativeNetByUserId_cache() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserNativeNetByUserId_cache() "
                    + "fail to execute!", ex);
        }
	}
	
	@Override
	public UserVO checkUserInfo(String loginName, String imsi, String password) throws BIException {
		// Two paths. With no login name, the user is found by imsi and encrypted password;
		// otherwise by login name, with the plain password compared after normalisation. A null
		// result means not found or wrong password, and both inputs empty returns null.
		UserVO vo = null; // create Object

		// Inputs pass through convertStringNull before the emptiness tests below.
		loginName = StringHelper.convertStringNull(loginName);
		imsi = StringHelper.convertStringNull(imsi);
		password = StringHelper.convertStringNull(password);
		try {
			if("".equals(loginName) && "".equals(imsi)){
				return null;
			}
			// This branch runs only with a non-empty imsi, given the check above.
			if ("".equals(loginName)) {
		    	//根据imsi查询用户
				vo = bo.getUserByImsi(imsi,new DES("CHANGEME").encrypt(password)); 
				
				// The imsi path copies only the native-net fields from the cache lookup by the
				// found user's login name; the other hierarchy fields stay as bo returned them.
				if(vo != null){
					UserVO vo1 = selectUserNativeNetByLoginName_cache(vo.getLoginName());
					if(vo1 != null){
						vo.setNativeNetCode(vo1.getNativeNetCode());
						vo.setNativeNetId(vo1.getNativeNetId());
						vo.setNativeNetName(vo1.getNativeNetName());
					}
				}
		    }else{
		    	//根据loginname查询用户
		    	vo = bo.isValidUser(loginName, password); 
		    	
		    	// bo.isValidUser receives the plain password here, unlike the imsi path, which
		    	// encrypts it first.
		    	if(vo == null){
		    		return vo;
		    	}
                  // When desPassword is blank, this turns password into its decrypted form before
                  // the comparison below.
                  if (vo.getDesPassword() == null || "".equals(vo.getDesPassword())) {
                  	vo.setDesPassword(vo.getPassword()); 
                  	DES des = new DES("CHANGEME");  
        			String pw = des.decrypt(vo.getDesPassword());
        			vo.setPassword(pw);
                  }
		    	// The match is exact and case-sensitive against the normalised input; a mismatch
		    	// returns null. On a match, the native-net fields are copied in as on the imsi
		    	// path.
		    	if(password.equals(vo.getPassword())){
		    		UserVO vo1 = selectUserNativeNetByLoginName_cache(loginName);
		    		if(vo1 != null){
		    			vo.setNativeNetCode(vo1.getNativeNetCode());
		    			vo.setNativeNetId(vo1.getNativeNetId());
		    			vo.setNativeNetName(vo1.getNativeNetName());
		    		}
		    		return vo;
		    	}
		    	return null;
		    }
		} catch (BOException ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::checkUserInfo() "
					+ "fail to execute!", ex);
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::checkUserInfo() "
					+ "fail to execute!", ex);
		}
		// Reached only by the imsi path; every exit of the login-name path returns from inside its
		// branch.
		return vo;
    }

	@Override
	public List<UserVO> getUserByNameAndOrgId(String userName, String orgId) throws BIException {
		// Searches Constant.userMap first and asks bo only when that search finds nothing. A null
		// or empty userName returns null.
		List<UserVO> userList = null; // create Object
        try {
        	if (userName == null || "".equals(userName)) {
                return userList;
            }
			Iterator item = Constant.userMap.entrySet().iterator();
			// A fresh list collects the cache matches, so the map itself is not changed.
			userList = new ArrayList<UserVO>();
            while(item.hasNext()){
            	Map.Entry entry = (Map.Entry)item.next();
            	UserVO uservo = (UserVO)entry.getValue();
            	
            	// The name match is exact. With an orgId given, a user qualifies when orgId is its
            	// unitId or one of its '#'-separated unitIds.
            	if(userName.equals(uservo.getUserName())){
            		if(orgId == null || "".equals(orgId)){
            			userList.add(uservo);
            		}else{
            			// Wrapping both sides in '#' makes the membership test match whole ids:
            			// unitIds 'a#bb#c' wrapped as '#a#bb#c#' contains '#bb#' but not '#b#', so
            			// orgId 'b' does not match 'bb'.
            			if(orgId.equals(uservo.getUnitId()) || (uservo.getUnitIds() != null && ("#" + uservo.getUnitIds() + "#").contains("#" + orgId + "#"))){
            				userList.add(uservo);
            			}
            		}
            		
            	}
            }
            // The database search runs only on an empty cache result, and its list, possibly null,
            // replaces the empty one. The probe carries unitId only when an orgId is given.
            if(userList.size() == 0){
            	UserVO user = new UserVO();
            	user.setUserName(userName);
            	if(orgId != null && !"".equals(orgId)){
            		user.setUnitId(orgId);
            	}
            	userList = bo.getUserByUserName(user); 
            }
            
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByNameAndOrgId() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByNameAndOrgId() "
                    + "fail to execute!", ex);
        }
        return userList;
	}

	@Override
	public int invilidUser(String userid) throws BIException {
		// Returns 0 without a call for a null or empty id, and 1 after bo.invilidUser completes.
		int flag = 0;
        try {
        	if (userid == null || "".equals(userid)) {
                return flag;
            }
        	bo.invilidUser(userid);
        	flag = 1;
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::invilidUser() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::invilidUser() "
                    + "fail to execute!", ex);
        }
        return flag;
	}

	
    /**
     * 根据用户ID查询该用户对应的组织树
     * @param userId
     * @return
     * @throws BIException
     */
	@Override
	public List<OrganizationVO> selectOrgTreeInfo(String userId) throws BIException{
	        // Delegates to bafUserBo rather than organizationBO, which the enrichment methods here
	        // use for their own tree lookups.
	        List<OrganizationVO> list = null; // create Object
	        try {
	        	list = bafUserBo.selectOrgTreeInfo(userId);
	        } catch (BOException ex) {
	            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectOrgTreeInfo() "
	                    + "fail to execute!", ex);
	        } catch (Exception ex) {
	            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectOrgTreeInfo() "
	                    + "fail to execute!", ex);
	        }
	        return list;
    } 		
	
	@Override
	public UserVO selectByLoginName_nocase(String loginName) throws BIException {
		// Pass-through to bo.selectByLoginName_nocase, with no password step.
		UserVO user =  null;
        try {
			user = bo.selectByLoginName_nocase(loginName);
			return user;
		} catch (BOException ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectByLoginName_nocase() "
					+ "fail to execute!", ex);
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectByLoginName_nocase() "
					+ "fail to execute!", ex);
		}
	}

	@Override
	public UserVO selectUserNativeNetByUserId_all(String userId)
			throws BIException {
		// Same steps as selectUserNativeNetByUserId, but the user comes from
		// bo.selectByPrimaryKey_all.
		UserVO vo = null; // create Object
        try {
            vo = bo.selectByPrimaryKey_all(userId);
            if (vo != null){
	            if (vo.getDesPassword() == null || "".equals(vo.getDesPassword())) {
					vo.setDesPassword(vo.getPassword()); 
					DES des = new DES("CHANGEME");  
					String pw = des.decrypt(vo.getDesPassword());
					vo.setPassword(pw);
				}  
	            // The tree lookup uses organizationBO with the same five bureauType codes, '04'
	            // included.
	            List<OrganizationVO> orgList = organizationBO.selectOrgTreeInfo(userId);
	            if (orgList != null){
	            	for (OrganizationVO tempOrg : orgList){
	            		String bureauType = tempOrg.getBureauType();
	            		if ("00".equals(bureauType)){
	            			vo.setGroupId(tempOrg.getOrgid());
	            			vo.setGroupName(tempOrg.getOrgname());
	            			vo.setGroupCode(tempOrg.getBureauCode());
	            		}else if ("01".equals(bureauType)){
	            			vo.setProvinceId(tempOrg.getOrgid());
	            			vo.setProvinceName(tempOrg.getOrgname());
	            			vo.setProvinceCode(tempOrg.getBureauCode());
	            		}else if ("02".equals(bureauType)){
	            			vo.setNativeNetId(tempOrg.getOrgid());
	            			vo.setNativeNetName(tempOrg.getOrgname());
	            			vo.setNativeNetCode(tempOrg.getBureauCode());
	            		}else if ("03".equals(bureauType)){
	            			vo.setRegionId(tempOrg.getOrgid());
	            			vo.setRegionName(tempOrg.getOrgname());
	            			vo.setRegionCode(tempOrg.getBureauCode());
	            		}else if ("04".equals(bureauType)){
	            			vo.setPartId(tempOrg.getOrgid());
	            			vo.setPartName(tempOrg.getOrgname());
	            			vo.setPartCode(tempOrg.getBureauCode());
	            		}
	            	}
	            }
            }
            return vo;
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserNativeNetByUserId_all() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserNativeNetByUserId_all() "
                    + "fail to execute!", ex);
        }
	}
	
	/**
     * 根据用户主键查找单个按主键查询
     * 
     * @param userid
     * @return 1. vo(UserVO); 
     * @throws BIException 
     */
    @Override
    public UserVO selectUserByPrimaryKey_all(String userid) throws BIException {
        // Like selectUserByPrimaryKey(String), but reads the user through selectByPrimaryKey_all.
        UserVO vo = null; // create Object
        try {
            vo = bo.selectByPrimaryKey_all(userid);
            if (vo != null && (vo.getDesPassword() == null || "".equals(vo.getDesPassword()))) {
				vo.setDesPassword(vo.getPassword()); 
				DES des = new DES("CHANGEME");  
				String pw = des.decrypt(vo.getDesPassword());
				vo.setPassword(pw);
			}      
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserByPrimaryKey_all() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserByPrimaryKey_all() "
                    + "fail to execute!", ex);
        }
        if (vo != null) {
            return vo;
        } else {
            return null;
        }
    }

	@Override
	public UserVO selectUserByPrimaryKey_noDesPassword(String userid)
			throws BIException {
		// Reads through selectByPrimaryKey_all and returns the VO without the password
		// normalisation, so password stays as bo returned it.
		UserVO vo = null; // create Object
        try {
            vo = bo.selectByPrimaryKey_all(userid);
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserByPrimaryKey_noDesPassword() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserByPrimaryKey_noDesPassword() "
                    + "fail to execute!", ex);
        }
        if (vo != null) {
            return vo;
        } else {
            return null;
        }
	}

	@Override
	public UserVO selectByPrimaryKey_his(String userid) throws BIException {
		// Pass-through to bo.selectByPrimaryKey_his, with no password step.
		UserVO vo = null; // create Object
        try {
            vo = bo.selectByPrimaryKey_his(userid);
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectByPrimaryKey_his() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectByPrimaryKey_his() "
                    + "fail to execute!", ex);
        }
        if (vo != null) {
            return vo;
        } else {
            return null;
        }
	}

	@Override
	public UserVO selectAllUserById(String userId) throws BIException {
		// A null or empty id skips the query and returns null. Otherwise it applies the same
		// normalisation and bureauType enrichment as selectUserNativeNetByUserId, over
		// bo.selectAllUserById.
		UserVO vo = null; // create Object
        try {
        	if (userId != null && !"".equals(userId)) {
        		vo = bo.selectAllUserById(userId);
        	}
            // vo stays null for a blank id, so this block is skipped.
            if (vo != null){
	            if (vo.getDesPassword() == null || "".equals(vo.getDesPassword())) {
					vo.setDesPassword(vo.getPassword()); 
					DES des = new DES("CHANGEME");  
					String pw = des.decrypt(vo.getDesPassword());
					vo.setPassword(pw);
				}  
	            List<OrganizationVO> orgList = organizationBO.selectOrgTreeInfo(userId);
	            if (orgList != null){
	            	for (OrganizationVO tempOrg : orgList){
	            		String bureauType = tempOrg.getBureauType();
	            		if ("00".equals(bureauType)){
	            			vo.setGroupId(tempOrg.getOrgid());
	            			vo.setGroupName(tempOrg.getOrgname());
	            			vo.setGroupCode(tempOrg.getBureauCode());
	            		}else if ("01".equals(bureauType)){
	            			vo.setProvinceId(tempOrg.getOrgid());
	            			vo.setProvinceName(tempOrg.getOrgname());
	            			vo.setProvinceCode(tempOrg.getBureauCode());
	            		}else if ("02".equals(bureauType)){
	            			vo.setNativeNetId(tempOrg.getOrgid());
	            			vo.setNativeNetName(tempOrg.getOrgname());
	            			vo.setNativeNetCode(tempOrg.getBureauCode());
	            		}else if ("03".equals(bureauType)){
	            			vo.setRegionId(tempOrg.getOrgid());
	            			vo.setRegionName(tempOrg.getOrgname());
	            			vo.setRegionCode(tempOrg.getBureauCode());
	            		}else if ("04".equals(bureauType)){
	            			vo.setPartId(tempOrg.getOrgid());
	            			vo.setPartName(tempOrg.getOrgname());
	            			vo.setPartCode(tempOrg.getBureauCode());
	            		}
	            	}
	            }
            }
            return vo;
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectAllUserById() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectAllUserById() "
                    + "fail to execute!", ex);
        }
	}

	@Override
	public UserVO getUserInfoByImsi(String imsi) throws BIException {
		// A null or empty imsi returns null without a query; otherwise bo's user is returned as
		// is.
		UserVO vo = null; // create Object
        try {
        	if (imsi != null && !"".equals(imsi)) {
        		vo = bo.getUserInfoByImsi(imsi);
        	}
            
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserInfoByImsi() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserInfoByImsi() "
                    + "fail to execute!", ex);
        }
        if (vo != null) {
            return vo;
        } else {
            return null;
        }
	}

	@Override
	public UserVO getUserByMp(String mobilePhone) throws BIException {
		// Same phone-to-id step as getUserByMobilePhone, but it loads through bo.selectUserById
		// and skips both the password normalisation and the hierarchy fill.
		UserVO vo = null;
        try {
        	if (mobilePhone == null || mobilePhone.length() == 0) {
                return vo;
            }
        	String userId = bo.getUserByMobilePhone(mobilePhone);
        	if(userId == null || "".equals(userId)){
        		return vo;
            }
        	vo = bo.selectUserById(userId);
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByMp() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByMp() "
                    + "fail to execute!", ex);
        }
        return vo;
	}

	@Override
	public UserVO getUserByLoginName(String loginName) throws BIException {
		// Pass-through to bo.getUserByLoginName, with no password step or hierarchy fill.
		UserVO user =  null;
        try {
			user = bo.getUserByLoginName(loginName);
			return user;
		} catch (BOException ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByLoginName() "
					+ "fail to execute!", ex);
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByLoginName() "
					+ "fail to execute!", ex);
		}
	}

	@Override
	public List<OrgTreeVO> selectAllUserByUnitId_move(String unitId,String isChild) throws BIException {
		// A null or empty unitId returns null; otherwise the result is bo's OrgTreeVO list for the
		// unit, with isChild passed through.
		List<OrgTreeVO> list = null;
        try {
        	if (unitId != null && !"".equals(unitId)) {
        		list = bo.selectAllUserByUnitId_move(unitId, isChild);
        	}
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectAllUserByUnitId_move() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectAllUserByUnitId_move() "
                    + "fail to execute!", ex);
        }
        return list;
	}

	@Override
	public List<UserVO> getUserByAuditorType(String unitId, String auditorType) throws BIException {
		// Both unitId and auditorType must be non-empty for a query to run; otherwise the result
		// is null.
		List<UserVO> list = null;
        try {
        	if (unitId != null && !"".equals(unitId)) {
        		if (auditorType != null && !"".equals(auditorType)) {
        			list = bo.getUserByAuditorType(unitId, auditorType);
        		}
        	}
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByAuditorType() "
                    + "fail to execute!", ex);
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::getUserByAuditorType() "
                    + "fail to execute!", ex);
        }
        return list;
	}
	
	@Override
	public UserVO selectUserByEmail(String email) throws BIException {
		// A null or empty email returns null without a query.
		UserVO userVO =  null;
		try {
			if (email != null && !"".equals(email)) {
				userVO = bo.selectUserByEmail(email);
			}
			
			return userVO;
		} catch (BOException ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserByEmail() "
					+ "fail to execute!", ex);
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::selectUserByEmail() "
					+ "fail to execute!", ex);
		}
	}

	@Override
	public boolean mobilePhoneRepeatCheck(String mobilePhone)
			throws BIException {
		try{
			// Returns bo's repeat-check answer for the phone unchanged; failures are wrapped
			// without logging.
			return bo.mobilePhoneRepeatCheck(mobilePhone);
		} catch (BOException ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::mobilePhoneRepeatCheck() "
					+ "fail to execute!", ex);
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.org.user.bi.userBIImpl::mobilePhoneRepeatCheck() "
					+ "fail to execute!", ex);
		}
	}  
}
