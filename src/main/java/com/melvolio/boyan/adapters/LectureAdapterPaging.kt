/*
 * Shows a paged list of lectures in a RecyclerView, one card per LectureItem. The adapter inflates
 * a binding per row and gives each holder the shared LectureParams plus two text sizes read once
 * from resources. On bind it fetches the item for the position and passes it, possibly null, to
 * the holder. The holder fills the title, second line and view count with a Bangla-aware typeface
 * and size and colors from the params' color model, then loads a video thumbnail with Glide. Its
 * click listener opens a web view when the network is available and shows a toast otherwise.
 */
package com.melvolio.boyan.adapters

import android.widget.Toast
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvolio.core_module.ImageUtils
import com.melvolio.R
import com.melvolio.boyan.model.lecture.LectureItem
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.initTypefaceAndTextSizeBig
import com.melvolio.core_module.localization.Constants
import com.melvolio.databinding.LayoutLectureBinding
import com.utils.KotlinUtils
import com.utils.Utils

class LectureAdapterPaging(private val lectureParams: LectureParams) :
    PagingDataAdapter<LectureItem, LectureAdapterPaging.LectureViewHolder>(LectureAdapterPaging.LectureComparator) {


    /**
     * Both dimensions are resolved in pixels once per adapter and shared by every holder it
     * creates, so a bind never reads resources for sizes.
     */
    private val titleTextSize = lectureParams.activity.resources.getDimension(com.melvolio.R.dimen.lecture_title_size)
    private val subTitleTextSize = lectureParams.activity.resources.getDimension(com.melvolio.R.dimen.lecture_sub_title_size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LectureViewHolder {
        // Inflated with the activity's inflater and attachToParent false, because RecyclerView
        // adds the row to the parent itself.
        val binding = LayoutLectureBinding.inflate(lectureParams.activity.layoutInflater, parent, false)
        Log.d("LECTURE_LIST", "onCreateViewHolder")
        return LectureViewHolder(lectureParams, titleTextSize, subTitleTextSize, binding)
    }

    /**
     * getItem can return null for a placeholder slot, and bind then clears the row's previous
     * content.
     */
    override fun onBindViewHolder(holder: LectureViewHolder, position: Int) {
        Log.d("LECTURE_LIST", "onBindViewHolder")
        val lectureItem = getItem(position)
        Log.d("LECTURE_LIST", "onBindViewHolder: ${lectureItem?.title}")
        holder.bind(lectureItem)
    }

    /**
     * Tells DiffUtil which rows count as the same item and whether they need rebinding when new
     * PagingData is submitted.
     */
    object LectureComparator : DiffUtil.ItemCallback<LectureItem>() {
        override fun areItemsTheSame(oldItem: LectureItem, newItem: LectureItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: LectureItem, newItem: LectureItem): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * Keeps one row's binding. The activity and all colors come from the shared LectureParams, and
     * bind writes every per-item value into the views.
     */
    class LectureViewHolder(
        private val lectureParams: LectureParams,
        private val titleTextSize: Float,
        private val subTitleTextSize: Float,
        private val binding: LayoutLectureBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val colorModel = lectureParams.colorModel


        fun bind(lectureItem: LectureItem?) {
            // A null item resets each view so a recycled row shows nothing from its previous
            // lecture. Clearing Glide first cancels any pending thumbnail load that would
            // otherwise land on this row later.
            if (lectureItem == null) {
                binding.tvTitle.text = ""
                binding.tvDescription.visibility = View.GONE
                binding.tvDetails.visibility = View.GONE
                Glide.with(lectureParams.activity).clear(binding.ivLecture)
                binding.ivLecture.setImageDrawable(null)
                itemView.setOnClickListener(null)
                return
            }

            lectureItem?.let {
                val colorPrimaryTextInt = colorModel.backgroundTitleColorInt
                val colorSecondaryTextInt = colorModel.backgroundTitleColorLightInt

                val title = it.title.trim()
                // Decided from the first character of the trimmed title. The same flag also picks
                // the typeface and digit script of the view-count line.
                val isTitleBangla = Utils.isFirstCharacterBangla(title)

                binding.tvTitle.apply {
                    setText(title)
                    initTypefaceAndTextSizeBig(isTitleBangla, titleTextSize)
                    setTextColor(colorPrimaryTextInt)
                }

                binding.tvDescription.apply {
                    // In latest-lectures mode the second line is the speaker's Bangla name;
                    // otherwise it is the description, trimmed unless blank. A null or blank
                    // result hides the view, so a description of spaces is hidden.
                    val description = if (lectureParams.showLatestLectures) {
                        it.speaker?.nameBangla?.trim()
                    } else {
                        it.description?.let { d -> if (d.isBlank()) d else d.trim() }
                    }
                    if (description.isNullOrBlank()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        text = description
                    }
                    // Typeface, size and color are applied even when the view is hidden, using
                    // whichever description value was chosen, null included.
                    val isDescriptionBangla = Utils.isFirstCharacterBangla(description)
                    initTypefaceAndTextSizeBig(isDescriptionBangla, subTitleTextSize)
                    setTextColor(colorSecondaryTextInt)
                }

                binding.tvDetails.apply {
                    val views = it.views
                    // Only a positive count is shown; null or 0 hides the line. For 1200 views and
                    // a Bangla title, the Bangla string is formatted with getBanglaNumber("1200");
                    // otherwise the plain string gets "1200".
                    if (views != null && views > 0) {
                        visibility = View.VISIBLE
                        val details =
                            if (isTitleBangla) resources.getString(R.string.lecture_seen_bn).format(Utils.getBanglaNumber(views.toString()))
                            else resources.getString(R.string.lecture_seen).format(views.toString())
                        initTypefaceAndTextSizeBig(isTitleBangla, subTitleTextSize)
                        text = details
                    } else {
                        visibility = View.GONE
                    }

                    setTextColor(colorSecondaryTextInt)
                }

                // A placeholder is loaded on every bind and, in dark theme, passed to
                // invertDrawable before Glide shows it while the thumbnail loads.
                val placeHolder = AppCompatResources.getDrawable(lectureParams.activity, R.drawable.boyan)

                placeHolder?.let { boyanDrawable ->
                    if (lectureParams.isDarkTheme) ImageUtils().invertDrawable(boyanDrawable)
                }

                binding.ivLecture.apply {
                    try {
                        // Logs a one-based position, so the first row logs 1.
                        Log.d("URL_POS", "${bindingAdapterPosition + 1}: ${it.videoUrl}")
                        // The thumbnail URL is derived from the lecture's video URL. Any exception
                        // from this or from starting the Glide load is printed, and the image view
                        // is left as it was.
                        val imageUrl = Utils.getThumbnailFromYoutube(it.videoUrl)
                        Glide.with(lectureParams.activity)
                            .asBitmap()
                            .load(imageUrl)
                            .placeholder(placeHolder)
                            .into(this)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                binding.cardBg.apply {
                    setCardBackgroundColor(colorModel.backgroundColorInt)
                }

                // Network availability is checked at click time, not at bind time. With a
                // connection it opens the lecture page in a web view, addressed by the lecture id
                // and the activity's current theme name. Without one it shows a short localized
                // toast.
                itemView.setOnClickListener {view ->
                    if (Utils.isNetworkAvailable(lectureParams.activity)) {
                        Utils.isYoutubeAppInstalled(lectureParams.activity)
                        with(KotlinUtils) {
                            lectureParams.activity.goToWebView(
                                null,
                                "https://lecture.app-host.example/lecture/${it.id}?theme=${lectureParams.activity.getThemeName()}",
                                false,
                                false,
                                false,
                                true
                            )
                        }
                    } else {
                        Utils.showToast(
                            lectureParams.activity,
                            Constants.localizedString.checkInternet,
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }
        }
    }
}
