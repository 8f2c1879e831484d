/*
 * Loads hadith grouped by book on a background thread and hands the result to a listener.
 * doInBackground first reads the list of books, then queries each book's hadith by its category
 * id, narrowed by a search string when one was given, into a map keyed by trimmed book title.
 * onPostExecute then delivers the header list and the map together.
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

public class ReadHadithByBookWise extends AsyncTask<Void, Void, Void> {

    /**
     * Keyed by each book's trimmed title, so two books whose titles trim to the same text share
     * one entry and the later book's hadith replace the earlier.
     */
    private HashMap<String, ArrayList<Hadith>> listDataChild;
    private ArrayList<Tags> listDataHeader;
    private final HadithDataReadListener<ArrayList<Tags>, HashMap<String, ArrayList<Hadith>>> listener;
    /**
     * Stays null with the one-argument constructor, which makes doInBackground run the unfiltered
     * query.
     */
    private String search;

    public ReadHadithByBookWise(HadithDataReadListener<ArrayList<Tags>, HashMap<String, ArrayList<Hadith>>> onHadithReadComplete) {
        listener = onHadithReadComplete;
    }

    public ReadHadithByBookWise(HadithDataReadListener<ArrayList<Tags>, HashMap<String, ArrayList<Hadith>>> onHadithReadCompleted, String search) {
        listener = onHadithReadCompleted;
        this.search = search;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // Both collections are created first so the listener gets non-null, possibly empty,
            // values even when a query below throws.
            listDataChild = new HashMap<>();
            listDataHeader = new ArrayList<>();

            // isCancelled() is evaluated once and passed as a plain boolean, so a cancel after
            // this call starts is only seen at the loop checks.
            listDataHeader = DatabaseAccessor.getAllHadithBookItems(isCancelled());

            if (search != null) {
                for (int i = 0; i < listDataHeader.size(); ++i) {
                    // Stops adding books once cancelled; AsyncTask then runs onCancelled instead
                    // of onPostExecute, so the listener is not called.
                    if (isCancelled()) break;
                    listDataChild.put(listDataHeader.get(i).getTitle().trim(),
                            DatabaseAccessor.getAllHadithByRefId(listDataHeader.get(i).getCatId(), search, isCancelled()));
                }
            } else {
                for (int i = 0; i < listDataHeader.size(); ++i) {
                    if (isCancelled()) break;
                    listDataChild.put(listDataHeader.get(i).getTitle().trim(),
                            DatabaseAccessor.getAllHadithByRefId(listDataHeader.get(i).getCatId(), isCancelled()));
                }
            }
        } catch (Exception e) {
            // Errors are only logged; the listener still receives whatever was filled in before
            // the failure.
            Log.e("EXCEPTI IN HByBookWise:", "" + e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs on the main thread, and only when the task was not cancelled.
        listener.onComplete(listDataHeader, listDataChild);
    }
}
