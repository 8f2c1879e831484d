/*
 * Manages the word-by-word Quran toggle, shown by an image and a label. It keeps a stored boolean
 * preference and downloads the words database when that file is missing. It then swaps the label
 * text and icon to match. Once the mode is on, a popup offers a language change or turning it off;
 * otherwise a tap goes straight to the toggle. After a preference or language change, the optional
 * callback tells the owner whether the shown content needs refreshing.
 */
package com.melvolio.tafsirmodule.ui.helper

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.dorrovia.tos.common.Constants.QURAN_DATABASES_FOLDER
import com.dorrovia.tos.common.quran_params.willShowColorfulImage
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.necessary.Utils as NecessaryUtils
import com.dorrovia.tos.quran.word_by_word.showPopup
import com.dorrovia.tos.quran.word_by_word.WordByWordLanguageDialog
import com.dorrovia.utils.NetworkUtilsKotlin
import com.dorrovia.utils.Utils
import com.dorrovia.utils.helpers.WordWordQuranDownload
import com.dorrovia.utils.listeners.MyClickListener
import com.dorrovia.utils.getWordByWordLanguage
import com.dorrovia.utils.setWordByWordLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setImageFromAsset
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import java.io.File

class WordByWordHandler(
    private val activity: FragmentActivity,
    private val ivWordByWord: ImageView,
    private val tvWordByWord: TextView
) {
    private val colorUtils = ColorUtils()
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(activity)!! }
    private val drawableUtils by lazy { DrawableUtils() }
        /**
         * Receives true after a download finishes and false after a local toggle. After a language
         * pick it receives whether the chosen language differs from the previous one.
         */
        private var onChangeWordByWordPreference: ((Boolean) -> Unit)? = null

    /**
     * Read once at construction, so the icon style stays fixed for this handler's lifetime.
     */
    private val willShowColorfulImage = activity.willShowColorfulImage

    fun getOnChangeWordByWordPreference(): ((Boolean) -> Unit)? {
        return onChangeWordByWordPreference
    }
    fun setOnChangeWordByWordPreference(value: ((Boolean) -> Unit)?) {
        onChangeWordByWordPreference = value
    }

    /**Offers the word-by-word Quran download when the Indo-Pak script is supported*/
    fun wordWordQuranAutoPrompt(onReloadList: () -> Unit) {
        // When the Indo-Pak script is unsupported nothing is offered and the reload callback never
        // runs.
        if (Utils.isIndoPakSupported()) {
            WordWordQuranDownload(activity, object : MyClickListener { override fun click() {
                // The preference is switched on before the reload, so the reloaded list already
                // sees word-by-word enabled.
                afterUnzip()
                onReloadList.invoke()
            } }).downloadWordWordQuranWithDialog(true)
        }
    }

    fun showWordByWordPopup(rootView: ViewGroup) {
        // While the stored flag is false (its default), no menu is shown and the tap goes straight
        // to the toggle, which either downloads the database or switches the mode on.
        if (!NecessaryUtils.getBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", false)) {
            onWordByWordQuranClicked()
        } else {
            val menu = listOf(
                Constants.localizedString.changeLanguage,
                Constants.localizedString.withoutWordByWordQuran
            )
            showPopup(
                activity,
                rootView,
                ivWordByWord,
                colorUtils,
                colorModel,
                drawableUtils,
                menu
            ) { position ->
                when (position) {
                    // Positions follow the order of the menu list above: 0 is the language change,
                    // 1 turns the mode off because the flag is true on this path.
                    0 -> openLanguageSelector()
                    1 -> onWordByWordQuranClicked()
                }
            }
        }

    }

    private fun onWordByWordQuranClicked() {
        // The presence of words.db decides the path: a missing file triggers a download whatever
        // the stored flag says.
        if (!File(QURAN_DATABASES_FOLDER, "words.db").exists()) {
            downloadWordWordQuranDataBase()
        } else {
            // Flips the stored flag. The label and icon then show the opposite action, so turning
            // the mode off displays the "with word by word" choice.
            if (NecessaryUtils.getBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", false)) {
                NecessaryUtils.putBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", false)
                tvWordByWord.text = Constants.localizedString.withWordByWordQuran
                if (willShowColorfulImage) {
                    ivWordByWord.setImageFromAsset(
                        activity,
                        "images/quran_colorful/ic_q_colorful_word_word.png"
                    )
                } else {
                    ivWordByWord.setImageResource(R.drawable.ic_word_by_word)
                }
            } else {
                NecessaryUtils.putBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", true)
                tvWordByWord.text = Constants.localizedString.withoutWordByWordQuran
                if (willShowColorfulImage) {
                    ivWordByWord.setImageFromAsset(
                        activity, "images/quran_colorful/ic_q_colorful_word_word_off.png"
                    )
                } else {
                    ivWordByWord.setImageResource(R.drawable.ic_word_by_word_off)
                }
            }
            onChangeWordByWordPreference?.invoke(false)
        }
    }


    private fun downloadWordWordQuranDataBase() {
        // Without a network only a toast is shown and no download is attempted.
        if (NetworkUtilsKotlin.isNetworkAvailable(activity)) {
            WordWordQuranDownload(activity, object : MyClickListener { override fun click() {
                tvWordByWord.text = Constants.localizedString.withWordByWordQuran
                if (willShowColorfulImage) {
                    ivWordByWord.setImageFromAsset(
                        activity, "images/quran_colorful/ic_q_colorful_word_word.png"
                    )
                } else {
                    ivWordByWord.setImageResource(R.drawable.ic_word_by_word)
                }
                afterUnzip()
            } }).downloadWordWordQuranWithDialog()
        } else {
            Utils.showToast(activity, Constants.localizedString.checkInternet, Toast.LENGTH_LONG)
        }

    }


    private fun afterUnzip() {
        // Enables the mode and reports true to the owner. The label and icon then offer switching
        // it off.
        NecessaryUtils.putBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", true)
        onChangeWordByWordPreference?.invoke(true)

        tvWordByWord.text = Constants.localizedString.withoutWordByWordQuran
        if (willShowColorfulImage) {
            ivWordByWord.setImageFromAsset(
                activity, "images/quran_colorful/ic_q_colorful_word_word_off.png"
            )
        } else {
            ivWordByWord.setImageResource(R.drawable.ic_word_by_word_off)
        }
    }

    private fun openLanguageSelector() {

        // Available languages come from the Quran database. The current language is captured
        // before the dialog opens, so the callback compares old with new: re-picking the same
        // language reports false.
        val languages = QuranDbAccessor(activity).getLanguages()
        val currentLang = activity.getWordByWordLanguage()
        val sheet = WordByWordLanguageDialog(
            colorUtils, colorModel, drawableUtils,
            currentLang, languages,
        ) { selected ->

            activity.setWordByWordLanguage(selected)
            onChangeWordByWordPreference?.invoke(currentLang != selected)

        }
        // Shown with no fragment tag through the activity's fragment manager.
        sheet.show(activity.supportFragmentManager, null)
    }

}
