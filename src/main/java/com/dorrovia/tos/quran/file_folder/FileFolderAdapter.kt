/*
 * Shows a list of files in a RecyclerView, tints each row with one cached color model, and lets
 * the user open or delete an entry. The adapter and every view holder share the same mutable list:
 * holders read names from it, and the adapter removes entries from it. A delete tap in a row calls
 * back into the adapter. Depending on a stored preference, the adapter either asks for
 * confirmation or deletes at once, then drops the entry and redraws all rows.
 */
package com.dorrovia.tos.quran.file_folder

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.alertdialog.MyAlertDialog
import com.dorrovia.utils.listeners.ItemClickListener
import com.dorrovia.utils.prefs.MySharedPreference
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.databinding.FolderDesignBinding
import java.io.File

class FileFolderAdapter(
    private val list: ArrayList<File>,
    private val clickListener: ItemClickListener
) : RecyclerView.Adapter<FileFolderAdapter.FileFolderViewHolder>() {
    /**
     * Both fields are filled on first use by getcolorModel, so all rows share one color model.
     */
    private var colorUtils: ColorUtils? = null
    private var model: ColorModel? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileFolderViewHolder {
        val binding = FolderDesignBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return FileFolderViewHolder(binding, list, clickListener)
    }

    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(holder: FileFolderViewHolder, position: Int) {
        // The delete callback captures the position at bind time, so it deletes whichever entry
        // holds that index when tapped.
        holder.bind(position, getcolorModel(holder.itemView.context)) {
            showADialog(holder.itemView.context, position)

        }

    }

    private fun showADialog(context: Context, position: Int) {
        // The preference defaults to true, so the confirmation appears until its checkbox has been
        // ticked once.
        val needShow = MySharedPreference.getInstance(context)
            .getBoolean(Constants.DELETE_NEED_SHOW, true)
        if (needShow) MyAlertDialog.Builder(context)
            .setCheckBoxListenerr { isChecked ->
                if (isChecked) {
                    // Ticking the box saves false, so later deletes skip the dialog and go
                    // straight to deleteFile.
                    MySharedPreference.getInstance(context).edit()
                        .putBoolean(Constants.DELETE_NEED_SHOW, false).apply()
                }
            }
            .setOkListener("ঠিক আছে") { _ ->
                deleteFile(position)
            }
            .setCancelable(true)
            .setTitle("Delete")
            .setMessage("আপনি কি  ফাইলটি ডিলিট করতে চান ?")
            .build()
            .show()
        else deleteFile(position)

    }

    private fun deleteFile(position: Int) {
        val file = list[position]
        if (file.exists()) {
            if (file.isDirectory) {
                // If the file is a directory, delete its contents first
                val children = file.list()
                for (child in children) {
                    File(file, child).delete()
                }
                // Then delete the directory itself
                file.delete()
            } else {
                // If it's a file, just delete it
                file.delete()
            }
            // The entry is removed from the list whatever the delete calls returned.
            // notifyDataSetChanged rebinds every row so the captured positions match the shorter
            // list.
            list.remove(file)
            notifyDataSetChanged()
        }
    }


    class FileFolderViewHolder(
        private val binding: FolderDesignBinding,
        private val list: ArrayList<File>,
        private val clickListener: ItemClickListener
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(
            position: Int, colorModel: ColorModel?,
            afterClickDelete: () -> Unit
        ) {
            // This throws NullPointerException if no color model was built, so binding relies on
            // getcolorModel returning a value.
            colorModel!!
            ImageViewCompat.setImageTintList(
                binding.deleteImg,
                ColorStateList.valueOf(colorModel.backgroundTitleColorInt)
            )
            ImageViewCompat.setImageTintList(
                binding.image,
                ColorStateList.valueOf(colorModel.backgroundTitleColorInt)
            )
            binding.folderName.setTextColor(colorModel.backgroundColorfulTitleColorInt)
            binding.dividerId.setBackgroundColor(colorModel.menuSeparatorColorInt)

            binding.deleteLayout.visibility = View.VISIBLE
            // The extension and the marker are stripped, so "surah_without_translation.pdf" is
            // shown as "surah".
            val pdfName: CharSequence = list[position]
                .nameWithoutExtension.replace("_without_translation", "")
            binding.folderName.text = pdfName
            // The listener receives the row index, not the File, and must look the entry up
            // itself.
            itemView.setOnClickListener { view -> clickListener.click(position) }

            binding.deleteLayout.setOnClickListener { _ -> afterClickDelete() }
        }
    }

    private fun getColorUtils(): ColorUtils? {
        if (colorUtils == null) colorUtils = ColorUtils()
        return colorUtils
    }

    private fun getcolorModel(context: Context): ColorModel? {
        // The model is built from the first context seen and reused afterwards, so later contexts
        // do not change it.
        if (model == null) model = getColorUtils()!!.initColorModel(context)

        return model
    }
}
