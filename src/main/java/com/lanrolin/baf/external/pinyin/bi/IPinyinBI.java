package com.lanrolin.baf.external.pinyin.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;

import java.util.List;

/**
 * 
 * <p>描述: 拼音提示接口</p>
 */
public interface IPinyinBI  extends IBaseBusinessImplement {

	/**
	 * 功能: 按关键字查询建议列表
	 * @param keyWord 关键字,为null时返回null
	 * @param searchType 查询类型
	 * @param tableName 表名
	 * @return 建议列表
	 */
	public List getSuggestListByKeyword(String keyWord, String searchType, String tableName) throws BIException ;
	
	/**
	 * 业务拼音过滤
	 * @param keyWord 拼音索引或拼音名
	 * @param businessCode 业务编码
	 * @param businessProperty 业务属性
	 * @return 符合结果列表
	 */
	public List getBusinessSuggestList(String keyWord, String businessCode, String businessProperty) throws BIException;
	
	/**
	 * 用户组织过滤
	 * @param keyWord 过滤关键字
	 * @param userId 用户kid
	 * @param rightfactorcode 权限因子
	 * @return 符合条件的列表
	 */
	public List getUserOrgSuggestList(String keyWord, String userId, String rightfactorcode) throws BIException;
	
	/**
	 * 更新关键字使用次数
	 * @param id kid
	 * @param count 指定的次数
	 */
	public void updateKeywordCount(String id,Long count)  throws BIException;
	
	/**
	 * 动态sql拼音提示
	 * @param keyWord String 拼音名/拼音索引
	 * @param treeAlias String 树别名
	 * @param user UserVO 用户信息
	 * @param params String 参数
	 * @param listNum Integer 显示数目
	 * @return
	 * @throws BIException
	 */
	public List selectDynamicSQLSuggestionList(String keyWord,String treeAlias,UserVO user,String params,Integer listNum) throws BIException;
	

	/**
	 * 指定列表匹配类型的拼音提示 
	 * @param alignMatch String 匹配类型,为空时取right
	 * @param keyWord String 拼音名/拼音索引
	 * @param treeAlias String 树别名
	 * @param user UserVO 用户信息
	 * @param params String 参数
	 * @param listNum Integer 显示数目
	 * @return
	 * @throws BIException
	 */
	public List selectDySQLSuggestByAlign(String alignMatch,String keyWord,String treeAlias,UserVO user,String params,Integer listNum) throws BIException;
	
	
	
	/**
	 *   自定义拼音提示
	 * @param keyWord String 拼音名/拼音索引
	 * @param treeAlias String 树别名
	 * @param user UserVO 用户信息
	 * @param params String 参数
	 * @param listNum Integer 显示数目
	 * @return
	 * @throws BIException
	 */
	public List pinyinDIYSuggestionList(String keyWord,String treeAlias,UserVO user,String params,Integer listNum) throws BIException;

}
