/*
 * Contract through which verse list rows hand their work to an implementer. Every method receives
 * the adapter position. The others also take the row's ViewHolder or views, theme helpers or text
 * to act on, so the implementer changes the views it is given rather than looking them up.
 * Nullable view parameters mean a call may arrive without that view.
 */
package com.dorrovia.utils.callbacks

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
    fun bookmark(colorModel: ColorModel, drawableUtils: DrawableUtils, holder: RecyclerVerseListAdapter.ViewHolder, position: Int)
    fun setBookmarkedImage(colorModel: ColorModel, drawableUtils: DrawableUtils, bookmarkedImageView: AppCompatImageView?, position: Int)
    fun initSettingsDialog(activity: Activity, holder: RecyclerVerseListAdapter.ViewHolder, colorUtils: ColorUtils, colorModel: ColorModel, drawableUtils: DrawableUtils, position: Int, itemView: View, myMediaController: MyMediaController)
    fun setPlayPauseImage(playView: ImageView?, position: Int)
    fun ayahDetails(position: Int, scrollTo: String)
    /**
     * translation is a mutable SpannableStringBuilder, so spans can be attached to it in place,
     * while findText and scrollTo are plain strings.
     */
    fun ayahDetailsClickableHyperlink(findText: String, translation: SpannableStringBuilder, position: Int, scrollTo: String)
    fun setDetailsVisibility(viewDetails: View?, position: Int, hasTafsir: Boolean)
}
