/*
 * Wraps a dictionary-item DAO in a business layer. Most public methods first pass the stored
 * thread tag to the DAO, then delegate a lookup or a write. Any DAOException or other Exception is
 * logged, with that tag when one is set, and rethrown as a BOException. The DAO and the tag are
 * instance fields shared by every call, so the DAO setter must run before any method, and a tag,
 * once set, applies to all later calls on the instance. A few methods add logic of their own:
 * selectForPage derives paging figures, the two-argument getChildItemValue filters items by value,
 * selectDictItemByDictCodeAndExt reads the static Constant.dicHashMap before falling back to the
 * DAO, and insert and update fill default fields through dataFormat.
 */
package com.lanrolin.baf.external.dict.dictionary.bo;

import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryItemVO;
import com.lanrolin.baf.external.dict.dictionary.dao.IDictionaryItemDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.Constant;
import com.lanrolin.common.util.StringHelper;
import com.lanrolin.common.vo.PageVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @BusinessService 字典选项操作
 */
@SuppressWarnings("unchecked")
public class DictionaryItemBOImpl implements IDictionaryItemBO {

    private BLogger logger = BLogger.getBLogger(this.getClass());
    /**
     * Most methods copy this tag into the DAO at the start of the call, and the logger receives it
     * on errors; when it is null, errors are logged without it. It belongs to the instance, not to
     * a call, so all callers of one instance share one tag.
     */
    private String strCurrentThread;
    /**
     * Must be injected through setDictionaryItemDao before use. Most methods call it before
     * entering their try block, so if it is missing the caller gets a NullPointerException rather
     * than a BOException.
     */
    private IDictionaryItemDAO dictionaryItemDao;

    public IDictionaryItemDAO getDictionaryItemDao() {
        return dictionaryItemDao;
    }

    public void setDictionaryItemDao(IDictionaryItemDAO dictionaryItemDao) {
        this.dictionaryItemDao = dictionaryItemDao;
    }

    public void setCurrentThread(String currentThread) {
        strCurrentThread = currentThread;
    }

    /**
     * Reports whether any item already uses itemCode. A null code returns false without a query;
     * otherwise the result is true exactly when countCode returns a positive count.
     */
    public boolean checkCode(String itemCode) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        boolean isExist = false;
        try {
            if (itemCode != null) {
                int count = dictionaryItemDao.countCode(itemCode);
                if (count > 0)
                    isExist = true;
            }
            return isExist;
        } catch (DAOException ex) {
            // Error path repeated in most methods below: log the cause, tagged with the thread
            // string when one is set, then rethrow it inside a BOException whose message names the
            // method. Callers thus see a single exception type, with the original exception kept
            // as the cause.
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::checkCode() fail to execute!", ex);
        } catch (Exception ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::checkCode() fail to execute!", ex);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryItemBO#selectForPage(
     * java.lang.String, java.lang.String, java.lang.String, int, int, int)
     */
    public PageVO selectForPage(String dictionaryId, String itemCode, String itemName, int pageNum, int pageSize, int totalCount) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        // Paging inputs are normalised before the page query. A zero totalCount means the caller
        // has no count yet, so one is fetched with the same filters. Example: totalCount 25 and
        // pageSize 10 give pageCount (25 + 9) / 10 = 3; a requested pageNum of 5 is cut to 3, and
        // skip becomes 20. A pageSize of 0 makes the division throw ArithmeticException, which the
        // generic catch wraps in a BOException.
        try {
            // if totalCount is 0, count the matching records first
            if (totalCount == 0)
                totalCount = dictionaryItemDao.selectForCount(dictionaryId, itemCode, itemName);
            // calculate pages
            int pageCount = (totalCount + pageSize - 1) / pageSize;
            // calculate current page record index
            if (pageNum > pageCount)
                pageNum = pageCount;
            // This lower clamp must run after the upper one. With no matching records pageCount is
            // 0, so the first clamp sets pageNum to 0 and this one lifts it to 1, which keeps skip
            // at 0 instead of letting it go negative.
            if (pageNum < 1)
                pageNum = 1;
            int skip = (pageNum - 1) * pageSize;
            PageVO pageVO = new PageVO();
            // get current page records
            List<DictionaryItemVO> li = dictionaryItemDao.selectForPage(dictionaryId, itemCode, itemName, skip, pageSize);
            pageVO.setList(li);
            pageVO.setPageCount(pageCount);
            pageVO.setPageSize(pageSize);
            pageVO.setTotalRecord(totalCount);
            // The returned page carries the clamped pageNum and the possibly freshly counted
            // totalCount, not the values the caller passed in, so callers read them back from the
            // result.
            pageVO.setPageNum(pageNum);
            return pageVO;
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::selectForPage() fail to execute!", ex);
        } catch (Exception ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::selectForPage() fail to execute!", ex);
        }
    }

    /**
     * 根据字典选项id查询此选项信息；
     * 
     * @see com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryItemBO#getDictItemById(java.lang.String)
     */
    public DictionaryItemVO getDictItemById(String itemId) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        DictionaryItemVO item = null;
        try {
            // The DAO is queried only when StringHelper.convertStringNull(itemId) is not the empty
            // string; otherwise null is returned without a query.
            if (!StringHelper.convertStringNull(itemId).equals("")) {
                item = dictionaryItemDao.getDictItemById(itemId);
            }
            return item;
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getDictItemById() fail to execute!", ex);
        } catch (Exception e) {
            if (strCurrentThread != null)
                logger.logError(e, strCurrentThread);
            else
                logger.logError(e);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getDictItemById() fail to execute!", e);
        }
    }

    /**
     * Narrows the items of dictionaryCode by comparing itemValue with the string "04". Unlike the
     * one-argument overload it never returns null: the result is an empty list when the DAO
     * returns null or nothing, or when itemValue falls in neither range.
     */
    public List<DictionaryItemVO> getChildItemValue(String dictionaryCode, String itemValue) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        List<DictionaryItemVO> list = new ArrayList<DictionaryItemVO>();
        try {
            List<DictionaryItemVO> tempList = dictionaryItemDao.getChildItemValue(dictionaryCode);
            if (tempList != null && !tempList.isEmpty()) {
                // compareTo is lexical. When two strings differ at some index it returns the
                // difference of the chars there; otherwise it returns the difference in length. So
                // "00" to "03" give -4 to -1, "04" to "07" give 0 to 3, "1" gives 1, and "08"
                // gives 4, which falls in neither branch. A null itemValue throws here, and the
                // exception is wrapped in a BOException.
                int comp = itemValue.compareTo("04");
                if (comp < 0 && comp > -5) {
                    // 只保留选项值大于传入值的选项
                    for (DictionaryItemVO item : tempList) {
                        // Values are compared as integers, so "10" counts as greater than "2".
                        // Example: itemValue "02" keeps the items whose value parses above 2. A
                        // non-numeric item value throws NumberFormatException, which aborts the
                        // whole call as a BOException.
                        if (Integer.parseInt(item.getItemValue()) > Integer.parseInt(itemValue))
                            list.add(item);
                    }
                } else if (comp >= 0 && comp < 4) {
                    // 只保留选项值大于3的选项
                    for (DictionaryItemVO item : tempList) {
                        // Here the threshold is fixed at 3 whatever itemValue is, so "05" and "1"
                        // both keep only the items valued 4 or more.
                        if (Integer.parseInt(item.getItemValue()) > 3)
                            list.add(item);
                    }
                }
            }
            // The new list holds only the kept items; the list the DAO returned is not modified.
            return list;
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getChildItemValue() fail to execute!", ex);
        } catch (Exception e) {
            if (strCurrentThread != null)
                logger.logError(e, strCurrentThread);
            else
                logger.logError(e);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getChildItemValue() fail to execute!", e);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryItemBO#
     * getChildItemValue(java.lang.String)
     */
    public List<DictionaryItemVO> getChildItemValue(String dictionaryCode) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        List<DictionaryItemVO> list = null;
        try {
            // Returns the DAO list as it stands, null included, with no filtering.
            list = dictionaryItemDao.getChildItemValue(dictionaryCode);
            return list;
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getChildItemValue() fail to execute!", ex);
        } catch (Exception e) {
            if (strCurrentThread != null)
                logger.logError(e, strCurrentThread);
            else
                logger.logError(e);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getChildItemValue() fail to execute!", e);
        }
    }

    /**
     * 用字典代码从字典项表中查询对应的字典项
     * 
     * @see com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryItemBO#getAllItemsByDictCode(java.lang.String)
     */
    public List<DictionaryItemVO> getAllItemsByDictCode(String dictionaryCode) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        List<DictionaryItemVO> list = null;
        try {
            // Calls the same DAO method as getChildItemValue(String), so the two methods return
            // the same items and differ only in the error message they log.
            list = dictionaryItemDao.getChildItemValue(dictionaryCode);
            return list;
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getAllItemsByDictCode() fail to execute!", ex);
        } catch (Exception e) {
            if (strCurrentThread != null)
                logger.logError(e, strCurrentThread);
            else
                logger.logError(e);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getAllItemsByDictCode() fail to execute!", e);
        }
    }

    /**
     * 根据条件查询字典项
     * 
     * @see com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryItemBO#getDictionaryItemByCondition(com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryItemVO)
     */
    public DictionaryItemVO getDictionaryItemByCondition(DictionaryItemVO dictionaryItem) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        DictionaryItemVO item = null;
        try {
            // A null condition returns null without a query.
            if (dictionaryItem != null) {
                item = dictionaryItemDao.getDictionaryItemByCondition(dictionaryItem);
            }
            return item;
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getDictionaryItemByCondition() fail to execute!", ex);
        } catch (Exception e) {
            if (strCurrentThread != null)
                logger.logError(e, strCurrentThread);
            else
                logger.logError(e);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getDictionaryItemByCondition() fail to execute!", e);
        }
    }

    /**
     * 根据字典代码、字典ID和区域ID，查询符合条件的字典项
     * 
     * @see com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryItemBO#getAllItemByCondition(java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    public List<DictionaryItemVO> getAllItemByCondition(String dictionaryCode, String dictionaryId, String regionId) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        List<DictionaryItemVO> list = null;
        try {
            // All three filters go to the DAO unchecked, so the DAO decides how null or empty
            // values are treated.
            list = dictionaryItemDao.getAllItemByCondition(dictionaryCode, dictionaryId, regionId);
            return list;
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getAllItemByCondition() fail to execute!", ex);
        } catch (Exception e) {
            if (strCurrentThread != null)
                logger.logError(e, strCurrentThread);
            else
                logger.logError(e);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getAllItemByCondition() fail to execute!", e);
        }
    }

    public List<DictionaryItemVO> getChildItemValue_Cache(String dictionaryCode) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        List<DictionaryItemVO> list = null;
        try {
            // Reads through the DAO's cache variant. The error text below names getChildItemValue,
            // so log entries for this method carry that name.
            list = dictionaryItemDao.getChildItemValue_Cache(dictionaryCode);
            return list;
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getChildItemValue() fail to execute!", ex);
        } catch (Exception e) {
            if (strCurrentThread != null)
                logger.logError(e, strCurrentThread);
            else
                logger.logError(e);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getChildItemValue() fail to execute!", e);
        }

    }

    /**
     * Unlike the other methods, it does not copy the thread tag to the DAO, which keeps whatever
     * tag it last received. On failure it prints the stack trace to standard error instead of
     * using logger, and it wraps the cause with no method message.
     */
    public DictionaryItemVO getItemByIdOrCode(String itemId, String itemCode) throws BOException {
        try {
            return dictionaryItemDao.getItemByIdOrCode(itemId, itemCode);
        } catch (DAOException de) {
            de.printStackTrace();
            throw new BOException(de);
        } catch (Exception e) {
            e.printStackTrace();
            throw new BOException(e);
        }

    }

    public List<DictionaryItemVO> getChildItemValue_Cache_all(String dictionaryCode) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        List<DictionaryItemVO> list = null;
        try {
            list = dictionaryItemDao.getChildItemValue_Cache_all(dictionaryCode);
            return list;
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getChildItemValue_Cache_all() fail to execute!", ex);
        } catch (Exception e) {
            if (strCurrentThread != null)
                logger.logError(e, strCurrentThread);
            else
                logger.logError(e);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getChildItemValue_Cache_all() fail to execute!", e);
        }
    }

    /**
     * 根据DictCode，从DB中查找DictItem
     */
    public List<DictionaryItemVO> getChildItemValue_all(String dictionaryCode) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        List<DictionaryItemVO> list = null;
        try {
            list = dictionaryItemDao.getChildItemValue_all(dictionaryCode);
            return list;
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getChildItemValue_all() fail to execute!", ex);
        } catch (Exception e) {
            if (strCurrentThread != null)
                logger.logError(e, strCurrentThread);
            else
                logger.logError(e);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::getChildItemValue_all() fail to execute!", e);
        }
    }

    /**
     * Answers from the in-memory dictionary map when that map holds dictCode, and from the DAO
     * otherwise. Only the DAO branch sits in a try, so in the map branch a null extName, or a null
     * extValue paired with a matching extName, throws NullPointerException directly instead of a
     * BOException.
     */
    public List<DictionaryItemVO> selectDictItemByDictCodeAndExt(String dictCode, String extName, String extValue) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        List<DictionaryItemVO> reList = null;
        if (Constant.dicHashMap.get(dictCode) != null) {
            // The map's values are treated as lists of DictionaryItemVO. The raw cast is
            // unchecked, so a value with another element type fails only when an element is read.
            List<DictionaryItemVO> list = (List) Constant.dicHashMap.get(dictCode);
            // A present but empty list skips both the filter and the DAO, leaving reList null for
            // the final return. A non-empty list yields a new list, which may itself be empty.
            if (!list.isEmpty()) {
                reList = new ArrayList<DictionaryItemVO>();
                Iterator<DictionaryItemVO> it = list.iterator();
                while (it.hasNext()) {
                    DictionaryItemVO vo = it.next();
                    // extName is matched case-insensitively against five field names, and at most
                    // one of the tests can be true, so each item is added at most once. A name
                    // that matches none of them yields an empty list. Example: extName "extfield2"
                    // with extValue "A" keeps the items whose getExtField2() equals "A".
                    if (extName.equalsIgnoreCase("EXTFIELD1")) {
                        if (extValue.equals(vo.getExtField1())) {
                            reList.add(vo);
                        }
                    }
                    if (extName.equalsIgnoreCase("EXTFIELD2")) {
                        if (extValue.equals(vo.getExtField2())) {
                            reList.add(vo);
                        }
                    }
                    if (extName.equalsIgnoreCase("EXTFIELD3")) {
                        if (extValue.equals(vo.getExtField3())) {
                            reList.add(vo);
                        }
                    }
                    if (extName.equalsIgnoreCase("EXTFIELD4")) {
                        if (extValue.equals(vo.getExtField4())) {
                            reList.add(vo);
                        }
                    }
                    if (extName.equalsIgnoreCase("EXTFIELD5")) {
                        if (extValue.equals(vo.getExtField5())) {
                            reList.add(vo);
                        }
                    }
                }
                return reList;
            }
        } else {
            try {
                reList = this.dictionaryItemDao.selectDictItemByDictCodeAndExt(dictCode, extName, extValue);
            } catch (DAOException ex) {
                if (this.strCurrentThread != null)
                    logger.logError(ex, this.strCurrentThread);
                else
                    logger.logError(ex);
                throw new BOException("com.lanrolin.baf.external.dict.dictionary.bo.DictionaryBOImpl::selectDictItemByDictCodeAndExt()执行过程中抛出(Exception)异常!", ex);
            } catch (Exception ex) {
                if (this.strCurrentThread != null)
                    logger.logError(ex, this.strCurrentThread);
                else
                    logger.logError(ex);
                throw new BOException("com.lanrolin.baf.external.dict.dictionary.bo.DictionaryBOImpl::selectDictItemByDictCodeAndExt()执行过程中抛出(Exception)异常!", ex);
            }
        }
        // Reached in two cases: when the map holds an empty list for dictCode, which returns null,
        // or after the DAO branch, which returns the DAO's list.
        return reList;
    }

    /**
     * Fills defaults in place on the caller's object and returns the same reference. A null
     * itemDesc or regionId becomes "", a null sortOrder becomes 0, and an isValid that
     * convertStringNull turns into "" becomes "Y". Example: an item with isValid null and
     * sortOrder 5 leaves with isValid "Y" and sortOrder still 5. A null argument is returned as
     * null.
     */
    private DictionaryItemVO dataFormat(DictionaryItemVO dictionaryItem) throws BOException {
        if (dictionaryItem != null) {
            if (dictionaryItem.getItemDesc() == null) {
                dictionaryItem.setItemDesc("");
            }
            if (dictionaryItem.getRegionId() == null) {
                dictionaryItem.setRegionId("");
            }
            if (dictionaryItem.getSortOrder() == null) {
                dictionaryItem.setSortOrder(Long.valueOf(0));
            }
            if (StringHelper.convertStringNull(dictionaryItem.getIsValid()).equals("")) {
                dictionaryItem.setIsValid("Y");

            }
        }
        return dictionaryItem;
    }

    public void insertDictionaryItem(DictionaryItemVO dictionaryItem) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        try {
            // A null item is ignored: nothing is written and no exception is raised. Otherwise
            // dataFormat changes the caller's object before the DAO sees it.
            if (dictionaryItem != null) {
                dictionaryItemDao.insertDictionaryItem(this.dataFormat(dictionaryItem));
            }
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.external.dict.dictionary.bo.DictionaryItemBOImpl::insertDictionaryItem() fail to execute!", ex);
        } catch (Exception e) {
            if (strCurrentThread != null)
                logger.logError(e, strCurrentThread);
            else
                logger.logError(e);
            throw new BOException("com.lanrolin.baf.external.dict.dictionary.bo.DictionaryItemBOImpl::insertDictionaryItem() fail to execute!", e);
        }
    }

    public void updateDictionaryItem(DictionaryItemVO dictionaryItem) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        try {
            // Applies the same defaults as insert, so for those fields the DAO receives default
            // values rather than nulls.
            if (dictionaryItem != null) {
                dictionaryItemDao.updateDictionaryItem(this.dataFormat(dictionaryItem));
            }
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.external.dict.dictionary.bo.DictionaryItemBOImpl::updateDictionaryItem() fail to execute!", ex);
        } catch (Exception e) {
            if (strCurrentThread != null)
                logger.logError(e, strCurrentThread);
            else
                logger.logError(e);
            throw new BOException("com.lanrolin.baf.external.dict.dictionary.bo.DictionaryItemBOImpl::updateDictionaryItem() fail to execute!", e);
        }
    }

    public void deleteDictionaryItems(DictionaryItemVO dictionaryItem) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        try {
            // Unlike insert and update, the item goes to the DAO with no null check and no
            // defaults.
            dictionaryItemDao.deleteDictionaryItems(dictionaryItem);
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.external.dict.dictionary.bo.DictionaryItemBOImpl::deleteDictionaryItems() fail to execute!", ex);
        } catch (Exception e) {
            if (strCurrentThread != null)
                logger.logError(e, strCurrentThread);
            else
                logger.logError(e);
            throw new BOException("com.lanrolin.baf.external.dict.dictionary.bo.DictionaryItemBOImpl::deleteDictionaryItems() fail to execute!", e);
        }
    }

    public List<DictionaryItemVO> selectObjectRelByCondition(String objectId, String objectType, String dictionaryId) throws BOException {
        List<DictionaryItemVO> list = null;
        try {
            dictionaryItemDao.setCurrentThread(strCurrentThread);
            // Each of the three arguments passes through StringHelper.convertStringNull before the
            // checks below.
            objectId = StringHelper.convertStringNull(objectId);
            objectType = StringHelper.convertStringNull(objectType);
            dictionaryId = StringHelper.convertStringNull(dictionaryId);
            // An empty objectId or dictionaryId returns null without a query, while an empty
            // objectType is still sent to the DAO.
            if ("".equals(objectId) || "".equals(dictionaryId)) {
                return list;
            }
            list = dictionaryItemDao.selectObjectRelByCondition(objectId, objectType, dictionaryId);
            return list;
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::selectObjectRelByCondition() fail to execute!", ex);
        } catch (Exception ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryItemBOImpl::selectObjectRelByCondition() fail to execute!!", ex);
        }
    }

    public List<DictionaryItemVO> selectItemsByCodeAndOtherProperties(Map<String, String> map) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        List<DictionaryItemVO> list = null;
        try {
            // A null or empty map returns null without a query.
            if (map != null && map.size() > 0) {
                list = dictionaryItemDao.selectItemsByCodeAndOtherProperties(map);

            }
            return list;
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryBOImpl::selectItemsByCodeAndOtherProperties fail to execute!", ex);
        } catch (Exception ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.dict.dictionary.bo.DictionaryBOImpl::selectItemsByCodeAndOtherProperties fail to execute!", ex);
        }
    }

    public DictionaryItemVO getItemByDictCodeAndItemCode(String dictCode, String itemCode) throws BOException {
        dictionaryItemDao.setCurrentThread(strCurrentThread);
        try {
            // Both codes go to the DAO unchanged, and its result is returned as is.
            return dictionaryItemDao.getItemByDictCodeAndItemCode(dictCode, itemCode);
        } catch (DAOException ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.external.dict.dictionary.bo.DictionaryItemBOImpl::getItemByDictCodeAndItemCode() fail to execute!", ex);
        } catch (Exception ex) {
            if (strCurrentThread != null)
                logger.logError(ex, strCurrentThread);
            else
                logger.logError(ex);
            throw new BOException("com.lanrolin.baf.external.dict.dictionary.bo.DictionaryItemBOImpl::getItemByDictCodeAndItemCode() fail to execute!", ex);
        }
    }

}
