/*
 * Supplies rows for a spinner of guests, showing each guest's name in the closed view and in the
 * drop-down list. getView and getDropDownView both go through one builder. That builder inflates a
 * fresh row for each call and labels it from the stored list.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.GuestObject;

import java.util.ArrayList;

public class GuestSpinnerAdapter extends ArrayAdapter<GuestObject>{
    private Context context;
    /**
     * The same list is passed to the superclass, so count and items read from one shared list.
     */
    private ArrayList<GuestObject> values;

    public GuestSpinnerAdapter(Context context, int textViewResourceId, ArrayList<GuestObject> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    public int getCount(){
        return values.size();
    }

    public GuestObject getItem(int position){
        return values.get(position);
    }

    public long getItemId(int position){
        // The position doubles as the id.
        return position;
    }

    // Here we are using the same layout as defined in the getDropdownView method
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView,ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    /**
     * Ignores convertView and inflates a new row on every call, so no view is reused between
     * positions.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.tee_spinner_row, parent, false);
        TextView label = (TextView) row.findViewById(R.id.tee_name);
        // The row layout must contain the tee_name view, or the lookup returns null and setText
        // fails.
        label.setText(values.get(position).getName());

        return row;
    }
}
