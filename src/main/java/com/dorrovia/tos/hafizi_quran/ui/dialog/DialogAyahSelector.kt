/*
 * Shows a dialog with two lists for picking a sura and an ayah, and returns the pick as a 1-based
 * pair through a callback. Sura rows load from the repository in a coroutine and go into LiveData,
 * whose observer fills the sura list and applies the initial selection. Both selections are kept
 * as 0-based LiveData positions: a sura change refills the ayah list and resets the ayah to 0,
 * while an ayah change scrolls the list and rewrites the heading text. Confirming adds 1 to each
 * position, calls back and dismisses.
 */
package com.dorrovia.tos.hafizi_quran.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrovia.tos.hafizi_quran.data.model.SuraRow
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import com.dorrovia.tos.hafizi_quran.ui.adapter.SimpleRecyclerViewAdapter
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.databinding.DialogAyahSelectorBinding
import kotlinx.coroutines.launch

/**
 * initialSelection is 1-based (sura, ayah), and onAyahSelect receives a pair in the same 1-based
 * form.
 */
class DialogAyahSelector(
    private val initialSelection: Pair<Int, Int> = 1 to 1,
    private val onAyahSelect: (Pair<Int, Int>) -> Unit
) : DialogFragment() {

    private lateinit var binding: DialogAyahSelectorBinding
    private lateinit var repository: HafiziQuranRepository
    private lateinit var suraListAdapter: SimpleRecyclerViewAdapter
    private lateinit var ayahListAdapter: SimpleRecyclerViewAdapter

    /**
     * Filled once by the repository load; an empty list means rows have not arrived yet.
     */
    private val suraRowList: MutableLiveData<List<SuraRow>> = MutableLiveData(emptyList())
    /**
     * List indexes, so sura 1 is position 0.
     */
    private val selectedSuraPosition = MutableLiveData(0)
    private val selectedAyahPosition = MutableLiveData(0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAyahSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadThemeAndLocalization()

        repository = HafiziQuranRepository(requireContext())

        // Initialize RecyclerView Adapters
        suraListAdapter = SimpleRecyclerViewAdapter { position ->
            selectedSuraPosition.postValue(position)
        }
        ayahListAdapter = SimpleRecyclerViewAdapter { position ->
            selectedAyahPosition.postValue(position)
        }

        binding.navSuraList.adapter = suraListAdapter
        binding.verseList.adapter = ayahListAdapter

        suraRowList.observe(viewLifecycleOwner) { onSuraRowListChanged(it) }

        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, not the view's, and posts the rows so the
            // observer above fills the list on the main thread.
            suraRowList.postValue(repository.getAllSuraRow())
        }

        // Observe Sura Selection Changes
        selectedSuraPosition.observe(viewLifecycleOwner) { pos ->
            suraListAdapter.setSelectedItem(pos)
            (binding.navSuraList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, 100)

            // Before rows load, the lookup misses, and the ayah list falls back to a single entry.
            setAyahListAdapterData(pos)
            // Any sura change restarts at the first ayah.
            selectedAyahPosition.value = 0
        }

        // Observe Ayah Selection Changes
        selectedAyahPosition.observe(viewLifecycleOwner) { pos ->
            ayahListAdapter.setSelectedItem(pos)
            (binding.verseList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, 100)

            // Update the selected sura and verse text
            setSelectedAyahText()
        }

        // Pass the confirmed selection (1-based) back and close the dialog
        binding.confirmButton.setOnClickListener {
            // The initialSelection fallback applies only if the LiveData value is null.
            val selectedSura = (selectedSuraPosition.value?.plus(1)) ?: initialSelection.first
            val selectedAyah = (selectedAyahPosition.value?.plus(1)) ?: initialSelection.second

            onAyahSelect(selectedSura to selectedAyah)
            dismiss()
        }
    }

    private fun setSelectedAyahText() {
        // Returns early until the rows are loaded and the position is in range.
        val suraRow = suraRowList.value?.getOrNull(selectedSuraPosition.value ?: 0) ?: return

        suraRow.let { sura ->
            val verse = (selectedAyahPosition.value ?: 0) + 1
            // For sura 2 with ayah position 4, this builds "2. <name>, <verse word> 5" before the
            // digits are localized.
            val text = "${sura.suraNo}. ${sura.nameLocal}, ${Constants.localizedString.verse} $verse"
            binding.selectedAyahText.text = Utils.getLocalizedNumber(text)
        }
    }

    // Populate Sura List and set the initial selections
    internal fun onSuraRowListChanged(suraRowList: List<SuraRow>) {
        // Each label pairs the localized sura number with its local name.
        val suraNames = suraRowList.map { "${Utils.getLocalizedNumber(it.suraNo)}. ${it.nameLocal}" }
        suraListAdapter.setItems(suraNames)

        // The ayah must be set after the sura, because the sura observer resets the ayah to 0.
        // Setting it second keeps the initial ayah.
        selectedSuraPosition.value = initialSelection.first - 1
        selectedAyahPosition.value = initialSelection.second - 1
    }

    // Helper to generate and load Ayah numbers based on the selected Sura
    private fun setAyahListAdapterData(position: Int) {
        // A row with totalAyah 7 yields seven localized labels for 1 to 7. A missing row yields
        // one label.
        val ayahCount = suraRowList.value?.getOrNull(position)?.totalAyah ?: 1
        val ayahList = (1..ayahCount).map { Utils.getLocalizedNumber(it) }
        ayahListAdapter.setItems(ayahList)
    }

    private fun loadThemeAndLocalization() {
        // The colors are applied only when a color model is returned, but the title labels below
        // are always set.
        ColorUtils().initColorModel(requireContext())?.let { colorModel ->
            val backgroundColor = colorModel.toolbarColorInt
            val selectedItemBackgroundColor = colorModel.statusBarColorInt
            val titleBackgroundColor = colorModel.navigationColorInt
            val listBackgroundColor = colorModel.backgroundColorInt

            // Main Backgrounds
            binding.root.setBackgroundColor(backgroundColor)
            binding.selectedAyahText.setTextColor(colorModel.toolbarTitleColorInt)
            binding.selectedAyahText.setBackgroundColor(backgroundColor)
            // The title strip uses the status bar color from the color model.
            binding.layoutSuraVerseTitle.setBackgroundColor(selectedItemBackgroundColor)
            binding.tvSura.setBackgroundColor(titleBackgroundColor)
            binding.tvVerse.setBackgroundColor(titleBackgroundColor)

            // RecyclerView Lists Backgrounds
            binding.navSuraList.setBackgroundColor(listBackgroundColor)
            binding.verseList.setBackgroundColor(listBackgroundColor)
        }

        val locale = Constants.localizedString
        binding.tvSura.text = locale.surah
        binding.tvVerse.text = locale.verse
    }
}
