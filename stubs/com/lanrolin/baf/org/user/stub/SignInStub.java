/*
 * Stand-in for the platform's record of signed-in users behind IUserBO.isUserLogin (used by the
 * message module). The real record lives in the host's session handling, which is not part of this
 * program: the host (or a test) hands the user ids in here with signIn/signOut, and isSignedIn
 * answers from that alone.
 */
package com.lanrolin.baf.org.user.stub;

import java.util.HashSet;
import java.util.Set;

public class SignInStub {

	private static final Set<String> signedIn = new HashSet<String>();

	public static synchronized void signIn(String userId) {
		signedIn.add(userId);
	}

	public static synchronized void signOut(String userId) {
		signedIn.remove(userId);
	}

	public static synchronized boolean isSignedIn(String userId) {
		return userId != null && signedIn.contains(userId);
	}
}
