package com.ad.adas.im;

/**
 * Carries no message or cause; only its type tells callers what went wrong.
 */
public final class InvalidRequestException extends ImException {

	/**
	 * Constructs a new exception with the current stack trace.
	 */
	public InvalidRequestException() {
		super();
	}

}
