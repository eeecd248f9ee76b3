/*
 * Business-layer contract for organisation blocks and the users linked to them. It covers lookups
 * by user, block or region id and checks of block names. It also covers inserts, updates and
 * deletes of blocks and of block-user links. Failures surface as BOException, and int results
 * carry row counts, a name check result or a maximum sort order.
 */
package com.lanrolin.baf.external.orgBlock.bo;

import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.orgBlock.common.valuebj.BlockVO;

import java.util.List;

public interface IOrgBlockBO {
	
	/**
	 * 设置线程号，用于输出使用<br>
	 * 
	 * @param currentThread
	 */
	public void setCurrentThread(String currentThread);
	
	public BlockVO selectBlockUserByUserId(String userId) throws BOException;
	
	public BlockVO selectBlockPrimaryKey(String blockId) throws BOException;
	
	public BlockVO selectDutyByBlockId(String blockId) throws BOException;

	public List<BlockVO> selectBlockUserbyBlockId(String blockId)
	throws BOException;

	public int selectMaxSortOrder(String regionId) throws BOException;

	public int batchDeleteBlock(List<String> blockIdList) throws BOException ;

	public int addBlock(BlockVO vo) throws BOException;
	public int updateBlock(BlockVO vo) throws BOException; 
	public int deleteBlockUser(String blockId) throws BOException;
	public int addBlockUser(BlockVO bVO) throws BOException;
	public int checkBlockName(String name) throws BOException;
}//class end
