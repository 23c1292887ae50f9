package com.renratix.outings.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.renratix.outings.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner filled through the populate overloads, which all use the same custom_spinner item and
 * drop-down layouts.
 */
public class SimpleSpinner extends Spinner {

    /**
     * Kept for getWindowVisibleDisplayFrame. The constructors and the list and string populate
     * overloads replace it.
     */
    Context context;

    ArrayAdapter<String> adapter;

    public SimpleSpinner(Context context) {
        super(context);
        this.context = context;
    }

    public SimpleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * populate a list into the spinner with the super simple view
     *
     * @param context is just the Context
     * @param spinnerList is the arrayList of information to shove into the spinnah
     */
    public void populate(Context context, List<String> spinnerList) {

        this.context = context;

        adapter = new ArrayAdapter<String>(context, R.layout.custom_spinner, spinnerList);

        adapter.setDropDownViewResource(R.layout.custom_spinner_drop_down);

        this.setAdapter(adapter);
    }

    /**
     * populate an Array into the spinner with the super simple view
     *
     * @param context is just the Context
     * @param entryId is the id of the string array
     */
    public void populate(Context context, int entryId) {

        // This overload updates neither the context field nor the adapter field.
        ArrayAdapter<CharSequence> spinnerListAdapter = ArrayAdapter.createFromResource(context, entryId, R.layout.custom_spinner);

        spinnerListAdapter.setDropDownViewResource(R.layout.custom_spinner_drop_down);

        this.setAdapter(spinnerListAdapter);
    }

    /**
     * populate a list into the spinner with the super simple view
     *
     * @param context is just the Context
     * @param string is string to shove into the spinnah
     */
    public void populate(Context context, String string) {
        this.context = context;

        // A single string becomes a one-item list.
        List<String> list = new ArrayList<String>();
        list.add(string);
        this.populate(context, list);
    }

    /**
     * Reports the full display size with the top moved to 50 pixels. The drop-down popup measures
     * its available height against the frame its anchor reports, so the list stays below that
     * band.
     */
    @Override
    public void getWindowVisibleDisplayFrame(Rect r) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRectSize fills the rect with the display size at origin 0,0.
        wm.getDefaultDisplay().getRectSize(r);

        r.set(r.left, 50, r.right, r.bottom);
    }
}
