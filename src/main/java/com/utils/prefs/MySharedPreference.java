/*
 * Static helpers around one lazily cached SharedPreferences file, plus Gson-based storage of typed
 * lists as JSON strings under caller-chosen keys. getInstance must run before editor(), because
 * editor() only reads the cached field and does not create it. The save methods call apply() on
 * the editor they are given. Missing keys are read back as empty lists for the Masayel and speaker
 * lists, and as null for the string and zakat lists. The Masayel last-menu helpers bypass the
 * cache and go through PrefUtilsKt.
 */
package com.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolio.book_module.utility.Utils;
import com.melvolio.boyan.model.speaker.SpeakerItem;
import com.melvolio.core_module.PrefUtilsKt;
import com.melvolio.webapi.questionResponse.Row;
import com.melvolio.zakat_calculator.model.ZakatCalculatorDetailModel;
import com.utils.Constants;

import java.util.ArrayList;

public class MySharedPreference {

    /**
     * Set only by getInstance and then shared by every caller for the life of the process.
     */
    private static SharedPreferences sharedPreferences;
    private MySharedPreference(){
        // Avoid creating objects
    }

    //  {SharedPreferences = returning  SharedPreference Instance}
    public static synchronized SharedPreferences getInstance(Context context) {
        // Synchronized so that concurrent first calls cannot both create it. After the first call,
        // the context argument is ignored.
        if (sharedPreferences == null) {
            String APP_NAME = "com.utils.MySharedPreferences";
            return sharedPreferences = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        } else
            return sharedPreferences;
    }

    //  {SharedPreferences.Editor = returning  SharedPreference.edit()}
    public static SharedPreferences.Editor editor() throws Exception {
        // Fails if getInstance has not yet been called.
        if (sharedPreferences == null) {
            throw new IllegalAccessException("SharedPreferences Should Not be Null");
        } else {
            return sharedPreferences.edit();
        }
    }

    //  {Save ArrayList in SharedPreferences}
    public static void saveArrayList(SharedPreferences.Editor editor, ArrayList<String> list, String key) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        // apply() writes to memory at once and to disk asynchronously. It also commits any other
        // edits already pending on this editor.
        editor.apply();
    }

    //  {Get ArrayList from the SharedPreferences}
    public static ArrayList<String> getArrayList(SharedPreferences prefs, String key) {
        Gson gson = new Gson();
        // A missing key gives a null json, and Gson returns null for null input, so callers can
        // receive null instead of an empty list.
        String json = prefs.getString(key, null);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds an
        // ArrayList of String rather than of raw objects.
        java.lang.reflect.Type type = new TypeToken<ArrayList<String>>() {}.getType();
        return gson.fromJson(json, type);
    }

    //  {Save Masayel last menu in SharedPreferences}
    public static void saveMasayelLastMenu(Context context, String imageName) {
        // Uses PrefUtilsKt instead of the cached instance, so it works without getInstance having
        // been called.
        PrefUtilsKt.setPrefValue(context,Constants.KEY_MASAYEL_LAST_MENU,imageName);
    }

    // {Get Masayel last menu from SharedPreference}
    public static String getMasayelLastMenu(Context context) {

        return PrefUtilsKt.getStringPrefValue(context, Constants.KEY_MASAYEL_LAST_MENU);
    }


    //************* Masayel List******************

    //  {Save Masayel List in SharedPreferences}
    public static void saveMasalaList(SharedPreferences.Editor editor, ArrayList<Row> list, String key) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    //  {Get Masayel List from the SharedPreferences}
    public static ArrayList<Row> getMasalaList(SharedPreferences prefs, String key) {
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        // A missing or empty stored value yields a fresh empty list, so callers never get null
        // here.
        if (Utils.isEmpty(json)) {
            return new ArrayList<>();
        } else {
            java.lang.reflect.Type type = new TypeToken<ArrayList<Row>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
    }


    //************* Speaker Item List******************

    //  {Save Speaker List in SharedPreferences}
    public static void saveSpeakerItemList(SharedPreferences.Editor editor, ArrayList<SpeakerItem> list, String key) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    //  {Get Speaker List from the SharedPreferences}
    public static ArrayList<SpeakerItem> getSpeakerItemList(SharedPreferences prefs, String key) {
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        // Same rule as the Masayel list: a missing key gives an empty list, not null.
        if (Utils.isEmpty(json)) {
            return new ArrayList<>();
        } else {
            java.lang.reflect.Type type = new TypeToken<ArrayList<SpeakerItem>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
    }


    //************* Zakat Item List ******************

    //  {Save Zakat List in SharedPreferences}
    public static void saveZakatList(SharedPreferences.Editor editor, ArrayList<ZakatCalculatorDetailModel> list, String key) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    //  {Clear Zakat List from the SharedPreferences}
    public static boolean clearZakatList(Context context, String key) {

        // Calling getInstance here also fills the cache, so this works even if nothing else has
        // initialized it.
        SharedPreferences mMyPreference = MySharedPreference.getInstance(context);
        // commit() runs synchronously and returns whether the removal was written.
        return mMyPreference.edit()
                .remove(key)
                .commit();

    }

    //  {Get Zakat List from the SharedPreferences}
    public static ArrayList<ZakatCalculatorDetailModel> getZakatist(SharedPreferences prefs, String key) {

        Gson gson = new Gson();
        // There is no empty check here, unlike the Masayel and speaker readers, so a missing key
        // returns null.
        String json = prefs.getString(key, null);
        java.lang.reflect.Type type = new TypeToken<ArrayList<ZakatCalculatorDetailModel>>() {
        }.getType();
        return gson.fromJson(json, type);
    }


}
