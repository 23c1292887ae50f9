/*
 * Shows a list of events in a borderless dialog with a transparent background, pinned to the
 * window's left edge just below a given anchor view. The constructor reads the anchor's position
 * in the window before the dialog is created. onCreate turns that position into window offsets and
 * fills the ListView through an adapter. The adapter receives this dialog as its click listener,
 * so a click it reports closes the dialog.
 */
package com.renratix.outings.dialogs;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.EventsListAdapter;
import com.renratix.outings.objects.EventObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class EventDialog extends Dialog implements View.OnClickListener {

    public Activity mActivity;

    EventsListAdapter eventsListAdapter;

    ArrayList<EventObject> eventsArrayList;

    @BindView(R.id.eventsListView)
    ListView eventsListView;

    /**
     * Offsets in pixels from the window's top-left corner; x is always 0.
     */
    int x, y;

    public EventDialog(Activity a, View v, ArrayList<EventObject> eventObjects) {
        super(a, R.style.CustomDialogTheme);
        mActivity = a;
        int[] location = new int[2];
        eventsArrayList = eventObjects;
        v.getLocationInWindow(location);
        x = 0;
        // The vertical offset sits 20 dp below the anchor's top. For example, with the anchor at
        // 300 px and 20 dp converting to 60 px, y is 360.
        y = location[1] + Utils.dpToPx(mActivity, 20);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.view_calendar_popup);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // With LEFT and TOP gravity, params.x and params.y count from the top-left corner. That is
        // why the anchor's window position can be used directly.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = MATCH_PARENT;
        params.x = x;
        params.y = y;
        // Passing this dialog as the listener lets the adapter's rows close it through onClick.
        eventsListAdapter = new EventsListAdapter(mActivity, eventsArrayList, this);
        eventsListView.setAdapter(eventsListAdapter);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
