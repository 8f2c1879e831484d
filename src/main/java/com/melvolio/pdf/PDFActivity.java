/*
 * Shows a PDF from a folder and file name passed in the launching intent. Around it sit a
 * tap-to-toggle toolbar with status and navigation bars, a side drawer holding a list fragment,
 * page bookmarks, a go-to-page dialog and a bottom sheet for picking a reading mode. onCreate must
 * run initStatusToolNav, then initialize, then loadTheme, because each later step reads the
 * toolbar, drawer toggle, PdfModel and preference keys that an earlier step sets. Two PDFView
 * instances load the same file, one swiping horizontally and one vertically. Only the one that
 * matches Settings.Swipe is visible, and page lookups and jumps go to it. The last read page and
 * the bookmarks are kept in preferences under keys built from the book key.
 */
package com.melvolio.pdf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.core.activity.AppCompatActivityOrientation;
import com.melvolio.core_module.PrefUtilsKt;
import com.melvolio.core_module.core.util.file.FileUriUtilsKt;
import com.melvolio.core_module.core.util.share.ShareUtilsKt;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.pdf.PdfModel;
import com.melvolio.core_module.pdf.PdfViewer;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.pdf.necessary.pdf.CustomPdfScrollHandler;
import com.melvolio.core_module.ImageUtils;
import com.melvolio.pdf.necessary.utils.Settings;
import com.melvolio.core_module.theme.StatusToolNav;
import com.melvolio.pdf.necessary.utils.Utils;
import com.melvolio.pdf.util.PdfUtilsKt;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;

/**
 * Extends the app's orientation-aware activity base; every field below is filled in during
 * onCreate and then shared by the toolbar, theme, menu and reading-mode code.
 */
public class PDFActivity extends AppCompatActivityOrientation {

    // region Necessary for Top and Bottom Toolbar
    private boolean   toolshowhide = true;
    /**
     * Handler and runnable for the one pending auto-hide of the bars; both stay null until
     * hideStatusToolNavAsync runs, and removeToolbarHandlerCallbacks checks for that.
     */
    private Handler   toolbarHandler;
    private Runnable  toolbarRunnable;
    /**
     * Set to this at the start of onCreate; getColorModel and the preference helpers read it, so
     * nothing that uses it may run before that assignment.
     */
    private Activity  activity;
    /**
     * Pixel heights of the system bars, toolbar and footer, first estimated and later replaced by
     * measured values; setFrameLayoutParams turns them into the drawer's margins.
     */
    private int       statusBarHeight;
    private int       navBarHeight;
    private int       toolBarHeight;
    private int       bottomBarHeight;
    private View      mDecorView;
    private View      statusBarBackground;
    private View      navBarBackground;
    private Toolbar   toolbar;
    private TextView  tvToolbarTitle;
    private TextView  tvToolbarSubTitle;
    private View      layoutFooter;
    /**
     * Read once in onCreate; picks the Bangla or English variant of each localized title and menu
     * string.
     */
    private boolean   isBangla;

    private RelativeLayout        relProgress;
    private RelativeLayout        mainRL;
    private PdfModel              pdfModel;

    /**
     * Package-private on purpose or not, both views are used everywhere by direct field access;
     * the horizontal one swipes sideways and the vertical one scrolls down.
     */
    PDFView               pdfViewHorizontal;
    PDFView               pdfViewVertical;

    /**
     * Folder and file name copied from the PdfModel in setBookInfo; loading, theming and sharing
     * each rebuild the File from them.
     */
    private String                loadSDCardPdfFolder;
    private String                loadSDCardPdfName;
    private DrawerLayout          mDrawerLayout;
    private FrameLayout           leftDrawer;
    private Dialog                dialog;
    private ListViewFragment      listViewFragment;
    private ActionBarDrawerToggle mDrawerToggle;
    private MenuItem              action_day_night_mode;
    private MenuItem              action_bookmark;
    private MenuItem              action_find_page;
    private MenuItem              action_landscape;
    /**
     * Last page index reported by onPageChange, zero-based; it is compared against each new page
     * so the preference is written only on a real change.
     */
    private int                   pageNumber            = 0;

    /**
     * Starts true and is updated only in onConfigurationChanged; zoom limits, footer margin, back
     * handling and the landscape menu title all depend on it.
     */
    private boolean               isPortraitOrientation = true;
    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private ImageUtils imageUtils;

    private AppCompatImageView ivContinuousPages;
    private AppCompatImageView ivPageByPage;
    private AppCompatImageView ivReadingMode;
    private AppCompatTextView tvContinuousPages;
    private AppCompatTextView tvPageByPage;
    private AppCompatTextView tvReadingMode;
    private AppCompatImageView ivContinuousPagesCheck;
    private AppCompatImageView ivPageByPageCheck;
    private AppCompatImageView ivReadingModeCheck;

    /**
     * Order matters here: the bars and toolbar must exist before initialize uses the toolbar for
     * the drawer toggle, and loadTheme must come last because it colors the drawer toggle and list
     * fragment that initialize creates.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdf);

        activity = this;

        isBangla = KotlinHelperKt.isBanglaLanguage();

        initStatusToolNav();

        relProgress = findViewById(R.id.relProgress);
        mainRL = findViewById(R.id.relative_main);

        initialize();

        loadTheme();
    }

    /**
     * Builds the drawer first, then reads the book info so the preference keys and file path exist
     * before both PDF views start loading, then adds the list fragment.
     */
    private void initialize() {

        mainRL.setVisibility(View.VISIBLE);

        initNecessary();

        initPDFAndBookmark();

        loadPdfView();

        loadListFragment();
    }

    private void initPDFAndBookmark() {

        // Both views are bound before setBookInfo so every later call can address them.
        pdfViewHorizontal = findViewById(R.id.pdfViewHorizontal);
        pdfViewVertical = findViewById(R.id.pdfViewVertical);

        setBookInfo();
    }

    /**
     * Loads the same file into both views so a swipe-direction change only has to swap visibility
     * and jump, not reload.
     */
    private void loadPdfView() {
        loadPdfView(pdfViewHorizontal);
        loadPdfView(pdfViewVertical);

        setPdfVisibility();
    }

    /**
     * Configures one PDFView. The view is made non-clickable while loading so a tap cannot toggle
     * the bars mid-load, and onLoad restores clickability. The start page comes from the
     * KEY_LAST_READ preference, which setBookInfo points at the current book.
     */
    private void loadPdfView(PDFView pdfView) {

        // Each view gets its own scroll handle; onPageScroll below asks it to hide once scrolling
        // settles.
        CustomPdfScrollHandler scrollHandler = new CustomPdfScrollHandler(this);
        scrollHandler.setLangCode(Constants.LANGUAGE_CODE);

        // Applies the zoom limits for the current orientation to both views, not just this one.
        setZoom();

        pdfView.setOnClickListener(view -> showHideStatusToolNav());
        pdfView.setClickable(false);
        pdfView.setFocusable(false);
        pdfView.setFocusableInTouchMode(false);

        // Bars are hidden and the progress cover is shown with the book title until onLoad fires.
        hideStatusToolNav();
        relProgress.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvSplash)).setText(pdfModel.getToolbarTitle());

        File pdfFile = new File(loadSDCardPdfFolder, loadSDCardPdfName);
        // Only logs whether the file exists; loading goes ahead either way.
        Log.d("DREG", "pdfFile.exists: " + pdfFile.exists());

        pdfView.fromFile(pdfFile)
                .defaultPage(PrefUtilsKt.getIntPrefValue(activity,
                        com.melvolio.pdf.necessary.utils.Constants.KEY_LAST_READ, 0))
                .enableSwipe(true)
                .enableDoubletap(true)
                .onPageChange((page, pageCount) -> {
                    // Skips repeated reports of the same page, so bookmark icon refresh and the
                    // preference write happen once per page change.
                    if (PDFActivity.this.pageNumber != page) {
                        PDFActivity.this.pageNumber = page;
                        setBookmarkIcon(page);

                        // Saving the zero-based page here is what lets defaultPage above reopen
                        // the book where the reader stopped, for example on page index 37.
                        PrefUtilsKt.setPrefValue(activity, com.melvolio.pdf.necessary.utils.Constants.KEY_LAST_READ, page);
                    }
                })
                .onLoad(nbPages -> {
                    // Loading is done: hide the cover, refresh the drawer's bookmark list,
                    // re-enable taps, then show the bars briefly and schedule them to hide after
                    // 2.5 seconds.
                    relProgress.setVisibility(View.GONE);

                    setBookmarkList();

                    pdfView.setClickable(true);
                    pdfView.setFocusable(true);
                    pdfView.setFocusableInTouchMode(true);

                    showStatusToolNav();
                    hideStatusToolNavAsync();
                })
                .onPageScroll((page, positionOffset) -> {
                    scrollHandler.hideAfterCompletion();
                })
                .fitEachPage(true)
                .scrollHandle(scrollHandler)
                .swipeHorizontal(pdfView == pdfViewHorizontal)
                .enableAntialiasing(true)
                .spacing(0)
                .autoSpacing(false)
                .pageFitPolicy(FitPolicy.WIDTH)
                .pageSnap(Settings.SinglePage.isSinglePage(activity))
                .pageFling(Settings.SinglePage.isSinglePage(activity))
                .nightMode(isDarkTheme())
                .load();


        // Called after load is requested; setPdfQurality can later limit best quality to the
        // visible view.
        pdfView.useBestQuality(true);

    }

    /**
     * Shows the reading-mode sheet only while the first-time preference is still true, clearing it
     * first so the sheet appears once per install.
     */
    private void afterFirstLaunch() {
        if (PrefUtilsKt.getBooleanPrefValue(activity, com.melvolio.pdf.necessary.utils.Constants.IS_FIRST_TIME, true)) {
            PrefUtilsKt.setPrefValue(activity, com.melvolio.pdf.necessary.utils.Constants.IS_FIRST_TIME, false);
            initReadingModeDialog();
        }
    }

    /**
     * The fragment is created in loadListFragment, which can run after a view finishes loading, so
     * a null fragment is skipped.
     */
    private void setBookmarkList() {
        if (listViewFragment != null)
            listViewFragment.setBookmark();
    }

    /**
     * Tap handler for the PDF: cancels any pending auto-hide so it cannot undo the toggle, then
     * flips the bars.
     */
    public void showHideStatusToolNav() {

        removeToolbarHandlerCallbacks();

        if (toolshowhide) hideStatusToolNav();
        else showStatusToolNav();
    }

    /**
     * Marks the bars shown, restores the system bars and footer, and expands the toolbar; in
     * landscape the navigation bar is kept hidden. Margins are recomputed last so they use the new
     * toolshowhide value.
     */
    private void showStatusToolNav() {
        toolshowhide = true;

        showSystemUI();

        if (!isPortraitOrientation) {
            hideNavBarUI();
        }

        Utils.expand(toolbar);

        setFrameLayoutParams();
    }

    /**
     * Replaces any earlier pending hide with a fresh one on the main looper, so at most one hide
     * is queued and it fires 2500 ms after the latest call.
     */
    private void hideStatusToolNavAsync() {
        removeToolbarHandlerCallbacks();

        toolbarHandler = new Handler(Looper.getMainLooper());
        toolbarRunnable = this::hideStatusToolNav;

        toolbarHandler.postDelayed(toolbarRunnable, 2500);
    }

    /**
     * Mirror of showStatusToolNav: flag first, then bars and toolbar, then margins, so
     * setFrameLayoutParams sees toolshowhide false and sets both margins to zero.
     */
    public void hideStatusToolNav() {
        toolshowhide = false;

        hideSystemUI();

        Utils.collapse(toolbar);

        setFrameLayoutParams();
    }

    private void removeToolbarHandlerCallbacks() {
        removeHandlerCallbacks(toolbarHandler, toolbarRunnable);
    }

    /**
     * Safe to call before any hide was ever scheduled, since both arguments start null.
     */
    private void removeHandlerCallbacks(Handler handler, Runnable runnable) {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Builds the go-to-page dialog. Bars are shown and their auto-hide cancelled so the toolbar
     * stays up while the dialog is open. The user types a one-based page number, which is checked
     * against the page count of the visible view and then converted to a zero-based index for
     * jumpTo.
     */
    public void dialogGotoPage() {

        removeToolbarHandlerCallbacks();
        showStatusToolNav();

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_find_page);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Not cancelable by back or outside taps; only the close icon or a valid search dismisses
        // it.
        dialog.setCancelable(false);

        LinearLayout linearLayout = dialog.findViewById(R.id.layoutFindPage);
        linearLayout.setBackground(getDrawableUtils().getDrawable(getColorModel().getBackgroundColorInt(), 20,
                getColorModel().getToolbarColorInt(), 1));

        // Falls back to 1 if the visible view cannot report a count, which limits the accepted
        // range to the single page 1.
        int pageCount = 1;
        try {
            pageCount = getPageCount();
        } catch (Exception ignored) {

        }

        int bordercolor = getColorModel().getToolbarColorInt();
        int fontcolor = getColorModel().getBackgroundTitleColorBoldInt();
        int hintcolor = getColorModel().getBackgroundTitleColorLightInt();
        int actualcolor = getColorModel().getBackgroundColorfulTitleColorInt();
        ImageViewCompat.setImageTintList(dialog.findViewById(R.id.ivSearch),
                ColorStateList.valueOf(actualcolor));

        TextView textView = dialog.findViewById(R.id.tvChangeTranslator);
        textView.setTextColor(actualcolor);
        Utils.setMyBanglaText(textView,
                getResources().getString(isBangla ? R.string.page_search_bn : R.string.page_search_en));

        dialog.findViewById(R.id.viewSeparator).setBackgroundColor(bordercolor);

        final EditText searchET = dialog.findViewById(R.id.etPageNo);
        searchET.setTextColor(fontcolor);
        searchET.setHintTextColor(hintcolor);
        // The filter is given the bounds 1 and pageCount as strings; the click handler below still
        // re-checks the range.
        searchET.setFilters(new InputFilter[]{new InputFilterMinMax("1", String.valueOf(pageCount))});


        final TextView outOf = dialog.findViewById(R.id.outof);
        outOf.setTextColor(fontcolor);
        // Appended, not set, so the text from the layout stays in front of the count.
        outOf.append(String.valueOf(pageCount));

        // Prepare Colors
        int averageBgColor = getColorModel().getBackgroundColorInt();
        int avergeBgSelectedColor = getColorModel().getBackgroundColorSelectedInt();
        int colorFulTitleColorBold = getColorModel().getBackgroundColorfulTitleColorBoldInt();
        int errorColor = getColorModel().getErrorColorInt();

        Drawable background = getDrawableUtils()
                .getAdaptiveRippleDrawableCircular(averageBgColor, avergeBgSelectedColor, colorFulTitleColorBold,
                        com.melvolio.core_module.Utils.dpToPx(1));

        ImageView close = dialog.findViewById(R.id.iv_close);
        close.setBackground(background);
        ImageViewCompat.setImageTintList(close, getDrawableUtils()
                .getPressedColorSelector(colorFulTitleColorBold, errorColor));
        // Dismiss only; the dialog field keeps the reference so onOptionsItemSelected can test
        // isShowing later.
        close.setOnClickListener(v -> dialog.dismiss());

        int toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        int toolbarColor = getColorModel().getToolbarColorInt();
        int navColor = getColorModel().getNavigationColorInt();

        Drawable adaptiveRippleDrawable = getDrawableUtils()
                .getAdaptiveRippleDrawable(toolbarColor, navColor);

        Button searchButton = dialog.findViewById(R.id.searchButton);
        searchButton.setTextColor(toolbarTitleColor);
        searchButton.setBackground(adaptiveRippleDrawable);
        Utils.setMyBanglaText(searchButton, getResources().getString(R.string.search));

        // Copied into a final local because the lambda below cannot capture the reassigned
        // pageCount.
        final int finalPageCount = pageCount;

        searchButton.setOnClickListener(v -> {
            // Empty input and out-of-range input get the same toast. Example: with 120 pages,
            // entering 0 or 121 is rejected, while entering 45 dismisses the dialog and jumps to
            // index 44.
            if (searchET.getText().length() == 0) {
                Toast.makeText(getApplicationContext(), "Please select a valid range", Toast.LENGTH_SHORT).show();
            } else {
                if (Integer.parseInt(searchET.getText().toString()) < 1 || Integer.parseInt(searchET.getText().toString()) > finalPageCount) {
                    Toast.makeText(getApplicationContext(), "Please select a valid range", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    jumpTo(Integer.parseInt(searchET.getText().toString()) - 1);
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends the jump to whichever view Settings.Swipe currently makes visible; positions are
     * zero-based page indices.
     */
    private void jumpTo(int position) {
        if (Settings.Swipe.canSwipeHorizontal(activity)) {
            pdfViewHorizontal.jumpTo(position);
        } else {
            pdfViewVertical.jumpTo(position);
        }
    }

    /**
     * Both lookups read the visible view, so the result follows the current swipe setting rather
     * than the last view touched.
     */
    private int getPageCount() {
        return Settings.Swipe.canSwipeHorizontal(activity) ? pdfViewHorizontal.getPageCount() : pdfViewVertical.getPageCount();
    }

    private int getCurrentPage() {
        return Settings.Swipe.canSwipeHorizontal(activity) ? pdfViewHorizontal.getCurrentPage() : pdfViewVertical.getCurrentPage();
    }

    /**
     * Runs when the activity handles orientation changes itself. Portrait shows the bars and
     * offers landscape; landscape hides them and offers portrait. action_landscape is set in
     * onPrepareOptionsMenu.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Read from the resources rather than newConfig, and stored before setZoom and the bar
        // code, which all depend on it.
        isPortraitOrientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        setZoom();

        if (isPortraitOrientation) {
            showStatusToolNav();
            action_landscape.setIcon(R.drawable.ic_landscape_pdf);
            action_landscape.setTitle(isBangla ? R.string.show_landscape_bn : R.string.show_landscape_en);
        } else {
            hideStatusToolNav();
            action_landscape.setIcon(R.drawable.ic_portrait_pdf);
            action_landscape.setTitle(isBangla ? R.string.show_portrait_bn : R.string.show_portrait_en);
        }
    }

    private void setZoom() {

        setZoom(pdfViewHorizontal);
        setZoom(pdfViewVertical);
    }

    /**
     * Minimum zoom is 1 in both orientations; portrait allows up to 2.5 and landscape up to 2,
     * with the mid (double-tap) zoom equal to the maximum.
     */
    private void setZoom(PDFView pdfView) {
        if (isPortraitOrientation) {
            pdfView.setMinZoom(1f);
            pdfView.setMidZoom(2.5f);
            pdfView.setMaxZoom(2.5f);
        } else {
            pdfView.setMinZoom(1f);
            pdfView.setMidZoom(2f);
            pdfView.setMaxZoom(2f);
        }
    }

    /**
     * Keeps the drawer content clear of the visible bars. Example: with a 24 px status bar and a
     * 56 px toolbar shown, the top margin is 80; the bottom margin is the footer height only when
     * bars are shown in portrait, otherwise 0.
     */
    private void setFrameLayoutParams() {
        int size = toolshowhide ? statusBarHeight + toolBarHeight : 0;
        int bottom = toolshowhide && isPortraitOrientation ? bottomBarHeight : 0;

        Utils.setMargins(leftDrawer, 0, size, 0, bottom);
    }

    /**
     * Replaces whatever is in the drawer container with a new fragment built from the current
     * colors; loadTheme calls this again so the list picks up theme colors.
     */
    private void loadListFragment() {

        listViewFragment = new ListViewFragment(getColorModel());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_left, listViewFragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        ft.commit();

    }

    /**
     * Needs toolbar already set by initStatusToolNav, because the toggle and the overflow icon are
     * attached to it.
     */
    private void initNecessary() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        leftDrawer = findViewById(R.id.content_left);

        Drawable moreVertDrawable = AppCompatResources.getDrawable(getApplicationContext(), R.drawable.ic_more_vert_pdf);
        toolbar.setOverflowIcon(moreVertDrawable);

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerStateChanged(int drawerState) {

                // When the drawer is open and starts settling, the keyboard is hidden and the
                // drawer is closed by code.
                if (drawerState == DrawerLayout.STATE_SETTLING && mDrawerLayout.isDrawerOpen(leftDrawer)) {
                    hideKeyboard();
                    mDrawerLayout.closeDrawer(leftDrawer);
                }
            }

        };

        // Posted so the hamburger/arrow state is synced after the drawer's first layout, when its
        // open state is known.
        mDrawerLayout.post(() -> mDrawerToggle.syncState());

        mDrawerLayout.addDrawerListener(mDrawerToggle);
    }

    /**
     * Flips the stored PDF theme setting, then updates the menu icon, night mode on both views and
     * the page background to the color matching the new setting.
     */
    private void changeTheme() {
        Settings.Theme.changePDFTheme(activity);

        setDayNightIcon(isLightTheme());

        boolean isDarkTheme = isDarkTheme();
        int averageBgColor = getColorModel().getBackgroundColorQuranLightInt();

        int bg = isDarkTheme ? getColorModel().getBackgroundColorQuranDarkInt() : averageBgColor;

        pdfViewHorizontal.setNightMode(isDarkTheme);
        pdfViewVertical.setNightMode(isDarkTheme);

        setPdfBackground(bg);
    }

    private void setPdfBackground(int bg) {
        setPdfBackground(pdfViewHorizontal, bg);
        setPdfBackground(pdfViewVertical, bg);
    }

    /**
     * Sets the plain background color first, then hands the file, theme flag and color to
     * PdfUtilsKt for the themed background of this view.
     */
    private void setPdfBackground(PDFView pdfView, int bg) {
        pdfView.setBackgroundColor(bg);

        File pdfFile = new File(loadSDCardPdfFolder, loadSDCardPdfName);
        PdfUtilsKt.setPdfBackgroundWithArgs(this, pdfView, pdfFile, isDarkTheme(), getImageUtils(), bg);
    }

    /**
     * Chooses the light or dark app style from how light the page background color is, then colors
     * the bars, toolbar, progress cover, main layout and both PDF views. It also rebuilds the list
     * fragment and tints the drawer arrow, so mDrawerToggle must exist already.
     */
    private void loadTheme() {
        boolean isDarkTheme = isDarkTheme();
        int averageBgColor = getColorModel().getBackgroundColorQuranLightInt();
        // In dark theme the dark background color replaces the light one; every use below reads
        // this chosen color.
        averageBgColor = isDarkTheme ? getColorModel().getBackgroundColorQuranDarkInt() : averageBgColor;

        int theme = getColorUtils().willBeLight(averageBgColor) ? R.style.PdfAppThemeLight : R.style.PdfAppThemeDark;
        setTheme(theme);

        new StatusNavigation(activity)
                .setStatusNavigationColor(statusBarBackground, navBarBackground);

        int toolbarColor = getColorModel().getToolbarColorInt();
        int titleTextColor = getColorModel().getToolbarTitleColorInt();
        int subTitleTextColor = getColorModel().getToolbarSubTitleColorInt();
        int fontColor = getColorModel().getBackgroundTitleColorBoldInt();

        toolbar.setBackgroundColor(toolbarColor);
        tvToolbarTitle.setTextColor(titleTextColor);
        tvToolbarSubTitle.setTextColor(subTitleTextColor);

        Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            // SRC_ATOP tints the overflow dots with the title color while keeping their shape.
            overflowIcon.setColorFilter(new PorterDuffColorFilter(titleTextColor, PorterDuff.Mode.SRC_ATOP));
        }

        relProgress.setBackgroundColor(averageBgColor);

        ((TextView) findViewById(R.id.tvSplash)).setTextColor(fontColor);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cover);
        // In dark theme the bundled cover bitmap is inverted before use, and that flag is also
        // passed on for the downloaded thumbnail.
        setProgressImage(isDarkTheme ? getImageUtils().changeBitmap(bitmap, ImageUtils.INVERT) : bitmap, isDarkTheme);

        mainRL.setBackgroundColor(averageBgColor);
        // Transparent so the main layout's background shows through the drawer container.
        leftDrawer.setBackgroundColor(Color.TRANSPARENT);

        pdfViewHorizontal.setNightMode(isDarkTheme);
        pdfViewVertical.setNightMode(isDarkTheme);

        setPdfBackground(averageBgColor);

        loadListFragment();

        mDrawerToggle.getDrawerArrowDrawable().setColor(titleTextColor);

    }

    /**
     * Shows the loading artwork. With no thumbnail the bundled cover goes straight to the overlay.
     * With a thumbnail, a blurred copy of the cover fills the background while Glide loads the
     * thumbnail into the image view, and the listener also copies the result or the fallback to
     * the overlay.
     */
    private void setProgressImage(Bitmap bitmap, boolean isInverted) {
        AppCompatImageView imageView = findViewById(R.id.progressBr);

        if (com.melvolio.core_module.Utils.isEmpty(pdfModel.getThumbnail())) {
            setLoadingImage(bitmap);
        } else {
            try {
                // A 50×50 scaled copy keeps the blur cheap; any failure just leaves the background
                // unset.
                imageView.setBackground(
                        new BitmapDrawable(getResources(), ImageUtils.fastblur(Bitmap.createScaledBitmap(bitmap, 50, 50, true))));
            } catch (Exception ignored) {

            }

            Glide.with(activity)
                    .asBitmap()
                    .load(pdfModel.getThumbnail())
                    .apply(new RequestOptions()
                            .fitCenter()
                            .centerInside()
                            .placeholder(new BitmapDrawable(getResources(), bitmap))
                            .error(new BitmapDrawable(getResources(), bitmap))
                    )
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                                    Target<Bitmap> target, boolean isFirstResource) {
                            // Returns false, so Glide still shows its error drawable in the image
                            // view while the overlay gets the cover.
                            setLoadingImage(bitmap);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model,
                                                       Target<Bitmap> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            // Only the downloaded image is inverted here; the placeholder and
                            // error drawables reuse the bitmap already inverted by loadTheme.
                            Bitmap resultBitmap = isInverted ? ImageUtils.changeColor(resource, ImageUtils.INVERT) : resource;
                            setLoadingImage(resultBitmap);
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    /**
     * Puts the bitmap on the overlay view with a blurred 50×50 copy behind it, then shows the
     * overlay; a blur failure leaves only the sharp image.
     */
    private void setLoadingImage(Bitmap bitmap) {
        final AppCompatImageView imageOverlay = findViewById(R.id.progressBrOver);
        imageOverlay.setImageBitmap(bitmap);

        try {
            imageOverlay.setBackground(
                    new BitmapDrawable(getResources(), ImageUtils.fastblur(Bitmap.createScaledBitmap(bitmap, 50, 50, true))));
        } catch (Exception ignored) {

        }

        imageOverlay.setVisibility(View.VISIBLE);
    }

    private int getActualColor(int textColorPre) {
        // Turns a color resource id into a color value for this activity.
        return ContextCompat.getColor(activity, textColorPre);
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Called with a zero-based page index when a drawer entry is picked; the drawer is closed
     * first, then the visible view jumps.
     */
    public void loadPageViewFragment(int position) {
        if (mDrawerLayout.isDrawerOpen(leftDrawer)) mDrawerLayout.closeDrawer(leftDrawer);

        jumpTo(position);
    }

    /*
     * Main Overrides
     */

    @Override
    public void onBackPressed() {
        backStack();
    }

    /**
     * Back closes an open drawer first; in landscape it asks for portrait instead of leaving; only
     * in portrait with the drawer closed does it finish.
     */
    private void backStack() {

        if (mDrawerLayout.isDrawerOpen(leftDrawer)) {
            mDrawerLayout.closeDrawer(leftDrawer);

        } else if (!isPortraitOrientation) {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else exitApp();

    }

    /**
     * Cancels the pending auto-hide so it does not run against a finishing activity.
     */
    private void exitApp() {
        removeToolbarHandlerCallbacks();

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-applies visibility in case the swipe setting changed while the activity was paused.
        setPdfVisibility();

        // Called with true here and false in onPause, so the screen setting only applies while the
        // reader is in the foreground.
        com.melvolio.core_module.Utils.screenDisplayOnOff(activity, true);
    }

    @Override
    protected void onPause() {
        super.onPause();

        com.melvolio.core_module.Utils.screenDisplayOnOff(activity, false);
    }

    /**
     * Hides both views, then shows only the one matching the stored swipe setting, so exactly one
     * is visible afterwards.
     */
    private void setPdfVisibility() {
        pdfViewHorizontal.setVisibility(View.GONE);
        pdfViewVertical.setVisibility(View.GONE);

        if (Settings.Swipe.canSwipeHorizontal(activity)) {
            pdfViewHorizontal.setVisibility(View.VISIBLE);
        } else {
            pdfViewVertical.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives best quality only to the view that matches the swipe setting.
     */
    private void setPdfQurality() {
        pdfViewHorizontal.useBestQuality(Settings.Swipe.canSwipeHorizontal(activity));
        pdfViewVertical.useBestQuality(!Settings.Swipe.canSwipeHorizontal(activity));
    }
    // endregion

    // region Menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Lets the overflow menu show item icons, which the menu builder hides by default.
        if (menu instanceof MenuBuilder) ((MenuBuilder) menu).setOptionalIconsVisible(true);

        getMenuInflater().inflate(R.menu.menu_pdf, menu);

        return true;
    }

    /**
     * Runs every time the menu is shown; it caches the items the rest of the class updates,
     * applies localized titles and tints, and sets the bookmark icon for the current page.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        int titleColor = getColorModel().getToolbarTitleColorInt();

        action_day_night_mode = menu.findItem(R.id.day_night_mode);
        action_bookmark = menu.findItem(R.id.action_bookmark);
        action_find_page = menu.findItem(R.id.action_find_page);
        action_landscape = menu.findItem(R.id.action_landscape);
        MenuItem action_book_settings = menu.findItem(R.id.action_book_settings);
        MenuItem action_share_pdf = menu.findItem(R.id.action_share_pdf);

        // Bookmark title comes from the shared localized strings; the rest pick a Bangla or
        // English resource.
        action_bookmark.setTitle(Constants.localizedString.getBookmark());
        action_find_page.setTitle(isBangla ? R.string.page_search_bn : R.string.page_search_en);

        if (isPortraitOrientation) {
            action_landscape.setTitle(isBangla ? R.string.show_landscape_bn : R.string.show_landscape_en);
        } else {
            action_landscape.setTitle(isBangla ? R.string.show_portrait_bn : R.string.show_portrait_en);
        }

        action_book_settings.setTitle(isBangla ? R.string.book_settings_bn : R.string.book_settings_en);

        action_share_pdf.setTitle(isBangla ? R.string.pdf_share_bn : R.string.pdf_share_en);

        com.melvolio.core_module.Utils.menuIconColor(action_day_night_mode, titleColor);
        setDayNightIcon(isLightTheme());

        setBookmarkIcon(getCurrentPage());
        com.melvolio.core_module.Utils.menuIconColor(action_find_page, titleColor);

        return true;
    }

    /**
     * Returns early until onPrepareOptionsMenu has cached the item, so changeTheme can call it
     * safely before the menu exists.
     */
    private void setDayNightIcon(boolean isDay) {

        if (action_day_night_mode == null) return;

        Drawable drawable = AppCompatResources.getDrawable(activity, isDay ?
                R.mipmap.ic_day_mode_pdf : R.mipmap.ic_night_mode_pdf);

        int titleColor = getColorModel().getToolbarTitleColorInt();
        Drawable start = getDrawableUtils().getImageDrawable(drawable, titleColor);

        action_day_night_mode.setIcon(start);
    }

    /**
     * Null-safe check for callers that may run before initNecessary.
     */
    private boolean isLeftDrawerOpen() {
        return mDrawerLayout != null && leftDrawer != null && mDrawerLayout.isDrawerOpen(leftDrawer);
    }

    /**
     * Bookmarks are stored as one string with each zero-based page wrapped in bars, such as
     * "|4||12|". Searching for "|1|" there finds nothing, because the bars keep 1 from matching
     * inside 12.
     */
    private void setBookmarkIcon(int pageIndex) {

        boolean status = PrefUtilsKt.getStringPrefValue(activity, com.melvolio.pdf.necessary.utils.Constants.KEY_PDF_BOOKMARK)
                .contains("|" + pageIndex + "|");

        setBookmarkIcon(status);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // Each branch handles one menu item; all branches fall through to the super call at the
        // end.
        if (itemId == R.id.day_night_mode) {
            Log.e("pdfdev", "Posi " + R.id.day_night_mode);

            changeTheme();

        } else if (itemId == R.id.action_bookmark) {
            // Bookmark toggle. For page 4: with "|4||12|" stored, "|4|" is removed, leaving
            // "|12|"; with "|12|" stored, "|4|" is appended, giving "|12||4|". The string is
            // saved, then the icon and drawer list are refreshed.
            int page = getCurrentPage();

            String bookmarks = PrefUtilsKt.getStringPrefValue(activity,
                    com.melvolio.pdf.necessary.utils.Constants.KEY_PDF_BOOKMARK);

            boolean isBookmarked = bookmarks.contains("|" + getCurrentPage() + "|");

            if (isBookmarked) {

                KotlinHelperKt.showShortToast(activity, "Bookmark Removed");

                bookmarks = bookmarks.replace("|" + page + "|", "");
            } else {

                KotlinHelperKt.showShortToast(activity, "Bookmarked");

                bookmarks += "|" + page + "|";
            }

            PrefUtilsKt.setPrefValue(activity, com.melvolio.pdf.necessary.utils.Constants.KEY_PDF_BOOKMARK, bookmarks);

            setBookmarkIcon(page);
            setBookmarkList();

        } else if (itemId == R.id.action_find_page) {
            // Closes the drawer and any open go-to-page dialog first, so a fresh dialog replaces
            // the old one.
            if (mDrawerLayout.isDrawerOpen(leftDrawer)) {
                mDrawerLayout.closeDrawer(leftDrawer);
            }

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            dialogGotoPage();

        } else if (itemId == R.id.action_landscape) {
            try {
                // Requests the opposite orientation; onConfigurationChanged then updates the flag,
                // bars and menu title.
                setRequestedOrientation(isPortraitOrientation ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (itemId == R.id.action_book_settings) {
            initReadingModeDialog();

        } else if (itemId == R.id.action_open_with) {
            // Opening with another app builds the file from the PdfModel fields directly, not from
            // the copied folder and name fields.
            PdfViewer.INSTANCE.openPDFWithOtherApps(activity, new File(pdfModel.getPdfFolder(), pdfModel.getPdfName()));
        } else if (itemId == R.id.action_share_pdf) {
            File pdfFile = new File(loadSDCardPdfFolder, loadSDCardPdfName);
            Log.d("PDFActivity", "pdfFile: " + pdfFile);
            Log.d("PDFActivity", "pdfFile.exists: " + pdfFile.exists());

            // Shares a URI produced by the file helper instead of the raw path, together with a
            // fixed text.
            Uri pdfUri = FileUriUtilsKt.getFileUri(activity, pdfFile);

            String extraText = "https://play.google.com/store/apps/details?id=com.melvolio.namajtime";

            ShareUtilsKt.shareTextAndPdf(activity, extraText, pdfUri);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the same checked-bookmark drawable for both states and only changes the tint: error
     * color when the page is bookmarked, title color when not.
     */
    private void setBookmarkIcon(boolean hasBookmark) {

        Drawable bookmarkDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_bookmark_checked_pdf);

        int changeColor;
        if (hasBookmark) {
            changeColor = getColorModel().getErrorColorInt();
        } else {
            changeColor = getColorModel().getToolbarTitleColorInt();
        }

        bookmarkDrawable = getDrawableUtils().getImageDrawable(bookmarkDrawable, changeColor);
        action_bookmark.setIcon(bookmarkDrawable);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // While the action bar's overflow menu is open, the drawer is closed and the bars are
        // forced visible with auto-hide cancelled.
        if (featureId == AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR && menu != null) {
            if (isLeftDrawerOpen()) {
                mDrawerLayout.closeDrawer(leftDrawer);
            }

            removeToolbarHandlerCallbacks();
            showStatusToolNav();
        }

        return super.onMenuOpened(featureId, menu);
    }
    // endregion


    // region Add setOnClickListener and set Texts
    // ======================================================================== Add setOnClickListener and set Texts

    private void setBookInfo() {

        // Starts from an empty model and replaces it with the serialized one passed under
        // "key_pdf_infos" when the intent has extras.
        pdfModel = new PdfModel();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pdfModel = (PdfModel) bundle.getSerializable("key_pdf_infos");
        }

        String toolbarTitle = pdfModel.getToolbarTitle();
        String toolbarSubTitle = pdfModel.getToolbarSubTitle();

        String id = pdfModel.getBookKey();
        String pdfFolder = pdfModel.getPdfFolder();
        String pdfName = pdfModel.getPdfName();

        // A title starting with a Bangla character gets 0.9 relative size and the localized
        // typeface; other titles get 0.7.
        if (tvToolbarTitle != null) {
            if (com.melvolio.core_module.Utils.isFirstCharacterBangla(toolbarTitle)) {
                tvToolbarTitle.setText(Utils.spannable(toolbarTitle, 0.9f));
                tvToolbarTitle.setTypeface(KotlinHelperKt.getLocalizedTypeface(activity));
            } else tvToolbarTitle.setText(Utils.spannable(toolbarTitle, 0.7f));
        }

        if (tvToolbarSubTitle != null) {

            // With no subtitle the subtitle view is removed and the title may wrap to two lines;
            // otherwise the subtitle uses 0.7 size for Bangla and 0.5 for other text.
            if (com.melvolio.core_module.Utils.isEmpty(toolbarSubTitle)) {
                tvToolbarSubTitle.setVisibility(View.GONE);
                tvToolbarTitle.setMaxLines(2);
            } else {
                tvToolbarSubTitle.setVisibility(View.VISIBLE);
                if (com.melvolio.core_module.Utils.isFirstCharacterBangla(toolbarSubTitle)) {
                    tvToolbarSubTitle.setText(Utils.spannable(toolbarSubTitle, 0.7f));
                    tvToolbarSubTitle.setTypeface(KotlinHelperKt.getLocalizedTypeface(activity));
                } else {
                    tvToolbarSubTitle.setText(Utils.spannable(toolbarSubTitle, 0.5f));
                }
            }
        }

        // Posted so the height is read after the toolbar has been laid out, replacing the estimate
        // from initStatusToolNav.
        toolbar.post(() -> toolBarHeight = toolbar.getHeight());

        // These shared keys are overwritten for each opened book and must be set before
        // loadPdfView reads the last page. Example: book key "b7" stores the last page under "b7"
        // and bookmarks under "b7_bookmarks".
        com.melvolio.pdf.necessary.utils.Constants.KEY_LAST_READ = id;
        com.melvolio.pdf.necessary.utils.Constants.KEY_PDF_BOOKMARK = id + "_bookmarks";

        loadSDCardPdfFolder = pdfFolder;
        loadSDCardPdfName = pdfName;
    }

    // endregion

    // Region Top and Bottom Toolbar

    // ======================================================================== Top and Bottom Toolbar

    private void initStatusToolNav() {

        // Starts with estimated bar heights. A size callback and two size listeners replace them
        // with measured values, and each update re-applies the drawer margins through
        // setFrameLayoutParams.
        statusBarHeight = StatusToolNav.getStatusBarHeight(activity);
        toolBarHeight = StatusToolNav.getActionBarHeight(activity);
        navBarHeight = StatusToolNav.getNavigationBarHeight(activity, statusBarHeight);

        // The callback writes the new heights into both background views, which are looked up
        // further down this method.
        KotlinHelperKt.statusNavBarHeight(activity, (statusBarH, navBarH) -> {
            statusBarHeight = statusBarH;
            navBarHeight = navBarH;

            statusBarBackground.getLayoutParams().height = statusBarHeight;
            navBarBackground.getLayoutParams().height = navBarHeight;

            return Unit.INSTANCE;
        });

        mDecorView = getWindow().getDecorView();

        statusBarBackground = findViewById(R.id.status_bg);
        statusBarBackground.getLayoutParams().height = statusBarHeight;

        toolbar = findViewById(R.id.app_bar);
        // Makes the toolbar the action bar so the options menu and drawer toggle attach to it; the
        // built-in title is turned off in favor of the custom title views.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        tvToolbarTitle = findViewById(R.id.toolbar_title);
        tvToolbarTitle.setText("বই পাঠক");
        tvToolbarSubTitle = findViewById(R.id.toolbar_subtitle);

        layoutFooter = activity.findViewById(R.id.layoutFooter);

        navBarBackground = activity.findViewById(R.id.nav_bg);
        navBarBackground.getLayoutParams().height = navBarHeight;

        // Makes the system bars transparent, so the custom status and navigation background views
        // supply their color.
        StatusToolNav.transparentStatusAndNavigation(activity);

        // Re-measures the footer whenever its size changes, since its height sets the drawer's
        // bottom margin in portrait.
        KotlinHelperKt.onSizeChanged(layoutFooter, () -> {
            bottomBarHeight = layoutFooter.getMeasuredHeight();
            Log.d("PDF", "bottomBarHeight: " + bottomBarHeight);
            setFrameLayoutParams();
        });

        KotlinHelperKt.onSizeChanged(statusBarBackground, () -> {
            statusBarHeight = statusBarBackground.getMeasuredHeight();
            Log.d("PDF", "statusBarHeight: " + statusBarHeight);
            setFrameLayoutParams();
        });
    }

    // This snippet hides the system bars
    public void hideSystemUI() {
        // Hides the custom bar backgrounds and collapses the footer along with the system bars.
        statusBarBackground.setVisibility(View.GONE);
        Utils.collapse(layoutFooter);
        navBarBackground.setVisibility(View.GONE);

        // When the status bar color is light, the light-bar flags are added so system icons stay
        // visible on it.
        if (isStatusLightTheme()) {
            // Sticky immersive mode; the content stays laid out under the system bars so it doesn't resize when they hide and show.
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }

    // This snippet hides the navigation bar
    public void hideNavBarUI() {
        // Landscape variant: the status bar stays, only navigation hides. In portrait the footer
        // collapses with an animation; in landscape it is removed at once.
        if (isPortraitOrientation) {
            Utils.collapse(layoutFooter);
        } else {
            layoutFooter.setVisibility(View.GONE);
        }
        navBarBackground.setVisibility(View.GONE);

        if (isStatusLightTheme()) {
            // Sticky immersive mode; the content stays laid out under the system bars so it doesn't resize when they hide and show.
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    // This snippet shows the system bars while keeping the content laid out behind them
    public void showSystemUI() {
        // The layout flags stay set while the bars show, so content remains drawn behind them and
        // the custom backgrounds fill the bar areas.
        statusBarBackground.setVisibility(View.VISIBLE);
        Utils.expand(layoutFooter);
        navBarBackground.setVisibility(View.VISIBLE);

        // Same light-or-dark choice as in the hide methods, based on the status bar color.
        if (isStatusLightTheme()) {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    // endregion

    //region Reading Type Dialog

    /*
     * Bottom Sheet
     * =============================================================================
     * */

    // Bottom Sheet Method
    private void initReadingModeDialog() {
        // Shows the reading-mode sheet; its view is wired up by initReadingMode when the fragment
        // builds it.
        ReadingModeDialogFragment bsdf = new ReadingModeDialogFragment();
        bsdf.setCancelable(true);
        bsdf.show(getSupportFragmentManager(), bsdf.getTag());
    }

    /**
     * Binds the sheet's rows to the reading settings. Continuous sets multi-page and vertical,
     * page by page sets single-page and horizontal, and reading mode sets single-page and
     * vertical. Each handler reads the current page before changing the swipe setting, so the page
     * comes from the view that was visible.
     */
    private void initReadingMode(View view) {

        RelativeLayout layoutNightMode = view.findViewById(R.id.layoutNightMode);
        RelativeLayout layoutContinuousPages = view.findViewById(R.id.layoutContinuousPages);
        RelativeLayout layoutPageByPage = view.findViewById(R.id.layoutPageByPage);
        RelativeLayout layoutReadingMode = view.findViewById(R.id.layoutReadingMode);

        SwitchCompat switchNightMode = view.findViewById(R.id.switchNightMode);

        ivContinuousPages = view.findViewById(R.id.ivContinuousPages);
        ivPageByPage = view.findViewById(R.id.ivPageByPage);
        ivReadingMode = view.findViewById(R.id.ivReadingMode);

        tvContinuousPages = view.findViewById(R.id.tvContinuousPages);
        tvPageByPage = view.findViewById(R.id.tvPageByPage);
        tvReadingMode = view.findViewById(R.id.tvReadingMode);

        ivContinuousPagesCheck = view.findViewById(R.id.ivContinuousPagesCheck);
        ivPageByPageCheck = view.findViewById(R.id.ivPageByPageCheck);
        ivReadingModeCheck = view.findViewById(R.id.ivReadingModeCheck);

        // The night-mode row is hidden just below, so this switch state is set but never shown.
        switchNightMode.setChecked(isDarkTheme());

        changePageMode();

        layoutNightMode.setVisibility(View.GONE);

        layoutContinuousPages.setOnClickListener(v -> {
            // Example: going from continuous (vertical) to page by page (horizontal) turns
            // prevSwipe false and currSwipe true, so changeSwipe shows the horizontal view and
            // jumps it to lastPage; a same-direction change skips the jump.
            int lastPage = getCurrentPage();
            boolean prevSwipe = Settings.Swipe.canSwipeHorizontal(activity);
            Settings.SinglePage.setSinglePage(activity, false);
            Settings.Swipe.setSwipeVertical(activity);

            changePageMode();

            boolean currSwipe = Settings.Swipe.canSwipeHorizontal(activity);
            if (prevSwipe != currSwipe) {
                changeSwipe(lastPage);
            }

            // Snap and fling follow the single-page setting on both views, whichever is visible.
            changeSinglePageMode();
        });

        layoutPageByPage.setOnClickListener(v -> {
            int lastPage = getCurrentPage();
            boolean prevSwipe = Settings.Swipe.canSwipeHorizontal(activity);
            Settings.SinglePage.setSinglePage(activity, true);
            Settings.Swipe.setSwipeHorizontal(activity);

            changePageMode();

            boolean currSwipe = Settings.Swipe.canSwipeHorizontal(activity);
            if (prevSwipe != currSwipe) {
                changeSwipe(lastPage);
            }

            changeSinglePageMode();
        });

        layoutReadingMode.setOnClickListener(v -> {
            int lastPage = getCurrentPage();
            boolean prevSwipe = Settings.Swipe.canSwipeHorizontal(activity);
            Settings.SinglePage.setSinglePage(activity, true);
            Settings.Swipe.setSwipeVertical(activity);

            changePageMode();

            boolean currSwipe = Settings.Swipe.canSwipeHorizontal(activity);
            if (prevSwipe != currSwipe) {
                changeSwipe(lastPage);
            }

            changeSinglePageMode();
        });
    }

    /**
     * Exactly one row is marked as selected for each of the three single-page and swipe
     * combinations; multi-page with horizontal swipe marks none.
     */
    private void changePageMode() {
        changeMode(ivContinuousPages, tvContinuousPages, ivContinuousPagesCheck,
                !Settings.SinglePage.isSinglePage(activity) && !Settings.Swipe.canSwipeHorizontal(activity));
        changeMode(ivPageByPage, tvPageByPage, ivPageByPageCheck,
                Settings.SinglePage.isSinglePage(activity) && Settings.Swipe.canSwipeHorizontal(activity));
        changeMode(ivReadingMode, tvReadingMode, ivReadingModeCheck,
                Settings.SinglePage.isSinglePage(activity) && !Settings.Swipe.canSwipeHorizontal(activity));
    }

    /**
     * Selected rows show the check mark and use the selected color for icon, text and check; other
     * rows hide the check and use the normal color.
     */
    private void changeMode(AppCompatImageView iv, AppCompatTextView tv, AppCompatImageView ivCheck, boolean selected) {
        if (selected) {
            ivCheck.setVisibility(View.VISIBLE);
            ImageViewCompat.setImageTintList(iv,
                    ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.settingsColorSelected)));
            tv.setTextColor(ContextCompat.getColor(activity, R.color.settingsColorSelected));
            ImageViewCompat.setImageTintList(ivCheck,
                    ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.settingsColorSelected)));
        } else {
            ivCheck.setVisibility(View.GONE);
            ImageViewCompat.setImageTintList(iv,
                    ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.settingsColor)));
            tv.setTextColor(ContextCompat.getColor(activity, R.color.settingsColor));
            ImageViewCompat.setImageTintList(ivCheck,
                    ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.settingsColor)));
        }
    }

    /**
     * Applies the current single-page setting to both views so switching direction later needs no
     * update.
     */
    private void changeSinglePageMode() {
        pdfViewHorizontal.setPageSnap(Settings.SinglePage.isSinglePage(activity));
        pdfViewHorizontal.setPageFling(Settings.SinglePage.isSinglePage(activity));

        pdfViewVertical.setPageSnap(Settings.SinglePage.isSinglePage(activity));
        pdfViewVertical.setPageFling(Settings.SinglePage.isSinglePage(activity));
    }

    /**
     * Shows the view for the new swipe direction, then moves it to the page the old view was on.
     */
    private void changeSwipe(int page) {
        setPdfVisibility();
        jumpTo(page);
    }

    /**
     * Static, so it can be recreated by the fragment manager without holding an activity; it
     * reaches the activity through getActivity instead.
     */
    public static class ReadingModeDialogFragment extends BottomSheetDialogFragment {

        private View bottomSheetView;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            final Dialog dialog = super.onCreateDialog(savedInstanceState);

            // The white navigation bar layer is applied from API 27 (O_MR1) on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setWhiteNavigationBar(dialog);
            }

            return dialog;
        }

        /**
         * Builds a two-layer window background: a plain layer behind, and a white layer whose top
         * inset equals the screen height, so it only covers the area below the screen content.
         */
        private void setWhiteNavigationBar(Dialog dialog) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

                GradientDrawable dimDrawable = new GradientDrawable();
                GradientDrawable navigationBarDrawable = new GradientDrawable();
                navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
                navigationBarDrawable.setColor(Color.WHITE);

                Drawable[] layers = {dimDrawable, navigationBarDrawable};

                // The white layer starts below the screen height so it only covers the navigation bar
                LayerDrawable windowBackground = new LayerDrawable(layers);
                windowBackground.setLayerInsetTop(1, metrics.heightPixels);

                window.setBackgroundDrawable(windowBackground);

            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            bottomSheetView = inflater.inflate(R.layout.layout_reading_type, container, false);

            FragmentActivity activity = getActivity();

            // Wiring only happens when hosted by PDFActivity; under any other activity the layout
            // is returned with no handlers.
            if (activity instanceof PDFActivity) {
                ((PDFActivity) activity).initReadingMode(bottomSheetView);
            }

            return bottomSheetView;
        }

        @Override
        public void onStart() {
            super.onStart();

            // Dims what is behind the sheet to 30 percent.
            Window window = Objects.requireNonNull(getDialog()).getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0.3f;
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

                window.setAttributes(params);
            }
            // The sheet view's parent is the container the bottom sheet behavior is attached to;
            // expanding it shows the whole sheet at once instead of the peek height.
            if (bottomSheetView != null) {
                (BottomSheetBehavior.from((View) bottomSheetView.getParent())).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    //endregion

    private DrawableUtils getDrawableUtils() {
        // Created on first use and reused afterwards.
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
     * The color model is built once from the activity and cached, so theme colors read later all
     * come from that one instance; activity must already be set.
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
     * Light-bar flags are chosen from the status bar color, not from the PDF theme setting.
     */
    private boolean isStatusLightTheme() {

        int statusBarColor = getColorModel().getStatusBarColorInt();

        return getColorUtils().willBeLight(statusBarColor);
    }

    /**
     * Both theme checks read the stored PDF theme setting each time, so they reflect changeTheme
     * immediately.
     */
    private boolean isLightTheme() {
        return Settings.Theme.isPDFLightTheme(this);
    }

    private boolean isDarkTheme() {
        return Settings.Theme.isPDFDarkTheme(this);
    }

}
