/*
 * Binds a fixed list of Row items to book cards. Every holder receives the whole list plus the
 * optional click listener, and the holder does all the rendering. When a listener is supplied,
 * taps are reported to it instead of opening the category screen.
 */
package com.melvolio.hadith_module.topicwise.books

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dorrovia.utils.ItemClickSupport
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.databinding.HadithItemBookBinding
import com.melvolio.hadith_module.topicwise.books.model.Row

class HadithTopicBookListAdapter(
    private val activity: HadithTopicBookListActivity,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val rows: ArrayList<Row>,
    private val onClickListener: ItemClickSupport.OnClickListener? = null,
) :
    RecyclerView.Adapter<HadithTopicBookViewHolder>() {

    /**
     * The count comes straight from the list, so the list must be changed together with a notify
     * call.
     */
    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): HadithTopicBookViewHolder {

        val binding: HadithItemBookBinding =
            HadithItemBookBinding.inflate(activity.layoutInflater, parent, false)
        // The holder receives the full row list along with the listener, which decides how taps
        // are handled.
        return HadithTopicBookViewHolder(
            activity,
            binding,
            rows,
            colorModel,
            drawableUtils,
            onClickListener = onClickListener
        )
    }

    override fun onBindViewHolder(holder: HadithTopicBookViewHolder, i: Int) {
        val row = rows[i]
        // Serializes each row to JSON for the log on every bind.
        Log.d("HADITH_ROW", "row: " + Gson().toJson(row))
        Log.d("HADITH_ITEM_SIZE", "hadithBookItemCount: " + itemCount)
        holder.bind(row)
    }
}
