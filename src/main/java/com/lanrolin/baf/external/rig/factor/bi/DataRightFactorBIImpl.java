/*
 * Adapts data-right factor lookups on an injected IDataRightFactorBO to a Hashtable-in,
 * Hashtable-out calling style. Each lookup method reads its argument from a named key in the
 * parameter table, hands the caller's "currentThread" value to the BO before calling it, and
 * returns the result under a key equal to the method's own name. Failures are logged, tagged with
 * that thread value when present, and rethrown as BIException, except in isValidateField.
 * getUserDataRight instead takes plain strings, builds a SQL query from the factor's stored data
 * source and field names, and prunes tree-coded results down to their top-most granted nodes.
 */
package com.lanrolin.baf.external.rig.factor.bi;

import com.lanrolin.baf.external.rig.factor.bo.IDataRightFactorBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.rig.factor.common.valueobj.DataRightFactorVO;
import com.lanrolin.baf.ui.UIDataHandler;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class DataRightFactorBIImpl implements IDataRightFactorBI {

    /**
     * Shared by the Hashtable-based methods to record BO failures before they are rethrown.
     */
    private BLogger logger = BLogger.getBLogger(this.getClass());

    /**
     * Injected through the setter; every method dereferences it without a null check, so it must
     * be set before the first call.
     */
    private IDataRightFactorBO dataRightFactorBO;

    /**
     *
     * getDataRightFactorBO:
     * @return IDataRightFactorBO
     */
    public IDataRightFactorBO getDataRightFactorBO() {
        return dataRightFactorBO;
    }

    /**
     *
     * setDataRightFactorBO
     * @param dataRightFactorBO void
     */
    public void setDataRightFactorBO(IDataRightFactorBO dataRightFactorBO) {
        this.dataRightFactorBO = dataRightFactorBO;
    }

    /**
     * getAllDataRightFactor:获取系统中所有数据权限因子
     * @param param
     * @return
     * @throws BIException Hashtable<String,List<DataRightFactorVO>>
     */
    public Hashtable<String,List<DataRightFactorVO>> getAllDataRightFactor(Hashtable<String,Object> param) throws BIException {
        // Stays null unless the BO returns a list, so callers get null rather than an empty table
        // when nothing came back; a Hashtable cannot hold a null value, which is why the put is
        // guarded.
        Hashtable<String,List<DataRightFactorVO>> returnHash = null;
        List<DataRightFactorVO> rightFactorList = null;

        String currentThread = (String) param.get( "currentThread");
        // The thread value is handed to the BO before the try, so it is set even if the lookup
        // then fails; it is null when the caller left the key out.
        dataRightFactorBO.setCurrentThread( currentThread);
        try {
            rightFactorList = dataRightFactorBO.getAllDataRightFactor();
        } catch (Exception e) {
            // The logger receives the thread value only when the caller supplied one.
            if (currentThread != null) {
                this.logger.logError(e, currentThread);
            } else {
                this.logger.logError(e);
            }
            throw new BIException("DataRightFactorBIImpl.getAllDataRightFactor() : Exception : fail to execute getAllDataRightFactor", e);
        }

        if (rightFactorList != null) {
            returnHash = new Hashtable<String, List<DataRightFactorVO>>();
            returnHash.put( "getAllDataRightFactor", rightFactorList);
        }
        return returnHash;
    }

    /**
     * getDataRightFactorById:通过数据权限因子主键获取数据权限因子的值对象
     * @param param
     * @return
     * @throws BIException Hashtable<String,DataRightFactorVO>
     */
    public Hashtable<String,DataRightFactorVO> getDataRightFactorById(Hashtable<String,Object> param) throws BIException {
        String currentThread = (String) param.get( "currentThread");
        dataRightFactorBO.setCurrentThread( currentThread);

        Hashtable<String,DataRightFactorVO> returnHash = null;
        DataRightFactorVO dataRightFactor = null;


        try {
            String rightFactorId = (String) param.get( "rightFactorId" );

            dataRightFactor = dataRightFactorBO.getDataRightFactorById( rightFactorId);
        } catch (Exception e) {
            if (currentThread != null) {
                this.logger.logError(e, currentThread);
            } else {
                this.logger.logError(e);
            }
            throw new BIException("DataRightFactorBIImpl.getDataRightFactorById() : Exception : fail to execute getDataRightFactorById", e);
        }

        // Same null-in, null-out rule as getAllDataRightFactor: an unknown id yields a null table,
        // not an empty one.
        if (dataRightFactor != null) {
            returnHash = new Hashtable<String, DataRightFactorVO>();
            returnHash.put( "getDataRightFactorById", dataRightFactor);
        }
        return returnHash;
    }

    /**
     * defaultInvoke
     * (non-Javadoc)
     * @see com.lanrolin.baf.framework.common.IBaseBusinessImplement#defaultInvoke(java.util.Hashtable)
     */
    public Object defaultInvoke(Hashtable<String,Object> parameter) throws Exception {
        return null;
    }

    /**
     * isExistRightFactorCode:数据因子编码查重
     * @param param
     * @return
     * @throws BIException Hashtable<String,String>
     */
    public Hashtable<String,String> isExistRightFactorCode(Hashtable<String,Object> param) throws BIException{
        String currentThread = (String) param.get( "currentThread");
        dataRightFactorBO.setCurrentThread( currentThread);
        // Unlike the lookups, a table is returned whenever no exception occurs, holding "Y" only
        // when the BO reports the code as already used and "N" otherwise; a BO failure is thrown
        // rather than turned into "N".
        Hashtable<String,String> returnHash = new Hashtable<String,String>();
        String existFlag = "N";
        try {
            String rightFactorCode = (String) param.get( "rightFactorCode");

            if(dataRightFactorBO.isExistRightFactorCode( rightFactorCode )){
                existFlag = "Y";
            }
        } catch (Exception e) {
            if (currentThread != null) {
                this.logger.logError(e, currentThread);
            } else {
                this.logger.logError(e);
            }
            throw new BIException("DataRightFactorBIImpl.isExistRightFactorCode() : Exception : fail to execute isExistRightFactorCode", e);
        }
        returnHash.put( "isExistRightFactorCode", existFlag);
        return returnHash;
    }

    /**
     * getRightFactorByTypeId:通过数据因子分类主键获取数据权限因子集合
     * @param param
     * @return
     * @throws BIException Hashtable<String,List<DataRightFactorVO>>
     */
    public Hashtable<String,List<DataRightFactorVO>> getRightFactorByTypeId(Hashtable<String,Object> param) throws BIException {
        Hashtable<String,List<DataRightFactorVO>> returnHash = null;
        List<DataRightFactorVO> rightFactorList = null;
        String currentThread = (String) param.get( "currentThread");
        dataRightFactorBO.setCurrentThread( currentThread);

        try {
            String factorTypeId = (String) param.get( "factorTypeId");
            rightFactorList = dataRightFactorBO.getRightFactorByTypeId( factorTypeId);
        } catch (Exception e) {
            if (currentThread != null) {
                this.logger.logError(e, currentThread);
            } else {
                this.logger.logError(e);
            }
            throw new BIException("DataRightFactorBIImpl.getRightFactorByTypeId() : Exception : fail to execute getRightFactorByTypeId", e);
        }

        if (rightFactorList != null) {
            returnHash = new Hashtable<String, List<DataRightFactorVO>>();
            returnHash.put( "getRightFactorByTypeId", rightFactorList);
        }
        return returnHash;
    }

    /**
     * isValidateField:验证字段名是否正确
     * @param param
     * @return
     * @throws BIException Hashtable<String,String>
     */
    public Hashtable<String,String> isValidateField(Hashtable<String,Object> param) throws BIException{
        String currentThread = (String) param.get( "currentThread");
        dataRightFactorBO.setCurrentThread( currentThread);
        Hashtable<String,String> returnHash = new Hashtable<String,String>();
        String existFlag = "N";
        try {
            // A missing or null "dataRightFactor" entry skips the BO call and leaves the flag at
            // "N"; a value of another type fails the cast and, through the catch below, also ends
            // as "N".
            DataRightFactorVO dataRightFactor = (DataRightFactorVO)param.get( "dataRightFactor");

            if( dataRightFactor != null && dataRightFactorBO.isValidateField( dataRightFactor )){
                existFlag = "Y";
            }
        } catch (Exception e) {
            // any failure during validation is reported as "N"
        }
        returnHash.put( "isValidateField", existFlag);
        return returnHash;
    }

    @Override
    public List<HashMap<String, String>> getUserDataRight(String userId, String rightFactorCode) throws BIException {
        List<HashMap<String, String>> list = null;
        try {
            userId = StringHelper.convertStringNull(userId);
            rightFactorCode = StringHelper.convertStringNull(rightFactorCode);
            if(userId.equals("")||rightFactorCode.equals(""))
                return null;
            /**默认不考虑多组织**/
            boolean singleFlag = false;
            String loginOrg = "";

            UserVO curUser = UIDataHandler.getCurrentLoginUser();
            if(curUser!=null && curUser.getUserId().equals(userId) && !StringHelper.convertStringNull(curUser.getLoginOrg()).equals("")){
                singleFlag = true;
                loginOrg =  curUser.getLoginOrg();
            }

            // The factor definition supplies the SQL pieces: its data source becomes a subquery
            // aliased SYS1, the authorize field is the granted value matched against V.RIGHTVALUE,
            // the name field is its label, and the tree code field, if set, drives ordering and
            // pruning.
            DataRightFactorVO rightVO = dataRightFactorBO.getDataRightFactorByCode(rightFactorCode);

            if(rightVO != null){
                String dataSource = StringHelper.convertStringNull(rightVO.getDataSource());
                String authorizefield = StringHelper.convertStringNull(rightVO.getAuthorizeField());
                String nameField = StringHelper.convertStringNull(rightVO.getNameField());
                String treeCodeField = StringHelper.convertStringNull(rightVO.getTreeCodeField());
                if(!"".equals(dataSource)&&!"".equals(authorizefield)&&!"".equals(nameField)){
                    StringBuffer sql = new StringBuffer("");
                    // With authorize field ORG_ID, name field ORG_NAME, tree field TREE_CODE and
                    // no login org, the finished text reads SELECT
                    // SYS1.ORG_ID,SYS1.ORG_NAME,SYS1.TREE_CODE FROM V_USER_AUTHORIZE_FACTOR V,
                    // (data source) SYS1 WHERE V.USERID='u1' AND V.RIGHTFACTORCODE='c1' AND
                    // V.RIGHTVALUE=SYS1.ORG_ID ORDER BY SYS1.TREE_CODE.
                    sql.append("SELECT SYS1.").append(authorizefield).append(",SYS1.").append(nameField);

                    if(!"".equals(treeCodeField)){
                        sql.append(",SYS1.").append(treeCodeField);
                    }

                    if(singleFlag){
                        // The org view keeps rows with no organisation as well as rows for the
                        // login organisation, so grants without an organisation still apply.
                        sql.append(" from (select * FROM v_user_authorize_factor_org " +
                                " where orgid is null or orgid='")
                                .append(escapeSqlLiteral(loginOrg)).append("')  V,");
                    }else{
                        sql.append(" FROM V_USER_AUTHORIZE_FACTOR V,");
                    }

                    sql.append(" (");
                    sql.append(dataSource);
                    // Each caller-supplied value here sits inside single quotes, so its own quotes
                    // are doubled by escapeSqlLiteral first.
                    sql.append(") SYS1 WHERE V.USERID='").append(escapeSqlLiteral(userId)).append("' AND V.RIGHTFACTORCODE='");
                    sql.append(escapeSqlLiteral(rightFactorCode)).append("' AND V.RIGHTVALUE=SYS1.").append(authorizefield);
                    if(!"".equals(treeCodeField)){
                        // Ordering by tree code in plain lexicographic order puts each node ahead
                        // of the codes that extend it, which the pruning loop below relies on.
                        sql.append(" ORDER BY SYS1.").append(treeCodeField);
                    }

                    List<HashMap<String, String>> tempList = dataRightFactorBO.getUserDataRight(sql.toString());

                    if(tempList!=null&&tempList.size()>0){
                        list = new ArrayList<HashMap<String,String>>();
                        HashMap<String, String> map;
                        HashMap<String, String> tempmap;
                        // Rows are looked up by the trimmed, upper-cased column name, so the BO's
                        // maps must key that column in upper case for the lookups below to find
                        // it.
                        treeCodeField = treeCodeField.trim().toUpperCase();
                        for(int i=0;i<tempList.size();i++){
                            map=tempList.get(i);
                            // Keeps the first row, then drops any later row whose tree code starts
                            // with the code of a row already kept: codes 01, 0101, 0102, 02 keep
                            // only 01 and 02. A null tree code makes startsWith throw, which
                            // surfaces as BIException; without a tree field every row is kept.
                            if(i!=0 && !"".equals(treeCodeField)){
                                boolean isAdd = true;
                                for(Iterator iterator = list.iterator();iterator.hasNext();){
                                    tempmap = (HashMap<String, String>)iterator.next();
                                    if(map.get(treeCodeField).startsWith(tempmap.get(treeCodeField))){
                                        isAdd =false;
                                        break;
                                    }
                                }
                                if(isAdd)
                                    list.add(map);

                            }else{
                                list.add(map);
                            }

                        }
                    }
                }
            }
            return list;
        } catch (Exception e) {
            // Every failure here, from the BO or from the pruning loop, is wrapped without first
            // being logged, unlike the Hashtable-based methods.
            throw new BIException("DataRightFactorBIImpl.getUserDataRight() : Exception : fail to execute getRightFactorByTypeId", e);
        }
    }

    /**
     * Doubles single quotes so the value can be embedded in a quoted SQL literal.
     */
    private static String escapeSqlLiteral(String value) {
        // Turns O'Neil into O''Neil, which SQL reads back as the original text inside a quoted
        // literal.
        return value.replace("'", "''");
    }
}
