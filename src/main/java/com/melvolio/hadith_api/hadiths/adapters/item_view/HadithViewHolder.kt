/*
 * Holds one item view and its view binding, stored as Any. bind casts the binding to the list or
 * the details type according to willShowAsDetails, so the flag must match the one given when the
 * holder was created. Otherwise the cast throws ClassCastException. In list mode a click sets up
 * navigation to the hadith list screen in details mode.
 */
package com.melvolio.hadith_api.hadiths.adapters.item_view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.HadithItemDetailsBinding
import com.melvolio.databinding.HadithItemListBinding
import com.melvolio.hadith_api.hadiths.model.Row

class HadithViewHolder
    (private val binding: Any, private val view: View) :
    RecyclerView.ViewHolder(view) {

    fun bind(
        activity: AppCompatActivity,
        fragment: Fragment,
        rows: List<Row>,
        willShowAsDetails: Boolean,
        row: Row?,
        colorModel: ColorModel,
        drawableUtils: DrawableUtils,
        searchQuery: String,
        position: Int,
    ) = with(itemView) {
        // The same check appears twice, once to fill the view and once to attach the click
        // listener.
        if (!willShowAsDetails)
            hadithListItemView(
                binding as HadithItemListBinding, colorModel, searchQuery, row
            )
        else
            hadithDetailsIemView(
                activity, fragment, binding as HadithItemDetailsBinding,
                colorModel, drawableUtils, searchQuery, row, position
            )
        // A list item opens the same rows as a details list at the clicked position
        if (!willShowAsDetails)
            // Details holders get no listener here, so after recycling they only keep a listener
            // if one was set on this view earlier.
            this.setOnClickListener {
                val navController = Navigation.findNavController(view)
                // When the fragment has arguments, that same Bundle is changed and passed on, so
                // its other keys travel with the navigation.
                val bundle = fragment.arguments ?: Bundle()
                bundle.putBoolean("will_show_hadith_list_as_details", true)
                // The full list is turned into JSON with Gson on every click, so its size grows
                // with the number of rows.
                bundle.putString("hadith_row_list", Gson().toJson(rows))
                // position is the value captured at bind time, not the holder's current adapter
                // position.
                bundle.putInt("row_position", position)
                navController.navigate(R.id.navigateToHadithListFragment, bundle)
            }
    }
}
