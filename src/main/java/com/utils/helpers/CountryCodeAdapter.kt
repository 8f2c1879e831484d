/*
 * Binds countries into rows that show the name with its code and a plus-prefixed phone code. Rows
 * that fail the search are hidden by height, and the list itself is never filtered. update stores
 * the search text, the caller rebinds, and onBindViewHolder sets each row to zero or wrap-content
 * height; taps go to the OnStringClickListener.
 */
package com.utils.helpers

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.book_module.utility.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.model.others.CountryModel
import android.view.View

class CountryCodeAdapter(private val activity: Activity,
                         var countryList:ArrayList<CountryModel>,
                         private val colorModel: ColorModel,
                         private val clickListener: OnStringClickListener) :
    RecyclerView.Adapter<CountryCodeAdapter.ViewHolder>() {

    private var searchText = ""



    /**
     * Only stores the text; rows change on their next bind, so callers must notify the adapter
     * afterwards.
     */
    fun update(searchText:String){
        this.searchText = searchText
    }


    override fun onCreateViewHolder (parent: ViewGroup,
                                    viewType: Int
    ): ViewHolder {
        val v: View =
            LayoutInflater.from(activity).inflate(R.layout.country_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        val item: CountryModel = countryList[position]
        val itemTitleDarkColor: Int = colorModel.backgroundColorfulTitleColorBoldInt
        // For name Germany, code DE and phone code 49 the row reads "Germany (DE)" and "+49".
        holder.tvCountry.text = item.countryName + " (" + item.countryCode + ")"
        holder.tvCountry.setTextColor(itemTitleDarkColor)

        holder.tvPhoneCode.text = "+" + item.phoneCode
        holder.tvPhoneCode.setTextColor(itemTitleDarkColor)



        // Rows that don't match the search are collapsed to zero height instead of removed
        if (!Utils.isEmpty(searchText) &&
            !com.utils.Utils.contains(item.countryName, searchText)&&
            !com.utils.Utils.contains(item.countryCode, searchText)&&
            !com.utils.Utils.contains(item.phoneCode, searchText)
        ){
            // A row stays visible when the search is empty or when name, code or phone code
            // contains it: searching "49" keeps a row with phone code 49, while "44" collapses it.
            com.utils.Utils.setWidthHeight(holder.itemView,
                ViewGroup.LayoutParams.MATCH_PARENT, 0)
        }else {
            com.utils.Utils.setWidthHeight(holder.itemView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Set again on every bind, so a recycled view reports the item it currently shows.
        holder.itemView.setOnClickListener {
            clickListener.onClicked(item.countryName, item.countryCode, item.phoneCode)
        }

    }

    /**
     * Counts every country, hidden or not.
     */
    override fun getItemCount(): Int {
      return countryList.size
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvCountry: TextView = v.findViewById(R.id.tvCountry)
        var tvPhoneCode: TextView = v.findViewById(R.id.tvPhoneCode)
    }
}

/** A country picked in the country-code list: its name, ISO code and phone code. */
fun interface OnStringClickListener {
    fun onClicked(countryName: String?, countryCode: String?, phoneCode: String?)
}
