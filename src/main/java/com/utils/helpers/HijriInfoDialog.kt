/*
 * Shows a dialog with a Hijri date title and details, falling back to built-in text in the app's
 * language when given none, and links it to Hijri date feedback. Colors come from colorModel as it
 * stands when the dialog is built, so updateColorModel changes only later dialogs. The feedback
 * link closes the dialog and opens FeedbackActivity at once for a logged-in user. Otherwise it
 * asks for a login under HIJRI_FEEDBACK_REQUEST_CODE, and the host activity must pass its own
 * onActivityResult calls here for the feedback to open afterwards.
 */
package com.utils.helpers

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.melvolio.core_module.isActivityActive
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.databinding.LayoutHijriInfoBinding
import com.melvolio.feedback.FeedbackActivity
import com.melvolio.core_module.sign_in_helper.isLoggedInUser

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

    /**
     * Ties the login request to its result, since onActivityResult acts only on this code.
     */
    private val HIJRI_FEEDBACK_REQUEST_CODE = 2392

    fun updateColorModel(colorModel: ColorModel) {
        this.colorModel = colorModel
    }

    fun initHijriInfoDialog(dialogData: DialogDataClass?) {
        // Nothing is built or shown while isActivityActive reports false.
        if (!activity.isActivityActive()) return
        // A null argument shows defaultData's text.
        val data = dialogData ?: defaultData()
        val binding = LayoutHijriInfoBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // A transparent window background leaves only layoutMain's own color visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.layoutMain.setBackgroundColor(colorModel.backgroundColorInt)
        binding.tvImportant.apply {
            text = data.title
            setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
        }
        binding.tvMoonAlert.apply {
            // Surrounding whitespace in details is trimmed before it is shown.
            text = data.details.trim()
            setTextColor(colorModel.backgroundTitleColorInt)
        }
        binding.tvMoonNews.apply {
            // Without localized strings the link text is empty.
            text = Constants.localizedString?.updateHijriDate ?: ""
            setTextColor(colorModel.backgroundTitleColorLightInt)
            // Reporting the Hijri date needs a login first; onActivityResult goes on from there.
            setOnClickListener {
                // The dialog closes before either path, so it is not left open behind the login
                // prompt or the feedback screen.
                dialog.dismiss()
                if (!activity.isLoggedInUser()) {
                    com.utils.Utils.authenticationRequest(
                        activity,
                        if (isBanglaLanguage()) "ফিডব্যাক পাঠানোর জন্য অ্যাপে লগইন থাকা আবশ্যক। আপনি কি লগইন করতে চান?"
                        else "You need to be logged in to send feedback. Do you want to log in?",
                        true,
                        HIJRI_FEEDBACK_REQUEST_CODE
                    )
                } else startHijriFeedbackActivity()
            }
        }
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** After the login asked for the Hijri date feedback, opens that feedback. */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // A cancelled or failed login, meaning any other result code, opens nothing.
        if (requestCode == HIJRI_FEEDBACK_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            startHijriFeedbackActivity()
        }
    }

    private fun startHijriFeedbackActivity() {
        val intent = Intent(activity, FeedbackActivity::class.java)
        // The feedback_type extra marks the feedback as a Hijri date request.
        intent.putExtras(Bundle().apply { putString("feedback_type", "feedback_type_hijri_request") })
        activity.startActivity(intent)
    }

    private fun defaultData(): DialogDataClass = if (isBanglaLanguage()) DialogDataClass(
        "হিজরি তারিখ",
        "হিজরি তারিখ আপনার দেশের চাঁদ দেখার ভিত্তিতে দেখানো হয় এবং সূর্যাস্তের সাথে সাথে পরবর্তী তারিখ শুরু হয়।"
    ) else DialogDataClass(
        "Hijri date",
        "The Hijri date follows the moon sighting of your country, and the next date begins at sunset."
    )
}
