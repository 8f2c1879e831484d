/*
 * Keeps hadith-related data in one private preference file. getInstance opens it on first use and
 * caches it for the whole process. Lists of book, hadith and topic rows are written as Gson JSON
 * strings under string keys and read back as typed ArrayLists, with an empty list returned when
 * nothing usable is stored. editor() needs getInstance to have run first, because it throws while
 * the cache is empty.
 */
package com.melvolio.hadith_module.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolio.core_module.PrefUtilsKt;
import com.melvolio.core_module.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MySharedPreference {

    /**
     * Shared by every static method here; set once, and never cleared.
     */
    private static SharedPreferences sharedPreferences = null;

    private MySharedPreference() {
    }

    /**
     * Synchronized so that concurrent first calls open the file only once. Later calls ignore
     * their context and return the cached instance.
     */
    public synchronized static SharedPreferences getInstance(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("com.utils.MySharedPreferences", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * Getting SharedPreferences Editor
     *
     * @return Editor
     */
    public static Editor editor() throws Exception {
        // Precondition: getInstance must already have run, otherwise this throws the checked
        // IllegalAccessException.
        if (sharedPreferences == null) {
            throw new IllegalAccessException("SharedPreferences Should Not be Null");
        }
        return sharedPreferences.edit();
    }

    /**
     * Goes through PrefUtilsKt rather than the cached instance, so it does not depend on
     * getInstance having run.
     */
    public static void saveHadithLastMenu(Context context, int menuId) {
        PrefUtilsKt.setPrefValue(context, "KEY_HADITH_LAST_MENU", menuId);
    }

    public static int getHadithLastMenu(Context context) {
        return PrefUtilsKt.getIntPrefValue(context, "KEY_HADITH_LAST_MENU");
    }

    public static void saveHadithBookList(Context context, ArrayList<com.melvolio.hadith_module.books.model.Row> hadithBooks) {
        SharedPreferences sharedPreferences = MySharedPreference.getInstance(context);
        Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        // The whole list is stored as one JSON array string, so every save rewrites the full list.
        String json = gson.toJson(hadithBooks);
        editor.putString("KEY_HADITH_BOOK_LIST", json);
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public static ArrayList<com.melvolio.hadith_module.books.model.Row> getHadithBookList(Context context) {
        SharedPreferences sharedPreferences = MySharedPreference.getInstance(context);
        Gson gson = new Gson();
        // A missing key yields null here. Whatever Utils.isEmpty accepts returns a fresh empty
        // list instead of being parsed.
        String json = sharedPreferences.getString("KEY_HADITH_BOOK_LIST", null);
        if (Utils.isEmpty(json)) {
            return new ArrayList<com.melvolio.hadith_module.books.model.Row>();
        } else {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Row
            // objects instead of generic maps.
            Type type = new TypeToken<ArrayList<com.melvolio.hadith_module.books.model.Row>>() {
            }.getType();
            // Malformed JSON makes Gson throw here; nothing in this method catches it.
            return gson.fromJson(json, type);
        }
    }

    /**
     * Save Hadith List
     *
     * @param editor Edit Mode
     * @param data   Hadith List Data
     * @param key    Key for HadithList
     */
    public static void saveHadithList(Editor editor,
                                      ArrayList<com.melvolio.hadith_module.hadiths.model.Row> data,
                                      String key) {

        // The caller supplies both editor and key, so separate lists can live under different
        // keys. apply also commits any other edits still pending in that editor.
        Gson gson = new Gson();
        String json = gson.toJson(data);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Get Saved HadithList
     *
     * @param sharedPreferences SharedPreference
     * @param key               Saved List Key
     * @return Saved HadithList
     */
    public static ArrayList<com.melvolio.hadith_module.hadiths.model.Row> getHadithList(
            SharedPreferences sharedPreferences,
            String key) {

        Gson gson = new Gson();

        // Reads from the SharedPreferences passed in, which need not be the cached instance.
        String json = sharedPreferences.getString(key, null);
        if (Utils.isEmpty(json)) {
            return new ArrayList<>();
        } else {
            Type type = new TypeToken<ArrayList<com.melvolio.hadith_module.hadiths.model.Row>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
    }

    /**
     * Save Hadith Topic List
     *
     * @param editor Edit Mode
     * @param data   Hadith List Data
     * @param key    Key for Topic HadithList
     */
    public static void saveHadithTopicList(Editor editor,
                                           ArrayList<com.melvolio.hadith_module.topicwise.hadiths.model.Row> data,
                                           String key) {

        // Same pattern as saveHadithList, but for topic rows; the key given here is the one
        // getHadithTopicList must use.
        Gson gson = new Gson();
        String json = gson.toJson(data);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Get Topic List
     *
     * @param sharedPreferences SharedPreference
     * @param key               Saved Topic List Key
     * @return Saved Topic HadithList
     */
    public static ArrayList<com.melvolio.hadith_module.topicwise.hadiths.model.Row> getHadithTopicList(
            SharedPreferences sharedPreferences, String key) {

        Gson gson = new Gson();
        // An absent key gives null; this falls into the empty-list branch when Utils.isEmpty
        // accepts it, and otherwise the JSON is parsed as a topic row list.
        String json = sharedPreferences.getString(key, null);
        if (Utils.isEmpty(json)) {
            return new ArrayList<>();
        } else {
            Type type = new TypeToken<ArrayList<com.melvolio.hadith_module.topicwise.hadiths.model.Row>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
    }
}
