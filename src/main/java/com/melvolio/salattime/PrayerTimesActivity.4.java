package com.melvolio.salattime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import com.lorsano.LocationActivity;
import com.gregoriantohijri.HijriCalendar;
import com.dorrovia.tos.quran.new_design.NewQuranHome;
import com.melvolio.book_module.BookListActivity;
import com.melvolio.book_module.BookListActivityOffline;
import com.melvolio.book_module.KitabActivity;
import com.melvolio.core_module.CoreKotlinHelperKt;
import com.melvolio.core_module.localization.model.LocalizedString;
import com.melvolio.core_module.utils.RojaHaramDays;
import com.melvolio.hadith.HadithActivity;
import com.melvolio.hadith.db.DatabaseHelper;
import com.melvolio.hadith_module.books.HadithBookListActivity;
import com.melvolio.namaj_shikkha.LearnSalatActivity;
import com.melvolio.salattime.dialog.QuizRegistrationDialog;
import com.melvolio.settings_screen.SettingsActivity;
import com.melvolio.tasbih.TasbihActivity;
import com.melvolio.webview.dist.DistViewActivity;
import com.utils.Constants;
import com.utils.EnglishBanglaCalendarMapper;
import com.utils.KotlinUtils;
import com.utils.bangla_converter.BanglaDateUtils;
import com.utils.callbacks.OnCompleteListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class PrayerTimesActivity extends LocationActivity implements SharedPreferences.OnSharedPreferenceChangeListener, DatePickerDialog.OnDateSetListener, View.OnClickListener {
    public String hijriDateFull;
    private TextView banglaDateTxtAll;
    private Toolbar toolbar;
    private AppCompatTextView dateBtnText;
    private Context context;
    private AppCompatActivity activity;
    private LocalizedString localizedString;
    private String langCode;
    private Typeface fontLocalized = null;
    private double lat;
    private double lng;
    private double zone;
    public String firstPrayer, lastPrayer;
    private String calculation;
    private int fajrPM;
    private int sunrisePM;
    private int dhuhrPM;
    private int asrPM;
    private Bundle bundle;
    public TextView hijriDateTxtAll;
    public Calendar currentDate;
    private int magribPM;
    private int ishaPM;
    protected boolean isHomeMenuExpanded;
    private String cityName;
    protected boolean isNamazTimeMenuExpanded;
    private AppCompatImageView ivCity;
    private AppCompatTextView tvCity;
    private View statusBarBackground;
    public SpannableStringBuilder hijriDateFullSpn;
    private boolean isRamadan;
    private boolean isRojaHaramDay;
    private Handler dateHandler;
    private Runnable dateRunnable;
    private Handler dialogHandler;
    private Runnable dialogRunnable;

    /**
     * Refreshes the Hijri, Gregorian and Bangla date labels. Pass true to reload currentDate and
     * the zone first; with false the currentDate already set is reused, so it must not be null.
     */
    public void showHijriDate(boolean isCalculateZone) {
        if (isCalculateZone) {
            currentDate = com.utils.Utils.getCurrentDate();
            setZoneValue();
        }

        int mYear = currentDate.get(Calendar.YEAR);
        int mMonth = currentDate.get(Calendar.MONTH);
        int mDay = currentDate.get(Calendar.DATE);

        // Hour and minute come from a fresh Calendar rather than currentDate, so the comparison
        // uses the real clock time.
        int hour_value = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute_value = Calendar.getInstance().get(Calendar.MINUTE);

        // Zero-pads to HH:mm, e.g. 7:05 becomes "07:05", matching the format of the date change
        // time it is compared against.
        String present_time = (hour_value < 10 ? "0" + hour_value : hour_value) + ":" + (minute_value < 10 ? "0" + minute_value : minute_value);

        Log.d("MY_FAJAR", mDay + "  " + getArabicDateChangeTime() + "   " + present_time);

        int day_adjust = mDay;

        String arabic_date_change_time = getArabicDateChangeTime();

        // True when the present time is before the date change time (HH:mm strings), so the
        // running Hijri day still belongs to the previous civil day; the day is then stepped back
        // by one.
        boolean isBeforeArabicTime = com.utils.Utils.isTimeBetweenTwoTime(arabic_date_change_time, present_time);

        if (isBeforeArabicTime) {
            // May reach 0 on the first of a month; the result then depends on how HijriCalendar
            // handles day 0.
            day_adjust--;
            Log.d("DREG", "If Day: " + day_adjust);
        } else {
            Log.d("DREG", "Else Day: " + day_adjust);
        }

        boolean isAfterArabicTime = !isBeforeArabicTime;

        // HijriCalendar takes a 1-based month, while Calendar.MONTH is 0-based, hence the +1.
        HijriCalendar hijriCalendar = new HijriCalendar(mYear, mMonth + 1, day_adjust);
        String hijriDate = hijriCalendar.getHicriTakvim();
        int arabicMonth = hijriCalendar.getHijriMonth();

        String dateResultString = com.utils.Utils
                .getSpecialHijriDate(context, mYear, mMonth, present_time, arabic_date_change_time, hijriDate, arabicMonth, currentDate);

        // Relies on the result starting with the day number followed by a space, e.g. "12 Ramadan
        // ..." gives 12; any other leading token makes parseInt throw NumberFormatException.
        int currentDay = Integer.parseInt(dateResultString.split(" ")[0]);

        // Month 9 of the Hijri year is Ramadan.
        isRamadan = arabicMonth == 9;
        Log.d("DREG_RAMADAN", "isRamadan: " + isRamadan);

        RojaHaramDays rojaHaramDays = new RojaHaramDays(this);
        RojaHaramDays.RojaHaramDay rojaHaramDay = new RojaHaramDays.RojaHaramDay(currentDay, arabicMonth);

        isRojaHaramDay = rojaHaramDays.isRojaHaramDay(rojaHaramDay);
        Log.d("DREG_ROJA_DAY", "isRojaHaramDay: " + isRojaHaramDay);

        hijriDateTxtAll.setTypeface(fontLocalized, Typeface.BOLD);
        banglaDateTxtAll.setTypeface(fontLocalized);

        // increase english date text size
        @SuppressLint("SimpleDateFormat") DateFormat formatter_date = new SimpleDateFormat("MMM-dd", new Locale("en"));
        // Formatted with an English locale so the month abbreviation is predictable before it is
        // mapped to Bangla digits and month names.
        String gregorian_date = formatter_date.format(currentDate.getTime());

        increaseTextSize(dateBtnText, com.utils.Utils.getBanglaMonthShort(com.utils.Utils.getBanglaNumber(gregorian_date)));

        // its for display
        Calendar displayEnglishCal = Calendar.getInstance();
        // you can't pass arabic date to EnglishBanglaCalendarMapper class
        displayEnglishCal.set(mYear, mMonth, currentDate.get(Calendar.DATE));
        EnglishBanglaCalendarMapper bc = new EnglishBanglaCalendarMapper();

        String banglaDate;

        banglaDate = bc.parseBanglaDate(com.utils.Utils.getLocalizedNumber(bc.getBanglaDate(context, displayEnglishCal, true, true)), true, true, true);

        String dayType;
        // The day name depends on which side of the date change time we are on, so it can differ
        // from the Bangla calendar day.
        dayType = KotlinUtils.Companion.getArabicDayName(banglaDate, isBeforeArabicTime);
        increaseTextSize(banglaDateTxtAll, banglaDate);

        if (isAfterArabicTime) {
            // after the date change time, the previous day gives the hijri day which is currently running
            HijriCalendar hijriCalendar_NextWindow = new HijriCalendar(mYear, mMonth + 1, day_adjust - 1);
            String hijriDate_NextWindow = hijriCalendar_NextWindow.getHicriTakvim();
            int arabicMonth_NextWindow = hijriCalendar_NextWindow.getHijriMonth();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate.getTime());
            // Hour forced to 1 so the lookup below falls before the date change time, matching the
            // "01:00" string passed with it.
            calendar.set(Calendar.HOUR_OF_DAY, 1);

            String previousDateResultString = com.utils.Utils
                    .getSpecialHijriDate(context, mYear, mMonth, "01:00", arabic_date_change_time, hijriDate_NextWindow, arabicMonth_NextWindow, calendar);

            SpannableStringBuilder previousHijriDate = com.utils.Utils.getHijriDMonth(com.utils.Utils.getLocalizedNumber(previousDateResultString) + " H.");
            SpannableStringBuilder currentHijriDate = com.utils.Utils.getHijriDMonth(com.utils.Utils.getLocalizedNumber(dateResultString) + " H.");

            // Both the previous and current Hijri days are shown, since after the change time the
            // evening already belongs to the next Hijri day.
            SpannableStringBuilder previousAndCurrentDate = KotlinHelperKt.concatHijriDateSpn(previousHijriDate, currentHijriDate);

            // append mutates previousAndCurrentDate, so hijriDateFullSpn and the builder are the
            // same object.
            hijriDateFullSpn = previousAndCurrentDate.append(" " + dayType);
            // the builder already holds the day name after append
            hijriDateFull = previousAndCurrentDate.toString();
            increaseHijriTextSize(hijriDateTxtAll, previousAndCurrentDate);
        } else {
            // String concatenation flattens the spannable from getHijriDMonth, so any styling from
            // it is lost in this branch.
            hijriDateFull = com.utils.Utils.getHijriDMonth(com.utils.Utils.getLocalizedNumber(dateResultString) + " H.") + " " + dayType;
            hijriDateFullSpn = new SpannableStringBuilder(hijriDateFull);
            // increase hijri text size
            increaseTextSize(hijriDateTxtAll, hijriDateFull);
        }

        // Only logged; the value is not shown on screen.
        com.utils.bangla_converter.Date bangla_date = BanglaDateUtils.getBanglaDate(mYear, mMonth + 1, currentDate.get(Calendar.DATE));
        String bangla_date_string = bangla_date.getDay() + ", " + bangla_date.getMonth() + ", " + bangla_date.getYear();
        Log.d("DREG", "bangla_date: " + bangla_date_string);
    }

    /**
     * Refreshes only the Bangla date label from currentDate, which must already be set.
     */
    public void setBanglaDate() {
        int mYear = currentDate.get(Calendar.YEAR);
        int mMonth = currentDate.get(Calendar.MONTH);

        Calendar displayEnglishCal = Calendar.getInstance();
        // you can't pass arabic date to EnglishBanglaCalendarMapper class
        displayEnglishCal.set(mYear, mMonth, currentDate.get(Calendar.DATE));
        EnglishBanglaCalendarMapper bc = new EnglishBanglaCalendarMapper();

        String banglaDate = bc.parseBanglaDate(com.utils.Utils.getLocalizedNumber(bc.getBanglaDate(context, displayEnglishCal, true, true)), true, true, true);

        banglaDateTxtAll.setTypeface(fontLocalized);
        increaseTextSize(banglaDateTxtAll, banglaDate);
    }

    private void increaseTextSize(TextView textView, String text) {
        // Text size is chosen by the app language, not by the text itself; compare
        // increaseTextSizeAfterFirstLetterCheck.
        boolean isFirstCharacterBangla = langCode.equals("bn");
        SpannableString finalText = com.utils.Utils.spannable(text, getTextSize(isFirstCharacterBangla));
        textView.setText(finalText);
        setFont(textView);
    }

    private void increaseHijriTextSize(TextView textView, SpannableStringBuilder previousAndCurrentDate) {
        boolean isFirstCharacterBangla = langCode.equals("bn");
        SpannableString finalText = com.utils.Utils.spannable(previousAndCurrentDate, getTextSize(isFirstCharacterBangla));
        textView.setText(finalText);

        // Runs after setText so fontLocalized is initialised before it is applied below.
        initFontAndTextSize();

        textView.setTypeface(fontLocalized);
    }

    private void setFont(TextView textView) {
        // Must run before reading fontLocalized, which starts as null.
        initFontAndTextSize();
        Typeface typeface = textView.getTypeface();
        // Keeps the current style, e.g. the bold set on the Hijri label, while swapping in the
        // localized font.
        if (typeface != null)
            textView.setTypeface(fontLocalized, typeface.getStyle());
        else
            textView.setTypeface(fontLocalized);
    }

    private void increaseBanglaTextSize(TextView textView, String text, String suffix) {
        initFontAndTextSize();

        int color = getColorModel().getBackgroundColorfulTitleColorBoldInt();

        boolean isFirstCharacterBangla = langCode.equals("bn");
        float textSize = getTextSize(isFirstCharacterBangla);
        // The main text is drawn 14% larger than the suffix, e.g. 20 becomes 22.8, and in the
        // title color.
        SpannableString finalText = com.utils.Utils.spannable(text, 1.14f * textSize, color, Typeface.NORMAL);
        SpannableString finalSuffix = com.utils.Utils.spannable(suffix, textSize);
        CharSequence text2 = TextUtils.concat(finalText, " ", finalSuffix);
        textView.setText(text2);

        Typeface typeface = textView.getTypeface();
        if (typeface != null) {
            textView.setTypeface(fontLocalized, typeface.getStyle());
        } else {
            textView.setTypeface(fontLocalized);
        }

    }

    /**
     * Picks the size from the first character of the text rather than the app language, since a
     * city name may be in either script.
     */
    private void increaseTextSizeAfterFirstLetterCheck(TextView textView, String text) {
        boolean isBangla = com.utils.Utils.isFirstCharacterBangla(text);
        SpannableString finalText = com.utils.Utils.spannable(text, getTextSizeCity(isBangla));
        textView.setText(finalText);
        Typeface typeface = textView.getTypeface();
        if (typeface != null)
            textView.setTypeface(fontLocalized, typeface.getStyle());
        else
            textView.setTypeface(fontLocalized);
    }

    @Override
    public boolean onMenuOpened(int featureId, @NonNull Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, @NonNull Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    /**
     * Derives the Hijri date change time from Isha, the fifth entry (index 4) of the prayer list,
     * so that list must hold at least five times. Uses today's Calendar, not currentDate.
     */
    private String getArabicDateChangeTime() {
        ArrayList<String> prayerTimes = com.utils.Utils
                .getPrayerTimes(context, calculation, fajrPM, sunrisePM, dhuhrPM, asrPM, magribPM, ishaPM, Calendar.getInstance(), lat, lng, zone);

        Log.d("DREG_FAJR", prayerTimes.get(0));
        for (int i = 0; i < prayerTimes.size(); i++)
            Log.d("DREG_PRAYER", prayerTimes.get(i));

        String isha = prayerTimes.get(4);
        // Offset of 0 before Isha, so the change time equals Isha before the location adjustment
        // below.
        String date_change_time = com.utils.Utils.getActualTime(isha, 0, "before");
        Log.d("DREG_PRAYER", "date_change_time: " + date_change_time);

        return com.utils.Utils.getDateChangeTimeForLondon(context, date_change_time);
    }

    /**
     * Any preference change reloads the times; failures are only printed so a bad value cannot
     * crash the listener.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        System.out.println("shared pref changed");
        try {

            getTimeFromDB(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A first back press closes an open menu; only when none is open does the screen finish.
     */
    private void afterBackPressed() {
        Log.d("DREG_ON_BACK_PRESS", "onBackPressed");
        backPressedSalatMenuCollapse(this::backPress);
    }

    public boolean isSalatTimeMenuExpanded() {
        return isNamazTimeMenuExpanded || isHomeMenuExpanded;
    }

    /**
     * The listener runs only when neither menu is expanded; otherwise it stays uncalled and the
     * menu collapses instead.
     */
    public void backPressedSalatMenuCollapse(OnCompleteListener onCompleteListener) {
        if (isNamazTimeMenuExpanded || isHomeMenuExpanded) {
            Log.d("DREG_ON_BACK_PRESS", "if: true");
            Log.d("DREG_ON_BACK_PRESS", "(isNamazTimeMenuExpanded || isHomeMenuExpanded): " + (isNamazTimeMenuExpanded || isHomeMenuExpanded));
            Log.d("DREG_ON_BACK_PRESS", "isNamazTimeMenuExpanded: " + isNamazTimeMenuExpanded);
            Log.d("DREG_ON_BACK_PRESS", "isHomeMenuExpanded: " + isHomeMenuExpanded);
            if (isNamazTimeMenuExpanded) {
                Log.e("LLL", "INside 1");
                // it toggles the current menu (opposite Action)
                expandNamazTimeMenu();
            } else {
                // for home menu
                Log.e("LLL", "INside 2");
                expandHomeMenu();
            }

            expandCollapseToday();
        } else {
            if (onCompleteListener != null)
                onCompleteListener.onComplete();
        }
    }

    /**
     * Callbacks and ad state are cleared before finish so nothing posted runs against a finished
     * screen.
     */
    private void backPress() {
        getNoticeView().stopAutoSwiping();
        finishActivity();
        finish();
    }

    private void finishActivity() {

        removeCallback(dialogHandler, dialogRunnable);
        removeCallback(dateHandler, dateRunnable);

        removeAdCallback();
        removeBannerCallback();

        // Global flags are reset so a later screen does not reuse this screen's ad state.
        Constants.WILL_SHOW_AD = false;
        com.utils.Utils.iAd = null;
    }

    private void initActionBar1() {
        toolbar = findViewById(com.melvolio.R.id.app_bar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        statusBarBackground = findViewById(com.melvolio.R.id.statusBarBackground);
        com.utils.Utils.setStatusBarHeightWithTransparency(activity, statusBarBackground);

        this.tvCity = findViewById(com.melvolio.R.id.tvCity);
        tvCity.setEllipsize(TextUtils.TruncateAt.END);
        tvCity.setMaxLines(1);
        this.ivCity = findViewById(com.melvolio.R.id.ivCity);
        setToolbarCity();
    }

    /**
     * Shows only the part before the first comma, cut to 12 characters plus a dot, e.g.
     * "Chattogram Sadar" becomes "Chattogram S.". cityName must not be null.
     */
    private void setToolbarCity() {
        String city;
        if (cityName.contains(",")) {
            String[] split = cityName.split(",");
            city = split[0];
        } else {
            city = cityName;
        }
        if (city.length() > 12)
            city = city.substring(0, 12) + ".";
        increaseTextSizeAfterFirstLetterCheck(tvCity, city);
        setToolbarTitleTypeface();
    }

    public void openTasbihActivity() {
        Intent intent = new Intent(activity, TasbihActivity.class);
        loadAdvertisement();
        launchActivityForResult(intent, 5);
    }

    public void openSettingsProfileActivity() {
        Intent intent = new Intent(activity, SettingsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(Constants.WILL_OPEN_PROFILE, true);
        intent.putExtras(bundle);
        loadAdvertisement();
        launchActivityForResult(intent, 1234);
    }

    public void openHadithActivity() {

        // Newer devices use the hadith module directly; older ones need storage permission and
        // either a network or the full database already on disk.
        if (CoreKotlinHelperKt.isLollipop()) {
            Intent intent = new Intent(activity, HadithBookListActivity.class);
            loadAdvertisement();
            launchActivityForResult(intent, 5);
        } else if (com.utils.Utils.checkPermissions(activity, Constants.STORAGE_PERMISSIONS, 16)) {
            if (!com.utils.Utils.isNetworkAvailable(activity) && !new File(DatabaseHelper.HADITH_DATABASE_PATH + DatabaseHelper.HADITH_FULL_DB_NAME).exists()) {
                showToast(getResources().getString(com.melvolio.R.string.no_internet_bn));
            } else {
                loadAdvertisement();
                Intent intent = new Intent(activity, HadithActivity.class);
                launchActivityForResult(intent, 5);
            }
        }
    }

    private void openSunnahActivity() {
        if (com.utils.Utils.checkPermissions(activity, Constants.STORAGE_PERMISSIONS, 122)) {
            String title = localizedString.getMSunnah();
            String url = "https://cdn.vendor.example/project/sunnah.zip";
            // The last argument is the notice screen id passed on to the viewer.
            openDistActivity(title, url, 20);
        }
    }

    private void openIslamicNameActivity() {
        if (com.utils.Utils.checkPermissions(activity, Constants.STORAGE_PERMISSIONS, 123)) {
            String title = localizedString.getmIslamicName();
            String url = "https://cdn.vendor.example/project/islamic-name.zip";
            openDistActivity(title, url, 21);
        }
    }

    private void openDistActivity(String title, String url, int noticeScreenId) {
        // Opens offline when the content is already available for this URL; only with neither a
        // copy nor a network is the user told to connect.
        if (!getDistHelper().isDistAvailableFromUrl(url) && !com.utils.Utils.isNetworkAvailable(activity)) {
            showToast(localizedString.getCheckInternet());
            return;
        }
        loadAdvertisement();

        Intent intent = new Intent(this, DistViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putInt("KEY_NOTICE_SCREEN_ID", noticeScreenId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void openArticleActivity() {

        String url;

        if (com.utils.Utils.isNetworkAvailable(activity)) {
            loadAdvertisement();

            if (CoreKotlinHelperKt.isMarshmallow()) {
                url = "https://article.portal.example/?type=muslimbangla_android&theme=" + com.melvolio.core_module.KotlinHelperKt.getThemeName(activity);
            } else {
                url = "https://portal.example/mobile-article/?type=muslimbangla_android&theme=" + com.melvolio.core_module.KotlinHelperKt.getThemeName(activity);
            }

            String token = com.utils.KotlinHelperKt.getUserBearerToken(activity);

            // The token is added only when present, so signed-out users still get the articles.
            if (!com.melvolio.book_module.utility.Utils.isEmpty(token))
                url = com.melvolio.core_module.KotlinHelperKt.addQuery(url, "token=" + token);

            url = com.melvolio.core_module.KotlinHelperKt.addQuery(url, "version=2");

            KotlinUtils.Companion.articleWebviewActivity(activity, url);

        } else {

            showToast(localizedString.getCheckInternet());

        }

    }

    private void openBoyanActivity() {

        String url;

        if (com.utils.Utils.isNetworkAvailable(activity)) {
            loadAdvertisement();

            if (CoreKotlinHelperKt.isMarshmallow()) {
                url = "https://lecture.portal.example?type=muslimbangla_android&theme=" + com.melvolio.core_module.KotlinHelperKt.getThemeName(activity);
            } else {
                url = "https://portal.example/mobile-lecture/?type=muslimbangla_android&theme=" + com.melvolio.core_module.KotlinHelperKt.getThemeName(activity);
            }

            KotlinUtils.Companion.boyanWebviewActivity(activity, url);

        } else {

            showToast(localizedString.getCheckInternet());

        }

    }

    private void openMakkahMadinaActivity() {

        String url;

        if (com.utils.Utils.isNetworkAvailable(activity)) {
            loadAdvertisement();

            url = "https://lecture.portal.example/speaker/37/lectures?theme=" + com.melvolio.core_module.KotlinHelperKt.getThemeName(activity);

            KotlinUtils.Companion.makkahMadinahWebviewActivity(activity, url);

        } else {

            showToast(localizedString.getCheckInternet());

        }

    }

    public void openQuizActivity() {
        String token = com.utils.KotlinHelperKt.getUserBearerToken(activity);

        // Without a token the quiz is not opened; a registration dialog is shown instead.
        if (!com.melvolio.book_module.utility.Utils.isEmpty(token)) {
            if (com.utils.Utils.isNetworkAvailable(activity)) {
                loadAdvertisement();

                Intent intent = KotlinUtils.Companion.getQuizIntent(activity);
                startActivity(intent);
            } else
                showToast(localizedString.getCheckInternet());
        } else {
            QuizRegistrationDialog quizRegistrationDialog = new QuizRegistrationDialog(activity);

            quizRegistrationDialog.loadQuizRegistrationRequiredDialog();

        }
    }

    public void openNamazShikkhaActivity() {
        if (com.utils.Utils.checkPermissions(activity, Constants.STORAGE_PERMISSIONS, 113)) {
            Intent intent = new Intent(activity, LearnSalatActivity.class);
            Bundle bundle = new Bundle();
            // These values may still be null if the dates or prayer times were not loaded yet.
            bundle.putString("key_hijri_date", hijriDateFull);
            bundle.putString("key_first_prayer", firstPrayer);
            bundle.putString("key_last_prayer", lastPrayer);
            intent.putExtras(bundle);
            loadAdvertisement();
            launchActivityForResult(intent, 5);
        }
    }

    public void openKitabActivity() {

        if (com.utils.Utils.checkPermissions(activity, Constants.STORAGE_PERMISSIONS, 14)) {
            loadAdvertisement();
            Intent intent = CoreKotlinHelperKt.isLollipop() ? getKitabIntent() : getBookIntent();
            launchActivityForResult(intent, 5);
        }

    }

    private Intent getKitabIntent() {
        Intent intent = new Intent(activity, KitabActivity.class);

        // Offline users are sent to the offline kitab view through a flag rather than a different
        // screen.
        if (!com.utils.Utils.isNetworkAvailable(activity)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("key_will_show_offline_kitab", true);
            intent.putExtras(bundle);
        }

        return intent;
    }

    private Intent getBookIntent() {
        return new Intent(activity, com.utils.Utils.isNetworkAvailable(activity) ? BookListActivity.class : BookListActivityOffline.class);
    }

    public void openQuranActivity() {
        if (com.utils.Utils.checkPermissions(activity, Constants.STORAGE_PERMISSIONS, 12)) {
            Intent intent = new Intent(activity, NewQuranHome.class);
            // Extras passed in to this screen are forwarded as they are; KEY_OPEN_FROM_HOME is set
            // only when there are none.
            if (bundle != null) {
                intent.putExtras(bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_OPEN_FROM_HOME", true);
                intent.putExtras(bundle);
            }
            loadAdvertisement();
            launchActivityForResult(intent, 5);
        }
    }

}
