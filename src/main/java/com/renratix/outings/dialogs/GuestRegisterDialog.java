/*
 * Full-screen dialog that lets the user edit one guest's details and hand the result back. The
 * constructor keeps the activity, the guest object and a callback. onCreate sets up the window,
 * binds the views and calls initViews, which fills the fields from the guest and shows either the
 * handicap field or the GHIN field. The toolbar's add action runs validated, copies the entered
 * values into the same guest object, passes it to the listener and dismisses; the back icon only
 * dismisses.
 */
package com.renratix.outings.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelSpinner;
import com.renratix.outings.interfaces.OnGuestDataEntered;
import com.renratix.outings.objects.GroupGuestObject;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GuestRegisterDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.guestId)
    TextView guestId;
    @BindView(R.id.guestNameEditText)
    TextInputEditText guestNameEditText;
    @BindView(R.id.guestEmailEditText)
    TextInputEditText guestEmailEditText;
    @BindView(R.id.guestHdcpEditText)
    TextInputEditText guestHdcpEditText;
    @BindView(R.id.guestGhinEditText)
    TextInputEditText guestGhinEditText;
    @BindView(R.id.genderSpinner)
    LabelSpinner genderSpinner;

    /**
     * Edited in place: the add action writes the form values into this same instance before
     * handing it to mListener.
     */
    GroupGuestObject guestObject;
    public Activity mActivity;
    OnGuestDataEntered mListener;

    /**
     * Written by genderOnItemSelectedListener with the chosen spinner position; -1 means no
     * selection has been reported.
     */
    int  genderIndex   = -1;

    public GuestRegisterDialog(Activity activity, GroupGuestObject object,
                               OnGuestDataEntered listener) {

        // R.style.FullscreenTheme gives the dialog its full-screen look, and onCreate also
        // stretches the window to MATCH_PARENT.
        super(activity, R.style.FullscreenTheme);
        this.mActivity  = activity;
        guestObject =object;
        this.mListener  = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.guest_register_dialog_view);
        // Must follow setContentView: binding looks views up in the window's decor view, so before
        // inflation every required view would be missing.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        // Adjusts the attributes object the window returns, centring the dialog and giving it full
        // width.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width   = WindowManager.LayoutParams.MATCH_PARENT;
        initViews();
    }

    @Override
    public void onClick(View v) {
        // Any click delivered to this listener closes the dialog without saving.
        dismiss();
    }

    private void initViews(){

        // The toolbar gets the back icon, the title and the add-guest menu. menuItemClickListener
        // is a field initialiser, so it already exists when onCreate reaches initViews.
        ViewUtils.initToolbar(mActivity, toolbar,R.drawable.icon_back,R.string.title_guest_selection,
                R.menu.menu_add_guest,menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        // The adapter is set before setSelection below, so the spinner has items to select.
        initGenderSpinner();
        guestNameEditText.setText(guestObject.getGuestName());
        guestEmailEditText.setText(guestObject.getEmail());
        guestHdcpEditText.setText(guestObject.getHdcpString());
        guestGhinEditText.setText(guestObject.getGhin());
        guestGhinEditText.setHint(guestObject.getGhinDisplayName(mActivity));

        // Exactly one of the two fields is visible: isHdcp true shows the handicap field and hides
        // GHIN, and false does the reverse.
        guestHdcpEditText.setVisibility(guestObject.isHdcp() ? View.VISIBLE : View.GONE);
        guestGhinEditText.setVisibility(guestObject.isHdcp() ? View.GONE : View.VISIBLE);

        genderSpinner.setSelection(guestObject.gender());
        // Shows, for example, "Guest 3" when getObjectNumber returns 3.
        guestId.setText("Guest "+guestObject.getObjectNumber());
    }

    private void initGenderSpinner(){
        // Position 0 is a placeholder, and positions 1 and 2 are the real choices.
        List<String> list = new ArrayList<String>();
        list.add("Select gender");
        list.add("Male");
        list.add("Female");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity,
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(dataAdapter);
    }

    //region Validation
    private boolean validated(){
        // The name is the only required field; an empty name shows a toast and stops the save.
        if(guestNameEditText.getText().toString().length()==0){
            Toast toast = Toast.makeText(getContext(), "Please enter the name.", Toast.LENGTH_LONG);
            toast.show();
            return false;
        }
        // The handicap is optional, but any text typed must parse as a float. For example, "12.4"
        // passes and "abc" fails. The add action parses it again and relies on this check.
        if(guestHdcpEditText.getText().length()>0){
            try{
                Float.parseFloat(guestHdcpEditText.getText().toString());
            }catch(NumberFormatException e){
                Toast.makeText(getContext(), "Please enter a valid handicap.", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    //endregion

    //region Listeners

    AdapterView.OnItemSelectedListener genderOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Stores the raw position, so 0 means the placeholder entry.
            genderIndex   = position;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The back arrow closes the dialog without writing anything into guestObject.
            dismiss();
        }
    };
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.action_add:
                    // Nothing is written to guestObject unless validation passes, so a rejected
                    // form leaves the guest unchanged.
                    if(validated()){
                        guestObject.setGuestName(guestNameEditText.getText().toString());
                        guestObject.setEmail(guestEmailEditText.getText().toString());

                        // An empty handicap field leaves the guest's existing handicap untouched.
                        if(guestHdcpEditText.getText().length()>0)
                            guestObject.setHdcp(Float.parseFloat(guestHdcpEditText.getText().toString()));

                        // The placeholder is compared case-insensitively, so leaving the spinner
                        // on "Select gender" keeps the previous gender.
                        if(!genderSpinner.getValueSelected().equalsIgnoreCase("select gender"))
                            guestObject.setGender(genderSpinner.getValueSelected().toString());

                        // The listener receives the same object that was passed in, now updated,
                        // and the dialog closes afterwards.
                        mListener.onClick(guestObject);
                        dismiss();
                    }
                    break;

                default:
                    break;
            }
            // Returns false in every case, including after a successful add.
            return false;
        }
    };

    //endregion
}
