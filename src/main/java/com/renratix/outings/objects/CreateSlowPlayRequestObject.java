package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * JSON body of a slow-play report. The course map sends it with nothing set, so the body is an
 * empty JSON object.
 */
public class CreateSlowPlayRequestObject implements Serializable {
}
