/*
 * Limits an editable number field to an inclusive range by building the text as it would read
 * after each edit and rejecting the edit unless that text parses to an int within the bounds.
 */
package com.melvolio.pdf;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Throws NumberFormatException if either string is not a valid int.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            String before = dest.subSequence(0, dstart).toString() + source.subSequence(start, end); //field text before the edit plus the newly typed/pasted text
            String after = dest.subSequence(dend, dest.length()).toString(); //field text after the replaced range
            // Example with range 1 to 100: a field holding "12" plus a typed "5" gives "125",
            // which fails the range check. An empty or non-numeric result throws and falls through
            // to rejection.
            int input = Integer.parseInt(before + after);
            if (isInRange(min, max, input)) {
                // Returning null keeps the edit as typed.
                return null;
            }
        } catch (NumberFormatException nfe) {
        }
        // Returning an empty string replaces the inserted text with nothing, so the field keeps
        // its previous content.
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Bounds may come in either order, e.g. (10, 1) admits 1 through 10 inclusive.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
