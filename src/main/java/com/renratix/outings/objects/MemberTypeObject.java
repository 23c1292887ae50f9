package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * A member's type as the server sends it; the app keeps it with the user and reads none of it.
 */
public class MemberTypeObject implements Serializable {
}
