/*
 * Shows each entry of a shared HajjItemModel as a grid cell with an icon, a colored title and a
 * ripple background, and reports taps to the model's listener. The adapter passes the same model
 * to every view holder, so all holders share its list, colors and the cached title size that bind
 * fills on first use. Icons come from a bundled asset when one exists, and otherwise load from the
 * remote colorful-images URL through Glide.
 */
package com.melvolio.hajj

import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvolio.core_module.getColorfulImagesBaseUrl
import com.melvolio.core_module.getDrawableFromAsset
import com.melvolio.databinding.HajjDesignGridBinding
import com.utils.removeImageTintColor

class HajjItemAdapter(private val hajjItemModel: HajjItemModel) :
    RecyclerView.Adapter<HajjItemAdapter.HajjItemViewHolder>() {

    class HajjItemViewHolder(
        private val binding: HajjDesignGridBinding,
        private val hajjItemModel: HajjItemModel
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) = binding.apply {
            val colorModel = hajjItemModel.colorModel
            val item = hajjItemModel.list[position]
            val drawableUtils = hajjItemModel.drawableUtils

            ivIcon.let {
                val img = item.image + ".png"
                Log.d("HAJJ", "img: $img")
                // Prefer the bundled asset, fall back to the remote image
                val drawable = it.context.getDrawableFromAsset("images/home/$img")
                // A local asset is shown edge to edge, while the remote path gets dpToPx(5)
                // padding. Padding is set on both branches because a recycled view keeps whatever
                // padding it last had.
                if (drawable != null) {
                    it.setImageDrawable(drawable)
                    it.setPadding(0, 0, 0, 0)
                } else {
                    Glide.with(it.context)
                        .load(getColorfulImagesBaseUrl() + img).into(it)
                    val padding = drawableUtils.dpToPx(5)
                    it.setPadding(padding, padding, padding, padding)
                }
                it.removeImageTintColor()
            }


            tvTitle.text = item.title
            tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorInt)
            Log.d("HAJJ", "titleTextSize1: ${hajjItemModel.titleTextSize}")
            // The layout's text size is read once and stored in the shared model. Scaling that
            // stored base keeps recycled cells from growing on each bind: a 40px base stays 40 and
            // every bind sets 52px.
            if (hajjItemModel.titleTextSize == 0F)
                hajjItemModel.titleTextSize = tvTitle.textSize

            Log.d("HAJJ", "titleTextSize2: ${hajjItemModel.titleTextSize}")
            tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                hajjItemModel.titleTextSize * getTextIncreaseSize()
            )

            rootLayout.background = drawableUtils.getAdaptiveRippleDrawableCircular(
                colorModel.backgroundColorInt,
                colorModel.backgroundColorSelectedInt
            )

            itemView.setOnClickListener {
                // The position is read when the cell is tapped rather than captured at bind time,
                // so it matches the item's current adapter position.
                hajjItemModel.itemClickListener.click(bindingAdapterPosition)
            }
        }

        private fun getTextIncreaseSize() = 1.3F


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HajjItemViewHolder {
        return HajjItemViewHolder(
            HajjDesignGridBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), hajjItemModel
        )
    }

    override fun getItemCount(): Int {
        return hajjItemModel.list.size
    }

    override fun onBindViewHolder(holder: HajjItemViewHolder, position: Int) {
        holder.bind(position)
    }


}
