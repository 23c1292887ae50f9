// Stand-in for com.marcohc.robotocalendar (not served): a month calendar. The header shows
// "Month Year" between a left and a right arrow (RobotoCalendarListener.onLeftButtonClick /
// onRightButtonClick; the app then calls initializeCalendar with the month to show). Below are the
// week day names and the days of the month in week rows. A tap on a day calls
// onDateSelected(date of that day at 00:00, the day's view). Days marked with markDayAsEventDay are
// drawn bold in the primary colour; the day marked with markDayAsSelectedDay is filled with the
// primary colour until clearSelectedDay.
package com.marcohc.robotocalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class RobotoCalendarView extends LinearLayout {

    public interface RobotoCalendarListener {
        void onDateSelected(Date date, View view);

        void onRightButtonClick();

        void onLeftButtonClick();
    }

    private final LinearLayout mHeader;
    private final TextView mMonthTitle;
    private final LinearLayout mWeekDays;
    private final LinearLayout mDays;
    private final TextView[] mDayViews = new TextView[31];
    private final Set<Integer> mEventDays = new HashSet<>();
    private RobotoCalendarListener mListener;
    private Calendar mShownMonth;
    private int mSelectedDay = -1;
    private int mPrimaryColor = Color.DKGRAY;

    public RobotoCalendarView(Context context) {
        this(context, null);
    }

    public RobotoCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mHeader = new LinearLayout(context);
        mHeader.setOrientation(HORIZONTAL);
        mHeader.setGravity(Gravity.CENTER_VERTICAL);
        TextView left = newText(context, "\u2039", 24);
        TextView right = newText(context, "\u203A", 24);
        mMonthTitle = newText(context, "", 18);
        mMonthTitle.setTextColor(Color.WHITE);
        left.setTextColor(Color.WHITE);
        right.setTextColor(Color.WHITE);
        mHeader.addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mHeader.addView(mMonthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mHeader.addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mHeader.setBackgroundColor(mPrimaryColor);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLeftButtonClick();
                }
            }
        });
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightButtonClick();
                }
            }
        });

        mWeekDays = new LinearLayout(context);
        mWeekDays.setOrientation(HORIZONTAL);
        addView(mWeekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mDays = new LinearLayout(context);
        mDays.setOrientation(VERTICAL);
        addView(mDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        initializeCalendar(Calendar.getInstance());
    }

    private TextView newText(Context context, String text, float sizeSp) {
        TextView view = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    public void setRobotoCalendarListener(RobotoCalendarListener listener) {
        mListener = listener;
    }

    public void setPrimaryColor(int color) {
        mPrimaryColor = color;
        mHeader.setBackgroundColor(color);
        refreshDayStyles();
    }

    /** Shows the month of calendar, with no event or selected day. */
    public void initializeCalendar(Calendar calendar) {
        mShownMonth = (Calendar) calendar.clone();
        mShownMonth.set(Calendar.DAY_OF_MONTH, 1);
        mShownMonth.set(Calendar.HOUR_OF_DAY, 0);
        mShownMonth.set(Calendar.MINUTE, 0);
        mShownMonth.set(Calendar.SECOND, 0);
        mShownMonth.set(Calendar.MILLISECOND, 0);
        mEventDays.clear();
        mSelectedDay = -1;

        mMonthTitle.setText(DateFormat.format("MMMM yyyy", mShownMonth.getTime()));

        Context context = getContext();
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        int firstDayOfWeek = mShownMonth.getFirstDayOfWeek();
        mWeekDays.removeAllViews();
        for (int i = 0; i < 7; i++) {
            int weekDay = (firstDayOfWeek - 1 + i) % 7 + 1;
            TextView name = newText(context, names[weekDay], 12);
            mWeekDays.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }

        mDays.removeAllViews();
        int leading = (mShownMonth.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int dayCount = mShownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int cell = 0; cell < leading + dayCount; cell++) {
            if (cell % 7 == 0) {
                week = new LinearLayout(context);
                week.setOrientation(HORIZONTAL);
                mDays.addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            if (cell < leading) {
                week.addView(new View(context), new LayoutParams(0, 0, 1f));
                continue;
            }
            final int day = cell - leading + 1;
            TextView dayView = newText(context, String.valueOf(day), 14);
            dayView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        Calendar date = (Calendar) mShownMonth.clone();
                        date.set(Calendar.DAY_OF_MONTH, day);
                        mListener.onDateSelected(date.getTime(), v);
                    }
                }
            });
            mDayViews[day - 1] = dayView;
            week.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        while (week != null && week.getChildCount() < 7) {
            week.addView(new View(context), new LayoutParams(0, 0, 1f));
        }
        for (int i = dayCount; i < mDayViews.length; i++) {
            mDayViews[i] = null;
        }
        refreshDayStyles();
    }

    public void markDayAsEventDay(Date date) {
        int day = dayInShownMonth(date);
        if (day > 0) {
            mEventDays.add(day);
            refreshDayStyles();
        }
    }

    public void markDayAsSelectedDay(Date date) {
        int day = dayInShownMonth(date);
        if (day > 0) {
            mSelectedDay = day;
            refreshDayStyles();
        }
    }

    public void clearSelectedDay() {
        mSelectedDay = -1;
        refreshDayStyles();
    }

    /** The day of month of date when it falls in the shown month, else -1. */
    private int dayInShownMonth(Date date) {
        if (date == null || mShownMonth == null) {
            return -1;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        if (c.get(Calendar.YEAR) != mShownMonth.get(Calendar.YEAR)
                || c.get(Calendar.MONTH) != mShownMonth.get(Calendar.MONTH)) {
            return -1;
        }
        return c.get(Calendar.DAY_OF_MONTH);
    }

    private void refreshDayStyles() {
        for (int i = 0; i < mDayViews.length; i++) {
            TextView view = mDayViews[i];
            if (view == null) {
                continue;
            }
            int day = i + 1;
            boolean event = mEventDays.contains(day);
            if (day == mSelectedDay) {
                view.setBackgroundColor(mPrimaryColor);
                view.setTextColor(Color.WHITE);
            } else {
                view.setBackground(null);
                view.setTextColor(event ? mPrimaryColor : Color.DKGRAY);
            }
            view.setTypeface(null, event ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
