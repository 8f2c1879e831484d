/*
 * Serves a Quran page viewer. initRepository must come first. It builds the page image path lists
 * at once, then loads ayah coordinates, copies bundled page images to the destination folder in
 * the background and sets up the reciter timestamp repository. After that, getImage resolves a
 * page bitmap by position, getAyahBounds gives the highlight boxes for a page, and
 * getTimestampsReadyFor fills the recitation timestamps for one sura and notifies the registered
 * callback. The remaining methods build verse text from the databases and run small jobs on the IO
 * or Main dispatcher.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.viewModel

import android.app.Application
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dorrovia.tos.databases.SuraModel
import com.dorrovia.tos.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.databases.quran.QuranDbAccessor
import com.dorrovia.tos.hafizi_quran.sz.data.model.Quran
import com.dorrovia.tos.hafizi_quran.sz.data.repository.CoordinatesRepository
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.AyahBounds
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.sz.library.recitation.RecitationManager
import com.dorrovia.tos.hafizi_quran.sz.library.recitation.RecitationMapRepository
import com.dorrovia.tos.hafizi_quran.sz.library.recitation.RecitationTime
import com.dorrovia.tos.hafizi_quran.sz.library.recitation.Reciter
import com.dorrovia.tos.hafizi_quran.utils.SDCardUtils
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
    private val myApplication: Application by lazy { getApplication() }
    private val quranDbAccessor: QuranDbAccessor by lazy { QuranDbAccessor(getApplication()) }
    private val hafiziQuranDbAccessor: HafiziQuranDbAccessor by lazy {
        HafiziQuranDbAccessor(
            getApplication()
        )
    }
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * Nullable, but getAyahDetails dereferences it with !!, so it requires a non-null colour
     * model.
     */
    private val colorModel: ColorModel? by lazy { colorUtils.initColorModel(application) }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }

    /**
     * Stays null until CoordinatesRepository.initialize succeeds in initRepository; readers treat
     * null as no bounds.
     */
    private var coordinatesRepository: CoordinatesRepository? = null
    /**
     * Null until initReciterRepository succeeds; getTimestampsReadyFor then yields no timestamps.
     */
    private var timestampRepository: RecitationMapRepository? = null
    val recitationManager = RecitationManager()
    private var callback: ViewModelCallback? = null

    /**
     * Holds the timestamps of one sura at a time, sorted ascending by time. It is replaced by
     * getTimestampsReadyFor and cleared if reciter setup fails.
     */
    val recitationTimestamps: MutableList<RecitationTime> = arrayListOf()
    /**
     * Bounds for every ayah of the sura last passed to getTimestampsReadyFor.
     */
    private var currentSurahAyahBounds: List<AyahBounds> = emptyList()
    fun getCurrentSurahAyahBounds(): List<AyahBounds> = currentSurahAyahBounds

    private var currentPageAyahBounds: List<AyahBounds> = listOf()

    data class TempInfo(
        val infoFor: AyahInfo,
        val surahInfo: SuraModel,
        val verseInfo: QuranDetails,
    )

    private var tempInfo: TempInfo? = null

    /**
     * Paths have no extension; getImage appends .png or .jpg. getPageUrl inserts each page at
     * index 0, so the lists run from the last page down to the first.
     */
    private val sdPagesImageUrl: MutableList<String> = arrayListOf()
    private val assetPagesImageUrl: MutableList<String> = arrayListOf()
    /**
     * getPageUrl runs synchronously, so image paths are ready when this returns. The three
     * coroutines run independently, and until the coordinates load finishes, getAyahBounds returns
     * an empty list.
     */
    fun initRepository(quran: Quran) {
        getPageUrl(quran)
        viewModelScope.launch {
            try {
                // On failure the error is logged and the previous repository, null at first, is
                // kept.
                coordinatesRepository = CoordinatesRepository.initialize(getApplication(), quran)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("QuranPageViewModel", "initRepository: error", e)
            }
        }

        // Asset copying does file IO, so it runs on the IO dispatcher; errors are only logged.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                copyAsset(quran)
            } catch (e: Exception) {
                Log.e("QuranPageViewModel", "initRepository: copyAsset error", e)
            }
        }

        viewModelScope.launch {
            initReciterRepository()
        }
    }

    /**
     * Reads the selected reciter and opens its timestamp map. If that throws, the repository held
     * before is disposed, the timestamps are emptied and the callback is told to reset.
     */
    fun initReciterRepository() {
        val recitationReciter = recitationManager.getSelectedReciter(getApplication())
        Log.d("QuranPageViewModel", "initReciterRepository: $recitationReciter")
        try {
            timestampRepository = RecitationMapRepository.initialize(getApplication(), recitationReciter)
        } catch (e: Exception) {
            timestampRepository?.dispose()
            recitationTimestamps.clear()
            callback?.resetAudioHighlightMediator()
        }
    }

    /**
     * Notified whenever the recitation timestamps are replaced or cleared.
     */
    interface ViewModelCallback {
        fun resetAudioHighlightMediator()
    }

    /**
     * Keeps a single callback, so a later call replaces the earlier one; it returns this for
     * chaining.
     */
    fun setCallback(callback: ViewModelCallback): QuranPageViewModel {
        this.callback = callback
        return this
    }

    /**
     * Sura bounds are stored before timestamps are fetched. If fetching throws, the bounds are
     * already updated, the old timestamps stay and the callback is not called.
     */
    fun getTimestampsReadyFor(sura: Int) {
        try {
            val suraAyahBounds = coordinatesRepository?.getAyahBoundsForSura(sura) ?: emptyList()
            currentSurahAyahBounds = suraAyahBounds
            val timestamps = timestampRepository?.getAllTimestamps(sura) ?: emptyList()
            recitationTimestamps.clear()
            recitationTimestamps.addAll(timestamps.sortedBy { it.time })
            callback?.resetAudioHighlightMediator()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("QuranPageViewModel", "getTimestampsReadyFor: $e", e)
        }
    }

    /**
     * Lookup order is SD .png, SD .jpg, asset .png, asset .jpg, and the first decodable file wins.
     * null is returned if none succeeds.
     */
    fun getImage(position: Int): Bitmap? {
        Log.d("QuranPageViewModel", "getImage: $position")

        var bitmap: Bitmap? = null
        val filePath = try {
            sdPagesImageUrl[position]
        } catch (e: Exception) {
            null
        }
        if (File("$filePath.png").exists()) {
            bitmap = BitmapFactory.decodeFile("$filePath.png")
        } else if (File("$filePath.jpg").exists()) {
            bitmap = BitmapFactory.decodeFile("$filePath.jpg")
        }

        if (bitmap == null) {
            try {
                // A missing .png asset makes open throw IOException, so the .jpg is tried. If that
                // also fails, the outer catch leaves bitmap null.
                val stream = try {
                    getApplication<Application>().assets.open(
                        "${
                            assetPagesImageUrl[position]
                        }.png"
                    )
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    getApplication<Application>().assets.open(
                        "${
                            assetPagesImageUrl[position]
                        }.jpg"
                    )
                }
                // use closes the asset stream once decoding is done.
                bitmap = stream.use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return bitmap
    }

    /**
     * Also records the page's bounds in currentPageAyahBounds; empty while the coordinates
     * repository is unset.
     */
    fun getAyahBounds(page: Int): List<AyahBounds> {
        val ayahBounds = coordinatesRepository?.getAyahBoundsFor(page) ?: emptyList()
        currentPageAyahBounds = ayahBounds
        return ayahBounds
    }

    private fun getPageUrl(quran: Quran) {

        assetPagesImageUrl.clear()
        sdPagesImageUrl.clear()

        // With totalPages 3, assetPagesImageUrl ends as [.../qm3, .../qm2, .../qm1].
        for (pageNumber in 1..quran.totalPages) {
            assetPagesImageUrl.add(0, "images/quran_pages/${quran.type}/qm$pageNumber")
            sdPagesImageUrl.add(0, "${quran.destinationImageFolder}qm${pageNumber}")
        }
    }

    /**
     * Loads the whole sura through MultipleTranslations on every call, then picks the verse by its
     * 1-based number from the second component. getOrNull returns null for verse 0 or a number
     * past the end.
     */
    fun getAyahDetails(surahNumber: Int, verseNumber: Int): QuranDetails? {
        val bookDetails = MultipleTranslations(
            myApplication, drawableUtils, colorModel!!
        ).loadListViewComponents(
            quranDbAccessor, surahNumber
        )
        return bookDetails.component2().getOrNull(verseNumber - 1)
    }

    fun getSurahInfo(surahNumber: Int): SuraModel? {
        return hafiziQuranDbAccessor.getSuraById(surahNumber.toString())
    }

    /**
     * Produces three lines: Arabic text, translation, then "(surah. name, verse)" with localized
     * numbers. Missing data becomes empty text.
     */
    fun getFullText(ayahInfo: AyahInfo): String {
        val bookInfo = getSurahInfo(ayahInfo.surah)
        val surahInfo = getAyahDetails(ayahInfo.surah, ayahInfo.ayah)

        val surah = Utils.getLocalizedNumber(ayahInfo.surah)
        val verse = Utils.getLocalizedNumber(ayahInfo.ayah)
        val verseText = surahInfo?.arabic_content ?: ""
        val translation = surahInfo?.other_content ?: ""
        val info = "($surah. ${bookInfo?.suraName ?: ""}, $verse)"

        return "$verseText\n$translation\n$info"
    }

    /**
     * Result looks like "<arabic>(2,255)" with localized numbers and no space between verse and
     * reference.
     */
    fun getArabicVerse(surahNumber: Int, verseNumber: Int): String {
        val verseInfo = getAyahDetails(surahNumber, verseNumber)
        val verse = if (verseInfo != null) verseInfo.arabic_content else ""
        val info =
            "(${Utils.getLocalizedNumber(surahNumber)},${Utils.getLocalizedNumber(verseNumber)})"
        return "$verse$info"
    }

    /**
     * Only pages 1 and 2 are probed. If a probed page exists in the assets but not on the SD
     * folder, the whole all_pages asset folder is copied into quran.destinationImageFolder.
     */
    private fun copyAsset(quran: Quran) {
        val context = getApplication<Application>()
        val sdUtils = SDCardUtils(context)

        for (i in 1..2) {
            val isImagesExistsOnAsset = Utils.isAssetExists("images/quran_pages/all_pages/qm$i.png")
                    || Utils.isAssetExists("images/quran_pages/all_pages/qm$i.jpg")
            val isImagesExistsOnSdCard =
                sdUtils.isImagesExistsOnSdCard(quran.destinationImageFolder, i)
            Log.e(
                "DREG",
                "page: $i, isImagesExistsOnAsset: $isImagesExistsOnAsset, isImagesExistsOnSdCard: $isImagesExistsOnSdCard"
            )
            if (isImagesExistsOnAsset) {
                if (!isImagesExistsOnSdCard) {
                    val directory = File(quran.destinationImageFolder)
                    // The destination must exist before files are written into it.
                    if (!directory.exists()) directory.mkdirs()
                    copyRecursively(
                        context.assets, "images/quran_pages/all_pages", directory,
                    )
                }
            }
        }

    }

    /**
     * AssetManager.list returns an empty array for a file, which is then streamed to targetFile. A
     * null listing counts as a directory with no children.
     */
    private fun copyRecursively(assetManager: AssetManager, assetPath: String, targetFile: File) {
        val assets = assetManager.list(assetPath)
        // An empty listing means the asset path is a single file
        val isFile = assets?.isEmpty() ?: false
        if (isFile) {
            assetManager.open(assetPath).use { input ->
                FileOutputStream(targetFile.absolutePath).use { output ->
                    input.copyTo(output)
                    output.flush()
                }
            }
        } else {
            // delete removes only a file or an empty directory. With an existing non-empty folder,
            // mkdir fails quietly and children are copied into it.
            targetFile.delete()
            targetFile.mkdir()
            assets?.forEach { child ->
                copyRecursively(assetManager, "$assetPath/$child", File(targetFile, child))
            }
        }
    }

    fun downloadAudio(
        sura: Int,
        reciter: Reciter,
        onProgress: (Int) -> Unit,
        onFailure: (String) -> Unit,
        onSuccess: (Int) -> Unit
    ) {
        // Uses a new RecitationManager rather than the field, started on the IO dispatcher; when
        // the callbacks run is up to RecitationManager.
        viewModelScope.launch(Dispatchers.IO) {
            RecitationManager().downloadAudio(
                sura,
                reciter,
                onProgress,
                onFailure,
                onSuccess,
            )
        }
    }

    fun doInBackground(runnable: Runnable) {
        // Runs the blocking runnable on the IO dispatcher inside viewModelScope, so nothing new
        // starts once the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            runnable.run()
        }
    }

    @Deprecated("use doInBackground")
    fun launchInBackground(block: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            block.invoke()
        }
    }

    fun launchOnUi(delayInMillis: Long = 0L, block: () -> Unit) {
        // With the default 0 delay the block runs at once on Main. delay is cancellable, so
        // clearing the ViewModel during the wait skips the block.
        viewModelScope.launch(Dispatchers.Main) {
            delay(delayInMillis)
            block.invoke()
        }
    }
}
