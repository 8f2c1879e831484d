/*
 * Holds one language's user-interface texts as a plain Gson-bound model. Each field receives the
 * value of one JSON key, and each getter returns what was bound, or null when that key was absent.
 * Most fields name their key with @SerializedName and carry @Expose. The rest have neither
 * annotation and bind by their own Java name, and only when the Gson instance is not set to
 * require @Expose. Four fields take nested objects and two take string lists. The only logic is
 * renameGoogleDrive, which the backup and restore getters run on every read, so the returned text
 * changes while the stored field does not.
 */
package com.melvolio.core_module.localization.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvolio.core_module.Utils;
import com.melvolio.core_module.localization.model.dua.FeatureQuranLocalizedString;

import java.util.ArrayList;

/**
 * There is no declared constructor, so Gson builds instances through the implicit public
 * no-argument constructor; that is why the initializers on now and next take effect before any
 * JSON is applied. Every other field starts null and stays null unless its key appears. Gson
 * matches keys by name, not by position, so moving a field within the class changes nothing. Two
 * fields that resolve to the same key make Gson reject the class when it builds the adapter.
 */
public class LocalizedString {

    /**
     * This field has no annotation, so its key is the field name feature under Gson's default
     * naming, as are the keys of view and delete below. If the Gson builder used with this class
     * calls excludeFieldsWithoutExposeAnnotation, all three are skipped and their getters return
     * null. The same applies to every other unannotated field further down.
     */
    private String feature;

    private String view;

    private String delete;

    @SerializedName("website")
    @Expose
    private String website;

    /**
     * The long and short forms are separate keys and this class never falls back from one to the
     * other. A resource that supplies only website leaves this field null, and getWebsiteShort
     * then returns null rather than the long text. The same holds for every short form in the
     * class.
     */
    @SerializedName("website_short")
    @Expose
    private String websiteShort;

    @SerializedName("sura_search")
    @Expose
    private String suraSearch;

    @SerializedName("sura_search_hint")
    @Expose
    private String suraSearchHint;

    @SerializedName("verse_search_hint")
    @Expose
    private String verseSearchHint;

    @SerializedName("sura_search_alert_message")
    @Expose
    private String suraSearchAlertMessage;

    /**
     * The four audio-not-found messages form two pairs, a plain pair and a hafizi pair, each bound
     * from its own key. Nothing here chooses between them, so the caller must pick the getter that
     * matches the case it is reporting. If the resource lacks the hafizi keys, those getters
     * return null instead of the plain text.
     */
    @SerializedName("full_sura_audio_not_found")
    @Expose
    private String fullSuraAudioNotFound;

    @SerializedName("ayat_ayat_audio_not_found")
    @Expose
    private String ayatAyatAudioNotFound;

    @SerializedName("full_sura_audio_not_found_hafizi")
    @Expose
    private String fullSuraAudioNotFoundHafizi;

    @SerializedName("ayat_ayat_audio_not_found_hafizi")
    @Expose
    private String ayatAyatAudioNotFoundHafizi;

    @SerializedName("article")
    @Expose
    private String article;

    @SerializedName("article_full")
    @Expose
    private String articleFull;

    /**
     * Fields that start with m and a capital letter mostly get getters with a capital M, such as
     * getMArticle. A few use a lower-case m instead (getmIslamicName, getmNames99,
     * getmIslamicLive, getmMasayala), so callers must copy the exact spelling from each accessor
     * rather than infer it.
     */
    @SerializedName("m_article")
    @Expose
    private String mArticle;

    @SerializedName("translation_selection_warning_toast")
    @Expose
    private String translationSelectionWarningToast;

    @SerializedName("tafsir_selection_warning_toast")
    @Expose
    private String tafsirSelectionWarningToast;

    @SerializedName("auto_scroll")
    @Expose
    private String auto_scroll;

    @SerializedName("list_mode")
    @Expose
    private String listMode;

    @SerializedName("page_mode")
    @Expose
    private String pageMode;

    @SerializedName("app_version")
    @Expose
    private String appVersion;

    @SerializedName("app_version_short")
    @Expose
    private String appVersionShort;

    @SerializedName("view_mode")
    @Expose
    private String viewMode;

    @SerializedName("go_to_group")
    @Expose
    private String goToGroup;

    @SerializedName("go_to_group_short")
    @Expose
    private String goToGroupShort;

    @SerializedName("iphone_version")
    @Expose
    private String iphoneVersion;

    @SerializedName("iphone_version_short")
    @Expose
    private String iphoneVersionShort;

    @SerializedName("moderator")
    @Expose
    private String moderator;

    /**
     * Unlike the snake_case keys around it, this key is the camel-case moderatorShort. A resource
     * entry spelled moderator_short would therefore leave this field null, and getModeratorShort
     * would return null.
     */
    @SerializedName("moderatorShort")
    @Expose
    private String moderatorShort;

    /**
     * withArabic and withoutArabic are independent keys with their own setters. The class does not
     * derive one from the other or keep them paired, so a resource may fill one and leave the
     * other null.
     */
    @SerializedName("with_arabic")
    @Expose
    private String withArabic;

    @SerializedName("without_arabic")
    @Expose
    private String withoutArabic;

    @SerializedName("biniyog")
    @Expose
    private String biniyog;

    @SerializedName("biniyog_short")
    @Expose
    private String biniyogShort;

    @SerializedName("biniyog_history")
    @Expose
    private String biniyogHistory;

    @SerializedName("give_biniyog")
    @Expose
    private String giveBiniyog;

    @SerializedName("turn_off_alarm")
    @Expose
    private String turnOffAlarm;

    @SerializedName("search_alert_message")
    @Expose
    private String searchAlertMessage;

    @SerializedName("another_file_downloading_wait")
    @Expose
    private String anotherFileDownloadingWait;

    @SerializedName("zakat_clear_title")
    @Expose
    private String zakatClearTitle;

    @SerializedName("zakat_clear_message")
    @Expose
    private String zakatClearMessage;

    @SerializedName("zakat_data_cleared")
    @Expose
    private String zakatDataCleared;

    @SerializedName("auto_night_theme_message")
    @Expose
    private String autoNightThemeMessage;

    @SerializedName("no_biniyog_history_found")
    @Expose
    private String noBiniyogHistoryFound;

    @SerializedName("auto_salam")
    @Expose
    private String autoSalam;

    @SerializedName("topic_select_max_toast")
    @Expose
    private String topicSelectMaxToast;

    @SerializedName("translator")
    @Expose
    private String translator;

    @SerializedName("bangla_arabic_type_hint")
    @Expose
    private String banglaArabicTypeHint;

    @SerializedName("m_product")
    @Expose
    private String mProduct;

    @SerializedName("m_bookmark")
    @Expose
    private String mBookmark;

    @SerializedName("m_my_mosque")
    @Expose
    private String mMyMosque;

    @SerializedName("quick_links")
    @Expose
    private String quickLinks;

    @SerializedName("default_settings")
    @Expose
    private String defaultSettings;

    /**
     * The calculation-method keys hold display labels only. No mapping from a label to a setting
     * exists in this class, so which label stands for which stored option is decided entirely by
     * the code that reads them.
     */
    @SerializedName("calculation_method")
    @Expose
    private String calculationMethod;

    @SerializedName("asr_calc_method")
    @Expose
    private String asrCalcMethod;

    @SerializedName("method_shafii")
    @Expose
    private String methodShafii;

    @SerializedName("method_hanafi_shafii")
    @Expose
    private String methodHanafiShafii;

    @SerializedName("method_hanafi")
    @Expose
    private String methodHanafi;

    @SerializedName("method_islamic_foundation")
    @Expose
    private String methodIslamicFoundation;

    @SerializedName("method_normal")
    @Expose
    private String methodNormal;

    @SerializedName("change_calculation_method")
    @Expose
    private String changeCalculationMethod;

    @SerializedName("default_value")
    @Expose
    private String defaultValue;

    /**
     * The permission title and message come from separate keys. A dialog that shows both must
     * tolerate either one being null on its own, because nothing here checks that they are
     * supplied together.
     */
    @SerializedName("auto_start_permission_title")
    @Expose
    private String autoStartPermissionTitle;

    @SerializedName("auto_start_permission_msg")
    @Expose
    private String autoStartPermissionMsg;

    @SerializedName("lock_screen_permission_title")
    @Expose
    private String lockScreenPermissionTitle;

    @SerializedName("lock_screen_permission_msg")
    @Expose
    private String lockScreenPermissionMsg;

    @SerializedName("m_namaz_shikkha")
    @Expose
    private String mNamazShikkha;

    /**
     * The short labels from here to other_apps_short each have a getter and a setter. The long
     * forms (account, remove ads, share_app and others) are bound from different keys further down
     * and are read through different getters, with no link between the two.
     */
    @SerializedName("account_short")
    @Expose
    private String accountShort;

    @SerializedName("remove_ads_short")
    @Expose
    private String removeAdsShort;

    @SerializedName("salat_time_settings_short")
    @Expose
    private String salatTimeSettingsShort;

    @SerializedName("change_language_short")
    @Expose
    private String changeLanguageShort;

    @SerializedName("change_theme_short")
    @Expose
    private String changeThemeShort;

    @SerializedName("share_app_short")
    @Expose
    private String shareAppShort;

    @SerializedName("rate_app_short")
    @Expose
    private String rateAppShort;

    @SerializedName("send_feedback_short")
    @Expose
    private String sendFeedbackShort;

    @SerializedName("other_apps_short")
    @Expose
    private String otherAppsShort;

    @SerializedName("no_masayel_found")
    @Expose
    private String noMasayelFound;

    @SerializedName("no_hadith_found")
    @Expose
    private String noHadithFound;

    /**
     * These two labels come from a matched with/without pair of keys, but each is bound on its
     * own. A resource that drops one of them leaves just that getter returning null.
     */
    @SerializedName("with_word_by_word_quran")
    @Expose
    private String withWordByWordQuran;

    @SerializedName("without_word_by_word_quran")
    @Expose
    private String withoutWordByWordQuran;

    @SerializedName("auto_location_mode_short")
    @Expose
    private String autoLocationModeShort;

    @SerializedName("frequently_ask_question_short")
    @Expose
    private String frequentlyAskQuestionShort;

    @SerializedName("frequently_ask_question")
    @Expose
    private String frequentlyAskQuestion;


    /**
     * Returns null when the JSON has no feature key, or when the parser excludes unannotated
     * fields. A caller that shows this text directly needs its own fallback.
     */
    public String getFeature() {
        return feature;
    }

    public String getView() {
        return view;
    }

    public String getDelete() {
        return delete;
    }

    public String getWebsite() {
        return website;
    }

    public String getWebsiteShort() {
        return websiteShort;
    }

    public String getSuraSearch() {
        return suraSearch;
    }

    public String getSuraSearchHint() {
        return suraSearchHint;
    }

    public String getVerseSearchHint() {
        return verseSearchHint;
    }

    public String getSuraSearchAlertMessage() {
        return suraSearchAlertMessage;
    }

    /**
     * Setters like this overwrite the value bound from JSON on this instance only. Every holder of
     * the same LocalizedString object sees the new text at once, and parsing the resource again
     * into a fresh object discards the change.
     */
    public void setSuraSearchAlertMessage(String suraSearchAlertMessage) {
        this.suraSearchAlertMessage = suraSearchAlertMessage;
    }

    public String getFullSuraAudioNotFound() {
        return fullSuraAudioNotFound;
    }

    public void setFullSuraAudioNotFound(String fullSuraAudioNotFound) {
        this.fullSuraAudioNotFound = fullSuraAudioNotFound;
    }

    public String getAyatAyatAudioNotFound() {
        return ayatAyatAudioNotFound;
    }

    public void setAyatAyatAudioNotFound(String ayatAyatAudioNotFound) {
        this.ayatAyatAudioNotFound = ayatAyatAudioNotFound;
    }

    /**
     * The hafizi variant has its own field, so setting the plain message through
     * setFullSuraAudioNotFound leaves this one as parsed.
     */
    public String getFullSuraAudioNotFoundHafizi() {
        return fullSuraAudioNotFoundHafizi;
    }

    public void setFullSuraAudioNotFoundHafizi(String fullSuraAudioNotFoundHafizi) {
        this.fullSuraAudioNotFoundHafizi = fullSuraAudioNotFoundHafizi;
    }

    public String getAyatAyatAudioNotFoundHafizi() {
        return ayatAyatAudioNotFoundHafizi;
    }

    public void setAyatAyatAudioNotFoundHafizi(String ayatAyatAudioNotFoundHafizi) {
        this.ayatAyatAudioNotFoundHafizi = ayatAyatAudioNotFoundHafizi;
    }



    public String getArticle() {
        return article;
    }

    public String getArticleFull() {
        return articleFull;
    }

    /**
     * The getter spelling keeps the capital M, and the field is fed from the m_article key rather
     * than article or article_full. Those two are bound to separate fields with their own getters.
     */
    public String getMArticle() {
        return mArticle;
    }



    public String getTranslationSelectionWarningToast() {
        return translationSelectionWarningToast;
    }

    public String getTafsirSelectionWarningToast() {
        return tafsirSelectionWarningToast;
    }

    /**
     * Reads the field bound from auto_scroll. The setter below replaces it in memory only and
     * writes nothing back to the resource.
     */
    public String getAuto_scroll() {
        return auto_scroll;
    }

    public void setAuto_scroll(String auto_scroll) {
        this.auto_scroll = auto_scroll;
    }

    public String getListMode() {
        return listMode;
    }

    public String getPageMode() {
        return pageMode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppVersionShort() {
        return appVersionShort;
    }

    public String getViewMode() {
        return viewMode;
    }

    /**
     * viewMode, goToGroup and goToGroupShort are among the few fields here that can be changed
     * after parsing. The short and long go-to-group texts must be set one by one, because setting
     * one leaves the other untouched.
     */
    public void setViewMode(String viewMode) {
        this.viewMode = viewMode;
    }

    public String getGoToGroup() {
        return goToGroup;
    }

    public void setGoToGroup(String goToGroup) {
        this.goToGroup = goToGroup;
    }

    public String getGoToGroupShort() {
        return goToGroupShort;
    }

    public void setGoToGroupShort(String goToGroupShort) {
        this.goToGroupShort = goToGroupShort;
    }

    public String getIphoneVersion() {
        return iphoneVersion;
    }

    public String getIphoneVersionShort() {
        return iphoneVersionShort;
    }

    public String getModerator() {
        return moderator;
    }

    /**
     * Reads the field bound from the camel-case key moderatorShort. It is null whenever the
     * resource spells that key in any other way.
     */
    public String getModeratorShort() {
        return moderatorShort;
    }

    public String getWithArabic() {
        return withArabic;
    }

    public void setWithArabic(String withArabic) {
        this.withArabic = withArabic;
    }

    public String getWithoutArabic() {
        return withoutArabic;
    }

    public void setWithoutArabic(String withoutArabic) {
        this.withoutArabic = withoutArabic;
    }

    /**
     * biniyog and biniyogShort have setters. biniyogHistory and noBiniyogHistoryFound do not, so
     * those two can change only through parsing.
     */
    public String getBiniyog() {
        return biniyog;
    }

    public void setBiniyog(String biniyog) {
        this.biniyog = biniyog;
    }

    public String getBiniyogShort() {
        return biniyogShort;
    }

    public void setBiniyogShort(String biniyogShort) {
        this.biniyogShort = biniyogShort;
    }

    public String getBiniyogHistory() {
        return biniyogHistory;
    }
    public String getNoBiniyogHistoryFound() {
        return noBiniyogHistoryFound;
    }

    /**
     * The long FAQ label and its short form are separate keys, and both can be replaced through
     * setters. The short form does not fall back to the long one.
     */
    public String getFrequentlyAskQuestion() {
        return frequentlyAskQuestion;
    }

    public void setFrequentlyAskQuestion(String frequentlyAskQuestion) {
        this.frequentlyAskQuestion = frequentlyAskQuestion;
    }

    public String getFrequentlyAskQuestionShort() {
        return frequentlyAskQuestionShort;
    }

    public void setFrequentlyAskQuestionShort(String frequentlyAskQuestionShort) {
        this.frequentlyAskQuestionShort = frequentlyAskQuestionShort;
    }

    public String getAutoLocationModeShort() {
        return autoLocationModeShort;
    }

    public void setAutoLocationModeShort(String autoLocationModeShort) {
        this.autoLocationModeShort = autoLocationModeShort;
    }

    public String getAccountShort() {
        return accountShort;
    }

    /**
     * The parameter is spelled account_short, like the JSON key, but the value is stored in
     * accountShort. It replaces whatever the resource supplied until the object is rebuilt.
     */
    public void setAccountShort(String account_short) {
        this.accountShort = account_short;
    }

    public String getRemoveAdsShort() {
        return removeAdsShort;
    }

    public void setRemoveAdsShort(String removeAdsShort) {
        this.removeAdsShort = removeAdsShort;
    }

    public String getSalatTimeSettingsShort() {
        return salatTimeSettingsShort;
    }

    public void setSalatTimeSettingsShort(String salatTimeSettingsShort) {
        this.salatTimeSettingsShort = salatTimeSettingsShort;
    }

    public String getChangeLanguageShort() {
        return changeLanguageShort;
    }

    public void setChangeLanguageShort(String changeLanguageShort) {
        this.changeLanguageShort = changeLanguageShort;
    }

    public String getChangeThemeShort() {
        return changeThemeShort;
    }

    public void setChangeThemeShort(String changeThemeShort) {
        this.changeThemeShort = changeThemeShort;
    }

    public String getShareAppShort() {
        return shareAppShort;
    }

    public void setShareAppShort(String shareAppShort) {
        this.shareAppShort = shareAppShort;
    }

    public String getRateAppShort() {
        return rateAppShort;
    }

    public void setRateAppShort(String rateAppShort) {
        this.rateAppShort = rateAppShort;
    }

    public String getSendFeedbackShort() {
        return sendFeedbackShort;
    }

    public void setSendFeedbackShort(String sendFeedbackShort) {
        this.sendFeedbackShort = sendFeedbackShort;
    }

    public String getOtherAppsShort() {
        return otherAppsShort;
    }

    public void setOtherAppsShort(String otherAppsShort) {
        this.otherAppsShort = otherAppsShort;
    }

    public String getNoMasayelFound() {
        return noMasayelFound;
    }

    public void setNoMasayelFound(String noMasayelFound) {
        this.noMasayelFound = noMasayelFound;
    }

    public String getNoHadithFound() {
        return noHadithFound;
    }

    public void setNoHadithFound(String noHadithFound) {
        this.noHadithFound = noHadithFound;
    }
    /**
     * These getters return the raw bound text; nothing here decides which of the with/without pair
     * applies to the current state. The caller must pick according to its own flag.
     */
    public String getWithWordByWordQuran() {
        return withWordByWordQuran;
    }

    public String getWithoutWordByWordQuran() {
        return withoutWordByWordQuran;
    }

    public String getAsrCalcMethod() {
        return asrCalcMethod;
    }

    public String getMethodHanafiShafii() {
        return methodHanafiShafii;
    }

    public String getMethodHanafi() {
        return methodHanafi;
    }

    public String getMethodShafii() {
        return methodShafii;
    }

    /**
     * This getter is declared above its field. Java resolves members across the whole class body,
     * so the order has no effect. The long label here and salatTimeSettingsShort come from
     * different keys with no fallback between them.
     */
    public String getSalatTimeSettings() {
        return salatTimeSettings;
    }

    /**
     * salat_time_settings and salat_time_method are bound here, away from the other salat labels,
     * and binding does not depend on where they sit. Both have getters only.
     */
    @SerializedName("salat_time_settings")
    @Expose
    private String salatTimeSettings;

    @SerializedName("salat_time_method")
    @Expose
    private String salatTimeMethod;

    public String getSalatTimeMethod() {
        return salatTimeMethod;
    }

    public String getMethodNormal() {
        return methodNormal;
    }

    public String getMethodIslamicFoundation() {
        return methodIslamicFoundation;
    }

    public String getAutoStartPermissionTitle() {
        return autoStartPermissionTitle;
    }

    public String getAutoStartPermissionMsg() {
        return autoStartPermissionMsg;
    }

    public String getLockScreenPermissionTitle() {
        return lockScreenPermissionTitle;
    }

    public String getLockScreenPermissionMsg() {
        return lockScreenPermissionMsg;
    }

    /**
     * enable and not_enable are independent keys. Nothing keeps them consistent or derives one
     * from the other, so a resource missing either one leaves only that getter null.
     */
    @SerializedName("enable")
    @Expose
    private String enable;
    @SerializedName("not_enable")
    @Expose
    private String notEnable;

    /**
     * Gson builds a Rating instance from the nested JSON object under rating, using the same rules
     * applied to this class. When the key is absent the field stays null, so callers that chain
     * into getRating() must check for null first.
     */
    @SerializedName("rating")
    @Expose
    private Rating rating;

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getEnable() {
        return enable;
    }

    public String getNotEnable() {
        return notEnable;
    }

    public void setNotEnable(String notEnable) {
        this.notEnable = notEnable;
    }

    public Rating getRating() {
        return rating;
    }

    public String getAutoSalam() {
        return autoSalam;
    }

    public String getTopicSelectMaxToast() {
        return topicSelectMaxToast;
    }

    public String getTranslator() {
        return translator;
    }

    @SerializedName("do_search")
    @Expose
    private String doSearch;

    public String getDoSearch() {
        return doSearch;
    }

    public String getBanglaArabicTypeHint() {
        return banglaArabicTypeHint;
    }

    /**
     * The key m_ramadan maps to a field without the m prefix, so its accessors are getRamadan and
     * setRamadan. The neighbouring calendar and hajj fields keep the prefix, giving getMCalendar
     * and getMhajj.
     */
    @SerializedName("m_ramadan")
    @Expose
    private String ramadan;
    @SerializedName("m_calendar")
    @Expose
    private String mCalendar;
    @SerializedName("m_hajj")
    @Expose
    private String mhajj;
    /**
     * The leading underscore is part of the key _comment. The annotation is required because the
     * Java field name differs from it. The value is exposed through a getter and setter like any
     * other text.
     */
    @SerializedName("_comment")
    @Expose
    private String comment;

    public String getRamadan() {
        return ramadan;
    }

    public void setRamadan(String ramadan) {
        this.ramadan = ramadan;
    }

    public String getMCalendar() {
        return mCalendar;
    }

    public void setMCalendar(String mCalendar) {
        this.mCalendar = mCalendar;
    }

    public String getMhajj() {
        return mhajj;
    }

    public void setMhajj(String mhajj) {
        this.mhajj = mhajj;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * The language name is held like any other localized text. It is bound from language_name and
     * can be replaced through its setter, with no check on its value.
     */
    @SerializedName("language_name")
    @Expose
    private String languageName;

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getMuslim_dawah() {
        return muslim_dawah;
    }

    @SerializedName("localized_quran_sharif")
    @Expose
    private String localizedQuranSharif;
    @SerializedName("chapter")
    @Expose
    private String chapter;
    @SerializedName("surah")
    @Expose
    private String surah;
    @SerializedName("topic_search_placeholder")
    @Expose
    private String topicSearchPlaceholder;
    @SerializedName("topic_search_placeholder_arabic")
    @Expose
    private String topicSearchPlaceholderArabic;
    @SerializedName("arabic_keyboard_prompt")
    @Expose
    private String arabicKeyboardPrompt;
    @SerializedName("topic_search_result_title")
    @Expose
    private String topicSearchResultTitle;
    @SerializedName("translated_in")
    @Expose
    private String translatedIn;
    /**
     * This value is returned exactly as the resource gives it, with no normalisation or joining in
     * this class. Any path building from it is left to the caller.
     */
    @SerializedName("translated_audio_base_url")
    @Expose
    private String translatedAudioBaseUrl;
    @SerializedName("need_oju")
    @Expose
    private String needOju;
    @SerializedName("column_surah_name")
    @Expose
    private String columnSurahName;
    @SerializedName("column_surah_name_meaning")
    @Expose
    private String columnSurahNameMeaning;
    /**
     * The generic dialog words from ok to error each have a getter and a setter. Callers sharing
     * one instance therefore see a replacement made through any of these setters.
     */
    @SerializedName("ok")
    @Expose
    private String ok;
    @SerializedName("cancel")
    @Expose
    private String cancel;
    @SerializedName("cancelled")
    @Expose
    private String cancelled;
    @SerializedName("yes")
    @Expose
    private String yes;
    @SerializedName("no")
    @Expose
    private String no;
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("to")
    @Expose
    private String to;
    @SerializedName("warning")
    @Expose
    private String warning;
    @SerializedName("error")
    @Expose
    private String error;
    /**
     * The field name starts with a lower-case q followed by a capital, so its accessors are
     * getQWantToDownload and setQWantToDownload. The JSON key is q_want_to_download.
     */
    @SerializedName("q_want_to_download")
    @Expose
    private String qWantToDownload;
    @SerializedName("loading")
    @Expose
    private String loading;
    @SerializedName("downloading")
    @Expose
    private String downloading;
    @SerializedName("dl_audio_needs_internet")
    @Expose
    private String dlAudioNeedsInternet;
    @SerializedName("check_internet")
    @Expose
    private String checkInternet;
    @SerializedName("cannot_connect_to_the_server_retry")
    @Expose
    private String cannotConnectToTheServerRetry;
    @SerializedName("reciter")
    @Expose
    private String reciter;
    @SerializedName("select_reciter")
    @Expose
    private String selectReciter;
    @SerializedName("change_reciter")
    @Expose
    private String changeReciter;
    @SerializedName("download_translator")
    @Expose
    private String downloadTranslator;
    @SerializedName("select_translator")
    @Expose
    private String selectTranslator;

    @SerializedName("select_tafsir")
    @Expose
    private String selectTafsir;

    @SerializedName("search")
    @Expose
    private String search;

    @SerializedName("no_messaging_alert")
    @Expose
    private String noMessagingAlert;


    public String getSelectTafsir() {
        return selectTafsir;
    }

    /**
     * no_tafsir is declared between its getter and the other tafsir strings. Its position does not
     * matter, because binding and member lookup are both by name.
     */
    @SerializedName("no_tafsir")
    @Expose
    private String noTafsir;


    public String getNoTafsir() {
        return noTafsir;
    }

    /**
     * This getter refers to noTranslatorSelected, declared further down. It returns null unless
     * the resource has the no_translator_selected key.
     */
    public String getNoTranslatorSelected() {
        return noTranslatorSelected;
    }

    /**
     * The enable and disable background-play labels each have a getter and a setter. They are
     * separate strings, and the class does not store which state is active.
     */
    public String getEnableBackgroundPlay() {
        return enableBackgroundPlay;
    }

    public void setEnableBackgroundPlay(String enableBackgroundPlay) {
        this.enableBackgroundPlay = enableBackgroundPlay;
    }

    public String getDisableBackgroundPlay() {
        return disableBackgroundPlay;
    }

    public void setDisableBackgroundPlay(String disableBackgroundPlay) {
        this.disableBackgroundPlay = disableBackgroundPlay;
    }

    @SerializedName("no_translator_selected")
    @Expose
    private String noTranslatorSelected;
    @SerializedName("enable_background_play")
    @Expose
    private String enableBackgroundPlay;
    @SerializedName("disable_background_play")
    @Expose
    private String disableBackgroundPlay;
    @SerializedName("no_whatsapp_alert")
    @Expose
    private String noWhatsappAlert;
    @SerializedName("no_whatsapp")
    @Expose
    private String noWhatsapp;
    @SerializedName("share_with")
    @Expose
    private String shareWith;
    @SerializedName("no_facebook")
    @Expose
    private String noFacebook;
    @SerializedName("enable_facebook")
    @Expose
    private String enableFacebook;
    @SerializedName("no_twitter")
    @Expose
    private String noTwitter;
    @SerializedName("enable_twitter")
    @Expose
    private String enableTwitter;
    @SerializedName("no_mail_alert")
    @Expose
    private String noMailAlert;
    @SerializedName("cannot_mail")
    @Expose
    private String cannotMail;
    @SerializedName("cannot_message")
    @Expose
    private String cannotMessage;
    @SerializedName("feedback")
    @Expose
    private String feedback;
    /**
     * This field has no annotation, so Gson reads the key feedback_to_whatsapp_group by the field
     * name, and only when unexposed fields are not excluded.
     */
    private String feedback_to_whatsapp_group;
    @SerializedName("feedback_send_fb_group")
    @Expose
    private String feedbackSendFbGroup;
    @SerializedName("feedback_send_personally")
    @Expose
    private String feedbackSendPersonally;
    @SerializedName("feedback_send_personally_warning")
    @Expose
    private String feedbackSendPersonallyWarning;
    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("change_city")
    @Expose
    private String changeCity;
    @SerializedName("digits")
    @Expose
    private String digits;
    @SerializedName("rate_app")
    @Expose
    private String rateApp;
    @SerializedName("send_feedback")
    @Expose
    private String sendFeedback;
    @SerializedName("auto_location_mode")
    @Expose
    private String autoLocationMode;
    /**
     * advantages_disadvantages, advantages_ and disadvantages_ are three separate keys. The
     * trailing underscores belong to the last two keys and must match the resource exactly.
     */
    @SerializedName("advantages_disadvantages")
    @Expose
    private String advantagesDisadvantages;
    @SerializedName("advantages_")
    @Expose
    private String advantages_;
    @SerializedName("disadvantages_")
    @Expose
    private String disadvantages_;

    @SerializedName("share_app")
    @Expose
    private String shareApp;
    @SerializedName("buy_ad_free")
    @Expose
    private String buyAdFree;
    @SerializedName("restore_purchase")
    @Expose
    private String restorePurchase;
    @SerializedName("more_apps")
    @Expose
    private String moreApps;
    @SerializedName("other_apps")
    @Expose
    private String otherApps;

    /**
     * select_surah is declared next to its own getter and setter. It is independent of the surah
     * and column_surah_name keys declared earlier.
     */
    @SerializedName("select_surah")
    @Expose
    private String selectSurah;

    public String getSelectSurah() {
        return selectSurah;
    }

    public void setSelectSurah(String selectSurah) {
        this.selectSurah = selectSurah;
    }

    @SerializedName("play_with_bismillah")
    @Expose
    private String playWithBismillah;
    @SerializedName("play_without_bismillah")
    @Expose
    private String playWithoutBismillah;
    @SerializedName("select_range")
    @Expose
    private String selectRange;

    @SerializedName("play_audio")
    @Expose
    private String playAudio;
    @SerializedName("repeat_verses")
    @Expose
    private String repeatVerses;

    @SerializedName("play_verse_by_verse")
    @Expose
    private String playVerseByVerse;
    @SerializedName("play")
    @Expose
    private String play;
    @SerializedName("pause")
    @Expose
    private String pause;
    @SerializedName("play_with_translation")
    @Expose
    private String playWithTranslation;
    @SerializedName("increase_font_size")
    @Expose
    private String increaseFontSize;
    @SerializedName("decrease_font_size")
    @Expose
    private String decreaseFontSize;
    @SerializedName("restore_font_size")
    @Expose
    private String restoreFontSize;
    @SerializedName("jumped_page")
    @Expose
    private String jumpedPage;
    @SerializedName("max_volume_reached")
    @Expose
    private String maxVolumeReached;
    @SerializedName("min_volume_reached")
    @Expose
    private String minVolumeReached;
    @SerializedName("added_to_bookmark")
    @Expose
    private String addedToBookmark;
    @SerializedName("removed_from_bookmark")
    @Expose
    private String removedFromBookmark;
    /**
     * The annotation value equals the field name, so the key stays google_login_dialog_message
     * even under a field-naming policy. The accessors keep the underscores:
     * getGoogle_login_dialog_message and setGoogle_login_dialog_message.
     */
    @SerializedName("google_login_dialog_message")
    @Expose
    private String google_login_dialog_message;
    @SerializedName("restored")
    @Expose
    private String restored;
    @SerializedName("something_is_wrong")
    @Expose
    private String somethingIsWrong;
    @SerializedName("pre_ad_prompt")
    @Expose
    private String preAdPrompt;
    @SerializedName("times_in")
    @Expose
    private String timesIn;
    @SerializedName("translation_by")
    @Expose
    private String translationBy;
    @SerializedName("no_translator_result_found")
    @Expose
    private String noTranslatorResultFound;
    /**
     * localized_letter and localized_keyboard_prompt are separate keys from the Arabic keyboard
     * prompt bound earlier. Each has its own getter and setter, and neither falls back to another.
     */
    @SerializedName("localized_letter")
    @Expose
    private String localizedLetter;
    @SerializedName("localized_keyboard_prompt")
    @Expose
    private String localizedKeyboardPrompt;
    @SerializedName("play_without_translation")
    @Expose
    private String playWithoutTranslation;
    @SerializedName("tilawat_mode")
    @Expose
    private String tilawatMode;
    @SerializedName("translation_mode")
    @Expose
    private String translationMode;
    @SerializedName("do_not_show_again")
    @Expose
    private String doNotShowAgain;
    @SerializedName("increase_decrease_font")
    @Expose
    private String increaseDecreaseFont;
    @SerializedName("native_font")
    @Expose
    private String nativeFont;
    @SerializedName("arabic_font")
    @Expose
    private String arabicFont;
    /**
     * please_select_language, select_language and change_language are three separate keys. Each
     * has a setter, so changing one label leaves the other two as parsed.
     */
    @SerializedName("please_select_language")
    @Expose
    private String pleaseSelectLanguage;
    @SerializedName("select_language")
    @Expose
    private String selectLanguage;
    @SerializedName("change_language")
    @Expose
    private String changeLanguage;
    /**
     * off and on are plain display words. The class keeps no switch state and does not tie either
     * word to a boolean, so the caller decides which word to show.
     */
    @SerializedName("off")
    @Expose
    private String off;
    @SerializedName("on")
    @Expose
    private String on;
    @SerializedName("settings")
    @Expose
    private String settings;
    @SerializedName("message_rating_request")
    @Expose
    private String messageRatingRequest;
    @SerializedName("salat_time")
    @Expose
    private String salatTime;
    @SerializedName("search_result_not_found")
    @Expose
    private String searchResultNotFound;
    @SerializedName("qibla_compass")
    @Expose
    private String qiblaCompass;
    @SerializedName("city_to_kaaba_distance")
    @Expose
    private String cityToKaabaDistance;
    @SerializedName("qibla_direction_from_north")
    @Expose
    private String qiblaDirectionFromNorth;
    /**
     * qibla_nb is read through getQiblaNb and written through setQiblaNb. It is a plain string
     * like its neighbours and is not parsed or checked here.
     */
    @SerializedName("qibla_nb")
    @Expose
    private String qiblaNb;
    @SerializedName("no_compass_found")
    @Expose
    private String noCompassFound;
    @SerializedName("compass_info")
    @Expose
    private String compassInfo;
    @SerializedName("dua_durood")
    @Expose
    private String duaDurood;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("copy_paste_message")
    @Expose
    private String copyPasteMessage;
    @SerializedName("important_days")
    @Expose
    private String importantDays;
    @SerializedName("important_days_full")
    @Expose
    private String importantDaysFull;
    @SerializedName("holidays")
    @Expose
    private String holidays;
    @SerializedName("alarm")
    @Expose
    private String alarm;
    @SerializedName("set_alarm_message")
    @Expose
    private String setAlarmMessage;
    @SerializedName("see_alarm")
    @Expose
    private String seeAlarm;
    @SerializedName("set_alarm")
    @Expose
    private String setAlarm;
    @SerializedName("time_table")
    @Expose
    private String timeTable;
    @SerializedName("select_country")
    @Expose
    private String selectCountry;
    /**
     * download and download_quran are annotated. download_audio, two declarations below, is not,
     * and is read through getDownload_audio.
     */
    @SerializedName("download")
    @Expose
    private String download;
    @SerializedName("download_quran")
    @Expose
    private String downloadQuran;
    private String download_audio;
    @SerializedName("alarm_toast_message")
    @Expose
    private String alarmToastMessage;
    @SerializedName("add_custom_tasbih")
    @Expose
    private String addCustomTasbih;
    @SerializedName("vibration_settings")
    @Expose
    private String vibrationSettings;
    @SerializedName("calendar")
    @Expose
    private String calendar;
    @SerializedName("choose_options")
    @Expose
    private String chooseOptions;
    @SerializedName("select_theme")
    @Expose
    private String selectTheme;
    @SerializedName("quran")
    @Expose
    private String quran;
    @SerializedName("salat")
    @Expose
    private String salat;
    @SerializedName("compass")
    @Expose
    private String compass;
    @SerializedName("tasbih")
    @Expose
    private String tasbih;
    @SerializedName("islamic_days")
    @Expose
    private String islamicDays;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("change_theme")
    @Expose
    private String changeTheme;
    @SerializedName("update_hijri_date")
    @Expose
    private String updateHijriDate;
    @SerializedName("page_number")
    @Expose
    private String pageNumber;
    @SerializedName("found_word")
    @Expose
    private String foundWord;

    /**
     * arabic_search, go_to_verse and verse are annotated. goToVerse has a getter only, while verse
     * also has a setter.
     */
    @SerializedName("arabic_search")
    @Expose
    private String arabicSearch;

    @SerializedName("go_to_verse")
    @Expose
    private String goToVerse;

    @SerializedName("verse")
    @Expose
    private String verse;
    /**
     * bookmark and tafsir have no annotations and bind by the keys bookmark and tafsir. These
     * differ from the annotated m_bookmark key, so getBookmark and getMBookmark read two separate
     * entries.
     */
    private String bookmark;
    private String tafsir;
    /**
     * The m_-prefixed keys from here down to m_masayala are bound to mCamelCase fields, apart from
     * m_quiz and m_muhasabah. Those two keep the snake_case name and carry no annotation.
     */
    @SerializedName("m_quran")
    @Expose
    private String mQuran;
    @SerializedName("m_printed_quran")
    @Expose
    private String mPrintedQuran;
    @SerializedName("m_salat")
    @Expose
    private String mSalat;
    @SerializedName("m_dua")
    @Expose
    private String mDua;
    @SerializedName("m_qibla")
    @Expose
    private String mQibla;
    @SerializedName("m_learn_quran")
    @Expose
    private String mLearnQuran;
    @SerializedName("m_tasbih")
    @Expose
    private String mTasbih;
    @SerializedName("m_zakat")
    @Expose
    private String mZakat;
    @SerializedName("m_mosque")
    @Expose
    private String mMosque;
    @SerializedName("m_kitab")
    @Expose
    private String mKitab;
    @SerializedName("m_sunnah")
    @Expose
    private String mSunnah;
    /**
     * m_quiz and m_muhasabah bind by their field names only. m_quiz has a setter, while
     * m_muhasabah can be filled only through parsing.
     */
    private String m_quiz;
    private String m_muhasabah;
    @SerializedName("m_islamic_name")
    @Expose
    private String mIslamicName;

    @SerializedName("m_names_99")
    @Expose
    private String mNames99;
    @SerializedName("m_islamic_live")
    @Expose
    private String mIslamicLive;
    @SerializedName("m_important_days")
    @Expose
    private String mImportantDays;
    @SerializedName("m_hadith")
    @Expose
    private String mHadith;
    @SerializedName("m_boyan")
    @Expose
    private String mBoyan;
    @SerializedName("m_marriage")
    @Expose
    private String mMarriage;
    @SerializedName("m_other")
    @Expose
    private String mOther;
    /**
     * m_biniyog is exposed through getMBiniyog only. It is bound from a different key than biniyog
     * and biniyog_short, which are declared earlier.
     */
    @SerializedName("m_biniyog")
    @Expose
    private String mBiniyog;
    // The home menu's donate entry: HomeRecyclerViewAdapter looks its title up by name ("m_" + key).
    @SerializedName("m_donate")
    @Expose
    private String mDonate;
    @SerializedName("m_masayala")
    @Expose
    private String mMasayala;

    /**
     * Gson builds QuranTypes from the nested quran_types object in the same way. When that object
     * is absent the field is null, and the same applies to inAppPurchase below.
     */
    @SerializedName("quran_types")
    @Expose
    private QuranTypes quranTypes;

    @SerializedName("in_app_purchase")
    @Expose
    private InAppPurchase inAppPurchase;

    /**
     * The printed-edition labels below are kept as title and author pairs, each with its own key,
     * getter and setter. A title never implies its author, so each one must be present in the
     * resource.
     */
    @SerializedName("quran_hafizi_title")
    @Expose
    private String quranHafiziTitle;

    @SerializedName("quran_hafizi_author")
    @Expose
    private String quranHafiziAuthor;

    @SerializedName("quran_hafizi_emdadia_title")
    @Expose
    private String quranHafiziEmdadiaTitle;

    @SerializedName("quran_hafizi_emdadia_author")
    @Expose
    private String quranHafiziEmdadiaAuthor;

    @SerializedName("quran_nurani_title")
    @Expose
    private String quranNuraniTitle;

    @SerializedName("quran_nurani_author")
    @Expose
    private String quranNuraniAuthor;

    @SerializedName("quran_madani_title")
    @Expose
    private String quranMadaniTitle;

    @SerializedName("quran_madani_author")
    @Expose
    private String quranMadaniAuthor;

    @SerializedName("quran_tajweed_author")
    @Expose
    private String quranTajweedAuthor;

    @SerializedName("quran_color_hafizi_title")
    @Expose
    private String quranColorHafiziTitle;

    @SerializedName("quran_color_hafizi_author")
    @Expose
    private String quranColorHafiziAuthor;

    @SerializedName("quran_color_madani_title")
    @Expose
    private String quranColorMadaniTitle;

    @SerializedName("quran_color_madani_author")
    @Expose
    private String quranColorMadaniAuthor;

    /**
     * For the location keys the annotation value repeats the field name. The snake_case names
     * therefore flow unchanged into getters such as getLocation_auto and
     * getLocation_failed_to_set, and none of these fields has a setter.
     */
    @SerializedName("location_auto")
    @Expose
    private String location_auto;

    @SerializedName("location_manual")
    @Expose
    private String location_manual;

    @SerializedName("location_network")
    @Expose
    private String location_network;

    @SerializedName("location_gps")
    @Expose
    private String location_gps;

    @SerializedName("location_permission_title")
    @Expose
    private String location_permission_title;

    @SerializedName("location_set")
    @Expose
    private String location_set;

    @SerializedName("your_location")
    @Expose
    private String your_location;

    @SerializedName("location_failed_to_set")
    @Expose
    private String location_failed_to_set;

    /**
     * interstitial_ad_will_show_now and the database, saved-dua and menu texts below have getters
     * only. After parsing they can be changed only by parsing again.
     */
    @SerializedName("interstitial_ad_will_show_now")
    @Expose
    private String interstitialAdWillShowNow;

    @SerializedName("updated_database_msg")
    @Expose
    private String updatedDatabaseMsg;

    @SerializedName("saved_dua")
    @Expose
    private String savedDua;

    @SerializedName("saved_dua_added")
    @Expose
    private String savedDuaAdded;

    @SerializedName("saved_dua_removed")
    @Expose
    private String savedDuaRemoved;

    @SerializedName("see_menu_click")
    @Expose
    private String seeMenuClick;

    @SerializedName("makkah_madina_live")
    @Expose
    private String makkahMadinaLive;


    /**
     * The copy and share labels and the increase and decrease words come from separate keys, each
     * read by its own getter. Nothing here groups them.
     */
    @SerializedName("copy")
    @Expose
    private String copy;

    @SerializedName("share")
    @Expose
    private String share;

    @SerializedName("text_share")
    @Expose
    private String textShare;

    @SerializedName("image_share")
    @Expose
    private String imageShare;

    @SerializedName("increase")
    @Expose
    private String increase;

    @SerializedName("decrease")
    @Expose
    private String decrease;

    @SerializedName("with_tajweed")
    @Expose
    private String withTajweed;

    @SerializedName("without_tajweed")
    @Expose
    private String withoutTajweed;

    @SerializedName("with_details")
    @Expose
    private String withDetails;

    @SerializedName("without_details")
    @Expose
    private String withoutDetails;

    @SerializedName("downloaded")
    @Expose
    private String downloaded;

    @SerializedName("folder")
    @Expose
    private String folder;

    @SerializedName("verses")
    @Expose
    private String verses;

    @SerializedName("full_sura")
    @Expose
    private String fullSura;

    @SerializedName("full_sura_with_translation")
    @Expose
    private String fullSuraWithTranslation;

    @SerializedName("downloaded_file_not_found")
    @Expose
    private String downloadedFileNotFound;

    @SerializedName("next_prayer")
    @Expose
    private String nextPrayer;
    @SerializedName("am")
    @Expose
    private String am;
    @SerializedName("pm")
    @Expose
    private String pm;
    @SerializedName("fajr")
    @Expose
    private String fajr;
    @SerializedName("juhr")
    @Expose
    private String juhr;
    @SerializedName("jumma")
    @Expose
    private String jumma;
    @SerializedName("asar")
    @Expose
    private String asar;
    /**
     * asar_hanafi and asar_shafii are two extra keys next to the plain asar key. The class does
     * not choose among the three, so the caller reads the getter that matches its asr setting.
     */
    @SerializedName("asar_hanafi")
    @Expose
    private String asarHanafi;
    @SerializedName("asar_shafii")
    @Expose
    private String asarShafii;
    @SerializedName("magrib")
    @Expose
    private String magrib;
    /**
     * This field has no annotation, so the key is iftar by field name. It is read through
     * getIftar.
     */
    private String iftar;
    @SerializedName("isha")
    @Expose
    private String isha;
    @SerializedName("nafal")
    @Expose
    private String nafal;
    @SerializedName("tahajjud")
    @Expose
    private String tahajjud;
    /**
     * Like iftar, sahri binds only by its field name and has no annotation.
     */
    private String sahri;
    @SerializedName("ishraq")
    @Expose
    private String ishraq;
    @SerializedName("chasht")
    @Expose
    private String chasht;
    @SerializedName("sunrise")
    @Expose
    private String sunrise;
    @SerializedName("noon")
    @Expose
    private String noon;
    @SerializedName("prohibited")
    @Expose
    private String prohibited;
    @SerializedName("faraj")
    @Expose
    private String faraj;
    @SerializedName("sunset")
    @Expose
    private String sunset;
    /**
     * The accessors keep the snake_case names: getDownload_message, plus getExtra_alarm_toast and
     * setExtra_alarm_toast below.
     */
    @SerializedName("download_message")
    @Expose
    private String download_message;

    @SerializedName("extra_alarm_toast")
    @Expose
    private String extra_alarm_toast;

    @SerializedName("total")
    @Expose
    private String total;

    @SerializedName("passed")
    @Expose
    private String passed;

    @SerializedName("remaining")
    @Expose
    private String remaining;


    /**
     * Returns the nested object bound from feature_dua, an instance of the type imported from the
     * dua package. It is null when the key is absent, so callers must check before reading its
     * members.
     */
    public FeatureQuranLocalizedString getFeatureDua() {
        return featureDua;
    }

    @SerializedName("feature_dua")
    @Expose
    private FeatureQuranLocalizedString featureDua;



    public String getDownload_message() {
        return download_message;
    }


    public String getExtra_alarm_toast() {
        return extra_alarm_toast;
    }

    public void setExtra_alarm_toast(String extra_alarm_toast) {
        this.extra_alarm_toast = extra_alarm_toast;
    }

    /**
     * total, passed and remaining are three independent count labels. None is computed from the
     * others here, and each is returned as parsed.
     */
    public String getTotal() {
        return total;
    }

    public String getGoogle_login_dialog_message() {
        return google_login_dialog_message;
    }

    public void setGoogle_login_dialog_message(String google_login_dialog_message) {
        this.google_login_dialog_message = google_login_dialog_message;
    }

    public String getPassed() {
        return passed;
    }

    public String getRemaining() {
        return remaining;
    }

    public String getTurnOffAlarm() {
        return turnOffAlarm;
    }
    /**
     * The search alert and the another-file-downloading message have getters only. They are bound
     * from search_alert_message and another_file_downloading_wait.
     */
    public String getSearchAlertMessage(){
        return searchAlertMessage;
    }
    public String getAnotherFileDownloadingWait(){
        return anotherFileDownloadingWait;
    }

    public String getZakatClearTitle() {
        return zakatClearTitle;
    }

    public String getZakatClearMessage() {
        return zakatClearMessage;
    }

    public String getZakatDataCleared() {
        return zakatDataCleared;
    }

    public String getAutoNightThemeMessage() {
        return autoNightThemeMessage;
    }

    /**
     * tutorial, tutorial_short, how_to_ad_free and salat_important_masayel are annotated.
     * prayer_manual_adjustment, right after them, is not.
     */
    @SerializedName("tutorial")
    @Expose
    private String tutorial;
    @SerializedName("tutorial_short")
    @Expose
    private String tutorialShort;
    @SerializedName("how_to_ad_free")
    @Expose
    private String howToAdFree;
    @SerializedName("salat_important_masayel")
    @Expose
    private String salatImportantMasayel;
    /**
     * This field has no annotation, so it binds by the name prayer_manual_adjustment and is read
     * through getPrayer_manual_adjustment.
     */
    private String prayer_manual_adjustment;

    public String getTutorial() {
        return tutorial;
    }

    public String getTutorialShort() {
        return tutorialShort;
    }

    public String getHowToAdFree() {
        return howToAdFree;
    }

    public String getSalatImportantMasayel() {
        return salatImportantMasayel;
    }

    public String getPrayer_manual_adjustment() {
        return prayer_manual_adjustment;
    }

    public String getDefaultSettings() {
        return defaultSettings;
    }

    public String getCalculationMethod() {
        return calculationMethod;
    }

    public String getChangeCalculationMethod() {
        return changeCalculationMethod;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getQuickLinks() {
        return quickLinks;
    }

    /**
     * getSearchType and getSearchWithWord read annotated fields that are declared a few members
     * further down.
     */
    public String getSearchType() {
        return searchType;
    }

    public String getSearchWithWord() {
        return searchWithWord;
    }


    /**
     * mosque_mode and mosque_tour bind by field name only. mosque_mode is read through the
     * camel-case getMosqueMode, and no accessor exists for mosque_tour.
     */
    private String mosque_mode;

    private String mosque_tour;

    public String getMosqueMode() {
        return mosque_mode;
    }

    @SerializedName("search_type")
    @Expose
    private String searchType;

    @SerializedName("search_with_word")
    @Expose
    private String searchWithWord;


    /**
     * The camel-case getters from here to getSetPermission read snake_case fields that have no
     * annotation: auto_silent_mode, auto_silent_mode_enabled, allow_auto_start,
     * allow_do_not_disturb and set_permission.
     */
    public String getAutoSilentMode() {
        return auto_silent_mode;
    }

    public String getAutoSilentModeEnabled() {
        return auto_silent_mode_enabled;
    }

    public String getAllowAutoStart() {
        return allow_auto_start;
    }

    public String getAllowDoNotDisturb() {
        return allow_do_not_disturb;
    }

    public String getSetPermission() {
        return set_permission;
    }

    public String getChange_time() {
        return change_time;
    }

    /**
     * This getter returns renameGoogleDrive(backup), computed again on every call. The field keeps
     * the resource's original wording, so writing this object back out with Gson would produce the
     * unreplaced text.
     */
    public String getBackup() {
        return renameGoogleDrive(backup);
    }

    /**
     * The eight getters from getBackup to getData_backup all pass their field through
     * renameGoogleDrive. None of them has a setter, so their text comes only from parsing.
     */
    public String getRestore() {
        return renameGoogleDrive(restore);
    }

    public String getBackup_msg() {
        return renameGoogleDrive(backup_msg);
    }

    public String getRestore_msg() {
        return renameGoogleDrive(restore_msg);
    }

    public String getBackup_msg_short() {
        return renameGoogleDrive(backup_msg_short);
    }

    public String getRestore_msg_short() {
        return renameGoogleDrive(restore_msg_short);
    }

    public String getBackup_restore() {
        return renameGoogleDrive(backup_restore);
    }

    public String getData_backup() {
        return renameGoogleDrive(data_backup);
    }

    /**
     * Replaces the "Google Drive" label (English and Bangla) with a generic "Server" label.
     */
    public String renameGoogleDrive(String text) {
        // Text for which Utils.isEmpty reports false is rewritten. Any other argument is returned
        // exactly as passed in, without reaching replace.
        if (!Utils.isEmpty(text)) {
            // String.replace with CharSequence arguments is literal and case-sensitive, and it
            // replaces every occurrence. For example, Backup to Google Drive becomes Backup to
            // Server, and Google Drive / Google Drive becomes Server / Server, while google drive
            // in lower case is left alone. The second call then applies its own pair of literals
            // to that result.
            return text.replace("Google Drive", "Server")
                    .replace("\u0997\u09c1\u0997\u09b2 \u09a1\u09cd\u09b0\u09be\u0987\u09ad",
                    "\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0");
        }
        // This is the path for text that Utils.isEmpty flags. The result is the same reference
        // that was passed in.
        return text;
    }

    private String auto_silent_mode;
    private String auto_silent_mode_enabled;

    private String allow_auto_start;
    private String allow_do_not_disturb;
    private String set_permission;
    private String change_time;
    private String backup;
    private String backup_msg;
    private String backup_msg_short;

    /**
     * Gson fills this list from a JSON array under arabic_day_names; arabic_month_names below is
     * filled the same way. Both stay null when their key is absent, and the class never checks how
     * many entries either list has.
     */
    private ArrayList<String> arabic_day_names;

    private ArrayList<String> arabic_month_names;

    /**
     * The alarm labels for during, before and after the wakt are separate keys, each read by its
     * own getter. The class stores no timing value that goes with them.
     */
    private String alarm_during_wakt;
    private String alarm_before_wakt;

    private String alarm_after_wakt;

    private String restore;
    private String restore_msg;
    private String restore_msg_short;

    private String backup_restore;
    private String data_backup;
    private String all_tafsir;

    private String screen_expand_collapse;
    private String screen_expand_collapse_message;


    private String ayah_highlight_enabled;
    private String ayah_highlight_disabled;
    private String location_permission_message_mosque;
    private String storage_permission_title;
    private String storage_permission_message;

    /**
     * Both version fields are plain display text. The class does not compare them or parse them as
     * numbers.
     */
    private String current_app_version;
    private String play_store_app_version;

    private String makkah_live;
    private String madinah_live;
    private String auto_theme_message;
    private String auto_theme;
    private String tahajjud_sahri;
    private String jawwal;
    private String awwabin;
    private String widget_message;
    private String widget_title;
    private String widget_enable_title;
    private String widget_transparent_title;
    private String widget_already_set;
    private String text_settings_title;
    private String text_justification_title;
    private String clear_data_title;

    private String at_sunrise;
    private String at_sunset;

    /**
     * Returns the stored list itself, not a copy. Adding, removing or reordering entries through
     * it changes what every later caller of this instance sees, and an index means whatever
     * position the JSON array gave it.
     */
    public ArrayList<String> getArabic_day_names() {
        return arabic_day_names;
    }

    public ArrayList<String> getArabic_month_names() {
        return arabic_month_names;
    }

    public String getAlarm_during_wakt() {
        return alarm_during_wakt;
    }

    public String getAlarm_after_wakt() {
        return alarm_after_wakt;
    }

    public String getAlarm_before_wakt() {
        return alarm_before_wakt;
    }

    public String getGiveBiniyog() {
        return giveBiniyog;
    }

    public String getScreen_expand_collapse() {
        return screen_expand_collapse;
    }

    public String getScreen_expand_collapse_message() {
        return screen_expand_collapse_message;
    }

    public String getAyah_highlight_enabled() {
        return ayah_highlight_enabled;
    }

    public String getAyah_highlight_disabled() {
        return ayah_highlight_disabled;
    }

    public String getLocation_permission_message_mosque() {
        return location_permission_message_mosque;
    }

    public String getStorage_permission_title() {
        return storage_permission_title;
    }

    public String getStorage_permission_message() {
        return storage_permission_message;
    }

    public String getCurrent_app_version() {
        return current_app_version;
    }

    public String getPlay_store_app_version() {
        return play_store_app_version;
    }

    public String getMakkah_live() {
        return makkah_live;
    }

    public String getMadinah_live() {
        return madinah_live;
    }

    public String getAuto_theme_message() {
        return auto_theme_message;
    }

    public String getAuto_theme() {
        return auto_theme;
    }

    /**
     * The camel-case getter reads the snake_case field tahajjud_sahri. This key is separate from
     * both tahajjud and sahri.
     */
    public String getTahajjudSahri() {
        return tahajjud_sahri;
    }

    public String getJawwal() {
        return jawwal;
    }

    public String getAwwabin() {
        return awwabin;
    }

    public String getWidget_message() {
        return widget_message;
    }

    public String getWidget_title() {
        return widget_title;
    }

    public String getWidget_enable_title() {
        return widget_enable_title;
    }

    public String getWidget_transparent_title() {
        return widget_transparent_title;
    }

    public String getWidget_already_set() {
        return widget_already_set;
    }

    public String getText_settings_title() {
        return text_settings_title;
    }

    public String getText_justification_title() {
        return text_justification_title;
    }

    public String getClear_data_title() {
        return clear_data_title;
    }

    public String getAt_sunrise() {
        return at_sunrise;
    }

    public String getAt_sunset() {
        return at_sunset;
    }

    public String getApp_tour(){
        return app_tour;
    }

    public String getSkip(){
        return skip;
    }

    public String getNow(){
        return now;
    }

    public String getNext(){
        return next;
    }

    public String getRemove_bookmark_message() {
        return remove_bookmark_message;
    }

    /**
     * The tour strings from here bind by field name only. app_tour, skip, now, next,
     * remove_bookmark_message, ramadan_tour and report have getters; the other tour fields in this
     * block have none.
     */
    private String app_tour;
    private String skip;
    /**
     * Because Gson builds this object through its no-argument constructor, this initializer runs
     * before parsing. A resource without the now key keeps the value Now. This is one of only two
     * fields in the class with a default, the other being next.
     */
    private String now="Now";
    /**
     * Like now, this keeps the initialized value Next when the resource has no next key. Every
     * other field would stay null in the same situation.
     */
    private String next="Next";
    private String remove_bookmark_message;
    private String quran_tour;
    private String kitab_tour;
    private String salat_tour;
    private String qibla_tour;
    private String zakat_tour;
    private String namaz_shikkha_tour;
    private String names_99_tour;
    private String masayala_tour;
    private String boyan_tour;
    private String quiz_tour;
    private String muslim_dawah;
    private String tasbih_tour;
    private String hajj_tour;
    private String hadith_tour;
    private String dua_tour;
    private String learn_quran_tour;
    private String ramadan_tour;
    private String islamic_live_tour;
    private String printed_quran_tour;
    private String article_tour;
    private String noticeboard_tour;
    private String noticeboard_title;
    private String report;




    /**
     * From here the getters and setters cover the annotated fields declared between
     * localized_quran_sharif and change_translator. Each returns or replaces its field directly.
     */
    public String getLocalizedQuranSharif() {
        return localizedQuranSharif;
    }

    public void setLocalizedQuranSharif(String localizedQuranSharif) {
        this.localizedQuranSharif = localizedQuranSharif;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getSurah() {
        return surah;
    }

    public void setSurah(String surah) {
        this.surah = surah;
    }

    public String getTopicSearchPlaceholder() {
        return topicSearchPlaceholder;
    }

    public void setTopicSearchPlaceholder(String topicSearchPlaceholder) {
        this.topicSearchPlaceholder = topicSearchPlaceholder;
    }

    public String getTopicSearchPlaceholderArabic() {
        return topicSearchPlaceholderArabic;
    }

    public void setTopicSearchPlaceholderArabic(String topicSearchPlaceholderArabic) {
        this.topicSearchPlaceholderArabic = topicSearchPlaceholderArabic;
    }

    public String getArabicKeyboardPrompt() {
        return arabicKeyboardPrompt;
    }

    public void setArabicKeyboardPrompt(String arabicKeyboardPrompt) {
        this.arabicKeyboardPrompt = arabicKeyboardPrompt;
    }

    public String getTopicSearchResultTitle() {
        return topicSearchResultTitle;
    }

    public void setTopicSearchResultTitle(String topicSearchResultTitle) {
        this.topicSearchResultTitle = topicSearchResultTitle;
    }

    public String getTranslatedIn() {
        return translatedIn;
    }

    public void setTranslatedIn(String translatedIn) {
        this.translatedIn = translatedIn;
    }

    public String getTranslatedAudioBaseUrl() {
        return translatedAudioBaseUrl;
    }

    public void setTranslatedAudioBaseUrl(String translatedAudioBaseUrl) {
        this.translatedAudioBaseUrl = translatedAudioBaseUrl;
    }

    public String getNeedOju() {
        return needOju;
    }

    public void setNeedOju(String needOju) {
        this.needOju = needOju;
    }

    public String getColumnSurahName() {
        return columnSurahName;
    }

    public void setColumnSurahName(String columnSurahName) {
        this.columnSurahName = columnSurahName;
    }

    public String getColumnSurahNameMeaning() {
        return columnSurahNameMeaning;
    }

    public void setColumnSurahNameMeaning(String columnSurahNameMeaning) {
        this.columnSurahNameMeaning = columnSurahNameMeaning;
    }

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getCancelled() {
        return cancelled;
    }

    public void setCancelled(String cancelled) {
        this.cancelled = cancelled;
    }

    public String getYes() {
        return yes;
    }

    public void setYes(String yes) {
        this.yes = yes;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getQWantToDownload() {
        return qWantToDownload;
    }

    public void setQWantToDownload(String qWantToDownload) {
        this.qWantToDownload = qWantToDownload;
    }

    /**
     * loading has a getter but no setter, unlike downloading just below. It can change only
     * through parsing.
     */
    public String getLoading() {
        return loading;
    }

    public String getDownloading() {
        return downloading;
    }

    public void setDownloading(String downloading) {
        this.downloading = downloading;
    }

    public String getDlAudioNeedsInternet() {
        return dlAudioNeedsInternet;
    }

    public void setDlAudioNeedsInternet(String dlAudioNeedsInternet) {
        this.dlAudioNeedsInternet = dlAudioNeedsInternet;
    }

    public String getCheckInternet() {
        return checkInternet;
    }

    /**
     * The server-retry message has a getter only. check_internet, bound to a separate field, can
     * be replaced through setCheckInternet.
     */
    public String getCannotConnectToTheServerRetry() {
        return cannotConnectToTheServerRetry;
    }

    public void setCheckInternet(String checkInternet) {
        this.checkInternet = checkInternet;
    }

    public String getReciter() {
        return reciter;
    }

    public String getSelectReciter() {
        return selectReciter;
    }

    public void setSelectReciter(String selectReciter) {
        this.selectReciter = selectReciter;
    }

    public String getChangeReciter() {
        return changeReciter;
    }

    public void setChangeReciter(String changeReciter) {
        this.changeReciter = changeReciter;
    }

    /**
     * This getter reads changeTranslator, declared just after getSelectTranslator. That field is
     * bound from the change_translator key and has no setter.
     */
    public String getChangeTranslator() {
        return changeTranslator;
    }

    public String getDownloadTranslator() {
        return downloadTranslator;
    }

    public String getSelectTranslator() {
        return selectTranslator;
    }

    @SerializedName("change_translator")
    @Expose
    private String changeTranslator;

    public String getNoWhatsappAlert() {
        return noWhatsappAlert;
    }

    public void setNoWhatsappAlert(String noWhatsappAlert) {
        this.noWhatsappAlert = noWhatsappAlert;
    }

    public String getNoWhatsapp() {
        return noWhatsapp;
    }

    public void setNoWhatsapp(String noWhatsapp) {
        this.noWhatsapp = noWhatsapp;
    }

    public String getRateApp() {
        return rateApp;
    }

    public void setRateApp(String rateApp) {
        this.rateApp = rateApp;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getSendFeedback() {
        return sendFeedback;
    }

    public void setSendFeedback(String sendFeedback) {
        this.sendFeedback = sendFeedback;
    }

    /**
     * Reads the unannotated feedback_to_whatsapp_group field. It returns null when that key is
     * missing or when the parser excludes unexposed fields.
     */
    public String getFeedback_to_whatsapp_group(){
        return feedback_to_whatsapp_group;
    }


    public String getFeedbackSendFbGroup() {
        return feedbackSendFbGroup;
    }

    public String getFeedbackSendPersonally() {
        return feedbackSendPersonally;
    }

    public String getFeedbackSendPersonallyWarning() {
        return feedbackSendPersonallyWarning;
    }

    public String getAccount() {
        return account;
    }

    public String getAutoLocationMode() {
        return autoLocationMode;
    }

    public String getAdvantagesDisadvantages() {
        return advantagesDisadvantages;
    }

    /**
     * The trailing underscore is part of both the method and the key. getDisadvantages_ works the
     * same way for disadvantages_.
     */
    public String getAdvantages_() {
        return advantages_;
    }

    public String getDisadvantages_() {
        return disadvantages_;
    }


    public String getShareApp() {
        return shareApp;
    }

    public void setShareApp(String shareApp) {
        this.shareApp = shareApp;
    }

    public String getBuyAdFree() {
        return buyAdFree;
    }

    public void setBuyAdFree(String buyAdFree) {
        this.buyAdFree = buyAdFree;
    }

    public String getRestorePurchase() {
        return restorePurchase;
    }

    public void setRestorePurchase(String restorePurchase) {
        this.restorePurchase = restorePurchase;
    }

    public String getMoreApps() {
        return moreApps;
    }

    public void setMoreApps(String moreApps) {
        this.moreApps = moreApps;
    }
    public String getOtherApps() {
        return otherApps;
    }

    public void setOtherApps(String otherApps) {
        this.otherApps = otherApps;
    }

    public String getPlayWithBismillah() {
        return playWithBismillah;
    }

    public void setPlayWithBismillah(String playWithBismillah) {
        this.playWithBismillah = playWithBismillah;
    }

    public String getPlayWithoutBismillah() {
        return playWithoutBismillah;
    }

    public void setPlayWithoutBismillah(String playWithoutBismillah) {
        this.playWithoutBismillah = playWithoutBismillah;
    }

    public String getSelectRange() {
        return selectRange;
    }

    public void setSelectRange(String selectRange) {
        this.selectRange = selectRange;
    }

    public String getPlayAudio() {
        return playAudio;
    }

    public void setPlayAudio(String playAudio) {
        this.playAudio = playAudio;
    }

    public String getRepeatVerses() {
        return repeatVerses;
    }

    public void setRepeatVerses(String repeatVerses) {
        this.repeatVerses = repeatVerses;
    }

    public String getPlayVerseByVerse() {
        return playVerseByVerse;
    }

    public void setPlayVerseByVerse(String playVerseByVerse) {
        this.playVerseByVerse = playVerseByVerse;
    }

    /**
     * pause has a setter here. play, its counterpart, is read through getPlay further down and has
     * no setter.
     */
    public String getPause() {
        return pause;
    }

    public void setPause(String pause) {
        this.pause = pause;
    }

    public String getPlayWithTranslation() {
        return playWithTranslation;
    }

    public void setPlayWithTranslation(String playWithTranslation) {
        this.playWithTranslation = playWithTranslation;
    }

    public String getIncreaseFontSize() {
        return increaseFontSize;
    }

    public void setIncreaseFontSize(String increaseFontSize) {
        this.increaseFontSize = increaseFontSize;
    }

    public String getDecreaseFontSize() {
        return decreaseFontSize;
    }

    public void setDecreaseFontSize(String decreaseFontSize) {
        this.decreaseFontSize = decreaseFontSize;
    }

    public String getRestoreFontSize() {
        return restoreFontSize;
    }

    public void setRestoreFontSize(String restoreFontSize) {
        this.restoreFontSize = restoreFontSize;
    }

    public String getJumpedPage() {
        return jumpedPage;
    }

    public void setJumpedPage(String jumpedPage) {
        this.jumpedPage = jumpedPage;
    }

    public String getMaxVolumeReached() {
        return maxVolumeReached;
    }

    public void setMaxVolumeReached(String maxVolumeReached) {
        this.maxVolumeReached = maxVolumeReached;
    }

    public String getMinVolumeReached() {
        return minVolumeReached;
    }

    public void setMinVolumeReached(String minVolumeReached) {
        this.minVolumeReached = minVolumeReached;
    }

    public String getAddedToBookmark() {
        return addedToBookmark;
    }

    public void setAddedToBookmark(String addedToBookmark) {
        this.addedToBookmark = addedToBookmark;
    }

    public String getRemovedFromBookmark() {
        return removedFromBookmark;
    }

    public void setRemovedFromBookmark(String removedFromBookmark) {
        this.removedFromBookmark = removedFromBookmark;
    }

    public String getShareWith() {
        return shareWith;
    }

    public void setShareWith(String shareWith) {
        this.shareWith = shareWith;
    }

    public String getNoFacebook() {
        return noFacebook;
    }

    public void setNoFacebook(String noFacebook) {
        this.noFacebook = noFacebook;
    }

    public String getEnableFacebook() {
        return enableFacebook;
    }

    public void setEnableFacebook(String enableFacebook) {
        this.enableFacebook = enableFacebook;
    }

    public String getNoTwitter() {
        return noTwitter;
    }

    public void setNoTwitter(String noTwitter) {
        this.noTwitter = noTwitter;
    }

    public String getEnableTwitter() {
        return enableTwitter;
    }

    public void setEnableTwitter(String enableTwitter) {
        this.enableTwitter = enableTwitter;
    }

    public String getCannotMail() {
        return cannotMail;
    }

    public void setCannotMail(String cannotMail) {
        this.cannotMail = cannotMail;
    }

    public String getNoMailAlert() {
        return noMailAlert;
    }

    public void setNoMailAlert(String noMailAlert) {
        this.noMailAlert = noMailAlert;
    }

    public String getCannotMessage() {
        return cannotMessage;
    }

    public void setCannotMessage(String cannotMessage) {
        this.cannotMessage = cannotMessage;
    }

    public String getNoMessagingAlert() {
        return noMessagingAlert;
    }

    public void setNoMessagingAlert(String noMessagingAlert) {
        this.noMessagingAlert = noMessagingAlert;
    }
    public String getSomethingIsWrong() {
        return somethingIsWrong;
    }

    public void setSomethingIsWrong(String somethingIsWrong) {
        this.somethingIsWrong = somethingIsWrong;
    }

    public String getRestored() {
        return restored;
    }

    public void setRestored(String restored) {
        this.restored = restored;
    }

    public String getPreAdPrompt() {
        return preAdPrompt;
    }

    public void setPreAdPrompt(String preAdPrompt) {
        this.preAdPrompt = preAdPrompt;
    }

    public String getTimesIn() {
        return timesIn;
    }

    public void setTimesIn(String timesIn) {
        this.timesIn = timesIn;
    }

    public String getTranslationBy() {
        return translationBy;
    }

    public void setTranslationBy(String translationBy) {
        this.translationBy = translationBy;
    }

    public String getNoTranslatorResultFound() {
        return noTranslatorResultFound;
    }

    public void setNoTranslatorResultFound(String noTranslatorResultFound) {
        this.noTranslatorResultFound = noTranslatorResultFound;
    }

    public String getLocalizedLetter() {
        return localizedLetter;
    }

    public void setLocalizedLetter(String localizedLetter) {
        this.localizedLetter = localizedLetter;
    }

    public String getLocalizedKeyboardPrompt() {
        return localizedKeyboardPrompt;
    }

    public void setLocalizedKeyboardPrompt(String localizedKeyboardPrompt) {
        this.localizedKeyboardPrompt = localizedKeyboardPrompt;
    }

    public String getPlayWithoutTranslation() {
        return playWithoutTranslation;
    }

    public void setPlayWithoutTranslation(String playWithoutTranslation) {
        this.playWithoutTranslation = playWithoutTranslation;
    }

    public String getTilawatMode() {
        return tilawatMode;
    }

    public void setTilawatMode(String tilawatMode) {
        this.tilawatMode = tilawatMode;
    }

    public String getTranslationMode() {
        return translationMode;
    }

    public void setTranslationMode(String translationMode) {
        this.translationMode = translationMode;
    }

    public String getDoNotShowAgain() {
        return doNotShowAgain;
    }

    public void setDoNotShowAgain(String doNotShowAgain) {
        this.doNotShowAgain = doNotShowAgain;
    }

    public String getIncreaseDecreaseFont() {
        return increaseDecreaseFont;
    }

    public void setIncreaseDecreaseFont(String increaseDecreaseFont) {
        this.increaseDecreaseFont = increaseDecreaseFont;
    }

    public String getNativeFont() {
        return nativeFont;
    }

    public void setNativeFont(String nativeFont) {
        this.nativeFont = nativeFont;
    }

    public String getArabicFont() {
        return arabicFont;
    }

    public void setArabicFont(String arabicFont) {
        this.arabicFont = arabicFont;
    }

    public String getSelectLanguage() {
        return selectLanguage;
    }

    public void setSelectLanguage(String selectLanguage) {
        this.selectLanguage = selectLanguage;
    }

    public String getPleaseSelectLanguage() {
        return pleaseSelectLanguage;
    }

    public void setPleaseSelectLanguage(String pleaseSelectLanguage) {
        this.pleaseSelectLanguage = pleaseSelectLanguage;
    }

    public String getChangeLanguage() {
        return changeLanguage;
    }

    public void setChangeLanguage(String changeLanguage) {
        this.changeLanguage = changeLanguage;
    }

    /**
     * on, off and settings are read-only after parsing. No setter exists for any of the three.
     */
    public String getOff() {
        return off;
    }

    public String getOn() {
        return on;
    }

    public String getSettings() {
        return settings;
    }

    public String getMessageRatingRequest() {
        return messageRatingRequest;
    }

    public void setMessageRatingRequest(String messageRatingRequest) {
        this.messageRatingRequest = messageRatingRequest;
    }

    public String getSalatTime() {
        return salatTime;
    }

    public void setSalatTime(String salatTime) {
        this.salatTime = salatTime;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSearchResultNotFound() {
        return searchResultNotFound;
    }

    public void setSearchResultNotFound(String searchResultNotFound) {
        this.searchResultNotFound = searchResultNotFound;
    }

    public String getQiblaCompass() {
        return qiblaCompass;
    }

    public void setQiblaCompass(String qiblaCompass) {
        this.qiblaCompass = qiblaCompass;
    }

    public String getCityToKaabaDistance() {
        return cityToKaabaDistance;
    }

    public void setCityToKaabaDistance(String cityToKaabaDistance) {
        this.cityToKaabaDistance = cityToKaabaDistance;
    }

    public String getQiblaDirectionFromNorth() {
        return qiblaDirectionFromNorth;
    }

    public void setQiblaDirectionFromNorth(String qiblaDirectionFromNorth) {
        this.qiblaDirectionFromNorth = qiblaDirectionFromNorth;
    }

    public String getQiblaNb() {
        return qiblaNb;
    }

    public void setQiblaNb(String qiblaNb) {
        this.qiblaNb = qiblaNb;
    }

    public String getNoCompassFound() {
        return noCompassFound;
    }

    public void setNoCompassFound(String noCompassFound) {
        this.noCompassFound = noCompassFound;
    }

    public String getCompassInfo() {
        return compassInfo;
    }

    public void setCompassInfo(String compassInfo) {
        this.compassInfo = compassInfo;
    }

    public String getDuaDurood() {
        return duaDurood;
    }

    public void setDuaDurood(String duaDurood) {
        this.duaDurood = duaDurood;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getCopyPasteMessage() {
        return copyPasteMessage;
    }

    public void setCopyPasteMessage(String copyPasteMessage) {
        this.copyPasteMessage = copyPasteMessage;
    }

    public String getImportantDays() {
        return importantDays;
    }

    public void setImportantDays(String importantDays) {
        this.importantDays = importantDays;
    }

    public String getImportantDaysFull() {
        return importantDaysFull;
    }

    public void setImportantDaysFull(String importantDaysFull) {
        this.importantDaysFull = importantDaysFull;
    }

    public String getHolidays() {
        return holidays;
    }

    public void setHolidays(String holidays) {
        this.holidays = holidays;
    }

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public String getSetAlarmMessage() {
        return setAlarmMessage;
    }

    public void setSetAlarmMessage(String setAlarmMessage) {
        this.setAlarmMessage = setAlarmMessage;
    }

    public String getSeeAlarm() {
        return seeAlarm;
    }

    public void setSeeAlarm(String seeAlarm) {
        this.seeAlarm = seeAlarm;
    }

    public String getSetAlarm() {
        return setAlarm;
    }

    public void setSetAlarm(String setAlarm) {
        this.setAlarm = setAlarm;
    }

    public String getTimeTable() {
        return timeTable;
    }

    public void setTimeTable(String timeTable) {
        this.timeTable = timeTable;
    }

    public String getSelectCountry() {
        return selectCountry;
    }

    public void setSelectCountry(String selectCountry) {
        this.selectCountry = selectCountry;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getDownloadQuran() {
        return downloadQuran;
    }

    public void setDownloadQuran(String downloadQuran) {
        this.downloadQuran = downloadQuran;
    }

    public String getDownload_audio() {
        return download_audio;
    }

    public String getDigits() {
        return digits;
    }

    public void setDigits(String digits) {
        this.digits = digits;
    }

    public String getAlarmToastMessage() {
        return alarmToastMessage;
    }

    public void setAlarmToastMessage(String alarmToastMessage) {
        this.alarmToastMessage = alarmToastMessage;
    }

    public String getAddCustomTasbih() {
        return addCustomTasbih;
    }

    public void setAddCustomTasbih(String addCustomTasbih) {
        this.addCustomTasbih = addCustomTasbih;
    }

    public String getVibrationSettings() {
        return vibrationSettings;
    }

    public void setVibrationSettings(String vibrationSettings) {
        this.vibrationSettings = vibrationSettings;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getChooseOptions() {
        return chooseOptions;
    }

    public void setChooseOptions(String chooseOptions) {
        this.chooseOptions = chooseOptions;
    }

    public String getSelectTheme() {
        return selectTheme;
    }

    public void setSelectTheme(String selectTheme) {
        this.selectTheme = selectTheme;
    }

    public String getQuran() {
        return quran;
    }

    public void setQuran(String quran) {
        this.quran = quran;
    }

    public String getSalat() {
        return salat;
    }

    public void setSalat(String salat) {
        this.salat = salat;
    }

    public String getCompass() {
        return compass;
    }

    public void setCompass(String compass) {
        this.compass = compass;
    }

    public String getTasbih() {
        return tasbih;
    }

    public void setTasbih(String tasbih) {
        this.tasbih = tasbih;
    }

    public String getIslamicDays() {
        return islamicDays;
    }

    public void setIslamicDays(String islamicDays) {
        this.islamicDays = islamicDays;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getChangeCity() {
        return changeCity;
    }

    public void setChangeCity(String changeCity) {
        this.changeCity = changeCity;
    }

    public String getChangeTheme() {
        return changeTheme;
    }

    public void setChangeTheme(String changeTheme) {
        this.changeTheme = changeTheme;
    }

    public String getUpdateHijriDate() {
        return updateHijriDate;
    }

    public void setUpdateHijriDate(String updateHijriDate) {
        this.updateHijriDate = updateHijriDate;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getFoundWord() {
        return foundWord;
    }

    public void setFoundWord(String foundWord) {
        this.foundWord = foundWord;
    }

    public String getArabicSearch() {
        return arabicSearch;
    }

    public void setArabicSearch(String arabicSearch) {
        this.arabicSearch = arabicSearch;
    }

    public String getVerse() {
        return verse;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }

    public String getGoToVerse() {
        return goToVerse;
    }



    /**
     * all_tafsir and tafsir bind by field name and are separate from the annotated select_tafsir
     * and no_tafsir keys. Only bookmark, read just below, has a setter among these unannotated
     * fields.
     */
    public String getAll_tafsir() {
        return all_tafsir;
    }

    public String getTafsir() {
        return tafsir;
    }

    public String getBookmark() {
        return bookmark;
    }

    public void setBookmark(String bookmark) {
        this.bookmark = bookmark;
    }

    public String getMQuran() {
        return mQuran;
    }

    public void setMQuran(String mQuran) {
        this.mQuran = mQuran;
    }

    public String getMPrintedQuran() {
        return mPrintedQuran;
    }

    public void setMPrintedQuran(String mPrintedQuran) {
        this.mPrintedQuran = mPrintedQuran;
    }

    public String getMSalat() {
        return mSalat;
    }

    public void setMSalat(String mSalat) {
        this.mSalat = mSalat;
    }

    public String getMDua() {
        return mDua;
    }

    public void setMDua(String mDua) {
        this.mDua = mDua;
    }

    public String getMQibla() {
        return mQibla;
    }

    public void setMQibla(String mQibla) {
        this.mQibla = mQibla;
    }

    public String getMLearnQuran() {
        return mLearnQuran;
    }

    public void setMLearnQuran(String mLearnQuran) {
        this.mLearnQuran = mLearnQuran;
    }

    public String getMTasbih() {
        return mTasbih;
    }

    public void setMTasbih(String mTasbih) {
        this.mTasbih = mTasbih;
    }

    public String getMZakat() {
        return mZakat;
    }

    public void setMZakat(String mZakat) {
        this.mZakat = mZakat;
    }

    public String getMMosque() {
        return mMosque;
    }

    public void setMMosque(String mMosque) {
        this.mMosque = mMosque;
    }

    public String getMKitab() {
        return mKitab;
    }

    public void setMKitab(String mKitab) {
        this.mKitab = mKitab;
    }

    public String getMSunnah() {
        return mSunnah;
    }

    public void setMSunnah(String mSunnah) {
        this.mSunnah = mSunnah;
    }

    /**
     * m_quiz has a setter, while m_muhasabah, read just below, does not. Both return null when
     * their keys are missing.
     */
    public String getM_quiz() {
        return m_quiz;
    }
    public String getM_muhasabah() {
        return m_muhasabah;
    }

    public void setM_quiz(String m_quiz) {
        this.m_quiz = m_quiz;
    }

    /**
     * The lower-case m in getmIslamicName and setmIslamicName differs from the capital M used by
     * most getters in this block.
     */
    public String getmIslamicName() {
        return mIslamicName;
    }

    public void setmIslamicName(String mIslamicName) {
        this.mIslamicName = mIslamicName;
    }


    public String getMNamazShikkha() {
        return mNamazShikkha;
    }

    public void setMNamazShikkha(String mNamazShikkha) {
        this.mNamazShikkha = mNamazShikkha;
    }


    public String getmNames99() {
        return mNames99;
    }

    public void setmNames99(String mNames99) {
        this.mNames99 = mNames99;
    }

    public String getmIslamicLive() {
        return mIslamicLive;
    }

    public String getMImportantDays() {
        return mImportantDays;
    }

    public void setMImportantDays(String mImportantDays) {
        this.mImportantDays = mImportantDays;
    }

    public String getMHadith() {
        return mHadith;
    }

    public void setMHadith(String mHadith) {
        this.mHadith = mHadith;
    }

    public String getMBoyan() {
        return mBoyan;
    }

    public String getMMarriage() {
        return mMarriage;
    }

    public String getMOther() {
        return mOther;
    }

    public void setMOther(String mOther) {
        this.mOther = mOther;
    }

    /**
     * mBiniyog and the three fields after it, mProduct, mBookmark and mMyMosque, have getters
     * only. mMasayala also has a setter.
     */
    public String getMBiniyog() {
        return mBiniyog;
    }


    public String getMProduct() {
        return mProduct;
    }

    public String getMBookmark() {
        return mBookmark;
    }

    public String getMMyMosque() {
        return mMyMosque;
    }

    public String getmMasayala() {
        return mMasayala;
    }

    public void setmMasayala(String mMasayala) {
        this.mMasayala = mMasayala;
    }

    /**
     * This getter and the next hand out the nested objects Gson built. Replacing one through its
     * setter swaps the whole object rather than any of its members.
     */
    public QuranTypes getQuranTypes() {
        return quranTypes;
    }

    public void setQuranTypes(QuranTypes quranTypes) {
        this.quranTypes = quranTypes;
    }

    public InAppPurchase getInAppPurchase() {
        return inAppPurchase;
    }

    public void setInAppPurchase(InAppPurchase inAppPurchase) {
        this.inAppPurchase = inAppPurchase;
    }

    public String getQuranHafiziTitle() {
        return quranHafiziTitle;
    }

    public void setQuranHafiziTitle(String quranHafiziTitle) {
        this.quranHafiziTitle = quranHafiziTitle;
    }

    public String getQuranHafiziAuthor() {
        return quranHafiziAuthor;
    }

    public void setQuranHafiziAuthor(String quranHafiziAuthor) {
        this.quranHafiziAuthor = quranHafiziAuthor;
    }

    public String getQuranHafiziEmdadiaTitle() {
        return quranHafiziEmdadiaTitle;
    }

    public void setQuranHafiziEmdadiaTitle(String quranHafiziEmdadiaTitle) {
        this.quranHafiziEmdadiaTitle = quranHafiziEmdadiaTitle;
    }

    public String getQuranHafiziEmdadiaAuthor() {
        return quranHafiziEmdadiaAuthor;
    }

    public void setQuranHafiziEmdadiaAuthor(String quranHafiziEmdadiaAuthor) {
        this.quranHafiziEmdadiaAuthor = quranHafiziEmdadiaAuthor;
    }

    public String getQuranNuraniTitle() {
        return quranNuraniTitle;
    }

    public void setQuranNuraniTitle(String quranNuraniTitle) {
        this.quranNuraniTitle = quranNuraniTitle;
    }

    public String getQuranNuraniAuthor() {
        return quranNuraniAuthor;
    }

    public void setQuranNuraniAuthor(String quranNuraniAuthor) {
        this.quranNuraniAuthor = quranNuraniAuthor;
    }

    public String getQuranMadaniTitle() {
        return quranMadaniTitle;
    }

    public void setQuranMadaniTitle(String quranMadaniTitle) {
        this.quranMadaniTitle = quranMadaniTitle;
    }

    public String getQuranMadaniAuthor() {
        return quranMadaniAuthor;
    }

    public void setQuranMadaniAuthor(String quranMadaniAuthor) {
        this.quranMadaniAuthor = quranMadaniAuthor;
    }

    public String getQuranTajweedAuthor() {
        return quranTajweedAuthor;
    }

    public void setQuranTajweedAuthor(String quranTajweedAuthor) {
        this.quranTajweedAuthor = quranTajweedAuthor;
    }

    public String getQuranColorHafiziTitle() {
        return quranColorHafiziTitle;
    }

    public void setQuranColorHafiziTitle(String quranColorHafiziTitle) {
        this.quranColorHafiziTitle = quranColorHafiziTitle;
    }

    public String getQuranColorHafiziAuthor() {
        return quranColorHafiziAuthor;
    }

    public void setQuranColorHafiziAuthor(String quranColorHafiziAuthor) {
        this.quranColorHafiziAuthor = quranColorHafiziAuthor;
    }

    public String getQuranColorMadaniTitle() {
        return quranColorMadaniTitle;
    }

    public void setQuranColorMadaniTitle(String quranColorMadaniTitle) {
        this.quranColorMadaniTitle = quranColorMadaniTitle;
    }

    /**
     * This is the only tour field here that has a setter. Replacing ramadan_tour leaves the other
     * tour texts as parsed.
     */
    public String getRamadan_tour() {
        return ramadan_tour;
    }

    public void setRamadan_tour(String ramadan_tour) {
        this.ramadan_tour = ramadan_tour;
    }

    public String getQuranColorMadaniAuthor() {
        return quranColorMadaniAuthor;
    }

    public void setQuranColorMadaniAuthor(String quranColorMadaniAuthor) {
        this.quranColorMadaniAuthor = quranColorMadaniAuthor;
    }

    /**
     * These location getters return their snake_case fields directly, and nothing here relates the
     * auto, manual, network and GPS labels to one another.
     */
    public String getLocation_permission_title() {
        return location_permission_title;
    }

    public String getLocation_network() {
        return location_network;
    }

    public String getLocation_gps() {
        return location_gps;
    }

    public String getLocation_manual() {
        return location_manual;
    }

    public String getLocation_set() {
        return location_set;
    }

    public String getYour_location() {
        return your_location;
    }

    public String getLocation_auto() {
        return location_auto;
    }

    public String getLocation_failed_to_set() {
        return location_failed_to_set;
    }

    public String getInterstitialAdWillShowNow() {
        return interstitialAdWillShowNow;
    }

    public String getUpdatedDatabaseMsg() {
        return updatedDatabaseMsg;
    }

    public String getSavedDua() {
        return savedDua;
    }

    public String getSavedDuaAdded() {
        return savedDuaAdded;
    }

    public String getSavedDuaRemoved() {
        return savedDuaRemoved;
    }

    public String getSeeMenuClick() {
        return seeMenuClick;
    }

    public String getMakkahMadinaLive() {
        return makkahMadinaLive;
    }

    public String getCopy() {
        return copy;
    }

    public String getShare() {
        return share;
    }

    public String getTextShare() {
        return textShare;
    }

    public String getImageShare() {
        return imageShare;
    }

    /**
     * Reads the unannotated report field, bound by that name only.
     */
    public String getReport() {
        return report;
    }

    public String getIncrease() {
        return increase;
    }

    public String getDecrease() {
        return decrease;
    }

    public String getPlay() {
        return play;
    }

    public String getWithTajweed() {
        return withTajweed;
    }

    public String getWithoutTajweed() {
        return withoutTajweed;
    }

    public String getWithDetails() {
        return withDetails;
    }

    public String getWithoutDetails() {
        return withoutDetails;
    }

    public String getDownloaded() {
        return downloaded;
    }

    public String getFolder() {
        return folder;
    }

    public String getVerses() {
        return verses;
    }

    public String getFullSura() {
        return fullSura;
    }

    public String getFullSuraWithTranslation() {
        return fullSuraWithTranslation;
    }

    public String getDownloadedFileNotFound() {
        return downloadedFileNotFound;
    }

    public String getNextPrayer() {
        return nextPrayer;
    }

    public String getAm() {
        return am;
    }

    public String getPm() {
        return pm;
    }

    public String getFajr() {
        return fajr;
    }

    public String getJuhr() {
        return juhr;
    }

    public String getJumma() {
        return jumma;
    }

    public String getAsar() {
        return asar;
    }

    public String getAsarHanafi() {
        return asarHanafi;
    }

    public String getAsarShafii() {
        return asarShafii;
    }

    public String getMagrib() {
        return magrib;
    }

    public String getIftar() {
        return iftar;
    }

    public String getIsha() {
        return isha;
    }

    public String getNafal() {
        return nafal;
    }

    public String getTahajjud() {
        return tahajjud;
    }

    public String getSahri() {
        return sahri;
    }

    public String getIshraq() {
        return ishraq;
    }

    public String getChasht() {
        return chasht;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getNoon() {
        return noon;
    }

    public String getProhibited() {
        return prohibited;
    }

    public String getFaraj() {
        return faraj;
    }

    public String getSunset() {
        return sunset;
    }

    /**
     * This getter and the next read annotated fields declared at the end of the class. Both return
     * null when their keys are missing, and neither has a setter.
     */
    public String getDownloadAsmaTitle() {
        return downloadAsmaTitle;
    }

    public String getDownloadWordByWordQuranTitle() {
        return downloadWordByWordQuranTitle;
    }

    @SerializedName("download_asma_title")
    @Expose
    private String downloadAsmaTitle;

    @SerializedName("download_word_by_word_quran_title")
    @Expose
    private String downloadWordByWordQuranTitle;

}
