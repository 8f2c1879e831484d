/*
 * Shows a list of header entries, each an icon and a title, themed from a shared colour model. All
 * data comes from one HadithHeaderAdapterParams object. The adapter sizes itself from that
 * object's model list and passes the same object into every view holder. Each holder looks up its
 * model by position and applies the colours, the ripple background and click handling.
 */
package com.melvolio.hadith_api.books

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.melvolio.databinding.ViewHeaderHadithBinding

class HadithHeaderAdapter(private val headerAdapterParams: HadithHeaderAdapterParams) :
    RecyclerView.Adapter<HadithHeaderAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: ViewHeaderHadithBinding,
        private val headerAdapterParams: HadithHeaderAdapterParams,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(position: Int) {
            val binding = this.binding
            val headerAdapterParams = this.headerAdapterParams
            val colorModel = headerAdapterParams.colorModel
            val drawableUtils = headerAdapterParams.drawableUtils
            val row = headerAdapterParams.hadithHeaderModels[position]

            binding.apply {

                // The icon tint and the title text both use the bold title colour, so the two
                // always match.
                ImageViewCompat.setImageTintList(
                    ivHeaderIcon,
                    ColorStateList.valueOf(colorModel.backgroundTitleColorBoldInt)
                )
                ivHeaderIcon.setImageResource(row.image)
                tvHeaderTitle.text = row.title
                tvHeaderTitle.setTextColor(colorModel.backgroundTitleColorBoldInt)

                // The ripple background uses the plain background colour at rest and the selected
                // colour while pressed.
                layoutHeader.background =
                    drawableUtils.getAdaptiveRippleDrawable(
                        normalColor = colorModel.backgroundColorInt,
                        pressedColor = colorModel.backgroundColorSelectedInt
                    )

                // A click listener is attached only when one was supplied. It reports the position
                // given to this bind, which indexes hadithHeaderModels.
                val onClickListener = headerAdapterParams.onClickListener
                if (onClickListener != null) {
                    layoutHeader.setOnClickListener {
                        onClickListener.onClicked(position)
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ViewHeaderHadithBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            headerAdapterParams
        )
    }

    override fun getItemCount(): Int = headerAdapterParams.hadithHeaderModels.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(position)
    }
}
