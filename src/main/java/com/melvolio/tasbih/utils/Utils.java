/*
 * Static helpers over the default SharedPreferences, covering typed values and one tasbih list
 * stored as a single Gson JSON string under one key. Readers fall back to the bundled dua models
 * when nothing is stored. The add, update and remove helpers change the caller's list in place and
 * then write the whole list back, so the caller's copy and the stored copy stay equal. Lookup by
 * id first lays the current language's meanings over the stored entries. The view and typeface
 * helpers only delegate to other modules.
 */
package com.melvolio.tasbih.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolio.tasbih.model.Tasbih;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The tasbih screens' helpers: the stored tasbih list (the built-in duas of
 * json_files/tasbih_list.json first, then the user's own), the per-dua values in the default
 * preferences and a few view helpers.
 */
public class Utils {

    private static final String KEY_TASBIH_LIST = "tasbih_list";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following get sees the new value.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void removePreferences(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** The click sound is on until the user turns it off. */
    public static boolean getTasbihSoundState(Context context) {
        return getBoolean(context, "sound_state", true);
    }

    /** The stored list; on first use the built-in duas, each with its index as id. */
    public static ArrayList<Tasbih> getTasbihList(Context context) {
        // An empty string stands for "never saved", which sends the caller to the bundled defaults
        // below.
        String json = prefs(context).getString(KEY_TASBIH_LIST, "");
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken keeps the generic element type so Gson builds Tasbih objects rather
            // than maps; a stored JSON null parses to null and also falls through to the defaults.
            ArrayList<Tasbih> list = new Gson().fromJson(json, new TypeToken<ArrayList<Tasbih>>() {}.getType());
            if (list != null) return list;
        }
        // The defaults are built fresh and not written here; they become stored only when one of
        // the mutators calls saveTasbihList.
        ArrayList<Tasbih> list = new ArrayList<>();
        ArrayList<TasbihModel> models = TasbihHelperKt.getTasbihModelList(context);
        for (int i = 0; i < models.size(); i++) {
            // Ids are list positions, so the third bundled dua gets id 2.
            list.add(new Tasbih(i, models.get(i).getDua(), models.get(i).getMeaning()));
        }
        return list;
    }

    public static void saveTasbihList(Context context, ArrayList<Tasbih> tasbihList) {
        // The whole list is serialized and overwritten on every change; there is no per-entry
        // write.
        prefs(context).edit().putString(KEY_TASBIH_LIST, new Gson().toJson(tasbihList)).apply();
    }

    public static void addTasbih(Context context, ArrayList<Tasbih> tasbihList, Tasbih tasbih) {
        tasbihList.add(tasbih);
        saveTasbihList(context, tasbihList);
    }

    public static void updateTasbihById(Context context, ArrayList<Tasbih> tasbihList, Tasbih tasbih, int duaId) {
        for (int i = 0; i < tasbihList.size(); i++) {
            // Only the first entry with that id is replaced; when none matches, the list is left
            // as it was but is still saved.
            if (tasbihList.get(i).getDuaId() == duaId) {
                tasbihList.set(i, tasbih);
                break;
            }
        }
        saveTasbihList(context, tasbihList);
    }

    public static void removeTasbihById(Context context, ArrayList<Tasbih> tasbihList, int duaId) {
        for (int i = 0; i < tasbihList.size(); i++) {
            if (tasbihList.get(i).getDuaId() == duaId) {
                // Stopping right after the removal means the shifted indices are never walked;
                // only the first matching id is removed.
                tasbihList.remove(i);
                break;
            }
        }
        saveTasbihList(context, tasbihList);
    }

    /** The tasbih with this id, or the first one when the id is no longer in the list. */
    public static Tasbih getSingleTasbihById(Context context, int duaId) {
        ArrayList<Tasbih> list = setLocalizedMeaning(context, getTasbihList(context));
        for (Tasbih tasbih : list) {
            if (tasbih.getDuaId() == duaId) return tasbih;
        }
        return list.get(0);
    }

    /** The built-in entries take their meaning from the bundled list of the app's language. */
    public static ArrayList<Tasbih> setLocalizedMeaning(Context context, ArrayList<Tasbih> tasbihList) {
        ArrayList<TasbihModel> models = TasbihHelperKt.getTasbihModelList(context);
        // Meanings are matched by position and only applied when the dua text at that position is
        // unchanged; after an earlier entry is removed, later entries sit at new positions, fail
        // the text check and keep their stored meaning.
        for (int i = 0; i < tasbihList.size() && i < models.size(); i++) {
            if (models.get(i).getDua().equals(tasbihList.get(i).getDua()))
                tasbihList.get(i).setDuaMeaning(models.get(i).getMeaning());
        }
        return tasbihList;
    }

    /** A tasbih without dua text counts as empty. */
    public static boolean isEmpty(Tasbih tasbih) {
        return tasbih == null || TextUtils.isEmpty(tasbih.getDua());
    }

    public static String getLocaleStringResource(Context context, String languageCode, int resId) {
        // The configuration is copied so the context's own locale is untouched; the derived
        // context resolves resId in languageCode's resources.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(languageCode));
        return context.createConfigurationContext(configuration).getResources().getString(resId);
    }

    public static Typeface getArabicTypeface(Context context) {
        return com.melvolio.core_module.HtmlTextHelperKt.getArabicTypeface(context);
    }

    public static void setStatusBarHeight(Activity activity, View statusBar) {
        com.utils.Utils.setStatusBarHeight(activity, statusBar);
    }

    public static void setNavBarHeight(Activity activity, View navBar) {
        com.utils.Utils.setNavBarHeight(activity, navBar);
    }
}
