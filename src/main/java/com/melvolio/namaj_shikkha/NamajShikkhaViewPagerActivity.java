/*
 * Shows one category's entries from a local database as swipeable pages with a themed toolbar and
 * page indicator. onCreate finds the views, loads theme colors into fields, and sets up the action
 * bar. If intent extras exist and the database file is on disk, it observes the category list with
 * this activity as lifecycle owner. Each emission converts the entries to DuaDetailsItem pages,
 * builds the adapter, and selects the page whose id matches the childPosition extra. Theme helpers
 * are created lazily and cached, so every method shares one ColorModel.
 */
package com.melvolio.namaj_shikkha;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.melvolio.R;
import com.melvolio.adapter.CommonViewPagerAdapter;
import com.melvolio.core_module.library.pageindicatorview.PageIndicatorView;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.model.DuaDetailsItem;
import com.melvolio.namaj_shikkha.database.NamajShikkhaDatabase;
import com.melvolio.namaj_shikkha.entity.EntityNamajShikkha;
import com.utils.Constants;
import com.utils.Utils;
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class NamajShikkhaViewPagerActivity extends SwipeBackAppCompatActivity {


    /**
     * Rebuilt from scratch on every list emission and handed to a new adapter each time.
     */
    private ArrayList<DuaDetailsItem> duaDetailsItems;
    /**
     * childPosition holds an entry id taken from the extras, not an index. currentPage is the list
     * index of the entry with that id.
     */
    private int childPosition, currentPage;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    /**
     * Filled by loadTheme and reused by the action bar and the adapter. They stay 0 until
     * loadTheme has run.
     */
    private int statusbarColor, toolbarColor, backgroundColor, toolbarTitleColor, iconColor, textColor;
    private DrawableUtils drawableUtils;
    public ViewPager viewPager;
    public CommonViewPagerAdapter commonViewPagerAdapter;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private RelativeLayout root_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        toolbar = findViewById(R.id.app_bar);
        toolbarTitle = toolbar.findViewById(R.id.tvTitle);
        root_layout = findViewById(R.id.root_layout);
        // Must run after the three views above are found, because it paints them. It must also run
        // before setMyActionBar, which reads statusbarColor.
        loadTheme();
        setMyActionBar();
        Bundle extras = getIntent().getExtras();


        // Without extras nothing is queried and the pager gets no adapter. Utils.showBannerAd is
        // still called.
        if (extras != null) {

            // If the database file is missing, the screen stays empty and no message is shown.
            if (new File(Constants.DB_FOLDER + com.melvolio.core_module.Constants.NAMAZ_SHIKKHA_DB).exists()) {
                ProgressBar progressBar = findViewById(R.id.progress_bar);
                String catName = extras.getString("cat_title");
                toolbarTitle.setText(catName);
                // A missing cat_id falls back to 0.
                int cat_id = extras.getInt("cat_id", 0);
                NamajShikkhaDatabase database =
                        NamajShikkhaDatabase.Companion.getReferences(this, false);
                progressBar.setVisibility(View.VISIBLE);
                // The lambda runs on every emission, so the page list, adapter and selected page
                // are rebuilt whenever the data changes.
                database.getNamajShikkhaDao().getNamajShikkhaList(cat_id).observe(this, list -> {
                    childPosition = extras.getInt("childPosition", 0);
                    // Example: childPosition 7 and entry ids [5, 7, 9] give currentPage 1. If no
                    // id matches, currentPage keeps its earlier value, which is 0 on the first
                    // run. A childPosition of 0 always opens the first page.
                    if (childPosition != 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getId() == (childPosition)) {
                                currentPage = i;
                                break;
                            }
                        }
                    } else {
                        currentPage = 0;
                    }
                    duaDetailsItems = new ArrayList<>();
                    for (EntityNamajShikkha entitiy : list) {
                        DuaDetailsItem item = new DuaDetailsItem();
                        item.setTitle(entitiy.getTitle());
                        item.setMeaning(entitiy.getDetails());
                        item.setSource(entitiy.getSource());

                        // The numeric id is stored on the page item as a string.
                        item.setId(String.valueOf(entitiy.getId()));
                        duaDetailsItems.add(item);

                    }

                    commonViewPagerAdapter = new CommonViewPagerAdapter(this, null,
                            duaDetailsItems, toolbarColor,
                            textColor, textColor, iconColor, backgroundColor, null, null);
                    viewPager = findViewById(R.id.pager_layout);
                    viewPager.setAdapter(commonViewPagerAdapter);
                    viewPager.setCurrentItem(currentPage);
                    PageIndicatorView pageIndicatorView = findViewById(R.id.pageIndicatorView);

                    findViewById(R.id.indicator).setBackgroundColor(toolbarColor);
                    pageIndicatorView.setSelectedColor(toolbarTitleColor);
                    pageIndicatorView.setUnselectedColor(getColorModel().getBackgroundColorSelectedInt());

                    // Hidden only after the pager and indicator are ready, so the spinner covers
                    // the whole rebuild.
                    progressBar.setVisibility(View.GONE);
                });
            }

        }

        Utils.showBannerAd(this);
    }

    /**
     * Tints the status bar area and installs the toolbar as the action bar. The up button calls
     * onBackPressed.
     */
    private void setMyActionBar() {
        Utils.setStatusBarHeightWithTransparency(this, findViewById(R.id.statusBarBackground),
                statusbarColor);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The built-in title is turned off because toolbarTitle shows the category name.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            Drawable leftArrow = getDrawableUtils().getToolbarLeftArrow(this, getColorModel());
            // If the theme supplies no arrow drawable, the default up indicator is kept.
            if (leftArrow != null) {
                Objects.requireNonNull(actionBar).setHomeAsUpIndicator(leftArrow);
            }
        }
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Created on first use and then cached in the field.
     */
    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null)
            drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null)
            colorUtils = new ColorUtils();
        return colorUtils;
    }

    /**
     * Built once from this activity and shared by loadTheme, the action bar arrow and the page
     * indicator colors.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            this.colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    /**
     * Sets the status and navigation colors, copies the theme colors into fields, and paints the
     * toolbar, title and root layout.
     */
    private void loadTheme() {
        new StatusNavigation(this).setStatusNavigationColor(null, null);
        statusbarColor = getColorModel().getStatusBarColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        toolbarColor = getColorModel().getToolbarColorInt();
        toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        // A local with the same value as the field, used to paint the root layout below.
        int backgroundColor = getColorModel().getBackgroundColorInt();

        textColor = getColorModel().getBackgroundTitleColorBoldInt();
        getColorUtils().willBeLight(backgroundColor);
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
        toolbar.setBackgroundColor(toolbarColor);
        toolbarTitle.setTextColor(toolbarTitleColor);
        root_layout.setBackgroundColor(backgroundColor);

    }
}
