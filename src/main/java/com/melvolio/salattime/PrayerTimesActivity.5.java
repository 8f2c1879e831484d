package com.melvolio.salattime;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import com.lorsano.LocationActivity;
import com.melvolio.app_tour.HomeAppTourKt;
import com.melvolio.databinding.ActivityPrayerTimeBinding;
import com.melvolio.salattime.adjustment.AdjustmentModel;
import com.melvolio.salattime.adjustment.PrayerTimeAdjustmentValue;
import com.melvolio.salattime.dialog.AdFreeRegistrationDialog;
import com.melvolio.salattime.utils.AdjustmentSettings;
import com.utils.Constants;
import com.utils.SalatUtils;
import com.utils.helpers.HijriInfoDialog;
import com.utils.helpers.LocationHelper;
import com.utils.permission.NotificationPermissionHelperKt;
import com.utils.prayer.PrayerCheckingModel;
import com.utils.prayer.PrayerTime;
import com.utils.rating.RatingDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import java.util.Calendar;
import java.util.Locale;

public class PrayerTimesActivity extends LocationActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        DatePickerDialog.OnDateSetListener, View.OnClickListener {
    public static int showAddCounter = 0;
    private AppCompatActivity activity;
    private Context context;
    private Typeface font_bangla;
    public Calendar currentDate;
    private int year, month, day;
    protected boolean isHomeMenuExpanded = false;
    protected boolean isNamazTimeMenuExpanded;
    private String sunrise, cityName, countryCode;
    private String tahajjud, fajr, ishraq, chasht, diprohor, juhr, asr, magrib, isha, currentTime, sunset;
    private double lat, lng;
    private double zone;
    private String calculation;
    private int fajrPM, sunrisePM, dhuhrPM, asrPM, magribPM, ishaPM;
    private static PrayerTimesActivity instance;
    private RatingDialog ratingDialog;
    private HijriInfoDialog hijriInfoDialog;
    private LocationHelper locationHelper;
    private CardView cardSalatSettingsArrow;
    private AppCompatImageView ivSalatSettingsArrow;
    private View statusBarBackground;
    private com.utils.Utils utils;
    private LinearLayout layoutPrayerTime;
    private RelativeLayout layoutFirstLastPrayer;
    private LinearLayout layoutSwitchReload;
    private ActivityPrayerTimeBinding binding;

    // permission ---------------------------------------------------------------------------------
    private void setPermissionsRequest(int requestCode) {
        Log.d("DREG", "QURAN_REQUEST_CODE: " + (requestCode == 12));
        // For notifications, a denial sends the user to system settings instead of showing a
        // snackbar.
        if (requestCode == 118) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.NOTIFICATION_PERMISSIONS))
                com.utils.Utils.showToast(activity, "Permission Granted.", Toast.LENGTH_LONG);
            else
                setNotificationPermissionsFromSettings();
        }

        // Code 119 checks the same notification permissions as 118, but on denial it sends the
        // user to the combined notification-and-phone settings path.
        if (requestCode == 119) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.NOTIFICATION_PERMISSIONS))
                com.utils.Utils.showToast(activity, "Permission Granted.", Toast.LENGTH_LONG);
            else
                NotificationPermissionHelperKt.setNotificationAndPhonePermissionsFromSettings(activity);
        }
        if (requestCode == 111) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openDuaActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_dua),
                        requestCode
                );
        }
        if (requestCode == 113) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openNamazShikkhaActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_namaz_shikkha),
                        requestCode
                );
        }
        if (requestCode == 114) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openRamadanActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_ramadan),
                        requestCode
                );
        }
        if (requestCode == 122) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openSunnahActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_required),
                        requestCode
                );
        }
        if (requestCode == 123) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openIslamicNameActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_required),
                        requestCode
                );
        }
        if (requestCode == 112) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openHajjActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_hajj),
                        requestCode
                );
        }
        if (requestCode == 12) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openQuranActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_quran),
                        requestCode
                );
        } else if (requestCode == 13) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openPrintedQuranActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_quran),
                        requestCode
                );
        } else if (requestCode == 14) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openKitabActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_kitab),
                        requestCode
                );
        } else if (requestCode == 15) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openQuranShikkhaActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_makhraj),
                        requestCode
                );
        } else if (requestCode == 16) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openHadithActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_haidth),
                        requestCode
                );
        } else if (requestCode == 115) {
            // Only this branch checks location permissions; the others check storage.
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.LOCATION_PERMISSIONS))
                openMosqueActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.location_permission_mosque),
                        requestCode
                );
        } else if (requestCode == 116) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openAllah99NamesActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_99_names),
                        requestCode
                );
        }
    }

    private int intentReqCode;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("DREG_APP_TOUR", "onActivityResult");
        // Must be set before afterActivityReturns, which reads this field instead of taking the
        // code as an argument.
        intentReqCode = requestCode;
        afterActivityReturns(resultCode, data);
    }

    /**
     * Reads the request code from intentReqCode rather than a parameter, so onActivityResult must
     * store the code before calling this. Any other caller gets whatever code was stored last. The
     * handlers below run in a fixed order, and each one acts only on its own request code.
     */
    public void afterActivityReturns(int resultCode, Intent data) {
        setServerAdOffRegistrationRequest(intentReqCode, resultCode);
        setQuizRequest(intentReqCode, resultCode);
        Log.d("DREG_APP_TOUR", "requestCode1: " + intentReqCode);
        setSettingsRequest(intentReqCode, resultCode, data);
        setPermissionsRequest(intentReqCode);

        if (intentReqCode == 5) {
            // Only returns with code 5 take part. At a multiple of 3 an ad may be scheduled, and
            // its runnable increments the counter. Otherwise the counter is incremented here.
            // Starting from 0: show, then 1 and 2 just count up, then 3 shows again. While no ad
            // runs at a multiple of 3, the counter stays where it is.
            if (PrayerTimesActivity.showAddCounter % 3 == 0) {
                // The ad object must exist and the show flag must be set before anything is
                // scheduled.
                if (com.utils.Utils.iAd != null && Constants.WILL_SHOW_AD) {
                    showAd(800);
                }
            } else
                PrayerTimesActivity.showAddCounter++;
        }

        loadBookmarkImage();

        //show server ad notice view and set request
        Log.d("DREG_AD_VIEW", "3");
        sendAdOrNoticeViewRequestToServer();
        getNoticeView().setAfterZoomRequest(intentReqCode, resultCode);
        //rating dialog
        if (ratingDialog != null)
            ratingDialog.onActivityResult(intentReqCode, resultCode, data);
        if (hijriInfoDialog != null)
            hijriInfoDialog.onActivityResult(intentReqCode, resultCode, data);
        getInAppUpdate().onActivityResult(intentReqCode, resultCode);
    }

    private void setServerAdOffRegistrationRequest(int requestCode, int resultCode) {
        // Only a successful return with code 3434 opens the ad-turned-off dialog. A new dialog
        // object is built on each call.
        if (requestCode == 3434 && resultCode == RESULT_OK) {
            getAdFreeRegistrationDialogClass().loadServerAdTurnedOffDialog();
        }
    }

    private void setQuizRequest(int requestCode, int resultCode) {
        // The quiz opens only after a successful return with code 3436.
        if (requestCode == 3436 && resultCode == RESULT_OK) {
            openQuizActivity();
        }
    }

    private AdFreeRegistrationDialog getAdFreeRegistrationDialogClass() {
        return new AdFreeRegistrationDialog(activity);
    }

    private void setSettingsRequest(
            int requestCode, int resultCode, Intent data
    ) {
        Log.d("DREG_APP_TOUR", "setSettingsRequest");
        Log.d("DREG_APP_TOUR", "requestCode2: " + requestCode);
        Log.d("DREG_APP_TOUR", "rq: " + (requestCode == 1234));
        // Acts only when settings returns RESULT_OK with a non-null intent. The order matters:
        // language is applied first, then theme, then the tour, which rebuilds the screen before
        // running.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            Log.d("DREG_APP_TOUR", "ok");
            if (data != null) {
                changeLanguageFromSettings(data);
                changeThemeFromSettings(data);
                showAppTourFromSettings(data);
            }
        }
    }

    private void changeLanguageFromSettings(Intent data) {
        if (data.getBooleanExtra(com.melvolio.core_module.localization.Constants.IS_LANG_CHANGE, false)) {
            // The helper is cleared so the rebuild in onCreateMax starts without the helper made
            // under the old language.
            locationHelper = null;
            onCreateMax();
        }
    }

    private void changeThemeFromSettings(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            // Nothing happens unless the key is present and its value is true; THEME_NAME is read
            // only for that case.
            if (bundle.containsKey("is_theme_changed")) {
                boolean isThemeChanged = bundle.getBoolean("is_theme_changed");
                String theme_name = bundle.getString("THEME_NAME");
                if (isThemeChanged) {
                    Log.d("DREG_THEME", "theme: " + theme_name);
                    changeTheme(theme_name);
                }
            }
        }
    }

    private void showAppTourFromSettings(Intent data) {
        Bundle bundle = data.getExtras();
        Log.d("DREG_APP_TOUR", "bundle: " + bundle);
        if (bundle != null) {
            if (bundle.containsKey("key_will_show_home_app_tour")) {
                boolean willShowHomeAppTour = bundle.getBoolean("key_will_show_home_app_tour");
                Log.d("DREG_APP_TOUR", "willShowHomeAppTour: " + willShowHomeAppTour);
                if (willShowHomeAppTour) {
                    // The screen is rebuilt before the tour starts, so the tour is given the
                    // binding state after the rebuild.
                    locationHelper = null;
                    onCreateMax();
                    HomeAppTourKt.homeScreenAppTour(activity, binding, getColorModel());
                }
            }
        }
    }

    /**
     * Schedules a single ad on the main looper after delay milliseconds. The whole step is skipped
     * unless WILL_SHOW_AD_NEW_LOGIC is set.
     */
    private void showAd(int delay) {
        if (Constants.WILL_SHOW_AD_NEW_LOGIC) {
            com.utils.Utils.showAdToast(activity);
            // Cancels any ad still pending, so repeated returns leave only one runnable queued.
            removeAdCallback();
            adHandler = new Handler(Looper.getMainLooper());
            adRunnable = () -> {
                // Checked again when the runnable runs, because the flag can change during the
                // delay.
                if (Constants.WILL_SHOW_AD) {
                    com.utils.Utils.showAd(this, com.utils.Utils.iAd);
                    showAddCounter++;
                    // Both flags are cleared after showing, so later calls do nothing until
                    // something sets the flags again.
                    Constants.WILL_SHOW_AD = false;
                    Constants.WILL_SHOW_AD_NEW_LOGIC = false;
                }
            };
            adHandler.postDelayed(adRunnable, delay);
        }
    }

    /**
     * Does nothing when either the handler or the runnable has not been created yet.
     */
    private void removeCallback(Handler handler, Runnable runnable) {
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);
    }

    private Handler adHandler;
    private Runnable adRunnable;

    private void removeAdCallback() {
        if (adHandler != null && adRunnable != null)
            adHandler.removeCallbacks(adRunnable);
    }

    private Handler fHandler;
    private Runnable fRunnable;

    private void removeBannerCallback() {
        if (fHandler != null && fRunnable != null)
            fHandler.removeCallbacks(fRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        setPermissionsRequest(requestCode);
    }

    /**
     * Order matters here: salat data and adjustments are initialised first, then stored location
     * values are read, then the adjustment offsets are read. lat, lng and zone are stored as
     * floats and widened to double.
     */
    public void getCities() {
        SalatUtils.initSalat(context);
        AdjustmentSettings.updateSalatAdjustment(context);

        cityName = com.utils.Utils.getString(activity, "city_name");
        countryCode = com.utils.Utils.getString(activity, "country_code");
        lat = com.utils.Utils.getFloat(activity, "lat");
        lng = com.utils.Utils.getFloat(activity, "lng");
        zone = com.utils.Utils.getFloat(activity, "zone");

        // Runs after zone is reloaded, so it sees the value just read.
        setZoneValue();

        calculation = com.utils.Utils.getString(activity, "calc_method");
        // One offset per prayer, taken from a single adjustment snapshot.
        AdjustmentModel pattern = new PrayerTimeAdjustmentValue(context).getAllAdjustment(true);
        fajrPM = pattern.getFajr();
        sunrisePM = pattern.getSunrise();
        dhuhrPM = pattern.getDhuhr();
        asrPM = pattern.getAsr();
        magribPM = pattern.getMagrib();
        ishaPM = pattern.getIsha();

        Log.d("DREG", "calculation: " + calculation);
    }

    /**
     * The flag is written before the dialog is shown, so the dialog appears only on the first
     * launch, however it is dismissed.
     */
    private void showFirstTimeCountryListDialog() {
        if (!com.utils.Utils.getBoolean(activity, "after_first_launch_prayer")) {
            com.utils.Utils.putBoolean(activity, "after_first_launch_prayer", true);
            locationHelper().locationDialogShow();
        }
    }

    /**
     * instance, activity and context are assigned first because every later step uses them. The
     * view setup runs before getTimeFromDB and the location helper, which fill those views.
     */
    private void init() {
        instance = this;
        activity = this;
        context = this;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(getResources().getColor(com.melvolio.R.color.primaryColorDark));

        currentDate = com.utils.Utils.getCurrentDate();
        setZoneValue();
        font_bangla = Typeface.createFromAsset(activity.getAssets(), com.melvolio.book_module.utility.Constants.FONT_LOCALIZED);

        initializeFirst();
        defineClickListener();
        initFontAndTextSize();

        // Calendar.MONTH is zero-based: January is 0. The ENGLISH locale keeps the date fields
        // independent of the app language.
        Calendar juj = Calendar.getInstance(Locale.ENGLISH);
        year = juj.get(Calendar.YEAR);
        month = juj.get(Calendar.MONTH);
        day = juj.get(Calendar.DAY_OF_MONTH);

        showHijriDate(false);

        initToday();
        initArrowMenu();
        setupToday();
        setupHome();
        setupArrowMenu();
        showHideSalatRamadanMenu();
        getTimeFromDB(true);
        initActionBar1();
        locationHelper();

        advertisementLogic();

        afterChangingTheme();
    }

    /**
     * A date picker restored by tag after recreation loses its listener, so this activity is
     * attached to it again.
     */
    private void setDateListener() {
        DatePickerDialog datePickerDialog = (DatePickerDialog) getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        if (datePickerDialog != null)
            datePickerDialog.setOnDateSetListener(PrayerTimesActivity.this);
    }

    // Switches between the full prayer time list and the first/last prayer summary
    private void showHideSalatRamadanMenu() {
        // When collapsed, only the first/last prayer summary is shown, and the half Sahri/Iftar
        // view is expanded only if the home menu is collapsed as well. The reload switch row is
        // visible only when expanded.
        if (!isNamazTimeMenuExpanded) {
            layoutPrayerTime.setVisibility(View.GONE);
            cardSalatSettingsArrow.setVisibility(View.GONE);
            ivSalatSettingsArrow.setVisibility(View.GONE);
            layoutFirstLastPrayer.setVisibility(View.VISIBLE);
            if (!isNamazTimeMenuExpanded && !isHomeMenuExpanded)
                expandHalfSahriIftar();
        } else {
            layoutFirstLastPrayer.setVisibility(View.GONE);
            layoutPrayerTime.setVisibility(View.VISIBLE);
            cardSalatSettingsArrow.setVisibility(View.VISIBLE);
            ivSalatSettingsArrow.setVisibility(View.VISIBLE);
            if (!isNamazTimeMenuExpanded && !isHomeMenuExpanded)
                expandHalfPrayerTime();
        }
        if (!isNamazTimeMenuExpanded)
            layoutFirstLastPrayer.setVisibility(View.VISIBLE);
        if (!isNamazTimeMenuExpanded)
            layoutSwitchReload.setVisibility(View.GONE);
        else
            layoutSwitchReload.setVisibility(View.VISIBLE);
    }

    private void setPrayersForChecking() {
        Calendar instanceTime = Calendar.getInstance();
        int hour = instanceTime.get(Calendar.HOUR_OF_DAY);
        int minute = instanceTime.get(Calendar.MINUTE);
        // Zero-padded 24-hour time, for example 9:05 gives "09:05" and 18:30 gives "18:30".
        currentTime = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
        // Built from the current moment, so each call reflects the time at which it is made.
        PrayerTime prayerTime = new PrayerTime(context, null, instanceTime);
        PrayerCheckingModel prayerCheckingModel = prayerTime.getPrayerTimesChecking(true);
        tahajjud = prayerCheckingModel.getTahajjudChk();
        fajr = prayerCheckingModel.getFajrChk();
        sunrise = prayerCheckingModel.getSunriseChk();
        ishraq = prayerCheckingModel.getIshraqChk();
        chasht = prayerCheckingModel.getChashtChk();
        diprohor = prayerCheckingModel.getDiprohorChk();
        juhr = prayerCheckingModel.getDhuhrChk();
        asr = prayerCheckingModel.getAsarChk();
        sunset = prayerCheckingModel.getSunsetChk();
        magrib = prayerCheckingModel.getMagribChk();
        isha = prayerCheckingModel.getIshaChk();
    }

}
