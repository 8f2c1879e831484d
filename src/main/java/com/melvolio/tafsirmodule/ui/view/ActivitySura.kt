/*
 * Hosts a sura reader built from a ViewPager2 of sura pages, a left drawer, a bottom bar and an
 * audio player. onCreate wires the toolbar, the bottom bar, the player, the drawer fragment and
 * the pager, then scrolls to the sura and verse named in the launch intent. Each page selection
 * goes through PageChangedCallback to onSuraChanged, which updates showingSuraNo, saves the
 * reading position, refreshes the drawer and loads the title. Audio, tafsir and dialog actions
 * read showingSuraNo, fetch verse counts and names from TafsirDatabaseImpl inside lifecycleScope,
 * and hand a PlayingStrategy to the shared QuranAudioPlayer.
 */
package com.melvolio.tafsirmodule.ui.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.common.quran_params.webviewCallback
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.utils.listeners.ReciterChangeInterface
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.RangeInfo
import com.dorrovia.tos.quran.BottomClickedParams
import com.dorrovia.tos.quran.DialogAyahRangeSelector
import com.dorrovia.tos.quran.SearchDetailsActivity
import com.dorrovia.tos.quran.SuraDetailsActivity
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.Utils
import com.dorrovia.utils.settings.verseOpenCounter
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.setPrefValue
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.ActivitySuraBinding
import com.melvolio.quranproject.databinding.InvisibleQuranLayoutBinding
import com.melvolio.quranproject.model.Verse
import com.melvolio.tafsirmodule.data.db.TafsirDatabaseImpl
import com.melvolio.tafsirmodule.data.remote.checkBanglaTranslationAvailable
import com.melvolio.tafsirmodule.ui.adapter.SuraViewPagerAdapter
import com.melvolio.tafsirmodule.ui.helper.AutoScrollHelper
import com.melvolio.tafsirmodule.ui.helper.BottomBarHelper
import com.melvolio.tafsirmodule.ui.helper.FontSizeChangeHelper
import com.melvolio.tafsirmodule.ui.helper.FullScreenToggleHelper
import com.melvolio.tafsirmodule.ui.helper.ReadingPrefHelper
import com.melvolio.tafsirmodule.ui.helper.TranslatorChangeHelper
import com.melvolio.tafsirmodule.ui.helper.VerseItemClickHandler
import com.melvolio.tafsirmodule.ui.helper.WordByWordHandler
import com.melvolio.tafsirmodule.util.quranPlayer.PlayFullSura
import com.melvolio.tafsirmodule.util.quranPlayer.PlayWithTranslation
import com.melvolio.tafsirmodule.util.quranPlayer.PlayWithinRange
import com.melvolio.tafsirmodule.util.quranPlayer.PlayingStrategy
import com.melvolio.tafsirmodule.util.quranPlayer.QuranAudioDownloader
import com.melvolio.tafsirmodule.util.quranPlayer.QuranAudioPlayer
import com.melvolio.tafsirmodule.util.quranPlayer.QuranPlayerUiImpl
import com.melvolio.tafsirmodule.util.quranPlayer.QuranVerseRvScroller
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity for one reading session. Bottom bar and dialog lambdas use the lateinit adapter and
 * audioPlayer only when they run, so building them before those fields are assigned works as long
 * as they are not invoked during onCreate.
 */
class ActivitySura: BaseActivity() {

    /**
     * Recreated each time the drawer is unlocked. It is null until setActionBarToggleListener
     * first runs.
     */
    private var actionBarDrawerToggle: ActionBarDrawerToggle? = null
    private lateinit var adapter: SuraViewPagerAdapter
    /**
     * Reused from the fragment manager when one is already attached to drawerContentLayout.
     * Otherwise it is created and added in onCreate.
     */
    private var fragmentLeftDrawer: FragmentDrawerLeft? = null
    private lateinit var binding: ActivitySuraBinding
    /**
     * Kept as a field so onDestroy can unregister the same instance it registered.
     */
    private lateinit var callback: PageChangedCallback
    private var dialog: Dialog? = null

    private lateinit var fullScreenToggleHelper: FullScreenToggleHelper
    /**
     * Lazy, so it is built on first use, which is the first onSuraChanged.
     */
    private val readingHelper by lazy { ReadingPrefHelper(this) }
    private lateinit var autoScrollHelper: AutoScrollHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fixContentOverlappingIssue(this, colorModel, colorUtils)

        verseOpenCounter(context)
        setupActionBar()
        setActionBarToggleListener()
        setTheme()
        wordWordQuranAutoPrompt()

        setBottomBar()

        initiateAudioPlayer()

        // Looking the drawer fragment up first means a recreated activity reuses the attached one
        // instead of adding a second fragment to the container.
        fragmentLeftDrawer = supportFragmentManager.findFragmentById(R.id.drawerContentLayout) as? FragmentDrawerLeft
        if (fragmentLeftDrawer == null) {
            fragmentLeftDrawer = FragmentDrawerLeft()
            supportFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                add(R.id.drawerContentLayout, fragmentLeftDrawer!!)
            }.commit()
        }

        fullScreenToggleHelper = FullScreenToggleHelper(binding)
        fullScreenToggleHelper.setCoordinatorLayoutBehavior()

        autoScrollHelper = AutoScrollHelper(
            context = this,
            quranScrollLayout = binding.quranScrollLayout,
            bottomLayout = binding.quranBottomBar.bottomLayout
        )

        adapter = SuraViewPagerAdapter(
            fa = this,
            viewPager = binding.viewPager
        )

        binding.viewPager.adapter = adapter
        // Keeps one sura page alive on each side of the current page.
        binding.viewPager.offscreenPageLimit = 1
        // BaseActivity restores no fragments, so the pager keeps no saved state of its pages.
        binding.viewPager.isSaveFromParentEnabled = false
        callback = PageChangedCallback()
        binding.viewPager.registerOnPageChangeCallback(callback)

        // The share flag overrides any key_action extra, so a shared verse always opens with
        // "action_share".
        val isShare = intent.getBooleanExtra("key_share_dua_or_verse", false)
        val action = if (isShare) "action_share" else intent.getStringExtra("key_action")

        val intentSuraID = intent.getStringExtra("key_sura_id")
        // A missing sura id falls back to 1, and "12" becomes sura 12. A non-numeric string makes
        // toInt throw.
        val suraNo = intentSuraID?.toInt() ?: 1
        // Defaults to -1 when no verse was passed. The value goes to scrollToVerse unchanged.
        val verseNo = intent.getIntExtra("key_verses_id", -1)
        adapter.scrollToVerse(suraNo, verseNo, action)

        KotlinUtils.saveWillShowQuranDetailsScreen(applicationContext, true)

        // The flag is cleared before the dialog opens, so the translator dialog appears only on
        // the first launch.
        if (getBooleanPrefValue(this, "key_will_show_translation_dialog_at_launch", true)) {
            setPrefValue(this, "key_will_show_translation_dialog_at_launch", false)
            openTranslatorDialog()
        }
    }

    private fun openTranslatorDialog() {
        // After a translator is picked, every page reloads its verse lists so the new translation
        // shows.
        TranslatorChangeHelper.showTranslatorChangeDialog(this, false) {
            adapter.reloadVerseLists()
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so a target verse stored by VerseItemClickHandler on another
        // screen is scrolled to when the user returns.
        val scroll = VerseItemClickHandler.getScrollAyah(this)
        if (scroll != null) {
            val (chapter, ayah) = scroll
            adapter.scrollToVerse(chapter, ayah)
        }
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so a dialog held in this field does not outlive the
        // window.
        dialog?.dismiss()
        binding.viewPager.unregisterOnPageChangeCallback(callback)
        super.onDestroy()
    }

    //region ActionBar and Drawer

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.search_menu, menu)
        Utils.menuIconColor(menu.findItem(R.id.search), colorModel.toolbarTitleColorInt)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            onSearchClicked()
        }
        // The call always reaches super, even after handling search, so other items such as the
        // drawer toggle still get their normal handling.
        return super.onOptionsItemSelected(item)
    }

    val sharingToolbar: InvisibleQuranLayoutBinding
        get() = binding.invisibleQuranLayout

    //endregion


    private var showingSuraNo = 1
    /**
     * Plays from the tapped verse to the end of the sura with no repeat. The verse count and name
     * come from showingSuraNo, while the range uses v.suraNo. Example: tapping verse 5 in a
     * 7-verse sura gives RangeInfo(suraNo, name, 5, 7, 0).
     */
    fun playAudioFrom(v: Verse) {
        lifecycleScope.launch {
            val totalVerses = TafsirDatabaseImpl.getInstance(this@ActivitySura).getTotalVerses(showingSuraNo)
            // Nothing plays when the database reports no verses for the sura.
            if (totalVerses <= 0) return@launch

            val suraName = TafsirDatabaseImpl.getInstance(this@ActivitySura).getSuraName(showingSuraNo)
            val rangeInfo = RangeInfo(v.suraNo, suraName, v.verseNo, totalVerses, 0)
            val strategy = PlayWithinRange(rangeInfo)
            audioPlayer.play(strategy)
        }
    }

    //region Private Function
    private fun onSuraChanged(no: Int) {
        // Receives a one-based sura number, the pager position plus one.
        showingSuraNo = no

        readingHelper.saveLastReadPos(no)
        // Auto-scroll belongs to the page being left, so it is stopped on every page change.
        autoScrollHelper.stopAndCloseAutoScroll()

        // Locking closes the drawer and reruns setupActionBar, so the navigation icon acts as
        // back. Unlocking builds a fresh ActionBarDrawerToggle, which takes over the navigation
        // icon again.
        fragmentLeftDrawer?.setDrawerLockCallback { lock ->
            if (lock) {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                setupActionBar()
            } else {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                setActionBarToggleListener()
            }
        }

        // The span returned here closes the drawer if it is open, scrolls the pager to the linked
        // verse and passes the link to VerseItemClickHandler on the lifecycle scope.
        fragmentLeftDrawer?.setVerseHyperlinkClickCallback { suraNo, verseNo, str ->
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (binding.drawerLayout.isDrawerOpen(binding.drawerContentLayout)) binding.drawerLayout.closeDrawer(binding.drawerContentLayout)
                    // Scrolls using the suraNo handed to the hyperlink callback, which may differ
                    // from the sura on screen.
                    adapter.scrollToVerse(suraNo, verseNo)
                    lifecycleScope.launch {
                        VerseItemClickHandler.onClickHyperlink(this@ActivitySura, suraNo, verseNo, str)
                    }
                    Log.d(TAG, "onClick: $suraNo $verseNo, $str")
                }
            }
        }
        // Loads drawer content for the newly shown sura.
        fragmentLeftDrawer?.setDrawerContent(no)

        // Tapping the toolbar opens a go-to-verse dialog, prefilled with the last-read verse of
        // the sura on screen.
        binding.appBar.appBar.setOnClickListener {
            val position = adapter.getLastReadVerse(showingSuraNo)
            DialogGoToVerse(showingSuraNo, position) { sura, verse ->
                adapter.scrollToVerse(sura, verse)
            }.show(supportFragmentManager, null)
        }

        // The title is fetched asynchronously, so it updates a moment after the page changes.
        lifecycleScope.launch {
            binding.appBar.toolbarTitle.text = TafsirDatabaseImpl.getInstance(this@ActivitySura).getSuraName(no)
        }
    }

    private fun setActionBarToggleListener() {
        // Passing the toolbar makes the toggle install its own navigation click listener.
        // Whichever runs last, this or setupActionBar, decides what the navigation icon does.
        actionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.appBar.appBar,
            R.string.drawer_open,
            R.string.drawer_close
        )

        actionBarDrawerToggle?.drawerArrowDrawable?.color = colorModel.toolbarTitleColorInt
        actionBarDrawerToggle?.isDrawerIndicatorEnabled = true
        // Syncs the hamburger or arrow icon with the drawer's current open or closed state.
        actionBarDrawerToggle?.syncState()
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle!!)
    }

    private fun setupActionBar() {
        val toolbar = binding.appBar
        // Sets the toolbar as the support action bar. This must come before supportActionBar is
        // read below.
        setSupportActionBar(toolbar.appBar)

        val mActionBar = supportActionBar
        if (mActionBar != null) {
            mActionBar.setDisplayShowTitleEnabled(false)
            mActionBar.setDisplayShowHomeEnabled(true)
            mActionBar.setDisplayHomeAsUpEnabled(true)
            val drawable = drawableUtils.getToolbarLeftArrow(activity, colorModel)
            if (drawable != null) {
                mActionBar.setHomeAsUpIndicator(drawable)
            }
        }

        // Makes the navigation icon act as back until a later setActionBarToggleListener replaces
        // this listener.
        toolbar.appBar.setNavigationOnClickListener { onBackPressed() }

        // Draws a down arrow at the end of the title, tinted to match the title text color.
        val d = ContextCompat.getDrawable(this, R.drawable.ic_arrow_down)
        if (d != null) {
            DrawableCompat.setTint(d, colorModel.toolbarTitleColorInt)
            toolbar.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null)
        }
    }

    fun onSearchClicked() {
        startActivity(Intent(this, SearchDetailsActivity::class.java))
    }

    private fun setTheme() {
        val theme = colorModel
        binding.appBar.appBar.setBackgroundColor(theme.toolbarColorInt)
        binding.appBar.toolbarTitle.setTextColor(theme.toolbarTitleColorInt)
        // Has effect only if the toggle already exists, which is why onCreate calls setTheme after
        // setActionBarToggleListener.
        actionBarDrawerToggle?.drawerArrowDrawable?.color = theme.toolbarTitleColorInt

        binding.bottomSheetLayout.setBackgroundColor(theme.backgroundColorInt)
        binding.bottomCardView.setCardBackgroundColor(theme.backgroundColorInt)
    }

    /**
     * Opens a range dialog covering verses 1 through the sura's verse count. It builds a strategy
     * from the user's choices and plays it, or opens the Bangla web reader when that option is
     * chosen and a Bangla translation exists.
     */
    fun openAyahSelectorDialog() {
        lifecycleScope.launch {
            Log.d("BanglaQuranAudioCheck", "openAyahSelectorDialog:-")
            val totalVerses = TafsirDatabaseImpl.getInstance(this@ActivitySura).getTotalVerses(showingSuraNo)
            if (totalVerses <= 0) return@launch

            val suraName = TafsirDatabaseImpl.getInstance(this@ActivitySura).getSuraName(showingSuraNo)
            // Example: from 3, to 10, repeat 2 with full sura off gives
            // PlayWithinRange(RangeInfo(sura, name, 3, 10, 2)). With full sura on, the range is
            // ignored and PlayFullSura uses only the sura and repeat count.
            val dialogCallback = { from: Int, to: Int, repeat: Int, playFullSurah: Boolean, useBangla: Boolean ->
                val rangeInfo = RangeInfo(showingSuraNo, suraName, from, to, repeat)
                val strategy: PlayingStrategy = if (playFullSurah) {
                    PlayFullSura(showingSuraNo, repeat, suraName)
                } else {
                    PlayWithinRange(rangeInfo)
                }
                if (useBangla) {
                    // Availability is checked asynchronously. Either the web reader opens or local
                    // playback runs, never both.
                    checkBanglaTranslationAvailable(showingSuraNo) { b ->
                        Log.d("BanglaQuranAudioCheck", "hasBanglaTranslation:- $b")
                        if (b) {
                            // The safe call skips navigation when no web view callback is
                            // returned.
                            webviewCallback()?.goToWebview("https://quranreader.example/quran/sura/$showingSuraNo?ayat=1&bangla_audio=true&arabic_audio=true")
                        } else {
                            audioPlayer.play(strategy)
                        }
                    }
                } else {
                    audioPlayer.play(strategy)
                }
            }

            // Switches to the main dispatcher before showing the DialogFragment.
            withContext(Dispatchers.Main) {
                DialogAyahRangeSelector(1, totalVerses, dialogCallback)
                    .show(supportFragmentManager, null)
            }
        }
    }
    //endregion

    //region On Clicked
    private fun wordWordQuranAutoPrompt() {
        // The prompt's callback reloads verse lists so the word-by-word layout applies to the
        // pages.
        WordByWordHandler(this, binding.quranBottomBar.ivWordByWord, binding.quranBottomBar.tvWordByWord)
            .wordWordQuranAutoPrompt {
                adapter.reloadVerseLists()
            }
    }

    private fun setBottomBar() {
        val helper = BottomBarHelper(this, binding.quranBottomBar)
        val callback = BottomClickedParams(
            onAudioClicked = { openAyahSelectorDialog() },
            onTafsirClicked = {
                lifecycleScope.launch {
                    Log.d("BanglaQuranAudioCheck", "onTafsirClicked:-")
                    // Tafsir opens at the last-read verse of the current sura, with
                    // "SCROLL_TO_TOP" passed as the link text.
                    val position = adapter.getLastReadVerse(showingSuraNo)
                    VerseItemClickHandler.onClickHyperlink(
                        this@ActivitySura,
                        showingSuraNo,
                        position,
                        "SCROLL_TO_TOP"
                    )
                }
            },
            onWordWordQuranClicked = {
                helper.handleWordByWordButtonClick(this@ActivitySura) {
                    // A true result reloads the verse lists, while false only redraws the existing
                    // items.
                    if (it) adapter.reloadVerseLists()
                    else adapter.notifyDatasetChanged()
                }
            },
            onSearchClicked = { onSearchClicked() },
            onAutoScrollClicked = { adapter.autoScroll(showingSuraNo, autoScrollHelper) },
            onMoreClicked = { openMoreDialog() }
        )
        helper.init(callback)
    }

    /**
     * Opens the bottom sheet of extra actions. Each callback works on the sura on screen at the
     * moment it is tapped.
     */
    fun openMoreDialog() {
        val dialogCallback = object : FragmentSuraBottomDialog.DialogCallback {
            // Read from the toolbar text each time it is requested, so it matches whatever title
            // is currently shown.
            override val suraName get() = binding.appBar.toolbarTitle.text.toString()

            override fun onClickPlayWithTranslationButton() {
                lifecycleScope.launch {
                    val suraName = TafsirDatabaseImpl.getInstance(this@ActivitySura).getSuraName(showingSuraNo)
                    val strategy = PlayWithTranslation(showingSuraNo, suraName)
                    audioPlayer.play(strategy)
                }
            }

            override fun onClickSearchButton() = onSearchClicked()

            override fun onClickAutoScrollButton() = adapter.autoScroll(showingSuraNo, autoScrollHelper)

            override fun onClickReadingModeButton() {
                val intent = Intent(this@ActivitySura, SuraDetailsActivity::class.java)
                // The telwat-mode flag is saved before SuraDetailsActivity starts. This activity
                // then finishes, so back does not return here.
                Utils.putBoolean(context, Constants.TELWAT_MODE_IS_ON, true)
                intent.putExtra("suraID", showingSuraNo)
                startActivity(intent)
                finish()
            }

            override fun onClickChangeQariButton() {
                val reciterDialog = ReciterSelectionDialog(this@ActivitySura)
                // Changing the reciter stops current playback, so the next play uses the new
                // reciter.
                reciterDialog.setOnDataChangedListener(object : ReciterChangeInterface { override fun onDataChanged() = audioPlayer.stop() })
                reciterDialog.checkBoxListDialog()
            }

            override fun onClickFontChangeButton() {
                // Font size changes only redraw items; the lists are not reloaded.
                FontSizeChangeHelper(this@ActivitySura) { adapter.notifyDatasetChanged() }.setFontSize()
            }

            override fun onClickTranslatorButton() {
                openTranslatorDialog()
            }

            override fun onToggleFullScreen(isOff: Boolean) = fullScreenToggleHelper.setBehaviour(isOff)

            override fun onUpdateData() {
                adapter.notifyDatasetChanged()
            }
        }
        FragmentSuraBottomDialog(showingSuraNo, dialogCallback).show(supportFragmentManager, null)
    }
    //endregion

    //region AudioPlaying
    private fun initiateAudioPlayer() {
        // Only the second progress bar is given to the downloader, so the first one stays hidden.
        binding.quranBottomBar.circularProgressBar1.visibility = View.INVISIBLE

        // While audio downloads, the play controls are hidden and the progress layout shows
        // progress. The controls return when the download completes.
        val downloader = QuranAudioDownloader(
            context = this,
            uiRoot = binding.quranBottomBar.progressLayout,
            progressBar = binding.quranBottomBar.circularProgressBar2,
            progressText = binding.quranBottomBar.tvProgress,
            downloaderCallback = QuranAudioDownloader.DownloaderCallback(
                onStart = {
                    binding.quranBottomBar.layoutPlay.visibility = View.GONE
                },
                onComplete = {
                    binding.quranBottomBar.layoutPlay.visibility = View.VISIBLE
                }
            )
        )

        val scroller = object : QuranVerseRvScroller {
            override fun scrollTo(suraNo: Int, ayahNo: Int) {
                // navigateToSura is false so the list follows playback from the current verse rather
                // than paging back to the sura.
                adapter.scrollToVerse(suraNo, ayahNo, navigateToSura = false)
            }
        }

        // Combines the player UI, the downloader and the scroller into the single player that
        // every play action in this activity uses.
        audioPlayer = QuranAudioPlayer(
            this,
            QuranPlayerUiImpl(binding.playerLayout.root),
            downloader,
            scroller
        )
        // Must run before any play call. onCreate calls it before the pager or any click handler
        // can trigger playback.
        audioPlayer.create(this)
    }

    /**
     * Assigned only in initiateAudioPlayer.
     */
    private lateinit var audioPlayer: QuranAudioPlayer
    //endregion

    inner class PageChangedCallback : ViewPager2.OnPageChangeCallback() {
        /**
         * ViewPager2 positions are zero-based, so position 0 is sura 1 and position 113 is sura
         * 114.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onSuraChanged(position + 1)
        }
    }

    companion object {
        /**
         * Tag used for the drawer hyperlink log.
         */
        private const val TAG = "SuraActivity"
    }
}
