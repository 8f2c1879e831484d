/*
 * Shows a hadith collection in three tabs, grouped by category, grouped by book, or as a bookmark
 * list, once the local hadith database file is present. On create it binds views, applies theme
 * colors and checks for the full database file. If the file exists, background readers fill the
 * expandable list. If not, a dialog offers to download a zip, and a successful unzip runs the same
 * loading path again. The category and book groupings each cache their adapter in a field, so
 * switching tabs reuses it. A submitted search rebuilds the active grouping's adapter with the
 * query. List taps and notification extras both end in loadViewPagerFragment, which starts the
 * detail screen. A stored timestamp limits how often the server is asked for a newer database
 * version; a newer version re-offers the download.
 */
package com.melvolio.hadith;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuItemCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melvolio.R;
import com.melvolio.common.ErrorLogHandler;
import com.melvolio.core_module.KotlinApiUrlsKt;
import com.melvolio.core_module.activity_lib.AppCompatActivityLib;
import com.melvolio.core_module.core.util.downloads.download_progressBar.DownloadProgressBar;
import com.melvolio.core_module.core.util.downloads.downloder_zip.ZipDataDownloader;
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile;
import com.melvolio.core_module.core.util.unZipRar.UnZipper;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.localization.model.LocalizedString;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.hadith.adapter.HadithBookMarkAdapter;
import com.melvolio.hadith.db.DatabaseAccessor;
import com.melvolio.hadith.db.DatabaseHelper;
import com.melvolio.hadith.model.Hadith;
import com.melvolio.hadith.model.Tags;
import com.melvolio.model.DatabaseModel;
import com.utils.ApiKeys;
import com.utils.NetworkUtilsKotlin;
import com.utils.Utils;
import com.utils.databaseWriter.ReadHadith;
import com.utils.databaseWriter.ReadHadithByBookWise;
import com.utils.prefs.MySharedPreference;
import com.utils.volley.VolleyCallback;
import com.utils.volley.VolleyClass;
import com.widget.WidgetService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The activity is its own child-click listener for the expandable list and registers itself again
 * each time a new adapter is set, because each grouping replaces the adapter.
 */
public class HadithActivity extends AppCompatActivityLib implements ExpandableListView.OnChildClickListener {
    private static final String TAG = "HadithActivity";
    private DrawableUtils drawableUtils;
    private ExpandableListView mExpList;
    /**
     * listAdapter holds the category grouping and listAdapterByBook the book grouping. While one
     * is null, showing that grouping reads it from the database; once set, it is reattached
     * without a new read.
     */
    private HadithExpandableListAdapter listAdapter, listAdapterByBook;
    private Toolbar toolbar;
    /**
     * Holds the last version string parsed from the server reply; dbOperation compares it with the
     * stored version.
     */
    private String dbVersion = "";
    /**
     * Picks the active grouping: false means category, true means book. loadHadithLayout,
     * onChildClick and prepareListData all branch on it to choose which header list and child map
     * to use.
     */
    private boolean isBookSelect = false;
    private final LocalizedString localizedString = Constants.localizedString;
    /**
     * Kept in a field so the progress dialog's close listener can cancel the running download; it
     * stays null until the first download starts.
     */
    private ZipDataDownloader downloader = null;

    private TextView categoryWise;
    private TextView bookWise;
    private TextView bookMark;
    private TextView tvTitle;
    private TextView tvEmpty;
    private RecyclerView hadithBookMarkRecyclerView;
    /**
     * prepareData replaces this list on each bookmark tab tap when stored ids exist.
     */
    private ArrayList<Hadith> bookMarkItem = new ArrayList<>();
    private ConstraintLayout root_layout;
    private ProgressBar progressbar;
    /**
     * Header lists are indexed by group position, and the child maps are keyed by each header's
     * title. onChildClick depends on a header list and its map coming from the same reader result.
     */
    private ArrayList<Tags> listDataHeader = new ArrayList<>();
    private ArrayList<Tags> listDataHeaderForBook = new ArrayList<>();
    private HashMap<String, ArrayList<Hadith>> listDataChild = new HashMap<>();
    private HashMap<String, ArrayList<Hadith>> listDataChildForBook = new HashMap<>();
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    /**
     * These theme colors are filled by loadTheme and stay 0 until it runs. They are passed by
     * value into every adapter and dialog, so anything built before loadTheme would get 0.
     */
    private int backgroundColor;
    private int toolbarColor;
    private int toolbarTextColor;
    private int textColor;
    private int bgColorfulTitle;
    /**
     * Holds the last submitted query with single quotes removed and is forwarded to the detail
     * screen. Expanding the search box resets it to empty.
     */
    private String searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hadith_activity);

        // initId must run before loadTheme, which sets colors on the toolbar, title, root layout,
        // empty view and progress bar; unbound views would throw a NullPointerException.
        initId();
        loadTheme();

        // initToolbar also runs the interval-based database version check.
        initToolbar();

        // The spinner stays up until a reader callback hides it. If the database is missing,
        // downloadHadith hides it before showing its dialog.
        progressbar.setVisibility(View.VISIBLE);
        //Initialize and load database
        initAndLoadDatabase();

        // Mode 0 highlights the category tab at start, matching the default isBookSelect of false.
        categoryBookButtonSelector(getColorModel().getStatusBarColorInt(), getColorModel().getToolbarTitleColorInt(), 0);

        categoryWise.setOnClickListener(view -> {
            this.isBookSelect = false;
            mExpList.setVisibility(View.VISIBLE);
            hadithBookMarkRecyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            categoryBookButtonSelector(getColorModel().getStatusBarColorInt(), getColorModel().getToolbarTitleColorInt(), 0);
            // Reloading only when the full database file is on disk avoids opening a database that
            // has not been downloaded. afterDatabaseLoaded reattaches listAdapter when it is
            // cached.
            if (new File(DatabaseHelper.HADITH_DATABASE_PATH + DatabaseHelper.HADITH_FULL_DB_NAME).exists()) {
                afterDatabaseLoaded();
            }
        });
        bookWise.setOnClickListener(view -> {
            this.isBookSelect = true;
            mExpList.setVisibility(View.VISIBLE);
            hadithBookMarkRecyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            categoryBookButtonSelector(getColorModel().getStatusBarColorInt(), getColorModel().getToolbarTitleColorInt(), 1);
            if (new File(DatabaseHelper.HADITH_DATABASE_PATH + DatabaseHelper.HADITH_FULL_DB_NAME).exists()) {
                progressbar.setVisibility(View.VISIBLE);
                // A cached book adapter is reattached at once, so the book grouping is read from
                // the database only once until a search replaces it.
                if (this.listAdapterByBook != null) {
                    mExpList.setAdapter(this.listAdapterByBook);
                    listAdapterByBook.notifyDataSetChanged();
                    mExpList.setOnChildClickListener(this);
                    progressbar.setVisibility(View.GONE);
                } else {
                    new ReadHadithByBookWise((groupList, hadithMap) -> {
                        // An adapter is built only when both the header list and the child map are
                        // non-empty. Otherwise the empty message is shown, and any adapter already
                        // on the list stays in place.
                        if (groupList != null && groupList.size() > 0 && hadithMap != null && hadithMap.size() > 0) {
                            listDataHeaderForBook.clear();
                            this.listDataChildForBook.clear();
                            this.listDataHeaderForBook = groupList;
                            this.listDataChildForBook = hadithMap;
                            // Caching the adapter here lets later book tab taps and
                            // loadHadithLayout skip the read.
                            listAdapterByBook = new HadithExpandableListAdapter(groupList, hadithMap, backgroundColor,
                                    toolbarTextColor, textColor, bgColorfulTitle);
                            mExpList.setAdapter(listAdapterByBook);
                            listAdapterByBook.notifyDataSetChanged();
                            mExpList.setOnChildClickListener(HadithActivity.this);
                        } else {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("\u0995\u09cb\u09a8 \u09b9\u09be\u09a6\u09c0\u09b8 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf");
                        }
                        // The spinner is hidden on both outcomes of the read.
                        progressbar.setVisibility(View.GONE);
                    }).execute();
                }
            }
        });
        // The bookmark tab hides the expandable list and builds a new adapter on every tap from
        // the stored ids, so bookmarks added elsewhere appear on the next tap.
        bookMark.setOnClickListener(view -> {
            progressbar.setVisibility(View.VISIBLE);
            mExpList.setVisibility(View.GONE);
            categoryBookButtonSelector(getColorModel().getStatusBarColorInt(), getColorModel().getToolbarTitleColorInt(), 2);
            if (prepareData() != null) {
                hadithBookMarkRecyclerView.setVisibility(View.VISIBLE);
                // The adapter gets openBookmark as its item callback, which passes the tapped
                // position on to the bookmark screen.
                HadithBookMarkAdapter hadithBookMarkAdapter = new HadithBookMarkAdapter(prepareData(), backgroundColor,
                        textColor, this::openBookmark);
                hadithBookMarkRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                hadithBookMarkRecyclerView.setAdapter(hadithBookMarkAdapter);
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("\u0995\u09cb\u09a8 \u09ac\u09c1\u0995\u09ae\u09be\u09b0\u09cd\u0995 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf");
            }
        });
        Utils.showBannerAd(this);
    }

    private void initId() {
        toolbar = findViewById(R.id.app_bar);
        tvTitle = findViewById(R.id.tvTitle);
        tvEmpty = findViewById(R.id.emptyView);
        categoryWise = findViewById(R.id.category_button);
        bookWise = findViewById(R.id.book_button);
        bookMark = findViewById(R.id.category_bookmark);
        hadithBookMarkRecyclerView = findViewById(R.id.bookMark_list);
        root_layout = findViewById(R.id.root_layout);
        progressbar = findViewById(R.id.progressbar);
    }

    /**
     * Failures are printed and sent to ErrorLogHandler but not rethrown, so callers go on to
     * afterDatabaseLoaded even when opening the database failed.
     */
    private void initDB() {

        try {
            DatabaseAccessor.initDB(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            new ErrorLogHandler(this, "Hadith", "error when Initialized hadith", e.getMessage());
        }
    }

    /**
     * mExpList is assigned only here, not in initId, so it stays null until a database file has
     * been found or loaded.
     */
    public void afterDatabaseLoaded() {
        mExpList = findViewById(R.id.left_drawer_expand_list);
        loadHadithLayout();
        // Runs after the list is set up, so a hadith requested through the launching intent opens
        // on top of the loaded list.
        openHadithFromNotification();
    }

    /**
     * Reads the bookmarked id list from shared preferences and looks up each hadith by id. When no
     * list is stored, the earlier bookMarkItem is returned unchanged; it starts as an empty list.
     */
    private List<Hadith> prepareData() {

        ArrayList<String> bookMarkIds = MySharedPreference.getArrayList(
                MySharedPreference.getInstance(this), com.utils.Constants.KEY_HADITH_BOOKMARK
        );
        if (bookMarkIds != null) {
            bookMarkItem = new ArrayList<>();
            for (String s : bookMarkIds) {
                // Every lookup result is appended, including whatever getHadithByID returns for an
                // unknown id, so list positions follow the order of the stored ids.
                Hadith hadithList = DatabaseAccessor.getHadithByID(s);
                bookMarkItem.add(hadithList);
            }
        }
        return bookMarkItem;
    }

    /**
     * mode 1 selects book, 2 selects bookmark, and any other value selects category. The selected
     * tab gets a filled drawable in firstColor with text in secondColor; the other two get the
     * unselected drawable with text in firstColor. For example, mode 1 gives bookWise the
     * mid-selected drawable and secondColor text.
     */
    private void categoryBookButtonSelector(int firstColor, int secondColor, int mode) {

        GradientDrawable suraButton = null;
        GradientDrawable midButton = null;
        GradientDrawable paraButton = null;

        DrawableUtils drawableUtils = getDrawableUtils();
        switch (mode) {
            // Although default comes first, a switch only reaches it for values other than 1 and
            // 2, so 0 lands here.
            default:  // CATEGORY Mode
                suraButton = drawableUtils.getSuraSelected(firstColor);
                midButton = drawableUtils.getMidUnSelected(firstColor, secondColor);
                paraButton = drawableUtils.getParaUnSelected(firstColor, secondColor);
                categoryWise.setTextColor(secondColor);
                bookWise.setTextColor(firstColor);
                bookMark.setTextColor(firstColor);
                break;

            case 1:  // BOOK Mode
                suraButton = drawableUtils.getSuraUnSelected(firstColor, secondColor);
                midButton = drawableUtils.getMidSelected(firstColor);
                paraButton = drawableUtils.getParaUnSelected(firstColor, secondColor);
                categoryWise.setTextColor(firstColor);
                bookWise.setTextColor(secondColor);
                bookMark.setTextColor(firstColor);
                break;

            case 2:  // BookMark
                suraButton = drawableUtils.getSuraUnSelected(firstColor, secondColor);
                midButton = drawableUtils.getMidUnSelected(firstColor, secondColor);
                paraButton = drawableUtils.getParaSelected(firstColor);
                categoryWise.setTextColor(firstColor);
                bookWise.setTextColor(firstColor);
                bookMark.setTextColor(secondColor);
                break;

        }
        // All three backgrounds are set after the switch, so each call redraws every tab.
        categoryWise.setBackground(suraButton);
        bookWise.setBackground(midButton);
        bookMark.setBackground(paraButton);
    }

    /**
     * Created once on first use and reused by later calls.
     */
    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null) {
            drawableUtils = new DrawableUtils();
        }
        return drawableUtils;
    }

    /**
     * The grouping depends on isBookSelect. A cached adapter is reattached; otherwise the matching
     * reader loads data in the background and its callback builds and caches the adapter. All
     * three list-area views are reset first so a previous bookmark or empty state does not stay
     * visible.
     */
    public void loadHadithLayout() {
        mExpList.setVisibility(View.VISIBLE);
        hadithBookMarkRecyclerView.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.GONE);
        if (isBookSelect) {
            progressbar.setVisibility(View.VISIBLE);
            if (listAdapterByBook != null) {
                mExpList.setAdapter(listAdapterByBook);
                mExpList.setOnChildClickListener(this);
                listAdapterByBook.notifyDataSetChanged();
                progressbar.setVisibility(View.GONE);
            } else {
                new ReadHadithByBookWise((groupList, hadithMap) -> {
                    if (groupList != null && groupList.size() > 0 && hadithMap != null && hadithMap.size() > 0) {
                        listDataHeaderForBook.clear();
                        listDataChildForBook.clear();
                        this.listDataHeaderForBook = groupList;
                        this.listDataChildForBook = hadithMap;
                        printHadith();
                        listAdapterByBook = new HadithExpandableListAdapter(groupList, hadithMap, backgroundColor,
                                toolbarTextColor, textColor, bgColorfulTitle);
                        // A transparent drawable hides the list's default group arrow.
                        mExpList.setGroupIndicator(getResources().getDrawable(android.R.color.transparent));
                        mExpList.setAdapter(listAdapterByBook);
                        listAdapterByBook.notifyDataSetChanged();
                        mExpList.setOnChildClickListener(HadithActivity.this);
                    }

                    progressbar.setVisibility(View.GONE);
                });
            }
        } else {
            progressbar.setVisibility(View.VISIBLE);
            if (listAdapter != null) {
                mExpList.setAdapter(listAdapter);
                mExpList.setOnChildClickListener(this);
                listAdapter.notifyDataSetChanged();
                progressbar.setVisibility(View.GONE);
            } else {
                // The category reader runs as an AsyncTask; its callback builds listAdapter, which
                // later calls reuse until a search replaces it.
                new ReadHadith((groupList, hadithMap) -> {
                    if (groupList != null && groupList.size() > 0 && hadithMap != null && hadithMap.size() > 0) {
                        this.listDataHeader.clear();
                        this.listDataChild.clear();
                        this.listDataHeader = groupList;
                        this.listDataChild = hadithMap;
                        printHadith();
                        listAdapter = new HadithExpandableListAdapter(groupList, hadithMap, backgroundColor,
                                toolbarTextColor, textColor, bgColorfulTitle);
                        mExpList.setGroupIndicator(getResources().getDrawable(android.R.color.transparent));
                        mExpList.setAdapter(listAdapter);
                        listAdapter.notifyDataSetChanged();
                        mExpList.setOnChildClickListener(HadithActivity.this);
                    }

                    progressbar.setVisibility(View.GONE);

                }).execute();
            }
        }
    }

    /**
     * Opens the detail screen only when the intent carries the show flag and an open time
     * different from the static OPEN_TIME. Storing that time in OPEN_TIME means a repeat call with
     * the same intent does nothing; for example, tapping the category tab calls
     * afterDatabaseLoaded again.
     */
    private void openHadithFromNotification() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("key_will_show_hadith")) {
            if (extras.containsKey(com.utils.Constants.KEY_OPEN_TIME)
                    && extras.getLong(com.utils.Constants.KEY_OPEN_TIME) != com.utils.Constants.OPEN_TIME) {
                com.utils.Constants.OPEN_TIME = extras.getLong(com.utils.Constants.KEY_OPEN_TIME);
                if (extras.containsKey("key_hadith_cat_id") && extras.containsKey("key_hadith_details_id")) {
                    // isRefId is false and title is null, so the detail intent gets no refId extra
                    // and a null title.
                    loadViewPagerFragment(extras.getString("key_hadith_cat_id")
                            , extras.getString("key_hadith_details_id"), null, false);
                }
            }
        }
    }

    /**
     * The visible title is the custom tvTitle view, so the action bar's own title is turned off to
     * avoid showing it twice.
     */
    public void initToolbar() {
        Utils.setMyBanglaText(HadithActivity.this, tvTitle, "হাদীস");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        dbDownloadAfterInterval();
    }

    /**
     * Stores the next check time as epoch seconds plus 900000, which is 250 hours. On the first
     * run the deadline is only stored and no check is made. Later, once the current seconds pass
     * the stored value, the server is checked and a new deadline is stored. Example: stored
     * 1,000,000 and now 1,000,500 gives a check and a new value of 1,900,500.
     */
    private void dbDownloadAfterInterval() {
        String time = Utils.getString(this, "HADITH_DB_DOWNLOAD_PREFERENCE_TIME");
        if (time.isEmpty()) {
            long currentTimeStamp = System.currentTimeMillis() / 1000 + 900000L;
            Log.e(TAG, "dbDownloadAfterInterval: " + currentTimeStamp);
            Utils.putString(this, "HADITH_DB_DOWNLOAD_PREFERENCE_TIME", Long.toString(currentTimeStamp));
        } else {
            // parseLong throws NumberFormatException if the stored text is not a number.
            long futureTimer = Long.parseLong(time);
            long currentTimeStamp = System.currentTimeMillis() / 1000 + 900000L;
            Log.e(TAG, currentTimeStamp + "dbDownloadAfterInterval:-> " + futureTimer);
            if (System.currentTimeMillis() / 1000 > futureTimer) {
                checkIsDatabaseUpdated(HadithActivity.this);
                Utils.putString(this, "HADITH_DB_DOWNLOAD_PREFERENCE_TIME",
                        String.valueOf(currentTimeStamp));
            }
        }
    }

    /**
     * Marks the tapped row checked, then resolves the category id and hadith id from the active
     * grouping's collections. When a model value is null, it falls back to the tags on the row's
     * label views. Any exception is logged and reported, so a bad position does not crash the
     * activity.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The group and child indexes are packed into one position and converted to a flat list
        // position, as setItemChecked requires.
        parent.setItemChecked(parent.getFlatListPosition(
                ExpandableListView.getPackedPositionForChild(groupPosition,
                        childPosition)), true);

        try {
            if (isBookSelect) {
                String catId = listDataHeaderForBook.get(groupPosition).getCatId();
                // The child list is looked up by the header's title; a missing key throws
                // NullPointerException, which the catch below handles.
                Hadith hadith = listDataChildForBook.get(listDataHeaderForBook.get(groupPosition).getTitle()).get(childPosition);
                if (catId == null) {
                    catId = v.findViewById(R.id.lblListHeader).getTag().toString();
                }
                String hadithId = hadith.getId();
                if (hadithId == null) {
                    hadithId = v.findViewById(R.id.lblListItem).getTag().toString();
                }

                // Passing true adds a refId extra equal to the category id, which the category
                // branch never sends.
                loadViewPagerFragment(catId, hadithId, listDataHeaderForBook.get(groupPosition).getTitle(), true);
            } else {
                String catId;

                // Unlike the book branch, this branch checks the header and the child list for
                // null separately before using the row tags.
                Tags header = listDataHeader.get(groupPosition);
                if (header != null) {
                    catId = listDataHeader.get(groupPosition).getCatId();
                } else {
                    catId = v.findViewById(R.id.lblListHeader).getTag().toString();
                }
                ArrayList<Hadith> hadiths = listDataChild.get(listDataHeader.get(groupPosition).getTitle());
                String hadithId;
                if (hadiths != null) {
                    hadithId = hadiths.get(childPosition).getId();
                } else {
                    hadithId = v.findViewById(R.id.lblListItem).getTag().toString();
                }
                Log.e(TAG, "child Id :" + catId + "  child Id : " + hadithId);
                loadViewPagerFragment(catId, hadithId, listDataHeader.get(groupPosition).getTitle(), false);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            new ErrorLogHandler(this, "Hadith", "error child click", e.getMessage());
        }
        // Returning false tells the list that the click was not consumed.
        return false;
    }

    @Override
    public void onBackPressed() {
        backStack();
    }

    /**
     * Pops one fragment while any are on the back stack and finishes the activity only when it is
     * empty; the first two branches both pop once.
     */
    private void backStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {//if more than 1 in stack
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            exitApp();
        }
    }

    private void exitApp() {
        this.finish();
    }

    /**
     * Rebuilds the active grouping's adapter through the reader constructor that takes searchKey
     * and replaces the cached adapter. The cache therefore holds filtered results until the next
     * search or a collapse, which passes an empty key. The book branch calls mExpList without a
     * null check, so the database must already be loaded.
     */
    private void prepareListData(String searchKey) {

        if (isBookSelect) {
            progressbar.setVisibility(View.VISIBLE);
            categoryBookButtonSelector(getColorModel().getStatusBarColorInt(), getColorModel().getToolbarTitleColorInt(), 1);
            mExpList.setVisibility(View.VISIBLE);
            hadithBookMarkRecyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            new ReadHadithByBookWise((groupList, hadithMap) -> {
                if (groupList != null && groupList.size() > 0 && hadithMap != null && hadithMap.size() > 0) {
                    listDataHeaderForBook.clear();
                    listDataChildForBook.clear();
                    this.listDataHeaderForBook = groupList;
                    this.listDataChildForBook = hadithMap;
                    printHadith();
                    // The adapter receives the same searchKey that filtered the reader's results.
                    listAdapterByBook = new HadithExpandableListAdapter(groupList, hadithMap, backgroundColor,
                            toolbarTextColor, textColor, bgColorfulTitle, searchKey);
                    mExpList.setAdapter(listAdapterByBook);
                    mExpList.setOnChildClickListener(HadithActivity.this);
                } else {
                    // On no results, the list is hidden and the empty view shows the not-found
                    // string.
                    Utils.setMyBanglaText(HadithActivity.this, tvEmpty, getResources().getString(R.string.hadith_not_found));
                    mExpList.setVisibility(View.GONE);
                    findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                }
                progressbar.setVisibility(View.GONE);
            }, searchKey).execute();
        } else {
            progressbar.setVisibility(View.VISIBLE);
            mExpList.setVisibility(View.VISIBLE);
            hadithBookMarkRecyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            categoryBookButtonSelector(getColorModel().getStatusBarColorInt(), getColorModel().getToolbarTitleColorInt(), 0);
            new ReadHadith((groupList, hadithMap) -> {
                if (groupList != null && groupList.size() > 0 && hadithMap != null && hadithMap.size() > 0) {
                    listDataHeader.clear();
                    listDataChild.clear();
                    this.listDataHeader = groupList;
                    this.listDataChild = hadithMap;
                    printHadith();
                    listAdapter = new HadithExpandableListAdapter(groupList, hadithMap, backgroundColor,
                            toolbarTextColor, textColor, bgColorfulTitle, searchKey);
                    mExpList.setAdapter(listAdapter);
                    mExpList.setOnChildClickListener(HadithActivity.this);
                } else {
                    Utils.setMyBanglaText(HadithActivity.this, tvEmpty, getResources().getString(R.string.hadith_not_found));
                    if (mExpList != null) {
                        mExpList.setVisibility(View.GONE);
                    }
                    findViewById(R.id.tvEmpty).setVisibility(View.VISIBLE);
                }
                progressbar.setVisibility(View.GONE);
            }, searchKey).execute();
        }
    }

    private void printHadith() {
    }

    /**
     * Does nothing unless both ids are non-null. refId is added only for the book grouping, and
     * the last submitted search text travels with every launch.
     */
    public void loadViewPagerFragment(String catDBID, String hadithId, String title, boolean isRefId) {
        if (catDBID != null && hadithId != null) {
            Intent intent = new Intent(this, HadithViewPagerLoaderActivity.class);
            intent.putExtra("catDBID", catDBID);
            if (isRefId)
                intent.putExtra("refId", catDBID);
            intent.putExtra("hadithId", hadithId);
            intent.putExtra("title", title);
            intent.putExtra("searchText", searchText);
            startActivity(intent);
        }
    }


    /**
     * The full database file decides the path. Without it, the download dialog opens with
     * canUpdate false and hadithActivity true, so cancelling it or a failed download closes the
     * activity.
     */
    private void initAndLoadDatabase() {
        if (new File(DatabaseHelper.HADITH_DATABASE_PATH + DatabaseHelper.HADITH_FULL_DB_NAME).exists()) {
            initDB();
            try {
                afterDatabaseLoaded();
            } catch (Exception e) {
                // requireNonNull throws if the caught exception has no message.
                new ErrorLogHandler(this, "Hadith", "error when Loading hadith", Objects.requireNonNull(e.getMessage()));
            }
        } else {
            downloadHadith(this, false, true);
        }

    }

    /**
     * canUpdate forces a network download even when a zip is already on disk. hadithActivity true
     * makes cancel and failure paths finish the activity; the update path passes false because the
     * existing database stays usable.
     */
    private void downloadHadith(HadithActivity activity, boolean canUpdate, boolean hadithActivity) {
        progressbar.setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog cannot be cancelled from outside, so only its Cancel and Download buttons
        // close it.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_yes_no, null);
        view.findViewById(R.id.layoutDialogHeader).setBackgroundColor(backgroundColor);
        AppCompatTextView tvTitle = view.findViewById(R.id.tvTitle);
        AppCompatTextView tvMessage = view.findViewById(R.id.tvMessage);
        tvTitle.setTextColor(textColor);
        tvMessage.setTextColor(textColor);
        tvTitle.setText(localizedString.getMHadith());
        tvMessage.setText(R.string.do_you_want_to_download_hadith);
        AppCompatTextView tvCancel = view.findViewById(R.id.tvCancel);
        AppCompatTextView msg_ok = view.findViewById(R.id.tvOk);
        tvCancel.setText(localizedString.getCancel());
        msg_ok.setText(localizedString.getDownload());
        tvCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (hadithActivity)
                activity.finish();
        });
        msg_ok.setOnClickListener(v -> {
            alertDialog.dismiss();
            // Downloads when no zip is on disk or an update was asked for; otherwise
            // prepareLocalData reuses the files already in DB_FOLDER.
            if (downloadNeedDatabase() || canUpdate) {
                if (NetworkUtilsKotlin.isNetworkAvailable(activity)) {
                    DownloadProgressBar hadithProgressBar = new DownloadProgressBar.Builder(HadithActivity.this)
                            .setCloseListener(() -> {
                                if (downloader != null) {
                                    downloader.cancelDownload();
                                }

                                if (new File(DatabaseHelper.HADITH_DATABASE_PATH + DatabaseHelper.HADITH_FULL_DB_NAME).exists()) {
                                    initDB();
                                    afterDatabaseLoaded();
                                } else {
                                    Utils.showToast(HadithActivity.this, "Download Cancelled", Toast.LENGTH_SHORT);
                                    if (hadithActivity)
                                        finish();
                                }
                            })
                            .build();
                    // Downloads into DB_FOLDER under HADITH_DB_NAME. The listener below drives the
                    // progress dialog through the connect, download and unzip stages.
                    downloader = new ZipDataDownloader(com.utils.Constants.DB_FOLDER, DatabaseHelper.HADITH_DB_NAME, KotlinApiUrlsKt.getQuranHadithBaseUrl(), new CoreOnProgressListenerFile() {
                        @Override
                        public void startDownload() {
                            hadithProgressBar.show();
                            hadithProgressBar.setLayoutConnectingVisibility(View.GONE);
                            hadithProgressBar.setLayoutDownloadingVisibility(View.VISIBLE);
                        }

                        @Override
                        public void downloadProgress(int i, double zipFileSize) {
                            hadithProgressBar.updateProgress(i);
                            // size converts bytes to megabytes. Example: zipFileSize 5,242,880
                            // gives 5.00 MB, and at i = 40 the downloaded part is 2.00, so the
                            // label reads ( 2.00 / 5.00 ) MB.
                            String downloadedSize = String.format("%.02f", size(zipFileSize) * i / 100.0);
                            String totalSize = String.format("%.02f", size(zipFileSize));
                            hadithProgressBar.setOutOfMbText(com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber("( " + downloadedSize + " / " + totalSize + " ) " + "MB", localizedString));
                            hadithProgressBar.setOutOfText(com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(i + "/100", localizedString));
                        }

                        @Override
                        public void downloadSuccess() {
                        }

                        @Override
                        public void downloadError(String errorMessage) {
                            hadithProgressBar.cancel();
                            // A user cancellation is not logged as an error, but it still shows
                            // the error toast and, on first install, finishes.
                            if (!errorMessage.equals("User Cancel Download")) {
                                new ErrorLogHandler(HadithActivity.this, "Dua", "error when downloading dua ", errorMessage);
                            }
                            Utils.showToast(HadithActivity.this, "Download Error", Toast.LENGTH_SHORT);
                            if (hadithActivity)
                                finish();
                        }

                        @Override
                        public void unZipStart() {
                        }

                        @Override
                        public void unZipError(String errorMessage) {
                            new ErrorLogHandler(HadithActivity.this, "Hadith", "error when Unzipping hadith", errorMessage);
                            hadithProgressBar.cancel();
                            Utils.showToast(HadithActivity.this, "UnZip Error: " + errorMessage, Toast.LENGTH_SHORT);
                            if (hadithActivity)
                                finish();
                        }

                        @Override
                        public void unZipSuccess() {
                            // initAndLoadDatabase now finds the unzipped file and loads the list.
                            // WidgetService is started from afterDownloadAndUnzipHadithDB.
                            afterDownloadAndUnzipHadithDB();
                            hadithProgressBar.cancel();
                        }
                    });
                    downloader.startDownload();


                } else {
                    Toast.makeText(HadithActivity.this, localizedString.getCheckInternet(), Toast.LENGTH_LONG).show();
                    if (hadithActivity)
                        activity.finish();
                }
            } else {
                prepareLocalData();
            }
        });

        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * Checks DB_FOLDER for the .db file first, then the .zip. If neither exists, nothing happens,
     * and the dialog that called this has already closed.
     */
    private void prepareLocalData() {
        if (new File(com.utils.Constants.DB_FOLDER + DatabaseHelper.HADITH_DB_NAME + ".db").exists()) {
            afterDownloadAndUnzipHadithDB();
        } else if (new File(com.utils.Constants.DB_FOLDER + DatabaseHelper.HADITH_DB_NAME + ".zip").exists()) {//if zip exists

            // Unzips on the AsyncTask thread pool. Of the listener callbacks, only the unzip error
            // and unzip success ones act.
            new UnZipper(com.utils.Constants.DB_FOLDER + DatabaseHelper.HADITH_DB_NAME + ".zip", DatabaseHelper.HADITH_DB_NAME, com.utils.Constants.DB_FOLDER,
                    new CoreOnProgressListenerFile() {
                        @Override
                        public void startDownload() {

                        }

                        @Override
                        public void downloadProgress(int i, double zipFileSize) {

                        }

                        @Override
                        public void downloadSuccess() {

                        }

                        @Override
                        public void downloadError(String errorMessage) {

                        }

                        @Override
                        public void unZipStart() {

                        }

                        @Override
                        public void unZipError(String errorMessage) {
                            Toast.makeText(HadithActivity.this, "Error UnZipping" + errorMessage, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void unZipSuccess() {
                            afterDownloadAndUnzipHadithDB();
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        }
    }

    /**
     * True when no downloaded zip is in DB_FOLDER; the .db file is not checked here.
     */
    private boolean downloadNeedDatabase() {
        return !new File(com.utils.Constants.DB_FOLDER + DatabaseHelper.HADITH_DB_NAME + ".zip").exists();
    }

    /**
     * Shows the spinner and requests the current database version with Volley. The reply is parsed
     * only while the activity is still active. The spinner is hidden on success and on error, but
     * without a network it stays visible after the toast.
     */
    public void checkIsDatabaseUpdated(Activity activity) {


        progressbar.setVisibility(View.VISIBLE);
        String url = "https://api.hadith-service.example/quran-hadith/api/" + ApiKeys.DATABASE_VERSION;
        if (NetworkUtilsKotlin.isNetworkAvailable(activity)) {
            new VolleyClass().getVolleyResponse(activity, url, "Hadith", new VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    progressbar.setVisibility(View.GONE);
                    if (com.dorrovia.tos.quran.necessary.Utils.isActivityActive(activity))
                        parseCheckingDatabase(response);
                }

                @Override
                public void onError(VolleyError error) {
                    progressbar.setVisibility(View.GONE);
                }
            });

        } else {
            Toast.makeText(HadithActivity.this, localizedString.getCheckInternet(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Parses the reply with Gson. Malformed JSON, a null model or a null version all raise
     * exceptions here or in dbOperation, and these are caught and reported with the check-internet
     * toast.
     */
    private void parseCheckingDatabase(String response) {

        if (response != null) {
            try {
                Gson gson = new Gson();
                DatabaseModel databaseModel = gson.fromJson(response, DatabaseModel.class);
                dbVersion = databaseModel.getData();
                dbOperation(dbVersion);
            } catch (Exception ex) {
                Toast.makeText(HadithActivity.this, localizedString.getCheckInternet(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(HadithActivity.this, localizedString.getCheckInternet(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Compares the stored version without regard to case. A different version is stored before the
     * dialog opens, so a declined download is not offered again for that same version.
     */
    public void dbOperation(String dbVersion) {
        if (!dbVersion.equalsIgnoreCase(Utils.getString(this, "HADITH_DATABASE_VERSION"))) {
            com.dorrovia.tos.common.Constants.UPDATED_DATABASE_VERSION = dbVersion;
            com.dorrovia.tos.quran.necessary.Utils.putString(this, "HADITH_DATABASE_VERSION", dbVersion);
            downloadHadith(HadithActivity.this, true, false);

        } else {
            Toast.makeText(HadithActivity.this, localizedString.getUpdatedDatabaseMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    public void afterDownloadAndUnzipHadithDB() {
        initAndLoadDatabase();
        WidgetService.start(this);
    }

    /**
     * Single quotes are stripped before the query reaches the readers; a query that is empty after
     * stripping triggers no search.
     */
    private void search(String newText) {
        searchText = newText.replace("'", "");
        if (!searchText.isEmpty()) {
            prepareListData(searchText);
        }
    }

    /**
     * Only a submitted query searches; typing alone does not change the list.
     */
    SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {

        public boolean onQueryTextChange(String newText) {
            return false;
        }

        public boolean onQueryTextSubmit(String query) {
            search(query);
            return false;
        }
    };

    /**
     * Rebuilds the menu each time, hides the bookmark item, tints the icons and opens the search
     * field at once through setIconified(false).
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.masayel_hadith_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        MenuItem refreshItem = menu.findItem(R.id.hadith_refresh);
        MenuItem bookMarkItem = menu.findItem(R.id.book_mark);
        bookMarkItem.setVisible(false);
        Utils.menuIconColor(searchItem, getColorModel().getToolbarTitleColorInt());
        Utils.menuIconColor(refreshItem, getColorModel().getToolbarTitleColorInt());

        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(queryTextListener);
        changeSearchViewTextColor(searchView);

        ImageView searchClose = searchView.findViewById(R.id.search_close_btn);
        ImageView searchMagIcon = searchView.findViewById(R.id.search_button);
        ImageView searchGoButton = searchView.findViewById(R.id.search_go_btn);

        ImageViewCompat.setImageTintList(searchClose, ColorStateList.valueOf(bgColorfulTitle));
        ImageViewCompat.setImageTintList(searchMagIcon, ColorStateList.valueOf(bgColorfulTitle));
        ImageViewCompat.setImageTintList(searchGoButton, ColorStateList.valueOf(bgColorfulTitle));


        // The tab buttons are disabled while search is expanded, so the grouping cannot change
        // during a search. They are enabled again on collapse.
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                searchText = "";
                searchView.requestFocus();
                bookWise.setEnabled(false);
                categoryWise.setEnabled(false);
                bookMark.setEnabled(false);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // searchText is cleared on expand, so the full list is reloaded with an empty key
                // only if a query was submitted during this expansion.
                if (!com.melvolio.book_module.utility.Utils.isEmpty(searchText)) {
                    prepareListData("");
                }
                bookWise.setEnabled(true);
                categoryWise.setEnabled(true);
                bookMark.setEnabled(true);
                return true;
            }
        });

        return true;
    }

    /**
     * Walks the view tree recursively and recolors each TextView it finds; descent stops at a
     * TextView, and other views are skipped.
     */
    private void changeSearchViewTextColor(View view) {

        if (view != null) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(textColor);
                return;
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    changeSearchViewTextColor(viewGroup.getChildAt(i));
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The refresh item runs the version check at once, outside the stored interval. The call
        // to super still runs for every item.
        if (item.getItemId() == R.id.hadith_refresh) {
            if (Utils.isNetworkAvailable(this)) {
                checkIsDatabaseUpdated(HadithActivity.this);

            } else {
                Toast.makeText(HadithActivity.this, getResources().getString(R.string.no_internet_bn), Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Divides a byte count by 1,048,576; for example, 10,485,760 bytes gives 10.0.
     */
    public double size(double zipFileSize) {
        return (zipFileSize) / (1024 * 1024);
    }

    private void openBookmark(int position) {
        Intent intent = new Intent(this, HadithBookMark.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Created on first use and reused.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * The color model is built once from the activity and shared by every later call, including
     * the button selector and menu tinting.
     */
    private ColorModel getColorModel() {

        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    /**
     * Reads the theme colors into fields once and applies them to the toolbar, title, background,
     * empty view and spinner.
     */
    private void loadTheme() {
        /*StatusBar*/
        new StatusNavigation(this)
                .setStatusNavigationColor(null, null);

        backgroundColor = getColorModel().getBackgroundColorInt();
        toolbarColor = getColorModel().getToolbarColorInt();
        toolbarTextColor = getColorModel().getToolbarTitleColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
        bgColorfulTitle = getColorModel().getBackgroundColorfulTitleColorInt();


        toolbar.setBackgroundColor(toolbarColor);
        tvTitle.setTextColor(toolbarTextColor);
        root_layout.setBackgroundColor(backgroundColor);
        tvEmpty.setTextColor(textColor);
        // The MULTIPLY filter tints the indeterminate spinner with the title accent color.
        progressbar.getIndeterminateDrawable().setColorFilter(new PorterDuffColorFilter(bgColorfulTitle, PorterDuff.Mode.MULTIPLY));

    }

    /**
     * Builds a themed, non-cancelable loading dialog and returns it without showing it; as a side
     * effect it makes the activity's own spinner visible.
     */
    private AlertDialog showLoadingDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        AlertDialog loadingDialog = builder.create();
        View view = LayoutInflater.from(context).inflate(R.layout.loading_layout, null);
        View rootLayout = view.findViewById(R.id.root_layout);
        rootLayout.setBackgroundColor(backgroundColor);
        ProgressBar progressBar = view.findViewById(R.id.progress_id);
        progressBar.getIndeterminateDrawable().setColorFilter(new PorterDuffColorFilter(bgColorfulTitle, PorterDuff.Mode.MULTIPLY));
        TextView loadingMessageTV = view.findViewById(R.id.loading_message);
        loadingMessageTV.setTextColor(textColor);
        loadingDialog.setView(view);
        progressbar.setVisibility(View.VISIBLE);
        return loadingDialog;
    }
}
