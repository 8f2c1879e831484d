/*
 * Every member is static, so the shared state lives in the default SharedPreferences and in the
 * iAd field. setTimesElement stores the chosen place under "city_name", "country_code", "lat",
 * "lng", "timezone" and "calc_method", and calculateStoredPlace, getTimezoneValue and
 * getDateChangeTimeForLondon read those keys back; until a place is stored, "lat" and "lng" read
 * as 0. Times travel as "HH:mm" strings that toMinutes and fromMinutes turn into minutes of the
 * day and back, wrapping round midnight. getHijriDate passes through getSpecialHijriDate, which
 * moves the date by the day count getHijriAdjustment reads from a per-country JSON in preferences.
 * loadAdvertisement fills iAd, and showAd empties it once an interstitial has been shown.
 */
package com.utils;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerAdjustments;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.melvolio.core_module.CoreKotlinHelperKt;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.core.util.hijri_date.HijriCalendar;
import com.melvolio.core_module.localization.model.LocalizedString;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.StatusToolNav;
import com.melvolio.core_module.theme.StatusToolNavHelperKt;
import com.melvolio.core_module.utils.image.ThumbnailFromYoutubeKt;
import com.melvolio.inAppPurchase.util.InAppHelperKt;
import com.melvolio.model.DuaDetailsItem;
import com.melvolio.model.PrayerValues;
import com.melvolio.salattime.adjustment.AdjustmentHelperKt;
import com.widget.WidgetService;
import com.melvolio.model.others.OthersJsonResponse;
import com.melvolio.model.others.hijri_date.HijriDateValue;
import com.melvolio.salattime.adjustment.AdjustmentModel;
import com.melvolio.salattime.adjustment.PrayerTimeAdjustmentValue;
import com.melvolio.subscription.SubscriptionUtils;
import com.utils.api.HomeApiHelperKt;
import com.utils.prayer.PrayTimeFromLibKtKt;
import com.utils.prayer.PrayerCityCheckHelperKt;
import com.utils.prayer.PrayerManual;
import com.utils.volley.VolleyCallback;
import com.widget.MBWidgetProvider1;
import com.widget.MBWidgetProvider2;
import com.widget.MBWidgetProvider3;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.regex.Pattern;

import static com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;
import static com.melvolio.core_module.localization.Constants.localizedString;

/**
 * The app's static helpers: preferences, localized numbers and dates, prayer-time arithmetic on
 * "HH:mm" strings, the Hijri date with the server's per-country adjustment, ads, sign-in prompts and
 * links to other apps. What the lower modules already hold is inherited from
 * com.dorrovia.utils.Utils (and its parent core_module Utils) or delegated to the Quran module's
 * Utils.
 */
public class Utils extends com.dorrovia.utils.Utils {

    /**
     * The tag of the error log written when the home config request fails.
     */
    public static final String LOG_TAG = "MUSLIM_BANGLA";
    /**
     * A format pattern whose %s takes the video id in getThumbnailFromYoutube.
     */
    public static final String YOUTUBE_IMAGE_URL = "https://img.youtube.com/vi/%s/hqdefault.jpg";

    /** The English Hijri month names HijriCalendar writes, in month order. */
    public static final List<String> arabicMonthNames = java.util.Arrays.asList(
            "Muharram", "Safar", "Rabi-Al-Awwal", "Rabi-Al-Thani",
            "Jumada-Al-Awwal", "Jumada-Al-Thani", "Rajab", "Shaban",
            "Ramadan", "Shawwal", "Zul-Qaadah", "Zul-Hijjah");

    /**
     * Index-aligned with arabicMonthNames. getHijriDMonth swaps the name at index i for the Bangla
     * name at the same index, so both lists must keep the same month order.
     */
    private static final String[] hijriMonthNamesBn = {
            "মুহাররম", "সফর", "রবিউল আউয়াল", "রবিউস সানি",
            "জুমাদাল উলা", "জুমাদাল উখরা", "রজব", "শাবান",
            "রমযান", "শাওয়াল", "যিলকদ", "যিলহজ্জ"};

    /**
     * englishMonths, englishMonthsShort, banglaMonths and banglaMonthsShort all run from January
     * to December, and the date helpers pair them by index.
     */
    private static final String[] englishMonths = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};
    private static final String[] englishMonthsShort = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static final String[] banglaMonths = {"জানুয়ারি", "ফেব্রুয়ারি", "মার্চ", "এপ্রিল", "মে", "জুন",
            "জুলাই", "আগস্ট", "সেপ্টেম্বর", "অক্টোবর", "নভেম্বর", "ডিসেম্বর"};
    private static final String[] banglaMonthsShort = {"জানু", "ফেব্রু", "মার্চ", "এপ্রি", "মে", "জুন",
            "জুলা", "আগ", "সেপ্টে", "অক্টো", "নভে", "ডিসে"};

    /** Sunday first, as Calendar.DAY_OF_WEEK counts (1 = Sunday). */
    private static final String[] englishDays = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    private static final String[] englishDaysShort = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    private static final String[] banglaDays = {"রবিবার", "সোমবার", "মঙ্গলবার", "বুধবার", "বৃহস্পতিবার", "শুক্রবার", "শনিবার"};

    /**
     * A tag opens with "<", optional spaces and a letter, then runs to ">". "<b>" and "< p
     * class=x>" match, while a lone "</b>" or "a < b" do not.
     */
    private static final Pattern HTML_TAG = Pattern.compile("<\\s*[a-zA-Z][^>]*>");

    /** The interstitial loaded by loadAdvertisement; cleared once it has been shown. */
    public static InterstitialAd iAd;

    /**
     * Compares the static LANGUAGE_CODE case-insensitively. A null code counts as not Bangla,
     * because equalsIgnoreCase(null) is false.
     */
    private static boolean isBanglaLanguage() {
        return "bn".equalsIgnoreCase(LANGUAGE_CODE);
    }

    // ---------------------------------------------------------------- preferences

    public static void putFloat(Context context, String key, float value) {
        // apply writes in the background and returns at once, unlike the commit in putLong.
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key) {
        // An unset key reads as 0, so an unstored "lat" or "lng" gives the coordinates 0, 0.
        return getFloat(context, key, 0f);
    }

    public static float getFloat(Context context, String key, float def) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getFloat(key, def);
    }

    /** A stored text size, or defTextSize when none was saved yet. */
    public static float getFloatTextSize(Context context, String key, float defTextSize) {
        return getFloat(context, key, defTextSize);
    }

    /**
     * The size getters differ only in the default used when nothing is stored: 16 for translation,
     * meaning and details text, 14 for the source, 18 for titles and 22 for duas.
     */
    public static float getTransTextSizeFloat(Context context, String key) {
        return getFloatTextSize(context, key, 16f);
    }

    public static float getMeaningTextSizeFloat(Context context, String key) {
        return getFloatTextSize(context, key, 16f);
    }

    public static float getSourceTextSizeFloat(Context context, String key) {
        return getFloatTextSize(context, key, 14f);
    }

    public static float getDetailsNameTextSizeFloat(Context context, String key) {
        return getFloatTextSize(context, key, 16f);
    }

    public static float getDetailsTextSizeFloat(Context context, String key) {
        return getFloatTextSize(context, key, 16f);
    }

    public static float getTitleTextSizeFloat(Context context, String key) {
        return getFloatTextSize(context, key, 18f);
    }

    public static float getDuaTextSizeFloat(Context context, String key) {
        return getFloatTextSize(context, key, 22f);
    }

    /** Saves the long synchronously; true when it was written (callers record a time and report success). */
    public static boolean putLong(Context context, String key, long value) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        // Returns 0 when the key was never written.
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0L);
    }

    public static int putAndGetInt(Context context, String key, int value) {
        return com.dorrovia.tos.quran.necessary.Utils.putAndGetInt(context, key, value);
    }

    public static void putBoolValue(Context context, String key, boolean value) {
        com.dorrovia.tos.quran.necessary.Utils.putBoolValue(context, key, value);
    }

    public static boolean getBoolValue(Context context, String key) {
        return com.dorrovia.tos.quran.necessary.Utils.getBoolValue(context, key);
    }

    // ---------------------------------------------------------------- numbers, text, sizes

    public static int dpToPx(int dp) {
        return com.melvolio.core_module.Utils.dpToPx(dp);
    }

    public static int dpToPx(float dp) {
        // Uses the system display density without a context and truncates the result: 1.5 dp at
        // density 2.75 gives 4.125, so 4 px. Java picks this overload only for a float argument;
        // dpToPx(3) goes to the int version.
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    public static float spToPx(float sp) {
        return com.dorrovia.utils.Utils.spToPx(sp);
    }

    public static int ConvertDptoPx(Context context, float dp) {
        return com.dorrovia.tos.quran.necessary.Utils.ConvertDptoPx(context, dp);
    }

    public static String getLocalizedNumber(int number) {
        return com.dorrovia.utils.Utils.getLocalizedNumber(number);
    }

    public static String getLocalizedNumber(String number) {
        return com.dorrovia.utils.Utils.getLocalizedNumber(number);
    }

    public static String getLocalizedNumber(String number, LocalizedString localizedString) {
        return com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(number, localizedString);
    }

    public static String getBanglaNumber(int number) {
        return com.dorrovia.tos.quran.necessary.Utils.getBanglaNumber(number);
    }

    public static String getBanglaNumber(String number) {
        return com.dorrovia.tos.quran.necessary.Utils.getBanglaNumber(number);
    }

    public static String getEnglishNumber(String number) {
        return com.dorrovia.tos.quran.necessary.Utils.getEnglishNumber(number);
    }

    public static String toLowerCase(String text) {
        return com.dorrovia.tos.quran.necessary.Utils.toLowerCase(text);
    }

    public static double increaseAr(boolean isArUniSupported) {
        return com.dorrovia.tos.quran.necessary.Utils.increaseAr(isArUniSupported);
    }

    public static double increaseDecreaseEnglish() {
        return com.dorrovia.tos.quran.necessary.Utils.increaseDecreaseEnglish();
    }

    /** The language's text scale factor, as a float for setTextSize arithmetic. */
    public static float getTextIncreaseSize() {
        return (float) increaseDecrease();
    }

    public static boolean isFirstCharacterBangla(String value) {
        return com.melvolio.core_module.Utils.isFirstCharacterBangla(value);
    }

    /** Null-safe and case-insensitive: true when query occurs in source. */
    public static boolean contains(String source, String query) {
        if (source == null || query == null) return false;
        // Lower-casing with Locale.ROOT makes the match the same on every device locale, so a
        // locale with special casing rules, such as the Turkish dotted i, does not change the
        // result.
        return source.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    public static boolean isEquals(String first, String second) {
        // TextUtils.equals is null-safe: two nulls are equal, and a null never equals a non-null
        // string.
        return TextUtils.equals(first, second);
    }

    public static boolean hasHTMLTags(String text) {
        // Null text counts as having no tags.
        return text != null && HTML_TAG.matcher(text).find();
    }

    public static String encoded(String text) throws UnsupportedEncodingException {
        // Uses form encoding: spaces become "+" and non-ASCII characters become their UTF-8
        // percent escapes, so "a b" gives "a+b".
        return URLEncoder.encode(text, UTF_8);
    }

    public static void setMyBanglaText(Activity activity, TextView textView, String value) {
        textView.setText(value);
        // The typeface changes only when the text starts with a Bangla letter. Otherwise the view
        // keeps whatever typeface it already had.
        if (isFirstCharacterBangla(value)) textView.setTypeface(getBanglaFont(activity));
    }

    public static void setMyBanglaHint(Context context, EditText editText, String hint) {
        editText.setHint(hint);
        if (isFirstCharacterBangla(hint)) editText.setTypeface(getBanglaFont(context));
    }

    public static void setMyBanglaHint(EditText editText, String hint) {
        setMyBanglaHint(editText.getContext(), editText, hint);
    }

    /** Shows sourceText with every case-insensitive occurrence of searchText in bold. */
    public static void setSearchText(TextView textView, String sourceText, String searchText) {
        // With nothing to search for, or no text, the text is shown plain.
        if (TextUtils.isEmpty(searchText) || sourceText == null) {
            textView.setText(sourceText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(sourceText);
        String source = sourceText.toLowerCase(Locale.ROOT);
        String query = searchText.toLowerCase(Locale.ROOT);
        // Matches are found in the lower-cased copy, and their indices are reused on the original
        // builder. For example, "Dua and dua" searched for "DUA" bolds 0–3 and 8–11.
        int start = source.indexOf(query);
        while (start >= 0) {
            // Each match gets new span objects, because setting the same span object again only
            // moves it to the new range.
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(textView.getCurrentTextColor()), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts at the end of the last match, so matches never overlap: "aaa"
            // searched for "aa" marks only 0–2.
            start = source.indexOf(query, start + query.length());
        }
        textView.setText(builder);
    }

    public static String loadJsonFromAsset(Context context, String fileName) {
        // fileName is given without its extension: "duas" reads "json_files/duas.json".
        return loadFromAsset(context, "json_files/" + fileName + ".json");
    }

    public static String loadFromAsset(Context context, String assetFilePath) {
        return com.melvolio.core_module.Utils.loadFromAsset(context, assetFilePath);
    }

    // ---------------------------------------------------------------- toasts

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resourceId) {
        showToast(context, resourceId, Toast.LENGTH_SHORT);
    }

    /** Tells the user that an interstitial ad is about to show. */
    public static void showAdToast(Activity activity) {
        // Nothing shows until the localized strings are loaded and hold a non-empty message.
        if (localizedString != null && !isEmpty(localizedString.getInterstitialAdWillShowNow()))
            showToast(activity, localizedString.getInterstitialAdWillShowNow(), Toast.LENGTH_SHORT);
    }

    // ---------------------------------------------------------------- system bars, views, keyboard

    public static int getStatusBarHeight(Activity activity) {
        return StatusToolNav.getStatusBarHeight(activity);
    }

    public static void setStatusBarHeight(Activity activity, View statusBar) {
        if (statusBar == null) return;
        // A null view is skipped. Changed LayoutParams take effect only on the next layout, hence
        // the requestLayout call.
        statusBar.getLayoutParams().height = StatusToolNav.getStatusBarHeight(activity);
        statusBar.requestLayout();
    }

    public static void setNavBarHeight(Activity activity, View navBar) {
        if (navBar == null) return;
        // The navigation-bar helper takes the status bar height as its second argument.
        navBar.getLayoutParams().height = StatusToolNav.getNavigationBarHeight(activity, StatusToolNav.getStatusBarHeight(activity));
        navBar.requestLayout();
    }

    public static void setStatusBarHeightWithTransparency(Activity activity, View statusBar) {
        StatusToolNavHelperKt.setStatusBarHeightWithTransparency(activity, statusBar);
    }

    public static void setStatusBarHeightWithTransparency(Activity activity, View statusBar, int color) {
        StatusToolNavHelperKt.setStatusBarHeightWithTransparency(activity, statusBar, color);
    }

    public static void setNavBarHeightTransparent(Activity activity, View navBar) {
        StatusToolNavHelperKt.setNavBarHeightTransparent(activity, navBar);
    }

    public static void setNavBarHeightTransparent(Activity activity, View navBar, int customHeight) {
        StatusToolNavHelperKt.setNavBarHeightTransparent(activity, navBar, customHeight);
    }

    public static void transparentStatusAndNavigation(Activity activity) {
        StatusToolNavHelperKt.transparentStatusAndNavigation(activity);
    }

    public static boolean isLollipop() {
        return CoreKotlinHelperKt.isLollipop();
    }

    public static String getDeviceLanguage() {
        return KotlinHelperKt.getDeviceLanguage();
    }

    public static String getDeviceLanguageWithStr() {
        return "Device Language: " + getDeviceLanguage();
    }

    /** Light when the theme's background colour is light. */
    public static boolean isLightTheme(ColorModel colorModel) {
        return new ColorUtils().willBeLight(colorModel.getBackgroundColorInt());
    }

    // ---------------------------------------------------------------- permissions

    public static boolean checkPermissions(Activity activity, String[] permissions, int requestCode) {
        return Permissions.checkPermissions(activity, null, permissions, requestCode);
    }

    public static boolean checkPermissions(Activity activity, Fragment fragment, String[] permissions, int requestCode) {
        return Permissions.checkPermissions(activity, fragment, permissions, requestCode);
    }

    public static boolean isAllPermissionsGranted(Activity activity, String[] permissions) {
        return Permissions.isAllPermissionsGranted(activity, permissions);
    }

    public static void setSnackbarPermission(Activity activity, View view, String message, int requestCode) {
        Permissions.setSnackbarPermission(activity, null, view, 0, message, requestCode);
    }

    public static void setSnackbarPermission(Activity activity, Fragment fragment, View view, String message, int requestCode) {
        Permissions.setSnackbarPermission(activity, fragment, view, 0, message, requestCode);
    }

    /** A long snackbar with the message whose "Settings" action runs action. */
    public static void setSnackbarPermission(Activity activity, View view, String message, Runnable action) {
        // The snackbar lasts LENGTH_LONG, and its action label is the fixed English "Settings".
        // Tapping the action runs action and dismisses the snackbar.
        com.google.android.material.snackbar.Snackbar.make(view, message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG)
                .setAction("Settings", v -> action.run())
                .show();
    }

    /** Opens this app's page in the system settings; the result returns with requestCode. */
    public static void goToSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }

    // ---------------------------------------------------------------- times ("HH:mm")

    private static int toMinutes(String time) {
        // Reads the hours before the colon and the first two minute digits after it. "05:30" gives
        // 330, and "05:30:00" or "05:30 PM" also give 330, because the suffix is ignored. A
        // missing colon, a one-digit minute or non-digits throw, and both callers catch that.
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim().substring(0, 2));
    }

    private static String fromMinutes(int minutes) {
        // Java's % keeps the sign, so the double modulo wraps both ways into 0–1439. −30 becomes
        // 1410 ("23:30"), and 1500 becomes 60 ("01:00").
        minutes = ((minutes % 1440) + 1440) % 1440;
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * The "HH:mm" time moved by the given minutes, "before" (earlier) or "after" (later), wrapping
     * round midnight. A time that cannot be read is returned as given.
     */
    public static String getActualTime(String time, int minutes, String beforeAfter) {
        try {
            int total = toMinutes(time);
            // Any word other than "before" moves the time later, and a negative minutes count
            // reverses the direction. For example, "00:10" with 20 "before" gives 10 − 20 = −10,
            // which fromMinutes wraps to "23:50".
            total += "before".equalsIgnoreCase(beforeAfter) ? -minutes : minutes;
            return fromMinutes(total);
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * True when currentTime ("HH:mm") lies between midnight and limitTime, that is before it on
     * the same day.
     */
    public static boolean isTimeBetweenTwoTime(String limitTime, String currentTime) {
        try {
            // The test is strictly before: a currentTime equal to limitTime gives false. There is
            // no wrap past midnight, so "23:00" is never before "01:00".
            return toMinutes(currentTime) < toMinutes(limitTime);
        } catch (Exception e) {
            return false;
        }
    }

    /** Night is before sunrise or from sunset on (both "HH:mm"), by the clock now. */
    public static boolean isNight(String sunrise, String sunset) {
        Calendar now = Calendar.getInstance();
        String current = fromMinutes(now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE));
        // With sunrise 06:00 and sunset 18:00, 05:00 is before sunrise (night), 12:00 is neither
        // (day), and 18:00 is not before sunset (night). An unreadable sunset makes the second
        // test true, so every time counts as night.
        return isTimeBetweenTwoTime(sunrise, current) || !isTimeBetweenTwoTime(sunset, current);
    }

    /** Night by today's sunrise and sunset for the chosen place. */
    public static boolean isNight(Context context) {
        ArrayList<String> prayerTimes = getPrayerTimes(context, Calendar.getInstance(), true);
        // In the seven-time list, index 1 is sunrise and index 4 is sunset.
        return isNight(prayerTimes.get(1), prayerTimes.get(4));
    }

    /**
     * The offset in hours of the chosen place's time zone (the "timezone" preference, else the
     * device's) on the calendar's day (today while the screen has no date yet), daylight saving included.
     */
    public static double getTimezoneValue(Context context, double zone, Calendar calendar) {
        String timeZoneId = getString(context, "timezone");
        TimeZone timeZone = isEmpty(timeZoneId) ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZoneId);
        // The offset is taken at that instant: Asia/Dhaka gives 6.0, Asia/Kolkata 5.5, and
        // Europe/London 1.0 in summer. TimeZone.getTimeZone returns GMT (offset 0) for an id it
        // does not know.
        return timeZone.getOffset(calendar == null ? System.currentTimeMillis() : calendar.getTimeInMillis()) / 3600000.0;
    }

    public static Calendar getCalendar(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        try {
            // The English locale makes the digits parse as ASCII. A string that does not match the
            // pattern leaves the calendar at the current time.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /** The time stored under key ("yyyy-MM-dd HH:mm:ss"); when none is stored yet, now is stored. */
    public static String setCalendar(Context context, String key) {
        String stored = getString(context, key);
        if (isEmpty(stored)) {
            // Formatted in the device's default time zone, with the same pattern getCalendar
            // parses.
            stored = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());
            putString(context, key, stored);
        }
        return stored;
    }

    public static int getCountOfDays(String createdDateString, String expireDateString, SimpleDateFormat sdf) {
        return com.dorrovia.tos.quran.necessary.Utils.getCountOfDays(getEnglishNumber(createdDateString), getEnglishNumber(expireDateString), sdf);
    }

    // ---------------------------------------------------------------- prayer times

    private static CalculationMethod getCalculationMethod(String calcMethod) {
        String method = calcMethod == null ? "" : calcMethod.toLowerCase(Locale.ROOT);
        // The first matching word wins, in this order, so a name containing both "karachi" and
        // "egypt" gives Karachi. "Muslim World League" reaches the last test through "muslim
        // world". A null, empty or unmatched name also gives Karachi.
        if (method.contains("karachi")) return CalculationMethod.KARACHI;
        if (method.contains("isna") || method.contains("america")) return CalculationMethod.NORTH_AMERICA;
        if (method.contains("egypt")) return CalculationMethod.EGYPTIAN;
        if (method.contains("makkah") || method.contains("qura")) return CalculationMethod.UMM_AL_QURA;
        if (method.contains("dubai") || method.contains("gulf")) return CalculationMethod.DUBAI;
        if (method.contains("kuwait")) return CalculationMethod.KUWAIT;
        if (method.contains("qatar")) return CalculationMethod.QATAR;
        if (method.contains("singapore")) return CalculationMethod.SINGAPORE;
        if (method.contains("moon")) return CalculationMethod.MOON_SIGHTING_COMMITTEE;
        if (method.contains("mwl") || method.contains("muslim world")) return CalculationMethod.MUSLIM_WORLD_LEAGUE;
        return CalculationMethod.KARACHI;
    }

    /**
     * The seven times fajr, sunrise, dhuhr, asr, sunset, magrib, isha ("HH:mm") for the calendar's
     * day: London and Bangkok from their printed tables in prayer_time.db, Dubai/Abu Dhabi and Oman
     * from their official settings, every other place by its calculation method; each prayer moved
     * by its adjustment in minutes.
     */
    private static ArrayList<String> calculatePrayerTimes(Context context, String calcMethod, int fajrAdjustment,
                                                          int sunriseAdjustment, int dhuhrAdjustment, int asrAdjustment,
                                                          int magribAdjustment, int ishaAdjustment, Calendar calendar,
                                                          double latitude, double longitude, double timeZone, boolean isHanafi) {
        String method = calcMethod == null ? "" : calcMethod;
        String countryCode = getString(context, "country_code");
        // Seven slots in the list's order. Sunset (index 4) has no adjustment of its own, so its
        // slot is 0.
        Integer[] allAdjustments = {fajrAdjustment, sunriseAdjustment, dhuhrAdjustment, asrAdjustment, 0, magribAdjustment, ishaAdjustment};

        // The place checks run in order: a London or Bangkok table first, then Dubai or Abu Dhabi,
        // then Oman, and the calculation method for every other place.
        if (PrayerCityCheckHelperKt.isLondon(method, countryCode, latitude, longitude)
                || PrayerCityCheckHelperKt.isBangkok(method, countryCode, latitude, longitude)) {
            // isLondon is asked a second time to pick the table name, "london" or "bangkok".
            String table = PrayerCityCheckHelperKt.isLondon(method, countryCode, latitude, longitude) ? "london" : "bangkok";
            // Calendar.MONTH counts from 0, hence the + 1 for the table's month.
            ArrayList<String> times = new PrayerManual(context).datePrayerTimes(table, isHanafi,
                    calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, timeZone, "");
            // Without the printed table's row the times are calculated like any other place's.
            if (times.contains("")) return calculateByMethod(method, fajrAdjustment, sunriseAdjustment,
                    dhuhrAdjustment, asrAdjustment, magribAdjustment, ishaAdjustment, calendar, latitude,
                    longitude, timeZone, isHanafi);
            // The table times are moved by the same adjustments the calculated path gives adhan.
            // Each moves "after", so a negative adjustment makes a time earlier.
            times.set(0, getActualTime(times.get(0), fajrAdjustment, "after"));
            times.set(1, getActualTime(times.get(1), sunriseAdjustment, "after"));
            times.set(2, getActualTime(times.get(2), dhuhrAdjustment, "after"));
            times.set(3, getActualTime(times.get(3), asrAdjustment, "after"));
            times.set(5, getActualTime(times.get(5), magribAdjustment, "after"));
            // This runs after magrib is adjusted, so the table's own sunset is replaced by the
            // adjusted magrib less one minute. Magrib "18:05" with adjustment 2 becomes "18:07",
            // and sunset becomes "18:06".
            times.set(4, getActualTime(times.get(5), 1, "before"));
            times.set(6, getActualTime(times.get(6), ishaAdjustment, "after"));
            return times;
        }
        if (PrayerCityCheckHelperKt.isDubaiOrAbuDhabi(countryCode, latitude, longitude)) {
            return PrayTimeFromLibKtKt.getDubaiOrAbuDhabiPrayerTimes(context, calendar, isHanafi, timeZone, latitude, longitude, allAdjustments);
        }
        if (PrayerCityCheckHelperKt.isOman(context, countryCode)) {
            return PrayTimeFromLibKtKt.getOmanPrayerTimes(context, calendar, isHanafi, allAdjustments);
        }

        return calculateByMethod(method, fajrAdjustment, sunriseAdjustment, dhuhrAdjustment, asrAdjustment,
                magribAdjustment, ishaAdjustment, calendar, latitude, longitude, timeZone, isHanafi);
    }

    /** The seven times by the calculation method, each prayer moved by its adjustment in minutes. */
    private static ArrayList<String> calculateByMethod(String method, int fajrAdjustment, int sunriseAdjustment,
                                                       int dhuhrAdjustment, int asrAdjustment, int magribAdjustment,
                                                       int ishaAdjustment, Calendar calendar, double latitude,
                                                       double longitude, double timeZone, boolean isHanafi) {
        CalculationParameters params = getCalculationMethod(method).getParameters();
        // Hanafi asr starts when a shadow is twice the object's length and Shafi asr when it
        // equals the length, so the madhab moves only asr.
        params.madhab = isHanafi ? Madhab.HANAFI : Madhab.SHAFI;
        // Minute offsets in adhan's order: fajr, sunrise, dhuhr, asr, maghrib, isha. The library
        // adds them to the times it returns.
        params.adjustments = new PrayerAdjustments(fajrAdjustment, sunriseAdjustment, dhuhrAdjustment,
                asrAdjustment, magribAdjustment, ishaAdjustment);
        PrayerTimes prayerTimes = new PrayerTimes(new Coordinates(latitude, longitude),
                new DateComponents(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)),
                params);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        // A fixed offset built from the hours (5.5 gives 19,800,000 ms) so the times print in the
        // place's zone rather than the device's. "PLACE" is only the zone's id.
        format.setTimeZone(new SimpleTimeZone((int) Math.round(timeZone * 3600000), "PLACE"));

        ArrayList<String> times = new ArrayList<>();
        times.add(format.format(prayerTimes.fajr));
        times.add(format.format(prayerTimes.sunrise));
        times.add(format.format(prayerTimes.dhuhr));
        times.add(format.format(prayerTimes.asr));
        // Sunset is one minute before magrib, as in the printed tables.
        times.add(getActualTime(format.format(prayerTimes.maghrib), 1, "before"));
        times.add(format.format(prayerTimes.maghrib));
        times.add(format.format(prayerTimes.isha));
        return times;
    }

    /** fajr, sunrise, dhuhr, asr (Hanafi), sunset, magrib, isha for the given place and day. */
    public static ArrayList<String> getPrayerTimes(Context context, String calcMethod, int fajrAdjustment,
                                                   int sunriseAdjustment, int dhuhrAdjustment, int asrAdjustment,
                                                   int magribAdjustment, int ishaAdjustment, Calendar calendar,
                                                   double latitude, double longitude, double timeZone) {
        // true makes the asr at index 3 the Hanafi time.
        return calculatePrayerTimes(context, calcMethod, fajrAdjustment, sunriseAdjustment, dhuhrAdjustment,
                asrAdjustment, magribAdjustment, ishaAdjustment, calendar, latitude, longitude, timeZone, true);
    }

    /** The Shafii asr ("HH:mm") for the given place and day. */
    public static String getAsrTimeShafii(Context context, String calcMethod, int fajrAdjustment,
                                          int sunriseAdjustment, int dhuhrAdjustment, int asrAdjustment,
                                          int magribAdjustment, int ishaAdjustment, Calendar calendar,
                                          double latitude, double longitude, double timeZone) {
        // false makes asr the Shafi time, and only index 3 of the list is kept.
        return calculatePrayerTimes(context, calcMethod, fajrAdjustment, sunriseAdjustment, dhuhrAdjustment,
                asrAdjustment, magribAdjustment, ishaAdjustment, calendar, latitude, longitude, timeZone, false).get(3);
    }

    /** The day's times for the chosen place (the stored method, place and adjustments). */
    public static ArrayList<String> getPrayerTimes(Context context, Calendar calendar, boolean isManualAdjustmentEnabled) {
        return calculateStoredPlace(context, calendar, isManualAdjustmentEnabled, true);
    }

    public static String getAsrTimeShafii(Context context, Calendar calendar, boolean isManualAdjustmentEnabled) {
        return calculateStoredPlace(context, calendar, isManualAdjustmentEnabled, false).get(3);
    }

    private static ArrayList<String> calculateStoredPlace(Context context, Calendar calendar, boolean isManualAdjustmentEnabled, boolean isHanafi) {
        AdjustmentModel adjustments = new PrayerTimeAdjustmentValue(context).getAllAdjustment(isManualAdjustmentEnabled);
        double timeZone = getTimezoneValue(context, getFloat(context, "zone"), calendar);
        // Reads the place that setTimesElement stored. "lat" and "lng" come back as floats, so the
        // coordinates keep only float precision, and they read 0 until a place is stored.
        return calculatePrayerTimes(context, getString(context, "calc_method"), adjustments.getFajr(),
                adjustments.getSunrise(), adjustments.getDhuhr(), adjustments.getAsr(), adjustments.getMagrib(),
                adjustments.getIsha(), calendar, getFloat(context, "lat"), getFloat(context, "lng"), timeZone, isHanafi);
    }

    /** The Hijri date changes at sunset, the fifth time (index 4) of the list. */
    public static String getArabicDateChangeTime(Context context, List<String> prayerTimes) {
        // Moving by 0 minutes normalises the time: "18:05:00" and "6:05" come back as "18:05" and
        // "06:05". An unreadable time is passed on unchanged.
        return getDateChangeTimeForLondon(context, getActualTime(prayerTimes.get(4), 0, "before"));
    }

    /**
     * London's table has no sunset column (sunset is magrib less a minute): there the date changes
     * at magrib.
     */
    public static String getDateChangeTimeForLondon(Context context, String dateChangeTime) {
        if (PrayerCityCheckHelperKt.isLondon(getString(context, "calc_method"), getString(context, "country_code"),
                getFloat(context, "lat"), getFloat(context, "lng"))) {
            // One minute after sunset, which is magrib by the table's rule.
            return getActualTime(dateChangeTime, 1, "after");
        }
        return dateChangeTime;
    }

    /** Whether the Hijri day of the chosen place is in Ramadan now. */
    public static boolean isRamadanMonth(Context context) {
        return isRamadanMonth(context, Calendar.getInstance());
    }

    public static boolean isRamadanMonth(Context context, Calendar calendar) {
        String hijriDate = getHijriDate(context, calendar);
        // Takes the second space-separated word: "12 Ramadan 1446" gives "Ramadan", which is index
        // 8. A month not in the list gives −1, so the result is false.
        return arabicMonthNames.indexOf(hijriDate.split(" ")[1]) == 8;
    }

    /**
     * Makes the place the chosen one: its name, country, coordinates, time zone and calculation
     * method are stored (a new place drops the old place's weather), its prayer-time adjustments
     * are taken from the database and the widgets are redrawn. Nothing happens without values.
     */
    public static void setTimesElement(Activity activity, PrayerValues prayerValues) {
        if (prayerValues == null) return;
        // The weather is cleared only when the place name changes, so choosing the same place
        // again keeps it.
        if (!getString(activity, "city_name").equals(prayerValues.getPlaceName())) {
            putString(activity, Constants.KEY_WEATHER_DATA, "");
            putString(activity, Constants.KEY_WEATHER_CALENDAR_UPDATE_TIME, "");
        }
        putString(activity, "city_name", prayerValues.getPlaceName());
        putString(activity, "country_code", prayerValues.getCountryCode());
        putFloat(activity, "lat", (float) prayerValues.getLatitude());
        putFloat(activity, "lng", (float) prayerValues.getLongitude());
        putString(activity, "timezone", prayerValues.getTimeZoneStr());
        putString(activity, "calc_method", prayerValues.getCalculation());
        AdjustmentHelperKt.setPrayerAdjustmentFromDatabase(activity, prayerValues);
        WidgetService.start(activity);
    }

    // ---------------------------------------------------------------- Hijri dates

    /**
     * The days the server asks this country's Hijri date to be moved by ("adjust_android", else
     * "adjust", of the home config fetched by getVolleyResponseForHijriDate); 0 when none is known.
     */
    private static int getHijriAdjustment(Context context) {
        try {
            // The config is stored per country code, so each country keeps its own.
            String json = getString(context, Constants.KEY_HOME_CONFIG_JSON_ + getString(context, "country_code"));
            if (isEmpty(json)) return 0;
            OthersJsonResponse response = new Gson().fromJson(json, OthersJsonResponse.class);
            if (response == null || response.getData() == null || response.getData().getHijriDateValue() == null
                    || response.getData().getHijriDateValue().isEmpty()) return 0;
            HijriDateValue value = response.getData().getHijriDateValue().get(0);
            // adjust_android wins over adjust, and only the first entry of the list is read.
            String adjust = !isEmpty(value.getAdjustAndroid()) ? value.getAdjustAndroid() : value.getAdjust();
            // The value is trimmed and parsed: " -1" gives −1 and "+1" gives 1. Text that is not a
            // number throws, and the catch returns 0.
            return isEmpty(adjust) ? 0 : Integer.parseInt(adjust.trim());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The Hijri date "day MonthName year" running at currentTime on the calendar's day: before the
     * date change time it is the previous day's. Moved by the country's adjustment; with none,
     * hijriDateString (which the caller built the same way) is returned.
     */
    public static String getSpecialHijriDate(Context context, int year, int month, String currentTime,
                                             String arabicDateChangeTime, String hijriDateString, int hijriMonth,
                                             Calendar calendar) {
        int adjustment = getHijriAdjustment(context);
        // With no adjustment, the caller's string is returned as it came and no day-change test is
        // made.
        if (adjustment == 0) return hijriDateString;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // For example, on the 10th at "05:00" with change time "18:00", 05:00 is before 18:00, so
        // the day becomes 9. An adjustment of −1 then gives the 8th.
        if (isTimeBetweenTwoTime(arabicDateChangeTime, currentTime)) day--;
        Calendar gregorian = Calendar.getInstance();
        // Calendar is lenient, so a day pushed to 0 or past the month's end rolls into the
        // neighbouring month. The 1st with −1 becomes the last day of the previous month. month is
        // Calendar's 0-based month, hence MONTH + 1 below.
        gregorian.set(year, month, day + adjustment, 12, 0, 0);
        return new HijriCalendar(context, gregorian.get(Calendar.YEAR), gregorian.get(Calendar.MONTH) + 1,
                gregorian.get(Calendar.DAY_OF_MONTH)).getHijriDateString();
    }

    /** The Hijri date "day MonthName year" of the calendar's day (daytime), adjusted for the country. */
    public static String getHijriDate(Context context, Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        HijriCalendar hijriCalendar = new HijriCalendar(context, year, month + 1, calendar.get(Calendar.DAY_OF_MONTH));
        Calendar noon = Calendar.getInstance();
        noon.setTimeInMillis(calendar.getTimeInMillis());
        noon.set(Calendar.HOUR_OF_DAY, 12);
        // "12:00" is never before "00:00", so getSpecialHijriDate keeps the day, giving the date
        // that holds at noon.
        return getSpecialHijriDate(context, year, month, "12:00", "00:00", hijriCalendar.getHijriDateString(),
                hijriCalendar.getHijriMonth(), noon);
    }

    /** The day's Hijri date with the day's prayer times for the chosen place. */
    public static kotlin.Pair<String, ArrayList<String>> getHijriDateAndPrayerTimes(Context context, Calendar calendar) {
        // Both parts use the same calendar, so the date and the times belong to one day.
        // kotlin.Pair lets Kotlin callers destructure the result.
        return new kotlin.Pair<>(getHijriDate(context, calendar), getPrayerTimes(context, calendar, true));
    }

    /**
     * "12 Ramadan 1446 H." in the app's language: in Bangla the month takes its Bangla name and
     * "H."/"Hijri" reads "হিজরি".
     */
    public static SpannableStringBuilder getHijriDMonth(String hijriDate) {
        String result = hijriDate;
        if (isBanglaLanguage()) {
            for (int i = 0; i < arabicMonthNames.size(); i++) {
                // Replacement is by index: "12 Ramadan 1446 H." becomes "12 রমযান 1446 হিজরি", and
                // the digits stay as they are.
                result = result.replace(arabicMonthNames.get(i), hijriMonthNamesBn[i]);
            }
            result = result.replace("H.", "হিজরি").replace("Hijri", "হিজরি");
        }
        return new SpannableStringBuilder(result);
    }

    // ---------------------------------------------------------------- Gregorian and Bangla dates

    /** An English date ("Friday, 05 Jan 2024") in the app's language: names and digits. */
    public static String getLocalizedDate(String englishDate) {
        String result = englishDate;
        if (isBanglaLanguage()) {
            for (int i = 0; i < 7; i++) {
                result = result.replace(englishDays[i], banglaDays[i]);
            }
            for (int i = 0; i < 7; i++) {
                // Full names were replaced first because a short name sits inside its full name
                // ("Fri" in "Friday"). A short name becomes the Bangla name without "বার", so
                // "Fri" reads "শুক্র".
                result = result.replace(englishDaysShort[i], banglaDays[i].replace("বার", ""));
            }
            for (int i = 0; i < 12; i++) {
                // Full month names go before short ones for the same reason: the other way round,
                // "January" would become "জানুয়ারি" followed by "uary". Short English names take
                // the full Bangla name.
                result = result.replace(englishMonths[i], banglaMonths[i]);
            }
            for (int i = 0; i < 12; i++) {
                result = result.replace(englishMonthsShort[i], banglaMonths[i]);
            }
        }
        return getLocalizedNumber(result);
    }

    /** In Bangla, English month names (full or short) become the short Bangla names. */
    public static String getBanglaMonthShort(String date) {
        if (!isBanglaLanguage()) return date;
        String result = date;
        for (int i = 0; i < 12; i++) {
            // Full names are replaced first, as in getLocalizedDate: "05 January" gives "05 জানু",
            // and "Jan" also gives "জানু".
            result = result.replace(englishMonths[i], banglaMonthsShort[i]);
        }
        for (int i = 0; i < 12; i++) {
            result = result.replace(englishMonthsShort[i], banglaMonthsShort[i]);
        }
        return result;
    }

    /** The Bangla day name of a Calendar.DAY_OF_WEEK value ("1" = Sunday). */
    public static String getBanglaDayName(String dayOfWeek) {
        try {
            // "1" is Sunday, at index 0. "0", "8", null or non-digits throw, and the catch returns
            // an empty string.
            return banglaDays[Integer.parseInt(dayOfWeek.trim()) - 1];
        } catch (Exception e) {
            return "";
        }
    }

    /** An English day name ("Friday") as its Bangla name, whatever the app language. */
    public static String forceParseToBanglaDays(String englishDay) {
        for (int i = 0; i < 7; i++) {
            // Matches case-insensitively and only the whole name: "friday" gives "শুক্রবার", while
            // a short name such as "Fri" comes back unchanged.
            if (englishDays[i].equalsIgnoreCase(englishDay)) return banglaDays[i];
        }
        return englishDay;
    }

    /**
     * A month name (English or Bangla, full or short) as its number 1-12, or localized digits (a
     * year) as English digits.
     */
    public static String getEnlishDateMonthYear(String item) {
        String text = item.trim();
        for (int i = 0; i < 12; i++) {
            // After trimming, English names match case-insensitively and Bangla names exactly, so
            // "Feb" and "ফেব্রু" both give "2". "May" is both a full and a short name. Any other
            // text goes to getEnglishNumber.
            if (text.equalsIgnoreCase(englishMonths[i]) || text.equalsIgnoreCase(englishMonthsShort[i])
                    || text.equals(banglaMonths[i]) || text.equals(banglaMonthsShort[i])) {
                return String.valueOf(i + 1);
            }
        }
        return getEnglishNumber(text);
    }

    // ---------------------------------------------------------------- server data

    /** Fetches the country's home config (notices, Hijri adjustment) and stores it. */
    public static void getVolleyResponseForHijriDate(Context context, String countryCode, VolleyCallback callback) {
        HomeApiHelperKt.homeApiCallRetrofit(context, countryCode, callback);
    }

    public static void volleyRequestForHijriDate(Context context, boolean forceLoadAPI) {
        // Refreshes the home screen and passes no callbacks.
        volleyRequestForHijriDate(context, forceLoadAPI, true, null, null);
    }

    /**
     * Reloads the chosen country's home config when forced or when the last load is a day old;
     * the home screen then shows the adjusted Hijri date and the new notices.
     */
    public static void volleyRequestForHijriDate(Context context, boolean forceLoadAPI, boolean willRefreshHome,
                                                 Runnable onSuccess, Runnable onError) {
        String countryCode = getString(context, "country_code");
        // When offline, or when the request is neither forced nor due, it is skipped and onError
        // runs, so callers treat a skip like a failure.
        if (!isNetworkAvailable(context) || !(forceLoadAPI
                || KotlinUtils.Companion.willShow(context, Constants.KEY_HIJRI_DATE_UPDATE_TIME_ + countryCode, 1))) {
            if (onError != null) onError.run();
            return;
        }
        getVolleyResponseForHijriDate(context, countryCode, new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // The raw response is stored per country under KEY_OTHERS_JSON_.
                putString(context, Constants.KEY_OTHERS_JSON_ + countryCode, result);
                // Only a home screen that is still active is told to redraw its Hijri date and
                // notices. The instanceof test makes the casts below valid.
                if (willRefreshHome && context instanceof com.melvolio.salattime.PrayerTimesActivity
                        && isActivityActive((Activity) context)) {
                    ((com.melvolio.salattime.PrayerTimesActivity) context).showHijriDate(true);
                    ((com.melvolio.salattime.PrayerTimesActivity) context).initAdOrNoticeLayout(true);
                }
                // Widgets update on every success, whichever context made the call.
                updateWidgets(context);
                if (onSuccess != null) onSuccess.run();
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(LOG_TAG, "home config: " + error.getMessage());
                if (onError != null) onError.run();
            }
        });
    }

    /** After sign-in: ads follow the user's (new) subscription. */
    public static void setServerApiValues(Context context) {
        // SUBSCRIPTION_AD_SHOW is a static flag that both canShowIAd and canShowBannerAd read.
        Constants.SUBSCRIPTION_AD_SHOW = !isPurchasedUser(context);
    }

    // ---------------------------------------------------------------- subscription and ads

    /** A user with a running ad-free subscription. */
    public static boolean isPurchasedUser(Context context) {
        // Any non-empty value under KEY_SUBSCRIBED_DATA counts as subscribed.
        return !isEmpty(getString(context, Constants.KEY_SUBSCRIBED_DATA));
    }

    public static long getSubscriptionDays(Context context) {
        return new SubscriptionUtils(context).getSubscriptionDays();
    }

    /** Interstitials show unless bought away in-app. */
    public static boolean willShowInterstitialAdIAP(Context context) {
        return !InAppHelperKt.isInterstitialAdBoughtFromIAP(context);
    }

    public static boolean willShowBannerAdIAP(Context context) {
        return !InAppHelperKt.isBannerAdBoughtFromIAP(context);
    }

    public static boolean canShowIAd(Context context) {
        // All four conditions must hold. WILL_SHOW_AD gates only interstitials, because
        // canShowBannerAd does not read it.
        return Constants.WILL_SHOW_AD && Constants.SUBSCRIPTION_AD_SHOW && !isPurchasedUser(context)
                && willShowInterstitialAdIAP(context);
    }

    public static boolean canShowBannerAd(Context context) {
        return Constants.SUBSCRIPTION_AD_SHOW && !isPurchasedUser(context) && willShowBannerAdIAP(context);
    }

    public static void showBannerAd(Activity activity) {
        if (canShowBannerAd(activity)) com.dorrovia.utils.ads.BannerAdUtils.showBannerAd(activity);
    }

    public static void showBannerAd(Activity activity, View view) {
        if (canShowBannerAd(activity)) com.dorrovia.utils.ads.BannerAdUtils.showBannerAd(activity, view);
    }

    /** Loads one interstitial into iAd when none is held and ads may show. */
    public static void loadAdvertisement(Activity activity) {
        // No request is made while an ad is held, while ads may not show, or while the device is
        // offline.
        if (iAd != null || !canShowIAd(activity) || !isNetworkAvailable(activity)) return;
        InterstitialAd.load(activity, MyConstants.INTERSTITIAL_AD_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        iAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves iAd empty, so the next loadAdvertisement tries
                        // again.
                        iAd = null;
                    }
                });
    }

    public static void showAd(Activity activity, InterstitialAd interstitialAd) {
        // Shows the ad passed in, which need not be iAd, and only while ads may show. Otherwise
        // iAd is kept.
        if (interstitialAd != null && canShowIAd(activity)) {
            interstitialAd.show(activity);
            // An interstitial shows only once, so iAd is emptied and the next loadAdvertisement
            // fetches a new one.
            iAd = null;
        }
    }

    // ---------------------------------------------------------------- sign-in

    /** Asks the user to sign in; after sign-in the question screen opens. */
    public static void authenticationRequest(Activity activity, String message) {
        authenticationRequest(activity, message, true);
    }

    /** canAskQuestion: after sign-in open the question screen, else the profile. */
    public static void authenticationRequest(Activity activity, String message, boolean canAskQuestion) {
        // The extra tells the sign-in flow which screen follows, and −1 means no result is
        // awaited.
        showAuthenticationDialog(activity, message, "can_ask_question", canAskQuestion, -1);
    }

    /** willFinishActivity: the sign-in screen returns to the caller with requestCode. */
    public static void authenticationRequest(Activity activity, String message, boolean willFinishActivity, int requestCode) {
        showAuthenticationDialog(activity, message, "will_finish_activity", willFinishActivity, requestCode);
    }

    /** After sign-in the user's own questions open. */
    public static void authenticationRequestMyMasayel(Activity activity, String message) {
        showAuthenticationDialog(activity, message, "my_questions", true, -1);
    }

    private static void showAuthenticationDialog(Activity activity, String message, String extraKey,
                                                 boolean extraValue, int requestCode) {
        new com.utils.alertdialog.OkCancelDontShowAgainDialogClass(activity, "", message, "বাদ দিন", "লগইন")
                .loadDialog(new com.utils.listeners.MyClickListener() {
                    @Override
                    public void click() {
                        // The sign-in screen is named by class so this shared class compiles without it.
                        Intent intent = new Intent().setClassName(activity, "com.melvolio.authentication.AuthenticationActivity");
                        // The extra is a boolean under "can_ask_question", "will_finish_activity"
                        // or "my_questions", chosen by the public methods above.
                        intent.putExtra(extraKey, extraValue);
                        // A negative requestCode starts the screen without waiting for a result.
                        if (requestCode >= 0) activity.startActivityForResult(intent, requestCode);
                        else activity.startActivity(intent);
                    }
                });
    }

    // ---------------------------------------------------------------- links and other apps

    public static void startBrowserIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // When no app can open the link, the exception is logged and nothing else happens.
            e.printStackTrace();
        }
    }

    public static void openApp(Context context, String packageName) {
        com.dorrovia.tos.quran.necessary.Utils.openApp(context, packageName);
    }

    public static void gotoPlaystoreLink(Activity activity, String packageName) {
        com.dorrovia.tos.quran.necessary.Utils.gotoPlaystoreLink(activity, packageName);
    }

    /** Starts the installed app, else opens its Play Store page. */
    public static void launchAnotherApp(Activity activity, String packageName) {
        // The launch intent is null when the package is not installed or has no launcher activity.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) activity.startActivity(intent);
        else gotoPlaystoreLink(activity, packageName);
    }

    public static boolean isYoutubeAppInstalled(Context context) {
        return isAppInstalledAndAvailable(context, "com.google.android.youtube");
    }

    public static String getYoutubeVideoId(String url) {
        return ThumbnailFromYoutubeKt.getYoutubeVideoId(url);
    }

    public static boolean isYoutubeUrl(String url) {
        return getYoutubeVideoId(url) != null;
    }

    /** The video's thumbnail address; with no video id it is YOUTUBE_IMAGE_URL with an empty id. */
    public static String getThumbnailFromYoutube(String url) {
        String videoId = getYoutubeVideoId(url);
        return String.format(YOUTUBE_IMAGE_URL, videoId == null ? "" : videoId);
    }

    /** Opens url in the first of the packages that is installed, else in the browser. */
    private static void openUrlInPackages(Activity activity, String[] packages, String url) {
        for (String pkg : packages) {
            // The array's order is the order of preference. A package that is installed but fails
            // to start is skipped in favour of the next one.
            if (isAppInstalledAndAvailable(activity, pkg)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setPackage(pkg);
                try {
                    activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when no listed package opened the link.
        startBrowserIntent(activity, url);
    }

    public static void loadYoutubePackage(Activity activity, String[] packages, String url) {
        openUrlInPackages(activity, packages, url);
    }

    public static void loadYoutubePackage(Activity activity, String[] packages, String url, ColorModel colorModel) {
        loadYoutubePackage(activity, packages, url);
    }

    /** Facebook's app opens web addresses through its "facewebmodal" link. */
    public static void loadFacebookPackageNew(Activity activity, String[] packages, String url) {
        for (String pkg : packages) {
            if (isAppInstalledAndAvailable(activity, pkg)) {
                // The address goes into the href parameter as given. If no listed app opens it,
                // the plain url goes to the browser instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + url));
                intent.setPackage(pkg);
                try {
                    activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        startBrowserIntent(activity, url);
    }

    public static void loadFacebookPackageNew(Activity activity, String[] packages, String url, ColorModel colorModel) {
        loadFacebookPackageNew(activity, packages, url);
    }

    public static void loadFacebookPackageDirectly(Activity activity, String[] packages, String url, ColorModel colorModel) {
        // Unlike loadFacebookPackageNew, the url goes to the app unchanged, without the
        // facewebmodal wrapping.
        openUrlInPackages(activity, packages, url);
    }

    public static void loadZoomPackage(Activity activity, String packageName, String url) {
        openUrlInPackages(activity, new String[]{packageName}, url);
    }

    /** Shares a dua: its title, Arabic, pronunciation, meaning and source. */
    public static void shareDuaText(Context context, DuaDetailsItem dua) {
        StringBuilder text = new StringBuilder();
        // Empty parts are skipped, and each part is followed by a blank line that trim removes
        // after the last one. Title "A", an empty dua and meaning "B" give A, a blank line, then
        // B.
        appendLine(text, dua.getTitle());
        appendLine(text, dua.getDua());
        appendLine(text, dua.getTransliteration());
        appendLine(text, dua.getMeaning());
        appendLine(text, dua.getSource());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        // A chooser with no title. As with the browser intent, a non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK.
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    private static void appendLine(StringBuilder builder, String line) {
        if (!isEmpty(line)) builder.append(line).append("\n\n");
    }

    // ---------------------------------------------------------------- widgets

    /** Asks every home-screen widget of the app to redraw. */
    public static void updateWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // A widget provider class must be listed here to be refreshed.
        Class<?>[] providers = {MBWidgetProvider1.class, MBWidgetProvider2.class, MBWidgetProvider3.class};
        for (Class<?> provider : providers) {
            int[] ids = manager.getAppWidgetIds(new ComponentName(context, provider));
            // A provider with no placed widgets is skipped, so no broadcast is sent for it.
            if (ids == null || ids.length == 0) continue;
            Intent intent = new Intent(context, provider);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // The explicit intent carries the ids, so each provider runs its update for exactly
            // those widgets.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(intent);
        }
    }

    /** The text at relativeSize, keeping the spans it already has (e.g. the home's struck-out Hijri day). */
    public static android.text.SpannableString spannable(CharSequence value, float relativeSize) {
        android.text.SpannableString spannable = new android.text.SpannableString(value == null ? "" : value);
        // The span covers the whole text, and 0.8 draws it at 80% of the view's text size. Null
        // becomes empty text.
        spannable.setSpan(new android.text.style.RelativeSizeSpan(relativeSize), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Shows v and animates its height from its current height to targetHeight (px) in duration ms
     * (0: at once); listener, when given, hears the animation.
     */
    public static void expand(final View v, int duration, final int targetHeight, android.view.animation.Animation.AnimationListener listener) {
        // A hidden view starts from 0, so it grows from nothing rather than from a leftover
        // height.
        final int initialHeight = v.getVisibility() == View.VISIBLE ? v.getHeight() : 0;
        v.setVisibility(View.VISIBLE);
        animateHeight(v, duration, initialHeight, targetHeight, false, listener);
    }

    /**
     * Animates v's height from initialHeight (px; 0: its current height) down to nothing in
     * duration ms (0: at once), then hides it; listener, when given, hears the animation.
     */
    public static void collapse(final View v, int duration, int initialHeight, android.view.animation.Animation.AnimationListener listener) {
        // An initialHeight of 0 or less takes the current height.
        animateHeight(v, duration, initialHeight > 0 ? initialHeight : v.getHeight(), 0, true, listener);
    }

    private static void animateHeight(final View v, int duration, final int from, final int to, final boolean hideAtEnd,
                                      android.view.animation.Animation.AnimationListener listener) {
        // A view without layout params is left alone, and the listener is never called.
        if (v.getLayoutParams() == null) return;
        // With no duration, the end height is set at once, and the listener hears nothing here
        // either.
        if (duration <= 0) {
            v.getLayoutParams().height = to;
            v.requestLayout();
            if (hideAtEnd) v.setVisibility(View.GONE);
            return;
        }
        // Set before the animation starts so the first frame begins at from.
        v.getLayoutParams().height = from;
        v.requestLayout();
        android.view.animation.Animation a = new android.view.animation.Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, android.view.animation.Transformation t) {
                // Linear in the interpolated time: from 0 to 300, the value 0.5 gives 150. The end
                // height remains, so a collapsed view keeps height 0 until expand sets a new one.
                v.getLayoutParams().height = from + (int) ((to - from) * interpolatedTime);
                // The view is hidden only on the final frame, and only for a collapse.
                if (interpolatedTime == 1 && hideAtEnd) v.setVisibility(View.GONE);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(duration);
        if (listener != null) a.setAnimationListener(listener);
        v.startAnimation(a);
    }

    /**
     * The id of the resource named resName in the R class c (R.drawable.class, R.mipmap.class ...),
     * or -1 when c has no such field.
     */
    public static int getResId(String resName, Class<?> c) {
        try {
            // Reads a static int field by reflection, as in getResId("ic_home", R.drawable.class).
            // A missing field, or one that is not a static int, ends in the catch and gives −1.
            return c.getDeclaredField(resName).getInt(null);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
