/*
 * Plays one MP3 from the hajj folder in a popup inside KitabulHajjActivity, with play/pause, stop
 * and half-second skip buttons and a seek bar. onCreate must run first. It swaps which popup
 * layout is visible, puts a fresh MediaPlayer in the static field and calls initialize. initialize
 * loads the file, writes the total length, wires the controls and starts playback through
 * playFirst. Two handler loops then poll the player every 100 ms, one moving the seek bar and
 * startTime, the other also writing the elapsed time, and each stops reposting once the popup is
 * not visible. The static player, views and stopPlaying let other code close the popup without
 * holding this instance.
 */
package com.melvolio.hajj.kitab;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.dorrovia.tos.quran.necessary.BanglaHandler;
import com.dorrovia.tos.quran.necessary.Utils;
import com.melvolio.R;
import com.melvolio.core_module.theme.ColorModel;
import com.utils.Constants;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class PopupActivityMethodTalbiya {

    /**
     * Static, so stopPlaying and finishPlaying can reach them; each onCreate overwrites them with
     * views from the activity passed in.
     */
    public static View popUpView;
    public static View popUpViewWithoutTranslation;

    /**
     * Shared by every instance: onCreate always puts a new player here, and the static stop
     * methods act on whichever player was set last.
     */
    public static MediaPlayer mediaPlayer = null;
    /**
     * Full volume on both channels, applied in initialize.
     */
    float leftVolume = 1f;
    float rightVolume = 1f;
    /**
     * Stays 0 until playFirst or play sets the seek bar maximum; initialize resets it to 0.
     */
    public static int oneTimeOnly = 0;
    /**
     * Last position in ms read by UpdateAudioTime, playFirst or play; the backward button steps
     * from it.
     */
    private double startTime = 0;
    static ImageView playImageView;
    private ImageView forward;
    private ImageView backward;
    private TextView tvDuration;
    /**
     * Drives UpdateAudioTime, while durationHandler drives updateSeekBarTime; both bind to the
     * looper of the thread that builds this object.
     */
    private Handler myHandler = new Handler();;
    private SeekBar seekBar;
    /**
     * Skip step in milliseconds for both forward and backward.
     */
    private final int forwardTime = 500;
    private final int backwardTime = 500;
    private TextView tvTitle, tvTime;
    private Activity activity;
    /**
     * Starts true because initialize begins playback; play flips it on each tap.
     */
    private boolean isPlaying = true;
    /**
     * Both in milliseconds as reported by MediaPlayer; finalTime is the track length.
     */
    private double timeElapsed = 0, finalTime = 0;
    private final Handler durationHandler = new Handler();
    private ImageView ivPlay, ivStop;
    private ColorModel colorModel;

    protected void onCreate(Activity activity, ColorModel colorModel) {

        this.activity = activity;
        this.colorModel = colorModel;
        popUpView = activity.findViewById(R.id.player_layout);
        popUpView.setVisibility(View.GONE);
        popUpViewWithoutTranslation = activity.findViewById(R.id.player_layout_without_translation);
        popUpViewWithoutTranslation.setVisibility(View.VISIBLE);
        // The floating menu stays hidden while the popup shows; finishPlaying brings it back.
        KitabulHajjActivity.instance.fabMenu.setVisibility(View.GONE);
        tvTitle = popUpViewWithoutTranslation.findViewById(R.id.tvTitle);
        Utils.setMyBanglaTextNBM(activity, tvTitle, "\u09a4\u09be\u09b2\u09ac\u09bf\u09af\u09bc\u09be", 1);
        tvTitle.setVisibility(View.GONE);

        // A playing player is stopped and an idle one is dropped; in both cases the next line puts
        // a new player in the static field.
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.stop();
        else if (mediaPlayer != null)
            mediaPlayer = null;

        mediaPlayer = new MediaPlayer();

        backward = popUpViewWithoutTranslation.findViewById(R.id.backward);
        forward = popUpViewWithoutTranslation.findViewById(R.id.forward);
        ivPlay = popUpViewWithoutTranslation.findViewById(R.id.play);
        ivStop = popUpViewWithoutTranslation.findViewById(R.id.stop);
        ivPlay.setOnClickListener(view -> play());
        ivStop.setOnClickListener(view -> stopPlaying());

        // initialize wires touch listeners on backward and forward, so those must already be
        // found.
        initialize();

        // use dynamic color
        int color = colorModel.getToolbarTitleColorInt();
        popUpViewWithoutTranslation.setBackgroundColor(colorModel.getToolbarColorInt());
        setImageViewColor(backward);
        setImageViewColor(forward);
        setImageViewColor(ivPlay);
        setImageViewColor(ivStop);
        tvTitle.setTextColor(color);
        // tvDuration, tvTime and seekBar are only found inside initialize, so this colouring must
        // come after it.
        tvDuration.setTextColor(color);
        tvTime.setTextColor(color);
        // MULTIPLY tints the thumb drawable with the title colour rather than replacing it.
        seekBar.getThumb().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
    }

    private void setImageViewColor(ImageView iv) {
        ImageViewCompat.setImageTintList(iv, ColorStateList.valueOf(colorModel.getToolbarTitleColorInt()));
    }

    private void initialize() {

        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.stop();

        // Reset to the state of a track about to start, since playFirst at the end starts it.
        isPlaying = true;
        startTime = 0;
        finalTime = 0;
        oneTimeOnly = 0;
        leftVolume = 1f;
        rightVolume = 1f;
        // Global flag cleared again by stopPlaying.
        Constants.isPopupActivityOpen = true;

        seekBar = popUpViewWithoutTranslation.findViewById(R.id.seekBar1);
        tvTime = popUpViewWithoutTranslation.findViewById(R.id.tv_time);
        tvTime.setTypeface(com.utils.Utils.getBanglaFont(activity));
        tvDuration = popUpViewWithoutTranslation.findViewById(R.id.tv_time_duration);
        tvDuration.setTypeface(com.utils.Utils.getBanglaFont(activity));
        playImageView = popUpViewWithoutTranslation.findViewById(R.id.play);
        mediaPlayer.setVolume(leftVolume, rightVolume);

        try {
            try {
                // audioPlayer resets the player and prepares it synchronously, so getDuration
                // below already has the track length; an IOException from loading is printed and
                // initialize carries on.
                audioPlayer();
            } catch (IOException e) {
                e.printStackTrace();
            }
            finalTime = mediaPlayer.getDuration();
            // Example: 75,000 ms gives 1 minute, padded to 01, and 75 − 60 = 15 seconds, so the
            // label reads 01:15.
            long minsDuration = TimeUnit.MILLISECONDS.toMinutes((long) finalTime);
            String time1 = String.valueOf(minsDuration);
            String time2 = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
            if (time1.length() <= 1) {
                time1 = "0" + time1;
            }
            if (time2.length() <= 1) {
                time2 = "0" + time2;
            }
            String duration = String.format("%s:%s", time1, time2);
            // Digits are localized and formatted for Bangla before display; tvTime holds the total
            // length, tvDuration the elapsed time.
            tvTime.setText(BanglaHandler.formatBangla(Utils.getLocalizedNumber(duration)));
            // Seek bar units are milliseconds, matching seekTo.
            seekBar.setMax((int) finalTime);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek; progress set by the polling loops must not feed back into
                // the player.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }
        });

        // The parameter shadows the static field and is the player that finished. The popup is
        // hidden as with the stop button, but Constants.isPopupActivityOpen is left as it is.
        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            isPlaying = false;
            playImageView.setImageResource(R.mipmap.ic_play);
            mediaPlayer.stop();
            finishPlaying();
        });

        // Playback begins as soon as the popup opens, without a tap.
        playFirst();

        // Every touch event, not only the press, schedules its own step 200 ms later, so one tap
        // can step more than once. A step needs a result above zero: at 1200 ms it goes to 700, at
        // 400 ms nothing happens.
        backward.setOnTouchListener((view, motionEvent) -> {
            Handler handler = new Handler();
            Runnable run = () -> {
                if (((int) startTime - backwardTime) > 0) {
                    startTime = startTime - backwardTime;
                    mediaPlayer.seekTo((int) startTime);
                }
            };
            handler.postDelayed(run, 200);
            return true;
        });

        // Steps from the position read at the press. Backward uses startTime, which
        // UpdateAudioTime refreshes.
        forward.setOnTouchListener((view, motionEvent) -> {
            Handler handler = new Handler();
            Runnable run = () -> {

                timeElapsed = mediaPlayer.getCurrentPosition();
                // For a 75,000 ms track at 74,600 ms, 75,100 exceeds the length, so the tap does
                // nothing rather than seek past the end.
                if ((timeElapsed + forwardTime) <= finalTime) {
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                }
            };
            handler.postDelayed(run, 200);
            return true;
        });
    }

    /**
     * loads and prepares the talbiya audio file
     *
     * @throws java.io.IOException
     */
    public void audioPlayer() throws IOException {

        //set up MediaPlayer
        if (mediaPlayer != null)
            mediaPlayer.reset();

        // The reset above returns the player to the idle state, where setDataSource is accepted;
        // loading errors are printed, not thrown.
        try {
            mediaPlayer.setDataSource(com.melvolio.core_module.Constants.HAJJ_FOLDER + "talbiya.mp3");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // prepare blocks until the file is ready; its IOException is not caught here and reaches
        // the caller.
        try {
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        mediaPlayer.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.start();
            timeElapsed = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) timeElapsed);
            durationHandler.postDelayed(updateSeekBarTime, 100);
        });
    }

    //handler to change seekBarTime
    private final Runnable updateSeekBarTime = new Runnable() {
        // Same minutes:seconds formatting as initialize, applied to the current position.
        public void run() {
            //get current position
            timeElapsed = mediaPlayer.getCurrentPosition();
            //set seekbar progress
            seekBar.setProgress((int) timeElapsed);
            long minsDuration = TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed);
            String time1 = String.valueOf(minsDuration);
            String time2 = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) timeElapsed) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed)));
            if (time1.length() <= 1) {
                time1 = "0" + time1;
            }
            if (time2.length() <= 1) {
                time2 = "0" + time2;
            }
            String duration = String.format("%s:%s", time1, time2);
            tvDuration.setText(BanglaHandler.formatBangla(Utils.getLocalizedNumber(duration)));
            // Reposts itself every 100 ms while the popup is visible. Each call to play() posts
            // another copy, so the update chains multiply.
            if (popUpViewWithoutTranslation.getVisibility() == View.VISIBLE)
                durationHandler.postDelayed(this, 100);
        }
    };

    /**
     * starts playback and shows the pause image
     */
    public void playFirst() {

        //song starts playing on the play button
        playImageView.setImageResource(R.mipmap.ic_pause);
        isPlaying = true;
        mediaPlayer.start();
        finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();

        // The maximum is set once per initialize, since the file and its length stay the same.
        if (oneTimeOnly == 0) {
            seekBar.setMax((int) finalTime);
            oneTimeOnly = 1;
        }

        seekBar.setProgress((int) startTime);

        // Starts the UpdateAudioTime loop.
        myHandler.postDelayed(UpdateAudioTime, 100);
    }

    /**
     * toggles between play and pause
     */
    public void play() {

        // Position is refreshed and the elapsed-time loop restarted before toggling, so the label
        // is current even when pausing.
        timeElapsed = mediaPlayer.getCurrentPosition();
        seekBar.setProgress((int) timeElapsed);
        durationHandler.postDelayed(updateSeekBarTime, 100);

        //play or pause the song
        if (isPlaying) {

            isPlaying = false;
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.ic_play);
            // Stores 1 under the key playpause to mark the paused state; the resume branch clears
            // it.
            Utils.putString(activity, "playpause", "1");

        } else {

            Utils.putString(activity, "playpause", "");
            playImageView.setImageResource(R.mipmap.ic_pause);
            isPlaying = true;
            mediaPlayer.start();

            finalTime = mediaPlayer.getDuration();
            startTime = mediaPlayer.getCurrentPosition();

            if (oneTimeOnly == 0) {
                seekBar.setMax((int) finalTime);
                oneTimeOnly = 1;
            }

            seekBar.setProgress((int) startTime);

            myHandler.postDelayed(UpdateAudioTime, 100);
        }
    }

    private final Runnable UpdateAudioTime = new Runnable() {
        public void run() {
            // Keeps startTime current for the backward button, which reads it rather than asking
            // the player.
            startTime = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) startTime);
            if (popUpViewWithoutTranslation.getVisibility() == View.VISIBLE)
                myHandler.postDelayed(this, 100);
        }
    };

    /**
     * Static, so other screens can close the popup without this instance. The popup is hidden
     * first, the player is stopped only if still playing, and the global open flag is cleared
     * either way.
     */
    public static void stopPlaying() {
        finishPlaying();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            playImageView.setClickable(true);
        }
        Constants.isPopupActivityOpen = false;
    }

    private static void finishPlaying(){
        popUpViewWithoutTranslation.setVisibility(View.GONE);
        // The floating menu comes back only when no fragment is on the back stack.
        if (KitabulHajjActivity.instance.getSupportFragmentManager().getBackStackEntryCount() < 1)
            KitabulHajjActivity.instance.fabMenu.setVisibility(View.VISIBLE);
    }

}
