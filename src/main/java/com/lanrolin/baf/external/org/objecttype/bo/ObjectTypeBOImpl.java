/*
 * Business layer for object types that hands each lookup to an injected IObjectTypeDAO and wraps
 * its failures in BOException. Each call first passes the stored thread tag to the DAO, so
 * setCurrentThread should precede lookups for the tag to reach DAO logs. The by-id lookup also
 * pads small results with rows fetched by fixed type codes.
 */
package com.lanrolin.baf.external.org.objecttype.bo;

import com.lanrolin.baf.external.org.objecttype.dao.IObjectTypeDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.baf.org.objecttype.common.valueobj.ObjectTypeVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.util.List;

public class ObjectTypeBOImpl implements IObjectTypeBO{
    /**
     * Set through setDao; every lookup dereferences it, so a missing injection surfaces as a
     * NullPointerException wrapped in BOException.
     */
    private IObjectTypeDAO dao;
    /**
     * Tag passed to the DAO and the logger; starts empty and may be set to null, which switches
     * logging to the untagged overload.
     */
    private String strCurrentThread = "";
    private BLogger logger = BLogger.getBLogger(this.getClass());

    public void setDao(IObjectTypeDAO dao) {
        this.dao = dao;
    }

    public IObjectTypeDAO getDao() {
        return dao;
    }

    public List<ObjectTypeVO> selectNextByTypeId(String objecttypeid) throws BOException {
        List<ObjectTypeVO> list = null;
        try {
            // Pushes the tag down first so errors logged inside the DAO carry the same tag.
            dao.setCurrentThread(this.strCurrentThread);
            list = dao.selectNextByTypeId(objecttypeid);
            // Padding adds into the DAO's own list in place: one row gets the rows for code "08"
            // appended, zero rows get those for code "09", two or more pass unchanged, and null
            // skips padding. For example, one child row plus three "08" rows yields four entries.
            if (list != null) {
                if(list.size() == 1) {
        			List<ObjectTypeVO> list1=dao.selectNextByTypeCode("08");
        			for(int i=0;i<list1.size();i++){
        				list.add(list1.get(i));
        			}
        			return list;
        		}
        		if(list.size() == 0) {
        			List<ObjectTypeVO> list1=dao.selectNextByTypeCode("09");
        			for(int i=0;i<list1.size();i++) {
        				list.add(list1.get(i));
        			}
        			return list;
        		}
            }
            return list;
        }catch (DAOException ex) {
            if (this.strCurrentThread != null) {
                logger.logError(ex, this.strCurrentThread);
            }else {
                logger.logError(ex);
            }
            throw new BOException("com.lanrolin.baf.org.objecttype.dao.ObjectTypeDAOImpl::selectNextByTypeId() 执行过程中抛出(DAOException)异常!", ex);
        }catch (Exception ex) {
            if (this.strCurrentThread != null) {
                logger.logError(ex, this.strCurrentThread);
            }else {
                logger.logError(ex);
            }
            throw new BOException("com.lanrolin.baf.org.objecttype.dao.ObjectTypeDAOImpl::selectNextByTypeId() 执行过程中抛出(Exception)异常!", ex);
        }
    }

    public List<ObjectTypeVO> selectNextByTypeCode(String objecttypecode) throws BOException {
        List<ObjectTypeVO> list = null;
        try {
            dao.setCurrentThread(this.strCurrentThread);
            list = dao.selectNextByTypeCode(objecttypecode);
            return list;
        }catch (DAOException ex) {
            if (this.strCurrentThread != null) {
                logger.logError(ex, this.strCurrentThread);
            }else {
                logger.logError(ex);
            }
            throw new BOException("com.lanrolin.baf.org.objecttype.dao.ObjectTypeDAOImpl::selectNextByTypeCode() 执行过程中抛出(DAOException)异常!", ex);
        }catch (Exception ex) {
            if (this.strCurrentThread != null) {
                logger.logError(ex, this.strCurrentThread);
            }else {
                logger.logError(ex);
            }
            throw new BOException("com.lanrolin.baf.org.objecttype.dao.ObjectTypeDAOImpl::selectNextByTypeCode() 执行过程中抛出(Exception)异常!", ex);
        }
    }

    /**
	 * 设置当前线程
	 */
	public void setCurrentThread(String currentThread) {
		this.strCurrentThread = currentThread;
	}
}
