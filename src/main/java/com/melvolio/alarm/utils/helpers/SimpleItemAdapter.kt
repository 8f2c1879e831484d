/*
 * Shows a list of DataModel entries as cards, each with an optional icon, a title, an optional
 * subtitle and an optional verification badge, all colored from one ColorModel. The adapter
 * receives its colors, drawable helper, subtitle line limit and click callback once, at
 * construction. onCreateViewHolder inflates a row and hands the line limit and callback to the
 * holder, and onBindViewHolder passes the current item and the colors to bind. ListAdapter diffs
 * each submitted list with DiffCallback, so only rows that changed are rebound. A click reports
 * the row's adapter position, not the item itself.
 */
package com.melvolio.alarm.utils.helpers

import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.alarm.databinding.SimpleItemLayoutBinding
import com.melvolio.alarm.core.util.formater.MultiLanguageTextFormatter
import com.melvolio.alarm.core.util.helper.setImageFromAnywhere
import com.melvolio.alarm.utils.model.DataModel
import com.melvolio.core_module.format
import com.melvolio.core_module.fromHtml
import com.melvolio.core_module.hasHtmlTags
import com.melvolio.core_module.removeImageTintColor
import com.melvolio.core_module.setImageTintColor
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

class SimpleItemAdapter(
    private val subTitleMaxLines: Int = 2,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val onItemClick: (Int) -> Unit
) : ListAdapter<DataModel, SimpleItemAdapter.SimpleItemViewHolder>(DiffCallback()) {

    /**
     * Holds one inflated row. Its line limit and click callback are fixed when it is created,
     * while the colors and drawable helper are passed in on every bind instead of being stored.
     */
    class SimpleItemViewHolder(
        private val subTitleMaxLines: Int = 2,
        private val binding: SimpleItemLayoutBinding,
        private val onItemClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rewrites every view of the recycled row, visibility included, because a holder can still
         * carry the previous item's state. It returns the same DataModel it received.
         */
        fun bind(
            dataModel: DataModel,
            colorModel: ColorModel,
            drawableUtils: DrawableUtils
        ): DataModel {

            binding.apply {
                // A null or blank imageName hides both the icon and the gap view that goes with
                // it.
                viewGap1.isVisible = !dataModel.imageName.isNullOrBlank()
                ivIcon.isVisible = !dataModel.imageName.isNullOrBlank()
                ivIcon.setImageFromAnywhere("${dataModel.imageName}")
                ivIcon.removeImageTintColor()

                // The title and subtitle both get their styled text from
                // MultiLanguageTextFormatter's context extension.
                tvTitle.text = tvTitle.context?.let { context ->
                    MultiLanguageTextFormatter.run { context.multiLanguageSizeBuilder(dataModel.title) }
                }
                tvTitle.setTextColor(colorModel.backgroundTitleColorInt)

                // The subtitle is capped at the adapter-wide subTitleMaxLines and hidden when
                // blank, but its text is set in both cases.
                tvSubTitle.maxLines = subTitleMaxLines
                tvSubTitle.isVisible = !dataModel.subTitle.isNullOrBlank()
                tvSubTitle.text = tvSubTitle.context?.let { context ->
                    MultiLanguageTextFormatter.run { context.multiLanguageSizeBuilder(dataModel.subTitle) }
                }
                tvSubTitle.setTextColor(colorModel.backgroundTitleColorLightInt)

                ivVerifiedIcon.isVisible = dataModel.willShowVerificationIcon
                ivVerifiedIcon.setImageTintColor(colorModel.backgroundHighlightedTitleColorInt)

                cardView.apply {
                    setCardBackgroundColor(colorModel.backgroundColorInt)
                }
                layoutItem.apply {
                    // The ripple background is built from the normal and selected background
                    // colors, with drawableUtils.dpToPx(10) as the third argument.
                    background = drawableUtils.getAdaptiveRippleDrawable(
                        colorModel.backgroundColorInt,
                        colorModel.backgroundColorSelectedInt,
                        drawableUtils.dpToPx(10)
                    )
                }

                // The listener is replaced on each bind and reads bindingAdapterPosition only at
                // click time, so it follows moves made since binding. The value can be
                // RecyclerView.NO_POSITION (-1) if the row has already been removed, and it is
                // passed on unchanged.
                root.setOnClickListener {
                    onItemClick.invoke(bindingAdapterPosition)
                }
            }
            return dataModel
        }

        /**
         * Builds styled text from one string. Null or blank input gives an empty builder. Text
         * with HTML tags is parsed first, then format(0.80f) is applied to the whole builder
         * before the Bangla runs are marked.
         */
        private fun banglaOrOtherLanguageSizeBuilder(html: String?): SpannableStringBuilder {
            if (html.isNullOrBlank()) {
                return SpannableStringBuilder()
            }

            val spannable = SpannableStringBuilder(if (hasHtmlTags(html)) fromHtml(html) else html).format(
                0.80f
            )

            // enlarge runs of Bangla script relative to the rest of the text
            val regex = "[\u0980-\u09ff]+".toRegex()

            // Each run of one or more Bangla characters gets a RelativeSizeSpan of 1.25.
            // range.last is inclusive, so adding 1 gives the exclusive end that setSpan expects:
            // two Latin letters followed by three Bangla letters give a span from 2 to 5.
            regex.findAll(spannable).forEach { match ->
                spannable.setSpan(
                    RelativeSizeSpan(1.25f),
                    match.range.first,
                    match.range.last + 1,
                    0
                )
            }
            return spannable
        }
    }

    class DiffCallback() : DiffUtil.ItemCallback<DataModel>() {

        /**
         * Two items count as the same row when their action values are equal, so items sharing an
         * action share one identity while diffing.
         */
        override fun areItemsTheSame(oldItem: DataModel, newItem: DataModel): Boolean {
            return oldItem.action == newItem.action
        }

        /**
         * Contents are compared with DataModel's equals, and a false result rebinds the row in
         * place.
         */
        override fun areContentsTheSame(oldItem: DataModel, newItem: DataModel): Boolean {
            return oldItem == newItem
        }

    }


    override fun onBindViewHolder(
        holder: SimpleItemViewHolder,
        position: Int
    ) {
        // getItem reads from ListAdapter's current list, which each submitList call replaces.
        val dataModel = getItem(position)
        holder.bind(
            dataModel = dataModel,
            colorModel = colorModel,
            drawableUtils = drawableUtils
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleItemViewHolder {
        // attachToParent is false because RecyclerView adds the row itself. The parent is still
        // passed so that layout params are resolved against it.
        val binding = SimpleItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SimpleItemViewHolder(
            binding = binding,
            subTitleMaxLines = subTitleMaxLines,
            onItemClick = onItemClick
        )
    }

}
