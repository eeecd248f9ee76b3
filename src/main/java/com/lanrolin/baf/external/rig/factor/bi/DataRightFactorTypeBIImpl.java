/*
 * Wraps an injected IDataRightFactorTypeBO so callers can work with Hashtables of named
 * parameters. Each method reads its argument from a fixed key, passes the caller's "currentThread"
 * value to the BO before calling it, and returns the result in a new Hashtable under the method's
 * own name. Lookups return null when the BO returns nothing, the duplicate checks answer "Y" or
 * "N", and getIsChild answers "true" or "false". Any BO failure is logged, with the thread value
 * when one was given, and rethrown as BIException with the original cause attached.
 */
package com.lanrolin.baf.external.rig.factor.bi;

import com.lanrolin.baf.external.rig.factor.bo.IDataRightFactorTypeBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.rig.factor.common.valueobj.DataRightFactorTypeVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.Hashtable;
import java.util.List;

public class DataRightFactorTypeBIImpl implements IDataRightFactorTypeBI {

    private BLogger logger = BLogger.getBLogger(this.getClass());

    /**
     * Set through setFactorTypeBO; every method calls it without a null check, so it must be
     * injected before use.
     */
    private IDataRightFactorTypeBO factorTypeBO;

    /**
     *
     * getFactorTypeBO:获取对象FactorTypeBIImpl DataRightFactorTypeBO
     * @return IDataRightFactorTypeBO
     */
    public IDataRightFactorTypeBO getFactorTypeBO() {
        return factorTypeBO;
    }

    /**
     *
     * setFactorTypeBO:设置对象FactorTypeBIImpl DataRightFactorTypeBO
     * @param factorTypeBO void
     */
    public void setFactorTypeBO(IDataRightFactorTypeBO factorTypeBO) {
        this.factorTypeBO = factorTypeBO;
    }

    /**
     * getAllFactorType:获取所有的数据权限因子类型
     * @param param
     * @return
     * @throws BIException Hashtable<String,List<DataRightFactorTypeVO>>
     */
    public Hashtable<String,List<DataRightFactorTypeVO>> getAllFactorType(Hashtable<String,Object> param) throws BIException {
        // Left null unless the BO returns a list, because a Hashtable rejects null values; callers
        // must handle a null table, not just an empty one.
        Hashtable<String,List<DataRightFactorTypeVO>> returnHash = null;
        List<DataRightFactorTypeVO> factorTypeList = null;
        String currentThread = (String) param.get( "currentThread");
        // Set before the try, so the BO carries the caller's thread value even when the lookup
        // then fails; a missing key passes null.
        factorTypeBO.setCurrentThread( currentThread);
        try {
            factorTypeList = factorTypeBO.getAllFactorType();
        } catch (Exception e) {
            // The logger receives the thread value only when the caller supplied one.
            if (currentThread != null) {
                this.logger.logError(e, currentThread);
            } else {
                this.logger.logError(e);
            }
            throw new BIException("DataRightFactorTypeBIImpl.getAllFactorType() : Exception : fail to execute getAllFactorType", e);
        }

        if (factorTypeList != null) {
            returnHash = new Hashtable<String, List<DataRightFactorTypeVO>>();
            returnHash.put( "getAllFactorType", factorTypeList);
        }
        return returnHash;
    }

    /**
     * getFactorTypeById:通过分类主键获取分类对象
     * @param param
     * @return
     * @throws BIException Hashtable<String,DataRightFactorTypeVO>
     */
    public Hashtable<String,DataRightFactorTypeVO> getFactorTypeById(Hashtable<String,Object> param) throws BIException {
        String currentThread = (String) param.get( "currentThread");
        factorTypeBO.setCurrentThread( currentThread);

        Hashtable<String,DataRightFactorTypeVO> returnHash = null;
        DataRightFactorTypeVO factorType = null;

        try {
            // Reading the key inside the try means a non-String value fails the cast and is
            // reported as a BIException like any BO error.
            String factorTypeId = (String) param.get( "factorTypeId");
            factorType = factorTypeBO.getFactorTypeById( factorTypeId);
        } catch (Exception e) {
            if (currentThread != null) {
                this.logger.logError(e, currentThread);
            } else {
                this.logger.logError(e);
            }
            throw new BIException("DataRightFactorTypeBIImpl.getFactorTypeById() : Exception : fail to execute getFactorTypeById", e);
        }

        if (factorType != null) {
            returnHash = new Hashtable<String, DataRightFactorTypeVO>();
            returnHash.put( "getFactorTypeById", factorType);
        }
        return returnHash;
    }

    /**
     * getChildren:获得子节点
     * @param param
     * @return
     * @throws BIException Hashtable<String,List<DataRightFactorTypeVO>>
     */
    public Hashtable<String,List<DataRightFactorTypeVO>> getChildren(Hashtable<String,Object> param) throws BIException {
        Hashtable<String,List<DataRightFactorTypeVO>> returnHash = null;
        List<DataRightFactorTypeVO> factorTypeList = null;
        String currentThread = (String) param.get( "currentThread");
        factorTypeBO.setCurrentThread( currentThread);

        try {
            // The parent id comes from "parentFactorTypeId"; a null list from the BO yields a null
            // table, as in the other lookups.
            String parentFactorTypeId = (String) param.get( "parentFactorTypeId" );
            factorTypeList = factorTypeBO.getChildren( parentFactorTypeId);
        } catch (Exception e) {
            if (currentThread != null) {
                this.logger.logError(e, currentThread);
            } else {
                this.logger.logError(e);
            }
            throw new BIException("DataRightFactorTypeBIImpl.getChildren() : Exception : fail to execute getChildren", e);
        }

        if (factorTypeList != null) {
            returnHash = new Hashtable<String, List<DataRightFactorTypeVO>>();
            returnHash.put( "getChildren", factorTypeList);
        }
        return returnHash;
    }

    public Object defaultInvoke(Hashtable<String,Object> parameter) throws Exception {
        return null;
    }

    /**
     * isExistFactorTypeCode:数据分类编码查重
     * @param param
     * @return
     * @throws BIException Hashtable<String,String>
     */
    public Hashtable<String,String> isExistFactorTypeCode(Hashtable<String,Object> param) throws BIException {
        String currentThread = (String) param.get( "currentThread");
        factorTypeBO.setCurrentThread( currentThread);
        // The table is created up front and returned whenever no exception occurs, holding "Y"
        // only if the BO reports the code as taken and "N" otherwise.
        Hashtable<String,String> returnHash = new Hashtable<String,String>();
        String existFlag = "N";
        try {
            String factorTypeCode = (String) param.get( "factorTypeCode");

            if(factorTypeBO.isExistFactorTypeCode( factorTypeCode)){
                existFlag = "Y";
            }
        } catch (Exception e) {
            if (currentThread != null) {
                this.logger.logError(e, currentThread);
            } else {
                this.logger.logError(e);
            }
            throw new BIException("DataRightFactorTypeBIImpl.isExistFactorTypeCode() : Exception : fail to execute isExistFactorTypeCode", e);
        }
        returnHash.put( "isExistFactorTypeCode", existFlag);
        return returnHash;
    }

    /**
     * isExistFactorTypeName:数据分类名称查重
     * @param param
     * @return
     * @throws BIException Hashtable<String,String>
     */
    public Hashtable<String,String> isExistFactorTypeName(Hashtable<String,Object> param) throws BIException {
        String currentThread = (String) param.get( "currentThread");
        factorTypeBO.setCurrentThread( currentThread);
        Hashtable<String,String> returnHash = new Hashtable<String,String>();
        String existFlag = "N";
        try {
            // Same contract as isExistFactorTypeCode, keyed on the type name instead of the code.
            String factorTypeName = (String) param.get( "factorTypeName");

            if(factorTypeBO.isExistFactorTypeName( factorTypeName)){
                existFlag = "Y";
            }
        } catch (Exception e) {
            if (currentThread != null) {
                this.logger.logError(e, currentThread);
            } else {
                this.logger.logError(e);
            }
            throw new BIException("DataRightFactorTypeBIImpl.isExistFactorTypeName() : Exception : fail to execute isExistFactorTypeName", e);
        }
        returnHash.put( "isExistFactorTypeName", existFlag);
        return returnHash;
    }

    /**
     * 判断节点之间的父子关系
     */
    public Hashtable<String, Object> getIsChild(Hashtable<String, Object> param) throws BIException {
        String currentThread = (String) param.get( "currentThread");
        factorTypeBO.setCurrentThread( currentThread);
        // The answer is stored as the text "true" or "false" under "getIsChild", not as a Boolean,
        // so callers must compare strings; a BO failure throws instead of defaulting to "false".
        Hashtable<String,Object> returnHash = new Hashtable<String,Object>();

        try{
            String srcFactorTypeId = (String) param.get( "srcFactorTypeId");
            String dstFactorTYpeId = (String) param.get( "dstFactorTypeId");
            if(factorTypeBO.isChild(srcFactorTypeId, dstFactorTYpeId)){
                returnHash.put("getIsChild", "true");
            }else{
                returnHash.put("getIsChild", "false");
            }
        } catch (Exception e) {
            if (currentThread != null) {
                this.logger.logError(e, currentThread);
            } else {
                this.logger.logError(e);
            }
            throw new BIException("DataRightFactorTypeBIImpl.getIsChild() : Exception : fail to execute getIsChild", e);
        }


        return returnHash;
    }
}
