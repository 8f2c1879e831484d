package com.dorrovia.utils;

import android.text.InputFilter;
import android.text.Spanned;

/** Accepts an edit only when the field then holds a whole number from min to max. */
public class InputFilterMinMax implements InputFilter {

    private final int min, max;

    public InputFilterMinMax(Integer min, Integer max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            int input = Integer.parseInt(result);
            if (input >= min && input <= max) return null;
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
