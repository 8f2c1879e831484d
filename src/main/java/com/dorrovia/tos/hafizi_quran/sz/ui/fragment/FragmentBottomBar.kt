/*
 * Runs the reader's bottom bar: the navigation, bookmark, landscape and highlight buttons, a play
 * button, a media player strip and a banner ad. The host must call setQuran, setFragmentCallback
 * and setAudioHighlightMediator before the view is created, because onViewCreated and the click
 * handlers read these lateinit fields. Playback starts either from the play button, through
 * AyahRangeSelectorDialog, or from playFrom, which builds a RangeInfo from a sura lookup. Both
 * paths end in startPlaying, which stops current audio, plays a local recitation, or downloads it
 * first through downloadSura. The player reports play state back through onDataChanged, and the
 * view model's current ayah text drives the player title.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.fragment

import android.app.ProgressDialog
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorrovia.tos.common.ReciterSelectionDialog
import com.dorrovia.tos.hafizi_quran.media.PlayIconChangeInterface
import com.dorrovia.tos.hafizi_quran.media.QuranExtraMethod
import com.dorrovia.tos.hafizi_quran.sz.data.model.Quran
import com.dorrovia.tos.hafizi_quran.sz.library.audioPlayer.AudioHighlightMediator
import com.dorrovia.tos.hafizi_quran.sz.library.audioPlayer.RangeInfo
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.sz.library.recitation.Reciter
import com.dorrovia.tos.hafizi_quran.sz.ui.dialog.AyahRangeSelectorDialog
import com.dorrovia.tos.hafizi_quran.sz.ui.viewModel.BottomBarViewModel
import com.dorrovia.tos.hafizi_quran.sz.ui.viewModel.QuranPageViewModel
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.dorrovia.utils.ads.BannerAdUtils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.FragmentBottomBarLayoutBinding
import kotlinx.coroutines.launch

private const val TAG = "FragmentBottomBar"

class FragmentBottomBar : Fragment(), PlayIconChangeInterface {
    private lateinit var binding: FragmentBottomBarLayoutBinding
    private val colorUtils by lazy { ColorUtils() }
    /**
     * Nullable, so theming and bookmark tinting are skipped without error when initColorModel
     * yields null.
     */
    private var colorModel: ColorModel? = null
    private lateinit var fragmentCallbacks: Callbacks
    private lateinit var quran: Quran
    private lateinit var reciterSelectionDialog: ReciterSelectionDialog
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity; the bottom bar model is scoped to this fragment only.
     */
    private lateinit var viewModel: QuranPageViewModel
    private lateinit var bottomBarViewModel: BottomBarViewModel
    private lateinit var bannerAdRelativeLayout: RelativeLayout
    /**
     * Built in onViewCreated; only isAudioPlaying checks whether it is initialized, and the other
     * members that use it assume it already exists.
     */
    private lateinit var quranExtraMethod: QuranExtraMethod
    private lateinit var audioHighlightMediator: AudioHighlightMediator

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomBarLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bannerAdRelativeLayout = view.findViewById(R.id.bannerAdRelativeLayout)
        viewModel = ViewModelProvider(requireActivity())[QuranPageViewModel::class.java]
        bottomBarViewModel = ViewModelProvider(this)[BottomBarViewModel::class.java]
        colorModel = colorUtils.initColorModel(requireContext())
        loadTheme()
        // The media strip starts hidden; showFragment reveals it again only while audio is
        // playing.
        toggleMediaControllerVisibility(false)

        // On API 21 and up the player is given this fragment as its icon listener and bound to the
        // player layout and play icon; below that only a no-argument instance is built, with no
        // layout attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            quranExtraMethod = QuranExtraMethod(this)
            quranExtraMethod.create(
                1,
                requireContext(),
                binding.mediaPlayerLayout.root,
                binding.ivPlay
            )
        } else {
            quranExtraMethod = QuranExtraMethod()
        }
        // Throws UninitializedPropertyAccessException if setAudioHighlightMediator was not called
        // before the view was created.
        quranExtraMethod.setAudioHighlightMediator(audioHighlightMediator)
        viewModel.initReciterRepository()
        reciterSelectionDialog = ReciterSelectionDialog(requireActivity())

        binding.playButtonLayout.setOnClickListener {
            // Without downloaded print data the host is asked to download instead. When
            // highlighting is unsupported, a toast is shown but the selector still opens.
            if (quran.hasData) {
                openAyahRangeSelector()
                if (!quran.isHighlightingSupported) showToast("This print doesn't support ayah highlighting")
            } else {
                fragmentCallbacks.onQuranNeedToDownload()
            }
        }

        binding.ivLeftDrawer.setOnClickListener {
            fragmentCallbacks.onClickNavButton()
        }

        binding.ivBookmark.setOnClickListener {
            fragmentCallbacks.onClickBookmarkButton()
        }

        binding.ivLandscape.setOnClickListener {
            fragmentCallbacks.onClickLandscapeButton()
        }

        binding.ivHighlight.setOnClickListener {
            fragmentCallbacks.onClickHighlightEnableButton()
        }

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed and the
        // binding is stale.
        bottomBarViewModel.currentPlayingAyahText.observe(viewLifecycleOwner) { ayahText ->
            setCurrentPlayAyahText(ayahText)
        }
        BannerAdUtils.showBannerAd(requireActivity(), view)
    }

    /**
     * Plays from a tapped ayah to the end of its sura. For example, surah 2 ayah 255 gives
     * RangeInfo(2, local name, 255, that sura's totalAyah, 0). An unknown sura number returns null
     * and nothing plays. Because startPlaying toggles, calling this while audio plays stops
     * playback instead.
     */
    fun playFrom(ayahInfo: AyahInfo) {
        lifecycleScope.launch {
            val suraProperty = bottomBarViewModel.getSura(ayahInfo.surah)
            suraProperty?.let { sura ->
                val rangeInfo = RangeInfo(
                    sura.suraNo,
                    sura.nameLocal,
                    ayahInfo.ayah,
                    sura.totalAyah,
                    0
                )
                // The sura lookup runs inside the coroutine, so the player start is posted to the
                // main thread.
                requireActivity().runOnUiThread { startPlaying(rangeInfo) }
            }
        }
    }

    fun hideFragment() {
        // hide the audio control together with the whole bottom bar
        toggleMediaControllerVisibility(false)

        binding.layoutBottomMenu.visibility = View.GONE
        bannerAdRelativeLayout.visibility = View.GONE
    }

    fun showFragment() {
        // show the audio control only if quran is playing now
        toggleMediaControllerVisibility(quranExtraMethod.isPlayingNow)

        binding.layoutBottomMenu.visibility = View.VISIBLE
        bannerAdRelativeLayout.visibility = View.VISIBLE
    }

    /**
     * Sums only the parts currently visible; a view not yet laid out adds 0. Example: menu 56 px,
     * player hidden and ad 50 px gives 106.
     */
    fun getHeight(): Int {
        var height = 0
        if (binding.layoutBottomMenu.visibility == View.VISIBLE) {
            height += binding.layoutBottomMenu.height
        }
        if (binding.mediaPlayerLayout.root.visibility == View.VISIBLE) {
            height += binding.mediaPlayerLayout.root.height
        }
        if (bannerAdRelativeLayout.visibility == View.VISIBLE) {
            height += bannerAdRelativeLayout.height
        }
        return height
    }

    /**
     * The three setters return this so the host can chain them while building the fragment.
     */
    fun setQuran(quran: Quran): FragmentBottomBar {
        this.quran = quran
        return this
    }

    fun setFragmentCallback(callbacks: Callbacks): FragmentBottomBar {
        fragmentCallbacks = callbacks
        return this
    }

    fun setAudioHighlightMediator(audioHighlightMediator: AudioHighlightMediator): FragmentBottomBar {
        this.audioHighlightMediator = audioHighlightMediator
        return this
    }

    fun changeReciter() {
        reciterSelectionDialog.checkBoxListDialog()
    }

    fun notifyPlayingAyahChanged(ayahInfo: AyahInfo?) {
        bottomBarViewModel.onCurrentPlayingAyahChanged(ayahInfo)
    }

    /**
     * Uses the error colour while the page is bookmarked and the title colour otherwise; does
     * nothing if colorModel is null.
     */
    fun setBookmarkButtonColor(isHighlighted: Boolean) {
        colorModel?.let {
            ImageViewCompat.setImageTintList(
                binding.ivBookmark,
                ColorStateList.valueOf(if (isHighlighted) it.errorColorInt else it.toolbarTitleColorInt)
            )
        }
    }

    fun isAudioPlaying(): Boolean {
        // Returns false before onViewCreated has built the player instead of throwing.
        return if (::quranExtraMethod.isInitialized) quranExtraMethod.isPlayingNow else false
    }

    fun setHighlightButtonIcon(isEnabled: Boolean) {
        if (isEnabled)
            binding.ivHighlight.setImageResource(R.drawable.ic_touch_enable)
        else
            binding.ivHighlight.setImageResource(R.drawable.ic_touch_disable)
    }

    /**
     * Shows a modal, non-cancellable progress dialog scaled 0 to 100, then passes three callbacks
     * to downloadAudio: progress updates, a failure handler and a result handler.
     * onDownloadComplete runs only on a nonzero result.
     */
    private fun downloadSura(sura: Int, selectedReciter: Reciter, onDownloadComplete: () -> Unit) {
        val progressBar = ProgressDialog(requireContext())
        progressBar.setTitle("Downloading audio")
        progressBar.max = 100
        progressBar.setCancelable(false)
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressBar.show()

        // When offline, the dialog is dismissed at once and onDownloadComplete is never called.
        if (Utils.isNetworkAvailable(context)) {
            viewModel.downloadAudio(
                sura,
                selectedReciter,
                { progress -> progressBar.progress = progress },
                {
                    progressBar.dismiss()
                    showToast("Audio not found for ${selectedReciter.name}")
                },
                { result ->
                    requireActivity().runOnUiThread {
                        // 0: audio not found, 1: audio without highlighting data
                        when (result) {
                            // A result of 1 warns but continues to playback; any other nonzero
                            // value proceeds with no toast.
                            1 -> showToast("Auto highlighting not supported for ${selectedReciter.name}")
                            0 -> showToast("Audio not found for ${selectedReciter.name}")
                        }
                        // A result of 0 closes the dialog and returns early, so the repository
                        // refresh and the completion callback run only for other results.
                        if (result == 0) {
                            progressBar.dismiss()
                            return@runOnUiThread
                        }

                        // The repository is re-initialized before onDownloadComplete, so the
                        // presence check in startPlaying's callback runs after the refresh.
                        viewModel.initReciterRepository()
                        progressBar.dismiss()
                        onDownloadComplete()
                    }
                })
        } else {
            progressBar.dismiss()
            showToast("Not connected to internet")
        }
    }

    /**
     * Posted to the main thread because it is also called from download callbacks.
     */
    private fun showToast(msg: String) {
        requireActivity().runOnUiThread {
            Utils().showToast(requireActivity(), msg)
        }
    }

    private fun setCurrentPlayAyahText(ayahText: String) {
        // show the ayah text with localized digits
        val ayahText = com.dorrovia.utils.Utils.getLocalizedNumber(ayahText)
        binding.mediaPlayerLayout.tvTitle.text = ayahText
    }

    private fun startPlaying(rangeInfo: RangeInfo) {
        // The play action toggles: while audio plays, any request stops it and the given range is
        // ignored.
        if (quranExtraMethod.isPlayingNow) {
            quranExtraMethod.stopPlaying()
            return
        } else {
            val sura = rangeInfo.sura

            val selectedReciter = viewModel.recitationManager.getSelectedReciter(requireContext())
            // A recitation already on disk plays at once. Otherwise it is downloaded first and its
            // presence is checked again in the callback, which returns silently if the file is
            // still absent.
            if (viewModel.recitationManager.isRecitationPresent(sura, selectedReciter)) {
                if (!selectedReciter.isHighlightingSupported) // if the selected reciter doesn't has highlighting information
                    showToast("${selectedReciter.name} doesn't have highlighting.")
                quranExtraMethod.startPlaying(rangeInfo, selectedReciter.getPathFor(sura))
            } else {
                downloadSura(
                    sura,
                    selectedReciter
                ) {
                    if (!viewModel.recitationManager.isRecitationPresent(sura, selectedReciter)) return@downloadSura
                    if (!selectedReciter.isHighlightingSupported) // if the selected reciter doesn't has highlighting information
                        showToast("${selectedReciter.name} doesn't have highlighting.")
                    quranExtraMethod.startPlaying(rangeInfo, selectedReciter.getPathFor(sura))
                }
            }
        }
    }

    private fun toggleMediaControllerVisibility(show: Boolean) {
        binding.mediaPlayerLayout.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The bookmark icon is not tinted here; setBookmarkButtonColor sets its tint according to
     * bookmark state.
     */
    private fun loadTheme() {
        colorModel?.let { model ->
            binding.mediaPlayerLayout.root.setBackgroundColor(model.statusBarColorInt)
            binding.layoutBottomMenu.setBackgroundColor(model.statusBarColorInt)
            ImageViewCompat.setImageTintList(
                binding.ivPlay,
                ColorStateList.valueOf(model.toolbarTitleColorInt)
            )
            ImageViewCompat.setImageTintList(
                binding.ivHighlight,
                ColorStateList.valueOf(model.toolbarTitleColorInt)
            )
            ImageViewCompat.setImageTintList(
                binding.ivLandscape,
                ColorStateList.valueOf(model.toolbarTitleColorInt)
            )
            ImageViewCompat.setImageTintList(
                binding.ivLeftDrawer,
                ColorStateList.valueOf(model.toolbarTitleColorInt)
            )
        }
    }

    private fun openAyahRangeSelector() {
        lifecycleScope.launch {
            // The page number is read inside the coroutine. The dialog is then shown on the main
            // thread through childFragmentManager, so it is tied to this fragment.
            val pageNo = fragmentCallbacks.getPageNo()
            requireActivity().runOnUiThread {
                AyahRangeSelectorDialog(pageNo) { rangeInfo ->
                    startPlaying(
                        rangeInfo
                    )
                }.show(childFragmentManager, null)
            }
        }
    }

    /**
     * Called through PlayIconChangeInterface, which the player receives on API 21 and up. It shows
     * the pause icon while playing and the play icon otherwise.
     */
    override fun onDataChanged(isPlay: Boolean) {
        binding.ivPlay.setImageResource(
            if (isPlay) R.mipmap.quran_ic_pause
            else R.mipmap.quran_ic_play
        )
    }

    /**
     * Implemented by the host. The buttons forward their clicks here, and getPageNo supplies the
     * page the range selector opens on.
     */
    interface Callbacks {
        fun getPageNo(): Int

        fun onClickNavButton()

        fun onClickBookmarkButton()

        fun onClickLandscapeButton()

        fun onClickHighlightEnableButton()

        fun onQuranNeedToDownload()

        fun getPageStartingAyahInfo(): AyahInfo

        fun getPageEndingAyahInfo(): AyahInfo
    }
}
