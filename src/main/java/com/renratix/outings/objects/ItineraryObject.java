/*
 * Holds one day of an itinerary: a date stored as seconds since the epoch, an id kept as a String,
 * and a list of timed entries. getDate and getDay turn the seconds into milliseconds before use.
 * getItineraryLinesCount adds up the line breaks in each entry's description through countLines.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Serializable;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ItineraryObject implements Serializable {

    /**
     * Holds seconds, not milliseconds, so both getters multiply by 1000L; for example, 86400
     * becomes 86,400,000 ms.
     */
    @SerializedName("date")
    @Expose
    private long date;
    @SerializedName("id")
    @Expose
    private String Id;
    @SerializedName("itinerary_times")
    @Expose
    private ArrayList<ItineraryTimeObject> itineraryTimes;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Date getDate() {

        return new Date(date * 1000L);

    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Formats the weekday as an abbreviated name using the default locale and time zone, so the
     * same stored value can show a different day in another zone. A new SimpleDateFormat is
     * created on each call.
     */
    public String getDay() {


        SimpleDateFormat sfd = new SimpleDateFormat("EE");

        return sfd.format(date*1000L);

    }




    /**
     * A null list yields a fresh empty list that is not stored, so items added to the returned
     * list are lost.
     */
    public ArrayList<ItineraryTimeObject> getItineraryTimes() {
        if (itineraryTimes != null) {
            return itineraryTimes;
        } else {
            return new ArrayList<ItineraryTimeObject>();
        }
    }

    /**
     * Adds each description's line count from countLines to a base of 2; descriptions "a\nb" and
     * "c" give 3. A null list counts as empty, and a null description throws.
     */
    public int getItineraryLinesCount() {
        int linescount = 2;
        ArrayList<ItineraryTimeObject> times = getItineraryTimes();
        for (int i = 0; i < times.size(); i++) {
            try {
                linescount = linescount + countLines(times.get(i).getDescription());
            } catch (IOException e) {
                // A StringReader does not throw on read.
            }

        }
        return linescount;
    }

    /**
     * LineNumberReader counts line terminators while skip reads to the end, so the result is the
     * number of \n, \r or \r\n breaks, not the number of visible lines; "a\nb" gives 1 and ""
     * gives 0.
     */
    public static int countLines(String str) throws IOException {
        LineNumberReader lineNumberReader = new LineNumberReader(new StringReader(str));
        lineNumberReader.skip(Long.MAX_VALUE);
        return lineNumberReader.getLineNumber();
    }

    public void setItineraryTimes(ArrayList<ItineraryTimeObject> itineraryTimes) {
        this.itineraryTimes = itineraryTimes;
    }
}
