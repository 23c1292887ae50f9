/*
 * Shows a month calendar of outings fetched from the server, marks the days that have outings, and
 * opens a dialog listing the outings of a tapped day. onCreate sets up the toolbar and calendar
 * and draws the current month, then requests all outings. The response callback stores the list
 * and redraws. Every redraw, including the month arrows, goes through updateCalendar, which
 * rebuilds the month from currentMonthIndex. markEvents then refills outingsHashmap, which the day
 * dialog reads. currentCalendar is shared state: it holds the shown month, and getStartDate and
 * getEndDate take their bounds from it.
 */
package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marcohc.robotocalendar.RobotoCalendarView;
import com.renratix.outings.R;
import com.renratix.outings.dialogs.OutingDialog;
import com.renratix.outings.objects.AllOutingsRequestObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarActivity extends SuperActivity implements RobotoCalendarView.RobotoCalendarListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Calendar currentCalendar;
    private Date currentDate, selectedDate;
    /**
     * Offset in months from today of the month on screen: 0 is the current month and -2 is two
     * months back. It has no upper or lower bound.
     */
    private int currentMonthIndex;
    private RobotoCalendarView calendarView;
    private Calendar todayCalendar;
    /**
     * Raw list from the last successful response; it may become null when the response has no
     * body.
     */
    ArrayList<OutingsResponseObject> outingsArray = new ArrayList<>();
    /**
     * Day of month (1 to 31) mapped to the outings that cover that day in the shown month;
     * markEvents rebuilds it on every redraw.
     */
    HashMap<Integer, ArrayList<OutingsResponseObject>> outingsHashmap = new HashMap<>();

    Callback<List<OutingsResponseObject>> allOutingsCallBack = new Callback<List<OutingsResponseObject>>() {
        @Override
        public void onResponse(Call<List<OutingsResponseObject>> call, Response<List<OutingsResponseObject>> response) {
            hideProgress();
            // Both collections are cleared before the new body is read, so stale outings never mix
            // with the new ones.
            outingsArray.clear();
            outingsHashmap.clear();
            if(response != null) {
                // A null body leaves outingsArray null, which markEvents accepts and treats as no
                // outings.
                outingsArray = (ArrayList<OutingsResponseObject>) response.body();
                updateCalendar();
            }
        }

        @Override
        public void onFailure(Call<List<OutingsResponseObject>> call, Throwable t) {
            hideProgress();
            // On failure the previous list is kept, and the month is redrawn with whatever was
            // loaded before.
            updateCalendar();
        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    DialogInterface.OnDismissListener actionsDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Removes the highlight that showSelectedDaysEvents put on the tapped day.
            calendarView.clearSelectedDay();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(CalendarActivity.this);
        // The calendar view must exist before the fetch, because the callback redraws it.
        initViews();
        fetchEvents();
    }

    private void fetchEvents() {
        showProgress(getString(R.string.progress_fetch_events));
        AllOutingsRequestObject allOutingsRequestObject = new AllOutingsRequestObject();
        ServerCom.getInstance().getAllOutings(allOutingsRequestObject,allOutingsCallBack);
    }

    private void initViews() {
        ViewUtils.initToolbar(CalendarActivity.this, toolbar, R.drawable.icon_back, R.string.title_calendar_activity, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        calendarView = (RobotoCalendarView) findViewById(R.id.calendarView);
        calendarView.setRobotoCalendarListener(this);
        calendarView.setPrimaryColor(ViewUtils.getGoClubBgColor(getApplicationContext(), 0));
        initializeCalendar();
    }

    private void initializeCalendar() {
        currentMonthIndex = 0;
        todayCalendar = Calendar.getInstance(Locale.getDefault());
        currentCalendar = Calendar.getInstance(Locale.getDefault());
        updateCalendar();
    }

    private void updateCalendar() {
        currentCalendar = Calendar.getInstance(Locale.getDefault());
        // Rebuilt from now on each call rather than shifted step by step; in March an index of -1
        // gives February.
        currentCalendar.add(Calendar.MONTH, currentMonthIndex);
        // Has to run before markEvents so the marks land on the freshly initialized month, and
        // currentCalendar must already be set for getStartDate and getEndDate.
        calendarView.initializeCalendar(currentCalendar);
        currentDate = currentCalendar.getTime();
        markEvents();
    }

    public void showSelectedDaysEvents(View view) {
        calendarView.markDayAsSelectedDay(selectedDate);
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        OutingDialog outingDialog = new OutingDialog(CalendarActivity.this, view, Utils.getOutingsOnDate(outingsHashmap, selectedDate));
        outingDialog.show();
        outingDialog.setOnDismissListener(actionsDismissListener);
    }

    /**
     * Walks every outing whose UTC date falls in the shown month. It marks that day and the
     * following days, the count coming from getStartAndEndDateDiff, and appends the outing to each
     * day's list in outingsHashmap.
     */
    private void markEvents() {
        Calendar calendar1 = Calendar.getInstance();
        outingsHashmap.clear();
        if(outingsArray != null && outingsArray.size() > 0) {
            for (int i = 0; i < outingsArray.size(); i++) {
                Date date = outingsArray.get(i).getUTCDate();
                // Both bounds are inclusive: an outing exactly at midnight on the 1st or at
                // 23:59:59 on the last day still counts.
                if ((date.after(getStartDate()) || date.equals(getStartDate())) && (date.before(getEndDate()) || date.equals(getEndDate()))) {
                    int count = getStartAndEndDateDiff(outingsArray.get(i));
                    for (int j = 0; j < count; j++) {
                        calendarView.markDayAsEventDay(date);
                        ArrayList<OutingsResponseObject> outings = Utils.getOutingsOnDate(outingsHashmap, date);
                        if (outings == null) {
                            outings = new ArrayList<>();
                        }
                        outings.add(outingsArray.get(i));
                        // Keyed only by day of month, so a walk that runs past month end files the
                        // outing under the next month's low day numbers.
                        outingsHashmap.put(date.getDate(), outings);
                        date = getNextDate(date);
                    }
                }
            }
        }
    }

    @Override
    public void onDateSelected(Date date, View view) {
        selectedDate = date;
        showSelectedDaysEvents(view);
    }

    @Override
    public void onRightButtonClick() {
        currentMonthIndex++;
        updateCalendar();
    }

    @Override
    public void onLeftButtonClick() {
        currentMonthIndex--;
        updateCalendar();
    }

    @Override
    public void showProgress(String message) {
        // The progressDialog comes from the superclass; it is made non-cancelable so the user
        // cannot dismiss it while the fetch runs.
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    private Date getStartDate(){
        Calendar startCal = Calendar.getInstance();
        // First day of the shown month; the following lines reset the time to midnight.
        startCal.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), 1);
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        return startCal.getTime();
    }

    private Date getEndDate(){
        Calendar endCal = Calendar.getInstance();
        // getActualMaximum gives the real month length, for example 29 for February in a leap
        // year.
        endCal.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endCal.set(Calendar.HOUR_OF_DAY, 23);
        endCal.set(Calendar.MINUTE, 59);
        endCal.set(Calendar.SECOND, 59);
        return endCal.getTime();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is forwarded: RESULT_OK is passed back to the caller
        // and this screen closes.
        if(requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Counts days from the day-of-month digits alone. Start on the 5th and end on the 7th gives 7
     * - 5 + 1 = 3. A missing end date counts as 0, and any result of 0 or less becomes 1: start on
     * the 30th and end on the 2nd gives -27, which becomes 1.
     */
    private int getStartAndEndDateDiff(OutingsResponseObject outingsResponseObject) {

        int startDate = Integer.valueOf((String) DateFormat.format("dd",  outingsResponseObject.getStartDate())); // Start date
        int endDate = Integer.valueOf(outingsResponseObject.getEndDate() != null ? (String) DateFormat.format("dd",  outingsResponseObject.getEndDate()) : "0"); // End date

        int diff = endDate - startDate + 1;

        return diff > 0 ? diff : 1;
    }

    private Date getNextDate(Date date) {
        Calendar calst = Calendar.getInstance();
        calst.setTime(date);
        // Calendar.add carries into the next month and year, so Jan 31 becomes Feb 1 and Dec 31
        // becomes Jan 1.
        calst.add(Calendar.DAY_OF_MONTH, 1);
        return calst.getTime();
    }
}
