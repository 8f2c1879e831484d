/*
 * Builds one tappable header row per MasayelHeaderModel, each with an image, a bold title and a
 * ripple background taken from the shared ColorModel. Every input comes from a single
 * MasayelHeaderAdapterParams. The holder reads the model at its bind position and, on a tap, calls
 * onClick with that same position.
 */
package com.melvolio.question.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.databinding.ViewHeaderMasayelBinding
import com.melvolio.question.helper.setImageFromAnywhere
import com.utils.removeImageTintColor

class MasayelHeaderAdapter(
    private val headerAdapterParams: MasayelHeaderAdapterParams
) : RecyclerView.Adapter<MasayelHeaderAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: ViewHeaderMasayelBinding,
        private val headerAdapterParams: MasayelHeaderAdapterParams
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(position: Int) = with(binding) {
            val activity = headerAdapterParams.activity
            val colorModel = headerAdapterParams.colorModel
            val drawableUtils = headerAdapterParams.drawableUtils
            // position indexes masayelHeaderModels directly, and getItemCount uses that list's
            // size, so it stays in range.
            val masayelHeaderModel = headerAdapterParams.masayelHeaderModels[position]

            ivHeaderIcon.setImageFromAnywhere(masayelHeaderModel.image)
            // Tint is cleared after the image is set, so the icon is drawn without a tint.
            ivHeaderIcon.removeImageTintColor()

            tvHeaderTitle.text = masayelHeaderModel.title
            tvHeaderTitle.setTextColor(colorModel.backgroundTitleColorBoldInt)

            // The ripple is built from the normal and selected background colours, and it is
            // rebuilt on every bind.
            layoutHeader.background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorInt,
                colorModel.backgroundColorSelectedInt
            )

            // The click passes the bind-time position, which is the tapped header's index in
            // masayelHeaderModels.
            layoutHeader.setOnClickListener {
                headerAdapterParams.onClick.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewHeaderMasayelBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            headerAdapterParams
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(position)
    }

    override fun getItemCount(): Int {
        return headerAdapterParams.masayelHeaderModels.size
    }
}
