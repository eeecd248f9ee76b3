/*
 * Reads permission-group data through named iBatis statements in the EXT_OperateGroup namespace,
 * each query method running exactly one statement via the Spring SqlMapClientTemplate. Every
 * method follows the same pattern: run the statement, cast or return its result, and on any
 * exception log it and rethrow it wrapped in DAOException with the original as cause. The only
 * mutable state is strCurrentThread, which setCurrentThread stores and later error logs on this
 * instance use as a thread tag; errors raised before it is set are logged without the tag.
 */
package com.lanrolin.baf.external.rig.group.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.rig.authorize.common.valueobj.OperateAuthorizeVO;
import com.lanrolin.baf.rig.group.common.valueobj.OperateGroupVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.HashMap;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 实现功能：类com.lanrolin.baf.external.rig.group.dao.OperateGroupDaoImpl定义操作权限组信息
 */
public class OperateGroupDaoImpl extends SqlMapClientDaoSupport implements IOperateGroupDao {
    /**
     * 日志信息打印类实例
     */
    private BLogger logger = BLogger.getBLogger(getClass());

    /**
     * 线程信息
     */
    private String strCurrentThread;

    /**
     * （non-Javadoc）
     * 
     * @see com.lanrolin.baf.external.rig.group.dao.IOperateGroupDao#getAllOperateGroup()
     */
    @Override
    public List<OperateGroupVO> getAllOperateGroup() throws DAOException {
        List<OperateGroupVO> operateGroupList = null;
        try {
            // The namespace-qualified id must match a statement in the SQL map; an unknown id or a
            // database failure raises an exception that the catch below converts.
            operateGroupList = this.getSqlMapClientTemplate().queryForList("EXT_OperateGroup.selectAllOperateGroup");
        } catch (Exception e) {
            // The thread tag is added only when setCurrentThread has stored a non-null value;
            // otherwise the error is logged without it.
            if (strCurrentThread != null) {
                logger.logError(e, strCurrentThread);
            } else {
                logger.logError(e);
            }
            // Any exception, checked or runtime, leaves as DAOException carrying the original
            // cause, so callers handle a single exception type.
            throw new DAOException("OperateGroupDaoImpl.getAllOperateGroup() : Exception : fail to execute getAllOperateGroup", e);
        }
        return operateGroupList;
    }

    /**
     * 函数功能：查询操作权限组信息
     * 
     * @param operateGroup 操作权限组信息实例
     * @return List<OperateGroupVO> 操作权限组信息值
     * @throws DAOException 数据访问层异常
     */
    @Override
    public List<OperateGroupVO> getOperateGroup(OperateGroupVO operateGroup) throws DAOException {
        List<OperateGroupVO> operateGroupList = null;
        try {
            // The whole value object is the statement parameter, so which of its properties filter
            // the result is decided in the SQL map, not here.
            operateGroupList = this.getSqlMapClientTemplate().queryForList("EXT_OperateGroup.selectOperateGroup", operateGroup);
        } catch (Exception e) {
            if (strCurrentThread != null) {
                logger.logError(e, strCurrentThread);
            } else {
                logger.logError(e);
            }
            throw new DAOException("OperateGroupDaoImpl.getOperateGroup() : Exception : fail to execute getOperateGroup", e);
        }
        return operateGroupList;
    }

    /**
     * 向数据库中查询权限组组代码个数
     * 
     * @param groupCode 组代码
     * @return int 组代码个数
     * @throws DAOException 数据访问层异常
     */
    @Override
    public int countGroupCode(String groupCode) throws DAOException {
        int count = 0;
        try {
            // The statement is expected to return the count as a String; the cast and the parse
            // both run inside the try, so a non-String result fails the cast and is rethrown as
            // DAOException.
            String tempCount = (String) this.getSqlMapClientTemplate().queryForObject("EXT_OperateGroup.isExistGroupCode", groupCode);
            // For example a returned "2" gives 2; a null or non-numeric value makes parseInt throw
            // NumberFormatException, which is also caught and wrapped.
            count = Integer.parseInt(tempCount);
        } catch (Exception e) {
            if (strCurrentThread != null) {
                logger.logError(e, strCurrentThread);
            } else {
                logger.logError(e);
            }
            throw new DAOException("OperateGroupDaoImpl.countGroupCode() : Exception : fail to execute countGroupCode", e);
        }
        return count;
    }

    /**
     * 查询dataObject中的权限组信息
     * 
     * @param groupId 权限组ID
     * @return OperateGroupVO 权限组信息值
     * @throws DAOException 数据访问层异常
     */
    @Override
    public OperateGroupVO getOperateGroupById(String groupId) throws DAOException {
        OperateGroupVO operateGroup = null;
        try {
            // iBatis queryForObject returns null when no row matches, so callers must handle a
            // null group; more than one matching row raises an exception that ends up as
            // DAOException.
            operateGroup = (OperateGroupVO) this.getSqlMapClientTemplate().queryForObject("EXT_OperateGroup.selectOperateGroupById",
                    groupId);
        } catch (Exception e) {
            if (strCurrentThread != null) {
                logger.logError(e, strCurrentThread);
            } else {
                logger.logError(e);
            }
            throw new DAOException("OperateGroupDaoImpl.getOperateGroupById() : Exception : fail to execute getOperateGroupById",
                    e);
        }
        return operateGroup;
    }

    /**
     * 函数功能：设置当前线程ID
     * 
     * @param currentThread 当前线程ID
     */
    @Override
    public void setCurrentThread(String currentThread) {
        // The value stays on this instance and is applied to every later error log from any method
        // until it is replaced.
        strCurrentThread = currentThread;

    }

    /**
     * 函数功能：查询操作权限组树最大TREECODE
     * 
     * @return String 操作权限组树最大TREECODE
     * @throws DAOException 数据访问层异常
     */
    @Override
    public String getMaxOperateGroupTreeCode() throws DAOException {
        String maxTreeCode = null;
        try {
            // The statement must yield a single String value; a null result, such as when no row
            // matched, is returned unchanged to the caller.
            maxTreeCode = (String) this.getSqlMapClientTemplate().queryForObject("EXT_OperateGroup.selectGroupMaxTreecode");
        } catch (Exception e) {
            if (strCurrentThread != null) {
                logger.logError(e, strCurrentThread);
            } else {
                logger.logError(e);
            }
            throw new DAOException("OperateGroupDaoImpl.getMaxOperateGroupTreeCode() : Exception : fail to execute getMaxOperateGroupTreeCode", e);
        }
        return maxTreeCode;
    }
	
	/**
     * 函数功能：获取所有权限组信息，根据用户ID
     * 
     * @param userId 用户ID值
     * @return List<OperateGroupVO> 指定用户权限组信息值
     * @throws DAOException 数据访问层异常
     */
    @Override
    public List<OperateGroupVO> getAllOperateGroup(String userId) throws DAOException {
        List<OperateGroupVO> operateGroupList = null;
        try {
            operateGroupList = this.getSqlMapClientTemplate().queryForList("EXT_OperateGroup.selectAllOperateGroupByUser", userId);
        } catch (Exception e) {
            if (strCurrentThread != null) {
                logger.logError(e, strCurrentThread);
            } else {
                logger.logError(e);
            }
            throw new DAOException("OperateGroupDaoImpl.getAllOperateGroup() : Exception : fail to execute getAllOperateGroup", e);
        }
        return operateGroupList;
    }
	
	/**
	 * 获取人员拥有操作权限组信息，根据对象权限
	 * 
	 * @param operateAuthorize 操作权限信息值对象
	 * @return List<OperateGroupVO> 操作权限组信息值
	 * @throws DAOException 数据访问层异常
	 */
	@Override
	public List<OperateGroupVO> getObjAuthOperateGroup(OperateAuthorizeVO operateAuthorize) throws DAOException {
		List<OperateGroupVO> OperateGroupList = null;
		try {
			// The authorization object is passed whole as the parameter, so the statement reads
			// whichever of its properties it needs.
			OperateGroupList = this.getSqlMapClientTemplate().queryForList("EXT_OperateGroup.selectObjAuthOperateGroup", operateAuthorize);
		} catch (Exception e) {
			if (strCurrentThread != null) {
                logger.logError(e, strCurrentThread);
            } else {
                logger.logError(e);
            }
            throw new DAOException("OperateGroupDaoImpl.getObjAuthOperateGroup() : Exception : fail to execute getObjAuthOperateGroup", e);
		}
		return OperateGroupList;
	}
	
	/**
     * 判断用户是否是权限组管理员
     * @param userId 用户ID
     * @param groupCode 权限组代码
     * @return 查询得到的记录数
     * @throws DAOException
    */
	@Override
	public int isAdminOperateGroup(String userId, String groupCode) throws DAOException{
		int count = 0;
		try {
			// The keys userId and groupCode are the parameter names the mapped statement refers
			// to, so renaming either key breaks the binding.
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("userId", userId);
			param.put("groupCode", groupCode);
            // The result is cast to Integer and auto-unboxed; a null result throws
            // NullPointerException on unboxing, which the catch wraps as DAOException.
            count = (Integer)this.getSqlMapClientTemplate().queryForObject("EXT_OperateGroup.isAdminOperateGroup", param);
        } catch (Exception e) {
            if (strCurrentThread != null) {
                logger.logError(e, strCurrentThread);
            } else {
                logger.logError(e);
            }
            throw new DAOException("OperateGroupDaoImpl.isAdminOperateGroup() : Exception : fail to execute isAdminOperateGroup",
                    e);
        }
        return count;
	}
}
