package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply to a GHIN score post. Callers only look at whether the call succeeded.
 */
public class NewPostScoreResponseObject implements Serializable {
}
