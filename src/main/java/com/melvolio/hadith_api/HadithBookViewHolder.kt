/*
 * Fills one list card from a hadith book Row and wires up its clicks. bind sets a number badge, an
 * optional Arabic title, the English title and a count line, all colored from ColorModel. It shows
 * an info icon only when the row has a description, and it returns the binding. Tapping the icon
 * asks the owning HadithBookListFragment to open the info screen. Tapping the card either reports
 * the adapter position to a supplied listener or, when there is no listener, serializes this row
 * and the whole list to JSON and navigates to the chapter list.
 */
package com.melvolio.hadith_api

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.widget.ImageViewCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.HadithItemBookBinding
import com.melvolio.hadith_api.Constants.ARG_BOOK_ROW
import com.melvolio.hadith_api.Constants.ARG_DETAILS
import com.melvolio.hadith_api.Constants.ARG_HEADER_TITLE
import com.melvolio.hadith_api.Constants.KEY_HADITH_ARABIC_TITLE_SHOW_HIDE
import com.melvolio.hadith_api.books.HadithBookListFragment
import com.melvolio.hadith_api.books.model.Row
import com.melvolio.hadith_api.hadiths.VAL_BOOK_ROWS
import com.utils.ItemClickSupport
import com.utils.settings.isChecked

class HadithBookViewHolder(private val activity: Activity, private val binding: HadithItemBookBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        rows: ArrayList<Row>,
        row: Row?,
        fragment: HadithBookListFragment,
        colorModel: ColorModel,
        drawableUtils: DrawableUtils,
        onClickListener: ItemClickSupport.OnClickListener? = null
    ): HadithItemBookBinding {

        val itemView = itemView

        // A null row returns at once, so no view changes and no click listener is set. A recycled
        // holder then keeps the previous row's text and handlers.
        if (row == null) return binding

        binding.apply {
            tvNo.text = Utils.getLocalizedNumber(row.sequence)

            tvNo.background = drawableUtils.getCircle(colorModel.backgroundColorSelectedInt)
            tvNo.setTextColor(colorModel.backgroundColorfulTitleColorInt)
            tvNo.maxLines = 1
            // Only text of length 2, such as a two-digit sequence, sets the size to 17f. Any other
            // length leaves the size the view already has.
            if (tvNo.text.length == 2){
                tvNo.textSize = 17f
            }

            // The Arabic title appears only when the setting is on and titleAr is non-empty. In
            // every other case the view is GONE.
            if (isChecked(activity, KEY_HADITH_ARABIC_TITLE_SHOW_HIDE)) {
                if (row.titleAr.isNullOrEmpty()) {
                    tvTitleAr.visibility = View.GONE
                } else {
                    tvTitleAr.visibility = View.VISIBLE
                    tvTitleAr.text = row.titleAr
                    tvTitleAr.setTextColor(colorModel.backgroundTitleColorBoldInt)
                    tvTitleAr.maxLines = 1
                }
            } else {
                tvTitleAr.visibility = View.GONE
            }
            tvTitle.text = row.titleEn
            tvTitle.setTextColor(colorModel.backgroundTitleColorBoldInt)
            tvTitle.maxLines = 2

            tvSubTitle.apply {

                // Both counts must be non-null. If totalSection is 5 and totalHadith is null, the
                // inner let yields null, the elvis runs, and the subtitle becomes GONE.
                row.totalSection?.let { totalSection ->
                    row.totalHadith?.let { totalHadith ->
                        visibility = View.VISIBLE
                        val sectionAndHadith = "$totalSection টি অধ্যায়, $totalHadith টি হাদীস"
                        text = Utils.getLocalizedNumber(sectionAndHadith)
                        setTextColor(colorModel.backgroundTitleColorLightInt)
                    }
                } ?: run { visibility = View.GONE }


            }


            ivHadithInfo.apply {

                // The click handler is attached only when there is a description, and the header
                // passed along uses row.title rather than the displayed titleEn.
                if (row.description.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE

                    ImageViewCompat.setImageTintList(
                        this,
                        ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
                    )
                    setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString(ARG_HEADER_TITLE, row.title)
                        bundle.putString(ARG_DETAILS, row.description)
                        fragment.navigateToFragment(R.id.navigateToHadithInfoFragment, bundle)

                    }

                }
            }

            cardView.setCardBackgroundColor(colorModel.backgroundColorInt)

        }

        // Each non-null bind replaces the card's listener, and the lambda captures this call's row
        // and rows. A supplied listener gets only the position callback; navigation happens only
        // when none is given.
        itemView.setOnClickListener {
            onClickListener?.onClicked(bindingAdapterPosition)

            if (onClickListener == null) {

                val navController = Navigation.findNavController(binding.root)
                val bookString = Gson().toJson(row)
                // The same list JSON goes into the bundle under the literal key "book_rows" and
                // into the shared VAL_BOOK_ROWS, so the next screen can read it from either.
                val book_list = Gson().toJson(rows)
                val bundle = Bundle()
                bundle.putString(ARG_BOOK_ROW, bookString)
                bundle.putString("book_rows", book_list)
                VAL_BOOK_ROWS = book_list

                Log.d("DREG_HADITH_BOOK", "book: $bookString")
                Log.d("DREG_HADITH_BOOK", "book_list: $book_list")
                navController.navigate(R.id.navigateToHadithChapterListFragment, bundle)
            }

        }
        return binding
    }
}
