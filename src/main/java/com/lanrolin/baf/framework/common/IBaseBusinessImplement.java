package com.lanrolin.baf.framework.common;

import java.util.Hashtable;

/**
 * The public face of every BI bean that the platform calls.
 */
public interface IBaseBusinessImplement {

	public Object defaultInvoke(Hashtable<String, Object> parameter) throws Exception;
}
