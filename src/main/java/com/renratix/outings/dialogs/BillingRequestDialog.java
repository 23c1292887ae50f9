/*
 * Shows a full-screen white dialog where the user picks a start date and an end date for a billing
 * request, then confirms from the toolbar action. Each date comes from a DatePickerDialog seeded
 * by its own Calendar. The chosen day is shown as formatted text and written into the request
 * object supplied by the caller, in epoch seconds. The confirm action calls the listener and
 * closes the dialog only once both stored dates are positive. The listener callback takes no
 * arguments, so the caller reads the dates from the object it passed in.
 */
package com.renratix.outings.dialogs;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.OnBillingDateEntered;
import com.renratix.outings.objects.BillingByMonthRequestObject;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.ViewUtils;

import java.util.Calendar;
import java.util.Date;

public class BillingRequestDialog extends Dialog implements View.OnClickListener {

    public Activity mActivity;

    OnBillingDateEntered mListener;

    /**
     * Both calendars start at the moment initViews runs, and each keeps the last date picked for
     * its field. That date seeds the next picker for the field and sets the picker's minimum.
     */
    Calendar startCurrentCalendar,endCurrentCalendar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.start_date)
    TextView startDateTv;

    @BindView(R.id.end_date)
    TextView endDateTv;

    /**
     * Owned by the caller. This dialog only writes the start and end dates into it, in seconds
     * since the epoch.
     */
    BillingByMonthRequestObject requestObject;

    public BillingRequestDialog(Activity a, BillingByMonthRequestObject obj, OnBillingDateEntered listener) {
        super(a, R.style.FullscreenTheme);
        mActivity = a;
        requestObject = obj;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        setContentView(R.layout.billing_request_dialog_view);
        // Binding must follow setContentView, because the bound views are looked up in the
        // window's decor view. Before this call the three view fields are null.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = MATCH_PARENT;
        initViews();
    }

    private void initViews() {
        ViewUtils.initToolbar(mActivity, toolbar, R.drawable.icon_back, R.string.title_billing_request, R.menu.menu_add_guest, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        startCurrentCalendar = Calendar.getInstance();
        endCurrentCalendar = Calendar.getInstance();
        // Both fields start blank. The request object is not read here, so any dates it already
        // holds are not shown.
        startDateTv.setText("");
        endDateTv.setText("");
        startDateTv.setOnClickListener(startDateOnClickListener);
        endDateTv.setOnClickListener(endDateOnClickListener);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.action_add) {
                // A zero or negative timestamp counts as unset. For example, a start date that is
                // set with an end date still at 0 shows the toast and keeps the dialog open.
                if (requestObject.getStartDate() > 0 && requestObject.getEndDate() > 0){
                    mListener.onClick();
                    dismiss();
                }else {
                    Toast.makeText(mActivity, "Please enter start or end date", Toast.LENGTH_LONG).show();
                }
            }
            // Returning false reports every menu event as not consumed, including the confirm
            // action.
            return false;
        }
    };

    View.OnClickListener startDateOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int year = startCurrentCalendar.get(Calendar.YEAR);
            int month = startCurrentCalendar.get(Calendar.MONTH);
            int day = startCurrentCalendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dialog = new DatePickerDialog(mActivity, R.style.SlideUpPickerDialog, startDateSetListener, year, month, day);
            // The minimum is the calendar's own time, so earlier days are disabled. At first
            // nothing before now can be picked; after a pick, reopening the picker blocks every
            // day before that pick.
            dialog.getDatePicker().setMinDate(startCurrentCalendar.getTimeInMillis());
            dialog.show();
        }
    };

    DatePickerDialog.OnDateSetListener startDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Only year, month and day change. The hour, minute, second and millisecond stay as
            // they were when the calendar was created, so the stored timestamp carries that time
            // of day.
            startCurrentCalendar.set(Calendar.YEAR, year);
            startCurrentCalendar.set(Calendar.MONTH, month);
            startCurrentCalendar.set(Calendar.DAY_OF_MONTH, day);
            Date mDate = startCurrentCalendar.getTime();
            startDateTv.setText(DateHelper.getEventDateFormatted(mDate));
            // Integer division turns milliseconds into whole seconds, dropping the remainder; for
            // example, 1700000000123 becomes 1700000000.
            requestObject.setStartDate(mDate.getTime()/1000);
        }
    };

    View.OnClickListener endDateOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int year = endCurrentCalendar.get(Calendar.YEAR);
            int month = endCurrentCalendar.get(Calendar.MONTH);
            int day = endCurrentCalendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dialog = new DatePickerDialog(mActivity, R.style.SlideUpPickerDialog, endDateSetListener, year, month, day);
            // Follows the same minimum rule as the start picker but uses the end calendar only, so
            // the end minimum does not depend on the chosen start date.
            dialog.getDatePicker().setMinDate(endCurrentCalendar.getTimeInMillis());
            dialog.show();
        }
    };

    DatePickerDialog.OnDateSetListener endDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int day) {
            endCurrentCalendar.set(Calendar.YEAR, year);
            endCurrentCalendar.set(Calendar.MONTH, month);
            endCurrentCalendar.set(Calendar.DAY_OF_MONTH, day);
            Date mDate = endCurrentCalendar.getTime();
            endDateTv.setText(DateHelper.getEventDateFormatted(mDate));
            // Stored in seconds, the same way as the start date.
            requestObject.setEndDate(mDate.getTime()/1000);
        }
    };

    /**
     * Dismisses the dialog for any view that uses this dialog as its click listener; initViews
     * registers none.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }
}
