package com.melvolio.app_intro.auth.otp

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorrovia.utils.setImageTintColor
import com.melvolio.app_intro.privacyPolicy
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.IntroOtpRegistrationFragmentBinding
import com.melvolio.muslim_bangla.presentation.screen.auth.OtpSharedViewModel
import com.melvolio.muslim_bangla.presentation.util.listener.AppCommonListener
import com.melvolio.webapi.WebInterfaceKt
import com.melvolio.webapi.otp_response.OtpResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * First page of the e-mail (OTP) sign-in: name, e-mail and an optional phone number. The login
 * API mails a 6-digit code (verify-email); the details and the code go to the shared view model
 * and the pager moves on to OtpVerificationFragment, which checks the code and registers.
 */
class OtpRegistrationFragment : Fragment() {

    /** What the verification page registers with; otp is the code the server mailed. */
    data class RegistrationResult(
        val userName: String = "",
        val email: String = "",
        val phoneNumber: String = "",
        val otp: String = "",
    )

    private lateinit var binding: IntroOtpRegistrationFragmentBinding
    private val viewModel: OtpSharedViewModel by activityViewModels()
    private val isBangla = isBanglaLanguage()
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(requireActivity())!! }
    private val phoneOtpHelper by lazy { PhoneOtpHelper(requireActivity(), binding, colorModel, drawableUtils) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IntroOtpRegistrationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI(requireActivity())
    }

    private fun setUpUI(activity: Activity) {
        binding.root.setBackgroundColor(colorModel.backgroundColorInt)
        listOf(binding.tvUserName, binding.tvEmail, binding.tvPhone).forEach {
            it.setTextColor(colorModel.backgroundTitleColorInt)
        }
        binding.tvUserName.text = if (isBangla) "আপনার নাম" else "Your name"
        binding.tvEmail.text = if (isBangla) "ইমেইল" else "E-mail"
        binding.tvPhone.text = if (isBangla) "ফোন নম্বর (ঐচ্ছিক)" else "Phone number (optional)"
        listOf(binding.etUserName, binding.etEmail, binding.etPhoneNumber).forEach {
            it.setTextColor(colorModel.backgroundTitleColorInt)
            it.setHintTextColor(colorModel.backgroundTitleColorLightInt)
        }
        phoneOtpHelper.setUpPhone()

        binding.ivOtpRegistrationIcon.setImageTintColor(colorModel.toolbarTitleColorInt)
        binding.ivArrow.setImageTintColor(colorModel.toolbarTitleColorInt)
        binding.tvOtpRegistration.text = if (isBangla) "ওটিপি পাঠান" else "Send OTP"
        binding.tvOtpRegistration.setTextColor(colorModel.toolbarTitleColorInt)
        binding.layoutOtpRegistration.background = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.toolbarColorInt,
            colorModel.backgroundHighlightedTitleColorInt,
            drawableUtils.dpToPx(15)
        )
        binding.progressBarOtpRegistration.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(colorModel.toolbarTitleColorInt, PorterDuff.Mode.MULTIPLY)
        binding.tvPrivacyPolicy.privacyPolicy(activity, colorModel)

        binding.layoutOtpRegistration.setOnClickListener { requestOtp(activity) }
        binding.layoutSkip.setOnClickListener { (activity as? AppCommonListener)?.onOtpFinishClick() }
    }

    private fun requestOtp(activity: Activity) {
        val userName = binding.etUserName.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showToast(activity, if (isBangla) "সঠিক ইমেইল দিন" else "Please give a valid e-mail")
            return
        }
        phoneOtpHelper.isValidPhoneNumber(isBangla) { phoneNumber ->
            binding.progressBarOtpRegistration.visibility = View.VISIBLE
            NetworkClient.createService(
                NetworkClient.getClientWithoutAuth(),
                WebInterfaceKt::class.java,
                "https://login.app-backend.example/v2/"
            ).verifyEmail(email).enqueue(object : Callback<OtpResponse> {
                override fun onResponse(call: Call<OtpResponse>, response: Response<OtpResponse>) {
                    binding.progressBarOtpRegistration.visibility = View.GONE
                    val otp = response.body()?.data?.otp
                    if (response.isSuccessful && !otp.isNullOrBlank()) {
                        viewModel.registrationResult = RegistrationResult(userName, email, phoneNumber, otp)
                        (activity as? AppCommonListener)?.onOtpNextClick()
                    } else {
                        showToast(activity, Constants.localizedString.somethingIsWrong)
                    }
                }

                override fun onFailure(call: Call<OtpResponse>, t: Throwable) {
                    binding.progressBarOtpRegistration.visibility = View.GONE
                    showToast(activity, Constants.localizedString.checkInternet)
                }
            })
        }
    }

    private fun showToast(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
