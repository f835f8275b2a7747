/*
 * Immutable day value; toString adds no zero padding, so month 3, day 7 prints as "-3-7". Without
 * an equals override, two instances of one day are unequal.
 */
package com.yl.lib.calendar;

import java.io.Serializable;

/** A day of the calendar; month is 1-12. */
public class CustomDate implements Serializable {

    public final int year;
    public final int month;
    public final int day;

    public CustomDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
