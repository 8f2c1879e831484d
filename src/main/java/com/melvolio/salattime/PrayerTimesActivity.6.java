package com.melvolio.salattime;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;
import com.lorsano.LocationActivity;
import com.zennorex.alarm.scheduleSalatTime.SalatAlarmHelper;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.asma_ul_husna.AllahNameListActivity;
import com.melvolio.boyan.LectureActivity;
import com.melvolio.core_module.localization.model.LocalizedString;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.core_module.theme.ThemeKt;
import com.melvolio.hajj.HajjActivity;
import com.melvolio.model.NamazItem;
import com.melvolio.question.QuestionListActivity;
import com.melvolio.ramadan.RamadanActivity;
import com.melvolio.salattime.utils.AsrMethodSettings;
import com.melvolio.settings_screen.ThemeBottomSheetDialogFragment;
import com.utils.Constants;
import com.utils.helpers.LocationHelper;
import com.utils.listeners.DataPassListener;
import com.utils.permission.NotificationPermissionHelperKt;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import java.util.HashMap;

public class PrayerTimesActivity extends LocationActivity implements SharedPreferences.OnSharedPreferenceChangeListener, DatePickerDialog.OnDateSetListener, View.OnClickListener {
    protected boolean isNamazTimeMenuExpanded;
    private Context context;
    private String sunset, sunrise, asr,
            magrib, juhr, diprohor, chasht, ishraq, tahajjud, fajr, isha;
    private String currentTime;
    private int intentReqCode;
    private AppCompatImageView ivDateArrow, ivLeftMore, ivRightMore,
            ivTodayAmalTitle, ivTodayReadMore, ivTodayBookmark,
            ivTodayNext, ivTodayShare, ivMenuArrowBottom;
    private View viewPrayerSeparator, viewSwitchReload1, viewSwitchReload2, statusBarBackground;
    private View viewSalatMenuSeparator, viewTodayNewsSeparator;
    private LabeledSwitch swOnOff;
    private String langCode;
    private ColorModel colorModel;
    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;
    public String firstPrayer, lastPrayer;
    private LinearLayout layoutBottomMenu, header_layout, layoutSunrise, layoutNoon, layoutSunset;
    private TextView tvSunrise, tvNoon, tvSunset;
    private CardView layoutToday_bk, cardSalatSettingsArrow;
    private TextView tvFirstPrayer, tvLastPrayer;
    public TextView hijriDateTxtAll;
    public AppCompatImageView ivHijriDateInfo;
    private TextView banglaDateTxtAll;
    private AppCompatImageView ivCity;
    private AppCompatImageView ivAdInfo;
    private AppCompatImageView ivSalatSettingsArrow;
    private AppCompatTextView tvCity, tvTodayAmalTitle, tvTodayAmal, tvTodayReadMore, tvTodayBookmark, tvTodayNext, tvTodayShare;
    private PrayerService prayerService;
    public String hijriDateFull;
    private RelativeLayout relBg, layoutHomeNotifs;
    private DatePickerDialog datePickerDialog;
    private LocalizedString localizedString;
    private AppCompatTextView dateBtnText;
    private ActivityResultLauncher<Intent> launcher;
    private HomeRecyclerViewAdapter homeRecyclerViewAdapter;
    private LocationHelper locationHelper;
    private int intentReqCodeStored;
    private ThemeBottomSheetDialogFragment bottomSheetDialogFragment;
    private AppCompatActivity activity;
    private Bundle bundle;



    // Returns {current prayer key, next prayer key} for currentTime
    private String[] getPrayers() {
        String prayer = "tahajjud", nextPrayer = "fajr";
        // The expanded menu keeps sunrise, noon and sunset as their own slots, so the chain
        // differs from the collapsed one. Branch order matters: each test only means "before this
        // time" because every earlier boundary has already been ruled out, so reordering the
        // checks changes the result.
        if(isNamazTimeMenuExpanded){
            // Every branch below runs only when currentTime is not in the tahajjud window; inside
            // that window the defaults "tahajjud" and "fajr" are returned unchanged.
            if (!com.utils.Utils.isTimeBetweenTwoTime(tahajjud, currentTime)) {
                if (com.utils.Utils.isTimeBetweenTwoTime(fajr, currentTime)) {
                    // Expanded mode: between tahajjud and fajr nothing is current, but nextPrayer
                    // keeps its default "fajr".
                    prayer = "";
                } else if (com.utils.Utils.isTimeBetweenTwoTime(sunrise, currentTime)) {
                    prayer = "fajr";
                    nextPrayer = "sunrise";
                } else if(com.utils.Utils.isTimeBetweenTwoTime(ishraq, currentTime)){
                    prayer = "sunrise";
                    nextPrayer = "ishraq";
                } else if(com.utils.Utils.isTimeBetweenTwoTime(chasht, currentTime)){
                    prayer = "ishraq";
                    nextPrayer = "chasht";
                } else if(com.utils.Utils.isTimeBetweenTwoTime(diprohor, currentTime)){
                    prayer = "chasht";
                    nextPrayer = "juhr";
                } else if(com.utils.Utils.isTimeBetweenTwoTime(juhr, currentTime)) {
                    // Expanded mode: the gap between the diprohor and juhr boundaries reports
                    // "noon" as current while nextPrayer stays "juhr".
                    prayer = "noon";
                    nextPrayer = "juhr";
                } else if(com.utils.Utils.isTimeBetweenTwoTime(asr, currentTime)) {
                    prayer = "juhr";
                    // The Asr key depends on the user's Asr method setting, which is read on each
                    // call. Every place that names Asr must use the same test so the current and
                    // next keys agree.
                    nextPrayer = AsrMethodSettings.dhuhrEndsWithAsrHanafi(context) ? "asar_hanafi" : "asar_shafii";
                } else if(com.utils.Utils.isTimeBetweenTwoTime(sunset, currentTime)) {
                    prayer = AsrMethodSettings.dhuhrEndsWithAsrHanafi(context) ? "asar_hanafi" : "asar_shafii";
                    nextPrayer = "magrib";
                } else if(com.utils.Utils.isTimeBetweenTwoTime(magrib, currentTime)) {
                    // Expanded mode: the gap between sunset and magrib reports "sunset" as
                    // current.
                    prayer = "sunset";
                    nextPrayer = "magrib";
                } else if(com.utils.Utils.isTimeBetweenTwoTime(isha, currentTime)) {
                    prayer = "magrib";
                    nextPrayer = "isha";
                } else if( com.utils.Utils.isTimeBetweenTwoTime(currentTime, tahajjud)) {
                    // In expanded mode nextPrayer still holds its default "fajr" here, not
                    // "tahajjud" as in the collapsed branch.
                    prayer = "isha";
                } else {
                    prayer = "";
                    nextPrayer = "";
                }
            }
        } else {

            // Collapsed mode merges neighbouring windows: fajr covers the span up to sunrise, juhr
            // covers up to asr, and magrib covers up to isha.
            if (!com.utils.Utils.isTimeBetweenTwoTime(tahajjud, currentTime)) {
                if (com.utils.Utils.isTimeBetweenTwoTime(fajr, currentTime)
                        || com.utils.Utils.isTimeBetweenTwoTime(sunrise, currentTime)) {
                    prayer = "fajr";
                    nextPrayer = "sunrise";
                } else if(com.utils.Utils.isTimeBetweenTwoTime(ishraq, currentTime)){
                    prayer = "sunrise";
                    nextPrayer = "ishraq";
                } else if(com.utils.Utils.isTimeBetweenTwoTime(chasht, currentTime)){
                    prayer = "ishraq";
                    nextPrayer = "chasht";
                } else if(com.utils.Utils.isTimeBetweenTwoTime(diprohor, currentTime)){
                    prayer = "chasht";
                    nextPrayer = "juhr";
                } else if(com.utils.Utils.isTimeBetweenTwoTime(juhr, currentTime)) {
                    prayer = "juhr";
                    nextPrayer = AsrMethodSettings.dhuhrEndsWithAsrHanafi(context) ? "asar_hanafi" : "asar_shafii";
                } else if(com.utils.Utils.isTimeBetweenTwoTime(asr, currentTime)) {
                    prayer = "juhr";
                    nextPrayer = AsrMethodSettings.dhuhrEndsWithAsrHanafi(context) ? "asar_hanafi" : "asar_shafii";
                } else if(com.utils.Utils.isTimeBetweenTwoTime(sunset, currentTime)) {
                    prayer = AsrMethodSettings.dhuhrEndsWithAsrHanafi(context) ? "asar_hanafi" : "asar_shafii";
                    nextPrayer = "magrib";
                } else if(com.utils.Utils.isTimeBetweenTwoTime(magrib, currentTime)
                        || com.utils.Utils.isTimeBetweenTwoTime(isha, currentTime)) {
                    prayer = "magrib";
                    nextPrayer = "isha";
                } else if( com.utils.Utils.isTimeBetweenTwoTime(currentTime, tahajjud)) {
                    prayer = "isha";
                    nextPrayer = "tahajjud";
                } else {
                    prayer = "";
                    nextPrayer = "";
                }
            }
        }
        // Index 0 is the current prayer key and index 1 the next one. Either may be an empty
        // string.
        return new String[] {prayer, nextPrayer};
    }

    /**
     * Builds the click handler for one salat row. The alarm is changed only when notification and
     * phone-state permissions are granted; otherwise the permission flow starts and the row stays
     * unchanged.
     */
    private View.OnClickListener salatRowClicked(SalatRVAdapter.ViewHolder holder, NamazItem namazItem, HashMap<String, String> mSalatStartTiming, HashMap<String, String> mSalatEndTiming) {
        return view -> {
            if (NotificationPermissionHelperKt.isNotificationAndPhoneStatePermissionGranted(activity)) {
                String namazItemKey = namazItem.getKey();
                // Start and end times are looked up by the item's key. A key missing from either
                // map passes null to setAlarm.
                new SalatAlarmHelper(activity).setAlarm(activity, getSupportFragmentManager(), namazItem, mSalatStartTiming.get(namazItemKey), mSalatEndTiming.get(namazItemKey), new DataPassListener<Boolean>() {
                    @Override
                    public void data(Boolean isAlarmOn) {
                        // The DND state is read inside the callback, after setAlarm reports back,
                        // so the icon shows the state that setAlarm left behind.
                        boolean isActiveDnd = isActiveDnd(namazItemKey);
                        Log.d("DREG_PRAYER", "is_"+namazItemKey+"_active_dnd : " + isActiveDnd);

                        PrayerTimeHelperKt.setAlarmIcon(holder, isAlarmOn, isActiveDnd);
                    }
                });
            } else {
                NotificationPermissionHelperKt.setNotificationAndPhonePermission(activity,false);
            }
        };
    }



    @Override
    public void onResume() {
        super.onResume();
        onResumeMethod();
    }

    /**
     * Order matters: the localized strings must be ready before onPostExecute rebuilds text, and
     * the date listener is set before the times are shown.
     */
    private void onResumeMethod() {
        Log.d("DREG_ACTIVITY_PRAYER", "onResume");
        initLangLocalizedString();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.setCurrentScreen(activity, "Salat Time| Home", null);
        setDateListener();
        onPostExecute();
        setStarImage();
        changeSettingsImage();
    }

    private void onPostExecute() {
        // If the language changed while this screen was in the background, the whole screen is
        // rebuilt through onCreate(), and the rest of the resume work is skipped.
        if (!langCode.equals(com.melvolio.core_module.localization.Constants.LANGUAGE_CODE))
            onCreate();
        else {

            // Today's section is built when no Quran notification values are loaded yet. It is
            // force-reloaded only when the cached values belong to a different language than the
            // current one.
            if (com.dorrovia.tos.common.Constants.quranNotificationVals == null
                    || com.dorrovia.tos.common.Constants.quranNotificationVals.size() == 0) {
                setupToday();
            } else {
                if (!com.dorrovia.tos.common.Constants.quranNotificationVals.get(0).getQuranLangCode()
                        .equals(com.melvolio.core_module.localization.Constants.LANGUAGE_CODE)) {
                    forceLoadAndSetupToday();
                }
            }
            // A failure while loading times or running resume setup is logged and swallowed, so
            // the screen still resumes.
            try {
                getMyTimeFromDB(true);
                onResumeInit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openMasayalaActivity() {
        Intent mIntent = new Intent(activity, QuestionListActivity.class);
        mIntent.putExtra("isAuthorised", false);
        mIntent.putExtra(Constants.SHOW_LATEST_QUESTION, true);
        loadAdvertisement();
        launchActivityForResult(mIntent, 5);
    }

    public void openHajjActivity() {
        String[] permissions = Constants.STORAGE_PERMISSIONS;
        // checkPermissions is given request code 112 and gates the launch; 114 and 116 below are
        // used the same way for the other screens.
        if (com.utils.Utils.checkPermissions(this, permissions, 112)) {
            Intent hajIntent = new Intent(activity, HajjActivity.class);
            loadAdvertisement();
            launchActivityForResult(hajIntent, 5);
        }
    }

    public void openRamadanActivity() {
        String[] permissions = Constants.STORAGE_PERMISSIONS;
        if (com.utils.Utils.checkPermissions(activity, permissions, 114)) {
            Intent ramadanIntent = new Intent(activity, RamadanActivity.class);
            Bundle ramadanBundle = new Bundle();
            ramadanBundle.putString("key_hijri_date", hijriDateFull);
            ramadanBundle.putString("key_first_prayer", firstPrayer);
            ramadanBundle.putString("key_last_prayer", lastPrayer);
            ramadanIntent.putExtras(ramadanBundle);
            loadAdvertisement();
            launchActivityForResult(ramadanIntent, 5);
        }
    }

    private void openAllah99NamesActivity() {
        String[] permissions = Constants.STORAGE_PERMISSIONS;
        if (com.utils.Utils.checkPermissions(activity, permissions, 116)) {
            Intent namesIntent = new Intent(activity, AllahNameListActivity.class);
            loadAdvertisement();
            launchActivityForResult(namesIntent, 5);
        }
    }

    private void openLiveActivity() {
        Intent liveIntent = new Intent(activity, LectureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", localizedString.getMakkahMadinaLive());
        // The speaker id "37" is sent as a fixed string extra.
        bundle.putString("speaker_id", "37");
        liveIntent.putExtras(bundle);
        loadAdvertisement();
        launchActivityForResult(liveIntent, 5);
    }

    /**
     * Only intentReqCodeStored is updated here. The log prints the separate intentReqCode field,
     * which this method never changes. The stored code is what the result callback can check;
     * every launch in this section passes 5.
     */
    public void launchActivityForResult(Intent intent, int intentReqCode) {
        this.intentReqCodeStored = intentReqCode;
        Log.d("DREG_APP_TOUR", "this.intentReqCode: "+this.intentReqCode);
        launcher.launch(intent);
    }



    /**
     * Reapplies every themed color after a theme switch. The cached getColorModel() is read many
     * times, so it must already reflect the new theme when this runs.
     */
    private void afterChangingTheme() {
        StatusNavigation statusNavigation = new StatusNavigation(activity);
        statusNavigation.setStatusNavigationColor(statusBarBackground, null);


        int mainColor = getColorModel().getBackgroundColorInt();
        relBg.setBackgroundColor(mainColor);

        header_layout.setBackgroundColor(getColorModel().getHomeScreenHeaderColorInt());
        layoutHomeNotifs.setBackgroundColor(getColorModel().getHomeScreenHeaderColorInt());
        layoutToday_bk.setBackgroundColor(getColorModel().getHomeScreenHeaderColorInt());


        int textColorBold = getColorModel().getBackgroundColorfulTitleColorBoldInt();
        int textColorColorful = getColorModel().getBackgroundColorfulTitleColorInt();
        int textColorHeader = getColorModel().getBackgroundTitleColorInt();
        int textColorLight = getColorModel().getBackgroundTitleColorLightInt();



        ImageViewCompat.setImageTintList(ivDateArrow, ColorStateList.valueOf(textColorBold));

        dateBtnText.setTextColor(textColorBold);

        setStarImage();

        hijriDateTxtAll.setTextColor(textColorBold);
        ImageViewCompat.setImageTintList(ivHijriDateInfo, ColorStateList.valueOf(textColorBold));

        banglaDateTxtAll.setTextColor(textColorLight);

        int colorOn = getColorModel().getSwitchBackgroundOnColorInt();
        int colorOff = getColorModel().getSwitchBackgroundOffColorInt();

        ImageViewCompat.setImageTintList(ivLeftMore, ColorStateList.valueOf(colorOff));
        viewSwitchReload1.setBackgroundColor(colorOff);

        swOnOff.setColorOff(colorOff);
        swOnOff.setColorOn(colorOn);
        swOnOff.setColorBorder(colorOff);
        viewSwitchReload2.setBackgroundColor(colorOff);

        ImageViewCompat.setImageTintList(ivRightMore, ColorStateList.valueOf(colorOff));

        int toolbarTitleColorInt = getColorModel().getToolbarTitleColorInt();
        tvCity.setTextColor(toolbarTitleColorInt);
        ImageViewCompat.setImageTintList(ivCity, ColorStateList.valueOf(toolbarTitleColorInt));


        ImageViewCompat.setImageTintList(ivAdInfo, ColorStateList.valueOf(textColorBold));

        changeSettingsImage();
        cardSalatSettingsArrow.setCardBackgroundColor(getColorModel().getBackgroundColorSelectedInt());
        ivSalatSettingsArrow.setBackground(getDrawableUtils().getAdaptiveRippleDrawableCircular(Color.TRANSPARENT, getColorModel().getToolbarColorInt()));
        ColorStateList pressedColorSelector = getDrawableUtils().getPressedColorSelector(
                textColorLight,
                getColorModel().getBackgroundHighlightedTitleColorInt()
        );
        ImageViewCompat.setImageTintList(ivSalatSettingsArrow, pressedColorSelector);

        ImageViewCompat.setImageTintList(ivMenuArrowBottom, ColorStateList.valueOf(textColorBold));




        // first and last Prayer time
        ImageView layoutFirstLastPrayerImg = (ImageView) findViewById(com.melvolio.R.id.layoutFirstLastPrayerImg);
        try {
            // If the masjid image asset fails to load, the error is logged, and the tint and
            // background below are still applied to the empty view.
            layoutFirstLastPrayerImg.setImageBitmap(BitmapFactory.decodeStream(context.getAssets().open("images/home/img_masjid.png")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageViewCompat.setImageTintList(layoutFirstLastPrayerImg, ColorStateList.valueOf(getColorModel().getPrayerTimeMasjidColorInt()));
        layoutFirstLastPrayerImg.setBackground(new ColorDrawable(getColorModel().getBackgroundColorTransparentInt()));

        tvFirstPrayer.setTextColor(textColorBold);
        tvLastPrayer.setTextColor(textColorBold);


        viewPrayerSeparator.setBackgroundColor(textColorBold);


        // today amol
        tvTodayAmalTitle.setTextColor(getColorModel().getBackgroundTitleColorLightInt());
        tvTodayAmal.setTextColor(textColorColorful);
        tvTodayReadMore.setTextColor(textColorColorful);
        tvTodayBookmark.setTextColor(textColorColorful);
        tvTodayNext.setTextColor(textColorColorful);
        tvTodayShare.setTextColor(textColorColorful);


        ImageViewCompat.setImageTintList(ivTodayAmalTitle, ColorStateList.valueOf(textColorColorful));
        ImageViewCompat.setImageTintList(ivTodayReadMore, ColorStateList.valueOf(textColorColorful));
        ImageViewCompat.setImageTintList(ivTodayBookmark, ColorStateList.valueOf(textColorColorful));
        ImageViewCompat.setImageTintList(ivTodayNext, ColorStateList.valueOf(textColorColorful));
        ImageViewCompat.setImageTintList(ivTodayShare, ColorStateList.valueOf(textColorColorful));




        tvSunrise.setTextColor(getColorModel().getBackgroundColorfulTitleColorInt());
        tvNoon.setTextColor(getColorModel().getBackgroundColorfulTitleColorInt());
        tvSunset.setTextColor(getColorModel().getBackgroundColorfulTitleColorInt());

        int padding = com.utils.Utils.dpToPx(3);
        // Builds a translucent version of the selected-background color by turning "#RRGGBB" into
        // "#44RRGGBB", for example "#1A2B3C" becomes "#441A2B3C". This assumes a 6-digit color
        // string; an 8-digit one would become 10 digits and fail to parse.
        int bgColor = Color.parseColor(getColorModel().getBackgroundColorSelected().replace("#", "#44"));
        layoutSunrise.setBackground(getDrawableUtils().getDrawable(bgColor, padding));
        layoutNoon.setBackground(getDrawableUtils().getDrawable(bgColor, padding));
        layoutSunset.setBackground(getDrawableUtils().getDrawable(bgColor, padding));


        int menuSeparatorColor = getColorModel().getMenuSeparatorColorInt();

        viewSalatMenuSeparator.setBackgroundColor(menuSeparatorColor);
        viewTodayNewsSeparator.setBackgroundColor(menuSeparatorColor);


        layoutBottomMenu.setBackgroundColor(getColorModel().getSalatBottomMenuBackgroundInt());

        // The date picker exists only after it has been opened, so it is restyled only when it is
        // non-null.
        if (datePickerDialog != null)
            datePickerDialog.setThemeDark(isDarkTheme());
        // Times are reloaded so the prayer rows are redrawn with the new colors.
        getTimeFromDB(false);
        homeRecyclerViewAdapter.updateColor(getColorModel());
        homeRecyclerViewAdapter.notifyDataSetChanged();
        // The theme sheet is closed once its change has been applied.
        if (bottomSheetDialogFragment != null)
            bottomSheetDialogFragment.dismiss();

        initAdOrNoticeLayout(false);

        locationHelper().changeTheme(getColorUtils(), getColorModel(), getDrawableUtils());
    }

    /**
     * Creates the service lazily on first use and reuses that one instance afterwards.
     */
    private PrayerService getPrayerService() {
        Log.d("DREG_PRAYER_SERVICE", "prayerService: "+ (prayerService == null ? "not initialized" : "already initialized"));
        if (prayerService == null) {
            prayerService = new PrayerService();
        }
        return prayerService;
    }


    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null)
            drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null)
            colorUtils = new ColorUtils();
        return colorUtils;

    }

    /**
     * The color model is built once and cached, with the day or night flag set just before it is
     * built. After that the night state is not checked again until colorModel is reset to null.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            ThemeKt.setNight(com.utils.Utils.isNight(context));
            colorModel = getColorUtils().initColorModel(context);
        }
        return colorModel;
    }

    /**
     * Light or dark is decided from the brightness of the background color, not from the night
     * flag.
     */
    public boolean isLightTheme() {
        int mainColor = getColorModel().getBackgroundColorInt();
        return getColorUtils().willBeLight(mainColor);
    }

}
