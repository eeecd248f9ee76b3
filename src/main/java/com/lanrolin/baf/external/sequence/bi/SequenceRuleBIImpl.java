/*
 * Builds a serial number for a rule code. It loads the rule through the BO, fetches one database
 * sequence value, then joins the rule's items in list order: caller parameters, constants, date
 * parts from the system clock and the zero-padded sequence value, each followed by its separator.
 * Both public methods delegate to commonCode, which is synchronized, so calls on the same instance
 * run one at a time. The BO must be injected through setSequenceRuleBO before any call.
 */
package com.lanrolin.baf.external.sequence.bi;

import com.lanrolin.baf.external.sequence.bo.ISequenceRuleBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.sequence.common.valueobj.SequenceRuleItemVO;
import com.lanrolin.baf.sequence.common.valueobj.SequenceRuleVO;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * 流水号BIImpl
 */
public class SequenceRuleBIImpl implements ISequenceRuleBI {

	/**
	 * Supplies the rule, its items and sequence values; it stays null until the setter runs.
	 */
	private ISequenceRuleBO sequenceRuleBO;

	/* (non-Javadoc)
	 * @see com.lanrolin.baf.external.sequence.bi.ISequenceRuleBI#trans_getSequence(java.lang.String, java.util.HashMap)
	 */
	public String trans_getSequence(String ruleCode, HashMap map)
			throws BIException {
		return commonCode( ruleCode, map );
	}

	/**
	 * 取单号(同trans_getSequence)
	 */
	public String new_trans_getSequence(String ruleCode, HashMap map)
			throws BIException {
		return commonCode( ruleCode, map );
	}

	/**
	 * Both public entry points share this; the lock is the instance, so two instances do not
	 * exclude each other.
	 */
	private synchronized String commonCode(String ruleCode, HashMap map)
		throws BIException {
		String lsh = "";
		try {
			SequenceRuleVO vo = sequenceRuleBO.getSequenceVOByCode(ruleCode);
			
			// An unknown rule code returns an empty string before any sequence value is fetched.
			if(vo==null){
				return lsh;
			}

			String currDate = vo.getCurrentDate();	//当前年月日
			// Fetched once per call, before the items are read, so it is fetched even for rules
			// that have no S item; the Integer is unboxed to int here.
			int seqValue = sequenceRuleBO.getDataBaseSequence(ruleCode);	//获取当前顺序号 
			String switchMode = vo.getSwitchMode();
			
			String currYearLastTwo = "";
			String currYear = "";
			String currMonthShort = "";
			String currMonth = "";
			String currDay = "";
			String currDayShort = "";
			
			//年份
			Calendar now = Calendar.getInstance();
			int year = now.get(Calendar.YEAR);
			//月份
			String monthstr = "";
			// Calendar months are zero-based, hence +1; then padded to two digits, e.g. March
			// gives 3, then "03".
			int month = now.get(Calendar.MONTH)+1;
			if (month<10){
				monthstr = "0"+month;	
			}else{
				monthstr = ""+month;
			}
			//日
			String daystr = null;
			int day = now.get(Calendar.DATE);
			if (day<10){
				daystr = "0"+day;
			}else{
				daystr = ""+day;
			}
							
			//年
			currYear =  year+"";
			// The two-digit year is set only for a four-digit year (2024 gives "24"); otherwise
			// YY, YYMM and YYMMDD produce no year digits.
			if(currYear.length()==4){
				currYearLastTwo = currYear.substring(2,4);
			}
				
			// For 2024-03-07 this gives currMonth "202403", currMonthShort "2403", currDay
			// "20240307" and currDayShort "240307".
			currMonth = year + monthstr;
			currMonthShort = currYearLastTwo + monthstr;
							
			currDay = year + monthstr + daystr;
			currDayShort = currYearLastTwo + monthstr + daystr;
			
				List col = sequenceRuleBO.selectAllSequenceRuleItem(vo
						.getRuleId());
				// A null or empty item list leaves the result as an empty string.
				if (col != null && col.size() > 0) {
					Iterator iter = col.iterator();
					while (iter.hasNext()) {
						SequenceRuleItemVO itemVO = (SequenceRuleItemVO) iter
								.next();
						// Types are matched case-insensitively; an item of any other type adds
						// nothing, not even its separator.
						String type = itemVO.getRuleItemType();
						// When map is null, P items fall through and add nothing; a key missing
						// from the map adds just the separator.
						if (type.equalsIgnoreCase("P") && map != null) {
							// 处理参数
							String pName = (String) map.get(itemVO
									.getParameterName());
							if (pName == null)
								pName = "";

							if (lsh == null || lsh.equals(""))
								lsh = pName + itemVO.getSeperator();
							else
								lsh += pName + itemVO.getSeperator();
						} else if (type.equalsIgnoreCase("C")) {
							// 处理常量
							if (lsh == null || lsh.equals(""))
								lsh = itemVO.getItemCode()
										+ itemVO.getSeperator();
							else
								lsh += itemVO.getItemCode()
										+ itemVO.getSeperator();
						} else if (type.equalsIgnoreCase("D")) {
							// 处理日期
							String tempCurrdate = "";
							// A null or unrecognised date format adds only the separator.
							if (itemVO.getDateFormat() != null && itemVO.getDateFormat().equalsIgnoreCase("YY"))
									tempCurrdate = currYearLastTwo;
							else if (itemVO.getDateFormat() != null && itemVO.getDateFormat().equalsIgnoreCase("YYYY"))
									tempCurrdate = currYear;
							else if (itemVO.getDateFormat() != null && itemVO.getDateFormat().equalsIgnoreCase("YYYYMM"))
									tempCurrdate = currMonth;
							else if (itemVO.getDateFormat() != null && itemVO.getDateFormat().equalsIgnoreCase("YYYYMMDD"))
									tempCurrdate = currDay;
							else if (itemVO.getDateFormat() != null && itemVO.getDateFormat().equalsIgnoreCase("YYMM"))
									tempCurrdate = currMonthShort;
							else if (itemVO.getDateFormat() != null && itemVO.getDateFormat().equalsIgnoreCase("YYMMDD"))
									tempCurrdate = currDayShort;
							
							if (lsh == null || lsh.equals(""))
								lsh = tempCurrdate + itemVO.getSeperator();
							else
								lsh += tempCurrdate + itemVO.getSeperator();
						} else if (type.equalsIgnoreCase("S")) {
							// 处理顺序号
							lsh += int2String(seqValue, Integer.parseInt(itemVO.getSequenceLen())) + itemVO.getSeperator();
						}
					}
				}
			
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a non-numeric sequence length on an S item, becomes a
			// BIException carrying the cause.
			throw new BIException("com.lanrolin.baf.external.sequence.bi.SequenceRuleBIImpl::getSequence() \u6267\u884c\u8fc7\u7a0b\u4e2d\u629b\u51fa(Exception)\u5f02\u5e38!",
					e);
		}
		return lsh;
	}

	/* (non-Javadoc)
	 * @see com.lanrolin.baf.framework.common.IBaseBusinessImplement#defaultInvoke(java.util.Hashtable)
	 */
	public Object defaultInvoke(Hashtable<String, Object> parameter)
			throws Exception {
		return null;
	}

	/**
	 * @return Returns the sequenceRuleBO.
	 */
	public ISequenceRuleBO getSequenceRuleBO() {
		return sequenceRuleBO;
	}

	/**
	 * @param sequenceRuleBO The sequenceRuleBO to set.
	 */
	public void setSequenceRuleBO(ISequenceRuleBO sequenceRuleBO) {
		this.sequenceRuleBO = sequenceRuleBO;
	}

	/**
	 * 翻译sequence系列号为流水号
	 * 
	 * @param seq int
	 *            流水号
	 * @param len int
	 *            流水号长度
	 * @return String 格式化的流水号
	 */
	private static synchronized String int2String(int seq, int len) {
		// temp keeps the original length so that the loop bound stays fixed while ret grows. For
		// example, 42 with len 5 gives "00042", and 123456 with len 4 is returned unchanged.
		String ret = seq + "";
		String temp = seq + "";
		for (int i = 0; i < len - temp.length(); i++) {
			ret = "0" + ret;
		}
		return ret;
	}
	/**
	 * 创建MaxNumber字符串
	 * 
	 * @param len int
	 *            MaxNumber长度
	 * @return String MaxNumber
	 */
	private static synchronized String maxString(int len) {
		// Prepends len nines, e.g. 3 gives "999"; a len of zero or less gives "".
		String ret = "";
		for (int i = 0; i < len; i++) {
			ret = "9" + ret;
		}
		return ret;
	}

}
