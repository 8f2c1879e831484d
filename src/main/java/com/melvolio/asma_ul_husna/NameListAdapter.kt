/*
 * RecyclerView adapter for NamesList rows. Each row shows a localized counter, an Arabic-name
 * image decoded from a PNG file in the asma folder, the localized name, and details when they are
 * present. Colors come from ColorModel and ripple backgrounds from DrawableUtils. The row whose
 * NamesList.position equals selectedItemPos gets the selected palette. setCurrentItem only stores
 * the value and notifies nothing, so the highlight changes only when rows are rebound.
 */
package com.melvolio.asma_ul_husna

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutAllahNameListBinding
import com.utils.KotlinUtils
import com.utils.Utils
import java.io.File
import java.io.FileInputStream

class NameListAdapter(
    private val namesList: List<NamesList>,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils
) :
    RecyclerView.Adapter<NameListAdapter.SingleViewHolder>() {

    /**
     * Starts at -1 and is compared with each item's position field, not its adapter index.
     */
    private var selectedItemPos: Int = -1

    fun setCurrentItem(pos: Int) {
        selectedItemPos = pos
    }

    /**
     * The holder keeps the adapter's list and theme objects so bind can look up the item and
     * colors by index.
     */
    class SingleViewHolder(
        private val binding: LayoutAllahNameListBinding,
        private val namesList: List<NamesList>,
        private val colorModel: ColorModel,
        private val drawableUtils: DrawableUtils
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            position: Int,
            selectedItemPos: Int
        ): LayoutAllahNameListBinding = binding.apply {

            val itemView = root

            val backgroundColor = colorModel.backgroundColorInt
            val backgroundColorSelected = colorModel.backgroundColorSelectedInt
            val backgroundColorfulTitleColor = colorModel.backgroundColorfulTitleColorInt
            val backgroundTitleColorLight = colorModel.backgroundTitleColorLightInt
            val backgroundColorfulTitleColorLight = colorModel.backgroundColorfulTitleColorInt

            val nameList = namesList[position]

            // Shows the item's own position field plus one, so position 0 displays a localized 1.
            counter.setText(Utils.getLocalizedNumber(nameList.position + 1))


            // Uses the adapter index, not nameList.position, and zero-pads indices up to 9: 0
            // gives "00", 9 gives "09", 10 gives "10", so the file name becomes "n_09.png".
            val nameLetter =
            if (position <= 9) "0${position}" else position.toString()

            val fileName = "n_$nameLetter.png"

            // Any failure here, such as a missing file, is only printed, and the ImageView keeps
            // whatever bitmap it showed before.
            try {
                val imgFile: File = File(KotlinUtils.getAsmaRootFolder() + "images/" + fileName)
                val inputStream = FileInputStream(imgFile)
                val bitmap = BitmapFactory.decodeStream(inputStream)
                allahArabicName.setImageBitmap(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Removes every backslash, so "Al\'Alim" is shown as "Al'Alim".
            allahLocalizedName.setText(nameList.localizedName.replace("\\", ""))

            // Visibility is set in both branches because recycled holders may arrive with the
            // other state.
            if (com.melvolio.book_module.utility.Utils.isEmpty(nameList.nameDetails))
                allahNameDetails.visibility = View.GONE
            else {
                allahNameDetails.visibility = View.VISIBLE
                allahNameDetails.setText(nameList.nameDetails)
            }

            val backgroundDrawable: Drawable?
            val sideColorDrawable: Drawable?
            val textColor: Int
            val indexDrawableColor: Int

            // Selected rows swap the ripple base and highlight colors and use the plain background
            // for the counter circle. Other rows use quranIndexBackgroundColor for the circle.
            if (selectedItemPos == nameList.position) {
                backgroundDrawable =
                    drawableUtils.getAdaptiveRippleDrawable(backgroundColorSelected, backgroundColor)
                sideColorDrawable =
                    drawableUtils.getAdaptiveRippleDrawable(backgroundColorfulTitleColorLight, backgroundColor)
                textColor = colorModel.backgroundColorfulTitleColorInt
                indexDrawableColor = backgroundColor
            } else {
                backgroundDrawable =
                    drawableUtils.getAdaptiveRippleDrawable(backgroundColor, backgroundColorSelected)
                sideColorDrawable =
                    drawableUtils.getAdaptiveRippleDrawable(backgroundColor, backgroundColorSelected)
                textColor = colorModel.backgroundColorfulTitleColorInt
                indexDrawableColor = colorModel.quranIndexBackgroundColorInt
            }

            rootView.background = backgroundDrawable
            sideColor.background = sideColorDrawable
            counter.setTextColor(textColor)

            // round_bg is wrapped with DrawableCompat and tinted with indexDrawableColor. If the
            // resource is missing, the counter background is set to null.
            val indexDrawable =
                AppCompatResources.getDrawable(itemView.context, R.drawable.round_bg)
            val wrappedDrawable: Drawable? = indexDrawable?.let { DrawableCompat.wrap(it) }

            wrappedDrawable?.also {
                DrawableCompat.setTint(it, indexDrawableColor)
            }

            counter.background = wrappedDrawable

            ImageViewCompat.setImageTintList(allahArabicName, ColorStateList.valueOf(backgroundColorfulTitleColor))
            allahLocalizedName.setTextColor(backgroundColorfulTitleColor)
            allahNameDetails.setTextColor(backgroundTitleColorLight)

            // The bottom spacer shows only on the last row, for example index 98 of 99 items.
            layoutBottomHeight.visibility = if (position+1 == namesList.size) View.VISIBLE else View.GONE

            itemView.setOnClickListener {

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SingleViewHolder = SingleViewHolder(
        LayoutAllahNameListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ), namesList, colorModel, drawableUtils
    )

    /**
     * Passes the selection stored at bind time, so a later setCurrentItem affects only rows bound
     * after it.
     */
    override fun onBindViewHolder(holder: SingleViewHolder, position: Int) {
        holder.bind(position, selectedItemPos)
    }

    override fun getItemCount(): Int = namesList.size
}
