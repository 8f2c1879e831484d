package com.utils.bangla_converter;

/** A Bangla calendar date: day of the month, the month's name and the year (Bangabda). */
public class Date {
    private final int day;
    private final String month;
    private final int year;

    public Date(int day, String month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
