/*
 * Drives the reader's bottom bar, which holds the navigation, bookmark, landscape, highlight and
 * reciter controls, a collapsible media player panel and a banner ad area. The host must call
 * setQuran, setFragmentCallback and setAudioHighlightMediator before the view is created, because
 * onViewCreated and the click handlers read those lateinit fields. Play requests from the ayah
 * range selector dialog or from playFrom both end in startPlaying. startPlaying stops audio that
 * is already playing, or fetches missing surah audio through AudioDownloaderDialog and then starts
 * QuranExtraMethod. Playback state comes back through onDataChanged to swap the play icon, and the
 * current ayah text flows from BottomBarViewModel LiveData into the player title.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.AudioHighlightMediator
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.RangeInfo
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.media.PlayIconChangeInterface
import com.dorrovia.tos.hafizi_quran.media.QuranExtraMethod
import com.dorrovia.tos.hafizi_quran.ui.dialog.AudioDownloaderDialog
import com.dorrovia.tos.hafizi_quran.ui.dialog.AyahRangeSelectorDialog
import com.dorrovia.tos.hafizi_quran.ui.viewModel.BottomBarViewModel
import com.dorrovia.tos.hafizi_quran.ui.viewModel.QuranPageViewModel
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.dorrovia.utils.ads.BannerAdUtils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.FragmentBottomBarLayoutBinding
import kotlinx.coroutines.launch

private const val TAG = "FragmentBottomBar"

class FragmentBottomBar : Fragment(), PlayIconChangeInterface {
    private lateinit var quranExtraMethod: QuranExtraMethod
    /**
     * Set only through setFragmentCallback, and used by every menu click and by
     * openAyahRangeSelector, so reading it before the host sets it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentCallbacks: Callbacks
    private lateinit var quran: Quran
    private lateinit var binding :FragmentBottomBarLayoutBinding
    private val colorUtils by lazy { ColorUtils() }
    /**
     * Stays null when the theme could not be built, and loadTheme and setBookmarkButtonColor then
     * leave the default colours in place.
     */
    private var colorModel: ColorModel? = null
    private lateinit var viewModel: QuranPageViewModel
    private lateinit var bottomBarViewModel: BottomBarViewModel
    private lateinit var bannerAdRelativeLayout : RelativeLayout
    /**
     * onViewCreated hands this to QuranExtraMethod, so it must be injected before the view is
     * created.
     */
    private lateinit var audioHighlightMediator : AudioHighlightMediator


    /**
     * The binding is stored because most public methods touch its views, so calling them before
     * onCreateView fails on the uninitialized field.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentBottomBarLayoutBinding.inflate(inflater, container, false).also {
            binding = it
        }.root



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bannerAdRelativeLayout=view.findViewById(R.id.bannerAdRelativeLayout)

        // Scoped to the activity so the recitation manager is shared with other screens, while
        // bottomBarViewModel below is private to this fragment.
        viewModel = ViewModelProvider(requireActivity()).get(QuranPageViewModel::class.java)
        bottomBarViewModel = ViewModelProvider(this).get(BottomBarViewModel::class.java)
        // The colour model must exist before loadTheme runs, or every tint is skipped.
        colorModel = colorUtils.initColorModel(requireContext())
        loadTheme()
        // The player panel starts hidden and is shown again by showFragment only while audio is
        // playing.
        toggleMediaControllerVisibility(false)
        quranExtraMethod = QuranExtraMethod(this)
        quranExtraMethod.create(1, requireContext(), binding.mediaPlayerLayout.root,binding.ivPlay)
        quranExtraMethod.setAudioHighlightMediator(audioHighlightMediator)
        viewModel.initReciterRepository()



        binding.playButtonLayout.setOnClickListener { onPlayButtonClicked(null) }
        binding.ivLeftDrawer.setOnClickListener { fragmentCallbacks.onClickNavButton() }
        binding.ivBookmark.setOnClickListener { fragmentCallbacks.onClickBookmarkButton() }
        binding.ivLandscape.setOnClickListener { fragmentCallbacks.onClickLandscapeButton() }
        binding.ivHighlight.setOnClickListener { fragmentCallbacks.onClickHighlightEnableButton() }
        binding.layoutQari.setOnClickListener { changeReciter() }


        // Bound to viewLifecycleOwner so title updates stop once this view is destroyed.
        bottomBarViewModel.getCurrentPlayingAyahText().observe(viewLifecycleOwner, this::setCurrentPlayAyahText)

        // Swallow taps on the player popup
        binding.mediaPlayerLayout.popupContainer.setOnClickListener {  }

        BannerAdUtils.showBannerAd(requireActivity())

    }


    /**
     * Refreshes the reciter label each time the screen resumes, so a reciter chosen elsewhere
     * shows up here.
     */
    override fun onResume() {
        super.onResume()
        setReciterName()
    }



    /**
     * A null ayahInfo, as sent by the play button, is passed on unchanged to the range selector.
     * Without downloaded data the host is asked to download instead. An unsupported print only
     * triggers a warning and does not block playback.
     */
    fun onPlayButtonClicked(ayahInfo: AyahInfo?) {
        if (quran.hasData) {
            openAyahRangeSelector(ayahInfo)
            if (!quran.isHighlightingSupported) {
                showToast("This print doesn't support ayah highlighting")
            }
        } else {
            fragmentCallbacks.onQuranNeedToDownload()
        }
    }

    /**
     * The surah lookup suspends. If it returns null, nothing plays. Because startPlaying toggles
     * playback, calling this while audio is playing stops it instead of jumping to the new ayah.
     */
    fun playFrom(ayahInfo: AyahInfo) {
        lifecycleScope.launch {
            val sura = bottomBarViewModel.getSura(ayahInfo.surah)
            if (sura != null) {
                val rangeInfo = RangeInfo(
                    sura.suraNo,
                    sura.nameLocal, ayahInfo.ayah, sura.totalAyah, 0
                ).apply {
                    // Inside apply, this is the new RangeInfo, which is handed to startPlaying on
                    // the UI thread.
                    requireActivity().runOnUiThread {
                        startPlaying(this)
                    }
                }


            }
        }
    }


    fun hideFragment() {
        toggleMediaControllerVisibility(false)
        binding.layoutBottomMenu.visibility = View.GONE
        bannerAdRelativeLayout.visibility=View.GONE
    }

    /**
     * Restores the player panel only if playback is running, so a stopped player stays collapsed.
     */
    fun showFragment() {
        toggleMediaControllerVisibility(quranExtraMethod.isPlayingNow())
        binding.layoutBottomMenu.visibility = View.VISIBLE
        bannerAdRelativeLayout.visibility=View.VISIBLE
    }

    /**
     * Adds up the heights of the visible parts only. For example, a 56 px menu, an 80 px player
     * and a GONE banner give 136. Before layout, every height is 0.
     */
    fun getHeight(): Int {
        var totalHeight = if (binding.layoutBottomMenu.visibility == View.VISIBLE) binding.layoutBottomMenu.height else 0
        if (binding.mediaPlayerLayout.root.visibility == View.VISIBLE) totalHeight += binding.mediaPlayerLayout.root.height
        if(bannerAdRelativeLayout.visibility== View.VISIBLE) totalHeight+=bannerAdRelativeLayout.height
        return totalHeight
    }


    /**
     * Returns this so the host can chain setQuran, setFragmentCallback and
     * setAudioHighlightMediator.
     */
    fun setQuran(quran: Quran): FragmentBottomBar {
        this.quran = quran
        return this
    }

    fun setFragmentCallback(callbacks: Callbacks): FragmentBottomBar {
        this.fragmentCallbacks = callbacks
        return this
    }

    fun setAudioHighlightMediator(audioHighlightMediator: AudioHighlightMediator): FragmentBottomBar {
        this.audioHighlightMediator = audioHighlightMediator
        return this
    }


    /**
     * Once the user changes the selection, the label is refreshed and the new reciter name is
     * shown as a toast.
     */
    fun changeReciter() {
        val reciterSelectionDialog = ReciterSelectionDialog(requireContext())
        reciterSelectionDialog.checkBoxListDialog()
        reciterSelectionDialog.setOnDataChangedListener {
            val recitationName= setReciterName()
            showToast(recitationName)
        }
    }

    fun notifyPlayingAyahChanged(ayahInfo: AyahInfo?) {
       bottomBarViewModel.onCurrentPlayingAyahChanged(ayahInfo)
    }

    /**
     * A highlighted bookmark takes the error colour, otherwise the toolbar title colour. Without a
     * colour model, nothing changes.
     */
    fun setBookmarkButtonColor(isHighlighted: Boolean) {
        colorModel?.let { model ->
            ImageViewCompat.setImageTintList(
                binding.ivBookmark, ColorStateList.valueOf(
                    if (isHighlighted) model.errorColorInt
                    else model.toolbarTitleColorInt
                )
            )
        }
    }

    /**
     * Returns false instead of throwing when called before onViewCreated has created the player.
     */
    fun isAudioPlaying(): Boolean {
        if (!::quranExtraMethod.isInitialized) return false
        return quranExtraMethod.isPlayingNow()
    }

    fun setHighlightButtonIcon(isEnabled: Boolean) {
        if (isEnabled) binding.ivHighlight.setImageResource(R.drawable.ic_touch_enable)
        else binding.ivHighlight.setImageResource(R.drawable.ic_touch_disable)
    }

    fun setHighlightButtonVisibility(isVisible: Boolean) {
        binding.ivHighlight.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Uses the Bengali name when the app language code is "bn" and the default name otherwise. The
     * name is returned so changeReciter can show it as a toast.
     */
    private fun setReciterName(): String {
        val selectedReciter = RecitationManager().getSelectedReciter(requireContext())
        val name: String = if (Constants.LANGUAGE_CODE == "bn") selectedReciter.nameBn else selectedReciter.name
        binding.tvQari.text = name
        return name
    }

    /**
     * Posts to the UI thread, so this can be called from coroutines and dialog callbacks.
     */
    private fun showToast(msg: String) {
        requireActivity().runOnUiThread { Utils().showToast(requireActivity(), msg) }
    }

    /**
     * Digits in the ayah text are converted to the current locale before display.
     */
    internal fun setCurrentPlayAyahText(text: String) {
        val convertedText: String = com.dorrovia.utils.Utils.getLocalizedNumber(text)
        binding.mediaPlayerLayout.tvTitle.text = convertedText
    }

    /**
     * Acts as a toggle: while audio plays, any play request only stops it. Otherwise the selected
     * reciter's audio for the surah is checked and played, or downloaded first.
     */
    private fun startPlaying(rangeInfo: RangeInfo) {
        if(quranExtraMethod.isPlayingNow())
        {
            quranExtraMethod.stopPlaying()
            return
        }

        val surah = rangeInfo.sura
        val selectedReciter = viewModel.recitationManager.getSelectedReciter(requireContext())

        if (!viewModel.recitationManager.isRecitationPresent(surah, selectedReciter)) {
            // After the download dialog finishes, the repository is rebuilt and presence is
            // checked again. If the audio still isn't there, for example after a failed download,
            // nothing plays.
            AudioDownloaderDialog(surah, selectedReciter) {
                viewModel.initReciterRepository()
                if(viewModel.recitationManager.isRecitationPresent(surah, selectedReciter)){
                    if (!selectedReciter.isHighlightingSupported)
                        showToast("${selectedReciter.name} doesn't have highlighting.")
                    quranExtraMethod.startPlaying(rangeInfo, selectedReciter.getPathFor(surah))
                }
            }.download(requireContext())
        } else {
            if (!selectedReciter.isHighlightingSupported)
                showToast("${selectedReciter.name} doesn't have highlighting.")
            quranExtraMethod.startPlaying(rangeInfo, selectedReciter.getPathFor(surah))
        }
    }


    private fun toggleMediaControllerVisibility(show: Boolean) {
        binding.mediaPlayerLayout.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The bookmark icon is tinted separately by setBookmarkButtonColor, because its colour depends
     * on bookmark state.
     */
    @SuppressLint("RestrictedApi")
    private fun loadTheme() {
        if (colorModel != null) {

           binding.mediaPlayerLayout.root.setBackgroundColor(colorModel!!.statusBarColorInt)
            binding.layoutBottomMenu.setBackgroundColor(colorModel!!.statusBarColorInt)
            binding.tvQari.setTextColor(colorModel!!.toolbarTitleColorInt)


            ImageViewCompat.setImageTintList(
                binding.ivQariArrow, ColorStateList.valueOf(
                    colorModel!!.toolbarTitleColorInt
                )
            )


            ImageViewCompat.setImageTintList(
                binding.ivPlay, ColorStateList.valueOf(
                    colorModel!!.toolbarTitleColorInt
                )
            )

            ImageViewCompat.setImageTintList(
                binding.ivHighlight, ColorStateList.valueOf(
                    colorModel!!.toolbarTitleColorInt
                )
            )



            ImageViewCompat.setImageTintList(
                binding.ivLandscape, ColorStateList.valueOf(
                    colorModel!!.toolbarTitleColorInt
                )
            )

            ImageViewCompat.setImageTintList(
                binding.ivLeftDrawer, ColorStateList.valueOf(
                    colorModel!!.toolbarTitleColorInt
                )
            )
        }
    }

    /**
     * The page number is read from the host inside a coroutine, then the dialog is shown on the UI
     * thread. The dialog gets a reciter-name refresh and startPlaying as its play action.
     */
    private fun openAyahRangeSelector(ayahInfo: AyahInfo?) {
        lifecycleScope.launch {
            val pageNo = fragmentCallbacks.getPageNo()
            requireActivity().runOnUiThread {
                AyahRangeSelectorDialog(ayahInfo, pageNo, {setReciterName() }, this@FragmentBottomBar::startPlaying).show(childFragmentManager, null)
            }
        }
    }

    /**
     * Implemented by the host screen. It supplies the current page number and handles the menu
     * button actions that this fragment forwards.
     */
    interface Callbacks {
        fun getPageStartingAyahInfo(): AyahInfo?
        fun getPageEndingAyahInfo(): AyahInfo?
        fun getPageNo(): Int
        fun onQuranNeedToDownload()
        fun onClickNavButton()
        fun onClickBookmarkButton()
        fun onClickLandscapeButton()
        fun onClickHighlightEnableButton()
    }

    /**
     * Called with playback state: true shows the pause icon and false the play icon.
     */
    override fun onDataChanged(isPlay: Boolean) {
        binding.ivPlay.setImageResource(
            if (isPlay) com.melvolio.quranproject.R.mipmap.quran_ic_pause
            else com.melvolio.quranproject.R.mipmap.quran_ic_play
        )
    }
}
