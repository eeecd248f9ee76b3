/*
 * Business layer for organisation blocks and their user links. Each method checks its argument
 * where needed, delegates to the injected IOrgBlockDAO, and logs any failure before rethrowing it
 * as BOException. Block records also keep the shared Constant.blockMap in step: lookup by block id
 * tries the map first, inserts add to it, and updates and batch deletes evict from it. The DAO
 * must be injected through setExt_baf_orgBlockDAO before any data method is called.
 */
package com.lanrolin.baf.external.orgBlock.bo;

import com.lanrolin.baf.external.orgBlock.dao.IOrgBlockDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.orgBlock.common.valuebj.BlockVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class OrgBlockBOImpl implements IOrgBlockBO {

	
	private BLogger logger = BLogger.getBLogger(getClass());

	private String strCurrentThread;
	
	/**
	 * DAO that every data method delegates to; it is set only through the setter below.
	 */
	private IOrgBlockDAO ext_baf_orgBlockDAO;

	public IOrgBlockDAO getExt_baf_orgBlockDAO() {
		return ext_baf_orgBlockDAO;
	}

	public void setExt_baf_orgBlockDAO(IOrgBlockDAO extBafOrgBlockDAO) {
		ext_baf_orgBlockDAO = extBafOrgBlockDAO;
	}
	
	/**
	 * A null or empty user id returns null without a query; otherwise the DAO result is returned,
	 * which is null when no row is found for the user.
	 */
	public BlockVO selectBlockUserByUserId(String userId) throws BOException {
		BlockVO vo = null;
		try {
			if(userId == null || "".equals(userId))
				return vo;
			vo = ext_baf_orgBlockDAO.selectBlockUserByUserId(userId);
		} catch (DAOException ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"selectBlockUserByUserId() fail to execute!!", ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"selectBlockUserByUserId() fail to execute!", ex);
		}
		return vo;
	}
	

	@Override
	public void setCurrentThread(String currentThread) {
	}

	@Override
	public BlockVO selectBlockPrimaryKey(String blockId) throws BOException {
		BlockVO vo = null;
		try {
			// A null or empty id returns null before either the cache or the DAO is touched.
			if(blockId == null || "".equals(blockId))
				return vo;
			// The shared cache is checked first, and a miss falls back to the DAO. The loaded
			// value is not put into the map, so each later miss for the same id queries again.
			vo = (BlockVO)Constant.blockMap.get(blockId);
			if(vo == null){
				vo = ext_baf_orgBlockDAO.selectBlockPrimaryKey(blockId);
			}
		} catch (DAOException ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"selectBlockPrimaryKey() fail to execute!!", ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"selectBlockPrimaryKey() fail to execute!", ex);
		}
		return vo;
	}

	@Override
	public BlockVO selectDutyByBlockId(String blockId) throws BOException {
		BlockVO vo = null;
		try {
			// Same null-or-empty guard as the other single-id lookups, followed by a direct DAO
			// call that does not use the cache.
			if(blockId == null || "".equals(blockId))
				return vo;
			vo = ext_baf_orgBlockDAO.selectDutyByBlockId(blockId);
		} catch (DAOException ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"selectDutyByBlockId() fail to execute!!", ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"selectDutyByBlockId() fail to execute!", ex);
		}
		return vo;
	}

	@Override
	public List<BlockVO> selectBlockUserbyBlockId(String blockId)
			throws BOException {
		List<BlockVO> list = null;
		try {
			// There is no guard on blockId here, so null or empty goes straight to the DAO query
			// and its list is returned as is.
			list = ext_baf_orgBlockDAO.selectBlockUserbyBlockId(blockId);
		} catch (DAOException ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"selectBlockUserbyBlockId() fail to execute!!", ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"selectBlockUserbyBlockId() fail to execute!", ex);
		}
		return list;
	}

	@Override
	public int selectMaxSortOrder(String regionId) throws BOException {
		int maxSortOrder = 0;
		try {
			// regionId is passed through unchecked; the DAO turns a null query result into 0, so
			// the caller gets 0 in that case.
			maxSortOrder = ext_baf_orgBlockDAO.selectMaxSortOrder(regionId);
		} catch (DAOException ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"selectMaxSortOrder() fail to execute!!", ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"selectMaxSortOrder() fail to execute!", ex);
		}
		return maxSortOrder;
	}

	@Override
	public int batchDeleteBlock(List<String> blockIdList) throws BOException {
		int count = 0;
		try {
			// A null or empty list returns 0 with no cache or DAO work.
			if (blockIdList != null
					&& blockIdList.size() != 0) {
				// Each id is evicted from the shared cache before the database deletes, and ids
				// absent from the map are skipped. Because eviction comes first, a later DAO
				// failure leaves those entries evicted, and subsequent lookups go to the DAO.
				for (int i = 0; blockIdList.size() > i; i++) {
					String blockId = blockIdList.get(i);
					BlockVO vo = (BlockVO) Constant.blockMap.get(blockId);
					if(vo!=null) Constant.blockMap.remove(blockId) ;
				}
				// User links for the listed blocks are deleted before the blocks themselves. The
				// returned count is the DAO's result for the block delete only.
				ext_baf_orgBlockDAO.batchDeleteBlockUser(blockIdList);
				count = ext_baf_orgBlockDAO.batchDeleteBlock(blockIdList);
			}
		} catch (DAOException ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"trans_BatchDeleteBlock() fail to execute!!", ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"trans_BatchDeleteBlock() fail to execute!", ex);
		}
		return count;
	}

	@Override
	public int addBlock(BlockVO vo) throws BOException {
		int count = 0;
		try {
			if (vo != null) {
				count = ext_baf_orgBlockDAO.addBlock(vo);
				// The block is cached only after the insert returns, so a DAO exception leaves the
				// map unchanged. The key is vo.getBlockId() as it stands after the insert.
				Constant.blockMap.put(vo.getBlockId(), vo) ;
			}
		} catch (DAOException ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"addBlock() fail to execute!!", ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"addBlock() fail to execute!", ex);
		}
		return count;
	}

	@Override
	public int addBlockUser(BlockVO bVO) throws BOException {
		int count = 0;
		try {
			// A null bVO returns 0 without a DAO call; unlike addBlock, nothing here touches the
			// cache.
			if (bVO != null) {
				count = ext_baf_orgBlockDAO.addBlockUser(bVO);
			}
		} catch (DAOException ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"addBlockUser() fail to execute!!", ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"addBlockUser() fail to execute!", ex);
		}
		return count;
	}

	

	@Override
	public int deleteBlockUser(String blockId) throws BOException {
		int count = 0;
		try {
			// The single id is wrapped in a one-element list so the DAO's batch delete can be
			// reused; a null or empty id makes no DAO call.
			List<String> list = new ArrayList<String>();
			if (blockId != null
					&& !"".equals(blockId)) {
				list.add(blockId);
				ext_baf_orgBlockDAO.batchDeleteBlockUser(list);
			}
		} catch (DAOException ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"deleteBlockUser() fail to execute!!", ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"deleteBlockUser() fail to execute!", ex);
		}
		return count;
	}

	@Override
	public int updateBlock(BlockVO vo) throws BOException {
		int count = 0;
		try {
			if (vo != null) {
				count = ext_baf_orgBlockDAO.updateBlock(vo);
				// After the update, the cached entry is evicted rather than replaced, so the next
				// selectBlockPrimaryKey for this id reads from the DAO.
				Constant.blockMap.remove(vo.getBlockId());
			}
		} catch (DAOException ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"updateBlock() fail to execute!!", ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"updateBlock() fail to execute!", ex);
		}
		return count;
	}

	@Override
	public int checkBlockName(String name) throws BOException {
		int count = 0;
		try {
			// The name goes to the DAO unchecked; see OrgBlockDAOImpl.checkBlockName for how a
			// null query result is handled.
			count = ext_baf_orgBlockDAO.checkBlockName(name);
		} catch (DAOException ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"checkBlockName() fail to execute!!", ex);
		} catch (Exception ex) {
			logger.logError(ex);
			throw new BOException("com.lanrolin.baf.orgBlock.bi.OrgBlocBIImpl::" +
					"checkBlockName() fail to execute!", ex);
		}
		return count;
	}
}//class end
