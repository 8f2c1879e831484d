/*
 * Shows one header row, repeated a caller-set number of times, in a RecyclerView. Every row is
 * inflated from the same binding and styled from one shared HeaderAdapterParams. Rows differ only
 * by the position passed to the click callback. Call adapterSize first, because the item count
 * stays zero until then.
 */
package com.melvolio.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.databinding.ViewHeaderBinding

class HeaderAdapter(private val headerAdapterParams: HeaderAdapterParams) :
    RecyclerView.Adapter<HeaderAdapter.ViewHolder>() {
    private var size: Int = 0

    /**
     * Stores the row count that getItemCount returns; no rows show until this is called with a
     * positive value.
     */
    fun adapterSize(size: Int) {
        this.size = size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding = ViewHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(
            binding,
            binding.root,
            headerAdapterParams
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(position)
    }

    override fun getItemCount(): Int = size

    class ViewHolder(
        private val binding: ViewHeaderBinding,
        private val view: View,
        private val headerAdapterParams: HeaderAdapterParams
    ) : RecyclerView.ViewHolder(view) {
        fun bindItem(position: Int) {
            val colorModel = headerAdapterParams.colorModel
            val drawableUtils = headerAdapterParams.drawableUtils
            val tvHeaderTitle = binding.tvHeaderTitle
            tvHeaderTitle.text = headerAdapterParams.headerTitle
            tvHeaderTitle.setTextColor(colorModel.backgroundTitleColorBoldInt)
            val layoutHeader = binding.layoutHeader
            // The row background is built by drawableUtils from the normal and selected background
            // colors of the color model.
            layoutHeader.background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorInt,
                colorModel.backgroundColorSelectedInt
            )
            // A click listener is attached only when one was supplied, and it reports the position
            // captured at bind time.
            headerAdapterParams.onClickListener?.let {
                layoutHeader.setOnClickListener { _ ->
                    it.onClicked(position)
                }
            }
        }
    }
}
