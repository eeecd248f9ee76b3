/*
 * Exposes three string-in, string-out bulletin operations. Each one parses the request XML with
 * XmlHelper, reads its values by request type 7, 8 or 9, looks up the ext_baf_bulletinBI bean
 * through SpringUtil and returns that bean's string result. Any exception is printed, and the
 * method returns an empty string instead.
 */
package com.lanrolin.baf.external.bulletin.ws;

import com.lanrolin.baf.external.bulletin.bi.IBulletinBI;
import com.lanrolin.baf.external.bulletin.util.XmlHelper;
import com.lanrolin.baf.taskmanage.common.SpringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.jdom.Document;

public class BulletinServiceImpl{

	public String getBulletinList(String parameterXML) {
		String strXml = "";
		try {
			Document document = XmlHelper.XMLString2Document(parameterXML);
			HashMap map = XmlHelper.DocumentParse(document,7);
			// A missing or empty pageSize or startRow falls back to 0. A non-numeric value throws
			// NumberFormatException, so the whole call returns the empty string.
			int pageSize=0;
			if(map.get("pageSize") != null && !"".equals((String) map.get("pageSize")))
				pageSize = Integer.parseInt((String) map.get("pageSize"));
			int startRow = 0;
			if(map.get("startRow") != null && !"".equals((String) map.get("startRow")))
				startRow = Integer.parseInt((String) map.get("startRow"));
			String topFlag = (String) map.get("topFlag");
			String userId = (String) map.get("userId");
			String isPage = (String) map.get("isPage");
			String title = (String) map.get("title");
			// Times must match yyyy-MM-dd HH:mm:ss. An absent or empty time stays null, and a
			// string not in that form makes parse throw ParseException, which ends the call with
			// an empty result.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String startT = (String) map.get("startTime");
			String endT = (String) map.get("endTime");
			Date startTime = null;
			Date endTime = null;
			if(startT != null && !"".equals(startT))
				startTime = sdf.parse(startT);
			if(endT != null && !"".equals(endT))
				endTime = sdf.parse(endT);
			
			String searchKeyWord = (String) map.get("searchKeyWord");
			IBulletinBI bulletBI=(IBulletinBI) SpringUtil.getBean("ext_baf_bulletinBI",IBulletinBI.class);
			
			// Arguments are positional: title fills the searchFlag slot and searchKeyWord the hql
			// slot of searchBulletin.
			strXml = bulletBI.searchBulletin(startRow, pageSize, userId, title, searchKeyWord, startTime, endTime, topFlag , isPage);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strXml;
	}
	
	public String getBulletinById(String parameterXML){
		String strXml = "";
		try {
			Document document = XmlHelper.XMLString2Document(parameterXML);
			HashMap map = XmlHelper.DocumentParse(document,8);
			String userId = (String) map.get("userId");
			String bulletinId = (String) map.get("bulletinId");
			IBulletinBI bulletBI=(IBulletinBI) SpringUtil.getBean("ext_baf_bulletinBI",IBulletinBI.class);
			strXml=bulletBI.selectBulletinById(userId, bulletinId);
		}catch(Exception e){
			e.printStackTrace();
		}
		return strXml;
	}
	
	public String addResponse(String parameterXML){
		String strXml="";
		try{
			Document document = XmlHelper.XMLString2Document(parameterXML);
			HashMap map = XmlHelper.DocumentParse(document,9);
			String userId = (String) map.get("userId");
			String bulletinId = (String) map.get("bulletinId");
			String context = (String) map.get("context");
			IBulletinBI bulletBI=(IBulletinBI) SpringUtil.getBean("ext_baf_bulletinBI",IBulletinBI.class);
			// The BI method takes bulletinId first, so the order here differs from the order the
			// values were read in above.
			strXml=bulletBI.addResponse(bulletinId, userId, context);
		}catch(Exception e){
			e.printStackTrace();
		}
		return strXml;
	}
}
