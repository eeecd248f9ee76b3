/*
 * Service methods for dictionary items that unpack their arguments, call IDictionaryItemBO to read
 * or write items, and either return results directly or wrap them in a Hashtable keyed by the
 * method's own name. Methods that take a Hashtable first read "currentThread" and hand it to the
 * item BO with setCurrentThread. They then log any failure with that thread tag when present, and
 * rethrow it as BIException. Many single-item lookups scan a cached per-dictionary list, trying
 * the requested region first and region "01" next; some then repeat the scan on a direct query.
 * Add, update and delete persist through the BO, use IDictionaryBO to turn a dictionaryId into a
 * dictionary code, and then edit the lists in the static Constant.dicHashMap.
 */
package com.lanrolin.baf.external.dict.dictionary.bi;

import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryItemVO;
import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryVO;
import com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryBO;
import com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryItemBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.Constant;
import com.lanrolin.common.util.StringHelper;
import com.lanrolin.common.vo.PageVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Holds no per-call state apart from the two injected BOs. Both setters must run before any method
 * is called, or the first BO call throws NullPointerException.
 */
public class DictionaryItemBIImpl implements IDictionaryItemBI {
    
    /**
     * logError is called with the caller's currentThread tag when the parameter table carries one,
     * and without it otherwise; some plain-argument methods do not log at all.
     */
    private BLogger logger = BLogger.getBLogger(this.getClass());

    /**
     * Receives every item query and write, and receives the setCurrentThread call that the
     * Hashtable-based methods make before querying.
     */
    private IDictionaryItemBO dictionaryItemBo;
    
    /**
     * Used only by the trans_ write methods, to turn an item's dictionaryId into the dictionary
     * code that keys Constant.dicHashMap.
     */
    private IDictionaryBO dictionaryBo;
    

    public IDictionaryBO getDictionaryBo() {
        return dictionaryBo;
    }

    public void setDictionaryBo(IDictionaryBO dictionaryBo) {
        this.dictionaryBo = dictionaryBo;
    }

    public IDictionaryItemBO getDictionaryItemBo() {
        return dictionaryItemBo;
    }

    public void setDictionaryItemBo(IDictionaryItemBO dictionaryItemBo) {
        this.dictionaryItemBo = dictionaryItemBo;
    }

    /**
     * Ignores the parameter table and returns null for any input.
     */
    public Object defaultInvoke(Hashtable<String,Object> parameter) throws Exception {
        return null;
    }
    
    /**
     * 校验字典项编码
     * @throws BIException
     */
    public Hashtable<String,String> checkCode(Hashtable<String,Object> param)
            throws BIException {
        // Reading from param happens before the try, so a null param table throws a plain
        // NullPointerException rather than a BIException.
        String currentThread = (String) param.get("currentThread");
        // The tag is set on the shared BO even when it is null, so the BO never keeps the tag from
        // an earlier caller.
        dictionaryItemBo.setCurrentThread(currentThread);
        Hashtable<String, String> hash = new Hashtable<String, String>();
        // Starts as false, so a null or empty itemCode skips the BO and the answer is "N".
        boolean check = false;
        try {
            String itemCode = (String) param.get("itemCode");
            // The BO is consulted only when itemCode, after convertStringNull, differs from the
            // empty string.
            if (!StringHelper.convertStringNull(itemCode).equals("")) {
                check = dictionaryItemBo.checkCode(itemCode);
            }
        } catch (BOException ex) {
            if (currentThread != null){
                logger.logError(ex, currentThread);
            }else{
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::checkCode() fail to execute!",
                    ex);
        } catch (Exception e) {
            if (currentThread != null){
                logger.logError(e, currentThread);
            }else{
                logger.logError(e);
            }
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::checkCode() fail to execute!",
                    e);
        }
        // The result is a table with the single key "checkCode". For example, if the BO returns
        // true the value is "Y", and if it returns false or was skipped the value is "N".
        hash.put("checkCode", check ? "Y" : "N");
        return hash;
    }

    /**
     * 根据字典项ID返回对象
     * @throws BIException
     */
    public Hashtable<String,DictionaryItemVO> getDictItemById(Hashtable<String,Object> param)
            throws BIException {
        // Returns null, not an empty table, when itemId is missing or empty, or when the BO finds
        // no item. Callers must check for null before reading the "getDictItemById" key.
        String currentThread = (String) param.get("currentThread");
        dictionaryItemBo.setCurrentThread(currentThread);
        Hashtable<String, DictionaryItemVO> hash = null;
        DictionaryItemVO item = null;
        try {
            String itemId = (String) param.get("itemId");
            // An empty itemId never reaches the BO, so item stays null and no table is built.
            if (!StringHelper.convertStringNull(itemId).equals("")) {
                item = dictionaryItemBo.getDictItemById(itemId);
            }
        } catch (BOException ex) {
            if (currentThread != null){
                logger.logError(ex, currentThread);
            }else{
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getDictItemById() fail to execute!",
                    ex);
        } catch (Exception e) {
            if (currentThread != null){
                logger.logError(e, currentThread);
            }else{
                logger.logError(e);
            }
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getDictItemById() fail to execute!",
                    e);
        }
        if(item != null)
        {
            hash = new Hashtable<String, DictionaryItemVO>();
            hash.put("getDictItemById",item);
        }
        return hash;
    }
    
    /**
     * pageNum and pageSize must be present as Integer values. A missing one makes intValue() throw
     * inside the try, and it surfaces as BIException. dictionaryId, itemCode and itemName are
     * passed on as found, nulls included.
     */
    public Hashtable<String,PageVO> getDictItems(Hashtable<String,Object> param) throws BIException{
        PageVO pageVO = null;
        Hashtable<String, PageVO> returnHash = null;
        String currentThread = (String) param.get("currentThread");
        dictionaryItemBo.setCurrentThread(currentThread);
        try {
            String dictionaryId = (String) param.get("dictionaryId");
            String itemCode = (String) param.get("itemCode");
            String itemName = (String) param.get("itemName");
            int pageNum = ((Integer) param.get("pageNum")).intValue();
            int pageSize = ((Integer) param.get("pageSize")).intValue();
            // totalCount is optional and defaults to 0 when the key is absent.
            Object ob = param.get("totalCount");
            int totalCount = 0;
            if (ob != null) {
                totalCount = ((Integer) ob).intValue();
            }

            // The BO receives the paging inputs unchanged. It is the BO that builds the PageVO
            // returned under the key "getDictItems".
            pageVO = dictionaryItemBo.selectForPage(dictionaryId, itemCode, itemName, pageNum, pageSize, totalCount);
        } catch (BOException ex) {
            if (currentThread != null){
                logger.logError(ex, currentThread);
            }else{
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getDictItems() fail to execute!",
                    ex);
        } catch (Exception ex) {
            if (currentThread != null){
                logger.logError(ex, currentThread);
            }else{
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getDictItems() fail to execute!",
                    ex);
        }
        // A null PageVO from the BO gives a null result rather than an empty table.
        if(pageVO != null)
        {
            returnHash = new Hashtable<String, PageVO>();
            returnHash.put("getDictItems",pageVO);
        }
        return returnHash;
    }
    
    /**
     * getChildItemValue
     * 获得字典项子项
     * @throws BIException
     */
    public Hashtable<String,List<DictionaryItemVO>> getChildItemValue(Hashtable<String,Object> param)
            throws BIException {
        // Reads dictionaryCode and itemValue from the table and calls the two-argument BO
        // getChildItemValue. The list goes under the key "getChildItemValue", or the result is
        // null when no list comes back.
        List<DictionaryItemVO> list = null;
        Hashtable<String, List<DictionaryItemVO>> returnHash = null;
        String currentThread = (String) param.get("currentThread");
        dictionaryItemBo.setCurrentThread(currentThread);
        try {
            String dictionaryCode = (String) param.get("dictionaryCode");
            String itemValue = (String) param.get("itemValue");

            // Only dictionaryCode is required; itemValue is passed through even when it is null.
            if (dictionaryCode != null) {
                list = dictionaryItemBo.getChildItemValue(dictionaryCode,itemValue);
            }

        } catch (BOException ex) {
            if (currentThread != null){
                logger.logError(ex, currentThread);
            }else{
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getChildItemValue() fail to execute!",
                    ex);
        } catch (Exception ex) {
            if (currentThread != null){
                logger.logError(ex, currentThread);
            }else{
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getChildItemValue() fail to execute!",
                    ex);
        }
        // An empty but non-null list is still wrapped, so callers see an empty list rather than
        // null.
        if(list != null)
        {
            returnHash = new Hashtable<String, List<DictionaryItemVO>>();
            returnHash.put("getChildItemValue",list);
        }
        return returnHash;
    }
    
    /**
     * 根据字典的code获得所有的子字典项
     * @param param 包含 dictionaryCode
     * @return
     * @throws BIException
     */
    public Hashtable<String,List<DictionaryItemVO>> getAllItemsByDictCode(Hashtable<String,Object> param) throws BIException {
        List<DictionaryItemVO> list = null;
        Hashtable<String, List<DictionaryItemVO>> returnHash = null;
        String currentThread = (String) param.get("currentThread");
        dictionaryItemBo.setCurrentThread(currentThread);
        try {
            String dictionaryCode = (String) param.get("dictionaryCode");
            // A null dictionaryCode skips the BO and leads to a null result.
            if (dictionaryCode != null) {
                list = dictionaryItemBo.getChildItemValue(dictionaryCode);
            }
        } catch (BOException ex) {
            if (currentThread != null){
                logger.logError(ex, currentThread);
            }else{
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getAllItemsByDictCode() fail to execute!",
                    ex);
        } catch (Exception ex) {
            if (currentThread != null){
                logger.logError(ex, currentThread);
            }else{
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getAllItemsByDictCode() fail to execute!",
                    ex);
        }
        if(list != null)
        {
            returnHash = new Hashtable<String, List<DictionaryItemVO>>();
            returnHash.put("getAllItemsByDictCode",list);
        }
        return returnHash;
    }
    
    /**
     * 根据字典项的编码获得字典项列表数据 从缓存中取
     * 
     * @param dictionaryCode
     *            字典编码
     * @return List<DictionaryItemVO>
     * @throws BIException
     */
    public List<DictionaryItemVO> getAllItemsByDictCode(String dictionaryCode) throws BIException {
        List<DictionaryItemVO> list = null;
        try {
            if (dictionaryCode != null) {
                list = dictionaryItemBo.getChildItemValue_Cache(dictionaryCode);
            }
        } catch (BOException ex) {
            throw new BIException(
                    "com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getAllItemsByDictCode() fail to execute!",
                    ex);
        } catch (Exception ex) {
            throw new BIException(
                    "com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getAllItemsByDictCode() fail to execute!",
                    ex);
        }
        return list;
    }
    
    /**
     * 根据字典项的itemCode、dictionaryCode、itemValue或itemId获得一个子字典项
     * @param itemParam
     * @return
     * @throws BIException
     */public DictionaryItemVO getDictionaryItemByCondition(DictionaryItemVO itemParam) throws BIException {
        // Finds one item by one of three keys, checked in this order: itemValue with
        // dictionaryCode, then itemCode with dictionaryCode, then itemId. A null itemParam returns
        // null.
        DictionaryItemVO item = null;
        try {
            // The null-to-empty steps change the caller's VO in place, so after the call its null
            // fields read as "".
            if(itemParam != null){
                if(itemParam.getItemValue()== null ){
                    itemParam.setItemValue ( "" );
                }
                if(itemParam.getItemId()== null){
                    itemParam.setItemId ( "" );
                }
                
                if(itemParam.getDictionaryCode()== null){
                    itemParam.setDictionaryCode ( "" );
                }
                if(itemParam.getItemCode() == null){
                    itemParam.setItemCode ( "" );
                }
                // Example: itemValue "A" and itemId "7" with an empty dictionaryCode fail both
                // code-based branches, so the item is loaded by id "7". Supplying itemValue and
                // dictionaryCode makes itemCode and itemId irrelevant.
                if(!"".equals ( itemParam.getItemValue () ) && !"".equals( itemParam.getDictionaryCode () ) ){
                    List<DictionaryItemVO> list = dictionaryItemBo.getChildItemValue_Cache(itemParam.getDictionaryCode());
                    if(list!=null&&list.size()>0){
                        // Matching ignores region and returns the first cached entry whose value
                        // is equal, in list order.
                        for (DictionaryItemVO vo : list) {
                            if(vo.getItemValue().equals ( itemParam.getItemValue ()) ){
                                item = vo ;
                                break;
                            }
                        }
                    }
                }else if ( !"".equals ( itemParam.getItemCode () ) && !"".equals( itemParam.getDictionaryCode () ) ){
                    List<DictionaryItemVO> list = dictionaryItemBo.getChildItemValue_Cache(itemParam.getDictionaryCode());
                    if(list!=null&&list.size()>0){
                        // Same first-match scan as above, but comparing itemCode; an empty or null
                        // cached list leaves item null.
                        for (DictionaryItemVO vo : list) {
                            if(vo.getItemCode().equals ( itemParam.getItemCode ()) ){
                                item = vo ;
                                break;
                            }
                        }
                    }
                } else  if(!"".equals ( itemParam.getItemId () ) ){
                    // The id lookup goes straight to the BO rather than to a cached list.
                    item = dictionaryItemBo.getDictItemById(itemParam.getItemId());
                }
                
            }
        } catch (BOException ex) {
            throw new BIException("com.lanrolin.baf.external.dict.dictionary.bi.DictionaryItemBIImpl::getDictionaryItemByCondition() fail to execute!",ex);
        }catch(Exception e){
            throw new BIException("com.lanrolin.baf.external.dict.dictionary.bi.DictionaryItemBIImpl::getDictionaryItemByCondition() fail to execute!",e);
        }
        return item;
    }
    
    /**
     * Builds a new VO with the fields copied one by one. Both itemName and itemName_ar are set
     * from the source's itemName_ar. A null vo gives a new, empty VO rather than null.
     */
    public DictionaryItemVO getDictionaryItemVO_ar(DictionaryItemVO vo) throws BIException {
        DictionaryItemVO arVO = new DictionaryItemVO();
        try {
            if (vo != null) {
                arVO.setBureauName(vo.getBureauName());
                arVO.setDictionaryCode(vo.getDictionaryCode());
                arVO.setDictionaryId(vo.getDictionaryId());
                arVO.setFullCode(vo.getFullCode());
                arVO.setIsValid(vo.getIsValid());
                arVO.setItemCode(vo.getItemCode());
                arVO.setItemDesc(vo.getItemDesc());
                arVO.setItemId(vo.getItemId());
                arVO.setItemIds(vo.getItemIds());
                arVO.setItemName(vo.getItemName_ar());
                arVO.setItemName_ar(vo.getItemName_ar());
                arVO.setItemStyle(vo.getItemStyle());
                arVO.setItemValue(vo.getItemValue());
                arVO.setRegionId(vo.getRegionId());
                arVO.setShortCode(vo.getShortCode());
                arVO.setSortOrder(vo.getSortOrder());
            }
        } catch (Exception ex) {
            throw new BIException("com.lanrolin.baf.external.dict.dictionary.bi.DictionaryItemBIImpl::getDictionaryItemVO_ar() fail to execute!",ex);
        }
        return arVO;
    }
    
    public Hashtable<String,List<DictionaryItemVO>> getAllItemByCondition(Hashtable<String,Object> param) throws BIException{
        // Returns the BO's list under the key "getAllItemByCondition", or null when no list comes
        // back.
        List<DictionaryItemVO> list = null;
        Hashtable<String, List<DictionaryItemVO>> returnHash = null;
        String currentThread = (String) param.get("currentThread");
        dictionaryItemBo.setCurrentThread(currentThread);
        try {
            String dictionaryCode = (String) param.get("dictionaryCode");
            String dictionaryId = (String) param.get("dictionaryId");
            String regionId = (String) param.get("regionId");
            // After normalising, a query runs when at least one of dictionaryCode or dictionaryId
            // is non-empty. regionId is passed on even when it is empty.
            dictionaryCode = StringHelper.convertStringNull(dictionaryCode);
            dictionaryId = StringHelper.convertStringNull(dictionaryId);
            regionId = StringHelper.convertStringNull(regionId);
            if((!"".equals(dictionaryCode))
                    || (!"".equals(dictionaryId))){
                list = dictionaryItemBo.getAllItemByCondition(dictionaryCode,dictionaryId,regionId);
            }
        } catch (BOException ex) {
            if (currentThread != null){
                logger.logError(ex, currentThread);
            }else{
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getAllItemByCondition() fail to execute!",
                    ex);
        } catch (Exception ex) {
            if (currentThread != null){
                logger.logError(ex, currentThread);
            }else{
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getAllItemByCondition() fail to execute!",
                    ex);
        }
        if(list != null)
        {
            returnHash = new Hashtable<String, List<DictionaryItemVO>>();
            returnHash.put("getAllItemByCondition",list);
        }
        return returnHash;
    }
    
    /**
     * 根据字典项值返回单个字典项VO对象
     * @param dictionaryCode 字典项编码
     * @param itemCode 字典项值编号
     * @param regionId 地区编码
     * @return 
     */
    public DictionaryItemVO getChildItemValue( String dictionaryCode, String itemCode, String regionId ) throws BIException {
        // Two passes over the cached items. The first looks for matching itemCode in the given
        // region, and the second for matching itemCode in region "01". Example: with items (A,
        // region 02) and (A, region 01), itemCode "A" and regionId "03", the first pass fails and
        // the second returns the region 01 entry. With no match in either pass the result is null.
        DictionaryItemVO dicItem = null;
        // 根据字典项值编号取出VO对象
        List dicTempList = null;
        try {
            dicTempList = this.getDictionaryItemBo().getChildItemValue_Cache( dictionaryCode );
            if ( dicTempList != null) {
                // A null regionId skips the first pass, so only region "01" entries can match.
                if ( regionId != null ) {
                    Iterator it = dicTempList.iterator() ;
                    DictionaryItemVO dicVO ;
                    while ( it.hasNext() ) {
                        dicVO = (DictionaryItemVO) it.next() ;
                        // Null entries in the cached list are skipped instead of being
                        // dereferenced.
                        if ( dicVO == null ) continue ;
                        // itemCode is the receiver of equals, so a null itemCode throws once a
                        // non-null entry is reached. The exception is logged and rethrown as
                        // BIException.
                        if ( itemCode.equals( dicVO.getItemCode() ) && regionId.equals( dicVO.getRegionId() ) ) {
                            dicItem = dicVO ;
                            break;
                        }
                    }
                }
                if ( dicItem == null ) {
                    Iterator it = dicTempList.iterator() ;
                    DictionaryItemVO dicVO ;
                    while ( it.hasNext() ) {
                        dicVO = (DictionaryItemVO) it.next() ;
                        if ( dicVO == null ) continue;
                        if ( itemCode.equals( dicVO.getItemCode() ) && "01".equals( dicVO.getRegionId() ) ) {                            
                            dicItem = dicVO ;
                            break;
                        }
                    }
                }
            }
         }catch (Exception e) {
            this.logger.logError(e);
            throw new BIException(
                    "com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getChildItemValue() fail to execute!", e);
        }
        return dicItem ;
    }

    /**
     * 根据字典项值返回字典项集合
     * @param dictionaryCode 字典项编码
     * @param regionId 地区编码
     * @return 成功则返回List集合  
     * @throws BIException 失败则抛异常
     */
    public List<DictionaryItemVO> getChildItemValue( String dictionaryCode, String regionId) throws BIException {
        // Returns every cached item whose regionId equals the given one, with no "01" fallback.
        // The result list is never null: a null regionId or a null cached list gives an empty
        // list.
        List<DictionaryItemVO> dicItem = new ArrayList<DictionaryItemVO>() ;
        // 根据字典项值编号取出VO对象
        List dicTempList = null;
        try {
            dicTempList = this.getDictionaryItemBo().getChildItemValue_Cache( dictionaryCode );
            if ( dicTempList != null) {
                if ( regionId != null ) {
                    Iterator it = dicTempList.iterator() ;
                    DictionaryItemVO dicVO ;
                    while ( it.hasNext() ) {
                        dicVO = (DictionaryItemVO) it.next() ;
                        // regionId is the receiver here, so entries whose own regionId is null
                        // just fail to match.
                        if ( regionId.equals( dicVO.getRegionId() ) ) {
                            dicItem.add(dicVO);
                        }
                    }
                }
            }
         }catch (Exception e) {
            this.logger.logError(e);
            throw new BIException(
                    "com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getChildItemValue() fail to execute!", e);
        }
        return dicItem ;
    }
    
    /**
     * 根据条件获得单个字典项：按itemValue或itemCode在字典编码下查找，
     * 依次优先匹配指定地区、"01"地区、任意地区；否则按itemId查找
     * @param param 包含 dictionaryItem
     * @return 找到则返回含字典项的Hashtable，否则返回null
     * @throws BIException
     */
    public Hashtable<String, DictionaryItemVO> getDictionaryItemByCondition(Hashtable<String, Object> param)
            throws BIException {
        // The VO is read from the "dictionaryItem" key, and its null fields are set to "" in
        // place, regionId included. The caller's object therefore changes.
        Hashtable<String, DictionaryItemVO> returnHash = null;
        DictionaryItemVO itemvo = null;
        String currentThread = (String) param.get("currentThread");
        dictionaryItemBo.setCurrentThread(currentThread);
        try {
            DictionaryItemVO itemParam = (DictionaryItemVO) param.get("dictionaryItem");
            if (itemParam != null) {
                if (itemParam.getItemValue() == null) {
                    itemParam.setItemValue("");
                }
                if (itemParam.getItemId() == null) {
                    itemParam.setItemId("");
                }
                if (itemParam.getDictionaryCode() == null) {
                    itemParam.setDictionaryCode("");
                }
                if (itemParam.getItemCode() == null) {
                    itemParam.setItemCode("");
                }
                if (itemParam.getRegionId() == null) {
                    itemParam.setRegionId("");
                }
                // With a region given, the list from the cache is iterated without a null check. A
                // null list throws there and surfaces as BIException. The empty-region branch
                // below checks for null and simply finds nothing.
                if (!"".equals(itemParam.getItemValue()) && !"".equals(itemParam.getDictionaryCode())) {
                    List<DictionaryItemVO> list = dictionaryItemBo.getChildItemValue_Cache(itemParam.getDictionaryCode());
                    // Example of the three passes: itemValue "5" and regionId "02" over items (5,
                    // region 03) and (5, region 01). The first pass finds nothing, and the second
                    // returns (5, region 01). If only (5, region 03) existed, the third pass would
                    // return it.
                    if (!"".equals(itemParam.getRegionId())) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            DictionaryItemVO dicVO = (DictionaryItemVO) it.next();
                            if (dicVO != null && itemParam.getItemValue().equals(dicVO.getItemValue())
                                    && itemParam.getRegionId().equals(dicVO.getRegionId())) {
                                itemvo = dicVO;
                                break;
                            }
                        }
                        if (itemvo == null) {
                            it = list.iterator();
                            while (it.hasNext()) {
                                DictionaryItemVO dicVO = (DictionaryItemVO) it.next();
                                if (dicVO != null && itemParam.getItemValue().equals(dicVO.getItemValue())
                                        && "01".equals(dicVO.getRegionId())) {
                                    itemvo = dicVO;
                                    break;
                                }
                            }
                        }
                        // The last pass drops the region condition, so any entry with the
                        // requested value is accepted.
                        if (itemvo == null) {
                            it = list.iterator();
                            while (it.hasNext()) {
                                DictionaryItemVO dicVO = (DictionaryItemVO) it.next();
                                if (dicVO != null && itemParam.getItemValue().equals(dicVO.getItemValue())) {
                                    itemvo = dicVO;
                                    break;
                                }
                            }
                        }
                    } else {
                        // Without a region, the first entry with an equal itemValue wins, whatever
                        // its region.
                        if (list != null && list.size() > 0) {
                            for (DictionaryItemVO vo : list) {
                                if (vo.getItemValue().equals(itemParam.getItemValue())) {
                                    itemvo = vo;
                                    break;
                                }
                            }
                        }
                    }
                } else if (!"".equals(itemParam.getItemCode()) && !"".equals(itemParam.getDictionaryCode())) {
                    // Same three-pass order as the itemValue branch, but keyed on itemCode. Here
                    // the cached entry's itemCode is the receiver of equals.
                    List<DictionaryItemVO> list = dictionaryItemBo.getChildItemValue_Cache(itemParam.getDictionaryCode());
                    if (!"".equals(itemParam.getRegionId())) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            DictionaryItemVO dicVO = (DictionaryItemVO) it.next();
                            if (dicVO != null && dicVO.getItemCode().equals(itemParam.getItemCode())
                                    && itemParam.getRegionId().equals(dicVO.getRegionId())) {
                                itemvo = dicVO;
                                break;
                            }
                        }
                        if (itemvo == null) {
                            it = list.iterator();
                            while (it.hasNext()) {
                                DictionaryItemVO dicVO = (DictionaryItemVO) it.next();
                                if (dicVO != null && dicVO.getItemCode().equals(itemParam.getItemCode())
                                        && "01".equals(dicVO.getRegionId())) {
                                    itemvo = dicVO;
                                    break;
                                }
                            }
                        }
                        if (itemvo == null) {
                            it = list.iterator();
                            while (it.hasNext()) {
                                DictionaryItemVO dicVO = (DictionaryItemVO) it.next();
                                if (dicVO != null && dicVO.getItemCode().equals(itemParam.getItemCode())) {
                                    itemvo = dicVO;
                                    break;
                                }
                            }
                        }
                    } else {
                        if (list != null && list.size() > 0) {
                            for (DictionaryItemVO vo : list) {
                                if (vo.getItemCode().equals(itemParam.getItemCode())) {
                                    itemvo = vo;
                                    break;
                                }
                            }
                        }
                    }
                } else if (!"".equals(itemParam.getItemId())) {
                    itemvo = dictionaryItemBo.getDictItemById(itemParam.getItemId());
                }
            }
        } catch (BOException ex) {
            if (currentThread != null){
                logger.logError(ex, currentThread);
            }else{
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getDictionaryItemByCondition() fail to execute!",
                    ex);
        } catch (Exception ex) {
            if (currentThread != null){
                logger.logError(ex, currentThread);
            }else{
                logger.logError(ex);
            }
            throw new BIException("com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getDictionaryItemByCondition() fail to execute!",
                    ex);
        }
        // Absence of a match gives null rather than an empty table.
        if(itemvo != null)
        {
            returnHash = new Hashtable<String, DictionaryItemVO>();
            returnHash.put("getDictionaryItemByCondition",itemvo);
        }
        return returnHash;
    }

    /**
     *  根据字典编码查询字典项，指定地区无结果时取"01"地区的字典项
     * @param param 包含 dictionaryCode 字典编码、regionId 地区编码
     * @return 成功返回字典明细列表  失败则抛异常
     * @throws BIException
     */
    public Hashtable<String, List<DictionaryItemVO>> getItemValueByDictCode( Hashtable<String, Object> param)
            throws BIException {
        // The result always holds the key "getItemValueByDictCode", even when the list is empty.
        // Failures are logged without the thread tag.
        Hashtable<String, List<DictionaryItemVO>> result = new Hashtable<String, List<DictionaryItemVO>>() ;
        List<DictionaryItemVO> dicItem = new ArrayList<DictionaryItemVO>() ;
        String currentThread = (String) param.get("currentThread");
        dictionaryItemBo.setCurrentThread(currentThread);
        try {
            String dictionaryCode = (String) param.get("dictionaryCode");
            String regionId = (String) param.get("regionId");
            if (dictionaryCode != null) {
                List dicTempList = this.getDictionaryItemBo().getChildItemValue_Cache(dictionaryCode);
                if (dicTempList != null) {
                    // An empty or null regionId skips region filtering, and the "01" fallback
                    // below supplies the list.
                    if ( regionId != null && !"".equals(regionId)) {
                        Iterator it = dicTempList.iterator() ;
                        DictionaryItemVO dicVO ;
                        while ( it.hasNext() ) {
                            dicVO = (DictionaryItemVO) it.next() ;
                            if ( regionId.equals( dicVO.getRegionId() ) ) {
                                dicItem.add(dicVO);
                            }
                        }
                    }
                    // The fallback runs whenever the first filter collected nothing. Example:
                    // regionId "04" with no region 04 items returns all region "01" items; if
                    // there are none, the list stays empty.
                    if (dicItem.size()==0){
                        Iterator it = dicTempList.iterator() ;
                        DictionaryItemVO dicVO ;
                        while ( it.hasNext() ) {
                            dicVO = (DictionaryItemVO) it.next() ;
                            if (  "01".equals( dicVO.getRegionId() ) ) {
                                dicItem.add(dicVO);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            this.logger.logError(e);
            throw new BIException(
                    "com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getItemValueByDictCode() fail to execute!", e);
        }
        result.put("getItemValueByDictCode", dicItem);
        return result ;
    }
    
    /**
     * 根据字典项值编号返回字典项名称
     * @param dictionaryCode 字典项编码
     * @param itemValue 字典值编号
     * @param regionId 地区编码
     * @return 成功则返回DictionaryItemVO 失败则抛异常
     */
    public DictionaryItemVO getChildItemName( String dictionaryCode, String itemValue, String regionId ) throws BIException {
        DictionaryItemVO dicItem = null;
        // 根据字典项值编号取出VO对象
        List dicTempList = null;
        try {
            dicTempList = this.getDictionaryItemBo().getChildItemValue_Cache( dictionaryCode );
            if ( dicTempList != null) {
                if ( regionId != null ) {
                    Iterator it = dicTempList.iterator() ;
                    DictionaryItemVO dicVO ;
                    while ( it.hasNext() ) {
                        dicVO = (DictionaryItemVO) it.next() ;
                        if ( dicVO == null ) continue ;
                        if ( itemValue.equals( dicVO.getItemValue() ) && regionId.equals( dicVO.getRegionId() ) ) {
                            dicItem = dicVO ;
                            break;
                        }
                    }
                }
                if ( dicItem == null ) {
                    Iterator it = dicTempList.iterator() ;
                    DictionaryItemVO dicVO ;
                    while ( it.hasNext() ) {
                        dicVO = (DictionaryItemVO) it.next() ;
                        if ( dicVO == null ) continue;
                        if ( itemValue.equals( dicVO.getItemValue() ) && "01".equals( dicVO.getRegionId() ) ) {                            
                            dicItem = dicVO ;
                            break;
                        }
                    }
                }
            }
         }catch (Exception e) {
            this.logger.logError(e);
            throw new BIException(
                    "com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getChildItemName() fail to execute!", e);
        }
        return dicItem ;
    }
    
    // 不走缓存的查询接口
    public DictionaryItemVO getChildItemValue_nocache( String dictionaryCode, String itemCode, String regionId ) throws BIException {
        DictionaryItemVO dicItem = null;
        // 根据字典项值编号取出VO对象
        List dicTempList = null;
        try {
            dicTempList = this.getDictionaryItemBo().getChildItemValue( dictionaryCode );
            if ( dicTempList != null) {
                if ( regionId != null ) {
                    Iterator it = dicTempList.iterator() ;
                    DictionaryItemVO dicVO ;
                    while ( it.hasNext() ) {
                        dicVO = (DictionaryItemVO) it.next() ;
                        if ( dicVO == null ) continue ;
                        if ( itemCode.equals( dicVO.getItemCode() ) && regionId.equals( dicVO.getRegionId() ) ) {
                            dicItem = dicVO ;
                            break;
                        }
                    }
                }
                if ( dicItem == null ) {
                    Iterator it = dicTempList.iterator() ;
                    DictionaryItemVO dicVO ;
                    while ( it.hasNext() ) {
                        dicVO = (DictionaryItemVO) it.next() ;
                        if ( dicVO == null ) continue;
                        if ( itemCode.equals( dicVO.getItemCode() ) && "01".equals( dicVO.getRegionId() ) ) {                            
                            dicItem = dicVO ;
                            break;
                        }
                    }
                }
            }
         }catch (Exception e) {
            this.logger.logError(e);
            throw new BIException(
                    "com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getChildItemValue() fail to execute!", e);
        }
        return dicItem ;
    }
    
    // 缓存中没有数据时改为直接查询
    public List<DictionaryItemVO> getAllItemsByDictCode_forcost(String dictionaryCode) throws BIException {
        // Returns null for a null dictionaryCode. An empty list from the cache still triggers the
        // direct query, whose result, possibly also empty, is returned as is.
        List<DictionaryItemVO> list = null;
        try {
            if (dictionaryCode != null) {
                list = dictionaryItemBo.getChildItemValue_Cache(dictionaryCode);
            }
            // The direct query runs only when the cache gives no items for a non-null code.
            if(dictionaryCode != null && (list == null || list.size()==0)){
                list = dictionaryItemBo.getChildItemValue(dictionaryCode);
            }
        } catch (BOException ex) {
            throw new BIException(
                    "com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getAllItemsByDictCode_forcost() fail to execute!",
                    ex);
        } catch (Exception ex) {
            throw new BIException(
                    "com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getAllItemsByDictCode_forcost() fail to execute!",
                    ex);
        }
        return list;
    }
    
    
    /**
     * 根据字典项值编号返回单个字典项VO对象
     * @param dictionaryCode 字典项编码
     * @param itemCode 字典项值编号
     * @param regionId 地区编码
     * @return 
     */
    public DictionaryItemVO getChildItemValue_forcost( String dictionaryCode, String itemCode, String regionId ) throws BIException {
        // Runs the two-pass search (given region, then "01") on the cached list. Only when that
        // finds nothing does it run the same two passes on a direct BO query. Example: if the code
        // exists only in region 05 and regionId is "03", both sources are searched and the result
        // is null.
        DictionaryItemVO dicItem = null;
        // 根据字典项值编号取出VO对象
        List dicTempList = null;
        try {
            dicTempList = this.getDictionaryItemBo().getChildItemValue_Cache( dictionaryCode );
            if ( dicTempList != null) {
                if ( regionId != null ) {
                    Iterator it = dicTempList.iterator() ;
                    DictionaryItemVO dicVO ;
                    while ( it.hasNext() ) {
                        dicVO = (DictionaryItemVO) it.next() ;
                        if ( dicVO == null ) continue ;
                        if ( itemCode.equals( dicVO.getItemCode() ) && regionId.equals( dicVO.getRegionId() ) ) {
                            dicItem = dicVO ;
                            break;
                        }
                    }
                }
                if ( dicItem == null ) {
                    Iterator it = dicTempList.iterator() ;
                    DictionaryItemVO dicVO ;
                    while ( it.hasNext() ) {
                        dicVO = (DictionaryItemVO) it.next() ;
                        if ( dicVO == null ) continue;
                        if ( itemCode.equals( dicVO.getItemCode() ) && "01".equals( dicVO.getRegionId() ) ) {                            
                            dicItem = dicVO ;
                            break;
                        }
                    }
                }
            }
            // This block also runs when the cached list was null, so a missing cache entry leads
            // to a direct query on every call.
            if ( dicItem == null ) {
                dicTempList = this.getDictionaryItemBo().getChildItemValue( dictionaryCode );
                if ( dicTempList != null) {
                    if ( regionId != null ) {
                        Iterator it = dicTempList.iterator() ;
                        DictionaryItemVO dicVO ;
                        while ( it.hasNext() ) {
                            dicVO = (DictionaryItemVO) it.next() ;
                            if ( dicVO == null ) continue ;
                            if ( itemCode.equals( dicVO.getItemCode() ) && regionId.equals( dicVO.getRegionId() ) ) {
                                dicItem = dicVO ;
                                break;
                            }
                        }
                    }
                    if ( dicItem == null ) {
                        Iterator it = dicTempList.iterator() ;
                        DictionaryItemVO dicVO ;
                        while ( it.hasNext() ) {
                            dicVO = (DictionaryItemVO) it.next() ;
                            if ( dicVO == null ) continue;
                            if ( itemCode.equals( dicVO.getItemCode() ) && "01".equals( dicVO.getRegionId() ) ) {                            
                                dicItem = dicVO ;
                                break;
                            }
                        }
                    }
                }
            }
         }catch (Exception e) {
            this.logger.logError(e);
            throw new BIException(
                    "com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getChildItemValue_forcost() fail to execute!", e);
        }
        return dicItem ;
    }
    
    // 先从缓存的全部字典项中查找，找不到时直接查询全部字典项
    public DictionaryItemVO getChildItemValue_all_forcost( String dictionaryCode, String itemCode, String regionId ) throws BIException {
        // Same search order as getChildItemValue_forcost, but over the _Cache_all and _all BO
        // lists.
        DictionaryItemVO dicItem = null;
        // 根据字典项值编号取出VO对象
        List dicTempList = null;
        try {
            dicTempList = this.getDictionaryItemBo().getChildItemValue_Cache_all( dictionaryCode );
            if ( dicTempList != null) {
                if ( regionId != null ) {
                    Iterator it = dicTempList.iterator() ;
                    DictionaryItemVO dicVO ;
                    while ( it.hasNext() ) {
                        dicVO = (DictionaryItemVO) it.next() ;
                        if ( dicVO == null ) continue ;
                        if ( itemCode.equals( dicVO.getItemCode() ) && regionId.equals( dicVO.getRegionId() ) ) {
                            dicItem = dicVO ;
                            break;
                        }
                    }
                }
                if ( dicItem == null ) {
                    Iterator it = dicTempList.iterator() ;
                    DictionaryItemVO dicVO ;
                    while ( it.hasNext() ) {
                        dicVO = (DictionaryItemVO) it.next() ;
                        if ( dicVO == null ) continue;
                        if ( itemCode.equals( dicVO.getItemCode() ) && "01".equals( dicVO.getRegionId() ) ) {                            
                            dicItem = dicVO ;
                            break;
                        }
                    }
                }
            }
            if ( dicItem == null ) {
                dicTempList = this.getDictionaryItemBo().getChildItemValue_all( dictionaryCode );
                if ( dicTempList != null) {
                    if ( regionId != null ) {
                        Iterator it = dicTempList.iterator() ;
                        DictionaryItemVO dicVO ;
                        while ( it.hasNext() ) {
                            dicVO = (DictionaryItemVO) it.next() ;
                            if ( dicVO == null ) continue ;
                            if ( itemCode.equals( dicVO.getItemCode() ) && regionId.equals( dicVO.getRegionId() ) ) {
                                dicItem = dicVO ;
                                break;
                            }
                        }
                    }
                    if ( dicItem == null ) {
                        Iterator it = dicTempList.iterator() ;
                        DictionaryItemVO dicVO ;
                        while ( it.hasNext() ) {
                            dicVO = (DictionaryItemVO) it.next() ;
                            if ( dicVO == null ) continue;
                            if ( itemCode.equals( dicVO.getItemCode() ) && "01".equals( dicVO.getRegionId() ) ) {                            
                                dicItem = dicVO ;
                                break;
                            }
                        }
                    }
                }
            }
         }catch (BOException ex) {
             throw new BIException(
                     "com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getChildItemValue_all_forcost() fail to execute!",
                     ex);
        }catch ( Exception e ) {
            this.logger.logError(e);
            throw new BIException(
                    "com.lanrolin.baf.dict.dictionary.bi.DictionaryItemBIImpl::getChildItemValue_all_forcost() fail to execute!", e);
        }
        return dicItem ;
    }
    
    public List<DictionaryItemVO> selectDictItemByDictCodeAndExt(String dictCode,String extName
            ,String extValue) throws BIException {
        // All three of dictCode, extName and extValue must be non-empty after normalising;
        // otherwise the method returns null without a query.
        List<DictionaryItemVO> list = null;
        try {
            dictCode = StringHelper.convertStringNull(dictCode);
            extName = StringHelper.convertStringNull(extName);
            extValue = StringHelper.convertStringNull(extValue);
            if((!"".equals(dictCode)) && (!"".equals(extName)) && (!"".equals(extValue))){
                list = dictionaryItemBo.selectDictItemByDictCodeAndExt(dictCode,extName,extValue);
            }
        } catch (BOException be) {
            // The stack trace goes to standard error, and only the exception's toString text is
            // passed to the new BIException.
            be.printStackTrace();
            throw new BIException(be.toString());
        } catch (Exception e) {
            e.printStackTrace();
            throw new BIException(e.toString());
        }
        return list;
    }
    
    /**
     * Fills defaults into the given item and returns that same object: "" for itemDesc and
     * regionId, 0 for sortOrder, and "Y" for isValid when it is null or empty. It runs after the
     * BO write, so the defaults are set on the object only after the write has run.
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
                dictionaryItem.setSortOrder(0l);
            }

            if (StringHelper.convertStringNull(dictionaryItem.getIsValid())
                    .equals("")) {
                dictionaryItem.setIsValid("Y");
            }
            
        }
        return dictionaryItem;
    }
    
    /**
     * Static synchronized, so it and removeDicItem lock the class and never interleave. An
     * existing entry with the same itemId, ignoring case, is removed and the new vo is appended.
     * Example: [a(id 1), b(id 2)] with vo id 1 becomes [b, vo].
     */
    public static synchronized void setDicItem(String code, DictionaryItemVO vo) {
        if (Constant.dicHashMap.get(code) != null) {
            List list = (List) Constant.dicHashMap.get(code);
            boolean is = false;
            // The list from the map is changed in place, so any holder of that list instance sees
            // the change.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    DictionaryItemVO tvo = (DictionaryItemVO) list.get(i);
                    if (tvo != null && vo.getItemId().equalsIgnoreCase(tvo.getItemId())) {
                        list.remove(i);
                        list.add(vo);
                        is = true;
                        break;
                    }
                }
                // If no entry shared the vo's itemId, the vo is appended as a new item.
                if (is == false) {
                    list.add(vo);
                }
            }
        } else {
            // A code not yet in the map gets a one-item list only when the map is non-null and
            // already non-empty. With an empty map, nothing is cached.
            if (Constant.dicHashMap != null && Constant.dicHashMap.size() > 0) {
                List list = new ArrayList();
                list.add(vo);
                Constant.dicHashMap.put(code, list);
            }
        }
    }

    /**
     * Removes only the first entry whose itemId matches, ignoring case. An absent code or id
     * leaves the map unchanged.
     */
    public static synchronized void removeDicItem(String code, String itemId) {
        List list = (List) Constant.dicHashMap.get(code);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                DictionaryItemVO tvo = (DictionaryItemVO) list.get(i);
                if (tvo != null && itemId.equalsIgnoreCase(tvo.getItemId())) {
                    list.remove(i);
                    break;
                }
            }

        }

    }

    /**
     * Order: insert through the BO, then load the dictionary by the item's dictionaryId to get its
     * code, then cache the formatted item. The cache is touched only after both BO calls succeed;
     * any failure after the insert still surfaces as BIException.
     */
    public void trans_addDictItem(DictionaryItemVO dictionaryItem) throws BIException {
        try {
            if (dictionaryItem != null) {
                dictionaryItemBo.insertDictionaryItem(dictionaryItem);
                DictionaryVO vo = this.dictionaryBo.getDictionaryById(dictionaryItem.getDictionaryId());
                // dataFormat changes dictionaryItem itself, so the object passed in is the one
                // placed in the cache list.
                setDicItem(vo.getDictionaryCode(), dataFormat(dictionaryItem));
            }
        } catch (BOException ex) {
            logger.logError(ex);
            throw new BIException("com.lanrolin.baf.external.dict.dictionary.bi.DictionaryItemBIImpl::trans_addDictItem() fail to execute!",ex);
        }catch (Exception e) {
            logger.logError(e);
            throw new BIException("com.lanrolin.baf.external.dict.dictionary.bi.DictionaryItemBIImpl::trans_addDictItem() fail to execute!",e);
        }
    }

    /**
     * Does nothing when the item is null or its itemId is empty. Otherwise it updates through the
     * BO and then replaces or adds the cached entry under the dictionary's code.
     */
    public void trans_updateDictItem(DictionaryItemVO dictionaryItem) throws BIException {
        try{
            if (dictionaryItem != null) {
                String id = dictionaryItem.getItemId();
                if (!StringHelper.convertStringNull(id).equals("")) {
                    dictionaryItemBo.updateDictionaryItem(dictionaryItem);
                    DictionaryVO dvo = this.dictionaryBo.getDictionaryById(dictionaryItem
                            .getDictionaryId());
                    // setDicItem matches on itemId, so the updated object takes the old entry's
                    // place at the end of the list.
                    setDicItem(dvo.getDictionaryCode(), dataFormat(dictionaryItem));
                }
            }
        } catch (BOException ex) { 
            logger.logError(ex);
            throw new BIException("com.lanrolin.baf.external.dict.dictionary.bi.DictionaryItemBIImpl::trans_updateDictItem() fail to execute!",ex);
        }catch (Exception e) {
            logger.logError(e);
            throw new BIException("com.lanrolin.baf.external.dict.dictionary.bi.DictionaryItemBIImpl::trans_updateDictItem() fail to execute!",e);
        }
    }

    /**
     * The guard tests only the first id. ["", "9"] deletes nothing, while ["9", ""] proceeds and
     * skips "" in the cache loop. A null first element throws and surfaces as BIException.
     */
    public void trans_deleteDictItems(String[] itemIds) throws BIException {
        try{
            if (itemIds != null && itemIds.length > 0 && !itemIds[0].equals("")) {
                for (int i = 0; i < itemIds.length; i++) {
                    String itemId = itemIds[i];
                    if (itemId != null && !"".equals(itemId)) {
                        // Each item is loaded before deletion so its dictionary code is known for
                        // the cache removal. Ids with no stored item are skipped here.
                        DictionaryItemVO vo = dictionaryItemBo.getDictItemById(itemId);
                        if (vo != null) {
                            DictionaryVO dvo = this.dictionaryBo.getDictionaryById(vo.getDictionaryId());
                            removeDicItem(dvo.getDictionaryCode(), vo.getItemId());
                        }
                    }
                }
                // The whole original array, empty or unknown ids included, goes to the BO in a
                // single delete call.
                DictionaryItemVO item = new DictionaryItemVO();
                item.setItemIds(itemIds);
                // 从缓存移除后再删除字典项
                dictionaryItemBo.deleteDictionaryItems(item);
            }
        } catch (BOException ex) {
            logger.logError(ex);
            throw new BIException("com.lanrolin.baf.external.dict.dictionary.bi.DictionaryItemBIImpl::trans_deleteDictItems() fail to execute!",ex);
        }catch (Exception e) {
            logger.logError(e);
            throw new BIException("com.lanrolin.baf.external.dict.dictionary.bi.DictionaryItemBIImpl::trans_deleteDictItems() fail to execute!",e);
        }
    }
    /**
     * 根据objectId、objectType、dictionaryId获取字典值
     * @param objectId
     * @param objectType
     * @param dictionaryId
     * @return
     * @throws BIException
     */
    @Override
    public List<DictionaryItemVO> selectObjectRelByCondition(String objectId,String objectType,String dictionaryId) throws BIException {
        List<DictionaryItemVO> list = null;
        try {
            objectId = StringHelper.convertStringNull(objectId);
            objectType = StringHelper.convertStringNull(objectType);
            dictionaryId = StringHelper.convertStringNull(dictionaryId);
            // The early return yields null, not an empty list.
            if(("".equals(objectId)) || ("".equals(dictionaryId))){
                return list;
            }
            list = dictionaryItemBo.selectObjectRelByCondition(objectId,objectType,dictionaryId);
        } catch (BOException be) {
            be.printStackTrace();
            throw new BIException(be.toString());
        } catch (Exception e) {
            e.printStackTrace();
            throw new BIException(e.toString());
        }
        return list; 
    }
    
    /**
     * A null, empty or whitespace-only dictionaryCode returns null. The query map gets
     * dictionaryCode first and then every entry of the caller's map.
     */
    @Override
    public List<DictionaryItemVO> selectItemsByCodeAndOtherProperties(String dictionaryCode,Map<String,String> map) throws BIException {
        List<DictionaryItemVO> list = null;
        try {
            if(StringUtils.isBlank(dictionaryCode)){
                return list;
            }
            
            // A new map is built, so the caller's map is not modified. Because putAll runs second,
            // a "dictionaryCode" key in the caller's map wins. Example: code "A" with map
            // {dictionaryCode: "X", itemValue: "1"} queries with dictionaryCode "X".
            Map<String, String> pmap = new HashMap<String, String>();
            pmap.put("dictionaryCode", dictionaryCode);
            if(map != null){
                pmap.putAll(map);
            }
            
            list = dictionaryItemBo.selectItemsByCodeAndOtherProperties(pmap);
        } catch (BOException be) {
            be.printStackTrace();
            throw new BIException(be.toString());
        } catch (Exception e) {
            e.printStackTrace();
            throw new BIException(e.toString());
        }
        return list; 
    }
    
}
