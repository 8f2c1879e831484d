/*
 * Loads hadith categories from the database on a background thread, then loads the hadith of each
 * category into a map keyed by the trimmed category title. If a search string was given, each
 * per-category query is filtered by it. On completion the header list and the map go to the
 * listener together. The task checks for cancellation between categories, so a cancelled run can
 * leave the map partly filled.
 */
package com.utils.databaseWriter;

import android.os.AsyncTask;
import android.util.Log;

import com.melvolio.hadith.db.DatabaseAccessor;
import com.melvolio.hadith.model.Hadith;
import com.melvolio.hadith.model.Tags;
import com.utils.complete_listener.HadithDataReadListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ReadHadith extends AsyncTask<Void, Void, Void> {

    /**
     * Receives the category list and the title-to-hadith map once the background work finishes.
     */
    private final HadithDataReadListener<ArrayList<Tags>, HashMap<String, ArrayList<Hadith>>> listener;
    private ArrayList<Tags> listDataHeader;
    private HashMap<String, ArrayList<Hadith>> listDataChild;
    /**
     * Stays null with the one-argument constructor, which selects the unfiltered queries.
     */
    private String search;

    public ReadHadith(HadithDataReadListener<ArrayList<Tags>, HashMap<String, ArrayList<Hadith>>> listener) {
        this.listener = listener;
    }

    public ReadHadith(HadithDataReadListener<ArrayList<Tags>, HashMap<String, ArrayList<Hadith>>> listener, String search) {
        this.listener = listener;
        this.search = search;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();
            // isCancelled() is read once at call time and passed as a plain boolean, so cancelling
            // during the query does not reach the accessor. If this call throws, the header stays
            // the empty list created just above.
            listDataHeader = DatabaseAccessor.getAllHadithCategoryItems(isCancelled());
            if (search != null) {
                // Two categories with the same trimmed title share one map key, and the later
                // category overwrites the earlier one.
                for (int i = 0; i < listDataHeader.size(); i++) {
                    if (isCancelled())
                        break;
                    else
                        listDataChild.put(listDataHeader.get(i).getTitle().trim(), DatabaseAccessor.getAllHadithByCategoryId(listDataHeader.get(i).getCatId(), search, isCancelled()));
                }
            } else {
                for (int i = 0; i < listDataHeader.size(); i++) {
                    if (isCancelled())
                        break;
                    else
                        listDataChild.put(listDataHeader.get(i).getTitle().trim(), DatabaseAccessor.getAllHadithByCategoryId(listDataHeader.get(i).getCatId(), isCancelled()));
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so the listener still receives whatever was
            // built before the failure.
            Log.e("Exception IN ReadHadith", " " + e.getMessage());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // AsyncTask runs this on the main thread, and only if the task was not cancelled.
        listener.onComplete(listDataHeader, listDataChild);
    }
}
