/*
 * Declares a single no-argument onClick callback for billing date entry.
 */
package com.renratix.outings.interfaces;

public interface OnBillingDateEntered {
	public void onClick();
}
