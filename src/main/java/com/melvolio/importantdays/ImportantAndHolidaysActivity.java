/*
 * Hosts two tabs, one for important days and one for holidays, in a ViewPager2 backed by
 * ImportantAndHolidaysPagerAdapter, and draws behind transparent status and navigation bars.
 * Placeholder views take the bars' colors and heights in loadTheme. One ColorModel, built lazily
 * by getColorModel, themes the toolbar, the tabs, the background and the pager adapter's pages.
 * Selecting a tab moves the pager and sets the swipe-back edge: the first tab allows swiping back
 * from one fifth of the screen edge, and the other tab turns swiping off. Activity and permission
 * results are forwarded to the notice helper set up at the end of onCreate.
 */
package com.melvolio.importantdays;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.R;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.notice.NoticeHelperKt;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.core_module.ImageUtils;
import com.utils.Utils;
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity;
import com.dorrovia.utils.swipe_fragment.SwipeBackLayoutAppCompat;

import kotlin.Unit;

public class ImportantAndHolidaysActivity extends SwipeBackAppCompatActivity {

  private AppCompatActivity activity;
  private LinearLayout parentLayout;
  private Toolbar toolbar;
  private DrawableUtils drawableUtils;
  private ColorUtils colorUtils;
  private ImageUtils imageUtils;
  private View statusBarBackground;
  private View navBarBackground;
  private ColorModel colorModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_important_days_holidays);
    // This must be set before any getter runs, because getColorModel passes it to initColorModel
    // and the toolbar arrow below needs it.
    activity = this;

    parentLayout = findViewById(R.id.parentLayout);
    statusBarBackground = findViewById(R.id.statusBarBackground);
    navBarBackground = findViewById(R.id.navBarBackground);

    /*Draw: under StatusBar*/
    Utils.setStatusBarHeightWithTransparency(this, statusBarBackground);
    Utils.transparentStatusAndNavigation(this);
    /*Draw: above NavBar*/
    Utils.setNavBarHeightTransparent(this, navBarBackground, 0);

    //======Toolbar========
    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayShowTitleEnabled(false);
      supportActionBar.setDisplayShowHomeEnabled(true);
      supportActionBar.setDisplayHomeAsUpEnabled(true);

      // The up arrow is drawn in the theme's colors, and if none is returned the default indicator
      // stays.
      Drawable upArrow = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel());
      if (upArrow != null)
        supportActionBar.setHomeAsUpIndicator(upArrow);
    }

    // Routes the toolbar's up arrow through the back handling, so it behaves exactly like the back
    // button.
    toolbar.setNavigationOnClickListener(v -> onBackPressed());

    TabLayout tabLayout = findViewById(R.id.tab_layout);

    tabLayout.setBackgroundColor(getColorModel().getToolbarColorInt());

    // The same array supplies the text of these two tabs and the TabLayoutMediator's tab text
    // below.
    String[] titles = new String[]{
      Constants.localizedString.getImportantDaysFull(),
      Constants.localizedString.getHolidays()
    };

    tabLayout.addTab(tabLayout.newTab().setText(titles[0]));
    tabLayout.addTab(tabLayout.newTab().setText(titles[1]));
    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    //================================

    int colorTitle = getColorModel().getToolbarTitleColorInt();
    int colorSubtitle = getColorModel().getToolbarSubTitleColorInt();

    // A 1 dp separator drawable in the title color marks the selected tab; setTabTextColors takes
    // the normal color first and the selected color second, so unselected tabs use the subtitle
    // color.
    tabLayout.setSelectedTabIndicator(getDrawableUtils().getRecyclerViewItemSeparatorVertical(colorTitle, Utils.dpToPx(1)));
    tabLayout.setSelectedTabIndicatorColor(colorTitle);
    tabLayout.setTabTextColors(colorSubtitle, colorTitle);


    ViewPager2 viewPager2 = findViewById(R.id.viewPager2);
    // The base activity hands the framework no saved state, so no page fragment is restored: the
    // pager keeps no saved state naming them either.
    viewPager2.setSaveFromParentEnabled(false);

    //sync tab layout with view pager 2
    ImportantAndHolidaysPagerAdapter pagerAdapter = new ImportantAndHolidaysPagerAdapter(this, getColorModel(), getDrawableUtils());
    viewPager2.setAdapter(pagerAdapter);
    // TabLayoutMediator.attach rebuilds the tabs from the pager adapter, naming each one by
    // titles[position], so the adapter must not report more than two pages.
    new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(titles[position])).attach();

    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // With this on the first tab, the swipe-back gesture stays limited to one fifth of the
        // edge, and on the second it is disabled.
        viewPager2.setCurrentItem(tab.getPosition());
        if (tab.getPosition() == 0) {
          setEdgeLevel(SwipeBackLayoutAppCompat.EdgeLevel.ONE_FIFTH);
        } else {
          setEdgeLevel(SwipeBackLayoutAppCompat.EdgeLevel.NO_EDGE);
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });

    Utils.showBannerAd(this);
    // The starting edge level matches the first tab, which the pager shows when it first opens.
    setEdgeLevel(SwipeBackLayoutAppCompat.EdgeLevel.ONE_FIFTH);
    loadTheme();

    //================ShowNotice============
    NoticeHelperKt.noticeViewSetup(activity, findViewById(R.id.layoutHomeInfo), 27, "IMPORTANT_DAYS");
    //================ShowNotice============
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //==========NotificationHelper=======
    NoticeHelperKt.noticeActivityOrPermissionResult(activity, requestCode, resultCode);
    //==========NotificationHelper=======
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // A permission callback carries no result code, so null is passed in its place.
    NoticeHelperKt.noticeActivityOrPermissionResult(activity, requestCode, null);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The same screen name is reported on each resume, whichever tab is showing.
    FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, "Important Days", null);
  }

  private void loadTheme() {
    int toolbarColor = getColorModel().getToolbarColorInt();
    int backgroundColor = getColorModel().getBackgroundColorInt();

    // Colors are applied first, and the bar heights arrive later through the callback; returning
    // Unit.INSTANCE satisfies the Kotlin function type when it is called from Java.
    new StatusNavigation(activity).setStatusNavigationColor(statusBarBackground, navBarBackground);
    KotlinHelperKt.statusNavBarHeight(activity, (statusH, navBarH) -> {
      statusBarBackground.getLayoutParams().height = statusH;
      navBarBackground.getLayoutParams().height = navBarH;
      return Unit.INSTANCE;
    });

    //===================Toolbar====================
    toolbar.setBackgroundColor(toolbarColor);

    parentLayout.setBackgroundColor(backgroundColor);
  }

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
   * Built once from the activity and then reused, so the toolbar, the tabs, the theme and the
   * pager adapter all share one instance.
   */
  private ColorModel getColorModel() {
    if (colorModel == null) {
      colorModel = getColorUtils().initColorModel(activity);
    }
    return colorModel;
  }

  private ImageUtils getImageUtils() {
    if (imageUtils == null) {
      imageUtils = new ImageUtils();
    }
    return imageUtils;
  }

  /**
   * Light or dark is judged from the background color alone.
   */
  private boolean isLightTheme() {
    int bColor = getColorModel().getBackgroundColorInt();
    return getColorUtils().willBeLight(bColor);
  }

  private boolean isDarkTheme() {
    return !isLightTheme();
  }
}
