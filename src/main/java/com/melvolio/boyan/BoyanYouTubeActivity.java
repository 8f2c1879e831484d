/*
 * Plays one YouTube video in an embedded player and shows its title, view count and like and
 * dislike counts below it, colored by the app's color model. onCreate reads the title and video id
 * from the intent extras. It then starts the player and sends a Volley GET to the YouTube Data API
 * for the same id, and both finish later through callbacks. The player callback cues the video or,
 * if the player cannot start, passes the id to startYoutubeActivityOutside. The HTTP response is
 * parsed into a VideoInfo and written into the bottom panel, and one lazily built ColorModel feeds
 * both the theming and the panel code.
 */
package com.melvolio.boyan;

import static com.melvolio.core_module.KotlinHelperKt.startYoutubeActivityOutside;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.ImageViewCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lorsano.ActivityOrientationYoutube;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener;
import com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener;
import com.google.android.youtube.player.YouTubePlayerView;
import com.melvolio.core_module.ImageUtils;
import com.dorrovia.tos.quran.necessary.Utils;
import com.melvolio.R;
import com.melvolio.boyan.model.VideoInfo;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.core_module.theme.StatusToolNav;
import com.utils.KotlinHelperKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own OnInitializedListener, so initAll passes this to the player view and the
 * two initialization callbacks below receive the result.
 */
public class BoyanYouTubeActivity extends ActivityOrientationYoutube implements YouTubePlayer.OnInitializedListener {

    /**
     * Holds this activity so the lambdas and listeners can pass it as a Context; it is set at the
     * start of onCreate, before anything reads it.
     */
    private Activity activity;
    private YouTubePlayerView youTubeView;
    private ScrollView layoutBottom;
    private TextView titleTextView, viewCountTextView, detail_uploader_text_view, detail_upload_date_view, detail_description_view, likeTextView, dislikeTextView;
    private ImageView detail_uploader_thumbnail_view, detail_thumbs_up_img_view, detail_thumbs_down_img_view;

    private LinearLayout parentLayout;

    /**
     * Both stay null when the intent lacks the matching extra; videoId is read by the player
     * callback and by the API request, and title is read only when the panel is filled.
     */
    private String videoId, title;

    private View statusBarBackground, navBarBackground;
    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;
    /**
     * Cached by getColorModel so that loadTheme and loadBottomLayout read the same color set.
     */
    private ColorModel colorModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boyan);

        activity = this;
        // Extras are read first because initAll starts the player whose callback cues videoId, and
        // requestYoutubeAPI puts videoId into the URL.
        getBundle();

        initAll();
        requestYoutubeAPI();
        // Runs after initAll because it colors views that initAll looks up; it does not wait for
        // the network response, which only sets texts and visibility.
        loadTheme();

    }

    private void getBundle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("title")) {
                title = extras.getString("title");
            }

            if (extras.containsKey("video_id")) {
                videoId = extras.getString("video_id");
            }

        }
    }

    private void initAll() {
        int statusBarHeight = StatusToolNav.getStatusBarHeight(activity);
        // The status bar height computed above is passed in here, so the two lookups must stay in
        // this order.
        int navBarHeight = StatusToolNav.getNavigationBarHeight(activity, statusBarHeight);

        statusBarBackground = findViewById(R.id.status_bg);
        ViewGroup.LayoutParams params = statusBarBackground.getLayoutParams();
        // Sizes the placeholder view to the status bar height; loadTheme colors it later, and it
        // stands in for the bar that transparentStatusAndNavigation makes see-through.
        params.height = statusBarHeight;

        navBarBackground = findViewById(R.id.navBarBackground);
        params = navBarBackground.getLayoutParams();
        params.height = navBarHeight;

        StatusToolNav.transparentStatusAndNavigation(activity);

        parentLayout = findViewById(R.id.parentLayout);
        detail_thumbs_up_img_view = findViewById(R.id.detail_thumbs_up_img_view);
        detail_thumbs_down_img_view = findViewById(R.id.detail_thumbs_down_img_view);

        youTubeView = findViewById(R.id.youtube_player);
        layoutBottom = findViewById(R.id.layoutBottom);
        titleTextView = findViewById(R.id.titleTextView);
        viewCountTextView = findViewById(R.id.viewCountTextView);
        detail_uploader_text_view = findViewById(R.id.detail_uploader_text_view);
        detail_upload_date_view = findViewById(R.id.detail_upload_date_view);
        detail_description_view = findViewById(R.id.detail_description_view);
        likeTextView = findViewById(R.id.detail_thumbs_up_count_view);
        dislikeTextView = findViewById(R.id.detail_thumbs_down_count_view);
        detail_uploader_thumbnail_view = findViewById(R.id.detail_uploader_thumbnail_view);

        // Initialization is asynchronous, and its result arrives in onInitializationSuccess or
        // onInitializationFailure on this activity. The same API key is used again in the Data API
        // request.
        youTubeView.initialize(KotlinHelperKt.getYoutubeApiKey(this), this);

    }


    /**
     * In landscape the first back press only switches the screen to portrait. A press in portrait,
     * or any exception while reading the configuration, falls through to the default back
     * behavior. For example, back pressed in landscape rotates to portrait, and a second press
     * then leaves.
     */
    @Override
    public void onBackPressed() {
        try {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    /**
     * When the embedded player cannot be initialized for any reason, the video id is handed to
     * startYoutubeActivityOutside instead.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        startYoutubeActivityOutside(activity, videoId);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        player.setPlayerStateChangeListener(playerStateChangeListener);
        player.setPlaybackEventListener(playbackEventListener);

        // cueVideo loads the video without starting playback. It is skipped on restore because the
        // player already holds its earlier video and position, and cueing again would reset them.
        if (!wasRestored) {
            player.cueVideo(videoId);
        }
    }

    /**
     * Every callback is empty, so registering this listener in onInitializationSuccess has no
     * visible effect.
     */
    private PlaybackEventListener playbackEventListener = new PlaybackEventListener() {

        @Override
        public void onBuffering(boolean isBuffering) {

        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onPlaying() {

        }

        @Override
        public void onSeekTo(int newPositionMillis) {

        }

        @Override
        public void onStopped() {

        }
    };


    /**
     * Every callback is empty, including onError, so a playback error is not reported on this
     * screen.
     */
    private PlayerStateChangeListener playerStateChangeListener = new PlayerStateChangeListener() {

        @Override
        public void onAdStarted() {

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason reason) {

        }

        @Override
        public void onLoaded(String videoId) {

        }

        @Override
        public void onLoading() {

        }

        @Override
        public void onVideoEnded() {

        }

        @Override
        public void onVideoStarted() {

        }
    };

    /**
     * Reads only the statistics object of each entry in items and copies its five counts into one
     * VideoInfo. Each entry with statistics overwrites the earlier counts, so with two such
     * entries the second one's values are returned. Without an items key nothing is set, and a
     * JSONException keeps whatever was set before it.
     */
    private VideoInfo parseVideoListFromResponse(JSONObject response) {
        VideoInfo videoInfo = new VideoInfo();

        if (response.has("items")) {
            try {
                JSONArray jsonArray = response.getJSONArray("items");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    // Entries without statistics are skipped and leave earlier values in place.
                    if (item.has("statistics")) {
                        JSONObject stats = item.getJSONObject("statistics");
                        // optString yields an empty string for any of these five keys that is
                        // absent, so the remaining counts are still read.
                        String viewCount = stats.optString("viewCount");
                        String likeCount = stats.optString("likeCount");
                        String dislikeCount = stats.optString("dislikeCount");
                        String favoriteCount = stats.optString("favoriteCount");
                        String commentCount = stats.optString("commentCount");

                        Log.d("DREG", viewCount);
                        Log.d("DREG", likeCount);
                        Log.d("DREG", dislikeCount);
                        Log.d("DREG", favoriteCount);
                        Log.d("DREG", commentCount);

                        videoInfo.setViewCount(viewCount);
                        videoInfo.setLikeCount(likeCount);
                        videoInfo.setDislikeCount(dislikeCount);
                        videoInfo.setFavoriteCount(favoriteCount);
                        videoInfo.setCommentCount(commentCount);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return videoInfo;
    }


    /**
     * Builds a videos query for the id that asks for four parts, although
     * parseVideoListFromResponse reads only statistics. Volley delivers the response on the main
     * thread, so the listener may touch views.
     */
    private void requestYoutubeAPI() {

        String url = "https://www.googleapis.com/youtube/v3/videos?id="
                + videoId
                + "&key=" + KotlinHelperKt.getYoutubeApiKey(this)
                + "&part=snippet,contentDetails,statistics,status";

        // On a network or HTTP error the error listener does nothing, so loadBottomLayout is never
        // called and the panel keeps the visibility set in the layout.
        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    Log.d("YOUTUBE", "response: " + response);
                    // The response can arrive after the activity has finished, so the panel is
                    // filled only while Utils.isActivityActive reports it active.
                    if (Utils.isActivityActive(activity)) {
                        loadBottomLayout(response);
                    }
                },
                error -> {});

        // A new RequestQueue is created on every call, built from the application context and the
        // stack returned by BackendHost.volleyStack.
        RequestQueue rQueue = Volley.newRequestQueue(getApplicationContext(), com.melvolio.core_module.network.BackendHost.volleyStack());
        rQueue.add(request);

    }


    /**
     * A body that is not valid JSON throws inside new JSONObject and is caught, which leaves the
     * panel untouched. On success the uploader, date and description views are hidden, so only the
     * title, views and thumb counts show.
     */
    private void loadBottomLayout(String result) {

        if (result == null) {
            return;
        }

        try {
            JSONObject stats = new JSONObject(result);
            Log.d("DREG", stats.toString());
            VideoInfo videoInfo = parseVideoListFromResponse(stats);
            layoutBottom.setVisibility(View.VISIBLE);

            int bgColorInt = getColorModel().getBackgroundColorInt();
            // The uploader icon is inverted when willBeLight is false for the background, which
            // keeps it visible on a dark theme; on a light background it is drawn as is.
            boolean willBeLight = getColorUtils().willBeLight(bgColorInt);
            Drawable drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_tos);
            if (!willBeLight) {
                new ImageUtils().invertDrawable(drawable);
            }

            // Glide crops the drawable to a circle before placing it in the uploader thumbnail
            // view.
            Glide.with(activity)
                    .load(drawable)
                    .apply(new RequestOptions().circleCrop())
                    .into(detail_uploader_thumbnail_view);

            titleTextView.setText(title);
            // For a viewCount of 1234 the text reads "1234 views"; the API string is shown as is,
            // without digit grouping.
            viewCountTextView.setText(videoInfo.getViewCount() + " views");
            detail_uploader_text_view.setVisibility(View.GONE);
            detail_upload_date_view.setVisibility(View.GONE);
            detail_description_view.setVisibility(View.GONE);
            likeTextView.setText(videoInfo.getLikeCount());
            dislikeTextView.setText(videoInfo.getDislikeCount());


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs once from onCreate. The bar placeholders get their colors through StatusNavigation, the
     * text views use the title color and the thumb icons use the bold title color.
     */
    private void loadTheme() {

        StatusNavigation statusNavigation = new StatusNavigation(activity);
        statusNavigation.setStatusNavigationColor(statusBarBackground, navBarBackground);

        int bgColorInt = getColorModel().getBackgroundColorInt();
        int titleColorInt = getColorModel().getBackgroundTitleColorInt();
        int boldColorInt = getColorModel().getBackgroundTitleColorBoldInt();

        parentLayout.setBackgroundColor(bgColorInt);
        titleTextView.setTextColor(titleColorInt);
        viewCountTextView.setTextColor(titleColorInt);
        likeTextView.setTextColor(titleColorInt);
        dislikeTextView.setTextColor(titleColorInt);
        detail_uploader_text_view.setTextColor(titleColorInt);
        detail_upload_date_view.setTextColor(titleColorInt);
        detail_description_view.setTextColor(titleColorInt);

        ImageViewCompat.setImageTintList(detail_thumbs_up_img_view, ColorStateList.valueOf(boldColorInt));
        ImageViewCompat.setImageTintList(detail_thumbs_down_img_view, ColorStateList.valueOf(boldColorInt));

    }

    /**
     * Created on first call and then reused.
     */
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
     * Built once on first use and reused, so loadTheme and any later loadBottomLayout call see the
     * same colors even if the theme changes in between.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(activity);
        }
        return colorModel;
    }

}
