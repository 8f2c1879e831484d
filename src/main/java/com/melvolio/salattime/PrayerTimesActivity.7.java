package com.melvolio.salattime;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsano.LocationActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.notification.quran_dua.model.DuaNotification;
import com.dorrovia.tos.quran.necessary.SharingKit;
import com.dorrovia.tos.quran.necessary.Utils;
import com.dorrovia.utils.notification.quran_dua.model.QuranNotification;
import com.dorrovia.utils.notification.quran_dua.model.QuranNotificationVals;
import com.melvolio.R;
import com.melvolio.core_module.localization.model.LocalizedString;
import com.melvolio.model.DuaDetailsItem;
import com.melvolio.settings_screen.SettingsActivity;
import com.melvolio.settings_screen.ThemeBottomSheetDialogFragment;
import com.utils.Constants;
import com.utils.ItemClickSupport;
import com.utils.WidgetHelperKt;
import com.utils.listeners.StringPassListener;
import com.utils.model.home.menus.HomeData;
import com.utils.permission.PermissionDialog;
import com.utils.prayer.PrayerTimeHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Main screen: prayer-time list for currentDate, the home menu grid, and a "today" card that shows
 * one random Quran verse or dua. It also receives shared-preference changes, date-picker results
 * and clicks on the card's buttons.
 */
public class PrayerTimesActivity extends LocationActivity implements SharedPreferences.OnSharedPreferenceChangeListener,
        DatePickerDialog.OnDateSetListener, View.OnClickListener {
    private static PrayerTimesActivity instance;
    private boolean showLeftDrawer;
    private boolean openFromWidgetOrNotification;
    public int quranOrDua;
    private HomeRecyclerViewAdapter homeRecyclerViewAdapter;
    private RecyclerView rvHomeMenu;
    private ArrayList<HomeData> homeDatas;
    private String homeKey;

    protected boolean isHomeMenuExpanded;

    protected boolean isNamazTimeMenuExpanded;

    private Context context;
    private AppCompatActivity activity;
    private com.utils.Utils utils;

    private ThemeBottomSheetDialogFragment bottomSheetDialogFragment;

    private String contentText;
    private String contentTitle;
    public Calendar currentDate;
    private AppCompatTextView dateBtnText;
    private DuaDetailsItem duaDetailsItem;
    private int duaId;
    private int id;
    private LinearLayout layoutHomeInfo;
    private LocalizedString localizedString;
    private HashMap<String, String> prayerTimesHashMapEnd;
    private HashMap<String, String> prayerTimesHashMapStart;
    private String shareFullText;
    private String sunset;
    private int suraId;
    private boolean todayAmalAllow;
    private int versesId;
    private Typeface fontLocalized = null;
    private String langCode;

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

    private AppCompatImageView ivTodayAmalTitle;
    private AppCompatTextView tvTodayAmalTitle;
    private AppCompatTextView tvTodayAmal;
    private LinearLayout layoutTodayReadMore;
    private LinearLayout layoutTodayBookmark;
    private LinearLayout layoutTodayNext;
    private LinearLayout layoutTodayShare;
    private AppCompatImageView ivTodayReadMore;
    private AppCompatImageView ivTodayBookmark;
    private AppCompatImageView ivTodayNext;
    private AppCompatImageView ivTodayShare;
    private AppCompatTextView tvTodayReadMore;
    private AppCompatTextView tvTodayBookmark;
    private AppCompatTextView tvTodayNext;
    private AppCompatTextView tvTodayShare;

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
                int rand_i = rand.nextInt(duaNotifications.size());
                duaId = duaNotifications.get(rand_i).getDuaId();

                Log.e("DREG", "duaId: " + duaId);

                duaDetailsItem = getDuaDbAccessor().getDuaById(String.valueOf(duaId));

                contentTitle = duaNotifications.get(rand_i).getDuaTitle();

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

                int rand_i = rand.nextInt(com.dorrovia.tos.common.Constants.quranNotificationVals.size());
                Log.e("DREG", "rand_i: " + rand_i);

                QuranNotificationVals quranNotificationVal = com.dorrovia.tos.common.Constants.quranNotificationVals.get(rand_i);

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
                launchActivityForResult(intent, 1234);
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
}
