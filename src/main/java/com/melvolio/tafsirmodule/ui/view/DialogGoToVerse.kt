/*
 * Shows a picker dialog with a sura list, a verse list and a search bar that filters suras by
 * their displayed label. onViewCreated loads sura names from the tafsir database into suraNames
 * and publishes them through filteredNames. The filteredNames observer refills the sura list and
 * reselects the current sura if it is still present. Choosing a sura stores its number and fills
 * the verse list with localized numbers 1..total. Choosing a verse stores its one-based number.
 * Confirm hands (selectedSura, selectedAyah) to the callback and dismisses. Positions given to
 * onSuraSelected index the filtered list, not sura numbers.
 */
package com.melvolio.tafsirmodule.ui.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dorrovia.tos.hafizi_quran.ui.adapter.SimpleRecyclerViewAdapter
import com.dorrovia.utils.Utils
import com.melvolio.core_module.toDp
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.databinding.DialogGoToAyahBinding
import com.melvolio.tafsirmodule.data.db.TafsirDatabaseImpl
import com.melvolio.tafsirmodule.util.FontsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "DialogAyahRangeSelector"

class DialogGoToVerse(
    private val initialSura: Int,
    private val initialAyah: Int,
    private val onConfirm: (Int, Int) -> Unit
) : DialogFragment() {
    lateinit var binding: DialogGoToAyahBinding
    private val colorModel: ColorModel by lazy { ColorUtils().initColorModel(requireContext())!! }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }


    private lateinit var tafsirDatabase: TafsirDatabaseImpl

    lateinit var suraListAdapter: SimpleRecyclerViewAdapter
    lateinit var verseListAdapter: SimpleRecyclerViewAdapter

    /**
     * Holds the sura number, not a list position; 0 until a sura is chosen.
     */
    private var selectedSura: Int = 0
    /**
     * One-based verse number. onSuraSelected re-applies it to each freshly filled verse list.
     */
    var selectedAyah: Int = 0

    private var suraNames = listOf<SuraName>()
    private val filteredNames = MutableLiveData(listOf<SuraName>())

    /**
     * toString is both the row label and the search target, e.g. "2. <name>" with a localized
     * number, and the Bangla or English name chosen by the current language.
     */
    data class SuraName(val sura: Int, val nameEn: String, val nameBn: String) {
        override fun toString(): String {
            return "${Utils.getLocalizedNumber(sura)}. ${if (isBanglaLanguage()) nameBn else nameEn}"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View{
        binding = DialogGoToAyahBinding.inflate(inflater, null, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tafsirDatabase = TafsirDatabaseImpl.getInstance(requireContext())

        lifecycleScope.launch(Dispatchers.Main) {
            // A null result from getSuraInfo gives an empty list. Each row needs both name columns
            // to be non-null.
            suraNames = tafsirDatabase.getSuraInfo()?.map { SuraName(it.id, it.suraNameEn!!, it.suraName!!) } ?: emptyList()
            // postValue delivers on a later main-thread frame, so the adapters have not seen the
            // list yet when this returns.
            filteredNames.postValue(suraNames)
            // Let the posted list reach the adapters before restoring the initial selection
            delay(150)
            Log.e("DialogAyahRangeSelector", "initialSura: $initialSura, initialAyah: $initialAyah")
            // Converts the one-based inputs to list indexes, e.g. sura 2 and verse 5 become
            // positions 1 and 4. These match sura numbers only while the list is unfiltered.
            onSuraSelected(initialSura - 1)
            onAyahSelected(initialAyah - 1)
        }

        binding.root.setBackgroundColor(colorModel.backgroundColorInt)
        binding.recyclerViewContainer.setBackgroundColor(colorModel.backgroundColorSelectedInt)

        binding.fromAyahText.setTextColor(colorModel.backgroundColorfulTitleColorInt)
        binding.toAyahText.setTextColor(colorModel.backgroundColorfulTitleColorInt)

        binding.confirmButton.background = drawableUtils.getAdaptiveRippleDrawable(colorModel.backgroundColorSelectedInt, colorModel.backgroundColorfulTitleColorInt, 0, colorModel.toolbarColorInt, 1)
        binding.confirmButton.setTextColor(colorModel.backgroundColorfulTitleColorInt)
        TextViewCompat.setCompoundDrawableTintList(binding.searchBar, ColorStateList.valueOf(colorModel.backgroundTitleColorInt))

        binding.confirmButton.text = Constants.localizedString.goToVerse
        binding.fromAyahText.text = Constants.localizedString.surah
        binding.toAyahText.text = Constants.localizedString.verse
        binding.searchBar.hint = Constants.localizedString.search


        // The sura column is 160dp and the verse column is 80dp wide, and both fill the height.
        binding.startingRecyclerView.layoutParams = LinearLayout.LayoutParams(160.toDp(requireContext()).toInt(), LinearLayout.LayoutParams.MATCH_PARENT)
        binding.endingRecyclerView.layoutParams = LinearLayout.LayoutParams(80.toDp(requireContext()).toInt(), LinearLayout.LayoutParams.MATCH_PARENT)



        suraListAdapter = SimpleRecyclerViewAdapter { itemPos ->
            onSuraSelected(itemPos)
        }
        suraListAdapter.textAlignment = SimpleRecyclerViewAdapter.TextAlignment.Left
        binding.startingRecyclerView.adapter = suraListAdapter

        verseListAdapter = SimpleRecyclerViewAdapter { itemPos ->
            onAyahSelected(itemPos)
        }
        verseListAdapter.textAlignment = SimpleRecyclerViewAdapter.TextAlignment.Right
        binding.endingRecyclerView.adapter = verseListAdapter


        binding.confirmButton.setOnClickListener {
            // Here "it" is the clicked View, so this resolves to the private onConfirm(View)
            // overload, not the constructor lambda of the same name.
            onConfirm(it)
        }

        if(isBanglaLanguage()) {
            // Only Bangla mode swaps the search field typeface. If the context is gone, null is
            // assigned, which means the default typeface.
            binding.searchBar.typeface = context?.let { FontsUtils.run { it.banglaFont } }
        }
        binding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {  }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                onFilter(s)
            }
        })
        // Runs after every load or filter. If the selected sura survives the filter, it is
        // reselected at its new index, which also reloads the verse list.
        filteredNames.observe(viewLifecycleOwner) { suraNames ->
            suraListAdapter.setItems(suraNames.map { it.toString() } )
            val pos = suraNames.indexOfFirst { it.sura == selectedSura }
            if(pos != -1) onSuraSelected(pos)
        }
    }



    /**
     * Empty text restores the full list. Any other text keeps names whose label contains it as a
     * case-sensitive substring, so a search for "1" matches only where digits appear in that form.
     */
    private fun onFilter(text: Editable?) {
        val text = text?.toString() ?: ""
        if(text.isEmpty()) {
            filteredNames.postValue(suraNames)
            return
        }
        val filtered = suraNames.filter { it.toString().contains(text) }
        filteredNames.postValue(filtered)
    }

    fun onSuraSelected(itemPos: Int) = lifecycleScope.launch {
        // getOrNull makes an out-of-range index, such as -1 from sura 0, a no-op instead of a
        // crash.
        val sura = filteredNames.value?.getOrNull(itemPos) ?: return@launch
        selectedSura = sura.sura

        // The count sizes the verse list: a count of 7 produces the items 1..7.
        val totalAyahsBySuraIndex = tafsirDatabase.getTotalVerses(sura.sura)
        withContext(Dispatchers.Main) {
            suraListAdapter.setSelectedItem(itemPos)

            binding.startingRecyclerView.smoothScrollToPosition(itemPos)


            verseListAdapter.setItems((1..totalAyahsBySuraIndex).toList().map { Utils.getLocalizedNumber(it) })
            // Keeps the same verse number across sura changes. For example, with selectedAyah 5 it
            // selects index 4 of the new list.
            onAyahSelected(selectedAyah - 1)
        }
    }

    /**
     * itemPos is zero-based, and the stored verse is one-based.
     */
    fun onAyahSelected(itemPos: Int) {
        selectedAyah = itemPos + 1

        verseListAdapter.setSelectedItem(itemPos)

        binding.endingRecyclerView.smoothScrollToPosition(itemPos)
    }

    private fun onConfirm(v: View) {
        onConfirm.invoke(selectedSura, selectedAyah)
        dismiss()
    }
}
