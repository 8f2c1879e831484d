/*
 * Shows rows in a RecyclerView where every row renders the same themed speaker card: a fixed
 * image, the shared title, a tinted "new" icon and a card background color. The item count is not
 * tied to any data list. It is whatever adapterSize last set, starting at zero, so no rows appear
 * before that call. Each view holder reads the colors and title from the shared params. Only the
 * row position differs between rows, and it reaches the click listener.
 */
package com.melvolio.boyan.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.databinding.ViewHeaderSpeakerBinding

class HeaderAdapterSpeaker(
    private val headerAdapterParams: HeaderAdapterParams
) :
    RecyclerView.Adapter<HeaderAdapterSpeaker.ViewHolder>() {

    private var size: Int = 0

    /**
     * Only stores the count and does not notify the adapter, so callers must trigger a refresh for
     * the change to show.
     */
    fun adapterSize(size: Int) {
        this.size = size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ViewHeaderSpeakerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val view = binding.root
        return ViewHolder(binding, view, headerAdapterParams)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(position)
    }

    override fun getItemCount(): Int {
        return size
    }

    class ViewHolder(
        private val binding: ViewHeaderSpeakerBinding,
        private val view: View,
        private val headerAdapterParams: HeaderAdapterParams,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Binding produces identical content for every position; the position is used only by the
         * click handler.
         */
        fun bindItem(position: Int) {
            val colorModel = headerAdapterParams.colorModel
            val drawableUtils = headerAdapterParams.drawableUtils

            //speaker image
            binding.ivSpeaker.setImageResource(R.drawable.ic_splash_bg)

            //headerTitle
            binding.tvSpeakerTitle.apply {
                text = headerAdapterParams.headerTitle
                setTextColor(colorModel.backgroundTitleColorBoldInt)
            }

            //icon new
            binding.ivNew.apply {
                setImageResource(R.drawable.ic_new)
                ImageViewCompat.setImageTintList(
                    this, ColorStateList.valueOf(
                        colorModel.prayerMakruhTimeColorInt
                    )
                )
            }

            //card bg color back color
            val view = binding.cardBg
            view.setCardBackgroundColor(colorModel.backgroundColorInt)

            //handle on click of item
            if (headerAdapterParams.onClickListener != null) {
                // The listener is attached only when one was supplied at construction. The lambda
                // captures the position from bind time and passes it to onClicked.
                view.setOnClickListener {
                    headerAdapterParams.onClickListener?.onClicked(position)
                }
            }
        }
    }
}
