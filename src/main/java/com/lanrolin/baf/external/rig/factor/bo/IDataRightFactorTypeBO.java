package com.lanrolin.baf.external.rig.factor.bo;

import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.rig.factor.common.valueobj.DataRightFactorTypeVO;

import java.util.List;

/**
 * 权限要素类别业务接口定义
 *
 */
public interface IDataRightFactorTypeBO extends ILogThread {
	/**
	 * 获取所有权限要素类别信息
	 * @return List 所有权限要素类别信息
	 */
	public List<DataRightFactorTypeVO> getAllFactorType() throws BOException;

	/**
	 * 根据权限要素类别Id获取对应的权限要素类别信息
	 * @param factorTypeId 权限要素类别ID
	 * @return 权限要素类别信息
	 */
	public DataRightFactorTypeVO getFactorTypeById(String factorTypeId)  throws BOException;

	/**
	 *  根据权限要素类别获取子类别
	 * @param parentFactorTypeId 权限要素类别ID
	 * @return List 子类别信息
	 */
	public List<DataRightFactorTypeVO> getChildren(String parentFactorTypeId) throws BOException;


	/**
	 * 判断权限要素类别代码是否存在
	 * @param factorTypeCode 权限要素类别代码
	 * @return True的时候表示存在，False表示不存在
	 */
	public boolean isExistFactorTypeCode(String factorTypeCode) throws BOException;

	/**
	 * 判断权限要素类别名称是否存在
	 * @param factorTypeName 权限要素类别名称
	 * @return True的时候表示存在，False表示不存在
	 */
	public boolean isExistFactorTypeName(String factorTypeName) throws BOException;

	/**
	 *判断要素类别ID是否为同一树节结点
	 * @param srcFactorTypeId
	 * @param dstFactorTYpeId
	 * @return 是否为同一树节点的标记
	 * @throws BOException
	 */
	public boolean isChild(String srcFactorTypeId,String dstFactorTYpeId) throws BOException;
}
