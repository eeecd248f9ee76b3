package com.lanrolin.baf.external.rig.group.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthorizeVO;
import com.lanrolin.baf.rig.group.common.valueobj.OperateGroupVO;

import java.util.List;

/**
 * Business lookups for operate groups. Implementations wrap any failure from below in BOException,
 * so callers handle only that type.
 */
public interface IOperateGroupBO extends ILogThread {
	public List<OperateGroupVO> getAllOperateGroup() throws BOException;

	// 모든 관계그룹 정보를 가져오되 관계그룹에 할당되어 있는 사용자별 관계그룹으로 조회
	public List<OperateGroupVO> getAllOperateGroup(UserVO currentUser) throws BOException;

	public List<OperateGroupVO> getOperateGroup(OperateGroupVO qcOperateGroup) throws BOException;

	/**
	 * The implementation returns null for a null or blank id, without running a query.
	 */
	public OperateGroupVO getOperateGroupById(String strGroupId) throws BOException;

	public boolean isExistGroupCode(String strGroupCode) throws BOException;

	// 해당 객체(그룹) 의 권한을 가진 관계그룹 조회
	public List<OperateGroupVO> getObjAuthOperateGroup(OperateAuthorizeVO qcOperateAuthorize) throws BOException;

	// 전체 그룹에서 선택된 그룹을 빼고 남은 관계그룹을 조회
	public List<OperateGroupVO> getNoSelectOperateGroup(UserVO currentUser, OperateAuthorizeVO qcOperateAuthorize) throws BOException;

	// 관계그룹 관리자 체크
	public boolean isAdminOperateGroup(String userId) throws BOException;

}
