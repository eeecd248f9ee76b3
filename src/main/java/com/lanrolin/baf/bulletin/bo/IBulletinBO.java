package com.lanrolin.baf.bulletin.bo;

import com.lanrolin.baf.bulletin.common.valueobj.BulletinAttachmentVO;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinReceiver;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinResponse;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinVO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;

import java.util.Hashtable;
import java.util.List;

/**
 * 公告业务对象接口
 */
public interface IBulletinBO {

	/** 保存公告 */
	public void addBulletin(BulletinVO bulletin) throws BOException;

	/** 同一公告下该接收人已有的记录数 */
	public Integer isExistSameReceiver(String bulletinId, String receiverId) throws BOException;

	/** 保存公告接收人 */
	public void addBulletinReceiver(BulletinReceiver receiver) throws BOException;

	/** 保存公告附件 */
	public void addBulletinAttachment(BulletinAttachmentVO attachment) throws BOException;

	/**
	 * 查询公告
	 * @param param {sa?, userVO?, title?, searchKeyWord?, startTime?, endTime?, topFlag?, isPage?, pageSize, startRow}
	 * @return {"searchBulletinForView": 无isPage时为DataPage，否则为List&lt;BulletinVO&gt;}
	 */
	public Hashtable searchBulletinForView(Hashtable param) throws BOException;

	/** 按ID查询公告 */
	public BulletinVO getBulletinById(String bulletinId) throws BOException;

	/** 组织树上的对象（机构、岗位、人员），不存在时返回null */
	public OrgTreeVO getOrgTreeDetail(String objectId) throws BOException;

	/** 用户有数据权限的下级组织树节点 */
	public List getReceiverOrgWithRight(String parentId, String userId, String rightFactorCode) throws BOException;

	/** 该接收人是否已有阅读记录 */
	public boolean isExistResponse(BulletinResponse response) throws BOException;

	/** 更新阅读时间 */
	public void updateRead(BulletinResponse response) throws BOException;

	/** 保存阅读（回复）记录，无responseId时生成 */
	public void addRead(BulletinResponse response) throws BOException;

	/** 公告的附件列表，没有时为空列表 */
	public List getBulletinAttachmentByBulletinId(String bulletinId) throws BOException;

	/** 按ID查询公告附件（含内容） */
	public BulletinAttachmentVO getBulletinAttachmentById(String attachmentId) throws BOException;

	/** 公告的接收范围 */
	public BulletinReceiver getRangeByBulletinId(String bulletinId) throws BOException;

	/** 置顶公告 */
	public void makeBulletinTopById(String bulletinId, Integer topNum) throws BOException;
}
