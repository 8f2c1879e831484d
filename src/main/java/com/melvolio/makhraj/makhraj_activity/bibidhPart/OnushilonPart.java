/*
 * Shows a themed menu screen with three cards whose text buttons each open a detail activity for
 * result, passing the button's current text as "chapter_name". onCreate first loads theme colors
 * into fields, and then the toolbar, cards and buttons read those fields, so loadTheme has to come
 * before every coloring step. ColorUtils and ColorModel are created lazily and cached. onResume
 * reports the screen to Firebase Analytics each time the activity returns to the foreground.
 */
package com.melvolio.makhraj.makhraj_activity.bibidhPart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.R;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.activity_lib.AppCompatActivityLib;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.makhraj.makhraj_activity.secondPart.JojomActivity;
import com.utils.Utils;

public class OnushilonPart extends AppCompatActivityLib {

    private TextView btn1, btn2, btn3;
    private int iconColor, toolbarColor, toolbarTitleColor, textColor, backgroundColor;

    private ColorUtils colorUtils;
    private ColorModel colorModel;
    /**
     * Request code 434 is used for all three launches, so a returned result cannot tell which card
     * started it.
     */
    private int INTENT_BACK_PRESSED_AD = 434;
    private Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.m_activity_onushilon_part);

        // Must run before initToolbar and the card coloring below; until it runs, the color fields
        // still hold 0, a fully transparent color int.
        loadTheme();
        initToolbar();

        CardView part1 = findViewById(R.id.part1);
        CardView part2 = findViewById(R.id.part2);
        CardView part3 = findViewById(R.id.part3);

        View rootLayout = findViewById(R.id.root_layout);
        rootLayout.setBackgroundColor(backgroundColor);
        part1.setCardBackgroundColor(backgroundColor);
        part2.setCardBackgroundColor(backgroundColor);
        part3.setCardBackgroundColor(backgroundColor);

        // Calls the private no-argument overload, not this lifecycle method again, so the buttons
        // are wired only after the theme colors are loaded.
        onCreate();

        Utils.showBannerAd(this);
    }


    /**
     * Installs app_bar as the action bar with a chevron up indicator and hides the built-in title,
     * because the screen title is drawn in the separate tvTitle view; navigation clicks go to
     * onBackPressed.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.app_bar);
         toolbar.setBackgroundColor(toolbarColor);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.m_ic_chevron_left);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setTextColor(toolbarTitleColor);
        tvTitle.setText(R.string.m_onushilon);
    }


    /**
     * Each click handler reads its button's text at click time, so btn1 passes whatever text
     * setMyBanglaText left in it. Only btn1 also sends "chapter" = "ch_10" alongside chapter_name.
     */
    private void onCreate() {
        btn1 = findViewById(R.id.part11);
        btn2 = findViewById(R.id.part22);
        btn3 = findViewById(R.id.part33);

        btn1.setTextColor(textColor);
        btn2.setTextColor(textColor);
        btn3.setTextColor(textColor);
        com.melvolio.makhraj.utils.Utils.setMyBanglaText(activity, btn1, btn1.getText().toString());

        btn1.setOnClickListener(view -> {
            startActivityForResult(new Intent(OnushilonPart.this, JojomActivity.class)
                    .putExtra("chapter", "ch_10")
                    .putExtra("chapter_name", btn1.getText().toString()),INTENT_BACK_PRESSED_AD);
        });
        btn2.setOnClickListener(view -> {
            startActivityForResult(new Intent(OnushilonPart.this, SuraFatihaActivity.class)
                    .putExtra("chapter_name", btn2.getText().toString()),INTENT_BACK_PRESSED_AD);
        });
        btn3.setOnClickListener(view -> {
            startActivityForResult(new Intent(OnushilonPart.this, AyatulKursiActivity.class)
                    .putExtra("chapter_name", btn3.getText().toString()),INTENT_BACK_PRESSED_AD);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Looked up on every resume, so the screen name is logged each time the user comes back,
        // not only on first creation.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        mFirebaseAnalytics.setCurrentScreen(activity, "Makhraj", null /* class override */);
    }

    /**
     * Creates one ColorUtils on first use and returns the same instance afterwards.
     */
    private ColorUtils getColorUtils() {
        if (null == colorUtils) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * Builds the ColorModel once from this activity and caches it, so the repeated getColorModel
     * calls in loadTheme share one instance.
     */
    private ColorModel getColorModel() {
        if (null == colorModel) {
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    /**
     * Sets the status and navigation bar colors, then copies the theme's color ints into the
     * fields that the view setup reads.
     */
    private void loadTheme() {
        new StatusNavigation(this).setStatusNavigationColor(null, null);
        KotlinHelperKt.fixContentOverlappingIssue(activity, getColorModel(), getColorUtils());
        toolbarColor = getColorModel().getToolbarColorInt();
        toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }
}
