package com.lanrolin.common.util;

import java.util.UUID;

/**
 * Generates ids.
 */
public class GuidGenerator {

	/** A random id of 32 hex digits. */
	public static String genRandomGUID() {
		return UUID.randomUUID().toString().replace("-", "").toUpperCase();
	}
}
