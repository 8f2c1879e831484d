/*
 * Sets up the bottom action bar. init wraps the context and the lazily created color and drawable
 * helpers in BottomHelperParams. loadBottom then uses them to color the bar and bind each button's
 * label and click callback. Word-by-word and search swap places depending on Indo-Pak support, and
 * the word-by-word label and icon depend on whether words.db exists and a saved flag is on.
 * handleWordByWordButtonClick opens the word-by-word popup and relays its result to the caller.
 */
package com.melvolio.tafsirmodule.ui.helper

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorrovia.tos.common.Constants.QURAN_DATABASES_FOLDER
import com.dorrovia.tos.common.quran_params.willShowColorfulImage
import com.dorrovia.tos.quran.BottomClickedParams
import com.dorrovia.tos.quran.BottomHelperParams
import com.dorrovia.tos.quran.setBottomItem
import com.dorrovia.utils.setImageTintColor
import com.melvolio.core_module.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setImageFromAsset
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranLayoutBottomBarBinding
import java.io.File

class BottomBarHelper(
    private val context: Context,
    private val binding: QuranLayoutBottomBarBinding,
) {

    private val colorUtils by lazy { ColorUtils() }
    /**
     * The first access throws if initColorModel returns null, because of the !!. Its background
     * color is the one bottomRowColor paints on the bar.
     */
    private val colorModel:ColorModel by lazy { colorUtils.initColorModel(context)!! }
    private val drawableUtils by lazy { DrawableUtils() }

    /**
     * Each call builds fresh params and rebinds every item, so the word-by-word label and icon are
     * re-read only when this runs again.
     */
    fun init(bottomClickedParams: BottomClickedParams) {
        val bottomParams=BottomHelperParams(context, colorUtils,colorModel,drawableUtils)
        loadBottom(bottomParams,bottomClickedParams)
    }



    /**
     * Builds a new WordByWordHandler on each click, bound to the word-by-word icon and label, and
     * shows its popup with bottomLayout. The boolean from each preference change is passed
     * unchanged to onReloadList.
     */
    fun handleWordByWordButtonClick(activity:FragmentActivity,onReloadList: (willRealTimeAdapterReload:Boolean) -> Unit){
        WordByWordHandler(
            activity,
            binding.ivWordByWord,
            binding.tvWordByWord,
        ).apply {
            setOnChangeWordByWordPreference { willRealTimeAdapterReload ->
                onReloadList(willRealTimeAdapterReload)
            }
            showWordByWordPopup(binding.bottomLayout)
        }
    }

    private fun loadBottom(
        bottomParams: BottomHelperParams,
        bottomClickedParams: BottomClickedParams
    ){
        // Reloads localized strings when none are loaded or the loaded set lacks
        // withWordByWordQuran, so every label read below comes from a loaded set.
        if (
            (Constants.localizedString==null) ||
            (Constants.localizedString?.withWordByWordQuran==null)){
            Utils.initLocalizedString(bottomParams.context)
        }

        Log.e("ERR","localizedString.language: "+ Constants.localizedString.language)
        Log.e("ERR","localizedString.goToVerse: "+ Constants.localizedString.goToVerse)
        binding.apply {
            val localizedString = Constants.localizedString

            bottomLayout.setBackgroundColor(bottomRowColor(bottomParams))

            bottomParams.setBottomItem(layoutTafsir, ivTafsir, tvTafsir, localizedString.tafsir,bottomClickedParams.onTafsirClicked)


            // Exactly one of word-by-word and search is visible, chosen by Indo-Pak support, yet
            // both are still bound below.
            if (com.dorrovia.utils.Utils.isIndoPakSupported()) {
                layoutWordByWord.visibility = View.VISIBLE
                layoutSearch.visibility = View.GONE
            } else {
                layoutWordByWord.visibility = View.GONE
                layoutSearch.visibility = View.VISIBLE
            }



            val wordByWordPath = File(
                QURAN_DATABASES_FOLDER,
                "words.db"
            )
            // Word-by-word counts as on only if words.db exists in the Quran databases folder and
            // the WILL_SHOW_WORD_BY_WORD_QURAN flag is true (default false). A missing file turns
            // it off whatever the flag says.
            val willShowWordByWordQuran = wordByWordPath.exists() && com.dorrovia.tos.quran.necessary.Utils.getBoolean(
                bottomParams.context,
                "WILL_SHOW_WORD_BY_WORD_QURAN",
                false
            )
            // The button offers the opposite of the current state. For example, words.db present
            // with the flag true gives the ic_word_by_word_off icon and the withoutWordByWordQuran
            // label.
            val wordByWordString = if(willShowWordByWordQuran){
                ivWordByWord.setImageResource(R.drawable.ic_word_by_word_off)
                localizedString.withoutWordByWordQuran
            } else {
                ivWordByWord.setImageResource(R.drawable.ic_word_by_word)
                localizedString.withWordByWordQuran
            }



            bottomParams.setBottomItem(
                layoutWordByWord,
                ivWordByWord,
                tvWordByWord,
                wordByWordString,
                bottomClickedParams.onWordWordQuranClicked
            )

            bottomParams.setBottomItem(layoutSearch, ivSearch, tvSearch, localizedString.search,bottomClickedParams.onSearchClicked)

            bottomParams.setBottomItem(layoutPlay, ivPlay, tvPlay, localizedString.playAudio,bottomClickedParams.onAudioClicked)

            bottomParams.setBottomItem(
                layoutAutoScroll,
                ivAutoScroll,
                tvAutoScroll,
                localizedString.auto_scroll,
                bottomClickedParams.onAutoScrollClicked
            )

            bottomParams.setBottomItem(layoutMore, ivMore, tvMore, localizedString.details,bottomClickedParams.onMoreClicked)

            // In colorful mode each tint is cleared first so the asset images keep their own
            // colors. The assets replace the word-by-word resource icon set above and follow the
            // same on/off state.
            if (bottomParams.context.willShowColorfulImage) {
                ivTafsir.setImageTintColor(null)
                ivWordByWord.setImageTintColor(null)
                ivSearch.setImageTintColor(null)
                ivPlay.setImageTintColor(null)
                ivAutoScroll.setImageTintColor(null)
                ivMore.setImageTintColor(null)


                ivTafsir.setImageFromAsset(
                    bottomParams.context,
                    "images/quran_colorful/ic_q_colorful_tafsir.png",
                )

                ivWordByWord.setImageFromAsset(
                    bottomParams.context,
                    if(willShowWordByWordQuran) "images/quran_colorful/ic_q_colorful_word_word_off.png"
                    else "images/quran_colorful/ic_q_colorful_word_word.png"
                )

                ivSearch.setImageFromAsset(
                    bottomParams.context,
                    "images/quran_colorful/ic_q_colorful_search.png",
                )

                ivPlay.setImageFromAsset(
                    bottomParams.context,
                    "images/quran_colorful/ic_q_colorful_play.png",
                )

                ivAutoScroll.setImageFromAsset(
                    bottomParams.context,
                    "images/quran_colorful/ic_q_colorful_auto_scroll.png",
                )

                ivMore.setImageFromAsset(
                    bottomParams.context,
                    "images/quran_colorful/ic_q_colorful_more.png",
                )


            }


        }
    }


    private fun bottomRowColor(bottomParams: BottomHelperParams): Int {
        return bottomParams.colorModel.backgroundColorInt
    }
}
