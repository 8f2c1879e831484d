package com.melvolio.salattime;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorsano.LocationActivity;
import com.melvolio.common.IndianBanglaDateAdjust;
import com.melvolio.core_module.localization.model.LocalizedString;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ThemeKt;
import com.melvolio.databases.prayer_time_test.SalatTestDbKt;
import com.melvolio.dua.DuaActivity;
import com.melvolio.model.NamazItem;
import com.melvolio.namajinfo.NamajInfoActivity;
import com.melvolio.salattime.utils.AdjustmentSettings;
import com.melvolio.settings_screen.ThemeBottomSheetDialogFragment;
import com.utils.Constants;
import com.utils.LinearLayoutManagerWithSmoothScroller;
import com.utils.SunView;
import com.utils.helpers.ManualLocationHelper;
import com.utils.prayer.PrayerTimeHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.widget.WidgetService;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class PrayerTimesActivity extends LocationActivity
    implements SharedPreferences.OnSharedPreferenceChangeListener,
    DatePickerDialog.OnDateSetListener,
    View.OnClickListener {

  protected boolean isNamazTimeMenuExpanded;
  private static PrayerTimesActivity instance;
  private AppCompatActivity activity;
  private Context context;
  private String langCode;
  private String cityName;
  private int year;
  private int month;
  private int day;
  private String calculation;
  private double lat;
  private double lng;
  private double zone;
  private ArrayList<NamazItem> namazItems;
  private com.utils.Utils utils;
  private String countryCode;
  private String nowKey;
  private String nextKey;
  private boolean isRamadan;
  public String firstPrayer;
  public String lastPrayer;
  public Calendar currentDate;
  private DatePickerDialog datePickerDialog;
  private LinearLayout dateButton;
  private AppCompatTextView tvCity;
  private RecyclerView rvPrayerTimes;
  private NestedScrollView nestedScrollView;
  private int sunAnimTimeInMillis;

  private SalatRVAdapter adapter;
  private int currentPosition;
  private HashMap<String, String> prayerTimesHashMapStart;
  private HashMap<String, String> prayerTimesHashMapEnd;
  private LocalizedString localizedString;
  private AppCompatTextView tvMorePrayer;
  private TextView tvFirstPrayer;
  private TextView tvLastPrayer;
  private TextView tvSunrise;
  private TextView tvNoon;
  private TextView tvSunset;
  private SunView sunView;
  private SunView sunView2;
  private ColorModel colorModel;
  private Handler dateHandler;
  private Runnable dateRunnable;

  private HomeRecyclerViewAdapter homeRecyclerViewAdapter;

  private ThemeBottomSheetDialogFragment bottomSheetDialogFragment;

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
      HashMap<String, String> stringStringHashMap = allPrayerTimeHashmap.first;
      HashMap<String, String> stringStringHashMapEnd = allPrayerTimeHashmap.second;

      // In Ramadan the two summary lines show sahri end, from the "tahajjud" start, and iftar
      // start, from the "magrib" start, instead of the current and next prayer.
      if (isRamadan) {
        String tahajjudRaw = stringStringHashMap.get("tahajjud");
        String sunsetRaw = stringStringHashMap.get("magrib");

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
          nowTitle = getPrayerTimeDbAccessor().getCollapsedNamajTitle(nowKey);
        }

        if (com.melvolio.book_module.utility.Utils.isEmpty(nextTitle)) {
          nextTitle = getPrayerTimeDbAccessor().getCollapsedNamajTitle(nextKey);
        }

        String nowTime = stringStringHashMap.get(nowKey);
        String nextTime = stringStringHashMap.get(nextKey);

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

      setSunAnimationWithHandler(stringStringHashMap);

      String sunriseRaw = stringStringHashMap.get("sunrise");
      String sunrise = getPrayerTime(sunriseRaw);
      sunrise = com.utils.Utils.getLocalizedNumber(sunrise);
      increaseTextSize(tvSunrise, sunrise);

      String noonRaw = stringStringHashMap.get("noon");
      String noon = getPrayerTime(noonRaw);
      noon = com.utils.Utils.getLocalizedNumber(noon);
      increaseTextSize(tvNoon, noon);

      // Sunset is read from the end map, while sunrise and noon are read from the start map.
      String sunsetRaw = stringStringHashMapEnd.get("sunset");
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
    HashMap<String, String> stringStringHashMap = component.getPrayerTimesHashMapStart();
    HashMap<String, String> stringStringHashMapEnd = component.getPrayerTimesHashMapEnd();

    // Index 1 is taken as sunrise and index 4 as sunset of the computed list. They are added under
    // "actual_*" keys next to the display times already in the start map.
    String sunrise = prayerTimes.get(1);
    String sunset = prayerTimes.get(4);

    Log.d("DREG", "sunrise: " + sunrise);
    Log.d("DREG", "sunset: " + sunset);

    stringStringHashMap.put("actual_sunrise", sunrise);
    stringStringHashMap.put("actual_sunset", sunset);

    return new Pair<>(stringStringHashMap, stringStringHashMapEnd);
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
    GradientDrawable bg2 = getDrawableUtils().getRectNormalDrawable(getColorModel().getSwitchBackgroundOnColorInt(), 15);
    tvMorePrayer.setBackground(bg2);
    tvMorePrayer.setTextColor(getColorModel().getToolbarTitleColorInt());

    // Restarts the widget service so widgets pick up the new theme.
    WidgetService.start(activity);
  }

  private void openDuaActivity(Bundle bundle) {
    // The Dua screen opens only if the storage permissions are already granted. Otherwise the
    // check runs with request code 111 and nothing is launched.
    if (com.utils.Utils.checkPermissions(activity, Constants.STORAGE_PERMISSIONS, 111)) {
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
      launchActivityForResult(intent, 5);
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
    launchActivityForResult(intent, 5);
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
    com.utils.Utils.showToast(activity, message, 0);
  }

  @Override
  public void onDestroy() {
    getInAppUpdate().unRegisterListener();
    finishActivity();
    super.onDestroy();
    // Cleared after super.onDestroy so the dialog is not held beyond the activity's lifetime.
    datePickerDialog = null;
  }

}
