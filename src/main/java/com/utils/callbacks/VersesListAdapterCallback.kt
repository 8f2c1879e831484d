/*
 * Declares the operations a verse list adapter hands off to its implementer, each keyed by an
 * adapter position. Some members receive whole RecyclerVerseListAdapter.ViewHolder instances or
 * single views, so the implementer updates row widgets directly. Others pass text values, such as
 * a search string with a SpannableStringBuilder translation or a scroll target string. The theme
 * helpers ColorModel, DrawableUtils and ColorUtils arrive as arguments rather than being looked up
 * by the implementer.
 */
package com.utils.callbacks

import android.app.Activity
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.dorrovia.tos.quran.MyMediaController
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils

interface VersesListAdapterCallback {

    fun ayahDetails(position: Int, scrollTo: String)

    fun ayahDetailsClickableHyperlink(
        findText: String, translation: SpannableStringBuilder,
        position: Int, scrollTo: String
    )

    fun setDetailsVisibility(viewDetails: View, position: Int, hasTafsir: Boolean)

    /**
     * Receives the whole row holder, while setBookmarkedImage below gets only the bookmark image
     * view.
     */
    fun bookmark(
        colorModel: ColorModel, drawableUtils: DrawableUtils,
        holder: RecyclerVerseListAdapter.ViewHolder, position: Int
    )

    fun setBookmarkedImage(
        colorModel: ColorModel, drawableUtils: DrawableUtils,
        bookmarkedImageView: AppCompatImageView, position: Int
    )

    fun setPlayPauseImage(playView: ImageView, position: Int)

    /**
     * The only member that also receives an Activity and a MyMediaController alongside the row
     * holder and theme helpers.
     */
    fun initSettingsDialog(
        activity: Activity, holder: RecyclerVerseListAdapter.ViewHolder, colorUtils: ColorUtils,
        colorModel: ColorModel, drawableUtils: DrawableUtils, position: Int, myMediaController: MyMediaController
    )
}
