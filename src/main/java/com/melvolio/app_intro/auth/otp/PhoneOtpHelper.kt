/*
 * Handles the phone-number field of the OTP registration screen. setUpPhone loads the stored
 * country's name, code and dialing code from the prayer-time database, styles the country-code
 * view and lets a dialog replace the selection. isValidPhoneNumber converts the typed text with
 * getPhoneNumber for the selected countryCode and either passes it to onComplete or shows a toast.
 * The three country fields are shared state, so setUpPhone should run first or the initial
 * defaults apply.
 */
package com.melvolio.app_intro.auth.otp

import android.app.Activity
import android.graphics.Color
import android.widget.Toast
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import com.melvolio.databinding.IntroOtpRegistrationFragmentBinding
import com.utils.Utils
import com.utils.getPhoneNumber
import com.utils.helpers.ChooseCountryCode

class PhoneOtpHelper(
    private val activity: Activity,
    private val binding: IntroOtpRegistrationFragmentBinding,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
) {
    private var countryName = "Bangladesh"
    private var countryCode = "BD"
    private var phoneCode = "880"
    private val prayerTimeDbAccessor by lazy { PrayerTimeDbAccessor(activity) }
    private val chooseCountryCode by lazy { ChooseCountryCode(activity, colorModel, drawableUtils) }

    fun setUpPhone() {
        // A null stored value throws at the !! below.
        val countryCode = Utils.getString(activity, "country_code")
        prayerTimeDbAccessor.getPhoneCountry(countryCode!!).let {
            // With no matching row all three fields become empty strings, so the label shows only
            // the plus sign and spaces.
            this.countryName = it?.countryName ?: ""
            this.countryCode = it?.countryCode ?: ""
            this.phoneCode = it?.phoneCode ?: ""
        }

        binding.viewPhoneSeperator.setBackgroundColor(colorModel.toolbarColorInt)
        binding.tvCountryCode.apply {
            background = drawableUtils.getAdaptiveRippleDrawable(
                Color.parseColor(colorModel.backgroundColor.replace("#" , "#01")),
                colorModel.backgroundColorSelectedInt,
                drawableUtils.dpToPx(7)
            )
            setTextColor(colorModel.backgroundTitleColorInt)
        }

        setPhoneCodeTextView()

        binding.tvCountryCode.setOnClickListener {
            // The dialog's values are forced non-null; a null throws inside the click handler.
            chooseCountryCode.showCountryCodesDialog { countryName, countryCode, phoneCode ->
                this.countryName = countryName!!
                this.countryCode = countryCode!!
                this.phoneCode = phoneCode!!
                setPhoneCodeTextView()
            }
        }
    }

    private fun setPhoneCodeTextView() {
        // For countryCode BD and phoneCode 880 this shows "BD  +880".
        binding.tvCountryCode.text = "${countryCode}  +${phoneCode}"
    }

    fun isValidPhoneNumber(isBangla: Boolean, onComplete: (String) -> Unit) {
        val phoneValue = binding.etPhoneNumber.text.toString()
        // Blank input reaches onComplete as an empty string rather than a toast, so callers must
        // treat empty as no number.
        if (phoneValue.isBlank()) {
            onComplete("")
            return
        }

        // An invalid number shows one of two texts chosen by isBangla, both naming countryName,
        // and onComplete is not called.
        if (!isValidPhoneNumber(phoneValue)) {
            val message = if (isBangla) {
                "\u09ab\u09cb\u09a8 \u09a8\u09ae\u09cd\u09ac\u09b0\u099f\u09bf \u09b8\u09a0\u09bf\u0995 \u09a8\u09af\u09bc\u0964 \u09a6\u09df\u09be \u0995\u09b0\u09c7 ${countryName} \u098f\u09b0 \u099c\u09a8\u09cd\u09af \u09b8\u09a0\u09bf\u0995 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09a6\u09bf\u09a8"
            } else {
                "The phone number is not correct. Please give correct number for ${countryName}"
            }
            Utils.showToast(
                activity,
                message,
                Toast.LENGTH_LONG
            )
            return
        }

        onComplete(phoneValue.getPhoneNumber(countryCode))
    }

    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        if (phoneNumber.isBlank()) return false
        // A number counts as valid exactly when getPhoneNumber gives a non-blank result for the
        // current countryCode.
        val finalNumber = phoneNumber.getPhoneNumber(countryCode)
        return finalNumber.isNotBlank()
    }
}
