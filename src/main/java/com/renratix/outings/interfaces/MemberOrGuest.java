package com.renratix.outings.interfaces;

/**
 * These are two separate checks, so nothing here stops both from returning true, or both from
 * returning false.
 */
public interface MemberOrGuest {
	/**
	 * Checks if is member.
	 *
	 * @return true, if is member
	 */
	public boolean isMember();


	/**
	 * Checks if is guest.
	 *
	 * @return true, if is guest
	 */
	public boolean isGuest();

}
