package com.lanrolin.baf.external.orgBlock.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.orgBlock.common.valuebj.BlockVO;

import java.util.List;
import java.util.Map;

/**
 * Every lookup here treats a null or empty key as "nothing to find": the single-value lookups
 * return null, the counts and sort order return 0, and the name lookup returns an empty string,
 * all without calling the BO.
 */
public interface IOrgBlockBI extends IBaseBusinessImplement {

	/*************************************************************************************
	 * 方法名: checkIsSameBlock<br>
	 * 描 述: 判断逗号分隔的多个用户是否属于同一维护单位 <br>
	 * 方法所属类及父类名：com.lanrolin.baf.external.orgBlock.bi.IOrgBlockBI<br>
	 * 参 数: @param id 逗号分隔的用户id<br>
	 * 返 回 值: @return 共同所属的blockId，不属于同一单位时返回空串<br>
	 *************************************************************************************/
	public String checkIsSameBlock(String id) throws BIException;

	/*************************************************************************************
	 * 方法名：selectBlockPrimaryKey<br>
	 * 描 述： 根据blockId查询blockVO <br>
	 * 方法所属类及父类名：com.lanrolin.baf.external.orgBlock.bi.IOrgBlockBI<br>
	 * 参 数： @param id
	 * 参 数： @return<br>
	 * 返 回 值： @throws BIException<br>
	 *************************************************************************************/
	public BlockVO selectBlockPrimaryKey(String id) throws BIException;

	/*************************************************************************************
	 * 方法名：trans_addBlock<br>
	 * 描 述： 新增维护单位<br>
	 * 方法所属类及父类名：com.lanrolin.baf.external.orgBlock.bi.IOrgBlockBI<br>
	 * 参 数： @param blockInfoMap 维护单位信息
	 * 参 数： @return<br>
	 * 返 回 值： @throws BIException<br>
	 *************************************************************************************/
	public int trans_addBlock(Map<String, Object> blockInfoMap)
			throws BIException;

	/*************************************************************************************
	 * 方法名：trans_updateBlock<br>
	 * 描 述： 修改维护单位<br>
	 * 方法所属类及父类名：com.lanrolin.baf.external.orgBlock.bi.IOrgBlockBI<br>
	 * 参 数： @param blockInfoMap 维护单位信息
	 * 参 数： @return<br>
	 * 返 回 值： @throws BIException<br>
	 *************************************************************************************/
	public int trans_updateBlock(Map<String, Object> blockInfoMap)
			throws BIException;

	/*************************************************************************************
	 * 方法名：trans_BatchDeleteBlock<br>
	 * 描 述： 批量删除维护单位<br>
	 * 方法所属类及父类名：com.lanrolin.baf.external.orgBlock.bi.IOrgBlockBI<br>
	 * 参 数： @param blockIdList 维护单位IdList<br>
	 * 参 数： @return<br>
	 * 返 回 值： @throws BIException<br>
	 *************************************************************************************/
	public int trans_BatchDeleteBlock(List<String> blockIdList)
			throws BIException;

	/*************************************************************************************
	 * 方法名：selectBlockUserbyBlockId<br>
	 * 描 述： 根据blockId查询维护单位人员列表 <br>
	 * 方法所属类及父类名：com.lanrolin.baf.external.orgBlock.bi.IOrgBlockBI<br>
	 * 参 数： @param blockId<br>
	 * 参 数： @return<br>
	 * 返 回 值： @throws BIException<br>
	 *************************************************************************************/
	public List<BlockVO> selectBlockUserbyBlockId(String blockId)
			throws BIException;

	/*************************************************************************************
	 * 方法名：selectMaxSortOrder<br>
	 * 描 述： 根据父Id查询子节点最大的sortorder值<br>
	 * 方法所属类及父类名：com.lanrolin.baf.external.orgBlock.bi.IOrgBlockBI<br>
	 * 参 数： @param parentId 父Id
	 * 参 数： @return<br>
	 * 返 回 值： @throws BIException<br>
	 *************************************************************************************/
	public int selectMaxSortOrder(String parentId) throws BIException;

	/*************************************************************************************
	 * 方法名：selectDutyByBlockId<br>
	 * 描 述： 根据blockId查询负责人VO<br>
	 * 方法所属类及父类名：com.lanrolin.baf.external.orgBlock.bi.IOrgBlockBI<br>
	 * 参 数： @param blockId
	 * 参 数： @return<br>
	 * 返 回 值： @throws BIException<br>
	 *************************************************************************************/
	public BlockVO selectDutyByBlockId(String blockId) throws BIException;

	/*************************************************************************************
	 * 方法名：selectNameByBlockId<br>
	 * 描 述： 根据blockId查询维护单位名称，查不到时返回blockId <br>
	 * 方法所属类及父类名：com.lanrolin.baf.external.orgBlock.bi.IOrgBlockBI<br>
	 * 参 数： @param blockId
	 * 参 数： @return<br>
	 * 返 回 值： @throws BIException<br>
	 *************************************************************************************/
	public String selectNameByBlockId(String blockId) throws BIException;

	/*************************************************************************************
	 * 方法名：checkBlockName<br>
	 * 描 述： 查询同名维护单位的数量 <br>
	 * 方法所属类及父类名：com.lanrolin.baf.external.orgBlock.bi.IOrgBlockBI<br>
	 * 参 数： @param blockName
	 * 参 数： @return<br>
	 * 返 回 值： @throws BIException<br>
	 *************************************************************************************/
	public int checkBlockName(String blockName) throws BIException;
}
