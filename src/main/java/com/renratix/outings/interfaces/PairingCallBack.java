/*
 * Declares a single callback that starts pairing for a given int type.
 */
package com.renratix.outings.interfaces;

public interface PairingCallBack {

    void startPairing(int type);
}
