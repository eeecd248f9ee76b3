package com.lanrolin.baf.external.rig.group.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.rig.group.common.valueobj.OperateGroupRightVO;

import java.util.List;

/**
 * 接口功能：权限组与权限关系信息数据访问接口对象
 */
public interface IOperateGroupRightDao extends ILogThread {
    /**
     * 函数功能：根据权限组ID查询权限组与权限关系信息
     * 
     * @param groupId 权限组ID
     * @return List<OperateGroupRightVO> 权限组与权限关系信息列表
     * @throws DAOException 数据访问层异常
     */
    public List<OperateGroupRightVO> getGroupRightByGroupId(String groupId) throws DAOException;
}
