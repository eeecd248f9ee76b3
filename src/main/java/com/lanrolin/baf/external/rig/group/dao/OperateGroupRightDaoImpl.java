/*
 * Loads the permission entries linked to one permission group by running a single iBatis statement
 * through the Spring SqlMapClientTemplate. A null or blank group ID skips the query, and any
 * exception is logged, tagged with the thread value stored by setCurrentThread when one was set,
 * then rethrown as DAOException.
 */
package com.lanrolin.baf.external.rig.group.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.rig.group.common.valueobj.OperateGroupRightVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 实现功能：实现<code>com.lanrolin.baf.external.rig.group.dao.IOperateGroupRightDao</code>接口，完成权限组和权限相关操作
 */
public class OperateGroupRightDaoImpl extends SqlMapClientDaoSupport implements IOperateGroupRightDao {
    /**
     * 日志信息打印类实例
     */
    private BLogger logger = BLogger.getBLogger(getClass());

    /**
     * 线程信息
     */
    private String  strCurrentThread;

    /**
     * @see com.lanrolin.baf.framework.common.ILogThread#setCurrentThread(java.lang.String)
     */
    @Override
    public void setCurrentThread(String currentThread) {
        this.strCurrentThread = currentThread;
    }

    /**
     * 函数功能：根据权限组ID查询权限组与权限关系信息
     * 
     * @param groupId 权限组ID
     * @return List<OperateGroupRightVO> 权限组与权限关系信息列表
     * @throws DAOException 数据访问层异常
     */
    @Override
    public List<OperateGroupRightVO> getGroupRightByGroupId(String groupId) throws DAOException {
        List<OperateGroupRightVO> groupRightList = null;
        try {
            // Null, empty or whitespace-only IDs such as "  " (trim gives length 0) never reach
            // the database, and the method then returns null rather than an empty list.
            if ((groupId != null) && (groupId.trim().length() > 0)) {
                groupRightList = this.getSqlMapClientTemplate().queryForList("EXT_OperateGroupRight.selectGroupRightByGroupId",
                        groupId);
            }
        } catch (Exception e) {
            if (strCurrentThread != null) {
                logger.logError(e, strCurrentThread);
            } else {
                logger.logError(e);
            }
            throw new DAOException("OperateRightDaoImpl.getChildrenByGroupId() : Exception : fail to execute getChildrenByGroupId",
                    e);
        }
        // Callers must therefore check for null as well as for an empty list.
        return groupRightList;
    }
}
