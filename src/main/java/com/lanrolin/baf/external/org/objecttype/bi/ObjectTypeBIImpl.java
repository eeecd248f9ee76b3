/*
 * Adapts a parameter table to an IObjectTypeBO query: it reads the thread id and type id, hands
 * the thread id to the BO, runs the query, logs and wraps any failure as BIException, and returns
 * the list inside a one-entry table.
 */
package com.lanrolin.baf.external.org.objecttype.bi;

import com.lanrolin.baf.external.org.objecttype.bo.IObjectTypeBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.objecttype.common.valueobj.ObjectTypeVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.Hashtable;
import java.util.List;

public class ObjectTypeBIImpl implements IObjectTypeBI {
	
	private IObjectTypeBO bo;
	
	private  BLogger logger = BLogger.getBLogger(this.getClass());
	public void setBo(IObjectTypeBO bo) {
		this.bo = bo;
	}
	
	public IObjectTypeBO getBo() {
		return bo;
	}



	public Hashtable<String, Object> defaultInvoke(
			Hashtable<String, Object> param) throws BIException {
		
		return null;
	}

	public  Hashtable<String,List<ObjectTypeVO>> selectNextByTypeId(Hashtable<String, Object> param)
			throws BIException {
		List<ObjectTypeVO> list = null;
		Hashtable<String,List<ObjectTypeVO>> returnHash = new Hashtable<String,List<ObjectTypeVO>>();
		// Read before the try block, so a null param or a non-String value here throws unwrapped
		// and unlogged.
		String currentThread = (String)param.get("currentThread");
		try{	
			String objecttypeid=(String) param.get("objecttypeid");
			bo.setCurrentThread(currentThread);
			list = bo.selectNextByTypeId(objecttypeid);
		}catch(BOException ex){
			// Errors are logged with the thread id when the caller supplied one, otherwise without
			// it.
			if (currentThread != null) {
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new BIException("com.lanrolin.baf.org.objecttype.dao.ObjectTypeBIImpl:selectNextByTypeId() 执行过程中抛出(DAOException)异常!",
					ex);
	
		} catch (Exception ex) {
			if (currentThread != null) {
				logger.logError(ex, currentThread);
			} else {
				logger.logError(ex);
			}
			throw new BIException("com.lanrolin.baf.org.objecttype.dao.ObjectTypeBIImpl:selectNextByTypeId() 执行过程中抛出(Exception)异常!",
					ex);
	
		}
		// An empty list is still wrapped under the key "selectNextByTypeId"; only a null list
		// makes the method return null.
		if(list!=null){
			returnHash.put("selectNextByTypeId", list);
			return returnHash;
		}else{
			return null;
		}
	}

}
