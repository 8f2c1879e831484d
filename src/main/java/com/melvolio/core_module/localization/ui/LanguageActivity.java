/*
 * Lets the user pick an app language from a searchable list and saves the choice. onCreate builds
 * the toolbar, the list scrolled to the current language, the OK and Cancel buttons and the theme
 * colors; the options menu adds a search view whose text feeds search, which filters the shared
 * language list and pushes the result into the adapter. OK reads the adapter's current code,
 * stores it in preferences and in the static Constants fields, resets the locale and returns
 * RESULT_OK with a language-changed flag; Cancel just closes. Colors and drawables come from
 * lazily built helpers cached per activity.
 */
package com.melvolio.core_module.localization.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.R;
import com.melvolio.core_module.Utils;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.localization.model.Language;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;

import java.util.ArrayList;

public class LanguageActivity extends AppCompatActivity implements View.OnClickListener {
    private Activity activity;
    private Toolbar toolbar;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private TextView tvNothingFound;
    private AppCompatTextView tvCancel, tvOk;
    private LanguageAdapter adapter;
    private MenuItem searchItem;
    private SearchView searchView;
    private LinearLayoutManager layoutManager;

    private LinearLayout parentLayout;
    private ColorModel colorModel;
    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        activity = this;
        initActionBar();
        // Creates the adapter that search and the OK handler later read.
        initRecyclerView();

        tvNothingFound = findViewById(R.id.tvNothingFound);
        tvNothingFound.setTextColor(getColorModel().getBackgroundTitleColorInt());
        tvNothingFound.setText("No Language Found");

        tvCancel = findViewById(R.id.tvCancel);
        tvOk = findViewById(R.id.tvOk);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        parentLayout = findViewById(R.id.parentLayout);

        // Runs last because it dereferences toolbar, tvCancel, tvOk and parentLayout, all found
        // above.
        loadTheme();
    }

    private void initActionBar() {
        toolbar = findViewById(R.id.app_bar);
        tvTitle = findViewById(R.id.tvTitle);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Default chevron; replaced below when the theme supplies a tinted arrow, and kept if
            // that returns null.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);

            Drawable drawable = getDrawableUtils().getToolbarLeftArrow(this, getColorModel());
            if (drawable != null) {
                actionBar.setHomeAsUpIndicator(drawable);
            }
        }

        // Title uses the current localized string object, which setLanguageCodeAndTableName
        // replaces on OK.
        tvTitle.setText(Constants.localizedString.getSelectLanguage());
        tvTitle.setTextColor(getColorModel().getToolbarTitleColorInt());
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Index of the saved language in the full list, or -1 when it is absent.
        int selectedPosition = getSelectedPosition(Constants.languageArrayList, Constants.LANGUAGE_CODE);
        adapter = new LanguageAdapter(
                activity,
                Constants.languageArrayList,
                Constants.LANGUAGE_CODE,
                selectedPosition,
                null
        );
        recyclerView.setAdapter(adapter);

        int pos = selectedPosition;
        // Scrolls so one row sits above the selection; e.g. selected index 5 puts index 4 at the
        // top.
        layoutManager.scrollToPositionWithOffset(pos - 1, 0);
    }

    /**
     * Linear scan returning the first index whose code equals myLangCode, with an empty code
     * treated as "en"; e.g. "" against codes [bn, en] gives 1. Returns -1 when nothing matches,
     * and myLangCode must not be null.
     */
    private static int getSelectedPosition(ArrayList<Language> languageArrayList, String myLangCode) {
        int selectedPosition = -1;
        for (int i = 0, arrayListSize = languageArrayList.size(); i < arrayListSize; i++) {
            Language item = languageArrayList.get(i);
            String languageCode = item.getLangCode();
            Log.d(
                    "DREG",
                    "my_lang_code: " + myLangCode
                            + "  " + languageCode
                            + "  " + item.getSubtitle()
                            + "  " + i
            );

            String myLangCodeTemp = myLangCode.isEmpty() ? "en" : myLangCode;
            if (myLangCodeTemp.equals(languageCode)) {
                selectedPosition = i;
                break;
            }
        }
        Log.d("DREG", "selectedPosition: " + selectedPosition);

        return selectedPosition;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps items from piling up if the menu is recreated.
        menu.clear();
        getMenuInflater().inflate(R.menu.search_menu_2, menu);
        searchItem = menu.findItem(R.id.search);

        // Styles the search item and attaches the query listener; needs searchItem set above.
        onCreateOptionsMenu();

        return true;
    }


    private void onCreateOptionsMenu() {
        Utils.menuIconColor(searchItem, getColorModel().getToolbarTitleColorInt());
        searchView = KotlinHelperKt.designSearchMenu(
                searchItem,
                    activity,
                toolbar,
                Constants.localizedString.getBanglaArabicTypeHint(),
                getColorModel(),
                getDrawableUtils()
        );

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting hides the keyboard and collapses the search view before filtering.
                hideKeyboard(activity);

                searchItem.collapseActionView();

                // Blank, whitespace-only or "null" queries are replaced by "", which restores the
                // full list.
                if (!isEmpty(query)) {
                    search(query);
                } else {
                    search("");
                }

                searchView.clearFocus();

                // Returning false leaves the search view's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (!isEmpty(newText)) {
                    search(newText);
                } else {
                    search("");
                }

                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts as back; the event still reaches super afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancel) {
            finish();
        } else if (id == R.id.tvOk) {
            // Uses the adapter's current choice, which may differ from the saved code.
            String languageCode = adapter.languageCode();
            setLanguageCodeAndTableName(languageCode);
            finish();
        }
    }

    private void setLanguageCodeAndTableName(String languageCode) {
        // Persists first, then updates the static code and localized strings used app-wide, and
        // applies the locale only after both are set.
        Utils.putString(activity, Constants.PREFS_LANGUAGE_CODE, languageCode);
        Constants.LANGUAGE_CODE = languageCode;
        Constants.localizedString = Utils.getLocalizedString(languageCode);
        Utils.setLocale(activity);

        Intent intent = new Intent();
        // Result extra set to true so the launching screen can detect a change; Cancel never sets
        // a result, so the caller then sees RESULT_CANCELED.
        intent.putExtra(Constants.IS_LANG_CHANGE, true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadTheme() {
        StatusNavigation statusNavigation = new StatusNavigation(this);
        statusNavigation.setStatusNavigationColor(null, null);

        parentLayout.setBackgroundColor(getColorModel().getBackgroundColorInt());
        toolbar.setBackgroundColor(getColorModel().getToolbarColorInt());
        tvCancel.setTextColor(getColorModel().getBackgroundTitleColorInt());
        tvOk.setTextColor(getColorModel().getBackgroundTitleColorInt());
    }

    /**
     * Built on first use and reused for the activity's lifetime.
     */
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

    private ColorModel getColorModel() {
        if (colorModel == null) {
            // Computed once from the theme and cached; every color lookup in this screen reads the
            // same model.
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    // check string empty or null and remove white space
    private boolean isEmpty(String strText) {
        // Returns true for null, "", the literal "null" in any case, or text of only spaces, tabs
        // and newlines; e.g. " \t\n" and "NULL" give true, " a " gives false.
        boolean isEmpty = true;

        if (!(strText == null
                || TextUtils.isEmpty(strText)
                || strText.equalsIgnoreCase("null")
        )) {
            strText = strText.trim();
            strText = strText.replace(" ", "");
            strText = strText.replace("\n", "");
            strText = strText.replace("\t", "");

            isEmpty = TextUtils.isEmpty(strText);
        }

        return isEmpty;
    }

    private void hideKeyboard(Activity activity) {
        hideKeyboard(activity, activity.getCurrentFocus());
    }

    private void hideKeyboard(Activity activity, View view) {
        // Does nothing when no view has focus or the input service is unavailable.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void search(String query) {
        if (isEmpty(query)) {
            // The title shows the query while filtering and falls back to the localized heading.
            tvTitle.setText(Constants.localizedString.getSelectLanguage());
        } else {
            tvTitle.setText(query);
        }

        ArrayList<Language> searchResult = new ArrayList<Language>();
        ArrayList<Language> other = new ArrayList<Language>(Constants.languageArrayList);
        for (int i = 0, len = Constants.languageArrayList.size(); i < len; i++) {
            Language item = Constants.languageArrayList.get(i);
            // Case-insensitive substring match on title or subtitle; e.g. "EN" becomes "en" and
            // matches any title containing it.
            boolean isTitleContains = item.getTitle().toLowerCase().contains(query.toLowerCase());
            boolean isSubTitleContains = item.getSubtitle().toLowerCase().contains(query.toLowerCase());
            if (isTitleContains || isSubTitleContains) {
                searchResult.add(item);
                LangCodeHelperKt.removeLanguage(other, item);
            }
        }

        int selectedPosition;
        ArrayList<Language> list;
        // A query that isEmpty treats as blank shows the full list even if searchResult differs.
        if (isEmpty(query)) {
            list = new ArrayList<>(Constants.languageArrayList);
            selectedPosition = getSelectedPosition(list, adapter.languageCode());
        } else {
            list = new ArrayList<>(searchResult);
            // The selection index is relative to the filtered list, so it is -1 when the chosen
            // language is filtered out.
            selectedPosition = getSelectedPosition(list, adapter.languageCode());
        }

        adapter.update(
                list,
                selectedPosition,
                query,
                null
        );

        if (isEmpty(query)) {
            // A blank query restores the one-row-above scroll used at startup; a filtered list
            // starts at the top.
            layoutManager.scrollToPositionWithOffset(selectedPosition - 1, 0);
        } else {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }

        // An empty result hides the list and shows the "No Language Found" message instead.
        if (list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tvNothingFound.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            tvNothingFound.setVisibility(View.VISIBLE);
        }
    }
}
