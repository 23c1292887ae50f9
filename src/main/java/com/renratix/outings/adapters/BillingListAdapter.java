/*
 * Shows each given string as a row in the platform's one-line text layout, keeping the list's
 * order.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * One plain text row per billing choice.
 */
public class BillingListAdapter extends ArrayAdapter<String> {

    public BillingListAdapter(Context context, ArrayList<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
