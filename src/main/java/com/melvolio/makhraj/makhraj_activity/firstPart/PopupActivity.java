/*
 * Shows a non-modal popup anchored to the bottom of the screen that plays one of two audio clips,
 * picked by the "key" intent extra. It has a seek bar, a total-time label, a remaining-time label,
 * play/pause, and touch-driven skip buttons. onCreate loads the theme colours, sets up the window,
 * picks the title and audio name, then calls initialize(). initialize() builds the MediaPlayer,
 * wires the listeners and starts playback through playFirst(). Two main-thread handlers repeat 100
 * ms runnables that keep startTime, timeElapsed and the labels current. When playback completes
 * the activity finishes, and onDestroy clears both handlers and releases the player.
 */
package com.melvolio.makhraj.makhraj_activity.firstPart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.lorsano.AppCompatActivityOrientation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.R;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.makhraj.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class PopupActivity extends AppCompatActivityOrientation {
    String text, audio;
    Activity activity;

    float leftVolume = 1f;
    float rightVolume = 1f;
    /**
     * Static, so the value is shared across instances. onBackPressed sets it when it pauses
     * running audio, and initialize() clears it.
     */
    public static boolean fromBackButton = false;
    /**
     * Static guard so playFirst() and play() set the seek bar maximum only once per initialize(),
     * which resets it to 0.
     */
    public static int oneTimeOnly = 0;

    /**
     * Positions in milliseconds, held as doubles. UpdateSongTime refreshes startTime every 100 ms,
     * and the backward button and onPause read it.
     */
    private double startTime = 0.0, finalTime = 0.0;
    private Handler myHandler = new Handler(Looper.getMainLooper());
    private TextView tvTime, tvDuration;
    /**
     * Skip step in milliseconds for the forward button, with backwardTime below used for the
     * backward button.
     */
    private int forwardTime = 500;
    private int backwardTime = 500;
    private SeekBar seekBar;
    private ImageView backward, forward, expandedImageView1, expandedImageView2;
    private LinearLayout linear_expandedImage;
    private MediaPlayer mediaPlayer;
    /**
     * Toggle state read by play() to decide between pausing and resuming. The completion listener
     * clears it.
     */
    private boolean isPlaying = true;
    private String makhrajKey;
    private TextView tvTitle;
    private Rect startBounds;
    private float startScaleFinal;
    private Point globalOffset;
    private Rect finalBounds;
    /**
     * Kept current by updateSeekBarTime and the forward button, and used to work out the remaining
     * time.
     */
    private double timeElapsed = 0;
    /**
     * Separate from myHandler so that the duration loop and the position loop each run on their
     * own handler. onDestroy clears both.
     */
    private Handler durationHandler = new Handler(Looper.getMainLooper());
    ImageView playImageView;
    Context context;

    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private DrawableUtils drawableUtils;
    private int backgroundColor, textColor, iconColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        activity = PopupActivity.this;

        // Must run before any view is coloured, because it fills backgroundColor, textColor and
        // iconColor.
        loadTheme();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.dimAmount = 0f;
        // Plain assignment replaces every flag already in the attributes. FLAG_NOT_TOUCH_MODAL
        // lets touches outside the popup reach the windows behind it.
        params.flags = (WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.m_activity_popup, null);
        linearLayout.setBackgroundColor(backgroundColor);
        setContentView(linearLayout, params);

        View rootLayout = linearLayout.findViewById(R.id.root_layout);
        rootLayout.setBackgroundColor(backgroundColor);

        // Tapping outside the popup does not close it, so the audio keeps playing while the screen
        // behind is used.
        setFinishOnTouchOutside(false);

        Intent intent = getIntent();
        makhrajKey = intent.getStringExtra("key");

        // The "key" extra must be present, because calling equals on a null string throws. Any
        // value other than "1" selects the second clip.
        if (makhrajKey.equals("1")) {
            text = "সূচনা";
            audio = "introduction";
        } else {
            text = "তামিজে হরফ";
            audio = "tamije_horof";
        }

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setTextColor(textColor);
        Utils.setMyBanglaTextNBM(getApplicationContext(), tvTitle, text, 1);

        backward = findViewById(R.id.backward);
        forward = findViewById(R.id.forward);

        ImageViewCompat.setImageTintList(backward,ColorStateList.valueOf(iconColor));
        ImageViewCompat.setImageTintList(forward,ColorStateList.valueOf(iconColor));

        // Must come after backward and forward are looked up, because initialize() attaches touch
        // listeners to them.
        initialize();

        linear_expandedImage = (LinearLayout) findViewById(R.id.linear_expanded_image);
        expandedImageView1 = findViewById(R.id.expanded_image1);
        expandedImageView2 = findViewById(R.id.expanded_image2);
    }

    private void initialize() {

        // Releases any player left from an earlier call, so calling initialize() again does not
        // keep two players. On the first call mediaPlayer is null and nothing happens.
        mediaPlayerStop();

        isPlaying = true;

        startTime = 0.0;
        finalTime = 0.0;
        oneTimeOnly = 0;

        leftVolume = 1f;
        rightVolume = 1f;
        PopupActivity.fromBackButton = false;

        context = this;

        seekBar = (SeekBar) findViewById(R.id.seekBar1);
        updateSeekbarDesign(false);
        seekBar.setBackgroundTintList(ColorStateList.valueOf(textColor));
        seekBar.setIndeterminateTintList(ColorStateList.valueOf(textColor));
        seekBar.setThumbTintList(ColorStateList.valueOf(iconColor));

        playImageView = findViewById(R.id.play);

        ImageViewCompat.setImageTintList(playImageView,ColorStateList.valueOf(iconColor));

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(leftVolume, rightVolume);

        seekBar.setClickable(false);

        try {

            // Utils builds the player for the chosen clip name, and its duration is read straight
            // away to size the labels and the seek bar.
            mediaPlayer = Utils.initMakhrajAudio(audio);


            finalTime = mediaPlayer.getDuration();
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvTime.setTextColor(textColor);

            String tvTime_MIN = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
            // Seconds are total seconds minus whole minutes. For example, 83500 ms gives 1 minute
            // and 83 - 60 = 23 seconds, which shows as "01:23" once single digits are zero-padded.
            String tvTime_SEC = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));

            tvTime.setText(String.format("%s:%s", tvTime_MIN.length() <= 1 ? "0" + tvTime_MIN : tvTime_MIN, tvTime_SEC.length() <= 1 ? "0" + tvTime_SEC : tvTime_SEC));


            tvDuration = findViewById(R.id.tv_time_duration);
            tvDuration.setTextColor(textColor);


            // The maximum is in milliseconds, so seek bar progress equals the playback position
            // directly.
            seekBar.setMax((int) finalTime);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override

                public void onPrepared(MediaPlayer player) {

                    player.start();

                    timeElapsed = mediaPlayer.getCurrentPosition();
                    updateSeekbarDesign((int) timeElapsed >= 5);
                    seekBar.setProgress((int) timeElapsed);

                    // Starts the updateSeekBarTime loop, which then reschedules itself.
                    durationHandler.postDelayed(updateSeekBarTime, 100);
                }
            });
            mediaPlayer.prepare();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seeks only for user drags. The runnables' own setProgress calls must not seek,
                // or playback would keep jumping back to the last polled position.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }

                // Show the letter images while their part of the audio plays
                if (makhrajKey.equals("2")) {
                    // Progress in milliseconds divided by 1000 gives whole seconds. For example,
                    // 30500 becomes 30, which falls in 28 to 43 and shows boro_ha with haa; 50000
                    // becomes 50, which falls in a gap and hides the images.
                    if (seekBar.getProgress() / 1000 >= 28 && seekBar.getProgress() / 1000 <= 43) {
                        haraf("boro_ha", "haa");
                    } else if (seekBar.getProgress() / 1000 >= 53 && seekBar.getProgress() / 1000 <= 73) {
                        haraf("kof", "kaaf");

                    } else if (seekBar.getProgress() / 1000 >= 78 && seekBar.getProgress() / 1000 <= 99) {
                        haraf("to", "taa");
                    } else {
                        linear_expandedImage.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reaching the end of the clip closes the popup rather than leaving it idle.
                isPlaying = false;
                playImageView.setImageResource(R.mipmap.m_ic_play);
                finish();
            }
        });

        // Starting Play =======================================
        playFirst();


        // Initiate Backward and Forward View =====================================================
        backward.setOnTouchListener((view, event) -> {

            myHandler.postDelayed(new Runnable() {
                public void run() {
                    int positionMs = (int) startTime;
                    // Steps back only while the result stays above 0. For example, startTime 3000
                    // seeks to 2500, while 400 does nothing. UpdateSongTime overwrites startTime
                    // with the real position on its next tick.
                    if ((positionMs - backwardTime) > 0) {
                        startTime = startTime - backwardTime;
                        mediaPlayer.seekTo((int) startTime);
                    }
                }
            }, 200);
            return true;
        });

        forward.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                myHandler.postDelayed(new Runnable() {

                    public void run() {
                        timeElapsed = mediaPlayer.getCurrentPosition();
                        // Skips only if the new position stays within the duration. For example,
                        // position 83200 with finalTime 83500 gives 83700, so no seek happens.
                        if ((timeElapsed + forwardTime) <= finalTime) {
                            timeElapsed = timeElapsed + forwardTime;
                            // Seek positions to a provided time
                            mediaPlayer.seekTo((int) timeElapsed);
                        }

                    }
                }, 200);
                return true;
            }
        });
    }

    /**
     * Shows the panel and loads both images from files named by the two arguments. The seek bar
     * listener calls it on every progress change inside a range, so the images are reloaded each
     * tick.
     */
    private void haraf(String harafGo, String harafBangla) {
        linear_expandedImage.setVisibility(View.VISIBLE);

        expandedImageView1.setBackground(Utils.getDrawableFromFile(harafGo));
        expandedImageView2.setBackground(Utils.getDrawableFromFile(harafBangla));
    }


    // Starting Play =======================================
    public void playFirst() {
        //set image to pause
        playImageView.setImageResource(R.mipmap.m_ic_pause);
        isPlaying = true;
        mediaPlayer.start();

        finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();

        if (oneTimeOnly == 0) {
            seekBar.setMax((int) finalTime);
            oneTimeOnly = 1;
        }

        updateSeekbarDesign((int) startTime >= 5);
        seekBar.setProgress((int) startTime);

        myHandler.postDelayed(UpdateSongTime, 100);
    }

    // Pause and Play ==================================
    public void play(View view) {

        timeElapsed = mediaPlayer.getCurrentPosition();
        updateSeekbarDesign((int) timeElapsed >= 5);
        seekBar.setProgress((int) timeElapsed);
        durationHandler.postDelayed(updateSeekBarTime, 100);

        if (isPlaying) {
            isPlaying = false;
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play);

            Utils.putString(getApplicationContext(), "playpause", "1");
        } else {

            Utils.putString(getApplicationContext(), "playpause", "");

            playImageView.setImageResource(R.mipmap.m_ic_pause);
            isPlaying = true;
            mediaPlayer.start();

            finalTime = mediaPlayer.getDuration();
            startTime = mediaPlayer.getCurrentPosition();

            if (oneTimeOnly == 0) {
                seekBar.setMax((int) finalTime);
                oneTimeOnly = 1;
            }


            updateSeekbarDesign((int) startTime >= 5);
            seekBar.setProgress((int) startTime);

            myHandler.postDelayed(UpdateSongTime, 100);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call runs first. The pause then applies only if audio was still running.
        super.onBackPressed();
        if ((mediaPlayer != null) && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playImageView.setClickable(true);
            PopupActivity.fromBackButton = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if ((mediaPlayer != null) && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play);
            int positionMs = (int) startTime;
            // Rewinds 2000 ms when startTime minus backwardTime is above 0. For example, startTime
            // 10000 seeks to 8000, so the user hears some context again on return.
            if ((positionMs - backwardTime) > 0) {
                startTime = startTime - 2000;
                mediaPlayer.seekTo((int) startTime);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, "Makhraj", null);

        // Restarts playback after one second unless the stored "playpause" value shows the user
        // paused it.
        if ((mediaPlayer != null) && Utils.getString(getApplicationContext(), "playpause").equals("")) {

            myHandler.postDelayed(new Runnable() {

                public void run() {
                    mediaPlayer.start();
                    playImageView.setImageResource(R.mipmap.m_ic_pause);
                }
            }, 1000);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if ((mediaPlayer != null) && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // Pauses running audio when the activity is no longer visible.
            playImageView.setImageResource(R.mipmap.m_ic_pause);
        }
    }

    @Override
    protected void onDestroy() {
        // Callbacks are removed before the player is released, so neither loop calls
        // getCurrentPosition on a released or null player.
        myHandler.removeCallbacksAndMessages(null);
        durationHandler.removeCallbacksAndMessages(null);
        mediaPlayerStop();
        super.onDestroy();
    }

    /**
     * Always leaves mediaPlayer null, so later callers and lifecycle methods see that there is no
     * player.
     */
    public void mediaPlayerStop() {

        if ((mediaPlayer != null) && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    // Update seek bar position =============================================================
    private Runnable UpdateSongTime = new Runnable() {
        // Copies the playback position into startTime and the seek bar, then reschedules itself
        // every 100 ms until onDestroy clears myHandler.
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();

            updateSeekbarDesign((int) startTime >= 5);
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(this, 100);
        }
    };

    // Update Duration =============================================================
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {

            timeElapsed = mediaPlayer.getCurrentPosition();

            updateSeekbarDesign((int) timeElapsed >= 5);
            seekBar.setProgress((int) timeElapsed);

            // For example, finalTime 83500 with 20000 elapsed leaves 63500 ms, which the label
            // shows as "01:03".
            double timeRemaining = finalTime - timeElapsed;

            String tvDuration_MIN = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining));
            String tvDuration_SEC = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)));

            tvDuration.setText(String.format("%s:%s", tvDuration_MIN.length() <= 1 ? "0" + tvDuration_MIN : tvDuration_MIN, tvDuration_SEC.length() <= 1 ? "0" + tvDuration_SEC : tvDuration_SEC));

            durationHandler.postDelayed(this, 100);
        }
    };

    private void updateSeekbarDesign(boolean isNeededToShowTheCurve) {
    }


    /**
     * Created on first use and then cached; getColorModel and getDrawableUtils below follow the
     * same pattern.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    private ColorModel getColorModel() {
        if (colorModel == null) {
            // Built from this activity through ColorUtils and then reused for all three colour
            // reads in loadTheme.
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null) {
            drawableUtils = new DrawableUtils();
        }
        return drawableUtils;
    }

    private void loadTheme() {
        StatusNavigation statusNavigation = new StatusNavigation(this);
        statusNavigation.setStatusNavigationColor(null,null);

        // Uses the colour model and colour utils; called before the colour fields are read.
        KotlinHelperKt.fixContentOverlappingIssue(this, getColorModel(), getColorUtils());

        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }
}
