/*
 * Time picker dialog whose minute spinner is reconfigured through reflection, so each spinner
 * position stands for TIME_PICKER_INTERVAL minutes. Minutes are divided by the interval before
 * they reach the stock dialog. The positive button multiplies the chosen position back before it
 * calls the stored listener. The parent is given a null listener, so only onClick delivers the
 * time. mTimePicker is found only in onAttachedToWindow, so updateTime and onClick need the dialog
 * to have been attached first.
 */
package com.renratix.outings.widgets;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Time picker dialog whose minute spinner steps by a fixed interval.
 */
public class SegmentedTimePicker extends TimePickerDialog {

    /**
     * At 1, dividing and multiplying change nothing and the spinner keeps positions 0 to 59. At
     * 15, it would have positions 0 to 3, shown as 00, 15, 30 and 45.
     */
    private static final int TIME_PICKER_INTERVAL = 1;
    private TimePicker mTimePicker;
    private final OnTimeSetListener mTimeSetListener;

    public SegmentedTimePicker(Context context, TimePickerDialog.OnTimeSetListener listener, int hours, int minutes, boolean is24HourView) {
        super(context, AlertDialog.THEME_HOLO_LIGHT, null, hours, minutes/TIME_PICKER_INTERVAL, is24HourView );
        mTimeSetListener = listener;
    }
    public SegmentedTimePicker(Context context, int themeId, TimePickerDialog.OnTimeSetListener listener, int hours, int minutes, boolean is24HourView) {
        super(context, themeId, null, hours, minutes/TIME_PICKER_INTERVAL, is24HourView);
        mTimeSetListener = listener;
    }
    @Override
    public void updateTime(int hours, int minutes) {
        mTimePicker.setCurrentHour(hours);
        mTimePicker.setCurrentMinute(minutes/TIME_PICKER_INTERVAL);
    }

    @Override
    public void
    onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                cancel();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                if (mTimeSetListener != null) {
                    mTimeSetListener.onTimeSet(mTimePicker, mTimePicker.getCurrentHour(),
                            mTimePicker.getCurrentMinute() * TIME_PICKER_INTERVAL);
                }
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // If the internal id class or its fields cannot be found, the exception is caught and
            // printed. mTimePicker then stays unset and the minute spinner keeps its stock range.
            Class<?> classForId = Class.forName("com.android.internal.R$id");
            Field timePickerField = classForId.getField("timePicker");
            mTimePicker= (TimePicker) findViewById(timePickerField.getInt(null));
            Field field = classForId.getField("minute");

            NumberPicker mMinuteSpinner = (NumberPicker) mTimePicker .findViewById(field.getInt(null));
            mMinuteSpinner.setMinValue(0);
            mMinuteSpinner.setMaxValue((60/TIME_PICKER_INTERVAL) -1);
            List<String> displayedValues = new ArrayList<>();
            // Builds one zero-padded label per position, matching the count that setMaxValue
            // allows.
            for (int i=0; i<60; i+=TIME_PICKER_INTERVAL) {
                displayedValues.add(String.format("%02d", i));
            }
            mMinuteSpinner.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
