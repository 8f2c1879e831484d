package com.dorrovia.tos.quran

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dorrovia.tos.common.BoolListener
import com.dorrovia.tos.common.Constants.KEY_SCROLL_SPEED
import com.dorrovia.tos.common.Constants.RECITER_URL_without_translation
import com.dorrovia.tos.common.Constants.isBanglaFontSupported
import com.dorrovia.tos.common.Constants.isEnableAllplay
import com.dorrovia.tos.common.Constants.menuNameOne
import com.dorrovia.tos.common.UrlCheck
import com.dorrovia.tos.common.quran_params.reportQuranCallback
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.VersesViewHolderHelper
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.Utils.getInt
import com.dorrovia.utils.helpers.setQuranInvisibleLayout
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.melvolio.core_module.core.util.share.shareImage
import com.melvolio.core_module.core.util.share.shareText
import com.melvolio.core_module.getImageUri
import com.melvolio.core_module.getViewBitmap
import com.melvolio.core_module.localization.Constants
import com.melvolio.quranproject.databinding.QuranAppBarBinding
import com.melvolio.quranproject.databinding.QuranVerseslist2Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Deprecated("deprecated", ReplaceWith("ActivitySura", "com.melvolio.tafsirmodule.ui.view.ActivitySura"))
class VersesListActivity : SwipeBackAppCompatActivity() {
    internal lateinit var context: Activity
    internal lateinit var activity: AppCompatActivity


    lateinit var adapter: RecyclerVerseListAdapter
    private var willPlayVerseByVerse = true
    private var willPlayFullSura = true
    private var suraId: Int = 0
    private var utils: Utils? = null
    private var dp: DownloadFileAndPlay? = null
    private var bundle: Bundle? = null
    private var choosedTranslators: ArrayList<Translator>? = null
    private var countDownTimer: MalibuCountDownTimer? = null
    private var indexLast = 0
    private lateinit var mTrans: MultipleTranslations
    private var versesItems: ArrayList<QuranDetails>? = null
    internal var scrollSpeed: Int = 0

    internal val quranShareableToolbar: ViewGroup by lazy {
        setQuranInvisibleLayout(
            getBinding().invisibleQuranLayout,
            activity,
            colorModel!!,
            getToolbarTitleText() ?: ""
        )
    }
    private var view_play_verses: View? = null
    private var isAllPause = true
    private var bitmapSSJob: Job? = null

    companion object

    /**
     * Returns true after showing a localized toast when the reciter has no verse-by-verse audio
     * for this sura, so callers can stop before starting playback.
     */
    private fun whenVerseByVerseAudioNotFound(): Boolean {
        if (!willPlayVerseByVerse) {
            val text = String.format(
                Constants.localizedString.getAyatAyatAudioNotFound(),
                RecitationManager.reciterName,
                surahName
            )
            utils!!.showToast(activity, text, Toast.LENGTH_LONG)
            return true
        }
        return false
    }

    /**
     * Same as the verse-by-verse check, but for the full-sura audio file.
     */
    private fun whenFullSuraAudioNotFound(): Boolean {
        if (!willPlayFullSura) {

            val text = String.format(
                Constants.localizedString.getFullSuraAudioNotFound(),
                RecitationManager.reciterName,
                surahName
            )
            utils!!.showToast(activity, text, Toast.LENGTH_LONG)
            return true
        }
        return false
    }

    private fun isExistsReciterAudio() {
        val selectedReciter = RecitationManager().getSelectedReciter(this)
        RECITER_URL_without_translation = selectedReciter.apiAudioBaseUrl
        RecitationManager.reciterName =
            if (Constants.LANGUAGE_CODE == "bn") selectedReciter.nameBn else selectedReciter.name

        // Both flags are reset to true before the checks, so when there is no network playback is
        // attempted and the "not found" toasts are never shown.
        willPlayVerseByVerse = true
        willPlayFullSura = true
        if (Utils.isNetworkAvailable(activity)) {
            val isExistsUrl = UrlCheck()
            // The listener results arrive from UrlCheck and overwrite the flags only when they
            // come back; until then the optimistic true values stand.
            isExistsUrl.checkVerseByVerseUrl(suraId, object : BoolListener {
                override fun isExists(isExists: Boolean) {
                    willPlayVerseByVerse = isExists
                }
            })

            isExistsUrl.checkFullSuraUrl(suraId, object : BoolListener {
                override fun isExists(isExists: Boolean) {
                    willPlayFullSura = isExists
                }
            })
        }
    }

    private fun stopVerseByVersePlaying() {
        if (isEnableAllplay) {
            view_play_verses!!.visibility = View.GONE
            menuNameOne =
                if (isBanglaFontSupported) Constants.localizedString
                    .getPlayVerseByVerse() else Constants.localizedString.getPlayVerseByVerse()
        } else {
            menuNameOne = "Play verse by verse"
            dismissProgress()
            // Playback state is toggled rather than set, so each call flips the pause flag.
            isAllPause = isAllPause.not()
            stopPlaying()
            stopPlayingAll()
            stopMediaPlayer()
            isEnableAllplay = false
        }
    }

    /**
     * Teardown stops every player more than once; each stop call is repeated after finish(), so
     * the stop methods must tolerate being called on already-stopped players.
     */
    override fun onDestroy() {
        val binding = getBinding()
        cancelAudioWithoutTranslationDownloader()
        super.onDestroy()

        // countDownTimer must have been set before destroy, otherwise this throws.
        countDownTimer!!.cancel()
        if (binding.drawerLayout.isDrawerOpen(binding. leftDrawer)) {
            binding.drawerLayout.closeDrawer(binding.leftDrawer)
        }
        if (isEnableAllplay) {
            view_play_verses!!.visibility = View.GONE
            menuNameOne =
                if (isBanglaFontSupported) Constants.localizedString
                    .getPlayVerseByVerse() else "Play verse by verse"
            dismissProgress()
            isAllPause = isAllPause.not()
            stopPlaying()
            stopPlayingAll()
            stopMediaPlayer()
            isEnableAllplay = false
        }

        Log.i("DREG", "Back Pressed")
        stopPlaying()
        stopPlayingAll()
        if (dp != null) {
            dp!!.cancel(true)
        }
        this.finish()
        menuNameOne =
            if (isBanglaFontSupported) Constants.localizedString
                .getPlayVerseByVerse() else "Play verse by verse"
        dismissProgress()
        isAllPause = isAllPause.not()
        stopPlaying()
        stopPlayingAll()
        stopMediaPlayer()
        isEnableAllplay = false

    }


    private fun showTitle(appBarBinding: QuranAppBarBinding) {
        appBarBinding.toolbarTitle.text = getToolbarTitleText()
    }

    private fun getToolbarTitleText(): String? {
      return  hafiziQuranDbAccessor!!.getSuraNameById(suraId).let {
          if (isBanglaFontSupported) it?.trim() else it?.trim()?.trim()
        }
    }

    /**
     * Loads only when the list exists and is empty; a null list or one that already has items is
     * left untouched.
     */
    private fun loadDataWithCondition(binding: QuranVerseslist2Binding) {
        if (versesItems != null) {
            if (versesItems?.size == 0) {
                loadData(binding)
            }
        }
    }

    private fun loadData(binding: QuranVerseslist2Binding) {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            colorModel!!.getBackgroundColorfulTitleColorInt(),
            PorterDuff.Mode.MULTIPLY
        )
        // Verses are read off the main thread; the adapter and scroll position are applied back on
        // the UI thread once the list is loaded.
        Thread(Runnable {
            loadVersesItems()
            runOnUiThread(Runnable {
                // indexLast holds the number of loaded verses, so it is 0 for an empty sura.
                indexLast = versesItems!!.size
                if (isBanglaFontSupported) {
                    menuNameOne = Constants.localizedString.getPlayVerseByVerse()
                } else {
                    menuNameOne = "Play verse by verse"
                }

                // Any failure while binding the adapter or scrolling is swallowed, which also
                // leaves the progress bar visible.
                try {
                    setAdapter()
                    Log.v("today9", "ekhan thekei kaaj hoy")
                    binding.rvSura.setAdapter(adapter)
                    setListViewPosition(context)
                    binding.progressBar.visibility = View.GONE
                } catch (e: Exception) {

                }

            })
        }).start()
    }

    private fun setListViewPosition(context: Context) {
        scrollSpeed = getInt(context, KEY_SCROLL_SPEED, scrollSpeed)
        // Verse ids are 1-based, and -1 marks that no verse was requested.
        val versesId = if (bundle != null) {
            if (bundle!!.containsKey("key_verses_id")) {
                bundle!!.getInt("key_verses_id")
            } else {
                -1
            }
        } else {
            -1
        }

        // A requested verse is scrolled to at index versesId - 1; otherwise the position and top
        // offset last saved for this sura, keyed by suraId plus "POSLISTVIEW" and
        // "POSLISTVIEWTOP", are restored.
        if (bundle != null && bundle!!.containsKey("key_verses_id")) {
            if (versesId != -1) {
                rvSuraLayoutManager.scrollToPosition(versesId - 1)
            } else {
                rvSuraLayoutManager.scrollToPositionWithOffset(
                    getInt(
                        context,
                        suraId.toString() + "POSLISTVIEW"
                    ), getInt(context, suraId.toString() + "POSLISTVIEWTOP")
                )
            }
        } else {
            val position = getInt(context, suraId.toString() + "POSLISTVIEW")
            val top = getInt(context, suraId.toString() + "POSLISTVIEWTOP")
            rvSuraLayoutManager.scrollToPositionWithOffset(position, top)
        }

        // A share request, passed either as "key_share_dua_or_verse" or as "key_action" set to
        // "action_share", shares the requested verse once the list is shown.
        if (bundle != null && bundle!!.containsKey("key_share_dua_or_verse")) {
            actionShare(versesId, "action_share")
        }

        if (bundle != null && bundle!!.containsKey("key_action")) {
            val action = bundle!!.getString("key_action")
            if (!TextUtils.isEmpty(action)) {
                if (action == "action_bookmark") {
                    actionShare(versesId, action)
                } else if (action == "action_share") {
                    actionShare(versesId, action)
                }
            }
        }

    }

    /**
     * Converts the 1-based verse id to a list index; a negative index, meaning no verse was given
     * or id 0, does nothing, and bookmarking has no effect here.
     */
    private fun actionShare(versesId: Int, action: String?) {
        val position = versesId - 1
        when {
            position < 0 -> {
            }
            action == "action_bookmark" -> {}
            action == "action_share" -> {
                shareVerse(position)
            }
            else -> {
            }
        }
    }

    fun copyVerse(position: Int) {
      val textToCopy = getSharableVerse(position)
          (context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
              .setPrimaryClip(ClipData.newPlainText("article", textToCopy))
          utils!!.showToast(context, "Verse copied to clipboard.", Toast.LENGTH_LONG)
    }
    /**
     * Builds the share text from the selected translations followed by the verse details, then
     * passes it to the two-argument overload for final formatting.
     */
    private fun getSharableVerse(position: Int): String {
        val verse = versesItems!![position]
        val verseId = verse.verse_id
        val  spannableVerseDetails = VersesViewHolderHelper(
            activity,
            quranDbAccessor,
            tafsirTawzihulDb,
            suraId.toString(),
            verseId,
            colorModel!!,
            colorUtils!!,
            drawableUtils!!
        ).details
        val translation =
            mTrans.getTranslationText(
                versesItems!![position].translationList,
                choosedTranslators!!,
                colorModel!!.getBackgroundTitleColorLightInt()
            )
        translation.append(spannableVerseDetails)
        return getSharableVerse(position, translation)
    }

    fun shareVerse(position: Int) {
        val decoratedText = getSharableVerse(position)
        shareText(activity, decoratedText)
          }


    fun shareVersePhoto(itemView: View): Unit {
        // A previous capture still running is cancelled so only the latest tap produces a share,
        // and two jobs never toggle the toolbar's visibility against each other.
        bitmapSSJob?.cancel()
       // The shareable toolbar is shown only for the capture and hidden again on the main thread
       // after the share intent is started, so it stays visible if the job is cancelled first.
       quranShareableToolbar.visibility = View.VISIBLE
        // The row gets the theme background so the captured image is not transparent where the
        // item has no background of its own.
        itemView.setBackgroundColor (colorModel!!.getBackgroundColorInt())
        bitmapSSJob = lifecycleScope.launch(Dispatchers.IO) {
            val bitmap1 = quranShareableToolbar.getViewBitmap()
            val bitmap2 = itemView.getViewBitmap()
            // Both captures must be non-null; a view that has not been laid out yet yields no
            // bitmap here and the job fails before the toolbar is hidden again.
            val combinedBitmap = combineImages(bitmap1!!, bitmap2!!)
            val uri = combinedBitmap.getImageUri(activity)
            withContext(Dispatchers.Main) {
                shareImage(activity, uri)
                 quranShareableToolbar.visibility = View.GONE
            }
        }
    }

     /**
      * Stacks the first bitmap above the second on a canvas as wide as the wider one; for a
      * 1080x200 toolbar and a 1000x600 row the result is 1080x800, with the row starting at y=200
      * and the narrower image leaving a transparent strip on its right.
      */
     internal fun combineImages(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap {
        val width = if (firstBitmap.width >
            secondBitmap.width
        ) firstBitmap.width else secondBitmap.width
        val height = firstBitmap.height+ secondBitmap.height
        val combinedBitmap =Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(combinedBitmap)
        canvas.drawBitmap(firstBitmap, 0f, 0f, null)
        // The second image is offset by the first image's height so the two never overlap.
        canvas.drawBitmap(secondBitmap, 0f, firstBitmap.height.toFloat(), null)
        return combinedBitmap
    }



    /**
     * Reporting is done only when a report callback is registered; otherwise the call does
     * nothing.
     */
    fun report(position: Int) {
        reportQuranCallback()?.let { callback->
        val verse = versesItems!![position]
            callback.reportQuran(verse,surahName)
        }
    }
}
