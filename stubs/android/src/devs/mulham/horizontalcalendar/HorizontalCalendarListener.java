// Stand-in for devs.mulham.horizontalcalendar (not served): told when the user taps a day of the
// HorizontalCalendar.
package devs.mulham.horizontalcalendar;

import java.util.Date;

public abstract class HorizontalCalendarListener {

    /** date is the tapped day; position is its index counted from the start date (0). */
    public abstract void onDateSelected(Date date, int position);
}
