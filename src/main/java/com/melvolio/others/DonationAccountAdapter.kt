/*
 * Shows donation accounts in a RecyclerView, one card row per account. Each row is colored from
 * the shared ColorModel and shows a logo loaded from the app's assets. When no logo file exists
 * for the account's key, the row shows the account title instead. A tap on a row reports that
 * row's adapter position to the ItemClickListener.
 */
package com.melvolio.others

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dorrovia.utils.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutDonationBankingItemBinding
import com.utils.listeners.ItemClickListener
import androidx.recyclerview.widget.RecyclerView

class DonationAccountAdapter(
    var activity: Activity,
    var donationAccounts: ArrayList<DonationActivity.DonationAccount>,
    var colorModel: ColorModel,
    var drawableUtils: DrawableUtils,
    var itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<DonationAccountAdapter.NumberItemViewHolder>() {
    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the row itself.
     * The holder gets both the binding and its root view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberItemViewHolder {
        val binding = LayoutDonationBankingItemBinding.inflate(activity.layoutInflater, parent, false)
        val view: View = binding.root
        return NumberItemViewHolder(activity, binding, view, itemClickListener)
    }

    override fun getItemCount(): Int {
        return donationAccounts.size
    }

    /**
     * Rows are read straight from the shared donationAccounts list, so any change to that list
     * must be followed by a notify call, or position can point past its end.
     */
    override fun onBindViewHolder(holder: NumberItemViewHolder, position: Int) {
        val number = donationAccounts[position]
        holder.bind(number, colorModel, drawableUtils)
    }

    class NumberItemViewHolder(
        private val activity: Activity,
        private val binding: LayoutDonationBankingItemBinding,
        val itemView: View,
        private val itemClickListener: ItemClickListener
    ) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Colors, visibility and the click listener are set again on every bind because holders
         * are recycled between accounts. The binding is returned for callers that need it.
         */
        fun bind(
            donationAccount: DonationActivity.DonationAccount,
            colorModel: ColorModel,
            drawableUtils: DrawableUtils
        ): LayoutDonationBankingItemBinding {

            binding.cardView.setCardBackgroundColor(colorModel.backgroundColorSelectedInt)

            // The title is shown only when no logo asset exists for this account
            val isAssetExists = setBankingImg(binding.ivBanking, donationAccount.key)

            binding.tvBanking.apply {
                text = donationAccount.title
                setTextColor(colorModel.backgroundTitleColorInt)
                visibility = if (isAssetExists) View.GONE else View.VISIBLE
            }

            // bindingAdapterPosition is read when the tap happens, not when the row is bound, so a
            // row that has moved since binding still reports where it is now. During a pending
            // removal or layout this value can be RecyclerView.NO_POSITION.
            itemView.setOnClickListener { view ->
                itemClickListener.click(
                    bindingAdapterPosition
                )
            }
            return binding
        }

        private fun setBankingImg(imageView: ImageView, key: String): Boolean {
            val logoPath = "images/donation/banking/$key.png"
            val actualPath = "file:///android_asset/$logoPath"
            val imageUri = Uri.parse(actualPath)
            Glide.with(activity)
                .load(imageUri)
                .into(imageView)
            val isAssetExists = Utils.isAssetExists(logoPath)
            imageView.visibility = if (isAssetExists)View.VISIBLE else View.GONE
            return isAssetExists
        }

    }
}
