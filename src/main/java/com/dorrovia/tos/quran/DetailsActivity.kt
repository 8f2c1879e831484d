/*
 * Shows one Quran verse in detail: the Arabic text with tajweed colouring, its translations with
 * tappable links, optional Bangla commentary sections, and a list of tafsirs, plus floating
 * buttons for sharing and choosing tafsirs. onCreate reads the verse and translator list from the
 * intent, queries the Quran database for the verse count, footnotes and commentary, fills the
 * views, and builds shareableText as it goes. initAndLoadTafsir copies bundled tafsir database
 * files when the bundled version is newer, merges saved and server version strings into the
 * selected Tafsir items, and hands them to TafsirAdapter; a throttled network fetch later
 * refreshes the server versions. Tafsir downloads and dialog choices call back into it, and
 * forceUpdateAllDbInitializations reopens the tafsir databases and reloads the list. Scroll
 * requests arrive as string keys, from the intent or from clickable spans, and expand the matching
 * section before a smooth scroll and a background flash.
 */
package com.dorrovia.tos.quran

import com.dorrovia.tos.quran.model.Translator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDatabase
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDatabase
import com.dorrovia.tos.quran.model.Quran
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Tafsir
import com.dorrovia.tos.quran.model.versions.Versions
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.multiple_tafsirs.ChooseTafsir
import com.dorrovia.tos.quran.necessary.multiple_tafsirs.TafsirsPassListener
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.CopyAssets
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.ShareDialog
import com.dorrovia.utils.TouchTextView
import com.dorrovia.utils.fab.FloatingActionButton
import com.dorrovia.utils.fab.FloatingActionMenu
import com.dorrovia.utils.swipe.SwipeBackActivity
import com.dorrovia.utils.tajweed.TajweedUtils
import com.dorrovia.utils.versions.VersionHelper
import com.dorrovia.utils.volley.VolleyCallback
import com.dorrovia.utils.volley.VolleyClass
import com.dorrovia.utils.setupFastScrollScrollView
import com.melvolio.core_module.getQuranTranslationUrl
import com.melvolio.core_module.getVersionUrl
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isMuslimBanglaApp
import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.statusNavBarHeight
import com.melvolio.core_module.core.util.downloads.downloder_zip.ZipDataDownloader
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile
import com.melvolio.core_module.pdf.PdfViewer
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.setNavBarHeightTransparent
import com.melvolio.core_module.theme.setStatusBarHeightWithTransparency
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranDetailsActivityBinding

import java.io.File

import kotlin.properties.Delegates

/**
 * Detail screen for a single verse; it extends SwipeBackActivity and holds every view and database
 * handle it needs as fields, filled in onCreate.
 */
class DetailsActivity : SwipeBackActivity() {

    /**
     * Set to this in onCreate so that lambdas and listeners can pass the activity to helpers such
     * as isActivityActive and screenDisplayOnOff.
     */
    lateinit var activity: AppCompatActivity

    private val colorUtils by lazy { ColorUtils() }
    /**
     * The !! means initColorModel must return a model here; every colour applied in this screen
     * comes from this one lazily built instance.
     */
    private val colorModel by lazy { colorUtils.initColorModel(this)!! }
    private val drawableUtils by lazy { DrawableUtils() }

    /**
     * suraId and verseId come from the intent's QuranDetails and are the keys for every database
     * lookup below, so they must be set before any query runs.
     */
    private lateinit var suraId: String
    private lateinit var verseId: String
    /**
     * Grows during onCreate: title, Arabic text, meaning, then each commentary section that
     * exists, each after shareableLineSeperator; share() adds the tafsir texts at send time.
     */
    private var shareableText = ""
    private lateinit var titleView: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var parentLayout: LinearLayout
    private lateinit var statusBarBackground: View
    private lateinit var navBarBackground: View
    private lateinit var rvTafsir: RecyclerView

    private lateinit var tvSura: TextView
    /**
     * Holds the layout's text size for tvSura in pixels, read before it is overwritten, so the
     * scaled Arabic size is always derived from the original value.
     */
    private var arTextSize = 0f
    private lateinit var arabic: String
    private lateinit var suraName: String
    private lateinit var suraInfo: String
    private lateinit var suraTitle: String
    private lateinit var tvAyatName: TextView
    private lateinit var tvMeaning: TextView
    private lateinit var tvShaneNujul: TextView
    private lateinit var tvBykkha: TextView
    private lateinit var tvTika: TextView
    private lateinit var tvJogoshutro: TextView
    private lateinit var tvMulniti: TextView
    private lateinit var tvExpandCollapseVerse: TextView
    private lateinit var tvExpandCollapseDetails: TextView

    private lateinit var fontMeQuran: Typeface

    private lateinit var fabMenu: FloatingActionMenu
    private lateinit var fabShare: FloatingActionButton
    private lateinit var fabTafsirs: FloatingActionButton

    private lateinit var db: QuranDbAccessor
    private lateinit var tafsirTawzihulDb: TafsirTawzihulQuranDao
    private lateinit var tafsirMarifulDb: TafsirMarifulQuranDao

    private val quranDbAccessor by lazy { QuranDbAccessor(this) }
    private val hafiziQuranDbAccessor by lazy { HafiziQuranDbAccessor(this) }

    /**
     * Created lazily on first read through getReferences(this); forceUpdateAllDbInitializations
     * replaces it with a reference requested with true, so later reads see the reopened database.
     */
    private var tawzihulQuranDb: TafsirTawzihulQuranDatabase? = null
        get() {
            if (field == null)
                field = TafsirTawzihulQuranDatabase.getReferences(this)
            return field
        }
    /**
     * Its getter dereferences tawzihulQuranDb with !!, so it needs the database getter above to
     * produce a non-null reference.
     */
    private var tawzihulQuranDbAccessor: TafsirTawzihulQuranDao? = null
        get() {
            if (field == null)
                field = tawzihulQuranDb!!.getTafsirTawzihulQuranDao()
            return field
        }

    /**
     * Works like the Tawzihul pair above, but for the Mariful Quran tafsir database and its DAO.
     */
    private var marifulQuranDb: TafsirMarifulQuranDatabase? = null
        get() {
            if (field == null)
                field = TafsirMarifulQuranDatabase.getReferences(this)
            return field
        }
    private var marifulQuranDbAccessor: TafsirMarifulQuranDao? = null
        get() {
            if (field == null)
                field = marifulQuranDb!!.getTafsirMarifulQuranDao()
            return field
        }

    /**
     * willShowVerse and willShowDetails record the current expanded state of the two collapsible
     * headers, and their click listeners pass the negation.
     */
    private var willShowVerse = false
    private var willShowDetails = false
    /**
     * Each show flag is true only when the database has that kind of commentary for this verse;
     * showHideDetails will not show a section whose flag is false, even when expanded.
     */
    private var showShaneNujul = false
    private var showBaykkha = false
    private var showTika = false
    private var showJogoshutro = false
    private var showMulniti = false

    lateinit var binding: QuranDetailsActivityBinding

    private var tafsirAdapter: TafsirAdapter? = null
    /**
     * Selected tafsirs in display order; the adapter list, the scroll lookups by tableName and the
     * version merges all work on this same list, and initAndLoadTafsir replaces it each time it
     * runs.
     */
    private var allTafsirs: ArrayList<Tafsir> = arrayListOf()

    private lateinit var mTrans: MultipleTranslations

    /**
     * Number of verses in the current sura, set from the database in onCreate; reading it earlier
     * would throw because of Delegates.notNull.
     */
    private var totalVerses by Delegates.notNull<Int>()

    private var fontBN: Typeface? = null
    private val isBangla by lazy { isBanglaLanguage() }
    /**
     * Holds the dialog returned by the last showTafsirDialog call and passes it to the next
     * ChooseTafsir.
     */
    private var dialog: Dialog? = null

    /**
     * Everything that depends on the intent data is built first, then the layout is inflated and
     * the views are filled, then the scroll request, theme, collapse states and FAB menu are
     * applied in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity = this

        mTrans = MultipleTranslations(this, drawableUtils, colorModel)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.primaryColorDark)

        // quranDbAccessor is lazy, so this first access opens the Quran database that every later
        // verse query uses.
        db = quranDbAccessor

        // Reading these DAOs here opens both tafsir databases through the lazy getters, because
        // TafsirAdapterParams needs non-null DAOs later on.
        tafsirTawzihulDb = tawzihulQuranDbAccessor!!
        tafsirMarifulDb = marifulQuranDbAccessor!!

        // From API 33 the typed getParcelable overload is used and the untyped one on older
        // releases; either way the intent must carry "verseItem", or the !! throws.
        val verseItem: QuranDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.extras!!.getParcelable("verseItem", QuranDetails::class.java)!!
        else
            intent.extras!!.getParcelable<QuranDetails>("verseItem")!!


        // "translator_list" must be a serializable ArrayList of Translator; if it is missing or
        // has another type, the safe cast yields null and the !! throws.
        @Suppress("UNCHECKED_CAST")
        val translatorList: ArrayList<Translator> =
            (intent.extras!!.getSerializable("translator_list") as? ArrayList<Translator>)!!

        arabic = verseItem.arabic_content
        Log.d("VERSE_SIZE", "verses: " + arabic.trim().split(" ").size)
        suraId = verseItem.sura_id
        verseId = verseItem.verse_id

        // Used in suraInfo and passed to the tafsir adapter.
        totalVerses = db.getVersesCount(suraId)


        // Builds one styled text from all translations of the verse; the loops below add clickable
        // spans into this same builder before it is shown.
        val translationText: SpannableStringBuilder =
            mTrans.getTranslationText(
                verseItem.translationList, translatorList, colorModel.backgroundTitleColorLightInt
            )

        // Each localized digit from 0 to 9 found in the translation becomes a link that scrolls to
        // the Tawzihul Quran tafsir, for example a reference marker such as "১".
        for (i in 0..9) {
            if (translationText.contains(Utils.getLocalizedNumber(i))) {
                ayahDetailsClickableHyperlink(
                    Utils.getLocalizedNumber(i),
                    translationText, "SCROLL_TO_TAFSIR_TAWZIHUL_QURAN"
                )
            }
        }

        // Word footnotes are linked only when the first footnote word appears in the translation
        // text; then each footnote word longer than two characters gets a link to the footnote
        // section.
        if (db.isAyatWordTikaExists("" + suraId, verseId)) {
            val firstTika: String = db.getAyatWordTika("" + suraId, verseId).tika
            if (translationText.contains(firstTika)) {
                val tikas: List<Quran> = db.getAyatWordTikas("" + suraId, verseId)
                for (tika in tikas) {
                    // The length check skips one- and two-character entries.
                    if (tika.tika.length > 2) {
                        ayahDetailsClickableHyperlink(
                            tika.tika, translationText, "SCROLL_TO_TIKA"
                        )
                    }
                }
            }
        }

        // Fills suraName, suraTitle and suraInfo, which are lateinit and are read later for the
        // toolbar title and the tafsir adapter. For a Makki sura with 7 verses, the English
        // suraInfo reads "Makki | Total Verses: 7" with the digit localized.
        if (hafiziQuranDbAccessor != null) {
            val suraName1 = hafiziQuranDbAccessor.getSuraById(suraId)
            suraName = suraName1?.suraName.toString()
            suraTitle = "$suraName (${suraName1?.suraMeaning})"

            val isMakki = suraName1?.isMakki == 1

            // isMakki is true only when the stored flag equals 1; any other value, or a null sura
            // row, gives the Madani label.
            suraInfo =
                if (isBangla) "${if (isMakki) "মাক্কী" else "মাদানী"} | আয়াত সংখ্যাঃ ${Utils.getLocalizedNumber(totalVerses)}"
                else "${if (isMakki) "Makki" else "Madani"} | Total Verses: ${Utils.getLocalizedNumber(totalVerses)}"
        }

        // The layout is inflated only after the database work above, so every findViewById call
        // below runs on this binding's root.
        binding = QuranDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        parentLayout = findViewById(R.id.parentLayout)
        statusBarBackground = findViewById(R.id.statusBarBackground)
        navBarBackground = findViewById(R.id.navBarBackground)

        // The two placeholder views are sized to the system bar heights so content sits under the
        // transparent bars.
        setStatusBarHeightWithTransparency(this, statusBarBackground)
        setNavBarHeightTransparent(this, navBarBackground)

        Log.v("today5", "shuru hoise")
        toolbar = findViewById(R.id.app_bar)
        titleView = toolbar.findViewById(R.id.toolbar_title)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            val leftArrow = drawableUtils.getToolbarLeftArrow(this, colorModel)
            if (leftArrow != null) actionBar.setHomeAsUpIndicator(leftArrow)
            actionBar.setHomeActionContentDescription(
                if (isBangla)
                    "কুরআনের স্ক্রীনে যান"
                else
                    "Go to Quran Screen"
            )
        }

        fontBN = null
        fontMeQuran = Utils.getArabicFont(this)

        // The title reads sura name, then the localized verse label, then the verse number, for
        // example "Al-Fatiha, Verse: 1" with the number localized.
        if (Constants.isBanglaFontSupported)
            titleView.text = suraName.trim() + commaAyah() + Utils.getLocalizedNumber(verseId)
        else titleView.text = suraName.trim() + commaAyah() + Utils.getLocalizedNumber(verseId)
        shareableText = suraName.trim() + commaAyah() + Utils.getLocalizedNumber(verseId)

        tvExpandCollapseVerse = findViewById(R.id.tvExpandCollapseVerse)
        tvExpandCollapseDetails = findViewById(R.id.tvExpandCollapseDetails)
        tvSura = findViewById(R.id.tvSura)
        // The pixel size is read before the text size is changed below.
        arTextSize = tvSura.textSize
        tvAyatName = findViewById(R.id.tvAyatName)
        tvMeaning = findViewById(R.id.tvMeaning)
        rvTafsir = findViewById(R.id.rvTafsir)
        tvShaneNujul = findViewById(R.id.tvShaneNujul)
        tvBykkha = findViewById(R.id.tvBykhkha)
        tvTika = findViewById(R.id.tvTika)
        tvJogoshutro = findViewById(R.id.tvJogoshutro)
        tvMulniti = findViewById(R.id.tvMulniti)

        expandCollapseHeader(tvExpandCollapseVerse)
        expandCollapseHeader(tvExpandCollapseDetails)

        // When Bangla font support is off, each text section gets extra line spacing equal to half
        // of tvMeaning's text size, all measured from tvMeaning so the sections match.
        if (!Constants.isBanglaFontSupported) {
            tvMeaning.setLineSpacing(0.5F * tvMeaning.paint.textSize, 1F)
            tvShaneNujul.setLineSpacing(0.5F * tvMeaning.paint.textSize, 1F)
            tvBykkha.setLineSpacing(0.5F * tvMeaning.paint.textSize, 1F)
            tvTika.setLineSpacing(0.5F * tvMeaning.paint.textSize, 1F)
            tvJogoshutro.setLineSpacing(0.5F * tvMeaning.paint.textSize, 1F)
            tvMulniti.setLineSpacing(0.5F * tvMeaning.paint.textSize, 1F)
        }

        // The sajdah marker in the Arabic text is replaced with an image before tajweed colouring,
        // so only the displayed text changes while shareableText keeps the raw Arabic.
        val tempArabic = mTrans.replaceSijdahWithImage(arabic)

        TajweedUtils.setTajweedText(this, tvSura, tempArabic)
        tvSura.typeface = fontMeQuran
        // setTextSize(float) takes scaled pixels, so the stored pixel size is converted with
        // pxToDp and then multiplied by the user's Arabic size factor and a fixed constant.
        tvSura.textSize =
            (Utils.pxToDp(arTextSize.toInt()) * Utils.increaseQuranAraTxtSize() * 1.11764705882).toFloat()

        // The raw Arabic string is shared, not the version with the sajdah image.
        shareableText += "\n\n" + arabic.trim()

        if (Constants.isBanglaFontSupported)
            tvAyatName.text = "(" + suraName.trim() + " - " + com.dorrovia.utils.Utils.getLocalizedNumber(verseId) + ")"
        else
            tvAyatName.text = "(" + suraName.trim() + " - " + com.dorrovia.utils.Utils.getLocalizedNumber(verseId) + ")"

        // The bold "Meaning" label is added only when there is exactly one translation; with
        // several, the text starts straight with the translations.
        val meaningLabel: CharSequence =
            if (verseItem.translationList.size == 1) Utils.fromHtml(boldMeaning()) else ""

        val tempSpannableBuilder = SpannableStringBuilder(meaningLabel)
        tempSpannableBuilder.append(translationText)

        // TouchTextView is given the same builder that becomes the text, so taps on the clickable
        // spans added above are handled.
        tvMeaning.setOnTouchListener(TouchTextView(tempSpannableBuilder))
        tvMeaning.text = tempSpannableBuilder

        // Appends the shown meaning text, label included, after a fixed Bangla heading.
        shareableText += "\n\nঅর্থঃ\n" + tvMeaning.text

        // Runs after the title strings and the DAOs are set, because the adapter params read
        // suraTitle, suraInfo and both DAOs.
        initAndLoadTafsir()

        // Each commentary block below follows one pattern: check existence, set its show flag,
        // render the HTML with a bold label, and append its plain text to shareableText; when
        // absent, the flag stays false and the view is later hidden.
        if (db.isAyatShaneNujulExists(suraId, verseId)) {
            showShaneNujul = true
            val txt = boldShaneNujul()
            tvShaneNujul.setText(
                Utils.fromHtml(txt + db.getAyatShaneNujul(suraId, verseId)!!.anything),
                TextView.BufferType.NORMAL
            )
            val shaneNujulText = tvShaneNujul.text.toString()
            shareableText += shareableLineSeperator() + shaneNujulText
        } else showShaneNujul = false

        if (db.isAyatBaykkhaExists(suraId, verseId)) {
            showBaykkha = true
            val txt = boldExplanation()
            tvBykkha.setText(
                Utils.fromHtml(txt + db.getAyatBaykkha(suraId, verseId)!!.anything),
                TextView.BufferType.NORMAL
            )
            val t = tvBykkha.text.toString()
            shareableText += shareableLineSeperator() + t
        } else showBaykkha = false

        // A verse can have several footnotes: one with a word is headed by that word in brackets,
        // one without a word is headed as a note on the whole verse, and each note's text is
        // followed by a newline.
        if (db.isTikaExists(suraId, verseId)) {
            showTika = true
            val tikas: List<Quran> = db.getAyatMultiTika(suraId, verseId)!!
            Log.d("OWAO: ", tikas.size.toString() + "")
            val tikaBuilder = StringBuilder()
            for (tika in tikas) {
                val extraTika = tika.tika
                val meaning = tika.anything
                if (!TextUtils.isEmpty(extraTika)) {
                    tikaBuilder.append("\n[").append(extraTika).append("] টীকাঃ ")
                } else {
                    tikaBuilder.append("\nসম্পূর্ন আয়াতের টীকাঃ- ")
                }
                Log.d("MIAW TIKA ", extraTika)
                Log.d("MIAW TIKA ", meaning)
                tikaBuilder.append(meaning).append("\n")
            }

            // The footnote block starts with a newline and a bold heading, then the built footnote
            // lines.
            val tikaText = SpannableStringBuilder("\n")

            tikaText.append(Utils.fromHtml("<b>টীকাঃ </b>"))
            tikaText.append(tikaBuilder)

            tvTika.text = tikaText

            val t = tvTika.text.toString()
            shareableText += shareableLineSeperator() + t
        } else showTika = false

        if (db.isAyatJogoshutroExists(suraId, verseId)) {
            showJogoshutro = true
            tvJogoshutro.setText(
                Utils.fromHtml("<b>যোগসূত্রঃ </b>${db.getAyatJogoshutro(suraId, verseId)!!.anything}"),
                TextView.BufferType.NORMAL
            )
            val t = tvJogoshutro.text.toString()
            shareableText += shareableLineSeperator() + t
        } else showJogoshutro = false

        if (db.isAyatMulnitiExists(suraId, verseId)) {
            showMulniti = true
            tvMulniti.setText(
                Utils.fromHtml("<b>মূলনীতিঃ </b>${db.getAyatMulniti(suraId, verseId)!!.anything}"),
                TextView.BufferType.NORMAL
            )
            val t = tvMulniti.text.toString()
            shareableText += shareableLineSeperator() + t
        } else showMulniti = false


        // An optional "SCROLL_TO" extra holds one of the keys handled by scrollTo(String); a null
        // value falls back to "SCROLL_TO_TOP", which matches no branch and so does nothing.
        if (intent.extras!!.containsKey("SCROLL_TO")) {
            scrollTo(intent.extras!!.getString("SCROLL_TO") ?: "SCROLL_TO_TOP")
        }

        loadThemeColor()

        // The Arabic and meaning block starts expanded except in the app where isMuslimBanglaApp
        // is true.
        willShowVerse = !isMuslimBanglaApp()
        showHideVerse(willShowVerse)
        tvExpandCollapseVerse.setOnClickListener { showHideVerse(!willShowVerse) }

        // The details block always starts collapsed; scrollTo can expand it later through
        // expandView.
        showHideDetails(false)
        tvExpandCollapseDetails.setOnClickListener { showHideDetails(!willShowDetails) }

        // Set up last, so onBackPressed checks isInitialized before it touches fabMenu.
        floatingActionMenu()

        // Set Justification/Alignment Mode
        setJustificationMode(tvSura,tvMeaning, tvShaneNujul, tvBykkha, tvTika, tvJogoshutro, tvMulniti)

    }

    /**
     * Styles a collapsible header with a ripple background and the bold colourful title colour
     * from the colour model.
     */
    private fun expandCollapseHeader(tv: TextView) {
        tv.background =
            drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorSelectedInt, colorModel.toolbarColorInt
            )
        tv.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
    }

    /**
     * Rebuilds the tafsir list from the current selection: it copies newer bundled database files,
     * starts a server version fetch, merges the cached versions, then creates a new adapter and
     * attaches it. It can run again later from forceUpdateAllDbInitializations, a finished
     * download or the tafsir dialog.
     */
    private fun initAndLoadTafsir() {

        // Reads the user's current tafsir selection, so each call reflects changes made in the
        // choose dialog.
        allTafsirs = ChooseTafsir(this).selectedTafsirs

        Log.d("TAFSIR", "addedAllTafsirsSize: " + allTafsirs.size)

        // When a file is copied, this call reaches forceUpdateAllDbInitializations and so runs
        // initAndLoadTafsir again before this call continues.
        saveAssetToFile(allTafsirs)

        // The fetch is asynchronous; its callback updates allTafsirs and the adapter later, while
        // the next line uses the server versions cached from an earlier fetch.
        loadVersionsFromServer()

        allTafsirs = updateTafsirArrayList(allTafsirs)

        Log.d("TAFSIR", "updatedAllTafsirsSize: " + allTafsirs.size)

        // The trailing lambda runs when the adapter reports a finished download: database tafsirs
        // go through afterDownloadTafsir, and any other type is handled as a PDF that is refreshed
        // in the list and opened.
        tafsirAdapter = TafsirAdapter(
            TafsirAdapterParams(
                this,
                db,
                tafsirTawzihulDb,
                tafsirMarifulDb,
                suraId,
                verseId,
                totalVerses,
                suraTitle,
                suraInfo,
                colorModel,
                drawableUtils,
                allTafsirs
            )
        ) {
            Log.d("TAFSIR", "afterDownload")
            if (it.type == "db") {
                afterDownloadTafsir(it)
            } else {
                if (Utils.isActivityActive(activity)) {
                    // The row is found by tableName; if nothing matches, pos is -1 and no row is
                    // refreshed, but the PDF still opens.
                    val pos = allTafsirs.indexOfFirst { item -> item.tableName == it.tableName }

                    Log.d("TAFSIR", "pos: " + pos)

                    if (pos >= 0) {
                        tafsirAdapter?.notifyItemChanged(pos)
                    }
                    with(PdfViewer) {
                        openQuranPDF(Constants.QURAN_PDF_FOLDER, it.tableName, suraId, suraTitle, suraInfo)
                    }
                }
            }
        }
        // The adapter must be assigned above before this, since loadTafsirAdapter dereferences it
        // with !!.
        loadTafsirAdapter()

        binding.scrollView.setupFastScrollScrollView(this)
    }

    /**
     * After a database tafsir download, the server version is recorded as saved, the databases are
     * reopened, the view scrolls to the tafsir and the related translation is fetched; nothing
     * happens if the table is no longer in allTafsirs.
     */
    private fun afterDownloadTafsir(itemTafsir: Tafsir) {

        val t = allTafsirs.find { it.tableName == itemTafsir.tableName }

        if (t != null) {

            // The !! assumes the item already carries a tableName and a serverVersion, which the
            // version fetch or updateTafsirArrayList set.
            VersionHelper.updateSavedVersions(this, t.tableName!!, t.serverVersion!!)

            // Reopening here also calls initAndLoadTafsir, so allTafsirs and the adapter are
            // rebuilt before scrollToTafsir searches the list.
            forceUpdateAllDbInitializations(t.tableName!!)

            scrollToTafsir(t.tableName!!)

            forceDownloadTranslation(t)

        }
    }

    /**
     * Hands the current list to the adapter and attaches it to the RecyclerView.
     */
    fun loadTafsirAdapter() {
        tafsirAdapter!!.submitList(allTafsirs)
        rvTafsir.adapter = tafsirAdapter
    }

    /**
     * For each selected tafsir, copies its bundled database from assets when there is no record to
     * compare with or the bundled version is higher, then records the bundled version and reopens
     * the databases once at the end if anything was copied.
     */
    private fun saveAssetToFile(selectedTafsirs: ArrayList<Tafsir>) {
        val assetVersions = VersionHelper.getAssetVersions(this)
        val savedVersions = VersionHelper.getSavedVersions(this)
        var canUpdate = false
        for (item in selectedTafsirs) {
            val assetVersionData = assetVersions.data?.find { it.name == item.tableName }
            val savedVersionData = savedVersions.data?.find { it.name == item.tableName }
            // Versions are compared as floats after the dots are removed, for example asset "1.2"
            // gives 12 and saved "1.1" gives 11, so 12 > 11 and the file is copied.
            val willCopyFile =
                if (assetVersionData == null || savedVersionData == null)
                    true
                else {
                    Log.d("VERSION", "assetVersionData.value: " + assetVersionData.value)
                    Log.d("VERSION", "savedVersionData.value: " + savedVersionData.value)

                    val assetVersionDataValue =
                        assetVersionData.value.replace(".", "").toFloat()
                    val savedVersionDataValue =
                        savedVersionData.value.replace(".", "").toFloat()

                    val c = assetVersionDataValue > savedVersionDataValue

                    Log.d("VERSION", "assetVersionDataValue: " + assetVersionDataValue)
                    Log.d("VERSION", "savedVersionDataValue: " + savedVersionDataValue)
                    Log.d("VERSION", "willCopy: " + c)

                    c
                }
            // A bundled file is looked up as databases/quran/ followed by the table name and
            // ".db"; tafsirs with no such asset are never copied.
            val dbFileName = item.tableName!! + ".db"
            val assetPath = "databases/quran/" + dbFileName
            if (willCopyFile && com.dorrovia.utils.Utils.isAssetExists(assetPath)) {
                val folder = File(Constants.QURAN_DATABASES_FOLDER)

                CopyAssets.copyAssetToFile(this, "databases/quran/", folder, dbFileName)

                val dbFile = File(folder, dbFileName)

                // The saved version and the item fields are updated only when the copy left a file
                // in place and the bundled version is known.
                if (dbFile.exists() && assetVersionData != null) {
                    VersionHelper.updateSavedVersions(this, assetVersionData)

                    item.savedVersion = assetVersionData.value
                    item.savedVersionValue = assetVersionData.value.replace(".", "").toFloat()

                    canUpdate = true
                }

            }
        }
        // One reopen covers all copied files; the nested initAndLoadTafsir call then runs this
        // check again, and a file is copied again only while its saved version stays below the
        // bundled one.
        if (canUpdate)
            forceUpdateAllDbInitializations()
    }

    /**
     * Fetches server versions only when the network is available and KotlinUtils.willShowByTime
     * allows it for VERSION_LOAD_TIME with the value 24; otherwise the cached server versions stay
     * in use.
     */
    private fun loadVersionsFromServer() {

        if (Utils.isNetworkAvailable(this)) {
            if (KotlinUtils.willShowByTime(this, Constants.VERSION_LOAD_TIME, 24)) {

                val url = getVersionUrl()
                Log.d("VERSION", "url: " + url)
                val tag = "Versions"
                val vc = VolleyClass()
                vc.getVolleyResponse(this, url, tag, object : VolleyCallback {
                    override fun onSuccess(response: String?) {
                        Log.d("URL", "response: " + response)
                        // The load time is saved before the activity check, so a response that
                        // comes in after the screen closes still counts toward the throttle.
                        KotlinUtils.saveCurrentTime(
                            this@DetailsActivity, Constants.VERSION_LOAD_TIME
                        )
                        // The response is parsed and applied only while the activity is active;
                        // saveServerVersions still asserts that the response is non-null.
                        if (Utils.isActivityActive(this@DetailsActivity)) {
                            val versions: Versions? = Gson().fromJson(
                                response, Versions::class.java
                            )
                            val versionDataSize = versions?.data?.size ?: 0
                            Log.d("VERSION", "versionDataSize: " + versionDataSize)

                            VersionHelper.saveServerVersions(this@DetailsActivity, response!!)

                            // Items without a matching server entry keep their earlier
                            // serverVersion; matching ones get the raw string and its dot-less
                            // float form.
                            allTafsirs.forEachIndexed { pos, item ->
                                val serverVersionData =
                                    versions?.data?.find { it.name == item.tableName }
                                if (serverVersionData != null) {
                                    item.serverVersion = serverVersionData.value
                                    item.serverVersionValue =
                                        serverVersionData.value.replace(".", "").toFloat()

                                    allTafsirs[pos] = item
                                }
                            }

                            // The adapter gets the same list object again, so notifyDataSetChanged
                            // is used to force a full rebind with the new versions.
                            tafsirAdapter?.also {

                                it.submitList(allTafsirs)
                                it.notifyDataSetChanged()
                            }
                        }
                    }

                    // Errors are ignored, so cached versions and the saved load time stay as they
                    // were.
                    override fun onError(error: VolleyError?) {}

                })
            }
        }
    }

    /**
     * Copies saved and server version strings, and their dot-less float forms, into matching items
     * in place and returns the same list; items with no version entry keep their current values.
     */
    private fun updateTafsirArrayList(selectedTafsirs: ArrayList<Tafsir>): ArrayList<Tafsir> {
        val savedVersions = VersionHelper.getSavedVersions(this)
        val serverVersions = VersionHelper.getServerVersions(this)

        selectedTafsirs.forEachIndexed { pos, item ->
            val savedVersionData = savedVersions.data?.find { it.name == item.tableName }
            if (savedVersionData != null) {
                item.savedVersion = savedVersionData.value
                item.savedVersionValue = savedVersionData.value.replace(".", "").toFloat()
                selectedTafsirs[pos] = item
            }
            val serverVersionData = serverVersions.data?.find { it.name == item.tableName }
            if (serverVersionData != null) {
                item.serverVersion = serverVersionData.value
                item.serverVersionValue = serverVersionData.value.replace(".", "").toFloat()
                selectedTafsirs[pos] = item
            }
        }
        return selectedTafsirs
    }

    /**
     * Links occurrences of findText inside translation through MultipleTranslations, with a span
     * that calls scrollTo with the given key.
     */
    private fun ayahDetailsClickableHyperlink(
        findText: String, translation: SpannableStringBuilder, scrollTo: String
    ) {
        mTrans.ayahDetailsClickableHyperlink(
            findText, translation, scrollTo, clickableSpan(scrollTo)
        )
    }

    /**
     * The span keeps only the key and passes it to scrollTo(String) on each tap.
     */
    private fun clickableSpan(scrollTo: String): ClickableSpan {
        val cs = object : ClickableSpan() {
            override fun onClick(widget: View) {
                scrollTo(scrollTo)
            }
        }
        return cs
    }


    /**
     * Maps a scroll key to a target view or tafsir; keys not listed here, "SCROLL_TO_TOP" among
     * them, do nothing.
     */
    private fun scrollTo(scrollTo: String) {
        when (scrollTo) {
            "SCROLL_TO_TRANSLATION" -> scrollTo(tvMeaning)
            "SCROLL_TO_SHANE_NUJUL" -> scrollTo(tvShaneNujul)
            "SCROLL_TO_BAKKHA" -> scrollTo(tvBykkha)
            "SCROLL_TO_TIKA" -> scrollTo(tvTika)
            "SCROLL_TO_JOGOSHUTRO" -> scrollTo(tvJogoshutro)
            "SCROLL_TO_MULNITI" -> scrollTo(tvMulniti)
            "SCROLL_TO_TAFSIR" -> scrollTo(rvTafsir)

            "SCROLL_TO_TAFSIR_TAWZIHUL_QURAN" -> scrollToTafsir("tafsir_tawzihul_quran")
        }
    }

    /**
     * Looks up the tafsir row by table name; if it is missing, it scrolls to the top of the tafsir
     * list instead.
     */
    private fun scrollToTafsir(tableName: String) {
        val pos = allTafsirs.indexOfFirst { it.tableName == tableName }
        Log.d("POS", "selectedPosition: " + pos)
        if (pos < 0 || pos >= allTafsirs.size)
            scrollTo(rvTafsir)
        else
            expandRecyclerView(pos)

    }

    /**
     * Waits 50 ms so the list can lay out, expands the item, then in a later post scrolls to it
     * and flashes it.
     */
    private fun expandRecyclerView(selectedPosition: Int) {

        binding.rvTafsir.postDelayed({
            try {
                expandTafsir(selectedPosition)
            } catch (ignore: Exception) {
            }

            binding.scrollView.post {
                try {
                    // getChildAt takes a child index, not an adapter position; when no child
                    // exists at that index, the null view throws and the catch scrolls to the
                    // whole list.
                    val tafsirView = binding.rvTafsir.getChildAt(selectedPosition)
                    val absolute = binding.rvTafsir.y + tafsirView.y
                    binding.scrollView.smoothScrollTo(0, absolute.toInt())
                    highlightView(tafsirView)
                } catch (ignore: Exception) {
                    scrollTo(binding.rvTafsir)
                }
            }
        }, 50)

    }

    private fun expandTafsir(selectedPosition: Int) {
        tafsirAdapter?.expandItem(selectedPosition)
    }

    /**
     * Expands the section holding the view, then on a later post scrolls so the view's top sits 20
     * px below the scroll view's top edge and flashes it.
     */
    private fun scrollTo(view: View) {

        view.postDelayed({
            try {
                expandView(view)
            } catch (ignore: Exception) {
            }

            binding.scrollView.post {
                binding.scrollView.smoothScrollTo(0, view.top - 20)
                highlightView(view)
            }
        }, 50)

    }

    /**
     * Only views inside a collapsible block are matched; other views, rvTafsir among them, are not
     * expanded.
     */
    private fun expandView(view: View) {

        when (view) {
            tvMeaning -> showHideVerse(true)
            tvShaneNujul, tvBykkha, tvTika, tvMulniti, tvJogoshutro -> showHideDetails(true)
        }
    }

    /**
     * Fades the background from the base colour to the selected colour and back over 800 ms;
     * repeatCount 2 makes three runs in all, after a 200 ms delay.
     */
    private fun highlightView(view: View) {
        val animator = ObjectAnimator.ofInt(
            view,
            "backgroundColor",
            colorModel.backgroundColorInt,
            colorModel.backgroundColorSelectedInt,
            colorModel.backgroundColorInt
        )
        animator.setDuration(800)
        animator.setEvaluator(ArgbEvaluator())
        animator.repeatCount = 2
        animator.startDelay = 200
        animator.start()
    }

    /**
     * Saves the state, sets the header label with a "- " or "+" prefix, and shows or hides the
     * Arabic text, sura label and meaning together.
     */
    private fun showHideVerse(willShow: Boolean) {
        willShowVerse = willShow
        tvExpandCollapseVerse.text =
            "${if (willShowVerse) "- " else "+"}   ${if (isBangla) "আরবি, অর্থ" else "Arabic, Meaning"}"
        val visibility = if (willShow) View.VISIBLE else View.GONE
        tvSura.visibility = visibility
        tvAyatName.visibility = visibility
        tvMeaning.visibility = visibility
    }

    /**
     * Outside Bangla the header and every commentary view are hidden whatever is passed. In Bangla
     * the header is shown only when at least one section exists, and a section is visible only
     * when it is expanded and its own show flag is set.
     */
    private fun showHideDetails(willShowDetails: Boolean) {
        this.willShowDetails = willShowDetails
        if (isBangla) {
            tvExpandCollapseDetails.text =
                "${if (willShowDetails) "- " else "+"}   শানে নুজুল, ব্যাখ্যা, টীকা, যোগসূত্র, মূলনীতি"
            tvExpandCollapseDetails.visibility =
                if (showShaneNujul || showBaykkha || showTika || showJogoshutro || showMulniti) View.VISIBLE
                else View.GONE
        } else {
            tvExpandCollapseDetails.visibility = View.GONE
        }

        tvShaneNujul.visibility =
            if (isBangla && willShowDetails && showShaneNujul) View.VISIBLE else View.GONE
        tvBykkha.visibility =
            if (isBangla && willShowDetails && showBaykkha) View.VISIBLE else View.GONE
        tvTika.visibility = if (isBangla && willShowDetails && showTika) View.VISIBLE else View.GONE
        tvJogoshutro.visibility =
            if (isBangla && willShowDetails && showJogoshutro) View.VISIBLE else View.GONE
        tvMulniti.visibility =
            if (isBangla && willShowDetails && showMulniti) View.VISIBLE else View.GONE
    }


    //onResume of Activity
    override fun onResume() {
        super.onResume()
        // Called with true on resume and with false in onPause, so the display setting only holds
        // while this screen is in front.
        com.dorrovia.utils.Utils.screenDisplayOnOff(activity, true)
    }

    /**
     * onPause of Activity
     */
    override fun onPause() {
        super.onPause()
        com.dorrovia.utils.Utils.screenDisplayOnOff(activity, false)
    }

    /**
     * The label is wrapped in bold tags and a trailing space so it can be put before the database
     * HTML and parsed by fromHtml.
     */
    private fun boldShaneNujul(): String {
        return "<b>" + shaneNujul() + " </b>"
    }

    private fun shaneNujul(): String {
        return if (isBangla) "শানে নুজুলঃ" else "Shane Nuzul:"
    }

    private fun boldExplanation(): String {
        return "<b>" + explanation() + " </b>"
    }

    private fun explanation(): String {
        return if (isBangla) "ব্যাখ্যাঃ" else "Explanation:"
    }

    private fun boldMeaning(): String {
        return if (isBangla) "<b>অর্থঃ </b>" else"<b>Meaning: </b>"
    }

    /**
     * Put between the sura name and the verse number in the title and in shareableText.
     */
    private fun commaAyah(): String {
        return if (isBangla) ", আয়াতঃ " else ", Verse: "
    }

    /**
     * Share the Surah and Verse
     */
    private fun share(text: String) {
        // Builds the final share text from the given text plus every non-empty tafsir text, each
        // after the same separator, and opens the share dialog.
        var sumText = text

        val textList = tafsirShareableTextList

        textList.forEach {
            val t = it.toString()
            if (!com.dorrovia.utils.Utils.isEmpty(t)) {
                sumText = sumText + shareableLineSeperator() + t
            }
        }

        ShareDialog().showShareDialog(
            this,
            sumText
        )
    }

    /**
     * The one separator used between every shared section, so the shared sections stay evenly
     * split.
     */
    private fun shareableLineSeperator(): String {
        return "\n\n---------------------\n\n"
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The first back press closes an open FAB menu and stays on this screen; isInitialized
        // protects presses made before floatingActionMenu has run.
        if (::fabMenu.isInitialized && fabMenu.isOpened) {
            fabMenu.close(true)
            return
        }

        // finish is called after the default back handling.
        super.onBackPressed()
        finish()
    }

    /**
     * Applies the colour model to the system bar backgrounds, toolbar, page background and all
     * verse text views; the bar placeholders are also resized to the reported bar heights.
     */
    private fun loadThemeColor() {

        StatusNavigation(this).setStatusNavigationColor(statusBarBackground, navBarBackground)
        statusNavBarHeight { statusBarHeight, navBarHeight ->
            statusBarBackground.layoutParams.height = statusBarHeight
            navBarBackground.layoutParams.height = navBarHeight
        }

        val toolbarColor = colorModel.toolbarColorInt
        val toolbarTitleColor = colorModel.toolbarTitleColorInt
        val backgroundColor = colorModel.backgroundColorInt
        val backgroundTitleColor = colorModel.backgroundTitleColorInt
        toolbar.setBackgroundColor(toolbarColor)
        titleView.setTextColor(toolbarTitleColor)
        parentLayout.setBackgroundColor(backgroundColor)
        tvSura.setTextColor(backgroundTitleColor)
        tvAyatName.setTextColor(backgroundTitleColor)
        tvMeaning.setTextColor(backgroundTitleColor)
        tvShaneNujul.setTextColor(backgroundTitleColor)
        tvBykkha.setTextColor(backgroundTitleColor)
        tvTika.setTextColor(backgroundTitleColor)
        tvJogoshutro.setTextColor(backgroundTitleColor)
        tvMulniti.setTextColor(backgroundTitleColor)
    }

    /**
     * Reopens both tafsir databases with the true flag, refreshes the DAO fields the adapter
     * reads, then rebuilds the tafsir list; the tableName argument is accepted but not used here.
     */
    private fun forceUpdateAllDbInitializations(tableName: String? = null) {
        tawzihulQuranDb = TafsirTawzihulQuranDatabase.getReferences(this, true)
        tawzihulQuranDbAccessor = tawzihulQuranDb!!.getTafsirTawzihulQuranDao()

        marifulQuranDb = TafsirMarifulQuranDatabase.getReferences(this, true)
        marifulQuranDbAccessor = marifulQuranDb!!.getTafsirMarifulQuranDao()

        tafsirTawzihulDb = tawzihulQuranDbAccessor!!
        tafsirMarifulDb = marifulQuranDbAccessor!!

        // Reinitialize adapter
        initAndLoadTafsir()
    }

    /**
     * Downloads a tafsir's related translation only when it names one; the toast message puts the
     * related translator's name into a Bangla notice.
     */
    private fun forceDownloadTranslation(tafsir: Tafsir) {
        if (tafsir.relatedTranslation != null)
            downloadTranslation(
                tafsir.relatedTranslation!!,
                "${tafsir.relatedTranslator}-এর অনুবাদ আপডেট করা হয়েছে।"
            )
    }

    /**
     * Downloads and unzips the named translation database into the Quran databases folder; only
     * success is acted on, with a log line and, if the activity is still active, a toast.
     */
    private fun downloadTranslation(dbName: String, toastMsg: String) {
        val zipDataDownloader = ZipDataDownloader(
            Constants.QURAN_DATABASES_FOLDER,
            dbName,
            getQuranTranslationUrl(),
            object : CoreOnProgressListenerFile {
                override fun startDownload() {}

                override fun downloadProgress(progress: Int, fileSize: Double) {}

                override fun downloadSuccess() {
                    Log.d("TRANSLATION", "downloaded: $dbName")
                    if (Utils.isActivityActive(this@DetailsActivity))
                        Toast.makeText(this@DetailsActivity, toastMsg, Toast.LENGTH_SHORT).show()
                }

                override fun downloadError(msg: String) {}

                override fun unZipStart() {}

                override fun unZipSuccess() {}

                override fun unZipError(msg: String) {}
            }
        )
        // The download runs with the listener above.
        zipDataDownloader.startDownload()
    }

    /**
     * Configure the Floating Action Menu
     */
    private fun floatingActionMenu() {

        // The localized strings are initialised when missing or when the share label is missing,
        // so the share and all-tafsir labels read below are set.
        val locale = com.melvolio.core_module.localization.Constants.localizedString

        if (locale != null) {
            if (locale.share == null)
                com.melvolio.core_module.Utils.initLocalizedString(this)
        } else
            com.melvolio.core_module.Utils.initLocalizedString(this)

        fabMenu = findViewById(R.id.fabMenu)
        fabShare = findViewById(R.id.fabShare)
        fabTafsirs = findViewById(R.id.fabTafsirs)

        setFabMenuColors(fabMenu)


        val shareStr = com.melvolio.core_module.localization.Constants.localizedString.share
        setFabButtonColors(
            fabShare, shareStr, R.drawable.quran_share
        )

        val allTafsirs = com.melvolio.core_module.localization.Constants.localizedString.all_tafsir
        setFabButtonColors(
            fabTafsirs, allTafsirs, R.drawable.quran_details
        )

        // Both buttons close the menu first and act 300 ms later on the main looper, so the close
        // animation can run before the share sheet or dialog appears.
        fabShare.setOnClickListener {
            fabMenu.close(true)
            Handler(Looper.getMainLooper()).postDelayed(
                { share(shareableText) }, 300
            )
        }

        fabTafsirs.setOnClickListener {
            fabMenu.close(true)
            Handler(Looper.getMainLooper()).postDelayed(
                { tafsirChangeDialog() }, 300
            )
        }

        // On first use the "tafsir_fab" preference is false: it is set to true and the menu and
        // tafsir dialog are opened once, then never again.
        val willShow = com.dorrovia.utils.Utils.getBoolean(this, "tafsir_fab")
        if (!willShow) {
            com.dorrovia.utils.Utils.putBoolean(this, "tafsir_fab", true)
            fabMenu.open(true)
            tafsirChangeDialog()
        }
    }

    /**
     * Set the default color for the FAB menu
     *
     * @param fabMenu FAB menu
     */
    private fun setFabMenuColors(fabMenu: FloatingActionMenu) {
        // Normal uses the selected background colour while pressed and ripple use the base
        // background colour.
        if (colorModel != null) {
            fabMenu.setMenuButtonColorNormal(colorModel.backgroundColorSelectedInt)
            fabMenu.setMenuButtonColorPressed(colorModel.backgroundColorInt)
            fabMenu.setMenuButtonColorRipple(colorModel.backgroundColorInt)
        }
    }

    /**
     * Set the Color for FAB buttons
     *
     * @param fab          FAB button
     * @param label        Label of the FAB button
     * @param drawableIcon Drawable icon resource id
     */
    private fun setFabButtonColors(fab: FloatingActionButton, label: String, drawableIcon: Int) {
        // Buttons use the reverse of the menu colours, with the base colour for normal and the
        // selected colour for pressed and ripple.
        if (colorModel != null) {
            fab.colorNormal = colorModel.backgroundColorInt
            fab.colorPressed = colorModel.backgroundColorSelectedInt
            fab.colorRipple = colorModel.backgroundColorSelectedInt
            var dr: Drawable? = AppCompatResources.getDrawable(
                this, drawableIcon
            )
            // Tints the icon with the colourful title colour; the label gets the background colour
            // and a Bangla font, and its size is scaled by the user's size setting.
            dr = drawableUtils.getImageDrawable(
                dr, colorModel.backgroundColorfulTitleColorInt
            )
            fab.setImageDrawable(dr)
            fab.setLabelColors(
                colorModel.backgroundColorInt,
                colorModel.backgroundColorInt,
                colorModel.backgroundColorInt
            )
            fab.setLabelTextColor(colorModel.backgroundTitleColorInt)
            fab.setLabelText(
                com.dorrovia.utils.Utils.spannable(label, Utils.increaseDecrease().toFloat())
            )
            fab.setTypeface(com.dorrovia.utils.Utils.getBanglaFont(this))
        }
    }

    /**
     * Opens the tafsir chooser for this sura; when the user confirms, the list passed back is
     * ignored and initAndLoadTafsir reads the saved selection again.
     */
    private fun tafsirChangeDialog() {
        val interfaceListener = object : TafsirsPassListener {
            override fun getTafsirs(tafsirs: ArrayList<Tafsir>) {
                initAndLoadTafsir()
            }
        }
        val chooseTafsir = ChooseTafsir(
            this, dialog, colorModel, drawableUtils, suraId, interfaceListener
        )
        // The returned dialog is kept so the next call can pass it to ChooseTafsir.
        dialog = chooseTafsir.showTafsirDialog(quranDbAccessor)
    }

}
