/*
 * Shows paged donation history rows in a RecyclerView as themed cards. onCreateViewHolder inflates
 * the item layout with the activity's inflater from DonationParams, and onBindViewHolder passes
 * each row, or null for a placeholder, to the holder's bind. bind colors the card from the shared
 * colorModel, picks Bangla or English labels from Constants.LANGUAGE_CODE, and writes the amount
 * and reformatted update time through Utils.getLocalizedNumber. DonationHistoryComparator lets
 * PagingDataAdapter diff successive page lists.
 */
package com.melvolio.donation.history

import android.util.Log
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.databinding.LayoutDonationHistoryItemBinding
import com.melvolio.donation.history.model.DonationHistoryRow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * One DonationParams instance is handed to every holder, so all rows share the same activity and
 * color model.
 */
class DonationHistoryListAdapterPaging(private val donationParams: DonationParams) :
    PagingDataAdapter<DonationHistoryRow, DonationHistoryListAdapterPaging.DonationHistoryViewHolder>(DonationHistoryComparator) {

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DonationHistoryViewHolder {
        return DonationHistoryViewHolder(
            donationParams,
            LayoutDonationHistoryItemBinding.inflate(
                donationParams.activity.layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DonationHistoryViewHolder, position: Int) {
        // getItem can return null while a placeholder's page is not loaded yet; bind handles that
        // case.
        val donationHistoryRow = getItem(position)
        // Logs the current total item count on every bind, placeholders included.
        Log.d("DREG_ITEM_SIZE","DonationHistoryItemCount: "+itemCount)
        holder.bind(donationHistoryRow)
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

    class DonationHistoryViewHolder(
        private val donationParams: DonationParams,
        private val binding: LayoutDonationHistoryItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A null row, as paging gives for placeholders, clears the holder's previous text.
         */
        fun bind(donationHistoryRow: DonationHistoryRow?) {
            val colorModel = donationParams.colorModel
            binding.apply {
                donationHistoryRow?.let { donationHistoryRow ->
                    expGroup.setCardBackgroundColor(colorModel.backgroundColorInt)
                    // Read on each bind, so rows bound after the language code changes pick up the
                    // new labels; only the code "bn" selects the Bangla strings.
                    val bangla = Constants.LANGUAGE_CODE == "bn"
                    tvAmount.setTextColor(colorModel.backgroundTitleColorInt)
                    tvAmount.text =
                        "${if (bangla) "\u09ac\u09bf\u09a8\u09bf\u09df\u09cb\u0997\u09c7\u09b0 \u09aa\u09b0\u09bf\u09ae\u09be\u09a8\u0983" else "Donation Amount:"} ${
                            Utils.getLocalizedNumber(
                                donationHistoryRow.amount!!
                            )
                        }\u09f3"
                    tvDate.setTextColor(colorModel.backgroundTitleColorInt)
                    // A null updatedAt or a string not matching the pattern throws, and the catch
                    // hides the date instead of leaving a recycled holder's old text.
                    try {
                        // The quoted 'Z' is a literal, so the zone is not read from the string but
                        // comes from the UTC timeZone set next.
                        var df =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        df.timeZone =
                            TimeZone.getTimeZone("UTC")
                        val date: Date = df.parse(donationHistoryRow.updatedAt!!)
                        // This formatter uses the device's default time zone, so the UTC instant
                        // is shown in local time; a time formatted as 09:05PM becomes 09:05pm
                        // after lowercase below.
                        df = SimpleDateFormat("hh:mma dd/MM/yyyy")
                        val finalDate = df.format(date)
                        if (finalDate.isNotBlank()) {
                            tvDate.isVisible = true
                            tvDate.text = "${
                                if (bangla) "\u09ac\u09bf\u09a8\u09bf\u09df\u09cb\u0997\u09c7\u09b0 \u09a4\u09be\u09b0\u09bf\u0996\u0983" else "Donation Date:"
                            } ${
                                Utils.getLocalizedNumber(
                                    finalDate.lowercase()
                                )
                            }"
                        } else {
                            tvDate.isVisible = false
                        }
                    } catch (e: Exception) {
                        tvDate.isVisible = false
                    }
                } ?: run {
                    tvAmount.text = ""
                    // A placeholder card thus shows only an empty amount line.
                    tvDate.isVisible = false
                }
            }
        }
    }
}
