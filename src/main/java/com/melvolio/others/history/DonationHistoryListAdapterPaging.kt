/*
 * Shows donation history rows that arrive page by page through Paging. Each view holder colors its
 * card from the shared DonationParams and fills an amount line and a date line. Both labels switch
 * between Bengali and English text depending on whether the app language code is "bn". The date
 * line turns the UTC timestamp into a 12-hour time followed by day/month/year, and it hides itself
 * if the timestamp can't be read. The comparator object is what PagingDataAdapter uses to work out
 * list changes between loads.
 */
package com.melvolio.others.history

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.databinding.LayoutDonationHistoryItemBinding
import com.melvolio.others.history.model.DonationHistoryRow
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * One DonationParams instance is passed to every view holder, so all rows share the same activity
 * and colors.
 */
class DonationHistoryListAdapterPaging(private val donationParams: DonationParams) :
    PagingDataAdapter<DonationHistoryRow, DonationHistoryListAdapterPaging.DonationHistoryViewHolder>(DonationHistoryComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DonationHistoryViewHolder {
        val itemBinding: LayoutDonationHistoryItemBinding = LayoutDonationHistoryItemBinding.inflate(
            donationParams.activity.layoutInflater,
            parent,
            false
        )
        return DonationHistoryViewHolder(donationParams, itemBinding)
    }

    /**
     * getItem returns null for placeholders that haven't loaded yet. For those, bind does nothing,
     * so the holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: DonationHistoryViewHolder, position: Int) {
        val data = getItem(position)
        // itemCount is the number of items the adapter currently presents, including any
        // placeholders, not the size of a single page.
        Log.d("DREG_ITEM_SIZE", "DonationHistoryItemCount: $itemCount")
        holder.bind(data)
    }

    class DonationHistoryViewHolder(
        private val donationParams: DonationParams,
        private val binding: LayoutDonationHistoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(donationHistoryRow: DonationHistoryRow?) {
            val colorModel: ColorModel = donationParams.colorModel
            val binding = binding
            if (donationHistoryRow != null) {

                binding.expGroup.setCardBackgroundColor(colorModel.backgroundColorInt)

                val isBangla = Constants.LANGUAGE_CODE == "bn"

                // amount
                binding.tvAmount.apply {
                    setTextColor(colorModel.backgroundTitleColorInt)
                    val banglaAmountText = if (isBangla) "\u09ac\u09bf\u09a8\u09bf\u09df\u09cb\u0997\u09c7\u09b0 \u09aa\u09b0\u09bf\u09ae\u09be\u09a8\u0983" else "Donation Amount:"
                    // amount must be non-null at this point. It goes through toInt and then
                    // Utils.getLocalizedNumber, so digits are localized the same way as the date
                    // line.
                    text = "$banglaAmountText ${Utils.getLocalizedNumber(donationHistoryRow.amount!!.toInt())}\u09f3"
                }

                // date
                binding.tvDate.apply {
                    setTextColor(colorModel.backgroundTitleColorInt)
                    try {
                        // 'Z' is matched as a literal character, so the parser's time zone is
                        // set to UTC explicitly.
                        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                        // A null updatedAt, or text that doesn't match the input pattern, throws
                        // here. The catch below then hides the date line.
                        val date = inputFormat.parse(donationHistoryRow.updatedAt!!)!!
                        // The pattern uses the device's default time zone and locale, and "hh"
                        // with "a" gives a 12-hour clock with a marker. For example, 14:07 UTC on
                        // a UTC device becomes "02:07PM", which is shown as "02:07pm" after
                        // lowercase.
                        val outputFormat = SimpleDateFormat("hh:mma dd/MM/yyyy")
                        val dateTimes = outputFormat.format(date)
                        if (dateTimes.isBlank()) visibility = View.GONE
                        else {
                            visibility = View.VISIBLE
                            val banglaDonationDateText = if (isBangla) "\u09ac\u09bf\u09a8\u09bf\u09df\u09cb\u0997\u09c7\u09b0 \u09a4\u09be\u09b0\u09bf\u0996\u0983" else "Donation Date:"
                            text =
                                "$banglaDonationDateText ${Utils.getLocalizedNumber(dateTimes.lowercase())}"
                        }
                    } catch (ignore: Exception) {
                        visibility = View.GONE
                    }
                }

            }

        }
    }

    object DonationHistoryComparator : DiffUtil.ItemCallback<DonationHistoryRow>() {
        override fun areItemsTheSame(
            oldItem: DonationHistoryRow,
            newItem: DonationHistoryRow
        ): Boolean {

            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: DonationHistoryRow,
            newItem: DonationHistoryRow
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
