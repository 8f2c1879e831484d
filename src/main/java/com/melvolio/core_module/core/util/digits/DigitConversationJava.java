package com.melvolio.core_module.core.util.digits;

import android.text.TextUtils;

import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.localization.model.LocalizedString;

/**
 * Writes the ASCII digits of a text in another digit set: Arabic-Indic, Bengali, or the digit set
 * of the current localization (Bengali when that has none).
 */
public class DigitConversationJava {

    private static final String arabicDigits = "٠١٢٣٤٥٦٧٨٩";
    private static final String banglaDigits = "০১২৩৪৫৬৭৮৯";
    private static final String englishDigits = "0123456789";

    public static String getArabicNumber(String number) {
        return replaceDigits(number, arabicDigits);
    }

    public static String getBanglaNumber(int number) {
        return replaceDigits(Integer.toString(number), banglaDigits);
    }

    public static String getLocalizedNumber(String number, LocalizedString localizedString) {
        String digits = localizedString != null ? localizedString.getDigits() : null;
        // A digit set must give all ten digits, in 0 to 9 order.
        if (TextUtils.isEmpty(digits) || digits.length() < englishDigits.length()) digits = banglaDigits;
        return replaceDigits(number, digits);
    }

    public static String getLocalizedNumberFromString(String number) {
        return getLocalizedNumber(number, Constants.localizedString);
    }

    private static String replaceDigits(String number, String digits) {
        for (int i = 0; i < englishDigits.length(); i++) {
            number = number.replace(englishDigits.charAt(i), digits.charAt(i));
        }
        return number;
    }
}
