/*
 * Supplies a Quran page viewer with page bitmaps, ayah bounds per page and per sura, verse text
 * and recitation timestamps. Call initRepository first. It builds the page image path lists
 * synchronously, then uses separate coroutines to load the coordinates repository, copy bundled
 * images to storage when they are missing, and load the reciter's timestamp map.
 * getTimestampsReadyFor combines both repositories for one sura and asks the registered
 * ViewModelCallback to reset its audio highlighting. The background and UI launchers run inside
 * viewModelScope, so their work is cancelled when the ViewModel is cleared.
 */
package com.dorrovia.tos.hafizi_quran.ui.viewModel

import android.app.Application
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.RecitationMapRepository
import com.dorrovia.tos.common.recitation.RecitationTime
import com.dorrovia.tos.common.recitation.Reciter
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.hafizi_quran.data.repository.CoordinatesRepository
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahBounds
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.utils.SDCardUtils
import com.dorrovia.tos.quran.databases.SuraModel
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "QuranPageViewModel"

class QuranPageViewModel(application: Application) : AndroidViewModel(application) {
    private val myApplication: Application by lazy { application }
    private var callback: ViewModelCallback? = null
    private val quranDbAccessor: QuranDbAccessor by lazy { QuranDbAccessor(application) }
    private val hafiziQuranDbAccessor: HafiziQuranDbAccessor by lazy { HafiziQuranDbAccessor(application) }
    /**
     * Both repositories stay null until their initialize calls succeed, and readers fall back to
     * empty lists in the meantime.
     */
    private var coordinatesRepository: CoordinatesRepository? = null
    private var timestampRepository: RecitationMapRepository? = null
    private var currentPageAyahBounds: List<AyahBounds> = listOf()
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    private val colorModel: ColorModel? by lazy { colorUtils.initColorModel(application) }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }
    private var tempInfo: TempInfo? = null

    /**
     * Holds the bounds for the whole sura last prepared by getTimestampsReadyFor. The list is
     * empty before that call or when there is no coordinates repository.
     */
    var currentSurahAyahBounds: List<AyahBounds> = emptyList()
        private set

    /**
     * getPageUrl fills both path lists in reverse page order.
     */
    private val sdPagesImageUrl = mutableListOf<String>()

    private val assetPagesImageUrl = mutableListOf<String>()

    //    for recite
    val recitationManager = RecitationManager()
    /**
     * The timestamps are re-sorted by time on every refresh and cleared when the reciter map fails
     * to load.
     */
    val recitationTimestamps = mutableListOf<RecitationTime>()

    data class TempInfo(
        val infoFor: AyahInfo,
        val surahInfo: SuraModel,
        val verseInfo: QuranDetails
    )

    fun initRepository(quran: Quran) {
        getPageUrl(quran)

        viewModelScope.launch {
            try {
                coordinatesRepository = CoordinatesRepository.initialize(getApplication(), quran)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("QuranPageViewModel", "initRepository: error", e)
            }
        }

        // Only the asset copy does file IO on the IO dispatcher; the other two coroutines run on
        // viewModelScope's default main dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            copyAsset(quran)
        }

        viewModelScope.launch {
            initReciterRepository()
        }
    }

    fun initReciterRepository() {
        val reciter = recitationManager.getSelectedReciter(getApplication())
        Log.d("QuranPageViewModel", "initReciterRepository: ${reciter}")
        // On failure, the old repository is disposed, the timestamps are emptied and the callback
        // is told to reset, so highlighting does not keep using earlier times.
        try {
            timestampRepository = RecitationMapRepository.initialize(getApplication(), reciter)
        } catch (_: Exception) {
            timestampRepository?.dispose()
            recitationTimestamps.clear()
            callback?.resetAudioHighlightMediator()
        }
    }

    fun setCallback(callback: ViewModelCallback): QuranPageViewModel {
        this.callback = callback
        return this
    }

    fun getTimestampsReadyFor(sura: Int) {
        // If the initialize coroutines have not finished yet, both repositories are null and the
        // sura gets empty bounds and no timestamps. The callback is still notified.
        try {
            currentSurahAyahBounds = coordinatesRepository?.getAyahBoundsForSura(sura) ?: emptyList()
            val times = timestampRepository?.getAllTimestamps(sura) ?: emptyList()
            recitationTimestamps.clear()
            recitationTimestamps.addAll(times.sortedBy { it.time })
            callback?.resetAudioHighlightMediator()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("QuranPageViewModel", "getTimestampsReadyFor: ${e}", e)
        }
    }

    fun getImage(position: Int): Bitmap? {
        Log.d("QuranPageViewModel", "getImage: ${position}")
        val context = getApplication<Application>()

        var bitImg: Bitmap? = null

        var url: String? = null
        try {
            url = sdPagesImageUrl[position]
        } catch (_: Exception) {
        }

        // The storage copy is preferred over the bundled asset, and PNG is tried before JPG.
        if (File(url + ".png").exists()) {
            bitImg = BitmapFactory.decodeFile(url + ".png")

        } else if (File(url + ".jpg").exists()) {
            bitImg = BitmapFactory.decodeFile(url + ".jpg")
        }

        // fall back to the bundled asset when no image is stored on the SD card
        if (bitImg == null) {
            try {

                val assetUrl = assetPagesImageUrl[position]
                // If the PNG asset cannot be opened, the JPG is tried. If that also fails, the
                // outer catch leaves the result null.
                val stream = try {
                    context.assets.open(assetUrl + ".png")
                } catch (e: IOException) {
                    e.printStackTrace()
                    context.assets.open(assetUrl + ".jpg")
                }
                bitImg = BitmapFactory.decodeStream(stream)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return bitImg
    }

    fun getAyahBounds(page: Int): List<AyahBounds> {
        val result = coordinatesRepository?.getAyahBoundsFor(page) ?: listOf()
        currentPageAyahBounds = result
        return result
    }

    /**
     * Loads the translation list for the whole sura and picks the verse by its 1-based number, so
     * verse 1 is index 0. A number beyond the list gives null, and a null colorModel throws here.
     */
    fun getAyahDetails(surahNumber: Int, verseNumber: Int): QuranDetails? {
        val translatorsAndVerses =
            MultipleTranslations(myApplication, drawableUtils, colorModel!!).loadListViewComponents(
                quranDbAccessor, surahNumber
            )
        return translatorsAndVerses.component2().getOrNull(verseNumber - 1)
    }

    fun getSurahInfo(surahNumber: Int): SuraModel? =
        hafiziQuranDbAccessor.getSuraById(surahNumber.toString())

    fun getFullText(ayahInfo: AyahInfo): String {
        val surah = getSurahInfo(ayahInfo.surah)
        val ayah = getAyahDetails(ayahInfo.surah, ayahInfo.ayah)

        val surahName = surah?.suraName ?: ""
        val localizedSurahNumber = Utils.getLocalizedNumber(ayahInfo.surah)
        val localizedAyahNumber = Utils.getLocalizedNumber(ayahInfo.ayah)
        val arabicText = ayah?.arabic_content ?: ""
        val translatedText = ayah?.other_content ?: ""

        // For sura 2, ayah 255 this gives "(2. Name, 255)" with localized digits, placed after the
        // Arabic and translated lines.
        val citation = "($localizedSurahNumber. $surahName, $localizedAyahNumber)"

        return "$arabicText\n$translatedText\n$citation"
    }

    fun getArabicVerse(surahNumber: Int, verseNumber: Int): String {
        val verseDetails = getAyahDetails(surahNumber, verseNumber)
        val arabicText = if (verseDetails != null) verseDetails.arabic_content else ""
        // The Arabic text is followed directly by "(sura,verse)", for example "(2,255)" in
        // localized digits. A missing verse leaves only the citation.
        val citation = "(${Utils.getLocalizedNumber(surahNumber)},${Utils.getLocalizedNumber(verseNumber)})"
        return "$arabicText$citation"
    }

    @Deprecated("")
    fun downloadAudio(
        sura: Int,
        reciter: Reciter,
        onProgress: (Int) -> Unit,
        onFailure: (String) -> Unit,
        onSuccess: (Int) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // This uses a new RecitationManager, not the shared recitationManager field.
            val rM = RecitationManager()
            rM.downloadAudio(
                sura = sura,
                reciter = reciter,
                onProgress = onProgress,
                onFailure = onFailure,
                onSuccess = onSuccess
            )
        }
    }


    fun doInBackground(runnable: Runnable) {
        viewModelScope.launch(Dispatchers.IO) {
            runnable.run()
        }
    }

    @Deprecated("use doInBackground")
    fun launchInBackground(block: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            block()
        }
    }

    /**
     * Waits delayInMillis on the main dispatcher before running block. If the ViewModel is cleared
     * first, block never runs.
     */
    fun launchOnUi(delayInMillis: Long = 0, block: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            delay(delayInMillis)
            block()
        }
    }

    private fun getPageUrl(quran: Quran) {
        assetPagesImageUrl.clear()
        sdPagesImageUrl.clear()
        // For 3 pages the asset list ends as [qm3, qm2, qm1], so position 0 is the highest page
        // number.
        for (i in 1..quran.totalPages) {
            val assetUrl = "images/quran_pages/${quran.type}/qm$i"
            assetPagesImageUrl.add(0, assetUrl)

            // destinationImageFolder is joined to "qm" with no separator, so it must end with one
            // itself.
            val url = (quran.destinationImageFolder) + "qm" + i
            sdPagesImageUrl.add(0, url)

        }
    }

    private fun copyAsset(quran: Quran) {
        val context = getApplication<Application>()
        val sdcard = SDCardUtils(context)
        // Only pages 1 and 2 are checked, and only in the bundled all_pages folder. If either page
        // is bundled but not found on storage, the whole all_pages asset folder is copied into the
        // destination.
        for (page in 1..2) {
            val isImagesExistsOnAsset =
                Utils.isAssetExists("images/quran_pages/all_pages/qm$page.png") || Utils.isAssetExists(
                    "images/quran_pages/all_pages/qm$page.jpg"
                )
            val isImagesExistsOnSdCard =
                sdcard.isImagesExistsOnSdCard(quran.destinationImageFolder, page)
            Log.e(
                "DREG",
                "page: $page, isImagesExistsOnAsset: $isImagesExistsOnAsset, isImagesExistsOnSdCard: $isImagesExistsOnSdCard"
            )
            if (isImagesExistsOnAsset && !isImagesExistsOnSdCard) {
                val dir = File(quran.destinationImageFolder)
                if (!dir.exists()) dir.mkdirs()
                context.assets.copyRecursively("images/quran_pages/all_pages", dir)
            }
        }
    }

    /**
     * The callback is notified after timestamps are reloaded or fail to load, so highlighting
     * state can be rebuilt.
     */
    interface ViewModelCallback {
        fun resetAudioHighlightMediator()
    }

    /**
     * An asset path with an empty listing is treated as a file and streamed to targetFile.
     * Otherwise targetFile is deleted, recreated as a directory, and each child is copied into it
     * recursively. A null listing takes the directory branch with nothing to copy.
     */
    private fun AssetManager.copyRecursively(assetPath: String, targetFile: File) {
        val list = this.list(assetPath)
        if (list != null && list.isEmpty()) {
            open(assetPath).use { input ->
                FileOutputStream(targetFile.absolutePath).use { output ->
                    input.copyTo(output)
                    output.flush()
                }
            }
        } else {
            targetFile.delete()
            targetFile.mkdir()
            list?.forEach {
                copyRecursively(
                    assetPath = "$assetPath/$it",
                    targetFile = File(targetFile, it)
                )
            }
        }
    }

}
