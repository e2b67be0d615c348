// Stand-in for the Umeng social SDK's authorisation error, com.umeng.socialize.exception.AuthException.
package com.umeng.socialize.exception;

public class AuthException extends SocializeException {

	public AuthException(String message) {
		super(message);
	}
}
