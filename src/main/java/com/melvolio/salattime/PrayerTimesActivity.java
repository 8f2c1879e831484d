package com.melvolio.salattime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import com.melvolio.alarm.application.initialize.AlarmModuleInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dorrovia.tos.hafizi_quran.ui.activity.QuranListActivity;
import com.dorrovia.tos.quran.necessary.SharingKit;
import com.dorrovia.tos.quran.new_design.NewQuranHome;
import com.dorrovia.utils.notification.quran_dua.model.QuranNotification;
import com.dorrovia.utils.notification.quran_dua.model.QuranNotificationVals;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.judemanutd.autostarter.AutoStartPermissionHelper;
import com.lorsano.LocationActivity;
import com.melvolio.R;
import com.melvolio.app_tour.HomeAppTourKt;
import com.melvolio.asma_ul_husna.AllahNameListActivity;
import com.melvolio.book_module.BookListActivity;
import com.melvolio.book_module.BookListActivityOffline;
import com.melvolio.book_module.KitabActivity;
import com.melvolio.book_module.utility.Keys;
import com.melvolio.boyan.LectureActivity;
import com.melvolio.calendar.CalendarActivity;
import com.melvolio.common.IndianBanglaDateAdjust;
import com.melvolio.core_module.CoreKotlinHelperKt;
import com.melvolio.core_module.app_tour.AppTourSettingsKt;
import com.melvolio.core_module.core.util.hijri_date.HijriCalendar;
import com.melvolio.core_module.notice.NoticeHelperKt;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.core_module.theme.ThemeKt;
import com.melvolio.core_module.utils.RojaHaramDays;
import com.melvolio.databases.prayer_time_test.SalatTestDbKt;
import com.melvolio.dua.DuaActivity;
import com.melvolio.hadith_module.books.HadithBookListActivity;
import com.melvolio.hajj.HajjActivity;
import com.melvolio.importantdays.ImportantAndHolidaysActivity;
import com.melvolio.inAppPurchase.PurchaseActivity;
import com.melvolio.makhraj.makhraj_activity.AllLearnQuranActivity;
import com.melvolio.makhraj.makhraj_activity.LearnQuranActivity;
import com.melvolio.namaj_shikkha.LearnSalatActivity;
import com.melvolio.namajinfo.NamajInfoActivity;
import com.melvolio.nearest_mosque.MosqueHelperKt;
import com.melvolio.notice.NoticeInitialization;
import com.melvolio.notice.NoticeViewKt;
import com.melvolio.qibla.QiblaCompassActivity;
import com.melvolio.question.QuestionListActivity;
import com.melvolio.question.helper.ViewHelperKt;
import com.melvolio.ramadan.RamadanActivity;
import com.melvolio.salattime.adjustment.AdjustmentHelperKt;
import com.melvolio.salattime.adjustment.AdjustmentModel;
import com.melvolio.salattime.adjustment.PrayerTimeAdjustmentValue;
import com.melvolio.salattime.adjustment.SalatTimeAdjustmentActivity;
import com.melvolio.salattime.dialog.AdFreeRegistrationDialog;
import com.melvolio.salattime.dialog.QuizRegistrationDialog;
import com.melvolio.salattime.dialog.SubscriptionDialog;
import com.melvolio.salattime.utils.AdjustmentSettings;
import com.melvolio.salattime.utils.AsrMethodSettings;
import com.melvolio.settings_screen.SalatSettingsDialog;
import com.melvolio.settings_screen.SettingsActivity;
import com.melvolio.settings_screen.TutorialYouTubeActivity;
import com.melvolio.tasbih.TasbihActivity;
import com.melvolio.webview.dist.DistViewActivity;
import com.melvolio.zakat_calculator.ZakatActivity;
import com.notification.quran_dua.model.DuaNotification;
import com.utils.DateUtils;
import com.utils.EnglishBanglaCalendarMapper;
import com.dorrovia.utils.ItemClickSupport;
import com.dorrovia.utils.LinearLayoutManagerWithSmoothScroller;
import com.utils.SalatUtils;
import com.utils.SortNamajTime;
import com.utils.WidgetHelperKt;
import com.utils.alertdialog.MyAlertDialog;
import com.utils.bangla_converter.BanglaDateUtils;
import com.utils.callbacks.OnCompleteListener;
import com.utils.helpers.ManualLocationHelper;
import com.utils.lib_helper.QuranHadithHelperKt;
import com.utils.lib_helper.ModuleSetupKt;
import com.utils.listeners.DataPassListener;
import com.utils.listeners.StringPassListener;
import com.utils.model.home.menus.HomeMenu;
import com.utils.permission.NotifPhnPermissionDialog;
import com.utils.permission.NotificationPermissionHelperKt;
import com.utils.permission.PermissionDialog;
import com.utils.prayer.PrayerCheckingModel;
import com.utils.prayer.PrayerModel;
import com.utils.prayer.PrayerTime;
import com.utils.prayer.PrayerTimeHelper;
import com.utils.settings.CounterSettingsKt;
import com.utils.tasks.InCompleteTasks;
import com.widget.WidgetService;
import com.zennorex.alarm.AlarmAndReminderPermissionKt;
import com.zennorex.alarm.AlarmPermissionHelperKt;
import com.melvolio.alarm.alarm.NotificationSettings;
import com.melvolio.alarm.alarm.presenter.DndIdentifier;
import com.melvolio.alarm.alarm.presenter.SalatAlarm;
import com.zennorex.alarm.scheduleSalatTime.SalatAlarmHelper;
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
import com.melvolio.salattime.databinding.ActivityPrayerTimeBinding;
import com.melvolio.donation.DonationActivity;
import com.melvolio.dua.room_db.DuaDbAccessor;
import com.melvolio.model.DuaDetailsItem;
import com.melvolio.alarm.alarm.model.NamazItem;
import com.melvolio.notice.NoticeView;
import com.melvolio.salattime.dialog.InAppUpdate;
import com.melvolio.settings_screen.ThemeBottomSheetDialogFragment;
import com.melvolio.webview.dist.DistHelper;
import com.utils.Constants;
import com.utils.KotlinUtils;
import com.utils.MoreApps;
import com.utils.SunView;
import com.melvolio.alarm.do_not_disturb.DndManager;
import com.melvolio.alarm.do_not_disturb.dnd.DndStatus;
import com.utils.helpers.HijriInfoDialog;
import com.utils.helpers.LocationHelper;
import com.utils.listeners.LocationNotifier;
import com.utils.model.home.menus.HomeData;
import com.utils.rating.RatingDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.widget.ScheduleWidgetWork;
import com.melvolio.alarm.alarm.util.custom_room_utils.managers.KillerManager;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Main screen: prayer-time list for currentDate, the home menu grid, and a "today" card that shows
 * one random Quran verse or dua. It also receives shared-preference changes, date-picker results
 * and clicks on the card's buttons.
 */
public class PrayerTimesActivity extends LocationActivity implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener, DatePickerDialog.OnDateSetListener {
    public static PrayerTimesActivity instance;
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
    private Handler bannerHandler, adHandler, dialogHandler;
    private Runnable bannerRunnable, adRunnable, dialogRunnable;
    private int day, month, year, fajrPM, sunrisePM, dhuhrPM, asrPM, magribPM, ishaPM;
    private HijriInfoDialog hijriInfoDialog;
    public static int showAddCounter = 0;
    private int currentIndex = 0;
    private RelativeLayout relBg;
    private final String[] textBody = {"Muslim+ Prayer Times, Quran, Qibla, Dua, Tasbih", "Native & Arabic search in Quran. Sura & Verse wise Audio of favourite reciters.", "200+ Dua-Durood, Surah, Istegfar with meaning, reference & Audio.", "Sahri, Iftar, Tahajjud, Chast, Israq time."};
    private final String[] textFooter = {"For your location & language", "Updated Hijri Date, Widget.", "Qibla - Offline, Quran - Reading, Meaning & Listening.", "For your location."};
    private final ViewSwitcher.ViewFactory bannerBodyFactory = () -> {
        TextView myText = new TextView(PrayerTimesActivity.this);
        myText.setMaxLines(2);
        myText.setTextSize(12);
        myText.setTextColor(Color.BLACK);
        return myText;
    };
    private final ViewSwitcher.ViewFactory bannerFooterFactory = () -> {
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
        public void onManualLocationSelected(android.app.Activity dialogActivity) {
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
                            locationHelper().locationDialogShow(activity);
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

    public static PrayerTimesActivity getInstance() {
        return instance;
    }

    private void initFontAndTextSize() {
        // langCode must be set before this runs. Only Bangla uses the bundled localized font;
        // every other language falls back to the system font.
        if (langCode.equals("bn")) {
            fontLocalized = Typeface.createFromAsset(activity.getAssets(), com.melvolio.book_module.utility.Constants.FONT_LOCALIZED);
        } else {
            fontLocalized = null;
        }
    }

    private void loadAdvertisement() {
        Log.d("DREG_LOAD_AD", "null == Utils.iAd: " + (null == com.utils.Utils.iAd));
        Log.d("DREG_LOAD_AD", "Constants.WILL_SHOW_AD: " + Constants.WILL_SHOW_AD);
        // Starts an ad load only when none is held in com.utils.Utils.iAd, so repeated navigation
        // does not stack loads.
        if (null == com.utils.Utils.iAd) {
            Constants.WILL_SHOW_AD = true;
            com.utils.Utils.loadAdvertisement(this);
        }
    }

    private void advertisementLogic() {

        String first_launch = com.utils.Utils.getString(activity, "is_first_launch");
        // On the very first launch the flag is stored, the drawer is not shown and no ad is
        // loaded. Ads start from the second launch.
        if (!first_launch.equals("yes")) {
            com.utils.Utils.putString(activity, "is_first_launch", "yes");
            showLeftDrawer = false;
        } else {
            if (showLeftDrawer) {

                // Launch counting: on launches where the stored count is 0 or 1, the count only
                // goes up. Once it has reached 2, that launch hides the left drawer and bumps the
                // count to 3. After that neither branch matches, so the count stays at 3. For
                // example, counts go 0→1→2→3 over three launches, and the drawer is hidden on the
                // third.
                if (com.utils.Utils.getInt(activity, "launch_count") == 2) {
                    showLeftDrawer = false;

                    com.utils.Utils.putInt(activity, "launch_count", com.utils.Utils.getInt(activity, "launch_count") + 1);
                }

                if (com.utils.Utils.getInt(activity, "launch_count") < 2) {
                    com.utils.Utils.putInt(activity, "launch_count", com.utils.Utils.getInt(activity, "launch_count") + 1);
                }
            }

            loadAdvertisement();
        }
    }

    private void openWeekdaysActivity() {


        Intent intent = new Intent(activity, ImportantAndHolidaysActivity.class);

        loadAdvertisement();
        // All screens launched from here share request code 5, so a result cannot tell which
        // screen returned it.
        launchActivityForResult(intent, adRequestCode);
    }

    private void openZakatActivity() {
        Intent intent = new Intent(activity, ZakatActivity.class);

        loadAdvertisement();
        launchActivityForResult(intent, adRequestCode);
    }

    public void openOtherActivity(Class<?> className) {
        Intent intent = new Intent(activity, className);

        loadAdvertisement();
        launchActivityForResult(intent, adRequestCode);
    }

    public void openDonationActivity() {
        Intent intent = new Intent(activity, DonationActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);

        loadAdvertisement();
        launchActivityForResult(intent, adRequestCode);
    }

    public void openQuranShikkhaActivity() {
        // Storage permission is requested with code 15. If it is not yet granted, nothing opens on
        // this call.
        if (com.utils.Utils.checkPermissions(activity, Constants.STORAGE_PERMISSIONS,
                Constants.QURAN_SHIKKHA_REQUEST_CODE)) {

            // Either a network connection or already present Makhraj data is enough to open the
            // lessons.
            if (com.utils.Utils.isNetworkAvailable(activity) || LearnQuranActivity.isMakhrajExists()) {
                // The lesson screen depends on the Lollipop check: one activity when it passes,
                // the other when it does not.
                Intent intent = new Intent(activity, CoreKotlinHelperKt.isLollipop() ? AllLearnQuranActivity.class : LearnQuranActivity.class);
                if (bundle != null)
                    intent.putExtras(bundle);

                loadAdvertisement();
                launchActivityForResult(intent, adRequestCode);
            } else {
                showToast(getResources().getString(R.string.no_internet_bn));
            }
        }
    }

    private void openMosqueActivity() {
        // The location-enabled check runs first. Permission and network checks happen only inside
        // its callback, and permission requests use code 115.
        locationEnableCallbacks(() -> {
            if (com.utils.Utils.checkPermissions(activity, Constants.LOCATION_PERMISSIONS,
                    Constants.MOSQUE_REQUEST_CODE)) {
                if (com.utils.Utils.isNetworkAvailable(this))
                    MosqueHelperKt.startMosqueFinderActivity(activity);
                else {
                    showToast(localizedString.getCheckInternet());
                }
            }
        });
    }

    private void openQiblaActivity() {
        Intent intent = new Intent(activity, QiblaCompassActivity.class);

        loadAdvertisement();
        launchActivityForResult(intent, adRequestCode);
    }

    private void setBanner() {
        LinearLayout layout = findViewById(R.id.bannerLayout);
        if (!isSalatBangla) {
            layout.setVisibility(View.VISIBLE);
            layout.setOnClickListener(this);
            bannerBodySwitch = findViewById(R.id.bannerBodySwitch);
            bannerFooterSwitch = findViewById(R.id.bannerFooterSwitch);

            bannerBodySwitch.setFactory(bannerBodyFactory);
            bannerFooterSwitch.setFactory(bannerFooterFactory);

            setBannerText();
            setBannerHandler();
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    // Rotates the banner text every 10 seconds
    private void setBannerHandler() {
        // Posting to the main looper keeps the TextSwitcher updates on the UI thread.
        bannerHandler = new Handler(Looper.getMainLooper());
        bannerRunnable = () -> {
            try {
                setAnimation(bannerBodySwitch);
                setAnimation(bannerFooterSwitch);

                // Wraps back to the first entry after the last one. textFooter is read with the
                // same index, so it needs at least as many entries as textBody.
                if (++currentIndex == textBody.length)
                    currentIndex = 0;

                setBannerText();
                // Clears the pending runnable before scheduling a fresh one, so only one rotation
                // chain runs at a time.
                removeBannerCallback();
                setBannerHandler();
            } catch (Exception ignored) {
            }
        };

        // The first rotation happens 10 seconds after the banner is shown.
        bannerHandler.postDelayed(bannerRunnable, 10 * 1000);
    }

    private void setBannerText() {
        Log.d("DREG", "currentIndex: " + currentIndex);
        bannerBodySwitch.setText(textBody[currentIndex]);
        bannerFooterSwitch.setText(textFooter[currentIndex]);
    }

    private void setAnimation(TextSwitcher mSwitcher) {
        // Each switch randomly picks either the slide pair or the fade pair, so the two switchers
        // may animate differently.
        Random ran = new Random();
        if (ran.nextInt(2) == 0) {
            mSwitcher.setInAnimation(this.context, android.R.anim.slide_in_left);
            mSwitcher.setOutAnimation(this.context, android.R.anim.slide_out_right);
        } else {
            mSwitcher.setInAnimation(this.context, android.R.anim.fade_in);
            mSwitcher.setOutAnimation(this.context, android.R.anim.fade_out);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Makes code and resources from on-demand split modules usable in this activity. It must
        // run after the base context is attached.
        SplitCompat.installActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NoticeInitialization.INSTANCE.noticeInitialize();
        QuranHadithHelperKt.setQuranHadithParams(this);
        ModuleSetupKt.initiateOtherModuleParams(this);
        onCreateFull();
        if (willShowAppTour())
            HomeAppTourKt.homeScreenAppTour(activity, binding, getColorModel());
        com.utils.KotlinHelperKt.copyAndSaveAlarms(this);
        SalatTestDbKt.saveTimeToDBTest(activity);
        // An enabled callback replaces the default back behaviour, so every back press goes
        // through afterBackPressed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                afterBackPressed();
            }
        });
    }

    private boolean willShowAppTour() {
        // The home tour is limited to the first five app opens. The counter is increased in
        // onCreateFull, which runs before this check.
        return !CounterSettingsKt.isAppOpensMoreThan(activity, 5) && AppTourSettingsKt.willShowHomeAppTour(activity);
    }

    private void onCreateFull() {
        activity = this;
        context = this;
        CounterSettingsKt.increaseAppOpenCounter(this);
        initLangLocalizedString();
        Log.d("DREG_DEVICE", Build.BRAND + " ~~ " + Build.MODEL + " ~~ " + Build.FINGERPRINT + " ~~ " + Build.FINGERPRINT);
        // Firebase stands only where the build carries its configuration (google-services).
        if (com.melvolio.core_module.KotlinHelperKt.isFirebaseAvailable(this))
            FirebaseInstallations.getInstance().getToken(false)
                    .addOnSuccessListener(result -> Log.d("DREG_DEVICE", "installation token received"));
        // Clears Quran notification values left in the static list from an earlier run before new
        // ones are loaded.
        if (com.dorrovia.tos.common.Constants.quranNotificationVals != null
                && com.dorrovia.tos.common.Constants.quranNotificationVals.size() > 0)
            com.dorrovia.tos.common.Constants.quranNotificationVals.clear();
        // Checks for an in-app update at most every 14 days
        if (KotlinUtils.willShow(activity, Keys.KEY_WILL_UPDATE_APP, 14)) {
            getInAppUpdate().loadInAppUpdate();
            // The 14-day interval restarts as soon as the check is started, whatever its outcome.
            KotlinUtils.saveTime(activity, Keys.KEY_WILL_UPDATE_APP);
        }
        onCreateMax();
        showFirstTimeCountryListDialog();
        new InCompleteTasks(activity).tryToCompleteAllTasks();
    }

    public void loadServerAdFreeDialog() {
        // Runs at most once per activity instance. The flag is set before scheduling, so later
        // calls do nothing even if the dialog never shows.
        if (CoreKotlinHelperKt.isLollipop() && !loadServerAdFreeDialog) {
            loadServerAdFreeDialog = true;
            // Drops any earlier pending dialog runnable before a new handler replaces the
            // reference to it.
            removeCallback(dialogHandler, dialogRunnable);
            dialogHandler = new Handler(Looper.getMainLooper());
            dialogRunnable = () -> {
                boolean purchasedUser = com.utils.Utils.isPurchasedUser(activity);
                Log.d("DREG_PURCHASED", "isPurchasedUser: " + purchasedUser);
                Log.d("DREG_PURCHASED", "all_server_ad: " + (Constants.SERVER_BANNER_AD && Constants.SERVER_INTERSTITIAL_AD));
                // The registration dialog takes precedence. The subscription dialog is considered
                // only when registration is not shown, and only if a server ad type is on and
                // login is not required.
                if (Constants.SHOW_AD_REGISTRATION_DIALOG && !purchasedUser) {
                    getAdFreeRegistrationDialogClass().loadServerAdOffRegistrationRequiredDialog(true);
                } else if ((Constants.SERVER_BANNER_AD || Constants.SERVER_INTERSTITIAL_AD) && !Constants.serverIsLoginRequired) {
                    new SubscriptionDialog(activity).loadDialog();
                }
            };
            // Delays the check by one second so the dialog appears after the screen has settled.
            dialogHandler.postDelayed(dialogRunnable, 1000);
        }
    }

    private void onCreateMax() {
        // These static flags are shared app-wide. Ad logic elsewhere reads them after this screen
        // starts.
        Constants.WILL_SHOW_AD_NEW_LOGIC = true;
        getDeviceWH();
        // Set again here so onCreateMax has valid references even when it is called on its own.
        activity = this;
        context = this;
        // The content view must be set before any findViewById call below, or those lookups return
        // null.
        binding = ActivityPrayerTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        layoutHomeInfo = binding.prayerMainLayout.layoutHomeInfo.layoutHomeInfo;
        tvCity = findViewById(R.id.tvCity);
        ivCity = findViewById(R.id.ivCity);
        Constants.WILL_SHOW_AD = true;
        showLeftDrawer = true;
        loadQuranNotifs();
        onCreate();
        openActivities();
        WidgetService.start(this);
        setEverydayNotification();
        setDonationNotification();
        updateEverydaySalatTime();
        scheduleEverydayMosqueMode();
        // The banner is hidden only for this package name. isSalatBangla has to be assigned before
        // setBanner reads it.
        isSalatBangla = getPackageName().equals("com.melvolio.namajtime");
        // A failure while building the banner is ignored, so the dialogs and listeners after it
        // are still set up.
        try {
            setBanner();
        } catch (Exception ignored) {
        }
        // The Hijri date request is made only when quranOrDua is 1. Value 0 instead reloads
        // today's content once the Quran notifications have loaded.
        if (quranOrDua == 1)
            com.utils.Utils.volleyRequestForHijriDate(this, true);
        ratingDialog = new RatingDialog(activity, getColorModel(), getDrawableUtils());
        ratingDialog.showRatingDialogWithSleep();
        hijriInfoDialog = new HijriInfoDialog(this, getColorModel(), getColorUtils());
        hijriDateTxtAll.setOnClickListener(view -> showHijriDateInfoDialog(null));
        ivHijriDateInfo.setOnClickListener(view -> showHijriDateInfoDialog(null));
    }

    private void loadQuranNotifs() {
        // The load completes through a callback, and runOnUiThread moves the view updates onto the
        // main thread.
        getQuranUtils().loadQuranNotifTask(this, "json_files/beautiful_ayats.json", () -> runOnUiThread(() -> {
            if (quranOrDua == 0)
                loadTodayAgain();
            // The local ad or notice layout is used only when no notices arrived from the server.
            if (!NoticeViewKt.getNoticesLoadedFromServer())
                initAdOrNoticeLayout(false);
        }));
    }

    private InAppUpdate getInAppUpdate() {
        // Created lazily on first use, so the update helper exists only when an update check
        // actually runs.
        if (inAppUpdate == null)
            inAppUpdate = new InAppUpdate(this);
        return inAppUpdate;
    }

    private void showHijriDateInfoDialog(HijriInfoDialog.DialogDataClass dialogData) {
        hijriInfoDialog.updateColorModel(getColorModel());
        hijriInfoDialog.initHijriInfoDialog(dialogData);
    }

    private Utils getQuranUtils() {
        if (null == prayerUtils)
            prayerUtils = new Utils();
        return prayerUtils;
    }

    private com.utils.Utils getUtils() {
        if (null == utils)
            utils = new com.utils.Utils();
        return utils;
    }

    public void openDuaActivity() {
        openDuaActivity(bundle);
    }

    public void initializeFirst() {
        relBg = findViewById(R.id.relBg);
        header_layout = findViewById(R.id.layoutDateCity);
        layoutHomeNotifs = layoutHomeInfo.findViewById(R.id.layoutHomeNotifs);
        layoutToday_bk = layoutHomeInfo.findViewById(R.id.layoutToday);
        ivSettings = findViewById(R.id.ivSettings);
        ivSettings.setOnClickListener(view -> openSettingsProfileActivity());

        viewSwitchReload1 = findViewById(R.id.viewSwitchReload1);
        viewSwitchReload2 = findViewById(R.id.viewSwitchReload2);

        ivLeftMore = findViewById(R.id.ivLeftMore);
        ivLeftMore.setOnClickListener(this);
        ivRightMore = findViewById(R.id.ivRightMore);
        ivRightMore.setOnClickListener(this);
        layoutSwitchReload = findViewById(R.id.layoutSwitchReload);
        swOnOff = findViewById(R.id.swOnOff);
        // The switch labels and text size follow the language: Bangla uses the Bangla font at size
        // 15, other languages use the default font at size 13.
        if (langCode.equals("bn")) {
            swOnOff.setLabelOff("শুরু");
            swOnOff.setLabelOn("শেষ");

            swOnOff.setTypeface(font_bangla);
            swOnOff.setTextSize(15);
        } else {
            swOnOff.setLabelOff("Start");
            swOnOff.setLabelOn("End");

            swOnOff.setTypeface(null);
            swOnOff.setTextSize(13);
        }

        ivDateArrow = findViewById(R.id.ivDateArrow);
        dateButton = findViewById(R.id.dateButton);
        dateBtnText = findViewById(R.id.dateBtnText);
        ivAdInfo = findViewById(R.id.ivAdInfo);
        banglaDateTxtAll = findViewById(R.id.bangladatetextAll);
        hijriDateTxtAll = findViewById(R.id.hijridatetext_all);
        ivHijriDateInfo = findViewById(R.id.ivHijriDateInfo);

        nestedScrollView = findViewById(R.id.nestedScrollView);
        rvPrayerTimes = findViewById(R.id.rvPrayerTimes);

        // The prayer list is read from the database once, when the views are first set up.
        namazItems = getPrayerTimeDbAccessor().getAllNamazItems(context);

        hijriDateTxtAll.setVisibility(View.VISIBLE);
        // The Bangla calendar date is shown only for Bangla. The Hijri date is always visible.
        if (langCode.equals("bn"))
            banglaDateTxtAll.setVisibility(View.VISIBLE);
        else
            banglaDateTxtAll.setVisibility(View.GONE);

        sunView = findViewById(R.id.sunView);
        sunView2 = findViewById(R.id.sunView2);


        layoutSunrise = findViewById(R.id.layoutSunrise);
        layoutNoon = findViewById(R.id.layoutNoon);
        layoutSunset = findViewById(R.id.layoutSunset);

        tvSunrise = findViewById(R.id.tvSunrise);
        tvNoon = findViewById(R.id.tvNoon);
        tvSunset = findViewById(R.id.tvSunset);

        layoutFirstLastPrayer = findViewById(R.id.layoutFirstLastPrayer);
        tvFirstPrayer = findViewById(R.id.tvFirstPrayer);
        tvLastPrayer = findViewById(R.id.tvLastPrayer);
        viewPrayerSeparator = findViewById(R.id.viewPrayerSeparator);
        tvMorePrayer = findViewById(R.id.tvMorePrayer);
        // The drawable is wrapped so the tint can be applied through DrawableCompat on older API
        // levels too.
        Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(PrayerTimesActivity.this, R.drawable.rounded_bg_salat_more));
        DrawableCompat.setTint(drawable, getColorModel().getSwitchBackgroundOnColorInt());
        tvMorePrayer.setBackground(drawable);
        tvMorePrayer.setTextColor(getColorModel().getToolbarTitleColorInt());
        layoutBottomMenu = findViewById(R.id.layoutBottomMenu);
        if (langCode.equals("bn"))
            tvMorePrayer.setTypeface(font_bangla);
        else
            tvMorePrayer.setTypeface(null);

        // Text size is adjusted to match the localized "more" label.
        increaseTextSize(tvMorePrayer, getResStr(R.string.more));
        tvMorePrayer.setOnClickListener(view -> showSalatTime());
    }

  private String getResStr(int resId) {
    return getResources().getString(resId);
  }

  private void onCreate() {
    this.activity = this;
    this.context = this;

    getCities();
    initLangLocalizedString();
    init();
  }

  private void initLangLocalizedString() {
    com.melvolio.core_module.Utils.initPrefs(this);

    this.langCode = com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;
    this.localizedString = com.melvolio.core_module.localization.Constants.localizedString;
  }

  private void getNowNext() {
    setPrayersForChecking();

    String[] nowNexts = getPrayers();

    nowKey = nowNexts[0];
    nextKey = nowNexts[1];

    Log.d("DREG_NOW_NEXT", nowKey + "_" + nextKey);
  }

  /**
   * Returns the index of the item whose key equals nowKey, or -1 if none matches. A caller
   * subtracting 1 then gets a negative value and skips scrolling.
   */
  private int setNowNext(SalatRVAdapter adapter) {
    int currentPos = -1;
    adapter.setNowNext(nowKey, nextKey);
    for (int i = 0; i < namazItems.size(); i++) {
      if (namazItems.get(i).getKey().equals(nowKey)) {
        currentPos = i;
        break;
      }
    }

    Log.d("DREG_NOW_NEXT", "currentPos: " + currentPos);

    return currentPos;
  }

  private void getMyTimeFromDB(boolean dateChanged) {
      AdjustmentSettings.updateSalatAdjustment(context);

      showHijriDate(dateChanged);
      getCities();
      setToolbarCity();

      Log.d("DREG", "values"
              + "\ncityName: " + cityName
              + "\ncalculation: " + calculation
              + "\ncurrentDate: " + currentDate.getTime()
              + "\nlat: " + lat
              + "\nlng: " + lng
              + "\nzone: " + zone);

      PrayerTimeHelper prayerTimeHelper = new PrayerTimeHelper();
      PrayerTimeHelper.HashMapPrayerComponent component = prayerTimeHelper.getPrayerStartEnd(context, currentDate, true);

      this.prayerTimesHashMapStart = component.getPrayerTimesHashMapStart();
      this.prayerTimesHashMapEnd = component.getPrayerTimesHashMapEnd();

      setNamajAdapter(prayerTimesHashMapStart, prayerTimesHashMapEnd);

      showHideSalatRamadanMenu();

      new IndianBanglaDateAdjust(activity, false, true);
  }

  private void setNamajAdapter(HashMap<String, String> prayerTimeStartHashmap, HashMap<String, String> prayerTimeEndHashMap) {

    // A failed load leaves namazItems as it was before, which may be null or the previous list.
    // The null and empty check below then skips rebuilding the list.
    try {
      namazItems = getPrayerTimeDbAccessor().getAllNamazItems(context);
    } catch (Exception e) {
      e.printStackTrace();
    }

    getNowNext();

    if (isNamazTimeMenuExpanded) {
      showSunView2Time();
    }

    if (namazItems != null && namazItems.size() > 0) {

      // The adapter gets its own copy, so later reassignment of namazItems does not change the
      // list it shows.
      ArrayList<NamazItem> namazItemsTemp = new ArrayList<>(namazItems);
      LinearLayoutManagerWithSmoothScroller linearLayoutManager = new LinearLayoutManagerWithSmoothScroller(activity);
      rvPrayerTimes.setLayoutManager(linearLayoutManager);

      adapter = new SalatRVAdapter(activity, namazItemsTemp, prayerTimeStartHashmap, prayerTimeEndHashMap);

      // Must run after the adapter is created and before it is attached, so the highlighted
      // current and next items are set on the first bind.
      currentPosition = setNowNext(adapter);

      rvPrayerTimes.setAdapter(adapter);

      rvPrayerTimes.setNestedScrollingEnabled(false);
      rvPrayerTimes.setHasFixedSize(true);
    }

    try {
      boolean langBn = langCode.equals("bn");
      Pair<HashMap<String, String>, HashMap<String, String>> allPrayerTimeHashmap = getAllPrayerTimeHashmap();
      HashMap<String, String> startTimes = allPrayerTimeHashmap.first;
      HashMap<String, String> endTimes = allPrayerTimeHashmap.second;

      // In Ramadan the two summary lines show sahri end, from the "tahajjud" start, and iftar
      // start, from the "magrib" start, instead of the current and next prayer.
      if (isRamadan) {
        String tahajjudRaw = startTimes.get("tahajjud");
        String sunsetRaw = startTimes.get("magrib");

        String suhoorTime = getPrayerTime(tahajjudRaw);
        String iftarTime = getPrayerTime(sunsetRaw);

        String suhoorEnd = String.format(langBn ? getResources().getString(com.melvolio.R.string.sahri_end_min_bn)
            : getResources().getString(com.melvolio.R.string.sahri_end_min_en), suhoorTime);
        suhoorEnd = com.utils.Utils.getLocalizedNumber(suhoorEnd);
        String iftarStart = String.format(langBn ? getResources().getString(com.melvolio.R.string.iftar_start_min_bn)
            : getResources().getString(com.melvolio.R.string.iftar_start_min_en), iftarTime);
        iftarTime = com.utils.Utils.getLocalizedNumber(iftarStart);

        tvFirstPrayer.setText(suhoorEnd);
        tvLastPrayer.setText(iftarTime);

        firstPrayer = suhoorEnd;
        lastPrayer = iftarTime;

      } else {
        Log.d("DREG_NAMAJ", "nowKey: " + nowKey);
        Log.d("DREG_NAMAJ", "nextKey: " + nextKey);

        String nowTitle = PrayerTimeHelperKt.getPrayerTitle(namazItems, nowKey);
        String nextTitle = PrayerTimeHelperKt.getPrayerTitle(namazItems, nextKey);

        // If the title is not found in the loaded list, it falls back to the collapsed title from
        // the database for that key.
        if (com.melvolio.book_module.utility.Utils.isEmpty(nowTitle)) {
          nowTitle = getPrayerTimeDbAccessor().getCollapsedNamajTitle(nowKey, Calendar.getInstance());
        }

        if (com.melvolio.book_module.utility.Utils.isEmpty(nextTitle)) {
          nextTitle = getPrayerTimeDbAccessor().getCollapsedNamajTitle(nextKey, Calendar.getInstance());
        }

        String nowTime = startTimes.get(nowKey);
        String nextTime = startTimes.get(nextKey);

        nowTime = getPrayerTime(nowTime);
        nextTime = getPrayerTime(nextTime);

        // The minute suffix is added only for Bangla or English. Other languages get only the
        // title and time.
        String minLabel = "";
        if (com.melvolio.core_module.KotlinHelperKt.isBanglaLanguage() ||
                com.melvolio.core_module.localization.Constants.LANGUAGE_CODE.equals("en")) {
          minLabel = " " + getResources().getString(langBn ? com.melvolio.R.string.minute_bn : com.melvolio.R.string.minute_en);
        }

        String nowPrayer = nowTitle + " " + nowTime + minLabel;
        nowPrayer = com.utils.Utils.getLocalizedNumber(nowPrayer);
        increaseTextSize(tvFirstPrayer, nowPrayer);

        String nextPrayer = nextTitle + " " + nextTime + minLabel;
        nextPrayer = com.utils.Utils.getLocalizedNumber(nextPrayer);
        increaseTextSize(tvLastPrayer, nextPrayer);

        firstPrayer = nowPrayer;
        lastPrayer = nextPrayer;
      }

      setSunAnimationWithHandler(startTimes);

      String sunriseRaw = startTimes.get("sunrise");
      String sunrise = getPrayerTime(sunriseRaw);
      sunrise = com.utils.Utils.getLocalizedNumber(sunrise);
      increaseTextSize(tvSunrise, sunrise);

      String noonRaw = startTimes.get("noon");
      String noon = getPrayerTime(noonRaw);
      noon = com.utils.Utils.getLocalizedNumber(noon);
      increaseTextSize(tvNoon, noon);

      // Sunset is read from the end map, while sunrise and noon are read from the start map.
      String sunsetRaw = endTimes.get("sunset");
      String sunset = getPrayerTime(sunsetRaw);
      sunset = com.utils.Utils.getLocalizedNumber(sunset);
      increaseTextSize(tvSunset, sunset);

    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  private void setSunAnimationWithHandler(HashMap<String, String> prayerTimeStartHashmap) {
    sunView = findViewById(com.melvolio.R.id.sunView);
    sunView2 = findViewById(com.melvolio.R.id.sunView2);

    initSunView(sunView, prayerTimeStartHashmap);
    initSunView(sunView2, prayerTimeStartHashmap);

    Pair<Integer, Integer> currentTimePair = getCurrent(prayerTimeStartHashmap);
    int hourCurrent = currentTimePair.first;
    int minuteCurrent = currentTimePair.second;

    String sunrise = prayerTimeStartHashmap.get("actual_sunrise");
    // "actual_sunrise" is put into this map only by getAllPrayerTimeHashmap. A map without it
    // makes sunrise null and throws here, and the caller's catch then ends the whole update.
    String[] sunriseSplit = sunrise.split(":");
    int hourSunrise = Integer.parseInt(sunriseSplit[0]);
    int minuteSunrise = Integer.parseInt(sunriseSplit[1]);

    Calendar nowSunriseCal = Calendar.getInstance();
    nowSunriseCal.set(Calendar.HOUR_OF_DAY, hourSunrise);
    nowSunriseCal.set(Calendar.MINUTE, minuteSunrise);
    // The threshold is five minutes before sunrise. With sunrise at "5:42", the views stay hidden
    // until 5:37 on today's clock.
    nowSunriseCal.add(Calendar.MINUTE, -5);

    loadSunView(sunView, nowSunriseCal, hourCurrent, minuteCurrent);
    loadSunView(sunView2, nowSunriseCal, hourCurrent, minuteCurrent);
  }

  private Pair<Integer, Integer> getCurrent(HashMap<String, String> prayerTimeStartHashmap) {
    Calendar calendar = Calendar.getInstance();
    int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
    int currentMinute = calendar.get(Calendar.MINUTE);

    return new Pair<>(currentHour, currentMinute);
  }

  private void initSunView(SunView sunView, HashMap<String, String> prayerTimeStartHashmap) {
    String sunrise = prayerTimeStartHashmap.get("actual_sunrise");
    String sunset = prayerTimeStartHashmap.get("actual_sunset");

    String[] sunriseSplit = sunrise.split(":");
    String[] sunsetSplit = sunset.split(":");

    sunView.setSunrise(Integer.parseInt(sunriseSplit[0]), Integer.parseInt(sunriseSplit[1]));
    sunView.setSunset(Integer.parseInt(sunsetSplit[0]), Integer.parseInt(sunsetSplit[1]));

    // Besides colouring this view, this sets the app-wide night flag in ThemeKt, so it runs once
    // for each view.
    boolean night = com.utils.Utils.isNight(sunrise, sunset);
    ThemeKt.setNight(night);
    sunView.setIsNight(night);

    String dayNightColor = "#FFFFFFFF";
    String sunColor;
    String moonColor;
    String mainColor = "#ABEFDD9B";
    String trackColor = "#59E4AB78";
    // The first sun view gets the transparent background shade and the second gets the opaque one;
    // which one it is depends on identity with the field.
    String shadePointColor = sunView == this.sunView ? getColorModel().getBackgroundColorTransparent() : getColorModel().getBackgroundColor();

    boolean lightTheme = isLightTheme();
    Log.d("DREG_MODE", "init");

    // Night with a light theme keeps the default colours and changes only the sun colour. The dark
    // theme dims the overlay and the arc and track colours.
    if (night) {
      if (lightTheme) {
        dayNightColor = "#FFFFFFFF";
        Log.d("DREG_MODE", "at night, light theme");
      } else {
        dayNightColor = "#94000000";
        Log.d("DREG_MODE", "at night, dark theme");
        mainColor = "#ABB1A474";
        trackColor = "#59AC815C";
      }
      sunColor = "#B38908";
    } else {
      if (lightTheme) {
        dayNightColor = "#FFFFFFFF";
        Log.d("DREG_MODE", "at day, light theme");
      } else {
        mainColor = "#75ADA172";
        trackColor = "#2A977150";
        Log.d("DREG_MODE", "at day, dark theme");
      }
      sunColor = "#FEBF00";
    }

    // The moon is white on a dark theme and uses the night sun colour on a light one.
    moonColor = !lightTheme ? "#FFFFFF" : "#B38908";

    sunView.setDayNightColor(dayNightColor);
    sunView.setShadePointColor(shadePointColor);
    sunView.setMainColor(mainColor);
    sunView.setTrackColor(trackColor);
    sunView.setSunColor(sunColor);
    sunView.setMoonColor(moonColor);
  }

  private void loadSunView(SunView sunView, Calendar nowSunriseCal, int hourCurrent, int minuteCurrent) {
    // Compares the selected date, which still carries the moment it was built, with five minutes
    // before today's sunrise. If it is earlier, both sun views are hidden, whichever view was
    // passed in.
    if (currentDate.before(nowSunriseCal)) {
      sunView.setVisibility(View.GONE);
      sunView2.setVisibility(View.GONE);

    } else {
      // The delay is read before the posted task runs, and the task sets it to 0. The first call
      // schedules with the current delay; any later call schedules with 0 once an earlier task has
      // run.
      new Handler(Looper.getMainLooper()).postDelayed(() -> {
        sunAnimTimeInMillis = 0;
        sunView.setVisibility(View.VISIBLE);
        sunView.setCurrentTime(hourCurrent, minuteCurrent);

        sunView2.setVisibility(View.VISIBLE);
        sunView2.setCurrentTime(hourCurrent, minuteCurrent);
      }, sunAnimTimeInMillis);
    }
  }

  private Pair<HashMap<String, String>, HashMap<String, String>> getAllPrayerTimeHashmap() {
    PrayerTimeHelper prayerTimeHelper = new PrayerTimeHelper();
    // A second calculation for the same date. It supplies the start map with the extra
    // "actual_sunrise"/"actual_sunset" entries, while the adapter uses the maps passed in by the
    // caller.
    PrayerTimeHelper.HashMapPrayerComponent component = prayerTimeHelper.getPrayerStartEnd(context, currentDate, true);

    ArrayList<String> prayerTimes = component.getPrayerComponent().getPrayerTimes();
    HashMap<String, String> startTimes = component.getPrayerTimesHashMapStart();
    HashMap<String, String> endTimes = component.getPrayerTimesHashMapEnd();

    // Index 1 is taken as sunrise and index 4 as sunset of the computed list. They are added under
    // "actual_*" keys next to the display times already in the start map.
    String sunrise = prayerTimes.get(1);
    String sunset = prayerTimes.get(4);

    Log.d("DREG", "sunrise: " + sunrise);
    Log.d("DREG", "sunset: " + sunset);

    startTimes.put("actual_sunrise", sunrise);
    startTimes.put("actual_sunset", sunset);

    return new Pair<>(startTimes, endTimes);
  }

  private String getPrayerTime(String prayerTimeRaw) {
    // Drops the " am"/" pm" suffix and parses what remains as a 24-hour "H:mm" time. A value such
    // as "5:10 pm" therefore parses as hour 5, not 17.
    prayerTimeRaw = prayerTimeRaw.replace(" am", "").replace(" pm", "");

    SimpleDateFormat sdf = new SimpleDateFormat("H:mm");

    String convertedTime = prayerTimeRaw;

    try {
      Date dt = sdf.parse(prayerTimeRaw);

      Log.d("MROG", dt.getHours() + " " + prayerTimeRaw);
      // Every hour except 12 is reformatted with "K:mm" (hours 0–11). For example, "13:45" becomes
      // "1:45" and "0:30" stays "0:30".
      if (dt.getHours() != 12) {
        SimpleDateFormat sdfs = new SimpleDateFormat("K:mm");
        convertedTime = sdfs.format(dt);
        Log.d("FFFFF", dt.getHours() + "");
      }

      // Hours 10–12 and 22–23 keep the result of the first conversion; every other hour is
      // formatted with "K:mm" here. Because "K" is 0–11, a parsed hour of 12 prints as "0:mm" on
      // this path.
      if (dt.getHours() >= 10 && (dt.getHours() < 13 || dt.getHours() >= 22)) {
        // keeps the time converted above (12 o'clock stays as it is)
      } else {
        SimpleDateFormat sdfs = new SimpleDateFormat("K:mm");
        convertedTime = sdfs.format(dt);
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }

    return convertedTime;
  }

  /**
   * Scrolls one row above the current prayer after layout. The target is positioned through the
   * NestedScrollView using the child's Y offset, or through the RecyclerView itself when there is
   * no scroll view.
   */
  private void prayerTimeScrollsTo() {
    rvPrayerTimes.post(() -> {
      try {
        int position = currentPosition - 1;

        if (position >= 0) {
          if (rvPrayerTimes == null) {
            return;
          }
          if (nestedScrollView != null) {
            // getChildAt works on attached children only. If that row is not laid out it returns
            // null, and the exception is caught below.
            float yPos = rvPrayerTimes.getY() + rvPrayerTimes.getChildAt(position).getY();
            nestedScrollView.smoothScrollTo(0, (int) yPos);
          } else {
            rvPrayerTimes.smoothScrollToPosition(position);
          }
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    });
  }

  private void changeTheme(String chosenTheme) {
    // An empty theme name only refreshes the home list and leaves the theme unchanged.
    if (com.melvolio.book_module.utility.Utils.isEmpty(chosenTheme)) {
      homeRecyclerViewAdapter.notifyDataSetChanged();

      return;
    }

    if (bottomSheetDialogFragment != null) {
      bottomSheetDialogFragment.setAutoThemeNightMessage();
    }

    // The colour model is forced to rebuild right after switching, so the views restyled below use
    // the new theme.
    ThemeKt.changeTheme(context, chosenTheme);
    colorModel = getColorUtils().forceInitColorModel(activity);

    Log.d("DREG_THEME", "willchangetheme");

    afterChangingTheme();
    showFirstTimeCountryListDialog();

    tvMorePrayer = findViewById(com.melvolio.R.id.tvMorePrayer);
    Drawable bg2 = getDrawableUtils().getRectNormalDrawable(getColorModel().getSwitchBackgroundOnColorInt(), 15);
    tvMorePrayer.setBackground(bg2);
    tvMorePrayer.setTextColor(getColorModel().getToolbarTitleColorInt());

    // Restarts the widget service so widgets pick up the new theme.
    WidgetService.start(activity);
  }

  private void openDuaActivity(Bundle bundle) {
    // The Dua screen opens only if the storage permissions are already granted. Otherwise the
    // check runs with request code 111 and nothing is launched.
    if (com.utils.Utils.checkPermissions(activity, Constants.STORAGE_PERMISSIONS,
            Constants.DUA_REQUEST_CODE)) {
      Intent intent = new Intent(activity, DuaActivity.class);

      // With no incoming bundle, the Dua screen is marked as opened from home.
      if (bundle != null) {
        intent.putExtras(bundle);
      } else {
        Bundle duaBundle = new Bundle();
        duaBundle.putBoolean("KEY_OPEN_FROM_HOME", true);
        intent.putExtras(duaBundle);
      }

      loadAdvertisement();
      launchActivityForResult(intent, adRequestCode);
    }
  }

  public void defineClickListener() {
    dateButton.setOnClickListener(view -> {

      // Disables the date button for one second after a tap, so repeated taps cannot show the
      // picker twice.
      dateButton.setClickable(false);
      dateButton.setFocusable(false);

      dateHandler = new Handler(Looper.getMainLooper());

      dateRunnable = () -> {
        dateButton.setClickable(true);
        dateButton.setFocusable(true);
      };
      dateHandler.postDelayed(dateRunnable, 1000);

      // The picker is reused if one exists, and is re-initialised to the date currently shown.
      if (datePickerDialog == null) {
        datePickerDialog = DatePickerDialog.newInstance(this, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
      } else {
        datePickerDialog.initialize(this, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
      }

      datePickerDialog.setStyle(0, com.melvolio.R.style.DatePickerDialog);

      boolean lightTheme = isLightTheme();
      datePickerDialog.setThemeDark(!lightTheme);

      datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
      datePickerDialog.setHighlightedDays(new Calendar[] {Calendar.getInstance()});
      datePickerDialog.setAccentColor(getColorModel().getStatusBarColorInt());
      int oCColor = ContextCompat.getColor(activity, lightTheme ? com.melvolio.R.color.datepicker_ok_cancel : com.melvolio.R.color.white);
      datePickerDialog.setOkColor(oCColor);
      datePickerDialog.setCancelColor(oCColor);
      // Dismissed on pause. onDateSet and onDestroy clear the reference, so a new instance is
      // created on the next tap.
      datePickerDialog.dismissOnPause(true);
      datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    });

    onResumeInit();
  }

  /**
   * The picker month is 0-based, like Calendar.MONTH. Hour and minute keep the time this method
   * runs, and that later affects the sunrise comparison in loadSunView.
   */
  @Override
  public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    try {
      this.year = year;
      this.month = monthOfYear;
      this.day = dayOfMonth;

      Calendar calendar = Calendar.getInstance();
      calendar.set(this.year, this.month, this.day);

      Log.d("FAJR", "YEAR: " + this.year + " : " + calendar.get(Calendar.YEAR));

      this.currentDate = calendar;

      // The zone is recalculated for the new date before times are loaded, since the offset can
      // change between dates.
      setZoneValue();

      getTimeFromDB(false);

      showHideSalatRamadanMenu();

    } catch (Exception e) {
      e.printStackTrace();
    }

    // Always cleared, even if loading failed, so the next tap builds a new picker.
    datePickerDialog = null;
  }

  private void setZoneValue() {
    zone = com.utils.Utils.getTimezoneValue(context, zone, currentDate);
  }

  public void showNamajInfo(NamazItem selectedNamaj) {
    Intent intent = new Intent(activity, NamajInfoActivity.class);
    Bundle bundle = new Bundle();
    // Without a selected prayer, the info screen opens at scroll position 0.
    bundle.putInt("scrolls_to", selectedNamaj != null ? selectedNamaj.getScrollsTo() : 0);
    intent.putExtras(bundle);
    loadAdvertisement();
    launchActivityForResult(intent, adRequestCode);
  }

  private void setToolbarTitleTypeface() {
    // The localized asset font is used only when the city name starts with a Bangla character.
    // Otherwise the default typeface is restored.
    if (com.utils.Utils.isFirstCharacterBangla(tvCity.getText().toString())) {
      tvCity.setTypeface(Typeface.createFromAsset(activity.getAssets(),
          com.melvolio.book_module.utility.Constants.FONT_LOCALIZED));
    } else {
      tvCity.setTypeface(null);
    }
  }

  private void showManualCountryList() {
    new ManualLocationHelper(activity, getColorModel(), getDrawableUtils(), this::afterLocationChanged)
        .showCountryList();
  }

  /**
   * Reloads the times for the new location, refreshes the ad/notice area, and saves the times
   * through the test database helper. Load errors are only logged, so the last two steps still
   * run.
   */
  public void afterLocationChanged() {
    Log.d("DREG_LOCATION", "countryCode1: " + countryCode);
    try {
      getMyTimeFromDB(false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    Log.d("DREG_LOCATION", "countryCode2: " + countryCode);
    initAdOrNoticeLayout(false);
    SalatTestDbKt.saveTimeToDBTest(activity);
  }

  public void showToast(String message) {
    com.utils.Utils.showToast(activity, message, Toast.LENGTH_SHORT);
  }

  @Override
  public void onDestroy() {
    getInAppUpdate().unRegisterListener();
    finishActivity();
    super.onDestroy();
    // Cleared after super.onDestroy so the dialog is not held beyond the activity's lifetime.
    datePickerDialog = null;
  }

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
        HijriCalendar hijriCalendar = new HijriCalendar(context, mYear, mMonth + 1, day_adjust);
        String hijriDate = hijriCalendar.getHijriDateString();
        int arabicMonth = hijriCalendar.getHijriMonth();

        String dateResultString = com.utils.Utils
                .getSpecialHijriDate(context, mYear, mMonth, present_time, arabic_date_change_time, hijriDate, arabicMonth, currentDate);

        // Relies on the result starting with the day number followed by a space, e.g. "12 Ramadan
        // ..." gives 12; any other leading token makes parseInt throw NumberFormatException.
        int currentDay = Integer.parseInt(dateResultString.split(" ")[0]);

        // Month 9 of the Hijri year is Ramadan.
        isRamadan = arabicMonth == ramadanMonth;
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
            HijriCalendar hijriCalendar_NextWindow = new HijriCalendar(context, mYear, mMonth + 1, day_adjust - 1);
            String hijriDate_NextWindow = hijriCalendar_NextWindow.getHijriDateString();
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
            SpannableStringBuilder previousAndCurrentDate = KotlinHelperKt.concatHijriDateSpn(previousHijriDate.toString(), currentHijriDate.toString());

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
        launchActivityForResult(intent, adRequestCode);
    }

    public void openSettingsProfileActivity() {
        Intent intent = new Intent(activity, SettingsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(Constants.WILL_OPEN_PROFILE, true);
        intent.putExtras(bundle);
        loadAdvertisement();
        launchActivityForResult(intent, Constants.SETTINGS_REQUEST_CODE);
    }

    public void openHadithActivity() {

        // Newer devices use the hadith module directly; older ones need storage permission and
        // a network, and then open the hadith module too (the older offline hadith screen is out
        // of the build, see README).
        if (CoreKotlinHelperKt.isLollipop()) {
            Intent intent = new Intent(activity, HadithBookListActivity.class);
            loadAdvertisement();
            launchActivityForResult(intent, adRequestCode);
        } else if (com.utils.Utils.checkPermissions(activity, Constants.STORAGE_PERMISSIONS,
                Constants.HADITH_REQUEST_CODE)) {
            if (!com.utils.Utils.isNetworkAvailable(activity)) {
                showToast(getResources().getString(com.melvolio.R.string.no_internet_bn));
            } else {
                loadAdvertisement();
                Intent intent = new Intent(activity, HadithBookListActivity.class);
                launchActivityForResult(intent, adRequestCode);
            }
        }
    }

    private void openSunnahActivity() {
        if (com.utils.Utils.checkPermissions(activity, Constants.STORAGE_PERMISSIONS,
                Constants.SUNNAH_REQUEST_CODE)) {
            String title = localizedString.getMSunnah();
            String url = "https://cdn.vendor.example/project/sunnah.zip";
            // The last argument is the notice screen id passed on to the viewer.
            openDistActivity(title, url, 20);
        }
    }

    private void openIslamicNameActivity() {
        if (com.utils.Utils.checkPermissions(activity, Constants.STORAGE_PERMISSIONS,
                Constants.ISLAMIC_NAME_REQUEST_CODE)) {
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
        if (com.utils.Utils.checkPermissions(activity, Constants.STORAGE_PERMISSIONS,
                Constants.NAMAZ_SHIKKHA_REQUEST_CODE)) {
            Intent intent = new Intent(activity, LearnSalatActivity.class);
            Bundle bundle = new Bundle();
            // These values may still be null if the dates or prayer times were not loaded yet.
            bundle.putString("key_hijri_date", hijriDateFull);
            bundle.putString("key_first_prayer", firstPrayer);
            bundle.putString("key_last_prayer", lastPrayer);
            intent.putExtras(bundle);
            loadAdvertisement();
            launchActivityForResult(intent, adRequestCode);
        }
    }

    public void openKitabActivity() {

        if (com.utils.Utils.checkPermissions(activity, Constants.STORAGE_PERMISSIONS,
                Constants.KITAB_REQUEST_CODE)) {
            loadAdvertisement();
            Intent intent = CoreKotlinHelperKt.isLollipop() ? getKitabIntent() : getBookIntent();
            launchActivityForResult(intent, adRequestCode);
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
        if (com.utils.Utils.checkPermissions(activity, Constants.STORAGE_PERMISSIONS,
                Constants.QURAN_REQUEST_CODE)) {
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
            launchActivityForResult(intent, adRequestCode);
        }
    }

    // permission ---------------------------------------------------------------------------------
    private void setPermissionsRequest(int requestCode) {
        Log.d("DREG", "QURAN_REQUEST_CODE: " + (requestCode == Constants.QURAN_REQUEST_CODE));
        // For notifications, a denial sends the user to system settings instead of showing a
        // snackbar.
        if (requestCode == Constants.NOTIFICATION_REQUEST_CODE) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.NOTIFICATION_PERMISSIONS))
                com.utils.Utils.showToast(activity, "Permission Granted.", Toast.LENGTH_LONG);
            else
                setNotificationPermissionsFromSettings();
        }

        // Code 119 checks the same notification permissions as 118, but on denial it sends the
        // user to the combined notification-and-phone settings path.
        if (requestCode == Constants.NOTIFICATION_REQUEST_CODE_FOR_ALARM) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.NOTIFICATION_PERMISSIONS))
                com.utils.Utils.showToast(activity, "Permission Granted.", Toast.LENGTH_LONG);
            else
                NotificationPermissionHelperKt.setNotificationAndPhonePermissionsFromSettings(activity);
        }
        if (requestCode == Constants.DUA_REQUEST_CODE) {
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
        if (requestCode == Constants.NAMAZ_SHIKKHA_REQUEST_CODE) {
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
        if (requestCode == Constants.RAMADAN_REQUEST_CODE) {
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
        if (requestCode == Constants.SUNNAH_REQUEST_CODE) {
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
        if (requestCode == Constants.ISLAMIC_NAME_REQUEST_CODE) {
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
        if (requestCode == Constants.HAJJ_REQUEST_CODE) {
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
        if (requestCode == Constants.QURAN_REQUEST_CODE) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openQuranActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_quran),
                        requestCode
                );
        } else if (requestCode == Constants.PRINTED_QURAN_REQUEST_CODE) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openPrintedQuranActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_quran),
                        requestCode
                );
        } else if (requestCode == Constants.KITAB_REQUEST_CODE) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openKitabActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_kitab),
                        requestCode
                );
        } else if (requestCode == Constants.QURAN_SHIKKHA_REQUEST_CODE) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openQuranShikkhaActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_makhraj),
                        requestCode
                );
        } else if (requestCode == Constants.HADITH_REQUEST_CODE) {
            if (com.utils.Utils.isAllPermissionsGranted(activity, Constants.STORAGE_PERMISSIONS))
                openHadithActivity();
            else
                com.utils.Utils.setSnackbarPermission(
                        activity,
                        statusBarBackground,
                        getResources().getString(com.melvolio.R.string.storage_permission_haidth),
                        requestCode
                );
        } else if (requestCode == Constants.MOSQUE_REQUEST_CODE) {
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
        } else if (requestCode == Constants.ALLAH_99_NAMES_REQUEST_CODE) {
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

        if (intentReqCode == adRequestCode) {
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
        if (requestCode == Constants.QUIZ_LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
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
        Log.d("DREG_APP_TOUR", "rq: " + (requestCode == Constants.SETTINGS_REQUEST_CODE));
        // Acts only when settings returns RESULT_OK with a non-null intent. The order matters:
        // language is applied first, then theme, then the tour, which rebuilds the screen before
        // running.
        if (requestCode == Constants.SETTINGS_REQUEST_CODE && resultCode == RESULT_OK) {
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

    private void removeAdCallback() {
        if (adHandler != null && adRunnable != null)
            adHandler.removeCallbacks(adRunnable);
    }

    private void removeBannerCallback() {
        if (bannerHandler != null && bannerRunnable != null)
            bannerHandler.removeCallbacks(bannerRunnable);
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
        AdjustmentModel adjustment = new PrayerTimeAdjustmentValue(context).getAllAdjustment(true);
        fajrPM = adjustment.getFajr();
        sunrisePM = adjustment.getSunrise();
        dhuhrPM = adjustment.getDhuhr();
        asrPM = adjustment.getAsr();
        magribPM = adjustment.getMagrib();
        ishaPM = adjustment.getIsha();

        Log.d("DREG", "calculation: " + calculation);
    }

    /**
     * The flag is written before the dialog is shown, so the dialog appears only on the first
     * launch, however it is dismissed.
     */
    private void showFirstTimeCountryListDialog() {
        if (!com.utils.Utils.getBoolean(activity, "after_first_launch_prayer")) {
            com.utils.Utils.putBoolean(activity, "after_first_launch_prayer", true);
            locationHelper().locationDialogShow(activity);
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
        Calendar today = Calendar.getInstance(Locale.ENGLISH);
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        day = today.get(Calendar.DAY_OF_MONTH);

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
        setNotificationBell();
    }

    /** The header's bell: shown with its counters, and a tap opens the notification centre. */
    private void setNotificationBell() {
        com.melvolio.muslim_bangla.presentation.components.prayer.PrayerTimesActivityHelperKt.setNotificationsDesignAction(
                this, com.melvolio.databinding.LayoutDateCityBinding.bind(header_layout.findViewById(R.id.layoutDateCityBell)),
                NoticeViewKt.getNoticesLoadedFromServer());
        updateNotificationUi();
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
        launchActivityForResult(mIntent, adRequestCode);
    }

    public void openHajjActivity() {
        String[] permissions = Constants.STORAGE_PERMISSIONS;
        // checkPermissions is given request code 112 and gates the launch; 114 and 116 below are
        // used the same way for the other screens.
        if (com.utils.Utils.checkPermissions(this, permissions, Constants.HAJJ_REQUEST_CODE)) {
            Intent hajIntent = new Intent(activity, HajjActivity.class);
            loadAdvertisement();
            launchActivityForResult(hajIntent, adRequestCode);
        }
    }

    public void openRamadanActivity() {
        String[] permissions = Constants.STORAGE_PERMISSIONS;
        if (com.utils.Utils.checkPermissions(activity, permissions,
                Constants.RAMADAN_REQUEST_CODE)) {
            Intent ramadanIntent = new Intent(activity, RamadanActivity.class);
            Bundle ramadanBundle = new Bundle();
            ramadanBundle.putString("key_hijri_date", hijriDateFull);
            ramadanBundle.putString("key_first_prayer", firstPrayer);
            ramadanBundle.putString("key_last_prayer", lastPrayer);
            ramadanIntent.putExtras(ramadanBundle);
            loadAdvertisement();
            launchActivityForResult(ramadanIntent, adRequestCode);
        }
    }

    private void openAllah99NamesActivity() {
        String[] permissions = Constants.STORAGE_PERMISSIONS;
        if (com.utils.Utils.checkPermissions(activity, permissions,
                Constants.ALLAH_99_NAMES_REQUEST_CODE)) {
            Intent namesIntent = new Intent(activity, AllahNameListActivity.class);
            loadAdvertisement();
            launchActivityForResult(namesIntent, adRequestCode);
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
        launchActivityForResult(liveIntent, adRequestCode);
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
        ImageView layoutFirstLastPrayerImg =
                findViewById(com.melvolio.R.id.layoutFirstLastPrayerImg);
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
        layoutSunrise.setBackground(getDrawableUtils().getDrawable(bgColor, padding, 0, 0));
        layoutNoon.setBackground(getDrawableUtils().getDrawable(bgColor, padding, 0, 0));
        layoutSunset.setBackground(getDrawableUtils().getDrawable(bgColor, padding, 0, 0));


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

    private boolean isDarkTheme(){
        return !isLightTheme();
    }

    private void initBottomDialog() {
        boolean isFirstLaunch = com.utils.Utils.getBoolean(activity, "AFTER_FIRST_LAUNCH_BOTTOM_DIALOG");
        if (!isFirstLaunch) {
            com.utils.Utils.putBoolean(activity, "AFTER_FIRST_LAUNCH_BOTTOM_DIALOG", true);
            bottomSheetDialogFragment = new ThemeBottomSheetDialogFragment(PrayerTimesActivity.this, new StringPassListener() {
                @Override
                public void getString(String string) {
                    if (!com.melvolio.book_module.utility.Utils.isEmpty(string)) {
                        changeTheme(string);
                    } else {
                        showFirstTimeCountryListDialog();
                    }
                }
            });
            bottomSheetDialogFragment.setCancelable(true);
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        }
    }

    /**
     * Rebuilds the date button and the start/end prayer maps for currentDate. The widget and
     * after-sunset prompts run only once loading has finished, the screen was not opened from a
     * widget or notification, showLeftDrawer is set, "after_first_launch_prayer" is true and
     * launch_count is not 2.
     */
    public void getTimeFromDB(boolean isLoadingFinish) {
        showHijriDate(false);

        getCities();

        dateBtnText.setTypeface(fontLocalized);

        // The pattern is formatted in English so that the localizing helpers get fixed ASCII
        // digits and month names to replace, e.g. "Mar-05".
        SimpleDateFormat spf = new SimpleDateFormat("MMM-dd", Locale.ENGLISH);
        String date = spf.format(currentDate.getTime());
        date = com.utils.Utils.getLocalizedNumber(date);
        date = com.utils.Utils.getBanglaMonthShort(date);
        increaseTextSize(dateBtnText, date);

        if (com.utils.Utils.getBoolean(activity, "after_first_launch_prayer")) {

            if (isLoadingFinish && !openFromWidgetOrNotification && showLeftDrawer) {
                if (com.utils.Utils.getInt(activity, "launch_count") != 2) {
                    // The "yyyy-MM-dd" day key uses the default locale, while the stored values it
                    // is compared with are written by this same code.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String currentCalendarDate = simpleDateFormat.format(Calendar.getInstance().getTime());
                    String widgetCalendarDate = com.utils.Utils.getString(activity, "calendarDateWidget");
                    // The widget alert is offered at most once per calendar day. It is skipped on
                    // that day when the app tour will be shown, but the day is still recorded.
                    if (!currentCalendarDate.equals(widgetCalendarDate)) {
                        com.utils.Utils.putString(activity, "calendarDateWidget", currentCalendarDate);
                        if (!willShowAppTour()) {
                            WidgetHelperKt.setWidgetAlert(activity);
                        }
                    } else {
                        // The after-sunset toast is considered only on later launches of a day on
                        // which the widget check has already run. It too is recorded once per day,
                        // even if the current time is not in the sunset range.
                        String calendarDateAfterSunset = com.utils.Utils.getString(activity, "calendarDateAfterSunset");
                        if (!currentCalendarDate.equals(calendarDateAfterSunset)) {
                            com.utils.Utils.putString(activity, "calendarDateAfterSunset", currentCalendarDate);
                            Calendar c = Calendar.getInstance();
                            int hour = c.get(Calendar.HOUR_OF_DAY);
                            int minute = c.get(Calendar.MINUTE);

                            // time as "HH:mm", zero-padded
                            String hourText = hour < 10 ? "0" + hour : String.valueOf(hour);
                            String minuteText = minute < 10 ? "0" + minute : String.valueOf(minute);
                            String currentTime = hourText + ":" + minuteText;
                            if (com.utils.Utils.isTimeBetweenTwoTime(currentTime, sunset)) {
                                if (langCode.equals("bn")) {
                                    showToast(getResources().getString(R.string.after_sunset_toast_bn));
                                } else {
                                    showToast(getResources().getString(R.string.after_sunset_toast));
                                }
                            }
                        }
                    }
                }
                // When launch_count is not 2, the flag is cleared so that later reloads within
                // this activity skip the prompts above.
                if (com.utils.Utils.getInt(activity, "launch_count") != 2) {
                    showLeftDrawer = false;

                }
            }
        }

        PrayerTimeHelper prayerTimeHelper = new PrayerTimeHelper();
        // Recomputed on every call, so changing currentDate and calling this again is enough to
        // refresh the list.
        PrayerTimeHelper.HashMapPrayerComponent hashMapPrayerComponent = prayerTimeHelper.getPrayerStartEnd(context, currentDate, true);

        prayerTimesHashMapStart = hashMapPrayerComponent.getPrayerTimesHashMapStart();
        prayerTimesHashMapEnd = hashMapPrayerComponent.getPrayerTimesHashMapEnd();
        setNamajAdapter(prayerTimesHashMapStart, prayerTimesHashMapEnd);

        showHideSalatRamadanMenu();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRightMore: {
                activity.openOptionsMenu();
                break;
            }
            case R.id.bannerLayout: {
                com.utils.Utils.gotoPlaystoreLink(this, "com.melvolio.quran");
                break;
            }
            case R.id.layoutTodayReadMore: {
                // quranOrDua is 1 for a dua and 0 for a Quran verse, set randomly in loadToday.
                // Read and share follow whichever item is currently on the card.
                if (quranOrDua == 1) {
                    openDuaActivityWithBundle();
                } else {
                    openQuranActivity("action_read");
                }
                break;
            }
            case R.id.layoutTodayBookmark: {
                // The bookmark is stored as a string under "bookmark" + id, and an empty value
                // means not bookmarked. Here id is the Quran notification id, so when a dua is
                // shown the key still uses the last verse id.
                if (TextUtils.isEmpty(com.utils.Utils.getString(context,"bookmark" + id))) {
                    Utils.putString(context, "bookmark" + id, String.valueOf(id));
                    ivTodayBookmark.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.ic_today_bookmarked));
                    showToast(localizedString.getAddedToBookmark());
                } else {
                    Utils.putString(context, "bookmark" + id, "");
                    ivTodayBookmark.setImageBitmap(Utils.getBitmapFromResource(context,R.drawable.ic_today_bookmark));
                    showToast(localizedString.getRemovedFromBookmark());
                }
                break;
            }
            case R.id.layoutTodayNext: {

                // "Next" picks a new random item, which may be the same kind or even the same
                // entry again.
                setupToday();
                break;
            }
            case R.id.layoutTodayShare: {

                if (quranOrDua == 1) {
                    com.utils.Utils.shareDuaText(context, duaDetailsItem);
                } else {
                    new SharingKit().sendViaIntent(this, shareFullText);
                }
                break;
            }
        }
    }

    private void openDuaActivityWithBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_will_show_dua", true);
        // The open time is passed along with the dua id so the receiving screen can tell this
        // launch apart from earlier ones.
        bundle.putLong(Constants.KEY_OPEN_TIME, System.currentTimeMillis());
        bundle.putInt("key_dua_id", duaId);
        openDuaActivity(bundle);
    }

    /**
     * Card views are looked up inside layoutHomeInfo, so it must be set before this runs, and this
     * must run before setupToday or loadBookmarkImage.
     */
    private void initToday() {
        ivTodayAmalTitle = layoutHomeInfo.findViewById(R.id.ivTodayAmalTitle);
        tvTodayAmalTitle = layoutHomeInfo.findViewById(R.id.tvTodayAmalTitle);
        tvTodayAmal = layoutHomeInfo.findViewById(R.id.tvTodayAmal);

        layoutTodayReadMore = layoutHomeInfo.findViewById(R.id.layoutTodayReadMore);
        layoutTodayReadMore.setOnClickListener(this);

        layoutTodayBookmark = layoutHomeInfo.findViewById(R.id.layoutTodayBookmark);
        layoutTodayBookmark.setOnClickListener(this);

        layoutTodayNext = layoutHomeInfo.findViewById(R.id.layoutTodayNext);
        layoutTodayNext.setOnClickListener(this);

        layoutTodayShare = layoutHomeInfo.findViewById(R.id.layoutTodayShare);
        layoutTodayShare.setOnClickListener(this);

        ivTodayReadMore = layoutHomeInfo.findViewById(R.id.ivTodayReadMore);
        ivTodayBookmark = layoutHomeInfo.findViewById(R.id.ivTodayBookmark);
        ivTodayNext = layoutHomeInfo.findViewById(R.id.ivTodayNext);
        ivTodayShare = layoutHomeInfo.findViewById(R.id.ivTodayShare);

        tvTodayReadMore = layoutHomeInfo.findViewById(R.id.tvTodayReadMore);
        tvTodayBookmark = layoutHomeInfo.findViewById(R.id.tvTodayBookmark);
        tvTodayNext = layoutHomeInfo.findViewById(R.id.tvTodayNext);
        tvTodayShare = layoutHomeInfo.findViewById(R.id.tvTodayShare);
    }

    private void loadBookmarkImage() {
        if (TextUtils.isEmpty(com.utils.Utils.getString(context, "bookmark" + id))) {
            ivTodayBookmark.setImageBitmap(Utils.getBitmapFromResource(context,R.drawable.ic_today_bookmark));
        } else {
            ivTodayBookmark.setImageBitmap(Utils.getBitmapFromResource(context,R.drawable.ic_today_bookmarked));
        }
    }

    /**
     * Picks a new random item, then fills the card text, the button labels in Bangla or the
     * default language, and the bookmark icon.
     */
    public void setupToday() {
        loadToday();

        tvTodayAmalTitle.setText(contentTitle);
        tvTodayAmal.setText(contentText);

        if (com.melvolio.core_module.KotlinHelperKt.isBanglaLanguage()) {
            tvTodayReadMore.setText(getResources().getString(R.string.read_bn));
            tvTodayBookmark.setText(getResources().getString(R.string.bookmark_bn));
            tvTodayNext.setText(getResources().getString(R.string.next_bn));
            tvTodayShare.setText(getResources().getString(R.string.share_bn));
        } else {
            tvTodayReadMore.setText(getResources().getString(R.string.read));
            tvTodayBookmark.setText(getResources().getString(R.string.bookmark));
            tvTodayNext.setText(getResources().getString(R.string.next));
            tvTodayShare.setText(getResources().getString(R.string.share));
        }

        loadBookmarkImage();
    }

    /**
     * Reloads the card with a Quran verse, but only when the notice view has no selected entries.
     * A Hijri date request is sent whenever the current item is a verse.
     */
    public void loadTodayAgain() {
        ArrayList<?> selectedInfos = getNoticeView().getSelectedInfos();
        // selectedInfos is dereferenced here before its null check below, so the logging assumes a
        // non-null list.
        Log.d("DREG", "selectedInfosSize2: " + selectedInfos.size());
        if (selectedInfos == null || selectedInfos.size() == 0) {
            Log.d("DREG", "selectedInfosSize3: " + selectedInfos.size());

            setQuranNotificationData();

            tvTodayAmalTitle.setText(contentTitle);
            tvTodayAmal.setText(contentText);

            expandCollapseToday();

            Log.e("DREG", "loadQuranNotifTask_7");
            Log.e("DREG", "todayAmalAllow: " + todayAmalAllow);
            Log.e("DREG", "isNamazTimeMenuExpanded: " + isNamazTimeMenuExpanded);
            Log.e("DREG", "isHomeMenuExpanded: " + isHomeMenuExpanded);
        }

        if (quranOrDua == 0) com.utils.Utils.volleyRequestForHijriDate(this, true);
    }

    private void loadTodayAgainTest() {
        todayAmalAllow = true;

        tvTodayAmalTitle.setText(contentTitle);
        tvTodayAmal.setText(contentText);

        expandCollapseToday();

    }

    /**
     * Always reloads the Quran notification list before choosing an item, unlike loadToday, which
     * loads it only when the list is empty.
     */
    private void forceLoadAndSetupToday() {
        loadQuranNotifs();
        setupToday();
    }

    /**
     * Ensures the shared Quran list is loaded, then randomly picks a dua or a verse with equal
     * odds. quranOrDua must be set before the matching setter runs, because the click handlers
     * read it.
     */
    private void loadToday() {

        if (com.dorrovia.tos.common.Constants.quranNotificationVals == null
                || com.dorrovia.tos.common.Constants.quranNotificationVals.size() == 0) {
            loadQuranNotifs();
        }

        Random rand = new Random();
        quranOrDua = rand.nextInt(2);

        if (quranOrDua == 1) {
            setDuaNotificationData(context);
        } else {
            setQuranNotificationData();
        }

        Log.e("DREG", "loadDua");
        Log.e("DREG", "todayAmalAllow: " + todayAmalAllow);
        Log.e("DREG", "isNamazTimeMenuExpanded: " + isNamazTimeMenuExpanded);
        Log.e("DREG", "isHomeMenuExpanded: " + isHomeMenuExpanded);

        expandCollapseToday();
    }

    /**
     * Picks a random dua from the asset list and looks up its details. todayAmalAllow stays true
     * only when this succeeds; any parse or lookup failure sets it to false instead of throwing.
     */
    private void setDuaNotificationData(Context context) {
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<DuaNotification>>() {
            }.getType();
            String duaNotificationsJson = com.utils.Utils.loadFromAsset(context, "json_files/notif_dua.json");
            List<DuaNotification> duaNotifications = gson.fromJson(duaNotificationsJson, listType);
            if (duaNotifications != null) {
                Random rand = new Random();
                // This throws on an empty list, and the catch below turns that into todayAmalAllow
                // = false.
                int randomIndex = rand.nextInt(duaNotifications.size());
                duaId = duaNotifications.get(randomIndex).getDuaId();

                Log.e("DREG", "duaId: " + duaId);

                duaDetailsItem = getDuaDbAccessor().getDuaById(String.valueOf(duaId));

                contentTitle = duaNotifications.get(randomIndex).getDuaTitle();

                Log.e("DREG", "contentTitle: " + contentTitle);

                String meaning = duaDetailsItem.getMeaning();
                String arabic = duaDetailsItem.getDua();

                // Prefers the meaning and falls back to the Arabic text. Values made of only one
                // space, tab or newline count as empty.
                if (!com.melvolio.book_module.utility.Utils.isEmpty(meaning) && !meaning.equals("") && !meaning.equals(" ")
                        && !meaning.equals("\t") && !meaning.equals("\n")) {
                    contentText = meaning;
                } else if (!com.melvolio.book_module.utility.Utils.isEmpty(arabic) && !arabic.equals("") && !arabic.equals(" ")
                        && !arabic.equals("\t") && !arabic.equals("\n")) {
                    contentText = arabic;
                } else {
                    contentText = "";
                }

                Log.e("DREG", "contentText: " + contentText);

                todayAmalAllow = true;
            } else {
                todayAmalAllow = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            todayAmalAllow = false;
        }
    }

    /**
     * Picks a random entry from the shared Quran list and stores its id, sura, verse and share
     * text for the card's buttons. An empty or null list leaves the previous values and sets
     * todayAmalAllow to false.
     */
    public void setQuranNotificationData() {
        try {
            if (com.dorrovia.tos.common.Constants.quranNotificationVals != null
                    && com.dorrovia.tos.common.Constants.quranNotificationVals.size() > 0) {
                Log.e("DREG", "quranNotificationVals.size: "
                        + com.dorrovia.tos.common.Constants.quranNotificationVals.size());
                Random rand = new Random();

                int randomIndex = rand.nextInt(
                        com.dorrovia.tos.common.Constants.quranNotificationVals.size());
                Log.e("DREG", "randomIndex: " + randomIndex);

                QuranNotificationVals quranNotificationVal =
                        com.dorrovia.tos.common.Constants.quranNotificationVals.get(randomIndex);

                QuranNotification quranNotification = quranNotificationVal.getQuranNotification();

                id = quranNotification.getId();
                suraId = quranNotification.getSuraId();
                versesId = quranNotification.getVersesId();
                shareFullText = quranNotification.getShareFullText();

                contentTitle = quranNotificationVal.getContentTitle();
                contentText = quranNotificationVal.getContentText();

                todayAmalAllow = true;
            } else {
                todayAmalAllow = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            todayAmalAllow = false;
        }
    }

    private void setupHome() {
        rvHomeMenu = findViewById(R.id.rvHomeMenu);
        // The menu grid has 4 columns.
        rvHomeMenu.setLayoutManager(new GridLayoutManager(activity, 4));

        setMenuItems();
        Log.d("DREG_HOME_DATAS", "size: " + homeDatas.size());
        homeRecyclerViewAdapter = new HomeRecyclerViewAdapter(activity, homeDatas, getColorModel(), getDrawableUtils());
        rvHomeMenu.setAdapter(homeRecyclerViewAdapter);
        // Nested scrolling is off so that the grid scrolls together with its parent instead of on
        // its own.
        rvHomeMenu.setNestedScrollingEnabled(false);
        rvHomeMenu.setHasFixedSize(true);
        ItemClickSupport.addTo(rvHomeMenu).setOnItemClickListener((recyclerView, position, v) -> {
            // Menu keys may carry an "m_" prefix, which is stripped before matching. Note that
            // replace removes every occurrence of "m_", not only a leading one.
            homeKey = homeDatas.get(position).getKey().replace("m_", "");

            if (com.utils.Utils.isEquals(homeKey, "qibla")) {
                openQiblaActivity();
            } else if (com.utils.Utils.isEquals(homeKey, "salat")) {
                showSalatTime();
            } else if (com.utils.Utils.isEquals(homeKey, "tasbih")) {
                openTasbihActivity();
            } else if (com.utils.Utils.isEquals(homeKey, "article")) {
                openArticleActivity();
            } else if (com.utils.Utils.isEquals(homeKey, "boyan")) {
                openBoyanActivity();
            } else if (com.utils.Utils.isEquals(homeKey, "quiz")) {
                openQuizActivity();
            } else if (com.utils.Utils.isEquals(homeKey, "important_days")) {
                openWeekdaysActivity();
            } else if (com.utils.Utils.isEquals(homeKey, "zakat")) {
                openZakatActivity();
            } else if (com.utils.Utils.isEquals(homeKey, "masayala")) {
                openMasayalaActivity();
            } else if (com.utils.Utils.isEquals(homeKey, "hadith")) {
                openHadithActivity();
            } else if (com.utils.Utils.isEquals(homeKey, "names_99")) {
                openAllah99NamesActivity();
            } else if (com.utils.Utils.isEquals(homeKey, "islamic_live")) {
                openMakkahMadinaActivity();
            } else if (com.utils.Utils.isEquals(homeKey, "calendar")) {
                openCalendarActivity();
            } else if (com.utils.Utils.isEquals(homeKey, "donate")) {
                openDonationActivity();
            } else if (com.utils.Utils.isEquals(homeKey, "other")) {
                Log.d("DREG_APP_TOUR", "SETTINGS_REQUEST_CODE: 1234");
                Intent intent = new Intent(this, SettingsActivity.class);
                // Request code 1234 identifies the settings result when it comes back.
                launchActivityForResult(intent, Constants.SETTINGS_REQUEST_CODE);
            } else {
                // Any key not handled above goes through the permission dialog first. "mosque"
                // asks for location permissions and every other key asks for storage permissions,
                // and the target opens only after the dialog's callback runs.
                PermissionDialog permissionDialog = new PermissionDialog(activity, getColorModel(), () -> openPermissionActivity(homeKey));
                permissionDialog.showPermissionDialog(com.utils.Utils.isEquals(homeKey, "mosque") ? Constants.LOCATION_PERMISSIONS : Constants.STORAGE_PERMISSIONS);
            }
        });
    }

    /**
     * Unknown keys do nothing.
     */
    private void openPermissionActivity(String homeKey) {
        if (com.utils.Utils.isEquals(homeKey, "quran")) {
            openQuranActivity();
        } else if (com.utils.Utils.isEquals(homeKey, "printed_quran")) {
            openPrintedQuranActivity();
        } else if (com.utils.Utils.isEquals(homeKey, "dua")) {
            openDuaActivity();
        } else if (com.utils.Utils.isEquals(homeKey, "namaz_shikkha")) {
            openNamazShikkhaActivity();
        } else if (com.utils.Utils.isEquals(homeKey, "learn_quran")) {
            openQuranShikkhaActivity();
        } else if (com.utils.Utils.isEquals(homeKey, "mosque")) {
            openMosqueActivity();
        } else if (com.utils.Utils.isEquals(homeKey, "kitab")) {
            openKitabActivity();
        } else if (com.utils.Utils.isEquals(homeKey, "hajj")) {
            openHajjActivity();
        } else if (com.utils.Utils.isEquals(homeKey, "ramadan")) {
            openRamadanActivity();
        } else if (com.utils.Utils.isEquals(homeKey, "sunnah")) {
            openSunnahActivity();
        } else if (com.utils.Utils.isEquals(homeKey, "islamic_name")) {
            openIslamicNameActivity();
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made by a caller affect the adapter's
     * data.
     */
    public ArrayList<HomeData> getHomeDatas() {
        return homeDatas;
    }

    private void setMenuItems() {

        homeDatas = new ArrayList<>();
        String json = com.utils.Utils.loadFromAsset(context, "json_files/home/menus.json");
        HomeMenu homeMenu = new Gson().fromJson(json, HomeMenu.class);
        homeDatas = (ArrayList) homeMenu.getHomeDatas();

        // Unsupported items are removed and orders adjusted before sorting, so sorting sees the
        // final order values.
        reInitHomeItems();

        //sort them as their order
        KotlinHelperKt.sortByOrder(homeDatas);


        //resize the menu items height
        int homeMenuHeightPixel = getHeightHomeMenu();
        com.utils.Utils.setWidthHeight(layoutHomeMenu, ViewGroup.LayoutParams.MATCH_PARENT, homeMenuHeightPixel);
    }

    private void reInitHomeItems() {
        if (!CoreKotlinHelperKt.isLollipop()) {// if older android then remove unsupported items
            KotlinHelperKt.removeItems(homeDatas);
        }


        //move Ramadan menu to the mosque menu's position
        Log.d("DREG_RAMADAN","isRamadan: "+ isRamadan);
        // The ramadan item takes the mosque item's order value. Both items then share one order,
        // and the list is sorted by order afterwards.
        if (isRamadan) {
            try {

                // If either the "mosque" or "ramadan" item is missing, the exception is caught and
                // the order stays unchanged.
                Integer mosqueOrder = KotlinHelperKt.homeData(homeDatas, "mosque").getOrder();

                if (mosqueOrder != null) {
                    KotlinHelperKt.homeData(homeDatas, "ramadan").setOrder(mosqueOrder);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void initArrowMenu() {

        layoutPrayerTime = findViewById(com.melvolio.R.id.layoutPrayerTime);
        layoutToday = layoutHomeInfo.findViewById(com.melvolio.R.id.layoutToday);
        layoutHomeMenu = findViewById(com.melvolio.R.id.layoutHomeMenu);
        cardSalatSettingsArrow = findViewById(com.melvolio.R.id.cardSalatSettingsArrow);
        ivSalatSettingsArrow = findViewById(com.melvolio.R.id.ivSalatSettingsArrow);
        ivSalatSettingsArrow.setImageResource(com.melvolio.R.drawable.ic_settings);
        ivMenuArrowBottom = findViewById(com.melvolio.R.id.ivMenuArrowBottom);
        viewSalatMenuSeparator = findViewById(com.melvolio.R.id.viewSalatMenuSeparator);
        viewTodayNewsSeparator = findViewById(com.melvolio.R.id.viewTodayNewsSeparator);

    }

    public void initAdOrNoticeLayout(boolean showShimment) {
        getNoticeView().initNoticeView(showShimment,
                binding.prayerMainLayout.layoutHomeInfo.layoutHomeInfo, getColorUtils(), getColorModel(), getDrawableUtils());

        initSalatTimeScreenNoticeView();
    }

    private void initSalatTimeScreenNoticeView() {
        // 6: notice slot of the salat time screen
        NoticeHelperKt.noticeViewSetup(activity,
                binding.prayerMainLayout.layoutHomeInfoSalat.layoutHomeInfo,
                6,
                "SALAT_TIME");

    }

    private void salatNoticeActivityResult(int requestCode, int resultCode) {
        NoticeHelperKt.noticeActivityOrPermissionResult(activity, requestCode, resultCode);
    }

    public void sendAdOrNoticeViewRequestToServer() {
        getNoticeView().sendAdOrNoticeViewRequestToServer();
    }

    private void setupArrowMenu() {
        ivSalatSettingsArrow.setOnClickListener(view -> openNamazTimeSettings());


        ivMenuArrowBottom.setOnClickListener(view -> {

            // The click toggles whichever menu is active. With the salat menu expanded it
            // collapses that menu, and otherwise it toggles the home menu. The today row is
            // recomputed after either change.
            if (isNamazTimeMenuExpanded) {
                expandNamazTimeMenu();
            } else {
                expandHomeMenu();
            }

            expandCollapseToday();
        });

    }

    private void openNamazTimeSettingsForFirstTime() {
        // The default is true, so the settings dialog opens on the first expansion only. The flag
        // is cleared before the dialog opens, so it will not show again even if the dialog is
        // dismissed.
        if (com.utils.Utils.getBoolean(activity, "KEY_IS_NAMAZ_TIME_MENU_EXPANDED_FIRST_TIME", true)) {
            com.utils.Utils.putBoolean(activity, "KEY_IS_NAMAZ_TIME_MENU_EXPANDED_FIRST_TIME", false);
            openNamazTimeSettings();

        }
    }

    private void openNamazTimeSettings() {
        new SalatSettingsDialog(PrayerTimesActivity.this).loadDialog(view -> {
            // After the settings dialog completes, the screen reloads through onResumeMethod so
            // the new settings take effect.
            onResumeMethod();
        });
    }

    public boolean isSalatTimeMenuCollapsed() {
        return !isNamazTimeMenuExpanded;
    }

    protected void expandNamazTimeMenu() {
        // This toggles the flag. Calling it twice returns to the previous state, so each click
        // must call it exactly once.
        isNamazTimeMenuExpanded = !isNamazTimeMenuExpanded;
        if (isNamazTimeMenuExpanded) {
            // Only one menu can be expanded at a time, so opening the salat menu clears the home
            // menu flag.
            isHomeMenuExpanded = false;
            setNamajAdapter(prayerTimesHashMapStart, prayerTimesHashMapEnd);
            // Any pending animation on the prayer layout is cleared before it is forced to full
            // size.
            runOnUiThread(() -> layoutPrayerTime.clearAnimation());

            layoutPrayerTime.setVisibility(View.VISIBLE);
            cardSalatSettingsArrow.setVisibility(View.VISIBLE);
            ivSalatSettingsArrow.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params2 = layoutPrayerTime.getLayoutParams();
            params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutPrayerTime.setLayoutParams(params2);
            layoutPrayerTime.setPadding(0, 0, 0, 0);
            // The home menu collapses with duration 0, so it disappears at once while the salat
            // menu takes full height.
            com.utils.Utils.collapse(layoutHomeMenu, 0);

            viewSalatMenuSeparator.setVisibility(View.GONE);
            ivMenuArrowBottom.setImageResource(com.melvolio.R.drawable.ic_home_menu_expanded);

            //open settings page
            openNamazTimeSettingsForFirstTime();

        } else {

            layoutSwitchReload.setVisibility(View.GONE);
            setNamajAdapter(prayerTimesHashMapStart, prayerTimesHashMapEnd);
            hideSunView2Time();
            com.utils.Utils.collapse(layoutPrayerTime);

            cardSalatSettingsArrow.setVisibility(View.GONE);
            ivSalatSettingsArrow.setVisibility(View.GONE);

            layoutFirstLastPrayer.setVisibility(View.VISIBLE);

            // getDimension already converts to pixels, and applying COMPLEX_UNIT_PX leaves the
            // number unchanged.
            int layoutSahriIftarHeightPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.melvolio.R.dimen.sahri_iftar_height), getResources().getDisplayMetrics());
            com.utils.Utils.collapse(layoutFirstLastPrayer, 300, layoutSahriIftarHeightPixel, null);

            int homeMenuHeightPixel = getHeightHomeMenu();

            com.utils.Utils.expand(layoutHomeMenu, 300, homeMenuHeightPixel, null);

            viewSalatMenuSeparator.setVisibility(View.VISIBLE);
            ivMenuArrowBottom.setImageResource(com.melvolio.R.drawable.ic_home_menu_collapsed);

            // The prayer service is stopped only when the salat menu collapses, not when it opens.
            getPrayerService().stop(this, prayerServiceIntent);

        }


        // The auto-start prompt is shown at most once. The flag is cleared only when the
        // auto-start action exists, so devices without it keep checking on every toggle.
        if (com.utils.Utils.getBoolean(this, com.utils.Constants.ALRM_EXTRA_PERMISSION, true)) {
            boolean isAvailable = KillerManager.isActionAvailable(activity, KillerManager.Actions.ACTION_AUTOSTART);
            if (isAvailable) {
                com.utils.Utils.putBoolean(this, com.utils.Constants.ALRM_EXTRA_PERMISSION, false);
                autoStartPermission();
            }
        }

    }

    private void hideSunView2Time() {
        //show other than sunset views
        layoutFirstLastPrayer.setVisibility(View.VISIBLE);
        ConstraintLayout rootView = findViewById(com.melvolio.R.id.makruh_layout);
        rootView.setVisibility(View.GONE);
    }

    private void showSunView2Time() {
        //hide other than sunset views
        layoutFirstLastPrayer.setVisibility(View.GONE);
        ConstraintLayout rootView = findViewById(com.melvolio.R.id.makruh_layout);
        rootView.setVisibility(View.VISIBLE);
        // Times are computed for currentDate rather than the system date, so a date picked
        // elsewhere is respected.
        PrayerTime prayerTime = new PrayerTime(context, null, currentDate);
        PrayerModel prayerModel = prayerTime.getPrayerTimes(true, true, true).getPrayerModel();


        int boldColor = getColorModel().getBackgroundColorfulTitleColorInt();
        // The bold title color replaces the plain one, and only the bold color is used below.
        boldColor = getColorModel().getBackgroundColorfulTitleColorBoldInt();


        TextView tvSahriTitle = findViewById(com.melvolio.R.id.tvSahriTitle);
        TextView tvSahriTime = findViewById(com.melvolio.R.id.tvSahriTime);

        tvSahriTitle.setTextColor(boldColor);
        tvSahriTime.setTextColor(boldColor);

        TextView tvIshraqTitle = findViewById(com.melvolio.R.id.tvIshraqTitle);
        TextView tvIshraqTime = findViewById(com.melvolio.R.id.tvIshraqTime);


        tvIshraqTitle.setTextColor(boldColor);
        tvIshraqTime.setTextColor(boldColor);


        TextView tvIftarTitle = findViewById(com.melvolio.R.id.tvIftarTitle);
        TextView tvIftarTime = findViewById(com.melvolio.R.id.tvIftarTime);

        tvIftarTitle.setTextColor(boldColor);
        tvIftarTime.setTextColor(boldColor);


        View separator1 = findViewById(com.melvolio.R.id.separator1);
        View separator2 = findViewById(com.melvolio.R.id.separator2);
        separator1.setBackgroundColor(boldColor);
        separator2.setBackgroundColor(boldColor);


        // initPrefs is called when localizedString is null, and the getters below read
        // localizedString directly afterwards.
        if (localizedString == null) {
            com.melvolio.core_module.Utils.initPrefs(activity);
        }
        increaseTextSize(tvSahriTitle, localizedString.getSahri());
        // On isRojaHaramDay the sahri and iftar times show "---". The ishraq time is always shown.
        increaseTextSize(tvSahriTime, isRojaHaramDay ? "---" : prayerModel.getTahajjudEnd());
        increaseTextSize(tvIshraqTitle, localizedString.getIshraq());
        increaseTextSize(tvIshraqTime, prayerModel.getIshraqStart());
        increaseTextSize(tvIftarTitle, localizedString.getIftar());
        increaseTextSize(tvIftarTime, isRojaHaramDay ? "---" : prayerModel.getMagribStart());
    }

    private String get12HNumber(Date tahajjudEndTime, String pervTime) {

        // Returns pervTime unchanged when the hour is 10–12 or 22–23, the two-digit 12-hour hours.
        // For any other hour it reformats with "K:mm" and prefixes "0", so 5:07 becomes "05:07"
        // and 13:00 becomes "01:00". Both paths pass through getLocalizedNumber.
        return tahajjudEndTime.getHours() >= 10 && (tahajjudEndTime.getHours() < 13 || tahajjudEndTime.getHours() >= 22) ?
                com.utils.Utils.getLocalizedNumber(pervTime)
                :
                com.utils.Utils.getLocalizedNumber("0" + new SimpleDateFormat("K:mm").format(tahajjudEndTime));
    }

    private void expandHomeMenu() {
        // This toggles the flag, like the salat menu. The branch below reads the new value.
        isHomeMenuExpanded = !isHomeMenuExpanded;
        if (isHomeMenuExpanded) {

            Log.e("LLL", "INside 3");
            layoutSwitchReload.setVisibility(View.GONE);

            viewSalatMenuSeparator.setVisibility(View.GONE);
            setNamajAdapter(prayerTimesHashMapStart, prayerTimesHashMapEnd);
            com.utils.Utils.collapse(layoutPrayerTime);

            cardSalatSettingsArrow.setVisibility(View.GONE);
            ivSalatSettingsArrow.setVisibility(View.GONE);

            // The sahri and iftar row collapses to 0 height at once while the home menu fills the
            // screen.
            com.utils.Utils.collapse(layoutFirstLastPrayer, 0, 0, null);

            ViewGroup.LayoutParams params2 = layoutHomeMenu.getLayoutParams();
            params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutHomeMenu.setLayoutParams(params2);
            layoutHomeMenu.setPadding(0, 0, 0, 0);

            ivMenuArrowBottom.setImageResource(com.melvolio.R.drawable.ic_home_menu_expanded);

        } else {

            Log.e("LLL", "INside 4");

            // The reload switch row reappears only if the salat menu is still marked expanded.
            if (isNamazTimeMenuExpanded) {
                layoutSwitchReload.setVisibility(View.VISIBLE);
            } else {
                layoutSwitchReload.setVisibility(View.GONE);
            }


            viewSalatMenuSeparator.setVisibility(View.VISIBLE);
            setNamajAdapter(prayerTimesHashMapStart, prayerTimesHashMapEnd);
            com.utils.Utils.collapse(layoutPrayerTime);
            cardSalatSettingsArrow.setVisibility(View.GONE);
            ivSalatSettingsArrow.setVisibility(View.GONE);
            expandHalfSahriIftar();
            int homeMenuHeightPixel = getHeightHomeMenu();
            com.utils.Utils.collapse(layoutHomeMenu, 0, homeMenuHeightPixel, null);

            ivMenuArrowBottom.setImageResource(com.melvolio.R.drawable.ic_home_menu_collapsed);
        }


    }

    private void expandHalfPrayerTime() {
        // getDimension already gives pixels, and the PX conversion keeps the value unchanged.
        int prayTimeHeightPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.melvolio.R.dimen.salat_rv_min_height), getResources().getDisplayMetrics());
        com.utils.Utils.expand(layoutPrayerTime, 300, prayTimeHeightPixel, null);
        cardSalatSettingsArrow.setVisibility(View.VISIBLE);
        ivSalatSettingsArrow.setVisibility(View.VISIBLE);
        prayerTimeScrollsTo();
    }

    private void expandHalfSahriIftar() {
        int layoutSahriIftarHeightPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.melvolio.R.dimen.sahri_iftar_height), getResources().getDisplayMetrics());
        com.utils.Utils.expand(layoutFirstLastPrayer, 300, layoutSahriIftarHeightPixel, null);
    }

    // the today row is shown only while neither menu is expanded
    public void expandCollapseToday() {
        if (todayAmalAllow) {
            // Either expanded menu hides the today row, and todayAmalAllow false always hides it.
            if (isNamazTimeMenuExpanded || isHomeMenuExpanded) {
                collapseTodayRow();
            } else {
                expandTodayRow();
            }
        } else {
            collapseTodayRow();
        }
    }

    private void expandTodayRow() {
        com.utils.Utils.expand(layoutHomeInfo);
        viewTodayNewsSeparator.setVisibility(View.VISIBLE);
    }

    private void collapseTodayRow() {
        com.utils.Utils.collapse(layoutHomeInfo, 0);
        viewTodayNewsSeparator.setVisibility(View.GONE);
    }

    private int getHeightHomeMenu() {
        // With COMPLEX_UNIT_PX the value is returned as is. getDimension already yields pixels, so
        // nothing is scaled twice.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getDimens(), getResources().getDisplayMetrics()));
    }

    private float getDimens() {
        // There are four menu items per row, rounded up, so 9 items give ceil(9/4f) = 3 rows. An
        // empty list gives 0 rows and a zero-height menu.
        int size = (int) Math.ceil(homeDatas.size() / 4f);
        return getResources().getDimension(com.melvolio.R.dimen.home_recyclerview_item_height) * size;
    }

    private void openQuranActivity(String key) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_will_show_verses", true);

        // The open time is stamped at launch.
        bundle.putLong(com.utils.Constants.KEY_OPEN_TIME, System.currentTimeMillis());
        bundle.putInt("key_sura_id", suraId);
        bundle.putInt("key_verses_id", versesId);
        bundle.putString("key_action", key);
        openQuranActivity(bundle);
    }

    private void openQuranActivity(Bundle bundle) {

        // Request code 12 is used for the storage permission here, and 13 for the printed Quran,
        // so their results can be told apart.
        if (com.utils.Utils.checkPermissions(activity, com.utils.Constants.STORAGE_PERMISSIONS,
                Constants.QURAN_REQUEST_CODE)) {

            Intent intent = new Intent(activity, NewQuranHome.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            loadAdvertisement();
            // All three screens share request code 5 for their result.
            launchActivityForResult(intent, adRequestCode);
        }


    }

    public void openPrintedQuranActivity() {
        if (com.utils.Utils.checkPermissions(activity, com.utils.Constants.STORAGE_PERMISSIONS,
                Constants.PRINTED_QURAN_REQUEST_CODE)) {

            Intent intent = new Intent(activity, QuranListActivity.class);
            loadAdvertisement();
            launchActivityForResult(intent, adRequestCode);
        }


    }

    private void openCalendarActivity() {
        Intent intent = new Intent(activity, CalendarActivity.class);
        loadAdvertisement();
        launchActivityForResult(intent, adRequestCode);
    }

    private MuslimBanglaDbAccessor getMuslimBanglaDbAccessor() {
        // This is created lazily on first use and then reused.
        if (this.muslimBanglaDbAccessor == null) {
            this.muslimBanglaDbAccessor = new MuslimBanglaDbAccessor(this);
        }
        return this.muslimBanglaDbAccessor;
    }

    private DuaDbAccessor getDuaDbAccessor() {

        if (this.duaDbAccessor == null) {
            this.duaDbAccessor = new DuaDbAccessor(this);
        }
        return this.duaDbAccessor;
    }

    public ArrayList<String> getAllNamajKeys() {
        return getPrayerTimeDbAccessor().getAllNamazKeys();
    }

    private PrayerTimeDbAccessor getPrayerTimeDbAccessor() {

        if (this.prayerTimeDbAccessor == null) {
            this.prayerTimeDbAccessor = new PrayerTimeDbAccessor(context);
        }
        return this.prayerTimeDbAccessor;
    }

    public String jsonAlarmKeys() {
        ArrayList<SalatAlarm> lists = new ArrayList<>();
        ArrayList<String> allNamajKeys = getAllNamajKeys();
        for (String key : allNamajKeys) {
            String isEnableAlarm = com.utils.Utils.getString(activity, "is_" + key + "_alarm_set");
            // Only the exact stored value "yes" enables an alarm for the key.
            boolean enableAlarm = isEnableAlarm.equals("yes");

            Log.d("DREG_PRAYER", "is_" + key + "_alarm_set : " + enableAlarm);
            if (enableAlarm) {
                String alarmToneName = com.utils.Utils.getString(activity, "alarmtone_" + key);
                // A missing adjustment defaults to "0:0".
                String adjustTime = com.utils.Utils.getString(context,
                        key + com.melvolio.alarm.utils.constants.Constants.KEY_ADJUST_TIME, "0:0");
                lists.add(new SalatAlarm(key, alarmToneName, adjustTime));
            }
        }
        // Returns null, not "[]", when no alarm is enabled, so callers must handle null.
        if (lists.size() > 0) {
            // The TypeToken keeps the List<SalatAlarm> element type for Gson serialization.
            Type listType = new TypeToken<List<SalatAlarm>>() {
            }.getType();
            Gson gson = new Gson();
            return gson.toJson(lists, listType);
        }
        return null;
    }

    public void saveAllAlarmKeys(String alarmsJson) {
        com.utils.KotlinHelperKt.restoreAlarms(context, alarmsJson);
        // adapter must be non-null here, unlike in onStart, which checks it.
        adapter.notifyDataSetChanged();
    }

    private NoticeView getNoticeView() {
        if (this.noticeView == null) {
            // The NoticeView is created lazily with slot 5. The salat time screen notice uses slot
            // 6.
            this.noticeView = new NoticeView(this, 5);
        }
        return this.noticeView;
    }

    private com.melvolio.muslim_bangla.presentation.screen.location.viewmodel.LocationNotifierViewModel locationNotifierViewModel;

    /** Lets open web pages (WebviewActivity) hear that the saved location changed. */
    public com.melvolio.muslim_bangla.presentation.screen.location.viewmodel.LocationNotifierViewModel getLocationNotifierViewModel() {
        if (locationNotifierViewModel == null) {
            locationNotifierViewModel = new androidx.lifecycle.ViewModelProvider(this)
                    .get(com.melvolio.muslim_bangla.presentation.screen.location.viewmodel.LocationNotifierViewModel.class);
        }
        return locationNotifierViewModel;
    }

    /** Redraws the notification bell's counters (a push has just saved new notifications). */
    public void updateNotificationUi() {
        com.melvolio.muslim_bangla.presentation.components.prayer.PrayerTimesActivityHelperKt.updateNotificationsDesign(
                this, com.melvolio.databinding.LayoutDateCityBinding.bind(header_layout.findViewById(R.id.layoutDateCityBell)), getColorModel(), getDrawableUtils());
    }

    public LocationHelper locationHelper() {
        if (this.locationHelper == null) {
            // locationNotifier is captured on first creation, so assigning it later does not reach
            // an existing helper.
            this.locationHelper = new LocationHelper(this, getColorUtils(), getColorModel(), getDrawableUtils(), locationNotifier);
        }
        return this.locationHelper;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Alarm toasts are enabled only while the activity is started, and onStop disables them
        // again.
        AlarmModuleInitializer.INSTANCE.enableDisableAlarmToast(true);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        // This is disabled before super.onStop, which mirrors the order used in onStart.
        AlarmModuleInitializer.INSTANCE.enableDisableAlarmToast(false);
        super.onStop();
    }

    private void autoStartPermission() {
        // If the device offers no auto-start permission, the code goes straight to the lock screen
        // permission step.
        boolean available = AutoStartPermissionHelper.Companion.getInstance()
                .isAutoStartPermissionAvailable(this, true);
        if (available) {
            new MyAlertDialog.Builder(this)
                    .setTitle(Utils.fromHtml(localizedString.getAutoStartPermissionTitle()).toString())
                    .enableMultilineTitle(true)
                    .setTitleTxtSize(17)
                    .setBodyTxtSize(14)
                    .setMessage(Utils.fromHtml(String.format(localizedString.getAutoStartPermissionMsg(), com.utils.KotlinHelperKt.getAppName(this))).toString())
                    .setOkListener(localizedString.getEnable(), v -> {
                        AutoStartPermissionHelper.Companion.getInstance().getAutoStartPermission(this, true, true);
                        // The lock screen permission step runs only after the user accepts.
                        // Cancelling skips it.
                        lockScreenPermission();
                    }).setCancelListener(localizedString.getNotEnable(), v -> {
            })
                    .willShowDoNotShowButton(false).setCancelable(false).build().show();

        } else {
            lockScreenPermission();
        }
    }

    private void onResumeInit() {
    }

    /* shows how to enable the lock screen (display pop-up) permission
     * */
    private void lockScreenPermission() {
        new MyAlertDialog.Builder(this)
                .setTitle(
                        Utils.fromHtml(
                                localizedString.getLockScreenPermissionTitle()
                        ).toString()
                )
                .setMessage(
                        Utils.fromHtml(
                                String.format(
                                        localizedString.getLockScreenPermissionMsg(),
                                        com.utils.KotlinHelperKt.getAppName(this)
                                )
                        ).toString()
                )
                .enableMultilineTitle(true)
                .setTitleTxtSize(17)
                .setBodyTxtSize(14)
                .setOkListener(localizedString.getEnable(), view -> {
                    // The display pop-up action is only attempted when KillerManager reports it is
                    // available on this device. Otherwise the Enable button just closes the
                    // dialog.
                    if (KillerManager.isActionAvailable(activity, KillerManager.Actions.ACTION_DISPLAY_POPUP)) {
                        KillerManager.doActionDisplayPopup(activity);
                    }
                })
                .setCancelListener(localizedString.getNotEnable(), view -> {
                })
                .willShowDoNotShowButton(false)
                .setCancelable(false)
                .build()
                .show();
    }

    private void startTutorialActivity() {
        // Shown once only. The flag is cleared just before the tutorial launches, so a later call
        // skips it even if the user backs out.
        boolean willShowTutorial = Utils.getBoolean(activity, "KEY_WILL_SHOW_TUTORIAL", true);
        if (willShowTutorial) {
            // All four checks must pass before anything changes. If any one fails, the flag stays
            // true and the tutorial is tried again on a later call.
            if (com.utils.Utils.isNetworkAvailable(activity)) {
                if (com.utils.Utils.isYoutubeAppInstalled(activity)) {
                    if (CoreKotlinHelperKt.isLollipop()) {
                        tutorialActivityStarted = true;
                        com.utils.Utils.putBoolean(activity, "KEY_WILL_SHOW_TUTORIAL", false);
                        Intent intent = new Intent(activity, TutorialYouTubeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", String.format(localizedString.getTutorial(), com.utils.KotlinHelperKt.getAppName(this)));
                        bundle.putString("video_id", "PIJxFq0eaCU");
                        bundle.putBoolean("WILL_CHANGE_ORIENTATION", false);
                        bundle.putString("KEY_CLOSE_BUTTON_TEXT", "Skip");
                        intent.putExtras(bundle);
                        // Request code 117 tells this tutorial result apart from the permission
                        // flows, which use 118.
                        launchActivityForResult(intent, Constants.YOUTUBE_TUTORIAL_REQUEST_CODE);
                    }
                }
            }
        }
    }

    public void setStarImage() {
        // set what the 'ad_info' icon opens as per ad free subscription time
        long subscriptionDays = com.utils.Utils.getSubscriptionDays(activity);
        // Ads count as off when both in-app ad flags are false, or the subscription runs longer
        // than 35 days, or the server turns both banner and interstitial ads off. && binds tighter
        // than ||, so each side of || is one whole condition.
        boolean isAdOff = !com.utils.Utils.willShowInterstitialAdIAP(context) && !com.utils.Utils.willShowBannerAdIAP(context)
                || subscriptionDays > 35L
                || !Constants.SERVER_BANNER_AD && !Constants.SERVER_INTERSTITIAL_AD;
        // Looser test than isAdOff: it is enough for either in-app flag or either server flag to
        // be off, or for the subscription to exceed 25 days. Every case that sets isAdOff also
        // sets isAdS.
        boolean isAdS = !com.utils.Utils.willShowInterstitialAdIAP(context) || !com.utils.Utils.willShowBannerAdIAP(context)
                || subscriptionDays > 25L
                || !Constants.SERVER_BANNER_AD || !Constants.SERVER_INTERSTITIAL_AD;

        // Effectively final copies, so the click lambda takes the values computed now. A later
        // change to subscription or server flags has no effect until setStarImage runs again.
        boolean f_isAdOff = isAdOff;
        boolean f_isAdS = isAdS;
        ivAdInfo.setOnClickListener(view -> {
            // While both server ad flags are on, the user is sent to the purchase screen.
            // Otherwise the dialog explains that the server has turned ads off. If neither flag
            // from above is set, the FAQ details screen opens instead.
            if (f_isAdOff || f_isAdS) {
                if (Constants.SERVER_BANNER_AD && Constants.SERVER_INTERSTITIAL_AD) {
                    Intent intent = new Intent(activity, PurchaseActivity.class);
                    startActivity(intent);
                } else {
                    getAdFreeRegistrationDialogClass().loadServerAdTurnedOffDialog();
                }
            } else {
                ViewHelperKt.startFrequentlyAskQuestionDetailsActivity(
                        activity,
                        null,
                        7
                );
            }
        });
    }

    public void changeSettingsImage() {
        String profileImageURIKey = KotlinUtils.Companion.getUserProfileImage(activity);
        Log.d("DREG_PHOTO", "userProfileImage: " + profileImageURIKey);

        Drawable placeholder = getResDrawable(com.melvolio.R.drawable.ic_colorful_user_profile);

        // Fixed 32dp size is set before loading, so the placeholder and the loaded image take the
        // same slot.
        com.utils.Utils.setWidthHeight(ivSettings, com.utils.Utils.dpToPx(32), com.utils.Utils.dpToPx(32));

        // With no stored profile image, the placeholder is set directly without going through
        // Glide.
        if (profileImageURIKey != null) {
            Glide.with(activity)
                    .load(Uri.parse(profileImageURIKey))
                    .apply(
                            new RequestOptions()
                                    .circleCrop()
                                    .placeholder(placeholder)
                                    .error(placeholder)
                    )
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The size is applied again once the image arrives, because the loaded
                            // drawable can have a different size. Returning false lets Glide go on
                            // and set the image into the view.
                            com.utils.Utils.setWidthHeight(ivSettings, com.utils.Utils.dpToPx(32), com.utils.Utils.dpToPx(32));
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false hands the failure back to Glide, which then shows
                            // the error drawable, here the same placeholder.
                            return false;
                        }
                    })
                    .into(ivSettings);
        } else {
            ivSettings.setImageDrawable(placeholder);
        }
    }

    private Drawable getResDrawable(int id) {
        return AppCompatResources.getDrawable(this, id);
    }

    private Drawable getItemImage(Drawable drawable) {
        return getDrawableUtils()
                .getImageDrawable(
                        drawable,
                        getColorModel().getBackgroundColorfulTitleColorBoldInt()
                );
    }

    private DistHelper getDistHelper() {
        // Created lazily on first use and reused after that. This is not synchronized, so it must
        // be called on the UI thread.
        if (distHelper == null) {
            distHelper = new DistHelper(activity);
        }
        return distHelper;
    }

    /**
     * Always 1.05, whatever willNotRotate is. Only the city text size depends on rotation, at 0.8
     * when rotating.
     */
    private float getTextSize(boolean willNotRotate) {
        return 1.05f;
    }

    private float getTextSizeCity(boolean willNotRotate) {
        return willNotRotate ? 1.05f : 0.8f;
    }

    private void notificationPermission(boolean willShowDoNotShowButton) {
        NotificationSettings notificationSettings = getNotifSettings();
        boolean isNotificationPermissionNeeded = notificationSettings
                .isNotificationPermissionNeeded(activity);

        boolean isBanglaLanguage = com.melvolio.core_module.KotlinHelperKt.isBanglaLanguage();

        String title, message;
        // When notification permission is not needed, the same dialog is used to ask for phone
        // state permission. Both paths request Constants.NOTIFICATION_PERMISSIONS with request
        // code 118.
        if (isNotificationPermissionNeeded) {
            title = isBanglaLanguage
                    ? "নোটিফিকেশন পারমিশন"
                    : "Notification Permission";
            message = isBanglaLanguage
                    ? "অ্যাপের গুরুত্বপূর্ণ নোটিশগুলো মিস করতে না চাইলে নোটিফিকেশন পারমিশন দিন।"
                    : "You will miss important daily notifications without allowing permission.";

        } else {
            title = isBanglaLanguage
                    ? "Phone State পারমিশন"
                    : "Phone State Permission";
            message = isBanglaLanguage
                    ? "নামাযের অ্যালার্মের জন্য Phone State পারমিশনের প্রয়োজন।"
                    : "Phone State Permission is required for Prayer Alarm";

        }
        new NotifPhnPermissionDialog(activity, title, message, () -> com.utils.Utils.checkPermissions(activity, Constants.NOTIFICATION_PERMISSIONS,
                Constants.NOTIFICATION_REQUEST_CODE)
        ).showPermissionDialog(Constants.NOTIFICATION_PERMISSIONS, willShowDoNotShowButton);


    }

    private void setDonationNotification() {
    }

    private void setNotificationPermissionsFromSettings() {
        boolean isBanglaLanguage = com.melvolio.core_module.KotlinHelperKt.isBanglaLanguage();

        NotificationSettings notificationSettings = getNotifSettings();
        boolean isNotificationPermissionNeeded = notificationSettings.isNotificationPermissionNeeded(activity);

        String message;
        // Root of the content view, so the snackbar attaches to the whole window.
        View rootView = findViewById(android.R.id.content).getRootView();
        // Snackbar version of notificationPermission. It uses the same two messages, but sends the
        // user to system settings instead of a runtime request, still with request code 118.
        if (isNotificationPermissionNeeded) {
            message = isBanglaLanguage
                    ? "অ্যাপের গুরুত্বপূর্ণ নোটিশগুলো মিস করতে না চাইলে নোটিফিকেশন পারমিশন দিন।"
                    : "You will miss important daily notifications without allowing permission.";

            com.utils.Utils.setSnackbarPermission(activity, rootView, message,
                    () -> getNotifSettings().openNotificationSettings(activity,
                            Constants.NOTIFICATION_REQUEST_CODE));
        } else {
            message = isBanglaLanguage
                    ? "নামাযের অ্যালার্মের জন্য Phone State পারমিশনের প্রয়োজন।"
                    : "Phone State Permission is required for Prayer Alarm";

            com.utils.Utils.setSnackbarPermission(activity, rootView, message,
                    () -> com.utils.Utils.goToSettings(activity,
                            Constants.NOTIFICATION_REQUEST_CODE));
        }
    }

    private NotificationSettings getNotifSettings() {
        // Created lazily, so the permission helpers share one NotificationSettings instance.
        if (notifSettings == null) {
            notifSettings = new NotificationSettings();
        }
        return notifSettings;
    }

    private void alarmPermission() {
        AlarmPermissionHelperKt.alarmPermission(
                activity,
                getColorModel(),
                null
        );
    }

    /**
     * Adapter for the day's prayer rows. startTime and endTime map each item key to its time text.
     * nowKey marks the current prayer.
     */
    public class SalatRVAdapter extends RecyclerView.Adapter<SalatRVAdapter.ViewHolder> {
        private final Context context;
        private ArrayList<NamazItem> namazItems;
        private HashMap<String, String> startTime;
        private HashMap<String, String> endTime;
        private String nowKey;
        private String nextKey;
        private final boolean willApplyManualAdjustment;
        private final PrayerTimeAdjustmentValue prayerTimeAdjustmentValue;

        SalatRVAdapter(Context _context, ArrayList<NamazItem> _namazItems,
                       HashMap<String, String> _startTime,
                       HashMap<String, String> _endTime) {
            this.context = _context;
            // Sorts the caller's list in place with SortNamajTime before storing it. The list
            // passed in is reordered too, not a copy.
            Collections.sort(_namazItems, new SortNamajTime());
            this.namazItems = _namazItems;
            this.startTime = _startTime;
            this.endTime = _endTime;

            // The adjustment flag and values are read once, at construction. Settings changed
            // later only take effect when a new adapter is built.
            willApplyManualAdjustment = AdjustmentHelperKt.willApplyManualAdjustment(activity);
            prayerTimeAdjustmentValue = new PrayerTimeAdjustmentValue(activity);
        }

        /**
         * Keys for the current and next prayer. They stay null until this is called.
         */
        public void setNowNext(String nowKey, String nextKey) {
            this.nowKey = nowKey;
            this.nextKey = nextKey;
        }

        // inflates the row layout from xml when needed
        @Override
        public SalatRVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView adds the row itself. The parent is still
            // passed so the row's layout params are applied.
            View view = inflater.inflate(com.melvolio.R.layout.layout_salat_row, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

            // Index of the last row. Only that row shows the bottom spacer view.
            int lastPosition = namazItems.size() - 1;

            if (position == lastPosition) {
                holder.viewBottom.setVisibility(View.VISIBLE);
            } else {
                holder.viewBottom.setVisibility(View.GONE);
            }
            // A countdown of the row's earlier item stops, so it writes into no other item's row.
            if (holder.countDownTimer != null) holder.countDownTimer.cancel();
            final NamazItem namazItem = namazItems.get(position);
            final String key = namazItem.getKey();
            final boolean willHideHanafiOrShafii = AsrMethodSettings.willHideHanafiOrShafii(context, key);

            // When the row will be hidden, its colors are 0 (fully transparent), since the row is
            // never shown.
            final int highlightColor = willHideHanafiOrShafii ? 0 : getColorModel().getBackgroundHighlightedTitleColorInt();
            int title_color = willHideHanafiOrShafii ? 0 : getColorModel().getBackgroundTitleColorInt();
            final int pm_color = willHideHanafiOrShafii ? 0 : getColorModel().getPrayerMakruhTimeColorInt();

            int nextPosition = position + 1;

            if (nextPosition < namazItems.size())
                if (!namazItems.get(nextPosition).getKey().equals("faraj")
                        && !namazItem.getKey().equals("faraj")
                        && !namazItems.get(nextPosition).getKey().equals("nafal")
                        && !namazItem.getKey().equals("nafal")
                        && !namazItems.get(nextPosition).getKey().equals("prohibited")
                        && !namazItem.getKey().equals("prohibited")) {
                    // Adds a 14px bottom margin only between two adjacent regular prayer rows. Any
                    // pairing that involves a "faraj", "nafal" or "prohibited" row gets no gap.
                    // The params set below then overwrite these params.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, 14);
                    holder.itemView.setLayoutParams(layoutParams);
                }

            // A hidden Asr variant is collapsed to a 0x0 size as well as set to GONE, so the row
            // takes no space in the list. The else branch has to restore full-width params because
            // holders are recycled.
            if (willHideHanafiOrShafii) {
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }

            try {
                // Each key has its own icon asset named "ic_<key>.png" in the folder chosen by
                // getSalatImageAssetFolder. If the asset is missing, the icon is hidden rather
                // than failing the bind.
                String image_name = "ic_" + key + ".png";

                try {
                    final String salatImageAssetFolder = PrayerTimeHelperKt.getSalatImageAssetFolder(context);
                    final InputStream ims_prayers = context.getAssets().open("images/" + salatImageAssetFolder + "/" + image_name);

                    final Bitmap bitmap_prayers = BitmapFactory.decodeStream(ims_prayers);

                    holder.ivNamazIcon.setImageBitmap(bitmap_prayers);
                    holder.ivNamazIcon.setVisibility(View.VISIBLE);
                    // image is not available, handle the exception here
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.ivNamazIcon.setVisibility(View.GONE);
                }

                // Both Asr variants share the single "asar" adjustment entry. That entry decides
                // whether the row title uses the highlight color.
                final String adjustmentKey = (key.equals("asar_hanafi") || key.equals("asar_shafii")? "asar" : key);

                final int title_color1 = willApplyManualAdjustment && prayerTimeAdjustmentValue.hasAdjustmentKeyExists(adjustmentKey) && prayerTimeAdjustmentValue.isAdjustmentAvailable(adjustmentKey)
                        ? highlightColor
                        : title_color;

                // Clears any tint left on a recycled icon, so the asset bitmap shows in its own
                // colors.
                com.utils.KotlinHelperKt.setImageTintColor(holder.ivNamazIcon, null);

                String namazItem_title = namazItem.getTitle();
                if (com.melvolio.book_module.utility.Utils.isEmpty(namazItem_title)) {
                    namazItem_title = "";
                }

                // A key missing from either map gives an empty string. That empty string later
                // fails to parse and falls into the ParseException branch.
                String start_time = startTime.get(key) == null ? "" : startTime.get(key);
                String end_time = endTime.get(key) == null ? "" : endTime.get(key);

                float text_size = 1;

                if (langCode.equals("bn")) {
                    text_size = 1.2f;
                }

                // Alarm state is stored as the string "yes" under "is_<key>_alarm_set".
                boolean isAlarmOn = com.utils.Utils.getString(activity, "is_" + key + "_alarm_set").equals("yes");
                Log.d("DREG_PRAYER", "is_" + key + "_alarm_set : " + isAlarmOn);
                boolean isDnd = isActiveDnd(key);
                Log.d("DREG_PRAYER", "is_" + key + "_active_dnd : " + isDnd);
                // Keys other than "faraj", "nafal" and "prohibited" are rendered as prayer rows
                // with time, alarm and mosque-mode views. Those three keys are rendered as plain
                // header rows that only show their type text.
                boolean isPrayerRow = !key.equalsIgnoreCase("faraj")
                        && !key.equalsIgnoreCase("nafal") && !key.equalsIgnoreCase("prohibited");

                if (isPrayerRow) {
                    holder.tvNamazName.setVisibility(View.VISIBLE);
                    holder.tvNamazTime.setVisibility(View.VISIBLE);
                    holder.viewAlarmLeft.setVisibility(View.VISIBLE);
                    holder.ivAlarmIcon.setVisibility(View.VISIBLE);
                    holder.viewMosqueModeLeft.setVisibility(View.VISIBLE);
                    holder.ivMosqueMode.setVisibility(View.VISIBLE);
                    holder.tvNamazType.setVisibility(View.GONE);
                    holder.ivNamazManualAdjustment.setVisibility(View.GONE);
                    holder.itemView.setBackgroundColor(getColorModel().getPrayerTimeRowColorInt());


                    holder.root_layout.setClickable(true);
                    holder.root_layout.setFocusable(true);
                    holder.root_layout.setFocusableInTouchMode(true);


                    holder.root_layout.setOnClickListener(
                            salatRowClicked(holder, namazItem, startTime, endTime));


                    // Sunrise and sunset rows use localized "at" labels instead of the item title.
                    if (key.equals("sunrise")) {
                        namazItem_title = localizedString.getAt_sunrise();
                    } else if (key.equals("sunset")) {
                        namazItem_title = localizedString.getAt_sunset();
                    }

                    holder.tvNamazName.setText(com.utils.Utils.spannable(namazItem_title, text_size));
                    PrayerTimeHelperKt.setAlarmIcon(holder, isAlarmOn, isDnd);
                } else {
                    holder.tvNamazName.setVisibility(View.GONE);
                    holder.tvNamazTime.setVisibility(View.GONE);

                    holder.viewAlarmLeft.setVisibility(View.GONE);
                    holder.ivAlarmIcon.setVisibility(View.GONE);
                    holder.viewMosqueModeLeft.setVisibility(View.GONE);
                    holder.ivMosqueMode.setVisibility(View.GONE);

                    holder.tvNamazType.setVisibility(View.VISIBLE);
                    holder.ivNamazManualAdjustment.setVisibility(willApplyManualAdjustment ? View.VISIBLE : View.GONE);

                    // Header rows drop the card elevation, radius and margins and are made
                    // non-clickable, so they do not look like or act as prayer cards.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, 0);
                    holder.root_layout.setCardElevation(0);
                    holder.root_layout.setRadius(0);

                    holder.root_layout.setLayoutParams(layoutParams);

                    holder.root_layout.setClickable(false);
                    holder.root_layout.setFocusable(false);
                    holder.root_layout.setFocusableInTouchMode(false);

                    // Header text is drawn 1.2 times larger than the row titles. For "bn" that
                    // gives 1.2 × 1.2 = 1.44.
                    holder.tvNamazType.setText(com.utils.Utils.spannable(namazItem_title, text_size * 1.2f));
                }

                Log.d("DREG_KEY", "key: " + key);

                com.melvolio.core_module.KotlinHelperKt.visibility(holder.ivInfo, key.equals("sunset"));
                holder.ivInfo.setBackground(drawableUtils.getAdaptiveRippleDrawableCircular(colorModel.getBackgroundColorInt(), colorModel.getBackgroundColorSelectedInt()));

                holder.ivInfo.setOnClickListener(view -> {
                    HijriInfoDialog.DialogDataClass dialogData;

                    // The info dialog reads the Hijri entry at the index one past the
                    // "asar_hanafi" item's scroll target. The title is split on ':' after U+0983
                    // is turned into ':', and parts 0 and 1 become the dialog data. A title with
                    // no separator makes dateParts[1] throw ArrayIndexOutOfBoundsException inside
                    // the click handler.
                    int index = KotlinHelperKt.getNamazItem(namazItems, "asar_hanafi").getScrollsTo() + 1;

                    String hijriDateInfo = getPrayerTimeDbAccessor().getNamajInfo(index).getTitle()
                            .replace("\u0983", ":");

                    String[] dateParts = hijriDateInfo.split(":");

                    dialogData = new HijriInfoDialog.DialogDataClass(dateParts[0], dateParts[1]);

                    showHijriDateInfoDialog(dialogData);
                });

                // Prohibited rows use the makruh color. All other rows use the title color, which
                // switches to the highlight color when a manual adjustment is active.
                if (key.equalsIgnoreCase("prohibited")) {
                    holder.tvNamazName.setTextColor(pm_color);
                    holder.tvNamazType.setTextColor(pm_color);
                    com.utils.KotlinHelperKt.setImageTintColor(holder.ivNamazManualAdjustment, pm_color);
                } else {
                    holder.tvNamazName.setTextColor(title_color1);
                    holder.tvNamazType.setTextColor(title_color);
                    com.utils.KotlinHelperKt.setImageTintColor(holder.ivNamazManualAdjustment, getColorModel().getBackgroundColorfulTitleColorInt());
                }

                holder.ivNamazManualAdjustment.setOnClickListener(v -> startActivity(new Intent(activity, SalatTimeAdjustmentActivity.class)));

                holder.tvNamazTime.setTextColor(title_color);

                ImageViewCompat.setImageTintList(holder.ivAlarmIcon, null);
                ImageViewCompat.setImageTintList(holder.ivMosqueMode, null);

                holder.layoutSalatRow.setBackgroundColor(getColorModel().getBackgroundColorInt());
                holder.root_layout.setCardBackgroundColor(getColorModel().getBackgroundColorInt());

                Log.d("KIKIK", start_time + "  " + end_time);

                holder.tvTimeRemaining.setVisibility(View.GONE);

                // Only the row for the current prayer gets the selected background. The countdown
                // is started only when the displayed date is today.
                if (key.equals(nowKey)) {
                    holder.root_layout.setCardBackgroundColor(getColorModel().getBackgroundColorSelectedInt());

                    if (DateUtils.isToday(currentDate)) {
                        holder.tvTimeRemaining.setVisibility(View.VISIBLE);
                        holder.tvTimeRemaining.setTextColor(title_color);
                        holder.tvTimeRemaining.setBackground(drawableUtils.getDrawable(getColorModel().getBackgroundColorInt(), com.utils.Utils.dpToPx(5), 0, 0));

                        Log.d("DREG_TIME", "end_time: " + end_time);
                        new PrayerCounterHelper(PrayerTimesActivity.this, holder, start_time, end_time).setCountDownTimer();
                    }
                }

                // The " am" and " pm" suffixes are stripped before parsing with "H:mm", which
                // reads the rest as a 24-hour value. After this point, start_time and end_time
                // hold only the numeric text.
                start_time = start_time.replace(" am", "").replace(" pm", "");
                end_time = end_time.replace(" am", "").replace(" pm", "");

                NamazTimeTextHelper namazTimeTextHelper =
                        new NamazTimeTextHelper(holder, isPrayerRow, key);

                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("H:mm");

                    java.util.Date startDate = sdf.parse(start_time);
                    Date endDate = sdf.parse(end_time);


                    // "K" is the 0 to 11 hour field, so noon would come out as "0:mm". For hour 12
                    // the text as written is kept instead, so 12:30 stays "12:30".
                    String startTimeText = startDate.getHours() == 12 ? com.utils.Utils.getLocalizedNumber(start_time) : com.utils.Utils.getLocalizedNumber(new SimpleDateFormat("K:mm").format(startDate));

                    if (startDate.getHours() != 12) {
                        Log.d("FFFFF", "" + startDate.getHours());
                    }


                    String endTimeText = endDate.getHours() == 12 ? com.utils.Utils.getLocalizedNumber(end_time) : com.utils.Utils.getLocalizedNumber(new SimpleDateFormat("K:mm").format(endDate));

                    if (endDate.getHours() != 12) {
                        Log.d("FFFFF", "" + endDate.getHours());
                    }


                    // Pads with a leading "0" unless the hour is 10 to 12 or 22 and later, so
                    // every time shows two hour digits. For example, 5:07 is shown as "05:07",
                    // 12:30 is kept as it was written, and 23:15 is shown as "11:15".
                    startTimeText = (startDate.getHours() >= 10 && startDate.getHours() < 13) || (startDate.getHours() >= 22) ? startTimeText : com.utils.Utils.getLocalizedNumber("0" + new SimpleDateFormat("K:mm").format(startDate));
                    endTimeText = (endDate.getHours() >= 10 && endDate.getHours() < 13) || (endDate.getHours() >= 22) ? endTimeText : com.utils.Utils.getLocalizedNumber("0" + new SimpleDateFormat("K:mm").format(endDate));

                    namazTimeTextHelper.setNamazTimeText(startTimeText, endTimeText);
                } catch (ParseException e) {
                    e.printStackTrace();

                    start_time = com.utils.Utils.getLocalizedNumber(start_time);
                    end_time = com.utils.Utils.getLocalizedNumber(end_time);

                    namazTimeTextHelper.setNamazTimeText(start_time, end_time);
                }

            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Reports one row when the list is empty, so onBindViewHolder then calls
            // namazItems.get(0) on an empty list, which throws IndexOutOfBoundsException. That is
            // not the ArrayIndexOutOfBoundsException caught below, so it escapes the bind.
            return namazItems.size() > 0 ? namazItems.size() : 1;
        }

        /**
         * Sorts the caller's list in place with SortNamajTime before storing it, so positions
         * follow that order. The whole list is then rebound.
         */
        private void updateNamazItems(ArrayList<NamazItem> namazItems, HashMap<String, String> startTime, HashMap<String, String> endTime) {
            Collections.sort(namazItems, new SortNamajTime());
            this.namazItems = namazItems;
            this.startTime = startTime;
            this.endTime = endTime;
            notifyDataSetChanged();
        }

        /**
         * Item ids are plain positions. They are not stable across updateNamazItems.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final RelativeLayout layoutSalatRow;
            private final CardView root_layout;
            public final RelativeLayout layoutNamazCustomRow;
            private final AppCompatImageView ivNamazIcon;
            private final TextView tvNamazName;
            private final TextView tvNamazType;
            private final ImageView ivNamazManualAdjustment;
            final ImageView ivInfo;
            final TextView tvNamazTime;
            public final TextView tvTimeRemaining;

            final View viewAlarmLeft;
            final ImageView ivAlarmIcon;

            final View viewMosqueModeLeft;
            final ImageView ivMosqueMode;

            private final View viewBottom;
            // the countdown that this row shows, if any
            public CountDownTimer countDownTimer;

            public ViewHolder(View v) {
                super(v);


                layoutSalatRow = v.findViewById(com.melvolio.R.id.layoutSalatRow);
                root_layout = v.findViewById(com.melvolio.R.id.namaz_time_info_layout);
                layoutNamazCustomRow = v.findViewById(com.melvolio.R.id.layoutNamazCustomRow);
                ivNamazIcon = v.findViewById(com.melvolio.R.id.ivNamazIcon);
                tvNamazName = v.findViewById(com.melvolio.R.id.tvNamazName);
                tvNamazType = v.findViewById(com.melvolio.R.id.tvNamazType);
                ivNamazManualAdjustment = v.findViewById(com.melvolio.R.id.ivNamazManualAdjustment);
                ivInfo = v.findViewById(com.melvolio.R.id.ivInfo);
                tvNamazTime = v.findViewById(com.melvolio.R.id.tvNamazTime);
                tvTimeRemaining = v.findViewById(com.melvolio.R.id.tvTimeRemaining);


                viewAlarmLeft = v.findViewById(com.melvolio.R.id.viewAlarmLeft);
                ivAlarmIcon = v.findViewById(com.melvolio.R.id.ivAlarmIcon);

                viewMosqueModeLeft = v.findViewById(com.melvolio.R.id.viewMosqueModeLeft);
                ivMosqueMode = v.findViewById(com.melvolio.R.id.ivMosqueMode);

                viewBottom = v.findViewById(com.melvolio.R.id.viewBottom);
            }
        }
    }
}
