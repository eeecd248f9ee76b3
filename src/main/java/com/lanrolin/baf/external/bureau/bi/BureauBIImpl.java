/*
 * Gives outside callers bureau lookups and one update by forwarding each call to the bureau
 * business object and reshaping what comes back. Most methods come in pairs. Hashtable variants
 * read arguments from named keys, tag bureauBO with the caller's currentThread and return results
 * under a key named after the method. Typed variants take plain arguments and return values
 * directly. City-code lookups go to a second IBureauBI from the bureau package, and dictionary
 * lookups first resolve an item through dictItemBO, so all three collaborators must be set through
 * their setters before use.
 */
package com.lanrolin.baf.external.bureau.bi;

import com.lanrolin.baf.bureau.common.valueobj.BureauVO;
import com.lanrolin.baf.business.common.valueobj.BusinessRelVO;
import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryItemVO;
import com.lanrolin.baf.external.bureau.bo.IBureauBO;
import com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryItemBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.StringHelper;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class BureauBIImpl implements IBureauBI {

	/**
	 * The one BO instance behind every query and update; the Hashtable variants call
	 * setCurrentThread on it before querying, while the typed variants never do.
	 */
	private IBureauBO bureauBO;
	/**
	 * Fully qualified because it is the bureau package's IBureauBI, a different interface from the
	 * one this class implements; only getBureauByCityCode uses it.
	 */
	private com.lanrolin.baf.bureau.bi.IBureauBI bureauBI;
	private BLogger logger = BLogger.getBLogger(getClass());
	/**
	 * Used only by getBureauByDictItem to resolve a dictionary item before the bureau lookup.
	 */
	private IDictionaryItemBO dictItemBO;
	
		
	public com.lanrolin.baf.bureau.bi.IBureauBI getBureauBI() {
		return bureauBI;
	}

	public void setBureauBI(com.lanrolin.baf.bureau.bi.IBureauBI bureauBI) {
		this.bureauBI = bureauBI;
	}

	public IBureauBO getBureauBO() {
		return bureauBO;
	}

	public void setBureauBO(IBureauBO bureauBO) {
		this.bureauBO = bureauBO;
	}

	public IDictionaryItemBO getDictItemBO() {
		return dictItemBO;
	}

	public void setDictItemBO(IDictionaryItemBO dictItemBO) {
		this.dictItemBO = dictItemBO;
	}

	public Hashtable<String, Object> defaultInvoke(Hashtable<String, Object> hash) throws BIException {
		
		return null;
	}

	
	/**
	 * Returns null when no bureau matches. Otherwise the VO sits under selectByPrimaryKey, and the
	 * relation list sits under business whenever it is non-null, even if empty. selectBusinessRel
	 * differs here because it drops empty lists. The null checks before each put matter because
	 * Hashtable rejects null values.
	 */
	public Hashtable<String, Object> selectByPrimaryKey(Hashtable<String, Object> hash) throws BIException{
		
		// Read before the try block, so a wrong-typed value or a null hash escapes as is instead
		// of being wrapped in BIException.
		String currentThread = (String) hash.get("currentThread");
		bureauBO.setCurrentThread(currentThread);
		Hashtable<String, Object> retHashtable = null;
		try {			
			String bureauid = (String) hash.get("bureauid");
			BureauVO vo = bureauBO.selectByPrimaryKey(bureauid);
			if (vo != null) {
				retHashtable = new Hashtable<String, Object>();
				retHashtable.put("selectByPrimaryKey", vo);
				
				List<BusinessRelVO> list = bureauBO.selectBusinessRel(bureauid);
				if (list != null){
					retHashtable.put("business", list);
				}
			}
			return retHashtable;
			
		} catch (Exception ex) {
			// Logs with the caller's thread tag when one was passed, then rethrows as BIException
			// with the original kept as cause.
			if(currentThread != null) 
			  logger.logError(ex, currentThread);
			else
			  logger.logError(ex);
			throw new BIException("com.lanrolin.baf.bureau.bi.BureauBIImpl::selectByPrimaryKey() 执行过程中抛出(Exception)异常!", ex);
		}
	}

	public Hashtable<String, Object> selectChildren(Hashtable<String, Object> hash) throws BIException {

		String currentThread = (String) hash.get("currentThread");
		bureauBO.setCurrentThread(currentThread);
		Hashtable<String, Object> retHashtable = null;
		try {	
			String parentBureauid = (String) hash.get("parentBureauid");
			List<BureauVO> list = bureauBO.selectChildren(parentBureauid);
			if (list != null) {
				retHashtable = new Hashtable<String, Object>();
				retHashtable.put("selectChildren", list);
			}
			return retHashtable;
			
		} catch (Exception ex) {
			if(currentThread != null) 
			  logger.logError(ex, currentThread);
			else
			  logger.logError(ex);
			throw new BIException("com.lanrolin.baf.bureau.bi.BureauBIImpl::selectChildren() 执行过程中抛出(Exception)异常!", ex);
		}
	}
	
	/**
	 * Once the BO answers, this always returns a table, with the boolean autoboxed under
	 * isExistBureauCode; there is no null-result case as in the lookup variants.
	 */
	public Hashtable<String, Object> isExistBureauCode(Hashtable<String, Object> hash) throws BIException {
		
		String currentThread = (String) hash.get("currentThread");
		bureauBO.setCurrentThread(currentThread);
		Hashtable<String, Object> retHashtable = null;
		try {
			String bureaucode = (String) hash.get("bureaucode");
			boolean isExist = bureauBO.isExistBureauCode(bureaucode);
			retHashtable = new Hashtable<String, Object>();
			retHashtable.put("isExistBureauCode", isExist);
			return retHashtable;
			
		} catch (Exception ex) {
			if(currentThread != null) 
			  logger.logError(ex, currentThread);
			else
			  logger.logError(ex);
			throw new BIException("com.lanrolin.baf.bureau.bi.BureauBIImpl::isExistBureauCode() 执行过程中抛出(Exception)异常!", ex);
		}
	}
	
	public Hashtable<String, Object> selectBureauByType(Hashtable<String, Object> hash) throws BIException {
		
		String currentThread = (String) hash.get("currentThread");
		bureauBO.setCurrentThread(currentThread);
		Hashtable<String, Object> retHashtable = null;
		try {		
			// Cast to String[], so callers must put an array, not a List, under bureautypearray.
			String[] bureautypeArray = (String[]) hash.get("bureautypearray");
			List<BureauVO> list = bureauBO.selectBureauByType(bureautypeArray);
			// A null list and an empty list both give a null return rather than an empty table.
			if (list != null && list.size() > 0){
				retHashtable = new Hashtable<String, Object>();
				retHashtable.put("selectBureauByType", list);
			}
			return retHashtable;
			
		} catch (Exception ex) {
			if (currentThread != null)
				logger.logError(ex, currentThread);
			else
				logger.logError(ex);
			throw new BIException("com.lanrolin.baf.bureau.bi.BureauBIImpl::selectBureauByType() 执行过程中抛出(Exception)异常!", ex);
		}
	}
	
	public Hashtable<String, Object> selectBusinessRel(Hashtable<String, Object> hash) throws BIException {
		
		String currentThread = (String) hash.get("currentThread");
		bureauBO.setCurrentThread(currentThread);
		Hashtable<String, Object> retHashtable = null;
		try {			
			String bureauid = (String) hash.get("bureauid");
			List<BusinessRelVO> list = bureauBO.selectBusinessRel(bureauid);
			// An empty relation list yields null here, whereas selectByPrimaryKey still adds it
			// under business.
			if (list != null && list.size() > 0){
				retHashtable = new Hashtable<String, Object>();
				retHashtable.put("selectBusinessRel", list);
			}
			return retHashtable;
			
		} catch (Exception ex) {
			if(currentThread != null) 
			  logger.logError(ex, currentThread);
			else
			  logger.logError(ex);
			throw new BIException("com.lanrolin.baf.bureau.bi.BureauBIImpl::selectSpecialtyBureau() 执行过程中抛出(Exception)异常!", ex);
		}
	}

	/**
	 * Typed counterpart of the Hashtable lookup with the same result keys. A null id skips the
	 * query and returns null, no thread tag is set, and errors are wrapped without being logged.
	 */
	public Hashtable<String, Object> selectByPrimaryKey(String bureauid)
			throws BIException {
		Hashtable<String, Object> retHashtable = null;
		try {
			if (bureauid != null) {
				BureauVO vo = bureauBO.selectByPrimaryKey(bureauid);
				if (vo != null) {
					retHashtable = new Hashtable<String, Object>();
					retHashtable.put("selectByPrimaryKey", vo);
					
					List<BusinessRelVO> list = bureauBO.selectBusinessRel(bureauid);
					if (list != null){
						retHashtable.put("business", list);
					}
				}
			}
			return retHashtable;
		} catch (Exception ex) {
			throw new BIException(
					"com.lanrolin.baf.bureau.bi.BureauBIImpl::selectByPrimaryKey() 执行过程中抛出(Exception)异常!", ex);
		}
	}

	/**
	 * Returns the BO's VO unwrapped, null included, and passes a null id straight to the BO
	 * instead of short-circuiting as selectByPrimaryKey(String) does.
	 */
	public BureauVO selectBureauById(String bureauid) throws BIException {
		try {
			return bureauBO.selectByPrimaryKey(bureauid);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new BIException("com.lanrolin.baf.external.bureau.bi::selectBureauById() 执行过程中抛出(Exception)异常!", ex);
		}
	}

	public List<BureauVO> selectChildren(String parentBureauid)
			throws BIException {
		List<BureauVO> list = null;
		try {
			// A null parent id returns null without querying the BO.
			if (parentBureauid != null) {
				list = bureauBO.selectChildren(parentBureauid);
			}
			return list;
		} catch (Exception ex) {
			throw new BIException(
					"com.lanrolin.baf.bureau.bi.BureauBIImpl::selectChildren() 执行过程中抛出(Exception)异常!", ex);
		}
	}
	
	public Hashtable<String, Object> isExistBureauCode(String bureaucode)
			throws BIException {
		Hashtable<String, Object> retHashtable = null;
		try {
			// A null code returns null rather than a table holding false.
			if (bureaucode != null) {
				boolean isExist = bureauBO.isExistBureauCode(bureaucode);
				retHashtable = new Hashtable<String, Object>();
				retHashtable.put("isExistBureauCode", isExist);
			}
			return retHashtable;
		} catch (Exception ex) {
			throw new BIException(
					"com.lanrolin.baf.bureau.bi.BureauBIImpl::isExistBureauCode() 执行过程中抛出(Exception)异常!", ex);
		}
	}

	public List<BureauVO> selectBureauByType(String[] bureautypeArray)
			throws BIException {
		List<BureauVO> list = null;
		try {
			// Calls selectBureauByType_cache, not the selectBureauByType used by the Hashtable
			// variant, and returns whatever list comes back, empty or null included.
			list = bureauBO.selectBureauByType_cache(bureautypeArray);
			return list;
		} catch (Exception ex) {
			throw new BIException(
					"com.lanrolin.baf.bureau.bi.BureauBIImpl::selectBureauByType() 执行过程中抛出(Exception)异常!", ex);
		}
	}

	public Hashtable<String, Object> selectBusinessRel(String bureauid)
			throws BIException {
		Hashtable<String, Object> retHashtable = null;
		try {
			List<BusinessRelVO> list = bureauBO.selectBusinessRel(bureauid);
			if (list != null && list.size() > 0){
				retHashtable = new Hashtable<String, Object>();
				retHashtable.put("selectBusinessRel", list);
			}
			return retHashtable;
		} catch (Exception ex) {
			throw new BIException(
					"com.lanrolin.baf.bureau.bi.BureauBIImpl::selectSpecialtyBureau() 执行过程中抛出(Exception)异常!", ex);
		}
	}

	/**
	 * Starts from an empty table, so a null or empty bureauId returns an empty table, not null.
	 * When the BO finds no name, the selectBureauNameById key is simply left out.
	 */
	public Hashtable<String, Object> selectBureauNameById(
			Hashtable<String, Object> hash) throws BIException {
		Hashtable<String, Object> retHashtable = new Hashtable<String, Object>();
		try {
			String bureauId = (String) hash.get("bureauId");
			if (bureauId == null || "".equals(bureauId)){
				return retHashtable;
			}
			String bureauName = null;
			bureauName = bureauBO.selectNameByPrimaryKey(bureauId);
			if (bureauName != null){
				retHashtable.put("selectBureauNameById", bureauName);
			}
			return retHashtable;
		} catch (Exception ex) {
			ex.printStackTrace();
			logger.logError(ex);
			throw new BIException(
					"com.lanrolin.baf.bureau.bi.BureauBIImpl::selectBureauNameById() 执行过程中抛出(Exception)异常!", ex);
		}
	}

	/**
	 * Applies the same blank-id check as the Hashtable variant but returns the name itself, which
	 * is null for a blank or unmatched id.
	 */
	public String selectBureauNameById(String bureauId) throws BIException {
		String bureauName = null;
		try {
			if (bureauId == null || "".equals(bureauId)){
				return null;
			}
			bureauName = bureauBO.selectNameByPrimaryKey(bureauId);
			return bureauName;
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.bureau.bi.BureauBIImpl::selectBureauNameById() 执行过程中抛出(Exception)异常!", e);
		}
	}

	/**
	 * Fetches the list from selectSuperBureauList and returns the first entry, in list order,
	 * whose type equals bureauType. The BO is queried before bureauType is checked. Null comes
	 * back for a blank id, a null type or list, or no match. Example: entries typed A, B, B with
	 * bureauType B return the second entry.
	 */
	public BureauVO selectSuperBureau(String bureauId, String bureauType) throws BIException {
		List bureauList = null;
		String bureauName = null;
		try {
			if (bureauId == null || "".equals(bureauId)){
				return null;
			}
			bureauList = bureauBO.selectSuperBureauList(bureauId);
			if (bureauType == null || bureauList == null ){
				return null;
			}
			for(Iterator it = bureauList.iterator(); it.hasNext();){
				BureauVO bo = (BureauVO)it.next();
				// equals is called on each entry's type, so an entry with a null type raises an
				// exception that is rethrown as BIException.
				if(bo.getBureautype().equals(bureauType)){
					return  bo;
				}
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException("com.lanrolin.baf.bureau.bi.BureauBIImpl::selectBureauNameById() 执行过程中抛出(Exception)异常!", e);
		}
	}

	public BureauVO selectBureauByCode(String bureauCode) throws BIException {
		BureauVO bvo = null;
		try {
			if (bureauCode == null || "".equals(bureauCode)){
				return null;
			}
			bvo = bureauBO.selectBureauByCode(bureauCode);
			return bvo;
		} catch (Exception e) {
			e.printStackTrace();
			logger.logError(e);
			throw new BIException("com.lanrolin.baf.bureau.bi.BureauBIImpl::selectBureauByCode() 执行过程中抛出(Exception)异常!", e);
		}
	}

	/**
	 * Wraps cityCode in a parameter table under cityCode and reads the VO back from the
	 * getBureauByCityCode key of the other BI's reply. A blank code or a null reply gives null.
	 * Both handlers build the new BIException from the caught exception's toString text alone, so
	 * the full cause trace shows only in the printed stack.
	 */
	public BureauVO getBureauByCityCode(String cityCode) throws BIException {
		try {
			if (cityCode == null || "".equals(cityCode)){
				return null;
			}
			Hashtable<String,Object> param = new Hashtable<String,Object>();
			param.put("cityCode", cityCode);
			Hashtable<String, Object> hash = bureauBI.getBureauByCityCode(param);
			if(hash == null){
				return null;
			}
			return (BureauVO)hash.get("getBureauByCityCode");
		}catch (BIException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
	}

	/**
	 * Passes extend1 unchecked to the BO and converts BOException or any other failure into a
	 * BIException carrying only its text.
	 */
	public BureauVO getBureauListByExtend1(String extend1) throws BIException {
		try {
			return bureauBO.getBureauListByExtend1(extend1);
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
	}

	/**
	 * Same pattern as getBureauListByExtend1, keyed on extend3.
	 */
	public BureauVO getBureauListByExtend3(String extend3) throws BIException {
		try {
			return bureauBO.getBureauListByExtend3(extend3);
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
	}

	/**
	 * Looks up the dictionary item by id or code, then queries the bureau with the item's value,
	 * not its id, together with extendValue. A missing item returns null before any bureau query
	 * runs.
	 */
	public BureauVO getBureauByDictItem(String dictItemId, String dictItemCode,
			String extendValue) throws BIException {
		BureauVO vo = null;
		try{
			DictionaryItemVO dictItem = dictItemBO.getItemByIdOrCode(dictItemId, dictItemCode);
			if(dictItem == null){
				return null;
			}
			vo = bureauBO.getBureauByDictItem(dictItem.getItemValue(), extendValue);
		}catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return vo;
	}

	/**
	 * Passes bureauId unchecked to the BO's extended-info lookup and returns its VO as is.
	 */
	public BureauVO selectByPrimaryKeyEXT(String bureauId) throws BIException {
		try {
			return bureauBO.selectByPrimaryKeyEXT(bureauId);
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
	}

	/**
	 * Returns 0 without touching the BO when vo is null or its id is blank, and 1 only after
	 * bureauBO.updateEXTInfo returns normally.
	 */
	public int updateEXTInfo(BureauVO vo) throws BIException {
		int flag = 0;
		try {
			if(vo == null){
				return flag;
			}
			// Builds a fresh VO, so only the id and the non-empty extension fields reach the BO;
			// null or empty fields stay unset on it. Example: id B1, extField2 "x" and extField5
			// "" sends id B1 and extField2 "x" only.
			BureauVO bvo = new BureauVO();
			if(vo.getBureauid() == null || "".equals(vo.getBureauid())){
				return 0;
			}else{
				bvo.setBureauid(vo.getBureauid());
				if(vo.getExtField1() != null && !"".equals(vo.getExtField1())){
					bvo.setExtField1(vo.getExtField1());
				}
				if(vo.getExtField2() != null && !"".equals(vo.getExtField2())){
					bvo.setExtField2(vo.getExtField2());
				}
				if(vo.getExtField3() != null && !"".equals(vo.getExtField3())){
					bvo.setExtField3(vo.getExtField3());
				}
				if(vo.getExtField4() != null && !"".equals(vo.getExtField4())){
					bvo.setExtField4(vo.getExtField4());
				}
				if(vo.getExtField5() != null && !"".equals(vo.getExtField5())){
					bvo.setExtField5(vo.getExtField5());
				}
				if(vo.getExtField6() != null && !"".equals(vo.getExtField6())){
					bvo.setExtField6(vo.getExtField6());
				}
				if(vo.getExtField7() != null && !"".equals(vo.getExtField7())){
					bvo.setExtField7(vo.getExtField7());
				}
				if(vo.getExtField8() != null && !"".equals(vo.getExtField8())){
					bvo.setExtField8(vo.getExtField8());
				}
				bureauBO.updateEXTInfo(bvo);
				flag = 1;
			}
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return flag;
	}

	public List<BureauVO> selectBureauByExt(String extName, String extValue)
			throws BIException {
		List<BureauVO> list = null;
		try {
			// Both arguments are normalised with StringHelper.convertStringNull before the
			// empty-string test below.
			extName = StringHelper.convertStringNull(extName);
			extValue = StringHelper.convertStringNull(extValue);
			// The BO is queried only when neither value equals the empty string; otherwise the
			// method returns null.
			if(!("".equals(extName)) && !("".equals(extValue))){
				list = bureauBO.selectBureauByExt(extName, extValue);
			}
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return list;
	}

	public List<BureauVO> selectByExtAndParent(String parentBureauId,
			String extName, String extValue) throws BIException {
		List<BureauVO> list = null;
		try {
			parentBureauId = StringHelper.convertStringNull(parentBureauId);
			extName = StringHelper.convertStringNull(extName);
			extValue = StringHelper.convertStringNull(extValue);
			// All three values must differ from the empty string for the query to run; any empty
			// one makes the method return null.
			if(!("".equals(parentBureauId)) && !("".equals(extName)) && !("".equals(extValue))){
				list = bureauBO.selectByExtAndParent(parentBureauId, extName, extValue);
			}
		}catch (BOException be) {
			be.printStackTrace();
			throw new BIException(be.toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new BIException(e.toString());
		}
		return list;
	}
}
