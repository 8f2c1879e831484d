/*
 * Shows a titled, cancelable list dialog over an activity and reports which row the user tapped.
 * initDialog builds a new Dialog, inflates its binding, applies ColorModel colors to the
 * background and title, and fills a RecyclerView through the nested DialogItemAdapter. Each view
 * holder passes its row position to the adapter's listener. That listener first dismisses the
 * dialog it belongs to and then forwards the position to the caller's ItemClickListener. The
 * dialog field holds only the latest dialog, so each call replaces the one before it.
 */
package com.melvolio.feedback

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.databinding.DialogItemBinding
import com.melvolio.databinding.DialogItemsBinding
import com.utils.listeners.ItemClickListener

class DialogItems(

    private val activity: Activity,
    private val title: String,
    private val items: ArrayList<String>,
    private val colorModel: ColorModel
) {
    private var dialog: Dialog? = null

    /**
     * Any dialog still held from an earlier call is dismissed before a new one is built, so
     * repeated calls don't stack dialogs.
     */
    fun initDialog(itemClickListener: ItemClickListener) {
        if (dialog != null) {
            dismissDialog(dialog!!)
        }
        dialog = Dialog(activity)
        // Captured as a local so the row-click lambda dismisses this exact dialog, even if a later
        // initDialog call reassigns the field.
        val currentDialog = dialog!!
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(true)
        val view = DialogItemsBinding.inflate(activity.layoutInflater)
        dialog!!.setContentView(view.root)
        view.root.setBackgroundColor(colorModel.backgroundColorInt)
        view.tvTitle.apply {
            text = title
            setTextColor(colorModel.backgroundTitleColorBoldInt)
        }
        view.rvItems.adapter = DialogItemAdapter(activity, items, colorModel) {
            dismissDialog(currentDialog)
            itemClickListener.click(it)
        }

        dialog!!.show()
    }

    /**
     * Does nothing unless Utils.isActivityActive accepts the activity and the dialog is still
     * showing, so repeated or late calls are ignored.
     */
    private fun dismissDialog(dialog: Dialog) {
        if (Utils.isActivityActive(activity)) {
            if (dialog.isShowing) dialog.dismiss()
        }
    }

    /**
     * Shows one string per row in list order; the listener receives the row index, not the string,
     * so the caller maps it back into its own items list.
     */
    class DialogItemAdapter(

        var activity: Activity,
        var items: ArrayList<String>,
        var colorModel: ColorModel,
        var itemClickListener: ItemClickListener
    ) : RecyclerView.Adapter<DialogItemAdapter.DialogItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogItemViewHolder {
            val binding = DialogItemBinding.inflate(activity.layoutInflater, parent, false)
            val view: View = binding.root
            return DialogItemViewHolder(binding,view, colorModel, itemClickListener)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: DialogItemViewHolder, position: Int) {
            val item = items[position]
            holder.bind(item)
        }


        class DialogItemViewHolder(
            private val binding: DialogItemBinding,
            val itemView: View,
            private val colorModel: ColorModel,
            private val itemClickListener: ItemClickListener
        ) : RecyclerView.ViewHolder(itemView) {
            fun bind(item: String) {
                binding.tvItem.apply {
                    text = item
                    setTextColor(colorModel.backgroundColorfulTitleColorInt)
                }
                // The position is read when the tap happens, not at bind time, so it matches the
                // row's current place in the adapter; each bind replaces the previous click
                // listener.
                itemView.setOnClickListener {
                    itemClickListener.click(bindingAdapterPosition)
                }
            }
        }

    }
}
