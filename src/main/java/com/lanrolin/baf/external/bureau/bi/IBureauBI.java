package com.lanrolin.baf.external.bureau.bi;

import com.lanrolin.baf.bureau.common.valueobj.BureauVO;
import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;

import java.util.Hashtable;
import java.util.List;

/**
 * 机构信息模块业务接口定义
 */
public interface IBureauBI extends IBaseBusinessImplement {

	/**
	 *  查询机构对应的业务基本信息
	 *  
	 *  传入的hashtable键值为:
	 *  (1)bureauid=机构ID
	 *  (2)currentThread=之前的方法链传递的currentThread,可以为null
	 *  
	 *  返回的hashtable键值为:
	 *  (1)selectByPrimaryKey=查询结果的BureauVO
	 *  (2)business=查询结果的BusinessRelVO的list
	 */
	public Hashtable<String, Object> selectByPrimaryKey(
			Hashtable<String, Object> hash) throws BIException;
	
	/**
	 *  查询机构对应的业务基本信息
	 */
	public Hashtable<String, Object> selectByPrimaryKey(
			String bureauid) throws BIException;
	
	/**
	 *  查询机构的bureauvo
	 */
	public BureauVO selectBureauById(
			String bureauid) throws BIException;
	
	/**
	 *  查询机构的子机构信息
	 *  
	 *  传入的hashtable键值为:
	 *  (1)parentBureauid=父机构ID
	 *  (2)currentThread=之前的方法链传递的currentThread,可以为null
	 *  
	 *  返回的hashtable键值为:
	 *  (1)selectChildren=查询结果
	 */
	public Hashtable<String, Object> selectChildren(
			Hashtable<String, Object> hash) throws BIException;
	
	/**
	 *  根据父机构查询机构下的子机构信息, 返回list值
	 */
	public List<BureauVO> selectChildren(
			String parentBureauid) throws BIException;
	
	/**
	 *  查询机构编码是否存在
	 *  
	 *  传入的hashtable键值为:
	 *  (1)bureaucode=机构编码
	 *  (2)currentThread=之前的方法链传递的currentThread,可以为null
	 *  
	 *  返回的hashtable键值为:
	 *  (1)isExistBureauCode=查询结果
	 */
	public Hashtable<String, Object> isExistBureauCode(
			Hashtable<String, Object> hash) throws BIException;
	
	/**
	 *  查询机构编码是否存在
	 */
	public Hashtable<String, Object> isExistBureauCode(
			String bureaucode) throws BIException;
	
	/**
	 *  根据机构类型查询下级机构
	 *  
	 *  传入的hashtable键值为:
	 *  (1)bureautypearray=需要查询的机构类型对应的数组,不许为null且数组size值必须大于0
	 *  (2)currentThread=之前的方法链传递的currentThread,可以为null
	 *  
	 *  返回的hashtable键值为:
	 *  (1)selectBureauByType=查询结果
	 */
	public Hashtable<String, Object> selectBureauByType(
			Hashtable<String, Object> hash) throws BIException;
	
	/**
	 *  根据机构类型查询下级机构, 返回list值
	 */
	public List<BureauVO> selectBureauByType(
			String[] bureautypeArray) throws BIException;

	
	/**
	 *  查询机构所拥有的特有业务关联信息
	 *  
	 *  传入的hashtable键值为:
	 *  (1)bureauid=机构ID
	 *  (2)currentThread=之前的方法链传递的currentThread,可以为null
	 *  
	 *  返回的hashtable键值为:
	 *  (1)selectBusinessRel=查询结果
	 */
	public Hashtable<String, Object> selectBusinessRel(
			Hashtable<String, Object> hash) throws BIException;
	
	/**
	 *  查询机构所拥有的特有业务关联信息
	 */
	public Hashtable<String, Object> selectBusinessRel(
			String bureauid) throws BIException;
	
	
	/**
	 * 根据机构主键ID查询机构名称
	 */
	
	public Hashtable<String, Object> selectBureauNameById(
			Hashtable<String, Object> hash) throws BIException;
	
	
	
	/**
	 * 根据机构主键ID查询机构名称
	 */
	public String selectBureauNameById(String bureauId) throws BIException;
	
	/**
	 * 根据机构主键ID和上级机构的机构类型查询机构信息
	 * @param bureauId
	 * @param bureauType
	 * @return
	 * @throws BIException
	 */
	public BureauVO selectSuperBureau(String bureauId,String bureauType) throws BIException;
	
	/**
	 * 根据机构代码查询
	 * @param bureauCode
	 * @return
	 * @throws BIException
	 */
	public BureauVO selectBureauByCode(String bureauCode) throws BIException;	

	/**
	 * 根据CityCode（行政区域代码）
	 * @param cityCode
	 * @return
	 * @throws BIException
	 */
	public BureauVO getBureauByCityCode(String cityCode)throws BIException;
	
	
	/**
	 * 根据扩展字段EXT1查询机构VO
	 * @param extend1
	 * @return BureauVO
	 * @throws BIException
	 */
	public BureauVO getBureauListByExtend1(String extend1)throws BIException; 
	
	/**
	 * 根据扩展字段EXT3查询机构VO
	 * @param extend3
	 * @return BureauVO
	 * @throws BIException
	 */
	public BureauVO getBureauListByExtend3(String extend3)throws BIException; 
	
	
	/**
	 * 根据数据字典类和扩展数据查询机构信息
	 * @param dictItemId
	 * @param dictItemCode
	 * @param extend
	 * @return BureauVO
	 * @throws BIException
	 */
	public BureauVO getBureauByDictItem(String dictItemId,String dictItemCode,String extend)throws BIException;
	
	/**
	 * 通过机构主键查询扩展信息
	 * @param bureauId
	 * @return BureauVO
	 * @throws BIException
	 */
	public BureauVO selectByPrimaryKeyEXT(String bureauId)throws BIException; 
	
	
	/**
	 * 更新扩展字段信息
	 * @param vo
	 * @return
	 * @throws BIException
	 */
	public int updateEXTInfo(BureauVO vo)throws BIException;
	
	
	/**
	 * 根据扩展属性和扩展值查询机构信息
	 * @param extName
	 * @param extValue
	 * @return List<BureauVO>
	 * @throws BIException
	 */
	public List<BureauVO> selectBureauByExt(String extName,String extValue)throws BIException;
	
	/**
	 * 根据上级机构、扩展属性和扩展值查询机构信息
	 * @param parentBureauId
	 * @param extName
	 * @param extValue
	 * @return
	 * @throws BIException
	 */
	public List<BureauVO> selectByExtAndParent(String parentBureauId,String extName,String extValue)throws BIException;
}
