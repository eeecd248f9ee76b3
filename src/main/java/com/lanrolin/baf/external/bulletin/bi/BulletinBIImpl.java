/*
 * Implements the bulletin service layer on top of injected business objects. It publishes a
 * bulletin with its receivers, group links and attachments, searches and shows bulletins, and
 * records reads and replies. Each collaborator comes in through its setter and must be set before
 * the methods that use it run: commonBo makes every new identifier, bulletinBO does the storage,
 * groupBO and groupRelBO expand and link user groups, userBO finds users by id, and organizationBO
 * lists child org nodes for the sa user. Many methods pass Hashtables keyed by the name of the
 * method that produced the value. The XML variants wrap results in SERVICE/data_info and print the
 * text to standard output.
 */
package com.lanrolin.baf.external.bulletin.bi;

import com.lanrolin.baf.bulletin.bo.IBulletinBO;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinAttachmentVO;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinReceiver;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinResponse;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinVO;
import com.lanrolin.baf.external.org.user.bo.IUserBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.group.bo.IGroupBO;
import com.lanrolin.baf.org.group.bo.IGroupRelBO;
import com.lanrolin.baf.org.group.common.valueobj.GroupMemberVo;
import com.lanrolin.baf.org.group.common.valueobj.GroupRel;
import com.lanrolin.baf.external.org.organization.bo.IOrganizationBO;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.external.pub.common.bo.ICommonBO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.ui.page.DataPage;
import com.lanrolin.common.util.StringHelper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * 公告管理
 */
public class BulletinBIImpl implements IBulletinBI {

	/**
	 * 日志对象
	 */
	private BLogger logger = BLogger.getBLogger(this.getClass());

	/*********** Business Object BOImpls ****************/

	private ICommonBO commonBo;

	private IBulletinBO bulletinBO; // 添加公告

	private IOrganizationBO organizationBO; // 查询组织机构

	private IGroupBO groupBO; // 查询用户组成员

	/**
	 * Public field that setGroupRelBO also sets; trans_addBulletin uses it to store one link per
	 * user group to the new bulletin.
	 */
	public IGroupRelBO groupRelBO;

	private IUserBO userBO; // 查询用户信息

	/**
	 * 获取CommonBo
	 * @return
	 */
	public ICommonBO getCommonBo()
	{
		return commonBo;
	}

	/**
	 * 设置CommonBo
	 * @param commonBo
	 */
	public void setCommonBo(ICommonBO commonBo)
	{
		this.commonBo = commonBo;
	}

	/**
	 * 获取bulletinBO对象
	 * @return
	 */
	public IBulletinBO getBulletinBO() {
		return bulletinBO;
	}

	/**
	 * 设置bulletinBO对象
	 * @param bulletinBO
	 */
	public void setBulletinBO(IBulletinBO bulletinBO) {
		this.bulletinBO = bulletinBO;
	}

    /**
     * 获取组织机构对象
     * @return
     */
	public IOrganizationBO getOrganizationBO() {
		return organizationBO;
	}

	/**
	 * 设置组织机构对象
	 * @param organizationBO 组织机构对象
	 */
	public void setOrganizationBO(IOrganizationBO organizationBO) {
		this.organizationBO = organizationBO;
	}

	/**
	 * 获取组对象
	 * @return group object
	 */
	public IGroupBO getGroupBO() {
		return groupBO;
	}

	/**
	 * 设置组对象
	 * @param groupBo 输入参数
	 */
	public void setGroupBO(IGroupBO groupBo) {
		this.groupBO = groupBo;
	}


	/**
	 * 获取组关系对象
	 * @return group relation object
	 */
	public IGroupRelBO getGroupRelBO() {
		return groupRelBO;
	}

	/**
	 * 设置组关系对象
	 * @param groupRelBo 输入参数
	 */
	public void setGroupRelBO(IGroupRelBO groupRelBo) {
		this.groupRelBO = groupRelBo;
	}

	/**
	 * 获取用户对象
	 * @return userBO
	 */
	public IUserBO getUserBO() {
		return userBO;
	}

	/**
	 * 设置用户对象
	 * @param userBo
	 */
	public void setUserBO(IUserBO userBo) {
		this.userBO = userBo;
	}


	/**
	 * 添加公告，保存接收人、用户组关系及附件
	 * @param buvo 公告
	 * @param recerIds 接收人ID，格式：接收人ID(以","分隔)#用户组ID(以","分隔)
	 * @param uploadFileList 附件列表
	 * @param range 公告范围
	 * @return 公告ID，接收人为空时返回null
	 * @throws BIException
	 */
	public String trans_addBulletin(final BulletinVO buvo, final String recerIds,
			List uploadFileList, final String range) throws BIException {

		Hashtable<String, Object> htable = new Hashtable<String, Object>();

		String bulletinId = null;

		String receiverNames = "";

		FileInputStream fo = null;

		ByteArrayOutputStream tempStream = null;

		try {

			// 生成并设置bulletinId
			bulletinId = commonBo.getCode("4", ""); // 设置流水
			// The id is made and set before the receiver check, so a call with no receivers still
			// uses up an identifier but stores nothing.
			buvo.setBulletinId(bulletinId);

			List receiverList = new ArrayList();

			// 接收人不为空时保存公告
			if (recerIds != null && !"".equals(recerIds)) {
				// Example: "u1,u2#g1" gives direct ids u1 and u2 and group g1. "u1,u2#" gives no
				// group part, because split drops trailing empty strings. "#g1" gives one empty
				// direct id, which getOrgTreeDetail turns into null, so the loop skips it.
				String[] typeReceiver = recerIds.split("#");
				String[] arrReceiver = typeReceiver[0].split(",");
				receiverNames = "";

				// tmpTable is reused as the one-key argument to getOrgTreeDetail, and its "id"
				// entry is overwritten for each lookup.
				Hashtable tmpTable = new Hashtable();
				Hashtable table = new Hashtable();

				BulletinReceiver receiver = null;

				String id;
				// Ids that do not resolve to an org tree node are dropped without error: they get
				// no receiver row and are left out of the receiver names.
				for (int i = 0; i < arrReceiver.length; i++) {
					// 将所有发送人保存在bulletinReceiver表和买bulletin表中
					id = arrReceiver[i];
					receiver = new BulletinReceiver();
					receiver.setRange(range);
					receiver.setReceiverId(id);

					tmpTable.put("id", id);
					table = this.getOrgTreeDetail(tmpTable);
					OrgTreeVO tree = table == null ? null : (OrgTreeVO)table.get(
					"getOrgTreeDetail");
					if (tree != null) {
						receiver.setReceiverType(tree.getObjectcategory());
						receiver.setReceiverName(tree.getObjectname());
						// Builds a comma-joined name list; for example, nodes named A and B give
						// "A,B". Only direct receivers add to it, never group members.
						if ("".equals(receiverNames))
							receiverNames = tree.getObjectname();
						else
							receiverNames = receiverNames + "," + tree.getObjectname();
						// 将bulletinReceiver信息保存到receiverList中，留作后用
						receiverList.add(receiver);
					}
				}
				// Set even when no id resolved, in which case the stored names are empty.
				buvo.setReceivers(receiverNames);
				// The bulletin row is stored after the direct receivers are resolved and before
				// any group, receiver or attachment rows, all of which refer to bulletinId.
				this.getBulletinBO().addBulletin(buvo);

				if (typeReceiver.length > 1) {
					// 给用户组发送信息，用户组用","分隔保存
					String[] groupIds = typeReceiver[1].split(",");
					for (int k = 0; k < groupIds.length; k++) {
						if(groupIds[k] == null)
						{
							continue;
						}
						// Each group is expanded into its current members. Members are resolved
						// through the org tree like direct receivers and appended after them, so
						// receiverList can hold the same person more than once.
						List<GroupMemberVo> memsList = groupBO.getMembersByGroupId(groupIds[k]);
						for (GroupMemberVo mem:memsList) {
							//将用户组成员保存到bulletinReceiver表中
							if(mem == null)
							{
								continue;
							}
							receiver = new BulletinReceiver();
							receiver.setRange(range);
							receiver.setReceiverId(mem.getObjectId());

							tmpTable.put("id", mem.getObjectId());
							table = this.getOrgTreeDetail(tmpTable);
							OrgTreeVO tree = table == null ? null : (OrgTreeVO)table.get(
							"getOrgTreeDetail");
							if (tree != null) {
								receiver.setReceiverType(tree.getObjectcategory());
								receiver.setReceiverName(tree.getObjectname());
								receiverList.add(receiver);
							}
						}
					}

					GroupRel rel = null;
					Hashtable parameter = new Hashtable();
					// One GroupRel per group id ties that group to this bulletin under the table
					// name BAF_BULLETIN, each with its own generated relation id.
					for (int i = 0; i < groupIds.length; i++) {
						//将部分发送人保存在group rel表中
						rel = new GroupRel();
						rel.setGroupId(groupIds[i]);
						rel.setObjectId(buvo.getBulletinId());
						rel.setObjectTable("BAF_BULLETIN");
						rel.setRelationId(commonBo.getCode("4", ""));
						groupRelBO.addGroupRel(rel);
					}
				}

				// add bulletin receiver
				if (receiverList.size() > 0) {
					Iterator it = receiverList.iterator();
					BulletinReceiver br = null;
					while (it.hasNext()) {
						br = (BulletinReceiver) it.next();
						//判断给同一个人发给多条公告
						if(bulletinBO.isExistSameReceiver(bulletinId,br.getReceiverId()).intValue() > 0)
						{
							continue;
						}
						br.setBulletinId(bulletinId);
						// bulletinId is set on each receiver here, just before its insert.
						this.getBulletinBO().addBulletinReceiver(br);
					}
				}

				// save attachment
				if (uploadFileList != null) {
					Iterator it = uploadFileList.iterator();
					BulletinAttachmentVO ba = null;
					while (it.hasNext()) {
						ba = (BulletinAttachmentVO) it.next();
						ba.setOwnerId(bulletinId);
						ba.setAttachmentId(commonBo.getCode("4", ""));
						// The whole temp file is read into memory in 1024-byte chunks and stored
						// as the attachment content; a 2500-byte file takes reads of 1024, 1024
						// and 452 bytes.
						fo = new FileInputStream(ba.getTempFile());
						tempStream = new ByteArrayOutputStream();
						byte[] buffer = new byte[1024];
						int read = 0;
						//读取文件流
						while((read = fo.read(buffer)) != -1)
						{
							tempStream.write(buffer,0,read);
						}
						tempStream.flush();
						tempStream.close();
						byte[] tempByte = tempStream.toByteArray();
						ba.setContent(tempByte);
						this.getBulletinBO().addBulletinAttachment(ba);
						// fo is closed after each attachment; if reading or saving fails, the
						// finally block closes the last stream opened.
						fo.close();
					}
				}
			} else {
				return null;
			}
		} catch (Exception ex) {
			// Any failure, including an IOException from a temp file, is logged and rethrown as
			// BIException; this method does not remove rows bulletinBO has already written.
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.bulletin.bi.BulletinBIImpl::trans_addBulletin() 执行过程中抛出(Exception)异常!", ex);
		} finally{
			try {
				if(tempStream != null)
				{
					tempStream.close();
					tempStream = null;
				}
				if(fo != null)
				{
					fo.close();
					fo = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bulletinId;
	}


	/**
	 * Ignores its argument and returns null.
	 */
	public Object defaultInvoke(Hashtable<String, Object> parameter) throws Exception {
		return null;
	}

	/**
     * 查询公告(for View)
     *
     * @param startRow
     * @param pageSize
     * @param userVO
     * @param title
     * @param searchKeyWord
     * @param startTime
     * @param endTime
     * @param topFlag
     * @param isPage
     * @return
     * @throws BIException
     */
	public Object searchBulletinForView(final int startRow, final int pageSize,
			final UserVO userVO, final String title,
			final String searchKeyWord, final Date startTime,
			final Date endTime, final String topFlag, final String isPage)
	throws BIException {

		try {
			// Only non-empty filters are put, because Hashtable rejects null values; these key
			// names are the contract with bulletinBO.searchBulletinForView.
			Hashtable<String,Object> param = new Hashtable<String,Object>();

			if(userVO != null)
				if("sa".equalsIgnoreCase(userVO.getUserName())) {
					param.put("sa","sa");
					param.put("userVO",userVO);
				}
				else {
					param.put("userVO",userVO);
				}

			if(title != null && !"".equals(title))
				param.put("title",title);

			if(searchKeyWord != null && !"".equals(searchKeyWord))
				param.put("searchKeyWord",searchKeyWord);

			if(startTime != null && !"".equals(startTime))
				param.put("startTime",startTime);

			if(endTime != null && !"".equals(endTime))
				param.put("endTime",endTime);

			if(topFlag != null && !"".equals(topFlag))
				param.put("topFlag",topFlag);

			if(isPage != null && !"".equals(isPage))
				param.put("isPage",isPage);

			// pageSize and startRow are always passed, boxed as Integer.
			param.put("pageSize",pageSize);

			param.put("startRow",startRow);

			Hashtable returnTable = this.getBulletinBO().searchBulletinForView(param);

			if(returnTable == null)
				return null;
			else {
				// The result type follows isPage: null or empty returns the DataPage stored under
				// "searchBulletinForView", and any other value returns a plain List under the same
				// key, so callers must cast to match.
				if(isPage == null || "".equals(isPage)) {
					DataPage dataPage = (DataPage) returnTable.get("searchBulletinForView");
					return dataPage;
				}
				else {
					List list = (List) returnTable.get("searchBulletinForView");
					return list;
				}
			}
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.bulletin.bi.BulletinBIImpl::searchBulletinForView() 执行过程中抛出(Exception)异常!", ex);
		}
	}

	/**
	 * 查看公告，并记录当前用户已阅读
	 * @param userVO
	 * @param bulletinId
	 * @return
	 */
	public BulletinVO getBulletinById(UserVO userVO, final String bulletinId) throws BIException {
		//查看公告
		BulletinVO bvo = new BulletinVO();
		List attachmentList = new ArrayList();
		Hashtable<String, Object> returnTable = null;
		try {
			// getBulletinAttachmentByBulletinId reads only bulletinId from this table; the thread
			// name goes along unread.
			Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
			hashtable.put("bulletinId", bulletinId);
			hashtable.put("currentThread", Thread.currentThread().getName());
			bvo = this.getBulletinBO().getBulletinById(bulletinId);

			Hashtable<String, Object> retTable = this.getBulletinAttachmentByBulletinId(hashtable);

			if(retTable != null)
				attachmentList = (List) retTable.get("getBulletinAttachmentByBulletinId");

			bvo.setAttachmentList(attachmentList);

			Hashtable<String,Object> param = new Hashtable<String,Object>();
			// Viewing counts as a read: a response with both times set to now is upserted through
			// addRead. userVO must not be null, or the call ends in BIException.
			BulletinResponse bs = new BulletinResponse();
			bs.setBulletinId(bulletinId);
			bs.setReceiverId(userVO.getUserId());
			bs.setReceiverName(userVO.getUserName());
			bs.setReadTime(new Date());
			bs.setResponseTime(new Date());
			param.put("bulletinResponse", bs);
			this.addRead(param);

			return bvo;
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.bulletin.bi.BulletinBIImpl::getBulletinById() 执行过程中抛出(Exception)异常!", ex);
		}
	}

	/**
	 * Returns null for a missing or empty id, an empty table when no node matches, or the node
	 * under "getOrgTreeDetail"; trans_addBulletin treats the first two cases alike.
	 */
	public Hashtable<String, Object> getOrgTreeDetail(Hashtable<String, Object> param) throws BIException{
		Hashtable<String, Object> retTable = new Hashtable<String, Object>();

		try {
			String id = (String)param.get("id");
			if(id == null || "".equals(id))
				return null;

			// An unknown id leaves the key absent, so the caller skips that receiver.
			OrgTreeVO getOrgTreeDetail = this.getBulletinBO().getOrgTreeDetail(id);
			if (getOrgTreeDetail != null)
				retTable.put("getOrgTreeDetail",getOrgTreeDetail);
		} catch (Exception e) {
			throw new BIException("com.lanrolin.baf.bulletin.bi.BulletinBIImpl::getOrgTreeDetail() 执行过程中抛出(Exception)异常!", e);
		}
		return retTable;
	}

	/**
	 * For loginName "sa", matched case-sensitively unlike the other sa checks here, it lists the
	 * direct children of parentId with no rights filter. Any other user gets bulletinBO's list
	 * filtered by userId and rightFactorCode. A missing loginName ends in BIException.
	 */
	public Hashtable<String, Object> getReceiverOrgWithRight(Hashtable<String, Object> param) throws BIException{
		Hashtable<String, Object> ret = new Hashtable<String, Object>();
		List orgList = null;
		try {
			String parentId = (String)param.get("parentId");			//父ID
			String userId = (String)param.get("userId");					//用户ID
			String loginName = (String)param.get("loginName");	//当前用户名称
			String rightFactorCode = (String)param.get("rightFactorCode");	//组织范围id
			if(loginName.equals("sa")) {
				orgList = this.getOrganizationBO().selectNextObject(parentId);
			}
			else {
				orgList = this.getBulletinBO().getReceiverOrgWithRight(parentId, userId, rightFactorCode);
			}
		} catch (Exception e) {
			throw new BIException("com.lanrolin.baf.bulletin.bi.BulletinBIImpl::getReceiverOrgWithRight() 执行过程中抛出(Exception)异常!", e);
		}
		ret.put("getReceiverOrgWithRight",orgList);
		return ret;
	}

	/**
	 * Upserts one read record: it updates when isExistResponse reports an existing response and
	 * adds one otherwise. A missing bulletinResponse does nothing, and the return value is always
	 * null.
	 */
	public Hashtable<String, Object> addRead (Hashtable<String, Object> param) throws BIException {
		try {
			BulletinResponse bs = (BulletinResponse) param.get("bulletinResponse");
			if (bs != null) {
				if (this.getBulletinBO().isExistResponse(bs)) {
					// 更新已阅读

					this.getBulletinBO().updateRead(bs);
				} else {
					this.getBulletinBO().addRead(bs);
				}
			}
		} catch (Exception e) {
			throw new BIException("com.lanrolin.baf.bulletin.bi.BulletinBIImpl::addRead() 执行过程中抛出(Exception)异常!", e);
		}
		return null;
	}

	/**
	 * Wraps bulletinBO's attachment list under "getBulletinAttachmentByBulletinId". The key is put
	 * after the try, so it is reached only when the lookup did not throw.
	 */
	public Hashtable<String, Object> getBulletinAttachmentByBulletinId(Hashtable<String, Object> param) throws BIException{
		//通过公告，查看附件
		Hashtable<String, Object> ret = new Hashtable<String, Object>();
		List attachmentList = null;
		try {
			String bulletinId = (String)param.get("bulletinId");
			attachmentList = this.getBulletinBO().getBulletinAttachmentByBulletinId(bulletinId);
		} catch (Exception e) {
			throw new BIException("com.lanrolin.baf.bulletin.bi.BulletinBIImpl::getBulletinAttachmentByBulletinId() 执行过程中抛出(Exception)异常!", e);
		}
		ret.put("getBulletinAttachmentByBulletinId",attachmentList);
		return ret;
	}

    /**
     * 根据公告附件ID查询附件信息
     * @param attachmentId
     * @return
     * @throws BIException
     */
    public BulletinAttachmentVO getBulletinAttachmentById(final String attachmentId)throws BIException {
    	BulletinAttachmentVO ba = null;
    	try {
			ba = this.getBulletinBO().getBulletinAttachmentById(attachmentId);
		} catch (Exception e) {
			throw new BIException("com.lanrolin.baf.bulletin.bi.BulletinBIImpl::getBulletinAttachmentById() 执行过程中抛出(Exception)异常!", e);
		}
    	return ba;
    }

    /**
     * 根据公告ID查询公告范围
     * @param param
     * @return
     * @throws BIException
     */
    public Hashtable<String, Object> getRangeByBulletinId(Hashtable<String, Object> param) throws BIException{
    	Hashtable<String,Object> htable = new Hashtable<String,Object>();
    	try {
			String bulletinId = (String) param.get("bulletinId");
			// Only the range of the single receiver that bulletinBO returns is reported. The key
			// is absent when there is no receiver or its range is null, so callers get an empty
			// table, not null.
			BulletinReceiver receiver = bulletinBO.getRangeByBulletinId(bulletinId);
			if (receiver != null && receiver.getRange() != null) {
				htable.put("getRangeByBulletinId", receiver.getRange());
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException("com.lanrolin.baf.bulletin.bi.BulletinBIImpl::getRangeByBulletinId",e);
		}
		return htable;
	}

	/**
	 * <br/>根据公告ID置顶公告，多个公告ID以"#"分隔
	 * @param param bulletinId,topNum
	 * @return 空的Hashtable
	 * @throws BIException
	 */
	public Hashtable<String, Object> makeBulletinTopById(Hashtable<String, Object> param) throws BIException {

		Hashtable<String, Object> htab = new Hashtable<String, Object>();
		try {
			// Example: "b1#b2" pins b1 and b2 with the same topNum, an id without "#" is pinned
			// alone, and a null id does nothing. The returned table is always empty.
			String bulletinId = (String) param.get("bulletinId");
			Integer topNum = (Integer) param.get("topNum");
			if (bulletinId != null) {
				if (bulletinId.contains("#")) {
					String[] ids = bulletinId.split("#");
					for (int i = 0; i < ids.length; i++) {
						bulletinBO.makeBulletinTopById(ids[i], topNum);
					}
				} else {
					bulletinBO.makeBulletinTopById(bulletinId, topNum);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return htab;
	}

	/**
	 * 插入回复消息
	 * @param bulletinId 公告ID
	 * @param userId 用户ID
	 * @param username 用户名
	 * @param context 回复内容
	 * @return 返回回复成功标记
	 */
	public int addRead(String bulletinId, String userId, String username, String context) throws BIException{
		// Stores a reply with text. It returns 0 without writing when any argument is empty after
		// convertStringNull, and 1 once stored. Unlike the Hashtable overload, it always inserts a
		// new response with a fresh response id and never updates an earlier one.
		int flag = 0;
		try {
			if("".equals(StringHelper.convertStringNull(bulletinId)) || "".equals(StringHelper.convertStringNull(userId))
					|| "".equals(StringHelper.convertStringNull(username)) || "".equals(StringHelper.convertStringNull(context))) {
				return  flag;
			}
			BulletinResponse bs = new  BulletinResponse();
			bs.setBulletinId(bulletinId);
			bs.setReceiverId(userId);
			bs.setReceiverName(username);
			bs.setResponseContent(context);
			bs.setReadTime(new Date());
			bs.setResponseTime(new Date());
			bs.setResponseId(commonBo.getCode("4", ""));
			this.getBulletinBO().addRead(bs);
			flag = 1;
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return  flag;

	}

	/**
	 * XML form of searchBulletinForView for a caller that passes a user id: the user is looked up
	 * by userId and the same filters are built. If the id is not found, the query runs with no
	 * user key. Output: SERVICE/data_info, holding totalCount and startRow only in paged mode,
	 * then bulletinList with one row per bulletin.
	 */
	public String searchBulletin(final int startRow, final int pageSize, String userId,
			final String title,
			final String searchKeyWord, final Date startTime,
			final Date endTime, final String topFlag, final String isPage)
	throws BIException {

		String returnXml = "";
		Document document = new Document();
		Element root = new Element("SERVICE");
		document.addContent(root);
		try {
			try {
				Hashtable<String,Object> param = new Hashtable<String,Object>();

				UserVO userVO = userBO.selectByPrimaryKey(userId);
				if(userVO != null)
					if("sa".equalsIgnoreCase(userVO.getUserName())) {
						param.put("sa","sa");
						param.put("userVO",userVO);
					}
					else {
						param.put("userVO",userVO);
					}

				if(title != null && !"".equals(title))
					param.put("title",title);

				if(searchKeyWord != null && !"".equals(searchKeyWord))
					param.put("searchKeyWord",searchKeyWord);

				if(startTime != null && !"".equals(startTime))
					param.put("startTime",startTime);

				if(endTime != null && !"".equals(endTime))
					param.put("endTime",endTime);

				if(topFlag != null && !"".equals(topFlag))
					param.put("topFlag",topFlag);

				if(isPage != null && !"".equals(isPage))
					param.put("isPage",isPage);

				param.put("pageSize",pageSize);
				param.put("startRow",startRow);

				// Same BO query and keys as searchBulletinForView, so both methods filter alike.
				Hashtable returnTable = this.getBulletinBO().searchBulletinForView(param);
				DataPage dataPage= null;
				List list = null;
				if(returnTable != null ){
					if(isPage != null && !"".equals(isPage)) {
						list = (List) returnTable.get("searchBulletinForView");
					}
					else {
						dataPage = (DataPage) returnTable.get("searchBulletinForView");
					}
				}
				// In paged mode (isPage empty) the rows come from the DataPage; otherwise list is
				// already the plain List taken above.
				if(dataPage != null) {  // 判断是否分页
					list = dataPage.getData();
				}

				Element data = new Element("data_info");
				root.addContent(data);
				if(dataPage != null) {  // 判断是否分页
					list = dataPage.getData();
					int totalCount = dataPage.getDatasetSize();
					int rows = dataPage.getStartRow();
					Element counts = new Element("totalCount");
					counts.addContent(String.valueOf(totalCount));
					data.addContent(counts);
					Element starRow = new Element("startRow");
					starRow.addContent(String.valueOf(rows));
					data.addContent(starRow);
				}
				Element dataList = new Element("bulletinList");
				data.addContent(dataList);

				if ( list != null && list.size() > 0) {
					Element row;

					// Each element is cast to BulletinVO. publishTime is formatted as yyyy-MM-dd
					// HH:mm:ss or left empty when null, and a null readCount is written as 0.
					for(Object bjVO : list){
						BulletinVO vo = (BulletinVO)bjVO;
						row = new Element("row");

						Element bulletinId = new Element("bulletinId");
						bulletinId.addContent(vo.getBulletinId() );
						row.addContent(bulletinId);

						Element emergency= new Element("emergency");
						emergency.addContent(vo.getEmergency());
						row.addContent(emergency);

						Element title1 = new Element("title");
						title1.addContent(vo.getTitle());
						row.addContent(title1);

						Element publisherName = new Element("publisherName");
						publisherName.addContent(vo.getPublisherName());
						row.addContent(publisherName);

						Element publishTime = new Element("publishTime");
						String pubTime = "";
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						if (vo.getPublishTime() != null)
							pubTime = sdf.format(vo.getPublishTime());
						publishTime.addContent(pubTime);
						row.addContent(publishTime);

						Element readCount= new Element("readCount");
						int count = 0;
						if(vo.getReadCount() != null)
							count = vo.getReadCount().intValue();
						readCount.addContent(String.valueOf(count));
						row.addContent(readCount);

						Element needResponse = new Element("needResponse");
						needResponse.addContent(vo.getNeedResponse());
						row.addContent(needResponse);

						dataList.addContent(row);
					}
				}
				//需要缩进，换行
				Format format = Format.getPrettyFormat();
				format.setIndent("    ");
				format.setEncoding("UTF-8");
				XMLOutputter out = new XMLOutputter(format);
				returnXml = out.outputString(document);
			} catch(Exception ex) {
				// The partly built tree is dropped so the finally block prints only the bare
				// skeleton; the exception goes to the caller.
				document = new Document();
				root = new Element("SERVICE");
				document.addContent(root);
				Element data = new Element("data_info");
				root.addContent(data);
				throw new BIException("com.lanrolin.baf.bulletin.bi.BulletinBIImpl::searchBulletin() 执行过程中抛出(Exception)异常!", ex);
			}
		} finally {
			// Runs on success and on failure. On success it serializes the same tree again and
			// gives the same text. On failure the bare skeleton is printed but the BIException
			// still propagates, so the return below is reached only on success.
			Format format = Format.getPrettyFormat();
			format.setIndent("    ");
			format.setEncoding("UTF-8");
			XMLOutputter out = new XMLOutputter(format);
			returnXml = out.outputString(document);

			//测试参看结果
			System.out.println("return xml : " + returnXml);
		}
		return returnXml;
	}

	/**
	 * XML view of one bulletin for a user id: it loads the bulletin and its attachment list,
	 * records a read, and writes the fields under SERVICE/data_info/bulletinVO. The attachments
	 * are set on bvo but not written into the XML.
	 */
	public String selectBulletinById(final String userId, final String bulletinId) throws BIException {
		//查看公告
		BulletinVO bvo = new BulletinVO();
		List attachmentList = new ArrayList();
		Hashtable<String, Object> returnTable = null;

		String returnXml = "";
		Document document = new Document();
		Element root = new Element("SERVICE");
		document.addContent(root);
		try {
			try {
				Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
				hashtable.put("bulletinId", StringHelper.convertStringNull(bulletinId));
				hashtable.put("currentThread", Thread.currentThread().getName());
				bvo = this.getBulletinBO().getBulletinById(bulletinId);

				Hashtable<String, Object> retTable = this.getBulletinAttachmentByBulletinId(hashtable);

				if(retTable != null)
					attachmentList = (List) retTable.get("getBulletinAttachmentByBulletinId");

				if(bvo != null) {
					bvo.setAttachmentList(attachmentList);
				}

				// 查看公告后，增加阅读次数。如果登陆用户信息存在，且公告id存在，就增加阅读次数
				UserVO userVO = userBO.selectByPrimaryKey(userId);
				// A read is recorded only when userId resolves to a user and bulletinId is
				// non-empty; an unknown user still gets the bulletin XML.
				if (userVO != null && !("").equalsIgnoreCase(bulletinId) && bulletinId != null) {
					Hashtable<String,Object> param = new Hashtable<String,Object>();
					BulletinResponse bs = new BulletinResponse();
					bs.setBulletinId(bulletinId);
					bs.setReceiverId(userVO.getUserId());
					bs.setReceiverName(userVO.getUserName());
					bs.setReadTime(new Date());
					bs.setResponseTime(new Date());
					param.put("bulletinResponse", bs);
					this.addRead(param);
				}

				Element data = new Element("data_info");
				root.addContent(data);
				Element bulletinVO = new Element("bulletinVO");
				data.addContent(bulletinVO);

				// When bulletinBO finds no bulletin, the bulletinVO element stays empty instead of
				// raising an error.
				if (bvo != null) {
					Element bulletinId1 = new Element("bulletinId");
					bulletinId1.addContent(bvo.getBulletinId());
					bulletinVO.addContent(bulletinId1);
					Element title= new Element("title");
					title.addContent(bvo.getTitle());
					bulletinVO.addContent(title);
					Element keyWord = new Element("keyWord");
					keyWord.addContent(bvo.getKeyWord());
					bulletinVO.addContent(keyWord);
					Element category = new Element("category");
					category.addContent(bvo.getCategory());
					bulletinVO.addContent(category);
					Element emergency= new Element("emergency");
					emergency.addContent(bvo.getEmergency());
					bulletinVO.addContent(emergency);
					Element publisherName = new Element("publisherName");
					publisherName.addContent(bvo.getPublisherName());
					bulletinVO.addContent(publisherName);
					Element isSentAtOnce = new Element("isSentAtOnce");
					isSentAtOnce.addContent(bvo.getIsSentAtOnce());
					bulletinVO.addContent(isSentAtOnce);
					Element publishTime = new Element("publishTime");
					String times = "";
					// One formatter serves publishTime and expireDate; a null date becomes an
					// empty element.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					if (bvo.getPublishTime() != null)
						times = sdf.format( bvo.getPublishTime());
					publishTime.addContent(times);
					bulletinVO.addContent(publishTime);
					Element receivers = new Element("receivers");
					receivers.addContent(bvo.getReceivers());
					bulletinVO.addContent(receivers);
					Element expireDate = new Element("expireDate");
					String timeExP = "";
					if (bvo.getExpireDate() != null)
						timeExP = sdf.format(bvo.getExpireDate());
					expireDate.addContent(timeExP);
					bulletinVO.addContent(expireDate);
					Element inscription = new Element("inscription");
					inscription.addContent(bvo.getInscription());
					bulletinVO.addContent(inscription);
					Element needResponse = new Element("needResponse");
					needResponse.addContent(bvo.getNeedResponse());
					bulletinVO.addContent(needResponse);
					Element status = new Element("status");
					status.addContent(bvo.getStatus());
					bulletinVO.addContent(status);
					Element content = new Element("content");
					content.addContent(bvo.getContent());
					bulletinVO.addContent(content);
				}

				Format format = Format.getPrettyFormat();
				format.setIndent("    ");
				format.setEncoding("UTF-8");
				XMLOutputter out = new XMLOutputter(format);
				returnXml = out.outputString(document);
			} catch(Exception ex) {
				document = new Document();
				root = new Element("SERVICE");
				document.addContent(root);
				Element data = new Element("data_info");
				root.addContent(data);
				throw new BIException("com.lanrolin.baf.bulletin.bi.BulletinBIImpl::selectBulletinById() 执行过程中抛出(Exception)异常!", ex);
			}
		} finally {
			Format format = Format.getPrettyFormat();
			format.setIndent("    ");
			format.setEncoding("UTF-8");
			XMLOutputter out = new XMLOutputter(format);
			returnXml = out.outputString(document);

			//测试参看结果
			System.out.println("return xml : " + returnXml);
		}
		return returnXml;
	}

	/**
	 * 插入回复消息
	 * @param bulletinId 公告ID
	 * @param userId 用户ID
	 * @param context 回复内容
	 * @return 含回复成功标记的XML
	 */

	public String addResponse(final String bulletinId, final String userId, final String context) throws BIException {

		// flag stays 0 when any argument is empty after convertStringNull or the user id is
		// unknown. The XML carries it as data_info/addResponse, for example 1 after a stored
		// reply.
		int flag = 0;
		String returnXml = "";
		Document document = new Document();
		Element root = new Element("SERVICE");
		document.addContent(root);
		try {
			try {
				// The user is looked up before the argument check, and the stored user name, not a
				// caller value, becomes the receiver name.
				UserVO userVO = userBO.selectByPrimaryKey(userId);
				if("".equals(StringHelper.convertStringNull(bulletinId)) || "".equals(StringHelper.convertStringNull(userId))
						|| "".equals(StringHelper.convertStringNull(context)) ) {
				}
				else if (userVO != null) {
					BulletinResponse bs = new  BulletinResponse();
					bs.setBulletinId(bulletinId);
					bs.setReceiverId(userId);
					bs.setReceiverName(userVO.getUserName());
					bs.setResponseContent(context);
					bs.setReadTime(new Date());
					bs.setResponseTime(new Date());
					// Each reply gets its own response id and is inserted as a new record, not
					// merged with an earlier read record.
					bs.setResponseId(commonBo.getCode("4", ""));
					this.getBulletinBO().addRead(bs);
					flag = 1;
				}
				Element data = new Element("data_info");
				root.addContent(data);
				Element addResponse = new Element("addResponse");
				addResponse.addContent(String.valueOf(flag));
				data.addContent(addResponse);

				Format format = Format.getPrettyFormat();
				format.setIndent("    ");
				format.setEncoding("UTF-8");
				XMLOutputter out = new XMLOutputter(format);
				returnXml = out.outputString(document);
			} catch(Exception ex) {
				document = new Document();
				root = new Element("SERVICE");
				document.addContent(root);
				Element data = new Element("data_info");
				root.addContent(data);
				throw new BIException("com.lanrolin.baf.bulletin.bi.BulletinBIImpl::addResponse() 执行过程中抛出(Exception)异常!", ex);
			}
		} finally {
			Format format = Format.getPrettyFormat();
			format.setIndent("    ");
			format.setEncoding("UTF-8");
			XMLOutputter out = new XMLOutputter(format);
			returnXml = out.outputString(document);

			//测试参看结果
			System.out.println("return xml : " + returnXml);
		}
		return returnXml;
	}
}
