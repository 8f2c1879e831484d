/*
 * Binds a list of IslamicImportantDays to important_days_row rows, one row per list entry. Rows
 * get striped backgrounds, and all three texts use the theme's bold title color. Missing or blank
 * fields show as empty text. update replaces the backing list that both getItemCount and
 * onBindViewHolder read.
 */
package com.melvolio.importantdays

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel

import java.util.ArrayList

class ImportantIslamicDaysRecyclerAdapter(
    private val activity: Activity?,
    private var islamicImportantDays: ArrayList<IslamicImportantDays>,
    private val colorModel: ColorModel,
) : RecyclerView.Adapter<ImportantIslamicDaysRecyclerAdapter.NamajInfoViewHolder>() {

    /**
     * Only the list reference is swapped here; this method calls no notify method.
     */
    fun update(islamicImportantDays: ArrayList<IslamicImportantDays>) {
        this.islamicImportantDays = islamicImportantDays
    }

    /**
     * Looks up the three row text views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class NamajInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        val tvDateAr: AppCompatTextView = itemView.findViewById(R.id.tvDateAr)
        val tvDateEn: AppCompatTextView = itemView.findViewById(R.id.tvDateEn)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NamajInfoViewHolder {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.important_days_row, parent, false)
        return NamajInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: NamajInfoViewHolder, position: Int) {
        val color = colorModel.backgroundColorInt
        val selected_color = colorModel.backgroundColorSelectedInt
        val colorfulColorInt = colorModel.backgroundTitleColorBoldInt

        // Even positions get the selected color and odd positions the plain background, so rows 0
        // and 2 share one shade and row 1 differs.
        val bgColor = if (position % 2 == 0) selected_color else color
        holder.itemView.setBackgroundColor(bgColor)


        // getOrNull makes a position outside the list bind empty texts instead of throwing.
        val importantDay = islamicImportantDays.getOrNull(position)

        val title = importantDay?.title
        holder.tvTitle.text = if (title.isNullOrBlank()) "" else title
        val dateAr = importantDay?.dateAr
        holder.tvDateAr.text = if (dateAr.isNullOrBlank()) "" else dateAr
        val dateEn = importantDay?.dateEn
        val endsWith = importantDay?.endsWith
        // dateEn and endsWith are joined with no separator, so "A" and "B" display as "AB", and a
        // blank part simply drops out.
        holder.tvDateEn.text =
            TextUtils.concat(
                if (dateEn.isNullOrBlank()) "" else dateEn,
                if (endsWith.isNullOrBlank()) "" else endsWith,
            )
        holder.tvTitle.setTextColor(colorfulColorInt)
        holder.tvDateAr.setTextColor(colorfulColorInt)
        holder.tvDateEn.setTextColor(colorfulColorInt)

    }

    /**
     * The count tracks whatever list update last set.
     */
    override fun getItemCount(): Int = islamicImportantDays.size


}
