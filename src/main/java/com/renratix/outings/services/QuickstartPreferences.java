/*
 * Holds three public string constants used as keys by other code; the class itself has no state
 * and no behavior.
 */
package com.renratix.outings.services;

public class QuickstartPreferences {

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    public static final String GCM_TOKEN = "gcmToken";

}
