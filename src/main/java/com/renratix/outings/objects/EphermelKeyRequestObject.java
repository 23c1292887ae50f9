package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * JSON body of an ephemeral key request. No caller fills it.
 */
public class EphermelKeyRequestObject implements Serializable {
}
