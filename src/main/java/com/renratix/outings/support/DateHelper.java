package com.renratix.outings.support;

import com.renratix.outings.objects.EventObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date conversions and display formats. Server times are epoch seconds. Formatting uses the
 * default time zone, which SplashActivity sets to the club's time zone region, unless a method
 * says otherwise.
 */
public class DateHelper {

    /**
     * Epoch seconds to a Date, e.g. 90 gives 1970-01-01 00:01:30 UTC.
     */
    public static Date dateFromTimeInterval(long seconds) {
        return new Date(seconds * 1000L);
    }

    // e.g. "Sat, Jun 14, 2025"
    public static String getOutingDateFormat(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM dd, yyyy");
        return sdf.format(date);
    }

    // e.g. "09:30 AM"
    public static String getOutingTimeFormatted(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        return sdf.format(date);
    }

    // e.g. "Jun 14, 2025"
    public static String getEventDateFormatted(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
        return sdf.format(date);
    }

    // e.g. "07:00 PM"
    public static String getAmPmTimeFromDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        return sdf.format(date);
    }

    /**
     * The event's day, read in UTC as EventObject reads its date, e.g. "Saturday, Jun 14".
     */
    public static String getSignUpTitleFormattedDate(EventObject event) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(event.getEventDate());
    }

    /**
     * The current moment as epoch seconds, in text. Epoch seconds count from UTC, so the value is
     * the same whatever the device zone is.
     */
    public static String getCurrentUTCDateTime() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        return String.valueOf(calendar.getTimeInMillis() / 1000);
    }

    /**
     * Epoch seconds of 00:00:00 on the given day.
     */
    public static long atStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Epoch seconds of 23:59:59 on the given day.
     */
    public static long atEndOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis() / 1000;
    }
}
