package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * One entry of the reply to a form submission. Callers only log the reply.
 */
public class SubmitFormResponseObject implements Serializable {
}
