/*
 * Runs the OTP step of sign-up: it shows a themed code field and a verify button, and checks the
 * typed code against the OTP held in a view model shared by the whole activity. A match sends a
 * Retrofit registration request. A successful reply stores the user response, resets and reapplies
 * subscription state, and hands a message to the host activity. A failure reply toasts a localized
 * error. A main-thread Handler cancels the pending request after 15 seconds, and onDestroy cancels
 * it too.
 */
package com.melvolio.app_intro.auth.otp

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.dorrovia.utils.setImageTintColor
import com.melvolio.common.ErrorLogHandler
import com.melvolio.core_module.Utils
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.getFloatPrefValueNullable
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.getDeviceToken
import com.melvolio.core_module.sign_in_helper.UserResponse
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.sign_in_helper.setUserResponse
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.IntroOtpVerificationFragmentBinding
import com.melvolio.muslim_bangla.presentation.screen.auth.OtpSharedViewModel
import com.melvolio.muslim_bangla.presentation.util.listener.AppCommonListener
import com.melvolio.subscription.SubscriptionUtils
import com.melvolio.webapi.WebInterfaceKt
import com.utils.networkConnectionCallbacks
import com.utils.tasks.InCompleteTasks
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpVerificationFragment : Fragment() {

    private lateinit var binding: IntroOtpVerificationFragmentBinding
    private val viewModel: OtpSharedViewModel by activityViewModels()
    /**
     * Read through the activity-scoped view model, so this holds whatever another fragment of the
     * same activity stored there, including the expected OTP and the user details sent on
     * registration.
     */
    private val registrationResult: OtpRegistrationFragment.RegistrationResult
        get() = viewModel.registrationResult

    /**
     * Evaluated once when the fragment is constructed, so a language change afterwards does not
     * alter texts or messages from this instance.
     */
    val isBangla = isBanglaLanguage()

    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * Lazy and built from the activity field, so it must not be touched before onViewCreated
     * assigns that field; the non-null assertion throws if initColorModel returns null.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(activity)!! }
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IntroOtpVerificationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setUpUI, because the first colorModel access inside it lazily reads
        // this field.
        activity = requireActivity()
        setUpUI()
    }

    private fun setUpUI() {
        binding.root.setBackgroundColor(colorModel.backgroundColorInt)

        binding.tvHeader.apply {
            text = if (isBangla) "ভ্যারিফিকেশন কোড" else "Verify Code"
            setTextColor(colorModel.backgroundColorfulTitleColorInt)
        }
        binding.tvSubHeader.apply {
            text =
                if (isBangla) "একটি ৬ সংখ্যার ওটিপি-এর জন্য আপনার ইমেল চেক করুন এবং সেটি নিচে লিখুন।" else "Please check your email for a 6-digit OTP and enter it below."
            setTextColor(colorModel.backgroundTitleColorLightInt)
        }

        binding.etVerificationCode.apply {
            hint = if (isBangla) "৬-সংখ্যার ওটিপি লিখুন" else "Write 6-digit OTP here"
            setHintTextColor(colorModel.backgroundTitleColorLightInt)
            setTextColor(colorModel.backgroundTitleColorInt)
            background = layoutBackground()
            val maxLength = 6;  // setting length of the text
            // Caps input at six characters, so together with the length check in the click handler
            // only an exactly six-character code gets through.
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        binding.ivOtpVerification.apply {
            setImageTintColor(colorModel.backgroundColorfulTitleColorInt)
        }
        binding.tvOtpVerification.apply {
            text = if (isBangla) "ওটিপি দিয়ে ভ্যারিফাই করুন" else "Verify with OTP"
            setTextColor(colorModel.backgroundColorfulTitleColorInt)
        }
        binding.progressBarOtpVerification.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            colorModel.backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY
        )

        binding.layoutOtpVerification.apply {
            background = buttonLayoutBackground()

            setOnClickListener {
                val emailCode = binding.etVerificationCode.text.toString()
                // A shorter entry such as "12345" (length 5) is rejected with a toast before any
                // comparison or network work.
                if (Utils.isEmpty(emailCode) || emailCode.length < 6) {
                    showToast("Please Enter a 6-digit OTP")
                    return@setOnClickListener
                }
                val sendOtp = registrationResult.otp
                // Plain string equality, so a code with different characters or stray spaces
                // counts as a mismatch and no request is sent.
                if (emailCode != sendOtp) {
                    showToast("OTP doesn't match")
                    return@setOnClickListener
                }

                otpRegistration(binding)
            }
        }
    }

    /**
     * Background for the code field, built from the background colour, the light title colour and
     * two dp sizes converted to pixels.
     */
    private fun layoutBackground(): Drawable {
        return drawableUtils.getDrawable(
            colorModel.backgroundColorInt,
            drawableUtils.dpToPx(7),
            colorModel.backgroundTitleColorLightInt,
            drawableUtils.dpToPx(1)
        )
    }

    private fun buttonLayoutBackground(): Drawable {
        return drawableUtils.getAdaptiveRippleDrawable(
            colorModel.backgroundColorInt,
            colorModel.backgroundColorSelectedInt,
            drawableUtils.dpToPx(15f),
            colorModel.backgroundColorfulTitleColorInt,
            drawableUtils
                .dpToPx(1.2f)
        )
    }

    /**
     * Keeps the most recently enqueued call so the timeout runnable and onDestroy can cancel it.
     */
    private var webInterfaceCall: Call<UserResponse>? = null
    private fun otpRegistration(binding: IntroOtpVerificationFragmentBinding) {
        activity.networkConnectionCallbacks() {
            // Progress bar visibility doubles as the in-flight flag: any state other than GONE
            // means a request is running, so repeated taps are ignored until a callback hides it
            // again.
            if (binding.progressBarOtpVerification.visibility != View.GONE) return@networkConnectionCallbacks
            otpRegistration(binding, {
                showToast(it)
            }, {
                (activity as? AppCommonListener)?.onOtpCompleteClick(it)
            })
        }

    }

    private fun otpRegistration(
        binding: IntroOtpVerificationFragmentBinding,
        onRegistrationFailed: (String) -> Unit,
        onRegistrationFinished: (String) -> Unit,
    ) {

        binding.progressBarOtpVerification.visibility = View.VISIBLE

        // Mutable because the error branch appends server or fallback detail to it.
        var errorMessage = if (isBangla) "রেজিস্ট্রেশন ব্যার্থ হয়েছে…" else "Registration Failed…"

        val mtsInterface =
            NetworkClient.createService(
                NetworkClient.getClientWithoutAuth(),
                WebInterfaceKt::class.java,
                "https://login.app-backend.example/v2/"
            )

        // Joins two stored strings with " __ ", e.g. city "Dhaka" and code "BD" give "Dhaka __
        // BD".
        val location = com.utils.Utils.getString(activity, "city_name") + " __ " +
                com.utils.Utils.getString(activity, "country_code")
        // Null when no stored value exists, and the null is passed on to the request as is.
        val latitude = activity.getFloatPrefValueNullable("lat")?.toString()
        val longitude = activity.getFloatPrefValueNullable("lng")?.toString()

        // The longer overload is chosen when either userName or phoneNumber has non-whitespace
        // text; e.g. userName "" and phoneNumber " " are both blank, so only email and the shared
        // fields are sent.
        val call =
            if (registrationResult.userName.isNotBlank() || registrationResult.phoneNumber.isNotBlank()) mtsInterface.requestForRegistrationWithOtp(
                registrationResult.email,
                registrationResult.userName,
                registrationResult.phoneNumber,
                "otp",
                activity.getDeviceToken(),
                location,
                latitude,
                longitude,
                Constants.LANGUAGE_CODE
            ) else mtsInterface.requestForRegistrationWithOtp(
                registrationResult.email,
                "otp",
                activity.getDeviceToken(),
                location,
                latitude,
                longitude,
                Constants.LANGUAGE_CODE
            )
        webInterfaceCall = call
        call?.enqueue(object : Callback<UserResponse> {
            override fun onResponse(
                call: Call<UserResponse>,
                response: Response<UserResponse>
            ) {
                // Hiding the spinner first re-enables the verify button for the next attempt,
                // whatever the outcome.
                binding.progressBarOtpVerification.visibility = View.GONE

                if (response.isSuccessful) {
                    InCompleteTasks.userRegistrationSuccessful(activity)

                    val userResponse = response.body()

                    Log.d("REGISTRATION", "userResponse: ${Gson().toJson(userResponse)}")
                    activity.setUserResponse(userResponse)

                    val bearerToken = activity.getUserBearerToken()
                    if (bearerToken != null) {
                        Log.d("TOKEN", "Bearer token received")
                    }
                    val subscriptionUtils = SubscriptionUtils(activity)
                    // Clearing before the optional reapply means a reply without subscription data
                    // leaves no subscription stored.
                    subscriptionUtils.clearSubscription()

                    userResponse?.data?.subscription?.let {
                        subscriptionUtils.processAndCheckSubscription(
                            it
                        )
                    }
                    // Runs after the user response is stored, so whatever it reads from stored
                    // state sees the new user.
                    com.utils.Utils.setServerApiValues(activity)

                    onRegistrationFinished.invoke(if (isBangla) "রেজিস্ট্রেশন সম্পন্ন হয়েছে" else "Registration Complete.")
                } else {
                    try {
                        // Reads the whole error body as text; the stream is closed by use.
                        val errorBody = response.errorBody()?.byteStream()?.bufferedReader()?.use {
                            it.readText()
                        }

                        try {
                            // An error body such as {"error":"Email exists"} yields "Registration
                            // Failed…\nEmail exists". A null body, non-JSON text, or JSON without
                            // an "error" key appends "\nFailed!" instead.
                            val jsonObject = JSONObject(errorBody)
                            errorMessage += "\n" + jsonObject.getString("error")
                        } catch (e: Exception) {
                            errorMessage += "\nFailed!"
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Records the HTTP status code and message, separate from the text shown to
                    // the user.
                    val t = "Response Code:" + response.code() + " Cause:" + response.message()
                    ErrorLogHandler(
                        activity,
                        "GoogleSignIn",
                        "Error with Our Api",
                        t
                    )
                    onRegistrationFailed.invoke(errorMessage)
                }
            }

            // Also reached for transport errors and for calls cancelled by the timeout runnable,
            // so a timed-out request shows this failure toast.
            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                binding.progressBarOtpVerification.visibility = View.GONE

                Log.d("REGISTRATION", "errorMessage 5: ${t.message}")

                onRegistrationFailed.invoke(if (isBangla) "রেজিস্ট্রেশনে একটি ত্রুটি ধরা পড়েছে…" else "Failed To Registration…")

            }
        })

        // Drops any timeout still pending from an earlier attempt, so only one cancellation
        // runnable is queued at a time.
        removeCallbacks()
        // Cancel the request if it hasn't finished within 15 seconds
        runnable = Runnable {
            // Cancels whichever call is stored when the runnable fires, not necessarily the one
            // that scheduled it.
            webInterfaceCall?.cancel()
        }
        handler.postDelayed(runnable!!, 15000)
    }

    private var runnable: Runnable? = null
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun removeCallbacks() {
        runnable?.let {
            handler.removeCallbacks(it)
        }
    }

    private val hafiziUtils: com.dorrovia.tos.hafizi_quran.utils.Utils by lazy { com.dorrovia.tos.hafizi_quran.utils.Utils() }

    /**
     * Shows the message near the bottom of the screen, raised 150 dp.
     */
    fun showToast(message: String) {
        hafiziUtils.showToast(
            context = activity,
            msg = message,
            gravity = Gravity.BOTTOM,
            xOffset = 0,
            yOffset = drawableUtils.dpToPx(150)
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        removeCallbacks()
        // Cancels any in-flight registration so it does not keep running after the fragment is
        // gone, and removes the pending timeout first.
        webInterfaceCall?.cancel()
    }

    fun onUpdate() {
        // The guard lets a host call this before the view is inflated without an exception; it
        // then does nothing.
        if (this::binding.isInitialized) {
            binding.etVerificationCode.setText("")
        }
    }

}
