/*
 * Business-interface contract that takes a parameter table and returns object-type lists keyed by
 * name in a Hashtable, failing with BIException.
 */
package com.lanrolin.baf.external.org.objecttype.bi;

import com.lanrolin.baf.framework.common.IBaseBusinessImplement;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.objecttype.common.valueobj.ObjectTypeVO;

import java.util.Hashtable;
import java.util.List;

public interface IObjectTypeBI extends  IBaseBusinessImplement {
	
	public  Hashtable<String,List<ObjectTypeVO>> selectNextByTypeId(Hashtable<String, Object> param) throws BIException;

}
