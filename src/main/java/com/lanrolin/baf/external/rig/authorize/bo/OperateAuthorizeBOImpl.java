/*
 * Implements operate-right authorization lookups over an injected IOperateAuthorizeDao. It turns a
 * user's granted rights into a right-code-to-element-code map, checks a right code against a
 * user's cached map, and fetches authorization and preview lists for users, units or posts. The
 * tag given to setCurrentThread is forwarded to the DAO before each DAO-backed call and attached
 * to error logs, so the DAO must be set before any such call. Every method logs a failure and
 * rethrows it wrapped in BOException, and getUserPreviewRight also folds flat tree-coded rights
 * into one tree level marked leaf or not.
 */
package com.lanrolin.baf.external.rig.authorize.bo;

import com.lanrolin.baf.external.rig.authorize.dao.IOperateAuthorizeDao;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthPreviewVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthorizeVO;
import com.lanrolin.baf.rig.right.common.valueobj.OperateRightVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * <p>ClassName: OperateAuthorizeBOImpl</p>
 * <p>Description: 操作权限授权业务逻辑实现类</p>
 *
 */
public class OperateAuthorizeBOImpl implements IOperateAuthorizeBO{

	private BLogger	logger	= BLogger.getBLogger(this.getClass());
    /**
     * Log tag set by setCurrentThread and kept until replaced; when it is null, errors are logged
     * without it.
     */
    private String strCurrentThread;
	
	private IOperateAuthorizeDao operateAuthorizeDao;
	
	public IOperateAuthorizeDao getOperateAuthorizeDao() {
		return this.operateAuthorizeDao;
	}
	public void setOperateAuthorizeDao(IOperateAuthorizeDao operateAuthorizeDao) {
		this.operateAuthorizeDao = operateAuthorizeDao;
	}
	
	public void setCurrentThread(String currentThread){
		this.strCurrentThread = currentThread;
	}
	/**
	 * <p>
	 * 该方法根据传入的userId值查询该职位拥有的所有操作权限
	 * </p>
	 */
	public Hashtable<String, String> selectAllOperateAuthByUserId(String userId) throws BOException{
		// Done before the try, so the DAO logs under the same tag for this call.
		operateAuthorizeDao.setCurrentThread(strCurrentThread);
		Hashtable<String, String> operateCache = new Hashtable<String, String>();
		List<OperateRightVO> authRightList = null;
		try{
			// A null or blank userId skips the DAO and yields an empty map, never null.
			if(null != userId && userId.trim().length() > 0){
				authRightList = operateAuthorizeDao.selectAllOperateAuthByUserId(userId);
			if(null != authRightList){
			for (OperateRightVO authRight : authRightList) {
				String rightCode = authRight.getRightCode();
				String elementCode = authRight.getElementCode();
				// Entries missing either code are skipped, since Hashtable rejects null keys and
				// values; for a repeated right code the later element code wins.
				if (rightCode != null && elementCode != null) {
					operateCache.put(rightCode, elementCode);
				}
			}
			}
			}
			return operateCache;
		}catch(DAOException ex){
			// Both catch branches behave the same: log with the tag when present, then wrap the
			// cause in BOException.
			if(strCurrentThread != null){
				 logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			
			throw new BOException("com.lanrolin.baf.rig.authorize.bo.OperateAuthorizeBOImpl::selectAllOperateAuthByUserId() fail to execute!", ex);
		}catch(Exception ex){
			if(strCurrentThread != null){
				 logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.rig.authorize.bo.OperateAuthorizeBOImpl::selectAllOperateAuthByUserId() fail to execute!", ex);
		}
	}
	
	/**
	 * <p>
	 * 该方法用以判断该职位是否拥有传入值（操作权限编码）的权限
	 * </p>
	 */
	public boolean isAuthorize(UserVO user, String rightCode) throws BOException{
		boolean checkAuth = false;
		try{
			if(null != user ){
				// A login name equal to sa in any letter case grants every right code without
				// looking at the cache; a null login name throws here and comes back as
				// BOException.
				if(user.getLoginName().equalsIgnoreCase("sa")){
					checkAuth = true;
				}else{
					if(null != rightCode){
						Hashtable<String, String> operateCache = user.getOperateCache();
						// Otherwise only a key match in the user's map counts, and the element
						// code stored as the value is ignored; a null right code or a null or
						// empty map gives false.
						if(null != operateCache && operateCache.size() > 0){
							if(operateCache.containsKey(rightCode)){
								checkAuth = true;
							}
						}
					}
				}
			}
			return checkAuth;
		}catch(Exception ex){
			if(strCurrentThread != null){
				 logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			
			throw new BOException("com.lanrolin.baf.rig.authorize.bo.OperateAuthorizeBOImpl::isAuthorize() fail to execute!", ex);
		}
	}
	

	/**
	 * 根据传入的objId(代表机构或职位)值查找授权信息
	 */
    public List<OperateAuthorizeVO> getOperateAuthorizeByObjId(OperateAuthorizeVO operateAuthorize) throws BOException {
		operateAuthorizeDao.setCurrentThread(strCurrentThread);
		List<OperateAuthorizeVO> list = null;
		try{
			// A null filter returns null rather than an empty list.
			if(null != operateAuthorize){
				list = operateAuthorizeDao.getOperateAuthorizeByObjId(operateAuthorize);
			}		   
		   return list;
		}catch(DAOException ex){
			if(strCurrentThread != null){
				 logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.rig.authorize.bo.OperateAuthorizeBOImpl::getOperateAuthorizeByObjId() fail to execute!", ex);
		}catch(Exception ex){
			if(strCurrentThread != null){
				 logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.rig.authorize.bo.OperateAuthorizeBOImpl::getOperateAuthorizeByObjId() fail to execute!", ex);
		}
	}
	
	/**
	 * <p>
	 *根据userId查找有权限的权限组
	 */
	public List<OperateAuthPreviewVO> getUserPreviewOperateAuth(String userId) throws BOException {
		operateAuthorizeDao.setCurrentThread(strCurrentThread);
		List<OperateAuthPreviewVO> list = null;
		try{
		   // userId goes to the DAO unchecked, and whatever the DAO returns, null included, is
		   // passed back.
		   list = operateAuthorizeDao.getUserPreviewGroup(userId);
		   return list;
		}catch(DAOException ex){
			if(strCurrentThread != null){
				 logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.rig.authorize.bo.OperateAuthorizeBOImpl::getOperateAuthorizeByObjId() fail to execute!", ex);
		}catch(Exception ex){
			if(strCurrentThread != null){
				 logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.rig.authorize.bo.OperateAuthorizeBOImpl::getOperateAuthorizeByObjId() fail to execute!", ex);
		}
	}
	
	/**
	 *<p>根据传入的ID与Category值查找 所属的权限组</p>
	 */
	public List<OperateAuthPreviewVO> getUserPreviewOperateAuth(String objectId, String objectCategory) throws BOException{
		operateAuthorizeDao.setCurrentThread(strCurrentThread);
		List<OperateAuthPreviewVO> list = null;
		try{
			// O selects the unit lookup and P the post lookup, both case-insensitive; any other
			// category returns null, and a null category throws and is rethrown as BOException.
			if(objectCategory.equalsIgnoreCase("O")){
				//机构
				list = operateAuthorizeDao.getUnitPreviewGroup(objectId);
				
			}else if(objectCategory.equalsIgnoreCase("P")){
				list = operateAuthorizeDao.getPostPreviewGroup(objectId);
			}
			return list;
		}catch(DAOException ex){
			if(strCurrentThread != null){
				 logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.rig.authorize.bo.OperateAuthorizeBOImpl::getUserPreviewOperateAuth() fail to execute!", ex);
		}catch(Exception ex){
			if(strCurrentThread != null){
				 logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.rig.authorize.bo.OperateAuthorizeBOImpl::getUserPreviewOperateAuth() fail to execute!", ex);
		}
	}
	
	/**  
	 * <p>
	 * 根据传入的userId(或postId)查找用户拥有的权限 
	 * </p>  
	 *   
	 * @param userId
	 * @return
	 * @throws BOException
	 *   
	 */
	public List<OperateAuthPreviewVO> getUserPreviewRight(String userId, String treeCode) throws BOException {
		operateAuthorizeDao.setCurrentThread(strCurrentThread);
		// Starts empty, so a null or empty DAO result gives an empty list, not null.
		List<OperateAuthPreviewVO> list = new ArrayList<OperateAuthPreviewVO>();
		try{
			List<OperateAuthPreviewVO> right = operateAuthorizeDao.getUserPreviewRight(userId);
			if(null != right && !right.isEmpty()){
				// Without a tree code the flat list is reduced to its top-most codes. An entry
				// whose code extends a kept code is dropped and marks that kept code N. A kept
				// code that extends the new entry is removed, and the entry is kept marked N. E.g.
				// 0001, 00010001, 0002 leaves 0001 as N and 0002 as Y, and swapping the first two
				// gives the same result.
				if(treeCode == null || treeCode.equals("")){
					List<OperateAuthPreviewVO> right2 = new ArrayList<OperateAuthPreviewVO>(); 
					for(OperateAuthPreviewVO vo : right){
						// setIsLeaf changes the objects the DAO returned, not copies.
						vo.setIsLeaf("Y");
						if(right2.isEmpty()){
							right2.add(vo);
							continue;
						}
						// Each compared kept entry resets b, and a prefix hit breaks out with
						// false, so in that case the entry is not added.
						boolean b = false;
						Iterator<OperateAuthPreviewVO> iterator = right2.iterator();
						while(iterator.hasNext()){
							OperateAuthPreviewVO vo2 = iterator.next();
							if(vo.getTreeCode().startsWith(vo2.getTreeCode())){
								vo2.setIsLeaf("N");
								b = false;
								break;
							}else if(vo2.getTreeCode().startsWith(vo.getTreeCode())){
								// Removing through the iterator keeps the scan of right2 valid.
								iterator.remove();
								b = true;
								vo.setIsLeaf("N");
								continue;
							}
							b = true;
						}
						if(b){
							right2.add(vo);
						}
					}
					list.addAll(right2);
				}else{
					// With a tree code, codes exactly 4 characters longer that start with it are
					// the returned children marked Y. Codes 8 longer are only gathered to flag
					// their parent child N, and deeper codes are ignored. A null entry code throws
					// and is rethrown as BOException.
					List<OperateAuthPreviewVO> list2 = new ArrayList<OperateAuthPreviewVO>();
					for (Iterator<OperateAuthPreviewVO> it = right.iterator(); it.hasNext();) {
						OperateAuthPreviewVO vo = it.next();
						String treeCode2 = vo.getTreeCode();
						if(treeCode2.length() > treeCode.length() && treeCode2.startsWith(treeCode)){
							if(treeCode2.length() == treeCode.length()+4){
								vo.setIsLeaf("Y");
								list.add(vo);
							}else if(treeCode2.length() == treeCode.length()+8){
								list2.add(vo);
							}	
						}else{
							// Non-descendants, including the tree code itself, are removed from
							// the DAO's own list.
							it.remove();
							continue;
						}
					}
					// E.g. tree code 0001 with 00010002 and 000100020003: 00010002 is returned and
					// becomes N because the longer code starts with it.
					if(!list2.isEmpty()){
						for (OperateAuthPreviewVO vo : list) {
							for (OperateAuthPreviewVO vo2 : list2) {
								if(vo2.getTreeCode().startsWith(vo.getTreeCode())){
									vo.setIsLeaf("N");
									break;
								}
							}
						}
					}
				}
			}
		   return list;
		}catch(DAOException ex){
			if(strCurrentThread != null){
				 logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.rig.authorize.bo.OperateAuthorizeBOImpl::getOperateAuthorizeByObjId() fail to execute!", ex);
		}catch(Exception ex){
			if(strCurrentThread != null){
				 logger.logError(ex, strCurrentThread);
			} else {
				logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.rig.authorize.bo.OperateAuthorizeBOImpl::getOperateAuthorizeByObjId() fail to execute!", ex);
		}
	}
}
