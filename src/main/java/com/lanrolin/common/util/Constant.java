/*
 * Static maps that any class can read and write directly by string key; they start empty, and
 * nothing in this class fills them. Each is a plain HashMap, and the fields are public and not
 * final, so a caller can also replace a whole map.
 */
package com.lanrolin.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The platform's in-memory caches, shared by every module.
 */
public class Constant {

	public static Map<String, Object> userMap = new HashMap<String, Object>();

	public static Map<String, Object> orgMap = new HashMap<String, Object>();

	public static Map<String, Object> bureauMap = new HashMap<String, Object>();

	public static Map<String, Object> businessMap = new HashMap<String, Object>();

	public static Map<String, Object> dicHashMap = new HashMap<String, Object>();

	public static Map<String, Object> elementMap = new HashMap<String, Object>();

	public static Map<String, Object> immeMsgMap = new HashMap<String, Object>();

	public static Map<String, Object> objectTypeMap = new HashMap<String, Object>();

	public static Map<String, Object> blockMap = new HashMap<String, Object>();
}
