package com.lanrolin.common.util;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

/**
 * Reflection helpers of the platform.
 */
public class PublicLib {

	/** The value of a bean property, its name matched without regard to case; null if none. */
	public static Object getProperty(Object bean, String fieldName) {
		if (bean == null || fieldName == null) {
			return null;
		}
		try {
			BeanInfo info = Introspector.getBeanInfo(bean.getClass());
			for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
				if (pd.getName().equalsIgnoreCase(fieldName) && pd.getReadMethod() != null) {
					return pd.getReadMethod().invoke(bean);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return null;
	}
}
