/*
 * Declares a single no-argument callback that signals a change to the attest text.
 */
package com.renratix.outings.interfaces;

public interface AttestTextListener {
	public void textChanged();
}
