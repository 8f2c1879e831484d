/*
 * Lists payment methods as rows with an icon, a name and a radio button, and tracks one selected
 * method. submitItem replaces the list and redraws every row. A tap on a row or on its radio
 * stores that method at once and schedules a full redraw 200 ms later on the main thread, after
 * which only the selected row's radio is checked. Callers read the choice through getSelectedItem.
 */
package com.melvolio.question.additional_question

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.core_module.getDrawableFromAsset
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.utils.bankingAssetIcon

class PaymentAdapter(
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val isLightTheme: Boolean,
) : RecyclerView.Adapter<PaymentAdapter.ItemHolder>() {

    private var items: List<PaymentMethod> = emptyList()
    /**
     * Null until the first tap, and submitItem does not clear it, so it can outlive the list it
     * came from.
     */
    private var selectedMethod: PaymentMethod? = null

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val name: TextView = itemView.findViewById(R.id.name_tv)
        val radio: RadioButton = itemView.findViewById(R.id.radio)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_option, parent, false)
        return ItemHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        // The asset name depends on the item key and isLightTheme; only icons whose key is "payid"
        // are tinted with backgroundColorfulTitleColorInt.
        val method = bankingAssetIcon(item.key, isLightTheme)
        val assetBitmap = holder.itemView.context.getDrawableFromAsset(method)
        val icon = if(item.key =="payid"){
            drawableUtils.getImageDrawable(assetBitmap,colorModel.backgroundColorfulTitleColorInt)
        }else{
            assetBitmap
        }
        holder.image.setImageDrawable(icon)
        holder.name.text = item.name
        // Compared with ==, so the match follows PaymentMethod's equals; every rebind resets the
        // radio, overriding any check the RadioButton made on its own.
        val isSelected = item == selectedMethod
        holder.radio.isChecked = isSelected
        holder.itemView.setOnClickListener {
            setSelectedMethod(item)
        }
        holder.radio.setOnClickListener {
            setSelectedMethod(item)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun submitItem(item: List<PaymentMethod>) {
        items = item
        notifyDataSetChanged()
    }

    private fun setSelectedMethod(paymentMethod: PaymentMethod) {
        this.selectedMethod = paymentMethod
        // During the 200 ms delay, getSelectedItem already returns the new method, while the
        // previously checked row's radio can still show as checked.
        Handler(Looper.getMainLooper()).postDelayed({
            notifyDataSetChanged()
        }, 200L)
    }

    fun getSelectedItem(): PaymentMethod? {
        return selectedMethod
    }


}
