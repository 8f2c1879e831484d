/*
 * Fills one narrator row with a numbered badge, an optional Arabic title, the title, and two
 * tappable cards, all colored from the ColorModel. The biography card opens narrator details
 * through openHadithRabiDetailsActivity, which routes through the activity's navigateTo. The
 * narrated-hadith card reports its position to the optional click listener. When no listener was
 * given, it opens HadithListActivity with the whole Rabi in a bundle.
 */
package com.melvolio.hadith_module.rabi

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.ItemClickSupport
import com.melvolio.core_module.isChecked
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.databinding.HadithItemRabiBinding
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.melvolio.hadith_module.hadiths.model.Rabi
import com.melvolio.hadith_module.openHadithRabiDetailsActivity

class RabiViewHolder(
    private val activity: RabiListActivity,
    private val binding: HadithItemRabiBinding,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val onClickListener: ItemClickSupport.OnClickListener? = null,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Returns the binding it was built with; a null rabi changes nothing, so the view keeps what
     * it last showed.
     */
    fun bind(rabi: Rabi?): HadithItemRabiBinding {
        if (rabi != null) {
            val colorModel = colorModel
            val drawableUtils = drawableUtils
            val tvNo = binding.tvNo
            // The number comes from the adapter position plus one, so position 0 shows 1, and it
            // is recomputed on every bind.
            val noText = Utils.getLocalizedNumber(bindingAdapterPosition + 1)
            tvNo.setText(
                when (noText.length) {
                    1 -> SpannableStringBuilder(noText)
                    2 -> SpannableStringBuilder(noText)
                    3 -> com.melvolio.core_module.Utils.getSpannable(noText, 0.85f)
                    else -> com.melvolio.core_module.Utils.getSpannable(noText, 0.65f)
                }
            )
            tvNo.background = drawableUtils.drawable(
                tvNo.context,
                R.drawable.ic_number_bg_flower,
                colorModel.backgroundColorfulTitleColorInt
            )
            tvNo.setTextColor(colorModel.backgroundColorfulTitleColorInt)
            tvNo.setMaxLines(1)
            // Only two-character numbers get a fixed 17sp size; other lengths keep the layout size
            // or their span scale.
            if (tvNo.text.length == 2)
                tvNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)

            val tvTitleAr = binding.tvTitleAr
            // The Arabic title shows only when the stored switch is on and the title is non-empty;
            // otherwise GONE removes it from layout.
            if (activity.isChecked("KEY_HADITH_ARABIC_TITLE_SHOW_HIDE")) {
                rabi.title_ar.let {
                    if (it.isNullOrEmpty()) {
                        tvTitleAr.visibility = View.GONE
                    } else {
                        tvTitleAr.visibility = View.VISIBLE
                        tvTitleAr.text = it
                        tvTitleAr.setTextColor(colorModel.backgroundTitleColorBoldInt)
                        tvTitleAr.setMaxLines(1)
                    }
                }
            } else {
                tvTitleAr.visibility = View.GONE
            }

            val tvTitle = binding.tvTitle
            tvTitle.text = rabi.title
            tvTitle.setTextColor(colorModel.backgroundTitleColorBoldInt)
            tvTitle.setMaxLines(2)

            val tvSubTitle = binding.tvSubTitle
            tvSubTitle.visibility = View.GONE

            binding.cvBiography.setCardBackgroundColor(colorModel.backgroundColorInt)
            binding.cvNarratedHadith.setCardBackgroundColor(colorModel.backgroundColorInt)

            val tvBiography = binding.tvBiography
            tvBiography.setText("জীবনী")
            tvBiography.setTextColor(colorModel.backgroundColorfulTitleColorInt)

            val tvNarratedHadith = binding.tvNarratedHadith
            // A missing total_hadith appears as 0 in the count.
            tvNarratedHadith.setText("বর্ণিত হাদীস (${Utils.getBanglaNumber(rabi.total_hadith ?: 0)})")
            tvNarratedHadith.setTextColor(colorModel.backgroundColorfulTitleColorInt)

            val layoutBiography = binding.layoutBiography
            layoutBiography.background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorInt, colorModel.backgroundHighlightedTitleColorInt,
                drawableUtils.dpToPx(10)
            )
            // The lambda captures this rabi and is replaced on every bind, so a recycled row never
            // opens a previous narrator.
            layoutBiography.setOnClickListener {
                rabi.openHadithRabiDetailsActivity(activity) { className, bundle ->
                    activity.navigateTo(className, bundle)
                }
            }

            val layoutNarratedHadith = binding.layoutNarratedHadith
            layoutNarratedHadith.background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorInt, colorModel.backgroundHighlightedTitleColorInt,
                drawableUtils.dpToPx(10)
            )
            layoutNarratedHadith.setOnClickListener {
                // When a listener exists, only the position is reported. The built-in navigation
                // below runs only without one, which is the case for rows made by
                // RabiListAdapterPaging.
                onClickListener?.onClicked(bindingAdapterPosition)
                if (onClickListener == null) {
                    // Navigation requires a non-null id, though the converted id is used only in
                    // the log; the bundle carries the whole serializable Rabi under KEY_RABI.
                    rabi.id?.let {
                        val rabiId = it.toInt()
                        val rabiName = rabi.title
                        val rabiTotalHadith = rabi.total_hadith ?: 0
                        Log.d(
                            "RABI",
                            "rabiId: $rabiId, rabiName: $rabiName, totalHadith: $rabiTotalHadith"
                        )
                        val bundle = Bundle()
                        bundle.putSerializable("KEY_RABI", rabi)
                        bundle.putBoolean("will_show_hadith_list_as_details", true)
                        activity.navigateTo(HadithListActivity::class.java, bundle)
                    }
                }
            }

            binding.cardView.setCardBackgroundColor(colorModel.backgroundColorInt)
        }
        return binding
    }
}
