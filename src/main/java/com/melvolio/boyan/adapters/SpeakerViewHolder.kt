/*
 * Binds one speaker row in a RecyclerView. It shows the featured lecture's title, the speaker's
 * name and a YouTube thumbnail, styled with the colors and Bangla typeface from SpeakerParams.
 * Tapping the row opens LectureActivity for that speaker and lecture. The bookmark icon toggles
 * the item in a speaker list kept in shared preferences under KEY_SPEAKER_API_BOOKMARK. That list
 * is read again on every bind and every tap, so each row sees changes made by other rows.
 */
package com.melvolio.boyan.adapters

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvolio.core_module.ImageUtils
import com.melvolio.R
import com.melvolio.boyan.LectureActivity
import com.melvolio.boyan.SpeakerActivity
import com.melvolio.boyan.SpeakerParams
import com.melvolio.boyan.model.speaker.FeaturedSpeaker
import com.melvolio.boyan.model.speaker.SpeakerItem
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.databinding.LayoutSpeakerBinding
import com.melvolio.question.helper.hafiziUtils
import com.utils.Constants
import com.utils.Utils
import com.utils.prefs.MySharedPreference
import com.utils.setSpeakerBookmarkIcon

class SpeakerViewHolder(
    private val speakerParams: SpeakerParams,
    private val binding: LayoutSpeakerBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * A null item leaves every view and click listener as the previous binding set them, since the
     * whole body runs only inside let.
     */
    fun bind(speakerItem: SpeakerItem?) {

        val colorModel: ColorModel = speakerParams.colorModel
        speakerItem?.let { item ->

            val backgroundTitleColorInt: Int = colorModel.backgroundTitleColorInt
            val featuredLecture: FeaturedSpeaker = item.featured

            binding.tvFeaturedLecture.apply {
                val txt: String = featuredLecture.title.trim()
                text = txt

                // Only text whose first character is Bangla gets the Bangla typeface. Null
                // restores the default, which matters because a recycled row may still carry the
                // Bangla face.
                val typeface = if (Utils.isFirstCharacterBangla(txt)) {
                    speakerParams.banglaTypeface
                } else {
                    null
                }
                setTypeface(typeface)
                setTextColor(backgroundTitleColorInt)

            }

            binding.tvSpeakerTitle.apply {
                // This trim drops every character up to the space code, control characters
                // included, while the title above uses Kotlin's Unicode whitespace trim.
                val txt: String = item.nameBangla.trim { it <= ' ' }
                text = txt
                val typeface = if (Utils.isFirstCharacterBangla(txt)) {
                    speakerParams.banglaTypeface
                } else {
                    null
                }
                // With a null typeface, TextView falls back to the default family in bold, so the
                // name is bold either way.
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(backgroundTitleColorInt)
            }

            binding.tvDetails.apply {
                val views: Int? = featuredLecture.views
                // A missing or zero view count hides the field. For example, 0 gives GONE, while
                // 1500 shows getLocalizedNumber(1500).
                if (views != null && (views > 0)) {
                    visibility = View.VISIBLE
                    val count: Int = views
                    text = com.utils.Utils.getLocalizedNumber(count)
                } else {
                    visibility = View.GONE
                }
                setTextColor(backgroundTitleColorInt)
            }
            binding.tvDetails.visibility = View.GONE

            // The placeholder is the app's boyan drawable, inverted through ImageUtils when the
            // dark theme is active.
            val drawable = AppCompatResources.getDrawable(speakerParams.activity, R.drawable.boyan)
            if (speakerParams.isDarkTheme) {
                ImageUtils().invertDrawable(drawable)
            }
            // Any exception from building the thumbnail URL or starting the Glide load is caught
            // and printed, so it doesn't abort the rest of the binding.
            try {
                val url: String = Utils.getThumbnailFromYoutube(featuredLecture.videoUrl)
                Glide.with(speakerParams.activity)
                    .asBitmap()
                    .load(url)
                    .placeholder(drawable)
                    .into(binding.ivSpeaker)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.cardBg.setCardBackgroundColor(colorModel.backgroundColorInt)

            // The listener captures this bound item and passes its name as title and both ids as
            // strings, so LectureActivity has to read them with getString.
            itemView.setOnClickListener {
                val featuredLecture: FeaturedSpeaker = item.featured
                val intent = Intent(speakerParams.activity, LectureActivity::class.java)
                val bundle = Bundle()
                bundle.putString("title", item.nameBangla)
                bundle.putString("speaker_id", featuredLecture.speakerId.toString())
                bundle.putString("featured_lecture_id", featuredLecture.id.toString())
                intent.putExtras(bundle)
                speakerParams.activity.startActivity(intent)
            }

            // Stores the current adapter position on the item itself, so the item added to the
            // bookmark list below carries it.
            item.position = bindingAdapterPosition

            val sharedPreference: SharedPreferences = MySharedPreference.getInstance(speakerParams.activity)

            // This snapshot only sets the initial icon. The click handler reads the list again,
            // because other rows may have changed it since.
            var list: java.util.ArrayList<SpeakerItem> = MySharedPreference.getSpeakerItemList(
                sharedPreference,
                Constants.KEY_SPEAKER_API_BOOKMARK
            )
            setSpeakerBookmarkIcon(list, item, binding.ivSpeakerBookmark, speakerParams.colorModel)

            binding.ivSpeakerBookmark.setOnClickListener {
                // When the host is a SpeakerActivity showing bookmarks, its willReloadForBookmark
                // flag is set before the list changes.
                if ((speakerParams.activity is SpeakerActivity) && speakerParams.isFromBookmark) {
                    (speakerParams.activity as SpeakerActivity).willReloadForBookmark = true
                }
                var list: ArrayList<SpeakerItem> = MySharedPreference.getSpeakerItemList(
                    sharedPreference,
                    Constants.KEY_SPEAKER_API_BOOKMARK
                )

                // Membership is matched by id rather than object equality, so a stored item
                // matches a freshly bound one with the same id. removeAll then drops every entry
                // with that id.
                var exists:Boolean = list.any { it.id == item.id}

                var message: String = if (exists) {
                    list.removeAll { it.id == item.id}
                    "বুকমার্ক লিস্ট থেকে বাদ দেওয়া হয়েছে।"
                } else {
                    list.add(item)
                    "বুকমার্ক লিস্টে যুক্ত করা হয়েছে।"
                }

                // The whole list is written back, then the icon is redrawn from the updated list
                // and a Bangla confirmation toast is shown.
                MySharedPreference.saveSpeakerItemList(
                    sharedPreference.edit(),
                    list,
                    Constants.KEY_SPEAKER_API_BOOKMARK
                )
                setSpeakerBookmarkIcon(list, item, binding.ivSpeakerBookmark,speakerParams.colorModel)
                hafiziUtils.showToast(speakerParams.activity, message)
            }
        }
    }
}
