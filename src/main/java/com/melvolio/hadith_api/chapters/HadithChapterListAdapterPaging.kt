/*
 * Binds paged hadith chapter rows into list items and turns a tap on a chapter into navigation to
 * the hadith list screen. PagingDataAdapter diffs incoming pages with ChapterComparator,
 * onCreateViewHolder inflates one item binding per holder, and onBindViewHolder hands each row, or
 * a null placeholder, to ChapterViewHolder.bind together with the shared ColorModel and
 * DrawableUtils. Two settings read through isChecked decide whether the Arabic title is shown and
 * whether the next screen opens in details mode.
 */
package com.melvolio.hadith_api.chapters

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.HadithItemChapterBinding
import com.melvolio.hadith_api.chapters.model.Row
import com.melvolio.hadith_api.hadiths.ARG_CHAPTER_ROW
import com.melvolio.hadith_api.hadiths.ARG_WILL_SHOW_HADITH_LIST_AS_DETAILS
import com.melvolio.question.helper.hafiziUtils
import com.utils.settings.isChecked

/**
 * The activity supplies the layout inflater and the context for settings lookups and toasts;
 * colorModel and drawableUtils are the same instances for every bound row.
 */
class HadithChapterListAdapterPaging(
    private val activity: Activity,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils
) :
    PagingDataAdapter<Row, HadithChapterListAdapterPaging.ChapterViewHolder>(
        ChapterComparator
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ChapterViewHolder {
        // The inflated root is not attached to parent because RecyclerView adds the returned item
        // view itself.
        return ChapterViewHolder(
            activity,
            HadithItemChapterBinding.inflate(
                activity.layoutInflater,
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val current = getItem(position)
        Log.d("DREG_ITEM_SIZE", "hadithChapterItemCount: ${itemCount}")
        // getItem returns null for a placeholder while the page is still loading, so bind must
        // accept a null row and then clears the views and the click listener.
        holder.bind(current, colorModel,drawableUtils)
    }


    /**
     * Holds one item binding for its whole life; because the holder is reused for other rows, bind
     * rewrites each view it touches on every call.
     */
    class ChapterViewHolder constructor(private val activity: Activity, private val binding: HadithItemChapterBinding):
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns the binding itself through the labelled run block; onBindViewHolder ignores that
         * result.
         */
        fun bind(
            chapterRow: Row?,
            colorModel: ColorModel,
            drawableUtils: DrawableUtils
        ): HadithItemChapterBinding

        = binding.run binder@ {
            // Inside itemView.run, setOnClickListener targets the whole item view, while root
            // further down resolves to binding.root.
            itemView.run {
                if (chapterRow != null) {

                    tvTitleAr.run {
                        // The Arabic title shows only when the setting is on and titleAr is
                        // neither null nor empty; either condition failing hides the view.
                        if (isChecked(
                                activity,
                                "KEY_CHAPTER_ARABIC_TITLE_SHOW_HIDE"
                            )
                        )
                            // Visibility is set in every branch because a recycled holder may
                            // still be showing the Arabic title of an earlier row.
                            if (chapterRow.titleAr.isNullOrEmpty())
                                visibility = View.GONE
                            else {
                                visibility = View.VISIBLE
                                setText(Utils.fromHtml(chapterRow.titleAr), TextView.BufferType.NORMAL)
                                setTextColor(colorModel.backgroundTitleColorBoldInt)
                            }
                        else
                            visibility = View.GONE
                    }

                    tvTitle.run {
                        setText(Utils.fromHtml(chapterRow.title), TextView.BufferType.NORMAL)
                        setTextColor(colorModel.backgroundTitleColorBoldInt)
                    }
                    tvNoHadith.run {
                        // The no-hadith badge appears only when hadithCount is zero or less, with
                        // a rounded ripple background of 5 dp radius and a stroke of width 1.
                        if(chapterRow.hadithCount > 0)
                            visibility= View.GONE
                        else {
                            visibility = View.VISIBLE
                            background = drawableUtils.getAdaptiveRippleDrawable(
                                normalColor = colorModel.backgroundColorInt,
                                pressedColor = colorModel.backgroundColorSelectedInt,
                                radius = drawableUtils.dpToPx(5),
                                strokeColor = colorModel.backgroundHighlightedTitleColorInt,
                                strokeWidth = 1
                            )
                            setTextColor(colorModel.backgroundTitleColorLightInt)
                        }
                    }
                    tvSubTitle.run {

                        // A fixed Bengali label followed by the range; for rangeStart 1 and
                        // rangeEnd 7 the string "1 - 7" goes through Utils.getLocalizedNumber
                        // before being appended.
                        setText(
                            "হাদীসের ব্যপ্তি: " + Utils.getLocalizedNumber("${chapterRow.rangeStart} - ${chapterRow.rangeEnd}")
                        )
                        setTextColor(colorModel.backgroundTitleColorLightInt)
                    }

                    cardView.run {
                        setCardBackgroundColor(colorModel.backgroundColorInt)
                    }

                    // A chapter with hadiths opens the hadith list: the whole row travels as Gson
                    // JSON under ARG_CHAPTER_ROW, which HadithListFragment.setArguments parses
                    // back into Row. When the title-screen setting is off the details flag is
                    // added, and since no hadith list is passed, that fragment falls back to
                    // paging the chapter from the web API. A chapter without hadiths only shows a
                    // toast.
                    setOnClickListener {
                        if(chapterRow.hadithCount > 0) {
                            val bundle = Bundle()
                            bundle.putString(ARG_CHAPTER_ROW, Gson().toJson(chapterRow))
                            if(!isChecked(activity,"KEY_HADITH_TITLE_SCREEN_SHOW_HIDE"))
                                bundle.putBoolean(
                                    ARG_WILL_SHOW_HADITH_LIST_AS_DETAILS,
                                    true)
                            // root is binding.root, the item view, so the NavController is found
                            // by walking up from the tapped item.
                            Navigation.findNavController(root).navigate(
                                R.id.navigateToHadithListFragment,
                                bundle
                            )
                        }else
                            hafiziUtils.showToast(activity,activity.resources.getString(R.string.hadith_work_in_progress))
                    }
                } else {
                    // Placeholder state: texts are emptied and the listener removed so tapping an
                    // item that has not loaded yet does nothing.
                    tvTitleAr.text = ""
                    tvTitle.text = ""
                    tvSubTitle.text = ""
                    tvNoHadith.visibility = View.GONE
                    setOnClickListener(null)
                }
            }
            this@binder
        }
    }

    /**
     * Lets PagingDataAdapter compare old and new rows when new paging data is submitted, deciding
     * which items to keep, move or rebind.
     */
    object ChapterComparator : DiffUtil.ItemCallback<Row>() {
        override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
