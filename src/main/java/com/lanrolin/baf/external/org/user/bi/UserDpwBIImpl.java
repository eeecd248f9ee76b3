/*
 * Issues, looks up, deletes and archives dynamic password records by delegating to the IUserDpwBO
 * held in ext_baf_userDpwBO. To issue a password, it generates a random digit string and passes it
 * in a message-parameter Hashtable to userBO.sendUserPassword. It then takes an item id from
 * commonBO.getCode and only after that stores the record, so a failed send stops the insert.
 * Archiving copies each matching record to history before deleting it. The three collaborators
 * must be injected through the setters before use. Every public operation rewraps BOException and
 * any other exception as BIException, keeping the cause.
 */
package com.lanrolin.baf.external.org.user.bi;

import com.lanrolin.baf.external.org.user.bo.IUserDpwBO;
import com.lanrolin.baf.external.pub.common.bo.ICommonBO;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.org.user.bo.IUserBO;
import com.lanrolin.baf.org.user.common.valueobj.UserDynPwVO;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.security.SecureRandom;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/*
 * 动态密码表应用BI实现类
 *
 */
public class UserDpwBIImpl  implements IUserDpwBI {
	

	private BLogger logger = BLogger.getBLogger(this.getClass());
	private IUserDpwBO ext_baf_userDpwBO;
	private IUserBO userBO;
	/**
	 * 公共模块中接口
	 */
	private ICommonBO commonBO;
	
	public BLogger getLogger() {
		return logger;
	}

	public void setLogger(BLogger logger) {
		this.logger = logger;
	}

	public ICommonBO getCommonBO() {
		return commonBO;
	}

	public void setCommonBO(ICommonBO commonBO) {
		this.commonBO = commonBO;
	}

	
	public IUserDpwBO getExt_baf_userDpwBO() {
		return ext_baf_userDpwBO;
	}


	public void setExt_baf_userDpwBO(IUserDpwBO extBafUserDpwBO) {
		ext_baf_userDpwBO = extBafUserDpwBO;
	}
	
	public IUserBO getUserBO() {
		return userBO;
	}
	
	public void setUserBO(IUserBO userBO) {
		this.userBO = userBO;
	}

	/**
	 * Ignores the parameter and returns null.
	 */
	public Object defaultInvoke(Hashtable<String, Object> parameter)
			throws Exception {
		return null;
	}

	public List<UserDynPwVO> selectDpwByCondition(UserDynPwVO userDynPwVO) throws BIException {
		List<UserDynPwVO> list = null;
		try {
			// A null VO, or an empty login name or operate type, yields null rather than an empty
			// list; a null login name or operate type does not equal "" and still reaches the
			// query.
			if(userDynPwVO == null || "".equals(userDynPwVO.getLoginName())
					|| "".equals(userDynPwVO.getOperateType()) ){
				return null;
			}	
			list = ext_baf_userDpwBO.selectDpwByCondition(userDynPwVO);
		} catch (BOException ex) {
			throw new BIException( "com.lanrolin.baf.ext.org.user.bo.UserDpwBIImpl::selectDpwByCondition()"
					+ " fail to execute!!", ex);

		} catch (Exception ex) {
			throw new BIException( "com.lanrolin.baf.ext.org.user.bo.UserDpwBIImpl::selectDpwByCondition()"
					+ " fail to execute!", ex);
		}
		return list;
	}

	public void trans_InsertDpw(UserDynPwVO userDynPwVO) throws BIException {
		try {
			// Only the mobile phone is required; without one the method returns silently, sending
			// and storing nothing.
			if(userDynPwVO == null || userDynPwVO.getMobilePhone() == null
					|| "".equals(userDynPwVO.getMobilePhone()) ){
				return;
			}
			/** 初始化动态密码长度*/
			int length = 6;
			/** 若设置了动态密码长度，则按设置的长度进行产生*/
			if(userDynPwVO.getPswLength() > 0){
				// A positive pswLength overrides the default of 6, and zero or a negative value
				// keeps 6; for example, pswLength 4 gives a four-digit code.
				length = userDynPwVO.getPswLength();
			}
			/** 调用本类中的函数产生随机数 */
			String dynPw = this.getRedomString(length) ;
			/** 初始化调用接口函数所必须要有的hashtable*/
			Hashtable<String,Object> hashtable = new Hashtable<String,Object>();
			// Only i_Telephone and i_Content change per call; every other entry is a fixed value,
			// and the o_ entries are seeded with 0 and an empty string.
			hashtable.put("i_Telephone", userDynPwVO.getMobilePhone());
			hashtable.put("i_AreaID", "0001");
			hashtable.put("i_BusinessType", "-1");
			hashtable.put("i_UseType", "-1");
			hashtable.put("i_DealType", "2");
			hashtable.put("i_BusinessSerial", "");
			hashtable.put("i_Priority", 6);
			// The message is the operation description, the label and then the code, so
			// description X with code 123456 gives X验证码：123456; a null operateDesc is concatenated
			// as the text "null".
			hashtable.put("i_Content", userDynPwVO.getOperateDesc() + "验证码：" + dynPw);
			hashtable.put("i_BusinessValue", 1);
			hashtable.put("i_QueueBatID", "");
			hashtable.put("i_SpecialDate", "");
			hashtable.put("o_RetVal", 0);
			hashtable.put("o_SerialNo", "");
			/**调用用户接口发送密码*/
			userBO.sendUserPassword(hashtable);
			// The VO is only changed after the send returns, so a failed send leaves it untouched
			// and nothing is stored.
			String itemId = this.commonBO.getCode("4","");
			userDynPwVO.setItemId(itemId);
			/** 产生动态用户密码 */
			userDynPwVO.setdPassword(dynPw);
			/**  设置动态用户密码创建时间*/
			userDynPwVO.setModifyTime(new Date());
			// The record is written last, carrying the same code that was sent and a modifyTime
			// taken after the send.
			ext_baf_userDpwBO.insertDpw(userDynPwVO);
		} catch (BOException ex) {
			throw new BIException( "com.lanrolin.baf.ext.org.user.bo.UserDpwBIImpl::trans_InsertDpw()"
					+ " fail to execute!!", ex);

		} catch (Exception ex) {
			throw new BIException( "com.lanrolin.baf.ext.org.user.bo.UserDpwBIImpl::trans_InsertDpw()"
					+ " fail to execute!", ex);
		}
	}
	/**
	 *  获取随机数
	 * @param length  随机数长度
	 * @return 返回随机数
	 */
	private String getRedomString(int length){
		String str = "";
		/** 使用安全随机数生成器产生动态密码*/
		SecureRandom r = new SecureRandom();
		// Each position draws one of the ten digits from SecureRandom, so the result has exactly
		// length characters and may start with 0; for example, length 6 could give 038215.
		char[] ch = "0123456789".toCharArray();
		int len = ch.length;
		/** 产生随机序列*/
		for(int i = 0; i < length; i++){
			int index = r.nextInt(len);
		    str += ch[index];
		}
		return str;
	}
	public void trans_DeleteDpw(UserDynPwVO userDynPwVO) throws BIException {
		try {
			// Same guard as selectDpwByCondition: nothing is deleted when the VO is null or the
			// login name or operate type is empty.
			if(userDynPwVO == null || "".equals(userDynPwVO.getLoginName())
					|| "".equals(userDynPwVO.getOperateType()) ){
				return;
			}
			ext_baf_userDpwBO.deleteDpw(userDynPwVO);
		} catch (BOException ex) {
			throw new BIException( "com.lanrolin.baf.ext.org.user.bo.UserDpwBIImpl::trans_DeleteDpw()"
					+ " fail to execute!!", ex);

		} catch (Exception ex) {
			throw new BIException( "com.lanrolin.baf.ext.org.user.bo.UserDpwBIImpl::trans_DeleteDpw()"
					+ " fail to execute!", ex);
		}
		
	}

	public void trans_AchiveDpw(UserDynPwVO userDynPwVO) throws BIException {
		try {
			if(userDynPwVO == null || "".equals(userDynPwVO.getLoginName())
					|| "".equals(userDynPwVO.getOperateType()) ){
				return;
			}
			// Matching records are fetched with the same condition, and each is copied to history
			// before its delete, so a record is never removed before its history copy is written.
			List<UserDynPwVO> list = ext_baf_userDpwBO.selectDpwByCondition(userDynPwVO);
			UserDynPwVO objTmp = null;
			// A null or empty result archives nothing.
			if(list !=null && list.size() >0){
				for(int i = 0; i < list.size(); i++){
					objTmp = list.get(i);
					ext_baf_userDpwBO.insertDynPwHis(objTmp);
					ext_baf_userDpwBO.deleteDpw(objTmp);
				}
			}
		} catch (BOException ex) {
			throw new BIException( "com.lanrolin.baf.ext.org.user.bo.UserDpwBIImpl::trans_DeleteDpw()"
					+ " fail to execute!!", ex);

		} catch (Exception ex) {
			throw new BIException( "com.lanrolin.baf.ext.org.user.bo.UserDpwBIImpl::trans_DeleteDpw()"
					+ " fail to execute!", ex);
		}
	}

}
