/*
 * Data-access contract behind IOrgBlockBO, with one method per mapped statement and DAOException
 * for every failure. Unlike the business interface, it exposes batchDeleteBlockUser, which removes
 * the user links for a list of block ids and returns nothing. The business layer builds both its
 * single-id and its batch user-link deletion on that method.
 */
package com.lanrolin.baf.external.orgBlock.dao;

import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.orgBlock.common.valuebj.BlockVO;

import java.util.List;

public interface IOrgBlockDAO {
	
	/**
	 * 设置线程号，用于输出使用<br>
	 * 
	 * @param strCurrentThread
	 */
	public void setCurrentThread(String strCurrentThread);
	
	public BlockVO selectBlockUserByUserId(String userId) throws DAOException;
	
	public BlockVO selectDutyByBlockId(String blockId) throws DAOException;
	
	public BlockVO selectBlockPrimaryKey(String blockId) throws DAOException;
	
	public List<BlockVO> selectBlockUserbyBlockId(String blockId)
			throws DAOException;

	public int selectMaxSortOrder(String regionId) throws DAOException;

	public void batchDeleteBlockUser(List<String> list) throws DAOException;
	
	public int batchDeleteBlock(List<String> list) throws DAOException;

	public int addBlock(BlockVO vo) throws DAOException;
	
	public int updateBlock(BlockVO vo) throws DAOException;
	
	public int addBlockUser(BlockVO bVO) throws DAOException;
	
	public int checkBlockName(String blockName) throws DAOException;

}
