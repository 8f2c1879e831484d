/*
 * Shows a RecyclerView of quick links, each a localized title over a themed ripple background that
 * reports the link's sura and verse ids when tapped. The adapter hands one shared params object to
 * each view holder. That object holds the models, color model, drawable helper and optional click
 * listener. The holder reads everything from it when it binds a position. The item count comes
 * straight from the params' model list, so changes to that list show only after the adapter is
 * notified.
 */
package com.dorrovia.tos.quran.new_design

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.databinding.LayoutQuranQuickLinkBinding

import kotlin.math.ceil

class QuickLinksAdapter(private val headerAdapterParams: QuickLinksAdapterParams) :
    RecyclerView.Adapter<QuickLinksAdapter.ViewHolder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LayoutQuranQuickLinkBinding =
            LayoutQuranQuickLinkBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        // Every holder shares the same params instance, so later changes to its colors or listener
        // affect rows bound after the change.
        return ViewHolder(binding, headerAdapterParams)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(position)
    }

    override fun getItemCount(): Int {
        return headerAdapterParams.quickLinksModels.size
    }

    class ViewHolder(
        private val binding: LayoutQuranQuickLinkBinding,
        private val quickLinksAdapterParams: QuickLinksAdapterParams
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(position: Int) {
            val colorModel = quickLinksAdapterParams.colorModel
            val drawableUtils = quickLinksAdapterParams.drawableUtils

            val item = quickLinksAdapterParams.quickLinksModels[position]

            binding.tvSuranName.let {
                // Any language code other than "bn" shows the English title.
                it.text = if (Constants.LANGUAGE_CODE == "bn") item.titleBn else item.titleEn
                it.setTextColor(colorModel.backgroundTitleColorBoldInt)
            }

            binding.layoutQuickLinkHeader.setBackgroundColor(quickLinksAdapterParams.colorModel.backgroundColorInt)

            binding.layoutQuickLink.let {
                it.background = gradientPressedDrawable(quickLinksAdapterParams)
                it.setOnClickListener {
                    // The listener is read at click time and may be null, in which case the tap
                    // does nothing.
                    quickLinksAdapterParams.onClickListener?.onClicked(
                        item.suraId, item.verseId
                    )
                }
            }
        }

        /**
         * Passes the normal and selected background colors, 12 dp converted by dpToPx, and the
         * title accent color. The last argument converts 0.2 dp and rounds it up, so a result of
         * 0.6 becomes 1 rather than 0.
         */
        private fun gradientPressedDrawable(params: QuickLinksAdapterParams): Drawable {
            val colorModel: ColorModel = params.colorModel
            val drawableUtils = params.drawableUtils

            return drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorInt,
                colorModel.backgroundColorSelectedInt,
                drawableUtils.dpToPx(12),
                colorModel.backgroundColorfulTitleColorInt,
                ceil(drawableUtils.dpToPx(.2f).toDouble()).toFloat().toInt()
            )
        }
    }
}
