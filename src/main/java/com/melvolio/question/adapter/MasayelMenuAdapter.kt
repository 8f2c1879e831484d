/*
 * Shows the MasayelHeaderModel list as menu rows using the hadith menu item layout. It takes the
 * same MasayelHeaderAdapterParams type as MasayelHeaderAdapter, so one params object can feed both
 * adapters. Binding fills the image, title, colours and ripple background from it and forwards
 * taps to onClick with the row position.
 */
package com.melvolio.question.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.removeImageTintColor
import com.melvolio.hadith_module.databinding.LayoutHadithMenuItemBinding
import com.melvolio.question.helper.setImageFromAnywhere

class MasayelMenuAdapter(private val adapterParams: MasayelHeaderAdapterParams) : RecyclerView.Adapter<MasayelMenuAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: LayoutHadithMenuItemBinding,
        private val adapterParams: MasayelHeaderAdapterParams
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(position: Int) = with(binding) {
            val activity = adapterParams.activity
            val colorModel = adapterParams.colorModel
            val drawableUtils = adapterParams.drawableUtils
            val masayelHeaderModel = adapterParams.masayelHeaderModels[position]


            ivHeaderIcon.setImageFromAnywhere(masayelHeaderModel.image)
            ivHeaderIcon.removeImageTintColor()

            tvHeaderTitle.text = masayelHeaderModel.title
            tvHeaderTitle.setTextColor(colorModel.backgroundTitleColorBoldInt)

            // Layout params are set on every bind, so each row spans the full list width and takes
            // the height of its content, whatever params the inflated root had.
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            layoutHeader.background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorInt,
                colorModel.backgroundColorSelectedInt
            )

            // The position is fixed at bind time and indexes masayelHeaderModels for the callback.
            layoutHeader.setOnClickListener {
                adapterParams.onClick.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutHadithMenuItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            adapterParams
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(position)
    }

    override fun getItemCount(): Int {
        // The row count follows the params' list, so a change to that list shows only after the
        // matching notify call on this adapter.
        return adapterParams.masayelHeaderModels.size
    }
}
