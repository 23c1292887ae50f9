package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * Reply to a food order. Callers only check that a body came back.
 */
public class OrderFoodResponseObject implements Serializable {
}
