package com.lanrolin.common.util;

import java.util.regex.Pattern;

/**
 * String helpers of the platform.
 */
public class StringHelper {

	/** null becomes "", any other string is returned as it is. */
	public static String convertStringNull(String str) {
		return str == null ? "" : str;
	}

	/** Splits a string at each delimiter, keeping empty fields; null gives an empty array. */
	public static String[] parserString(String str, String delim) {
		if (str == null) {
			return new String[0];
		}
		return str.split(Pattern.quote(delim), -1);
	}
}
