/*
 * Stand-in for the SMS gateway behind IUserBO.sendUserPassword (dynamic passwords, UserDpwBIImpl).
 * The real gateway is an outside service that can't be had here: this class sends nothing, it only
 * keeps every parameter table it was given (phone in i_Telephone, text in i_Content), newest last.
 */
package com.lanrolin.baf.org.user.stub;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class SmsGatewayStub {

	private static final List<Hashtable<String, Object>> sent = new ArrayList<Hashtable<String, Object>>();

	/** Records the message; o_RetVal 0 means accepted, as the caller pre-sets it. */
	public static synchronized void send(Hashtable<String, Object> param) {
		sent.add(new Hashtable<String, Object>(param));
	}

	/** The messages handed over so far, oldest first. */
	public static synchronized List<Hashtable<String, Object>> getSent() {
		return new ArrayList<Hashtable<String, Object>>(sent);
	}

	public static synchronized void clear() {
		sent.clear();
	}
}
