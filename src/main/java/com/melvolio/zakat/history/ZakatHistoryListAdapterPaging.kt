/*
 * Shows a paged list of zakat payment records in a RecyclerView. PagingDataAdapter supplies
 * ZakatHistoryRow items, compared by ZakatHistoryComparator. onCreateViewHolder inflates each row
 * with the activity's layout inflater from ZakatParams, and onBindViewHolder hands the row, which
 * may be null, to ZakatHistoryViewHolder.bind. bind colors the card from the shared ColorModel and
 * writes the amount and a reformatted update time with Bengali or English labels. It also makes
 * the whole item open the row's invoice in a web view through the activity.
 */
package com.melvolio.zakat.history

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.databinding.LayoutPaymentHistoryItemBinding
import com.melvolio.zakat.history.model.ZakatHistoryRow
import com.utils.KotlinUtils
import com.utils.formatFloat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Items are paged in by PagingDataAdapter, so getItem can return null for a row not yet loaded;
 * bind handles that by clearing the row's text and click action.
 */
class ZakatHistoryListAdapterPaging(private val zakatParams: ZakatParams) :
    PagingDataAdapter<ZakatHistoryRow, ZakatHistoryListAdapterPaging.ZakatHistoryViewHolder>(
        ZakatHistoryComparator
    ) {
    /**
     * DiffUtil checks areContentsTheSame only for pairs that areItemsTheSame matched; here
     * matching uses full equality and the content check compares id.
     */
    object ZakatHistoryComparator : DiffUtil.ItemCallback<ZakatHistoryRow>() {
        override fun areItemsTheSame(oldItem: ZakatHistoryRow, newItem: ZakatHistoryRow): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ZakatHistoryRow, newItem: ZakatHistoryRow): Boolean {
            return oldItem.id == newItem.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZakatHistoryViewHolder {
        // Passing parent with attachToParent false gives the row layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        val inflate = LayoutPaymentHistoryItemBinding.inflate(
            zakatParams.activity.layoutInflater,
            parent,
            false
        )
        return ZakatHistoryViewHolder(zakatParams, inflate)

    }

    override fun onBindViewHolder(holder: ZakatHistoryViewHolder, position: Int) {
        // getItem returns null for a placeholder, and the call also tells Paging which position
        // was reached, which can start loading another page.
        val item = getItem(position)
        // Logs the current item count on every bind.
        Log.d("ITEM_SIZE","ZakatHistoryItemCount: "+itemCount)
        holder.bind(item)
    }
    class ZakatHistoryViewHolder(
        private val zakatParams: ZakatParams,
        private val binding: LayoutPaymentHistoryItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A null row clears what the recycled view last showed and drops its click action.
         */
        fun bind(data: ZakatHistoryRow?) {
            val colorModel = zakatParams.colorModel
            if (data != null) {
                with(binding) {
                    expGroup.setCardBackgroundColor(colorModel.backgroundColorInt)
                    // Labels are Bengali when Constants.LANGUAGE_CODE is "bn" and English
                    // otherwise; both end the amount with the ৳ sign.
                    val prefs = Constants.LANGUAGE_CODE == "bn"
                    tvAmount.apply {
                        this.setTextColor(colorModel.backgroundTitleColorInt)
                        // amount must be non-null here; it goes through formatFloat and then
                        // Utils.getLocalizedNumber. This line sits outside the try below.
                        val addressString =
                            if (prefs) "যাকাতের পরিমানঃ " + Utils.getLocalizedNumber(formatFloat(data.amount!!)) + "৳" else "Zakat Amount: " + Utils.getLocalizedNumber(formatFloat(data.amount!!)) + "৳"
                        this.text =addressString
                    }
                    tvDate.apply {
                        this.setTextColor(colorModel.backgroundTitleColorInt)

                        try {
                            // The 'Z' is a quoted literal, so no zone is read from the text;
                            // setting UTC on the next line makes the parser treat each timestamp
                            // as UTC.
                            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            parser.timeZone = TimeZone.getTimeZone("UTC")
                            // Because updatedAt!! sits inside the try, a null updatedAt ends in
                            // the catch just like an unparsable one, and the date is hidden.
                            val parserDate = parser.parse(data.updatedAt!!)
                            // The output uses the device's default zone and locale. For example,
                            // with a UTC zone, 14:07 UTC gives 02:07PM, which is lowercased below
                            // to 02:07pm.
                            val formatter = SimpleDateFormat("hh:mma dd/MM/yyyy")
                            val date: String = formatter.format(parserDate)
                            if (date.isNotBlank()) {
                                // Visibility is restored explicitly because a recycled view may
                                // still have tvDate hidden by an earlier failed parse or a null
                                // row.
                                this.visibility = View.VISIBLE
                                val addressString =
                                    if (prefs) (("যাকাতের তারিখঃ " + Utils.getLocalizedNumber(date.lowercase(Locale.ROOT)))) else ("Zakat Date: " + Utils.getLocalizedNumber(date.lowercase(Locale.ROOT)))
                                this.text = addressString
                            } else {
                                this.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            this.visibility = View.GONE
                        }
                    }
                    binding.layoutInside.background = zakatParams.drawableUtils.getAdaptiveRippleDrawable(
                        colorModel.backgroundColorInt,
                        colorModel.backgroundColorSelectedInt
                    )
                    // The listener captures this row's data and replaces any earlier listener, so
                    // a recycled view opens the invoice of the row it now shows, built from
                    // invoiceId.
                    itemView.setOnClickListener {
                        with(KotlinUtils) { zakatParams.activity.goToWebView(
                            "Invoice",
                            "https://app.example/invoice/" + data.invoiceId,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            null,
                            false,
                            true
                        ) }
                    }
                }
            } else {
                // tvDate is hidden rather than cleared; a later non-null bind shows it again only
                // if that row's date parses.
                binding.tvAmount.text = ""
                binding.tvDate.visibility = View.GONE
                itemView.setOnClickListener(null)
            }
        }
    }
}
