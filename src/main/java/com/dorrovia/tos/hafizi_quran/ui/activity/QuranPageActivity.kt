/*
 * Shows one Quran edition as swipeable page images in a ViewPager, with a navigation drawer
 * fragment, a bottom bar fragment for audio and bookmarks, and a popup menu over a tapped ayah.
 * The activity is the hub for these parts. The page adapter asks it for the page count, bitmaps
 * and ayah bounds, which it forwards to the view model. Popup actions are passed on to the view
 * model, the bottom bar or the navigation fragment, and audio mediator callbacks drive playback
 * highlighting and page turns. Pager positions run in reverse page order. Most methods dereference
 * `quran!!`, so the intent extra must be read in onCreate before anything else touches the pager.
 */
package com.dorrovia.tos.hafizi_quran.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.dorrovia.lorsano.AppCompatActivityOrientation
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.hafizi_quran.data.repository.CoordinatesRepository
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.AudioHighlightMediator
import com.dorrovia.tos.hafizi_quran.library.pageView.adapter.QuranPageViewAdapter
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahBounds
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.common.recitation.RecitationTime
import com.dorrovia.tos.hafizi_quran.ui.fragment.FragmentBottomBar
import com.dorrovia.tos.hafizi_quran.ui.fragment.FragmentPageNavigation
import com.dorrovia.tos.hafizi_quran.ui.fragment.FragmentTranslation
import com.dorrovia.tos.hafizi_quran.ui.view.PopupWindowMenu
import com.dorrovia.tos.hafizi_quran.ui.viewModel.QuranPageViewModel
import com.dorrovia.tos.hafizi_quran.utils.PrefManager
import com.dorrovia.tos.hafizi_quran.utils.ShowHide
import com.dorrovia.tos.quran.SearchDetailsActivity
import com.dorrovia.utils.Keys
import com.dorrovia.utils.Utils
import com.dorrovia.utils.helpers.startVersesListActivity
import com.dorrovia.utils.helpers.QuranPagesDownload
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.StatusToolNav
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.ActivityQuranPageBinding
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuranPageActivity : AppCompatActivityOrientation(), QuranPageViewAdapter.QuranPageViewCallback,
    ViewPager.OnPageChangeListener, PopupWindowMenu.ButtonClickCallbacks,
    FragmentPageNavigation.FragmentListeners, FragmentBottomBar.Callbacks,
    AudioHighlightMediator.UiCallbacks, AudioHighlightMediator.MediatorCallback,
    QuranPageViewModel.ViewModelCallback, FragmentTranslation.FragmentCallback {


    private val logTag = "DREG_QURAN_PAGES"

    /**
     * Exposes the companion's shared value, which onCreate sets from the loaded edition's type, so
     * the base class sees the type of the edition most recently opened.
     */
    override val quranType: String get() = QuranPageActivity.quranType

    private val activity: Activity by lazy { this }
    private val binding by lazy { ActivityQuranPageBinding.inflate(layoutInflater) }

    private val colorUtils by lazy { ColorUtils() }
    /**
     * May be null; every use either null-checks it or, in onCreateOptionsMenu, asserts it is
     * non-null.
     */
    private val colorModel: ColorModel? by lazy { colorUtils.initColorModel(activity) }
    /**
     * False when there is no color model, so ShowHide then treats the status bar as dark.
     */
    private val isStatusLightTheme by lazy {
        colorModel?.statusBarColorInt?.let { colorUtils.willBeLight(it) } == true
    }
    private val statusBarBackground: View by lazy { binding.statusBg }
    private val navBarBackground: View by lazy { binding.navBg }
    private val showHideObj by lazy {
        ShowHide(
            activity, statusBarBackground, navBarBackground, isStatusLightTheme
        )
    }
    private lateinit var viewModel: QuranPageViewModel


    /**
     * Records which permission the launcher below was started for, because the result callback
     * only receives the granted flag.
     */
    private var permissionRequest = PermissionRequests.NONE
    private val requestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Only the storage case has a follow-up action: it opens search once access is
                // granted.
                when (permissionRequest) {
                    PermissionRequests.STORAGE_PERMISSION -> {
                        openSearchActivity()
                    }
                    PermissionRequests.LOCATION_PERMISSION -> {}
                    else -> {}
                }
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Guards against stacking download dialogs, since page selection and bottom bar callbacks can
     * both ask for the dialog repeatedly.
     */
    private var isDownloadDialogShowing = false
    /**
     * Makes the first onResume show the bars exactly once; later resumes leave the bars as the
     * user left them.
     */
    private var showStatusToolNavLoaded = false
    private var actionBarDrawerToggle: ActionBarDrawerToggle? = null
    private var dayNightMenuItem: MenuItem? = null
    private var searchMenuItem: MenuItem? = null
    private var translationMenuItem: MenuItem? = null
    private lateinit var prefManager: PrefManager
    private lateinit var pagerAdapter: QuranPageViewAdapter
    private lateinit var popupWindowMenu: PopupWindowMenu
    private lateinit var audioHighlightMediator: AudioHighlightMediator
    private lateinit var fragmentNavigation: FragmentPageNavigation
    private lateinit var fragmentBottomBar: FragmentBottomBar

    private var quran: Quran? = null
    private var statusBarHeight: Int = 0
    private var toolBarHeight: Int = 0
    private var navBarHeight: Int = 0
    private var isAyahHighlightEnabled = false
    /**
     * The ayah whose popup is open; a second tap on the same ayah clears it and toggles the bars.
     */
    private var currentHighlight: AyahInfo? = null
    /**
     * Holds the pending three-second auto-clear, so a new tap can cancel the old timer.
     */
    private var autoHighlightClearJob: Job? = null


    companion object {
        /**
         * Shared across instances: the landscape screen is opened after this is set to the current
         * page minus one, and initPager adds one back when it next runs, then resets it to -1.
         */
        var lastReadPagePosition: Int = -1
        @JvmField
        var quranType: String = ""
        const val EXTRA_QURAN = "extra_quran"
    }

    enum class PermissionRequests {
        NONE, STORAGE_PERMISSION, LOCATION_PERMISSION
    }


    /**
     * Order matters here: the Quran extra must be read before initPager and the fragments use it,
     * and initPager runs before loadTheme so the highlighter color can be applied to an existing
     * adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[QuranPageViewModel::class.java]
            .setCallback(this@QuranPageActivity)
        prefManager = PrefManager(this)
        popupWindowMenu = PopupWindowMenu(this, binding.root as ViewGroup, this)
        binding.viewPager.addOnPageChangeListener(this)
        audioHighlightMediator = AudioHighlightMediator(this, this)

        // On API 33 and above the typed getParcelableExtra overload is used; the untyped one is
        // deprecated there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            quran = intent.getParcelableExtra(EXTRA_QURAN, Quran::class.java)
        } else {
            @Suppress("DEPRECATION") quran = intent.getParcelableExtra(EXTRA_QURAN)
        }
        if (quran == null) {
            finish()
        }
        QuranPageActivity.quranType = quran!!.type


        viewModel.initRepository(quran!!)


        // The first call runs before fragmentBottomBar is assigned, which is why initPager checks
        // isInitialized before touching it.
        initPager()


        fragmentNavigation =
            FragmentPageNavigation().setFragmentListeners(this@QuranPageActivity)
        supportFragmentManager.beginTransaction()
            .replace(R.id.drawerContentLayout, fragmentNavigation).commit()


        fragmentBottomBar = FragmentBottomBar().setQuran(quran!!)
            .setAudioHighlightMediator(audioHighlightMediator)
            .setFragmentCallback(this@QuranPageActivity)

        supportFragmentManager.beginTransaction()
            .replace(R.id.bottomLayout, fragmentBottomBar).commit()




        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        binding.mTitleToolbar.text = Constants.localizedString.localizedQuranSharif

        setActionBarToggleListener()

        loadTheme()

        // onResume shows the bars on the first resume; after two seconds this flips whatever state
        // they are in, so the reader normally ends up in full screen.
        lifecycleScope.launch {
            delay(2000)
            toggleSystemBars()
        }

    }


    /**
     * initPager runs again on every resume, so the adapter is rebuilt from the current dark mode
     * and highlight preferences. The drawer padding then follows the bars that are visible at that
     * moment.
     */
    override fun onResume() {
        super.onResume()
        loadAfterOnResume()
        adjustDrawerHeight(binding.toolbar.visibility == View.VISIBLE || binding.bottomLayout.visibility == View.VISIBLE)
        Utils.screenDisplayOnOff(activity, true)
    }

    /**
     * Saves the edition type and its current page so a later launch can reopen the last page read.
     */
    override fun onPause() {
        super.onPause()
        prefManager.writeString(
            PrefManager.KEY.STRING_QURAN_LAST_READ_TYPE, quran!!.type
        )
        prefManager.writeInt(
            PrefManager.KEY.INT_QURAN_LAST_READ_PAGE, quran!!.type, getCurrentPageNo()
        )

        Utils.screenDisplayOnOff(activity, false)


    }


    /**
     * Back closes the navigation drawer first and only leaves the screen when the drawer is
     * already closed.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(binding.drawerContentLayout)) {
            binding.drawerLayout.closeDrawer(binding.drawerContentLayout)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Keeps references to the menu items so loadTheme and setDayNightIcon can recolor them later.
     * setDayNightIcon also writes the dark mode flag back, with the same value it just read.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.setting_menu, menu)
        dayNightMenuItem = menu!!.findItem(R.id.day_night_mode)
        searchMenuItem = menu.findItem(R.id.searchMenu)
        translationMenuItem = menu.findItem(R.id.translation)

        setDayNightIcon(prefManager.getBool(PrefManager.KEY.BOOL_DARK_READING_MODE))
        val toolbarTitleColorInt = colorModel!!.toolbarTitleColorInt

        com.melvolio.core_module.Utils.menuIconColor(
            searchMenuItem!!, toolbarTitleColorInt
        )
        com.melvolio.core_module.Utils.menuIconColor(
            translationMenuItem!!, toolbarTitleColorInt
        )

        return true
    }


    /**
     * Any menu action closes an open drawer first. Search goes through the permission launcher
     * only on devices where the core utility says storage permission is needed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (binding.drawerLayout.isDrawerOpen(binding.drawerContentLayout)) {
            binding.drawerLayout.closeDrawer(binding.drawerContentLayout)
        }
        when (item.itemId) {
            R.id.day_night_mode -> {
                toggleDarkMode()
            }

            R.id.change_reciter -> {
                fragmentBottomBar.changeReciter()
            }
            R.id.translation -> {
                openTranslationActivity()
            }

            R.id.download_full_app -> {
                openMuslimPlusInStore()
            }

            R.id.searchMenu -> {
                if (com.melvolio.core_module.Utils.willNeedStoragePermission()) {
                    permissionRequest = PermissionRequests.STORAGE_PERMISSION
                    requestLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    openSearchActivity()
                }
            }


        }
        return super.onOptionsItemSelected(item)
    }


    override fun onPageClickedListener(view: View) {
        toggleSystemBars()
    }

    override fun getTotalPageCount(): Int {
        return quran!!.totalPages
    }

    override fun getImage(position: Int): Bitmap? {
        return viewModel.getImage(position)
    }

    /**
     * The popup is centered horizontally on the touch point. If the ayah's top is within 50px of
     * the page top, the popup goes below it: top 30 and popup height 200 give y = 30 + 200 + 120 =
     * 350. Otherwise it goes above: top 500 gives y = 500 - 200 - 100 = 200.
     */
    override fun onHighlighted(ayahInfo: AyahInfo, position: PointF, topBounds: RectF) {

        val x = (position.x - popupWindowMenu.getWidth() / 2).toInt()

        val y1 = topBounds.top.toInt() + popupWindowMenu.getHeight() + 120
        val y2 = topBounds.top.toInt() - popupWindowMenu.getHeight() - 100

        val y =
            if (topBounds.top < 50f) y1.also { Log.d("QURAN_PAGE_ACTIVITY", "y1: $y1") }
            else y2.also { Log.d("QURAN_PAGE_ACTIVITY", "y2: $y2") }

        Log.d("QURAN_PAGE_ACTIVITY", "topBounds.top: ${topBounds.top}")
        Log.d("QURAN_PAGE_ACTIVITY", "topBounds.bottom: ${topBounds.bottom}")
        Log.d("QURAN_PAGE_ACTIVITY", "popupWindowMenu.getHeight(): ${popupWindowMenu.getHeight()}")
        Log.d("QURAN_PAGE_ACTIVITY", "y: $y")

        popupWindowMenu.show(ayahInfo, x, y)
        // Tapping the highlighted ayah again acts as a deselect: it toggles the bars and clears
        // the page highlight. Any other ayah becomes the current one.
        if (currentHighlight != null && currentHighlight == ayahInfo) {
            toggleSystemBars()
            pagerAdapter.clearHighlights(getPagerPosition(getCurrentPageNo()))
            currentHighlight = null
        } else {
            currentHighlight = ayahInfo
        }
        // Every tap restarts the auto-clear timer, so the popup stays open for three seconds after
        // the last tap.
        autoClearHighlight()
    }

    override fun onHighlightClear() {
        popupWindowMenu.dismiss()
        currentHighlight = null
    }

    override fun getAyahBounds(pageNo: Int): List<AyahBounds> {
        return viewModel.getAyahBounds(pageNo)
    }

    override fun onCopyButtonClick(ayahInfo: AyahInfo) {
        popupWindowMenu.dismiss()
        // The verse text is looked up off the main thread, and the clipboard write and toast go
        // back through runOnUiThread.
        viewModel.doInBackground {
            val arabicVerse =
                viewModel.getArabicVerse(surahNumber = ayahInfo.surah, verseNumber = ayahInfo.ayah)
            runOnUiThread {
                val clipboard: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("", arabicVerse)
                clipboard.setPrimaryClip(clip)
                showToast("Ayah copied.")
            }

        }
    }

    override fun onTranslationButtonClick(ayahInfo: AyahInfo) {
        // The bars are shown first so they are visible when the user returns from the translation
        // screen.
        showStatusToolNav()
        popupWindowMenu.dismiss()

        openTranslationActivity(ayahInfo)

    }

    override fun onShareButtonClick(ayahInfo: AyahInfo) {
        popupWindowMenu.dismiss()
        viewModel.doInBackground {
            val arabicVerse =
                viewModel.getArabicVerse(surahNumber = ayahInfo.surah, verseNumber = ayahInfo.ayah)
            runOnUiThread {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, arabicVerse)
                startActivity(Intent.createChooser(sendIntent, "Share via"))
            }
        }
    }

    override fun onPlayButtonClick(ayahInfo: AyahInfo) {
        fragmentBottomBar.playFrom(ayahInfo)
    }

    override fun onBookmarkClick(ayahInfo: AyahInfo) {
        fragmentNavigation.addRemoveBookmark(ayahInfo.surah, ayahInfo.ayah)
    }

    override fun isBookmarked(ayahInfo: AyahInfo): Boolean {
        return fragmentNavigation.isCurrentAyahBookmarked(ayahInfo)
    }

    override fun onFullScreenButtonClick() {
        toggleSystemBars()
    }

    /**
     * `position` is the pager index, not a page number; the page comes from getCurrentPageNo.
     * Pages beyond 3 in an edition without downloaded data prompt a download. The
     * navigation-dependent updates are skipped if the drawer fragment is not yet created.
     */
    override fun onPageSelected(position: Int) {
        Log.d(logTag, "onPageSelected: called $position")
        val currentPageNo = getCurrentPageNo()
        pagerAdapter.clearHighlights(position)

        popupWindowMenu.dismiss()

        quran!!.lastReadPage = currentPageNo
        if (quran!!.lastReadPage > 3 && !quran!!.hasData) {
            showDownloadRequestDialog()
        }

        if (::fragmentNavigation.isInitialized) {
            fragmentNavigation.setPanels(currentPageNo)
            showCurrentPageInfoToast()
            setCurrentPageBookmarks()
        }

    }

    /**
     * Any drag or settle of the pager closes the popup, because its position is tied to the old
     * page.
     */
    override fun onPageScrollStateChanged(state: Int) {
        popupWindowMenu.dismiss()
    }

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
    }

    override fun openOfflineQuranActivity(ayahInfo: AyahInfo) {
        openTranslationActivity(ayahInfo)
    }

    override fun addBookmark(ayahInfo: AyahInfo) {
        fragmentNavigation.addRemoveBookmark(ayahInfo.surah, ayahInfo.ayah)
    }

    override fun isAyahBookmarked(ayahInfo: AyahInfo): Boolean {
        return fragmentNavigation.isCurrentAyahBookmarked(ayahInfo)
    }

    /**
     * Called by the navigation fragment to jump to a page. The ayah is then highlighted using that
     * page's bounds, which are looked up by page number.
     */
    override fun onPageChanged(page: Int, sura: Int, ayah: Int) {
        Log.d(logTag, "finding_nemo onPageChanged: called $page $sura $ayah")
        binding.viewPager.currentItem = getPagerPosition(page)
        val ayahInfo = AyahInfo(
            page = page, surah = sura, ayah = ayah
        )
        pagerAdapter.highlightVerse(getPagerPosition(page), ayahInfo, getAyahBounds(page))


    }

    override fun onBookmarkChanged() {
        setCurrentPageBookmarks()
    }


    /**
     *      # FragmentPageNavigation Callbacks
     *
     *      To get information about the ayah
     */

    override fun getPageStartingAyahInfo(): AyahInfo? {
        val pageNo = getCurrentPageNo()
        val ayahs = getAyahBounds(pageNo)
        val ayah = ayahs.firstOrNull()
        return if (ayah != null) AyahInfo(
            page = ayah.page, surah = ayah.surah, ayah = ayah.ayah
        )
        else null
    }

    /**
     * The same lookup as above, taking the last bounds entry, so it gives the page's final ayah or
     * null on an empty list.
     */
    override fun getPageEndingAyahInfo(): AyahInfo? {
        val pageNo = getCurrentPageNo()
        val ayahs = getAyahBounds(pageNo)
        val ayah = ayahs.lastOrNull()
        return if (ayah != null) AyahInfo(
            page = ayah.page, surah = ayah.surah, ayah = ayah.ayah
        )
        else null
    }

    override fun getPageNo(): Int {
        return getCurrentPageNo()
    }

    override fun onQuranNeedToDownload() {
        Log.d(logTag, "onQuranNeedToDownload")
        showDownloadRequestDialog()
    }


    /**
     *      # FragmentPageNavigation Callbacks
     *
     *      End
     */


    /**
     *      # FragmentBottomBar Callbacks
     *
     *      used for UI operations
     */

    override fun onClickNavButton() {
        // Toggles the left drawer. It uses gravity here, whereas back and the menu use the drawer
        // content view.
        if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.drawerLayout.closeDrawer(Gravity.LEFT)
        } else {
            binding.drawerLayout.openDrawer(Gravity.LEFT)
        }
    }

    override fun onClickBookmarkButton() {
        fragmentNavigation.addRemoveBookmark(getCurrentPageNo())
    }

    /**
     * Landscape mode needs the page images locally, so an edition without data opens the download
     * dialog instead.
     */
    override fun onClickLandscapeButton() {
        if (!quran!!.hasData) {
            showDownloadRequestDialog()
        } else {
            openQuranLandscapeActivity()
        }
    }

    /**
     * The new state is the inverse of the stored flag, not of the field. Highlighting is locked
     * when the mode is off, and the new value is saved before the bottom bar icon and toast are
     * updated.
     */
    override fun onClickHighlightEnableButton() {
        isAyahHighlightEnabled = !prefManager.getBool(PrefManager.KeyWithDefValue.BOOL_AYAH_HIGHLIGHT_MODE)
        pagerAdapter.setLockHighlighting(!isAyahHighlightEnabled)
        prefManager.writeBool(PrefManager.KeyWithDefValue.BOOL_AYAH_HIGHLIGHT_MODE, isAyahHighlightEnabled)
        if (::fragmentBottomBar.isInitialized) fragmentBottomBar.setHighlightButtonIcon(
            isAyahHighlightEnabled
        )
        val localizedString = Constants.localizedString
        showToast(if (isAyahHighlightEnabled) localizedString.ayah_highlight_enabled else localizedString.ayah_highlight_disabled)
    }


    /**
     *  # FragmentBottomBar Callbacks
     *
     *  End
     */


    /**
     *      # AudioHighlightMediator Callbacks
     *
     *      used for Quran page operations
     */

    override fun resetAudioHighlightMediator() {
        audioHighlightMediator.reset()
    }

    /**
     * Pausing unlocks tap highlighting only if the user has highlight mode enabled; otherwise it
     * stays locked.
     */
    override fun onPlayerPaused() {
        popupWindowMenu.setPlayButtonIcon(false)
        if (isAyahHighlightEnabled) pagerAdapter.setLockHighlighting(false)
    }

    /**
     * Locks user highlighting during playback so taps cannot replace the audio-driven highlight.
     */
    override fun onPlayerStarted() {
        popupWindowMenu.setPlayButtonIcon(true)
        pagerAdapter.setLockHighlighting(true)
    }

    /**
     * Clears the audio highlight on the visible page and tells the bottom bar no ayah is playing.
     */
    override fun onPlayerStopped() {
        pagerAdapter.clearHighlights(getPagerPosition(getCurrentPageNo()))
        popupWindowMenu.setPlayButtonIcon(false)
        if (isAyahHighlightEnabled) pagerAdapter.setLockHighlighting(false)

        if (::fragmentBottomBar.isInitialized) {
            fragmentBottomBar.notifyPlayingAyahChanged(null)
        }
    }

    override fun onPlayingVerseChanged(ayahInfo: AyahInfo) {
        highlightCurrentlyPlayingAyah(ayahInfo)
        pagerAdapter.setLockHighlighting(true)
        if (::fragmentBottomBar.isInitialized) {
            fragmentBottomBar.notifyPlayingAyahChanged(ayahInfo)
        }
    }
    /**
     * # AudioHighlightMediator Callbacks
     *
     * End
     */


    /**
     *      # FragmentTranslation Callbacks
     */
    override fun getDataReadyFor(sura: Int) {
        // Asks the view model to prepare the timestamps and bounds for a surah; the two getters
        // below return whatever it has loaded.
        viewModel.getTimestampsReadyFor(sura)
    }

    override fun getAyahBounds(): List<AyahBounds> {
        return viewModel.currentSurahAyahBounds
    }
    override fun getRecitationTimestamps(): MutableList<RecitationTime> {
        return viewModel.recitationTimestamps
    }
    /**
     *      # FragmentTranslation Callbacks
     *
     *      End
     */




    private fun highlightCurrentlyPlayingAyah(ayahInfo: AyahInfo?) {
        popupWindowMenu.dismiss()

        val pagerPosition = binding.viewPager.currentItem
        val pageNo = getCurrentPageNo()

        if (ayahInfo == null) {
            pagerAdapter.clearHighlights(pagerPosition)
            return
        }

        pagerAdapter.highlightVerse(pagerPosition, ayahInfo, getAyahBounds(pageNo))

        // The ayah's page is in the audio data's numbering; the repository's adjustment for this
        // edition type shifts it to this edition's page numbering.
        val adjustedPageNo = ayahInfo.page + CoordinatesRepository.getAdjustment(quran!!.type)

        Log.d(
            logTag, "highlightCurrentlyPlayingAyah:\n" + """
            totalPage: ${quran!!.totalPages}
            pagerPosition: $pagerPosition
            adjustedPosition: ${getPagerPosition(adjustedPageNo)}
            ayahInfo page: ${ayahInfo.page}
            adjustedPageNo: $adjustedPageNo
            currentPageNo: ${getCurrentPageNo()}
        """.trimIndent()
        )

        if (pageNo == adjustedPageNo) {
            return
        }

        val newPagerPosition = getPagerPosition(adjustedPageNo)
        binding.viewPager.currentItem = newPagerPosition
        pagerAdapter.highlightVerse(
            newPagerPosition, ayahInfo, getAyahBounds(adjustedPageNo)
        )
    }

    /**
     * Cancelling first keeps only one pending clear. The popup always closes after three seconds,
     * but the page highlight is kept while audio is playing, because the player owns it then.
     */
    private fun autoClearHighlight() {
        autoHighlightClearJob?.cancel()
        autoHighlightClearJob = lifecycleScope.launch {
            delay(3000)
            runOnUiThread {
                popupWindowMenu.dismiss()
                if (fragmentBottomBar.isAudioPlaying()) return@runOnUiThread
                pagerAdapter.clearHighlights(getPagerPosition(getCurrentPageNo()))
            }
        }
    }


    /**
     * The flag means the bars are showing. When true, the drawer content is padded by the top bar
     * height (status plus toolbar) and the bottom bar height (fragment plus nav background), so it
     * is not drawn under them. When false, all padding is removed.
     */
    private fun adjustDrawerHeight(isPortrait: Boolean) {
        if (isPortrait) fragmentNavigation.setContentViewPadding(
            0, getTopBarHeight(), 0, getBottomBarHeight()
        )
        else fragmentNavigation.setContentViewPadding(0, 0, 0, 0)
    }

    private fun getTopBarHeight(): Int {
        return statusBarHeight + toolBarHeight
    }

    private fun getBottomBarHeight(): Int {
        return fragmentBottomBar.getHeight() + navBarBackground.height
    }

    /**
     * The toolbar's visibility decides which state the bars are in.
     */
    private fun toggleSystemBars() {
        if (binding.toolbar.visibility == View.VISIBLE) {
            hideStatusToolNav()
        } else {
            showStatusToolNav()
        }
    }

    private fun showCurrentPageInfoToast() {
        fragmentNavigation.getCurrentPageInfo(getCurrentPageNo()) { showToast(it) }
    }

    private fun showToast(message: String) {
        com.dorrovia.tos.hafizi_quran.utils.Utils().showToast(this, message)
    }

    /**
     * The pager holds pages in reverse. With totalPages 604, item 0 is page 604 and item 603 is
     * page 1.
     */
    private fun getCurrentPageNo(): Int {
        return (quran!!.totalPages - binding.viewPager.currentItem).also {
            Log.d(logTag, "getCurrentPageNo: $it")
        }
    }

    /**
     * The inverse of getCurrentPageNo: with 604 pages, page 1 maps to position 603 and page 604 to
     * position 0.
     */
    private fun getPagerPosition(pageNo: Int): Int {
        return (quran!!.totalPages - pageNo).also {
            Log.d(logTag, "getPagerPosition: $it")
        }
    }

    /**
     * Builds a fresh adapter each time, so dark mode and highlight lock take effect on the next
     * call. A pending position from the landscape screen overrides the saved last read page once,
     * and the pager is then moved to that page.
     */
    private fun initPager() {
        val isDarkMode = prefManager.getBool(PrefManager.KEY.BOOL_DARK_READING_MODE)
        isAyahHighlightEnabled = prefManager.getBool(PrefManager.KeyWithDefValue.BOOL_AYAH_HIGHLIGHT_MODE)
        if (::fragmentBottomBar.isInitialized) fragmentBottomBar.setHighlightButtonIcon(
            isAyahHighlightEnabled
        )


        if (lastReadPagePosition != -1) {
            quran!!.lastReadPage = lastReadPagePosition + 1
            lastReadPagePosition = -1
        }

        pagerAdapter = QuranPageViewAdapter(this@QuranPageActivity, this@QuranPageActivity)
        binding.viewPager.adapter = pagerAdapter
        pagerAdapter.setDarkMode(isDarkMode)
        pagerAdapter.setLockHighlighting(!isAyahHighlightEnabled)
        binding.viewPager.currentItem = getPagerPosition(quran!!.lastReadPage)
    }

    private fun loadAfterOnResume() {
        if (!showStatusToolNavLoaded) {
            showStatusToolNavLoaded = true
            showStatusToolNav()
        }
        setDayNightIcon(prefManager.getBool(PrefManager.KEY.BOOL_DARK_READING_MODE))
        initPager()
    }

    /**
     * Nothing is themed when there is no color model. Bar heights measured here feed
     * adjustDrawerHeight, and the background's lightness picks the light or dark app theme.
     */
    private fun loadTheme() {
        val colorModel = this.colorModel
        if (colorModel != null) {
            val toolbarColorInt = colorModel.toolbarColorInt
            val toolbarTitleColorInt = colorModel.toolbarTitleColorInt
            val backgroundColorQuranLightInt = colorModel.backgroundColorQuranLightInt

            var mainBgColor = backgroundColorQuranLightInt
            if (isDarkTheme()) {
                mainBgColor = colorModel.backgroundColorQuranDarkInt
            }
            setTheme(
                if (colorUtils.willBeLight(mainBgColor)) R.style.PdfAppThemeLight else R.style.PdfAppThemeDark
            )

            binding.toolbar.setBackgroundColor(toolbarColorInt)
            binding.mTitleToolbar.setTextColor(toolbarTitleColorInt)
            binding.mainContainer.setBackgroundColor(mainBgColor)

            dayNightMenuItem?.let { com.melvolio.core_module.Utils.menuIconColor(it, toolbarTitleColorInt) }
            translationMenuItem?.let { com.melvolio.core_module.Utils.menuIconColor(it, toolbarTitleColorInt) }
            searchMenuItem?.let { com.melvolio.core_module.Utils.menuIconColor(it, toolbarTitleColorInt) }

            actionBarDrawerToggle?.drawerArrowDrawable?.color = toolbarTitleColorInt


            statusBarHeight = StatusToolNav.getStatusBarHeight(activity)
            toolBarHeight = StatusToolNav.getActionBarHeight(activity)
            navBarHeight = StatusToolNav.getNavigationBarHeight(activity, statusBarHeight)

            statusBarBackground.layoutParams.height = statusBarHeight
            navBarBackground.layoutParams.height = navBarHeight

            // The highlighter is blue when the toolbar title is black or dark reading mode is on;
            // otherwise it uses the toolbar color.
            if (::pagerAdapter.isInitialized) {
                val color = if (colorModel.toolbarTitleColorInt == Color.BLACK) {
                    Color.BLUE
                } else {
                    val prefColor =
                        prefManager.getBool(PrefManager.KEY.BOOL_DARK_READING_MODE).let { dark ->
                            if (dark) Color.BLUE else colorModel.toolbarColorInt
                        }
                    prefColor
                }
                pagerAdapter.setHighlighterColor(color)
            }


            StatusNavigation(activity).setStatusNavigationColor(statusBarBackground, navBarBackground)
            StatusToolNav.transparentStatusAndNavigation(activity)
        }


    }

    /**
     * setDayNightIcon saves the inverted dark mode flag. The page is also saved, and initPager
     * rebuilds the adapter so the new mode is applied.
     */
    private fun toggleDarkMode() {
        setDayNightIcon(!prefManager.getBool(PrefManager.KEY.BOOL_DARK_READING_MODE))
        prefManager.writeInt(
            PrefManager.KEY.INT_QURAN_LAST_READ_PAGE, quran!!.lastReadPage
        )
        initPager()
    }

    private fun setDayNightIcon(isDark: Boolean) {
        // Returns before the flag is written when the menu is not yet created. Callers that change
        // the mode therefore rely on the menu existing.
        if (dayNightMenuItem == null) return
        val drawable = AppCompatResources.getDrawable(
            this, if (isDark) R.mipmap.ic_night_mode else R.mipmap.ic_day_mode
        )
        val colorModel = this.colorModel
        if (colorModel != null) {
            val toolbarTitleColorInt = colorModel.toolbarTitleColorInt
            val imageDrawable = DrawableUtils().getImageDrawable(drawable, toolbarTitleColorInt)
            dayNightMenuItem?.icon = imageDrawable
        }
        prefManager.writeBool(PrefManager.KEY.BOOL_DARK_READING_MODE, isDark)
    }

    private fun isDarkTheme(): Boolean {
        return prefManager.getBool(PrefManager.KEY.BOOL_DARK_READING_MODE)
    }

    /**
     * Collapses the toolbar, hides the bottom bar and system UI, and removes the drawer padding,
     * so that toggleSystemBars sees the toolbar as not visible afterwards.
     */
    private fun hideStatusToolNav() {
        com.melvolio.core_module.Utils.collapse(binding.toolbar)
        fragmentBottomBar.hideFragment()
        showHideObj.hideSystemUI()
        popupWindowMenu.changeFullScreenButtonIcon(true)
        adjustDrawerHeight(isPortrait = false)
    }

    private fun showStatusToolNav() {
        com.melvolio.core_module.Utils.expand(binding.toolbar)
        fragmentBottomBar.showFragment()
        showHideObj.showSystemUI()
        popupWindowMenu.changeFullScreenButtonIcon(false)
        adjustDrawerHeight(isPortrait = true)
    }

    private fun setActionBarToggleListener() {
        actionBarDrawerToggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.toolbar, R.string.drawer_open, R.string.drawer_close
        )
        actionBarDrawerToggle!!.isDrawerIndicatorEnabled = true
        actionBarDrawerToggle!!.syncState()
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle as ActionBarDrawerToggle)
    }

    /**
     * Colors the bottom bar bookmark button for the current page, then waits 200 ms before passing
     * that page's bookmarks to the adapter at the matching pager position.
     */
    private fun setCurrentPageBookmarks() {
        if (!::fragmentNavigation.isInitialized) return
        lifecycleScope.launch {
            val setBookmark = fragmentNavigation.isCurrentPageBookmarked(getCurrentPageNo())
            runOnUiThread { fragmentBottomBar.setBookmarkButtonColor(setBookmark) }

            val pageNo = getCurrentPageNo()
            val bookmarks = fragmentNavigation.getCurrentPageBookmarks(pageNo)
            delay(200)
            pagerAdapter.setBookmarks(getPagerPosition(pageNo), bookmarks)
        }
    }

    /**
     * Both dialog callbacks clear the flag; only the second, which runs after the pages are
     * unzipped, goes on to afterUnzip.
     */
    private fun showDownloadRequestDialog() {
        if (!isDownloadDialogShowing) {
            isDownloadDialogShowing = true
            QuranPagesDownload(activity, quran!!, {
                isDownloadDialogShowing = false
            }, {
                isDownloadDialogShowing = false
                afterUnzip()
            }).download()
        }
    }

    /**
     * Marks the edition as downloaded and enables highlighting only if its coordinates file
     * exists. It then restarts this screen with the updated Quran so the pager loads the new
     * images.
     */
    private fun afterUnzip() {
        val context = this
        Toast.makeText(context, "Download Complete", Toast.LENGTH_SHORT).show()
        quran!!.hasData = true
        val coordinatesFile = quran!!.coordinatesFile
        val file = File(coordinatesFile)
        Log.d(logTag, "unzipPages: ${file.exists()} file:${file.absolutePath}")
        quran!!.isHighlightingSupported = file.exists()
        finish()
        val newIntent = Intent(context, QuranPageActivity::class.java)
        newIntent.putExtra(EXTRA_QURAN, quran)
        startActivity(newIntent)
    }

    /**
     * Uses the given ayah, or the first ayah of the current page when none is given. The surah
     * name is stored in a shared constant before the verses list is opened, and any leading zeros
     * are stripped from the surah number string.
     */
    private fun openTranslationActivity(ayahInfo: AyahInfo? = null) {
        val firstAyah = fragmentNavigation.getPageStartingAyahInfo(getCurrentPageNo())
        val suraNo = (ayahInfo?.surah ?: firstAyah.surah).toString()
        val suraName = fragmentNavigation.getSuraName(suraNo.toInt())
        val ayahNo = ayahInfo?.ayah ?: firstAyah.ayah

        com.dorrovia.tos.common.Constants.SURA_NAME_TRANSLATION = suraName
        val surahNo = suraNo.replaceFirst(Regex("^0*"), "")
        this@QuranPageActivity.startVersesListActivity(surahNo, ayahNo.toString())
    }


    private fun openSearchActivity() {
        val intent = Intent(this, SearchDetailsActivity::class.java)
        startActivity(intent)
    }

    private fun openMuslimPlusInStore() {
        if (Constants.LANGUAGE_CODE == "bn") {
            val myAppLinkToMarket =
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.melvolio.namajtime"))
            startActivity(myAppLinkToMarket)
        } else {
            val myAppLinkToMarket =
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.melvolio.quran"))
            startActivity(myAppLinkToMarket)
        }
    }

    private fun openQuranListActivity() {
        val intent = Intent(this, QuranListActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * The position is stored as page minus one so initPager can restore the same page on return by
     * adding one back.
     */
    private fun openQuranLandscapeActivity() {
        lastReadPagePosition = getCurrentPageNo() - 1
        val intent = Intent(this, QuranActivityLandscape::class.java)
        val bundle = Bundle()
        bundle.putString(Keys.KEY_QURAN_PAGES_FOLDER_NAME, quran!!.destinationImageFolder)
        intent.putExtras(bundle)
        startActivity(intent)
    }


}
