/*
 * Provides a bottom sheet for picking a playback range of ayahs on a given page, plus a repeat
 * count and a reciter, and passes the chosen range back through a callback. One LiveData holds the
 * current RangeInfo. The page load, the two ayah pickers and the repeat buttons all post new
 * copies of it, and an observer redraws the labels from it. Repository lookups run in
 * lifecycleScope coroutines, and each lookup posts its result only when the surah is found. Theme
 * colours and localized labels are applied again on every resume.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrovia.tos.common.ReciterSelectionDialog
import com.dorrovia.tos.hafizi_quran.sz.data.repository.HafiziQuranRepository
import com.dorrovia.tos.hafizi_quran.sz.library.audioPlayer.RangeInfo
import com.dorrovia.tos.hafizi_quran.sz.library.recitation.RecitationManager
import com.dorrovia.utils.Utils
import com.dorrovia.utils.leftDrawable
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.databinding.DialogAyahRangeSelectBinding
import kotlinx.coroutines.launch

/**
 * The page is used once, to seed the initial range. onConfirm receives the range that is current
 * when the play button is pressed.
 */
class AyahRangeSelectorDialog(
    private val page: Int,
    private val onConfirm: (RangeInfo) -> Unit
) : BottomSheetDialogFragment() {


    private lateinit var binding: DialogAyahRangeSelectBinding
    /**
     * Holds the single current range that every handler reads and replaces. It stays empty until
     * getRangeInfo finishes loading, so handlers that read it must cope with null.
     */
    private val selectedRangeInfo = MutableLiveData<RangeInfo>()
    /**
     * Is assigned in onViewCreated, before any handler or coroutine can touch it.
     */
    private lateinit var repository: HafiziQuranRepository


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogAyahRangeSelectBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The repository must be created before getRangeInfo below launches a coroutine that uses
        // it.
        repository = HafiziQuranRepository(requireContext())

        // If the initial load has not posted a range yet, the sheet closes without calling
        // onConfirm.
        binding.playButton.setOnClickListener {
            selectedRangeInfo.value?.let {
                onConfirm(it)
            }
            dismiss()
        }
        // Every postValue in this class reaches the screen only through this observer.
        selectedRangeInfo.observe(viewLifecycleOwner) {
            onChangeRangeInfo(it)
        }
        // Seeds the range asynchronously, so the text views stay blank until the repository
        // returns.
        getRangeInfo(page)
        // Both pickers open at the current surah and the matching start or end ayah. Before the
        // first load they fall back to surah 1, ayah 1.
        binding.startRangeLayout.setOnClickListener {
            DialogAyahSelector(
                Pair(
                    selectedRangeInfo.value?.sura ?: 1,
                    selectedRangeInfo.value?.ayahStarting ?: 1
                ),
            ) { setWhenStartingAyahChanged(it) }.show(childFragmentManager, null)
        }
        binding.endRangeLayout.setOnClickListener {
            DialogAyahSelector(
                Pair(
                    selectedRangeInfo.value?.sura ?: 1,
                    selectedRangeInfo.value?.ayahEnding ?: 1
                ),
            ) { setWhenEndingAyahChanged(it) }.show(childFragmentManager, null)
        }


        // Together with the increase button, this keeps repeat within 0..10. For example, 0 stays
        // 0, and 10 plus one stays 10. Each press copies the value currently held and changes only
        // repeat.
        binding.repeatDecreaseButton.setOnClickListener {
            selectedRangeInfo.value?.let {
                selectedRangeInfo.postValue(
                    it.copy(
                        repeat = (it.repeat - 1).coerceAtLeast(0)
                    )
                )
            }
        }
        binding.repeatIncreaseButton.setOnClickListener {
            selectedRangeInfo.value?.let {
                selectedRangeInfo.postValue(
                    it.copy(
                        repeat = (it.repeat + 1).coerceAtMost(10)
                    )
                )
            }
        }

        // The reciter data is loaded once when the view is set up. Whenever the dialog reports a
        // change, the reciter label is re-read.
        val selectReciterDialog = ReciterSelectionDialog(requireActivity())
        selectReciterDialog.initReciterData()
        setReciterName()
        selectReciterDialog.setOnDataChangedListener {
            setReciterName()
        }

        binding.layoutQari.setOnClickListener {
            selectReciterDialog.checkBoxListDialog()
        }
    }

    /**
     * Builds the new range from the picked start. A different surah runs from the picked ayah to
     * the end of that surah. In the same surah, a start past the current end also stretches the
     * end to the surah's last ayah. Otherwise the current end is kept. The repeat count carries
     * over in every case.
     */
    fun setWhenStartingAyahChanged(selection: Pair<Int, Int>) {
        val surahNumber = selection.first
        val ayahNumber = selection.second
        val currentSurahNumber = selectedRangeInfo.value?.sura ?: 1
        val currentEndingAyahNumber = selectedRangeInfo.value?.ayahEnding ?: 1


        val previousRepeatNumber = selectedRangeInfo.value?.repeat ?: 0


        // Changing surah needs a repository lookup for the new name and ayah count, so that path
        // is asynchronous.
        if (surahNumber != currentSurahNumber) {
            lifecycleScope.launch {
                repository.getSura(surahNumber)?.let { sura ->
                    val rangeInfo = RangeInfo(
                        sura = sura.suraNo,
                        suraName = sura.nameLocal,
                        ayahStarting = ayahNumber,
                        ayahEnding = sura.totalAyah,
                        repeat = previousRepeatNumber
                    )
                    selectedRangeInfo.postValue(rangeInfo)
                }

            }
        } else if (surahNumber * 114 + ayahNumber > currentSurahNumber * 114 + currentEndingAyahNumber) {
            // New start lies past the current end: extend the end to the last ayah of the surah
            lifecycleScope.launch {
                repository.getSura(surahNumber)?.let { sura ->
                    val rangeInfo = RangeInfo(
                        sura = sura.suraNo,
                        suraName = sura.nameLocal,
                        ayahStarting = ayahNumber,
                        ayahEnding = sura.totalAyah,
                        repeat = previousRepeatNumber
                    )
                    selectedRangeInfo.postValue(rangeInfo)
                }
            }
        } else {
            // This branch is reached only when the surah is unchanged, so the stored name still
            // fits. Example: current range 2:5–2:10 and a picked 2:7 give 2:7–2:10. If no range
            // exists yet, nothing is posted.
            selectedRangeInfo.value?.let {
                selectedRangeInfo.postValue(
                    RangeInfo(
                        sura = surahNumber,
                        suraName = it.suraName,
                        ayahStarting = ayahNumber,
                        ayahEnding = it.ayahEnding,
                        repeat = it.repeat
                    )
                )
            }
        }

    }

    /**
     * Mirrors the start handler. A different surah gives 1 to the picked ayah. In the same surah,
     * an end before the current start resets the start to 1. Otherwise the current start is kept.
     * Example: a range of 3:20–3:40 with a picked 3:12 gives 3:1–3:12.
     */
    fun setWhenEndingAyahChanged(selection: Pair<Int, Int>) {
        val surahNumber = selection.first
        val ayahNumber = selection.second
        val currentSurahNumber = selectedRangeInfo.value?.sura ?: 1
        val currentStartingAyahNumber = selectedRangeInfo.value?.ayahStarting ?: 1

        val previousRepeatNumber = selectedRangeInfo.value?.repeat ?: 0


        // When the surah changes, its first ayah becomes the start, so the range always lies
        // within one surah.
        if (surahNumber != currentSurahNumber) {
            lifecycleScope.launch {
                repository.getSura(surahNumber)?.let { sura ->
                    val rangeInfo = RangeInfo(
                        sura = sura.suraNo,
                        suraName = sura.nameLocal,
                        ayahStarting = 1,
                        ayahEnding = ayahNumber,
                        repeat = previousRepeatNumber
                    )
                    selectedRangeInfo.postValue(rangeInfo)
                }

            }
        } else if (surahNumber * 114 + ayahNumber < currentSurahNumber * 114 + currentStartingAyahNumber) {
            // New end lies before the current start: move the start back to the first ayah
            lifecycleScope.launch {
                repository.getSura(surahNumber)?.let { sura ->
                    val rangeInfo = RangeInfo(
                        sura = sura.suraNo,
                        suraName = sura.nameLocal,
                        ayahStarting = 1,
                        ayahEnding = ayahNumber,
                        repeat = previousRepeatNumber
                    )
                    selectedRangeInfo.postValue(rangeInfo)
                }
            }
        } else {
            // The check above has passed, so the picked end is at or after the current start and
            // the start is kept.
            selectedRangeInfo.value?.let {
                selectedRangeInfo.postValue(
                    RangeInfo(
                        sura = surahNumber,
                        suraName = it.suraName,
                        ayahStarting = currentStartingAyahNumber,
                        ayahEnding = ayahNumber,
                        repeat = it.repeat
                    )
                )
            }
        }

    }


    /**
     * The initial range runs from the first ayah on the page to the last ayah of that ayah's
     * surah, with repeat 0.
     */
    private fun getRangeInfo(page: Int) {

        lifecycleScope.launch {
            val ayahRangeInfo = repository.getStartingAyahInfo(page)
            // If the surah is not found, nothing is posted and the range stays empty.
            val sura = repository.getSura(ayahRangeInfo.surah) ?: return@launch
            selectedRangeInfo.postValue(
                RangeInfo(
                    sura = sura.suraNo,
                    suraName = sura.nameLocal,
                    ayahStarting = ayahRangeInfo.ayah,
                    ayahEnding = sura.totalAyah,
                    repeat = 0
                )
            )
        }
    }

    /**
     * Both labels repeat the surah name and number. They differ only in the ayah, and each string
     * passes through Utils.getLocalizedNumber before it is shown.
     */
    fun onChangeRangeInfo(rangeInfo: RangeInfo) {
        val start = "${rangeInfo.suraName} ${rangeInfo.sura} : ${rangeInfo.ayahStarting}"
        val end = "${rangeInfo.suraName} ${rangeInfo.sura} : ${rangeInfo.ayahEnding}"
        binding.startRangeTextView.text = Utils.getLocalizedNumber(start)
        binding.endRangeTextView.text = Utils.getLocalizedNumber(end)
        binding.repeatTextView.text = Utils.getLocalizedNumber(rangeInfo.repeat)
    }

    /**
     * A new RecitationManager is created on each call, and the name is read from whatever it
     * reports as selected for this context.
     */
    private fun setReciterName() {
        val recitationManager = RecitationManager()
        val selectedReciter = recitationManager.getSelectedReciter(requireContext())
        binding.tvQari.text = selectedReciter.name
    }


    /**
     * Colours and labels are set here rather than once at creation, so they are reapplied each
     * time the sheet resumes.
     */
    override fun onResume() {
        super.onResume()
        loadThemeAndLocalization()
    }

    private fun loadThemeAndLocalization() {
        // The background, icon and tints are applied only when a colour model is available. The
        // localized labels below are set either way.
        ColorUtils().initColorModel(requireContext())?.let {
            binding.root.setBackgroundColor(it.toolbarColorInt)

            leftDrawable(
                binding.tvQariTitle,
                com.melvolio.quranproject.R.drawable.ic_change_qari,
                com.melvolio.quranproject.R.dimen.drawable_left_icon_size
            )

            // This also tints compound drawables, which includes the reciter icon placed on
            // tvQariTitle just above.
            setTvColor(
                colorModel = it, textViewList = listOf(
                    binding.tvQariTitle,
                    binding.tvQari,
                    binding.startText,
                    binding.startRangeTextView,
                    binding.endText,
                    binding.endRangeTextView,
                    binding.repeatText,
                    binding.repeatTextView
                )
            )
            ImageViewCompat.setImageTintList(
                binding.repeatDecreaseButton,
                ColorStateList.valueOf(it.toolbarTitleColorInt)
            )
            ImageViewCompat.setImageTintList(
                binding.repeatIncreaseButton,
                ColorStateList.valueOf(it.toolbarTitleColorInt)
            )
        }

        // The "from" and "to" labels are built by joining localized words with a single space.
        val localization = Constants.localizedString

        val start = localization.from + " " + localization.verse
        val end = localization.to + " " + localization.verse
        binding.startText.text = start
        binding.endText.text = end
        binding.repeatText.text = localization.repeatVerses
        binding.tvQariTitle.text = localization.reciter
    }

    /**
     * Applies the same title colour to both the text and any compound drawables of every given
     * view.
     */
    private fun setTvColor(colorModel: ColorModel, textViewList: List<TextView>) {
        textViewList.forEach { textView ->
            textView.setTextColor(colorModel.toolbarTitleColorInt)
            TextViewCompat.setCompoundDrawableTintList(
                textView,
                ColorStateList.valueOf(colorModel.toolbarTitleColorInt)
            )
        }
    }

}
