/*
 * Binds each KeyValue to a row that shows its value text and shows a check mark only when its key
 * equals prefsKey. ColorModel supplies the text and check colors. A tap shows the check on that
 * row and passes the row's adapter position to the ItemClickListener, leaving prefsKey unchanged.
 */
package com.melvolio.settings_screen.dialog

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.asma_ul_husna.KeyValue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.databinding.LayoutCheckItemBinding
import com.utils.listeners.ItemClickListener
import java.util.ArrayList

class ChooseItemAdapter(
    private val activity: Activity,
    private val arrayList: ArrayList<KeyValue>,
    private val prefsKey:String,
    private val colorModel: ColorModel,
    private val itemClickListener: ItemClickListener
    ):
    RecyclerView.Adapter<ChooseItemAdapter.MyItemViewHolder>() {
    class MyItemViewHolder(
        private val binding: LayoutCheckItemBinding,
        itemView: View,
        private var prefsKey:String,
        private val colorModel: ColorModel,
        private val itemClickListener: ItemClickListener
    ): RecyclerView.ViewHolder(itemView){
        fun bind(keyValue: KeyValue) = with(itemView) {
            // With prefsKey "b" and keys "a", "b", only the second row shows the check.
            if (keyValue.key == prefsKey){
                binding.ivCheck.visibility = View.VISIBLE
            }else{
                // Rows are recycled, so this clears a check left over from an item bound earlier.
                binding.ivCheck.visibility = View.GONE
            }
            ImageViewCompat.setImageTintList(binding.ivCheck, ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt))
            binding.tvTitle.text = keyValue.value
            binding.tvTitle.setTextColor(colorModel.backgroundTitleColorInt)

            // Set on every bind, replacing the listener from the row's previous item.
            this.setOnClickListener {
                binding.ivCheck.visibility = View.VISIBLE
                // The position is read at tap time so it follows moves; it is
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                itemClickListener.click(bindingAdapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * viewType is ignored; every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyItemViewHolder {
        val binding = LayoutCheckItemBinding.inflate(
            activity.layoutInflater,
            parent,
            false
        )

        return MyItemViewHolder(
            binding,
            binding.root,
            prefsKey,
            colorModel,
            itemClickListener
        )
    }

    override fun onBindViewHolder(holder: MyItemViewHolder, position: Int) {
        val data = arrayList[position]
        holder.bind(data)
    }
}
