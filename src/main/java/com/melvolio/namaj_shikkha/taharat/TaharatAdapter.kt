/*
 * Renders DataModel rows into the dua-category item layout as a ListAdapter, themed by the
 * ColorModel passed in. DiffUtil treats rows with equal id as the same item and compares their
 * contents with equals. Each bind loads the row's image through Glide, sets and colours the title,
 * hides the total-count view, tints the arrow, and forwards card taps to onItemClick.
 */
package com.melvolio.namaj_shikkha.taharat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvolio.core_module.getColorfulImagesBaseUrl
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.databinding.ItemDuaCategoryBinding
import com.melvolio.settings_screen.DataModel
import com.utils.removeImageTintColor
import com.utils.setImageTintColor

class TaharatAdapter(
    private val colorModel: ColorModel,
    private val onItemClick: (DataModel) -> Unit
) : ListAdapter<DataModel, TaharatAdapter.TaharatCategoryHolder>(
    DIFF_CALLBACK
) {
    /**
     * This is captured from the first parent in onCreateViewHolder. Binding relies on it, and that
     * works because RecyclerView creates a holder before binding it.
     */
    private lateinit var context: Context

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DataModel>() {
            override fun areItemsTheSame(oldItem: DataModel, newItem: DataModel) =
                oldItem.id == newItem.id

            // A change is detected through DataModel's equals.
            override fun areContentsTheSame(oldItem: DataModel, newItem: DataModel) =
                oldItem == newItem
        }
    }

    inner class TaharatCategoryHolder(val binding: ItemDuaCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaharatCategoryHolder {
        /**
         * Only the first parent's context is kept. Later calls reuse it.
         */
        if (!::context.isInitialized) context = parent.context
        val layout = ItemDuaCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return TaharatCategoryHolder(layout)
    }

    override fun onBindViewHolder(holder: TaharatCategoryHolder, position: Int) {
        val dataModel = getItem(position)
        holder.binding.apply {

            colorModel.apply {
                cardView.setCardBackgroundColor(backgroundColorInt)
            }

            if (dataModel.image != null) {
                // The image URL is the base plus the image name plus ".png", so an image "ozu"
                // loads "<base>ozu.png". A null image skips loading.
                Glide.with(context).load("${getColorfulImagesBaseUrl()}${dataModel.image}.png")
                    .into(ivImage)
            }
            // The tint is cleared so the loaded image shows in its own colours.
            ivImage.removeImageTintColor()

            tvTitle.text = dataModel.title
            tvTitle.setTextColor(colorModel.backgroundTitleColorInt)

            tvTotalDua.visibility = View.GONE

            setImageTintColor(ivRightArrow, colorModel.backgroundTitleColorInt)

            // The listener is replaced on every bind, so it always captures the row currently
            // bound.
            cardView.setOnClickListener {
                onItemClick.invoke(dataModel)
            }
        }
    }

}
