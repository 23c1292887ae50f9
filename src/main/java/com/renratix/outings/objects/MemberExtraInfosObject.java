package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * A member's answers to extra questions as the server sends them; the app keeps them and reads
 * none of them.
 */
public class MemberExtraInfosObject implements Serializable {
}
