/*
 * Shows a list of strings and highlights one selected row using theme colors. A tap on any row
 * reports its position through onSelectListener. The highlight does not move on its own: the
 * caller must pass the new position to setSelectedItem. The color model is loaded once, when the
 * first view is created. textAlignment is read only when a holder is built, so it has to be set
 * before rows are created.
 */
package com.dorrovia.tos.hafizi_quran.ui.adapter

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
        private val onSelectListener: (Int) -> Unit
) : RecyclerView.Adapter<SimpleRecyclerViewAdapter.ItemHolder>() {

    /**
     * Loaded once from the parent's context in onCreateViewHolder. While it is null, binding
     * leaves the row colors unchanged.
     */
    private var colorModel: ColorModel? = null
    /**
     * Starts at 0, so the first row is highlighted until setSelectedItem is called.
     */
    private var selectedPosition = 0
    private var items = listOf<String>()
    /**
     * Only ItemHolder's init reads this, so a change affects only holders created afterwards.
     */
    var textAlignment = TextAlignment.Center
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        if (colorModel == null) {
            colorModel = ColorUtils().initColorModel(parent.context)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_simple_recyclerview, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item

        // With selectedPosition 2, row 2 gets the toolbar colors and every other row gets the
        // background colors.
        colorModel?.let { color ->
            if (selectedPosition == position) {
                holder.layout.setBackgroundColor(color.toolbarColorInt)
                holder.textView.setTextColor(color.toolbarTitleColorInt)
            } else {
                holder.layout.setBackgroundColor(color.backgroundColorInt)
                holder.textView.setTextColor(color.backgroundTitleColorInt)
            }
        }

        // The click only reports the position captured at bind time. Selection changes only
        // through setSelectedItem.
        holder.layout.setOnClickListener {
            onSelectListener(position)
        }
    }

    override fun getItemCount() = items.size

    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new selected rows repaint.
     */
    fun setSelectedItem(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layout: LinearLayout = view.findViewById(R.id.layout1)
        val textView: TextView = view.findViewById(R.id.text1)

        init {
            textView.gravity = when (textAlignment) {
                TextAlignment.Left -> Gravity.START
                TextAlignment.Center -> Gravity.CENTER
                TextAlignment.Right -> Gravity.END
            }
        }
    }

    enum class TextAlignment {
        Left, Right, Center
    }
}
