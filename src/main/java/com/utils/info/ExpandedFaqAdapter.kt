/*
 * Shows FAQ entries as collapsible rows in a RecyclerView, with every setting taken from one
 * shared ExpandedFaqParams. Its item list gives the row count, while the activity, color model and
 * drawable helper drive each bind. Binding fills in the title, up to two images from the app's
 * asset folder and the message. It then starts the row expanded and flips the message section on
 * each title tap. Tapping an image opens PhotoViewActivity with that image's path.
 */
package com.utils.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.melvolio.databinding.LayoutExpandedFaqsBinding
import com.melvolio.importantdays.photo_details.PhotoViewActivity
import com.utils.Keys
import com.utils.KotlinUtils
import com.utils.Utils
import androidx.recyclerview.widget.RecyclerView

class ExpandedFaqAdapter(private val expandedFaqParams :ExpandedFaqParams) : RecyclerView.Adapter<ExpandedFaqAdapter.NumberItemViewHolder?>() {

    class NumberItemViewHolder(private val expandedFaqParams :ExpandedFaqParams, private val binding : LayoutExpandedFaqsBinding, val itemView: View):
            RecyclerView.ViewHolder(itemView){

        /**
         * Reads the item at position from the shared list, so position must be within
         * expandedFaqs; returns the same binding the holder was built with.
         */
        fun bind(position: Int): LayoutExpandedFaqsBinding {
            val expandedFaq = expandedFaqParams.expandedFaqs[position]
            val colorModel = expandedFaqParams.colorModel
            val drawableUtils = expandedFaqParams.drawableUtils


            binding.layoutTitle.background = drawableUtils.getAdaptiveRippleDrawable(colorModel.backgroundColorSelectedInt, colorModel.toolbarColorInt)
            // Title, toggle sign and message all use backgroundTitleColorInt, so they match on the
            // themed background.
            binding.tvExpandCollapse.setTextColor(colorModel.backgroundTitleColorInt)
            binding.tvTitle.apply {
                text = expandedFaq.title
                setTextColor(colorModel.backgroundTitleColorInt)
            }

            // No path when the item has no image name, so the view gets hidden
            val image1 = if (expandedFaq.image_1.isNullOrBlank()) null else "file:///android_asset/images/"+expandedFaq.image_1
            val image2 = if (expandedFaq.image_2.isNullOrBlank()) null else "file:///android_asset/images/"+expandedFaq.image_2

            setImage(binding.ivImage1, image1)
            setImage(binding.ivImage2, image2)

            binding.tvDetails.apply {
                Log.d("DREG_INFO","hasHTMLTags(message): "+Utils.hasHTMLTags(expandedFaq.message))
                // When this Utils.isEmpty check passes, only the message view is hidden; the title
                // and images still show.
                if(com.melvolio.book_module.utility.Utils.isEmpty(expandedFaq.message)) visibility = View.GONE
                else {
                    visibility = View.VISIBLE
                    setTextColor(colorModel.backgroundTitleColorInt)

                    // Messages with HTML tags go through KotlinUtils' spannable setter; other
                    // messages are set as plain text after setTextViewFont runs.
                    if(Utils.hasHTMLTags(expandedFaq.message)){
                       with(KotlinUtils) { setSpannableTextOfNormalTextView(expandedFaqParams.activity, expandedFaq.message!!, colorModel.backgroundTitleColorInt, expandedFaqParams.colorModel) }
                    }else {
                        with(KotlinUtils) { setTextViewFont(expandedFaqParams.activity) }
                        text = expandedFaq.message
                    }
                }
            }

            // Expanded state is kept per bound item
            var isFaqVisible = true
            // Each bind starts the row expanded, so a collapsed row that gets rebound opens again.
            detailsVisibility(isFaqVisible)

            binding.layoutTitle.setOnClickListener {
                isFaqVisible = !isFaqVisible
                detailsVisibility(isFaqVisible)

                // The shared listener is told after the local toggle and gets the position passed
                // to bind.
                expandedFaqParams.itemClickListener.click(position)
            }

            return binding
        }

        /**
         * True shows the message section and a minus sign; false sets it to GONE, so it takes no
         * space, and shows a plus.
         */
        private fun detailsVisibility(isVisible : Boolean){
            if(isVisible){
                binding.tvExpandCollapse.text = "-"
                binding.layoutMessage.visibility = View.VISIBLE
            }
            else{
                binding.tvExpandCollapse.text = "+"
                binding.layoutMessage.visibility = View.GONE
            }
        }

        /**
         * A null or blank path hides the view; otherwise Glide loads the image tied to the
         * activity's lifecycle.
         */
        private fun setImage(imageView : ImageView,image : String ?){
            if(!image.isNullOrBlank()) {
                imageView.visibility = View.VISIBLE
                Glide.with(expandedFaqParams.activity)
                    .load(Uri.parse(image))
                    .into(imageView)
            } else {
                imageView.visibility = View.GONE
            }

            // The intent carries the path under Keys.IMAGE_PATH and sets WILL_SHOW_ACTUAL_IMAGE to
            // true.
            imageView.setOnClickListener {
                val intent = Intent(expandedFaqParams.activity, PhotoViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString(Keys.IMAGE_PATH, image)
                bundle.putBoolean(Keys.WILL_SHOW_ACTUAL_IMAGE, true)
                intent.putExtras(bundle)
                expandedFaqParams.activity.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberItemViewHolder {
        // Inflates with attachToParent false, since RecyclerView adds the row to the parent
        // itself.
        val binding = LayoutExpandedFaqsBinding.inflate(expandedFaqParams.activity.layoutInflater,parent, false)
        val view = binding.root
        return NumberItemViewHolder(expandedFaqParams, binding, view)
    }

    override fun getItemCount(): Int {
        return expandedFaqParams.expandedFaqs.size
    }

    override fun onBindViewHolder(holder: NumberItemViewHolder, position: Int) {
        holder.bind(position)
    }
}
