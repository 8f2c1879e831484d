/*
 * Shows paged investment history in a RecyclerView, one themed card per row with an amount, a date
 * and a tap that opens that row's invoice page. PagingDataAdapter diffs incoming pages with
 * BiniyogHistoryComparator. onCreateViewHolder inflates the item layout and gives every holder the
 * same BiniyogParams. onBindViewHolder fetches the row, which is null while it is still a
 * placeholder, and the holder's bind either fills the views or clears them. Colors, the ripple
 * helper and the activity used for inflation and navigation all come from that one BiniyogParams.
 */
package com.melvolio.biniyog.history

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.biniyog.history.model.BiniyogHistoryRow
import com.melvolio.core_module.localization.Constants
import com.melvolio.databinding.LayoutPaymentHistoryItemBinding
import com.utils.KotlinUtils
import com.utils.formatFloat
import java.text.SimpleDateFormat
import java.util.TimeZone

class BiniyogHistoryListAdapterPaging(biniyogParams: BiniyogParams) :
    PagingDataAdapter<BiniyogHistoryRow, BiniyogHistoryListAdapterPaging.BiniyogHistoryViewHolder>(BiniyogHistoryComparator) {

    private val biniyogParams = biniyogParams

    class BiniyogHistoryViewHolder(
        biniyogParams: BiniyogParams,
        binding: LayoutPaymentHistoryItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private val biniyogParams = biniyogParams
        private val binding = binding

        fun bind(item: BiniyogHistoryRow?) {
            val colorModel = biniyogParams.colorModel

            // A null item is a placeholder not yet loaded; the recycled row's text and click
            // action are cleared.
            if (item != null) {

                binding.expGroup.setCardBackgroundColor(colorModel.backgroundColorInt)

                // The language is checked on every bind: labels are Bangla when the code is "bn"
                // and English for any other value.
                val isBangla = Constants.LANGUAGE_CODE == "bn"

                binding.tvAmount.apply {
                    setTextColor(colorModel.backgroundTitleColorInt)

                    // The amount is formatted, passed through getLocalizedNumber and followed by
                    // the taka sign.
                    text = "${if (isBangla) "বিনিয়োগের পরিমানঃ" else "Biniyog Amount:"} ${com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(item.amount!!.formatFloat())}৳"
                }

                binding.tvDate.apply {
                    setTextColor(colorModel.backgroundTitleColorInt)

                    try {
                        // updatedAt is expected in ISO form with milliseconds and a literal
                        // trailing Z.
                        val inFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        // The Z in the pattern is only a literal, so the UTC zone has to be set
                        // here. Without it the timestamp would be read as local time.
                        inFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
                        val date = inFormat.parse(item.updatedAt!!)

                        // No zone is set on this format, so the time shows in the device's default
                        // zone on a 12-hour clock. After lowercase(), 15:05 reads as 03:05pm.
                        val outFormat = SimpleDateFormat("hh:mma dd/MM/yyyy")
                        val goal = outFormat.format(date!!)

                        // A blank formatted string hides the date row instead of showing the label
                        // alone.
                        if (goal.isNotBlank()) {
                            visibility = View.VISIBLE
                            text = "${if (isBangla) "বিনিয়োগের তারিখঃ" else "Akhirat Biniyog Date:"} ${
                                com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(
                                    goal.lowercase()
                                )
                            }"
                        } else {
                            visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        visibility = View.GONE
                    }

                }

                // The ripple uses the normal background color and switches to the selected color
                // when pressed.
                binding.layoutInside.background =
                    biniyogParams.drawableUtils.getAdaptiveRippleDrawable(
                        colorModel.backgroundColorInt,
                        colorModel.backgroundColorSelectedInt
                    )

                itemView.setOnClickListener {
                    // with(KotlinUtils) puts the goToWebView extension on Activity in scope.
                    with(KotlinUtils) {
                        biniyogParams.activity.goToWebView(
                            "Invoice",
                            "https://app-site.example/invoice/${item.invoiceId}",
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
                        )
                    }
                }
            } else {
                binding.tvAmount.text = ""
                binding.tvDate.visibility = View.GONE
                itemView.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BiniyogHistoryViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding =
            LayoutPaymentHistoryItemBinding.inflate(
                biniyogParams.activity.layoutInflater,
                parent,
                false
            )
        return BiniyogHistoryViewHolder(
            biniyogParams,
            binding
        )
    }

    override fun onBindViewHolder(holder: BiniyogHistoryViewHolder, position: Int) {
        // getItem returns null for positions not loaded yet. Paging also treats this access as a
        // hint to load pages near this position.
        val bookmarkItem = getItem(position)
        Log.d("ITEM_SIZE", "BiniyogHistoryItemCount: ${itemCount}")
        holder.bind(bookmarkItem)
    }

    /**
     * Rows count as the same item when their ids match. They are rebound only when equals reports
     * a change.
     */
    object BiniyogHistoryComparator : DiffUtil.ItemCallback<BiniyogHistoryRow>() {
        override fun areItemsTheSame(oldItem: BiniyogHistoryRow, newItem: BiniyogHistoryRow) =
            // Id is unique.
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BiniyogHistoryRow, newItem: BiniyogHistoryRow) =
            oldItem == newItem
    }
}
