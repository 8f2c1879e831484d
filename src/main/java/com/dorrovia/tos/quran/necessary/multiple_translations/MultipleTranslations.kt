/*
 * Builds lists of verses that carry one or more translations, and turns translation and Arabic
 * text into styled spans for display. Each loadListViewComponents overload reads a set of verses
 * from QuranDbAccessor and reads the selected translators. It fetches each translator's rows
 * through a name-based DAO router, then hands both to loadListComponents, which attaches
 * translations to verses by position. getTranslationText renders one verse's translation list:
 * fontSpans supplies the per-language typeface and scale, and replaceContent strips inline
 * markers. Other helpers style link matches, swap the sijdah symbol for an image, and read tafsir
 * rows from per-name databases.
 */
package com.dorrovia.tos.quran.necessary.multiple_translations

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.util.Log
import androidx.core.graphics.ColorUtils
import com.google.gson.Gson
import com.dorrovia.tos.quran.CustomTypefaceSpan
import com.dorrovia.tos.quran.FontUtils
import com.dorrovia.tos.quran.databases.EntitySingleTranslation
import com.dorrovia.tos.quran.databases.EntityTafsir23
import com.dorrovia.tos.quran.databases.EntityTafsir45
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.databases.tafsir_2.Tafsir2Dao
import com.dorrovia.tos.quran.databases.tafsir_2.Tafsir2Database
import com.dorrovia.tos.quran.databases.tafsir_4.Tafsir4Dao
import com.dorrovia.tos.quran.databases.tafsir_4.Tafsir4Database
import com.dorrovia.tos.quran.databases.translations.BnMuhiDatabase
import com.dorrovia.tos.quran.databases.translations.BnTaqiDatabase
import com.dorrovia.tos.quran.databases.translations.TranslationDao
import com.dorrovia.tos.quran.databases.translations.TranslationDatabase
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translation
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import java.util.regex.Pattern

/**
 * drawableUtils and colorModel are optional; when they are null, link matches get no colour span
 * and replaceSijdahWithImage leaves the text unchanged.
 */
class MultipleTranslations(
    private val context: Context,
    private val drawableUtils: DrawableUtils?,
    private val colorModel: ColorModel?
) {

    /**
     * Passes null for both drawableUtils and colorModel, so instances made this way never draw the
     * sijdah image or colour link text.
     */
    constructor(context: Context) : this(
        context,
        drawableUtils = null,
        colorModel = null
    )

    companion object {
        // Tag shared by the log lines of the by-id and tafsir lookups.
        private const val TAG = "MultiTrans"
    }

    /**
     * Loads every verse of one sura and attaches each selected translator's text for that sura.
     */
    fun loadListViewComponents(
        quranDbAccessor: QuranDbAccessor,
        suraId: Int
    ): Pair<ArrayList<Translator>, ArrayList<QuranDetails>> {

        val versesItems = quranDbAccessor.getAllVersesBySuraId(suraId)
        val selectedTranslatorList = ChooseTranslator(context)
            .selectedTranslators

        // Builds one list per translator, in the same order as selectedTranslatorList; a
        // translator whose table_name is null throws here.
        val translationLists =
            selectedTranslatorList.map { item ->
                val dbName = item.table_name!!
                getTranslationListBySuraId(dbName, suraId)
            }

        return loadListComponents(
            versesItems,
            translationLists,
            selectedTranslatorList
        )
    }


    /**
     * Loads a single verse; the string ids go to the accessor unchanged but are parsed with toInt
     * for the translation lookup, so non-numeric ids throw NumberFormatException.
     */
    fun loadListViewComponents(
        quranDbAccessor: QuranDbAccessor,
        suraId: String,
        verseId: String
    ): Pair<ArrayList<Translator>, ArrayList<QuranDetails>> {

        val versesItems = quranDbAccessor.getQuranBySuraIdVerseId(suraId, verseId)
        val selectedTranslatorList = ChooseTranslator(context)
            .selectedTranslators

        val translationLists = selectedTranslatorList.map { item ->
            val dbName = item.table_name!!
            getTranslationListBySuraIdVerseId(
                dbName,
                suraId.toInt(),
                verseId.toInt()
            )
        }

        return loadListComponents(
            versesItems,
            translationLists,
            selectedTranslatorList
        )
    }


    /**
     * The rows returned for ids must match the verses returned for query in both count and order,
     * because loadListComponents pairs them by position.
     */
    fun loadListViewComponents(
        quranDbAccessor: QuranDbAccessor,
        query: String,
        ids: List<Int>
    ): Pair<ArrayList<Translator>, ArrayList<QuranDetails>> {
        val versesItems = quranDbAccessor.getBookmarkInsideQuranDetails(query)
        val selectedTranslatorList = ChooseTranslator(context)
            .selectedTranslators

        val translationLists = selectedTranslatorList.map { item ->
            val dbName = item.table_name!!
            getTranslationListByIds(
                dbName,
                ids
            )
        }
        return loadListComponents(
            versesItems,
            translationLists,
            selectedTranslatorList
        )
    }

    /**
     * Uses the accessor's searched list as the verses and reads each selected translation table in
     * full.
     */
    fun loadListViewComponents(
        quranDbAccessor: QuranDbAccessor
    ): Pair<ArrayList<Translator>, ArrayList<QuranDetails>> {
        val versesItems = quranDbAccessor.searchedListInsideQuranDetails
        val selectedTranslatorList = ChooseTranslator(context)
            .selectedTranslators

        val translationLists = selectedTranslatorList.map { item ->
            val dbName = item.table_name!!
            getTranslationList(dbName)
        }
        translationLists[0][0].content

        return loadListComponents(
            versesItems,
            translationLists,
            selectedTranslatorList
        )
    }

    /**
     * Pairs translations with verses purely by index. The i-th verse receives element i of every
     * translator list, in translator order. Example: 3 verses and 2 translators give each verse 2
     * Translation entries, the first from translator 0 and the second from translator 1. Every
     * translator list must therefore be at least as long as versesItems, or indexing throws.
     */
    private fun loadListComponents(
        versesItems: ArrayList<QuranDetails>,
        multipleTranslation: List<List<EntitySingleTranslation>>,
        chosenTranslators: ArrayList<Translator>
    ): Pair<ArrayList<Translator>, ArrayList<QuranDetails>> {

        for (verses in versesItems.indices) {
            val translationList = ArrayList<Translation>()
            for (trans in multipleTranslation.indices) {
                val data = multipleTranslation[trans][verses]
                val translation =
                    Translation()

                translation.id = data.id
                // A row with a null suraId or verseId throws a NullPointerException here.
                translation.suraId = data.suraId!!
                translation.verseId = data.verseId!!
                Log.d("CONTENT", "content: ${data.content}")
                translation.content = data.content
                translationList.add(translation)
            }
            // Replaces any translation list the verse already had rather than appending to it.
            versesItems[verses].translationList = translationList
        }
        return Pair(chosenTranslators, versesItems)
    }

    /**
     * Reads an entire translation table. The names bn_muhi and bn_taqi go to their own databases,
     * and any other name opens a TranslationDatabase with that name. Every lookup below repeats
     * this routing.
     */
    fun getTranslationList(
        databaseName: String
    ): List<EntitySingleTranslation> {

        val translations =
            when (databaseName) {
                "bn_muhi" ->
                    bnMuhiDao().getTranslations()
                "bn_taqi" ->
                    bnTaqiDao().getTranslations()
                else ->
                    translationDao(databaseName).getTranslations()
            }

        // These debug lines index the first row, so an empty table throws before the list is
        // returned.
        Log.d("CONTENT", "${translations[0].suraId}")
        Log.d("CONTENT", "${translations[0].verseId}")
        Log.d("CONTENT", "${translations[0].content}")

        return translations

    }

    /**
     * Returns the rows of one sura in the order the DAO gives them; loadListComponents relies on
     * that order matching the verse order.
     */
    private fun getTranslationListBySuraId(
        databaseName: String,
        suraId: Int
    ): List<EntitySingleTranslation> {
        val translationList =
            when (databaseName) {
                "bn_muhi" ->
                    bnMuhiDao().getTranslationsBySuraId(suraId)
                "bn_taqi" ->
                    bnTaqiDao().getTranslationsBySuraId(suraId)
                else -> {
                    Log.d("QURAN", "databaseName: $databaseName")
                    translationDao(databaseName).getTranslationsBySuraId(
                        suraId,
                    )
                }
            }
        // The Gson serialisation feeds only the debug log below.
        val json = Gson().toJson(translationList)

        Log.d("QURAN", "translationList: $json")


        return translationList
    }


    private fun getTranslationListBySuraIdVerseId(
        databaseName: String,
        suraId: Int,
        verseId: Int
    ): List<EntitySingleTranslation> {
        val translationList =
            when (databaseName) {
                "bn_muhi" ->
                    bnMuhiDao().getTranslationsBySuraIdVerseId(suraId, verseId)
                "bn_taqi" ->
                    bnTaqiDao().getTranslationsBySuraIdVerseId(suraId, verseId)
                else ->
                    translationDao(databaseName).getTranslationsBySuraIdVerseId(
                        suraId,
                        verseId
                    )
            }
        val json = Gson().toJson(translationList)

        Log.d("QURAN", "translationList: $json")


        return translationList
    }


    /**
     * Returns null when the chosen database has no row with this id.
     */
    fun getTranslationById(databaseName: String, id: Int): EntitySingleTranslation? {
        
        val translation =
            when (databaseName) {
                "bn_muhi" -> {
                    bnMuhiDao().getTranslationById(id)
                }
                "bn_taqi" -> {
                    bnTaqiDao().getTranslationById(id)
                }
                else -> {
                    translationDao(databaseName).getTranslationById(id)
                }
            }


        Log.e(TAG, "testingDb: 2 -> $databaseName")
        return translation
    }

    /**
     * Unlike the list lookups, this one passes the sura and verse ids as strings straight to the
     * DAO.
     */
    fun getTranslationBySuraIdVerseId(
        databaseName: String,
        suraId: String,
        verseId: String
    ): EntitySingleTranslation? {
        
        val translation =
            when (databaseName) {
                "bn_muhi" ->
                    bnMuhiDao().getTranslationBySuraIdVerseId(suraId, verseId)
                "bn_taqi" -> bnTaqiDao().getTranslationBySuraIdVerseId(
                    suraId,
                    verseId
                )

                else ->
                    translationDao(databaseName)
                        .getTranslationBySuraIdVerseId(suraId, verseId)
            }

        Log.e("QURAN", "databaseName: $databaseName, suraId: $suraId, verseId: $verseId")
        val json = Gson().toJson(translation)
        Log.d("QURAN", "translation: $json")

        return translation
    }

    /**
     * The size log line reports how many of the requested ids were found.
     */
    fun getTranslationListByIds(
        databaseName: String,
        ids: List<Int>
    ):
            List<EntitySingleTranslation> {

        val translations =
            when (databaseName) {
                "bn_muhi" ->
                    bnMuhiDao().getTranslationsByIds(ids)
                "bn_taqi" ->
                    bnTaqiDao().getTranslationsByIds(ids)
                else ->
                    translationDao(databaseName).getTranslationsByIds(ids)
            }

        Log.e(TAG, "testingDb: 2 -> $databaseName")
        Log.e(TAG, "testingDb: 2 -> ${translations.size}")

        return translations
    }


    /**
     * The dedicated DAO for the bn_muhi translation.
     */
    private fun bnMuhiDao(): TranslationDao {
        return BnMuhiDatabase.getReferences(context).getTranslationDao()
    }

    /**
     * The dedicated DAO for the bn_taqi translation.
     */
    private fun bnTaqiDao(): TranslationDao {
        return BnTaqiDatabase.getReferences(context).getTranslationDao()
    }

    /**
     * Opens a TranslationDatabase for any translation name that is not handled by a dedicated
     * database.
     */
    private fun translationDao(databaseName: String): TranslationDao {
        return TranslationDatabase.getReferences(context, databaseName).getTranslationDao()
    }

    /**
     * Renders one verse's translations into a single builder. translationList and
     * chosenTranslators are read at the same index, so chosenTranslators must be at least as long
     * and in the same order, as loadListComponents produces.
     */
    fun getTranslationText(
        translationList: List<Translation>,
        chosenTranslators: List<Translator>,
        colorLight: Int
    ) = SpannableStringBuilder().apply {

        val translationCount = translationList.size
        // With exactly one translation, no translator header is shown and the text is appended
        // even if it is blank.
        if (translationCount == 1) {
            val translation = translationList[0]
            val translatorLanguageCode = chosenTranslators[0].langCode
            appendTranslation(this, translation.content, translatorLanguageCode)
            return@apply
        }

        for (i in translationList.indices) {
            val translator = chosenTranslators[i]
            val translation = translationList[i]
            val translatorName = translator.translator_name

            val languageCode = translator.langCode

            // A translator without a name, or without text for this verse, gets neither a header
            // nor its translation text, so the entry is skipped completely.
            if (translatorName != null && !translation.content.isNullOrBlank()) {
                // A separator goes before every entry except the first: a normal newline, then a
                // second newline scaled to 0.5, which leaves a half-height gap.
                if (this.isNotEmpty()) {
                    this.append("\n")
                    val relativeSizeLine =
                        RelativeSizeSpan(0.5f)
                    val start = this.length
                    this.append("\n")
                    setSpan(relativeSizeLine, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // An alpha of 100 out of 255 renders the translator name at roughly 39% opacity of
                // colorLight.
                val alpha = 100
                val color = ColorUtils.setAlphaComponent(colorLight, alpha)
                val colorSpan = ForegroundColorSpan(color)
                val started = this.length

                // Translator name
                val relativeSize = RelativeSizeSpan(0.65f)
                val startIndex = this.length
                fontSpans(this, languageCode) {
                    this.append(translatorName)
                }
                setSpan(relativeSize, startIndex, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                // Because the span is INCLUSIVE_EXCLUSIVE, the newline and text appended next do
                // not inherit the faded colour.
                setSpan(colorSpan, started, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                this.append("\n")
                appendTranslation(this, translation.content, languageCode)
            }
        }
    }

    /**
     * Trims the content before formatting it; null content appends nothing.
     */
    private fun appendTranslation(
        spannableBuilder: SpannableStringBuilder,
        entityTranslation: String?,
        languageCode: String?
    ) {
        entityTranslation?.let {
            replaceContent(spannableBuilder, it.trim(), languageCode)
        }
    }

    private fun replaceContent(
        spannableStringBuilder: SpannableStringBuilder,
        content: String,
        languageCode: String?
    ): SpannableStringBuilder {

        // A null language code counts as not Bangla, so the number conversion is skipped.
        val isBangla = languageCode?.equals("bn", ignoreCase = true) == true

        val translation = if (isBangla) Utils.getLocalizedNumber(content) else content
        val handledSpecialString = replaceSpecialString(translation)
        return fontSpans(spannableStringBuilder, languageCode) {
            this.append(
                handledSpecialString
            )
        }
    }

    /**
     * Runs builderAction on the builder, then spans only the text that action appended. If the
     * language's font has an asset name, a typeface loaded from assets on each call covers that
     * range. In every case a RelativeSizeSpan of font.scale covers it as well.
     */
    private fun fontSpans(
        spannableStringBuilder: SpannableStringBuilder,
        langCode: String?,
        builderAction: SpannableStringBuilder.() -> Unit
    ): SpannableStringBuilder {
        Log.d("QURAN_FONT", "languageName: $langCode")
        val font = FontUtils.returnCurrentFont(langCode)
        val relativeSize =
            RelativeSizeSpan(font.scale)
        val startIndex = spannableStringBuilder.length
        val fontName = font.assetFont

        if (!fontName.isNullOrBlank()) {
            val typeface = Typeface.createFromAsset(context.assets, fontName)
            val customSpan = CustomTypefaceSpan("", typeface, langCode)

            // This is read before builderAction runs, so it equals startIndex and the typeface
            // span starts where the appended text starts.
            val endIndex = spannableStringBuilder.length

            spannableStringBuilder.builderAction()
            spannableStringBuilder.setSpan(
                customSpan,
                endIndex, spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableStringBuilder.builderAction()
        }

        // The scale is applied whether or not a custom typeface was found.
        spannableStringBuilder.setSpan(
            relativeSize,
            startIndex, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return spannableStringBuilder
    }

    /**
     * Public variant that always runs getLocalizedNumber, whatever the language, and returns a new
     * builder with the markers removed.
     */
    fun replaceContent(
        content: String
    ): SpannableStringBuilder {
        val translation = Utils.getLocalizedNumber(content)
        return replaceSpecialString(translation)
    }

    private fun replaceSpecialString(
        translation: String
    ): SpannableStringBuilder {

        // Removes both marker pairs case-sensitively, so "see #%12%#" becomes "see 12".
        val spanString =
            translation.replace("#%", "", false).replace("%#", "", false)
        return SpannableStringBuilder(spanString)

    }

    /**
     * findText is compiled as a case-insensitive regular expression, so its metacharacters act as
     * pattern syntax rather than literal text. Every match gets the caller's clickable span, an
     * underline and, when colorModel is set, the highlight colour.
     */
    fun ayahDetailsClickableHyperlink(
        findText: String,
        translation: SpannableStringBuilder,
        scrollTo: String? = null,
        clickableSpan: ClickableSpan?
    ) {
        val p = Pattern.compile(findText, Pattern.CASE_INSENSITIVE)
        val m = p.matcher(translation)
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            if (clickableSpan != null) {
                translation.setSpan(
                    clickableSpan,
                    start,
                    end,
                    0
                )
            }

            colorModel?.let { model ->
                translation.setSpan(
                    ForegroundColorSpan(
                        model.backgroundHighlightedTitleColorInt
                    ),
                    start, end, 0
                )
            }

            translation.setSpan(UnderlineSpan(), start, end, 0)

            // A null scrollTo also differs from "SCROLL_TO_TIKA", so by default matches are raised
            // as superscript at 0.8 size.
            if (scrollTo != "SCROLL_TO_TIKA") {
                val superscriptSpan = SuperscriptSpan()

                translation.setSpan(superscriptSpan, start, end, 0)

                val relativeSizeText =
                    RelativeSizeSpan(0.8f)
                translation.setSpan(relativeSizeText, start, end, 0)
            }
        }
    }


    /**
     * Wraps a plain string and delegates to the builder overload.
     */
    fun replaceSijdahWithImage(arabic: String): SpannableStringBuilder {
        val arabicTxt = SpannableStringBuilder(arabic)
        return replaceSijdahWithImage(arabicTxt)
    }

    // Utility method to replace the sijdah char with image
    fun replaceSijdahWithImage(ssbArabic: SpannableStringBuilder): SpannableStringBuilder {
        val str = getSijdahSymbol()
        if (ssbArabic.contains(str)) {
            // Only the last occurrence is replaced; the span covers exactly one character.
            val sijdahIndex = ssbArabic.lastIndexOf(str)
            val endIndex = sijdahIndex + 1
            // The stored Arabic font size is doubled and treated as dp, so a setting of 20 gives a
            // 40 dp square icon.
            val arabicFontSize = Utils.getMyInt(context, "arabic_font_size") * 2f
            if (drawableUtils != null) {
                colorModel?.let {

                    val dimension =
                        drawableUtils.dpToPx(arabicFontSize).toInt()

                    val drawable = drawableUtils.drawable(
                        context,
                        if (Constants.LANGUAGE_CODE == "bn") {
                            R.drawable.ic_sijdah_bn
                        } else {
                            R.drawable.ic_sijdah_en
                        },
                        it.backgroundHighlightedTitleColorInt
                    )
                    if (drawable != null) {
                        drawable.setBounds(
                            0,
                            0,
                            dimension,
                            dimension
                        )
                        // The image span draws over the symbol character while the superscript
                        // span raises it.
                        val imageSpanArabic = ImageSpan(drawable)
                        ssbArabic.setSpan(imageSpanArabic, sijdahIndex, endIndex, 0)
                        ssbArabic.setSpan(SuperscriptSpan(), sijdahIndex, endIndex, 0)
                    }
                }
            }
        }
        return ssbArabic
    }

    /**
     * Picks which of two characters counts as the sijdah symbol, based on
     * Utils.isIndoPakSupported.
     */
    private fun getSijdahSymbol(): String {
        return if (com.dorrovia.utils.Utils.isIndoPakSupported()) {
            "\u065B"
        } else {
            "\u06E9"
        }
    }

    /**
     * Returns every tafsir row stored for one verse from the named tafsir database.
     */
    fun getAllTafsirBySuraIdVerseId(
        databaseName: String,
        suraId: String,
        verseId: String
    ): List<EntityTafsir23?>? {
        
        val entityTafsir =
            tafsir2Dao(databaseName).getAllTafsir(suraId, verseId)
        
        Log.e(TAG, "testingDb: 2 -> $databaseName")
        return entityTafsir
    }

    /**
     * Returns a single tafsir row for one verse, or whatever null the DAO yields when none exists.
     */
    fun getTafsir4(
        databaseName: String,
        suraId: Int,
        verseId: Int
    ): EntityTafsir45? {
        
        val entityTafsir = tafsir4Dao(databaseName).getTafsir4(suraId, verseId)
        Log.e(TAG, "testingDb: 2 -> $databaseName")
        return entityTafsir
    }


    private fun tafsir2Dao(databaseName: String): Tafsir2Dao {
        return Tafsir2Database.getReferences(context, databaseName).getTafsir2Dao()
    }

    private fun tafsir4Dao(databaseName: String): Tafsir4Dao {
        // Throws NullPointerException if getReferences returns null for this database name.
        return Tafsir4Database.getReferences(context, databaseName)!!.getTafsir4Dao()
    }

}
