/*
 * A RecyclerView adapter shows each donation account as a themed card. The adapter holds the
 * account list and theme objects, and each holder binds one item into its card. Each card shows an
 * image loaded from assets by the account key, or the account title when that image is missing. A
 * tap passes the item's current adapter position to the shared ItemClickListener. The fields are
 * mutable vars, so replacing or editing donationAccounts needs a matching notify call before the
 * list redraws.
 */
package com.melvolio.donation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.utils.Utils
import com.melvolio.core_module.getDrawableFromAsset
import com.melvolio.core_module.setGradiantBackground
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutDonationBankingItemBinding
import com.utils.listeners.ItemClickListener

class DonationAccountAdapter(
    var activity: DonationActivity,
    var donationAccounts: ArrayList<DonationActivity.DonationAccount>,
    var isLightTheme: Boolean,
    var colorModel: ColorModel,
    var drawableUtils: DrawableUtils,
    var itemClickListener: ItemClickListener,
) : RecyclerView.Adapter<DonationAccountAdapter.NumberItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberItemViewHolder {
        val binding = LayoutDonationBankingItemBinding.inflate(activity.layoutInflater, parent, false)
        return NumberItemViewHolder(activity, binding, binding.root, itemClickListener)
    }

    override fun getItemCount(): Int {
        return donationAccounts.size
    }

    /**
     * Only the position is used to choose the account; the binding returned by bind is ignored
     * here.
     */
    override fun onBindViewHolder(holder: NumberItemViewHolder, position: Int) {
        holder.bind(
            donationAccounts[position],
            isLightTheme,
            colorModel,
            drawableUtils,
        )
    }

    class NumberItemViewHolder(
        private val activity: DonationActivity,
        private val binding: LayoutDonationBankingItemBinding,
        val itemView: View,
        private val itemClickListener: ItemClickListener,
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            donationAccount: DonationActivity.DonationAccount,
            isLightTheme: Boolean,
            colorModel: ColorModel,
            drawableUtils: DrawableUtils,
        ): LayoutDonationBankingItemBinding {

            val cardView = binding.cardView
            cardView.setCardBackgroundColor(colorModel.backgroundColorSelectedInt)

            val linearLayout = binding.linearLayout
            // A light theme gets a gradient background; any other theme gets a ripple drawable
            // built from the selected and normal background colours.
            when {
                isLightTheme -> linearLayout.setGradiantBackground(drawableUtils, colorModel)
                else -> linearLayout.background = drawableUtils.getAdaptiveRippleDrawable(colorModel.backgroundColorSelectedInt, colorModel.backgroundColorInt)
            }

            // Banking img
            val hasImg = setBankingImg(binding.ivBanking, donationAccount.key, colorModel, drawableUtils)

            // Banking name
            val tvBanking = binding.tvBanking
            tvBanking.text = donationAccount.title
            tvBanking.setTextColor(colorModel.backgroundTitleColorInt)
            // The title and the image are mutually exclusive: when the asset exists the image
            // replaces the text, otherwise the title is shown.
            if (hasImg) tvBanking.visibility = View.GONE
            else tvBanking.visibility = View.VISIBLE

            // Click
            itemView.setOnClickListener { itemClickListener.click(bindingAdapterPosition) }

            return binding
        }


        private fun setBankingImg(imageView: ImageView, key: String, colorModel: ColorModel, drawableUtils: DrawableUtils): Boolean {
            // For key "x" the path is "images/donation/banking/x.png".
            val assetPath = "images/donation/banking/$key.png"
            val d = activity.getDrawableFromAsset(assetPath)
            // Only the "payid" key gets its drawable tinted with the colourful title colour; every
            // other key is shown as loaded.
            imageView.setImageDrawable(if (key == "payid") drawableUtils.getImageDrawable(d, colorModel.backgroundColorfulTitleColorInt) else d)

            // Visibility and the return value come from this separate existence check, not from
            // the drawable, and bind uses the return value to hide or show the title.
            val assetsExists = Utils.isAssetExists(assetPath)
            imageView.visibility = if (assetsExists) View.VISIBLE else View.GONE

            return assetsExists
        }
    }
}
