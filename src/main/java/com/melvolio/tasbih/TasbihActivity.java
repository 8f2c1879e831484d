/*
 * Counts dhikr taps for the selected dua. Each tap on the circular area raises a persistent
 * counter, and the ring plus two counters show progress within a per-dua cycle length. The device
 * vibrates, and can also play a click, as each cycle completes. Per-dua state lives in two private
 * preference files whose keys are a fixed prefix followed by the dua id. The current id is read
 * from a dua_id preference that the next and previous buttons rewrite. onCreate must build the
 * views through splashAsync before any preference-backed value is read, and the taps made since
 * the last snapshot go to a history database on pause, back, navigation and reset.
 */
package com.melvolio.tasbih;

import static com.melvolio.core_module.localization.Constants.localizedString;
import static com.utils.Constants.WILL_SHOW_AD_NEW_LOGIC;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;

import com.dorrovia.utils.fab.FloatingActionButton;
import com.dorrovia.utils.fab.FloatingActionMenu;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.R;
import com.melvolio.alarm.alarm.OreoKt;
import com.melvolio.asma_ul_husna.TasbihHistory;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.notice.NoticeHelperKt;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.databases.tasbih_history.TasbihDatabase;
import com.melvolio.salattime.PrayerTimesActivity;
import com.melvolio.tasbih.model.Tasbih;
import com.melvolio.tasbih.utils.SwagPoints;
import com.melvolio.tasbih.utils.TasbihModel;
import com.melvolio.tasbih.utils.Utils;
import com.utils.BanglaTextView;
import com.utils.CustomText.ArabicSubTitle;
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Registers itself as the click listener of the floating action buttons. Its own preference
 * callback has no body; preference changes are handled by the lambda built in
 * GetTheLatestVibrationSetting.
 */
public class TasbihActivity extends SwipeBackAppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {

	/**
	 * Private preference file named by progressbarCurrentProgressPREFERENCES, holding each dua's
	 * cycle fraction and total count. It is assigned in setDefaultValueForCurrentProgressValue, so
	 * it stays null until initializeUI has run.
	 */
	SharedPreferences sharedpreferencesForProgressbar;
	/**
	 * Total taps for the current dua. It wraps to 0 past 9,999,999 and is persisted under
	 * PROGRESSBAR_COUNTER_VALUES plus the dua id.
	 */
	public int mainCounter;

	/**
	 * Rebuilt by setDua whenever getDuaInfo runs; onPauseMethod and resetProgressBarAndCounter
	 * read its id to form the DUA_ key.
	 */
	private Tasbih tasbihDua;
	private ConstraintLayout duaLayout;
	private RelativeLayout duaMeaningLayout;
	private ConstraintLayout smallLayout;
	private TextSwitcher textSwitcherAr;
	private TextSwitcher textSwitcherBn;
	private TextView tvDua;
	private TextView tvDuaMeaning;
	private View viewProtector;
	private TextView progressbarCounter;
	private TextView smallProgressbarCounterTv;
	private TextView totalCounter;

	private String selectedDua;
	private String selectedDuaMeaning;

	/**
	 * Private preference file named by myVibrationPREFERENCES, holding each dua's cycle length and
	 * its vibration on/off flag.
	 */
	SharedPreferences sharedpreferencesForDuaVibration;
	SharedPreferences sp_for_vibration;

	Vibrator mVibrator;

	float max = 1.00f;

	/**
	 * The key constants below are prefixes; the dua id is appended to them, so the cycle length of
	 * dua 5 lives under VIBRATION_COUNT_FOR_DOAS5.
	 */
	public static final String VIBRATION_ONOFF_BUTTON_STATE_FOR_DOA = "VIBRATION_ONOFF_BUTTON_STATE_FOR_DOAS";
	public static final String progressbarCurrentProgressPREFERENCES = "progressbarCurrentProgressPREFERENCES";
	public static final String VIBRATION_COUNT_FOR_DOA	= "VIBRATION_COUNT_FOR_DOAS";
	public static final String PROGRESSBAR_CURRENT_VALUE 	= "PROGRESSBAR_CURRENT_VALUES";
	public static final String PROGRESSBAR_COUNTER_VALUE 	= "PROGRESSBAR_COUNTER_VALUES";
	/**
	 * Despite its name this is a preference file name, not a key.
	 */
	public static final String myVibrationPREFERENCES = "VIBRATION_COUNT_FOR_DOA";

	private AppCompatImageView ivProgressBar;
	private SwagPoints mProgressIndicator;
	/**
	 * Id whose per-dua keys are read and written for progress and vibration. It is refreshed from
	 * the dua_id preference.
	 */
	int doa_number_for_vibration;
	/**
	 * Refreshed from the dua_id preference in getDuaInfo, nextTasbih, previousTasbih and
	 * resetProgressBarAndCounter. setDua reads it to build tasbihDua.
	 */
	int dua_id;
	/**
	 * Reciprocal of the cycle length; a cycle of 33 gives about 0.0303.
	 */
	float ProgressBarUpdateValue = 0.00f;
	/**
	 * Cycle length as a float: the tap count at which the ring wraps and the device vibrates.
	 */
	float valueToVibrateDua = 0;
	/**
	 * Fraction of the current cycle already tapped, computed as (mainCounter % cycle) / cycle. It
	 * stays in the range 0 to just under 1 and is persisted per dua.
	 */
	float currentProgressValue = 0.00f;
	private ConstraintLayout progressBarLayout;
	private FloatingActionMenu fabMenuSettings;

	private ImageView ivReset;
	private ImageView ivPlayTasbihSound;
	private ImageView nextButton;
	private ImageView previousButton;

	private String DUA_NAME;
	/**
	 * A single player reused for every tap. PlaySound resets it each time so it can take a new
	 * data source.
	 */
	private MediaPlayer mp_click = null;
	private MediaPlayer mpDua;
	/**
	 * Request codes that onActivityResult uses to tell the add-custom-tasbih screen apart from the
	 * list screen.
	 */
	private int AD_REQUEST = 19;
	private int TASBIH_REQUEST = 21;

	/**
	 * Incremented on back press while it is at most 6, then written to the startcount preference.
	 */
	private int appStartCount;
	/**
	 * Per-dua value read from the DUA_<id> preference in getDuaInfo and written back in
	 * onPauseMethod and resetProgressBarAndCounter.
	 */
	private int count;


	/**
	 * Kept in a field because SharedPreferences holds registered listeners only weakly. A lambda
	 * referenced nowhere else could be collected and would then stop receiving changes.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener ospclForGettingVibrationSetting;
	/**
	 * Pending delayed ad display; onBackPressed removes it so it cannot run after the activity
	 * finishes.
	 */
	private Handler adHandler;
	private Runnable adRunnable;
	private String LOG_TAG = "DREG";

	private Typeface tf_progressbarCounter = null;
	private SimpleDateFormat formatter = new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.US);
	/**
	 * Day-level date stored with each history row. Locale.US keeps the digits ASCII whatever the
	 * device language.
	 */
	private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/M/yyyy",Locale.US);

	/**
	 * Snapshot of mainCounter at the start of a session or at the last save.
	 * saveTasbihCountToDatabase stores only the difference from it.
	 */
	private int startCount = 0;
	private TasbihDatabase dbAccessor = null;

	private int toolbarColor, toolbarTitleColor, backgroundColor, textColor, iconColor;

	private ColorUtils colorUtils;
	private ColorModel colorModel;
	private DrawableUtils drawableUtils;
	private com.utils.Utils utils;

	/**
	 * Cached dua list, built on first use by getTasbihList.
	 */
	private ArrayList<Tasbih> tasbihList;

	/**
	 * The order matters. initTheme fills backgroundColor and textColor before any view is styled,
	 * and splashAsync runs only after the views it uses are found.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tasbih);
		initTheme();
		findViewById(R.id.root_layout).setBackgroundColor(backgroundColor);
		// These four views are looked up here rather than in initializeUI, which styles them, so
		// they must be assigned before splashAsync.
		duaLayout = findViewById(R.id.duaLayout);
		smallLayout = findViewById(R.id.smallCircle);
		totalCounter = findViewById(R.id.totalCounter);
		smallProgressbarCounterTv = findViewById(R.id.tvSmallProgressBarCounter);
		// Passing false makes invalidateCounter skip its reload after the first layout pass, since
		// GetValueForUpdatingProgressBar already loads the values.
		splashAsync(false);
		com.utils.Utils.showBannerAd(this);
		loadTheme();
		NoticeHelperKt.noticeViewSetup(this, findViewById(R.id.layoutHomeInfo), 18, "TASBIH");

	}

	/**
	 * Builds the settings menu. The add-custom-tasbih and vibration buttons are shown and routed
	 * to onClick, while the language and other-options buttons are labelled but hidden.
	 */
	private void floatingActions() {
		fabMenuSettings = findViewById(R.id.fabMenuSettings);
		fabMenuSettings.setClosedOnTouchOutside(true);

		FloatingActionButton fabAddCustomDua = findViewById(R.id.fabAddCustomDua);
		fabAddCustomDua.setLabelText(localizedString.getAddCustomTasbih());
		fabAddCustomDua.setLabelColors(backgroundColor, backgroundColor, backgroundColor);
		fabAddCustomDua.setLabelTextColor(textColor);
		fabAddCustomDua.setOnClickListener(this);
		setFabButton(fabAddCustomDua, R.drawable.fab_add_tasbih, false);

		FloatingActionButton fabVibrationSettings = findViewById(R.id.fabVibrationSettings);
		fabVibrationSettings.setLabelText(localizedString.getVibrationSettings());
		fabVibrationSettings.setLabelColors(backgroundColor, backgroundColor, backgroundColor);
		fabVibrationSettings.setLabelTextColor(textColor);
		fabVibrationSettings.setOnClickListener(this);
		setFabButton(fabVibrationSettings, R.drawable.fab_vibration_settings, false);

		FloatingActionButton fabLanguageSettings = findViewById(R.id.fabLanguageSettings);
		fabLanguageSettings.setLabelText(localizedString.getSelectLanguage());
		fabLanguageSettings.setLabelColors(backgroundColor, backgroundColor, backgroundColor);
		fabLanguageSettings.setLabelTextColor(textColor);
		fabLanguageSettings.setOnClickListener(this);

		FloatingActionButton fabOtherOptions = findViewById(R.id.fabOtherOptions);
		fabOtherOptions.setLabelText(localizedString.getChooseOptions());
		fabOtherOptions.setOnClickListener(this);
		fabOtherOptions.setLabelColors(backgroundColor, backgroundColor, backgroundColor);
		fabOtherOptions.setLabelTextColor(textColor);

		fabLanguageSettings.setVisibility(View.GONE);
		fabOtherOptions.setVisibility(View.GONE);
	}

	/**
	 * Applies the theme's normal and pressed colours. When willChangeColor is true the icon is
	 * tinted with the colourful title colour; both calls in floatingActions pass false, so the
	 * drawable is used untinted.
	 */
	private void setFabButton(FloatingActionButton fabInfo, int drawableId, boolean willChangeColor) {
		fabInfo.setColorNormal(getColorModel().getBackgroundColorInt());
		fabInfo.setColorPressed(getColorModel().getBackgroundColorSelectedInt());
		fabInfo.setColorRipple(getColorModel().getBackgroundColorSelectedInt());

		Drawable drawable = AppCompatResources.getDrawable(this, drawableId);

		fabInfo.setImageDrawable(willChangeColor ?
				getDrawableUtils().getImageDrawable(drawable, getColorModel().getBackgroundColorfulTitleColorInt()) :
				drawable);
	}


	private SharedPreferences spForGettingVibrationSetting;
	/**
	 * Registers one listener on the default preferences that reacts to two keys: a
	 * vibration-settings change for the current dua, and a change of the selected dua id.
	 */
	private void GetTheLatestVibrationSetting(){

		spForGettingVibrationSetting = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		ospclForGettingVibrationSetting = (sharedPreferences, key) -> {
			if(key.equalsIgnoreCase("IS_VIBRATION_SETTING_CHANGED")){
				// Recomputes progress from the unchanged total when the cycle length is edited
				// elsewhere. For example, a total of 40 with a new cycle of 33 gives 7/33, about
				// 0.21, so the ring shows 21.
				valueToVibrateDua = sharedpreferencesForDuaVibration.getInt(VIBRATION_COUNT_FOR_DOA+doa_number_for_vibration, 0);
				ProgressBarUpdateValue = 1/valueToVibrateDua;
				try {
					currentProgressValue = (mainCounter % valueToVibrateDua)/valueToVibrateDua;
				} catch (Exception e) {
					e.printStackTrace();
				}
				updateProgressIndicatorValue();
			}
			if(key.equalsIgnoreCase("dua_id")){
				//if Dua ID is changed by the user
				//do the following things:
				//i) update doaID for vibration
				//ii) setDefaultDuaVibrationSettings()
				//iii) setDefaultValueForCurrentProgressValue()
				//iv) update valueToVibrateDua
				//v) store the local variable: currentProgressValue, to pref variable
				//vi) show to progressbar view
				doa_number_for_vibration = Utils.getInt(TasbihActivity.this, "dua_id", 0);
				setDefaultDuaVibrationSettings(doa_number_for_vibration);
				setDefaultValueForCurrentProgressValue(doa_number_for_vibration);
				valueToVibrateDua = sharedpreferencesForDuaVibration.getInt(VIBRATION_COUNT_FOR_DOA+doa_number_for_vibration, 0);
				ProgressBarUpdateValue = 1/valueToVibrateDua;
				currentProgressValue = sharedpreferencesForProgressbar.getFloat(PROGRESSBAR_CURRENT_VALUE+doa_number_for_vibration, 0.00f);
				mainCounter = sharedpreferencesForProgressbar.getInt(PROGRESSBAR_COUNTER_VALUE+doa_number_for_vibration, 0);
				// Takes a fresh session snapshot from the newly loaded total, so later saves count
				// only taps made after the switch.
				setStartCountingTime();
				updateProgressIndicatorValue();
			}
		};
		spForGettingVibrationSetting.registerOnSharedPreferenceChangeListener(ospclForGettingVibrationSetting);

	}
	/**
	 * Loads the current dua's cycle length, fraction and total into fields and redraws. It relies
	 * on initializeUI having already assigned both preference fields.
	 */
	private void GetValueForUpdatingProgressBar(){
		doa_number_for_vibration = Utils.getInt(TasbihActivity.this, "dua_id", 0);
		valueToVibrateDua = sharedpreferencesForDuaVibration.getInt(VIBRATION_COUNT_FOR_DOA+doa_number_for_vibration, 0);
		try {
			ProgressBarUpdateValue = 1/valueToVibrateDua;
		} catch (Exception e) {
			e.printStackTrace();
		}

		currentProgressValue = sharedpreferencesForProgressbar.getFloat(PROGRESSBAR_CURRENT_VALUE+doa_number_for_vibration, 0.00f);
		mainCounter = sharedpreferencesForProgressbar.getInt(PROGRESSBAR_COUNTER_VALUE+doa_number_for_vibration, 0);
		updateProgressIndicatorValue();//UPDATE THE UI AND CHANGE TEXT VALUS
	}
	/**
	 * Installs the tap handler on the progress area. Each tap raises the total, recomputes the
	 * fraction, redraws, plays the click and vibrates on completed cycles.
	 */
	private void UpdateProgressBar(){

		progressBarLayout.setOnClickListener(view -> {
			// A flag shared through a static field of another class, set on the first tap.
			com.utils.Constants.isTasbihStarted = true;
			if(currentProgressValue<=max){
				updateMainCounter();

				try {
					// With a cycle of 33: a total of 34 gives 1/33, about 0.03, and a total of 33
					// gives 0, which empties the ring.
					currentProgressValue = (mainCounter % valueToVibrateDua) / valueToVibrateDua;
				} catch (Exception e) {
					e.printStackTrace();

				}

				updateProgressIndicatorValue();
				PlaySound();
			}else if(currentProgressValue>max){
				updateMainCounter();

				try {
					currentProgressValue = (mainCounter % valueToVibrateDua) / valueToVibrateDua;
				} catch (Exception e) {
					e.printStackTrace();
				}

				updateProgressIndicatorValue();
				PlaySound();
			}

			// Vibrates whenever the total is an exact multiple of the cycle length, for example at
			// 33, 66 and 99 with a cycle of 33.
			if((mainCounter%(int)valueToVibrateDua)==0){
				VibrateNow();
			}

		});
		}
	public  void VibrateNow(){

		// The flag defaults to on when the dua has no stored setting.
		if(sharedpreferencesForDuaVibration.getBoolean(VIBRATION_ONOFF_BUTTON_STATE_FOR_DOA+doa_number_for_vibration, true)){
			mVibrator.vibrate(1000);
		}



	}
	/**
	 * Keeps the total within seven digits. The tap that would make it 10,000,000 sets it to 0 and
	 * tells the user to start again.
	 */
	public void updateMainCounter(){
		mainCounter++;
		if(mainCounter>9999999){
			mainCounter = 0;
			Toast.makeText(TasbihActivity.this,
					Utils.getLocaleStringResource(
							TasbihActivity.this,
							Constants.LANGUAGE_CODE,
							R.string.Please_count_from_0_again),
					Toast.LENGTH_SHORT
			).show();
		}
	}
	/**
	 * Redraws the three counters and the ring from mainCounter and the cycle length, then persists
	 * both values under the current dua id. It therefore writes to preferences on every tap.
	 */
	private void updateProgressIndicatorValue(){
		smallProgressbarCounterTv.setText(
				com.utils.Utils.getLocalizedNumber("" + (int) (mainCounter / valueToVibrateDua)));

		Log.d("DDRREEGG", "currentProgressValue: "+(int) (currentProgressValue*100));
		mProgressIndicator.setPoints((int) (currentProgressValue*100));
		// Taps inside the current cycle: 70 - 2 * 33 = 4. This matches the remainder used for the
		// ring, which shows 12 points for 4/33.
		progressbarCounter.setText(com.utils.Utils.getLocalizedNumber(mainCounter - (int) ((int) (mainCounter / valueToVibrateDua) * valueToVibrateDua)));
		totalCounter.setText(localizedString.getTotal() + com.utils.Utils.getLocalizedNumber(mainCounter));

		// Font size shrinks as the total gains digits. The scale follows the total, not the shown
		// remainder: a total of 5 gets twice the base size, 70 gets 1.7 times and a million or
		// more gets 0.92 times.
		if(mainCounter < 10){
			progressbarCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.activity_main_counterTextSize)*2);
		}
		else if(mainCounter < 100){
			progressbarCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (getResources().getDimension(R.dimen.activity_main_counterTextSize)*1.7));
		}
		else if(mainCounter < 1000){
			progressbarCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (getResources().getDimension(R.dimen.activity_main_counterTextSize)*1.4));
		}
		else if(mainCounter < 10000){
			progressbarCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (getResources().getDimension(R.dimen.activity_main_counterTextSize)*1.13));
		}
		else if(mainCounter < 100000){
			progressbarCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (getResources().getDimension(R.dimen.activity_main_counterTextSize)*1.01));
		}
		else if(mainCounter < 1000000){
			progressbarCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.activity_main_counterTextSize));
		}else{
			progressbarCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (getResources().getDimension(R.dimen.activity_main_counterTextSize)*.92));
		}


		SharedPreferences.Editor editor;
		// apply writes asynchronously, so frequent taps do not block the UI thread on disk.
		editor = sharedpreferencesForProgressbar.edit();
		editor.putFloat(PROGRESSBAR_CURRENT_VALUE+doa_number_for_vibration, currentProgressValue);
		editor.putInt(PROGRESSBAR_COUNTER_VALUE+doa_number_for_vibration, mainCounter);
		editor.apply();

	}
	/**
	 * Plays the click once per tap when sound is on. Because the tap is counted before this call,
	 * a playback error is only logged and the count is kept.
	 */
	private void PlaySound(){
		if(getSoundState()){
			try {
				// reset returns the player to the idle state, which setDataSource requires. A
				// rapid second tap therefore restarts the click from the beginning.
				mp_click.reset();
				String packageName = getPackageName();
				String path = "android.resource://" + packageName + "/";
				// Builds an android.resource URI from the package name and the raw resource id.
				mp_click.setDataSource(getApplicationContext(), Uri.parse(path + R.raw.tasbih_count));
				// Prepares synchronously on the UI thread before starting.
				mp_click.prepare();
				mp_click.start();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Finds and styles the counter, text and progress views, picks the vibrator and seeds per-dua
	 * defaults. The defaults step assigns both preference fields, which later steps read.
	 */
	public void initializeUI(boolean forQuranView) {

		// The Bangla font is used for the counters when the language code is bn; any other
		// language gets the digital font.
		if (Constants.LANGUAGE_CODE.equalsIgnoreCase("bn"))
			tf_progressbarCounter = Typeface.createFromAsset(getAssets(), "fonts/bangla/Bangla.ttf");
		else
			tf_progressbarCounter = Typeface.createFromAsset(getAssets(), "fonts/tasbih/digital.ttf");


		ivReset = findViewById(R.id.ivReset);
		ivPlayTasbihSound = findViewById(R.id.ivPlayTasbihSound);
		if (getSoundState()) {
			ivPlayTasbihSound.setImageResource(R.drawable.ic_tasbih_play);
		} else {
			ivPlayTasbihSound.setImageResource(R.drawable.ic_tasbih_silent);
		}


		tvDua = findViewById(R.id.tvDua);

		previousButton = findViewById(R.id.upButton);
		nextButton = findViewById(R.id.downButton);

		textSwitcherAr = findViewById(R.id.tvSwitcherAr);
		textSwitcherBn = findViewById(R.id.tvSwitcherBn);

		// A TextSwitcher calls its factory twice to create its two alternating children, so each
		// child gets the same colour, scrolling and tap-to-open-list behaviour.
		textSwitcherAr.setFactory(() -> {
			ArabicSubTitle subTitle = (ArabicSubTitle) LayoutInflater.from(TasbihActivity.this).inflate(R.layout.layout_tasbih_dua, null);
			subTitle.setMovementMethod(new ScrollingMovementMethod());
			subTitle.setTextColor(textColor);
			subTitle.setBackground(getDrawableUtils().getAdaptiveRippleDrawable(getColorModel().getBackgroundColorSelectedInt(), getColorModel().getBackgroundColorInt()));
			subTitle.setOnClickListener(view -> startTasbihListActivity());
			return subTitle;
		});

		textSwitcherBn.setFactory(() -> {
			BanglaTextView subTitle = (BanglaTextView) LayoutInflater.from(TasbihActivity.this)
					.inflate(R.layout.layout_tasbih_dua_meaning, null);
			subTitle.setMovementMethod(new ScrollingMovementMethod());
			subTitle.setTextColor(textColor);

			return subTitle;
		});

		tvDua.setTextColor(textColor);
		duaLayout.setBackground(getDrawableUtils().getAdaptiveRippleDrawable(getColorModel().getBackgroundColorSelectedInt(), getColorModel().getBackgroundColorInt(), com.utils.Utils.dpToPx(30), 0, 0));
		tvDua.setMovementMethod(new ScrollingMovementMethod());

		viewProtector = findViewById(R.id.viewProtector);
		duaMeaningLayout = findViewById(R.id.duaMeaningLayout);
		tvDuaMeaning = findViewById(R.id.tvDuaMeaning);
		tvDuaMeaning.setTextColor(textColor);
		tvDuaMeaning.setMovementMethod(new ScrollingMovementMethod());


		sp_for_vibration = PreferenceManager.getDefaultSharedPreferences(this);
		// Uses VibratorManager when OreoKt.isS() is true and the older vibrator service otherwise.
		if (OreoKt.isS()) {
			VibratorManager vibratorManager = (VibratorManager) getSystemService(VIBRATOR_MANAGER_SERVICE);
			mVibrator = vibratorManager.getDefaultVibrator();
		} else {
			mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		}

		// Seeds the cycle length, vibration flag and progress defaults for the current dua before
		// anything reads them.
		doa_number_for_vibration = Utils.getInt(this,"dua_id",0);
		setDefaultDuaVibrationSettings(doa_number_for_vibration);
		setDefaultValueForCurrentProgressValue(doa_number_for_vibration);

		ivProgressBar = findViewById(R.id.ivProgressBar);
		progressBarLayout = findViewById(R.id.progressBarLayout);
		mProgressIndicator = findViewById(R.id.progressBar);

		mProgressIndicator.setArcColor(getColorModel().getBackgroundColorSelectedInt());
		mProgressIndicator.setProgressColor(getColorModel().getBackgroundColorfulTitleColorInt());

		int backgroundColorInt = getColorModel().getBackgroundColorInt();
		int backgroundColorSelectedInt = getColorModel().getBackgroundColorSelectedInt();
		Drawable adaptiveRippleDrawableCircular = getDrawableUtils().getAdaptiveRippleDrawableCircular(backgroundColorInt,
				backgroundColorSelectedInt);
		ivProgressBar.setImageDrawable(adaptiveRippleDrawableCircular);

		// Disables the indicator and every descendant view recursively.
		setViewAndChildrenEnabled(mProgressIndicator, false);
		// Sizes the ripple image as a square matching the indicator once the indicator has been
		// measured.
		setViewWidthHeight(mProgressIndicator, ivProgressBar, forQuranView);


		smallLayout.setBackground(getDrawableUtils().getCircle(backgroundColorInt, backgroundColorSelectedInt, (int)
				getResources().getDimension(R.dimen.circle_stroke_width)/2));

		progressbarCounter = findViewById(R.id.tvProgressBarCounter);
		progressbarCounter.setTextColor(textColor);
		progressbarCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(R.dimen.activity_main_counterTextSize));
		progressbarCounter.setTypeface(tf_progressbarCounter,Typeface.NORMAL);

		// The small cycles counter uses a third of the main counter's base size.
		smallProgressbarCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(R.dimen.activity_main_counterTextSize)/3);
		smallProgressbarCounterTv.setTypeface(tf_progressbarCounter,Typeface.NORMAL);
		smallProgressbarCounterTv.setTextColor(textColor);

		totalCounter.setBackground(getDrawableUtils().getRectangle(backgroundColorInt, backgroundColorSelectedInt));
		totalCounter.setTextColor(textColor);
		totalCounter.setTypeface(tf_progressbarCounter,Typeface.NORMAL);
	}
	
	
	/**
	 * Wires the dua text, sound toggle, reset and navigation buttons. The views must already be
	 * found by initializeUI.
	 */
	public void defineClickListener(){
		duaLayout.setOnClickListener(view -> startTasbihListActivity());
		tvDua.setOnClickListener(view -> startTasbihListActivity());
		textSwitcherAr.setOnClickListener(view -> startTasbihListActivity());

		ivPlayTasbihSound.setOnClickListener(view -> SoundOnOff());

			ivReset.setOnClickListener(view -> {
				// Nothing happens when the total is already zero. Otherwise a confirmation dialog
				// runs resetProgressBarAndCounter on yes.
				if(mainCounter!=0){

					AlertDialog.Builder builder = new AlertDialog.Builder(TasbihActivity.this, R.style.PauseDialog);
					builder.setTitle(localizedString.getTasbih());
					builder.setMessage(Utils.getLocaleStringResource(
							TasbihActivity.this,
							Constants.LANGUAGE_CODE,
							R.string.are_you_sure_to_reset_the_counter))
							.setCancelable(false)
							.setPositiveButton(localizedString.getYes(),
									(dialogInterface, id) -> resetProgressBarAndCounter())
							.setNegativeButton(localizedString.getNo(),
									(dialogInterface, id) -> dialogInterface.cancel());

					AlertDialog alert = builder.create();
					// Overrides the builder's setCancelable(false), so back or an outside tap can
					// dismiss the dialog.
					alert.setCancelable(true);
					alert.show();

				}
			});

			previousButton.setOnClickListener(view -> {
				// The session is saved before switching, so taps are recorded under the dua they
				// were made on.
				saveTasbihCountToDatabase();
				Animation in = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
				Animation out = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
				// The same animations go to both switchers so the dua and its meaning slide
				// together; previous slides downward from the top and next uses the reversed
				// animations.
				textSwitcherAr.setInAnimation(in);
				textSwitcherAr.setOutAnimation(out);
				textSwitcherBn.setInAnimation(in);
				textSwitcherBn.setOutAnimation(out);

				previousTasbih();
			});
			nextButton.setOnClickListener(view -> {
				saveTasbihCountToDatabase();
				Animation in = AnimationUtils.loadAnimation(this, R.anim.reverse_slide_in_top);
				Animation out = AnimationUtils.loadAnimation(this, R.anim.reverse_slide_out_top);

				textSwitcherAr.setInAnimation(in);
				textSwitcherAr.setOutAnimation(out);
				textSwitcherBn.setInAnimation(in);
				textSwitcherBn.setOutAnimation(out);

				nextTasbih();
			});
		}

	/**
	 * Opens the list at the current dua. The result, under TASBIH_REQUEST, triggers a re-measure
	 * and counter reload in onActivityResult.
	 */
	private void startTasbihListActivity() {
		Intent intent = new Intent(TasbihActivity.this, TasbihListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("pos", doa_number_for_vibration);
		intent.putExtras(bundle);
		startActivityForResult(intent, TASBIH_REQUEST);
	}

	/**
	 * Treats a dua id as its position in the list. It finds the entry with the stored id and moves
	 * to id + 1, wrapping to 0 past the end; with 5 entries, id 4 goes to 0. When no entry
	 * matches, index 0 is used.
	 */
	private void nextTasbih() {
		int index;
		int tasbihSize;
		tasbihSize = getTasbihList().size();
		int currentDuaId;
		currentDuaId = 0;
		dua_id = Utils.getInt(this, "dua_id", 0);

		for (Tasbih tasbih : getTasbihList()) {
			Log.d("TASBIH", "tasbihSize: " + tasbihSize);
			if (tasbih.getDuaId() == dua_id) {
				currentDuaId = tasbih.getDuaId();
				index = currentDuaId + 1;
				if (index <= tasbihSize - 1) {
					currentDuaId = index;
				} else {
					currentDuaId = 0;
				}
				break;
			}
		}
		// Writing dua_id is what the listener in GetTheLatestVibrationSetting reacts to when it
		// reloads counters. getDuaInfo then reloads the text.
		Utils.putInt(this, "dua_id", getTasbihList().get(currentDuaId).getDuaId());
		getDuaInfo();
	}

	/**
	 * Mirrors nextTasbih. Id 3 goes to 2, and id 0 becomes tasbihSize - 1, the last entry. When no
	 * entry matches, index 0 is used.
	 */
	private void previousTasbih() {
		int index;
		int tasbihSize;
		int currentDuaId;
		currentDuaId = 0;
		tasbihSize = getTasbihList().size();
		dua_id = Utils.getInt(this, "dua_id", 0);

		for (Tasbih tasbih : getTasbihList()) {
			if (tasbih.getDuaId() == dua_id) {
				currentDuaId = tasbih.getDuaId();
				index = currentDuaId - 1;
				if (index < 0) {
					currentDuaId = tasbihSize;
				} else {
					currentDuaId = tasbih.getDuaId();
				}
				currentDuaId -= 1;
				break;
			}
		}

		Utils.putInt(this, "dua_id", getTasbihList().get(currentDuaId).getDuaId());
		getDuaInfo();
	}

	private ArrayList<Tasbih> getTasbihList() {
		return getTasbihList(false);
	}

	/**
	 * Loads the list and localizes its meanings only when no cache exists or forceUpdate is true.
	 * getTasbihList() passes false, so the list is built once per activity instance.
	 */
	private ArrayList<Tasbih> getTasbihList(boolean forceUpdate) {
		if (tasbihList == null || forceUpdate) {
			tasbihList = Utils.getTasbihList(this);
			tasbihList = Utils.setLocalizedMeaning(this, tasbihList);
		}
		Log.d("TASBIH", "tasbihListSize: " + tasbihList.size());
		return tasbihList;
	}

	@Override
	protected void onPause() {
		// Saving first keeps the session count even if onPauseMethod throws.
		saveTasbihCountToDatabase();

		// The try keeps super.onPause reachable; skipping it would make the framework throw.
		try {
			onPauseMethod();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();
	}
	/**
	 * Stops any playing sound and writes count to the DUA_<id> preference. It needs tasbihDua and
	 * both players to exist, which splashAsync ensures.
	 */
	private void onPauseMethod(){
		DUA_NAME = "DUA_" + tasbihDua.getDuaId();//get duaID

		if (mp_click.isPlaying()) mp_click.stop();
		if (mpDua.isPlaying()) mpDua.stop();
		System.out.println("Count = " + count);

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(DUA_NAME, count).apply();

	}

	@Override
	protected void onResume() {
		super.onResume();

		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
		// Reports the screen name to Firebase Analytics.
		firebaseAnalytics.setCurrentScreen(this, "Tasbih", null);

		try {
			onResumeMethods();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void onResumeMethods(){
		// Reloads the dua on every resume, so a selection made on another screen shows here, and
		// scrolls both text views back to the top.
		getDuaInfo();
		// Sets the tasbihAppLaunched flag the first time only.
		boolean alreadyLaunched = Utils.getBoolean(this, "tasbihAppLaunched", false);
		if (!alreadyLaunched) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("tasbihAppLaunched", true)
					.apply();
		}
		
		tvDua.scrollTo(0, 0);
		tvDuaMeaning.scrollTo(0, 0);

	}
	
	/**
	 * Saves the session, then lets an open menu consume the back press. Otherwise it cancels any
	 * pending ad, bumps startcount and finishes.
	 */
	@Override
	public void onBackPressed() {
		saveTasbihCountToDatabase();

		if (fabMenuSettings != null && fabMenuSettings.isOpened()) {
			fabMenuSettings.close(true);
			return;
		}

		if (adHandler != null && adRunnable != null)
			adHandler.removeCallbacks(adRunnable);

		// The value stops growing once it reaches 7.
		if (appStartCount<=6) {
			int i = appStartCount + 1;

			appStartCount= i;
			PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("startcount", appStartCount).apply();

		}

		super.onBackPressed();
	}
	
	/**
	 * Builds the current Tasbih from the dua_id field, so callers must refresh that field first,
	 * as getDuaInfo does.
	 */
	public void setDua(){
		tasbihDua = new Tasbih(Utils.getSingleTasbihById(this, dua_id));
		ivPlayTasbihSound.setVisibility(View.VISIBLE);		
	}

	/**
	 * Assigns the vibration preference field and seeds missing keys without overwriting existing
	 * ones, so edited cycle lengths and flags survive.
	 */
	public void setDefaultDuaVibrationSettings(int doa_number_for_vibration){
		sharedpreferencesForDuaVibration = getSharedPreferences(myVibrationPREFERENCES,  Context.MODE_PRIVATE);

		// the first ten duas get their counts from the default tasbih list, any other dua defaults to 33
		if (doa_number_for_vibration < 10) {

			// Seeding runs only when the requested dua lacks a cycle length. It then fills every
			// default-list index that has no key, copying its counter and turning vibration on.
			if (!sharedpreferencesForDuaVibration.contains(VIBRATION_COUNT_FOR_DOA + doa_number_for_vibration)) {
				ArrayList<TasbihModel> default_array = com.melvolio.tasbih.utils.TasbihHelperKt.getTasbihModelList(this);
				for (int i = 0; i < default_array.size(); i++) {
					if (!sharedpreferencesForDuaVibration.contains(VIBRATION_COUNT_FOR_DOA + i)) {
						SharedPreferences.Editor editor = sharedpreferencesForDuaVibration.edit();
						editor.putInt(VIBRATION_COUNT_FOR_DOA + i, default_array.get(i).getCounter());
						editor.putBoolean(VIBRATION_ONOFF_BUTTON_STATE_FOR_DOA + i, true);
						editor.apply();
					}
				}
			}
		} else {
			if (!sharedpreferencesForDuaVibration.contains(VIBRATION_COUNT_FOR_DOA + doa_number_for_vibration)) {
				SharedPreferences.Editor editor = sharedpreferencesForDuaVibration.edit();
				// Any dua id of 10 or above, for example 12, gets a cycle of 33 under
				// VIBRATION_COUNT_FOR_DOAS12.
				editor.putInt(VIBRATION_COUNT_FOR_DOA + doa_number_for_vibration, 33); //set default value
				if (!sharedpreferencesForDuaVibration.contains(VIBRATION_ONOFF_BUTTON_STATE_FOR_DOA + doa_number_for_vibration)) {
					editor.putBoolean(VIBRATION_ONOFF_BUTTON_STATE_FOR_DOA + doa_number_for_vibration, true);
				}
				editor.apply();
				Log.d("tasbih_dev", "default VIBRATION_COUNT_FOR_DOA for dua " + doa_number_for_vibration + " is 33");

			}
		}

	}

	/**
	 * Assigns the progress preference field and stores zero defaults for keys that are absent,
	 * leaving existing progress untouched.
	 */
	public void setDefaultValueForCurrentProgressValue(int doa_number_for_vibration){
		sharedpreferencesForProgressbar = getSharedPreferences(progressbarCurrentProgressPREFERENCES,  Context.MODE_PRIVATE);
		//store a default PROGRESSBAR_CURRENT_VALUE for doa_number_for_vibration if none exists
		if(!sharedpreferencesForProgressbar.contains(PROGRESSBAR_CURRENT_VALUE+doa_number_for_vibration)){
			SharedPreferences.Editor editor = sharedpreferencesForProgressbar.edit();
			editor.putFloat(PROGRESSBAR_CURRENT_VALUE+doa_number_for_vibration, 0.00f); //set default value
			editor.apply();
			Log.d("tasbih_dev", "default PROGRESSBAR_CURRENT_VALUE for dua " + doa_number_for_vibration + " is 0.0");
		}

		//store a default PROGRESSBAR_COUNTER_VALUE for dua_id if none exists
		if(!sharedpreferencesForProgressbar.contains(PROGRESSBAR_COUNTER_VALUE + dua_id)){
			SharedPreferences.Editor editor = sharedpreferencesForProgressbar.edit();
			editor.putInt(PROGRESSBAR_COUNTER_VALUE + dua_id, 0); //set default value
			editor.apply();
			Log.d("tasbih_dev", "default PROGRESSBAR_COUNTER_VALUE for dua " + dua_id + " is 0");
		}


	}
	
	/**
	 * Reloads the selected dua from preferences, shows its text and meaning, and loads count.
	 */
	public void getDuaInfo(){

		dua_id = Utils.getInt(this,"dua_id",0);
				
		setDua();
		selectedDua = tasbihDua.getDua();
		selectedDuaMeaning = tasbihDua.getDuaMeaning();

		// Setting text on a switcher swaps to its other child, using whatever animations the
		// navigation buttons last set.
		textSwitcherAr.setText(selectedDua);

		textSwitcherBn.setText(selectedDuaMeaning);


		// An empty or null meaning hides the meaning area and shows viewProtector instead.
		if(TextUtils.isEmpty(selectedDuaMeaning)){
			viewProtector.setVisibility(View.VISIBLE);
			duaMeaningLayout.setVisibility(View.GONE);
		}else{
			viewProtector.setVisibility(View.GONE);
			duaMeaningLayout.setVisibility(View.VISIBLE);
		}
		count = Utils.getInt(this, "DUA_" + tasbihDua.getDuaId(), 0);
	}
	
	/**
	 * Saves the session first, so taps made before the reset still reach the history. It then
	 * zeroes the fraction and total under the dua_id key and redraws.
	 */
	public void resetProgressBarAndCounter(){
		saveTasbihCountToDatabase();
		dua_id = Utils.getInt(this, "dua_id",0);
		Utils.putInt(this, "DUA_" + tasbihDua.getDuaId() , count);
		SharedPreferences.Editor editor = sharedpreferencesForProgressbar.edit();
		currentProgressValue = 0;
		mainCounter = 0;
		editor.putFloat(PROGRESSBAR_CURRENT_VALUE+ dua_id, currentProgressValue);
		editor.putInt(PROGRESSBAR_COUNTER_VALUE + dua_id, mainCounter);
		editor.apply();
		updateProgressIndicatorValue();

	}
	
	/**
	 * Flips the icon to the opposite of the current sound state and stores the new state under
	 * sound_state.
	 */
	public void SoundOnOff() {
		boolean soundState;
		if (getSoundState()) {
			ivPlayTasbihSound.setImageResource(R.drawable.ic_tasbih_silent);
			soundState = false;
		} else {
			ivPlayTasbihSound.setImageResource(R.drawable.ic_tasbih_play);
			soundState = true;
		}
		Utils.putBoolean(this, "sound_state", soundState);
	}

	private boolean getSoundState() {
		return Utils.getTasbihSoundState(this);
	}

	/**
	 * Each branch handles one request code; the notice helper sees every result.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == AD_REQUEST) {
			// Shows a toast, then the ad 800 ms later. Clearing WILL_SHOW_AD_NEW_LOGIC in the
			// runnable stops later returns from showing it again.
			if (com.utils.Utils.iAd != null && WILL_SHOW_AD_NEW_LOGIC) {

				com.utils.Utils.showAdToast(this);
				adHandler = new Handler(Looper.getMainLooper());
				adRunnable = () -> {
					com.utils.Utils.showAd(this, com.utils.Utils.iAd);
					PrayerTimesActivity.showAddCounter = PrayerTimesActivity.showAddCounter + 1;
					WILL_SHOW_AD_NEW_LOGIC = false;

				};
				adHandler.postDelayed(adRunnable, 800);
			}
		} else if (requestCode == TASBIH_REQUEST && resultCode == RESULT_OK) {
			// Passing true makes invalidateCounter reload the total and fraction for the dua now
			// selected after the list screen.
			setViewWidthHeight(mProgressIndicator, ivProgressBar, true);
		}

		NoticeHelperKt.noticeActivityOrPermissionResult(this, requestCode, resultCode);

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		NoticeHelperKt.noticeActivityOrPermissionResult(this, requestCode, null);
	}

	@Override
	public void onClick(View v) {
		// The menu is closed before acting on any button.
		fabMenuSettings.close(true);
		int id = v.getId();
		if (id == R.id.fabVibrationSettings) {
			Intent intent = new Intent(this, VibrationActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("pos", doa_number_for_vibration);
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (id == R.id.fabAddCustomDua) {
			getUtils().loadAdvertisement(this);
			startActivityForResult(new Intent(this, AddCustomTasbihActivity.class), AD_REQUEST);
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

	}


	/**
	 * Applies the enabled state depth-first to the view and all its descendants.
	 */
	private void setViewAndChildrenEnabled(View view, boolean enabled) {
		view.setEnabled(enabled);
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				View child = viewGroup.getChildAt(i);
				setViewAndChildrenEnabled(child, enabled);
			}
		}
	}

	/**
	 * Adds a one-shot pre-draw listener that sizes toView as a square of fromView's smaller
	 * measured side; for example, 300 by 400 gives 300 by 300.
	 */
	private void setViewWidthHeight(View fromView, View toView, boolean forQuranView) {
		fromView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Removing the listener at once makes the resize run on the first draw only.
				fromView.getViewTreeObserver().removeOnPreDrawListener(this);
				// mWidth holds the measured height and mHeight the width. The smaller value is
				// chosen in every branch, so the result is the same square either way.
				int mWidth = fromView.getMeasuredHeight();
				int mHeight = fromView.getMeasuredWidth();
				Log.d("DDRREEGG", mWidth + ", " + mHeight);
				// Nothing is resized or redrawn while either size is zero, such as before layout.
				if (mHeight > 0 && mWidth > 0) {
					if (mHeight < mWidth) {
						toView.getLayoutParams().width = mHeight;
						toView.getLayoutParams().height = mHeight;
					} else if (mWidth < mHeight) {
						toView.getLayoutParams().width = mWidth;
						toView.getLayoutParams().height = mWidth;
					} else {
						toView.getLayoutParams().width = mHeight;
						toView.getLayoutParams().height = mWidth;
					}
					invalidateCounter(forQuranView);
				}
				// Returning true lets the current frame draw.
				return true;
			}
		});
	}

	/**
	 * With forQuranView true, reloads the total and fraction for the stored dua id and redraws the
	 * ring and counters. It uses the cycle length already held in valueToVibrateDua.
	 */
	private void invalidateCounter(boolean forQuranView) {
		if (forQuranView) {
			// since back button is selected any other Dua then invalidate the pointer
			doa_number_for_vibration = Utils.getInt(this, "dua_id", 0);
			currentProgressValue = sharedpreferencesForProgressbar.getFloat(PROGRESSBAR_CURRENT_VALUE + doa_number_for_vibration, 0.00f);
			mainCounter = sharedpreferencesForProgressbar.getInt(PROGRESSBAR_COUNTER_VALUE + doa_number_for_vibration, 0);
			mProgressIndicator.setPoints((int) (currentProgressValue * 100));
			progressbarCounter.setText(com.utils.Utils.getLocalizedNumber(mainCounter - (int) ((int) (mainCounter / valueToVibrateDua) * valueToVibrateDua)));
			totalCounter.setText(localizedString.getTotal() + com.utils.Utils.getLocalizedNumber(mainCounter));
		}
	}

	/**
	 * Runs synchronously on the UI thread. Views are found before listeners, getDuaInfo creates
	 * tasbihDua before pause code can use it, and the menu is built last, so fabMenuSettings stays
	 * null until then.
	 */
	private void splashAsync(boolean forQuranView) {

		initializeUI(forQuranView);
		defineClickListener();
		getDuaInfo();
		// Both players are created here and reused until the activity ends.
		mpDua = new MediaPlayer();

		mp_click = new MediaPlayer();

		GetValueForUpdatingProgressBar();
		UpdateProgressBar();

		// Registered after the initial load, so only later preference changes reach the listener.
		GetTheLatestVibrationSetting();

		floatingActions();
	}

	/**
	 * The helpers below are created on first use and reused.
	 */
	private com.utils.Utils getUtils() {
		if (utils == null) {
			utils = new com.utils.Utils();
		}
		return utils;
	}

	private DrawableUtils getDrawableUtils() {
		if (drawableUtils == null) {
			drawableUtils = new DrawableUtils();
		}
		return drawableUtils;
	}

	private ColorUtils getColorUtils() {
		if (colorUtils == null) {
			colorUtils = new ColorUtils();
		}
		return colorUtils;
	}

	/**
	 * Built once from the current theme. initTheme triggers it before any view is styled.
	 */
	private ColorModel getColorModel() {
		if (colorModel == null) {
			colorModel = getColorUtils().initColorModel(this);
		}
		return colorModel;
	}

	/**
	 * Colours the status and navigation bars and caches the theme colours that the view setup
	 * uses.
	 */
	private void initTheme() {
		new StatusNavigation(this).setStatusNavigationColor(null, null);
		KotlinHelperKt.fixContentOverlappingIssue(this, getColorModel(), getColorUtils());
		toolbarColor = getColorModel().getToolbarColorInt();
		toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
		backgroundColor = getColorModel().getBackgroundColorInt();
		textColor = getColorModel().getBackgroundTitleColorBoldInt();
		iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
	}

	/**
	 * Re-applies the status and navigation bar colouring after the views are built.
	 */
	private void loadTheme() {
		new StatusNavigation(this).setStatusNavigationColor(null, null);
	}

	/**
	 * Marks the current total as the session baseline.
	 */
	protected void setStartCountingTime() {
		startCount = mainCounter;
	}

	@Override
	protected void onStart() {
		super.onStart();
		setStartCountingTime();
	}

	/**
	 * Writes the taps made since the last snapshot as a history row for today's date and the
	 * stored dua id. For example, a total of 50 with a snapshot of 17 stores 33. A zero or
	 * negative difference writes nothing.
	 */
	private void saveTasbihCountToDatabase() {
		Date date = new Date();
		String entryDate = dateFormatter.format(date);
		int countedInSession = mainCounter - startCount;
		// The dua id is read at save time, so navigation must save before it changes dua_id.
		int duaID = Utils.getInt(this,"dua_id",0);

		if (countedInSession > 0) {
			// The database write runs off the main thread. The snapshot is reset first, on the
			// main thread, so the same taps are not stored twice.
			setStartCountingTime();
			new Thread(() -> {
				TasbihHistory tasbihHistory = new TasbihHistory(0, duaID,
				entryDate, countedInSession);
				getDbAccessor().getDao().update(tasbihHistory);
			}).start();
		}
	}

	/**
	 * Obtains the database reference on first use and reuses it.
	 */
	private TasbihDatabase getDbAccessor() {
		if (dbAccessor == null) {
			dbAccessor = TasbihDatabase.Companion.getReferences(this);
		}
		return dbAccessor;
	}
}
