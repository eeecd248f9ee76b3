/*
 * Command-line driver that loads the Spring context from applicationContext.xml and invokes a
 * named bean's method by reflection. It prints each call's result. With arguments it makes one
 * call; otherwise it reads one call per non-blank UTF-8 line of standard input until end of input.
 * The context is closed in either case.
 */
package com.lanrolin.baf.external;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Plays the host platform: loads the context and calls a BI bean's method by name.
 * Arguments: beanId method [string args...]; with none, one such call per line of standard input.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// Every call shares this single context, so singleton beans keep their state from one
		// input line to the next.
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
		try {
			if (args.length > 0) {
				System.out.println(call(context, args));
				return;
			}
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				// Blank lines are skipped. Each other line is trimmed and split on runs of
				// whitespace, so "bean find 42" becomes three tokens.
				if (line.trim().length() > 0) {
					System.out.println(call(context, line.trim().split("\\s+")));
				}
			}
		} finally {
			context.close();
		}
	}

	private static Object call(ClassPathXmlApplicationContext context, String[] call) throws Exception {
		// call always has at least one token here, so call[0] exists. A bean name with no method
		// name is reported as a string result rather than thrown.
		if (call.length < 2) {
			return "error: no method name for " + call[0];
		}
		Object bean = context.getBean(call[0]);
		// Every token after the method name becomes a String argument. For "bean find 42", values
		// is {"42"}.
		Object[] values = Arrays.copyOfRange(call, 2, call.length);
		for (Method method : bean.getClass().getMethods()) {
			// A method matches only if its parameter types are exactly that many Strings, so
			// find(String) matches "bean find 42" but find(Long) never does. The first match found
			// is invoked.
			if (method.getName().equals(call[1]) && Arrays.equals(method.getParameterTypes(), stringTypes(values.length))) {
				try {
					return method.invoke(bean, values);
				} catch (java.lang.reflect.InvocationTargetException e) {
					// Only exceptions thrown by the invoked method are turned into an "error:"
					// string holding their cause. getBean and reflection failures still leave
					// main, and the finally block closes the context.
					return "error: " + e.getCause();
				}
			}
		}
		// No public method had this name with this count of String parameters.
		return "error: no method " + call[1] + " of " + values.length + " string arguments";
	}

	private static Class<?>[] stringTypes(int count) {
		Class<?>[] types = new Class<?>[count];
		Arrays.fill(types, String.class);
		return types;
	}
}
