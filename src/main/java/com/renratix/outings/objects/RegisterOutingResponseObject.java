package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply to an outing registration. Callers only check that a body came back.
 */
public class RegisterOutingResponseObject implements Serializable {
}
