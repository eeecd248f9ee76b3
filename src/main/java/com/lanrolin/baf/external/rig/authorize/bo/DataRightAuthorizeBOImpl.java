/*
 * Builds the tree of data-right nodes an object can be granted for one right factor, one level at
 * a time. It assembles SQL text around the factor's configured data-source query and runs that
 * text through the authorize DAO. getDataRightAuthByUser reads the factor record, then takes one
 * of three paths: an administrator path, a root-level path for other users, or a child-level path
 * for other users. Each path turns result rows into DataRightVO entries with leaf, checkbox,
 * selection and path flags. Both DAOs are injected through the setters, and the thread tag set by
 * setCurrentThread is copied into them at the start of each public call and attached to error
 * logs. escapeLiteral doubles single quotes in the values placed inside quoted SQL literals.
 */
package com.lanrolin.baf.external.rig.authorize.bo;

import com.lanrolin.baf.external.rig.authorize.dao.IDataRightAuthorizeDao;
import com.lanrolin.baf.external.rig.factor.dao.IDataRightFactorDao;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.DataRightAuthorizeVO;
import com.lanrolin.baf.rig.authorize.common.valueobj.DataRightVO;
import com.lanrolin.baf.rig.factor.common.valueobj.DataRightFactorVO;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.StringHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Business object for data-right grants. Its two DAOs come in through the setters below and must
 * be set before use, since the methods call them without a null check.
 */
public class DataRightAuthorizeBOImpl implements IDataRightAuthorizeBO {

	/**
	 * Logger for failures; each catch block passes strCurrentThread along when it is set.
	 */
	private BLogger logger=BLogger.getBLogger(this.getClass());
	/**
	 * Thread tag written by setCurrentThread and held as instance state, so every caller of this
	 * object shares the last value written. It is pushed into the DAOs before they are used and
	 * added to error logs.
	 */
	private String strCurrentThread;

	/**
	 * Runs the authorization lookups and the free-form statements built here. selectData takes the
	 * whole statement under the map key sql, and each returned row is cast to HashMap and read by
	 * column name.
	 */
	private IDataRightAuthorizeDao dataAuthorizeDao;
	
	public IDataRightAuthorizeDao getDataAuthorizeDao() {
		return dataAuthorizeDao;
	}

	public void setDataAuthorizeDao(IDataRightAuthorizeDao dataAuthorizeDao) {
		this.dataAuthorizeDao = dataAuthorizeDao;
	}
	
	/**
	 * Supplies the DataRightFactorVO whose column names, master table and data-source SQL shape
	 * every statement in getDataRightAuthByUser.
	 */
	private IDataRightFactorDao dataRightFactorDao;
	
	public IDataRightFactorDao getDataRightFactorDao() {
		return dataRightFactorDao;
	}

	public void setDataRightFactorDao(IDataRightFactorDao dataRightFactorDao) {
		this.dataRightFactorDao = dataRightFactorDao;
	}

    /**
     * Returns the direct children of the node named by rightValue, or the root nodes when
     * rightValue is empty, for one right factor, flagged for display in a grant tree. showCheckBox
     * picks between the two non-admin child-level paths, and authDataFlag "Y" turns on the
     * inherited-grant check. Returns null when user or rightFactorId is null, when the factor is
     * not found, or when a non-admin statement yields no rows. Failures are logged and rethrown as
     * BOException.
     */
    @Override
    @SuppressWarnings("rawtypes")
	public List<DataRightVO> getDataRightAuthByUser(UserVO user,
			DataRightAuthorizeVO dataRightAuth,String showCheckBox,
			String authDataFlag) throws BOException {
    	
        // Copied before any DAO call so both DAOs hold the same tag as this object.
        dataAuthorizeDao.setCurrentThread(strCurrentThread);
        dataRightFactorDao.setCurrentThread(strCurrentThread);

		// Stays null on every path that does not build a result, and that null is what the caller
		// receives.
		List<DataRightVO> list = null;
		
		// One buffer is reused for each statement in turn; it is emptied before the next statement
		// is built so earlier SQL text is not carried into it.
		StringBuffer dataSource = new StringBuffer("");
        String authorizeField = "";
        String parentNodeField = "";
        String treeCodeField = "";
        String tableName = "";
        String rightFactorId = dataRightAuth.getRightFactorId();
        String objectId = dataRightAuth.getObjectId();
        String objectCategory = dataRightAuth.getObjectCategory();
        String rightValue = dataRightAuth.getRightValue();
        
        // Used when several objects are handled at once. It is read only when objectId and
        // objectCategory do not select single-object mode.
        String []objectIds = dataRightAuth.getObjectIds();
        
       try {
		
        	if(user == null || rightFactorId == null){
        		return list;
        	}
        	
        	
        	// Object-filter mode for the grant queries. "one" filters on objectId and "more"
        	// filters on the objectIds list. The starting value "return" means neither was
        	// supplied, and it leads to the filter objectid = ''.
        	String isMore = "return";
        	
        	// Single-object mode needs both a non-blank objectId and a non-null objectCategory.
        	// When objectId is set but objectCategory is null, the objectIds array is tried
        	// instead.
        	if(StringHelper.convertStringNull(objectId).length() != 0 && objectCategory != null)
        	{
        		isMore = "one";
        	}
        	else
        	{
        		// Guarantees objectIds is non-null whenever isMore is "more"; the multi-object
        		// loops below rely on this without their own null check.
        		if(objectIds != null && objectIds.length >0)
        		{
        			
        			isMore = "more";
        		}
        	}
            
        	
        	//根据授权因素ID获得该条因素记录
        	DataRightFactorVO rightFactor = this.dataRightFactorDao.
					getDataRightFactorById(rightFactorId);
			// An unknown factor id skips all querying and falls to the final return of null.
			if (rightFactor != null)
			{
				//获得查询因素，名称因素，父节点因素，树结构因素，表名
				authorizeField = StringHelper.convertStringNull(rightFactor.getAuthorizeField());
				parentNodeField = StringHelper.convertStringNull(rightFactor.getParentNodeField());
				treeCodeField = StringHelper.convertStringNull(rightFactor.getTreeCodeField());
				tableName = StringHelper.convertStringNull(rightFactor.getMasterTreeTableName());
				// The data source is SQL text wrapped as a subquery, select * from (sql), in the
				// statements below. Its rows are read for the factor's authorize, name, parent and
				// tree-code columns.
				String sql = StringHelper.convertStringNull(rightFactor.getDataSource());//获取数据源
				
				
				//首先判断该节点是否存在下级有授权的共享数据
				boolean selectFlag = false;
				// The DAO checks for an inherited grant only when authDataFlag is exactly "Y". A
				// true selectFlag then suppresses per-node selection: the admin path returns every
				// child unselected, and the showCheckBox path skips the isSelect and isAuthPath
				// marking.
				if(authDataFlag != null && authDataFlag.equals("Y"))
				{					
					// Passes the column names, table name, node value, factor and objectId to the
					// DAO's parent-grant count; objectCategory and objectIds are not included.
					HashMap<String, String> param1 = new HashMap<String, String>();
					param1.put("authorizeField", authorizeField);
					param1.put("tableName",tableName);
					param1.put("rightValue", rightValue);
					param1.put("treeCodeField", treeCodeField);
					param1.put("rightFactorId",rightFactorId);
					param1.put("objectId", objectId);
					
					if(isExistParentDataAuth(param1)){
						selectFlag = true;
					}		
				}		
				
				//获取用户所有从根节点到授权节点的path
				HashMap<String, String> param2 = new HashMap<String, String>();
				param2.put("authorizeField", authorizeField);
				param2.put("tableName",tableName);
				param2.put("treeCodeField", treeCodeField);
				param2.put("rightFactorId",rightFactorId);
				param2.put("objectId", objectId);
				param2.put("objectCategory", objectCategory);
				
				// Only objectId and objectCategory go to the DAO here, not objectIds. In
				// multi-object mode this lookup therefore gets whatever objectId holds.
				List<String> allAuthParentId = dataAuthorizeDao.getAllAuthParentId(param2);
				// Replaced by an empty list so the for-each loops over it below need no null
				// check.
				if(allAuthParentId == null){
					allAuthParentId = new ArrayList<String>();
				}
				
				
				// The sa login (in any case) or isAdmin "Y" sees every child node. The check is
				// short-circuited, so getIsAdmin() is only read for other users (UserVO defaults
				// it to "N").
				if(user.getLoginName().equalsIgnoreCase("sa") || user.getIsAdmin().equals("Y")){	
					
					if(!sql.equals("")){
						// Lists the children of rightValue from the data source (sys3) joined to
						// sys4. For each child, sys4 counts the master-table rows whose tree code
						// starts with the child's tree code, the child included. For example, a
						// child with tree code 0102 and one descendant 010201 gets nextnum 2.
						dataSource.append("select sys3.*,sys4.nextnum from (select * from (");
						dataSource.append(sql).append(") temp where temp.");
						
						// An empty or null rightValue means the root level, matched by
						// parentNodeField is null. Otherwise children are matched by equality with
						// the quoted rightValue, and the same choice is made again for sys2 below.
						if(StringHelper.convertStringNull(rightValue).equals("")){
							dataSource.append(parentNodeField).append(" is null) sys3,");
							dataSource.append("(select sys2.").append(authorizeField);
						}else{
							dataSource.append(parentNodeField).append(" = '").append(escapeLiteral(rightValue)).append("') sys3,");
							dataSource.append("(select sys2.").append(authorizeField);
						}
						
						dataSource.append(",count(1) as nextnum from ").append(tableName).append(" sys1,");
						dataSource.append("(select o.").append(authorizeField).append(",o.").append(treeCodeField);
						dataSource.append(" from ").append(tableName).append(" o where o.");
						
						
						if(StringHelper.convertStringNull(rightValue).equals("")){
							dataSource.append(parentNodeField).append(" is null) sys2 where sys1.");
							
						}else{
							dataSource.append(parentNodeField).append(" ='").append(escapeLiteral(rightValue)).append("') sys2 where sys1.");
							
						}
						// The || concatenation builds a prefix pattern, so sys2's tree code
						// followed by % matches every tree code that begins with the child's code.
						dataSource.append(treeCodeField).append(" like sys2.").append(treeCodeField).append("||'%'");
						dataSource.append(" group by sys2.").append(authorizeField).append(") sys4 where sys3.");
						dataSource.append(authorizeField).append(" = sys4.").append(authorizeField);
						dataSource.append(" order by sys3.").append(treeCodeField);
					}
						
					
					HashMap<String, String> param = new HashMap<String, String>();
					param.put("sql", dataSource.toString());
					// The computed columns are read back as NEXTNUM and RIGHTVALUE in upper case,
					// while data columns are read with the names configured on the factor.
					List allData = dataAuthorizeDao.selectData(param);
					
					
					// When an inherited grant exists, every child is returned with a checkbox and
					// unselected, and the grant table is never queried.
					if(selectFlag){//说明存在
						
						list = new ArrayList<DataRightVO>();
						for (int i = 0; i < allData.size(); i++) {
							DataRightVO dataRight = new DataRightVO();
							HashMap map = (HashMap) allData.get(i);
							
							// Numeric ids arrive as BigDecimal and are turned into their string
							// form, so 12 becomes "12" and compares with the string rightvalues
							// below; any other value is cast to String.
							Object id = map.get(rightFactor.getAuthorizeField());
							if(id instanceof BigDecimal){
								BigDecimal tempId = (BigDecimal)id;
								dataRight.setId(tempId.toString());
							}else{
								dataRight.setId((String)id);
							}
							dataRight.setName((String) map.get(rightFactor.getNameField()));
							
							id = map.get(rightFactor.getParentNodeField());
							if(id instanceof BigDecimal){
								BigDecimal tempId = (BigDecimal)id;
								dataRight.setParentId(tempId.toString());
							}else{
								dataRight.setParentId((String)id);
							}
							dataRight.setTreeCode((String)map.get(rightFactor.getTreeCodeField()));

							dataRight.setShowCheckBox("Y");
							dataRight.setIsSelect("N");
							
							// nextnum counts the node itself. A value of 1 means no descendants in
							// the master table and gives isLeaf "Y"; 3 (the node plus two
							// descendants) gives "N".
							Number count = (Number)map.get("NEXTNUM");
							if(count.intValue() > 1){
								dataRight.setIsLeaf("N");
							}else{
								dataRight.setIsLeaf("Y");
							}
							list.add(dataRight);
						}
						return list;
					}
					
					//说明全部数据都可以被授权
					//首先获得所有共享数据
					dataSource.delete(0, dataSource.length());
					// Second statement: the rightvalue of each grant record in
					// baf_rig_dataright_authorize that matches one of these children, filtered by
					// object, category and factor.
					dataSource.append("select a.rightvalue from baf_rig_dataright_authorize a,(select * from (");
					dataSource.append(sql).append(") o");
					
					// Unlike the first statement, the root level here also accepts a parent value
					// equal to the empty string.
					if(StringHelper.convertStringNull(rightValue).equals("")){
						dataSource.append(" where (o.").append(parentNodeField).append(" is null ");
						dataSource.append("or o.").append(parentNodeField).append(" = '')) tt where ");
					}else{
						dataSource.append(" where o.").append(parentNodeField);
						dataSource.append(" = '").append(escapeLiteral(rightValue)).append("') tt where ");
					}
					
					if(isMore.equals("one"))
					{
						dataSource.append("a.objectid = '").append(escapeLiteral(objectId)).append("' and ");
					}
					else
					{
						if(isMore.equals("more"))
						{
							// Builds an OR chain from the non-empty ids. For objectIds {"u1",
							// null, "u2"}, id becomes a.objectid = 'u1' or a.objectid = 'u2' or;
							// the four-character trailing " or " is then cut and the chain wrapped
							// in parentheses.
							String id = "";
							for(int i = 0;i < objectIds.length;i ++)
							{
								if(objectIds[i] != null && objectIds[i].length() > 0)
								{
									id += "a.objectid = '" + escapeLiteral(objectIds[i]) + "' or ";
								}
							}
							if(id.length() > 4)
							{	
								dataSource.append("(").append(id.substring(0,id.length()-4)).append(") and ");
							}
							else
							{
								// Every entry was null or empty, so this falls back to the same
								// objectid = '' condition used when no object was supplied.
								dataSource.append("a.objectid = '' and ");
							}

						}else
						{
							dataSource.append("a.objectid = '' and ");
						}
					}					
					
					// escapeLiteral returns null for a null objectCategory, and
					// StringBuffer.append writes that as the text null inside the quotes.
					dataSource.append("a.objectcategory = '").append(escapeLiteral(objectCategory)).append("' ");
					dataSource.append("and a.rightfactorid = '").append(escapeLiteral(rightFactorId)).append("' ");
					dataSource.append("and a.rightvalue = tt.").append(authorizeField);
					
					param.clear();
					param.put("sql", dataSource.toString());
					List listAuthorize = dataAuthorizeDao.selectData(param);
					
					
					// Builds one entry per child, defaulting to a visible checkbox and unselected
					// before the grant and path checks below.
					list = new ArrayList<DataRightVO>();
					for (int i = 0; i < allData.size(); i++) {
						DataRightVO dataRight = new DataRightVO();
						HashMap map = (HashMap) allData.get(i);
						
						Object id = map.get(rightFactor.getAuthorizeField());
						if(id instanceof BigDecimal){
							BigDecimal tempId = (BigDecimal)id;
							dataRight.setId(tempId.toString());
						}else{
							dataRight.setId((String)id);
						}
						dataRight.setName((String) map.get(rightFactor.getNameField()));
						
						id = map.get(rightFactor.getParentNodeField());
						if(id instanceof BigDecimal){
							BigDecimal tempId = (BigDecimal)id;
							dataRight.setParentId(tempId.toString());
						}else{
							dataRight.setParentId((String)id);
						}
						dataRight.setTreeCode((String)map.get(rightFactor.getTreeCodeField()));
						
						dataRight.setShowCheckBox("Y");
						dataRight.setIsSelect("N");

						
						//判断本节点是否属于共享数据
						if(listAuthorize != null){
							// A child is selected when its id equals, ignoring case, the
							// rightvalue of any grant found by the second statement.
							for(int s0=0; s0<listAuthorize.size(); s0++){
								HashMap tt = (HashMap)listAuthorize.get(s0);
								
								if(dataRight.getId().equalsIgnoreCase((String)tt.get("RIGHTVALUE"))){
									dataRight.setIsSelect("Y");
									break;
								}
							}						
						}
						
						//判断本节点是否是授权节点的上级节点(isAuthPath字段)
						for(String pathId : allAuthParentId){
							if(dataRight.getId().equalsIgnoreCase(pathId)
									&& dataRight.getIsSelect().equals("N")){						
								dataRight.setIsAuthPath("Y");						
								break;
							}
						}
						
						Number count = (Number)map.get("NEXTNUM");
						if(count.intValue() > 1){
							dataRight.setIsLeaf("N");
						}else{
							dataRight.setIsLeaf("Y");
						}
						list.add(dataRight);
					}	
					
					return list;
					 				
				}//说明用户不是超级用户
				else{
					//用户首先判断选择授权的因素是否是树形结构的根结点
					if(StringHelper.convertStringNull(rightValue).equals("")){
						
						//包含了父节点和其属地分派情况及其他子节点的情况
						dataSource.append("select sys1.*,nvl(sys2.num,0) as nextnum from (select * from (");
						// Non-admin root level. Lists root nodes of the data source (sys1) joined
						// to sys2, which counts per root the user's own rows in
						// v_user_authorize_factor for this factor whose rightvalue is a
						// master-table node under that root's tree code. The tree-code join is an
						// inner join, so a root appears only if the user holds at least one such
						// row, and nextnum is that count.
						dataSource.append(sql).append(") sys4 where sys4.").append(parentNodeField);
						dataSource.append(" is null) sys1,(select sys6.").append(treeCodeField).append(",");
						dataSource.append("count(1) as num from v_user_authorize_factor sys3,");
						dataSource.append("(select sys5.").append(authorizeField).append(",sys7.").append(treeCodeField);
						dataSource.append(" from ").append(tableName).append(" sys5,");
						dataSource.append("(select * from (").append(sql).append(") sys8 where sys8.").append(parentNodeField);
						dataSource.append(" is null) sys7 where sys5.").append(treeCodeField);
						dataSource.append(" like sys7.").append(treeCodeField).append("||'%') sys6 where ");
						dataSource.append("sys3.userid = '").append(escapeLiteral(user.getUserId()));
						dataSource.append("' and sys3.rightfactorid = '").append(escapeLiteral(rightFactorId)).append("' ");
						dataSource.append("and sys3.rightvalue = sys6.").append(authorizeField).append(" ");
						dataSource.append("group by sys6.").append(treeCodeField).append(") sys2 ");
						dataSource.append("where sys1.").append(treeCodeField).append(" = sys2.").append(treeCodeField);
						dataSource.append(" order by sys1.").append(treeCodeField);
						
			        	HashMap<String, String> param = new HashMap<String, String>();
			        	param.put("sql", dataSource.toString());
						List allData = dataAuthorizeDao.selectData(param);
						
						
						dataSource.delete(0, dataSource.length());
						// Finds the root nodes the user holds directly for this factor; the
						// RIGHTVALUE of each row decides which roots get a checkbox.
						dataSource.append("select af.* from v_user_authorize_factor af,(select * from (");
						dataSource.append(sql).append(") temp where temp.").append(parentNodeField);
						dataSource.append(" is null) temptable where af.userid = '").append(escapeLiteral(user.getUserId()));
						dataSource.append("' and af.rightfactorid = '").append(escapeLiteral(rightFactorId)).append("' and ");
						dataSource.append("af.rightvalue = temptable.").append(authorizeField);
						
						param.clear();
						param.put("sql", dataSource.toString());
						List listAuthorizeField = dataAuthorizeDao.selectData(param);
						
						
						// When no roots are visible, list stays null and the final return passes
						// that back.
						if(allData != null && allData.size() > 0){
							
							list = new ArrayList<DataRightVO>();
							// When the user holds at least one root directly, the object's grant
							// records are needed to decide selection. Otherwise the else branch
							// shows every root without a checkbox.
							if(listAuthorizeField != null && listAuthorizeField.size() > 0)			
							{
								//能够判断某因素是否是被授权因素的子节点
								dataSource.delete(0, dataSource.length());
								// Third statement: the data-source rows of root nodes already
								// granted to the object or objects under this factor. It selects
								// temp2.*, so the id is read back from the authorize-field column
								// rather than RIGHTVALUE.
								dataSource.append("select temp2.* from baf_rig_dataright_authorize a,(select * from (");
								dataSource.append(sql).append(") temp where temp.").append(parentNodeField).append(" is null) temp2 ");
								dataSource.append("where a.rightfactorid = '").append(escapeLiteral(rightFactorId)).append("'");
								if(!isMore.equals("one"))
								{
									String id = "";
									// Unlike the other multi-object loops, this one also checks
									// objectIds for null, because isMore "return" reaches it too
									// and then ends with the objectid = '' filter.
									for(int i = 0;objectIds != null && i < objectIds.length;i ++)
									{
										if(objectIds[i] != null && objectIds[i].length() > 0)
										{
											id += "a.objectid = '" + escapeLiteral(objectIds[i]) + "' or ";
										}
									}
									if(id.length() > 4)
									{
										dataSource.append(" and (").append(id.substring(0,id.length()-4)).append(")");
									}
									else
									{
										dataSource.append(" and a.objectid = ''");
									}
								
								}else
								{
									dataSource.append(" and a.objectid = '").append(escapeLiteral(objectId)).append("'");
								}
								dataSource.append(" and a.objectcategory = '").append(escapeLiteral(objectCategory)).append("' ");
								dataSource.append("and a.rightvalue = temp2.").append(authorizeField);
								
								param.clear();
								param.put("sql", dataSource.toString());
								List listAuthorize = dataAuthorizeDao.selectData(param);
								
								
								for (int i = 0; i < allData.size(); i++) {
									DataRightVO dataRight = new DataRightVO();
									HashMap map = (HashMap) allData.get(i);
									
									Object id = map.get(rightFactor.getAuthorizeField());
									if(id instanceof BigDecimal){
										BigDecimal tempId = (BigDecimal)id;
										dataRight.setId(tempId.toString());
									}else{
										dataRight.setId((String)id);
									}
									dataRight.setName((String) map.get(rightFactor.getNameField()));
									
									id = map.get(rightFactor.getParentNodeField());
									if(id instanceof BigDecimal){
										BigDecimal tempId = (BigDecimal)id;
										dataRight.setParentId(tempId.toString());
									}else{
										dataRight.setParentId((String)id);
									}
									dataRight.setTreeCode((String)map.get(rightFactor.getTreeCodeField()));
									// Roots are always shown as expandable and start with no
									// checkbox and no selection; only roots the user holds
									// directly receive a checkbox below.
									dataRight.setIsLeaf("N");
									dataRight.setIsSelect("N");
									dataRight.setShowCheckBox("N");
									
									
									//判断本节点是否在用户的授权因素对象中
									if(listAuthorize != null && listAuthorize.size() > 0)
									{
										// For each held root matching this node, the checkbox is
										// shown. The node is then selected when a grant record for
										// the object carries the same id, and all id comparisons
										// ignore case.
										for(int s0=0; s0<listAuthorizeField.size(); s0++){
											HashMap tt = (HashMap)listAuthorizeField.get(s0);
											
											if(dataRight.getId().equalsIgnoreCase((String)tt.get("RIGHTVALUE"))){
												dataRight.setShowCheckBox("Y");
												
												//再次判断是否有授权管理此对象的权限，如果有标识为Y
												for(int s1=0; s1<listAuthorize.size(); s1++){
													
													HashMap t1 = (HashMap)listAuthorize.get(s1);
													// Read with the authorize-field name as written on
													// the factor, and converted from BigDecimal when the
													// column is numeric, as with the row ids.
													Object authField = t1.get(authorizeField);
													
													if(authField instanceof BigDecimal){
														BigDecimal tempId = (BigDecimal)authField;
														if(dataRight.getId().equalsIgnoreCase(tempId.toString())){
															dataRight.setIsSelect("Y");
															break;
														}
													}else{
														if(dataRight.getId().equalsIgnoreCase((String)authField)){
															dataRight.setIsSelect("Y");
															break;
														}
													}										
												}			
											}
										}
									}
									else
									{
										// With no grant records for the object, held roots only
										// get a checkbox and none is selected.
										for(int s0=0; s0<listAuthorizeField.size(); s0++){
											HashMap tt = (HashMap)listAuthorizeField.get(s0);
											if(dataRight.getId().equalsIgnoreCase((String)tt.get("RIGHTVALUE"))){
												dataRight.setShowCheckBox("Y");
												break;
											}
										}
									}
									
									list.add(dataRight);
								}
								
								return list;
							}//if(listAuthorizeField != null...)
							else
							{
								// The user holds no root directly but has grants below, so every
								// root is listed as a non-leaf path node without a checkbox.
								for (int i = 0; i < allData.size(); i++) {
									DataRightVO dataRight = new DataRightVO();
									HashMap map = (HashMap) allData.get(i);							
									Object id = map.get(rightFactor.getAuthorizeField());
									if(id instanceof BigDecimal){
										BigDecimal tempId = (BigDecimal)id;
										dataRight.setId(tempId.toString());
									}else{
										dataRight.setId((String)id);
									}
									dataRight.setName((String) map.get(rightFactor.getNameField()));
									
									id = map.get(rightFactor.getParentNodeField());
									if(id instanceof BigDecimal){
										BigDecimal tempId = (BigDecimal)id;
										dataRight.setParentId(tempId.toString());
									}else{
										dataRight.setParentId((String)id);
									}
									dataRight.setTreeCode((String)map.get(rightFactor.getTreeCodeField()));
									
									dataRight.setIsSelect("N");
									dataRight.setShowCheckBox("N");
									dataRight.setIsLeaf("N");
									list.add(dataRight);
								}
								return list;
							}
							
						}//if(allData != null && allData.size() > 0)
						 
	
					}//if(rightvalue.equals(""))
					else{
						// With showCheckBox "Y", the children of rightValue are listed from the
						// data source without limiting them to the user's own grants, each with a
						// checkbox. Otherwise only children leading to the user's grants are
						// listed.
						if(showCheckBox.equalsIgnoreCase("Y")){
							
							if(dataSource.length() > 0){
								dataSource.delete(1, dataSource.length());
							}
							
							//首先获得某功能的所有可授权数据集合
							dataSource.append("select * from (select * from (").append(sql).append(") sys1 where sys1.");
							// Same child-plus-descendant-count statement as the admin path, so
							// nextnum counts the master-table rows under each child, the child
							// included.
							dataSource.append(parentNodeField).append(" = '").append(escapeLiteral(rightValue)).append("') sys4,");
							dataSource.append("(select sys3.").append(authorizeField).append(",count(1) as nextnum from ");
							dataSource.append(tableName).append(" sys2,(select boo.").append(authorizeField);
							dataSource.append(",boo.").append(treeCodeField).append(" from ").append(tableName);
							dataSource.append(" boo where boo.").append(parentNodeField).append(" = '").append(escapeLiteral(rightValue));
							dataSource.append("') sys3 where sys2.").append(treeCodeField).append(" like sys3.").append(treeCodeField);
							dataSource.append("||'%' group by sys3.").append(authorizeField).append(") sys5 where sys4.");
							dataSource.append(authorizeField).append(" = sys5.").append(authorizeField);
							
							HashMap<String, String> param = new HashMap<String, String>();
							param.put("sql", dataSource.toString());
							List allData = dataAuthorizeDao.selectData(param);
							
							
							//首先获得某功能的所有可授权数据集合已经被某些对象授权的集合
							dataSource.delete(0, dataSource.length());
							// Grant records in baf_rig_dataright_authorize for the chosen object
							// or objects whose rightvalue is one of these children.
							dataSource.append("select sys1.rightvalue from baf_rig_dataright_authorize sys1,");
							dataSource.append("(select * from (").append(sql).append(") boo where boo.");
							dataSource.append(parentNodeField).append(" = '").append(escapeLiteral(rightValue)).append("') sys2 where ");
							
							if(isMore.equals("one")){
								dataSource.append("sys1.objectid = '").append(escapeLiteral(objectId)).append("' and ");							
							}else{
								if(isMore.equals("more"))
								{
									String id = "";
									for(int i = 0;i < objectIds.length;i ++)
									{
										if(objectIds[i] != null && objectIds[i].length() > 0)
										{
											id += "sys1.objectid = '" + escapeLiteral(objectIds[i]) + "' or ";
										}
									}
									if(id.length() > 4)
									{
										dataSource.append("(").append(id.substring(0,id.length()-4)).append(") and ");
									}
									else
									{
										dataSource.append("sys1.objectid = '' and ");
									}
								}
								else
								{
									dataSource.append("sys1.objectid = '' and ");
								
								}
							}
							dataSource.append("sys1.objectcategory = '").append(escapeLiteral(objectCategory)).append("' ");
							dataSource.append("and sys1.rightfactorid = '").append(escapeLiteral(rightFactorId));
							dataSource.append("' and sys1.rightvalue = sys2.").append(authorizeField);
							param.clear();
							param.put("sql", dataSource.toString());
							List listAuthorize = dataAuthorizeDao.selectData(param);
							
							
							// When no children come back, this branch is left and null is returned
							// at the end.
							if(allData != null && allData.size() > 0){
								list = new ArrayList<DataRightVO>();
								for (int i = 0; i < allData.size(); i++) {
									DataRightVO dataRight = new DataRightVO();
									HashMap map = (HashMap) allData.get(i);
									
									Object id = map.get(rightFactor.getAuthorizeField());
									if(id instanceof BigDecimal){
										BigDecimal tempId = (BigDecimal)id;
										dataRight.setId(tempId.toString());
									}else{
										dataRight.setId((String)id);
									}
									dataRight.setName((String) map.get(rightFactor.getNameField()));
									
									id = map.get(rightFactor.getParentNodeField());
									if(id instanceof BigDecimal){
										BigDecimal tempId = (BigDecimal)id;
										dataRight.setParentId(tempId.toString());
									}else{
										dataRight.setParentId((String)id);
									}
									dataRight.setTreeCode((String)map.get(rightFactor.getTreeCodeField()));
									dataRight.setIsLeaf("N");
									dataRight.setIsSelect("N");
									dataRight.setShowCheckBox("Y");
									
									// Leaf when the count is 1 or less, meaning the child has no
									// descendant rows; isLeaf was preset to "N" just above.
									Number count = (Number)map.get("NEXTNUM");
									if(count.intValue() <= 1){
										dataRight.setIsLeaf("Y");
									}
									
									// With an inherited grant (selectFlag), every child stays
									// unselected and no path flags are set.
									if(!selectFlag){	
										//判断某节点是否属于可授权节点
										if(listAuthorize != null && listAuthorize.size() > 0)
										{
											for(int t0=0; t0<listAuthorize.size(); t0++){
												HashMap t01 = (HashMap)listAuthorize.get(t0);
												
												if(dataRight.getId().equalsIgnoreCase((String)t01.get("RIGHTVALUE"))){
													dataRight.setIsSelect("Y");
													break;
												}
											}							
										}
										
										//判断本节点是否是授权节点的上级节点
										for(String pathId : allAuthParentId){
											if(dataRight.getId().equalsIgnoreCase(pathId)
													&& dataRight.getIsSelect().equals("N")){						
												dataRight.setIsAuthPath("Y");						
												break;
											}
										}
									}
									
									list.add(dataRight);
								}
								return list;
																
							}//说明某个树形结构代表的业务没有可授权的因素数据						
						}//if(showCheckBox.equalsIgnoreCase("Y"))
						else{
							if(dataSource.length() > 0){
								dataSource.delete(0, dataSource.length());
							}	
							
							//用户选择的节点非根节点
							dataSource.append("select sys1.*,nvl(sys2.num,0) as nextnum from (select * from (");
							// Non-admin child level without checkboxes. Uses the same per-user
							// grant count as the root-level statement, but for children of
							// rightValue, so only children whose subtree holds at least one of the
							// user's grants are listed, with nextnum the number of those grants.
							dataSource.append(sql).append(") sys4 where sys4.").append(parentNodeField);
							dataSource.append(" = '").append(escapeLiteral(rightValue)).append("') sys1,");
							dataSource.append("(select sys6.").append(treeCodeField);
							dataSource.append(",count(*) as num from v_user_authorize_factor sys3,");
							dataSource.append("(select sys5.").append(authorizeField).append(",sys7.").append(treeCodeField);
							dataSource.append(" from ").append(tableName).append(" sys5,");
							dataSource.append("(select * from (").append(sql).append(") sys8 where sys8.").append(parentNodeField);
							dataSource.append(" = '").append(escapeLiteral(rightValue)).append("') sys7 where sys5.").append(treeCodeField);
							dataSource.append(" like sys7.").append(treeCodeField).append("||'%') sys6 ");
							dataSource.append("where sys3.userid = '").append(escapeLiteral(user.getUserId()));
							dataSource.append("' and sys3.rightfactorid = '").append(escapeLiteral(rightFactorId)).append("' ");
							dataSource.append("and sys3.rightvalue = sys6.").append(authorizeField).append(" ");
							dataSource.append("group by sys6.").append(treeCodeField).append(") sys2 ");
							dataSource.append("where sys1.").append(treeCodeField).append(" = sys2.").append(treeCodeField);
							dataSource.append(" order by sys1.").append(treeCodeField);
							
				        	HashMap<String, String> param = new HashMap<String, String>();
				        	param.put("sql", dataSource.toString());
							List allData = dataAuthorizeDao.selectData(param);
							 
							
							if(dataSource.length() > 0){
								dataSource.delete(0, dataSource.length());
							}
							
							
							// Children of rightValue that the user holds directly for this factor.
							dataSource.append("select af.* from v_user_authorize_factor af,(select * from (");
							dataSource.append(sql).append(") temp where temp.").append(parentNodeField);
							dataSource.append(" = '").append(escapeLiteral(rightValue)).append("') temptable where af.userid = '");
							dataSource.append(escapeLiteral(user.getUserId())).append("' and af.rightfactorid = '").append(escapeLiteral(rightFactorId));
							dataSource.append("' and af.rightvalue = temptable.").append(authorizeField);
							param.clear();
							param.put("sql", dataSource.toString());
							List listAuthorizeField = dataAuthorizeDao.selectData(param);
							
							
												
							if(allData != null && allData.size() > 0){
								list = new ArrayList<DataRightVO>();
								if(listAuthorizeField != null && listAuthorizeField.size() > 0)			
								{

									dataSource.delete(0, dataSource.length());
									// Grant records for the object or objects among these
									// children; the statement selects temp2.*, so ids are read
									// from the authorize-field column.
									dataSource.append("select temp2.* from baf_rig_dataright_authorize a,(select * from (");
									dataSource.append(sql).append(") temp where temp.").append(parentNodeField);
									dataSource.append(" = '").append(escapeLiteral(rightValue)).append("') temp2 where a.rightfactorid = '");
									// The rightFactorId literal is left open here, and each
									// object-filter branch below starts with a quote to close it.
									// Any branch added here must do the same.
									dataSource.append(escapeLiteral(rightFactorId));
									if(isMore.equals("one"))
									{
										dataSource.append("' and a.objectid = '").append(escapeLiteral(objectId)).append("'");
										
									}else
									{
										if(isMore.equals("more"))
										{
											String id = "";
											for(int i = 0;i < objectIds.length;i ++)
											{
												if(objectIds[i] != null && objectIds[i].length() > 0)
												{
													id += "a.objectid = '" + escapeLiteral(objectIds[i]) + "' or ";
												}
											}
											if(id.length() > 4)
											{	
												dataSource.append("' and (").append(id.substring(0,id.length()-4)).append(")");
											}
											else
											{
												dataSource.append("' and a.objectid = ''");
											}
											
										}else
										{
											dataSource.append("' and a.objectid = ''");
										}
									}
									dataSource.append(" and a.objectcategory = '").append(escapeLiteral(objectCategory)).append("' ");
									dataSource.append("and a.rightvalue = temp2.").append(authorizeField);
									
									param.clear();
									param.put("sql", dataSource.toString());
									List listAuthorize = dataAuthorizeDao.selectData(param);
									
									for (int i = 0; i < allData.size(); i++) {
										DataRightVO dataRight = new DataRightVO();
										HashMap map = (HashMap) allData.get(i);	
										
										Object id = map.get(rightFactor.getAuthorizeField());
										if(id instanceof BigDecimal){
											BigDecimal tempId = (BigDecimal)id;
											dataRight.setId(tempId.toString());
										}else{
											dataRight.setId((String)id);
										}
										dataRight.setName((String) map.get(rightFactor.getNameField()));
										
										id = map.get(rightFactor.getParentNodeField());
										if(id instanceof BigDecimal){
											BigDecimal tempId = (BigDecimal)id;
											dataRight.setParentId(tempId.toString());
										}else{
											dataRight.setParentId((String)id);
										}
										dataRight.setTreeCode((String)map.get(rightFactor.getTreeCodeField()));
										dataRight.setIsLeaf("N");
										dataRight.setIsSelect("N");
										dataRight.setShowCheckBox("N");
										
										// A count of exactly 1 means the user holds one node in
										// this child's subtree, which may be the child itself.
										// Only then is leaf status worked out with extra queries;
										// other counts keep isLeaf "N".
										Number count = (Number)map.get("NEXTNUM");
										if(count.intValue() == 1){
											//判断该节点是否有子节点数据
											if(dataSource.length() > 0){
												dataSource.delete(0, dataSource.length());
											}
											// Repeats the per-user statement one level lower, with
											// this child as the parent, to see whether any
											// grandchild leads to one of the user's grants.
											dataSource.append("select sys1.*,nvl(sys2.num,0) as nextnum from (select * from (");
											dataSource.append(sql).append(") sys4 where sys4.").append(parentNodeField);
											dataSource.append(" = '").append(escapeLiteral(dataRight.getId())).append("') sys1,");
											dataSource.append("(select sys6.").append(treeCodeField);
											dataSource.append(",count(1) as num from v_user_authorize_factor sys3,");
											dataSource.append("(select sys5.").append(authorizeField).append(",sys7.").append(treeCodeField);
											dataSource.append(" from ").append(tableName).append(" sys5,");
											dataSource.append("(select * from (").append(sql).append(") sys8 where sys8.").append(parentNodeField);
											dataSource.append(" = '").append(escapeLiteral(dataRight.getId())).append("') sys7 where sys5.").append(treeCodeField);
											dataSource.append(" like sys7.").append(treeCodeField).append("||'%') sys6 ");
											dataSource.append("where sys3.userid = '").append(escapeLiteral(user.getUserId()));
											dataSource.append("' and sys3.rightfactorid = '").append(escapeLiteral(rightFactorId)).append("' ");
											dataSource.append("and sys3.rightvalue = sys6.").append(authorizeField).append(" ");
											dataSource.append("group by sys6.").append(treeCodeField).append(") sys2 ");
											dataSource.append("where sys1.").append(treeCodeField).append(" = sys2.").append(treeCodeField);
											dataSource.append(" order by sys1.").append(treeCodeField);
											
											param.clear();
											param.put("sql", dataSource.toString());
											List rightFactorList = dataAuthorizeDao.selectData(param);
											
											// No such grandchild, so check whether the child has
											// any children at all in the data source.
											if(rightFactorList == null || rightFactorList.size() <= 0 ){
												
												if(dataSource.length() > 0){
													dataSource.delete(0, dataSource.length());
												}
												
												dataSource.append("select * from (").append(sql);
												dataSource.append(") sys1 where sys1.").append(parentNodeField);
												dataSource.append(" = '");
												dataSource.append(escapeLiteral(dataRight.getId())).append("'");
												
												param.clear();
												param.put("sql", dataSource.toString());
												rightFactorList = dataAuthorizeDao.selectData(param);
												
												// Marked leaf only when the child has no children at
												// all. For example, a child the user holds directly
												// that still has children stays a non-leaf.
												if(rightFactorList == null || rightFactorList.size() <= 0){
													dataRight.setIsLeaf("Y");
												}
											}
											
										}
										
										// Same checkbox and selection matching as at the root
										// level, using this level's held nodes and grant records.
										if(listAuthorize != null && listAuthorize.size() > 0){
											for(int s0=0; s0<listAuthorizeField.size(); s0++){
												HashMap tt = (HashMap)listAuthorizeField.get(s0);
												
												if(dataRight.getId().equalsIgnoreCase((String)tt.get("RIGHTVALUE"))){
													dataRight.setShowCheckBox("Y");
													
													//再次判断是否有授权管理此对象的权限，如果有标识为Y											
													for(int s1=0; s1<listAuthorize.size(); s1++){
														HashMap t1 = (HashMap)listAuthorize.get(s1);
														Object authField = t1.get(authorizeField);
														if(authField instanceof BigDecimal){
															BigDecimal tempId = (BigDecimal)authField;
															if(dataRight.getId().equalsIgnoreCase(tempId.toString())){
																dataRight.setIsSelect("Y");
																break;
															}
														}else{
															if(dataRight.getId().equalsIgnoreCase((String)authField)){
																dataRight.setIsSelect("Y");
																break;
															}
														}
													}
												}
											}
										}else{
											for(int s0=0; s0<listAuthorizeField.size(); s0++){
												HashMap tt = (HashMap)listAuthorizeField.get(s0);													
												if(dataRight.getId().equalsIgnoreCase((String)tt.get("RIGHTVALUE"))){
													dataRight.setShowCheckBox("Y");											
													break;
												}
											}	
										}								
										
										list.add(dataRight);
									}
									
									return list;
								}//if(listAuthorizeField != null...)
								else
								{
									// No child is held directly, so each is listed as a non-leaf
									// path node without checkbox or selection.
									for (int i = 0; i < allData.size(); i++) {
										DataRightVO dataRight = new DataRightVO();
										HashMap map = (HashMap) allData.get(i);							
										Object id = map.get(rightFactor.getAuthorizeField());
										if(id instanceof BigDecimal){
											BigDecimal tempId = (BigDecimal)id;
											dataRight.setId(tempId.toString());
										}else{
											dataRight.setId((String)id);
										}
										dataRight.setName((String) map.get(rightFactor.getNameField()));
										
										id = map.get(rightFactor.getParentNodeField());
										if(id instanceof BigDecimal){
											BigDecimal tempId = (BigDecimal)id;
											dataRight.setParentId(tempId.toString());
										}else{
											dataRight.setParentId((String)id);
										}
										dataRight.setTreeCode((String)map.get(rightFactor.getTreeCodeField()));
										
										dataRight.setIsSelect("N");
										dataRight.setShowCheckBox("N");
										dataRight.setIsLeaf("N");
										list.add(dataRight);
									}
									return list;
								}
								
							}//说明某个节点下边没有可授权的数据
						}
					}
				}								
	
			}//if(rightFactor != null)		       	
        	
        	// Reached when the factor is missing or a non-admin statement returned no rows; list
        	// is still null in both cases.
        	return list;

        }catch(DAOException ex) {
        	// Both catch blocks log with the thread tag when one is set, then wrap the cause in a
        	// BOException whose message names getDataRightAuth.
        	if(this.strCurrentThread != null)
        		this.logger.logError(ex,this.strCurrentThread);
        	else
        		this.logger.logError(ex);
        	throw new BOException("com.lanrolin.baf.rig.authorize.bo.DataRightAuthorizeBOImpl::getDataRightAuth() fail to execute!",ex);
        } catch (Exception e) {
        	if(this.strCurrentThread != null)
        		this.logger.logError(e,this.strCurrentThread);
        	else
        		this.logger.logError(e);
        	throw new BOException("com.lanrolin.baf.rig.authorize.bo.DataRightAuthorizeBOImpl::getDataRightAuth() fail to execute!",e);
        }
    }


	/**
	 * Doubles each single quote so the value stays inside its quoted SQL literal; for example a'b
	 * becomes a''b. Null comes back as null, and callers add the surrounding quotes themselves.
	 */
	private static String escapeLiteral(Object value) {
		return value == null ? null : value.toString().replace("'", "''");
	}

	@Override
	public void setCurrentThread(String currentThread) {
		// Stored on this instance only; the public methods hand it to the DAOs when they start.
		this.strCurrentThread=currentThread;
		
	}
	
	/**
	 * 查询数据权限授权记录
	 * @param dataRightAuth 查询条件
	 */
	@Override
	public List<DataRightAuthorizeVO> selectAllDataRightAuthorize(DataRightAuthorizeVO dataRightAuth)throws BOException {
		
		 // Passes the tag only to the authorize DAO, the one this method uses.
		 dataAuthorizeDao.setCurrentThread(this.strCurrentThread);
	        List<DataRightAuthorizeVO> list = null;
	        try {
	        	// A null query object skips the DAO and returns null; otherwise the list the DAO
	        	// returns is handed back as is.
	        	if(dataRightAuth != null){
	        		
					list = dataAuthorizeDao.selectAllDataRightAuthorize(dataRightAuth);
	        	}
				
				
			} catch (DAOException ex) {
		       	if (strCurrentThread != null) {
	        		this.logger.logError(ex, this.strCurrentThread);
	        		
	        	} else {
	        		this.logger.logError(ex);
	        	}
	        	throw new BOException("com.lanrolin.baf.rig.authorize.bo.DataRightAuthorizeBOImpl::selectAllDataRightAuthorize() fail to execute!",ex);

			}catch (Exception e) {
	        	if(this.strCurrentThread != null)
	        		this.logger.logError(e,this.strCurrentThread);
	        	else
	        		this.logger.logError(e);
	        	throw new BOException("com.lanrolin.baf.rig.authorize.bo.DataRightAuthorizeBOImpl::selectAllDataRightAuthorize() fail to execute!",e);
			}
			return list;
	}
	
	/**
	 * 判断是否存在上级授权
	 * @param param 查询参数
	 * @return 存在时为true
	 * @throws BOException
	 */
	private boolean isExistParentDataAuth(HashMap<String, String> param)throws BOException {
		 int count = 0;
	        try {
	        	
				// Uses the thread tag already given to the DAO by getDataRightAuthByUser, the only
				// caller; any positive count means an inherited grant exists.
				count = dataAuthorizeDao.isExistParentDataAuth(param);
				
			} catch (DAOException ex) {
		       	if (strCurrentThread != null) {
	        		this.logger.logError(ex, this.strCurrentThread);
	        		
	        	} else {
	        		this.logger.logError(ex);
	        	}
	        	throw new BOException("com.lanrolin.baf.rig.authorize.bo.DataRightAuthorizeBOImpl::isExistParentDataAuth() fail to execute!",ex);

			}catch (Exception e) {
	        	if(this.strCurrentThread != null)
	        		this.logger.logError(e,this.strCurrentThread);
	        	else
	        		this.logger.logError(e);
	        	throw new BOException("com.lanrolin.baf.rig.authorize.bo.DataRightAuthorizeBOImpl::isExistParentDataAuth() fail to execute!",e);
			}
			// A count of 2 gives true and 0 gives false. Failures are logged and rethrown as
			// BOException rather than returning false.
			return count > 0;
	}


}
