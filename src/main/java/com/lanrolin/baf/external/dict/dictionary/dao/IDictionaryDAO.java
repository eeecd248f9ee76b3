/*
 * Declares the dictionary lookups: row counts and pages, filtered either by id, code and name
 * strings or by a DictionaryVO, plus fetching one dictionary by id and counting codes. Every
 * method reports failure as DAOException, and implementations also take on the ILogThread
 * contract.
 */
package com.lanrolin.baf.external.dict.dictionary.dao;

import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryVO;
import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.DAOException;

import java.util.List;

public interface IDictionaryDAO extends ILogThread {

	public int selectForCount(String dictionaryId, String dictionaryCode,
			String dictionaryName) throws DAOException;

	public int selectForCount(DictionaryVO dictionary) throws DAOException;

	public List<DictionaryVO> selectForPage(String dictionaryId,
			String dictionaryCode, String dictionaryName, int skip, int pageSize)
			throws DAOException;

	public List<DictionaryVO> selectForPage(DictionaryVO dictionary, int skip,
			int pageSize) throws DAOException;

	public DictionaryVO getDictionaryById(String dictionaryId)
			throws DAOException;

	/**
	 * 统计字典编码数
	 * 
	 * @param dictionaryCode
	 *            字典编码
	 * @return
	 * @throws DAOException
	 */
	public int countCode(String dictionaryCode) throws DAOException;

}
