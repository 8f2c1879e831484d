/*
 * Lists payment methods as rows, each with an icon, a name and a radio button, and tracks one
 * selected method. submitItem replaces the whole list and redraws it. A tap on a row or on its
 * radio button stores that item, then redraws all rows on the main thread 200 ms later. Each bind
 * then checks only the row equal to the stored item. getSelectedItem returns that item, or null
 * until the first tap.
 */
package com.melvolio.question.additionaQuestion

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

class PaymentAdapter(
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils
) : RecyclerView.Adapter<PaymentAdapter.ItemHolder>() {

    /**
     * Replaced as a whole by submitItem and never changed in place.
     */
    private var items: List<PaymentMethod> = emptyList()

    /**
     * Kept across submitItem, even when the new list no longer contains this method.
     */
    private var selectedMethod: PaymentMethod?  = null

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name_tv)
        val image: ImageView = itemView.findViewById(R.id.image)
        val radio: RadioButton = itemView.findViewById(R.id.radio)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_payment_option, parent, false)
        return ItemHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]

        val key = item.key
        // For example, a Visa item with key "visa_mastercard" loads
        // images/donation/banking/visa_mastercard.png.
        val assetPath = "images/donation/banking/$key.png"

        val drawableFromAsset = holder.itemView.context.getDrawableFromAsset(assetPath)
        val drawable =
            if (key == "payid") drawableUtils.drawable(
                drawableFromAsset,
                colorModel.backgroundColorfulTitleColorInt
            ) else drawableFromAsset

        holder.image.setImageDrawable(drawable)
        holder.name.text = item.name
        // Set on every bind because holders are reused, so a recycled row does not keep a stale
        // check.
        holder.radio.isChecked = item == selectedMethod

        holder.itemView.setOnClickListener {
            setSelectedMethod(item)
        }

        holder.radio.setOnClickListener {
            setSelectedMethod(item)
        }
    }

    fun submitItem(item: List<PaymentMethod>) {
        items = item
        notifyDataSetChanged()
    }

    private fun setSelectedMethod(paymentMethod: PaymentMethod) {
        selectedMethod = paymentMethod
        // The full notifyDataSetChanged rebinds every row, which clears the previously checked
        // radio as well as checking the new one.
        Handler(Looper.getMainLooper()).postDelayed({
            notifyDataSetChanged()
        }, 200)
    }

    fun getSelectedItem(): PaymentMethod? {
        return selectedMethod
    }
}
