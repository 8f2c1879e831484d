/*
 * Shows the user's bookmarked hadiths in a list. onCreate binds views and applies theme colors. It
 * then builds the list from bookmark ids kept in shared preferences, looking each one up in the
 * hadith database. If the result is null or empty, the not-found text is shown instead. Otherwise
 * the adapter reports through DuaRecyclerListener whether items remain, which toggles the same
 * text. A nonzero "position" intent extra sets where the list first scrolls to.
 */
package com.melvolio.hadith;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.adapter.HadithBookmarkListAdapter;
import com.melvolio.core_module.activity_lib.AppCompatActivityLib;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.dua.listener.DuaRecyclerListener;
import com.melvolio.hadith.db.DatabaseAccessor;
import com.melvolio.hadith.model.Hadith;
import com.utils.Utils;
import com.utils.prefs.MySharedPreference;

import java.util.ArrayList;
import java.util.List;

public class HadithBookMark extends AppCompatActivityLib {

    private RecyclerView bookmarRecyclerView;
    private TextView toolbarTxt, notFoundTxt;
    /**
     * Scroll target from the "position" extra; it stays 0 when the extra is absent or 0.
     */
    private int currentPos;
    private Toolbar toolbar;
    /**
     * Replaced with a fresh list on each prepareData call that finds stored bookmarks.
     */
    private List<Hadith> hadithItems;
    private ConstraintLayout root_layout;
    private int textColor, backgroundColor, toolbarColor, toolbarTextColor, iconColor;
    private ColorModel colorModel;
    private ColorUtils colorUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hadith_book_mark);

        bookmarRecyclerView = findViewById(R.id.bookmark_list);
        notFoundTxt = findViewById(R.id.bookmark_notFoundText);
        toolbar = findViewById(R.id.app_bar);
        toolbarTxt = toolbar.findViewById(R.id.tvTitle);
        root_layout = findViewById(R.id.root_layout);
        notFoundTxt.setText(Constants.localizedString.getNoTranslatorResultFound());

        // loadTheme must run before the adapter is built, because the color fields it fills are
        // passed to the adapter and would otherwise still be 0.
        loadTheme();

        Utils.setMyBanglaText(this, toolbarTxt, "সংরক্ষিত হাদীস");

        // prepareData runs up to three times here. Each run rereads the preferences, queries the
        // database again and replaces hadithItems, and the adapter receives the list from the
        // third call.
        if (prepareData() != null && prepareData().size() > 0) {
            HadithBookmarkListAdapter hadithBookmarkListAdapter = new HadithBookmarkListAdapter(this, prepareData(), new DuaRecyclerListener() {
                @Override
                public void isItemAvailable(boolean isAvailable) {
                    if (!isAvailable)
                        notFoundTxt.setVisibility(View.VISIBLE);
                    else
                        notFoundTxt.setVisibility(View.GONE);
                }
            }, toolbarTextColor, backgroundColor, textColor, iconColor);
            bookmarRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            bookmarRecyclerView.setHasFixedSize(true);
            bookmarRecyclerView.setAdapter(hadithBookmarkListAdapter);
            // currentPos is set as a side effect of prepareData, which has already run by this
            // point.
            bookmarRecyclerView.scrollToPosition(currentPos);

        } else {
            notFoundTxt.setVisibility(View.VISIBLE);
        }
    }

    private List<Hadith> prepareData() {
        // An absent extra and an explicit 0 both leave currentPos unchanged.
        if (getIntent()!=null && getIntent().getIntExtra("position", 0)!=0) {
            currentPos =getIntent().getIntExtra("position", 0);
        }
        ArrayList<String> bookmarkItem = MySharedPreference.getArrayList(MySharedPreference.getInstance(this), com.utils.Constants.KEY_HADITH_BOOKMARK);
        Hadith hadithItem;
        // When no bookmark list is stored, hadithItems keeps its previous value, which is null on
        // the first call; onCreate treats that as empty.
        if (bookmarkItem != null) {
            hadithItems = new ArrayList<>();
            // The list follows the stored bookmark order, with one database lookup and one entry
            // per id.
            for (String bookmarkItemId : bookmarkItem) {
                hadithItem = DatabaseAccessor.getHadithByID(bookmarkItemId);
                hadithItems.add(hadithItem);
            }
        }
        return hadithItems;
    }



    /**
     * Created lazily, so one ColorUtils is shared by every call in this activity.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * The color model is built once on first use and reused by each color read in loadTheme.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }


    private void loadTheme() {
        new StatusNavigation(this).setStatusNavigationColor(null, null);
        backgroundColor = getColorModel().getBackgroundColorInt();
        toolbarColor = getColorModel().getToolbarColorInt();
        toolbarTextColor = getColorModel().getToolbarTitleColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
        getColorUtils().willBeLight(backgroundColor);
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();

        // The views must already be bound, so this runs only after the findViewById calls in
        // onCreate.
        toolbar.setBackgroundColor(toolbarColor);
        toolbarTxt.setTextColor(toolbarTextColor);
        root_layout.setBackgroundColor(backgroundColor);
        notFoundTxt.setTextColor(textColor);

    }
}
