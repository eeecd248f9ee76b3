/*
 * Declares the business contract for dictionaries: a paged search by code, name and category over
 * a supplied category list, a single lookup by id, and a duplicate-code check that returns true
 * when the code is already used. It extends ILogThread, so implementers also carry that
 * interface's members.
 */
package com.lanrolin.baf.external.dict.dictionary.bo;

import com.lanrolin.baf.dict.category.common.valueobj.DictionaryCategoryVO;
import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryVO;
import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.common.vo.PageVO;

import java.util.List;

/**
 * @BusinessService 业务接口
 */
public interface IDictionaryBO extends ILogThread {

    public PageVO selectForPage(List<DictionaryCategoryVO> list, String dictionaryCode, String dictionaryName, String categoryId, int pageNum, int pageSize, int totalCount)
            throws BOException;

    /**
     * @BusinessMethod 获取单个DictionaryVO对象；
     * @return DictionaryVO
     */
    public DictionaryVO getDictionaryById(String id) throws BOException;

    /**
     * @BusinessMethod 判断输入字典代码是否重复；
     * @return true 重复, false 不重复
     */
    public boolean checkCode(String code) throws BOException;

}
