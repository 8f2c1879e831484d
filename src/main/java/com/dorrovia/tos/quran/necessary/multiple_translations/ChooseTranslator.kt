/*
 * Shows a dialog where the user picks up to five Quran translations, splitting a catalogue into
 * translations already on the device, which can be checked, and ones offered for download. The
 * catalogue comes from TranslationApi, or from QuranDbAccessor when the API gives nothing. It is
 * rebuilt into a new ConcatAdapter on opening, on each search keystroke, after each API fetch or
 * refresh, and after a delete. The chosen set is stored as Gson JSON in preferences under
 * KEY_SELECTED_TRANSLATORS, and the selectedTranslators getter reads it back. Pressing Ok checks
 * the five-item limit, writes each shown item's checked state to that store and hands the result
 * to the listener.
 */
package com.dorrovia.tos.quran.necessary.multiple_translations

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.ConcatAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.model.TranslatorConfirmationItem
import com.dorrovia.utils.Keys
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.Utils
import com.dorrovia.utils.VerticalImageSpan
import com.dorrovia.utils.alertdialog.AlertDialogYesNo
import com.dorrovia.utils.webapi.translation.TranslationApi
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isMuslimBanglaApp
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.TranslatorDialogLayoutBinding
import java.io.File

/**
 * showTranslatorDialog needs colorModel, drawableUtils and translatorsPassListener to be non-null,
 * because it dereferences them with !!. The single-argument constructor passes null for all three,
 * so an instance built that way can only use members that do not touch them, such as
 * selectedTranslators.
 */
class ChooseTranslator(
    val context: Context,
    var dialog: Dialog?,
    val colorModel: ColorModel?,
    val drawableUtils: DrawableUtils?,
    private val willShowStyle: Boolean = false,
    private val translatorsPassListener: TranslatorsPassListener?
) {
    /**
     * Created the first time getQuranDbAccessor is called and reused after that. It is separate
     * from the accessor that is passed into showTranslatorDialog and loadAdapters.
     */
    private var quranDbAccessor: QuranDbAccessor? = null

    constructor(context: Context) : this(context, null, null, null, false, null)

    /**
     * If the stored dialog is still showing, that same dialog is returned and nothing is rebuilt.
     * Otherwise a new Dialog replaces the field and the method returns it.
     */
    fun showTranslatorDialog(quranDbAccessor: QuranDbAccessor) = if (dialog?.isShowing == true) {
        dialog
    } else {
        val binding = TranslatorDialogLayoutBinding.inflate(LayoutInflater.from(context))

        dialog = Dialog(context, if (willShowStyle) R.style.PauseDialog else R.style.MyCustomTheme)

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(true)
        dialog!!.setContentView(binding.root)
        dialog?.window?.attributes = Utils.getLayoutParams(dialog)
        val colorModel = colorModel!!
        val drawableUtils = drawableUtils!!
        binding.layoutMasayelHintDialog.setBackgroundColor(colorModel.backgroundColorInt)

        // This first load fills the list right away from whatever getTranslations already returns.
        // The fetch further down reloads it once fresh data arrives.
        val adapter1 = loadAdapters(binding, quranDbAccessor)
        searchAdapter(binding, adapter1, quranDbAccessor)

        val startColor = colorModel.statusBarColorInt
        val endColor = colorModel.backgroundColorSelectedInt

        binding.btnCancel.text = Constants.localizedString.cancel
        binding.btnCancel.background = drawableUtils.getRectNormalDrawable(endColor, 0)
        binding.btnCancel.setTextColor(colorModel.backgroundTitleColorLightInt)

        binding.btnOk.text = Constants.localizedString.ok
        binding.btnOk.background = drawableUtils.getRectNormalDrawable(startColor, 0)
        binding.btnOk.setTextColor(colorModel.toolbarTitleColorInt)

        // Cancel and Ok button functionality
        binding.btnCancel.setOnClickListener {
            dialog!!.dismiss()
        }

        binding.btnOk.setOnClickListener {
            // The installed translators' list as shown now (each reload, search or download builds a new one).
            val confirmationItems = ((binding.rvMasayelHintItem.adapter as ConcatAdapter).adapters[0] as TranslatorAdapter).confirmationItems

            // Counts selected translators that are not in the list on screen, for example ones
            // hidden by the search text. Together with the checked shown items below, this gives
            // the size the selection would have after saving.
            var checkedTranslatorCounter = selectedTranslators.count { selected ->
                confirmationItems.none { it.translator.table_name == selected.table_name }
            }
            for (confirmationItem in confirmationItems) {
                Log.d(
                    "TRANS",
                    confirmationItem.translator.langCode + " - " + confirmationItem.translator.translator_name + " - " + confirmationItem.isChecked
                )
                if (confirmationItem.isChecked) {
                    checkedTranslatorCounter++
                }
            }
            Log.d("TRANS", "confirmationItems.size: " + confirmationItems.size)
            Log.d("TRANS", "checkedTranslatorCounter: " + checkedTranslatorCounter)

            // Worked example: three selected translators are hidden by the search and two shown
            // items are checked, so the count is 3 + 2 = 5 and the selection is saved. A third
            // checked item makes it 6, so the warning toast appears and nothing is stored.
            if (checkedTranslatorCounter <= 5) {
                // Each shown translator is added or removed on its own, so selected translators
                // hidden by the search text stay selected, and unchecked ones are removed.
                for (confirmationItem in confirmationItems) {
                    addRemoveSelectedTranslator(
                        confirmationItem.translator,
                        confirmationItem.isChecked
                    )
                }
                dialog!!.dismiss()
                // The listener receives a fresh read of the store, made after all the writes
                // above, so it gets the saved selection.
                translatorsPassListener!!.getTranslators(selectedTranslators)
            } else
                Utils.showToast(context, Constants.localizedString.translationSelectionWarningToast, Toast.LENGTH_LONG)
        }

        val translationApi = getTranslationApi()
        // When the fetch finishes, the callback rebuilds the adapters with the default empty
        // search text.
        translationApi.fetchTranslationsFromApi {
            loadAdapters(binding, quranDbAccessor)
        }

        binding.refreshButton.setOnClickListener {
            Utils.animateRotate(it, 360f)
            val translationApi = getTranslationApi()
            // Passes true to the fetch, unlike the fetch made when the dialog opens, and then
            // reloads in the same way.
            translationApi.fetchTranslationsFromApi(true) {
                loadAdapters(binding, quranDbAccessor)
            }
        }

        dialog!!.show()
        dialog
    }

    private fun searchAdapter(
        binding: TranslatorDialogLayoutBinding,
        adapter: TranslatorAdapter,
        quranDbAccessor: QuranDbAccessor
    ): TranslatorAdapter {
        val colorModel = colorModel!!
        val drawableUtils = drawableUtils!!

        var adapter1 = adapter
        // The two leading spaces leave room for the icon. The span below covers character 0, so
        // the first space is drawn as the search icon and the second one separates it from the
        // word.
        var hintText = "  " + Constants.localizedString.search
        val spannable = SpannableString(hintText)
        val drawable =
            drawableUtils.getImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_search
                ), colorModel.backgroundTitleColorLightInt
            )!!
        // Makes the icon a square whose side equals one line of the search field, so it matches
        // the hint text height.
        drawable.setBounds(
            0,
            0,
            binding.etSearch.lineHeight,
            binding.etSearch.lineHeight
        )
        spannable.setSpan(VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.etSearch.hint = SpannableString(spannable)

        binding.etSearch.setBackgroundColor(colorModel.backgroundColorSelectedInt)
        binding.etSearch.setHintTextColor(colorModel.backgroundTitleColorLightInt)
        binding.etSearch.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

        // Each text change builds new adapters filtered by the typed text.
        binding.etSearch.doAfterTextChanged {
            val searchText = binding.etSearch.text.toString()
            adapter1 = loadAdapters(binding, quranDbAccessor, searchText)
        }
        // Returns the adapter that was passed in. Adapters built later by typing are assigned only
        // to the local variable, so they are reached through the RecyclerView instead.
        return adapter1
    }

    fun loadAdapters(
        binding: TranslatorDialogLayoutBinding,
        quranDbAccessor: QuranDbAccessor,
        searchText: String = ""
    ): TranslatorAdapter {
        val translationApi = getTranslationApi()
        val translations = translationApi.getTranslations()

        var allTranslators: MutableList<Translator>
        // In the fallback, the search text is passed to the database query instead of being
        // filtered here.
        if (translations.isEmpty()) {
            allTranslators = quranDbAccessor.getAllTranslators(searchText)
        } else {
            // The list is first sorted by langName and then stable-sorted by language priority, so
            // the name order is kept inside each group. Example: with app language "ar", Arabic
            // entries come first, then en, bn, fa and ur, then everything else by langName.
            allTranslators = translations.asSequence()
                .map { translation ->
                    Translator(
                        table_name = translation.db_name,
                        translator_name = translation.translator_name,
                        langCode = translation.lang_code,
                        langName = translation.lang_name
                    )
                }
                .sortedWith(compareBy { it.langName })
                .filter {
                    // An empty search text matches any non-null field, so everything shows. An
                    // entry whose three fields are all null is dropped even when the search is
                    // empty.
                    it.translator_name?.contains(searchText, ignoreCase = true) == true ||
                            it.langName?.contains(searchText, ignoreCase = true) == true ||
                            it.langCode?.contains(searchText, ignoreCase = true) == true
                }
                .sortedWith(
                    compareByDescending<Translator> { it.langCode == Constants.LANGUAGE_CODE }
                        .thenByDescending { it.langCode == "en" }
                        .thenByDescending { it.langCode == "bn" }
                        .thenByDescending { it.langCode == "fa" }
                        .thenByDescending { it.langCode == "ur" }
                ).toMutableList()
        }


        // This is one read of the getter: it decodes the store and keeps only translators that
        // exist on the device. The download callback below adds to this local copy, not to the
        // store.
        val selectedTranslators = selectedTranslators
        val confirmationItems = ArrayList<TranslatorConfirmationItem>()
        val downloadableItems = ArrayList<TranslatorConfirmationItem>()
        // Splits the catalogue into installed items, checked if already selected, and downloadable
        // items. Both lists are owned by the adapters built below.
        loadTranslatorData(
            allTranslators as ArrayList<Translator>,
            selectedTranslators,
            confirmationItems,
            downloadableItems
        )

        Log.d("TRANS", "allTranslators.size: " + allTranslators.size)
        Log.d("TRANS", "selectedTranslators.size: " + selectedTranslators.size)
        Log.d("TRANS", "confirmationItems.size: " + confirmationItems.size)
        Log.d("TRANS", "downloadableItems.size: " + downloadableItems.size)


        var downloadableTranslatorAdapter: DownloadableTranslatorAdapter? = null
        val colorModel = colorModel!!
        val translatorRecyclerViewAdapter =
            TranslatorAdapter(
                context,
                confirmationItems,
                colorModel
            ) {
                // The click gives a position, which is looked up in confirmationItems as it stands
                // at the time of the click.
                afterClickDeleteTranslation(
                    binding,
                    confirmationItems[it].translator.table_name,
                    quranDbAccessor,
                    searchText
                )
            }
        // After a download, the translator is added to the local selected list and the same two
        // lists are refilled in place. If its database now exists, it moves into the installed
        // list as checked. It is stored only when Ok saves that checked item.
        downloadableTranslatorAdapter = DownloadableTranslatorAdapter(
            context,
            this.colorModel
        ) { confirmationItem ->
            selectedTranslators.add(confirmationItem.translator)
            loadTranslatorData(
                allTranslators as ArrayList<Translator>,
                selectedTranslators,
                confirmationItems,
                downloadableItems
            )
            downloadableTranslatorAdapter?.notifyDataSetChanged()
            translatorRecyclerViewAdapter.notifyDataSetChanged()
        }
        Constants.localizedString.translator
        downloadableTranslatorAdapter.submitList(downloadableItems)


        val contactAdapter =
            ConcatAdapter(translatorRecyclerViewAdapter, downloadableTranslatorAdapter)

        // Replacing the RecyclerView adapter throws away any checkbox changes made in the previous
        // adapters that were not saved with Ok.
        binding.rvMasayelHintItem.adapter = contactAdapter

        // Only the installed-translator adapter is returned. A new one is created on every reload,
        // so the Ok handler reads the checked states from the one shown.
        return translatorRecyclerViewAdapter
    }

    private fun afterClickDeleteTranslation(
        binding: TranslatorDialogLayoutBinding,
        tableName: String?, quranDbAccessor: QuranDbAccessor, searchText: String
    ) {
        // Nothing happens unless the table name is present and KotlinUtils reports the translation
        // or tafsir as present.
        if (tableName != null && KotlinUtils.isTranslationOrTafsirExists(tableName)) {
            val isBangla = Constants.LANGUAGE_CODE.equals("bn", ignoreCase = true)
            val title = if (isBangla)
                "ডিলিট"
            else
                "Delete"

            val msg = if (isBangla)
                "আপনি কি এই অনুবাদটি ডিলিট করতে চান?"
            else
                "Do you want to delete this translation?"

            AlertDialogYesNo.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(true)
                .setCancelListener(Constants.localizedString.no) { _: View? -> }
                .setOkListener(Constants.localizedString.ok) { _: View? ->
                    KotlinUtils.deleteTranslationOrTafsir(tableName)
                    // Reloads with the same search text, so the filtered view stays as it was. The
                    // deleted translator stays in the store, and the getter skips it while its
                    // database is missing.
                    loadAdapters(binding, quranDbAccessor, searchText)
                }
                .build().show()
        }
    }

    /**
     * Clears both output lists before filling them, so calling this again refreshes them rather
     * than appending. table_name must be non-null for every catalogue entry.
     */
    private fun loadTranslatorData(
        allTranslators: ArrayList<Translator>,
        selectedTranslators: ArrayList<Translator>,
        confirmationItems: ArrayList<TranslatorConfirmationItem>,
        downloadableItems: ArrayList<TranslatorConfirmationItem>
    ) {
        confirmationItems.clear()
        downloadableItems.clear()

        for (translator in allTranslators) {
            if (isExistsTable(translator.table_name!!)) {
                val confirmationItem = TranslatorConfirmationItem(translator)
                confirmationItem.isChecked = contains(selectedTranslators, translator)
                confirmationItems.add(confirmationItem)
            } else {
                downloadableItems.add(TranslatorConfirmationItem(translator))
            }
        }
    }

    /**
     * A table counts as present if it ships as an app asset or was saved to the database folder.
     * For example, "en_taqi" is looked for at databases/quran/en_taqi.db among the assets and at
     * QURAN_DATABASES_FOLDER/en_taqi.db on disk.
     */
    private fun isExistsTable(tableName: String): Boolean {
        val assetTranslationPath = "databases/quran/$tableName.db"
        val file =
            File(com.dorrovia.tos.common.Constants.QURAN_DATABASES_FOLDER + "/" + tableName + ".db")
        return Utils.isAssetExists(assetTranslationPath) || file.exists()
    }

    private fun addSelectedTranslator(translator: Translator, isChecked: Boolean) {
        val selectedTranslators = selectedTranslators
        if (isChecked)
            selectedTranslators.add(translator)
        updateSelectedTranslators(selectedTranslators)
    }

    /**
     * Each call reads the store fresh through the getter and writes it back. The Ok loop therefore
     * does one read and one write per shown item, and each step sees the result of the one before.
     */
    private fun addRemoveSelectedTranslator(translator: Translator, isChecked: Boolean) {
        val selectedTranslators = selectedTranslators
        Log.d("TRANS", selectedTranslators.size.toString())
        Log.d("TRANS", translator.table_name + ", " + isChecked)
        if (isChecked) {
            if (!contains(selectedTranslators, translator)) {
                Log.d("TRANS", "add: " + translator.table_name)
                selectedTranslators.add(translator)
            }
        } else {
            if (contains(selectedTranslators, translator)) {
                Log.d("TRANS", "remove: " + translator.table_name)
                // Removes every entry with the same table name, so duplicates stored earlier are
                // cleared together.
                selectedTranslators.removeAll { selectedTranslator -> selectedTranslator.table_name == translator.table_name }
            }
        }
        // This writes back the list the getter returned, so only the translators the getter kept
        // end up in the store.
        updateSelectedTranslators(selectedTranslators)
    }

    /**
     * Matching is by table_name only. A stored entry with a null table_name makes the !! throw.
     */
    private fun contains(
        selectedTranslators: ArrayList<Translator>,
        translator: Translator
    ): Boolean {
        for (selectedTranslator in selectedTranslators) {
            if (selectedTranslator.table_name!! == translator.table_name)
                return true
        }
        return false
    }

    private fun setDefaultTranslator() {
        val defaultTranslator =
            Utils.getBoolean(context, Keys.KEY_DEFAULT_TRANSLATOR, false)
        // The flag is set before seeding, so seeding is tried at most once per install, even if
        // translatorList throws. Defaults are written only when nothing is stored yet.
        if (!defaultTranslator) {
            Utils.putBoolean(context, Keys.KEY_DEFAULT_TRANSLATOR, true)
            if (Utils.isEmpty(Utils.getString(context, Keys.KEY_SELECTED_TRANSLATORS))) {
                updateSelectedTranslators(translatorList())
            }
        }
    }

    private fun translatorList(): ArrayList<Translator> {
        val translators = ArrayList<Translator>()
        // The defaults depend on the app: the Muslim Bangla app gets three Bangla tables, Bangla
        // language gets Bangla plus English, and anything else gets English only.
        val translatorTableNames = if (context.isMuslimBanglaApp()) {
            arrayOf("bn_taqi", "bn_muhi", "bn_islamic_foundation")
        } else if (isBanglaLanguage()) {
            arrayOf("bn_taqi", "en_taqi")
        } else arrayOf("en_taqi")

        for (tableName in translatorTableNames) {
            // Each default is read from the local database, and its table_name and translator_name
            // must be non-null because of the !! below.
            val translatorDefault =
                getQuranDbAccessor()!!.getTranslator(tableName)
            translators.add(
                Translator(
                    translatorDefault.id,
                    translatorDefault.table_name!!,
                    translatorDefault.translator_name!!,
                    translatorDefault.langCode,
                    translatorDefault.langName
                )
            )
        }
        return translators
    }

    /**
     * Every access may seed the defaults, then decodes the stored JSON and returns a new list. An
     * empty string gives an empty list. Changing the returned list stores nothing until it is
     * passed to updateSelectedTranslators.
     */
    val selectedTranslators: ArrayList<Translator>
        get() {
            setDefaultTranslator()

            var translators = Utils.getString(context, Keys.KEY_SELECTED_TRANSLATORS)
            val selectedTranslators: ArrayList<Translator>
            selectedTranslators =
                if (Utils.isEmpty(translators)) ArrayList() else Gson().fromJson(
                    translators,
                    object : TypeToken<ArrayList<Translator>>() {}.type
                )


            val newSelectedTranslators = ArrayList<Translator>()
            for (selectedTranslator in selectedTranslators) {
                // A chosen translator whose text is not on the device (a default still to
                // download, or one deleted) stays chosen but is left out until its text is there:
                // the reader pairs each one's rows with the verses.
                if (!isExistsTable(selectedTranslator.table_name!!)) continue
                // Prefers the name from the local database. If that name is null or empty, it
                // falls back to the name saved in the JSON.
                var translator_name =
                    getQuranDbAccessor()!!.getTranslator(selectedTranslator.table_name!!).translator_name
                translator_name = if (translator_name == null || translator_name.isEmpty()) {
                    selectedTranslator.translator_name!!
                } else {
                    translator_name
                }
                newSelectedTranslators.add(
                    Translator(
                        selectedTranslator.id,
                        selectedTranslator.table_name!!,
                        translator_name,
                        selectedTranslator.langCode,
                        selectedTranslator.langName
                    )
                )
            }
            return newSelectedTranslators
        }

    /**
     * Overwrites the whole stored list with this one, and does not merge.
     */
    private fun updateSelectedTranslators(translators: ArrayList<Translator>) {
        val json = Gson().toJson(translators)
        Utils.putString(context, Keys.KEY_SELECTED_TRANSLATORS, json)
        Log.d("TRANSLATION", "translatorsValJson: $json")
    }

    private fun getTranslationApi() = TranslationApi(context)

    /**
     * Builds the accessor only when the field is still null, then keeps reusing it.
     */
    private fun getQuranDbAccessor(): QuranDbAccessor? {
        if (quranDbAccessor == null) {
            quranDbAccessor = QuranDbAccessor(context)
        }
        return quranDbAccessor
    }
}
