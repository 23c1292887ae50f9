package com.renratix.outings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.konnectobjects.KonnectBookingGameObject;

import java.util.ArrayList;

/**
 * Spinner adapter that shows each Konnect game by name. It uses the same row layout for the closed
 * spinner and the dropdown. The spinner position is the index into the list handed in.
 */
public class GameSpinnerAdapter extends ArrayAdapter<KonnectBookingGameObject> {
    private Context context;
    private ArrayList<KonnectBookingGameObject> values;

    public GameSpinnerAdapter(Context context, int textViewResourceId, ArrayList<KonnectBookingGameObject> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    private View getCustomView(int position, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.tee_spinner_row, parent, false);
        TextView label = (TextView) row.findViewById(R.id.tee_name);
        label.setText(values.get(position).getName());
        return row;
    }
}
