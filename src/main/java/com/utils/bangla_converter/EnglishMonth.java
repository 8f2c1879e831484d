/*
 * Twelve month constants in calendar order, so JANUARY has ordinal zero.
 */
package com.utils.bangla_converter;

// All month enum
public enum EnglishMonth {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER
}
