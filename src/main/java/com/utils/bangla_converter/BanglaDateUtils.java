package com.utils.bangla_converter;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * The Bangla (Bangladesh) calendar date of a Gregorian date: the year begins on 14 April (1
 * Boishakh); the first six months have 31 days, the next four 30, Falgun 29 (30 in a Gregorian
 * leap year) and Choitro 30.
 */
public class BanglaDateUtils {
    private static final String[] MONTHS = {"বৈশাখ", "জ্যৈষ্ঠ", "আষাঢ়", "শ্রাবণ", "ভাদ্র", "আশ্বিন",
            "কার্তিক", "অগ্রহায়ণ", "পৌষ", "মাঘ", "ফাল্গুন", "চৈত্র"};

    /** month is 1-based (1 = January). */
    public static Date getBanglaDate(int year, int month, int day) {
        LocalDate date = LocalDate.of(year, month, day);
        LocalDate newYear = LocalDate.of(year, 4, 14);
        if (date.isBefore(newYear)) newYear = newYear.minusYears(1);
        int banglaYear = newYear.getYear() - 593;
        boolean leap = newYear.plusYears(1).isLeapYear();
        int[] lengths = {31, 31, 31, 31, 31, 31, 30, 30, 30, 30, leap ? 30 : 29, 30};
        long passed = ChronoUnit.DAYS.between(newYear, date);
        int index = 0;
        while (index < 11 && passed >= lengths[index]) {
            passed -= lengths[index];
            index++;
        }
        return new Date((int) passed + 1, MONTHS[index], banglaYear);
    }
}
