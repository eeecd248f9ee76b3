package com.lanrolin.baf.external.org.objecttype.dao;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.objecttype.common.valueobj.ObjectTypeVO;

import java.util.List;

/**
 * 对象类别数据访问API
 */
public interface IObjectTypeDAO extends ILogThread {

    /**
     * 取得下一层对象类信息的方法接口
     *
     * @param objecttypeid 父对象编号
     * @return
     * @throws DAOException
     */
    public List<ObjectTypeVO> selectNextByTypeId(String objecttypeid) throws DAOException;

    /**
     * 根据对象类编码查询
     * @param objecttypecode
     * @return
     * @throws DAOException
     */
    public List<ObjectTypeVO> selectNextByTypeCode(String objecttypecode) throws DAOException;

    /**
     * 根据对象类名称取得对象类编码
     * @param objectType 对象类名
     * @return
     */
    public String transNameToCode(String objectType) throws DAOException;
}
