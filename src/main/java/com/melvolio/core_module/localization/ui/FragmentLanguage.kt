/*
 * Builds the language picker. Once the view exists, it applies the theme, attaches a list adapter
 * and observes a LiveData that a coroutine fills with each language paired with its flag bitmap,
 * read from the assets' flags folder. The observer hands that list to the adapter together with
 * the current global language code, which marks the selected row. A row tap returns through
 * setLanguage, which saves the code, updates the shared Constants state and applies the locale
 * before calling out.
 */
package com.melvolio.core_module.localization.ui

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.melvolio.core_module.Utils
import com.melvolio.core_module.databinding.FragmentLanguageSelectBinding
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.model.Language
import com.melvolio.core_module.localization.ui.LanguageListAdapter.DataItem
import com.melvolio.core_module.theme.ColorUtils
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.launch

/**
 * Dialog listing the available languages; the callback receives the chosen language code after the
 * locale is applied. A dialog that the system re-creates comes without the callback and closes.
 */
class FragmentLanguage(private val onLanguageChanged: (String) -> Unit = {}) : DialogFragment() {
    private lateinit var binding: FragmentLanguageSelectBinding
    private var adapter: LanguageListAdapter? = null
    // The coroutine in onViewCreated fills this with postValue. It is observed against
    // viewLifecycleOwner, so delivery stops once the dialog's view is destroyed.
    private val languageItemsLive = MutableLiveData<List<DataItem>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLanguageSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadTheme()
        adapter = LanguageListAdapter(::setLanguage)
        binding.recyclerView.adapter = adapter
        languageItemsLive.observe(viewLifecycleOwner, ::submitLanguageList)
        lifecycleScope.launch {
            val langList = Constants.languageArrayList
            // An empty language list triggers Utils.initPrefs before the row items are built.
            if (langList.isEmpty()) {
                Utils.initPrefs(requireContext())
            }
            val assetManager = requireContext().assets
            // Each language becomes a DataItem with its flag bitmap, or null when the image cannot
            // be opened, and the finished list is posted as one value.
            languageItemsLive.postValue(langList.map { DataItem(it, getFlags(assetManager, it)) })
        }
    }

    // The adapter calls this with the tapped row's code. The new code and its localized strings
    // are stored in preferences and in Constants before setLocale runs and before the callback
    // fires.
    private fun setLanguage(langCode: String) {
        val value = Utils.getLocalizedString(langCode)
        Utils.putString(requireContext(), Constants.PREFS_LANGUAGE_CODE, langCode)
        Constants.LANGUAGE_CODE = langCode
        Constants.localizedString = value
        Utils.setLocale(requireActivity())
        onLanguageChanged.invoke(langCode)
    }

    // Opens the asset at flags/ plus the language's image name; for an image named fr.png the path
    // is flags/fr.png. An IOException is printed and becomes null, which the row shows as an empty
    // flag.
    private fun getFlags(mgr: AssetManager, paths: Language): Bitmap? {
        return try {
            val `is`: InputStream = mgr.open("flags/" + paths.image)
            val drawable = Drawable.createFromStream(`is`, null)
            `is`.close()
            (drawable as BitmapDrawable).bitmap
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    // The check mark follows Constants.LANGUAGE_CODE as read at each submission; a tap does not
    // resubmit the list.
    private fun submitLanguageList(languageList: List<DataItem>) {
        adapter?.submitData(languageList, Constants.LANGUAGE_CODE)
    }

    // Returns without styling when initColorModel yields null, leaving the layout's own colors.
    // Otherwise the background and both button labels take the model's colors.
    private fun loadTheme() {
        val colorModel = ColorUtils().initColorModel(requireContext()) ?: return
        binding.root.setBackgroundColor(colorModel.backgroundColorInt)
        binding.tvCancel.setTextColor(colorModel.backgroundTitleColorInt)
        binding.tvOk.setTextColor(colorModel.backgroundTitleColorInt)
    }
}
