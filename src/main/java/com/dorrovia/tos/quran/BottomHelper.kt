/*
 * Fills the Quran reader's bottom bar. loadBottom sets the bar background, then passes each of the
 * six buttons to setBottomItem, which tints the icon, sets the label and its color, builds the
 * pressed-state background and wires the click and long-click callbacks. Whether word-by-word or
 * search is visible depends on isIndoPakSupported. The word-by-word icon and label depend on
 * whether the words database exists and the stored flag is on. In colorful mode the themed icons
 * are then swapped for asset images, so that step has to come after every setBottomItem call.
 */
package com.dorrovia.tos.quran

import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.dorrovia.tos.common.Constants.QURAN_DATABASES_FOLDER
import com.dorrovia.tos.common.quran_params.willShowColorfulImage
import com.dorrovia.utils.BanglaTextViewQuran
import com.dorrovia.utils.Utils.isIndoPakSupported
import com.dorrovia.utils.setImageTintColor
import com.melvolio.core_module.Utils
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.setImageFromAsset
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranVerseslist2Binding

import java.io.File

/**
 * The two parameter objects share one type, and the same field of each is passed as a button's
 * click and long-click action. A null field leaves that press without an action.
 */
fun QuranVerseslist2Binding.loadBottom(
    bottomHelperParams: BottomHelperParams,
    bottomClickedParams: BottomClickedParams,
    bottomLongClickedParams: BottomClickedParams,
) {
    // Reloads the localized strings when none are loaded, or when the loaded set has no
    // withWordByWordQuran. Every label below reads from this set.
    if (localizedString == null || localizedString?.withWordByWordQuran == null){
        Utils.initLocalizedString(bottomHelperParams.context)
    }
    Log.e("ERR", "localizedString.language: ${localizedString.language}")
    Log.e("ERR", "localizedString.goToVerse: ${localizedString.goToVerse}")
    quranBottomBar.apply {

        // Takes a local copy so that every label below reads the same string set that existed
        // after the reload check.
        val localizedString = localizedString

        bottomLayout.setBackgroundColor(bottomHelperParams.colorModel.backgroundColorInt)

        // tafsir
        bottomHelperParams.setBottomItem(
            layoutTafsir,
            ivTafsir,
            tvTafsir,
            localizedString.tafsir,
            bottomClickedParams.onTafsirClicked,
            bottomLongClickedParams.onTafsirClicked,
        )

        // visibility of word by word and search
        if (isIndoPakSupported()) {
            // Word-by-word and search take the same place in the bar, so one is shown and the
            // other is GONE. Both are still configured below, so changing visibility later needs
            // no extra setup.
            layoutWordByWord.visibility = View.VISIBLE
            layoutSearch.visibility = View.GONE
        } else {
            layoutWordByWord.visibility = View.GONE
            layoutSearch.visibility = View.VISIBLE
        }

        // word by word
        var willShowWordByWord = (
                File(QURAN_DATABASES_FOLDER, "words.db").exists()
                        && com.dorrovia.tos.quran.necessary.Utils.getBoolean(
                    bottomHelperParams.context,
                    "WILL_SHOW_WORD_BY_WORD_QURAN",
                    false
                )
                )
        // Word-by-word counts as on only when words.db exists in the databases folder and the
        // stored WILL_SHOW_WORD_BY_WORD_QURAN flag is true; the flag defaults to false. When it is
        // on, the button shows the off icon and the withoutWordByWordQuran label, so it offers to
        // switch the mode off. Otherwise it offers to switch it on.
        val wordByWordLabel = if (willShowWordByWord) {
            ivWordByWord.setImageResource(R.drawable.ic_word_by_word_off)
            localizedString.withoutWordByWordQuran

        } else {
            ivWordByWord.setImageResource(R.drawable.ic_word_by_word)
            localizedString.withWordByWordQuran
        }

        bottomHelperParams.setBottomItem(
            layoutWordByWord,
            ivWordByWord,
            tvWordByWord,
            wordByWordLabel,
            bottomClickedParams.onWordWordQuranClicked,
            bottomLongClickedParams.onWordWordQuranClicked,
        )

        // search
        bottomHelperParams.setBottomItem(
            layoutSearch,
            ivSearch,
            tvSearch,
            localizedString.search,
            bottomClickedParams.onSearchClicked,
            bottomLongClickedParams.onSearchClicked,
        )

        // play audio
        bottomHelperParams.setBottomItem(
            layoutPlay,
            ivPlay,
            tvPlay,
            localizedString.playAudio,
            bottomClickedParams.onAudioClicked,
            bottomLongClickedParams.onAudioClicked,
        )

        // auto scroll
        bottomHelperParams.setBottomItem(
            layoutAutoScroll,
            ivAutoScroll,
            tvAutoScroll,
            localizedString.auto_scroll,
            bottomClickedParams.onAutoScrollClicked,
            bottomLongClickedParams.onAutoScrollClicked,
        )

        // more
        bottomHelperParams.setBottomItem(
            layoutMore,
            ivMore,
            tvMore,
            localizedString.details,
            bottomClickedParams.onMoreClicked,
            bottomLongClickedParams.onMoreClicked,
        )


        // This runs after the setBottomItem calls, which tinted every icon. Each tint is set to a
        // null color before the asset image is loaded, so the colorful artwork is not recolored by
        // the theme.
        if (bottomHelperParams.context.willShowColorfulImage) {
            ivTafsir.setImageTintColor(color = null)
            ivWordByWord.setImageTintColor(color = null)
            ivSearch.setImageTintColor(color = null)
            ivPlay.setImageTintColor(color = null)
            ivAutoScroll.setImageTintColor(color = null)
            ivMore.setImageTintColor(color = null)

            ivTafsir.setImageFromAsset(
                context = bottomHelperParams.context,
                assetImagePath = "images/quran_colorful/ic_q_colorful_tafsir.png"
            )
            // Uses the same test as the plain icon above: the off artwork when word-by-word is on.
            // This keeps the colorful and plain versions in agreement.
            ivWordByWord.setImageFromAsset(
                context = bottomHelperParams.context,
                assetImagePath = if (willShowWordByWord) {
                    "images/quran_colorful/ic_q_colorful_word_word_off.png"
                } else {
                    "images/quran_colorful/ic_q_colorful_word_word.png"
                }
            )
            ivSearch.setImageFromAsset(
                context = bottomHelperParams.context,
                assetImagePath = "images/quran_colorful/ic_q_colorful_search.png"
            )
            ivPlay.setImageFromAsset(
                context = bottomHelperParams.context,
                assetImagePath = "images/quran_colorful/ic_q_colorful_play.png"
            )
            ivAutoScroll.setImageFromAsset(
                context = bottomHelperParams.context,
                assetImagePath = "images/quran_colorful/ic_q_colorful_auto_scroll.png"
            )
            ivMore.setImageFromAsset(
                context = bottomHelperParams.context,
                assetImagePath = "images/quran_colorful/ic_q_colorful_more.png"
            )
        }


    }
}

/**
 * Styles one bar button from colorModel and drawableUtils. The click listener is always replaced
 * and calls onClicked only if it is non-null. A long-click listener is installed only when
 * onLongClicked is given, so a layout configured again with null keeps any long-click listener it
 * had before.
 */
fun BottomHelperParams.setBottomItem(
    layout: LinearLayout,
    iv: AppCompatImageView,
    tv: BanglaTextViewQuran,
    viewText: String?,
    onClicked: (() -> Unit)? = null,
    onLongClicked: (() -> Unit)? = null,
) {
    val drawableUtils = drawableUtils
    val colorModel = colorModel

    // The icon uses the accent title color and the label uses the regular title color. In colorful
    // mode, loadBottom later clears this icon tint.
    iv.setImageTintColor(color = colorModel.backgroundColorfulTitleColorInt)
    tv.text = viewText
    tv.setTextColor(colorModel.backgroundTitleColorInt)

    // The background is built from the normal and selected background colors, so the pressed
    // feedback follows the current theme.
    layout.background = drawableUtils.getAdaptiveRippleDrawableCircular(
        colorModel.backgroundColorInt,
        colorModel.backgroundColorSelectedInt
    )

    // actions
    layout.setOnClickListener { onClicked?.invoke() }
    onLongClicked?.let { onLongClicked ->

        layout.setOnLongClickListener {
            onLongClicked.invoke()
            // Returning true consumes the long press, so the normal click does not also fire
            // after the handler runs.
            true
        }
    }
}
