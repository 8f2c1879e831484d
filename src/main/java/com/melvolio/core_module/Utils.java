/*
 * Static helpers shared across the app: a file root chosen by SDK version, default
 * shared-preference access, loading and looking up localized strings, toasts, dp/px conversion,
 * expand and collapse animations, text spans and Arabic/Bengali character checks. Localization
 * state is kept in the statically imported localization Constants fields. The initPrefs overloads
 * store a default language code once and then call initLocalizedString. That method copies the
 * stored code into LANGUAGE_CODE, reloads the asset JSON when needToInitLocalization says data is
 * missing, and selects the matching localizedString. Key lookups turn that object into a Gson
 * JsonObject and read the lowercased key.
 */
package com.melvolio.core_module;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvolio.core_module.core.util.file.FileRootDirUtilsKt;
import com.melvolio.core_module.localization.model.AllLocalizedStrings;
import com.melvolio.core_module.localization.model.Language;
import com.melvolio.core_module.localization.model.LocalizedString;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.melvolio.core_module.localization.Constants.DEFAULT_LANGUAGE_CODE;
import static com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;
import static com.melvolio.core_module.localization.Constants.PREFS_LANGUAGE_CODE;
import static com.melvolio.core_module.localization.Constants.allLocalizedStrings;
import static com.melvolio.core_module.localization.Constants.languageArrayList;
import static com.melvolio.core_module.localization.Constants.localOrUniversal;
import static com.melvolio.core_module.localization.Constants.localizedString;

/**
 * Every member is static. The class's only mutable fields are the cached Gson and the last shown
 * Toast; the language lists and current strings are held in the localization Constants fields.
 */
public class Utils {

    public static final String TAG = "Utils";
    public static final String UTF_8 = "UTF-8";

    /**
     * @return root file URI, so as to use for file creation, folder creation. Needs to have <u>trailing slash</u> !!!
     */
    public static String getRootDir(){
        // Appends a slash so callers can concatenate names directly; a root of "/a/b" becomes
        // "/a/b/".
        return getRoot() + "/";
    }

    /**
     * Will return {@link FileRootDirUtilsKt#getInternalRootFile()} or {@link Environment#getExternalStorageDirectory()}, depending on {@link #willNeedStoragePermission()}
     * @return Root file to be used for creation of file,folder.
     */
    public static File getRoot() {
        // At or below the SDK threshold the shared external storage directory is used; above it,
        // the internal root from the Kotlin helper is used.
        return willNeedStoragePermission() ? Environment.getExternalStorageDirectory() : FileRootDirUtilsKt.getInternalRootFile();
    }

    /**
     * @return Absolute path of the internal root directory, with a trailing slash
     */
    public static String getInternalRootDir() {
        return FileRootDirUtilsKt.getInternalRootFile().getAbsolutePath() + "/";
    }

    /**
     * @return <code>true</code> if the SDK version is at most {@link Constants#MAX_STORAGE_PERMISSION_VERSION}, otherwise <code>false</code>
     */
    public static boolean willNeedStoragePermission() {
        return Build.VERSION.SDK_INT <= Constants.MAX_STORAGE_PERMISSION_VERSION;
    }

    /**
     * Acts only when no language code has been stored yet, because getString returns "" for a
     * missing key. A code that is already stored is never overwritten here. Initialization of the
     * localized strings always runs afterwards.
     */
    public static void initPrefs(Context context, String localMccCode) {
        String langCode = getString(context,PREFS_LANGUAGE_CODE);
        Log.d("PREFS", "countryCode1: " + localMccCode);
        Log.d("PREFS", "langCode1: " + langCode);
        if (langCode.isEmpty()) {
            if (!TextUtils.isEmpty(localMccCode)) {
                if (localMccCode.equalsIgnoreCase("BD")) {
                    // Replaces the shared localOrUniversal array itself, so any later reader of
                    // that field also sees the Bengali pair.
                    com.melvolio.core_module.localization.Constants.localOrUniversal = new String[]{"bn","bn_muhi"};
                }
            }
            // Stores the first entry of localOrUniversal; with country "BD" (any case) this
            // becomes "bn".
            putString(context,PREFS_LANGUAGE_CODE, localOrUniversal[0]); // Default Language
        }
        initLocalizedString(context);
    }

    /**
     * Same flow as the overload above, but the country code is derived here: one specific package
     * name forces "BD", and any other package asks KotlinHelperKt. This class's isEmpty also
     * rejects the text "null" and whitespace-only codes.
     */
    public static void initPrefs(Context context){
        String langCode = getString(context,PREFS_LANGUAGE_CODE);
        Log.d("PREFS", "langCode2: " + langCode);
        Log.d("PREFS", "pkg: " + context.getPackageName());
        if (langCode.isEmpty()) {
            String localMccCode = context.getPackageName().equals("com.melvolio.namajtime") ? "BD" : KotlinHelperKt.getTelephonyCountryCode(context);
            if (!isEmpty(localMccCode)) {
                if (localMccCode.equalsIgnoreCase("BD")) {
                    com.melvolio.core_module.localization.Constants.localOrUniversal = new String[]{"bn","bn_muhi"};
                }
            }
            putString(context,PREFS_LANGUAGE_CODE, localOrUniversal[0]); // Default Language
        }
        initLocalizedString(context);
    }

    /**
     * Re-reads the stored code into LANGUAGE_CODE on every call, so a language change saved to
     * prefs takes effect on the next call. The asset files are parsed again only when
     * needToInitLocalization finds missing data.
     */
    public static void initLocalizedString(Context context) {
        com.melvolio.core_module.localization.Constants.LANGUAGE_CODE = getString(context,PREFS_LANGUAGE_CODE);
        boolean needToInit = needToInitLocalization();
        Log.d("PREFS", "LANGUAGE_CODE: " + LANGUAGE_CODE);
        Log.d("PREFS", "needToInit: " + needToInit);
        if (needToInit) {
            loadLocalizationDataFromAsset(context);
        } else {
            // needToInit is false here, which guarantees localizedString is non-null.
            Log.d("PREFS", "localizedStringLanguageName: " + localizedString.getLanguage());
        }
        // Becomes null when no loaded entry has this code. needToInitLocalization then reports
        // true, so the next call reloads the assets.
        com.melvolio.core_module.localization.Constants.localizedString = getLocalizedString(LANGUAGE_CODE);
        if(localizedString != null) {
            Log.d("PREFS", localizedString.getLocalizedQuranSharif());
        }
    }

    /**
     * Cheap guard that skips the prefs read and the lookup once a string set is selected.
     */
    public static void initLocalizationIfNull(Context context) {
        if(localizedString == null) {
            initLocalizedString(context);
        }
    }

    /**
     * Forces an English locale onto the activity's resources whatever language is stored, using
     * the older configuration.locale field and updateConfiguration call.
     */
    public static void setLocale(Activity context) {
        Locale locale = new Locale("en", "en");
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Linear scan using case-sensitive equals that returns the first match, or null if nothing
     * matches. languageArrayList must already be loaded.
     */
    public static Language getLanguage(String languageCode) {
        for (int i = 0; i < languageArrayList.size(); i++) {
            if (languageArrayList.get(i).getLangCode().equals(languageCode)) {
                return languageArrayList.get(i);
            }
        }
        return null;
    }

    /**
     * Loads the asset data when no string set is selected, but does not assign localizedString
     * itself. An empty stored code falls back to DEFAULT_LANGUAGE_CODE.
     */
    public static LocalizedString getLocalizedStringEmptyCheck(Context context){
        if (localizedString == null) {
            loadLocalizationDataFromAsset(context);
        }
        com.melvolio.core_module.localization.Constants.LANGUAGE_CODE = getString(context,PREFS_LANGUAGE_CODE);
        return getLocalizedString(LANGUAGE_CODE.isEmpty() ? DEFAULT_LANGUAGE_CODE : LANGUAGE_CODE);
    }

    @Deprecated
    public static LocalizedString getLocalizedStringValues(String languageName) {
        return getLocalizedString(languageName);
    }

    /**
     * Calendar set to the current instant with English locale rules and the default time zone.
     */
    public static Calendar getCurrentDate() {
        final Date currentDate = new Date();
        Calendar currentCal = Calendar.getInstance(Locale.ENGLISH);
        currentCal.setTime(currentDate);
        return currentCal;
    }

    /**
     * Same first-match, case-sensitive scan as getLanguage, over the loaded string sets; null when
     * absent.
     */
    public static LocalizedString getLocalizedString(String languageCode) {
        for (int i = 0; i < allLocalizedStrings.size(); i++) {
            if (allLocalizedStrings.get(i).getLangCode().equals(languageCode)) {
                return allLocalizedStrings.get(i).getLocalizedString();
            }
        }
        return null;
    }

    /**
     * Each call re-syncs the language from prefs before the lookup, so the returned text follows
     * the latest stored choice.
     */
    public static Pair<String,Boolean> getPairedLocalizationOf(Context context, String key) {
        initLocalizedString(context);
        return getLocalizationValueFromKey(key);
    }

    /**
     * Uses the application context from CoreApp, so it can be called without a Context at hand.
     */
    public static Pair<String,Boolean> getPairedLocalizationOf(String key) {
        initLocalizedString(CoreApp.Companion.getAppContext());
        return getLocalizationValueFromKey(key);
    }

    public static String getLocalizationOf(Context context, String key) {
        initLocalizedString(context);
        // first is the localized text, or the key itself when the lookup fails.
        return getLocalizationValueFromKey(key).first;
    }

    public static String getLocalizationOf(String key) {
        initLocalizedString(CoreApp.Companion.getAppContext());
        return getLocalizationValueFromKey(key).first;
    }

    /**
     * Serializes the current LocalizedString with Gson, parses the result back as a JsonObject and
     * reads the lowercased key; for example "Title" reads the property "title". A null
     * localizedString, a missing property or a non-primitive value throws, which is caught here.
     * In that case the key itself comes back with false, so callers can still show something and
     * can tell that it was a fallback.
     */
    public static Pair<String,Boolean> getLocalizationValueFromKey(String key){
        String valueText = key;
        boolean valid = false;
        try
        {
            String json = getGson().toJson(localizedString);
            JsonObject jsonObject = getGson().fromJson(json,JsonObject.class);
            valueText = jsonObject.get(key.toLowerCase()).getAsString();
            Log.d("JSON", key+" : "+valueText);
            valid = true;
        }
        catch (Exception e)
        {
            Log.d("JSON", "Exception: "+e);
        }
        return new Pair<>(valueText, valid);
    }

    /**
     * Same lookup, but failure yields "", so a missing key and an empty value look alike to the
     * caller.
     */
    public static String getLocalizationOfWithEmpty(String key) {
        String valueText = "";
        try
        {
            String json = getGson().toJson(localizedString);
            JsonObject jsonObject = getGson().fromJson(json,JsonObject.class);
            valueText = jsonObject.get(key.toLowerCase()).getAsString();
            Log.d("JSON", key+" : "+valueText);
        }
        catch (Exception e)
        {
            Log.d("JSON", "Exception: "+e);
        }
        return valueText;
    }

    /**
     * Reads the asset in a single call into a buffer sized from available() and decodes it as
     * UTF-8. Any exception, such as a missing asset, is printed and "" is returned.
     */
    public static String loadFileFromAsset(Context context, String assetFilePath) {
        String json = "";
        try {
            InputStream is = context.getAssets().open(assetFilePath);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
        return json;
    }

    /**
     * Same logic as loadFileFromAsset.
     */
    public static String loadFromAsset(Context context, String assetFilePath) {
        String json = "";
        try {
            InputStream is = context.getAssets().open(assetFilePath);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
        return json;
    }

    /**
     * mutate() keeps the color filter from changing drawable state shared with other uses of the
     * same icon. SRC_ATOP paints the color only over the icon's non-transparent pixels.
     */
    public static void menuIconColor(MenuItem item, int color) {
        Drawable drawable = item.getIcon();
        if (drawable != null) {
            drawable.mutate();
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        }
    }

    /**
     * apply() commits asynchronously, but later reads in the same process already see the new
     * value.
     */
    public static void putString(Context context,String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * The "" default is what initPrefs and initLocalizedString test to detect an unset language.
     */
    public static String getString(Context context,String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static String getString(Context context,String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, def);
    }

    public static void putBoolean(Context context,String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context,String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static boolean getBoolean(Context context,String key, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, def);
    }

    /**
     * After removal, getString returns "" again for this key.
     */
    public static void clearPrefs(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
    }

    /**
     * The font path is fixed and does not depend on the stored language. createFromAsset throws if
     * the font cannot be created.
     */
    public static Typeface getBanglaFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), getLocalizedFont());
    }

    /**
     * Runs in two stages. First, language_list.json is parsed into Language objects and published
     * to languageArrayList. Then, for each language code, its object in localizedStrings.json is
     * parsed into a LocalizedString and paired with the code. Each list is built locally and
     * assigned only after its loop completes, so a failure partway keeps the earlier shared list.
     * Every exception is logged and swallowed.
     */
    private static void loadLocalizationDataFromAsset(Context context) {

        Gson gson = new Gson();

        try {
            long time1 = System.currentTimeMillis();
            ArrayList<Language> languageArrayList1 = new ArrayList<>();
            // A missing asset gives "", and JSONArray("") throws. That lands in the catch below
            // with the shared state left unchanged.
            JSONArray array = new JSONArray(Utils.loadFileFromAsset(context, "localization/language_list.json"));
            for (int i = 0; i < array.length(); i++) {
                languageArrayList1.add(gson.fromJson(array.get(i).toString(), Language.class));
            }
            com.melvolio.core_module.localization.Constants.languageArrayList = languageArrayList1;

            long time2 = System.currentTimeMillis();
            Log.d("TIME", "lang_list_time: " + (float) (time2 - time1));

            time1 = System.currentTimeMillis();
            String jsonLocalizedStringsFullText = loadFileFromAsset(context, "localization/localizedStrings.json");
            time2 = System.currentTimeMillis();
            Log.d("TIME", "localizedStrings_load_time: " + (float) (time2 - time1));

            time1 = System.currentTimeMillis();
            ArrayList<AllLocalizedStrings> localizedStringsArrayList1 = new ArrayList<>();
            JSONObject json = new JSONObject(jsonLocalizedStringsFullText);
            // Languages are matched by position, so allLocalizedStrings has the same order as the
            // language list.
            for (int i = 0; i < languageArrayList1.size(); i++) {
                String languageName = languageArrayList1.get(i).getLangCode();
                // getJSONObject throws if a listed language has no entry, which aborts this stage
                // and keeps the previous allLocalizedStrings.
                LocalizedString localizedString = gson.fromJson(json.getJSONObject(languageName).toString(), LocalizedString.class);
                localizedStringsArrayList1.add(new AllLocalizedStrings(languageName, localizedString));
            }
            com.melvolio.core_module.localization.Constants.allLocalizedStrings = localizedStringsArrayList1;
            Log.d("Utils", "language_name: " + allLocalizedStrings.get(0).getLangCode());

            time2 = System.currentTimeMillis();
            Log.d("TIME", "localizedStrings_arraylist_time: " + (float) (time2 - time1));
        }
        catch (Exception e) {
            Log.e("Utils", e.toString(), e);
        }
    }

    /**
     * Tries the SIM country first. If that is not two letters, it uses the network country, except
     * on CDMA phones. The result is lowercased, and null comes back when neither source applies or
     * any call throws.
     */
    public static String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                final String simCountry = tm.getSimCountryIso();
                if (simCountry != null && simCountry.length() == 2) {
                    return simCountry.toLowerCase(Locale.US);
                } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                    String networkCountry = tm.getNetworkCountryIso();
                    if (networkCountry != null && networkCountry.length() == 2) {
                        return networkCountry.toLowerCase(Locale.US);
                    }
                }
            }
        } catch (Exception ignored) {}
        return null;
    }

    /**
     * True when any piece is missing: either list is null or empty, no string set is selected, or
     * the selected set has an empty language name.
     */
    public static boolean needToInitLocalization() {
        return languageArrayList == null ||
                languageArrayList.size() == 0 ||
                allLocalizedStrings == null ||
                allLocalizedStrings.size() == 0 ||
                localizedString ==null ||
                TextUtils.isEmpty(localizedString.getLanguageName());
    }

    /**
     * Last toast shown, kept so the next toast can cancel it. showToast changes it only on the
     * main thread.
     */
    private static Toast myToast;

    public static void showToast(Context context, int resourceId, int duration) {
        showToast(context, context.getResources().getString(resourceId), duration);
    }

    /**
     * Posting to the main looper lets callers use this from any thread. The previous toast is
     * cancelled so messages replace one another instead of queuing, and the application context
     * avoids holding an activity.
     */
    public static void showToast(Context context, String msg, int duration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            cancelToast(myToast);
            myToast = Toast.makeText(context.getApplicationContext(), msg, duration);

            myToast.show();
        });
    }

    public static void cancelToast() {
        cancelToast(myToast);
    }

    private static void cancelToast(Toast myToast) {
        if (myToast != null) {
            myToast.cancel();
        }
    }

    /**
     * Uses system display metrics and truncates; at density 2.0, 25 px gives 12 dp.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Truncates; at density 2.75, 10 dp gives 27.5, which becomes 27 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Size factor tied to LANGUAGE_CODE: exactly "bn" keeps 1.0, and any other code scales down to
     * 0.8.
     */
    public static double increaseDecrease() {
        return LANGUAGE_CODE.equals("bn") ? 1.0 : 0.8f;
    }

    /**
     * 1.25 for "bn" and 1.0 otherwise; reads the shared LANGUAGE_CODE, so it is only current after
     * initLocalizedString.
     */
    public static double increaseDecreaseBig() {
        return LANGUAGE_CODE.equals("bn") ? 1.25 : 1.0;
    }

    /**
     * Same factors as above, decided by the caller's flag instead of the shared code.
     */
    public static double increaseDecreaseBig(boolean isBanglaLang) {
        return isBanglaLang ? 1.25 : 1.0;
    }

    /**
     * 1.25 for "bn" and 0.9 for any other code.
     */
    public static double increaseBn() {
        return LANGUAGE_CODE.equals("bn") ? 1.25 : 0.9;
    }

    public static String getLocalizedFont() {
        return "fonts/bangla/Bangla.ttf";
    }

    /**
     * getIdentifier returns 0 when no drawable has that name.
     */
    public static int getDrawableResourceId(Context context, String drawableName) {
        drawableName = drawableName.toLowerCase(); // Resource names are lowercase.
        return context.getResources()
                .getIdentifier(drawableName, "drawable", context.getPackageName());
    }

    /**
     * Same lookup in the mipmap type, also 0 when absent.
     */
    public static int getMipmapResourceId(Context context, String resourceName) {
        resourceName = resourceName.toLowerCase(); // Resource names are lowercase.
        return context.getResources()
                .getIdentifier(resourceName, "mipmap", context.getPackageName());
    }

    /**
     * True for null, "", the text "null" in any case, or text made only of spaces, tabs and
     * newlines; for example "  \n\t" trims and strips to "". " a " returns false.
     */
    public static boolean isEmpty(String str) {
        if (str == null || TextUtils.isEmpty(str) || str.equalsIgnoreCase("null")) {
            return true;
        } else {
            str = str.trim().replace(" ", "").replace("\n", "").replace("\t", "");
            if (TextUtils.isEmpty(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rounds instead of truncating and uses densityDpi/160; 24 dp at 420 dpi gives 24 × 2.625 = 63
     * px.
     */
    public static int dpToPxForNav(float dp) {
        return Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160F));
    }

    /**
     * Only a GONE view is expanded, and it starts from a height of 1.
     */
    public static void expand(final View v) {
        if(v.getVisibility() == View.GONE){
            mustExpand(v, 1);
        }
    }

    /**
     * The measured height becomes the animation target. The view is made visible at initialHeight
     * and then grows linearly, so a 300 px target at density 2 gives a duration of 150 ms.
     */
    public static void mustExpand(final View v, int initialHeight) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = initialHeight;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                // The last frame switches to WRAP_CONTENT instead of a fixed pixel height, so
                // content changes after expansion still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds()
            {
                // Returning true tells the animation framework that the view's bounds change on
                // each frame.
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int)(targetHeight
                / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * -1 selects the speed-based duration in the overload below.
     */
    public static void collapse(final View v) {
        collapse(v, -1);
    }

    /**
     * Acts only on a VISIBLE view. A duration of 0 hides it at once, -1 derives the duration as
     * height divided by density, and any other value is used as milliseconds.
     */
    public static void collapse(final View v, int duration) {
        if(v.getVisibility() == View.VISIBLE){
            if (duration == 0) {
                v.setVisibility(View.GONE);
                return;
            }
            final int initialHeight = v.getMeasuredHeight();
            Animation a = new Animation()
            {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t)
                {
                    Log.d("VIEW_ANIM", "initialHeight: " + initialHeight + ", interpolatedTime: " + interpolatedTime);
                    // On the last frame the view is hidden and its layout height keeps the last
                    // shrunk value, so showing it again needs a new height, as mustExpand sets.
                    if(interpolatedTime == 1){
                        v.setVisibility(View.GONE);
                    }else{
                        // Linear shrink; with a start of 200 px and t = 0.25 this gives 200 - 50 =
                        // 150 px.
                        int animatedValueHeight = initialHeight - (int) (initialHeight * (interpolatedTime));
                        Log.d("VIEW_ANIM", "animatedValueHeight: " + animatedValueHeight);
                        v.getLayoutParams().height = animatedValueHeight;
                        v.requestLayout();
                        Log.d("HOME_MENU", "collapse: AnimatedValueHeight: " + animatedValueHeight);
                    }
                }

                @Override
                public boolean willChangeBounds()
                {
                    return true;
                }
            };

            if (duration == -1) {
                // Collapse speed of 1dp/ms
                a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
            } else {
                a.setDuration(duration);
            }
            v.startAnimation(a);
        }
    }

    /**
     * True as soon as any listed package is installed and enabled; an empty array gives false.
     */
    public static boolean isAppInstalledAndAvailable(Context context, String[] pkgList) {
        for (String pkg : pkgList) {
            if(isAppInstalledAndAvailable(context, pkg)) return true;
        }
        return false;
    }

    /**
     * An installed package counts only if its enabled flag is set; NameNotFoundException gives
     * false.
     */
    public static boolean isAppInstalledAndAvailable(Context context, String uri) {
        boolean app_installed;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(uri, 0);
            if(info != null) {
                return info.enabled;
            } else {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
            e.printStackTrace();
        }
        return app_installed;
    }

    /**
     * isEmpty runs first, so null, "null" or whitespace-only text returns false before charAt is
     * reached.
     */
    public static boolean isFirstCharacterArabic(String value) {
        if(isEmpty(value)) return false;
        return isCharacterArabic(value.charAt(0));
    }

    public static boolean isFirstCharacterBangla(String value) {
        if(isEmpty(value)) return false;
        return isCharacterBangla(value.charAt(0));
    }

    /**
     * Covers the Unicode Arabic block, Arabic Supplement, the range FB50–FC3F of Presentation
     * Forms-A, and Presentation Forms-B up to FEFC.
     */
    public static boolean isCharacterArabic(char ch) {
        if (ch >= 0x0600 && ch <= 0x06FF) {
            return true;
        }
        else if (ch >= 0x0750 && ch <= 0x077F) {
            return true;
        }
        else if (ch >= 0xFB50 && ch <= 0xFC3F) {
            return true;
        }
        return ch >= 0xFE70 && ch <= 0xFEFC;
    }

    /**
     * Unicode Bengali block, U+0980 to U+09FF.
     */
    public static boolean isCharacterBangla(char ch) {
        return ch >= 0x0980 && ch <= 0x09FF;
    }

    public static SpannableStringBuilder getSpannable(String value, float size) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(value);
        // Scales the whole string by size, so 1.5f draws it at one and a half times the
        // surrounding text size.
        ssb.setSpan(new RelativeSizeSpan(size),0,value.length(),0);
        return ssb;
    }

    /**
     * TextAppearanceSpan with a null family and size -1 changes only the text color and keeps the
     * font and size. Both spans cover the full string and exclude text inserted at either edge.
     */
    public static SpannableString colorfulSpannable(String value, int backgroundColor, int textColor) {
        SpannableString ss = new SpannableString(value);
        ColorStateList blueColorStateList = ColorStateList.valueOf(textColor);
        TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.NORMAL, -1, blueColorStateList, null);
        ss.setSpan(highlightSpan, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new BackgroundColorSpan(backgroundColor),
                0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private static Gson gson;

    /**
     * Created lazily and reused by both key lookups.
     */
    private static Gson getGson() {
        if(gson == null) gson = new Gson();
        return gson;
    }

    /**
     * The keep-screen-on flag applies only while this activity's window is showing.
     */
    public static void screenDisplayOnOff(Activity activity, boolean on){
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else{
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * The view must already have layout params. Passing them back through setLayoutParams triggers
     * a new layout with the new size.
     */
    public static void setWidthHeight(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParam = view.getLayoutParams();
        layoutParam.width = width;
        layoutParam.height = height;
        view.setLayoutParams(layoutParam);
    }
}
