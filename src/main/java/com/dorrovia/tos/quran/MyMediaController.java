/*
 * Drives a pop-up audio player for recitation: it binds buttons, a seek bar and two time labels
 * from a given view, owns one MediaPlayer at a time, and switches between the pop-up and a bottom
 * layout as playback starts and ends. onCreate must run first, since every other method uses the
 * context and views it sets. Playback starts from a file path or a raw resource, and two
 * main-thread runnables poll the player every 100 ms to move the seek bar and show elapsed time.
 * On completion it either tears everything down or, in verse-by-verse mode, only releases the
 * player and notifies the caller so the next verse can start.
 */
package com.dorrovia.tos.quran;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;

import com.dorrovia.tos.common.recitation.RecitationTime;
import com.dorrovia.tos.quran.necessary.BanglaHandler;
import com.dorrovia.tos.quran.necessary.Utils;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.quranproject.R;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyMediaController {

    private static final String TAG = "MyMediaController";
    private ImageView backward, forward, ivPlay, ivPause, ivStop;
    public MediaPlayer mediaPlayer;
    /**
     * Position in ms last read by UpdateAudioTime; the backward button steps back from this value.
     */
    private double startTime = 0.0;
    /**
     * Track length in ms, set when a track is loaded; it is both the seek bar maximum and the
     * forward button's limit.
     */
    private double finalTime = 0.0;
    /**
     * Position in ms last read by updateSeekBarTime; the forward button steps on from it and the
     * elapsed label shows it.
     */
    private double timeElapsed = 0;
    /**
     * Skip step in ms for both buttons, so each tap moves half a second.
     */
    private int forwardTime = 500, backwardTime = 500;
    /**
     * Both handlers use the main looper, so the polling runnables touch views on the UI thread;
     * UpdateAudioTime runs on the first and updateSeekBarTime on the second, and each stop path
     * removes them from their own handler.
     */
    private Handler audioTimeHandler = new Handler(Looper.getMainLooper());
    private Handler durationHandler = new Handler(Looper.getMainLooper());
    private TextView tvTitle, tvDuration, tvTime;
    private Activity context;

    private View popUpView;
    private View bottomLayout;
    private AppCompatSeekBar seekBar;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;
    /**
     * Picks the completion branch: when true, a finished track only releases the player and keeps
     * the pop-up shown, so the caller can load the next one.
     */
    private boolean isVersebyVersePlay = false;


    /**
     * Hides both activity player layouts and shows the pause button as if playback were already
     * on. The player made here has no data source until a prepare method or playWithoutUi sets
     * one.
     */
    public void onCreate(Activity context, View popUpView, View bottomLayout) {
        this.context = context;
        this.popUpView = popUpView;
        tvTitle = popUpView.findViewById(R.id.tvTitle);
        Utils.setMyBanglaTextNBM(context,tvTitle, SuraHelper.suraNameBng,1);
        context.findViewById(R.id.player_layout_without_translation).setVisibility(View.GONE);
        context.findViewById(R.id.player_layout).setVisibility(View.GONE);
        backward = popUpView.findViewById(R.id.backwardButton);
        forward = popUpView.findViewById(R.id.forwardButton);
        ivPlay = popUpView.findViewById(R.id.playButton);
        ivPause = popUpView.findViewById(R.id.pauseButton);
        ivStop = popUpView.findViewById(R.id.stopButton);
        seekBar = popUpView.findViewById(R.id.seekBar2);
        this.bottomLayout = bottomLayout;
        ivPlay.setVisibility(View.GONE);
        ivPause.setVisibility(View.VISIBLE);
        tvTime = popUpView.findViewById(R.id.tv_time);
        tvDuration = popUpView.findViewById(R.id.tv_time_duration);

        ivPlay.setOnClickListener(v -> play());

        ivPause.setOnClickListener(v -> pauseMedia());

        ivStop.setOnClickListener(c -> stopMedia());

        // Reuses a player that already exists, else creates an idle one.
        mediaPlayer = getMediaPlayer();
        setupColor();
    }

    /**
     * Colours come from the lazily built ColorModel: the container background takes the toolbar
     * colour, while text, thumb and button icons take the toolbar title colour.
     */
    private void setupColor() {
        ColorModel colorModel = getColorModel();
        int toolbarColorInt = colorModel.getToolbarColorInt();
        int toolbarTitleColorInt = colorModel.getToolbarTitleColorInt();
        int toolbarTitleColorSelectorInt = colorModel.getToolbarTitleColorSelectorInt();
        LinearLayout layout = context.findViewById(R.id.popupContainer);
        layout.setBackgroundColor(toolbarColorInt);
        tvTitle.setTextColor(toolbarTitleColorInt);
        tvDuration.setTextColor(toolbarTitleColorInt);
        tvTime.setTextColor(toolbarTitleColorInt);

        //set tint of thumb
        Drawable thumb = DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.ic_seekbar_thumb));
        DrawableCompat.setTint(thumb, toolbarTitleColorInt);
        seekBar.setThumb(thumb);

        //set bg tint of seekbar
        Drawable drawable1 = getDrawableUtils().getRectNormalDrawable(toolbarTitleColorInt, 20);
        Drawable drawable2 = getDrawableUtils().getRectNormalDrawable(toolbarTitleColorSelectorInt, 20);
        // A ClipDrawable shows only the share of the rounded rect set by its level, growing from
        // the left edge.
        ClipDrawable drawable3 = new ClipDrawable(drawable2, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        // The one clipped drawable sits in both upper layers over the plain title-colour
        // background.
        Drawable[] drawables = new Drawable[]{drawable1, drawable3, drawable3};
        LayerDrawable drawable = new LayerDrawable(drawables);
        seekBar.setProgressDrawable(drawable);

        // Change tint using AppCompat's ImageViewCompat
        ImageViewCompat.setImageTintList(ivPlay, ColorStateList.valueOf(toolbarTitleColorInt));
        ImageViewCompat.setImageTintList(ivPause, ColorStateList.valueOf(toolbarTitleColorInt));
        ImageViewCompat.setImageTintList(ivStop, ColorStateList.valueOf(toolbarTitleColorInt));
        ImageViewCompat.setImageTintList(backward, ColorStateList.valueOf(toolbarTitleColorInt));
        ImageViewCompat.setImageTintList(forward, ColorStateList.valueOf(toolbarTitleColorInt));
    }

    /**
     * Resumes the current player if one exists, then installs the seek listener and starts the
     * UpdateAudioTime poll.
     */
    public void play() {
        if (mediaPlayer != null) {
            ivPlay.setVisibility(View.GONE);
            ivPause.setVisibility(View.VISIBLE);
            popUpView.setVisibility(View.VISIBLE);
            mediaPlayer.start();
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Only user drags seek; progress set by the polling runnables has fromUser false,
                // so it does not loop back into seekTo. Progress is in ms because the maximum is
                // the track duration.
                if (fromUser) {
                    // this is when actually seekbar has been seeked to a new position
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
            }

        });

        // Each call posts another poll; the runnable reposts itself until a stop or reset removes
        // it.
        audioTimeHandler.postDelayed(UpdateAudioTime, 100);
    }


    /**
     * Does nothing unless the player is playing; the polls are not removed, so the bar keeps
     * showing the paused position.
     */
    public void pauseMedia() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            ivPlay.setVisibility(View.VISIBLE);
            ivPause.setVisibility(View.GONE);
        }
    }

    /**
     * Views switch back at once, and the player is released whether playing or paused, and both
     * polling runnables stop.
     */
    private void stopMedia() {
        popUpView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        audioTimeHandler.removeCallbacks(UpdateAudioTime);
        durationHandler.removeCallbacks(updateSeekBarTime);
    }

    /**
     * Copies the player position into startTime and the seek bar every 100 ms; when the player is
     * null it skips the update but still reposts itself.
     */
    private Runnable UpdateAudioTime = new Runnable() {
        public void run() {
            long currentDuration;
            if (mediaPlayer != null) {
                currentDuration = mediaPlayer.getCurrentPosition();
                startTime = currentDuration;
                seekBar.setProgress((int) startTime);
            }
            audioTimeHandler.postDelayed(this, 100);
        }
    };

    /**
     * Same position poll as UpdateAudioTime but into timeElapsed, and it also writes the elapsed
     * mm:ss label.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            long currentDuration;
            if (mediaPlayer != null) {
                currentDuration = mediaPlayer.getCurrentPosition();
                timeElapsed = currentDuration;
                seekBar.setProgress((int) timeElapsed);
            }
            // If the player is null the label keeps showing the last timeElapsed.
            String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed));
            // Seconds are total seconds minus whole minutes: 125000 ms gives 2 minutes and 125 -
            // 120 = 5 seconds, shown as 02:05.
            String sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) timeElapsed) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeElapsed)));
            // Pads single digits with a zero; minutes are not capped, so 100 minutes or more show
            // three digits.
            String strTime = String.format("%s:%s", min.length() <= 1 ? "0" + min : min, sec.length() <= 1 ? "0" + sec : sec);
            tvDuration.setText(BanglaHandler.formatBangla(Utils.getLocalizedNumber(strTime)));
            durationHandler.postDelayed(this, 100);
        }
    };

    /**
     * Plays a file with no view changes on the player from getMediaPlayer. setDataSource is only
     * legal on an idle player, so this needs a new or reset one. prepare() blocks until the file
     * is ready, and start is left to the prepared listener.
     */
    public void playWithoutUi(String pathfileName, final onCompleteListener onCompleteListener) throws IOException {
        getMediaPlayer().setDataSource(pathfileName);
        getMediaPlayer().prepare();
        getMediaPlayer().setOnPreparedListener(MediaPlayer::start);
        getMediaPlayer().setOnCompletionListener(mediaPlayer -> {
            // Reset before notifying, so the listener can call playWithoutUi again with the same
            // player.
            mediaPlayer.reset();
            onCompleteListener.onComplete();
        });
    }

    /**
     * Acts only while playing: a paused or finished player is neither stopped nor released here.
     */
    public void stopPlayerWithoutUi() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * resetMediaPlayer clears this back to false.
     */
    public void setIsVersebyVersePlay(boolean isVersebyVersePlay) {
        this.isVersebyVersePlay = isVersebyVersePlay;
    }

    /**
     * Releases any existing player and replaces the field with a new one. On any failure
     * the file at the path is deleted and the player torn down, so the exception is caught rather
     * than thrown.
     */
    public void prepareAndPlayMediaPlayer(String pathfileName, final onCompleteListener onCompleteListener) throws Exception {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(pathfileName);
            // prepare() is synchronous, so the duration read next is valid.
            mediaPlayer.prepare();

            finalTime = mediaPlayer.getDuration();

            // set the max value of the progress bar
            seekBar.setMax((int) finalTime);
            String min1 = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
            String sec1 = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
            String strTime = String.format("%s:%s", min1.length() <= 1 ? "0" + min1 : min1, sec1.length() <= 1 ? "0" + sec1 : sec1);
            // tvTime shows the total length, formatted like the elapsed label: 61000 ms becomes
            // 01:01.
            tvTime.setText(BanglaHandler.formatBangla(Utils.getLocalizedNumber(strTime)));
            // The pop-up is shown and playback started from the prepared callback, which also
            // starts the seek-bar poll through setSeekBar and the label poll here.
            mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                popUpView.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                mediaPlayer.start();
                setSeekBar();
                ivPlay.setVisibility(View.GONE);
                ivPause.setVisibility(View.VISIBLE);

                timeElapsed = mediaPlayer.getCurrentPosition();
                seekBar.setProgress((int) timeElapsed);
                durationHandler.postDelayed(MyMediaController.this.updateSeekBarTime, 100);
            });

            // Each tap waits 200 ms, then steps back 500 ms from the last UpdateAudioTime
            // position, seeking only if the result stays above 0: from 1200 ms it goes to 700 ms,
            // but from 400 ms it does nothing.
            backward.setOnClickListener(v -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
                int temp = (int) startTime;
                if ((temp - backwardTime) > 0) {
                    startTime = startTime - backwardTime;
                    mediaPlayer.seekTo((int) startTime);
                }
            }, 200));

            // Steps forward 500 ms from the last updateSeekBarTime position, only if the result
            // stays within the duration: with finalTime 10000, 9400 moves to 9900 but 9800 does
            // nothing. The next poll overwrites the value anyway.
            forward.setOnClickListener(v -> new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ((timeElapsed + forwardTime) <= finalTime) {
                        timeElapsed = timeElapsed + forwardTime;
                        mediaPlayer.seekTo((int) timeElapsed);
                    }
                }
            }, 200));

            // In verse-by-verse mode reset() releases the player and stops the polls but leaves
            // the pop-up shown and the flag set, so the listener can start the next verse.
            // Otherwise the UI returns to the bottom layout and the flag is cleared before
            // notifying.
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                if (isVersebyVersePlay) {
                    reset();
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete();
                    }
                } else {
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPause.setVisibility(View.GONE);
                    popUpView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    resetMediaPlayer();
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete();
                    }
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
            File file = new File(pathfileName);
            if (file.exists()) {
                file.delete();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            audioTimeHandler.removeCallbacks(UpdateAudioTime);
            durationHandler.removeCallbacks(updateSeekBarTime);
            // The player is already null here, so this only switches the views back and clears the
            // verse-by-verse flag.
            resetMediaPlayer();
        }
    }

    /**
     * Same flow for a raw resource, but MediaPlayer.create returns an already prepared player, so
     * playback, the pop-up and both polls start at once with no prepared callback. If create
     * returns null, the start call throws and the catch resets everything.
     */
    public void prepareAndPlayMediaPlayerFromRaw(int pathfileName, final onCompleteListener onCompleteListener) throws IOException {
        try {
            mediaPlayer = MediaPlayer.create(context, pathfileName);
            mediaPlayer.start();

            finalTime = mediaPlayer.getDuration();

            // set the max value of the progress bar
            seekBar.setMax((int) finalTime);
            String min1 = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
            String sec1 = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
            String strTime = String.format("%s:%s", min1.length() <= 1 ? "0" + min1 : min1, sec1.length() <= 1 ? "0" + sec1 : sec1);
            tvTime.setText(BanglaHandler.formatBangla(Utils.getLocalizedNumber(strTime)));

            popUpView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            setSeekBar();
            ivPlay.setVisibility(View.GONE);
            ivPause.setVisibility(View.VISIBLE);

            timeElapsed = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) timeElapsed);
            durationHandler.postDelayed(MyMediaController.this.updateSeekBarTime, 100);

            backward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        int temp = (int) startTime;
                        if ((temp - backwardTime) > 0) {
                            startTime = startTime - backwardTime;
                            mediaPlayer.seekTo((int) startTime);
                        }
                    }, 200);
                }
            });

            forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ((timeElapsed + forwardTime) <= finalTime) {
                                timeElapsed = timeElapsed + forwardTime;
                                mediaPlayer.seekTo((int) timeElapsed);
                            }
                        }
                    }, 200);
                }
            });

            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                if (isVersebyVersePlay) {
                    reset();
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete();
                    }
                } else {
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPause.setVisibility(View.GONE);
                    popUpView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    resetMediaPlayer();
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete();
                    }
                }
            });
        } catch (Exception e) {
            // Failure only resets the player and views; nothing is rethrown to the caller.
            resetMediaPlayer();
        }
    }

    /**
     * Looks the seek bar up again from the pop-up, installs the user-seek listener and starts the
     * UpdateAudioTime poll; both prepare paths call it once playback starts.
     */
    private void setSeekBar() {
        seekBar = popUpView.findViewById(R.id.seekBar2);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (fromUser) {
                    // this is when actually seekbar has been seeked to a new position
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
            }

        });

        audioTimeHandler.postDelayed(UpdateAudioTime, 100);
    }

    /**
     * Full teardown: hides the pop-up, clears the verse-by-verse flag, and stops and releases the
     * player. The polls are removed only inside the null check.
     */
    public void resetMediaPlayer() {
        popUpView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        isVersebyVersePlay = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            audioTimeHandler.removeCallbacks(UpdateAudioTime);
            durationHandler.removeCallbacks(updateSeekBarTime);
        }
    }

    /**
     * Same release as resetMediaPlayer, but it leaves the views and the verse-by-verse flag alone;
     * the completion listeners use it between verses.
     */
    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            audioTimeHandler.removeCallbacks(UpdateAudioTime);
            durationHandler.removeCallbacks(updateSeekBarTime);
        }
    }

    /**
     * False when no player exists.
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public interface onCompleteListener {
        void onComplete();
    }

    /**
     * Lazily creates an idle player, so callers never receive null.
     */
    public MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) return mediaPlayer = new MediaPlayer();
        else return mediaPlayer;
    }

    ///////////////// theme utils /////////////////

    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * Built once from the context on first use, so it must not be read before onCreate sets the
     * context.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            ColorUtils colorUtils = getColorUtils();
            colorModel = colorUtils.initColorModel(context);
        }
        return colorModel;
    }

    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null) {
            drawableUtils = new DrawableUtils();
        }
        return drawableUtils;
    }

    ///////////////// theme utils end /////////////////

    private List<RecitationTime> reciterTimes;
    /**
     * -1 means no saved position; clearReciterTimes restores this.
     */
    private int lastReadPosition = -1;

    /**
     * Replaces both values together and keeps the caller's list as given.
     */
    public void setReciterTimes(List<RecitationTime> times, int lastAyaPos) {
        this.reciterTimes = times;
        this.lastReadPosition = lastAyaPos;
    }

    public void clearReciterTimes() {
        this.reciterTimes = null;
        this.lastReadPosition = -1;
    }
}
