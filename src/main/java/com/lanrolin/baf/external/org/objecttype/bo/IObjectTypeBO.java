package com.lanrolin.baf.external.org.objecttype.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.objecttype.common.valueobj.ObjectTypeVO;

import java.util.List;

/**
 * 对象类业务逻辑处理API
 */
public interface IObjectTypeBO extends ILogThread {

    /**
     * 取得下一层对象信息的方法接口
     * @param objecttypeid 上层对象编号
     * @return
     * @throws BOException
     */
    public List<ObjectTypeVO> selectNextByTypeId(String objecttypeid) throws BOException;

    /**
     * 根据对象类编码查询
     * @param objecttypecode
     * @return
     * @throws BOException
     */
    public List<ObjectTypeVO> selectNextByTypeCode(String objecttypecode) throws BOException;
}
