/*
 * Shows a bottom sheet where the user picks a start and end ayah inside one sura, a repeat count
 * and a reciter, then hands the chosen range to a callback. The whole selection lives in one
 * MutableLiveData of RangeInfo. Every edit posts a fresh RangeInfo to it, and a single observer
 * redraws the labels from whatever is posted. The first value is loaded asynchronously from the
 * repository, with the end defaulting to the sura's last ayah. onViewCreated assigns the
 * repository before any load can run, so that assignment must stay ahead of getRangeInfo and the
 * click handlers.
 */
package com.dorrovia.tos.hafizi_quran.ui.dialog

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
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.RangeInfo
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.utils.Utils
import com.dorrovia.utils.leftDrawable
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.DialogAyahRangeSelectBinding

import kotlinx.coroutines.launch

/**
 * initialAyah, when non-null, sets the starting ayah; otherwise the first ayah of page is used.
 * onReciterChanged fires after the reciter dialog reports a change, and onConfirm receives the
 * range when play is pressed.
 */
class AyahRangeSelectorDialog(
    private val initialAyah: AyahInfo?,
    private val page: Int,
    private val onReciterChanged: () -> Unit,
    private val onConfirm: (RangeInfo) -> Unit
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogAyahRangeSelectBinding
    private lateinit var repository: HafiziQuranRepository

    /**
     * Starts empty until getRangeInfo posts. Until then, handlers that read value fall back to
     * sura 1, ayah 1 and repeat 0, or do nothing.
     */
    private val selectedRangeInfo = MutableLiveData<RangeInfo>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAyahRangeSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repository = HafiziQuranRepository(requireContext())

        // If no range has loaded yet, this only dismisses and onConfirm is never called.
        binding.playButton.setOnClickListener {
            selectedRangeInfo.value?.let { onConfirm(it) }
            dismiss()
        }

        // Bound to the view lifecycle, so label updates stop once the view is destroyed and never
        // touch a dead binding.
        selectedRangeInfo.observe(viewLifecycleOwner) {
            onChangeRangeInfo(it)
        }

        getRangeInfo(page)

        binding.apply {
            startRangeLayout.setOnClickListener {
                // Opens the picker at the current start, or at 1:1 before the first range arrives.
                val sura = selectedRangeInfo.value?.sura ?: 1
                val ayah = selectedRangeInfo.value?.ayahStarting ?: 1

                DialogAyahSelector(sura to ayah) { pair ->
                    setWhenStartingAyahChanged(pair)
                }.show(childFragmentManager, null)
            }
            endRangeLayout.setOnClickListener {
                val sura = selectedRangeInfo.value?.sura ?: 1
                val ayah = selectedRangeInfo.value?.ayahEnding ?: 1
                DialogAyahSelector(sura to ayah) { pair ->
                    setWhenEndingAyahChanged(pair)
                }.show(childFragmentManager, null)
            }

            repeatDecreaseButton.setOnClickListener {
                selectedRangeInfo.value?.let {
                    val currRepeat = it.repeat
                    // Clamped at zero, so a repeat of 0 stays 0.
                    val newCount = (currRepeat - 1).coerceAtLeast(0)
                    val updatedItem = it.copy(repeat = newCount)
                    selectedRangeInfo.postValue(updatedItem)
                }
            }

            repeatIncreaseButton.setOnClickListener {
                selectedRangeInfo.value?.let {
                    val currRepeat = it.repeat
                    // Capped at 10: 10 + 1 = 11, which is coerced back to 10.
                    val newCount = (currRepeat + 1).coerceAtMost(10)
                    val updatedItem = it.copy(repeat = newCount)
                    selectedRangeInfo.postValue(updatedItem)
                }
            }

            // Created once per view. The listener both notifies the host through onReciterChanged
            // and refreshes the reciter label shown here.
            val reciterSelectionDialog = ReciterSelectionDialog(requireActivity())
            reciterSelectionDialog.apply {
                initReciterData()
                setReciterName()

                setOnDataChangedListener {
                    onReciterChanged.invoke()
                    setReciterName()
                }
            }

            layoutQari.setOnClickListener {
                reciterSelectionDialog.checkBoxListDialog()
            }
        }
    }


    /**
     * Three cases. If the new start is in another sura, that sura is reloaded and the end jumps to
     * its last ayah. If it lies past the current end, the same reload happens. Otherwise only the
     * start changes, and the name and end are kept. The repeat count is carried over in every
     * case.
     */
    fun setWhenStartingAyahChanged(pair: Pair<Int, Int>) {
        val (sura, ayahStart) = pair

        val currentSura: Int = selectedRangeInfo.value?.sura ?: 1
        val currentAyahEnd = selectedRangeInfo.value?.ayahEnding ?: 1
        val currentRepeat = selectedRangeInfo.value?.repeat ?: 0

        if (sura != currentSura) {
            lifecycleScope.launch {
                // The lambda parameter shadows the outer sura number. If getSura returns null,
                // nothing is posted and the old selection stays.
                repository.getSura(sura)?.let { sura ->

                    val rangeInfo = RangeInfo(
                        sura = sura.suraNo,
                        suraName = sura.nameLocal,
                        ayahStarting = ayahStart,
                        ayahEnding = sura.totalAyah,
                        repeat = currentRepeat,
                    )
                    selectedRangeInfo.postValue(rangeInfo)
                }
            }
        } else {
            // Both sides share the same sura here, so the 114 multiples cancel and this compares
            // ayahStart with the current end. Example: sura 2, end 5, new start 7 gives 235 > 233,
            // so the end resets to the sura's total.
            if ((sura * 114 + ayahStart) > (currentSura * 114 + currentAyahEnd)) {
                // set ending index to last ayah in the sura
                lifecycleScope.launch {
                    repository.getSura(sura)?.let { sura ->

                        val rangeInfo = RangeInfo(
                            sura = sura.suraNo,
                            suraName = sura.nameLocal,
                            ayahStarting = ayahStart,
                            ayahEnding = sura.totalAyah,
                            repeat = currentRepeat,
                        )
                        selectedRangeInfo.postValue(rangeInfo)
                    }
                }
            } else {
                // Does nothing if no range has loaded yet.
                selectedRangeInfo.value?.let {
                    selectedRangeInfo.postValue(
                        RangeInfo(
                            sura = sura,
                            suraName = it.suraName,
                            ayahStarting = ayahStart,
                            ayahEnding = it.ayahEnding,
                            repeat = currentRepeat,
                        )
                    )
                }
            }
        }
    }

    /**
     * Mirror of setWhenStartingAyahChanged. Choosing an end in another sura, or one before the
     * current start, reloads the sura and resets the start to ayah 1; otherwise only the end
     * changes.
     */
    fun setWhenEndingAyahChanged(pair: Pair<Int, Int>) {
        val (sura, ayahEnd) = pair

        val currentSura: Int = selectedRangeInfo.value?.sura ?: 1
        val currentAyahStarting = selectedRangeInfo.value?.ayahStarting ?: 1
        val currentRepeat = selectedRangeInfo.value?.repeat ?: 0

        if (sura != currentSura) {
            lifecycleScope.launch {
                repository.getSura(sura)?.let { sura ->

                    val rangeInfo = RangeInfo(
                        sura = sura.suraNo,
                        suraName = sura.nameLocal,
                        ayahStarting = 1,
                        ayahEnding = ayahEnd,
                        repeat = currentRepeat,
                    )
                    selectedRangeInfo.postValue(rangeInfo)
                }
            }
        } else {
            // As in the start case, this reduces to comparing ayahEnd with the current start.
            // Example: start 10, new end 4 gives 4 < 10, so the start resets to 1.
            if ((sura * 114 + ayahEnd) < (currentSura * 114 + currentAyahStarting)) {
                // set starting index to first ayah in the sura
                lifecycleScope.launch {
                    repository.getSura(sura)?.let { sura ->

                        val rangeInfo = RangeInfo(
                            sura = sura.suraNo,
                            suraName = sura.nameLocal,
                            ayahStarting = 1,
                            ayahEnding = ayahEnd,
                            repeat = currentRepeat,
                        )
                        selectedRangeInfo.postValue(rangeInfo)
                    }
                }
            } else {
                // Does nothing if no range has loaded yet.
                selectedRangeInfo.value?.let {
                    selectedRangeInfo.postValue(
                        RangeInfo(
                            sura = sura,
                            suraName = it.suraName,
                            ayahStarting = it.ayahStarting,
                            ayahEnding = ayahEnd,
                            repeat = currentRepeat,
                        )
                    )
                }
            }
        }
    }


    /**
     * Builds the initial selection, running from the start ayah to the end of its sura with a
     * repeat of 0. If getSura returns null, the selection stays empty and play only dismisses.
     */
    private fun getRangeInfo(page: Int) {
        lifecycleScope.launch {
            val ayahInfo = initialAyah ?: repository.getStartingAyahInfo(page)
            val currentSura = repository.getSura(ayahInfo.surah) ?: return@launch
            val repeat = 0

            val rangeInfo = RangeInfo(
                sura = currentSura.suraNo,
                suraName = currentSura.nameLocal,
                ayahStarting = ayahInfo.ayah,
                ayahEnding = currentSura.totalAyah,
                repeat = repeat
            )
            selectedRangeInfo.postValue(rangeInfo)
        }
    }

    /**
     * Formats each bound as "name number : ayah" and passes it through Utils.getLocalizedNumber
     * for display. Both labels reuse one suraName because a range never spans two suras.
     */
    fun onChangeRangeInfo(rangeInfo: RangeInfo) {
        val start = "${rangeInfo.suraName} ${rangeInfo.sura} : ${rangeInfo.ayahStarting}"
        val end = "${rangeInfo.suraName} ${rangeInfo.sura} : ${rangeInfo.ayahEnding}"
        val repeat = rangeInfo.repeat
        binding.apply {
            startRangeTextView.text = Utils.getLocalizedNumber(start)
            endRangeTextView.text = Utils.getLocalizedNumber(end)
            repeatTextView.text = Utils.getLocalizedNumber(repeat)
        }
    }


    /**
     * Builds a new RecitationManager each time and reads the current selection through the
     * context, so the label reflects any change saved by the reciter dialog.
     */
    private fun setReciterName() {
        val reciterManager = RecitationManager()
        val selectedReciter = reciterManager.getSelectedReciter(requireContext())
        binding.tvQari.text = selectedReciter.name


    }

    /**
     * Reapplied on every resume, so colour or language changes made elsewhere appear when the
     * sheet comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        loadThemeAndLocalization()
    }

    /**
     * Colours and icon tints are applied only when initColorModel returns a model. The localized
     * labels below are set either way.
     */
    private fun loadThemeAndLocalization() {
        val colorUtils = ColorUtils()
        val colorModel = colorUtils.initColorModel(requireContext())
        colorModel?.let {
            binding.root.setBackgroundColor(colorModel.toolbarColorInt)
            binding.tvQariTitle.leftDrawable(
                R.drawable.ic_change_qari,
                R.dimen.drawable_left_icon_size
            )
            setTvColor(
                colorModel, listOf(
                    binding.tvQariTitle, binding.tvQari,
                    binding.startText, binding.startRangeTextView,
                    binding.endText, binding.endRangeTextView,
                    binding.repeatText, binding.repeatTextView,
                )
            )
            ImageViewCompat.setImageTintList(
                binding.repeatDecreaseButton, ColorStateList.valueOf(colorModel.toolbarTitleColorInt)
            )
            ImageViewCompat.setImageTintList(
                binding.repeatIncreaseButton, ColorStateList.valueOf(colorModel.toolbarTitleColorInt)
            )


        }

        val strings = Constants.localizedString
        binding.startText.text = strings.from + " " + strings.verse
        binding.endText.text = strings.to + " " + strings.verse
        binding.repeatText.text = strings.repeatVerses
        binding.tvQariTitle.text = strings.reciter

    }


    /**
     * Tints the compound drawables as well as the text, so the icon set on tvQariTitle matches its
     * text colour.
     */
    private fun setTvColor(colorModel: ColorModel, textViewList: List<TextView>) {
        textViewList.forEach { view ->
            view.setTextColor(colorModel.toolbarTitleColorInt)
            TextViewCompat.setCompoundDrawableTintList(
                view, ColorStateList.valueOf(colorModel.toolbarTitleColorInt)
            )
        }
    }

}
