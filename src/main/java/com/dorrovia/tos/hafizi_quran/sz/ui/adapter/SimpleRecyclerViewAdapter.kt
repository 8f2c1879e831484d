/*
 * A single-choice list of strings that highlights one row with the toolbar colours and paints the
 * rest with the background colours. Taps only report a position through `onSelectListener`. The
 * highlight moves only when the caller passes that position back to `setSelectedItem`. Either
 * setter redraws the whole list.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R

class SimpleRecyclerViewAdapter(
    private val onSelectListener:(position:Int)->Unit
):RecyclerView.Adapter<SimpleRecyclerViewAdapter.ItemHolder>() {
    private var items:List<String> = listOf()
    /**
     * Starts at 0, so the first row is highlighted until `setSelectedItem` is called.
     */
    private var selectedPosition=0
    private var colorModel:ColorModel?=null

    /**
     * An inner class so it can read the adapter's `textAlignment` while it is built. Gravity is
     * therefore fixed per holder at creation, and later changes to `textAlignment` reach only
     * newly created holders.
     */
    inner class ItemHolder(view: View):RecyclerView.ViewHolder(view){
        val layout=view.findViewById<LinearLayout>(R.id.layout1)
        val textView=view.findViewById<TextView>(R.id.text1).also {
            it.gravity=when (textAlignment) {
                TextAlignment.Left ->  Gravity.START
                TextAlignment.Right -> Gravity.END
                else -> Gravity.CENTER
            }
        }
    }
    /**
     * Set this before the list first lays out, because it is read only when holders are created.
     */
    var textAlignment:TextAlignment=TextAlignment.Center

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        if (colorModel==null)
        colorModel=ColorUtils().initColorModel(parent.context)
        return ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_simple_recyclerview,parent,false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item=items[position]
        holder.textView.text=item
        colorModel?.let {
            if (selectedPosition==position){
                holder.layout.setBackgroundColor(it.toolbarColorInt)
                holder.textView.setTextColor(it.toolbarTitleColorInt)
            }else{
                holder.layout.setBackgroundColor(it.backgroundColorInt)
                holder.textView.setTextColor(it.backgroundTitleColorInt)
            }
        }
        holder.layout.setOnClickListener {
            // Reports the position this row was bound at; the row is rebound after any data or
            // selection change, so the value stays current.
            onSelectListener(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
    fun setItems(items:List<String>){
        this.items=items
        notifyDataSetChanged()
    }
    fun setSelectedItem(position: Int){
        selectedPosition=position
        notifyDataSetChanged()
    }
    enum class TextAlignment{
        Left,Right,Center
    }
}
