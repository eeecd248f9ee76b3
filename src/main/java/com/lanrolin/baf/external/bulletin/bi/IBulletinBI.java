/*
 * Business-layer contract behind the external bulletin interface. The view-oriented methods return
 * value objects, while searchBulletin, selectBulletinById and addResponse return strings that the
 * web service layer hands back unchanged as its reply.
 */
package com.lanrolin.baf.external.bulletin.bi;

import com.lanrolin.baf.bulletin.common.valueobj.BulletinAttachmentVO;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinVO;
import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;

import java.util.Date;
import java.util.List;

/**
 * 
 * @description 外部接口业务逻辑层接口
 */
public interface IBulletinBI extends IBaseBusinessImplement{
	
	public String trans_addBulletin(BulletinVO bulletInfo,String userId,List list,String business_Id)throws BIException;

	public Object searchBulletinForView(int startRow, int pageSize, UserVO user, String searchFlag, String hql, Date startTime, Date endTime, String top,String isPage)throws BIException;
	
	public BulletinVO getBulletinById(UserVO user,String bulletinId)throws BIException;
	
	public BulletinAttachmentVO getBulletinAttachmentById(String attachmentId)throws BIException;
	
	public int addRead(String bulletinId,String userId,String username,String context)throws BIException;
	
	/**
	 * The web service passes the parsed title as searchFlag and the search keyword as hql, so
	 * implementations receive them in those positions.
	 */
	public String searchBulletin(int startRow, int pageSize, String userId,
			String searchFlag, String hql, Date startTime, Date endTime,
			String top,String isPage)throws BIException; 
	
	public String selectBulletinById(String userId,String bulletinId)throws BIException; 
	
	/**
	 * Takes bulletinId before userId, and callers must keep this order.
	 */
	public String addResponse(String bulletinId,String userId,String context)throws BIException;
	
}
