/*
 * Shows the model's list as RecyclerView items, each with an icon, a title and a ripple
 * background. The adapter hands one shared LearnSalatItemModel to every view holder, which reads
 * the item, colors and drawable helper from it at bind time. The icon comes from a bundled asset
 * under images/home when one exists; otherwise Glide loads it from the remote base URL and the
 * icon gets 5dp padding. The title size is scaled from a value cached in the model on the first
 * bind, and clicks report the current position to the model's listener.
 */
package com.melvolio.namaj_shikkha

import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvolio.core_module.getColorfulImagesBaseUrl
import com.melvolio.core_module.getDrawableFromAsset
import com.melvolio.databinding.LearnSalatDesignGridBinding
import com.utils.removeImageTintColor

class LearnSalatItemAdapter(private val learnSalatItemModel: LearnSalatItemModel) :
    RecyclerView.Adapter<LearnSalatItemAdapter.LearnSalatItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LearnSalatItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LearnSalatDesignGridBinding.inflate(inflater, parent, false)
        // Every holder gets the same model instance, so a change to its mutable titleTextSize is
        // seen by all holders.
        return LearnSalatItemViewHolder(binding, learnSalatItemModel)
    }

    override fun getItemCount(): Int {
        // The count follows the list size, so an empty list shows no items.
        return learnSalatItemModel.list.size
    }

    override fun onBindViewHolder(holder: LearnSalatItemViewHolder, position: Int) {
        holder.bind(position)
    }

    class LearnSalatItemViewHolder(
        private val binding: LearnSalatDesignGridBinding,
        private val learnSalatItemModel: LearnSalatItemModel
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int): LearnSalatDesignGridBinding {
            val colorModel = learnSalatItemModel.colorModel
            // Assumes position is within the list bounds.
            val item = learnSalatItemModel.list[position]
            val drawableUtils = learnSalatItemModel.drawableUtils
            binding.apply {
                val img = "${item.image}" + ".png"
                Log.d("LEARN_SALAT", "img: ${img}")
                val drawable = ivIcon.context.getDrawableFromAsset("images/home/${img}")

                // Prefer the bundled asset; fall back to loading the image from the remote base URL
                if (drawable != null) {
                    ivIcon.setImageDrawable(drawable)
                    // Padding is reset because a recycled view may still carry the 5dp padding
                    // from the remote-image branch.
                    ivIcon.setPadding(0, 0, 0, 0)
                } else {
                    Glide.with(ivIcon.context)
                        .load(getColorfulImagesBaseUrl() + img)
                        .into(ivIcon)
                    val dp = 5
                    // 5dp is converted to pixels, so the padding scales with screen density.
                    val padding = drawableUtils.dpToPx(dp)
                    ivIcon.setPadding(padding, padding, padding, padding)
                }
                // Runs after both branches, so tint is cleared whether the image came from an
                // asset or from Glide.
                ivIcon.removeImageTintColor()

                //Name
                tvTitle.text = item.title
                tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorInt)
                Log.d("LEARN_SALAT", "titleTextSize1: ${learnSalatItemModel.titleTextSize}")
                // Remember the original text size once so the scaling is not applied repeatedly
                if(learnSalatItemModel.titleTextSize == 0f)
                    learnSalatItemModel.titleTextSize = tvTitle.textSize
                Log.d("LEARN_SALAT", "titleTextSize2: ${learnSalatItemModel.titleTextSize}")
                // Example: a layout title of 30px is cached as 30, and every bind then sets 39px,
                // never 50.7px.
                tvTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    learnSalatItemModel.titleTextSize * getTextIncreaseSize()
                )
                rootLayout.background = drawableUtils.getAdaptiveRippleDrawableCircular(
                    colorModel.backgroundColorInt,
                    colorModel.backgroundColorSelectedInt
                )
                itemView.setOnClickListener {
                    // The position is read when the click happens, so it reflects the item's
                    // current adapter position rather than the one captured at bind time.
                    learnSalatItemModel.itemClickListener.click(bindingAdapterPosition)
                }
            }
            return binding
        }


        /**
         * A fixed factor applied to the cached pixel size.
         */
        private fun getTextIncreaseSize() = 1.3f
    }


}
