/*
 * A list popup dialog pinned below an anchor view. The constructor records where the anchor sits
 * in its window, and onCreate places the window at the left edge just under that point and fills
 * the list from the given outings. The adapter receives the dialog as its click listener, so any
 * click routed to onClick closes the popup.
 */
package com.renratix.outings.dialogs;

import android.annotation.SuppressLint;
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
import com.renratix.outings.adapters.OutingDialogListAdapter;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class OutingDialog extends Dialog implements
        android.view.View.OnClickListener {

    public Activity mActivity;

    @BindView(R.id.outingsListView)
    ListView outingsListView;


    OutingDialogListAdapter outingsListAdapter;
    ArrayList<OutingsResponseObject> outingsArrayList;

    /**
     * Window offsets in pixels, computed once in the constructor and applied in onCreate.
     */
    int x;
    int y;

    public OutingDialog(Activity activity, View view, ArrayList<OutingsResponseObject> outingsResponseObjectArrayList) {
        super(activity, R.style.CustomDialogTheme);
        this.mActivity = activity;

        int[] coords = new int[2];
        this.outingsArrayList = outingsResponseObjectArrayList;
        view.getLocationInWindow(coords);

        x = 0;
        // y is the anchor's top in window coordinates plus Utils.dpToPx(activity, 20); an anchor
        // at 300 with a returned 40 puts the popup at 340.
        y = coords[1] + Utils.dpToPx(activity, 20);
    }

    @SuppressLint("UseSparseArrays")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.view_calendar_outing_popup);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        @SuppressLint("WrongViewCast") WindowManager.LayoutParams wmlp = getWindow().getAttributes();

        // With TOP|LEFT gravity, x and y become offsets from the top-left corner rather than from
        // the centre.
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        wmlp.x = x;   //x position
        wmlp.y = y;   //y position

        outingsListAdapter = new OutingDialogListAdapter(mActivity,
                outingsArrayList, this);

        outingsListView.setAdapter(outingsListAdapter);

    }

    @Override
    public void onClick(View v) {
        dismiss();

    }

}
