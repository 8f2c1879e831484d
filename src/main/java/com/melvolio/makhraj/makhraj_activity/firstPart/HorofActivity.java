/*
 * Shows the first chapter's menu. Three top buttons open PopupActivity with one of two keys or
 * open MakhrajActivity, and nine more open JojomActivity for chapters ch_1 to ch_9. onCreate loads
 * the theme colours first, styles the toolbar, buttons and cards with them, and ends by showing a
 * banner ad. Every button uses this activity as its click listener, so onClick dispatches on the
 * view id. ColorUtils, ColorModel and DrawableUtils are each created on first use and kept in
 * fields.
 */
package com.melvolio.makhraj.makhraj_activity.firstPart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.lorsano.AppCompatActivityOrientation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.R;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.makhraj.makhraj_activity.secondPart.JojomActivity;
import com.melvolio.makhraj.utils.Utils;

public class HorofActivity extends AppCompatActivityOrientation implements View.OnClickListener {
    private Activity activity;
    private TextView btnSuchona, btnTameji, btnOkkhor;
    private TextView btnJobor, btnJoborDiff, btnJoborMosk, btnJer, btnJerDiff, btnJerMosk, btnPesh, btnPeshDiff, btnPeshMosk;

    /**
     * Request code (434) passed with every JojomActivity launch in onClick.
     */
    private int INTENT_BACK_PRESSED_AD = 434;

    //----------------------------Colors---------------
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;
    /**
     * Filled by loadTheme from the ColorModel. Until then they hold 0, which as a colour int is
     * fully transparent, so loadTheme must run before anything applies them.
     */
    private int toolbarColor, toolbarTitleColor, backgroundColor,  textColor, iconColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_horof);

        activity = this;
        // loadTheme must come before initToolbar and horkotView because both read the colour
        // fields it fills.
        loadTheme();
        initToolbar();

        btnSuchona = findViewById(R.id.btnSuchona);
        btnTameji = findViewById(R.id.btnTameji);
        btnOkkhor = findViewById(R.id.btnOkkhor);

        // Each button's own layout text is passed back through Utils.setMyBanglaText for that same
        // view.
        Utils.setMyBanglaText(activity, btnSuchona, btnSuchona.getText().toString());
        Utils.setMyBanglaText(activity, btnTameji, btnTameji.getText().toString());
        Utils.setMyBanglaText(activity, btnOkkhor, btnOkkhor.getText().toString());

        btnSuchona.setOnClickListener(this);
        btnTameji.setOnClickListener(this);
        btnOkkhor.setOnClickListener(this);
        horkotView();

        //-----------------------------Colors-------------
        findViewById(R.id.card_viewSuchona).setBackgroundColor(backgroundColor);
        findViewById(R.id.card_viewOkkhor).setBackgroundColor(backgroundColor);
        findViewById(R.id.card_viewTameji).setBackgroundColor(backgroundColor);
        findViewById(R.id.card_viewJobor).setBackgroundColor(backgroundColor);
        findViewById(R.id.card_viewJoborDiff).setBackgroundColor(backgroundColor);
        findViewById(R.id.card_viewJoborMosk).setBackgroundColor(backgroundColor);
        findViewById(R.id.card_viewJer).setBackgroundColor(backgroundColor);
        findViewById(R.id.card_viewJerDiff).setBackgroundColor(backgroundColor);
        findViewById(R.id.card_viewJerMosk).setBackgroundColor(backgroundColor);
        findViewById(R.id.card_viewPesh).setBackgroundColor(backgroundColor);
        findViewById(R.id.card_viewPeshDiff).setBackgroundColor(backgroundColor);
        findViewById(R.id.card_viewPeshMosk).setBackgroundColor(backgroundColor);
        findViewById(R.id.root_layout).setBackgroundColor(backgroundColor);
        btnSuchona.setTextColor(textColor);
        btnTameji.setTextColor(textColor);
        btnOkkhor.setTextColor(textColor);

        // This is com.utils.Utils, a different class from the imported
        // com.melvolio.makhraj.utils.Utils used for the button text.
        com.utils.Utils.showBannerAd(this);
    }

    private void initToolbar(){
        Toolbar toolbar = findViewById(R.id.app_bar);
        toolbar.setBackgroundColor(toolbarColor);
        // The toolbar must be installed as the action bar before getSupportActionBar can return
        // it.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The built-in title is hidden, and tvTitle in the layout shows the chapter title,
            // coloured with toolbarTitleColor.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            // If the themed arrow comes back null, the action bar keeps its default up indicator.
            Drawable drawable = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel());
            if (drawable != null){
                actionBar.setHomeAsUpIndicator(drawable);
            }
        }
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setTextColor(toolbarTitleColor);
        tvTitle.setText(R.string.m_1st_chapter_title);

        // The navigation arrow goes through onBackPressed, while a home item that reaches
        // onOptionsItemSelected calls finish directly.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

    }

    private DrawableUtils getDrawableUtils(){
        if (drawableUtils == null) {
            drawableUtils = new DrawableUtils();
        }
        return drawableUtils;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // After finish, the item is still passed to the superclass, and its return value is
            // returned.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * All twelve buttons land here. Suchona and Tameji both open PopupActivity and differ only in
     * the "key" extra, "1" or "2". Okkhor opens MakhrajActivity. Each of the other nine opens
     * JojomActivity with "chapter" and a Bangla "chapter_name", under request code
     * INTENT_BACK_PRESSED_AD.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSuchona:
                // i is declared in this case and reused in the btnTameji case, since all cases of
                // a switch share one scope.
                Intent i = new Intent(HorofActivity.this, PopupActivity.class);
                i.putExtra("key", "1");
                startActivity(i);
                break;

            case R.id.btnTameji:
                i = new Intent(HorofActivity.this, PopupActivity.class);
                i.putExtra("key", "2");
                startActivity(i);
                break;

            case R.id.btnOkkhor:
                startActivity(new Intent(HorofActivity.this, MakhrajActivity.class));
                break;
            // The chapter numbers follow the button rows: ch_1 to ch_3 for Jobor, ch_4 to ch_6 for
            // Jer and ch_7 to ch_9 for Pesh. Within each row the order is the base button, then
            // Diff, then Mosk.
            case R.id.btnJobor:
                startActivityForResult(new Intent(HorofActivity.this, JojomActivity.class)
                        .putExtra("chapter","ch_1")
                        .putExtra("chapter_name","যবরের উচ্চারণ")
                        , INTENT_BACK_PRESSED_AD
                );
                break;
            case R.id.btnJoborDiff:
                startActivityForResult(new Intent(HorofActivity.this, JojomActivity.class)
                        .putExtra("chapter","ch_2")
                        .putExtra("chapter_name","যবরের উচ্চারণের পার্থক্য")
                        , INTENT_BACK_PRESSED_AD
                );
                break;
            case R.id.btnJoborMosk:
                startActivityForResult(new Intent(HorofActivity.this, JojomActivity.class)
                                .putExtra("chapter","ch_3")
                                .putExtra("chapter_name","যবর যুক্ত শব্দের মাশক্")
                        , INTENT_BACK_PRESSED_AD
                );
                break;
            case R.id.btnJer:
                startActivityForResult(new Intent(HorofActivity.this, JojomActivity.class)
                                .putExtra("chapter","ch_4")
                                .putExtra("chapter_name","যেরের উচ্চারণ")
                        , INTENT_BACK_PRESSED_AD
                );
                break;
            case R.id.btnJerDiff:
                startActivityForResult(new Intent(HorofActivity.this, JojomActivity.class)
                                .putExtra("chapter","ch_5")
                                .putExtra("chapter_name","যেরের উচ্চারণের পার্থক্য")
                        , INTENT_BACK_PRESSED_AD
                );
                break;
            case R.id.btnJerMosk:
                startActivityForResult(new Intent(HorofActivity.this, JojomActivity.class)
                                .putExtra("chapter","ch_6")
                                .putExtra("chapter_name","যের যুক্ত শব্দের মাশক্")
                        , INTENT_BACK_PRESSED_AD
                );
                break;
            case R.id.btnPesh:
                startActivityForResult(new Intent(HorofActivity.this, JojomActivity.class)
                                .putExtra("chapter","ch_7")
                                .putExtra("chapter_name","পেশের উচ্চারণ")
                        , INTENT_BACK_PRESSED_AD
                );
                break;
            case R.id.btnPeshDiff:
                startActivityForResult(new Intent(HorofActivity.this, JojomActivity.class)
                                .putExtra("chapter","ch_8")
                                .putExtra("chapter_name","পেশের উচ্চারণের পার্থক্য")
                        , INTENT_BACK_PRESSED_AD
                );
                break;
            case R.id.btnPeshMosk:
                startActivityForResult(new Intent(HorofActivity.this, JojomActivity.class)
                                .putExtra("chapter","ch_9")
                                .putExtra("chapter_name","পেশ বিশিষ্ট শব্দের মাশক্")
                        , INTENT_BACK_PRESSED_AD
                );
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the three top buttons are made unclickable while paused, and onResume turns them
        // back on. The nine chapter buttons are not touched here and stay clickable.
        btnSuchona.setClickable(false);
        btnTameji.setClickable(false);
        btnOkkhor.setClickable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        btnSuchona.setClickable(true);
        btnTameji.setClickable(true);
        btnOkkhor.setClickable(true);

        // Reports this screen to Firebase Analytics under "Makhraj" on every resume, the same name
        // AndroidCanvasExample uses.
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, "Makhraj", null);
    }

    /**
     * Must run after setContentView and loadTheme. It finds the nine chapter buttons, passes their
     * text through Utils.setMyBanglaText, points their clicks at onClick and applies textColor.
     */
    public void horkotView() {
        btnJobor = findViewById(R.id.btnJobor);
        btnJoborDiff = findViewById(R.id.btnJoborDiff);
        btnJoborMosk = findViewById(R.id.btnJoborMosk);
        btnJer = findViewById(R.id.btnJer);
        btnJerDiff = findViewById(R.id.btnJerDiff);
        btnPesh = findViewById(R.id.btnPesh);
        btnPeshDiff = findViewById(R.id.btnPeshDiff);
        btnPeshMosk = findViewById(R.id.btnPeshMosk);
        btnJerMosk = findViewById(R.id.btnJerMosk);

        Utils.setMyBanglaText(activity, btnJobor, btnJobor.getText().toString());
        Utils.setMyBanglaText(activity, btnJoborDiff, btnJoborDiff.getText().toString());
        Utils.setMyBanglaText(activity, btnJoborMosk, btnJoborMosk.getText().toString());
        Utils.setMyBanglaText(activity, btnJer, btnJer.getText().toString());
        Utils.setMyBanglaText(activity, btnJerDiff, btnJerDiff.getText().toString());
        Utils.setMyBanglaText(activity, btnJerMosk, btnJerMosk.getText().toString());
        Utils.setMyBanglaText(activity, btnPesh, btnPesh.getText().toString());
        Utils.setMyBanglaText(activity, btnPeshDiff, btnPeshDiff.getText().toString());
        Utils.setMyBanglaText(activity, btnPeshMosk, btnPeshMosk.getText().toString());

        btnJobor.setOnClickListener(this);
        btnJoborDiff.setOnClickListener(this);
        btnJoborMosk.setOnClickListener(this);
        btnJer.setOnClickListener(this);
        btnJerDiff.setOnClickListener(this);
        btnJerMosk.setOnClickListener(this);
        btnPesh.setOnClickListener(this);
        btnPeshDiff.setOnClickListener(this);
        btnPeshMosk.setOnClickListener(this);

        //----------------Colors---------------


        btnJobor.setTextColor(textColor);
        btnJoborDiff.setTextColor(textColor);
        btnJoborMosk.setTextColor(textColor);
        btnJer.setTextColor(textColor);
        btnJerDiff.setTextColor(textColor);
        btnJerMosk.setTextColor(textColor);
        btnPesh.setTextColor(textColor);
        btnPeshDiff.setTextColor(textColor);
        btnPeshMosk.setTextColor(textColor);
    }

    /**
     * Creates one ColorUtils for this activity on first call; getColorModel builds on it.
     */
    private ColorUtils getColorUtils(){
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    private ColorModel getColorModel(){
        if (colorModel == null) {
            // Built once from this activity and reused by loadTheme and initToolbar, so both see
            // the same colours.
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    private void loadTheme() {
        StatusNavigation statusNavigation = new StatusNavigation(this);
        statusNavigation.setStatusNavigationColor(null, null);

        // Receives the same cached ColorModel and ColorUtils that the colour fields below are read
        // from.
        KotlinHelperKt.fixContentOverlappingIssue(activity, getColorModel(), getColorUtils());

        //----------------Colors---------------
        toolbarColor = getColorModel().getToolbarColorInt();
        toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }
}
