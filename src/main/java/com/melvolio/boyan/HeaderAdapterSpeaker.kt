/*
 * Shows header rows whose count is set from outside. Every row gets the same speaker image, title,
 * tinted badge and card color from the shared params, and rows differ only in the position sent to
 * the click callback. The adapter inflates one binding per holder and passes the single params
 * object down, so all rows read the same colorModel and title.
 */
package com.melvolio.boyan

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.databinding.ViewHeaderSpeakerBinding

class HeaderAdapterSpeaker(private val headerAdapterParams: HeaderAdapterParams)
    : RecyclerView.Adapter<HeaderAdapterSpeaker.ViewHolder>() {

    /**
     * Row count reported to RecyclerView; it stays 0, so no row is shown, until adapterSize is
     * called.
     */
    private var size = 0

    fun adapterSize(size: Int) {
        this.size = size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewHeaderSpeakerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, binding.root, headerAdapterParams)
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
        private val headerAdapterParams: HeaderAdapterParams
    ) : RecyclerView.ViewHolder(view) {
        fun bindItem(position: Int) = with(binding) {
            val colorModel = headerAdapterParams.colorModel
            val drawableUtils = headerAdapterParams.drawableUtils
            ivSpeaker.setImageResource(R.drawable.ic_splash_bg)

            tvSpeakerTitle.apply {
                text = headerAdapterParams.headerTitle
                setTextColor(colorModel.backgroundTitleColorBoldInt)
            }

            // The badge icon is tinted with the color model's value instead of keeping its own
            // drawable colors.
            ivNew.apply {
                setImageResource(R.drawable.ic_new)
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(colorModel.prayerMakruhTimeColorInt)
                )
            }

            cardBg.apply {
                setCardBackgroundColor(colorModel.backgroundColorInt)
                // Without a listener in the params, the card gets no click handler at all.
                if (headerAdapterParams.onClickListener != null) {
                    setOnClickListener {
                        // Reports the position captured when this row was bound.
                        headerAdapterParams.onClickListener.onClicked(position)
                    }
                }
            }
        }
    }
}
