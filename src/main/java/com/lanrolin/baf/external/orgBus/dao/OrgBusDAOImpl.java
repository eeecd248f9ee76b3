/*
 * Reads organisation-business tree data through Spring's iBATIS SqlMapClientTemplate. Each public
 * method runs one named statement in the EXT_ORG_BUS_TREE namespace and returns the resulting row
 * list unchanged. Every failure goes through the same path: the method catches it, logs it via
 * logError and rethrows it as DAOException with the original cause attached, so callers only ever
 * handle one checked type. The only state shared by the methods is the logger and the optional
 * thread tag that logError reads, and a SqlMapClient must be injected into the support base class
 * before any query can run.
 */
package com.lanrolin.baf.external.orgBus.dao;

import com.lanrolin.baf.external.orgBus.common.valobject.ExpData;
import com.lanrolin.baf.external.orgBus.common.valobject.OrgBusVO;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 
 * @Description:组织业务树的数据操作层实现类
 * 
 */
public class OrgBusDAOImpl extends SqlMapClientDaoSupport implements IOrgBusDAO
{

    /**
     * Bound to the runtime class, so a subclass logs under its own class name rather than
     * OrgBusDAOImpl.
     */
    private BLogger logger = BLogger.getBLogger(this.getClass());

    /**
     * Optional tag read by logError. When non-null it is logged with each exception; when null the
     * plain logError overload is used.
     */
    private String strCurrentThread;

    /**
     * 根据业务ID获取扩展属性数据
     * @param mainBusinessID
     * @return 业务ID为空时返回null
     * @throws DAOException
     */
    public List<ExpData> getExpData(String mainBusinessID) throws DAOException
    {
        try
        {
            // equalsIgnoreCase("") only matches the empty string, so null or "" returns null
            // instead of an empty list and callers must null-check. A blank value such as " "
            // still reaches the query.
            if (mainBusinessID == null || mainBusinessID.equalsIgnoreCase(""))
            {
                return null;
            }
            // The ID string itself is the statement parameter, so the mapped statement must
            // reference it as a simple value rather than a property.
            List<ExpData> list = getSqlMapClientTemplate().queryForList("EXT_ORG_BUS_TREE.selectExpData", mainBusinessID);
            return list;
        }
        catch (DataAccessException ex)
        {
            // The DataAccessException catch has to precede the general Exception catch to compile.
            // Both branches behave identically, so any error, including a NullPointerException
            // from an unconfigured template, surfaces as DAOException.
            logError(ex);
            throw new DAOException("com.lanrolin.baf.external.orgBus.dao.OrgBusDAOImpl::getExpData() fail to execute!", ex);
        }
        catch (Exception ex)
        {
            logError(ex);
            throw new DAOException("com.lanrolin.baf.external.orgBus.dao.OrgBusDAOImpl::getExpData() fail to execute!", ex);
        }
    }

    /**
     * 获取组织业务树的格子节点
     * @param orgBusVO
     * @return
     * @throws DAOException
     */
    public List<OrgBusVO> getCellsList(OrgBusVO orgBusVO) throws DAOException
    {
        try
        {
            // The whole VO is the parameter object, and the mapped statement decides which of its
            // properties filter the cells. No matching rows gives an empty list, not null.
            List<OrgBusVO> list = getSqlMapClientTemplate().queryForList("EXT_ORG_BUS_TREE.selectCells", orgBusVO);
            return list;
        }
        catch (DataAccessException ex)
        {
            logError(ex);
            throw new DAOException("com.lanrolin.baf.external.orgBus.dao.OrgBusDAOImpl::getCellsList() fail to execute!", ex);
        }
        catch (Exception ex)
        {
            logError(ex);
            throw new DAOException("com.lanrolin.baf.external.orgBus.dao.OrgBusDAOImpl::getCellsList() fail to execute!", ex);
        }
    }

    /**
     * 获取组织业务树的子节点
     */
    public List<OrgBusVO> getChildsList(OrgBusVO orgBusVO) throws DAOException
    {
        try
        {
            // Same pattern as getCellsList; only the statement id differs, so the VO properties
            // used for the child lookup are defined in the SQL map.
            List<OrgBusVO> list = getSqlMapClientTemplate().queryForList("EXT_ORG_BUS_TREE.selectChilds", orgBusVO);
            return list;
        }
        catch (DataAccessException ex)
        {
            logError(ex);
            throw new DAOException("com.lanrolin.baf.external.orgBus.dao.OrgBusDAOImpl::getChildsList() fail to execute!", ex);
        }
        catch (Exception ex)
        {
            logError(ex);
            throw new DAOException("com.lanrolin.baf.external.orgBus.dao.OrgBusDAOImpl::getChildsList() fail to execute!", ex);
        }
    }

    /**
     * 获取组织业务树的父节点
     * @param orgBusVO
     * @return
     * @throws DAOException
     */
    public List<OrgBusVO> getParentsList(OrgBusVO orgBusVO) throws DAOException
    {
        try
        {
            // Parent lookup also passes the full VO; its result ordering comes entirely from the
            // mapped statement.
            List<OrgBusVO> list = getSqlMapClientTemplate().queryForList("EXT_ORG_BUS_TREE.selectParents", orgBusVO);
            return list;
        }
        catch (DataAccessException ex)
        {
            logError(ex);
            throw new DAOException("com.lanrolin.baf.external.orgBus.dao.OrgBusDAOImpl::getParentsList() fail to execute!", ex);
        }
        catch (Exception ex)
        {
            logError(ex);
            throw new DAOException("com.lanrolin.baf.external.orgBus.dao.OrgBusDAOImpl::getParentsList() fail to execute!", ex);
        }
    }

    /**
     * 根据主键获取业务数据
     * @param orgBusVO
     * @return
     * @throws DAOException
     */
    public List<OrgBusVO> selectByPrimaryKey(OrgBusVO orgBusVO) throws DAOException
    {
        try
        {
            // Returns a list rather than a single VO, so a missing key yields an empty list and
            // callers pick the element themselves.
            List<OrgBusVO> list = getSqlMapClientTemplate().queryForList("EXT_ORG_BUS_TREE.selectByPrimaryKey", orgBusVO);
            return list;
        }
        catch (DataAccessException ex)
        {
            logError(ex);
            throw new DAOException("com.lanrolin.baf.external.orgBus.dao.OrgBusDAOImpl::selectByPrimaryKey() fail to execute!", ex);
        }
        catch (Exception ex)
        {
            logError(ex);
            throw new DAOException("com.lanrolin.baf.external.orgBus.dao.OrgBusDAOImpl::selectByPrimaryKey() fail to execute!", ex);
        }
    }

    /**
     * 取出满足条件的组织信息
     */
    public List<OrganizationVO> selectOrgByConditons(String userId,String businessId,String objectTypeId) throws DAOException
    {
        // Declared outside the try but only assigned and returned inside it, so the catch blocks
        // never return it.
        List<OrganizationVO> list = null;
        try
        {
            // The keys must match the parameter names in the selectOrgByConditons statement.
            // HashMap accepts null, so a null userId, businessId or objectTypeId is passed to the
            // SQL as null rather than being omitted.
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("userId", userId);
            map.put("businessId", businessId);
            map.put("objectTypeId", objectTypeId);
            list = getSqlMapClientTemplate().queryForList("EXT_ORG_BUS_TREE.selectOrgByConditons", map);
            return list;
        }
        catch (DataAccessException ex)
        {
            logError(ex);
            throw new DAOException("com.lanrolin.baf.external.orgBus.dao.OrgBusDAOImpl::selectOrgByConditons() fail to execute!", ex);
        }
        catch (Exception ex)
        {
            logError(ex);
            throw new DAOException("com.lanrolin.baf.external.orgBus.dao.OrgBusDAOImpl::selectOrgByConditons() fail to execute!", ex);
        }
    }

    /** 记录异常,有当前线程标识时一并记录 */
    private void logError(Exception ex)
    {
        // Chooses the logger overload: with a thread tag the exception is recorded together with
        // that tag, otherwise on its own.
        if (strCurrentThread != null)
        {
            logger.logError(ex, strCurrentThread);
        }
        else
        {
            logger.logError(ex);
        }
    }
}
