/*
 * Runs the sign-in screen of the intro flow: it themes and labels its views, starts Google sign-in
 * through GmailRegistrationHelper, and opens OtpRegistrationActivity for OTP sign-in. Both sign-in
 * paths store which method was used and then call verificationProcess. That method either accepts
 * an already verified account, or asks PhoneHelper for phone numbers and posts them to a
 * verification service. The result tells the host activity, through AppCommonListener, either to
 * finish or to move to its next step. The binding, fActivity and gmailRegistrationHelper are only
 * set once the view exists, so both result launchers and onUpdate depend on onViewCreated having
 * run first.
 */
package com.melvolio.app_intro.auth

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.dorrovia.utils.setImageTintColor
import com.melvolio.app_intro.privacyPolicy
import com.melvolio.app_intro.auth.otp.OtpRegistrationActivity
import com.melvolio.app_intro.auth.otp.OtpRegistrationHelper
import com.melvolio.core_module.isActivityActive
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.IntroRegistrationFragmentBinding
import com.melvolio.muslim_bangla.presentation.util.listener.AppCommonListener
import com.melvolio.question.helper.VerificationHelper
import com.melvolio.webapi.WebInterfaceKt
import com.melvolio.webapi.verification.Verification
import com.utils.isNetworkConnected

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegistrationFragment : Fragment() {

    private lateinit var binding: IntroRegistrationFragmentBinding
    /**
     * Null until onViewCreated, and then the same activity as fActivity; the listener casts read
     * this nullable copy.
     */
    private var activity: Activity? = null
    /**
     * Set in onViewCreated, so colorModel, showToast and the preference writes throw if they run
     * before it.
     */
    private lateinit var fActivity: Activity
    /**
     * When false, the skip button is hidden and the privacy policy text is shown in its place.
     */
    private var willShowSkipButton: Boolean = true
    private val drawableUtils: DrawableUtils by lazy {
        DrawableUtils()
    }
    private val colorUtils: ColorUtils by lazy {
        ColorUtils()
    }

    private val colorModel: ColorModel by lazy {
        // Computed once, on the first loadTheme, from fActivity; later loadTheme calls reuse these
        // same colours, and !! throws if initColorModel returns null.
        colorUtils.initColorModel(fActivity)!!
    }
    private val hafiziUtils: Utils by lazy {
        Utils()
    }
    /**
     * Read when the fragment is constructed; only onUpdate reads it again.
     */
    private var isBangla = isBanglaLanguage()

    companion object {
        private const val ARG_WILL_SHOW_SKIP_BUTTON = "will_show_skip_button"

        // The flag is kept in the arguments bundle, so a fragment recreated by the system still
        // has it.
        fun newInstance(willShowSkipButton: Boolean = true) =
            RegistrationFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_WILL_SHOW_SKIP_BUTTON, willShowSkipButton)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to true only when there is no arguments bundle; a bundle without the key
        // gives false from getBoolean.
        willShowSkipButton = arguments?.getBoolean(ARG_WILL_SHOW_SKIP_BUTTON) ?: true
    }

    private fun setLoggedInWith(loggedInWith: String) {
        // The stored value is "google" from the Gmail path or "otp" from the OTP launcher.
        setPrefValue(fActivity, "key_logged_in_with", loggedInWith)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IntroRegistrationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity = requireActivity()
        fActivity = requireActivity()
        loadTheme()

        // A new helper is built for each new view, because it holds that view's binding, and
        // sign-in starts at once.
        gmailRegistrationHelper = newGmailRegistrationHelper()
        gmailRegistrationHelper.registrationProcess()
        binding.layoutOtpRegistration.setOnClickListener {
            val intent = Intent(fActivity, OtpRegistrationActivity::class.java)
            // The activity's result comes back through otpRegistrationLauncher.
            otpRegistrationLauncher.launch(intent)
        }

        binding.layoutSkip.setOnClickListener {
            onFinishClicked()
        }
        if (!willShowSkipButton) {
            binding.tvPrivacyPolicy.visibility = View.VISIBLE
            binding.layoutSkip.visibility = View.GONE

        }
    }

    /**
     * Calls googleSignOut before telling the host to finish, so skipping does not end on the
     * Google path's finish.
     */
    private fun onFinishClicked() {
        gmailRegistrationHelper.googleSignOut()
        // If the host does not implement AppCommonListener, the safe cast gives null and nothing
        // happens.
        val listener = activity as? AppCommonListener
        listener?.onRegistrationFinishClick()
    }

    /**
     * Sets every text in Bangla or English from isBangla and applies colours; onUpdate calls it
     * again after a language change.
     */
    private fun loadTheme() {
        binding.root.setBackgroundColor(colorModel.backgroundColorInt)
        binding.tvHeader.apply {
            text =
                if (isBangla) "ইমেইল লগইন করার সুবিধাঃ-" else "Benefits of Email Login:-"
            setTextColor(colorModel.backgroundColorfulTitleColorInt)
        }
        binding.tvMessage.apply {
            text = if (isBangla)
                "১। কোন অ্যাড দেখাবে না।\n২। বুকমার্ক ব্যাকআপ করা যাবে।"
            else
                "1. No Ads.\n2. Bookmark Backup & Restore."
            setTextColor(colorModel.backgroundTitleColorInt)
        }
        binding.layoutOtpRegistration.background =
            drawableUtils.getAdaptiveRippleDrawable(
                normalColor = colorModel.backgroundColorInt,
                pressedColor = colorModel.backgroundHighlightedTitleColorInt,
                radii = drawableUtils.dpToPx(15f),
                strokeColor = colorModel.backgroundColorfulTitleColorInt,
                strokeWidth = drawableUtils.dpToPx(.5f)
            )
        binding.ivOtpRegistration.setImageTintColor(
            colorModel.backgroundColorfulTitleColorInt
        )
        binding.tvOtpRegistration.apply {
            text =
                if (isBangla) "ওটিপি দিয়ে লগইন করুন" else "Login with OTP"
            setTextColor(colorModel.backgroundColorfulTitleColorInt)
        }
        // MULTIPLY tints the spinner's drawable with the title colour.
        binding.pbOtpRegistration.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(
                colorModel.backgroundColorfulTitleColorInt,
                PorterDuff.Mode.MULTIPLY
            )


        // Unlike the OTP button, the skip button gets no stroke.
        binding.layoutSkip.background = drawableUtils.getAdaptiveRippleDrawable(
            normalColor = colorModel.backgroundColorInt,
            pressedColor = colorModel.backgroundColorSelectedInt,
            radii = drawableUtils.dpToPx(15),
        )

        binding.tvSkip.apply {
            text = if (isBangla) "স্কিপ করুন" else "Skip"
            setTextColor(colorModel.backgroundTitleColorInt)
        }
        binding.ivArrow.setImageTintColor(colorModel.backgroundTitleColorInt)

        binding.tvPrivacyPolicy.privacyPolicy(fActivity, colorModel)

        binding.tvPhonePrivacyPolicy.apply {
            val phoneNumberPrivacyPolicyMessage =
                PhoneHelper().getPhoneNumberPrivacyPolicy()
            text = phoneNumberPrivacyPolicyMessage
            setTextColor(colorModel.backgroundTitleColorLightInt)
            // A blank message hides the view instead of leaving an empty line.
            visibility = if (phoneNumberPrivacyPolicyMessage.isNotBlank()) View.VISIBLE else View.GONE
        }


    }

    /*Authentication*/
    lateinit var gmailRegistrationHelper: GmailRegistrationHelper
        /**
         * Only this fragment replaces the helper; other classes can read it.
         */
        private set

    private fun newGmailRegistrationHelper(): GmailRegistrationHelper {
        // Made in onViewCreated for each new view, as it needs fActivity, that view's binding and
        // parentFragmentManager; so gmailRegistrationHelper must never be read earlier.
        return GmailRegistrationHelper(
            activity = fActivity,
            fragmentManager = parentFragmentManager,
            binding = binding,
            colorUtils = colorUtils,
            colorModel = colorModel,
            drawableUtils = drawableUtils,
            addGmailAccountLauncher = addGmailAccountLauncher,
            onRegistrationFailed = { data ->
                binding.progressBar.visibility = View.GONE
                data?.let { showToast(it) }
            },
            onRegistrationFinished = {
                setLoggedInWith("google")
                verificationProcess(it)
            }
        )
    }

    /**
     * Registered as a field initializer, before the fragment is created, as
     * registerForActivityResult requires. Any result, cancel included, restarts Gmail sign-in.
     */
    private val addGmailAccountLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            gmailRegistrationHelper.startGmailSignInProcess()
        }

    /**
     * Shown at the bottom, lifted 150dp so it clears the buttons.
     */
    private fun showToast(msg: String) {
        hafiziUtils.showToast(
            fActivity,
            msg = msg,
            gravity = Gravity.BOTTOM,
            xOffset = 0,
            yOffset = drawableUtils.dpToPx(150)
        )
    }

    /**
     * There are three outcomes. A verified account finishes at once. Online, the phone check
     * decides between finish and next. Offline goes straight to next, for example with no network
     * and no stored flag.
     */
    private fun verificationProcess(message: String) {
        if (VerificationHelper.isAccountVerified(fActivity)) {
            Log.d("REGISTRATION", "isAccountVerified")
            verificationSucceed(message)
            return
        } else if (isNetworkConnected(fActivity)) {
            Log.d("REGISTRATION", "isNetworkConnected")
            // A failed check does not stop sign-in; it takes the same next-step path as being
            // offline.
            verificationOperation(
                onSuccess = {
                    Log.d("REGISTRATION", "verificationOperation onSuccess")
                    verificationSucceed(message)
                },
                onFailed = { errMsg ->
                    Log.d("REGISTRATION", "verificationOperation onFailed")
                    registrationSucceed(message)
                },
            )
        } else {
            Log.d("REGISTRATION", "isNetworkConnected not")
            registrationSucceed(message)
        }
    }

    /**
     * Stores the verified flag, so later calls to verificationProcess return through the first
     * branch without a network call.
     */
    private fun verificationSucceed(message: String) {
        binding.progressBar.visibility = View.GONE
        binding.pbOtpRegistration.visibility = View.GONE
        showToast(message)
        VerificationHelper.setAccountVerified(fActivity, true)
        val listener = activity as? AppCommonListener
        listener?.onRegistrationFinishClick()
    }

    /**
     * Leaves the verified flag unset and sends the host to its next step instead of finishing.
     */
    private fun registrationSucceed(message: String) {
        binding.progressBar.visibility = View.GONE
        binding.pbOtpRegistration.visibility = View.GONE
        showToast(message)
        val listener = activity as? AppCommonListener
        listener?.onRegistrationNextClick()
    }

    /*Phone verification*/
    private val helper = PhoneHelper(this)

    /**
     * Gets the device's phone numbers and sends them with the user's bearer token. onSuccess runs
     * only when the server returns data == true.
     */
    private fun verificationOperation(
        onSuccess: () -> Unit,
        onFailed: (errMsg: String) -> Unit
    ) {
        // If the fragment is detached or the activity is gone, neither callback runs, so the
        // progress bars stay as the caller left them.
        if (!isAdded || !activity.isActivityActive()) return

        // The permission dialog is shown if needed; onComplete gets two numbers, and both are
        // logged and posted.
        helper.getPhoneNumbers(
            activity = fActivity,
            phonePermission = helper.phonePermissionDialogForVerification(),
            onComplete = { cellOne, cellTwo ->
                Log.d("REGISTRATION", "cellOne: $cellOne, cellTwo: $cellTwo")

                NetworkClient.createService(
                    okHttpClient = NetworkClient.getClient(),
                    clazz = WebInterfaceKt::class.java,
                    endPoint = "https://login.app-service.example/"
                ).numberVerification(
                    token = fActivity.getUserBearerToken().orEmpty(),
                    cellOne = cellOne,
                    cellTwo = cellTwo,
                ).enqueue(object : Callback<Verification> {
                    // An HTTP 2xx reply with data true calls onSuccess. A 2xx reply with data
                    // false or no body calls onFailed(""). Any other status, for example 500,
                    // calls onFailed with that code run through getLocalizedNumber.
                    override fun onResponse(
                        call: Call<Verification>,
                        response: Response<Verification>
                    ) {
                        Log.d("VERIFICATION", "onResponse msg: ${response.message()}")
                        Log.d("VERIFICATION", "onResponse status: ${response.body()?.data}")
                        Log.d("VERIFICATION", "onResponse code: ${response.code()}")
                        // Reads the error body stream here only for the log.
                        Log.d("VERIFICATION", "onResponse errMsg: ${response.errorBody()?.string()}")
                        if (response.isSuccessful) {
                            if (response.body()?.data == true) {
                                onSuccess()
                            } else {
                                onFailed("")
                            }
                        } else {
                            onFailed(com.utils.Utils.getLocalizedNumber(response.code()))
                        }
                    }

                    // Covers transport failures such as no connection or a timeout, where there is
                    // no HTTP status to report.
                    override fun onFailure(call: Call<Verification>, t: Throwable) {
                        Log.d("VERIFICATION", "onFailure: $t")
                        Log.d("VERIFICATION", "onFailure: ${t.message}")
                        t.printStackTrace()
                        Log.d("VERIFICATION", "onFailure: $Unit")
                        onFailed("FAILED!")
                    }
                })


            }
        )
    }

    /**
     * Created on first OTP result and kept for the fragment's life.
     */
    private val otpRegistrationHelper: OtpRegistrationHelper by lazy {
        OtpRegistrationHelper()
    }
    private val otpRegistrationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK is handled; a cancelled OTP screen leaves the fragment as it was.
            if (it.resultCode == Activity.RESULT_OK) {
                otpRegistrationHelper.otpRegistrationResult(
                    intent = it.data,
                    onComplete = { message ->
                        Log.d("REGISTRATION", "otp logged in: $message")
                        setLoggedInWith("otp")
                        binding.pbOtpRegistration.visibility = View.VISIBLE
                        verificationProcess(message)
                    })
            }
        }
    /**
     * Rereads the language, reapplies texts and colours, and runs Google registration again. It
     * needs onViewCreated to have run, since binding and gmailRegistrationHelper are lateinit.
     */
    fun onUpdate(){
        isBangla = isBanglaLanguage()
        loadTheme()
        gmailRegistrationHelper.registrationProcess()
    }
}
