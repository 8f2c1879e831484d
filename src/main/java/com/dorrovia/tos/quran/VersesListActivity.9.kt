package com.dorrovia.tos.quran

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.dorrovia.tos.common.Constants.END_AUDIO
import com.dorrovia.tos.common.Constants.QURAN_DATABASES_FOLDER
import com.dorrovia.tos.common.Constants.isEnableAllplay
import com.dorrovia.tos.quran.databases.EntityAllWords
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.media_player_utils.MediaPlayerUtils
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Downloader
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.callbacks.OnCompleteListener
import com.dorrovia.utils.callbacks.VersesListAdapterCallback
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import java.io.File
import kotlin.math.abs

@Deprecated ("deprecated", ReplaceWith("ActivitySura", "com.melvolio.tafsirmodule.ui.view.ActivitySura"))
class VersesListActivity : SwipeBackAppCompatActivity() {

    lateinit var context: Activity
    lateinit var activity: AppCompatActivity

    private val rvNoPosition = -1
    private var view_play_verses: View? = null
    private lateinit var myMediaController: MyMediaController
    private lateinit var mediaPlayerUtils: MediaPlayerUtils

    var index = -1
    var indexStart: Int = 0
    var indexLast: Int = 0
    var indexRepeat: Int = 0
    var bolRepeat = false
    var isaudiocomplete = false
    private var mMediaPlayer: MediaPlayer? = null
    private var suraId: Int = 0


    private var quranDbAccessor: QuranDbAccessor? = null
    private var versesDialogMore: VersesDialogMore? = null

    private val topOffset: Int
        get() {
            val rvSura: FastScrollRecyclerView = binding.rvSura
            var top = 0
            val firstView = rvSura.getChildAt(0)
            if (firstView != null) {
                top = firstView.top - rvSura.paddingTop
            }
            Log.d("VERSES_RV", "top_offset: $top")
            return top
        }


    private fun detectMostVisibleItemPos(): Int {
        val layoutManager = rvSuraLayoutManager
        val firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()

        // With a single visible row, or no rows where both finders return -1, that position is
        // returned without looking up any views.
        if (firstVisibleItemIndex == lastVisibleItemIndex) return firstVisibleItemIndex

        // These lookups are force-unwrapped below, so this path assumes both positions are laid
        // out and attached.
        val firstView = layoutManager.findViewByPosition(firstVisibleItemIndex)
        val secondView = layoutManager.findViewByPosition(lastVisibleItemIndex)
        Log.d(
            "VERSES_RV",
            "firstView pos: $firstVisibleItemIndex, top: ${firstView!!.top}, bottom: ${firstView.bottom}"
        )
        Log.d(
            "VERSES_RV",
            "secondView pos: $lastVisibleItemIndex, top: ${secondView!!.top}, bottom: ${secondView.bottom}"
        )

        // Whichever of the first and last visible rows has its top nearer the list's top edge
        // wins. For example, first row top -300 and last row top 120 gives the last row, and first
        // row top -40 with last row top 500 gives the first. Equal absolute tops favour the first
        // row.
        return if (abs(firstView.top) > abs(secondView.top)) {
            lastVisibleItemIndex
        } else {
            firstVisibleItemIndex
        }
    }

    private var wordByWordDbFile: File? = null
    private var allWordsList: List<EntityAllWords>? = null
    var adapter: RecyclerVerseListAdapter? = null

    private var bundle: Bundle? = null
    private var versesItems: ArrayList<QuranDetails>? = null
    private var choosedTranslators: ArrayList<Translator>? = null
    private var fileNameList: ArrayList<String>? = null
    private lateinit var mTrans: MultipleTranslations
    private var utils: Utils? = null

    private fun startMediaPlayer(isown: Boolean) {
        Log.d("AYAT_PLAY_M", "index: $index")
        Log.d("AYAT_PLAY_M", "indexStart: " + indexStart)
        // File names are the sura and ayah numbers padded to three digits. For example, sura 2
        // ayah 5 is looked up as "002" and "005.mp3".
        val file = Downloader.getFile(Utils.getThreeDigits(suraId), Utils.getThreeDigits(indexStart) + ".mp3", false)

        System.out.println("json index in media " + indexStart)
        // Once indexStart passes indexLast without repeat, this branch is skipped and the
        // controller is reset.
        if (indexStart <= indexLast) {
            System.out.println("json one")
            if (file.exists() && file.isFile) {
                // A playback step runs only when nothing has been queued yet or the call comes
                // from a completion callback. This keeps an outside call from starting a second
                // chain while one is running. Each step appends one marker, so the list size
                // counts the steps started.
                if (fileNameList!!.size == 0 || isown) {
                    fileNameList!!.add("A")
                    // Going past END_AUDIO turns isEnableAllplay on, and the completion callbacks
                    // turn it off again once the range ends without repeat.
                    if (indexStart > END_AUDIO) {
                        isEnableAllplay = true
                    }
                    // Nothing plays once the activity is no longer active, so a finished ayah does
                    // not restart audio after the screen is gone.
                    if (Utils.isActivityActive(this)) {
                        // No real SDK level reaches this threshold, so playback normally goes through myMediaController
                        if (Build.VERSION.SDK_INT >= 10000) {
                            mediaPlayerUtils.play(
                                indexStart.toString(),
                                file.absolutePath,
                                file.nameWithoutExtension,
                                object : OnCompleteListener {
                                    override fun onComplete() {
                                        isaudiocomplete = true
                                        // Moving to the next ayah happens before the range check.
                                        // Passing indexLast wraps back to indexRepeat when repeat
                                        // is on. Otherwise indexStart stays past indexLast, so the
                                        // recursive call falls into the reset branch and stops the
                                        // chain.
                                        indexStart += 1
                                        Log.d("AYAT_PLAY_MC", "indexStart: $indexStart")
                                        if (indexStart > indexLast) {
                                            if (bolRepeat) {
                                                indexStart = indexRepeat
                                            } else {
                                                isEnableAllplay = false
                                            }
                                        }
                                        System.out.println("json called from own ")
                                        startMediaPlayer(true)
                                    }
                                }
                            )
                        } else {

                            myMediaController.prepareAndPlayMediaPlayer(file.absolutePath) {
                                // This is the same advance, wrap and stop logic as the callback
                                // above. Keep the two in step.
                                isaudiocomplete = true
                                indexStart += 1
                                if (indexStart > indexLast) {
                                    if (bolRepeat) {
                                        indexStart = indexRepeat
                                    } else {
                                        isEnableAllplay = false
                                    }
                                }
                                System.out.println("json called from own ")
                                startMediaPlayer(true)
                            }
                        }
                    }
                }
            } else {
                // A missing audio file ends the playback chain here rather than skipping to the
                // next ayah.
                Toast.makeText(this, "File Not Found…!", Toast.LENGTH_LONG).show()
                myMediaController.resetMediaPlayer()
            }
        } else {
            myMediaController.resetMediaPlayer()
        }
    }

    private fun showPlayerLayout() {
        view_play_verses!!.visibility = View.VISIBLE
    }

    private fun hidePlayerLayout() {
        view_play_verses!!.visibility = View.GONE
    }

    private fun stopMediaPlayer() {
        Log.v("MusicTest", "Stopping MediaPlayer")
        // The order is stop, reset, release, then null. Each call swallows its own exception, so a
        // player in an illegal state is still released and dropped.
        if (mMediaPlayer != null) {
            stopMediaPlayer(mMediaPlayer)
            resetMediaPlayer(mMediaPlayer)
            releaseMediaPlayer(mMediaPlayer)
            mMediaPlayer = null
        }
    }

    private var bismillahMediaPlayer: MediaPlayer? = null
    private fun stopBismillahMediaPlayer() {
        try {
            if (bismillahMediaPlayer != null) {
                // The bismillah player is only cleaned up while it is playing. A paused or
                // finished instance is kept and not released here.
                if (bismillahMediaPlayer!!.isPlaying) {
                    bismillahMediaPlayer!!.stop()
                    bismillahMediaPlayer!!.reset()
                    releaseMediaPlayer(bismillahMediaPlayer)
                    bismillahMediaPlayer = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun getAyatNo(position: Int): String {
        return com.dorrovia.utils.Utils.getLocalizedNumber(versesItems!![position].verse_id)
    }


    fun ayahDetails(position: Int, scrollTo: String) {
        // An empty list or an out-of-range position is ignored, so stale clicks from spans cannot
        // open details.
        if (versesItems.isNullOrEmpty() || position < 0 || position >= versesItems!!.size) return
        val intent = Intent(context, DetailsActivity::class.java)
        val paraItem: QuranDetails? = versesItems?.get(position)
        if (paraItem != null) {
            val b = Bundle()
            b.putParcelable("verseItem", paraItem)
            // choosedTranslators is force-unwrapped, so this needs loadVersesItems to have run
            // first.
            b.putSerializable("translator_list", choosedTranslators!!)
            b.putString("SCROLL_TO", scrollTo)
            intent.putExtras(b)
            startActivity(intent)
        }
    }

    private fun releaseMediaPlayer(mp: MediaPlayer?) {
        if (mp != null) {
            try {
                mp.release()
            } catch (ignore: Exception) {
            }

        }
    }

    private fun stopMediaPlayer(mp: MediaPlayer?) {
        if (mp != null) {
            try {
                mp.stop()
            } catch (ignore: Exception) {
            }

        }
    }


    private fun resetMediaPlayer(mp: MediaPlayer?) {
        if (mp != null) {
            try {
                mp.reset()
            } catch (ignore: Exception) {
            }

        }
    }


    private fun loadVersesItems() {
        // loadListViewComponents returns the chosen translators first and the verse rows second.
        mTrans.loadListViewComponents(quranDbAccessor!!, suraId).also {
            choosedTranslators = it.first
            versesItems = it.second
        }
        // The word list depends on suraId, so it loads after the verses for the same sura.
        loadWordsList()
    }

    private fun loadWordsList(forceLoadDb: Boolean = false) {
        wordByWordDbFile = File(QURAN_DATABASES_FOLDER, "words.db")
        try {
            Log.d("WORDS", "Initialized")
            Log.d("WORDS", "wordsListSize: " + allWordsList?.size)

            // The word list is cached per activity and is reloaded from the database only when it
            // is missing or forceLoadDb is set. If words.db does not exist, the list stays null.
            if (allWordsList == null || forceLoadDb) {
                if (wordByWordDbFile != null && wordByWordDbFile!!.exists()) {
                    allWordsList = quranDbAccessor!!.getWordList(suraId)
                }
            }

            Log.d("WORDS", "wordsListSize: " + allWordsList?.size)
            Log.d("WORDS", "wordsList: $allWordsList")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    fun clearRecyclerViewPosition() {
        // rvNoPosition is -1, so the highlight is cleared and the scroll is asked for position -1.
        setRecyclerViewPosition(rvNoPosition)
    }

    fun setRecyclerViewPosition(position: Int) {
        // The whole list is redrawn so the previously highlighted row loses its colour as well.
        adapter?.apply {
            updateColorPos(position)
            notifyDataSetChanged()
        }
        // An offset of 0 puts the row flush with the list's top, which matches how
        // detectMostVisibleItemPos chooses rows.
        rvSuraLayoutManager.scrollToPositionWithOffset(position, 0)
    }


    internal fun setAdapter() {
        // The saved scroll position is stored per sura under a key such as "2POSLISTVIEW" for sura
        // 2.
        val pos = com.dorrovia.utils.Utils.getInt(context, "${suraId}POSLISTVIEW")

        // This needs versesItems and choosedTranslators loaded first, because both are
        // force-unwrapped.
        adapter = RecyclerVerseListAdapter(
            activity,
            // list data
            versesItems!!,

            // pos inside list
            pos,

            suraId,
            surahName,
            choosedTranslators!!,
            wordByWordDbFile,
            allWordsList,
            db,
            tafsirMarifulDb,
            tafsirTawzihulDb,

            // views
            colorUtils,
            colorModel,
            drawableUtils,
            arabicFont,
            banglaFont,
            // controllers
            myMediaController,
            mTrans,
            object : VersesListAdapterCallback {
                override fun ayahDetailsClickableHyperlink(
                    findText: String,
                    translation: SpannableStringBuilder,
                    position: Int,
                    scrollTo: String
                ) {
                    this@VersesListActivity.ayahDetailsClickableHyperlink(
                        findText,
                        translation,
                        position,
                        scrollTo
                    )
                }

                override fun setDetailsVisibility(
                    viewDetails: View?,
                    position: Int,
                    hasTafsir: Boolean
                ) {
                    this@VersesListActivity.setDetailsVisibility(viewDetails, position, hasTafsir)
                }

                override fun ayahDetails(position: Int, scrollTo: String) {
                    this@VersesListActivity.ayahDetails(position, scrollTo)
                }

                override fun setPlayPauseImage(playView: ImageView?, position: Int) {
                    this@VersesListActivity.setPlayPauseImage(playView, position)
                }

                override fun bookmark(
                    colorModel: ColorModel,
                    drawableUtils: DrawableUtils,
                    holder: RecyclerVerseListAdapter.ViewHolder,
                    position: Int
                ) {
                    this@VersesListActivity.bookmark(colorModel, drawableUtils, holder, position)
                }

                override fun setBookmarkedImage(
                    colorModel: ColorModel,
                    drawableUtils: DrawableUtils,
                    bookmarkedImageView: AppCompatImageView?,
                    position: Int
                ) {
                    this@VersesListActivity.setBookmarkedImage(
                        colorModel, drawableUtils,
                        bookmarkedImageView, position
                    )
                }

                override fun initSettingsDialog(
                    activity: Activity,
                    holder: RecyclerVerseListAdapter.ViewHolder,
                    colorUtils: ColorUtils,
                    colorModel: ColorModel,
                    drawableUtils: DrawableUtils,
                    position: Int,
                    itemView: View,
                    myMediaController: MyMediaController
                ) {
                    // The dialog is optional. If versesDialogMore is null, the settings tap does
                    // nothing.
                    versesDialogMore?.initSettingsDialog(
                        this@VersesListActivity, holder,
                        colorUtils, colorModel, drawableUtils, position, itemView, myMediaController
                    )
                }

            }
        )


    }


    private fun ayahDetailsClickableHyperlink(
        findText: String,
        translation: SpannableStringBuilder,
        position: Int,
        scrollTo: String
    ) {
        mTrans.ayahDetailsClickableHyperlink(
            findText,
            translation,
            scrollTo,
            clickableSpan(position, scrollTo)
        )
    }

    // Each span captures its own position and scroll target, so a tap opens details for the row it
    // was built for.
    private fun clickableSpan(position: Int, scrollTo: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(textView: View) {
                ayahDetails(position, scrollTo)
            }
        }
    }

}
