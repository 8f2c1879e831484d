/*
 * Shows an intro step that offers phone number verification or a skip, with its texts in Bangla or
 * English. onViewCreated stores the host activity, then loadTheme sets texts, colors and
 * backgrounds from the color model, and loadOperation wires the two buttons. Verify checks for a
 * network connection and starts AccountVerificationActivity through the result launcher. An OK
 * result, like Skip, tells a host that implements AppCommonListener to move to the next step.
 * onUpdate re-reads the language and repaints the texts.
 */
package com.melvolio.app_intro.auth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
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
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.IntroVerificationFragmentBinding
import com.melvolio.muslim_bangla.presentation.util.listener.AppCommonListener
import com.melvolio.number_verification.AccountVerificationActivity
import com.utils.getVerificationSucceedMessage
import com.utils.isNetworkConnected

class VerificationFragment : Fragment() {

    companion object {
        fun newInstance() = VerificationFragment()
    }

    /**
     * Set only in onViewCreated. colorModel, showToast and both click handlers read it, so none of
     * them may run before that.
     */
    private lateinit var activity: Activity
    private lateinit var binding: IntroVerificationFragmentBinding
    private val drawableUtils by lazy { DrawableUtils() }
    private val colorUtils by lazy { ColorUtils() }
    /**
     * Built from activity on first access and then cached. The !! throws if initColorModel returns
     * null, and onUpdate does not rebuild it.
     */
    private val colorModel by lazy { colorUtils.initColorModel(activity)!! }
    private val hafiziUtils by lazy { Utils() }
    /**
     * Read once when the fragment is constructed and read again only in onUpdate.
     */
    private var isBangla = isBanglaLanguage()

    // Moves on to the next intro step once the number has been verified
    private val numberVerificationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Any other result code, such as a cancel, does nothing, so the user stays on this
            // screen.
            showToast(getVerificationSucceedMessage())
            (activity as? AppCommonListener)?.onVerificationNextClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = IntroVerificationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before loadTheme, because the first access to colorModel builds it from this
        // activity.
        activity = requireActivity()

        loadTheme()
        loadOperation(binding)
    }

    @SuppressLint("SetTextI18n", "UseKtx")
    private fun loadTheme() {
        colorModel.apply {
            with(binding) {
                root.setBackgroundColor(backgroundColorInt)

                tvHeader.apply {
                    text = if (isBangla) {
                        "নাম্বার ভেরিফিকেশন করার সুবিধাঃ-"
                    } else {
                        "Benefits of Number Verification:-"
                    }

                    setTextColor(backgroundColorfulTitleColorInt)
                }

                tvMessage.apply {
                    text = if (isBangla) {
                        "১। কুইজে অংশ নেবার সুযোগ পাবেন।\n" +
                                "২। অফলাইন হাদীস ব্যবহার করতে পারবেন।\n" +
                                "৩। লিখিত দ্বীনি প্রশ্ন করতে পারবেন।"
                    } else {
                        "1. You will get a chance to participate in Quiz.\n" +
                                "2. You can use Offline Hadith.\n" +
                                "3. You can Ask Questions."
                    }

                    setTextColor(backgroundTitleColorInt)
                }

                ivVerification.setImageTintColor(toolbarTitleColorInt)
                tvVerification.apply {
                    text = if (isBangla) {
                        "নাম্বার ভেরিফিকেশন করুন"
                    } else {
                        "Verify Number"
                    }

                    setTextColor(toolbarTitleColorInt)
                }
                // The verify button uses the toolbar color with a highlighted ripple. Skip below
                // uses the background color, and both have a 15 dp radius converted to pixels.
                layoutVerification.background =
                    drawableUtils.getAdaptiveRippleDrawable(
                        toolbarColorInt,
                        backgroundHighlightedTitleColorInt,
                        drawableUtils.dpToPx(15)
                    )

                layoutSkip.background =
                    drawableUtils.getAdaptiveRippleDrawable(
                        backgroundColorInt,
                        backgroundColorSelectedInt,
                        drawableUtils.dpToPx(15)
                    )

                tvSkip.apply {
                    text = if (isBangla) "স্কিপ করুন" else "Skip"

                    setTextColor(backgroundTitleColorInt)
                }

                ivArrow.setImageTintColor(backgroundTitleColorInt)

                // Uses the same cached colorModel, so a later onUpdate applies the same colors
                // again.
                tvPrivacyPolicy.privacyPolicy(activity, colorModel)

                // A blank result hides the phone policy line below, so no empty text view takes up
                // space.
                val phoneNumberPrivacyPolicy = PhoneHelper().getPhoneNumberPrivacyPolicy()
                tvPhonePrivacyPolicy.apply {
                    text = phoneNumberPrivacyPolicy

                    setTextColor(backgroundTitleColorLightInt)

                    visibility = if (phoneNumberPrivacyPolicy.isNotBlank()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                }
            }
        }
    }

    private fun loadOperation(binding: IntroVerificationFragmentBinding) {
        with(binding) {
            layoutSkip.setOnClickListener {
                (activity as? AppCommonListener)?.onVerificationNextClick()
            }
            layoutVerification.setOnClickListener {
                // Connectivity is checked before launching, so offline users get a localized toast
                // instead of the verification screen. The !! throws if checkInternet is null.
                if (isNetworkConnected(activity)) {
                    val intent = Intent(activity, AccountVerificationActivity::class.java)
                    numberVerificationLauncher.launch(intent)
                } else {
                    showToast(Constants.localizedString.checkInternet!!)
                }
            }
        }
    }

    private fun showToast(message: String) {
        // Shows the toast at the bottom with no horizontal offset, raised 150 dp in pixels.
        hafiziUtils.showToast(
            activity,
            message,
            Gravity.BOTTOM,
            0,
            com.utils.Utils.dpToPx(150),
        )
    }

    /**
     * Intended for the host after a language change. It needs binding to exist, so it must not be
     * called before onCreateView. Colors stay as first computed, because colorModel is lazy.
     */
    fun onUpdate() {
        isBangla = isBanglaLanguage()

        loadTheme()
    }
}
