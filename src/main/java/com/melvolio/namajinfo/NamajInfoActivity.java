/*
 * Hosts a two-tab screen made of a transparent status bar, a toolbar with a themed back arrow, and
 * a ViewPager2 filled by NamajInfoPagerAdapter. A TabLayoutMediator labels each tab from a
 * comma-separated title string. Colours come from one ColorModel built lazily from the activity
 * and cached, and the same model is handed to the pager adapter so every page shares it. onCreate
 * looks up the views in order and ends with loadTheme, which needs statusBarBackground, toolbar
 * and parentLayout to be set already.
 */
package com.melvolio.namajinfo;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvolio.R;
import com.melvolio.core_module.activity_lib.AppCompatActivityLib;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.core_module.ImageUtils;
import com.utils.Utils;

public class NamajInfoActivity extends AppCompatActivityLib {

    private Activity activity;
    private LinearLayout parentLayout;
    private View statusBarBackground;
    private Toolbar toolbar;

    private DrawableUtils drawableUtils;

    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private ImageUtils imageUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namaj_info);

        // This must be set before any getColorModel call, because the model is built from this
        // field; the first such call is the back-icon lookup below.
        activity = this;
        parentLayout = findViewById(R.id.parentLayout);

        statusBarBackground = findViewById(R.id.statusBarBackground);
        Utils.setStatusBarHeightWithTransparency(this, statusBarBackground);
        Utils.transparentStatusAndNavigation(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){

            // The toolbar title is hidden, so only the up arrow is displayed.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);


            // The arrow is drawn in theme colours; when DrawableUtils returns null, the default up
            // indicator stays.
            Drawable backIcon = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel());
            if (backIcon != null) {
                actionBar.setHomeAsUpIndicator(backIcon);
            }

        }

        // The toolbar's up arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(v -> {
            this.onBackPressed();
        });

        TabLayout tabLayout = findViewById(R.id.tab_layout);

        tabLayout.setBackgroundColor(getColorModel().getToolbarColorInt());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        int navTitleColor = getColorModel().getToolbarTitleColorInt();
        int navSubTitleColor = getColorModel().getToolbarSubTitleColorInt();

        // A drawable in the toolbar title colour, 1 dp high, serves as the selected-tab indicator.
        final Drawable recyclerViewItemSeparatorVerticalDrawable = getDrawableUtils().getRecyclerViewItemSeparatorVertical(navTitleColor, Utils.dpToPx(1));

        tabLayout.setSelectedTabIndicatorHeight(1);
        tabLayout.setSelectedTabIndicator(recyclerViewItemSeparatorVerticalDrawable);
        tabLayout.setSelectedTabIndicatorColor(navTitleColor);
        // The selected tab uses the title colour; unselected tabs use the subtitle colour.
        tabLayout.setTabTextColors(navSubTitleColor, navTitleColor);

        ViewPager2 viewPager2 = findViewById(R.id.viewPager2);

        NamajInfoPagerAdapter pagerAdapter = new NamajInfoPagerAdapter(this,getColorModel());
        viewPager2.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        // Splitting on commas gives one label per page, so the count must match the adapter's
        // getItemCount of two; a missing label would throw when the mediator asks for that
        // position.
        String[] titleArray = ("\u0993\u09df\u09be\u0995\u09cd\u09a4,\u09ab\u09be\u099c\u09be\u09df\u09c7\u09b2").split(",");
        // attach links tab taps and page swipes in both directions and creates one tab per adapter
        // item.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            tab.setText(titleArray[position]);
        }).attach();

        loadTheme();

    }

    /**
     * Paints the status bar area, the toolbar and the root layout, which is why it runs last in
     * onCreate, after those views are found.
     */
    private void loadTheme(){

        int toolbarColor = getColorModel().getToolbarColorInt();
        int backgroundColor = getColorModel().getBackgroundColorInt();

        StatusNavigation statusNavigation = new StatusNavigation(activity);
        statusNavigation.setStatusNavigationColor(statusBarBackground, null);

        toolbar.setBackgroundColor(toolbarColor);
        parentLayout.setBackgroundColor(backgroundColor);

    }

    private DrawableUtils getDrawableUtils() {
        if (this.drawableUtils == null) {
            this.drawableUtils = new DrawableUtils();
        }
        return drawableUtils;
    }

    private ColorUtils getColorUtils() {
        if (this.colorUtils == null) {
            this.colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * The model is built from the activity field once and then cached; the pager adapter receives
     * this same instance.
     */
    private ColorModel getColorModel() {
        if (this.colorModel == null) {
            this.colorModel = getColorUtils().initColorModel(this.activity);
        }
        return colorModel;
    }

    private ImageUtils getImageUtils() {
        if (this.imageUtils == null) {
            this.imageUtils = new ImageUtils();
        }
        return imageUtils;
    }

    /**
     * Light or dark is decided from the theme background colour through ColorUtils.willBeLight,
     * and isDarkTheme is simply its negation.
     */
    private boolean isLightTheme(){
        int backgroundColor = getColorModel().getBackgroundColorInt();
        return getColorUtils().willBeLight(backgroundColor);
    }

    private boolean isDarkTheme(){
        return !isLightTheme();
    }

}
