package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply to an event sign-up. The app only checks that one arrived and reads none of it.
 */
public class EventSignUpResponseObject implements Serializable {
}
