/*
 * Shows each HadithHeaderModel as a full-width row with an icon, a title, a ripple background and
 * an optional click callback. It takes the same params type as HadithHeaderAdapter.
 * onCreateViewHolder inflates the row and hands it the shared params, and onBindViewHolder
 * forwards the position to bindItem. bindItem then reads the model, colours and listener from
 * those params.
 */
package com.melvolio.hadith_module.books

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.getDeviceWidth
import com.melvolio.core_module.removeImageTintColor
import com.melvolio.hadith_module.databinding.LayoutHadithMenuItemNewBinding

class HadithMenuAdapter(private val adapterParams: HadithHeaderAdapterParams) :
    RecyclerView.Adapter<HadithMenuAdapter.ViewHolder>() {
    class ViewHolder(
        private val binding: LayoutHadithMenuItemNewBinding,
        private val adapterParams: HadithHeaderAdapterParams,
        private val deviceWidth: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(position: Int) {
            with(binding) {
                adapterParams.apply {
                    val colorModel = colorModel
                    val drawableUtils = drawableUtils
                    // The position indexes the shared list directly, so any change to the list
                    // needs a matching adapter notification.
                    val hadithModel = hadithHeaderModels[position]
                    with(ivHeaderIcon) {
                        setImageResource(hadithModel.image)
                        removeImageTintColor()
                    }
                    with(tvHeaderTitle) {
                        text = hadithModel.title
                        setTextColor(colorModel.backgroundTitleColorBoldInt)
                    }


                    // Rows are always MATCH_PARENT wide and WRAP_CONTENT high, whatever the list
                    // size. This is set again on each bind so recycled rows stay full width.
                    itemView.layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )


                    //Style Back Ground
                    layoutHeader.background = drawableUtils.getAdaptiveRippleDrawable(
                        colorModel.backgroundColorInt,
                        colorModel.backgroundColorSelectedInt
                    )
                    // The callback gets the position captured at bind time. When the listener is
                    // null no handler is set, for every row alike.
                    if (onClickListener != null)
                        layoutHeader.setOnClickListener {
                            onClickListener.onClicked(position)
                        }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutHadithMenuItemNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            adapterParams,
            adapterParams.activity.getDeviceWidth()
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(position)
    }

    /**
     * The count follows the list size at the moment RecyclerView asks for it.
     */
    override fun getItemCount(): Int {
        return adapterParams.hadithHeaderModels.size
    }
}
