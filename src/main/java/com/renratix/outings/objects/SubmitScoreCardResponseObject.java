package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply to a score card submission. Callers only log the reply.
 */
public class SubmitScoreCardResponseObject implements Serializable {
}
