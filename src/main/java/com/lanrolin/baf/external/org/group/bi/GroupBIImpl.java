/*
 * Exposes group lookups as a business-interface service by delegating each call to an injected
 * IGroupBO. Every query method follows the same pattern: call the BO, catch BOException separately
 * from any other exception, and rethrow either as a BIException whose message names the method and
 * which kind was caught, keeping the original as cause. Results are returned exactly as the BO
 * produced them, with no null checks.
 */
package com.lanrolin.baf.external.org.group.bi;

import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.group.bo.IGroupBO;
import com.lanrolin.baf.org.group.common.valueobj.GroupMemberVo;
import com.lanrolin.baf.org.group.common.valueobj.GroupVO;

import java.util.Hashtable;
import java.util.List;

public class GroupBIImpl implements IGroupBI {

	/**
	 * Set only through setGroupBo; there is no getter, and a call before injection throws
	 * NullPointerException, which the generic catch turns into a BIException.
	 */
	private IGroupBO groupBo;
	
	/**
	 * Lists the groups held by the given user id via queryGroupList.
	 */
	public List<GroupVO> getGroupVOByUserId(String userId) throws BIException {
		List<GroupVO> groupList = null;
		try{
			groupList = groupBo.queryGroupList(userId);
		}catch(BOException ex){
			throw new BIException("com.lanrolin.baf.external.org.group.bi.GroupBIImpl:getGroupVOByUserId() 执行过程中抛出(BOException)异常!",
					ex);
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.org.group.bi.GroupBIImpl:getGroupVOByUserId() 执行过程中抛出(Exception)异常!",
					ex);
		}
		
		return groupList;
	}

	public List<GroupVO> getGroupVOByLoginName(String loginName)
			throws BIException {
		List<GroupVO> groupList = null;
		try{
			groupList = groupBo.queryGroupListByLoginName(loginName);
		}catch(BOException ex){
			throw new BIException("com.lanrolin.baf.external.org.group.bi.GroupBIImpl:getGroupVOByLoginName() 执行过程中抛出(BOException)异常!",
					ex);
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.org.group.bi.GroupBIImpl:getGroupVOByLoginNames() 执行过程中抛出(Exception)异常!",
					ex);
		}
		return groupList;
	}

	/**
	 * Members are looked up by group code here and by group id in getMembersByGroupId; both pass
	 * the BO result through unchanged.
	 */
	public List<GroupMemberVo> getMembersByGroupCode(String groupCode)
			throws BIException {
		List<GroupMemberVo> groupMemberList = null;
		try{
			groupMemberList = groupBo.getMembersByGroupCode(groupCode);
		}catch(BOException ex){
			throw new BIException("com.lanrolin.baf.external.org.group.bi.GroupBIImpl:getMembersByGroupCode() 执行过程中抛出(BOException)异常!",
					ex);
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.org.group.bi.GroupBIImpl:getMembersByGroupCode() 执行过程中抛出(Exception)异常!",
					ex);
		}
		return groupMemberList;
	}

	public List<GroupMemberVo> getMembersByGroupId(String groupId)
			throws BIException {
		List<GroupMemberVo> groupMemberList = null;
		try{
			groupMemberList = groupBo.getMembersByGroupId(groupId);
		}catch(BOException ex){
			throw new BIException("com.lanrolin.baf.external.org.group.bi.GroupBIImpl:getMembersByGroupId() 执行过程中抛出(BOException)异常!",
					ex);
		} catch (Exception ex) {
			throw new BIException("com.lanrolin.baf.external.org.group.bi.GroupBIImpl:getMembersByGroupId() 执行过程中抛出(Exception)异常!",
					ex);
		}
		return groupMemberList;
	}

	/**
	 * Returns null for any parameter table and performs no work.
	 */
	public Object defaultInvoke(Hashtable<String, Object> parameter)
			throws Exception {
		return null;
	}

	public void setGroupBo(IGroupBO groupBo) {
		this.groupBo = groupBo;
	}

}
