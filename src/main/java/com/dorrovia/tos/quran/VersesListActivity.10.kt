package com.dorrovia.tos.quran

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.common.bookmark.QuranBookmarkUtil
import com.dorrovia.tos.common.quran_params.getWillShowColorfulImage
import com.dorrovia.tos.quran.databases.EntityAllWords
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.simplecityapps.recyclerview_fastscroll.interfaces.OnFastScrollStateChangeListener
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setImageFromAsset
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import java.io.File
import java.util.ArrayList
import kotlin.ReplaceWith
import kotlin.math.roundToInt

@Deprecated("deprecated", ReplaceWith("ActivitySura",
    "com.melvolio.tafsirmodule.ui.view.ActivitySura"))
class VersesListActivity : SwipeBackAppCompatActivity() {

    // App Context

    private lateinit var activity : AppCompatActivity
    private lateinit var context : Activity

    private var index = -1
    private var suraId = 0

    private var isPause = true
    private var tempIndex = -1

    private var versesItems : ArrayList<QuranDetails>? = null
    private var allWordsList : List<EntityAllWords>? = null
    private var wordByWordDbFile : File? = null

    private var utils : Utils? = null
    @JvmField
    var adapter: RecyclerVerseListAdapter? = null
    lateinit var db: QuranDbAccessor
    private var view_play_verses: View? = null
    private lateinit var myMediaController: MyMediaController

    // Colors
    private var colorUtils : ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils : DrawableUtils? = null

    private var textColor  = 0
    private var iconColor  = 0
    private var textColorLight  = 0

    private var navbarColor  = 0
    private var toolbarColor  = 0
    private var toolbarTitleColor  = 0

    // autoscroll
    private var isAutoScrollRunning = false
    private var handler : Handler? = null
    private var runnable : Runnable? = null

    // Database
    private var quranDbAccessor : QuranDbAccessor? = null
    private var hafiziQuranDbAccessor : HafiziQuranDbAccessor? = null

    private var fullSuraDialogMore : FullSuraDialogMore? = null

    // ---------------------------------------------------------------------------------------------
    // Function
    // ---------------------------------------------------------------------------------------------

    fun setPlayPauseImage(playView: ImageView?, position: Int) {
        // The pause icon shows only for the row whose audio is playing, meaning tempIndex matches
        // and playback is not paused; every other row shows play or download-and-play.
        if (!isPause && tempIndex == position)
            playView!!.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_pause))
        else if (does_ayat_exists(position, false))
            playView!!.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_play))
        else
            playView!!.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_download_and_play))
    }


    fun playVerse(holder: RecyclerVerseListAdapter.ViewHolder, position: Int) {

        if (whenVerseByVerseAudioNotFound()) return

        myMediaController.setIsVersebyVersePlay(false)

        // save position for LISTVIEW
        com.dorrovia.utils.Utils.putInt(context, suraId.toString() + "POSLISTVIEW", position - 1)
        stopMediaPlayer()
        // tempIndex is set before the stop calls and the prepare step, so setPlayPauseImage marks
        // this row as the active one.
        tempIndex = position

        indexforselection = position

        Log.v("today", "change ta dekha jabe")

        stopPlaying()
        stopPlayingAll()
        stopMediaPlayer()
        stopMyMediaController()
        // Turning off the all-play flag keeps the single-verse playback from moving on to the
        // following verses.
        com.dorrovia.tos.common.Constants.isEnableAllplay = false

        Log.v("today", "marshmallow paise")
        prepareAudio(position, true, holder.playView, false)
        // The adapter is rebuilt and reattached so every row redraws its play/pause state; the
        // scroll then brings the selected verse back into view.
        setAdapter()
        binding.rvSura.adapter = adapter
        adapter!!.notifyDataSetChanged()
        getRvSuraLayoutManager().scrollToPosition(indexforselection)
        view_play_verses!!.visibility = View.GONE
    }

    fun setBookmarkedImage(colorModel: ColorModel, drawableUtils: DrawableUtils, ivBookmark: AppCompatImageView?, position: Int) {
        Log.d("VersesListActivity", "setBookmarkedImage: $position")
        val drawable = drawableUtils.getImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_baseline_bookmark_24), colorModel.backgroundTitleColorLightInt)
        ivBookmark?.setImageDrawable(drawable)
        // The bookmark check is keyed by sura and verse ids from the list item, not by the adapter
        // position.
        val isBookmarked = QuranBookmarkUtil.isQuranBookmarked(this, versesItems!![position].sura_id.toInt(), versesItems!![position].verse_id.toInt())
        ivBookmark?.visibility = if (isBookmarked) View.VISIBLE else View.GONE
    }

    fun setBookmarkImage(ivBookmark: ImageView?, position: Int) {
        val isBookmarked = QuranBookmarkUtil.isQuranBookmarked(this, versesItems!![position].sura_id.toInt(), versesItems!![position].verse_id.toInt())
        ivBookmark?.setImageBitmap(Utils.getBitmapFromResource(context, if (isBookmarked) R.drawable.quran_bookmarked else R.drawable.quran_bookmark))
    }

    fun bookmark(colorModel: ColorModel, drawableUtils: DrawableUtils, holder: RecyclerVerseListAdapter.ViewHolder, position : Int) {
        stopPlaying()
        stopPlayingAll()
        // Resetting index and stopping playback first keeps a running verse from continuing while
        // the bookmark state changes.
        index = -1
        indexforselection = position

        // The callback receives the new bookmark state and updates both the toggle icon and the
        // bookmarked marker on the same row.
        QuranBookmarkUtil.addRemoveQuranBookmark(this, colorModel, versesItems!![position].sura_id.toInt(), versesItems!![position].verse_id.toInt()){
            holder.bookmarkedImageView.setImageBitmap(Utils.getBitmapFromResource(context, if (it) R.drawable.quran_bookmarked else R.drawable.quran_bookmark))
            setBookmarkedImage(colorModel, drawableUtils, holder.bookmarkedImageView, position)
        }
    }

    fun setDetailsVisibility(viewDetails: View?, position: Int, hasTafsir: Boolean) {
        val verseId = versesItems!![position].verse_id
        // The details button is hidden only when there is no tafsir and every per-verse lookup
        // (shane nujul, baykkha, tika, jogoshutro, mulniti) finds nothing; any single match shows
        // it.
        if (!hasTafsir && !db.isAyatShaneNujulExists(suraId.toString() + "", verseId!!)
            && !db.isAyatBaykkhaExists(suraId.toString() + "", verseId)
            && !db.isTikaExists(suraId.toString() + "", verseId)
            && !db.isAyatJogoshutroExists(suraId.toString() + "", verseId)
            && !db.isAyatMulnitiExists(suraId.toString() + "", verseId))
            viewDetails!!.visibility = View.GONE
        else viewDetails!!.visibility = View.VISIBLE
    }

    private fun loadColor(){
        colorModel = getColorModel()
        navbarColor = colorModel!!.backgroundColorInt
        toolbarColor = colorModel!!.toolbarColorInt
        toolbarTitleColor = colorModel!!.toolbarTitleColorInt
        textColor = colorModel!!.backgroundTitleColorBoldInt
        textColorLight = colorModel!!.backgroundTitleColorLightInt
        iconColor = colorModel!!.backgroundColorfulTitleColorInt
    }

    private fun FastScrollRecyclerView.initRecyclerViewFastScroller() {
        setFastScrollEnabled(true)
        setThumbColor(iconColor)
        setThumbInactiveColor(textColorLight)
        setTrackColor(Color.TRANSPARENT)
        // 1 is the popup position constant passed to the fast-scroll library.
        setPopupPosition(1)
        setPopupBgColor(toolbarColor)
        setPopupTextColor(toolbarTitleColor)
        setPopUpTypeface(KotlinUtils.getLocalizedTypeface(activity))
        setPopupTextSize(com.dorrovia.utils.Utils.spToPx(19f).roundToInt())

        // pause auto scroll while the user drags the fast scroller
        binding.quranScrollLayout.apply {
            setOnFastScrollStateChangeListener(object: OnFastScrollStateChangeListener{
                // Dragging the fast-scroll thumb would fight the smooth scroll, so auto scroll is
                // halted during the drag and restarted on release when the flag is still set.
                override fun onFastScrollStart() {
                    if ( isAutoScrollRunning) {
                        stopAutoScroll()
                    }
                }
                override fun onFastScrollStop() {
                    if ( isAutoScrollRunning) {
                        startAutoScroll()

                    }
                }
            })
        }
    }

    // ---------------------------------------------------------------------------------------------
    // UTILS
    // ---------------------------------------------------------------------------------------------

    fun getRvSuraLayoutManager() : LinearLayoutManager {
        return binding.rvSura.layoutManager as LinearLayoutManager
    }

    /**
     * The lazy getters build each helper once and reuse it for the life of the activity.
     */
    private fun getDrawableUtils() : DrawableUtils?{
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils
    }

    private fun getColorUtils() : ColorUtils?{
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils
    }

    private fun getColorModel() : ColorModel?{
        if (colorModel == null) {
            colorModel = getColorUtils()!!.initColorModel(activity)
        }
        return colorModel
    }

    private fun getFullSuraDialogMore(): FullSuraDialogMore?{
        if (fullSuraDialogMore == null) {
            fullSuraDialogMore = FullSuraDialogMore()
        }
        return fullSuraDialogMore
    }

    private fun getQuranDbAccessor(): QuranDbAccessor?{
        if (quranDbAccessor == null) {
            // The accessors are built with the activity context, so they must not be used before
            // that context is assigned.
            quranDbAccessor = QuranDbAccessor(context)
        }
        return quranDbAccessor
    }

    private fun getHafiziQuranDbAccessor(): HafiziQuranDbAccessor?{
        if (hafiziQuranDbAccessor == null) {
            hafiziQuranDbAccessor = HafiziQuranDbAccessor(context)
        }
        return hafiziQuranDbAccessor
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val config = newBase?.resources?.configuration
        // A null newBase gives a null config, which Configuration(null) treats as default values
        // instead of failing.
        val overrideConfiguration = Configuration(config)
        // The font scale is pinned to 1 so the system font-size setting cannot change the verse
        // text layout; the override must be applied after attachBaseContext and before any
        // resources are inflated.
        overrideConfiguration.fontScale = 1f
        applyOverrideConfiguration(overrideConfiguration)
    }

    fun afterUnzip() {
        // The flag is saved before the adapter reloads, so the word-by-word display stays on after
        // a restart.
        Utils.putBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", true)
        loadWordListAdapter()
        binding.quranBottomBar.tvWordByWord.text = Constants.localizedString.withoutWordByWordQuran
        if (getWillShowColorfulImage(this)) setImageFromAsset(binding.quranBottomBar.ivWordByWord, context, "images/quran_colorful/ic_q_colorful_word_word_off.png")
        else binding.quranBottomBar.ivWordByWord.setImageResource(R.drawable.ic_word_by_word_off)
    }

    private fun loadWordListAdapter() {
        // The word list is loaded off the main thread; the adapter update and refresh have to run
        // on the UI thread through runOnUiThread.
        Thread {
            loadWordsList(true)
            runOnUiThread {
                adapter?.updateAdapter(wordByWordDbFile, allWordsList)
                adapter?.notifyDataSetChanged()
            }
        }.start()
    }

    private fun createAutoScrollHandler() {
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            binding.rvSura.smoothScrollToPosition(versesItems!!.size - 1)
            // Each callback posts one smooth scroll toward the last verse, and the flag stays true
            // until the scroll is stopped, so onScroll and the fast-scroll listener treat the mode
            // as active.
            isAutoScrollRunning = true
        }
    }

    fun addAutoScroll(){
        binding.quranScrollLayout.scrollLayout.visibility = View.VISIBLE
        binding.quranBottomBar.bottomLayout.visibility = View.GONE
        setAutoScrollLayout()
    }

    private fun setRecyclerViewManager() {
        // The anonymous subclass keeps plain LinearLayoutManager behaviour; fixed size means
        // adapter changes do not remeasure the RecyclerView itself.
        val layoutManager = object : LinearLayoutManager(this) {}
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvSura.layoutManager = layoutManager
        binding.rvSura.setHasFixedSize(true)

        binding.rvSura.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.d("VERSES_RV", "onScrolled")
                onScroll(layoutManager)
            }
        })
    }

    private fun onScroll(manager: LinearLayoutManager) {
        // Auto scroll is driven from scroll events: every onScrolled call while the mode is active
        // re-arms the scroll, and it ends once the first visible item is the last item.
        if (isAutoScrollRunning) {
            startAutoScroll()
            binding.rvSura.layoutManager?.let {
                val currentItemPos = manager.findFirstVisibleItemPosition()
                val lastItemPos = it.itemCount - 1
                Log.d("VERSES_RV", "currentItemPos: $currentItemPos, lastItemPos: $lastItemPos")
                // The check uses the first visible position, so the mode ends only when the last
                // verse reaches the top of the list.
                if (lastItemPos == currentItemPos) {
                    stopAndCloseAutoScroll()
                }
            }
        }
    }

    companion object {
        /**
         * The selected index lives in the companion object, so it is shared across instances and
         * outlives this activity.
         */
        @JvmField
        var indexforselection = 0
    }
}
