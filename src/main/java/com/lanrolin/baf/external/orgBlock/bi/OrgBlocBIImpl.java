/*
 * Business layer for maintenance units (blocks) and their member users. Most methods skip blank
 * input and return a default (empty string, null or 0); otherwise they pass the call to the
 * injected block BO and wrap any failure in a BIException. trans_addBlock and trans_updateBlock
 * first write the block row and then write one membership row per selected user. Add also derives
 * the sort order, the tree code and the member item ids from the tree-code and common BOs. Update
 * deletes the block's member rows before re-adding them.
 */
package com.lanrolin.baf.external.orgBlock.bi;

import com.lanrolin.baf.external.orgBlock.bo.IOrgBlockBO;
import com.lanrolin.baf.external.pub.common.bo.ICommonBO;
import com.lanrolin.baf.external.pub.treecode.bo.ITreeCodeBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.orgBlock.common.valuebj.BlockVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The three collaborators are set only through the setters, with no constructor, so they must be
 * injected before any business method runs. Otherwise the resulting NullPointerException is caught
 * and rethrown as a BIException.
 */
public class OrgBlocBIImpl implements IOrgBlockBI {

	/**
	 * Most catch blocks log the cause here before wrapping it, but checkIsSameBlock wraps without
	 * logging.
	 */
	private BLogger logger = BLogger.getBLogger(this.getClass());

	/**
	 * Block BO behind every query and write in this class.
	 */
	private IOrgBlockBO ext_baf_orgBlockBO;

	/**
	 * Supplies the next tree code for a new block under its parent.
	 */
	private ITreeCodeBO pub_treeCodeBO;

	/**
	 * Generates the item id for each block-user membership row.
	 */
	private ICommonBO commonBO;

	/**
	 * @return commonBO
	 */
	public ICommonBO getCommonBO() {
		return commonBO;
	}

	/**
	 * @param commonBO
	 *            要设置的 commonBO
	 */
	public void setCommonBO(ICommonBO commonBO) {
		this.commonBO = commonBO;
	}

	public IOrgBlockBO getExt_baf_orgBlockBO() {
		return ext_baf_orgBlockBO;
	}

	public void setExt_baf_orgBlockBO(IOrgBlockBO extBafOrgBlockBO) {
		ext_baf_orgBlockBO = extBafOrgBlockBO;
	}

	public ITreeCodeBO getPub_treeCodeBO() {
		return pub_treeCodeBO;
	}

	public void setPub_treeCodeBO(ITreeCodeBO pubTreeCodeBO) {
		pub_treeCodeBO = pubTreeCodeBO;
	}

	@Override
	public String checkIsSameBlock(String userId) throws BIException {
		// Holds the first user's block id, which every later user's block id is compared against.
		// For "u1,u2" with both users in block B7 the result is "B7". If u2 is in B8, or either
		// user has no block row, the result is "".
		String bockId = "";
		boolean bool = true;
		try {
			if (userId == null || "".equals(userId))
				return bockId;
			// The tokens are not trimmed, so a space after a comma becomes part of the id passed
			// to the lookup.
			String[] ids = userId.split(",");
			for (int i = 0; i < ids.length; i++) {
				String id = ids[i];
				BlockVO vo = this.ext_baf_orgBlockBO.selectBlockUserByUserId(id);
				if (vo == null) {
					bool = false;
					break;
				} else {
					// An empty reference means no block has been recorded yet, so this user's
					// block id becomes the reference.
					if ("".equals(bockId)) {
						bockId = vo.getBlockId();
					} else {
						if (!bockId.equals(vo.getBlockId())) {
							bool = false;
							break;
						}
					}
				}
			}
		} catch (BOException ex) {
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::checkIsSameBlock() fail to execute!!", ex);
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::checkIsSameBlock() fail to execute!", ex);
		}
		// Any mismatch or missing user clears the result, so a partial match is never returned.
		if (!bool)
			bockId = "";
		return bockId;
	}

	@Override
	public Object defaultInvoke(Hashtable<String, Object> parameter) throws Exception {
		// Base-interface entry point; it does nothing here and always returns null.
		return null;
	}

	@Override
	public BlockVO selectBlockPrimaryKey(String blockId) throws BIException {
		BlockVO vo = null;
		try {
			// A null or empty id skips the lookup and returns null.
			if (blockId != null && !"".equals(blockId)) {
				vo = this.ext_baf_orgBlockBO.selectBlockPrimaryKey(blockId);
			}
		} catch (BOException ex) {
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::selectBlockPrimaryKey() fail to execute!!",
					ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::selectBlockPrimaryKey() fail to execute!",
					ex);
		}
		return vo;
	}

	@Override
	public BlockVO selectDutyByBlockId(String blockId) throws BIException {
		BlockVO vo = null;
		try {
			if (blockId != null && !"".equals(blockId)) {
				vo = this.ext_baf_orgBlockBO.selectDutyByBlockId(blockId);
			}
		} catch (BOException ex) {
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::selectDutyByBlockId() fail to execute!!", ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::selectDutyByBlockId() fail to execute!",
					ex);
		}
		return vo;
	}

	@Override
	public String selectNameByBlockId(String blockId) throws BIException {
		// The result is "" for a null or empty id, the block name when the block is found, and the
		// id itself when it is not. For example, an unknown "B9" returns "B9".
		String name = "";
		try {
			if (blockId != null && !"".equals(blockId)) {
				BlockVO vo = this.ext_baf_orgBlockBO.selectBlockPrimaryKey(blockId);
				if (vo != null) {
					name = vo.getBlockName();
				} else {
					name = blockId;
				}
			}
		} catch (BOException ex) {
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::selectNameByBlockId() fail to execute!!", ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::selectNameByBlockId() fail to execute!",
					ex);
		}
		return name;
	}

	@Override
	public List<BlockVO> selectBlockUserbyBlockId(String blockId) throws BIException {
		List<BlockVO> list = null;
		try {
			if (blockId != null && !"".equals(blockId)) {
				list = this.ext_baf_orgBlockBO.selectBlockUserbyBlockId(blockId);
			}
		} catch (BOException ex) {
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::selectBlockUserbyBlockId() fail to execute!!",
					ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BIException(
					"com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::selectBlockUserbyBlockId() fail to execute!", ex);
		}
		return list;
	}

	@Override
	public int selectMaxSortOrder(String regionId) throws BIException {
		// Returns 0 when no parent id is given. trans_addBlock relies on this so that a block with
		// no parent gets sort order 1.
		int maxSortOrder = 0;
		try {
			if (regionId != null && !"".equals(regionId)) {
				maxSortOrder = this.ext_baf_orgBlockBO.selectMaxSortOrder(regionId);
			}
		} catch (BOException ex) {
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::selectMaxSortOrder() fail to execute!!",
					ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::selectMaxSortOrder() fail to execute!",
					ex);
		}
		return maxSortOrder;
	}

	@Override
	public int trans_BatchDeleteBlock(List<String> blockIdList) throws BIException {
		int count = 0;
		try {
			// A null or empty list returns 0 without calling the BO.
			if (blockIdList != null && blockIdList.size() > 0) {
				count = this.ext_baf_orgBlockBO.batchDeleteBlock(blockIdList);
			}
		} catch (BOException ex) {
			logger.logError(ex);
			throw new BIException(
					"com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::trans_BatchDeleteBlock() fail to execute!!", ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BIException(
					"com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::trans_BatchDeleteBlock() fail to execute!", ex);
		}
		return count;
	}

	@Override
	public int trans_addBlock(Map<String, Object> map) throws BIException {
		// Returns 0 both for a null map and for a map whose blockId is missing or empty, and
		// nothing is written in either case.
		int count = 0;
		try {
			if (map == null)
				return count;
			String blockId = (String) map.get("blockId");
			String blockPhone = (String) map.get("blockPhone");
			String blockEmail = (String) map.get("blockEmail");
			String blockDesc = (String) map.get("blockDesc");
			String blockName = (String) map.get("blockName");
			String regionId = (String) map.get("regionId");
			String duty = (String) map.get("duty");
			String parentBlockId = (String) map.get("parentBlockId");
			List<UserVO> userList = (List<UserVO>) map.get("selectedUserList");
			if (blockId != null && !"".equals(blockId)) {
				BlockVO vo = new BlockVO();
				vo.setBlockId(blockId);
				// The block code is set equal to the block id.
				vo.setBlockCode(blockId);
				vo.setBlockdes(blockDesc);
				vo.setBlockName(blockName);
				vo.setEmail(blockEmail);
				vo.setIsValid("Y");
				vo.setParentObjectId(parentBlockId);
				vo.setIsleaf("Y");
				vo.setModifytime(new Date());
				vo.setIsRead("Y");
				vo.setObjectTypeId("11");
				vo.setPhone(blockPhone);
				// The new block sorts after its siblings: if the current maximum is 3 it gets 4.
				// Because this goes through the public method, a BO failure here arrives as a
				// BIException and is wrapped a second time by the generic catch.
				int sortorder = this.selectMaxSortOrder(parentBlockId) + 1;
				// Converts the int to a long by way of its decimal text, which gives the same
				// number.
				vo.setSortOrder(Long.parseLong(new StringBuilder().append(sortorder).toString()));
				// A tree code is only assigned when the parent block is found; otherwise the new
				// block's tree code stays unset.
				BlockVO blockVO = this.ext_baf_orgBlockBO.selectBlockPrimaryKey(parentBlockId);
				if (blockVO != null) {
					String treeCode = blockVO.getTreeCode();
					// Asks for the next code in the BAF_ORG_BLOCK.TREECODE column beneath the
					// parent's tree code.
					String maxTreeCode = this.pub_treeCodeBO.getMaxTreeCode("BAF_ORG_BLOCK", "TREECODE", "4", treeCode);
					vo.setTreeCode(maxTreeCode);
				}
				// The returned count reflects only this block insert, not the member rows written
				// after it.
				count = this.ext_baf_orgBlockBO.addBlock(vo);
				if (userList != null && userList.size() > 0) {
					int num = 0;
					for (int i = 0; userList.size() > i; i++) {
						UserVO uservo = userList.get(i);
						// A fresh item id is generated for every member row.
						String ItemId = commonBO.getCode("4", "");
						BlockVO bVO = new BlockVO();
						bVO.setItemId(ItemId);
						bVO.setUserId(uservo.getUserId());
						bVO.setUserName(uservo.getUserName());
						bVO.setIsValid("Y");
						bVO.setModifytime(new Date());
						bVO.setBlockId(blockId);
						// num limits the duty flag to the first list entry whose user id equals
						// duty. With [u1,u2,u2] and duty u2, only the second entry is flagged and
						// the rest leave duty unset. A user with a null id makes equals throw, and
						// that is rethrown as a BIException.
						if (num == 0 && uservo.getUserId().equals(duty)) {
							bVO.setDuty("Y");
							num++;
						}
						this.ext_baf_orgBlockBO.addBlockUser(bVO);
					}
				}
			}
		} catch (BOException ex) {
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::trans_addBlock() fail to execute!!", ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::trans_addBlock() fail to execute!", ex);
		}
		return count;
	}

	@Override
	public int trans_updateBlock(Map<String, Object> map) throws BIException {
		int count = 0;
		try {
			if (map == null)
				return count;
			String blockId = (String) map.get("blockId");
			String blockPhone = (String) map.get("blockPhone");
			String blockEmail = (String) map.get("blockEmail");
			String blockDesc = (String) map.get("blockDesc");
			String blockName = (String) map.get("blockName");
			String duty = (String) map.get("duty");
			List<UserVO> userList = (List<UserVO>) map.get("selectedUserList");
			if (blockId != null && !"".equals(blockId)) {
				// Only the id, the descriptive fields, isleaf and the modify time are set here;
				// parent, tree code, sort order and validity are left unset.
				BlockVO vo = new BlockVO();
				vo.setBlockId(blockId);
				vo.setBlockdes(blockDesc);
				vo.setBlockName(blockName);
				vo.setEmail(blockEmail);
				vo.setIsleaf("Y");
				vo.setModifytime(new Date());
				vo.setPhone(blockPhone);
				// The count returned comes from this update alone.
				count = this.ext_baf_orgBlockBO.updateBlock(vo);
				// deleteBlockUser runs on every update, even when the new list is null or empty,
				// and always before the new member rows are added.
				this.ext_baf_orgBlockBO.deleteBlockUser(blockId);
				if (userList != null && userList.size() > 0) {
					int num = 0;
					for (int i = 0; userList.size() > i; i++) {
						UserVO uservo = userList.get(i);
						String ItemId = commonBO.getCode("4", "");
						BlockVO bVO = new BlockVO();
						bVO.setItemId(ItemId);
						bVO.setUserId(uservo.getUserId());
						bVO.setUserName(uservo.getUserName());
						bVO.setIsValid("Y");
						bVO.setModifytime(new Date());
						bVO.setBlockId(blockId);
						if (num == 0 && uservo.getUserId().equals(duty)) {
							bVO.setDuty("Y");
							num++;
						}
						this.ext_baf_orgBlockBO.addBlockUser(bVO);
					}
				}
			}
		} catch (BOException ex) {
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::trans_updateBlock() fail to execute!!",
					ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::trans_updateBlock() fail to execute!",
					ex);
		}
		return count;
	}

	@Override
	public int checkBlockName(String blockName) throws BIException {
		int count = 0;
		try {
			// A null or empty name returns 0 without querying the BO.
			if (blockName != null && !"".equals(blockName)) {
				count = this.ext_baf_orgBlockBO.checkBlockName(blockName);
			}
		} catch (BOException ex) {
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::checkBlockName() fail to execute!!", ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BIException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::checkBlockName() fail to execute!", ex);
		}
		return count;
	}

}
