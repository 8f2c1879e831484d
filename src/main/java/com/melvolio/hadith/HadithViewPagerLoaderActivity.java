/*
 * Shows hadith entries from a local database as swipeable pages, starting at a requested entry.
 * onCreate applies theme colors through loadTheme and reads intent extras. If the database file is
 * missing, it offers to download a zip archive; otherwise it calls loadLayout. loadLayout relies
 * on prepareData to query entries by refId or catDBID and to choose the start page from hadithId,
 * and the unzip-success callback calls loadLayout once the download finishes. The bookmark menu
 * item flips a shared preference and refreshes the adapter, and theme colors are built once and
 * cached by getColorModel.
 */
package com.melvolio.hadith;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.melvolio.R;
import com.melvolio.common.ErrorLogHandler;
import com.melvolio.core_module.KotlinApiUrlsKt;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.activity_lib.AppCompatActivityLib;
import com.melvolio.core_module.core.util.downloads.download_progressBar.DownloadProgressBar;
import com.melvolio.core_module.core.util.downloads.downloder_zip.ZipDataDownloader;
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile;
import com.melvolio.core_module.library.pageindicatorview.PageIndicatorView;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.localization.model.LocalizedString;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.hadith.db.DatabaseAccessor;
import com.melvolio.hadith.db.DatabaseHelper;
import com.melvolio.hadith.model.Hadith;
import com.utils.NetworkUtilsKotlin;
import com.utils.Utils;
import com.utils.prefs.MySharedPreference;

import java.io.File;
import java.util.ArrayList;

public class HadithViewPagerLoaderActivity extends AppCompatActivityLib {

    /**
     * Bold title color for the current background, set in loadTheme; it colors the dialog text and
     * is passed to the adapter.
     */
    private int textColor;
    private int backgroundColor;

    private ColorUtils colorUtils;
    public ViewPager viewPager;

    private Toolbar toolbar;
    private TextView tootBarTitle;
    private String title;
    private ArrayList<Hadith> hadithDetails;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Start index chosen in prepareData; it stays 0 unless a matching hadithId is found.
     */
    private int currentPage;
    private String catDBID;
    private String hadithId;
    /**
     * Stays null until the user accepts the download; the progress bar's close listener checks for
     * null before cancelling.
     */
    private ZipDataDownloader downloader = null;

    private LinearLayoutCompat root_layout;

    private int toolbarColor;
    private int toolbarTextColor;
    private ColorModel colorModel;
    private final LocalizedString localizedString = Constants.localizedString;
    /**
     * Replaced in onCreate by the "searchText" extra, so it becomes null when that extra is
     * absent.
     */
    private String searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hadith_view_pager_loader);

        // These views must be found before loadTheme runs, because it colors the toolbar, the
        // title and the root layout.
        toolbar = findViewById(R.id.app_bar);
        tootBarTitle = findViewById(R.id.tvTitle);

        viewPager = findViewById(R.id.pager_layout);
        root_layout = findViewById(R.id.root_layout);

        loadTheme();

        title = getIntent().getStringExtra("title");

        if (title != null) {
            Utils.setMyBanglaText(this, tootBarTitle, title);

            // The toolbar is installed only when a title is given; the null check below covers a
            // missing action bar.
            setSupportActionBar(toolbar);
        }
        searchText = getIntent().getStringExtra("searchText");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }


        // The path is built by string concatenation, with no separator added here.
        File file = new File(com.utils.Constants.DB_FOLDER + DatabaseHelper.HADITH_FULL_DB_NAME);

        if (!file.exists()) {
            //if hadith not found download hadith
            downloadHadith();
        } else {
            loadLayout();
        }

    }

    /**
     * If neither refId nor catDBID was supplied, hadithDetails stays null and the pager is left
     * without an adapter.
     */
    private void loadLayout() {
        prepareData();
        if (hadithDetails != null) {
            viewPagerAdapter = new ViewPagerAdapter(this, hadithDetails, searchText, textColor);

            viewPager.setAdapter(viewPagerAdapter);
            viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Set after the adapter is attached, since the pager has no pages to select before
            // that.
            viewPager.setCurrentItem(currentPage);

            PageIndicatorView pageIndicatorView = findViewById(R.id.pageIndicatorView);
            findViewById(R.id.pageIndicatorView_layout).setBackgroundColor(toolbarColor);
            pageIndicatorView.setSelectedColor(getColorModel().getToolbarTitleColorInt());

            pageIndicatorView.setUnselectedColor(getResources().getColor(R.color.indicator_color));
        }

    }

    private void prepareData() {
        try {
            // A failed init is only printed, and the queries below still run.
            DatabaseAccessor.initDB(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getIntent() != null) {
            // refId takes priority; catDBID is read only when refId is absent.
            if (getIntent().getStringExtra("refId") != null) {
                hadithDetails = DatabaseAccessor.getAllHadithByRefId(getIntent().getStringExtra("refId"), false);
            } else if (getIntent().getStringExtra("catDBID") != null) {
                catDBID = getIntent().getStringExtra("catDBID");

                hadithDetails = DatabaseAccessor.getAllHadithByCategoryId(catDBID, false);
            }

            if (getIntent().getStringExtra("hadithId") != null) {
                hadithId = getIntent().getStringExtra("hadithId");
            }
        }
        // "0" means no target entry. For example, hadithId "42" at list index 3 gives currentPage
        // 3. A null list or a null id throws, and the catch falls back to page 0.
        if (hadithId != null && !hadithId.equals("0" )) {
            try {
                for (int i = 0; i < hadithDetails.size(); i++) {
                    if (hadithDetails.get(i).getId().equals(hadithId)) {
                        currentPage = i;
                        break;
                    }
                }
            } catch (Exception e) {
                currentPage = 0;
            }
        } else {
            currentPage = 0;
        }
    }

    private void downloadHadith() {
        //ask the user whether to download the hadith database
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // The dialog can't be dismissed by tapping outside, so the user must pick Cancel or
        // Download.
        alertDialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = alertDialogBuilder.create();

        // Inflated with no parent; it is attached to the dialog by setView just before show.
        View customLayout = (LayoutInflater.from(this)).inflate(R.layout.dialog_yes_no, null);
        View layoutDialogHeader = customLayout.findViewById(R.id.layoutDialogHeader);
        layoutDialogHeader.setBackgroundColor(backgroundColor);
        AppCompatTextView tvTitle = customLayout.findViewById(R.id.tvTitle);
        AppCompatTextView tvMessage = customLayout.findViewById(R.id.tvMessage);
        tvTitle.setTextColor(textColor);
        tvMessage.setTextColor(textColor);
        tvTitle.setText(localizedString.getMHadith());
        tvMessage.setText(R.string.do_you_want_to_download_hadith);
        AppCompatTextView tvCancel = customLayout.findViewById(R.id.tvCancel);
        AppCompatTextView tvOk = customLayout.findViewById(R.id.tvOk);
        tvCancel.setText(localizedString.getCancel());
        tvOk.setText(localizedString.getDownload());

        // Cancelling the download closes the whole screen, because there is no data to show.
        tvCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
            finish();
        });

        tvOk.setOnClickListener(v -> {
            alertDialog.dismiss();

            // Without a network connection only a toast is shown, and the screen stays open with
            // an empty pager.
            if (NetworkUtilsKotlin.isNetworkAvailable(this)) {

                DownloadProgressBar downloadProgressBar = new DownloadProgressBar.Builder(this)
                        .setCloseListener(() -> {
                            if (downloader != null) {
                                downloader.cancelDownload();
                            }
                            Utils.showToast(HadithViewPagerLoaderActivity.this, "Download Canceled", Toast.LENGTH_SHORT);
                            finish();
                        })
                        .build();

                // The archive is fetched into the database folder; the callbacks below drive the
                // progress bar and load the pages after unzipping.
                downloader = new ZipDataDownloader(com.utils.Constants.DB_FOLDER, DatabaseHelper.HADITH_DB_NAME, KotlinApiUrlsKt.getQuranHadithBaseUrl(), new CoreOnProgressListenerFile() {
                    @Override
                    public void startDownload() {
                        downloadProgressBar.show();
                        downloadProgressBar.setLayoutConnectingVisibility(View.GONE);
                        downloadProgressBar.setLayoutDownloadingVisibility(View.VISIBLE);
                    }


                    @Override
                    public void downloadProgress(int progress, double fileSize) {
                        downloadProgressBar.updateProgress(progress);
                        // String.format uses the default locale, so the decimal separator follows
                        // the device settings.
                        String downloaded = String.format("%.02f", (size(fileSize) * progress / 100.0));
                        String totalSize = String.format("%.02f", size(fileSize));


                        downloadProgressBar.setOutOfMbText(com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber("( " + downloaded + " / " + totalSize + " ) MB", localizedString));
                        downloadProgressBar.setOutOfText(com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(progress + "/100", localizedString));

                    }

                    @Override
                    public void downloadSuccess() {

                    }

                    @Override
                    public void downloadError(String errorText) {
                        downloadProgressBar.cancel();
                        if (!errorText.equals("User Cancel Download")) {
                            new ErrorLogHandler(HadithViewPagerLoaderActivity.this, "Hadith", "error when downloading Hadith ", errorText);
                        }
                        Utils.showToast(HadithViewPagerLoaderActivity.this, "Download Error", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void unZipStart() {

                    }

                    @Override
                    public void unZipError(String errorText) {
                        new ErrorLogHandler(HadithViewPagerLoaderActivity.this, "Hadith", "error when Unzipping hadith", errorText);
                        downloadProgressBar.cancel();

                    }

                    @Override
                    public void unZipSuccess() {
                        loadLayout();
                        downloadProgressBar.cancel();
                    }
                });

                // Called only after the listener and the progress bar exist, so the first callback
                // can safely show the bar.
                downloader.startDownload();

            } else {
                Toast.makeText(this, localizedString.getCheckInternet(), Toast.LENGTH_LONG).show();
            }

        });

        alertDialog.setView(customLayout);
        alertDialog.show();
    }

    //convert byte to Mb
    public double size(double unit) {
        return unit / (1024.0 * 1024.0);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first prevents duplicate items if the menu is rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.hadith_arbi_show_hide_menu, menu);
        // Tints the bookmark icon to match the toolbar title color.
        Utils.menuIconColor(menu.findItem(R.id.hadith_book_mark), getColorModel().getToolbarTitleColorInt());

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (viewPagerAdapter != null) {
            int id = item.getItemId();

            if (R.id.hadith_book_mark == id) {
                // Flips the Arabic-display preference, which defaults to false, so the first tap
                // turns it on; the adapter is then refreshed to redraw the pages.
                if (MySharedPreference.getInstance(this).getBoolean(com.utils.Constants.SHOULD_SHOW_HADITH_ARBI, false)) {
                    MySharedPreference.getInstance(this).edit().putBoolean(com.utils.Constants.SHOULD_SHOW_HADITH_ARBI, false).apply();

                    viewPagerAdapter.notifyDataSetChanged();
                } else {
                    MySharedPreference.getInstance(this).edit().putBoolean(com.utils.Constants.SHOULD_SHOW_HADITH_ARBI, true).apply();

                    viewPagerAdapter.notifyDataSetChanged();
                }

            }


        }

        // Every item, handled or not, is passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Created lazily and reused by getColorModel.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * Built once on first use, then shared by loadTheme, loadLayout and the options menu.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    /**
     * Fills the color fields that loadLayout and the download dialog read later, so it must run
     * before either of them.
     */
    private void loadTheme() {
        StatusNavigation statusNavigation = new StatusNavigation(this);
        statusNavigation.setStatusNavigationColor(null, null);

        KotlinHelperKt.fixContentOverlappingIssue(this, getColorModel(), getColorUtils());

        backgroundColor = getColorModel().getBackgroundColorInt();
        toolbarColor = getColorModel().getToolbarColorInt();
        toolbarTextColor = getColorModel().getToolbarTitleColorInt();
        textColor = getColorModel()
                .getBackgroundTitleColorBoldInt();

        boolean willBeLight = getColorUtils().willBeLight(backgroundColor);


        toolbar.setBackgroundColor(toolbarColor);
        tootBarTitle.setTextColor(toolbarTextColor);
        root_layout.setBackgroundColor(backgroundColor);

    }

}
