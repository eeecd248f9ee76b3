package com.lanrolin.baf.external.bureau.bo;

import com.lanrolin.baf.bureau.common.valueobj.BureauVO;
import com.lanrolin.baf.business.common.valueobj.BusinessRelVO;
import com.lanrolin.baf.framework.common.ILogThread;
import com.lanrolin.baf.framework.common.exception.BOException;

import java.util.List;

/**
 *<b>功能名：</b>IBureauBO<br>
 *
 *      网点管理模块BO层接口类
 */
public interface IBureauBO  extends ILogThread
{
	/**
	 * 获取指定bureauid的网点记录
	 * @param bureauid
	 * @return
	 * @throws BOException
	 */
	public abstract BureauVO selectByPrimaryKey(String bureauid) throws BOException;

	/**
	 * 获取网点名称
	 * @param bureauid
	 * @return
	 * @throws BOException
	 */
	public abstract String selectNameByPrimaryKey(String bureauid) throws BOException;

	/**
	 * 获取parentBureauid的直接下级网点
	 * @param parentBureauid
	 * @return
	 * @throws BOException
	 */
	public List<BureauVO> selectChildren(String parentBureauid) throws BOException;
	
	public boolean isExistBureauCode(String bureaucode) throws BOException;

	public List<BureauVO> selectBureauByType(String[] bureauTypeArray) throws BOException;
	
	public List<BusinessRelVO> selectBusinessRel(String bureauid) throws BOException;
	/**
	 * 根据网点Id获得其所有上级网点列表
	 * 
	 * @param bureauId 网点编号
	 * @return 上级网点列表
	 * @throws BOException
	 */
	public List<BureauVO> selectSuperBureauList(String bureauId) throws BOException;
	/**
	 * 根据网点Code获得网点信息
	 * 
	 * @param bureauCode 网点代码
	 * @return 网点表的相关信息
	 * @throws BOException
	 */
	public BureauVO selectBureauByCode(String bureauCode) throws BOException;
	
	public BureauVO getBureauListByExtend1(String extend1) throws BOException;
	
	public BureauVO getBureauListByExtend3(String extend3) throws BOException;
	
	/**
	 * 根据扩展字段及其取值查询网点信息
	 * 
	 * @param extendField 扩展字段名
	 * @param extendValue 扩展字段值
	 * @return
	 * @throws BOException
	 */
	public BureauVO getBureauByDictItem(String extendField, String extendValue) throws BOException;
	
	public BureauVO selectByPrimaryKeyEXT(String bureauId) throws BOException;
	

	public void updateEXTInfo(BureauVO vo) throws BOException;
	
	/**
	 * 根据网点类型查询网点信息（通过缓存）
	 * 
	 */
	public List<BureauVO> selectBureauByType_cache(String[] bureauTypeArray) throws BOException ;
	
	/**
	 * 根据网点扩展属性EXT1、EXT2、EXT3、EXT4、EXT5、EXT6、EXT7、EXT8查网点
	 * 参数：EXTFIELD1、EXTFIELD2、EXTFIELD3、EXTFIELD4、EXTFIELD5、EXTFIELD6、EXTFIELD7、EXTFIELD8
	 */
	public List<BureauVO> selectBureauByExt(String extName,String extValue) throws BOException;
	
	/**
	 * 根据父网点及网点扩展属性EXT1、EXT2、EXT3、EXT4、EXT5、EXT6、EXT7、EXT8查网点
	 * 参数：parentBureauId、EXTFIELD1、EXTFIELD2、EXTFIELD3、EXTFIELD4、EXTFIELD5、EXTFIELD6、EXTFIELD7、EXTFIELD8
	 */
	public List<BureauVO> selectByExtAndParent(String parentBureauId,String extName,String extValue) throws BOException;
	
}
