/*
 * Dialog for choosing which ayahs to play. Two lists pick the first and last ayah, a stepper sets
 * the repeat count, and checkboxes choose full-sura playback and, in the Bangla app, playback with
 * Bangla translation. Each choice is held in a MutableLiveData that views post to. Observers
 * registered in setObservers redraw the views, so confirm reads the LiveData values, not the
 * widgets. The adapters must exist before the observers run, because setListPositions uses them.
 * Confirm passes the range with the lower ayah first, then the repeat count and both flags, to
 * onConfirm and dismisses the dialog.
 */
package com.dorrovia.tos.quran

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrovia.tos.hafizi_quran.ui.adapter.SimpleRecyclerViewAdapter
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isMuslimBanglaApp
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.databinding.ViewAudioRangeBinding

private const val KEY_PLAY_WITH_BANGLA_TRANSLATION = "KEY_PLAY_WITH_BANGLA_TRANSLATION"
private const val TAG = "DialogAyahRangeSelector"

/**
 * starting is the first ayah to select and totalAyah is the number of ayahs. onConfirm receives
 * from, to, the repeat count, the full-sura flag and the Bangla-translation flag, in that order.
 */
class DialogAyahRangeSelector(
    private val starting: Int,
    private val totalAyah: Int,
    private val onConfirm: (Int, Int, Int, Boolean, Boolean) -> Unit
) : DialogFragment() {

    private lateinit var binding: ViewAudioRangeBinding
    private val colorModel by lazy { ColorUtils().initColorModel(requireContext()) }
    private val drawableUtils by lazy { DrawableUtils() }
    private lateinit var fromListAdapter: SimpleRecyclerViewAdapter
    private lateinit var toListAdapter: SimpleRecyclerViewAdapter
    /**
     * Labels run from 1 to totalAyah as localized numerals. List index i stands for ayah i + 1,
     * which the adapter callbacks and setListPositions rely on. A totalAyah of 0 gives an empty
     * list.
     */
    private val ayahNumberList = (1..totalAyah).toList().map { Utils.getLocalizedNumber(it) }

    /**
     * This is the dialog's state. Views write to it with postValue and the observers reflect it
     * back onto the widgets. selectedStarting and selectedEnding hold ayah numbers counted from 1,
     * and the stepper never takes repeat below 0.
     */
    private var playFullSura = MutableLiveData(false)
    private var repeat = MutableLiveData(0)
    private val selectedStarting = MutableLiveData(starting)
    private val selectedEnding = MutableLiveData(totalAyah)
    /**
     * Starts with no value; onViewCreated posts the stored or default choice.
     */
    private var playWithBanglaTranslation = MutableLiveData<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewAudioRangeBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // colorModel comes from a lazy ColorUtils call. If it is null the dialog stays unstyled,
        // and no lists, listeners or observers are set up.
        if (colorModel == null) return

        binding.root.setBackgroundColor(colorModel!!.backgroundColorInt)
        binding.recyclerViewContainer.setBackgroundColor(colorModel!!.backgroundColorSelectedInt)
        binding.fromAyahText.setTextColor(colorModel!!.backgroundColorfulTitleColorInt)
        binding.toAyahText.setTextColor(colorModel!!.backgroundColorfulTitleColorInt)
        binding.playFullSuraText.setTextColor(colorModel!!.backgroundTitleColorInt)
        CompoundButtonCompat.setButtonTintList(
            binding.fullSuraCheckbox,
            ColorStateList.valueOf(colorModel!!.backgroundColorfulTitleColorInt)
        )


        // Only the Bangla app offers translated audio, so the translation checkbox row is hidden
        // in other apps.
        var isBanglaAudioSupported = false
        context?.let { isBanglaAudioSupported = it.isMuslimBanglaApp() }

        if (isBanglaAudioSupported) {
            binding.checkboxBanglaTranslationLayout.visibility = View.VISIBLE
        } else {
            binding.checkboxBanglaTranslationLayout.visibility = View.GONE
        }

        // The default is whether the app supports Bangla audio, and a stored preference overrides
        // it. The observer in setObservers writes each later change back under the same key.
        var initialPlayWithBanglaTranslationValue: Boolean = isBanglaAudioSupported

        context?.getBooleanPrefValue(
            "KEY_PLAY_WITH_BANGLA_TRANSLATION",
            initialPlayWithBanglaTranslationValue
        )?.let {
            initialPlayWithBanglaTranslationValue = it
        }

        // postValue delivers the value later, so the checkbox is also set directly and looks right
        // at once.
        playWithBanglaTranslation.postValue(initialPlayWithBanglaTranslationValue)
        binding.banglaTranslationCheckbox.isChecked = initialPlayWithBanglaTranslationValue

        binding.playWithBanglaTranslationText.text = if (isBanglaLanguage()) {
            "বাংলা অনুবাদসহ অডিও"
        } else {
            "Play with Bangla Translation"
        }
        binding.playWithBanglaTranslationText.setTextColor(colorModel!!.backgroundTitleColorInt)
        CompoundButtonCompat.setButtonTintList(
            binding.banglaTranslationCheckbox,
            ColorStateList.valueOf(colorModel!!.backgroundColorfulTitleColorInt)
        )

        ImageViewCompat.setImageTintList(
            binding.repeatDown,
            ColorStateList.valueOf(colorModel!!.backgroundColorfulTitleColorInt)
        )
        binding.repeatText.setTextColor(colorModel!!.backgroundTitleColorInt)
        ImageViewCompat.setImageTintList(
            binding.repeatUp,
            ColorStateList.valueOf(colorModel!!.backgroundColorfulTitleColorInt)
        )

        binding.confirmButton.background = drawableUtils.getAdaptiveRippleDrawable(
            colorModel!!.backgroundColorSelectedInt,
            colorModel!!.backgroundColorfulTitleColorInt,
            0,
            colorModel!!.toolbarColorInt,
            1
        )
        binding.confirmButton.setTextColor(colorModel!!.backgroundColorfulTitleColorInt)

        binding.fromAyahText.text = Constants.localizedString!!.from
        binding.toAyahText.text = Constants.localizedString!!.to

        fromListAdapter = SimpleRecyclerViewAdapter { index ->
            if (playFullSura.value != true) selectedStarting.postValue(index + 1)
        }
        // The callbacks receive a zero-based index, so index + 1 is the ayah number. Taps are
        // ignored while full-sura playback is on, which keeps the range at 1 to totalAyah.
        toListAdapter = SimpleRecyclerViewAdapter { index ->
            if (playFullSura.value != true) selectedEnding.postValue(index + 1)
        }

        binding.startingRecyclerView.adapter = fromListAdapter
        binding.endingRecyclerView.adapter = toListAdapter

        fromListAdapter.setItems(ayahNumberList)
        toListAdapter.setItems(ayahNumberList)

        fromListAdapter.setSelectedItem(starting)
        toListAdapter.setSelectedItem(ayahNumberList.size + 1)

        // These run after the adapters and their items are in place, because the listeners and
        // observers use them.
        setListeners()
        setObservers()
        setTheme()
        setLocalization()

    }

    /**
     * Tapping the row flips the value shown by the checkbox. The playFullSura observer then
     * updates the checkbox itself.
     */
    private fun toggleCheckbox() {
        val isChecked = binding.fullSuraCheckbox.isChecked
        playFullSura.postValue(!isChecked)
    }

    /**
     * Works like toggleCheckbox. The observer also saves the flipped value to preferences.
     */
    private fun toggleBanglaTranslationCheckbox() {
        val isChecked = binding.banglaTranslationCheckbox.isChecked
        playWithBanglaTranslation.postValue(!isChecked)
    }

    private fun setLocalization() {
        Constants.localizedString?.let {
            binding.confirmButton.text = it.playAudio
            binding.playFullSuraText.text = it.fullSura
            binding.repeatText.text = it.repeatVerses
        }
    }

    /**
     * Fills the mask with the toolbar color at alpha 50 out of 255, so it dims the lists while
     * full-sura playback disables them.
     */
    private fun setTheme() {
        colorModel?.let {
            binding.disabledMaskView.setBackgroundColor(
                androidx.core.graphics.ColorUtils.setAlphaComponent(
                    it.toolbarColorInt,
                    50
                )
            )
        }
    }

    /**
     * The repeat stepper stops at 0: at 0, down posts (0 - 1).coerceAtLeast(0), which is 0. Up has
     * no upper limit.
     */
    private fun setListeners() {
        binding.repeatDown.setOnClickListener {
            val x = repeat.value ?: 0
            repeat.postValue((x - 1).coerceAtLeast(0))
        }
        binding.repeatUp.setOnClickListener {
            val x = repeat.value ?: 0
            repeat.postValue(x + 1)
        }
        binding.checkboxLayout.setOnClickListener {
            toggleCheckbox()
        }
        // By the time the checkbox's own click runs, it has already flipped isChecked, so the new
        // state is posted as it is rather than inverted.
        binding.fullSuraCheckbox.setOnClickListener {
            playFullSura.postValue(binding.fullSuraCheckbox.isChecked)
        }

        binding.checkboxBanglaTranslationLayout.setOnClickListener {
            toggleBanglaTranslationCheckbox()
        }
        binding.banglaTranslationCheckbox.setOnClickListener {
            playWithBanglaTranslation.postValue(binding.banglaTranslationCheckbox.isChecked)
        }
        // Reads the LiveData values, falling back to 1, totalAyah, 0 and false. A reversed pick is
        // swapped, so from 7 and to 3 calls onConfirm(3, 7, ...).
        binding.confirmButton.setOnClickListener {
            val from = selectedStarting.value ?: 1
            val to = selectedEnding.value ?: totalAyah
            val repeat = repeat.value ?: 0
            val playFullSura = playFullSura.value == true
            val playWithBanglaTranslation = playWithBanglaTranslation.value == true
            if (from > to) {
                onConfirm(to, from, repeat, playFullSura, playWithBanglaTranslation)
            } else {
                onConfirm(from, to, repeat, playFullSura, playWithBanglaTranslation)
            }
            this.dismiss()
        }

        // Swallows touches so the lists below the mask can't be used
        binding.disabledMaskView.setOnClickListener { }
    }

    /**
     * Observers are registered only when both the localized strings and colorModel exist, because
     * the repeat label uses both.
     */
    private fun setObservers() {
        Constants.localizedString?.let {
            colorModel?.let { colorModel ->
                selectedStarting.observe(viewLifecycleOwner) {
                    setListPositions()
                }
                selectedEnding.observe(viewLifecycleOwner) {
                    setListPositions()
                }
                repeat.observe(viewLifecycleOwner) {
                    binding.repeatText.text = TextUtils.concat(
                        Constants.localizedString.repeatVerses, "  ",
                        com.dorrovia.utils.Utils.spannable(
                            Utils.getLocalizedNumber(it),
                            1.3f,
                            colorModel.backgroundColorfulTitleColorInt,
                            Typeface.BOLD
                        )
                    )
                }
                // Turning full sura on shows the mask and resets the range to 1 to totalAyah,
                // which the range observers then scroll into view. Turning it off hides the mask
                // and enables both lists again, but keeps the last range.
                playFullSura.observe(viewLifecycleOwner) {
                    binding.fullSuraCheckbox.isChecked = it
                    if (it) {
                        binding.disabledMaskView.visibility = View.VISIBLE
                        selectedStarting.postValue(1)
                        selectedEnding.postValue(totalAyah)
                    } else {
                        binding.disabledMaskView.visibility = View.INVISIBLE
                    }
                    val state = it.not()
                    binding.startingRecyclerView.isEnabled = state
                    binding.startingRecyclerView.isClickable = state
                    binding.startingRecyclerView.isLongClickable = state
                    binding.endingRecyclerView.isEnabled = state
                    binding.endingRecyclerView.isClickable = state
                    binding.endingRecyclerView.isLongClickable = state
                }

                // Saves every change under the key read in onViewCreated, so the choice carries
                // over to the next time the dialog opens.
                playWithBanglaTranslation.observe(viewLifecycleOwner) {
                    binding.banglaTranslationCheckbox.isChecked = it
                    context?.let { context ->
                        context.setPrefValue(
                            "KEY_PLAY_WITH_BANGLA_TRANSLATION",
                            it
                        )
                    }
                }
            }
        }
    }

    /**
     * Limits each ayah to 1 to totalAyah and converts it to a zero-based position. With totalAyah
     * 7, ayah 9 becomes position 6 and ayah 0 becomes position 0. Each list then scrolls so the
     * selected row sits 50 pixels from its top edge.
     */
    private fun setListPositions() {
        selectedStarting.value?.let {
            val startPosition = it.coerceAtLeast(1).coerceAtMost(totalAyah) - 1
            fromListAdapter.setSelectedItem(startPosition)
            val layoutManager = binding.startingRecyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(startPosition, 50)
        }
        selectedEnding.value?.let {
            val endPosition = it.coerceAtLeast(1).coerceAtMost(totalAyah) - 1
            toListAdapter.setSelectedItem(endPosition)
            val layoutManager = binding.endingRecyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(endPosition, 50)
        }
    }
}
