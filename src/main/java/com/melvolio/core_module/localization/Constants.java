/*
 * Holds shared localization state as public statics: language codes, a preferences key, lists of
 * languages and of per-language string sets, and the current LocalizedString. Apart from
 * FONT_LOCALIZED, the fields are not final, so any caller can replace them at runtime.
 */
package com.melvolio.core_module.localization;

import com.melvolio.core_module.Utils;
import com.melvolio.core_module.localization.model.AllLocalizedStrings;
import com.melvolio.core_module.localization.model.Language;
import com.melvolio.core_module.localization.model.LocalizedString;

import java.util.ArrayList;

public class Constants {

    public static String DEFAULT_LANGUAGE_CODE = "en";

    public static String LANGUAGE_CODE_ENGLISH = "en";

    public static String LANGUAGE_CODE_BANGLA = "bn";

    /**
     * This starts equal to DEFAULT_LANGUAGE_CODE, and because it is not final it can be reassigned
     * later.
     */
    public static String LANGUAGE_CODE = "en";

    public static String PREFS_LANGUAGE_CODE = "prefs_language_code";

    public static String[] localOrUniversal = {"en","en_shahih"};

    public static ArrayList<Language> languageArrayList = new ArrayList<>();

    public static ArrayList<AllLocalizedStrings> allLocalizedStrings = new ArrayList<>();

    public static LocalizedString localizedString = new LocalizedString();

    public static String IS_LANG_CHANGE = "IS_LANG_CHANGE";

    /**
     * This is final and computed once, when the class is initialized, so it does not follow later
     * changes to the other fields here.
     */
    public static final String FONT_LOCALIZED= Utils.getLocalizedFont();



}
