package com.lanrolin.common.util;

import java.util.StringTokenizer;

/**
 * String helpers of the platform.
 */
public class StringHelper {

	/** null becomes "", any other string is returned as it is. */
	public static String convertStringNull(String str) {
		return str == null ? "" : str;
	}

	/** Splits a string at each of the delimiter's characters; null gives an empty array. */
	public static String[] parserString(String str, String delim) {
		if (str == null) {
			return new String[0];
		}
		StringTokenizer st = new StringTokenizer(str, delim);
		String[] parts = new String[st.countTokens()];
		for (int i = 0; i < parts.length; i++) {
			parts[i] = st.nextToken();
		}
		return parts;
	}
}
