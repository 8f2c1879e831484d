/*
 * Shows a themed grid of Arabic words read from a bundled JSON asset, and opens a player screen
 * for the word that is tapped. onCreate first fills the theme colour fields through loadTheme,
 * then styles the toolbar with them, then starts TheTask. TheTask reads the asset into a string
 * off the UI thread, then parses it on the UI thread into lists that feed CustomizedAdapter. The
 * lazily created ColorModel, ColorUtils and DrawableUtils are shared by theme loading and toolbar
 * setup.
 */
package com.melvolio.makhraj.makhraj_activity.firstPart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ImageViewCompat;

import com.lorsano.AppCompatActivityOrientation;
import com.melvolio.R;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.makhraj.adapter.CustomizedAdapter;
import com.melvolio.makhraj.utils.Constants;
import com.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MakhrajActivity extends AppCompatActivityOrientation {

    public static int oneTimeOnly = 0;
    private GridView gridView;
    /**
     * Filled in onPostExecute from each JSON entry's id, name, meaning and audio keys; word_id is
     * built but not passed to the adapter.
     */
    private ArrayList<String> word_id;
    private ArrayList<String> word_name;
    private ArrayList<String> word_meaning;
    private ArrayList<String> word_audio;
    private ProgressDialog pDialog;
    CustomizedAdapter adapter;
    Context context;
    ImageView playImageView;
    /**
     * Request code sent with startActivityForResult when the player screen is opened from the
     * grid.
     */
    private int INTENT_BACK_PRESSED_AD = 434;

    private int toolbarColor, toolbarTitleColor;

    private ImageView ivDraw;
    private int textColor, backgroundColor, iconColor;

    private Activity activity;
    private ColorModel colorModel;
    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(R.layout.m_activity_main);
        // Must run before initializeDrawer, because it sets toolbarColor, toolbarTitleColor and
        // iconColor; called later, those fields would still be 0 when the toolbar is styled.
        loadTheme();

        initializeDrawer();

        playImageView = findViewById(R.id.play);
        gridView = findViewById(R.id.gridView);

        gridView.setBackgroundColor(getColorModel().getBackgroundColorSelectedInt());

        // Runs on the thread pool executor rather than the default serial one, so it does not
        // queue behind other AsyncTasks; the grid stays empty until onPostExecute sets the
        // adapter.
        new TheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // The grid index goes to the player as the "position" extra, so tapping the third cell
        // sends 2.
        gridView.setOnItemClickListener((parent, v, position, id) -> startActivityForResult(new Intent(this, MakhrajPlayerActivity.class).putExtra("position", position), INTENT_BACK_PRESSED_AD));

        Utils.showBannerAd(this);
    }

    private void initializeDrawer() {
        Toolbar toolbar = findViewById(R.id.app_bar);
        toolbar.setBackgroundColor(toolbarColor);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            // When this returns null, the action bar keeps its default up indicator.
            Drawable toolbarLeftArrow = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel());
            if (toolbarLeftArrow != null) {
                actionBar.setHomeAsUpIndicator(toolbarLeftArrow);
            }
        }

        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        mTitle.setTextColor(toolbarTitleColor);
        ivDraw = toolbar.findViewById(R.id.ivDraw);
        ImageViewCompat.setImageTintList(ivDraw, ColorStateList.valueOf(iconColor));
        ivDraw.setOnClickListener(view -> {
            // DRAWING_ID is reset to 0 each time, before the canvas screen opens from the toolbar
            // icon.
            Constants.DRAWING_ID = 0;
            startActivity(new Intent(this, AndroidCanvasExample.class));
        });

        com.melvolio.makhraj.utils.Utils.setMyBanglaText(this, mTitle, "মাখরাজ");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private TextView mTitle;

    // Loads the Arabic word list from assets and fills the grid.
    class TheTask extends AsyncTask<String, String, String> {

        /**
         * The dialog is shown on the UI thread before the asset read begins; since it is
         * cancelable, the user can dismiss it without stopping the task.
         */
        protected void onPreExecute() {
            pDialog = new ProgressDialog(MakhrajActivity.this);
            pDialog.setMessage("Please wait…");
            pDialog.setCancelable(true);
            pDialog.show();
        }

        protected String doInBackground(String... urls) {
            try {
                InputStream is = getAssets().open("json_files/makhraj/arabic_words.json");

                // The buffer is sized from available(), and the single read call is relied on to
                // fill it with the whole file.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                // The bytes are decoded as UTF-8 so that the Arabic text comes through as
                // characters.
                return new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is dismissed before parsing, so a parse failure still clears it.
            pDialog.dismiss();

            word_id = new ArrayList<String>();
            word_name = new ArrayList<String>();
            word_meaning = new ArrayList<String>();
            word_audio = new ArrayList<String>();

            JSONArray jsonarray = null;
            try {
                jsonarray = new JSONArray(result);
                // Each entry has its own try, so a JSONException on one entry is logged and the
                // loop moves on to the next.
                for (int i = 0, count = jsonarray.length(); i < count; i++) {
                    try {
                        JSONObject jsonobject = jsonarray.getJSONObject(i);
                        String id = jsonobject.getString("id");
                        word_id.add(id);
                        String name = jsonobject.getString("name");
                        word_name.add(name);
                        String meaning = jsonobject.getString("meaning");
                        word_meaning.add(meaning);
                        String audio = jsonobject.getString("audio");
                        word_audio.add(audio);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.d("COW", word_name.size() + "");
                // The adapter gets the name, meaning and audio lists plus the backgroundColor and
                // textColor that loadTheme read.
                adapter = new CustomizedAdapter(MakhrajActivity.this, word_name, word_meaning, word_audio, backgroundColor, textColor);
                gridView.setAdapter(adapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null) drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) colorUtils = new ColorUtils();
        return colorUtils;
    }

    /**
     * Built on first use through getColorUtils, which happens in loadTheme, and then reused by
     * later callers such as onCreate and initializeDrawer.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) colorModel = getColorUtils().initColorModel(this);
        return colorModel;
    }

    private void loadTheme() {
        new StatusNavigation(this).setStatusNavigationColor(null, null);

        KotlinHelperKt.fixContentOverlappingIssue(activity, getColorModel(), getColorUtils());

        // Each colour is read once from the shared model into a field; textColor takes the bold
        // title colour, and iconColor takes the colourful title colour.
        toolbarColor = getColorModel().getToolbarColorInt();
        toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }

}
