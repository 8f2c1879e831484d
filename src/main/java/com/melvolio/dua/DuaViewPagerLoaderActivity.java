/*
 * Shows the duas of one category, or the user's saved duas, in a pager fragment that opens at a
 * requested dua. onCreate binds the toolbar, title and root views and applies theme colors.
 * prepareData then reads the launching intent and fills the header, the list and the start
 * position from one of two data sources, chosen by whether a database file exists on disk. The
 * fragment is added only when a header and a non-empty list were found. The static
 * isBookmarkChange flag, reset on each creation, decides in onBackPressed whether the caller
 * receives a bookmarks-changed result.
 */
package com.melvolio.dua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.lorsano.AppCompatActivityOrientation;
import com.dorrovia.tos.common.Constants;
import com.melvolio.core_module.Utils;
import com.melvolio.core_module.server_backup_restore.BookmarkManager;
import com.melvolio.core_module.server_backup_restore.CategoryType;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.dua.db.DatabaseHelper;
import com.melvolio.dua.fragment.DuaViewPagerFragment;
import com.melvolio.dua.room_db.DuaDbAccessor;
import com.melvolio.model.DuaCategoryItem;
import com.melvolio.model.DuaDetailsItem;
import com.utils.KotlinUtils;
import com.utils.alertdialog.MyAlertDialog;
import com.utils.prefs.MySharedPreference;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DuaViewPagerLoaderActivity extends AppCompatActivityOrientation {
    /**
     * Public and static so it can be set from outside this activity; onCreate clears it and
     * onBackPressed reads it.
     */
    public static boolean isBookmarkChange = false;
    /**
     * Index in listDataChild that the pager opens at; stays 0 when no duaId is given or none
     * matches.
     */
    private int position = 0;
    private ArrayList<DuaDetailsItem> listDataChild;
    private DuaCategoryItem listDataHeader;
    /**
     * Set only on the bookmark path, from the tagName extra; when non-empty it replaces the
     * category title in the toolbar.
     */
    private String tagName;
    private String searchText;
    private Toolbar toolbar;
    private TextView tvAppbarTitle;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private LinearLayoutCompat root_layout;
    /**
     * Created lazily by getDuaDbAccessor and reused for the rest of the activity's life.
     */
    private DuaDbAccessor duaDbAccessor = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.melvolio.R.layout.activity_dua_view_pager_loader);
        KotlinUtils.saveWillShowDua(this, true);
        toolbar = findViewById(R.id.app_bar);
        tvAppbarTitle = toolbar.findViewById(R.id.tvTitle);
        root_layout = findViewById(R.id.root_layout);
        // Must run after the three findViewById calls above, because it colors toolbar,
        // tvAppbarTitle and root_layout directly.
        loadTheme();
        // Cleared before any fragment exists, so a value left by an earlier instance does not
        // produce a bookmark-changed result.
        isBookmarkChange = false;
        prepareData();
        // If the intent had no catId, the lookup returned nothing, or no bookmark survived
        // filtering, no fragment is added and the toolbar title stays unset. The banner ad below
        // is requested in every case.
        if (listDataHeader != null && listDataChild != null && listDataChild.size() > 0) {
            DuaViewPagerFragment fragment = new DuaViewPagerFragment(this);
            Bundle duaData = new Bundle();
            // The list goes in as a Serializable, so its DuaDetailsItem elements must be
            // serializable for the arguments to be saved and restored.
            duaData.putSerializable("data", listDataChild);
            duaData.putInt("position", position);
            duaData.putString(Constants.KEY_SEARCH, searchText);
            fragment.setArguments(duaData);

            FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
            fragmentManager.add(com.melvolio.R.id.content_frame, fragment);
            fragmentManager.setTransition(FragmentTransaction.TRANSIT_NONE);
            fragmentManager.commit();
            // tagName is non-empty only for a tagged bookmark view, so normal categories and
            // untagged bookmarks show the header title.
            if (!Utils.isEmpty(tagName)) {
                tvAppbarTitle.setText(tagName);
            } else {
                tvAppbarTitle.setText(listDataHeader.getTitle());
            }
        }
        com.utils.Utils.showBannerAd(this);
    }

    private void prepareData() {
        // Without a catId extra no data is loaded, though a search text may still be read below.
        if (this.getIntent() != null && this.getIntent().getStringExtra("catId") != null) {
            String categoryId = this.getIntent().getStringExtra("catId");
            String duaId = null;
            if (this.getIntent().getStringExtra("duaId") != null) {
                duaId = this.getIntent().getStringExtra("duaId");
            }
            if (categoryId != null) {
                // The bookmarked-category ID is compared case-insensitively and routes to
                // addBookmarkData instead of a category query.
                if (categoryId.equalsIgnoreCase(com.melvolio.core_module.Constants.DUA_BOOKMARKED_CAT_ID)) {
                    addBookmarkData();
                } else {
                    // A database file at this path selects DatabaseHelper; otherwise the
                    // DuaDbAccessor answers the same two queries.
                    File f = new File(com.utils.Constants.DB_FOLDER + com.melvolio.core_module.Constants.DUA_DB);
                    if (f.exists()) {

                        // A failed initialization is only printed; the queries below still run.
                        try {
                            DatabaseHelper.initDB(this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        listDataHeader = DatabaseHelper.getCategoryById(categoryId);
                        listDataChild = DatabaseHelper
                                .getAllDuaByCategoryId(categoryId);
                    } else {
                        listDataHeader = getDuaDbAccessor()
                                .getCategoryById(categoryId);
                        listDataChild = getDuaDbAccessor()
                                .getAllDuaByCategoryId(categoryId);
                    }
                }
            }
            // Picks the first dua whose non-empty ID equals duaId. For example, duaId "7" with IDs
            // ["3", "7", "9"] gives position 1; no match leaves position at 0.
            if (duaId != null && listDataChild != null) {
                for (int i = 0; i < listDataChild.size(); i++) {
                    String id = listDataChild.get(i).getId();
                    if (!Utils.isEmpty(id) && id.equals(duaId)) {
                        position = i;
                        break;
                    }
                }
            }
        }

        // Read independently of catId; stays null when the extra is absent and is passed to the
        // fragment unchanged.
        if (this.getIntent() != null && this.getIntent().hasExtra(Constants.KEY_SEARCH)) {
            searchText = this.getIntent().getStringExtra(Constants.KEY_SEARCH);
        }
    }

    /**
     * Builds the saved-dua list and, when it is non-empty, a synthetic header whose count is the
     * list size. Both fields stay untouched when nothing qualifies, which makes onCreate skip the
     * fragment.
     */
    private void addBookmarkData() {
        ArrayList<DuaDetailsItem> listData = new ArrayList<>();
        try {
            if (this.getIntent() != null && this.getIntent().getStringExtra("tagName") != null) {
                tagName = this.getIntent().getStringExtra("tagName");
            }
            List<String> valuesList;
            // A non-empty tag limits the list to bookmarks under that tag; otherwise every DUA
            // bookmark is used.
            if (!Utils.isEmpty(tagName)) {
                valuesList = BookmarkManager.getValuesByTag(this, tagName, CategoryType.DUA);
            } else {
                valuesList = BookmarkManager.getValuesByCategory(this, CategoryType.DUA);
            }
            File f = new File(com.utils.Constants.DB_FOLDER + com.melvolio.core_module.Constants.DUA_DB);
            if (!f.exists()) {
                if (valuesList != null) {
                    DuaDetailsItem duaDetailsItem;
                    for (String value : valuesList) {
                        duaDetailsItem = getDuaDbAccessor().getDuaById(value);
                        // Entries whose lookup gives an empty title are dropped. Kept items are
                        // relabeled with the bookmarked category ID so they read as part of the
                        // saved list.
                        if (!Utils.isEmpty(duaDetailsItem.getTitle())) {
                            duaDetailsItem.setCat_id(com.melvolio.core_module.Constants.DUA_BOOKMARKED_CAT_ID);
                            listData.add(duaDetailsItem);
                        }
                    }
                }
            } else {

                try {
                    DatabaseHelper.initDB(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (valuesList != null) {
                    for (String value : valuesList) {
                        DuaDetailsItem duaDetailsItem;
                        duaDetailsItem = DatabaseHelper.getDuaById(value);
                        if (!Utils.isEmpty(duaDetailsItem.getTitle())) {
                            duaDetailsItem.setCat_id(com.melvolio.core_module.Constants.DUA_BOOKMARKED_CAT_ID);
                            listData.add(duaDetailsItem);
                        }
                    }
                }
            }
        } catch (Exception catEx){
            // An exception stops the loop, but items gathered before it are still published here
            // and again by the finally block.
            if (!listData.isEmpty()) {
                listDataHeader = new DuaCategoryItem(com.melvolio.core_module.Constants.DUA_BOOKMARKED_CAT_ID, com.melvolio.core_module.localization.Constants.localizedString.getSavedDua(), listData.size(), "bookmark.png");
                listDataChild = listData;
            }
        } finally {
            // Runs whether or not an exception occurred, so on the normal path the header and list
            // are set here. For example, three bookmarks with one empty title give a header count
            // of 2.
            if (!listData.isEmpty()) {
                listDataHeader = new DuaCategoryItem(com.melvolio.core_module.Constants.DUA_BOOKMARKED_CAT_ID, com.melvolio.core_module.localization.Constants.localizedString.getSavedDua(), listData.size(), "bookmark.png");
                listDataChild = listData;
            }
        }
    }

    private void showADialog() {
        if (MySharedPreference.getInstance(this).getBoolean(com.utils.Constants.DUA_DIALOG_NEED_SHOW, true)) {
            new MyAlertDialog.Builder(DuaViewPagerLoaderActivity.this)
                    .setCheckBoxListener(isStartAppShow -> {
                        if (isStartAppShow) {
                            MySharedPreference.getInstance(DuaViewPagerLoaderActivity.this).edit().putBoolean(com.utils.Constants.DUA_DIALOG_NEED_SHOW, false).apply();
                        } else {
                            MySharedPreference.getInstance(DuaViewPagerLoaderActivity.this).edit().putBoolean(com.utils.Constants.DUA_DIALOG_NEED_SHOW, true).apply();
                        }
                    })
                    .build()
                    .show();
        }
    }

    /**
     * Created on first use and kept so getColorModel reuses one instance.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * The color model is built on first use and cached; loadTheme calls this four times but it is
     * built once.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    private void loadTheme() {
        View statusBarColor = findViewById(R.id.statusBarBackground);
        View navigationBarColor = findViewById(com.melvolio.R.id.navBarBackground);
        // The status bar view receives the model's status bar color here, while the navigation bar
        // view is set up separately on the next line.
        com.utils.Utils.setStatusBarHeightWithTransparency(this, statusBarColor, getColorModel().getStatusBarColorInt());
        com.utils.Utils.setNavBarHeightTransparent(this, navigationBarColor);
        new StatusNavigation(this).setStatusNavigationColor(statusBarColor, navigationBarColor);
        int toolbarColor = getColorModel().getToolbarColorInt();
        int toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        int bgColor = getColorModel().getBackgroundColorInt();
        //Set toolbar
        toolbar.setBackgroundColor(toolbarColor);
        tvAppbarTitle.setTextColor(toolbarTitleColor);
        root_layout.setBackgroundColor(bgColor);
    }

    private DuaDbAccessor getDuaDbAccessor() {
        if (duaDbAccessor == null) {
            duaDbAccessor = new DuaDbAccessor(this);
        }
        return duaDbAccessor;
    }

    @Override
    public void onBackPressed() {
        // A result is set only when the flag is true; otherwise the caller gets the default
        // cancelled result.
        if (isBookmarkChange) {
            Intent intent = new Intent();
            Bundle resultBundle = new Bundle();
            resultBundle.putBoolean("IS_BOOKMARK_CHANGED", true);
            intent.putExtras(resultBundle);
            setResult(Activity.RESULT_OK, intent);
            // super.onBackPressed still runs after finish in this branch.
            finish();
        }
        super.onBackPressed();
    }
}
