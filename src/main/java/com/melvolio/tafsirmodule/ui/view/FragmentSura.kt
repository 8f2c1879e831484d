/*
 * Shows one sura's verses in a RecyclerView backed by VerseListAdapter. The list comes from
 * FragmentSuraViewModel.verseListLive, and a progress bar follows runningProgress. On the first
 * non-empty list the fragment scrolls once, either to the scrollIntent set by the host or to the
 * stored last-read position, and can share the target verse. Adapter callbacks toggle bookmarks,
 * open a verse options sheet, show a word meaning dialog or open the tafsir screen. onStop saves
 * the position as sura, verse and pixel offset through ReadingPrefHelper. Several options cast the
 * host activity to ActivitySura.
 */
package com.melvolio.tafsirmodule.ui.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorrovia.tos.common.bookmark.QuranBookmarkUtil
import com.dorrovia.tos.common.quran_params.reportQuranCallback
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.databinding.FragmentSuraBinding
import com.melvolio.quranproject.model.Verse
import com.melvolio.quranproject.model.VerseWord
import com.melvolio.tafsirmodule.data.db.TafsirDatabaseImpl
import com.melvolio.tafsirmodule.data.model.HyperlinkClickCallback
import com.melvolio.tafsirmodule.ui.adapter.OnWordItemClicked
import com.melvolio.tafsirmodule.ui.adapter.VerseListAdapter
import com.melvolio.tafsirmodule.ui.helper.AutoScrollHelper
import com.melvolio.tafsirmodule.ui.helper.ReadingPrefHelper
import com.melvolio.tafsirmodule.ui.helper.VerseItemClickHandler
import com.melvolio.tafsirmodule.ui.helper.VerseShareUtil
import com.melvolio.tafsirmodule.ui.viewmodel.FragmentSuraViewModel
import com.melvolio.tafsirmodule.util.RecyclerViewHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "FragmentSura"

class FragmentSura(private val suraNo: Int) : Fragment() {

    private lateinit var binding: FragmentSuraBinding
    private lateinit var viewModel: FragmentSuraViewModel
    /**
     * To take effect it must be set before the first non-empty list arrives. After the one-time
     * scroll it is no longer read.
     */
    var scrollIntent: ScrollIntent? = null
    /**
     * Makes handleScrollIntent run once per fragment instance, so later list updates such as
     * bookmark changes or reloads do not jump the list.
     */
    private var scrollDone = false
    private val colorModel: ColorModel by lazy { ColorUtils().initColorModel(requireContext())!! }
    private val readingHelper by lazy { ReadingPrefHelper(requireContext()) }
    private lateinit var adapter: VerseListAdapter

    /**
     * verse is one-based. offset is the pixel offset handed to scrollToPosWithOffset. An action of
     * "action_share" also shares the target verse.
     */
    data class ScrollIntent(
        val suraNo: Int,
        val verse: Int,
        val offset: Int = 0,
        val action: String? = null
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSuraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[FragmentSuraViewModel::class.java]
        viewModel.setSuraNo(suraNo)

        binding.rvSura.setBackgroundColor(colorModel.backgroundColorInt)
        binding.progressBar.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(
                colorModel.backgroundColorfulTitleColorInt,
                PorterDuff.Mode.MULTIPLY
            )
        )

        adapter = VerseListAdapter(requireContext(), suraNo)
        binding.rvSura.adapter = adapter

        setAdapterItemClickListeners()

        // The bar shows while any progress entry is pending and hides when the list is empty.
        viewModel.runningProgress.observe(viewLifecycleOwner) { progressList ->
            if (progressList.isEmpty())
                binding.progressBar.visibility = View.GONE
            else binding.progressBar.visibility = View.VISIBLE
        }

        viewModel.verseListLive.observe(viewLifecycleOwner) { verseList ->
            adapter.submitList(verseList)
            adapter.notifySettingsChanged()

            // Empty emissions are skipped so the one-time scroll waits for real data.
            if (verseList.isNotEmpty())
                handleScrollIntent()
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs each time the fragment stops, so the saved position tracks where the user left off.
        saveLastReadPosition()
    }

    /**
     * verse is one-based, and -1 means no target. Verse 5 scrolls to index 4. A verse past
     * itemCount, or any call before the adapter exists, is ignored.
     */
    fun scrollToVerse(verse: Int) {
        if (verse != -1 && this::adapter.isInitialized) {
            if (adapter.itemCount < verse) return
            RecyclerViewHelper.smoothScrollTo(verse - 1, binding.rvSura)
        }
    }

    fun reloadList() {
        if (this::viewModel.isInitialized)
            viewModel.setSuraNo(suraNo)
    }

    fun startAutoScroll(autoScrollHelper: AutoScrollHelper) {
        // Any running auto-scroll is stopped before one is attached to this list. The size passed
        // is the current verse count, or 0 with no list.
        autoScrollHelper.stopAndCloseAutoScroll()

        autoScrollHelper.addAutoScroll(
            binding.rvSura,
            viewModel.verseListLive.value?.size ?: 0
        )
    }

    fun notifyDatasetChanged() {
        if (this::adapter.isInitialized) {
            adapter.notifySettingsChanged()
        }
    }

    /**
     * Returns a one-based verse and reads the RecyclerView, so it needs the view to exist.
     */
    fun getLastReadVerse(): Int {
        return RecyclerViewHelper.getLastReadPosition(binding.rvSura) + 1
    }

    private fun handleScrollIntent() {
        if (scrollDone) return

        // fallback to last read if scrollIntent is null
        val intent = scrollIntent ?: getLastReadScrollIntent()

        // Verse 3 becomes adapter index 2.
        val targetPos = intent.verse - 1 // convert to adapter index
        val offset = intent.offset


        // The scroll runs 200 ms later on the main thread, after this observer call and the list
        // submission have returned.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(200)
            Log.e("FragmentSura", "handleScrollIntent: $targetPos")
            RecyclerViewHelper.run { binding.rvSura.scrollToPosWithOffset(targetPos, offset) }
        }

        // handle share action
        if (intent.action == "action_share") {
            val verseToShare = viewModel.verseListLive.value?.find { it.verseNo == intent.verse }
            verseToShare?.let { VerseShareUtil.shareVerseAsText(requireActivity(), it) }
        }

        // Marked done whether or not a scroll target or share verse was found.
        scrollDone = true
    }

    private fun getLastReadScrollIntent(): ScrollIntent {
        // The stored record supplies sura, verse and offset. The sura number in the result comes
        // from the record, not from this fragment.
        val (suraNo, verse, offset) = readingHelper.getLastReadPosWithOffset(suraNo)
        return ScrollIntent(suraNo, verse, offset)
    }

    private fun saveLastReadPosition() {
        // Adapter position 9 is saved as verse 10, together with the top item's pixel offset.
        val lastReadAdapterPosition = RecyclerViewHelper.getLastReadPosition(binding.rvSura)
        val verseNo = lastReadAdapterPosition + 1
        val offset = RecyclerViewHelper.getTopItemOffset(binding.rvSura)
        readingHelper.saveLastReadPos(suraNo, verseNo, offset)
    }


    private fun setAdapterItemClickListeners() {
        // Hyperlinks inside verse items navigate through VerseItemClickHandler on this fragment's
        // coroutine scope.
        adapter.onHyperlinkClick = HyperlinkClickCallback { suraNo, verse, scrollTo ->
            lifecycleScope.launch {
                VerseItemClickHandler.onClickHyperlink(requireActivity(), suraNo, verse, scrollTo)
            }
        }

        adapter.onBookmarkButtonClicked = {
            addRemoveBookmark(it)
        }

        adapter.onMenuClicked = {
            openVerseMenuFragment(it)
        }

        adapter.onWordItemClicked = OnWordItemClicked {
            openWordMeaningDialog(it)
        }
    }

    private fun openVerseMenuFragment(verse: Verse) {
        // Each option callback receives the verse it was opened for.
        val verseDialogFragment = FragmentVerseOptions(verse).apply {
            onBookmarkButtonClicked = FragmentVerseOptions.OnButtonClick {
                addRemoveBookmark(it)
            }

            onTafsirButtonClicked = FragmentVerseOptions.OnButtonClick {
                openTafsirActivity(it)
            }

            onCopyButtonClicked = FragmentVerseOptions.OnButtonClick {
                VerseShareUtil.copyVerseToClipboard(requireContext(), it)
            }

            onShareTextButtonClicked = FragmentVerseOptions.OnButtonClick {
                VerseShareUtil.shareVerseAsText(requireActivity(), it)
            }

            onShareImageButtonClicked = FragmentVerseOptions.OnButtonClick {
                VerseShareUtil.shareVerseAsImage(
                    activity = requireActivity() as ActivitySura,
                    rvVerse = this@FragmentSura.binding.rvSura,
                    verse = it
                )
            }

            onPlayButtonClicked = FragmentVerseOptions.OnButtonClick {
                (requireActivity() as ActivitySura).playAudioFrom(
                    v = it
                )
            }

            onReportButtonClicked = FragmentVerseOptions.OnButtonClick {
                // Launched on the fragment's scope, not the sheet's, so it runs on the fragment's
                // lifecycle. A null report callback means nothing is sent.
                this@FragmentSura.lifecycleScope.launch(Dispatchers.Main) {
                    val suraName =
                        TafsirDatabaseImpl.getInstance(requireContext()).getSuraName(it.suraNo)
                    val quranCallback = reportQuranCallback()
                    quranCallback?.reportQuran(it.toQuranDetails(), suraName)
                }
            }
        }

        verseDialogFragment.show(childFragmentManager, null)
    }

    private fun addRemoveBookmark(verse: Verse) {
        // Skipped when the fragment is detached. The bookmark result is forwarded to the view
        // model, which receives the verse and its new bookmarked state.
        activity?.apply {
            QuranBookmarkUtil.run { addRemoveQuranBookmark(
                colorModel,
                verse.suraNo,
                verse.verseNo
            ) { isQuranBookmarked ->
                Log.d("FragmentSura", "addRemoveBookmark: isQuranBookmarked: $isQuranBookmarked")
                viewModel.bookmarkVerse(verse, isQuranBookmarked)
            } }
        }
    }

    private fun openWordMeaningDialog(verseWord: VerseWord) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Builds the dialog caption, e.g. "<sura name>, Verse: 5" with a localized number.
            val calledBy = buildString {
                append(TafsirDatabaseImpl.getInstance(requireContext()).getSuraName(suraNo))
                append(
                    ", ${Constants.localizedString.verse}: ${
                        Utils.getLocalizedNumber(
                            verseWord.verse
                        )
                    }"
                )
            }
            FragmentWordDetail(verseWord, calledBy).show(childFragmentManager, null)
        }
    }

    private fun openTafsirActivity(verse: Verse) {
        // Opens the tafsir screen at the top of the chosen verse.
        lifecycleScope.launch {
            VerseItemClickHandler.onClickHyperlink(
                requireActivity(),
                verse.suraNo,
                verse.verseNo,
                "SCROLL_TO_TOP"
            )
        }
    }

}
