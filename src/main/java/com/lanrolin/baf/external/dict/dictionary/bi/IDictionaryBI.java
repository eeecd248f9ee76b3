package com.lanrolin.baf.external.dict.dictionary.bi;

import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryVO;
import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.common.vo.PageVO;

import java.util.Hashtable;

/**
 * 业务逻辑接口 数据字典
 */

    
public interface IDictionaryBI extends IBaseBusinessImplement {
    
    /**
     * 展现数据字典信息
     * @param param Hashtable
     * @return Hashtable<String, PageVO>
     * @throws BIException
     */
    public Hashtable<String, PageVO> getDict(Hashtable<String, Object> param)
                throws BIException;
    
    /**
     * 根据dictionaryId取得数据字典信息
     * @param param Hashtable
     * @return Hashtable<String, DictionaryVO>
     * @throws BIException
     */
    public Hashtable<String, DictionaryVO> getDictById(Hashtable<String, Object> param)
            throws BIException;

    /**
     * 检查数据字典编号唯一性
     * @param param Hashtable
     * @return Y数据字典编号与已增加的数据字典编号有重复。 
     *         N数据字典编号未与已增加的数据字典编号重复。
     * @throws BIException
     */
    public Hashtable<String, String> checkCode(Hashtable<String, Object> param)
            throws BIException;    
        
}
