package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Query of the club event list. No caller fills it.
 */
public class EventRequestObject implements Serializable {
}
