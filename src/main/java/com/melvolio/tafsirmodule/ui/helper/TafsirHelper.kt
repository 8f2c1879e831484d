/*
 * Builds and drives the tafsir list shown for one sura and verse. It resolves the user's chosen
 * tafsirs, copies newer bundled databases into the databases folder, merges saved and server
 * version numbers into each Tafsir, and hands everything to a TafsirAdapter on the RecyclerView.
 * Database handles open lazily and are reopened after a copy or a download, which reruns
 * initAndLoadTafsir and rebuilds the adapter. Downloads reported by the adapter either restart an
 * ActivityTafsir screen or open a PDF. The expand and scroll helpers find a tafsir row, scroll the
 * outer scroll view to it and flash its background.
 */
package com.melvolio.tafsirmodule.ui.helper

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.TafsirAdapter
import com.dorrovia.tos.quran.TafsirAdapterParams
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDatabase
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDatabase
import com.dorrovia.tos.quran.databases.translations.BnMuhiDatabase
import com.dorrovia.tos.quran.databases.translations.BnTaqiDatabase
import com.dorrovia.tos.quran.databases.translations.TranslationDatabase
import com.dorrovia.tos.quran.model.Tafsir
import com.dorrovia.tos.quran.model.versions.Versions
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.multiple_tafsirs.ChooseTafsir
import com.dorrovia.tos.quran.necessary.multiple_tafsirs.TafsirsPassListener
import com.dorrovia.tos.quran.necessary.multiple_translations.ChooseTranslator
import com.dorrovia.utils.CopyAssets
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.versions.VersionHelper
import com.dorrovia.utils.volley.VolleyCallback
import com.dorrovia.utils.volley.VolleyClass
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.getQuranTranslationUrl
import com.melvolio.core_module.getVersionUrl
import com.melvolio.core_module.core.util.downloads.downloder_zip.ZipDataDownloader
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile
import com.melvolio.core_module.fastscroll.FastScrollScrollView
import com.melvolio.core_module.pdf.PdfViewer
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.tafsirmodule.data.model.HyperlinkClickCallback
import com.melvolio.tafsirmodule.ui.view.ActivityTafsir
import java.io.File
import kotlinx.coroutines.launch

private const val TAG = "TafsirHelper"

class TafsirHelper(
    val activity: ComponentActivity,
    private val rvTafsir: RecyclerView,
    private val scrollView: FastScrollScrollView,
    private val suraNo: Int,
    private val verseNo: Int
) {
    /**
     * Set only at the end of initAndLoadTafsir; until then, expanding, resubmitting and row
     * notifications do nothing.
     */
    private var tafsirAdapter: TafsirAdapter? = null

    /**
     * The latest ChooseTafsir dialog; the previous one is passed in when a new one is built.
     */
    private var dialog: Dialog? = null

    private var quranDbAccessor: QuranDbAccessor? = null
    private var hafiziQuranDbAccessor: HafiziQuranDbAccessor? = null

    /**
     * Replaced on each load, and the server-version callback and the adapter share this same list
     * object, so in-place changes reach both.
     */
    private var allTafsirs: ArrayList<Tafsir> = arrayListOf()
    private var marifulQuranDb: TafsirMarifulQuranDatabase? = null
    private var marifulQuranDbAccessor: TafsirMarifulQuranDao? = null

    private var tawzihulQuranDb: TafsirTawzihulQuranDatabase? = null
    private var tawzihulQuranDbAccessor: TafsirTawzihulQuranDao? = null

    /**
     * Built on first use; throws if no color model can be created.
     */
    private val colorModel: ColorModel by lazy { ColorUtils().initColorModel(activity)!! }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }


    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // Dismisses the picker so it is not left attached to a destroyed activity.
                dialog?.dismiss()
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

        })

    }

    /**
     * Opens the tafsir picker; its listener ignores the list it receives and reloads from
     * ChooseTafsir's stored selection instead.
     */
    fun tafsirChangeDialog() {
        dialog = ChooseTafsir(
            activity,
            dialog,
            colorModel,
            drawableUtils,
            suraNo.toString(),
            object : TafsirsPassListener {
                override fun getTafsirs(tafsirs: ArrayList<Tafsir>) {
                    initAndLoadTafsir()
                }
            }
        ).showTafsirDialog(getQuranDbAccessor()!!)
    }

    /**
     * Each call rebuilds everything from the current selection, and a new adapter replaces the old
     * one on the RecyclerView.
     */
    fun initAndLoadTafsir() {
        allTafsirs = ChooseTafsir(activity).selectedTafsirs
        Log.d("TafsirHelper", "addedAllTafsirsSize: ${allTafsirs.size}")
        // Copies first, so the saved versions read by updateTafsirArrayList already include any
        // database just copied from assets.
        saveAssetToFile(allTafsirs)
        // May complete after this method returns; its callback patches the same list and resubmits
        // it.
        loadVersionsFromServer(allTafsirs)
        // Returns the same list it was given, with saved and server versions filled in.
        allTafsirs = updateTafsirArrayList(allTafsirs)
        Log.d("TafsirHelper", "updatedAllTafsirsSize: ${allTafsirs.size}")
        val quranAccessor = getQuranDbAccessor()!!
        val verseCount = quranAccessor.getVersesCount(suraNo.toString())
        val hafiziQuranDbAccessor = getHafiziQuranDbAccessor()!!
        val sura = hafiziQuranDbAccessor.getSuraById(suraNo.toString())
        val suraNameWithMeaning =
            sura?.suraName.toString() + " (" + sura?.suraMeaning + ")"
        // A missing sura row or a null flag is treated as Madani.
        val isMakki = sura?.isMakki?.let { it == 1 } ?: false
        val makki: String =
            if (isBanglaLanguage()) {
                if (isMakki)
                    "মাক্কী"
                else
                    "মাদানী"
            } else {
                if (isMakki)
                    "Makki"
                else
                    "Madani"
            }

        // Example: a Makki sura with 7 verses in English gives "Makki | Total Verses: 7", with the
        // number passed through getLocalizedNumber.
        val verseCountText =
            makki + " | " + (if (isBanglaLanguage())
                "\u0986\u09df\u09be\u09a4 \u09b8\u0982\u0996\u09cd\u09af\u09be\u0983"
            else
                "Total Verses:") + " " + Utils.getLocalizedNumber(verseCount)


        val hyperlinkClickCallback =
            HyperlinkClickCallback { sura, verse, scrollTo ->
                activity.lifecycleScope.launch {
                    VerseItemClickHandler.onClickHyperlink(
                        activity,
                        sura,
                        verse,
                        scrollTo
                    )
                }
            }

        val params = TafsirAdapterParams(
            /* context = */ activity,
            /* quranDb = */ quranAccessor,
            /* tafsirTawzihulDb = */ getTawzihulQuranDbAccessor(),
            /* tafsirMarifulDb = */ getMarifulQuranDbAccessor(),
            /* suraId = */ suraNo.toString(),
            /* verseId = */ verseNo.toString(),
            /* totalVerse = */ verseCount,
            /* suraNameWithMeaning = */ suraNameWithMeaning,
            /* verseCountText = */ verseCountText,
            /* mColorModel = */ colorModel,
            /* mDrawableUtils = */ drawableUtils,
            /* allTafsirs = */ allTafsirs,
            hyperlinkClickCallback
        )

        val tafsirAdapter = TafsirAdapter(
            params
        ) { tafsir ->
            Log.d("TafsirHelper", "afterDownload")
            // Database tafsirs reopen their databases and reload the list; other types are treated
            // as PDFs and are handled only while the activity is still active.
            if (tafsir.type == "db") {
                afterDownloadTafsir(tafsir, allTafsirs)
                refreshPage(tafsir)
            } else {
                if (Utils.isActivityActive(activity)) {
                    // The adapter reports a Tafsir object, so its row is found again by table
                    // name, and a result of -1 skips the notification.
                    val pos = allTafsirs.indexOfFirst { it.tableName == tafsir.tableName }
                    Log.d("TafsirHelper", "pos: $pos")

                    if (pos >= 0)
                        // Reads the field, so this reaches whichever adapter is current when the
                        // download finishes.
                        this@TafsirHelper.tafsirAdapter?.notifyItemChanged(pos)

                    refreshPage(tafsir)

                    PdfViewer.run { activity.openQuranPDF(
                        Constants.QURAN_PDF_FOLDER,
                        tafsir.tableName,
                        suraNo.toString(),
                        suraNameWithMeaning,
                        verseCountText
                    ) }
                }
            }
        }

        rvTafsir.adapter = tafsirAdapter
        tafsirAdapter.submitList(allTafsirs)
        // Stored after the adapter is attached, which is what the download callback and the expand
        // helpers read.
        this@TafsirHelper.tafsirAdapter = tafsirAdapter

    }

    /**
     * Acts only on ActivityTafsir: it finishes the screen and starts a new one with the same
     * verse, the selected translators and SCROLL_TO set to the tafsir's table name.
     */
    private fun refreshPage(itemTafsir: Tafsir) {
        if (activity is ActivityTafsir) {
            Log.d("TafsirHelper", "afterDownloadMatch")
            val activityTafsir: ActivityTafsir = activity
            activityTafsir.tafsirFragmentAdapter
            activity.finish()
            val mTranslationNames =
                ChooseTranslator(activity).selectedTranslators
            val newIntent = Intent(activity, ActivityTafsir::class.java)
            newIntent.putExtra("ActivityTafsir.extraVerseID", activityTafsir.currentVerseID.toString())
            val bundle = Bundle()
            bundle.putSerializable("translator_list", mTranslationNames)
            bundle.putString("SCROLL_TO", itemTafsir.tableName)
            newIntent.putExtras(bundle)
            activity.startActivity(newIntent)
        }

    }

    /**
     * Does nothing when the tafsir_tawzihul_quran table is not among the loaded tafsirs; otherwise
     * it expands that row, scrolls to the top of the list and flashes the whole list.
     */
    fun expandTawziulQuran() {
        Log.d("TafsirHelper",
            "expandTawziulQuran: ${allTafsirs.joinToString { it.tableName.toString() }}")
        val selectedPosition =
            allTafsirs.indexOfFirst { it.tableName == "tafsir_tawzihul_quran" }
        if (selectedPosition == -1) {
            return
        } else {
            expandTafsir(selectedPosition)
        }
        scrollTo(rvTafsir)

        highlightView(rvTafsir)

    }

    /**
     * Follows the same steps as expandTawziulQuran, for any table name.
     */
    fun expandTafsirByTableName(tableName: String) {
        Log.d("TafsirHelper",
            "expandTawziulQuran: ${allTafsirs.joinToString { it.tableName.toString() }}")
        val selectedPosition =
            allTafsirs.indexOfFirst { it.tableName == tableName }
        if (selectedPosition == -1) {
            return
        } else {
            expandTafsir(selectedPosition)
        }
        scrollTo(rvTafsir)

        highlightView(rvTafsir)

    }


    /**
     * Marks the downloaded version as saved, reopens the databases (which reloads the list),
     * scrolls to the tafsir, and then downloads its related translation if it has one.
     */
    private fun afterDownloadTafsir(itemTafsir: Tafsir, allTafsirs: List<Tafsir>) {
        val selectedTafsir = allTafsirs.find { it.tableName == itemTafsir.tableName }
        selectedTafsir?.let { tafsir ->
            val tableName = tafsir.tableName!!
            VersionHelper.updateSavedVersions(activity, tableName, tafsir.serverVersion)
            forceUpdateAllDbInitializations(tableName)
            // Searches the list passed in, which is the one in use before the reload replaced the
            // field.
            scrollToTafsir(tableName, allTafsirs)
            forceDownloadTranslation(tafsir)
        }


    }

    private fun scrollToTafsir(tableName: String, allTafsirs: List<Tafsir>) {
        val selectedPosition =
            allTafsirs.indexOfFirst { it.tableName == tableName }
        Log.d("POS", "selectedPosition: $selectedPosition")
        // A name that is not found falls back to scrolling to the top of the list.
        if (selectedPosition in 0 until allTafsirs.size) {
            expandRecyclerView(selectedPosition)
        } else {
            scrollTo(rvTafsir)

        }
    }

    private fun expandRecyclerView(selectedPosition: Int) {
        // The 50 ms delay and the inner post give the adapter time to expand and lay out the row
        // before its position is read.
        rvTafsir.postDelayed({
            kotlin.runCatching {
                expandTafsir(selectedPosition)
            }.onFailure {
                it.printStackTrace()
            }

            scrollView.post {
                try {
                    // locate selected view and scroll to it using its absolute y position
                    val selectedView = rvTafsir.getChildAt(selectedPosition)

                    // Example: a list at y 400 inside the scroll view and a row at y 1200 inside
                    // the list give a scroll target of 1600.
                    val scrollTo: Float = rvTafsir.y + selectedView.y

                    scrollView.smoothScrollTo(0, scrollTo.toInt())

                    highlightView(selectedView)
                } catch (e: Exception) {
                    scrollTo(rvTafsir)
                }
            }

        }, 50)
    }

    private fun expandTafsir(selectedPosition: Int) {
        tafsirAdapter?.expandItem(selectedPosition)
    }

    private fun expandView(selectedView: View) {
    }

    /**
     * After 50 ms, scrolls the outer view to 20 px above the given view's top and flashes the
     * view; for example, a top of 500 scrolls to 480.
     */
    private fun scrollTo(rvTafsir: View) {
        rvTafsir.postDelayed({
            kotlin.runCatching {
                expandView(rvTafsir)
            }.onFailure {

            }
            scrollView.post {
                scrollView.smoothScrollTo(0, rvTafsir.top - 20)

                highlightView(rvTafsir)
            }
        }, 50)
    }

    /**
     * The view's background is replaced by the animated colors and ends on backgroundColorInt.
     */
    private fun highlightView(selectedView: View) {
        // brief flashing of selected view to give a visual hint where scrolling stopped
        val alphaAnimator = ObjectAnimator.ofInt(
            selectedView,
            "backgroundColor",
            colorModel.backgroundColorInt,
            colorModel.backgroundColorSelectedInt,
            colorModel.backgroundColorInt
        )

        alphaAnimator.duration = 800
        // ArgbEvaluator blends each color channel separately; ofInt alone would interpolate the
        // packed integers and pass through unrelated colors.
        alphaAnimator.setEvaluator(ArgbEvaluator())
        // Two repeats give three 800 ms flashes, which start after the 200 ms delay.
        alphaAnimator.repeatCount = 2
        alphaAnimator.startDelay = 200
        alphaAnimator.start()
    }


    /**
     * For each selected tafsir, copies its bundled database from assets when the asset file exists
     * and either the asset version is newer than the saved one or one of the two versions is
     * unknown. Only a copy with a known asset version records that version and sets the flag for a
     * single reopen-and-reload after the loop.
     */
    private fun saveAssetToFile(tafsirs: ArrayList<Tafsir>) {
        val assetVersions = VersionHelper.getAssetVersions(activity)
        val savedVersions = VersionHelper.getSavedVersions(activity)
        var needUpdateDb = false
        for (tafsir in tafsirs) {
            val assetVersionData = assetVersions.data?.find { it.name == tafsir.tableName }
            val savedVersionData = savedVersions.data?.find { it.name == tafsir.tableName }
            val willCopy: Boolean
            if (assetVersionData != null && savedVersionData != null) {
                Log.d("VERSION", "assetVersionData.value: ${assetVersionData.value}")
                Log.d("VERSION", "savedVersionData.value: ${savedVersionData.value}")

                // Versions compare as numbers with the dots removed: asset "1.3" becomes 13 and
                // saved "1.2" becomes 12, so the asset is copied. A value that is not numeric
                // after the dots are removed throws NumberFormatException.
                willCopy =
                    assetVersionData.value.replace(".", "")
                        .toFloat() > savedVersionData.value.replace(".", "")
                        .toFloat()

                Log.d("VERSION",
                    "assetVersionDataValue: ${
                        assetVersionData.value.replace(".", "")
                            .toFloat()
                    }")
                Log.d("VERSION",
                    "savedVersionDataValue: ${
                        savedVersionData.value.replace(".", "")
                            .toFloat()
                    }")
                Log.d("VERSION", "willCopy: $willCopy")

            } else {
                willCopy = true
            }

            val fileName = tafsir.tableName!! + ".db"
            if (willCopy && com.dorrovia.utils.Utils.isAssetExists("databases/quran/$fileName")) {
                val destFolder = File(Constants.QURAN_DATABASES_FOLDER)
                CopyAssets.copyAssetToFile(activity,
                    "databases/quran/",
                    destFolder,
                    fileName)
                val dbFile = File(destFolder, fileName)
                // The version is recorded only if the copy produced the file.
                if (dbFile.exists()) {
                    assetVersionData?.let {
                        VersionHelper.updateSavedVersions(activity, it)
                        tafsir.savedVersion = it.value
                        tafsir.savedVersionValue =
                            it.value.replace(".", "")
                                .toFloat()
                        needUpdateDb = true
                    }
                }
            }
        }
        if (needUpdateDb)
            // The reopen reruns initAndLoadTafsir, so this method runs again inside that call.
            forceUpdateAllDbInitializations()
    }

    private fun loadVersionsFromServer(allTafsirs: ArrayList<Tafsir>) {
        // Skipped when offline or when willShowByTime, given Constants.VERSION_LOAD_TIME and 24,
        // returns false; only onSuccess stores the current time under that key.
        if (Utils.isNetworkAvailable(activity)) {
            val willLoad = KotlinUtils.willShowByTime(activity, Constants.VERSION_LOAD_TIME, 24)
            if (willLoad) {
                val url = getVersionUrl()
                Log.d("VERSION", "url: $url")
                VolleyClass().getVolleyResponse(activity, url, "Versions", object : VolleyCallback {
                    override fun onSuccess(response: String) {
                        Log.d("URL", "response: $response")
                        KotlinUtils.saveCurrentTime(activity, Constants.VERSION_LOAD_TIME)
                        // The response is ignored once the activity is no longer active, although
                        // the load time has already been stored.
                        if (Utils.isActivityActive(activity)) {
                            val versions = Gson().fromJson(response, Versions::class.java)
                            val versionDataSize = versions?.data?.size ?: 0
                            Log.d("VERSION", "versionDataSize: $versionDataSize")
                            VersionHelper.saveServerVersions(activity, response)
                            allTafsirs.let { list ->
                                list.forEachIndexed { index, tafsir ->
                                    val serverVersionData =
                                        versions?.data?.find { it.name == tafsir.tableName }
                                    serverVersionData?.let {
                                        tafsir.serverVersion = it.value
                                        tafsir.serverVersionValue =
                                            it.value.replace(".", "")
                                                .toFloat()
                                        list[index] = tafsir
                                    }
                                }
                            }
                            // The same list object is resubmitted, and notifyDataSetChanged
                            // rebinds every row with the patched versions.
                            tafsirAdapter?.apply {
                                submitList(allTafsirs)
                                notifyDataSetChanged()
                            }

                        }
                    }

                    // Errors are ignored, and the tafsirs keep whatever server versions
                    // updateTafsirArrayList found.
                    override fun onError(error: VolleyError?) {

                    }

                })

            }
        }
    }

    /**
     * Changes each Tafsir in place; a tafsir with no saved or server entry keeps its earlier
     * values.
     */
    private fun updateTafsirArrayList(addedTafsir: ArrayList<Tafsir>): ArrayList<Tafsir> {
        val savedVersions = VersionHelper.getSavedVersions(activity)
        val serverVersions = VersionHelper.getServerVersions(activity)
        addedTafsir.let { list ->
            list.forEachIndexed { index, tafsir ->
                val savedVersionData = savedVersions.data?.find { it.name == tafsir.tableName }
                savedVersionData?.let { it ->
                    tafsir.savedVersion = it.value
                    tafsir.savedVersionValue =
                        it.value.replace(".", "")
                            .toFloat()
                    list[index] = tafsir
                }
                val serverVersionData = serverVersions.data?.find { it.name == tafsir.tableName }
                serverVersionData?.let { it ->
                    tafsir.serverVersion = it.value
                    tafsir.serverVersionValue =
                        it.value.replace(".", "")
                            .toFloat()
                    list[index] = tafsir
                }
            }
        }
        return addedTafsir
    }

    /**
     * Creates the Quran accessor once and reuses it, so the nullable return is never null.
     */
    private fun getQuranDbAccessor(): QuranDbAccessor? {
        if (quranDbAccessor == null) {
            quranDbAccessor = QuranDbAccessor(activity)
        }
        return quranDbAccessor
    }

    private fun getHafiziQuranDbAccessor(): HafiziQuranDbAccessor? {
        if (hafiziQuranDbAccessor == null) {
            hafiziQuranDbAccessor = HafiziQuranDbAccessor(activity)
        }
        return hafiziQuranDbAccessor
    }


    /**
     * Both tafsir DAO getters throw if getReferences returns null.
     */
    private fun getMarifulQuranDbAccessor(): TafsirMarifulQuranDao {
        if (marifulQuranDbAccessor == null) {
            marifulQuranDbAccessor = getMarifulQuranDb()!!.getTafsirMarifulQuranDao()
        }
        return marifulQuranDbAccessor!!
    }

    private fun getMarifulQuranDb(): TafsirMarifulQuranDatabase? {
        if (marifulQuranDb == null) {
            marifulQuranDb = TafsirMarifulQuranDatabase.getReferences(activity)
        }
        return marifulQuranDb
    }

    private fun getTawzihulQuranDbAccessor(): TafsirTawzihulQuranDao {
        if (tawzihulQuranDbAccessor == null) {
            tawzihulQuranDbAccessor = getTawzihulQuranDb()!!.getTafsirTawzihulQuranDao()
        }
        return tawzihulQuranDbAccessor!!
    }

    private fun getTawzihulQuranDb(): TafsirTawzihulQuranDatabase? {
        if (tawzihulQuranDb == null) {
            tawzihulQuranDb = TafsirTawzihulQuranDatabase.getReferences(activity)
        }
        return tawzihulQuranDb
    }

    private var tafsirTawzihulDb: TafsirTawzihulQuranDao? = null
    private var tafsirMarifulDb: TafsirMarifulQuranDao? = null

    /**
     * Calls getReferences with true and replaces every cached database and DAO, then reloads the
     * whole list so the new adapter receives the new DAOs.
     */
    private fun forceUpdateAllDbInitializations(fixedTableName: String? = null) {
        tawzihulQuranDb = TafsirTawzihulQuranDatabase.getReferences(activity, true)
        tawzihulQuranDbAccessor = getTawzihulQuranDb()!!.getTafsirTawzihulQuranDao()
        marifulQuranDb = TafsirMarifulQuranDatabase.getReferences(activity, true)
        marifulQuranDbAccessor = getMarifulQuranDb()!!.getTafsirMarifulQuranDao()

        tafsirTawzihulDb = getTawzihulQuranDbAccessor()
        tafsirMarifulDb = getMarifulQuranDbAccessor()

        initAndLoadTafsir()

    }

    private fun forceDownloadTranslation(tafsir: Tafsir) {
        // Does nothing for tafsirs without a related translation; the toast text is the translator
        // name followed by a fixed suffix.
        tafsir.relatedTranslation?.let { dbName ->
            downloadTranslation(
                dbName,
                tafsir.relatedTranslator + "-\u098f\u09b0 \u0985\u09a8\u09c1\u09ac\u09be\u09a6 \u0986\u09aa\u09a1\u09c7\u099f \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964"
            )
        }

    }

    /**
     * Downloads and unzips the named translation into the databases folder; only a successful
     * unzip has any effect, and all other progress and error callbacks are ignored.
     */
    private fun downloadTranslation(dbName: String, toastMsg: String) {
        val translationsDownloaderClass =
            ZipDataDownloader(Constants.QURAN_DATABASES_FOLDER,
                dbName,
                getQuranTranslationUrl(),
                object : CoreOnProgressListenerFile {
                    override fun downloadError(errorMessage: String) {
                    }

                    override fun downloadProgress(currentFile: Int, totalFile: Double) {
                    }

                    override fun downloadSuccess() {
                    }

                    override fun startDownload() {
                    }

                    override fun unZipError(errorMessage: String) {
                    }

                    override fun unZipStart() {
                    }

                    override fun unZipSuccess() {
                        val dbFile =
                            File(Constants.QURAN_DATABASES_FOLDER + "/$dbName.db")
                        Log.d("TRANSLATION", "dbFile: ${dbFile.absolutePath}")
                        Log.d("TRANSLATION", "dbFile.$dbName.exists: ${dbFile.exists()}")
                        com.dorrovia.utils.Utils.showToast(activity, toastMsg, Toast.LENGTH_LONG)
                        // bn_muhi and bn_taqi have their own database classes, and any other name
                        // is reopened through TranslationDatabase by name.
                        if (dbName == "bn_muhi") {
                            BnMuhiDatabase.getReferences(activity, true)
                        } else if (dbName == "bn_taqi") {
                            BnTaqiDatabase.getReferences(activity, true)
                        } else {
                            TranslationDatabase.getReferences(activity, dbName, true)
                        }

                    }

                })

        translationsDownloaderClass.startDownload()
    }

}
