/*
 * Plays one lesson's audio track while showing its segments in a grid, and highlights the segment
 * whose time range holds the playback position. onCreate reads the chapter, audio path and
 * extension from the intent and themes the views, and prepareData loads that chapter's segment
 * list from a JSON asset into dataModels in the background. Grid taps, the play button and the
 * arrow buttons all lead to initialize, which rebuilds the MediaPlayer, seeks to a segment's start
 * and installs a seek-bar listener that moves the highlight or pauses. Two main-looper handlers
 * poll the player every 100 ms for the seek bar and remaining-time text, and must be cleared
 * before the player is released. The highlighted cell is passed to the adapter through
 * Constants.SELECTED_POSITION, and each change to it builds a fresh adapter.
 */
package com.melvolio.makhraj.makhraj_activity.thirdPart;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ImageViewCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.R;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.activity_lib.AppCompatActivityLib;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.makhraj.adapter.GridAdapterVertical;
import com.melvolio.makhraj.model.MakhrajDataModel;
import com.melvolio.makhraj.utils.Constants;
import com.melvolio.makhraj.utils.Utils;
import com.melvolio.makhraj.utils.jsonDatahandler.JsonDatahandler;
import com.melvolio.makhraj.utils.jsonDatahandler.StringPassingListener;
import com.utils.listeners.ItemClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Each GridAdapterVertical gets this activity as its item listener, so cell taps arrive in
 * click(); the play button's taps arrive in onClick().
 */
public class MaddActivity extends AppCompatActivityLib implements ItemClickListener, View.OnClickListener {
    private GridAdapterVertical adapter;
    private ArrayList<MakhrajDataModel> dataModels;
    private GridView gridView;
    private ImageView playImageView, backward, forward;
    private SeekBar seekBar;
    private MediaPlayer mediaPlayer;
    /**
     * Position in milliseconds last sampled by UpdateSongTime or by a play start.
     */
    private double startTime = 0;
    /**
     * Both in milliseconds; finalTime is the track duration and is the upper bound checked before
     * any seek.
     */
    private double timeElapsed = 0, finalTime = 0;
    /**
     * Milliseconds added to timeElapsed when the FROM_FORWARD_BACKWARD flag is 1.
     */
    private double forwardTime = 500;
    /**
     * Bound to the main looper so updateSeekBarTime can touch views directly.
     */
    private Handler durationHandler = new Handler(Looper.getMainLooper());
    private TextView tvTime, tvDuration;
    TextView txv, mTitle;
    /**
     * Static, so it is shared by all instances; while it is 0, the next play start sets the seek
     * bar maximum, and initialize resets it to 0 for each new track load.
     */
    public static int oneTimeOnly = 0;
    /**
     * Tells newPlay to resume the existing player instead of reloading, and tells onBackPressed to
     * stay on screen.
     */
    private boolean isPaused;
    /**
     * Set by a grid tap so that playback pauses once the position leaves the tapped segment; the
     * seek-bar listener clears it after pausing.
     */
    private boolean item_click;
    /**
     * Index into dataModels of the current segment, shared by the arrows, grid taps and the
     * seek-bar listener.
     */
    private int myPos;
    /**
     * Static; set when a back press stops playback and cleared by initialize.
     */
    public static boolean fromBackButton;
    /**
     * Drives UpdateSongTime, separately from durationHandler.
     */
    private Handler myHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog pDialog;
    private Toolbar toolbar;
    /**
     * Set from the intent; path is appended to DIRECTORY_MAKHRAJ_AUDIO to locate the track.
     */
    private String path, audioExt;
    /**
     * chapter picks the JSON asset with the segment list; pageTitle becomes the toolbar title.
     */
    private String chapter, pageTitle;
    /**
     * Ticks every 100 ms on the main looper to update the seek bar and the remaining time. It
     * keeps reposting itself until durationHandler's callbacks are removed in onBackPressed or
     * onDestroy.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            //get current position
            timeElapsed = mediaPlayer.getCurrentPosition();
            //set seekbar progress
            seekBar.setProgress((int) timeElapsed);
            //set time remaing
            double timeRemaining = finalTime - timeElapsed;
            // Example: 75,000 ms remaining gives 1 minute and 75 - 60 = 15 seconds, padded to "01"
            // and "15", so the text shows "01:15"; 9,000 ms shows "00:09".
            String minute = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining));
            String second = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)));
            String result = String.format("%s", minute.length() <= 1 ? "0" + minute : minute, second);
            result = result + ":" + String.format("%s", second.length() <= 1 ? "0" + second : second);
            tvDuration.setText(result);
            //repeat yourself that again in 100 miliseconds
            durationHandler.postDelayed(this, 100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_madd);
        // Must run before the color lines below, because it fills toolbarColor, textColor and the
        // other color fields, which are 0 until then.
        loadTheme();
        gridView = findViewById(R.id.gridView);
        playImageView = findViewById(R.id.ivPlay);
        txv = findViewById(R.id.textView2);
        backward = findViewById(R.id.backward);
        forward = findViewById(R.id.forward);
        toolbar = findViewById(R.id.app_bar);
        mTitle = findViewById(R.id.toolbar_title);
        // Intent extras: chapter names the JSON asset, path and extension locate the audio file,
        // and titleText is shown in txv.
        chapter = getIntent().getStringExtra("chapter");
        pageTitle = getIntent().getStringExtra("chapter_name");
        path = getIntent().getStringExtra("path");
        audioExt = getIntent().getStringExtra("extension");
        String titleText = getIntent().getStringExtra("titleText");

        gridView.setBackgroundColor(getColorModel().getBackgroundColorSelectedInt());
        findViewById(R.id.root_layout).setBackgroundColor(backgroundColor);
        findViewById(R.id.player_layout2).setBackgroundColor(toolbarColor);
        toolbar.setBackgroundColor(toolbarColor);
        mTitle.setTextColor(toolbarTitleColor);
        txv.setTextColor(textColor);
        ImageViewCompat.setImageTintList(backward, ColorStateList.valueOf(toolbarTitleColor));
        ImageViewCompat.setImageTintList(playImageView, ColorStateList.valueOf(toolbarTitleColor));
        ImageViewCompat.setImageTintList(forward, ColorStateList.valueOf(toolbarTitleColor));

        if (pageTitle != null)
            mTitle.setText(pageTitle);

        // Only when all three extras are present does the screen get a player, a play listener,
        // segment data and arrow listeners; otherwise it shows just the themed views and title.
        if (chapter != null && path != null && audioExt != null) {
            Utils.setMyBanglaText(MaddActivity.this, txv, titleText);
            // Gives newPlay a non-null player to test; initialize replaces it before any playback.
            mediaPlayer = new MediaPlayer();

            playImageView.setOnClickListener(this);
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            prepareData(chapter);

            // Steps back one segment and restarts from its start time. At index 0 this yields -1,
            // so dataModels.get throws inside initialize and its catch clears the highlight.
            backward.setOnClickListener(view -> {
                myPos--;
                gridView.setActivated(true);
                Constants.SELECTED_POSITION = myPos;
                adapter = new GridAdapterVertical(MaddActivity.this, dataModels, MaddActivity.this, backgroundColor, textColor, iconColor);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);
            });
            // Steps forward one segment the same way; past the last index initialize's catch
            // handles the failed lookup.
            forward.setOnClickListener(view -> {
                myPos++;
                gridView.setActivated(true);
                Constants.SELECTED_POSITION = myPos;
                adapter = new GridAdapterVertical(MaddActivity.this, dataModels, MaddActivity.this, backgroundColor, textColor, iconColor);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);
            });
        }
        // The banner ad is shown whether or not the extras were present.
        com.utils.Utils.showBannerAd(this);
    }

    /**
     * Opens json_files/makhraj/<chapter>.json and lets JsonDatahandler parse it off the calling
     * thread; processComplete then stores the list and attaches the first adapter. dataModels
     * stays null until that callback runs.
     */
    private void prepareData(String chapter) {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait…");
        // The dialog is closed by code only when parsing yields a non-empty list; for an empty or
        // null result, or a missing asset (IOException), it stays until the user cancels it.
        pDialog.setCancelable(true);
        pDialog.show();

        InputStream inputStream = null;
        try {
            inputStream = getAssets().open("json_files/makhraj/" + chapter + ".json");
            new JsonDatahandler(inputStream, new StringPassingListener() {
                @Override
                public void processComplete(ArrayList<MakhrajDataModel> output) {
                    if (output != null && output.size() > 0) {
                        dataModels = output;
                        adapter = new GridAdapterVertical(MaddActivity.this, dataModels, MaddActivity.this, backgroundColor, textColor, iconColor);
                        gridView.setAdapter(adapter);
                        pDialog.cancel();
                    }
                }
            }).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name "Makhraj" to Firebase Analytics on every resume.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "Makhraj", null /* class override */);
    }

    /**
     * Starts the prepared player, records its duration, sets the seek bar maximum once per track
     * load and starts the UpdateSongTime poll; initialize calls it after prepare.
     */
    public void playFirst() {
        playImageView.setImageResource(R.mipmap.m_ic_pause_black);
        isPaused = false;
        mediaPlayer.start();
        finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();
        if (oneTimeOnly == 0) {
            seekBar.setMax((int) finalTime);
            oneTimeOnly = 1;
        }
        seekBar.setProgress((int) startTime);
        myHandler.postDelayed(UpdateSongTime, 100);
    }

    /**
     * Takes a View so it fits a click-callback signature, and forwards to play().
     */
    public void play(View view) {
        play();
    }

    /**
     * Toggles playback: a playing player is paused and "1" is stored under the key playpause;
     * otherwise the value is cleared and the player is started as in playFirst. Each call also
     * posts updateSeekBarTime.
     */
    private void play() {
        timeElapsed = mediaPlayer.getCurrentPosition();
        //set seekbar progress
        seekBar.setProgress((int) timeElapsed);
        durationHandler.postDelayed(updateSeekBarTime, 100);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPaused = true;
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            Utils.putString(getApplicationContext(), "playpause", "1");
        } else {
            Utils.putString(getApplicationContext(), "playpause", "");
            playImageView.setImageResource(R.mipmap.m_ic_pause_black);
            isPaused = false;
            mediaPlayer.start();
            finalTime = mediaPlayer.getDuration();
            startTime = mediaPlayer.getCurrentPosition();
            if (oneTimeOnly == 0) {
                seekBar.setMax((int) finalTime);
                oneTimeOnly = 1;
            }
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(UpdateSongTime, 100);
        }
    }

    /**
     * Three cases: while playing, the first press stops the track, clears the highlight and
     * scrolls to the top; while paused, it only clears isPaused, so the next play press reloads
     * from the start; otherwise it closes the screen. Both pollers are cleared in every case.
     */
    @Override
    public void onBackPressed() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            playImageView.setClickable(true);
            fromBackButton = true;
            mTitle.setVisibility(View.VISIBLE);
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            Constants.SELECTED_POSITION = -1;
            adapter = new GridAdapterVertical(MaddActivity.this, dataModels, MaddActivity.this, backgroundColor, textColor, iconColor);
            gridView.setAdapter(adapter);
            gridView.setSelection(0);
        } else if (mediaPlayer != null && isPaused) {
            isPaused = false;
            mTitle.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
        myHandler.removeCallbacksAndMessages(null);
        durationHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here sets isPaused so the play button resumes the same player later; the pollers
        // are left running.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            isPaused = true;
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }
    }

    @Override
    protected void onDestroy() {
        // Callbacks are removed before mediaPlayerStop because both runnables read mediaPlayer,
        // which is null afterwards.
        myHandler.removeCallbacksAndMessages(null);
        durationHandler.removeCallbacksAndMessages(null);
        mediaPlayerStop();
        super.onDestroy();
    }

    /**
     * Stops only a playing player; a paused one is left as it is.
     */
    private void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the play button is registered with this listener.
        if (view.getId() == R.id.ivPlay) {
            newPlay();
        }
    }

    /**
     * Releases the player and leaves mediaPlayer null, so callers must assign a new instance
     * before using it, as initialize does on the next line after calling it.
     */
    public void mediaPlayerStop() {
        Log.e("makhraj_dev", "Media Stop");
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        mediaPlayer = null;
    }

    /**
     * Grid tap: highlights the cell, sets item_click and restarts from that segment. Example: a
     * segment with times "4.5" to "7.2" seeks to 4500 ms, is highlighted once progress reaches
     * 4500, and playback pauses when progress passes 7200.
     */
    @Override
    public void click(int position) {
        myPos = position;
        gridView.setActivated(true);
        Constants.SELECTED_POSITION = position;
        adapter = new GridAdapterVertical(MaddActivity.this, dataModels, MaddActivity.this, backgroundColor, textColor, iconColor);
        gridView.setAdapter(adapter);
        gridView.setSelection(position);
        item_click = true;
        playImageView.setImageResource(R.mipmap.m_ic_pause_black);
        initialize(position);
    }

    /**
     * Three cases: playing pauses; paused resumes the same player; stopped or never started sets
     * IS_FIRST to 1 and loads segment 0, and that flag skips the seek so the track starts at 0 ms.
     */
    private void newPlay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            isPaused = true;
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        } else {
            playImageView.setImageResource(R.mipmap.m_ic_pause_black);
            if (isPaused) {
                mediaPlayer.start();
            } else {
                Constants.IS_FIRST = 1;
                initialize(0);
            }
            isPaused = false;
        }
    }

    /**
     * Releases any previous player, loads the track again, starts it and seeks by segment. On any
     * exception the catch at the end stops playback and clears the highlight.
     */
    private void initialize(int position) {
        //initialize mediaplayer

        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();
        myPos = position;
        try {
            // Segment start time in seconds as text, converted to milliseconds by multiplying by
            // 1000; a bad position throws here and reaches the outer catch.
            String start = dataModels.get(position).getTimeStart();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (Constants.FROM_FORWARD_BACKWARD == 1 && ((timeElapsed + forwardTime) <= finalTime)) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) (timeElapsed));
                } else if (Constants.IS_FIRST != 1 && (Double.parseDouble(start) * 1000) <= finalTime) {
                    timeElapsed = (Double.parseDouble(start) * 1000);
                    mediaPlayer.seekTo((int) (timeElapsed));
                }
                Constants.IS_FIRST = 0;
            } else {
                // Resets per-track state; setting oneTimeOnly to 0 lets playFirst set the seek bar
                // maximum for the new track.
                isPaused = false;
                startTime = 0;
                finalTime = 0;
                oneTimeOnly = 0;
                fromBackButton = false;
                seekBar = findViewById(R.id.seekBar1);
                seekBar.setClickable(false);

                try {
                    // Utils.initMakhrajAudio replaces the MediaPlayer created above. That earlier
                    // instance is never prepared or used. The lesson's sound is in the downloaded
                    // audio folder, as the one-argument form reads it.
                    mediaPlayer = Utils.initMakhrajAudio(Constants.DIRECTORY_MAKHRAJ_AUDIO + path, audioExt);
                    // Duration in milliseconds, used for the total-time text and as the seek bar
                    // maximum.
                    finalTime = mediaPlayer.getDuration();

                    tvTime = findViewById(R.id.tv_time);
                    // Same formatting as the remaining-time text; for example 125,000 ms shows
                    // "02:05".
                    String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
                    String sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
                    String remaining = String.format("%s", min.length() <= 1 ? "0" + min : min, sec);
                    remaining = remaining + ":" + String.format("%s", sec.length() <= 1 ? "0" + sec : sec);
                    tvTime.setText(remaining);
                    tvDuration = findViewById(R.id.tv_time_duration);
                    seekBar.setMax((int) finalTime);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            //start mediaplayer
                            mediaPlayer.start();
                            //retrive the mediaplayer current position
                            timeElapsed = mediaPlayer.getCurrentPosition();
                            //set seekbar progress
                            seekBar.setProgress((int) timeElapsed);
                            durationHandler.postDelayed(updateSeekBarTime, 100);
                        }
                    });
                    // Synchronous prepare; if it or the load throws, the stack trace is printed
                    // and setup continues with the listeners and playFirst.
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

                // One-element arrays let the anonymous listener change these captured locals.
                // isFirst means playback has entered the current segment; isSelectedFirst means
                // that segment's highlight is not yet applied.
                boolean isFirst[] = {false};
                boolean isSelectedFirst[] = {true};
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int currentPosition, boolean b) {
                        // b is true only for user drags, so the pollers' own setProgress calls
                        // never seek the player.
                        if (b) {
                            mediaPlayer.seekTo(currentPosition);
                        }

                        //auto select item and auto select pause
                        try {

                            // Inclusive millisecond range of segment myPos. Parse errors, or myPos
                            // past the last segment, are swallowed by the empty catch below, which
                            // stops further highlight changes.
                            if (currentPosition >= (Double.parseDouble(dataModels.get(myPos).getTimeStart()) * 1000) && currentPosition <= (Double.parseDouble(dataModels.get(myPos).getTimeEnd()) * 1000)) {
                                if (isSelectedFirst[0]) {
                                    isFirst[0] = true;
                                    isSelectedFirst[0] = false;
                                    Constants.SELECTED_POSITION = myPos;
                                    adapter = new GridAdapterVertical(MaddActivity.this, dataModels, MaddActivity.this, backgroundColor, textColor, iconColor);
                                    gridView.setAdapter(adapter);
                                    gridView.setSelection(myPos);
                                }
                            } else if (isFirst[0]) {
                                // Leaving a tapped segment pauses once; in continuous play it
                                // instead advances myPos so the next segment is highlighted when
                                // its range is reached.
                                if (item_click) {
                                    item_click = false;
                                    isPaused = true;
                                    mediaPlayer.pause();
                                    playImageView.setImageResource(R.mipmap.m_ic_play_black);
                                } else {
                                    isFirst[0] = false;
                                    isSelectedFirst[0] = true;
                                    myPos++;
                                }


                            }


                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                // On track end: stop, clear isPaused so the next play press reloads, clear the
                // highlight with -1 and keep the grid scrolled to the last segment.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        stop();
                        isPaused = false;
                        mTitle.setVisibility(View.VISIBLE);
                        playImageView.setImageResource(R.mipmap.m_ic_play_black);
                        Constants.SELECTED_POSITION = -1;
                        adapter = new GridAdapterVertical(MaddActivity.this, dataModels, MaddActivity.this, backgroundColor, textColor, iconColor);
                        gridView.setAdapter(adapter);
                        gridView.setSelection(myPos);
                    }
                });
                //play
                playFirst();
                // After playFirst starts the track: with the FROM_FORWARD_BACKWARD flag at 1 and
                // room left, it skips ahead 500 ms; otherwise, unless IS_FIRST is 1, it seeks to
                // the segment start if that is within the duration. Example: start "12.5" seeks to
                // 12500 ms only when finalTime is at least 12500.
                if (Constants.FROM_FORWARD_BACKWARD == 1 && ((timeElapsed + forwardTime) <= finalTime)) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) (timeElapsed));
                } else if (Constants.IS_FIRST != 1 && (Double.parseDouble(start) * 1000) <= finalTime) {
                    timeElapsed = (Double.parseDouble(start) * 1000);
                    mediaPlayer.seekTo((int) (timeElapsed));
                }
                // Reset so that only the play-button start skips the seek.
                Constants.IS_FIRST = 0;

            }
        } catch (Exception ex) {
            // Any failure above, including an out-of-range segment index, ends here with playback
            // stopped and no cell highlighted.
            stop();
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            mTitle.setVisibility(View.VISIBLE);
            Constants.SELECTED_POSITION = -1;
            adapter = new GridAdapterVertical(MaddActivity.this, dataModels, MaddActivity.this, backgroundColor, textColor, iconColor);
            gridView.setAdapter(adapter);
            gridView.setSelection(myPos);
        }
    }

    /**
     * Updates only the seek bar; like updateSeekBarTime it reposts itself until myHandler's
     * callbacks are removed, and it reads mediaPlayer without a null check.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(this, 100);
        }
    };

    private ColorUtils colorUtils;
    private ColorModel colorModel;

    /**
     * Filled by loadTheme and passed to every GridAdapterVertical this class builds.
     */
    private int toolbarColor, backgroundColor, iconColor;
    private int toolbarTitleColor, textColor;

    /**
     * Created lazily so getColorModel and loadTheme share one instance.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * Built once from this activity by ColorUtils.initColorModel and reused by later calls.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    /**
     * Sets the status and navigation bar colors, applies fixContentOverlappingIssue, then caches
     * the theme's color values for onCreate and the adapters.
     */
    private void loadTheme() {
        new StatusNavigation(this).setStatusNavigationColor(null, null);
        KotlinHelperKt.fixContentOverlappingIssue(this, getColorModel(), getColorUtils());

        toolbarColor = getColorModel().getToolbarColorInt();
        toolbarTitleColor = getColorModel().getToolbarTitleColorInt();

        backgroundColor = getColorModel().getBackgroundColorInt();
        // textColor comes from the bold title color and iconColor from the colorful title color of
        // the background palette.
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }
}
