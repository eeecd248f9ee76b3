package com.lanrolin.baf.taskmanage.common;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Holds the application context so that code outside Spring can look beans up by id.
 */
public class SpringUtil implements ApplicationContextAware {

	private static ApplicationContext context;

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		context = applicationContext;
	}

	public static Object getBean(String name, Class requiredType) {
		return context.getBean(name, requiredType);
	}

	public static Object getBean(String name) {
		return context.getBean(name);
	}
}
