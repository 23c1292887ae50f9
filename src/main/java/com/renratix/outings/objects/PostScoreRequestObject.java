package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Body for the per-round score post. No caller fills it, so it carries no fields.
 */
public class PostScoreRequestObject implements Serializable {
}
