package com.melvolio.salattime;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.MuslimBanglaApp;
import com.lorsano.LocationActivity;
import com.zennorex.alarm.presenter.SalatAlarm;
import com.zennorex.alarm.util.custom_room_utils.managers.KillerManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.judemanutd.autostarter.AutoStartPermissionHelper;
import com.dorrovia.tos.hafizi_quran.ui.activity.QuranListActivity;
import com.dorrovia.tos.quran.necessary.Utils;
import com.dorrovia.tos.quran.new_design.NewQuranHome;
import com.melvolio.calendar.CalendarActivity;
import com.melvolio.core_module.CoreKotlinHelperKt;
import com.melvolio.core_module.localization.model.LocalizedString;
import com.melvolio.core_module.notice.NoticeHelperKt;
import com.melvolio.databases.muslim_bangla.MuslimBanglaDbAccessor;
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor;
import com.melvolio.databinding.ActivityPrayerTimeBinding;
import com.melvolio.dua.room_db.DuaDbAccessor;
import com.melvolio.notice.NoticeView;
import com.melvolio.settings_screen.SalatSettingsDialog;
import com.utils.Constants;
import com.utils.alertdialog.MyAlertDialog;
import com.utils.helpers.LocationHelper;
import com.utils.listeners.LocationNotifier;
import com.utils.model.home.menus.HomeData;
import com.utils.model.home.menus.HomeMenu;
import com.utils.prayer.PrayerModel;
import com.utils.prayer.PrayerTime;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PrayerTimesActivity extends LocationActivity implements SharedPreferences.OnSharedPreferenceChangeListener,
        DatePickerDialog.OnDateSetListener, View.OnClickListener
{
    private ActivityPrayerTimeBinding binding;

    private Intent prayerServiceIntent;
    private AppCompatActivity activity;
    private Context context;

    private int suraId;
    private int versesId;
    private CardView layoutToday;
    private LinearLayout layoutHomeMenu;
    private LinearLayout layoutPrayerTime;
    private CardView cardSalatSettingsArrow;
    private AppCompatImageView ivSalatSettingsArrow;
    private AppCompatImageView ivMenuArrowBottom;
    protected boolean isNamazTimeMenuExpanded;
    protected boolean isHomeMenuExpanded;
    private View viewSalatMenuSeparator;
    private View viewTodayNewsSeparator;
    private SalatRVAdapter adapter;
    private RelativeLayout layoutFirstLastPrayer;

    public Calendar currentDate;
    private HashMap<String, String> prayerTimesHashMapStart;
    private HashMap<String, String> prayerTimesHashMapEnd;
    private boolean isRojaHaramDay;
    private boolean todayAmalAllow;
    private ArrayList<HomeData> homeDatas;
    private boolean isRamadan;
    private LocalizedString localizedString;
    private LocationHelper locationHelper;
    private NoticeView noticeView;

    private MuslimBanglaDbAccessor muslimBanglaDbAccessor;
    private DuaDbAccessor duaDbAccessor;
    private PrayerTimeDbAccessor prayerTimeDbAccessor;
    private LinearLayout layoutHomeInfo;
    private LinearLayout layoutSwitchReload;
    LocationNotifier locationNotifier;

    private void setMenuItems() {

        homeDatas = new ArrayList<>();
        String json = com.utils.Utils.loadFromAsset(context, "json_files/home/menus.json");
        HomeMenu audioList = new Gson().fromJson(json, HomeMenu.class);
        homeDatas = (ArrayList) audioList.getHomeDatas();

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
        if (com.utils.Utils.checkPermissions(activity, com.utils.Constants.STORAGE_PERMISSIONS, 12)) {

            Intent intent = new Intent(activity, NewQuranHome.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            loadAdvertisement();
            // All three screens share request code 5 for their result.
            launchActivityForResult(intent, 5);
        }


    }

    public void openPrintedQuranActivity() {
        if (com.utils.Utils.checkPermissions(activity, com.utils.Constants.STORAGE_PERMISSIONS, 13)) {

            Intent intent = new Intent(activity, QuranListActivity.class);
            loadAdvertisement();
            launchActivityForResult(intent, 5);
        }


    }

    private void openCalendarActivity() {
        Intent intent = new Intent(activity, CalendarActivity.class);
        loadAdvertisement();
        launchActivityForResult(intent, 5);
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
                String alamrm_name = com.utils.Utils.getString(activity, "alarmtone_" + key);
                // A missing adjustment defaults to "0:0".
                String pref_key_adjust_time = com.utils.Utils.getString(context, key + com.utils.Constants.KEY_ADJUST_TIME, "0:0");
                SalatAlarm obj = new SalatAlarm(key, alamrm_name, pref_key_adjust_time);
                lists.add(obj);
            }
        }
        // Returns null, not "[]", when no alarm is enabled, so callers must handle null.
        if (lists.size() > 0) {
            // The TypeToken keeps the List<SalatAlarm> element type for Gson serialization.
            Type listType = new TypeToken<List<SalatAlarm>>() {
            }.getType();
            Gson gson = new Gson();
            String json = gson.toJson(lists, listType);
            return json;
        }
        return null;
    }

    public void saveAllAlarmKeys(String alamrms) {
        com.utils.KotlinHelperKt.restoreAlarms(context, alamrms);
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

    private LocationHelper locationHelper() {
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
        MuslimBanglaApp.muslimBanglaApp.enableDisableAlarmToast(true);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        // This is disabled before super.onStop, which mirrors the order used in onStart.
        MuslimBanglaApp.muslimBanglaApp.enableDisableAlarmToast(false);
        super.onStop();
    }

    private void autoStartPermission() {
        // If the device offers no auto-start permission, the code goes straight to the lock screen
        // permission step.
        boolean aviailable = AutoStartPermissionHelper.Companion.getInstance().isAutoStartPermissionAvailable(this, true);
        if (aviailable) {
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


}
