/*
 * Binds the three-row list of the learn-Quran screen. Every row is built from one shared
 * PureLearnQuranItemModel, which supplies the data list, the colors, the ripple helper and the
 * click callback. Each ViewHolder keeps that model so it can restyle and rewire itself on bind.
 */
package com.melvolio.makhraj.pure_learn

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.databinding.PureLearnQuranItemBinding

class PureLearnQuranItemAdapter(
    private val learnQuranItemModel: PureLearnQuranItemModel
) : RecyclerView.Adapter<PureLearnQuranItemAdapter.LearnQuranItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearnQuranItemViewHolder {
        val binding = PureLearnQuranItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LearnQuranItemViewHolder(binding, learnQuranItemModel)
    }

    override fun getItemCount(): Int {
        return learnQuranItemModel.list.size
    }

    override fun onBindViewHolder(holder: LearnQuranItemViewHolder, position: Int) {
        holder.bind(position)
    }

    class LearnQuranItemViewHolder(
        private val binding: PureLearnQuranItemBinding,
        private val learnQuranItemModel: PureLearnQuranItemModel
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every call sets the title, card color and ripple again, so a recycled row never keeps
         * old styling. onBindViewHolder ignores the returned binding.
         */
        fun bind(position: Int) : PureLearnQuranItemBinding {
            val colorModel = learnQuranItemModel.colorModel
            val dataModel = learnQuranItemModel.list[position]
            val drawableUtils = learnQuranItemModel.drawableUtils

            binding.tvTitle.apply {
                text = dataModel.title
                setTextColor(colorModel.backgroundTitleColorInt)
            }

            binding.cardView.setCardBackgroundColor(colorModel.backgroundColorInt)

            val drawRipple: Drawable =
                drawableUtils.getAdaptiveRippleDrawable(
                    normalColor = colorModel.backgroundColorInt,
                    pressedColor = colorModel.backgroundColorSelectedInt
                    )
            binding.rootLayout.background = drawRipple

            // The position is read at click time through bindingAdapterPosition, not captured from
            // bind. This way a row that has moved reports where it is now.
            itemView.setOnClickListener {
                learnQuranItemModel.itemClickListener.click(bindingAdapterPosition)
            }

            return binding
        }

        private val textIncreaseSize: Float
            get() = 1.3f
    }
}
