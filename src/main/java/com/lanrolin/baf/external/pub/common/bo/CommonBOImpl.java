/*
 * Business-layer service that checks whether a code exists in a table, counts matching rows,
 * generates codes (time-plus-counter serials, uppercase pinyin, database sequence values or random
 * GUIDs) and reads system parameters. All database work is delegated to an injected ICommonDAO.
 * Each public method first copies the stored thread id into the DAO so both layers tag their error
 * logs alike. It then logs any failure and rethrows it as a BOException. setCommonDAO must be
 * called before any public method, since each one uses the DAO on its first line.
 */
package com.lanrolin.baf.external.pub.common.bo;

import com.lanrolin.baf.external.pub.common.dao.ICommonDAO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.framework.common.exception.DAOException;
import com.lanrolin.bdf.framework.common.log.BLogger;
import com.lanrolin.common.util.GuidGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class CommonBOImpl implements ICommonBO{

	private BLogger logger = null;

    //当前线程ID
	private String strCurrentThread;

	private ICommonDAO commonDAO;

	public CommonBOImpl(){
		logger = BLogger.getBLogger(this.getClass());
	}
	
	public void setCurrentThread(String currentThreadId) {
    	this.strCurrentThread = currentThreadId;
    }
	
	public ICommonDAO getCommonDAO() {
		return commonDAO;
	}

	public void setCommonDAO(ICommonDAO commonDAO) {
		this.commonDAO = commonDAO;
	}
	
	/*
	 * 判断代码是否在表中存在,如存在则返回true，否则返回false
	 * --------------
	 * tableName: 			表名
	 * codeField: 			表中的一个字段作为表别名
	 * codeValue: 			要验证的字段代码值
	 * 
	 * Exceptions:
	 * 			BOException		
	 */
	public boolean checkCode(String tableName,String codeField,String codeValue) throws BOException {
		// Must precede the DAO call so that DAO-side error logs carry the same thread id.
		this.commonDAO.setCurrentThread(this.strCurrentThread);
		boolean isExist=false;
		HashMap param;
	    int count;
	    try {
		    // A null table name or field skips the query entirely, so the method returns false
		    // rather than failing.
		    if(tableName != null && codeField != null){
		    	param = new HashMap();
		    	param.put("tableName", tableName);
				param.put("codeField", codeField);
				param.put("codeValue", codeValue);
				count = this.commonDAO.countCode(param);
				// Any positive count means at least one matching row, for example a count of 3
				// gives true.
				if(count > 0){
					isExist=true;
				}
	        }
		} catch(DAOException ex){
			if(this.strCurrentThread != null){
			    this.logger.logError(ex, this.strCurrentThread);
			} else {
			    this.logger.logError(ex);
			}
            throw new BOException("com.lanrolin.baf.pub.common.bo.CommonBOImpl::checkCode() fail to execute!",ex);
        } catch (Exception ex){
        	if(this.strCurrentThread != null){
			    this.logger.logError(ex, this.strCurrentThread);
			} else {
			    this.logger.logError(ex);
			}
        	throw new BOException("com.lanrolin.baf.pub.common.bo.CommonBOImpl::checkCode() fail to execute!",ex);
		}
        return isExist;
	}
	
	
	/*
	 * tableName: 			表名
	 * codeField: 			表中的一个字段作为表别名
	 * codeValue: 			要验证的字段代码值
	 * 
	 * Exceptions:
	 * 			BOException		
	 */
	public Integer countField(String tableName,String codeField,String codeValue) throws BOException {
		// Same query as checkCode, but the raw count is returned; null tableName or codeField
		// returns 0 without touching the DAO.
		this.commonDAO.setCurrentThread(this.strCurrentThread);
		Integer count = new Integer(0);
		HashMap param;
	    try {
		    if(tableName != null && codeField != null){
		    	param = new HashMap();
		    	param.put("tableName", tableName);
				param.put("codeField", codeField);
				param.put("codeValue", codeValue);
				count = this.commonDAO.countCode(param);
	        }
		} catch(DAOException ex){
			if(this.strCurrentThread != null){
			    this.logger.logError(ex, this.strCurrentThread);
			} else {
			    this.logger.logError(ex);
			}
            throw new BOException("com.lanrolin.baf.pub.common.bo.CommonBOImpl::countField() fail to execute!",ex);
        } catch (Exception ex){
        	if(this.strCurrentThread != null){
			    this.logger.logError(ex, this.strCurrentThread);
			} else {
			    this.logger.logError(ex);
			}
        	throw new BOException("com.lanrolin.baf.pub.common.bo.CommonBOImpl::countField() fail to execute!",ex);
		}
        return count;
	}
	
	/*
	 * 根据类型产生流水号
	 * type           "3",全拼
	 * --------------
	 * Exceptions:
	 * 			BOException		
	 */
	public String getCode(String type,String content) throws BOException {
		// Type "1" gives a time-plus-counter serial, "3" the pinyin of content, "4" a zero-padded
		// string sequence, "5" the unpadded sequence string; null or any other type, such as "2",
		// falls through to a random GUID.
		this.commonDAO.setCurrentThread(this.strCurrentThread);
		String code = null;
		try{
			if(type != null){
				if(type.equals("1")){
					code = this.getSerialNum();
				}else if(type.equals("3")){
					code = this.getFullCode(content);
				}else if(type.equals("4")){
					//获取字符串类型的序列
					code= this.commonDAO.getNextSequence("STR");
				}else if(type.equals("5")){
					//获取int类型的序列
					code= this.commonDAO.getNextSequence("INT");
				}
				else{
					code = GuidGenerator.genRandomGUID();
				}
			}else{
				code = GuidGenerator.genRandomGUID();
			}
		}catch(DAOException ex){
			if(this.strCurrentThread != null){
			    this.logger.logError(ex, this.strCurrentThread);
			} else {
			    this.logger.logError(ex);
			}
			throw new BOException("com.lanrolin.baf.pub.common.bo.CommonBOImpl::getCode() fail to execute!",ex);
		} catch (Exception ex){
        	if(this.strCurrentThread != null){
			    this.logger.logError(ex, this.strCurrentThread);
			} else {
			    this.logger.logError(ex);
			}
        	throw new BOException("com.lanrolin.baf.pub.common.bo.CommonBOImpl::getCode() fail to execute!",ex);
		}
		return code;
	}
	
	
	/*
	 * 产生唯一序列
	 * --------------
	 * Exceptions:
	 * 			BOException		
	 */
	public Long getSerial(String type) throws BOException {
		this.commonDAO.setCurrentThread(this.strCurrentThread);
		Long code = null;
		try{
				// The DAO reads the same database sequence as getCode types "4" and "5", but
				// returns it as a Long.
				code = this.commonDAO.getLongNextSequence("STR");					
		}catch(Exception ex){
			// Unlike the other methods, this one logs without the thread id.
			ex.printStackTrace();
			this.logger.logError(ex);
			throw new BOException("com.lanrolin.baf.external.pub.common.bo.CommonBOImpl::getSerial() fail to execute!",ex);
		}
		return code;
	}
	
	
	/*
	 * 取系统参数值
	 * --------------
	 * Exceptions:
	 * 			BOException		
	 */
	public String getParameterValue(String paramCode) throws BOException {
		this.commonDAO.setCurrentThread(this.strCurrentThread);
		try{
			// The value is returned as the DAO gives it, so an absent parameter comes back as
			// null.
			return this.commonDAO.getParameterValue(paramCode);
		}catch(Exception ex){
			this.logger.logError(ex);
			throw new BOException("com.lanrolin.baf.external.pub.common.bo.CommonBOImpl::getParameterValue() fail to execute!",ex);
		}
	}
	
	
	/**
     * 获取当前时间，并格式化为字符串输出(yyyyMMddHHmmss)
     * @return String 当前时间字符串
     */
	private String getNowDate(){
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// The zone is fixed so the 14-digit stamp does not depend on the server's default time
		// zone.
		sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
		return sdf.format(date);
	}
	
	/**
	 * Counter for getSerialNum; read and advanced only while holding serialNumberLock.
	 */
	private long serialNumber          =   0;
	private static Object serialNumberLock    =   new Object();
	
	/**
     * 获取编码.规则:当前时间(年月日时分秒)+12位数(内部循环)
     * @return String 编码
     */
	private String getSerialNum(){
		long number = 0;
		synchronized (serialNumberLock) {
			// The value is taken before incrementing, so the first call yields 0; once the counter
			// passes 2147483647 it restarts at 0.
			number = serialNumber;
			serialNumber++;
			if(serialNumber> 2147483647){
				serialNumber = 0;
			}
		}
		StringBuilder sb = new StringBuilder("");
		sb.append(this.getNowDate())
		.append(String.format("%012d", number));
		return sb.toString();
	}
	
	/**
     * 默认将汉字转换成大写全拼
     * @param   keyWord  汉字字符串
     * @return String   转换成全拼后的字符
     */
	private String getFullCode(String keyWord) throws DAOException {
		//若字符为空返回空串
		if(keyWord == null) {
			// A null input yields an empty string rather than null.
			return "";
		}
		//用于输出转换后的全拼
	    StringBuffer buff = new StringBuffer("");
	    //逐位检查字符
	    for(int i = 0;i<keyWord.length();i++) {
	    	char c = keyWord.charAt(i);
	    	//若主键为非汉字直接Append到缓存字符串
	    	if(c <= 255) {
	    		buff.append(c);
	    	}else{//若主键为汉字则转换为全拼
	    		try {
					HanyuPinyinOutputFormat hanYuPinOutputFormat = new HanyuPinyinOutputFormat();
					hanYuPinOutputFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE); //全拼转换为大写
					hanYuPinOutputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE); //设置不加音标
					// WITH_V writes the ü vowel as the letter v in the output.
					hanYuPinOutputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

					String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(c,hanYuPinOutputFormat);
					if(pinyinArray != null){
						//取第一个全拼
						buff.append(pinyinArray[0]);
					}else{
						//当查询不到汉字含拼音表时,Append原字符到缓存,跳过继续循环
						buff.append(c);
					}

				} catch (Exception e) {
					// On a conversion error nothing is appended for that character and the loop
					// continues with the next one.
					e.printStackTrace();
				}
	    	}
	    }
	    return buff.toString();
	}

}
