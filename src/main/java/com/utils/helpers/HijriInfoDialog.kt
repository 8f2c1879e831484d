package com.utils.helpers

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.melvolio.core_module.isActivityActive
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.databinding.LayoutHijriInfoBinding

/**
 * The home screen's note on the Hijri date (its info icons): a title and its details; without
 * data, how the shown Hijri date is reckoned.
 */
class HijriInfoDialog(
    private val activity: Activity,
    private var colorModel: ColorModel,
    private val colorUtils: ColorUtils
) {
    data class DialogDataClass(val title: String, val details: String)

    fun updateColorModel(colorModel: ColorModel) {
        this.colorModel = colorModel
    }

    fun initHijriInfoDialog(dialogData: DialogDataClass?) {
        if (!activity.isActivityActive()) return
        val data = dialogData ?: defaultData()
        val binding = LayoutHijriInfoBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.layoutMain.setBackgroundColor(colorModel.backgroundColorInt)
        binding.tvImportant.apply {
            text = data.title
            setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
        }
        binding.tvMoonAlert.apply {
            text = data.details.trim()
            setTextColor(colorModel.backgroundTitleColorInt)
        }
        binding.tvMoonNews.apply {
            text = Constants.localizedString?.updateHijriDate ?: ""
            setTextColor(colorModel.backgroundTitleColorLightInt)
        }
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun defaultData(): DialogDataClass = if (isBanglaLanguage()) DialogDataClass(
        "হিজরি তারিখ",
        "হিজরি তারিখ আপনার দেশের চাঁদ দেখার ভিত্তিতে দেখানো হয় এবং সূর্যাস্তের সাথে সাথে পরবর্তী তারিখ শুরু হয়।"
    ) else DialogDataClass(
        "Hijri date",
        "The Hijri date follows the moon sighting of your country, and the next date begins at sunset."
    )
}
