package com.melvolio.salattime;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsano.LocationActivity;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.firebase.installations.FirebaseInstallations;
import com.dorrovia.tos.quran.necessary.Utils;
import com.melvolio.R;
import com.melvolio.app_tour.HomeAppTourKt;
import com.melvolio.book_module.utility.Keys;
import com.melvolio.core_module.CoreKotlinHelperKt;
import com.melvolio.core_module.app_tour.AppTourSettingsKt;
import com.melvolio.core_module.localization.model.LocalizedString;
import com.melvolio.databases.prayer_time_test.SalatTestDbKt;
import com.melvolio.databinding.ActivityPrayerTimeBinding;
import com.melvolio.donation.DonationActivity;
import com.melvolio.importantdays.ImportantAndHolidaysActivity;
import com.melvolio.makhraj.makhraj_activity.AllLearnQuranActivity;
import com.melvolio.makhraj.makhraj_activity.LearnQuranActivity;
import com.melvolio.model.NamazItem;
import com.melvolio.nearest_mosque.MosqueHelperKt;
import com.melvolio.notice.NoticeInitialization;
import com.melvolio.notice.NoticeViewKt;
import com.melvolio.qibla.QiblaCompassActivity;
import com.melvolio.salattime.dialog.InAppUpdate;
import com.melvolio.salattime.dialog.SubscriptionDialog;
import com.melvolio.zakat_calculator.ZakatActivity;
import com.utils.Constants;
import com.utils.KotlinUtils;
import com.utils.SunView;
import com.utils.helpers.HijriInfoDialog;
import com.utils.lib_helper.QuranHadithHelperKt;
import com.utils.rating.RatingDialog;
import com.utils.settings.CounterSettingsKt;
import com.utils.tasks.InCompleteTasks;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.widget.WidgetService;
import java.util.ArrayList;
import java.util.Random;

public class PrayerTimesActivity extends LocationActivity
        implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        DatePickerDialog.OnDateSetListener,
        View.OnClickListener {

    private static PrayerTimesActivity instance;
    private AppCompatActivity activity;
    private Context context;

    private RelativeLayout relBg;
    private LinearLayout layoutHomeInfo;
    private RelativeLayout layoutHomeNotifs;
    private CardView layoutToday_bk;
    private AppCompatImageView ivSettings;
    private View viewSwitchReload1;
    private View viewSwitchReload2;
    private AppCompatTextView tvCity;
    private AppCompatImageView ivCity;
    private AppCompatImageView ivLeftMore;
    private AppCompatImageView ivRightMore;
    private LinearLayout layoutSwitchReload;
    private LabeledSwitch swOnOff;

    private AppCompatImageView ivDateArrow;
    private LinearLayout dateButton;
    private AppCompatTextView dateBtnText;
    public TextView hijriDateTxtAll;
    public AppCompatImageView ivHijriDateInfo;
    private TextView banglaDateTxtAll;

    private NestedScrollView nestedScrollView;
    private RecyclerView rvPrayerTimes;
    private ArrayList<NamazItem> namazItems;

    private SunView sunView;
    private SunView sunView2;
    private LinearLayout layoutSunrise;
    private LinearLayout layoutNoon;
    private LinearLayout layoutSunset;
    private LinearLayout layoutBottomMenu;

    private TextView tvSunrise;
    private TextView tvNoon;
    private TextView tvSunset;

    private RelativeLayout layoutFirstLastPrayer;
    private TextView tvFirstPrayer;
    private TextView tvLastPrayer;
    private View viewPrayerSeparator;
    private AppCompatTextView tvMorePrayer;

    private LinearLayout header_layout;

    private Handler dialogHandler;
    private Runnable dialogRunnable;

    private ActivityPrayerTimeBinding binding;

    private Typeface fontLocalized = null;
    private Typeface font_bangla;

    private Utils prayerUtils;

    public static PrayerTimesActivity getInstance() {
        return instance;
    }

    private Bundle bundle;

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
        launchActivityForResult(intent, 5);
    }

    private void openZakatActivity() {
        Intent intent = new Intent(activity, ZakatActivity.class);

        loadAdvertisement();
        launchActivityForResult(intent, 5);
    }

    public void openOtherActivity(Class<?> className) {
        Intent intent = new Intent(activity, className);

        loadAdvertisement();
        launchActivityForResult(intent, 5);
    }

    public void openDonationActivity() {
        Intent intent = new Intent(activity, DonationActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);

        loadAdvertisement();
        launchActivityForResult(intent, 5);
    }

    public void openQuranShikkhaActivity() {
        // Storage permission is requested with code 15. If it is not yet granted, nothing opens on
        // this call.
        if (com.utils.Utils.checkPermissions(activity, Constants.STORAGE_PERMISSIONS, 15)) {

            // Either a network connection or already present Makhraj data is enough to open the
            // lessons.
            if (com.utils.Utils.isNetworkAvailable(activity) || com.melvolio.makhraj.utils.Utils.isMakhrajExists()) {
                // The lesson screen depends on the Lollipop check: one activity when it passes,
                // the other when it does not.
                Intent intent = new Intent(activity, CoreKotlinHelperKt.isLollipop() ? AllLearnQuranActivity.class : LearnQuranActivity.class);
                if (bundle != null)
                    intent.putExtras(bundle);

                loadAdvertisement();
                launchActivityForResult(intent, 5);
            } else {
                showToast(getResources().getString(R.string.no_internet_bn));
            }
        }
    }

    private void openMosqueActivity() {
        // The location-enabled check runs first. Permission and network checks happen only inside
        // its callback, and permission requests use code 115.
        locationEnableCallbacks(() -> {
            if (com.utils.Utils.checkPermissions(activity, Constants.LOCATION_PERMISSIONS, 115)) {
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
        launchActivityForResult(intent, 5);
    }



    private void setBanner() {
        LinearLayout layout = findViewById(R.id.bannerLayout);
        if (!isSalatBangla) {
            layout.setVisibility(View.VISIBLE);
            layout.setOnClickListener(this);
            bannerBodySwitch = findViewById(R.id.bannerBodySwitch);
            bannerFooterSwitch = findViewById(R.id.bannerFooterSwitch);

            bannerBodySwitch.setFactory(mFactoryB);
            bannerFooterSwitch.setFactory(mFactoryF);

            setBannerText();
            setBannerHandler();
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    // Rotates the banner text every 10 seconds
    private void setBannerHandler() {
        // Posting to the main looper keeps the TextSwitcher updates on the UI thread.
        fHandler = new Handler(Looper.getMainLooper());
        fRunnable = () -> {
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
        fHandler.postDelayed(fRunnable, 10 * 1000);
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

    private int currentIndex;

    private TextSwitcher bannerBodySwitch;
    private TextSwitcher bannerFooterSwitch;

    private final String[] textBody;

    private final String[] textFooter;


    private Runnable fRunnable;
    private Handler fHandler;

    private final ViewSwitcher.ViewFactory mFactoryB;

    private final ViewSwitcher.ViewFactory mFactoryF;

    private boolean isSalatBangla;


    public int quranOrDua;


    private LocalizedString localizedString;

    private String langCode;

    private RatingDialog ratingDialog;
    private InAppUpdate inAppUpdate;
    private HijriInfoDialog hijriInfoDialog;

    private boolean showLeftDrawer;


    private boolean loadServerAdFreeDialog;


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


    private AppCompatImageView ivAdInfo;

    private void showHijriDateInfoDialog(HijriInfoDialog.DialogDataClass dialogData) {
        hijriInfoDialog.updateColorModel(getColorModel());
        hijriInfoDialog.initHijriInfoDialog(dialogData);
    }

    private Utils getQuranUtils() {
        if (null == prayerUtils)
            prayerUtils = new Utils();
        return prayerUtils;
    }

    private com.utils.Utils utils;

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
}
