/*
 * Binds the sura list of the Quran home from a SuraModel, which supplies the suras, the index of
 * the last-read row, the colours and the click handler. Each row shows the sura number in
 * localized digits, the name, the meaning followed by the verse count, and a Makki or Madani icon.
 * The fast-scroll popup shows the same localized number.
 */
package com.dorrovia.tos.quran.new_design

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.utils.Utils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranSuraListContentHomeBinding
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView

/**
 * The sura list of the Quran home: number, name, meaning and verse count, Makki or Madani, with the
 * last-read sura highlighted. A tap opens the sura; the fast-scroll popup shows the sura number.
 */
class SuraAdapter(private val model: SuraModel) :
    RecyclerView.Adapter<SuraAdapter.ViewHolder>(), FastScrollRecyclerView.SectionedAdapter {

    class ViewHolder(val binding: QuranSuraListContentHomeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(QuranSuraListContentHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sura = model.suraList[position]
        val colorModel = model.colorModel
        with(holder.binding) {
            layoutQuickLinks.visibility = View.GONE
            // lastRead is compared with the list position, not with the sura id. Rows are
            // recycled, so the colour is set on every bind.
            suraCardView.setCardBackgroundColor(
                if (position == model.lastRead) colorModel.backgroundColorSelectedInt else colorModel.backgroundColorInt
            )
            viewSuraIndex.text = Utils.getLocalizedNumber(sura.id.toString())
            viewSuraIndex.setTextColor(colorModel.backgroundColorfulTitleColorInt)
            viewSuraNameBng.text = sura.suraName ?: ""
            viewSuraNameBng.setTextColor(colorModel.backgroundTitleColorBoldInt)
            // A missing meaning becomes empty and a missing count becomes 0; a meaning of "The
            // Opening" with 7 verses shows as "The Opening (7)", with the count in localized
            // digits.
            viewMeaning.text = "${sura.suraMeaning ?: ""} (${Utils.getLocalizedNumber((sura.versesCount ?: 0).toString())})"
            viewMeaning.setTextColor(colorModel.backgroundTitleColorLightInt)
            // Any value other than 1, null included, shows the Madinah icon.
            makkaMadinaIcon.setImageResource(if (sura.isMakki == 1) R.drawable.ic_makkah else R.drawable.ic_madinah)
            horizontalDivider.setBackgroundColor(colorModel.backgroundColorSelectedInt)
            // The model receives the sura id, not the row position.
            mainContainer.setOnClickListener { model.onSuraClicked(sura.id) }
        }
    }

    override fun getItemCount(): Int = model.suraList.size

    override fun getSectionName(position: Int): String =
        Utils.getLocalizedNumber(model.suraList[position].id.toString())
}
