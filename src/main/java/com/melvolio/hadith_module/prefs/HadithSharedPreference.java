/*
 * Stores hadith data in one private SharedPreferences file and caches its handle in a static field
 * the first time it is read. Lists of the three Row model types are turned into JSON with Gson,
 * stored under string keys, and read back through a TypeToken. When nothing usable is stored, the
 * readers return an empty list. The book-list methods get the handle themselves, the hadith and
 * topic-list methods take an editor or preferences object from the caller, and the last-menu id
 * goes through PrefUtilsKt instead.
 */
package com.melvolio.hadith_module.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolio.core_module.PrefUtilsKt;
import com.melvolio.core_module.Utils;
import com.melvolio.hadith_module.books.model.Row;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HadithSharedPreference {

    /**
     * Shared by every caller once set, and stays null until getInstance runs.
     */
    private static SharedPreferences sharedPreferences;

    private HadithSharedPreference() {
    }

    /**
     * Synchronized so that concurrent first calls create the handle only once; after that, the
     * context argument is ignored.
     */
    public static synchronized SharedPreferences getInstance(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("com.utils.MySharedPreferences", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * Precondition: getInstance must have run first, otherwise this throws IllegalAccessException
     * instead of returning an editor.
     */
    public static SharedPreferences.Editor editor() throws Exception {
        if (sharedPreferences == null)
            throw new IllegalAccessException("SharedPreferences Should Not be Null");
        return sharedPreferences.edit();
    }

    public static void saveHadithLastMenu(Context context, int menuId) {
        PrefUtilsKt.setPrefValue(context, "KEY_HADITH_LAST_MENU", menuId);
    }

    public static int getHadithLastMenu(Context context) {
        return PrefUtilsKt.getIntPrefValue(context, "KEY_HADITH_LAST_MENU");
    }

    /**
     * Replaces the whole stored list; apply writes in the background, so the call returns before
     * the data reaches disk.
     */
    public static void saveHadithBookList(Context context, ArrayList<Row> list) {
        SharedPreferences.Editor editor = getInstance(context).edit();
        editor.putString("KEY_HADITH_BOOK_LIST", new Gson().toJson(list));
        editor.apply();
    }

    public static ArrayList<Row> getHadithBookList(Context context) {
        SharedPreferences sharedPreferences = getInstance(context);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("KEY_HADITH_BOOK_LIST", null);
        // An absent key gives the null default; when Utils.isEmpty reports the stored value empty,
        // an empty list is returned instead of parsing.
        if (Utils.isEmpty(json))
            return new ArrayList<>();
        // The TypeToken keeps the element type, so Gson builds Row objects rather than generic
        // maps despite type erasure.
        Type type = new TypeToken<ArrayList<Row>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Applies the caller's editor, so any other edits already queued on it are written too.
     */
    public static void saveHadithList(SharedPreferences.Editor editor, ArrayList<com.melvolio.hadith_module.hadiths.model.Row> list, String key) {
        editor.putString(key, new Gson().toJson(list));
        editor.apply();
    }

    public static ArrayList<com.melvolio.hadith_module.hadiths.model.Row> getHadithList(SharedPreferences sharedPreferences, String key) {
        Gson gson = new Gson();
        String json = sharedPreferences.getString(key, null);
        if (Utils.isEmpty(json))
            return new ArrayList<>();
        Type type = new TypeToken<ArrayList<com.melvolio.hadith_module.hadiths.model.Row>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public static void saveHadithTopicList(SharedPreferences.Editor editor, ArrayList<com.melvolio.hadith_module.topicwise.hadiths.model.Row> list, String key) {
        editor.putString(key, new Gson().toJson(list));
        editor.apply();
    }

    /**
     * The titleId argument is used directly as the preference key.
     */
    public static ArrayList<com.melvolio.hadith_module.topicwise.hadiths.model.Row> getHadithTopicList(SharedPreferences sharedPreferences, String titleId) {
        Gson gson = new Gson();
        String json = sharedPreferences.getString(titleId, null);
        if (Utils.isEmpty(json))
            return new ArrayList<>();
        Type type = new TypeToken<ArrayList<com.melvolio.hadith_module.topicwise.hadiths.model.Row>>() {
        }.getType();
        return gson.fromJson(json, type);
    }
}
