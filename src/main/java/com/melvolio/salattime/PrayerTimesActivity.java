package com.melvolio.salattime;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import com.lorsano.LocationActivity;
import com.zennorex.alarm.AlarmAndReminderPermissionKt;
import com.zennorex.alarm.NotificationSettings;
import com.zennorex.alarm.presenter.DndIdentifier;
import com.zennorex.alarm.scheduleSalatTime.ScheduleWork;
import com.zennorex.alarm.scheduleSalatTime.SchedulerHelper;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.notification.quran_dua.NotificationHelper;
import com.dorrovia.tos.quran.necessary.Utils;
import com.melvolio.authentication.RegistrationHelperKt;
import com.melvolio.authentication.UserProfileActivity;
import com.melvolio.core_module.localization.model.LocalizedString;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.databases.muslim_bangla.MuslimBanglaDbAccessor;
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor;
import com.melvolio.databinding.ActivityPrayerTimeBinding;
import com.melvolio.donation.DonationActivity;
import com.melvolio.dua.room_db.DuaDbAccessor;
import com.melvolio.model.DuaDetailsItem;
import com.melvolio.model.NamazItem;
import com.melvolio.notice.NoticeView;
import com.melvolio.salattime.dialog.InAppUpdate;
import com.melvolio.settings_screen.ThemeBottomSheetDialogFragment;
import com.melvolio.webview.dist.DistHelper;
import com.utils.Constants;
import com.utils.KotlinUtils;
import com.utils.MoreApps;
import com.utils.SunView;
import com.utils.do_not_disturb.DndManager;
import com.utils.do_not_disturb.dnd.DndStatus;
import com.utils.helpers.HijriInfoDialog;
import com.utils.helpers.LocationHelper;
import com.utils.listeners.LocationNotifier;
import com.utils.model.home.menus.HomeData;
import com.utils.rating.RatingDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.widget.ScheduleWidgetWork;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PrayerTimesActivity extends LocationActivity implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener, DatePickerDialog.OnDateSetListener {
    private static PrayerTimesActivity instance;
    private final String LOG_TAG = "DREG";
    private AppCompatActivity activity;
    private Context context;
    protected boolean isNamazTimeMenuExpanded, isHomeMenuExpanded;
    private TextView tvSunrise, tvSunset, tvFirstPrayer, tvLastPrayer, tvNoon;
    private ArrayList<NamazItem> namazItems = new ArrayList<>();
    public Calendar currentDate;
    private String cityName, countryCode = "", langCode = "";
    private Bundle bundle;
    private boolean showLeftDrawer = false, openFromWidgetOrNotification = false;
    private View statusBarBackground;
    private HashMap<String, String> prayerTimesHashMapStart, prayerTimesHashMapEnd;
    public String firstPrayer, lastPrayer;
    public String hijriDateFull;
    public SpannableStringBuilder hijriDateFullSpn;
    private LinearLayout dateButton;
    private AppCompatImageView ivDateArrow, ivLeftMore, ivRightMore, ivCity, ivTodayShare, ivTodayBookmark, ivMenuArrowBottom, ivTodayReadMore, ivTodayNext, ivAdInfo;
    public AppCompatImageView ivHijriDateInfo;
    private AppCompatTextView tvCity, tvTodayShare, tvTodayBookmark, tvTodayAmal, tvTodayAmalTitle, tvTodayReadMore, tvTodayNext, tvMorePrayer;
    private AppCompatTextView dateBtnText;
    private DatePickerDialog datePickerDialog;
    private LinearLayout layoutHomeInfo, layoutHomeMenu, layoutTodayShare, layoutTodayBookmark, layoutTodayReadMore, layoutTodayNext;
    private RelativeLayout layoutHomeNotifs, layoutFirstLastPrayer;
    private SunView sunView, sunView2;
    public TextView hijriDateTxtAll;
    private TextView banglaDateTxtAll;
    private InAppUpdate inAppUpdate;
    private AppCompatImageView ivSalatSettingsArrow;
    private Handler dateHandler;
    private Runnable dateRunnable;
    private DistHelper distHelper;
    private View viewPrayerSeparator, viewSwitchReload1, viewSwitchReload2, viewTodayNewsSeparator, viewSalatMenuSeparator;
    private LinearLayout layoutBottomMenu, header_layout, layoutSwitchReload, layoutSunrise, layoutSunset, layoutNoon, layoutPrayerTime;
    private CardView layoutToday, layoutToday_bk;
    private NestedScrollView nestedScrollView;
    private ActivityPrayerTimeBinding binding;
    private LabeledSwitch swOnOff;
    private Toolbar toolbar;
    private final int adRequestCode = 5;
    private NoticeView noticeView;
    private Typeface font_bangla;
    private Typeface fontLocalized = null;
    private RecyclerView rvPrayerTimes, rvHomeMenu;
    private LocalizedString localizedString;
    private Handler fHandler, adHandler, dialogHandler;
    private Runnable fRunnable, adRunnable, dialogRunnable;
    private int day, month, year, fajrPM, sunrisePM, dhuhrPM, asrPM, magribPM, ishaPM;
    private HijriInfoDialog hijriInfoDialog;
    public static int showAddCounter = 0;
    private int currentIndex = 0;
    private RelativeLayout relBg;
    private final String[] textBody = {"Muslim+ Prayer Times, Quran, Qibla, Dua, Tasbih", "Native & Arabic search in Quran. Sura & Verse wise Audio of favourite reciters.", "200+ Dua-Durood, Surah, Istegfar with meaning, reference & Audio.", "Sahri, Iftar, Tahajjud, Chast, Israq time."};
    private final String[] textFooter = {"For your location & language", "Updated Hijri Date, Widget.", "Qibla - Offline, Quran - Reading, Meaning & Listening.", "For your location."};
    private final ViewSwitcher.ViewFactory mFactoryB = () -> {
        TextView myText = new TextView(PrayerTimesActivity.this);
        myText.setMaxLines(2);
        myText.setTextSize(12);
        myText.setTextColor(Color.BLACK);
        return myText;
    };
    private final ViewSwitcher.ViewFactory mFactoryF = () -> {
        TextView myText = new TextView(PrayerTimesActivity.this);
        myText.setMaxLines(1);
        myText.setTextSize(9);
        myText.setTextColor(0xfffa903e);
        return myText;
    };
    private TextSwitcher bannerBodySwitch;
    private TextSwitcher bannerFooterSwitch;
    private final int shabanDay = 15, shabanMonth = 8, ramadanMonth = 9;
    public int quranOrDua = -1;
    private boolean todayAmalAllow, loadServerAdFreeDialog = false, isRamadan, isSalatBangla, isRojaHaramDay;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;
    private AppCompatImageView ivTodayAmalTitle;
    private SalatRVAdapter adapter;
    private List<DndStatus> dndStatusList;
    private CardView cardSalatSettingsArrow;
    private HomeRecyclerViewAdapter homeRecyclerViewAdapter;
    private ArrayList<HomeData> homeDatas;
    private AppCompatImageView ivSettings;
    private int versesId, duaId, suraId, id;
    private DuaDetailsItem duaDetailsItem;
    private int currentPosition = -1, sunAnimTimeInMillis = 1000;
    private String fajr, sunrise, sunset, juhr, asr, magrib, isha, chasht, tahajjud, ishraq, diprohor, contentText, contentTitle;
    private String nextKey, nowKey, homeKey;
    private double zone, lat, lng;
    private String currentTime;
    private String shareFullText, calculation;
    private NotificationSettings notifSettings;
    private ThemeBottomSheetDialogFragment bottomSheetDialogFragment;
    private LocationHelper locationHelper;
    private PrayerService prayerService;
    private Intent prayerServiceIntent;
    private Utils prayerUtils;
    private RatingDialog ratingDialog;
    private com.utils.Utils utils;
    private int intentReqCodeStored = -1;
    private int intentReqCode = -1;
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Log.d("DREG_APP_TOUR", "launcher: onActivityResult");
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        intentReqCode = intentReqCodeStored;
        afterActivityReturns(resultCode, data);
    });
    private MuslimBanglaDbAccessor muslimBanglaDbAccessor = null;
    private DuaDbAccessor duaDbAccessor = null;
    private PrayerTimeDbAccessor prayerTimeDbAccessor = null;
    LocationNotifier locationNotifier = new LocationNotifier() {
        @Override
        public void onManualLocationSelected() {
            PrayerTimesActivity.this.showManualCountryList();
        }

        @Override
        public void onAutoLocationSelected() {
            PrayerTimesActivity.this.initAdOrNoticeLayout(false);
        }

        @Override
        public void onLocationFailed() {
        }

        @Override
        public void onLocationUpdate() {
        }
    };
    private boolean tutorialActivityStarted = false;

    private void getDeviceWH() {
        Configuration configuration = getResources().getConfiguration();
        int screenWidthDp = configuration.screenWidthDp; // current width in dp units
        int smallestScreenWidthDp = configuration.smallestScreenWidthDp; //smallest width
        int screenHeightDp = configuration.screenHeightDp; // current height in dp units

        Log.d(LOG_TAG, "screenWidthDp: " + screenWidthDp);
        Log.d(LOG_TAG, "smallestScreenWidthDp: " + smallestScreenWidthDp);
        Log.d(LOG_TAG, "screenHeightDp: " + screenHeightDp);

    }


    private void setEverydayNotification() {
        NotificationHelper.cancelNotif(context);
        NotificationHelper.scheduleRepeating(this);
        NotificationHelper.enableBootReceiver(this);
    }

    private DndManager dndManager;

    private void scheduleEverydayMosqueMode() {
        if (dndManager == null)
            scheduleEverydayMosqueModeAlways();
    }

    public void scheduleEverydayMosqueModeAlways() {
        dndManager = DndManager.Companion.getInstance(activity);
        dndManager.cancelDndIfDndIsNotExistsInPrefs(activity);
        dndManager.reScheduleSavedDndList(activity);
        observeMosqueMode();
    }


    private void observeMosqueMode() {
        dndManager.getDndStatusLivedata().observe(this, dndStatusList -> {
            PrayerTimesActivity.this.dndStatusList = dndStatusList;
            Log.d("DREG_DND", "dndStatusListSize: " + dndStatusList.size());
            try {
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private boolean isActiveDnd(String uid) {
        for (DndStatus dndStatus : dndStatusList) {
            Log.d("DREG_DND", "Uid: " + dndStatus.getDnd().getIdentifier().getUid());
            if (dndStatus.getDnd().getIdentifier().getUid().equals(uid)) {
                boolean isActive = dndManager.isActive(activity, DndIdentifier.INSTANCE.getIdentifier(uid));
                Log.d("DREG_DND", uid + "isActiveDND: " + isActive);

                return isActive;
            }
        }
        return false;
    }

    public void updateEverydaySalatTime() {
        if (!AlarmAndReminderPermissionKt.isAlarmPermissionGranted(activity)) return;

        SchedulerHelper schedulerHelper = new SchedulerHelper(this);
        schedulerHelper.enableBootRepeating(getApplicationContext());
        schedulerHelper.setRepetitiveAlarm();

        Class<ScheduleWork> scheduleWorkClass = ScheduleWork.class;

        int repeatInterval = 6;
        TimeUnit repeatIntervalTimeUnit = TimeUnit.HOURS;
        Constraints constraints = new Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .build();
        String uniqueWorkName = "alarmWork";
        enqueueUniquePeriodicWork(scheduleWorkClass, repeatInterval, repeatIntervalTimeUnit, constraints, uniqueWorkName);


        enqueueUniquePeriodicWork(ScheduleWidgetWork.class,
                15,
                TimeUnit.MINUTES,
                constraints,
                "widgetScheduleRequest");
    }

    private void enqueueUniquePeriodicWork(Class<? extends Worker> scheduleWorkClass,
                                           int repeatInterval,
                                           TimeUnit repeatIntervalTimeUnit,
                                           Constraints constraints,
                                           String uniqueWorkName) {
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(scheduleWorkClass,
                repeatInterval,
                repeatIntervalTimeUnit)
                .setConstraints(constraints)
                .build();

        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                uniqueWorkName,
                ExistingPeriodicWorkPolicy.KEEP,
                periodicWorkRequest);
    }

    private void openActivities() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(Constants.KEY_WIDGET_BUNDLE)) {
                if (bundle.containsKey(Constants.KEY_OPEN_TIME) && bundle.getLong(Constants.KEY_OPEN_TIME) != Constants.OPEN_TIME) {
                    Constants.OPEN_TIME = bundle.getLong(Constants.KEY_OPEN_TIME);
                    Log.d(LOG_TAG, "OPEN_TIME: " + Constants.OPEN_TIME);
                    String getData = bundle.getString(Constants.KEY_WIDGET_BUNDLE);

                    if (getData != null) {
                        if (getData.equals(Constants.BUNDLE_QURAN)) {
                            openFromWidgetOrNotification = true;
                            openQuranActivity();
                        } else if (getData.equals(Constants.BUNDLE_PRINTED_QURAN)) {
                            openFromWidgetOrNotification = true;
                            openPrintedQuranActivity();
                        } else if (getData.equals(Constants.BUNDLE_QIBLA)) {
                            openFromWidgetOrNotification = true;
                            openQiblaActivity();
                        } else if (getData.equals(Constants.BUNDLE_DUA)) {
                            openFromWidgetOrNotification = true;
                            openDuaActivity();
                        } else if (getData.equals(Constants.BUNDLE_IMPORTANT_DAYS)) {
                            openFromWidgetOrNotification = true;
                            openWeekdaysActivity();
                        } else if (getData.equals(Constants.BUNDLE_SALAT_CITY)) {
                            openFromWidgetOrNotification = true;
                            locationHelper().locationDialogShow();
                        } else if (getData.equals(Constants.BUNDLE_SALAT)) {
                            openFromWidgetOrNotification = true;
                            openNamazShikkhaActivity();
                        } else if (getData.equals(Constants.BUNDLE_TASBIH)) {
                            openFromWidgetOrNotification = true;
                            openTasbihActivity();
                        } else if (getData.equals(Constants.BUNDLE_HADITH)) {
                            openFromWidgetOrNotification = true;
                            openHadithActivity();
                        } else if (getData.equals(Constants.BUNDLE_SALAT_TIME)) {
                            openFromWidgetOrNotification = true;
                            showSalatTime();
                        } else if (getData.equals(Constants.BUNDLE_PROFILE)) {
                            openFromWidgetOrNotification = true;
                            openSettingsProfileActivity();
                        }
                    }
                }
            } else if (bundle.containsKey("key_will_show_verses")) {
                if (bundle.containsKey(Constants.KEY_OPEN_TIME) && bundle.getLong(Constants.KEY_OPEN_TIME) != Constants.OPEN_TIME) {
                    openFromWidgetOrNotification = true;
                    openQuranActivity();
                }
            } else if (bundle.containsKey("key_will_show_dua")) {
                if (bundle.containsKey(Constants.KEY_OPEN_TIME) && bundle.getLong(Constants.KEY_OPEN_TIME) != Constants.OPEN_TIME) {
                    openFromWidgetOrNotification = true;
                    openDuaActivity();
                }
            } else if (bundle.containsKey("key_will_show_donation")) {
                if (bundle.containsKey(Constants.KEY_OPEN_TIME) && bundle.getLong(Constants.KEY_OPEN_TIME) != Constants.OPEN_TIME) {
                    openFromWidgetOrNotification = true;
                    Constants.OPEN_TIME = bundle.getLong(Constants.KEY_OPEN_TIME);
                    openDonationActivity();
                }
            } else if (bundle.containsKey("url")) {
                openFromWidgetOrNotification = true;
                String urlString = bundle.getString("url");

                if (com.utils.Utils.isYoutubeUrl(urlString) && com.utils.Utils.isYoutubeAppInstalled(activity)) {
                    com.utils.Utils.startBrowserIntent(activity, urlString);
                } else {
                    if (urlString != null) {
                        if (urlString.contains("muslimbangla") || urlString.contains("muslimdawah")) {
                            urlString = com.melvolio.core_module.KotlinHelperKt.addQuery(urlString, "theme=$themeName");
                        }

                        KotlinUtils.Companion.goToWebView(activity, com.utils.KotlinHelperKt.getAppName(activity), urlString);
                    }
                }

            } else if (bundle.containsKey("playstore")) {
                openFromWidgetOrNotification = true;
                String packageName = bundle.getString("playstore");
                Log.e("DREG_PLAYSTORE", "notification_packageName: " + packageName);
                Log.e("DREG_PLAYSTORE", "app_packageName: " + getPackageName());
                if (!packageName.equalsIgnoreCase(getPackageName())) {
                    boolean isAppInstalled = com.utils.KotlinHelperKt.isAppInstalledAndAvailable(activity, packageName);
                    Log.e("DREG_PLAYSTORE", "packageName: " + packageName + ", isAppInstalled: " + isAppInstalled);
                    if (isAppInstalled) {
                        Constants.DETAILS = "";
                        if (bundle.containsKey("details") && !com.melvolio.book_module.utility.Utils.isEmpty(bundle.getString("details")))
                            Constants.DETAILS = bundle.getString("details");
                        MoreApps.dialogLaunchAnotherApp(activity, packageName);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                        startActivity(intent);
                    }
                }
            }

            if (bundle.containsKey("masala_answer")) {
                openFromWidgetOrNotification = true;
                startActivity(new Intent(activity, UserProfileActivity.class));
            } else if (bundle.containsKey("donation")) {
                openFromWidgetOrNotification = true;
                startActivity(new Intent(activity, DonationActivity.class));
            } else if (bundle.containsKey("quiz")) {
                openFromWidgetOrNotification = true;
                openQuizActivity();
            } else if (bundle.containsKey("logged_out")) {
                if (bundle.getString("logged_out").equalsIgnoreCase("true")) {
                    if (bundle.containsKey(Constants.KEY_GOOGLE_SENT_TIME) && bundle.getLong(Constants.KEY_GOOGLE_SENT_TIME) != Constants.OPEN_TIME) {
                        Constants.OPEN_TIME = bundle.getLong(Constants.KEY_GOOGLE_SENT_TIME);
                        RegistrationHelperKt.signOut(getApplicationContext(), getResources().getString(com.melvolio.R.string.session_expired));
                    }
                }
            }
        }
    }


    public void showSalatTime() {
        notificationPermission(true);
        alarmPermission();

        expandNamazTimeMenu();
        expandCollapseToday();
    }

}
