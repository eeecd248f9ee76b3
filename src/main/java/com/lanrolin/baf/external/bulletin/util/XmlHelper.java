/*
 * Turns an XML request string into a JDOM document and copies named values from its data_info
 * element into a HashMap. Callers first call XMLString2Document, then DocumentParse with a numeric
 * request type that selects which child elements are read. Parse failures are only printed, so a
 * bad string yields a null document. DocumentParse on a null document then throws, and the
 * caller's own catch has to handle it.
 */
package com.lanrolin.baf.external.bulletin.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * @description 外部接口Xml文件操作辅助类
 */
public class XmlHelper {
	
	/**
	 * 返回Document对象
	 * @param XMLString
	 * @return Document
	 */
	public static Document XMLString2Document(String XMLString)
	{
		
		Document document = null;
		ByteArrayInputStream xmlStream = null;
		
		try
		{
			// Encoding as UTF-8 gives the parser a byte stream. If that encoding were unavailable,
			// the stream would stay null and the method would return null.
			xmlStream = new ByteArrayInputStream(XMLString.getBytes("UTF-8"));
		}
		catch (UnsupportedEncodingException uee)
		{
			uee.printStackTrace();
		}
		
		if (xmlStream != null)
		{
			try
			{
				SAXBuilder saxBuilder = new SAXBuilder();
				// 禁止加载外部实体和外部DTD
				saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				// With expansion off, entity references stay as separate nodes instead of being
				// replaced by their text.
				saxBuilder.setExpandEntities(false);
				document = saxBuilder.build(xmlStream);
			}
			catch (IOException ex)
			{
				ex.printStackTrace();
			}
			catch (JDOMException ex)
			{
				ex.printStackTrace();
			}
		}
		
		// Null here means the string could not be read or parsed, and the cause has only been
		// printed.
		return document;
	}
	
	/**
	 * 根据type（接口方法类型）解析相应Xml文件
	 * @param document
	 * @param type
	 * @return HashMap
	 */
	@SuppressWarnings("unchecked")
	public static HashMap DocumentParse(org.jdom.Document document,int type)
	{
		// The map is returned even when nothing matches, so an unknown type or a data_info element
		// with no children yields an empty map.
		HashMap map = new HashMap();
		//获取根节点
		Element root = document.getRootElement();
		//获取数据节点
		Element data = root.getChild("data_info");
		//获取数据节点下的字节点
		List list = data.getChildren();
		// Values are copied only when data_info has at least one child. A child missing from the
		// request makes getChildText return null, which is stored as a null value rather than
		// skipped.
		if(list.size()>0){
			switch(type){
				//获取秘书小组信息接口
				case 1:{
					String parentId = data.getChildText("parentId");
					map.put("parentId", parentId);
				}break;
				//查询公告接口
				case 2:{
					String boardId = data.getChildText("boardId");
					String pageNum = data.getChildText("pageNum");
					String pageSize = data.getChildText("pageSize");
					map.put("boardId", boardId);
					map.put("pageNum", pageNum);
					map.put("pageSize", pageSize);
				}break;
				//查询公告总数接口
				case 3:{
					String mode = data.getChildText("mode");
					map.put("mode", mode);
				}break;
				//查询公告接口（全部）
				case 4:{
					String title = data.getChildText("title");
					String userName = data.getChildText("userName");
					String pageNum = data.getChildText("pageNum");
					String pageSize = data.getChildText("pageSize");
					map.put("title", title);
					map.put("pageNum", pageNum);
					map.put("pageSize", pageSize);
					map.put("userName", userName);
				}break;
				//查询公告接口话题下的公告数
				case 5:{
					String topicId = data.getChildText("topicId");
					map.put("topicId", topicId);
				}break;
				//查询公告话题下的公告
				case 6:{
					String topicId = data.getChildText("topicId");
					String pageNum = data.getChildText("pageNum");
					String pageSize = data.getChildText("pageSize");
					map.put("topicId", topicId);
					map.put("pageNum", pageNum);
					map.put("pageSize", pageSize);
				}break;
				//按条件查询公告接口
				case 7:{
					// Type 7 serves the conditional bulletin search. Every value stays a raw
					// string, and BulletinServiceImpl converts pageSize, startRow and the two
					// times itself.
					String pageSize = data.getChildText("pageSize");
					String startRow = data.getChildText("startRow");
					String topFlag = data.getChildText("topFlag");
					String isPage = data.getChildText("isPage");
					String userId = data.getChildText("userId");
					String title = data.getChildText("title");
					String startTime = data.getChildText("startTime");
					String endTime = data.getChildText("endTime");
					String searchKeyWord = data.getChildText("searchKeyWord");
					map.put("userId", userId);
					map.put("title", title);
					map.put("startTime", startTime);
					map.put("endTime", endTime);
					map.put("searchKeyWord", searchKeyWord);
					map.put("pageSize", pageSize);
					map.put("startRow", startRow);
					map.put("topFlag", topFlag);
					map.put("isPage", isPage);
				}break;
				//按Id查询公告接口
				case 8:{
					// Types 8 and 9 both read userId and bulletinId, and type 9 also reads the
					// response text under context.
					String userId = data.getChildText("userId");
					String bulletinId = data.getChildText("bulletinId");
					map.put("userId", userId);
					map.put("bulletinId", bulletinId);
				}break;
				//按添加响应接口
				case 9:{
					String userId = data.getChildText("userId");
					String bulletinId = data.getChildText("bulletinId");
					String context = data.getChildText("context");
					map.put("userId", userId);
					map.put("bulletinId", bulletinId);
					map.put("context", context);
				}break;
			}
		}
		return map;
	}
}
