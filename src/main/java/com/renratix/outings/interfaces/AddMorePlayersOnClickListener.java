/*
 * Declares a single no-argument callback for a request to add more players.
 */
package com.renratix.outings.interfaces;

public interface AddMorePlayersOnClickListener {
	public void addMorePlayers();
}
