/*
 * Declares a single no-argument Register callback for carrying out registration.
 */
package com.renratix.outings.interfaces;

public interface PerformRegistrationInterface {
	void Register();
}
