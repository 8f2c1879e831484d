/*
 * Shows Quran editions as a themed list and reports taps and long presses on an edition to the
 * caller. `setQuranList` supplies the data, and each bind takes the title, cover bitmap and
 * download marker from one `Quran`. The first `onCreateViewHolder` captures the parent's `Context`
 * and builds the `ColorModel`. Binding then uses both: colours come from the model, and cover
 * images are read from assets through the context. `updateTheme` rebuilds the model from that
 * stored context and redraws every row, so it has no effect before any holder has been created.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorrovia.tos.hafizi_quran.sz.data.model.Quran
import com.dorrovia.tos.hafizi_quran.utils.ImageUtils
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.databinding.ItemQuranTypeBinding

import java.io.InputStream

/**
 * Takes two callbacks, each given the `Quran` of the row that was tapped or long-pressed.
 */
class QuranTypeAdapter(
    private val onClick:(quran: Quran)->Unit,
    private val onLongClick:(quran: Quran)->Unit,
):RecyclerView.Adapter<QuranTypeAdapter.ItemViewHolder>() {
    private val colorUtils= ColorUtils()

    private var colorModel:ColorModel?=null
    /**
     * Set once from the first parent seen in `onCreateViewHolder`; `getQuranImage` and
     * `updateTheme` need it.
     */
    private var context:Context?=null

    private var quranList:List<Quran> = listOf()
    class ItemViewHolder(binding: ItemQuranTypeBinding):RecyclerView.ViewHolder(binding.root){
        val textView = binding.tvKitabName
        val imageView = binding.imgKitab
        val downloadedIcon=binding.ivDownloaded
        val context=binding.root.context
        val rootView=binding.root
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (context==null){
            context=parent.context
        }
        if (colorModel==null){
            colorModel=colorUtils.initColorModel(parent.context)
        }
        val view=ItemQuranTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item= quranList[position]
        holder.textView.text = getQuranTitle(item)
        holder.imageView.setImageBitmap(getQuranImage(item))
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not the
        // edition has data.
        holder.downloadedIcon.visibility=if (item.hasData) View.VISIBLE else View.INVISIBLE
        // If no colour model exists yet, the row keeps its layout colours; only downloaded rows
        // get the colourful title colour and a tinted icon.
        colorModel?.let {
            if (item.hasData){
                holder.textView.setTextColor(it.backgroundColorfulTitleColorInt)
                ImageViewCompat.setImageTintList(holder.downloadedIcon, ColorStateList.valueOf(it.backgroundColorfulTitleColorInt))
            }else holder.textView.setTextColor(it.backgroundTitleColorBoldInt)
        }
        holder.rootView.setOnClickListener {
            onClick(item)
        }
        holder.rootView.setOnLongClickListener {
            onLongClick(item)
            // Returning false leaves the long press unconsumed, so the view's click handling can
            // still run when the press ends.
            return@setOnLongClickListener false
        }

    }

    override fun getItemCount(): Int {
        return quranList.size
    }

    /**
     * Uses the localized name first; the fixed Bengali table is consulted only when that lookup
     * throws, and an unrecognised type then yields an empty title.
     */
    fun getQuranTitle(quran:Quran):String{
        try {
            return Utils.getLocalizedQuranType(quran.type)
        }catch (e:Exception) {
            Log.e("LOCAL", "getQuranTitle: ", e)
            when (quran.type) {
                "naskh" -> return "হাফিজী কুরআন"
                "madani" -> return "মাদানী কুরআন\n(উসমানী প্রিন্ট)"
                "hafizi" -> return "হাফিজী কুরআন\n(বাংলাদেশি প্রিন্ট)"
                "hafizi_emdadia" -> return "হাফিজী কুরআন\n(এমদাদিয়া লাইব্রেরী)"
                "nurani" -> return "নূরানী কুরআন\n(এমদাদিয়া লাইব্রেরী)"
                "color_hafizi" -> return "হাফিজি কুরআন\n(রঙিন তাজবিদ)"
                "tajweed" -> return if (Constants.LANGUAGE_CODE.equals("bn", true)) "তাজবীদ কুরআন" else "Tajweed Quran"
                "offline" -> return "অফলাইন কুরআন"
            }
        }
        return ""
    }
    fun setQuranList(quranList: List<Quran>){
        this.quranList=quranList
        notifyDataSetChanged()
    }
    fun updateTheme(){
        context?.let {
            colorModel=colorUtils.initColorModel(it)
            notifyDataSetChanged()
        }
    }


    /**
     * Loads `images/quran_pages/ic_<type>_quran.png` from assets, e.g. type "madani" gives
     * `ic_madani_quran.png`. Any failure, such as a missing asset, returns null, which leaves the
     * `ImageView` without a bitmap.
     */
    private fun getQuranImage(quran: Quran): Bitmap? {
        try {

            val ims: InputStream = context!!.assets.open("images/quran_pages/ic_" + quran.type + "_quran.png")
            // On a dark background the cover image is inverted
            return BitmapFactory.decodeStream(ims).let { bitmap ->
                if (!colorUtils.willBeLight(colorModel?.backgroundColorInt?:0))
                    ImageUtils.changeColor(bitmap, ImageUtils.INVERT) else bitmap
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }
}
