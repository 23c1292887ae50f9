package com.renratix.outings.interfaces;

/**
 * <p>
 * This Interface is to send the registration to the server
 * </p>
 */
public interface SendRegistrationToServer {
	/**
	 * Triggers the registration call to the server. It takes no arguments.
	 */
	public void sendRegistrationCall();

}
