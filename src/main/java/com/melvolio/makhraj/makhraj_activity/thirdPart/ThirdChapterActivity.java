/*
 * Shows the third-chapter menu of the Makhraj section: five themed buttons, each opening
 * MaddActivity with extras that choose a lesson's chapter key, instruction text, audio path and
 * file extension. onCreate inflates the layout. loadTheme then reads colours from a lazily built
 * ColorModel into int fields, and initToolbar and the view setup apply them. All button clicks go
 * through the single onClick. The colour and drawable helpers are created on first use and shared
 * by the theme and toolbar code, and onResume logs the screen to Firebase Analytics each time the
 * activity comes to the front.
 */
package com.melvolio.makhraj.makhraj_activity.thirdPart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.R;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.activity_lib.AppCompatActivityLib;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.makhraj.utils.Utils;

public class ThirdChapterActivity extends AppCompatActivityLib implements View.OnClickListener {

    private TextView btnMadd, btnForAllahUccharan, btnNunSakin, btnMimSakin, btnForRoUccharan;
    private Activity activity;
    /**
     * Filled only by loadTheme. They stay 0 until it runs, so any code that applies them has to
     * come after that call.
     */
    private int toolbarColor, toolbarTitleColor, textColor, backgroundColor, iconColor;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    /**
     * Request code passed with every lesson launch in onClick, so all five lessons report back
     * under the same value.
     */
    private int INTENT_BACK_PRESSED_AD = 434;
    private DrawableUtils drawableUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before any findViewById call below, including the ones
        // inside initToolbar.
        setContentView(R.layout.m_activity_third_chapter);

        // Set before loadTheme and initToolbar because both pass this field to helpers; calling
        // them first would hand those helpers null.
        activity = this;

        // Must precede initToolbar and the colour calls below, since they read the colour fields
        // this fills.
        loadTheme();

        initToolbar();

        btnMadd = findViewById(R.id.btnMadd);
        btnNunSakin = findViewById(R.id.btnNunSakin);
        btnMimSakin = findViewById(R.id.btnMimSakin);
        btnForAllahUccharan = findViewById(R.id.btnForAllahUccharan);
        btnForRoUccharan = findViewById(R.id.btnForRoUccharan);


        // Buttons take the bold title colour, while the root and the cards take the plain
        // background colour from the theme.
        btnMadd.setTextColor(textColor);
        btnNunSakin.setTextColor(textColor);
        btnMimSakin.setTextColor(textColor);
        btnForAllahUccharan.setTextColor(textColor);
        btnForRoUccharan.setTextColor(textColor);
        findViewById(R.id.root_layout).setBackgroundColor(backgroundColor);
        findViewById(R.id.card_viewMadd).setBackgroundColor(backgroundColor);
        findViewById(R.id.card_2).setBackgroundColor(backgroundColor);
        findViewById(R.id.card_3).setBackgroundColor(backgroundColor);
        findViewById(R.id.cardView).setBackgroundColor(backgroundColor);
        findViewById(R.id.card_5).setBackgroundColor(backgroundColor);


        // Each button's own layout text is fed back through the helper, which applies its result
        // to that same view; click listeners are attached after this.
        Utils.setMyBanglaText(activity, btnForAllahUccharan, btnForAllahUccharan.getText().toString());
        Utils.setMyBanglaText(activity, btnForRoUccharan, btnForRoUccharan.getText().toString());
        btnForAllahUccharan.setOnClickListener(this);
        btnForRoUccharan.setOnClickListener(this);
        Utils.setMyBanglaText(activity, btnMadd, btnMadd.getText().toString());
        Utils.setMyBanglaText(activity, btnMimSakin, btnMimSakin.getText().toString());
        Utils.setMyBanglaText(activity, btnNunSakin, btnNunSakin.getText().toString());
        btnMadd.setOnClickListener(this);
        btnNunSakin.setOnClickListener(this);
        btnMimSakin.setOnClickListener(this);

        // Fully qualified because the imported Utils is a different class with the same simple
        // name.
        com.utils.Utils.showBannerAd(this);
    }

    /**
     * Creates the helper on the first call and reuses it afterwards; here only the toolbar arrow
     * needs it.
     */
    private DrawableUtils getDrawableUtils(){
        if(drawableUtils == null){
            drawableUtils = new DrawableUtils();
        }
        return drawableUtils;
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.app_bar);
        toolbar.setBackgroundColor(toolbarColor);
        // The support action bar exists only after this call, and getSupportActionBar may still
        // return null, hence the check below.
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            // The built-in title is hidden because the tvTitle view shows it in the theme's title
            // colour instead.
            ab.setDisplayShowTitleEnabled(false);

            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);

            // The arrow icon is built from the current ColorModel; when the helper returns null,
            // the default up indicator is kept.
            Drawable d = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel());

            if (d != null) {
                ab.setHomeAsUpIndicator(d);
            }

        }
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setTextColor(toolbarTitleColor);
        tvTitle.setText(R.string.m_3rd_chapter_title);

        // A tap on the navigation arrow goes through onBackPressed, the same path as the system
        // back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only the first start, so coming back from a lesson logs the
        // screen again.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.setCurrentScreen(activity, "Makhraj", null);
    }

    @Override
    public void onClick(View view) {
        // Every case opens the same MaddActivity, and only the extras differ. The chapter key and
        // the audio path are not always equal: btnForRoUccharan sends chapter ro_uccharan with
        // path ro, and btnMimSakin sends mimsakin with mim_sakin.
        switch (view.getId()) {
            case R.id.btnMadd:
                // Unlike the other cases, the instruction text here is a string literal rather
                // than a string resource, so changing it means editing this code rather than a
                // resource file.
                startActivityForResult(new Intent(this, MaddActivity.class)
                                .putExtra("chapter", "madd")
                                .putExtra("titleText", "\u09ae\u09be\u09a6\u09cd\u09a6 \u0985\u09b0\u09cd\u09a5 : \u099f\u09be\u09a8\u09bf\u09df\u09be \u09aa\u09dc\u09be\u0964 \u09b9\u09b0\u0995\u09a4\u09c7\u09b0 \u0989\u099a\u09cd\u099a\u09be\u09b0\u09a3 \u099f\u09be\u09a8\u09bf\u09df\u09be \u09aa\u09dc\u09be\u0995\u09c7 \u09ae\u09be\u09a6\u09cd\u09a6 \u09ac\u09b2\u09c7\u0964 \u09ae\u09be\u09a6\u09cd\u09a6\u09c7\u09b0 \u09b9\u09b0\u09ab \u09e9\u099f\u09bf\n" +
                                        " * \u09af\u09ac\u09b0\u09c7\u09b0 \u09ac\u09be\u09ae \u09aa\u09be\u09b6\u09c7 \u0996\u09be\u09b2\u09bf \u0986\u09b2\u09bf\u09ab \u09ae\u09be\u09a6\u09cd\u09a6\u09c7\u09b0 \u09b9\u09b0\u09ab  \n" +
                                        "* \u09aa\u09c7\u09b6\u09c7\u09b0 \u09ac\u09be\u09ae \u09aa\u09be\u09b6\u09c7 \u099c\u09af\u09ae\u0993\u09df\u09be\u09b2\u09be \u0993\u09df\u09be\u0993 \u09ae\u09be\u09a6\u09cd\u09a6\u09c7\u09b0 \u09b9\u09b0\u09ab \n" +
                                        "* \u09af\u09c7\u09b0\u09c7\u09b0 \u09ac\u09be\u09ae \u09aa\u09be\u09b6\u09c7 \u099c\u09af\u09ae\u0993\u09df\u09be\u09b2\u09be \u09df\u09be \u09ae\u09be\u09a6\u09cd\u09a6\u09c7\u09b0 \u09b9\u09b0\u09ab \n" +
                                        "\u09ae\u09be\u09a6\u09cd\u09a6\u09c7\u09b0 \u09b9\u09b0\u09ab \u09b9\u0987\u09b2\u09c7 \u09a4\u09be\u09b9\u09be\u09b0 \u09a1\u09be\u09a8 \u09a6\u09bf\u0995\u09c7\u09b0 \u09b9\u09b0\u0995\u09a4\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u098f\u0995 \u0986\u09b2\u09bf\u09ab \u099f\u09be\u09a8\u09bf\u09df\u09be \u09aa\u09dc\u09bf\u09a4\u09c7 \u09b9\u09df, \u0987\u09b9\u09be\u0995\u09c7 \u09ae\u09a6\u09cd\u09a6\u09c7 \u09a4\u09ac\u09be\u0988 \u09ac\u09b2\u09c7\u0964 \u09ae\u09be\u09a6\u09cd\u09a6\u09c7 \u0986\u099b\u09b2\u09c0 \u0993 \u09ac\u09b2\u09c7\u0964 \u09af\u09c7\u09ae\u09a8: \n" +
                                        "* \u0996\u09be\u09dc\u09be \u09af\u09ac\u09b0, \u0996\u09be\u09dc\u09be \u09af\u09c7\u09b0, \u0989\u09b2\u09cd\u099f\u09be \u09aa\u09c7\u09b6 \u09b9\u0987\u09b2\u09c7 \u098f\u0995 \u0986\u09b2\u09bf\u09ab \u099f\u09be\u09a8\u09bf\u09df\u09be \u09aa\u09dc\u09bf\u09a4\u09c7 \u09b9\u09df\u0964 \u0987\u09b9\u09be\u0995\u09c7\u0993 \u09ae\u09be\u09a6\u09cd\u09a6\u09c7 \u09a4\u09ac\u09be\u0988 \u09ac\u09b2\u09c7\u0964 \u09af\u09c7\u09ae\u09a8: ")
                                .putExtra("path", "madd")
                                .putExtra("extension", ".mp3")
                                .putExtra("chapter_name", btnMadd.getText().toString())

                        , INTENT_BACK_PRESSED_AD);


                break;

            case R.id.btnForAllahUccharan:
                // Instruction text is read from resources at click time; chapter_name is the
                // button's text as left by setMyBanglaText in onCreate.
                String instructionForAllahUccharan = getResources().getString(R.string.allah_uccharan_1);
                startActivityForResult(new Intent(this, MaddActivity.class)
                                .putExtra("chapter", "allah_uccharan")
                                .putExtra("titleText", instructionForAllahUccharan)
                                .putExtra("path", "allah_uccharan_new")
                                .putExtra("extension", ".mp3")
                                .putExtra("chapter_name", btnForAllahUccharan.getText().toString())
                        , INTENT_BACK_PRESSED_AD);
                break;

            case R.id.btnForRoUccharan:
                String instructionForRoUccharan = getResources().getString(R.string.ro_uccharan_1);
                startActivityForResult(new Intent(this, MaddActivity.class)
                                .putExtra("chapter", "ro_uccharan")
                                .putExtra("titleText", instructionForRoUccharan)
                                .putExtra("path", "ro")
                                .putExtra("extension", ".mp3")
                                .putExtra("chapter_name", btnForRoUccharan.getText().toString())
                        , INTENT_BACK_PRESSED_AD);
                break;

            case R.id.btnNunSakin:
                String instruction2 = getResources().getString(R.string.non_sakin_instruction);
                startActivityForResult(new Intent(this, MaddActivity.class)
                                .putExtra("chapter", "noonsakin")
                                .putExtra("titleText", instruction2)
                                .putExtra("path", "noonsakin")
                                .putExtra("extension", ".mp3")
                                .putExtra("chapter_name", btnNunSakin.getText().toString())

                        , INTENT_BACK_PRESSED_AD);
                break;

            case R.id.btnMimSakin:
                String instruction3 = getResources().getString(R.string.mim_sakin_instruction);
                startActivityForResult(new Intent(this, MaddActivity.class)
                                .putExtra("chapter", "mimsakin")
                                .putExtra("titleText", instruction3)
                                .putExtra("path", "mim_sakin")
                                .putExtra("extension", ".mp3")
                                .putExtra("chapter_name", btnMimSakin.getText().toString())

                        , INTENT_BACK_PRESSED_AD);
                break;
        }
    }

    /**
     * Created lazily; getColorModel goes through this getter, so the model and toolbar code share
     * one instance.
     */
    private ColorUtils getColorUtils(){
        if(colorUtils == null){
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * Builds the model once from this activity and caches it, so the many getColorModel calls in
     * loadTheme and initToolbar all read the same values.
     */
    private ColorModel getColorModel(){
        if(colorModel == null){
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    private void loadTheme(){
        StatusNavigation statusNavigation = new StatusNavigation(this);
        statusNavigation.setStatusNavigationColor(null, null);

        // Receives the same cached model and helper that the colour reads below use.
        KotlinHelperKt.fixContentOverlappingIssue(activity, getColorModel(), getColorUtils());

        toolbarColor = getColorModel().getToolbarColorInt();
        toolbarTitleColor = getColorModel().getToolbarTitleColorInt();

        backgroundColor = getColorModel().getBackgroundColorInt();

        // Text colour comes from the model's bold background-title colour, not from the toolbar
        // title colour.
        textColor = getColorModel().getBackgroundTitleColorBoldInt();

        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();

    }

}
