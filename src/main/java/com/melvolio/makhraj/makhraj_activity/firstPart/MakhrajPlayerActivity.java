/*
 * Plays a pronunciation clip and shows the matching letter image for one entry of a list read from
 * a JSON asset, and lets the user move between entries by grid tap, buttons, swipes or automatic
 * advance on completion. onCreate applies the theme, then a background task fills four parallel
 * lists and, when it finishes, calls initialize for the starting index taken from the intent.
 * initialize and initializeAfterSwipe both release the previous MediaPlayer and build a new one,
 * but only initialize starts playback. The navigation paths share pos, forwardPosition and
 * backwardPosition, which ordinary steps leave at pos+1 and pos-1, with clamping at indices 0 and
 * 28. Two main-thread handlers repeat seek-bar updates every 100 ms until onDestroy removes them.
 */
package com.melvolio.makhraj.makhraj_activity.firstPart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ImageViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorsano.AppCompatActivityOrientation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.R;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.makhraj.adapter.PlayerAdapter;
import com.melvolio.makhraj.utils.Constants;
import com.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives swipe callbacks through onSwipe from the SimpleGestureFilter built in onCreate, which
 * dispatchTouchEvent feeds with every touch event.
 */
public class MakhrajPlayerActivity extends AppCompatActivityOrientation
        implements SimpleGestureFilter.SimpleGestureListener {

    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private int toolbarColor;
    private int toolbarTitleColor;
    private int backgroundColor;
    private int textColor;
    private int iconColor;
    Activity activity;

    /**
     * Static flag that both initialize methods reset to false each time an entry is loaded.
     */
    public static boolean fromBackButton = false;
    ImageView playImageView;
    private MediaPlayer mediaPlayer;
    /**
     * Shown by TheTask before the asset is read and dismissed in onPostExecute.
     */
    private ProgressDialog pDialog;

    /**
     * Parallel lists in which one index is one entry; TheTask fills them, and initialize and
     * initializeAfterSwipe read three of them by index, so they must be filled before either runs.
     */
    private ArrayList<String> word_id, word_name, word_meaning, word_audio;

    /**
     * Static gate reset to 0 whenever an entry is loaded; playFirst and play set the seek bar max
     * only while it is 0 and then set it to 1, so that happens once per entry on those paths.
     */
    public static int oneTimeOnly = 0;
    Context context;

    private TextView tv_title_arabic;
    private TextView tv_title_bangla;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;

    private ImageView ivDraw;
    /**
     * Starting index from the intent, used by TheTask.onPostExecute for the first playback.
     */
    private int position;
    /**
     * Index of the entry currently shown; read by the completion listeners, the drawer callback
     * and the drawing button.
     */
    int pos;

    private LinearLayout leftDrawer;
    private GridView gridView;
    private PlayerAdapter adapter;
    private TextView mTitle;
    private Toolbar toolbar;

    private SeekBar seekBar;
    private TextView tvTime, tvDuration;

    private SimpleGestureFilter detector;
    float leftVolume = 1f;
    float rightVolume = 1f;
    /**
     * Holds the label of the last swipe; only written here.
     */
    String lastSwipe = "";

    private double startTime = 0;
    /**
     * Main-looper handler so its runnables may touch views; drives UpdateSongTime and the delayed
     * resume posted in onResume.
     */
    private Handler myHandler = new Handler(Looper.getMainLooper());
    /**
     * Threshold in milliseconds that onPause checks before rewinding the paused clip.
     */
    private int backwardTime = 500;
    /**
     * Tracks whether playback should be shown as running; play toggles on it and a left swipe uses
     * it to choose between autoplay and a paused load.
     */
    private boolean isPlaying = true;

    private double timeElapsed = 0, finalTime = 0;
    /**
     * Separate handler for updateSeekBarTime so onDestroy can remove that runnable by reference.
     */
    private Handler durationHandler = new Handler(Looper.getMainLooper());

    /**
     * Next index for a forward move and for a backward move; -2 until onCreate derives them from
     * the starting position.
     */
    private int forwardPosition = -2, backwardPosition = -2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_makhraj_player);
        activity = this;

        // Must run before the tinting below, because it fills iconColor and the other colour
        // fields that the drawer, the grid and the adapter read.
        loadTheme();

        playImageView = findViewById(R.id.play);
        ImageViewCompat.setImageTintList(playImageView, ColorStateList.valueOf(iconColor));
        // Falls back to index 0 when the intent carries no "position" extra.
        position = getIntent().getIntExtra("position", 0);
        pos = position;

        // For a starting position of 5 this gives forwardPosition 6 and backwardPosition 4.
        forwardPosition = position + 1;
        backwardPosition = position - 1;

        gridView = findViewById(R.id.gridView);
        gridView.setBackgroundColor(getColorModel().getBackgroundColorSelectedInt());

        // Loads the lists off the main thread; the task's onPostExecute calls
        // initialize(position), so no playback code reads the lists before they exist.
        new TheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        initializeDrawer();
        gridView.setSelection(position);

        // A tapped grid cell becomes the current entry: the drawer closes, the neighbour indices
        // are reset around it and initialize loads it and starts playback.
        gridView.setOnItemClickListener((adapterView, view, pos_, l) -> {
            pos = pos_;
            gridView.setActivated(true);

            mDrawerLayout.closeDrawer(leftDrawer);

            gridView.setSelection(pos);

            forwardPosition = pos + 1;
            backwardPosition = pos - 1;

            initialize(pos);

        });

        ImageView backward = findViewById(R.id.backward);
        ImageView forward = findViewById(R.id.forward);

        ImageViewCompat.setImageTintList(backward, ColorStateList.valueOf(iconColor));
        ImageViewCompat.setImageTintList(forward, ColorStateList.valueOf(iconColor));

        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Realigns the forward index with the entry currently shown before stepping back.
                forwardPosition = backwardPosition + 1;
                // At backwardPosition 0 or -1 there is nothing earlier, so entry 0 is reloaded and
                // backwardPosition is left unchanged.
                if(backwardPosition == 0 || backwardPosition == -1) {
                    initializeAfterSwipe(0);
                    gridView.setSelection(0);
                    pos = 0;
                } else {
                    // Post-decrement loads the old backwardPosition and then lowers it, which is
                    // why selection and pos add 1 back; at pos 5 this sets forwardPosition 5,
                    // loads entry 4 paused, leaves backwardPosition 3 and pos 4.
                    initializeAfterSwipe(backwardPosition--);
                    gridView.setSelection(backwardPosition + 1);
                    pos = backwardPosition + 1;
                }
                gridView.setActivated(true);
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Realigns the backward index with the entry currently shown before stepping
                // forward.
                backwardPosition = forwardPosition - 1;
                // Index 28 is the highest this screen steps to, so a forwardPosition of 28 or 29
                // reloads entry 28 instead of moving past it.
                if(forwardPosition == 28 || forwardPosition == 29) {
                    initializeAfterSwipe(28);
                    gridView.setSelection(28);
                    pos = 28;
                } else {
                    // Post-increment loads the old forwardPosition and then raises it; at pos 5
                    // this sets backwardPosition 5, loads entry 6 paused, leaves forwardPosition 7
                    // and pos 6.
                    initializeAfterSwipe(forwardPosition++);
                    gridView.setSelection(forwardPosition - 1);
                    pos = forwardPosition - 1;
                }
                gridView.setActivated(true);
            }
        });

        // Built after the views so dispatchTouchEvent can forward touches to it from here on.
        detector = new SimpleGestureFilter(this, this);

        Utils.showBannerAd(this);
    }

    /**
     * Loads the entry at the given index and starts playing it, replacing any earlier player.
     */
    private void initialize(int position) {

        final String pic_id = word_name.get(position);
        String pic_name = word_meaning.get(position);
        String audio = word_audio.get(position);

        Log.e("player_log w ", pic_id);
        // Releases the earlier player first; without this the old clip could keep playing under
        // the new one.
        mediaPlayerStop();

        mediaPlayer = new MediaPlayer();
        isPlaying = true;
        startTime = 0;
        finalTime = 0;

        // Resets per-entry playback state so playFirst sets the seek bar max again for the new
        // clip.
        oneTimeOnly = 0;
        leftVolume = 1.0f;
        rightVolume = 1.0f;
        fromBackButton = false;
        context = this;

        tv_title_arabic = findViewById(R.id.popup_tv_title_arabic);
        tv_title_bangla = findViewById(R.id.popup_tv_title_bangla);
        // A stored preference decides whether the Bangla line is shown and filled; when it is off
        // the view is hidden.
        boolean screenBanglaPronuncitaiton = com.melvolio.makhraj.utils.Utils.getBoolean(context, "screenBanglaPronuncitaiton");
        if (screenBanglaPronuncitaiton) {
            tv_title_bangla.setVisibility(View.VISIBLE);
            com.melvolio.makhraj.utils.Utils.setMyBanglaText(this, tv_title_bangla, pic_name);
        } else {
            tv_title_bangla.setVisibility(View.GONE);
        }

        seekBar = findViewById(R.id.seekBar1);

        // The image is looked up by the audio key, and the "alif" image is used when that lookup
        // returns null.
        Drawable drawableFromFile = com.melvolio.makhraj.utils.Utils.getDrawableFromFile(audio);
        Drawable alif = com.melvolio.makhraj.utils.Utils.getDrawableFromFile("alif");
        tv_title_arabic.setBackground(drawableFromFile == null ? alif : drawableFromFile);

        mediaPlayer.setVolume(leftVolume, rightVolume);
        seekBar.setClickable(false);

        // Failures while loading the clip are only printed; execution continues with the listeners
        // and playFirst on whatever mediaPlayer then holds.
        try {
            mediaPlayer = com.melvolio.makhraj.utils.Utils.initMakhrajAudio(audio);
            finalTime = mediaPlayer.getDuration();
            tvTime = findViewById(R.id.tv_time);
            tvTime.setTextColor(textColor);

            // Turns the duration in milliseconds into minutes and leftover seconds; 75000 ms gives
            // "1" and "15", shown as "01:15" because only single-digit parts get a leading zero.
            String minutes_total = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
            String seconds_total = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime)
                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
            tvTime.setText(String.format("%s:%s", minutes_total.length() <= 1 ? "0" + minutes_total : minutes_total,
                    seconds_total.length() <= 1 ? "0" + seconds_total : seconds_total));
            tvDuration = findViewById(R.id.tv_time_duration);
            tvDuration.setTextColor(textColor);
            //the seek bar spans the whole duration of the audio
            seekBar.setMax((int) finalTime);

            // Once the player is prepared it starts and the remaining-time loop begins, 100 ms
            // later.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    timeElapsed = mediaPlayer.getCurrentPosition();
                    seekBar.setProgress((int) timeElapsed);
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

        //seek the audio when the user drags the seek bar
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Only drags by the user seek the player; the runnables' setProgress calls report
            // fromUser false, so they never cause a seek. The mediaPlayer field is read at call
            // time, so the listener follows a player that initializeAfterSwipe swaps in later.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //when the audio finishes, move on to the next letter or close at the end
        mediaPlayer.setOnCompletionListener(mp -> {

            // Auto-advance on completion steps forward like the forward button.
            // Finishing item 28 closes the screen instead of wrapping around.
            backwardPosition = forwardPosition - 1;
            // Finishing entry 28 closes the screen; any other entry loads the next one paused,
            // using the same index arithmetic as the forward button.
            if(pos == 28) {
                isPlaying = false;
                playImageView.setImageResource(R.mipmap.m_play);
                finish();
            } else {
                initializeAfterSwipe(forwardPosition++);
                gridView.setSelection(forwardPosition - 1);
                pos = forwardPosition - 1;
            }
        });

        // Starts the clip, sets the pause icon and begins the UpdateSongTime loop.
        playFirst();

    }

    /**
     * Loads the entry at the given index without starting it: the icon shows play and isPlaying is
     * false, so the next play() call starts the clip.
     */
    private void initializeAfterSwipe(int position) {

        final String pic_id = word_name.get(position);
        String pic_name = word_meaning.get(position);
        String audio = word_audio.get(position);
        Log.e("player_log", pic_id);
        // Releases the current player before a new one replaces it.
        mediaPlayerStop();
        ImageView imageView = findViewById(R.id.play);
        imageView.setImageResource(R.mipmap.m_play);
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(iconColor));

        // Resets per-entry state like initialize does, except that playback is marked as stopped.
        isPlaying = false;
        startTime = 0;
        finalTime = 0;
        oneTimeOnly = 0;
        leftVolume = 1.0f;
        rightVolume = 1.0f;
        fromBackButton = false;
        context = this;

        tv_title_arabic = findViewById(R.id.popup_tv_title_arabic);
        tv_title_bangla = findViewById(R.id.popup_tv_title_bangla);
        tv_title_arabic.setTextColor(textColor);
        tv_title_bangla.setTextColor(textColor);

        seekBar = findViewById(R.id.seekBar1);
        Drawable drawableFromFile = com.melvolio.makhraj.utils.Utils.getDrawableFromFile(audio);
        Drawable alif = com.melvolio.makhraj.utils.Utils.getDrawableFromFile("alif");
        tv_title_arabic.setBackground(drawableFromFile == null ? alif : drawableFromFile);
        // The Bangla text is always set here, while its visibility keeps whatever initialize last
        // chose.
        com.melvolio.makhraj.utils.Utils.setMyBanglaText(this, tv_title_bangla, pic_name);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(leftVolume, rightVolume);
        seekBar.setClickable(false);

        try {

            // The seek listener from initialize is not attached again; it keeps working because it
            // reads the mediaPlayer field when called.
            mediaPlayer = com.melvolio.makhraj.utils.Utils.initMakhrajAudio(audio);
            finalTime = mediaPlayer.getDuration();
            tvTime = findViewById(R.id.tv_time);

            String minutes_total = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
            String seconds_total = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
            tvTime.setText(String.format("%s:%s", minutes_total.length() <= 1 ? "0" + minutes_total : minutes_total,
                    seconds_total.length() <= 1 ? "0" + seconds_total : seconds_total));
            tvDuration = findViewById(R.id.tv_time_duration);
            //the seek bar spans the whole duration of the audio
            seekBar.setMax((int) finalTime);

        } catch (IllegalArgumentException | SecurityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //when the audio finishes, move on to the next letter or close at the end
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Same completion rule as in initialize: entry 28 closes the screen, otherwise the
            // next entry loads paused.
            public void onCompletion(MediaPlayer mp) {
                backwardPosition = forwardPosition - 1;
                if(pos == 28) {
                    isPlaying = false;
                    playImageView.setImageResource(R.mipmap.m_play);
                    finish();
                } else {
                    initializeAfterSwipe(forwardPosition++);
                    gridView.setSelection(forwardPosition - 1);
                    pos = forwardPosition - 1;
                }
            }
        });

    }

    /**
     * Sets up the toolbar, the drawer toggle and the drawer colours, and opens the drawer on the
     * first launch only.
     */
    private void initializeDrawer() {

        mDrawerLayout = findViewById(R.id.drawer_layout);
        leftDrawer = findViewById(R.id.left_drawer);
        mDrawerLayout.setBackgroundColor(backgroundColor);
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        toolbar = findViewById(R.id.app_bar);
        toolbar.setBackgroundColor(toolbarColor);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        mTitle.setTextColor(toolbarTitleColor);
        ivDraw = toolbar.findViewById(R.id.ivDraw);
        ImageViewCompat.setImageTintList(ivDraw, ColorStateList.valueOf(toolbarTitleColor));
        // Stores the current index in the static Constants.DRAWING_ID, then opens
        // AndroidCanvasExample.
        ivDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.DRAWING_ID = pos;
                startActivity(new Intent(MakhrajPlayerActivity.this, AndroidCanvasExample.class));
            }
        });

        com.melvolio.makhraj.utils.Utils.setMyBanglaText(this, mTitle, "অক্ষরসমূহ");
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.drawer_open,
                R.string.drawer_close
        ) {
            // Every drawer state change re-selects the current entry in the grid; state 2 is
            // DrawerLayout.STATE_SETTLING, and while settling an open drawer is closed with one
            // toolbar title, and a closed drawer gets the other title.
            public void onDrawerStateChanged(int newState) {
                gridView.setSelection(pos);
                if (newState == 2) {
                    boolean Open = mDrawerLayout.isDrawerOpen(leftDrawer);
                    if (Open) {
                        mDrawerLayout.closeDrawer(leftDrawer);
                        com.melvolio.makhraj.utils.Utils.setMyBanglaText(MakhrajPlayerActivity.this, mTitle, "মাখরাজ");
                    } else {
                        com.melvolio.makhraj.utils.Utils.setMyBanglaText(MakhrajPlayerActivity.this, mTitle, "অক্ষরসমূহ");
                    }
                }
            }
        };

        mDrawerToggle.getDrawerArrowDrawable().setColor(toolbarTitleColor);

        // syncState is posted so it runs after layout, when the toggle icon can match the drawer's
        // real state.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

        mDrawerLayout.addDrawerListener(mDrawerToggle);

        // open the drawer once on the first launch
        if (com.melvolio.makhraj.utils.Utils.getString(MakhrajPlayerActivity.this, "Aaw").equals("")) {
            // Opens the drawer only while the stored "Aaw" value is empty; writing "true" makes
            // later launches skip it.
            com.melvolio.makhraj.utils.Utils.putString(MakhrajPlayerActivity.this, "Aaw", "true");
            mDrawerLayout.openDrawer(leftDrawer);
        }

    }

    /**
     * Each touch goes to the gesture detector before normal dispatch, so swipes are seen even over
     * the grid or the seek bar, and the super result still delivers the event to the views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Call onTouchEvent of SimpleGestureFilter class
        this.detector.onTouchEvent(me);
        return super.dispatchTouchEvent(me);
    }

    /**
     * Codes 4 and 3 repeat the backward and forward button logic; codes 2 and 1 only record a
     * label.
     */
    @Override
    public void onSwipe(int direction) {
        switch (direction) {

            case 4: // swipe right
                lastSwipe = "Swipe Right";
                forwardPosition = backwardPosition + 1;

                if(backwardPosition == 0 || backwardPosition == -1) {
                    initializeAfterSwipe(0);
                    gridView.setSelection(0);
                    pos = 0;
                } else {
                    initializeAfterSwipe(backwardPosition--);
                    gridView.setSelection(backwardPosition + 1);
                    pos = backwardPosition + 1;
                }
                gridView.setActivated(true);

                break;
            case 3: // swipe left
                lastSwipe = "Swipe Left";
                backwardPosition = forwardPosition - 1;
                if(forwardPosition == 28 || forwardPosition == 29) {
                    initializeAfterSwipe(28);
                    gridView.setSelection(28);
                    pos = 28;
                } else {
                    // A left swipe keeps the playing state: initialize autoplays the next entry
                    // while playing, otherwise it is loaded paused.
                    if(isPlaying) {
                        initialize(forwardPosition++);
                    } else {
                        initializeAfterSwipe(forwardPosition++);
                    }
                    gridView.setSelection(forwardPosition - 1);
                    pos = forwardPosition - 1;
                }

                gridView.setActivated(true);

                break;
            case 2: // swipe down
                lastSwipe = "Swipe Down";
                break;
            case 1: // swipe up
                lastSwipe = "Swipe Up";
                break;
        }
    }

    @Override
    public void onDoubleTap() {
    }

    /**
     * Starts the current player and the UpdateSongTime loop; each call posts one more repeating
     * loop on myHandler.
     */
    public void playFirst() {
        playImageView.setImageResource(R.mipmap.m_pause);
        isPlaying = true;
        mediaPlayer.start();
        finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();

        // The max is set only on the first start after an entry loads, because oneTimeOnly is 1
        // after that.
        if (oneTimeOnly == 0) {
            //giving the max to the progress bar which is equivalent to the duration of the player.
            seekBar.setMax((int) finalTime);
            oneTimeOnly = 1;
        }
        seekBar.setProgress((int) startTime);
        myHandler.postDelayed(UpdateSongTime, 100);
    }

    /**
     * Toggles pause and resume for the current clip, and first refreshes the progress and starts
     * the remaining-time loop.
     */
    public void play(View v) {

        Log.e("player_log", "play");
        timeElapsed = mediaPlayer.getCurrentPosition();
        seekBar.setProgress((int) timeElapsed);
        durationHandler.postDelayed(updateSeekBarTime, 100);

        if (isPlaying) {
            isPlaying = false;
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_play);
            // Saving "1" on pause records a user pause, so onResume will not restart the clip.
            com.melvolio.makhraj.utils.Utils.putString(getApplicationContext(), "playpause", "1");

        } else {
            // Clearing the flag on resume lets onResume restart playback after the app returns to
            // the foreground.
            com.melvolio.makhraj.utils.Utils.putString(getApplicationContext(), "playpause", "");
            playImageView.setImageResource(R.mipmap.m_pause);
            isPlaying = true;
            mediaPlayer.start();
            finalTime = mediaPlayer.getDuration();
            startTime = mediaPlayer.getCurrentPosition();

            if (oneTimeOnly == 0) {
                //giving the max to the progress bar which is equivalent to the duration of the player.
                seekBar.setMax((int) finalTime);
                oneTimeOnly = 1;
            }
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(UpdateSongTime, 100);
        }

    }

    // updates the seek bar and the remaining time every 100 ms
    private Runnable updateSeekBarTime = new Runnable() {
        // Refreshes the progress and the remaining time and then reposts itself; with finalTime
        // 75000 and 10000 ms elapsed, 65000 remains and is shown as "01:05".
        public void run() {
            //get current position
            timeElapsed = mediaPlayer.getCurrentPosition();
            //set seekbar progress
            seekBar.setProgress((int) timeElapsed);
            //set time remaing

            double timeRemaining = finalTime - timeElapsed;

            String minutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining));
            String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining)
                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)));

            tvDuration.setText(String.format("%s:%s",
                    minutes.length() <= 1 ? "0" + minutes : minutes,
                    seconds.length() <= 1 ? "0" + seconds : seconds));

            //repeat yourself that again in 100 miliseconds
            durationHandler.postDelayed(this, 100);
        }
    };

    // updates the seek bar with the current playback position every 100 ms
    private Runnable UpdateSongTime = new Runnable() {
        // Copies the playback position into startTime and the seek bar and then reposts itself;
        // onPause reads that startTime.
        public void run() {
            //get current position
            startTime = mediaPlayer.getCurrentPosition();
            //set seekbar progress
            seekBar.setProgress((int) startTime);
            //repeat yourself that again in 100 miliseconds
            myHandler.postDelayed(this, 100);
        }
    };

    /**
     * Back first closes an open drawer; only when the drawer is closed does it stop playback and
     * finish.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(leftDrawer)) {
            mDrawerLayout.closeDrawer(leftDrawer);
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            finish();
        }
    }

    /**
     * Pauses a running clip and rewinds 2000 ms when startTime minus backwardTime is positive; a
     * startTime of 3000 becomes 1000.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_play);
            if ((int) startTime - backwardTime > 0) {
                startTime = startTime - 2000;
                mediaPlayer.seekTo((int) startTime);
            }
        }
    }

    /**
     * Reports the screen name to Firebase Analytics and, when a player exists and the last action
     * was not a user pause, restarts it after 1000 ms.
     */
    @Override
    protected void onResume() {
        super.onResume();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        mFirebaseAnalytics.setCurrentScreen(activity, "Makhraj", null /* class override */);

        if (mediaPlayer != null && com.melvolio.makhraj.utils.Utils.getString(getApplicationContext(), "playpause").equals("")) {

            myHandler.postDelayed(() -> {
                mediaPlayer.start();
                playImageView.setImageResource(R.mipmap.m_pause);
            }, 1000);

        }
    }

    /**
     * Stops a running clip whenever the activity leaves the foreground.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Removes the repeating runnables before releasing the player, so no queued update reads a
     * released or null player.
     */
    @Override
    protected void onDestroy() {
        myHandler.removeCallbacksAndMessages(null);
        durationHandler.removeCallbacks(updateSeekBarTime);
        mediaPlayerStop();
        super.onDestroy();
    }

    /**
     * Stops a running clip and releases the player; setting the field to null makes the null
     * checks in the lifecycle methods skip it until a new player is built.
     */
    public void mediaPlayerStop() {
        Log.e("player_log", "Media Stop");
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    /**
     * Reads the entry list from the assets in the background and then hands playback to initialize
     * on the main thread.
     */
    class TheTask extends AsyncTask<String, String, String> {
        String JSONString;

        /**
         * The dialog can be cancelled, but the task keeps running either way.
         */
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(MakhrajPlayerActivity.this);
            pDialog.setMessage("Please wait…");
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // Reads the whole asset into one buffer sized by available() and decodes it as
                // UTF-8.
                InputStream is = getAssets().open("json_files/makhraj/arabic_words.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                JSONString = new String(buffer, StandardCharsets.UTF_8);

            } catch (IOException ex) {
                ex.printStackTrace();
                // On a read error the task returns null before the lists are created.
                return null;
            }

            word_id = new ArrayList<>();
            word_name = new ArrayList<>();
            word_meaning = new ArrayList<>();
            word_audio = new ArrayList<>();
            try {
                // Expects a JSON array whose objects each carry id, name, meaning and audio
                // strings.
                JSONArray jsonArray = new JSONArray(JSONString);

                for (int ii = 0; ii < jsonArray.length(); ii++) {
                    // A parsing error in one element is printed and the loop moves on to the next
                    // element.
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(ii);
                        word_id.add(jsonObject.getString("id"));
                        word_name.add(jsonObject.getString("name"));
                        word_meaning.add(jsonObject.getString("meaning"));
                        word_audio.add(jsonObject.getString("audio"));

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                Log.i("COW", "word id size: " + word_id.size() + "\nword name size: " + word_name.size() +
                        "\nword meaning size: " + word_meaning.size() +
                        "\nword audio size: " + word_audio.size());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            return JSONString;
        }

        /**
         * Runs on the main thread: it binds names and meanings to the grid, dismisses the dialog,
         * then starts the first entry.
         */
        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            adapter = new PlayerAdapter(MakhrajPlayerActivity.this, word_name, word_meaning, textColor);
            gridView.setAdapter(adapter);
            Log.i("COW", "word id size: " + word_id.size() + "\nword name size: " + word_name.size() +
                    "\nword meaning size: " + word_meaning.size() +
                    "\nword audio size: " + word_audio.size());
            if (pDialog.isShowing()) pDialog.dismiss();
            initialize(position);
        }
    }

    /**
     * The DrawableUtils is created on the first call and reused after that.
     */
    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null) drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) colorUtils = new ColorUtils();
        return colorUtils;
    }

    /**
     * The colour model is built on the first call through ColorUtils and reused, so loadTheme and
     * onCreate read the same colours.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) colorModel = getColorUtils().initColorModel(this);
        return colorModel;
    }

    /**
     * Colours the status and navigation bars, adjusts the content layout, then caches the five
     * colours the rest of the screen reads.
     */
    private void loadTheme() {
        StatusNavigation statusNavigation = new StatusNavigation(activity);
        statusNavigation.setStatusNavigationColor(null, null);

        KotlinHelperKt.fixContentOverlappingIssue(activity, getColorModel(), getColorUtils());

        toolbarColor = getColorModel().getToolbarColorInt();
        toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();

    }
}
