/*
 * Shows a RecyclerView of FAQ entries, each a tappable title that expands or collapses a details
 * area with optional images and text. The list, colors, drawables, hosting activity and click
 * callback all come from one ExpandedFaqParams, which the adapter and every holder share. bind
 * styles the row, picks the message text, loads images through Glide and wires clicks, and
 * detailsVisibility switches between the expanded and collapsed states. Tapping an image opens it
 * full screen, and tapping the zakat entry's details opens ZakatActivity.
 */
package com.melvolio.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melvolio.book_module.utility.Utils
import com.melvolio.core_module.equalsIgnore
import com.melvolio.core_module.isAssetExists
import com.melvolio.core_module.setJustificationMode
import com.melvolio.databinding.LayoutExpandedFaqsBinding
import com.melvolio.importantdays.photo_details.PhotoViewActivity
import com.melvolio.zakat.ZakatActivity
import com.utils.Keys
import com.utils.KotlinUtils

class ExpandedFaqAdapter(private val expandedFaqParams: ExpandedFaqParams)
    : RecyclerView.Adapter<ExpandedFaqAdapter.NumberItemViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberItemViewHolder {
        return NumberItemViewHolder(expandedFaqParams, LayoutExpandedFaqsBinding.inflate(expandedFaqParams.activity.layoutInflater, parent, false))
    }

    override fun getItemCount(): Int {
        return expandedFaqParams.expandedFaqs.size
    }

    override fun onBindViewHolder(holder: NumberItemViewHolder, position: Int, ) {
        holder.bind(position)
    }

    /**
     * Keeps the shared params so that bind and setImage can reach the activity, colors and the
     * click callback.
     */
    class NumberItemViewHolder(private val expandedFaqParams: ExpandedFaqParams, private val binding: LayoutExpandedFaqsBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int) {
            val expandedFaq = expandedFaqParams.expandedFaqs[position]
            // Only the entry whose key matches zakat gets an active details click and may start
            // expanded.
            val willShowZakatButton = expandedFaq.key.equalsIgnore("zakat")
            // Compares with true so that a null flag counts as false. Every entry other than zakat
            // starts collapsed.
            val willExpand = expandedFaqParams.willExpandZakat == true && willShowZakatButton
            val colorModel = expandedFaqParams.colorModel
            val drawableUtils = expandedFaqParams.drawableUtils
            binding.run {
                expandedFaqParams.activity.setJustificationMode(tvTitle, tvDetails)
                layoutTitle.background = drawableUtils.getAdaptiveRippleDrawable(colorModel.backgroundColorSelectedInt, colorModel.toolbarColorInt)
                tvExpandCollapse.setTextColor(colorModel.backgroundTitleColorInt)
                tvTitle.text = expandedFaq.title
                tvTitle.setTextColor(colorModel.backgroundTitleColorInt)
                ivImage1.setImage(expandedFaq.image_1)
                ivImage2.setImage(expandedFaq.image_2)
                // message_new wins unless it is null or blank. For example, message_new " " with
                // message "abc" shows "abc".
                val details = if (expandedFaq.message_new.isNullOrBlank()) expandedFaq.message else expandedFaq.message_new
                // Hides the text view entirely when neither message gives text.
                if (Utils.isEmpty(details))
                    tvDetails.visibility = View.GONE
                else {
                    tvDetails.visibility = View.VISIBLE
                    tvDetails.setTextColor(colorModel.backgroundTitleColorInt)
                    // HTML text is rendered as spannable text with the theme colors. Plain text
                    // gets the app font and is set directly.
                    if (com.utils.Utils.hasHTMLTags(details))
                        with(KotlinUtils) { tvDetails.setSpannableTextOfNormalTextView(expandedFaqParams.activity, details!!, colorModel.backgroundTitleColorInt, expandedFaqParams.colorModel) }
                    else {
                        with(KotlinUtils) { tvDetails.setTextViewFont(expandedFaqParams.activity) }
                        tvDetails.text = details
                    }
                    // Set on every shown details view, but it only starts an activity for the
                    // zakat entry.
                    tvDetails.setOnClickListener {  //Zakat button click
                        if (willShowZakatButton)
                            expandedFaqParams.activity.startActivity(Intent(expandedFaqParams.activity, ZakatActivity::class.java))
                    }
                }
                // The expanded state lives in this local, which the listener captures. It resets
                // to willExpand on every rebind and is not kept per position.
                var isVisible = willExpand
                detailsVisibility(isVisible)
                layoutTitle.setOnClickListener {
                    isVisible = !isVisible
                    detailsVisibility(isVisible)
                    // The callback runs after the toggle and receives the position captured at
                    // bind time.
                    expandedFaqParams.itemClickListener.click(position)
                }
            }
        }

        /**
         * true shows the message area with "-", and false hides it with "+".
         */
        private fun detailsVisibility(isVisible: Boolean) {
            binding.run{
                if (isVisible){
                    tvExpandCollapse.text = "-"
                    layoutMessage.visibility = View.VISIBLE
                }
                else{
                    tvExpandCollapse.text = "+"
                    layoutMessage.visibility = View.GONE
                }
            }
        }

        private fun ImageView.setImage(image: String?) {
            val willShow = image.isNullOrBlank().not()
            this.visibility = if (willShow) View.VISIBLE else View.GONE
            if (willShow) {
                val imagePath = String.format("images/%s", image)
                var image1Url: String? = image
                if (isAssetExists(context, imagePath))
                    image1Url = "file:///android_asset/$imagePath"
                Glide.with(context?: expandedFaqParams.activity).load(Uri.parse(image1Url)).into(this)
                // Opens the resolved path in PhotoViewActivity, with the flag asking it to show
                // the actual image.
                this.setOnClickListener { // Full Screen
                    val intent = Intent(expandedFaqParams.activity, PhotoViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString(Keys.IMAGE_PATH, image1Url)
                    bundle.putBoolean(Keys.WILL_SHOW_ACTUAL_IMAGE, true)
                    intent.putExtras(bundle)
                    expandedFaqParams.activity.startActivity(intent)
                }
            }
        }
    }
}
