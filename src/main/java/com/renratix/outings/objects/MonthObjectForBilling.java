package com.renratix.outings.objects;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the billing month picker: the month name, its year, and the first and last moments
 * of that month (index 0 and 1) as built by the statement screen.
 */
public class MonthObjectForBilling implements Serializable {

    private String month;

    private int year;

    private ArrayList<Long> firstAndLastDate;

    public MonthObjectForBilling(String month, int year, ArrayList<Long> firstAndLastDate) {
        this.month = month;
        this.year = year;
        this.firstAndLastDate = firstAndLastDate;
    }

    public ArrayList<Long> getFirstAndLastDate() {
        return firstAndLastDate;
    }
}
