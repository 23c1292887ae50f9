/*
 * Feeds tee box entries into a spinner, giving the closed spinner and its drop-down list the same
 * one-line row that shows each entry's name. Count, item and id all read the list passed to the
 * constructor, and an entry's id is simply its position.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.TeeBoxObject;

import java.util.ArrayList;

public class TeeSpinnerAdapter extends ArrayAdapter<TeeBoxObject> {
    private Context context;
    private ArrayList<TeeBoxObject> values;


    public TeeSpinnerAdapter(Context context, int textViewResourceId, ArrayList<TeeBoxObject> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        // Holds a reference to the same list handed to the superclass, so getCount and getItem
        // read it directly.
        this.values = objects;
    }

    public int getCount(){
        return values.size();
    }

    public TeeBoxObject getItem(int position){
        return values.get(position);
    }

    public long getItemId(int position){
        return position;
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }


    // Builds the row for both the selected item and the drop-down list
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is never reused, so each shown row
        // costs one inflation.
        View row = inflater.inflate(R.layout.tee_spinner_row, parent, false);

        TextView value = row.findViewById(R.id.tee_name);

        TeeBoxObject teeObj = values.get(position);
        String name = teeObj.getName();
        value.setText(name);

        return row;
    }
}
