/*
 * Converts digits between ASCII, the current language's digits and Bengali, and wraps
 * default-preference reads and writes, fonts, spans and small view tasks for the Quran, hadith and
 * book screens. All digit mapping goes through replaceDigits, which swaps ten characters by
 * position, so every digit table must list 0 to 9 in order. getArabicBanglaText splits text into
 * Arabic and non-Arabic runs and gives each run its own size. getArabicTypeface picks the Quran
 * font using the same glyph test as isIndoPakSupported.
 */
package com.dorrovia.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.preference.PreferenceManager;

import com.melvolio.core_module.CoreApp;
import com.melvolio.core_module.localization.Constants;

import java.io.IOException;
import java.text.DecimalFormat;

/**
 * Helpers of the Quran, hadith and book screens. The shared ones (preferences, localization,
 * toasts, expand/collapse ...) are those of core_module's Utils; this class adds the rest.
 * Preferences are the default SharedPreferences, as in core_module.
 */
public class Utils extends com.melvolio.core_module.Utils {

    private static final String ENGLISH_DIGITS = "0123456789";
    private static final String BANGLA_DIGITS = "০১২৩৪৫৬৭৮৯";

    public static String getLocalizedNumber(int number) {
        return getLocalizedNumber(Integer.toString(number));
    }

    /** ASCII digits in the current language's digit set (Bengali digits when it has none). */
    public static String getLocalizedNumber(String number) {
        // localizedString may not be loaded yet. In that case, or when its digit string is shorter
        // than ten characters, Bengali digits are used, so "12" becomes "১২".
        String digits = Constants.localizedString != null ? Constants.localizedString.getDigits() : null;
        if (isEmpty(digits) || digits.length() < 10) digits = BANGLA_DIGITS;
        return replaceDigits(number, ENGLISH_DIGITS, digits);
    }

    /**
     * Always Bengali digits, whatever the current language is.
     */
    public static String getBanglaNumber(int number) {
        return replaceDigits(Integer.toString(number), ENGLISH_DIGITS, BANGLA_DIGITS);
    }

    private static String replaceDigits(String number, String from, String to) {
        // A null number is returned as null.
        if (number == null) return null;
        for (int i = 0; i < 10; i++) {
            // Ten passes of String.replace, one per digit, turn from.charAt(i) into to.charAt(i),
            // so both tables need at least ten characters.
            number = number.replace(from.charAt(i), to.charAt(i));
        }
        return number;
    }

    /** Zero-padded to three ASCII digits (7 gives "007"), as the audio file names are. */
    public static String getThreeDigits(int number) {
        // DecimalFormat writes the default locale's digits, which may be Bengali or Arabic-Indic,
        // so both sets are mapped back to ASCII. "000" sets only a minimum, so 1234 stays "1234".
        String padded = new DecimalFormat("000").format(number);
        return replaceDigits(replaceDigits(padded, BANGLA_DIGITS, ENGLISH_DIGITS), "٠١٢٣٤٥٦٧٨٩", ENGLISH_DIGITS);
    }

    /** The localized title of a Quran type ("naskh", "madani" ...); throws when the language has none. */
    public static String getLocalizedQuranType(String type) {
        // An empty title and a missing title both end in the exception.
        String title = getLocalizationOfWithEmpty(type);
        if (isEmpty(title)) throw new IllegalStateException("No localized title for " + type);
        return title;
    }

    public static boolean putInt(Context context, String key, int value) {
        // commit writes synchronously and returns whether the write succeeded.
        return PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, def);
    }

    /** Like getInt, but -1 when the key was never stored. */
    public static int getMyInt(Context context, String key) {
        // A stored value of -1 cannot be told apart from a key that was never stored.
        return getInt(context, key, -1);
    }

    public static boolean containPrefs(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).contains(key);
    }

    /** First-run sizes of the Arabic and Bangla text (the font-size sliders' defaults: 20+10, 7+10). */
    public static void initArabicBanglaFontSize(Context context) {
        // Only the size keys are checked; each progress key is written at the same time as its
        // size key.
        if (getMyInt(context, "arabic_font_size") == -1) {
            putInt(context, "arabic_font_size", 30);
            putInt(context, "arabic_font_progress", 20);
        }
        if (getMyInt(context, "bangla_font_size") == -1) {
            putInt(context, "bangla_font_size", 17);
            putInt(context, "bangla_fndoont_progress", 7);
        }
    }

    /** Whether the device's fonts draw the Indo-Pak marks (e.g. the open fathatan U+08F0). */
    public static boolean isIndoPakSupported() {
        // Uses a fresh default Paint, so the answer depends on the device's default typeface and
        // its fallbacks, not on any font the app loads.
        return new Paint().hasGlyph("\u08F0");
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtilsKotlin.isNetworkAvailable(context);
    }

    public static boolean isActivityActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isAssetExists(String assetPath) {
        try {
            // Opening and closing the stream is the existence test, and any IOException counts as
            // missing. The application context is used, so callers need not pass a Context.
            CoreApp.Companion.getAppContext().getAssets().open(assetPath).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static Spanned fromHtml(String value) {
        // Null or empty input returns an empty span instead of going through Html.fromHtml.
        if (isEmpty(value)) return new SpannableString("");
        return Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Bitmap getBitmapFromResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static Typeface getBanglaEnglishFont(Context context) {
        return getBanglaFont(context);
    }

    /** The typeface of the app's language (the font file named by getLocalizedFont()). */
    public static Typeface getLocalizedFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), getLocalizedFont());
    }

    public static Typeface getEnglishFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto_Light.ttf");
    }

    public static Typeface getArabicTypeface(Context context) {
        // The PDMS font is used when the Indo-Pak glyph test passes, and Al_Mushaf otherwise.
        String fontName = isIndoPakSupported() ? "PDMS_Saleem_ACQuranFont_shipped.ttf" : "Al_Mushaf.ttf";
        return Typeface.createFromAsset(context.getAssets(), "fonts/arabic/" + fontName);
    }

    public static float spToPx(float sp) {
        // Uses the system display metrics, so no Context is needed.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static SpannableString spannable(String value, float relativeSize) {
        SpannableString spannable = new SpannableString(value == null ? "" : value);
        spannable.setSpan(new RelativeSizeSpan(relativeSize), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** The value at relativeSize, in color and in the typeface style given (e.g. Typeface.BOLD). */
    public static SpannableString spannable(String value, float relativeSize, int color, int style) {
        SpannableString spannable = spannable(value, relativeSize);
        spannable.setSpan(new android.text.style.ForegroundColorSpan(color), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new android.text.style.StyleSpan(style), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** The text with its Arabic runs at arabicSize and the rest at otherSize (relative sizes). */
    public static SpannableStringBuilder getArabicBanglaText(Context context, CharSequence text, float arabicSize, float otherSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        int start = 0;
        while (start < builder.length()) {
            // The kind of each run, Arabic or not, comes from its first character.
            boolean arabic = isCharacterArabic(builder.charAt(start));
            int end = start + 1;
            // Whitespace never ends a run, so spaces join the run before them: in "ab سلام" the
            // first run is "ab " and the second is the Arabic word.
            while (end < builder.length() && (isCharacterArabic(builder.charAt(end)) == arabic || Character.isWhitespace(builder.charAt(end)))) {
                end++;
            }
            // Runs follow each other with no gap, so every character falls under exactly one size
            // span.
            builder.setSpan(new RelativeSizeSpan(arabic ? arabicSize : otherSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end;
        }
        return builder;
    }

    /** Full width, content height: the dialog's own layout sets its look. */
    public static WindowManager.LayoutParams getLayoutParams(Dialog dialog) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes keeps the window's other settings, and only the width and
        // height change. Nothing is applied here; the caller sets the result on the window.
        if (dialog.getWindow() != null) params.copyFrom(dialog.getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }

    public static void animateRotate(View view, float degrees) {
        // Each call turns the view a further degrees from its current angle, over 500 ms.
        ObjectAnimator.ofFloat(view, View.ROTATION, view.getRotation(), view.getRotation() + degrees).setDuration(500).start();
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view's window token is used instead.
        hideKeyboard(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when the view is null or the service is missing.
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
