/*
 * Plays a prepared audio recording and, while it plays, restyles ranges of the fixed text in
 * tvSubtitle according to the playback position. onCreate reads the theme colours first, then
 * tints the views, builds the toolbar, prepares the player without starting it, shows the plain
 * text and takes a timed dim wake lock. play() toggles between pause and resume, and a resume
 * starts the UpdateSongTime poll on myHandler, which reads the player position every 100 ms. Back
 * presses pause first and finish on the next press, onStop pauses, and onDestroy stops the poll
 * before it releases the player.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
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

public class AyatulKursiActivity extends AppCompatActivityLib {
    public static int oneTimeOnly = 0;
    private double finalTime = 0;

    /**
     * Main-looper handler that carries the UpdateSongTime poll, so every restyle of tvSubtitle
     * runs on the UI thread; removing its callbacks is the only way the poll ends.
     */
    private Handler myHandler = new Handler(Looper.getMainLooper());
    protected PowerManager.WakeLock mWakeLock;

    private boolean isPlaying = true;
    private boolean isPaused;
    TextView tvSubtitle;

    private static final int PERIOD = 1000;
    private double startTime = 0;
    private Runnable runnable1;
    private Handler handler1;

    ImageView playImageView;

    private Toolbar toolbar;
    private TextView mTitle;
    private AppCompatImageView tosAddImage;
    private String chapter_name;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private int statusBarColor;
    private int toolbarColor;
    private int toolbarTitleColor;
    private int backgroundColor;
    private int textColor;
    private int iconColor;

    /**
     * Static, so it outlives this activity instance; this class only ever sets it to true, when a
     * back press pauses playback.
     */
    public static boolean fromBackButton = false;

    Handler seekHandler = new Handler(Looper.getMainLooper());

    ImageView pauseImage;
    SeekBar seekBar;

    Activity activity;

    MediaPlayer mediaPlayer;

    /**
     * The plain text shown in tvSubtitle and the source of every SpannableString; the index pairs
     * in UpdateSongTime are character offsets into it, so any edit to this text shifts every
     * range.
     */
    String string = "\u0627\u0644\u0644\u064e\u0651\u0647\u064f \u0644\u0627\u064e \u0625\u0650\u0644\u064e\u0647\u064e \u0625\u0650\u0644\u0627\u064e\u0651 \u0647\u064f\u0648\u064e \u0627\u0644\u0652\u062d\u064e\u064a\u064f\u0651 \u0627\u0644\u0652\u0642\u064e\u064a\u064f\u0651\u0648\u0645\u064f \u0644\u0627\u064e \u062a\u064e\u0623\u0652\u062e\u064f\u0630\u064f\u0647\u064f \u0633\u0650\u0646\u064e\u0629\u064c \u0648\u064e\u0644\u0627\u064e \u0646\u064e\u0648\u0652\u0645\u064c \u0644\u064e\u0647\u064f \u0645\u064e\u0627 \u0641\u0650\u064a \u0627\u0644\u0633\u064e\u0651\u0645\u064e\u0627\u0648\u064e\u0627\u062a\u0650 \u0648\u064e\u0645\u064e\u0627 \u0641\u0650\u064a \u0627\u0644\u0623\u064e\u0631\u0652\u0636\u0650 \u0645\u064e\u0646\u0652 \u0630\u064e\u0627 \u0627\u0644\u064e\u0651\u0630\u0650\u064a \u064a\u064e\u0634\u0652\u0641\u064e\u0639\u064f \u0639\u0650\u0646\u0652\u062f\u064e\u0647\u064f \u0625\u0650\u0644\u0627\u064e\u0651 \u0628\u0650\u0625\u0650\u0630\u0652\u0646\u0650\u0647\u0650 \u064a\u064e\u0639\u0652\u0644\u064e\u0645\u064f \u0645\u064e\u0627 \u0628\u064e\u064a\u0652\u0646\u064e \u0623\u064e\u064a\u0652\u062f\u0650\u064a\u0647\u0650\u0645\u0652 \u0648\u064e\u0645\u064e\u0627 \u062e\u064e\u0644\u0652\u0641\u064e\u0647\u064f\u0645\u0652 \u0648\u064e\u0644\u0627\u064e \u064a\u064f\u062d\u0650\u064a\u0637\u064f\u0648\u0646\u064e \u0628\u0650\u0634\u064e\u064a\u0652\u0621\u064d \u0645\u0650\u0646\u0652 \u0639\u0650\u0644\u0652\u0645\u0650\u0647\u0650 \u0625\u0650\u0644\u0627\u064e\u0651 \u0628\u0650\u0645\u064e\u0627 \u0634\u064e\u0627\u0621\u064e \u0648\u064e\u0633\u0650\u0639\u064e \u0643\u064f\u0631\u0652\u0633\u0650\u064a\u064f\u0651\u0647\u064f \u0627\u0644\u0633\u064e\u0651\u0645\u064e\u0627\u0648 ;\u064e\u0627\u062a\u0650 \u0648\u064e\u0627\u0644\u0623\u064e\u0631\u0652\u0636\u064e \u0648\u064e\u0644\u0627\u064e \u064a\u064e\u0626\u064f\u0648\u062f\u064f\u0647\u064f \u062d\u0650\u0641\u0652\u0638\u064f\u0647\u064f\u0645\u064e\u0627 \u0648\u064e\u0647\u064f\u0648\u064e \u0627\u0644\u0652\u0639\u064e\u0644\u0650\u064a\u064f\u0651 \u0627\u0644\u0652\u0639\u064e\u0638\u0650\u064a\u0645\u064f";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title comes from the launching Intent and is passed as is to the toolbar title in
        // initializeDrawer.
        chapter_name = getIntent().getStringExtra("chapter_name");

        activity = this;
        setContentView(R.layout.m_activity_ayatul_kursi);

        // Must run before the tinting and colouring below, because the colour fields stay 0 until
        // loadTheme fills them.
        loadTheme();

        tvSubtitle = findViewById(R.id.tvSubtitle);
        tvSubtitle.setMovementMethod(new ScrollingMovementMethod());

        playImageView = findViewById(R.id.ivPlay);
        pauseImage = findViewById(R.id.backward);

        ImageViewCompat.setImageTintList(playImageView, ColorStateList.valueOf(toolbarTitleColor));
        ImageViewCompat.setImageTintList(pauseImage, ColorStateList.valueOf(toolbarTitleColor));

        seekBar = findViewById(R.id.seekBar1);

        // Runs after loadTheme and after chapter_name is read, since it uses toolbarColor,
        // toolbarTitleColor and the title.
        initializeDrawer();

        // The player is only prepared here; nothing plays until play() is called from the layout's
        // button.
        mediaPlayer = Utils.initAndPrepareMakhrajAudio("ayatul_kursi");

        tvSubtitle.setText(string);

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // A screen-dim lock keeps the screen on while the recording plays; the timeout is 10 × 60
        // × 1000 = 600000 ms, after which the system drops it, which is why onDestroy checks
        // isHeld first.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);

        tvSubtitle.setTextColor(textColor);
        tvSubtitle.setBackgroundColor(backgroundColor);

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setTextColor(toolbarTitleColor);
        tvTitle.setBackgroundColor(toolbarColor);

        View playerLayout = findViewById(R.id.playerLayout);
        playerLayout.setBackgroundColor(statusBarColor);

        // Shows the banner ad last, after the layout and theme are in place.
        com.utils.Utils.showBannerAd(this);
    }

    /**
     * Sets up the toolbar as the action bar with a back chevron and no built-in title; the
     * navigation click goes through onBackPressed, so the toolbar arrow gets the same
     * pause-then-finish behaviour as the system back key.
     */
    private void initializeDrawer() {

        Toolbar toolbar = findViewById(R.id.app_bar);
        toolbar.setBackgroundColor(toolbarColor);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.m_ic_chevron_left);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        mTitle = toolbar.findViewById(R.id.toolbar_title);
        mTitle.setTextColor(toolbarTitleColor);
        Utils.setMyBanglaText(this, mTitle, chapter_name);
    }

    /**
     * Toggle bound to the play button: if the player is playing, it pauses and shows the play
     * icon; otherwise it starts or resumes from the current position, shows the pause icon and
     * schedules the highlight poll.
     */
    public void play(View view) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            isPlaying = false;
            mediaPlayer.pause();
            isPaused = true;
            playImageView.setImageResource(R.mipmap.m_ic_play);
            // Stores "1" under "playpause" while paused and an empty string while playing, so
            // other code reading that key can tell the two states apart.
            Utils.putString(getApplicationContext(), "playpause", "1");
        } else {
            Utils.putString(getApplicationContext(), "playpause", "");
            playImageView.setImageResource(R.mipmap.m_ic_pause);
            isPlaying = true;
            isPaused = false;
            mediaPlayer.start();
            finalTime = mediaPlayer.getDuration();
            // Resume continues from where pause left off, so startTime picks up that position
            // rather than 0.
            startTime = mediaPlayer.getCurrentPosition();
            // The first UpdateSongTime tick runs 100 ms after the start, and from then on it
            // reposts itself.
            myHandler.postDelayed(UpdateSongTime, 100);
            // On completion the icon goes back to play and the text is reset to the unstyled
            // string, clearing whatever range the last matching window left styled.
            mediaPlayer.setOnCompletionListener(mp -> {
                playImageView.setImageResource(R.mipmap.m_ic_play);
                tvSubtitle.setText(string);
            });
        }
    }

    /**
     * Two-step back: while audio plays, a press only pauses it and swaps the icon, and the
     * activity stays open; a press while not playing removes handler1's runnable if both are set
     * and then finishes.
     */
    @Override
    public void onBackPressed() {

        /** When Playing state of media player is true */
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            /** Pause the media player */
            mediaPlayer.pause();

            // change the play button image
            playImageView.setClickable(true);
            fromBackButton = true;

            playImageView.setImageResource(R.mipmap.m_ic_play);
        } else {
            if (handler1 != null && runnable1 != null) {
                handler1.removeCallbacks(runnable1);
            }
            finish();
        }

        // Runs in both branches, so the highlight poll stops even when the press only paused; a
        // later play() posts a new poll.
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name "Makhraj" to Firebase Analytics each time the activity comes to
        // the foreground.
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, "Makhraj", null);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Leaving the screen pauses playback, so a later play() call can resume it.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play);
        }
    }

    // Highlights the words recited so far, based on the current playback position
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            // Reschedules itself before doing any work, so the 100 ms poll continues whichever
            // window matches. It stops only when myHandler's callbacks are removed in
            // onBackPressed or onDestroy.
            myHandler.postDelayed(this, 100);

            // The position is in milliseconds; the windows below compare it as an int.
            int time = (int) startTime;

            // Time windows map playback position to text ranges, and the gaps between windows have
            // no branch. For example, at 3000 ms the second window (2000–5100) matches. At 1800 ms
            // nothing matches, so tvSubtitle keeps the spans set on the previous tick.
            if (time >= 0 && time <= 1500) {
                // A fresh SpannableString is built from the plain text on every matching tick, so
                // spans from earlier windows never pile up; each tick sets the full styling for
                // its window.
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableStringHighlight(spannableString, 0, 8);

                tvSubtitle.setText(spannableString);
            } else if (time >= 2000 && time <= 5100) {
                SpannableString spannableString = new SpannableString(string);

                // From the second window on, each branch makes two calls: one over 0 up to one
                // below the current highlight start, then highlight over the current range. Here
                // that is 0–7 and then 8–19, and the next window uses 0–18 and 19–31, so the first
                // range grows as the highlight moves on.
                Utils.spannableString(spannableString, 0, 7);
                Utils.spannableStringHighlight(spannableString, 8, 19);

                tvSubtitle.setText(spannableString);
            } else if (time >= 6100 && time <= 7900) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 18);
                Utils.spannableStringHighlight(spannableString, 19, 31);

                tvSubtitle.setText(spannableString);
            } else if (time >= 9300 && time <= 13000) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 30);
                // The fourth window is the longest so far, at 9300–13000 ms, and covers the 31–52
                // range.
                Utils.spannableStringHighlight(spannableString, 31, 52);

                tvSubtitle.setText(spannableString);
            } else if (time >= 14700 && time <= 17000) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 51);
                Utils.spannableStringHighlight(spannableString, 52, 67);

                tvSubtitle.setText(spannableString);
            } else if (time >= 17900 && time <= 21000) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 66);
                Utils.spannableStringHighlight(spannableString, 67, 87);

                tvSubtitle.setText(spannableString);
            } else if (time >= 22900 && time <= 26700) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 86);
                Utils.spannableStringHighlight(spannableString, 87, 114);

                tvSubtitle.setText(spannableString);
            } else if (time >= 28100 && time <= 30000) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 113);
                Utils.spannableStringHighlight(spannableString, 114, 133);

                tvSubtitle.setText(spannableString);
            } else if (time >= 31800 && time <= 34100) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 132);
                Utils.spannableStringHighlight(spannableString, 133, 150);

                tvSubtitle.setText(spannableString);
            } else if (time >= 35400 && time <= 36800) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 149);
                // Short windows such as 35400–36800 ms (1.4 s) pair with short ranges such as
                // 150–159, so each window's length roughly follows the length of its range.
                Utils.spannableStringHighlight(spannableString, 150, 159);

                tvSubtitle.setText(spannableString);
            } else if (time >= 38000 && time <= 39700) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 158);
                Utils.spannableStringHighlight(spannableString, 159, 168);

                tvSubtitle.setText(spannableString);
            } else if (time >= 40900 && time <= 43200) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 167);
                Utils.spannableStringHighlight(spannableString, 168, 186);

                tvSubtitle.setText(spannableString);
            } else if (time >= 44400 && time <= 45900) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 185);
                Utils.spannableStringHighlight(spannableString, 186, 195);

                tvSubtitle.setText(spannableString);
            } else if (time >= 47100 && time <= 48700) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 194);
                Utils.spannableStringHighlight(spannableString, 195, 206);

                tvSubtitle.setText(spannableString);
            } else if (time >= 49700 && time <= 51400) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 205);
                Utils.spannableStringHighlight(spannableString, 206, 218);

                tvSubtitle.setText(spannableString);
            } else if (time >= 52400 && time <= 54400) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 217);
                Utils.spannableStringHighlight(spannableString, 218, 235);

                tvSubtitle.setText(spannableString);
            } else if (time >= 55900 && time <= 58700) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 234);
                Utils.spannableStringHighlight(spannableString, 235, 252);

                tvSubtitle.setText(spannableString);
            } else if (time >= 59800 && time <= 64100) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 251);
                Utils.spannableStringHighlight(spannableString, 252, 275);

                tvSubtitle.setText(spannableString);
            } else if (time >= 65900 && time <= 69400) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 274);
                Utils.spannableStringHighlight(spannableString, 275, 294);

                tvSubtitle.setText(spannableString);
            } else if (time >= 71600 && time <= 72700) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 293);
                // At 71600–72700 ms this is one of the shortest windows, 1.1 s, paired with the
                // 294–301 range.
                Utils.spannableStringHighlight(spannableString, 294, 301);

                tvSubtitle.setText(spannableString);
            } else if (time >= 74200 && time <= 77800) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 300);
                Utils.spannableStringHighlight(spannableString, 301, 329);

                tvSubtitle.setText(spannableString);
            } else if (time >= 79200 && time <= 80600) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 328);
                Utils.spannableStringHighlight(spannableString, 329, 340);

                tvSubtitle.setText(spannableString);
            } else if (time >= 82100 && time <= 84700) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 339);
                Utils.spannableStringHighlight(spannableString, 340, 356);

                tvSubtitle.setText(spannableString);
            } else if (time >= 86100 && time <= 87900) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 355);
                Utils.spannableStringHighlight(spannableString, 356, 368);

                tvSubtitle.setText(spannableString);
            } else if (time >= 89100 && time <= 93700) {
                SpannableString spannableString = new SpannableString(string);

                Utils.spannableString(spannableString, 0, 367);
                // Last window, 89100–93700 ms, covering 368–396. Past 93700 ms no branch matches,
                // so this styling stays until the completion listener resets the text.
                Utils.spannableStringHighlight(spannableString, 368, 396);

                tvSubtitle.setText(spannableString);
            }

        }
    };

    @Override
    public void onDestroy() {
        // the wake lock is timed and may already have been released
        if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        // Callbacks are removed before the player is released and nulled; otherwise a pending
        // UpdateSongTime tick would call getCurrentPosition on a released or null player. Both
        // steps run on the main thread, so no tick can slip in between.
        myHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Lazily creates one ColorUtils per activity and reuses it for getColorModel and the overlap
     * fix in loadTheme.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null)
            colorUtils = new ColorUtils();
        return colorUtils;
    }

    /**
     * Lazily builds the colour model once from this activity, so the six colour reads in loadTheme
     * all use the same instance.
     */
    private ColorModel getColorModel() {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(this);
        return colorModel;
    }

    /**
     * Applies the status and navigation bar colours, calls the shared content-overlap helper, and
     * copies the theme colours into fields that onCreate and initializeDrawer read afterwards.
     */
    private void loadTheme() {

        new StatusNavigation(this).setStatusNavigationColor(null, null);

        KotlinHelperKt.fixContentOverlappingIssue(activity, getColorModel(), getColorUtils());

        statusBarColor = getColorModel().getStatusBarColorInt();
        toolbarColor = getColorModel().getToolbarColorInt();
        toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        // The subtitle text colour comes from the model's bold background-title colour, not from a
        // separate text colour.
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }
}
