/*
 * Declares the factor-type operations implemented by DataRightFactorTypeBIImpl, each taking a
 * Hashtable of named parameters and returning a Hashtable keyed by the operation's name. There the
 * duplicate checks answer "Y" or "N", getIsChild answers "true" or "false", lookups may return
 * null, and every failure surfaces as BIException.
 */
package com.lanrolin.baf.external.rig.factor.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.rig.factor.common.valueobj.DataRightFactorTypeVO;

import java.util.Hashtable;
import java.util.List;

public interface IDataRightFactorTypeBI extends IBaseBusinessImplement {

    public Hashtable<String, List<DataRightFactorTypeVO>> getAllFactorType(Hashtable<String, Object> parameter) throws BIException;

    public Hashtable<String, DataRightFactorTypeVO> getFactorTypeById(Hashtable<String, Object> parameter) throws BIException;

    public Hashtable<String, List<DataRightFactorTypeVO>> getChildren(Hashtable<String, Object> parameter) throws BIException;

    public Hashtable<String, String> isExistFactorTypeCode(Hashtable<String, Object> parameter) throws BIException;

    public Hashtable<String, String> isExistFactorTypeName(Hashtable<String, Object> parameter) throws BIException;

    public Hashtable<String, Object> getIsChild(Hashtable<String, Object> parameter) throws BIException;
}
