package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Request for an outing by pass code. No caller fills it, so it carries no fields.
 */
public class PassCodeRequestObject implements Serializable {
}
