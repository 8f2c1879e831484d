/*
 * Lists Quran editions, each with a localized title, a cover image loaded from assets and a
 * download indicator, and colors downloaded rows differently. The Context and ColorModel come from
 * the first parent that creates a view holder. Image loading and updateTheme therefore have
 * nothing to work with before the first row exists. setQuranList and updateTheme both redraw every
 * row. Clicks and long presses pass the row's Quran back to the activity.
 */
package com.dorrovia.tos.hafizi_quran.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.melvolio.core_module.ImageUtils
import com.dorrovia.utils.Utils
import com.melvolio.core_module.BanglaTextView
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.databinding.ItemQuranTypeBinding

class QuranTypeAdapter(
    private val onClick: (Quran) -> Unit,
    private val onLongClick: (Quran) -> Unit
) : RecyclerView.Adapter<QuranTypeAdapter.ItemViewHolder>() {

    private var quranList: List<Quran> = emptyList()
    private var colorModel: ColorModel? = null
    private var context: Context? = null
    private val colorUtils = ColorUtils()

    class ItemViewHolder(binding: ItemQuranTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        val textView: BanglaTextView = binding.tvKitabName
        val imageView: AppCompatImageView = binding.imgKitab
        val downloadedIcon: AppCompatImageView = binding.ivDownloaded
        val rootView: RelativeLayout = binding.root
        val context: Context = rootView.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Filled only from the first parent; later calls keep the first values.
        if (context == null) context = parent.context
        if (colorModel == null) colorModel = colorUtils.initColorModel(parent.context)

        val binding = ItemQuranTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val quran = quranList[position]
        holder.textView.text = getQuranTitle(quran)
        holder.imageView.setImageBitmap(getQuranImage(quran))
        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
        holder.downloadedIcon.visibility = if (quran.hasData) View.VISIBLE else View.INVISIBLE

        // With no color model, the text and icon colors stay as the layout or a recycled row left
        // them.
        colorModel?.let {
            if (quran.hasData) {
                holder.textView.setTextColor(it.backgroundColorfulTitleColorInt)
                ImageViewCompat.setImageTintList(
                    holder.downloadedIcon, ColorStateList.valueOf(it.backgroundColorfulTitleColorInt)
                )
            } else {
                holder.textView.setTextColor(it.backgroundTitleColorBoldInt)
            }
        }

        holder.rootView.setOnClickListener { onClick(quran) }
        holder.rootView.setOnLongClickListener {
            onLongClick(quran)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    override fun getItemCount(): Int = quranList.size

    /**
     * Public so the activity can reuse it for the delete dialog title. A failed localized lookup,
     * including a null result hitting !!, falls back to a fixed title per type. An unknown type
     * gives an empty string.
     */
    fun getQuranTitle(quran: Quran): String {
        return try {
            Utils.getLocalizedQuranType(quran.type)!!
        } catch (e: Exception) {
            Log.e("LOCAL", "getQuranTitle: ", e)
            when (quran.type) {
                "color_madani" -> "রঙিন মুসহাফে মাদীনা"
                "tajweed" -> if (Constants.LANGUAGE_CODE.equals("bn", true)) {
                    "তাজবীদ কুরআন"
                } else {
                    "Tajweed Quran"
                }
                "hafizi_emdadia" -> "হাফিজী কুরআন\n(এমদাদিয়া লাইব্রেরী)"
                "hafizi" -> "হাফিজী কুরআন\n(বাংলাদেশি প্রিন্ট)"
                "madani" -> "মাদানী কুরআন\n(উসমানী প্রিন্ট)"
                "nurani" -> "নূরানী কুরআন\n(এমদাদিয়া লাইব্রেরী)"
                "naskh" -> "হাফিজী কুরআন"
                "offline" -> "অফলাইন কুরআন"
                "color_hafizi" -> "হাফিজি কুরআন\n(রঙিন তাজবিদ)"
                else -> ""
            }
        }
    }

    /**
     * Builds the asset name from the type: for example, type "tajweed" reads
     * images/quran_pages/ic_tajweed_quran.png. The bitmap is inverted when the background is not
     * light, and with no color model 0 is tested instead. A missing asset or null context ends in
     * the catch and returns null, which clears the row's image.
     */
    private fun getQuranImage(quran: Quran): Bitmap? {
        return try {
            val ims = context!!.assets.open("images/quran_pages/ic_${quran.type}_quran.png")
            val image = BitmapFactory.decodeStream(ims)

            if (colorUtils.willBeLight(colorModel?.backgroundColorInt ?: 0)) {
                image
            } else {
                ImageUtils.changeColor(image, ImageUtils.INVERT)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Keeps the given list by reference and redraws every row, with no diffing.
     */
    fun setQuranList(quranList: List<Quran>) {
        this.quranList = quranList
        notifyDataSetChanged()
    }

    /**
     * Rereads the color model from the captured context. Before the first view holder exists there
     * is no context, and the call does nothing.
     */
    fun updateTheme() {
        context?.let {
            colorModel = colorUtils.initColorModel(it)
            notifyDataSetChanged()
        }
    }
}
