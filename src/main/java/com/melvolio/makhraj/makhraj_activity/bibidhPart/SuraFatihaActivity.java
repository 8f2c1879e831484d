/*
 * Plays one audio clip and highlights successive character ranges of a fixed text in step with
 * playback. onCreate loads theme colors, wires the views, gets the MediaPlayer and holds a
 * dim-screen wake lock for up to ten minutes. play toggles playback. Starting playback posts
 * UpdateSongTime, which reschedules itself every 100 ms and picks a highlight range from the
 * current position. The back, stop and destroy handlers pause playback or cancel pending
 * callbacks, and onDestroy releases the player.
 */
package com.melvolio.makhraj.makhraj_activity.bibidhPart;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ImageViewCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.R;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.activity_lib.AppCompatActivityLib;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.makhraj.utils.Utils;

public class SuraFatihaActivity extends AppCompatActivityLib {

    TextView tvSubtitle;

    MediaPlayer mediaPlayer;
    public static int oneTimeOnly = 0;
    /**
     * Clip length in milliseconds, captured when playback starts.
     */
    private double finalTime = 0.0;
    private double startTime = 0.0;

    private Handler myHandler = new Handler(Looper.getMainLooper());

    private static final int PERIOD = 1000;
    ImageView playImageView, pauseImage;
    /**
     * Static, so every instance shares it and it outlives this activity; it is set when a back
     * press only pauses playback instead of closing the screen.
     */
    public static boolean fromBackButton;
    protected PowerManager.WakeLock mWakeLock;
    private String chapter_name;

    private TextView mTitle;
    private int iconColor, toolbarColor, toolbarTitleColor, textColor, backgroundColor, statusBarColor;

    private ColorUtils colorUtils;
    private ColorModel colorModel;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the views are set up because initializeDrawer writes it into the toolbar
        // title; a missing extra leaves it null.
        chapter_name = getIntent().getStringExtra("chapter_name");
        setContentView(R.layout.m_activity_sura_fatiha);

        activity = this;


        // Must come before the view setup below, which reads the color fields it fills.
        loadTheme();

        tvSubtitle = findViewById(R.id.tvSubtitle);
        tvSubtitle.setMovementMethod(new ScrollingMovementMethod());

        playImageView = findViewById(R.id.ivPlay);
        pauseImage = findViewById(R.id.backward);

        ImageViewCompat.setImageTintList(playImageView, ColorStateList.valueOf(toolbarTitleColor));
        ImageViewCompat.setImageTintList(pauseImage, ColorStateList.valueOf(toolbarTitleColor));

        initializeDrawer();

        // The audio key "ch_14" is fixed, so this screen plays the same clip whatever chapter_name
        // it was given. The plain text is shown next, so nothing is highlighted until playback
        // starts.
        mediaPlayer = Utils.initAndPrepareMakhrajAudio("ch_14");
        tvSubtitle.setText(string);

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        // With a timeout, the lock is released automatically after 600,000 ms (10 minutes) even if
        // nothing releases it earlier.
        mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);


        tvSubtitle.setTextColor(textColor);
        tvSubtitle.setBackgroundColor(backgroundColor);


        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setTextColor(toolbarTitleColor);
        tvTitle.setBackgroundColor(toolbarColor);

        View playLayout = findViewById(R.id.playLayout);
        playLayout.setBackgroundColor(statusBarColor);

        com.utils.Utils.showBannerAd(this);
    }

    /**
     * Sets app_bar as the action bar with a chevron up indicator, routes navigation clicks to
     * onBackPressed, and writes chapter_name into toolbar_title.
     */
    private void initializeDrawer() {
        Toolbar toolbar = findViewById(R.id.app_bar);
         toolbar.setBackgroundColor(toolbarColor);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.m_ic_chevron_left);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        mTitle = toolbar.findViewById(R.id.toolbar_title);
        mTitle.setTextColor(toolbarTitleColor);
        Utils.setMyBanglaText(SuraFatihaActivity.this, mTitle, chapter_name);
    }

    /**
     * Takes a View so it can act as a click handler. While playing, it pauses and stores
     * "playpause" = "1". Otherwise it stores an empty value, starts playback and begins the
     * highlight loop.
     */
    public void play(View view) {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play);
            Utils.putString(getApplicationContext(), "playpause", "1");
        } else {
            Utils.putString(getApplicationContext(), "playpause", "");
            playImageView.setImageResource(R.mipmap.m_ic_pause);
            mediaPlayer.start();
            finalTime = mediaPlayer.getDuration();
            startTime = mediaPlayer.getCurrentPosition();
            // The first tick comes after 100 ms, and each tick then reposts itself, so this starts
            // a loop that runs until its callbacks are removed.
            myHandler.postDelayed(UpdateSongTime, 100);

            // Registered again on every start, replacing the earlier listener. At the end of the
            // clip it stops the tick loop and puts back the unhighlighted text, so no range stays
            // marked.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (myHandler != null && UpdateSongTime != null) {
                        myHandler.removeCallbacks(UpdateSongTime);
                    }
                    playImageView.setImageResource(R.mipmap.m_ic_play);
                    tvSubtitle.setText(string);

                }
            });

        }

    }


    // Highlights the verse that matches the current playback position.
    private Runnable UpdateSongTime = new Runnable() {
        // Reposts itself before doing any work, so the loop keeps going even when a tick matches
        // no window. The position is in milliseconds. Each window passes the text before its range
        // to spannableString and the range itself to spannableStringHighlight. Example: at 10,000
        // ms the second branch matches, passing 0–37 and 38–62. In gaps between windows, such as
        // 7,000 ms, or after 53,000 ms, no branch matches, and the text from the last matching
        // tick stays.
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();

            myHandler.postDelayed(this, 100);
            int sTime = (int) startTime;
            if (sTime >= 0 && sTime <= 6800) {
                // Each tick builds a fresh SpannableString from the plain text, so spans from
                // earlier ticks never pile up.
                SpannableString string1 = new SpannableString(string);
                Utils.spannableStringHighlight(string1, 0, 38);
                tvSubtitle.setText(string1);

            } else if (sTime >= 8700 && sTime <= 12700) {
                SpannableString string1 = new SpannableString(string);
                Utils.spannableString(string1, 0, 37);
                Utils.spannableStringHighlight(string1, 38, 62);
                tvSubtitle.setText(string1);

            } else if (sTime >= 14600 && sTime <= 18600) {
                SpannableString string1 = new SpannableString(string);
                Utils.spannableString(string1, 0, 61);
                Utils.spannableStringHighlight(string1, 62, 86);
                tvSubtitle.setText(string1);

            } else if (sTime >= 20600 && sTime <= 27500) {
                SpannableString string1 = new SpannableString(string);
                Utils.spannableString(string1, 0, 85);
                Utils.spannableStringHighlight(string1, 86, 127);
                tvSubtitle.setText(string1);

            } else if (sTime >= 29500 && sTime <= 34400) {
                SpannableString string1 = new SpannableString(string);
                Utils.spannableString(string1, 0, 126);
                Utils.spannableStringHighlight(string1, 127, 162);
                tvSubtitle.setText(string1);

            } else if (sTime >= 36200 && sTime <= 41500) {
                SpannableString string1 = new SpannableString(string);
                Utils.spannableString(string1, 0, 161);
                Utils.spannableStringHighlight(string1, 162, 202);
                tvSubtitle.setText(string1);

            } else if (sTime >= 43000 && sTime <= 53000) {
                SpannableString string1 = new SpannableString(string);
                Utils.spannableString(string1, 0, 201);
                Utils.spannableStringHighlight(string1, 202, 250);
                tvSubtitle.setText(string1);

            }

        }

    };


    /**
     * Fixed text shown in tvSubtitle. The offsets in UpdateSongTime are char indexes into it, so
     * editing it shifts every highlight range.
     */
    String string = "\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u064e\u0647\u0650 \u0631\u064e\u0628\u0651\u0650 \u0627\u0644\u0652\u0639\u064e\u0627\u0644\u064e\u0645\u0650\u064a\u0646\u064e \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650 \u0645\u064e\u0627\u0644\u0650\u0643\u0650 \u064a\u064e\u0648\u0652\u0645\u0650 \u0627\u0644\u062f\u0651\u0650\u064a\u0646\u0650 \u0625\u0650\u064a\u0651\u064e\u0627\u0643\u064e \u0646\u064e\u0639\u0652\u0628\u064f\u062f\u064f \u0648\u064e\u0625\u0650\u064a\u0651\u064e\u0627\u0643\u064e \u0646\u064e\u0633\u0652\u062a\u064e\u0639\u0650\u064a\u0646\u064f \u0627\u0647\u0652\u062f\u0650\u0646\u064e\u0627 \u0627\u0644\u0635\u0651\u0650\u0631\u064e\u0627\u0637\u064e \u0627\u0644\u0652\u0645\u064f\u0633\u0652\u062a\u064e\u0642\u0650\u064a\u0645\u064e \u0635\u0650\u0631\u064e\u0627\u0637\u064e \u0627\u0644\u0651\u064e\u0630\u0650\u064a\u0646\u064e \u0623\u064e\u0646\u0652\u0639\u064e\u0645\u0652\u062a\u064e \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650\u0645\u0652 \u063a\u064e\u064a\u0652\u0631\u0650 \u0627\u0644\u0652\u0645\u064e\u063a\u0652\u0636\u064f\u0648\u0628\u0650 \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650\u0645\u0652 \u0648\u064e\u0644\u064e\u0627 \u0627\u0644\u0636\u0651\u064e\u0627\u0644\u0651\u0650\u064a\u0646";


    /**
     * A back press during playback only pauses, resets the play icon and sets fromBackButton,
     * keeping the screen open; a press while not playing finishes it. Callbacks are removed in
     * both cases, so a paused screen stops updating highlights until play restarts the loop.
     */
    @Override
    public void onBackPressed() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playImageView.setClickable(true);
            fromBackButton = true;
            playImageView.setImageResource(R.mipmap.m_ic_play);
        } else {
            finish();
        }
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        // Pauses playback when the screen is no longer visible, so the audio does not keep running
        // in the background and play() can resume it.
        super.onStop();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the tick loop before releasing, because a tick that ran after release would call
        // getCurrentPosition on a released or null player.
        myHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Looked up on every resume, so the screen name is logged each time the user returns.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        mFirebaseAnalytics.setCurrentScreen(activity, "Makhraj", null /* class override */);
    }

    /**
     * Creates one ColorUtils on first use and reuses it afterwards.
     */
    private ColorUtils getColorUtils() {
        if (null == colorUtils) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * Builds the ColorModel once and caches it for every later color lookup.
     */
    private ColorModel getColorModel() {
        if (null == colorModel) {
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    /**
     * Unlike the menu screen, this also reads the status bar color, which onCreate applies to
     * playLayout.
     */
    private void loadTheme() {
        new StatusNavigation(this).setStatusNavigationColor(null, null);
        KotlinHelperKt.fixContentOverlappingIssue(activity, getColorModel(), getColorUtils());
        statusBarColor = getColorModel().getStatusBarColorInt();
        toolbarColor = getColorModel().getToolbarColorInt();
        toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }
}
