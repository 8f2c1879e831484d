/*
 * Shows each HadithHeaderModel as a cell with an icon, a title, a ripple background and an
 * optional click callback, and sizes each cell as a fraction of the device width.
 * onCreateViewHolder inflates the view and reads the device width once for each holder.
 * onBindViewHolder passes the position to bindItem, which reads the model, colours and listener
 * from the shared params object.
 */
package com.melvolio.hadith_module.books

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.getDeviceWidth
import com.melvolio.core_module.removeImageTintColor
import com.melvolio.hadith_module.databinding.ViewHeaderHadithBinding

class HadithHeaderAdapter(private val headerAdapterParams: HadithHeaderAdapterParams) :
    RecyclerView.Adapter<HadithHeaderAdapter.ViewHolder>() {
    /**
     * Every holder of one adapter gets the same params object, so all cells share the list,
     * colours and listener.
     */
    class ViewHolder(
        private val binding: ViewHeaderHadithBinding,
        private val headerAdapterParams: HadithHeaderAdapterParams,
        private val deviceWidth: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(position: Int) {
            with(binding) {
                this@ViewHolder.headerAdapterParams.apply {
                    val colorModel = colorModel
                    val drawableUtils = drawableUtils
                    // The index must exist in the current list, so the list must not shrink
                    // without the adapter being notified.
                    val hadithModel = hadithHeaderModels[position]
                    with(ivHeaderIcon) {
                        setImageResource(hadithModel.image)
                        removeImageTintColor()
                    }
                    with(tvHeaderTitle) {
                        text = hadithModel.title
                        setTextColor(colorModel.backgroundTitleColorBoldInt)
                    }


                    //Dynamic Screen Width
                    val screenWidth: Int =
                        if (hadithHeaderModels.size > 3) {
                            (deviceWidth / 3.5).toInt()
                        } else {
                            // For three or fewer items the width is split evenly with integer
                            // division, so 1080 over 2 items gives 540. More than three uses
                            // deviceWidth / 3.5, so 1080 gives 308. The size is never zero here,
                            // because getItemCount returns that size and nothing is bound when the
                            // list is empty.
                            deviceWidth / hadithHeaderModels.size
                        }

                    // The params are replaced on every bind, so a recycled view takes the width
                    // for the current list size.
                    itemView.layoutParams =
                        ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)


                    //Style Back Ground
                    layoutHeader.background = drawableUtils.getAdaptiveRippleDrawable(
                        colorModel.backgroundColorInt,
                        colorModel.backgroundColorSelectedInt
                    )
                    // The click passes the position captured at bind time. A null listener leaves
                    // no handler, and this is the same for every cell because the params are
                    // shared.
                    if (onClickListener != null)
                        layoutHeader.setOnClickListener {
                            onClickListener.onClicked(position)
                        }
                }
            }
        }
    }

    /**
     * getDeviceWidth runs once per created holder, not on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewHeaderHadithBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            headerAdapterParams,
            headerAdapterParams.activity.getDeviceWidth()
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(position)
    }

    override fun getItemCount(): Int {
        return headerAdapterParams.hadithHeaderModels.size
    }
}
