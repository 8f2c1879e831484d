/*
 * Shows a full-screen dialog that lists tafsirs as checkable items and saves the user's choice of
 * at most five. The list comes from the cached API list when it has entries, and from the local
 * database otherwise. The user can filter it by text, refresh it, or delete a downloaded entry.
 * loadAdapters is the one place that builds the items and attaches a new TafsirAdapter to the
 * RecyclerView; search, refresh, the API callback and deletion all call it again. The selection is
 * stored as Gson JSON under KEY_SELECTED_TAFSIRS: selectedTafsirs decodes it, and
 * updateSelectedTafsirs overwrites it.
 */
package com.dorrovia.tos.quran.necessary.multiple_tafsirs

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.Log
import android.view.Window
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.model.Tafsir
import com.dorrovia.utils.Keys
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.Utils
import com.dorrovia.utils.VerticalImageSpan
import com.dorrovia.utils.webapi.tafsir.TafsirApi
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.TranslatorDialogLayoutBinding

/**
 * showTafsirDialog needs colorModel, drawableUtils and suraId to be non-null, and the OK button
 * also needs tafsirsPassListener, because they are dereferenced with !!.
 */
class ChooseTafsir(
    val activity: Activity,
    var dialog: Dialog?,
    val colorModel: ColorModel?,
    val drawableUtils: DrawableUtils?,
    val suraId: String?,
    val tafsirsPassListener: TafsirsPassListener?
) {
    /**
     * Leaves every field except activity null, so only members that avoid those !! dereferences
     * can be used, such as selectedTafsirs.
     */
    constructor(context: Activity) : this(context, null, null, null, null, null)

    /**
     * Created lazily by getQuranDbAccessor; it is separate from the accessor passed to
     * showTafsirDialog.
     */
    private var quranDbAccessor: QuranDbAccessor? = null

    fun showTafsirDialog(quranDbAccessor: QuranDbAccessor): Dialog? {
        // A second call while the dialog is visible returns that dialog without building it again
        // or adding listeners.
        if (dialog?.isShowing == true) return dialog
        val binding = TranslatorDialogLayoutBinding.inflate(activity.layoutInflater)

        dialog = Dialog(activity, R.style.MyCustomTheme)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.setContentView(binding.root)
        dialog?.window?.setAttributes(Utils.getLayoutParams(dialog))

        val colorModel = colorModel!!
        val drawableUtils = drawableUtils!!
        val backgroundColorInt = colorModel.backgroundColorInt

        binding.layoutMasayelHintDialog.setBackgroundColor(backgroundColorInt)

        // The first build uses empty search text, so every entry that has a name, language name or
        // language code is listed.
        var adapter = loadAdapters(binding, quranDbAccessor)

        // searchAdapter returns before any text is typed, so it returns the first adapter.
        // Adapters built later by search, refresh or delete are attached to the RecyclerView, and
        // btnOk reads whichever adapter is attached there.
        adapter = searchAdapter(binding, adapter, quranDbAccessor)

        val statusBarColorInt = colorModel.statusBarColorInt
        val backgroundColorSelectedInt = colorModel.backgroundColorSelectedInt

        binding.btnCancel.text = Constants.localizedString.cancel
        val cancelRectDrawable =
            drawableUtils.getRectNormalDrawable(backgroundColorSelectedInt, 0)
        binding.btnCancel.background = cancelRectDrawable
        binding.btnCancel.setTextColor(colorModel.backgroundTitleColorLightInt)

        binding.btnOk.text = Constants.localizedString.ok
        val okRectDrawable = drawableUtils.getRectNormalDrawable(statusBarColorInt, 0)
        binding.btnOk.background = okRectDrawable
        binding.btnOk.setTextColor(colorModel.toolbarTitleColorInt)

        binding.btnCancel.setOnClickListener {
            dialog!!.dismiss()
        }

        binding.btnOk.setOnClickListener {
            // If the RecyclerView holds no TafsirAdapter, it falls back to the adapter from
            // searchAdapter.
            val confirmationItems =
                (binding.rvMasayelHintItem.adapter as? TafsirAdapter ?: adapter).confirmationItems
            // Selected tafsirs that the search text hides stay selected and count toward the limit.
            val hiddenTafsirs = selectedTafsirs.filterTo(ArrayList()) { selected ->
                confirmationItems.none { it.tafsir.tableName == selected.tableName }
            }
            // Example: stored A and B, filter shows B and C, user unchecks B and checks C; hidden
            // is [A], so the count is 1 + 1 = 2.
            val checkedTafsirCounter = hiddenTafsirs.size + confirmationItems.count { it.isChecked }

            Log.d("TAFSIRS", "confirmationItems.size: " + confirmationItems.size)
            Log.d("TAFSIRS", "checkedTafsirCounter: " + checkedTafsirCounter)

            // With six or more, nothing is saved and the dialog stays open after the toast.
            if (checkedTafsirCounter <= 5) {
                // The stored selection is reset to the hidden ones first because addSelectedTafsir
                // re-reads selectedTafsirs and appends to it, so each checked item is added one at
                // a time. Without the reset, earlier choices would be duplicated.
                updateSelectedTafsirs(hiddenTafsirs)
                for (confirmationItem in confirmationItems) {
                    addSelectedTafsir(
                        confirmationItem.tafsir,
                        confirmationItem.isChecked
                    )
                }
                dialog!!.dismiss()

                // The listener gets a freshly decoded list, with names refreshed from the
                // database.
                tafsirsPassListener!!.getTafsirs(selectedTafsirs)
            } else {
                Utils.showToast(
                    activity,
                    Constants.localizedString.tafsirSelectionWarningToast,
                    Toast.LENGTH_LONG
                )
            }
        }

        // The callback reloads with empty search text, so the list shows all entries again even if
        // a filter was typed.
        getTafsirApi().fetchTafsirFromApi {
            loadAdapters(binding, quranDbAccessor)
        }

        binding.refreshButton.setOnClickListener { view ->
            Utils.animateRotate(view, 360f)
            // The icon spins one full turn, and the list is rebuilt when the fetch calls back.
            getTafsirApi().fetchTafsirFromApi(sync = true) {
                loadAdapters(binding, quranDbAccessor)
            }
        }

        dialog!!.show()

        return dialog
    }

    private fun searchAdapter(
        binding: TranslatorDialogLayoutBinding,
        adapter: TafsirAdapter,
        quranDbAccessor: QuranDbAccessor
    ): TafsirAdapter {
        colorModel!!
        drawableUtils!!

        var ref = adapter

        // The image span covers only the first of the two leading spaces, and the second space
        // separates the icon from the word.
        val s = "  " + Constants.localizedString.search
        val string = SpannableString(s)
        val drawable = drawableUtils.getImageDrawable(
            AppCompatResources.getDrawable(
                activity,
                R.drawable.ic_search
            ),
            colorModel.backgroundTitleColorLightInt
        )

        // The icon is a square as tall as one line of the search field, so it matches the hint
        // text size.
        drawable!!.setBounds(
            0,
            0,
            binding.etSearch.lineHeight,
            binding.etSearch.lineHeight
        )
        val verticalImageSpan = VerticalImageSpan(drawable)

        string.setSpan(
            verticalImageSpan,
            0,
            1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.etSearch.hint = SpannableString(string)
        binding.etSearch.setBackgroundColor(colorModel.backgroundColorSelectedInt)
        binding.etSearch.setHintTextColor(colorModel.backgroundTitleColorLightInt)
        binding.etSearch.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit rebuilds the list from the full current text; clearing the field shows
            // everything again.
            override fun afterTextChanged(s: Editable?) {
                val text = binding.etSearch.text.toString()
                ref = loadAdapters(binding, quranDbAccessor, text)
            }
        })

        return ref
    }

    private fun loadAdapters(
        binding: TranslatorDialogLayoutBinding,
        quranDbAccessor: QuranDbAccessor,
        searchText: String = ""
    ): TafsirAdapter {
        // A new TafsirApi is created on each call, and its tafsirs list decides which source is
        // used.
        val tafsirs = getTafsirApi().tafsirs

        val allTafsirs = if (tafsirs.isEmpty()) {
            // In this branch the database does the filtering by searchText.
            quranDbAccessor.getAllTafsirs(searchText)
        } else {
            // Sorting by language name first matters because the priority sort that follows is
            // stable, so names keep alphabetical order within each group. For example, with
            // LANGUAGE_CODE "fa" the order is fa, en, bn, ur, other languages, then ar.
            tafsirs.asSequence()
                .map {
                    Tafsir(
                        tableName = it.db_name,
                        tafsirName = it.translator_name,
                        langCode = it.lang_code,
                        langName = it.lang_name,
                        type = it.type,
                        dbType = it.db_type?.toIntOrNull()
                    )
                }
                .sortedBy { it.langName }
                .filter {
                    // The match ignores case. Empty text matches any non-null field, so entries
                    // whose three fields are all null are dropped even when there is no filter.
                    it.tafsirName?.contains(searchText, ignoreCase = true) == true ||
                            it.langName?.contains(searchText, ignoreCase = true) == true ||
                            it.langCode?.contains(searchText, ignoreCase = true) == true
                }
                // Current language first, then en, bn, fa, ur; Arabic last
                .sortedWith(
                    compareByDescending<Tafsir> { x -> x.langCode == Constants.LANGUAGE_CODE }
                        .thenByDescending { x -> x.langCode == "en" }
                        .thenByDescending { x -> x.langCode == "bn" }
                        .thenByDescending { x -> x.langCode == "fa" }
                        .thenByDescending { x -> x.langCode == "ur" }
                        .thenBy { x -> x.langCode == "ar" }
                )
                .toMutableList()
        }
        // Read once, so the stored JSON is decoded once per build rather than once per row.
        val selectedTafsirs = selectedTafsirs

        val confirmationItems: ArrayList<TafsirConfirmationItem> = arrayListOf()
        loadTafsirData(allTafsirs as ArrayList<Tafsir>, selectedTafsirs, confirmationItems)

        Log.d("TAFSIRS", "allTafsirs.size: " + allTafsirs.size)
        Log.d("TAFSIRS", "selectedTafsirs.size: " + selectedTafsirs.size)
        Log.d("TAFSIRS", "confirmationItems.size: " + confirmationItems.size)

        val adapter = TafsirAdapter(
            activity,
            confirmationItems,
            colorModel!!,
            suraId!!
        ) { position ->
            afterClickDeleteTafsir(
                binding,
                confirmationItems[position].tafsir.tableName,
                confirmationItems[position].tafsir.type,
                quranDbAccessor,
                searchText
            )
        }
        Constants.localizedString.tafsir
        // Check marks are rebuilt from the stored selection on each load, so a check that was not
        // confirmed with OK does not survive a reload.
        binding.rvMasayelHintItem.adapter = adapter

        return adapter
    }

    private fun afterClickDeleteTafsir(
        binding: TranslatorDialogLayoutBinding,
        tableName: String?,
        type: String?,
        quranDbAccessor: QuranDbAccessor,
        searchText: String
    ) {
        // Deletion is offered only when the table exists or this sura's PDF file exists; otherwise
        // the click does nothing.
        if (tableName != null && (KotlinUtils.isTranslationOrTafsirExists(tableName) || KotlinUtils.tafsirPdfFile(
                tableName,
                suraId
            ).exists())
        ) {
            // The Bengali title and message are used only when the language code is bn, ignoring
            // case; English is used otherwise.
            val isBn = Constants.LANGUAGE_CODE.equals("bn", ignoreCase = true)
            val title = if (isBn) "\u09a1\u09bf\u09b2\u09bf\u099f" else "Delete"
            val content = if (isBn) "\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u098f\u0987 \u09a4\u09be\u09ab\u09b8\u09c0\u09b0\u099f\u09bf \u09a1\u09bf\u09b2\u09bf\u099f \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u09a8?"
            else "Do you want to delete this tafsir?"

            KotlinUtils.openDialog(
                activity,
                title,
                content,
                Constants.localizedString.cancel,
                Constants.localizedString.delete
            ) {
                // The type must be exactly "db" or "pdf" to delete anything. A null or other type
                // deletes nothing, but the list still reloads.
                if (type.equals("db")) {
                    KotlinUtils.deleteTranslationOrTafsir(tableName)
                } else if (type.equals("pdf")) {
                    KotlinUtils.deleteTafsirPdfFile(tableName, suraId)
                }
                // The reload keeps the current search text, so the filtered view stays the same.
                loadAdapters(binding, quranDbAccessor, searchText)
            }
        }
    }

    private fun loadTafsirData(
        allTafsirs: ArrayList<Tafsir>,
        selectedTafsirs: ArrayList<Tafsir>,
        confirmationItems: ArrayList<TafsirConfirmationItem>
    ) {
        // The list is cleared first, so calling this again with the same list does not add
        // duplicates.
        confirmationItems.clear()

        for (tafsir in allTafsirs) {
            confirmationItems.add(TafsirConfirmationItem(tafsir).apply {
                // An item is checked when any stored selection has the same tableName.
                isChecked = contains(selectedTafsirs, tafsir)
            })
        }
    }


    /**
     * Each call decodes the stored list, adds the entry if checked, and writes the whole list
     * back.
     */
    private fun addSelectedTafsir(tafsir: Tafsir, checked: Boolean) {
        val selectedTafsirs = selectedTafsirs

        if (checked) {
            selectedTafsirs.add(tafsir)
        }

        updateSelectedTafsirs(selectedTafsirs)
    }

    private fun contains(selectedTafsirs: ArrayList<Tafsir>, tafsir: Tafsir) =
        selectedTafsirs.firstOrNull { it.tableName!! == tafsir.tableName } != null

    private fun setDefaultTafsir() {
        // The flag is set before the check, so seeding is attempted once, even if a selection was
        // already stored then.
        if (!Utils.getBoolean(activity, Keys.KEY_DEFAULT_TAFSIR, false)) {
            Utils.putBoolean(activity, Keys.KEY_DEFAULT_TAFSIR, true)
            if (Utils.isEmpty(Utils.getString(activity, Keys.KEY_SELECTED_TAFSIRS))) {
                updateSelectedTafsirs(tafsirList())
            }
        }
    }

    private fun tafsirList(): ArrayList<Tafsir> {
        val quranDbAccessor = getQuranDbAccessor()
        // The words "Bangla" or "English" are passed as the database search text to pick the
        // default set.
        val lang = if(Constants.LANGUAGE_CODE == "bn") "Bangla" else "English"
        return quranDbAccessor.getAllTafsirs(lang)
    }

    /**
     * A new list is returned on each read, so changes to it persist only through
     * updateSelectedTafsirs.
     */
    val selectedTafsirs: ArrayList<Tafsir>
        get() {
            // The default is seeded before decoding, so the first read already sees it.
            setDefaultTafsir()

            val tafsirsValJson = Utils.getString(activity, Keys.KEY_SELECTED_TAFSIRS)
            var tafsirsVal: ArrayList<Tafsir> = arrayListOf()

            if (!Utils.isEmpty(tafsirsValJson)) {
                tafsirsVal =
                    Gson().fromJson(tafsirsValJson, object : TypeToken<ArrayList<Tafsir>>() {}.type)
            }

            val tmpList: ArrayList<Tafsir> = arrayListOf()

            // Each stored entry is rebuilt with its current name from the database, and the stored
            // name is kept when that lookup is empty.
            for (tafsir in tafsirsVal) {
                // The cached accessor is reused, so the loop does not create one per entry.
                val quranDbAccessor = getQuranDbAccessor()
                tafsir.apply {
                    tmpList.add(
                        Tafsir(
                            id,
                            tableName!!,
                            quranDbAccessor.getTafsir(this.tableName!!).tafsirName
                                .let {
                                    if (it.isNullOrEmpty()) this.tafsirName!! else it
                                },
                            langCode,
                            langName,
                            size,
                            type,
                            relatedTranslation,
                            relatedTranslator,
                            dbType
                        )
                    )
                }
            }

            return tmpList
        }

    private fun updateSelectedTafsirs(tafsirs: ArrayList<Tafsir>) {
        // Replaces the whole stored selection rather than merging into it.
        val tafsirsValJson = Gson().toJson(tafsirs)
        Utils.putString(activity, Keys.KEY_SELECTED_TAFSIRS, tafsirsValJson)

        Log.d("TAFSIR", "tafsirsValJson: $tafsirsValJson")
    }

    private fun getTafsirApi() = TafsirApi(activity)

    private fun getQuranDbAccessor() : QuranDbAccessor {
        if(quranDbAccessor == null) quranDbAccessor = QuranDbAccessor(activity)
        return quranDbAccessor!!
    }
}
