/*
 * Shows BiniyogAccount entries as themed cards, each with a bundled asset icon or, when no icon
 * asset exists, the account title as text. The adapter passes its shared theme state
 * (isLightTheme, ColorModel, DrawableUtils) into NumberItemViewHolder.bind on every bind. The
 * holder reports taps through ItemClickListener with the item's current adapter position, and the
 * caller looks the account up in biniyogAccounts.
 */
package com.melvolio.biniyog

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.utils.Utils
import com.melvolio.biniyog.BiniyogConstants.otherAccountKey
import com.melvolio.biniyog.BiniyogConstants.payIdKey
import com.melvolio.core_module.getDrawableFromAsset
import com.melvolio.core_module.important_classes.BiniyogAccount
import com.melvolio.core_module.increaseDecrease
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutBiniyogBankingItemBinding
import com.utils.bankingAssetIcon
import com.utils.listeners.ItemClickListener

class BiniyogAccountAdapter(var activity: AppCompatActivity, var biniyogAccounts: ArrayList<BiniyogAccount>, var isLightTheme: Boolean, var colorModel: ColorModel, var drawableUtils: DrawableUtils, var itemClickListener: ItemClickListener) :
    RecyclerView.Adapter<BiniyogAccountAdapter.NumberItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberItemViewHolder {
        return NumberItemViewHolder(activity, LayoutBiniyogBankingItemBinding.inflate(activity.layoutInflater, parent, false), itemClickListener)
    }

    override fun getItemCount(): Int {
        return biniyogAccounts.size
    }

    override fun onBindViewHolder(holder: NumberItemViewHolder, position: Int) {
        holder.bind(biniyogAccounts[position], isLightTheme, colorModel, drawableUtils)
    }

    class NumberItemViewHolder(private val activity: AppCompatActivity, private val binding: LayoutBiniyogBankingItemBinding, private val itemClickListener: ItemClickListener) : RecyclerView.ViewHolder(binding.root) {
        fun bind(biniyogAccount: BiniyogAccount, isLightTheme: Boolean, colorModel: ColorModel, drawableUtils: DrawableUtils) = binding.apply {
            cardView.setCardBackgroundColor(colorModel.backgroundColorSelectedInt)
            linearLayout.background = drawableUtils.getAdaptiveRippleDrawable(colorModel.backgroundColorInt, colorModel.backgroundColorSelectedInt)
            // Icon and title are exclusive: setBankingImg returns whether the asset exists, and
            // the title is hidden exactly when the icon is shown.
            val isImg = ivBanking.setBankingImg(biniyogAccount.key, colorModel, drawableUtils, isLightTheme)
            tvBanking.apply {
                text = biniyogAccount.title
                setTextColor(colorModel.backgroundTitleColorInt)
                // The other-account key gets a smaller base size, and both sizes are scaled by
                // increaseDecrease; for example, a factor of 1.2 gives 20.4sp for it and 25.2sp
                // for every other key.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, if (biniyogAccount.key == otherAccountKey) 17f * increaseDecrease else 21f * increaseDecrease)
                visibility = if (isImg) View.GONE else View.VISIBLE
            }

            root.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not captured at bind, so
                // it follows later moves; RecyclerView reports NO_POSITION (-1) if the item has
                // been removed.
                itemClickListener.click(bindingAdapterPosition)
            }
        }

        /**
         * Loads the key's theme-specific asset and tints it with the colorful title color only for
         * the pay-id key. It also makes this view visible when the asset exists, and the returned
         * Boolean then controls the title's visibility in bind.
         */
        private fun ImageView.setBankingImg(key: String, colorModel: ColorModel, drawableUtils: DrawableUtils, isLightTheme: Boolean): Boolean {
            val assetName = bankingAssetIcon(key = key, isLightTheme = isLightTheme)
            val imgDrawable = activity.getDrawableFromAsset(assetName)
            setImageDrawable(if (key == payIdKey) drawableUtils.getImageDrawable(imgDrawable, colorModel.backgroundColorfulTitleColorInt) else imgDrawable)
            return Utils.isAssetExists(assetName).apply { visibility = if (this) View.VISIBLE else View.GONE }
        }
    }

}
