/*
 * Plays one chapter's makhraj audio while a grid of items loaded from a JSON asset highlights the
 * item whose time range holds the playback position. onCreate reads the chapter and titles from
 * the intent, applies theme colours, loads the data through JsonDatahandler and wires the play,
 * backward and forward controls. A grid click, forward, backward or a fresh play all go through
 * initialize, which releases the old player, builds a new one for the chapter, starts it through
 * playFirst and seeks to the chosen item's start. Two main-thread handlers repost runnables every
 * 100 ms to move the seek bar, and the seek bar listener moves myPos on as progress passes each
 * item's end. The selection lives in the static Constants.SELECTED_POSITION, and every change to
 * it is followed by building a new GridAdapter.
 */
package com.melvolio.makhraj.makhraj_activity.secondPart;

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
import com.melvolio.makhraj.adapter.GridAdapter;
import com.melvolio.makhraj.model.MakhrajDataModel;
import com.melvolio.makhraj.utils.Constants;
import com.melvolio.makhraj.utils.Utils;
import com.melvolio.makhraj.utils.jsonDatahandler.JsonDatahandler;
import com.utils.listeners.ItemClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Receives grid item clicks through ItemClickListener.click and play button taps through
 * View.OnClickListener.onClick.
 */
public class JojomActivity extends AppCompatActivityLib implements ItemClickListener, View.OnClickListener {
    private MediaPlayer mediaPlayer;
    private Toolbar toolbar;
    private ProgressDialog pDialog;
    /**
     * Filled from the colour model by loadTheme, which onCreate runs before any view is coloured;
     * read before that, they would all be 0.
     */
    private int toolbarColor, toolbarTitleColor, backgroundColor, textColor,iconColor;
    /**
     * Playback times are in milliseconds, as MediaPlayer reports them.
     */
    private double startTime = 0;
    private double timeElapsed = 0, finalTime = 0;
    /**
     * Skip of 500 ms added to timeElapsed in initialize when Constants.FROM_FORWARD_BACKWARD is 1.
     */
    private double forwardTime = 500;
    TextView txv;
    private TextView tvTime, tvDuration;
    private ImageView playImageView, backward, forward;
    private String chapter;
    private SeekBar seekBar;
    /**
     * Index into dataModels of the item being played; the seek bar listener increments it as each
     * item's range is passed.
     */
    private int myPos;
    private GridView gridView;
    /**
     * isPaused lets newPlay resume the same player instead of restarting; item_click makes
     * playback pause when the clicked item's range ends instead of moving on to the next item.
     */
    private boolean isPaused,  item_click;
    TextView mTitle;
    public static boolean fromBackButton;
    private ArrayList<MakhrajDataModel> dataModels;
    private GridAdapter adapter;
    /**
     * Both handlers use the main looper so their runnables may touch views; their callbacks are
     * cleared in onBackPressed and onDestroy.
     */
    private Handler durationHandler = new Handler(Looper.getMainLooper());
    private Handler myHandler = new Handler (Looper.getMainLooper());
    /**
     * Static gate: the seek bar max is set only while this is 0; initialize resets it to 0 before
     * each new track.
     */
    public static  int oneTimeOnly = 0;

    private ColorModel colorModel;
    private ColorUtils colorUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_jojom);
        // Must run before the colour fields are used below.
        loadTheme();

        gridView = findViewById(R.id.gridView);
        playImageView = findViewById(R.id.ivPlay);
        txv = findViewById(R.id.textView2);
        forward = findViewById(R.id.forward);
        toolbar = findViewById(R.id.app_bar);
        mTitle = findViewById(R.id.toolbar_title);
        backward = findViewById(R.id.backward);
        forward = findViewById(R.id.forward);

        chapter = getIntent().getStringExtra("chapter");
        String titleText = getIntent().getStringExtra("titleText");
        String chapterName = getIntent().getStringExtra("chapter_name");
        // The grid takes the colour model's selected background colour, not backgroundColor.
        gridView.setBackgroundColor(getColorModel().getBackgroundColorSelectedInt());

        findViewById(R.id.root_layout).setBackgroundColor(backgroundColor);
        findViewById(R.id.player_layout).setBackgroundColor(toolbarColor);
        toolbar.setBackgroundColor(toolbarColor);

        txv.setTextColor( textColor);
        mTitle.setTextColor(toolbarTitleColor);

        int color = toolbarTitleColor;         // Tint colour

        ImageViewCompat.setImageTintList(playImageView, ColorStateList.valueOf(color));
        ImageViewCompat.setImageTintList(backward, ColorStateList.valueOf(color));
        ImageViewCompat.setImageTintList(forward, ColorStateList.valueOf(color));

        if (chapterName != null) {
            Utils.setMyBanglaText(this, mTitle, chapterName);
        }

        if (titleText != null)
            Utils.setMyBanglaText(this, txv, titleText);
        else
            txv.setVisibility(View.GONE);

        // Without a chapter extra no player is created, no data is loaded and the controls get no
        // listeners.
        if (chapter != null) {
            mediaPlayer = new MediaPlayer();
            playImageView.setOnClickListener(this);
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            // Loading finishes in a callback, so dataModels stays null until the JSON is parsed.
            prepareData();

            // No bounds check: from myPos 0 this gives -1, dataModels.get throws inside
            // initialize, and its catch block resets the icon and clears the highlight.
            backward.setOnClickListener(view -> {
                myPos--;
                gridView.setActivated(true);
                // Setting the static selection and then creating a new adapter is how every
                // highlight change in this class is made.
                Constants.SELECTED_POSITION = myPos;
                adapter = new GridAdapter(JojomActivity.this, dataModels, JojomActivity.this,backgroundColor,toolbarTitleColor, textColor, iconColor);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);
            });
            forward.setOnClickListener(view -> {
                myPos++;
                gridView.setActivated(true);
                Constants.SELECTED_POSITION = myPos;
                adapter = new GridAdapter(JojomActivity.this, dataModels, JojomActivity.this, backgroundColor,toolbarTitleColor, textColor, iconColor);
                gridView.setAdapter(adapter);
                gridView.setSelection(myPos);
                initialize(myPos);
            });

        }



        com.utils.Utils.showBannerAd(JojomActivity.this);
    }


    /**
     * Shows a cancelable progress dialog, opens json_files/makhraj/<chapter>.json from assets and
     * hands it to JsonDatahandler. The callback keeps only a non-null, non-empty list; in that
     * case it stores the list, sets the adapter and dismisses the dialog. An empty result or an
     * IOException leaves the dialog up until the user cancels it.
     */
    private void prepareData() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait…");
        pDialog.setCancelable(true);
        pDialog.show();


        try {
            InputStream is = getAssets().open("json_files/makhraj/" + chapter + ".json");
            // The lambda parameter shadows the field, so the field is written through
            // this.dataModels.
            JsonDatahandler jsonDatahandler = new JsonDatahandler(is, dataModels -> {
                if (dataModels != null && dataModels.size() > 0) {
                    this.dataModels = dataModels;
                    adapter = new GridAdapter(JojomActivity.this, this.dataModels, this,backgroundColor,toolbarTitleColor, textColor, iconColor);
                    gridView.setAdapter(adapter);
                    pDialog.cancel();
                }
            });
            jsonDatahandler.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen as "Makhraj" to Firebase Analytics on every resume.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "Makhraj", null );
    }

    /**
     * Starts the current player, shows the pause icon, sets the seek bar max only while
     * oneTimeOnly is 0, and starts the UpdateSongTime loop; initialize calls it once the new
     * player is prepared.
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
     * Public entry point that takes a View and forwards to play().
     */
    public void play(View view) {
        play();
    }

    /**
     * Toggles pause and resume on the existing player and stores "playpause" as "1" when paused or
     * an empty string when resumed. The remaining-time loop is posted before the toggle, in both
     * cases.
     */
    private void play() {
        timeElapsed = mediaPlayer.getCurrentPosition();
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
     * Every 100 ms moves the seek bar and shows the remaining time as mm:ss. Example: 75,500 ms
     * left gives 1 minute and 75 - 60 = 15 seconds, shown as "01:15"; a leading zero is added only
     * to single-digit parts. Each setProgress also reaches the seek bar listener, which is what
     * moves the highlight.
     */
    private Runnable updateSeekBarTime = new Runnable() {

        public void run() {
            //get current position
            timeElapsed = mediaPlayer.getCurrentPosition();

            seekBar.setProgress((int) timeElapsed);

            double duration = finalTime - timeElapsed;
            String remaining_mins = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) duration));
            String remaining_secs = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) duration) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) duration)));

            tvDuration.setText(String.format("%s:%s", remaining_mins.length() <= 1 ? "0" + remaining_mins : remaining_mins, remaining_secs.length() <= 1 ? "0" + remaining_secs : remaining_secs));

            //repeat yourself that again in 100 miliseconds
            durationHandler.postDelayed(this, 100);
        }
    };

    /**
     * Same progress update without the time label, started by playFirst and play.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();

            seekBar.setProgress((int) startTime);

            myHandler.postDelayed(this, 100);
        }
    };

    /**
     * Three cases: while playing, stop and clear the highlight but stay on the screen; while
     * paused, only drop the pause flag; otherwise finish. Example: a first press during playback
     * stops it, and a second press finishes, because the player no longer plays and isPaused is
     * still false. The handler callbacks are cleared in every case.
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
            adapter = new GridAdapter(JojomActivity.this, dataModels, JojomActivity.this,backgroundColor,toolbarTitleColor, textColor, iconColor);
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

    /**
     * Pausing here sets isPaused, so the next tap on play resumes instead of restarting from item
     * 0.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            isPaused = true;
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }
    }

    /**
     * Callbacks are removed before the player is released, so no queued runnable reads a released
     * or null player.
     */
    @Override
    protected void onDestroy() {
        myHandler.removeCallbacksAndMessages(null);
        durationHandler.removeCallbacksAndMessages(null);
        mediaPlayerStop();
        super.onDestroy();
    }

    /**
     * Stops only a playing player; it does not release it.
     */
    private void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if(vId == R.id.ivPlay)
            newPlay();
    }

    /**
     * Releases the player and sets the field to null, so later null checks see no player;
     * initialize calls it before building a new one.
     */
    public void mediaPlayerStop()
    {
        Log.e("appdev","Media Stop");
        if(mediaPlayer != null && mediaPlayer.isPlaying())
        {
            mediaPlayer.stop ();
            mediaPlayer.release();
        }

        if(mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * A grid tap selects and plays that item; item_click makes playback pause when this item's
     * range ends.
     */
    @Override
    public void click(int position) {
        myPos = position;
        gridView.setActivated(true);
        Constants.SELECTED_POSITION = position;
        adapter = new GridAdapter(JojomActivity.this, dataModels, JojomActivity.this, backgroundColor,toolbarTitleColor, textColor, iconColor);
        gridView.setAdapter(adapter);
        gridView.setSelection(position);
        item_click = true;
        playImageView.setImageResource(R.mipmap.m_ic_pause_black);
        initialize(position);
    }

    /**
     * Pauses while playing; otherwise resumes the same player after a pause, or starts afresh at
     * item 0. In the fresh case IS_FIRST = 1 makes initialize skip the seek, so the audio plays
     * from its beginning.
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
     * Builds a new player for the chapter and plays from the item at position; every item shares
     * the one chapter audio and differs only in where playback seeks.
     */
    private void initialize(int position) {

        mediaPlayerStop();
        mediaPlayer = new MediaPlayer();
        myPos = position;

        try {

            // Read first, so a bad position throws here and ends in the outer catch.
            String timeStart = dataModels.get(position).getTimeStart();

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                if (Constants.FROM_FORWARD_BACKWARD == 1 && timeElapsed + forwardTime <= finalTime) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                } else {
                    if (Constants.IS_FIRST != 1) {
                        if ((Double.parseDouble(timeStart) * 1000) <= finalTime) {
                            timeElapsed = Double.parseDouble(timeStart) * 1000;
                            mediaPlayer.seekTo((int) timeElapsed);
                        }
                    }
                }
                Constants.IS_FIRST = 0;
            } else {

                // Resets playback state for the new track; oneTimeOnly = 0 lets playFirst set the
                // seek bar max again.
                isPaused = false;
                startTime = 0;
                finalTime = 0;
                oneTimeOnly = 0;
                fromBackButton = false;

                seekBar = findViewById(R.id.seekBar1);

                seekBar.setClickable(false);

                try {


                    // The audio comes from Utils.initMakhrajAudio for the whole chapter, whatever
                    // the position.
                    mediaPlayer = Utils.initMakhrajAudio(chapter);
                    finalTime = mediaPlayer.getDuration();
                    tvTime = findViewById(R.id.tv_time);
                    // Total length as mm:ss, for example 125,000 ms gives "02:05".
                    String start_min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
                    String start_sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));

                    tvTime.setText(String.format("%s:%s", start_min.length() <= 1 ? "0" + start_min : start_min, start_sec.length() <= 1 ? "0" + start_sec : start_sec));

                    // updateSeekBarTime writes to this view, so it must be found before that loop
                    // is posted.
                    tvDuration = findViewById(R.id.tv_time_duration);
                    seekBar.setMax((int) finalTime);

                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {

                            mediaPlayer.start();
                            timeElapsed = mediaPlayer.getCurrentPosition();
                            seekBar.setProgress((int) timeElapsed); //setting the progress bar to initial position

                            durationHandler.postDelayed(updateSeekBarTime, 100);
                        }
                    });


                    // Synchronous prepare; its exceptions are only printed and execution goes on
                    // to playFirst.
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

                // One-element arrays act as mutable flags the anonymous listener can change; each
                // initialize makes a fresh pair.
                final boolean[] isFirst = {false};


                // True while the item at myPos has not yet been highlighted for this pass.
                final boolean[] is_selected_first = {true};

                // Highlights the item whose time range holds the progress and moves on to the next one once it is passed
                seekBar.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        // Only user drags seek the player; progress set by the runnables arrives
                        // with fromUser false and drives only the highlight logic below.
                        if (fromUser) {
                            mediaPlayer.seekTo(progress);


                        }

                        try {
                            // Item times are seconds stored as strings, scaled to milliseconds,
                            // for example "2.5" gives 2500.
                            double time_start = Double.parseDouble(dataModels.get(myPos).getTimeStart()) * 1000;
                            double time_end = Double.parseDouble(dataModels.get(myPos).getTimeEnd()) * 1000;

                            // Highlights the item once, on its first tick inside its range;
                            // isFirst records that the range was entered.
                            if (progress >= time_start && progress <= time_end) {

                                if (is_selected_first[0]) {
                                    isFirst[0] = true;
                                    is_selected_first[0] = false;
                                    Constants.SELECTED_POSITION = myPos;
                                    adapter = new GridAdapter(JojomActivity.this, dataModels, JojomActivity.this,backgroundColor,toolbarTitleColor, textColor, iconColor);
                                    gridView.setAdapter(adapter);

                                    gridView.setSelection(myPos);
                                }


                            } else if (isFirst[0]) {
                                if(item_click){
                                    item_click = false;
                                    isPaused = true;
                                    mediaPlayer.pause();
                                    playImageView.setImageResource(R.mipmap.m_ic_play_black);
                                }else{
                                    isFirst[0] = false;
                                    is_selected_first[0] = true;
                                    myPos++;
                                }


                            }
                        }catch (Exception e){

                        }
                    }



                    @Override
                    public void onStartTrackingTouch( SeekBar bar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar bar) {

                    }

                });

                // At the end of the track, stops, clears the highlight and shows the play icon.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stop();
                        isPaused = false;
                        mTitle.setVisibility(View.VISIBLE);
                        playImageView.setImageResource(R.mipmap.m_ic_play_black);
                        Constants.SELECTED_POSITION = -1;
                        adapter = new GridAdapter(JojomActivity.this, dataModels, JojomActivity.this,backgroundColor,toolbarTitleColor, textColor, iconColor);
                        gridView.setAdapter(adapter);
                        gridView.setSelection(myPos);

                    }
                });

                // Playback starts before the seek below.
                playFirst();


                // When FROM_FORWARD_BACKWARD is 1 and there is room, skips 500 ms ahead of
                // timeElapsed; otherwise, unless IS_FIRST is set, seeks to the item's start when
                // that is within the duration, for example timeStart "12" seeks to 12000 ms.
                if (Constants.FROM_FORWARD_BACKWARD == 1 && timeElapsed + forwardTime <= finalTime) {
                    Constants.FROM_FORWARD_BACKWARD = 0;
                    timeElapsed = timeElapsed + forwardTime;
                    mediaPlayer.seekTo((int) timeElapsed);
                } else {
                    if (Constants.IS_FIRST != 1) {
                        if ((Double.parseDouble(timeStart) * 1000) <= finalTime) {
                            timeElapsed = Double.parseDouble(timeStart) * 1000;
                            mediaPlayer.seekTo((int) timeElapsed);
                        }
                    }
                }
                // Cleared so later calls seek to their item's start.
                Constants.IS_FIRST = 0;


            }
        } catch (Exception e) {
            stop();
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            mTitle.setVisibility(View.VISIBLE);
            Constants.SELECTED_POSITION = -1;
            adapter = new GridAdapter(JojomActivity.this, dataModels, JojomActivity.this, backgroundColor,toolbarTitleColor, textColor, iconColor);
            gridView.setAdapter(adapter);
            gridView.setSelection(myPos);
        }
    }



    /**
     * Created on first use and kept for reuse.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }

        return colorUtils;
    }

    /**
     * Built once from ColorUtils with this activity and cached.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this);
        }

        return colorModel;
    }

    /**
     * Sets the status and navigation bar colours, applies the content overlap fix, then copies
     * five colours from the model into fields.
     */
    private void loadTheme() {
        StatusNavigation statusNavigation = new StatusNavigation(this);
        statusNavigation.setStatusNavigationColor(null, null);

        KotlinHelperKt.fixContentOverlappingIssue(this, getColorModel(), getColorUtils());

        toolbarColor = getColorModel().getToolbarColorInt();
        toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }
}
