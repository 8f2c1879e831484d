/*
 * Shows a screen where the user pays for an extra voice-call or written question. onCreate picks
 * one of four PaymentFor cases from the stored country code and the audio-call intent flag.
 * setUpTexts then sets paymentAmount from the price tables. That amount drives the explanatory
 * texts, the pay button label, the payment options list and whether paying is offered at all. The
 * selected adapter item routes to a bKash or Nagad web checkout, an AmarPay browser link, or a
 * PayPal/PayID account dialog, and most routes close this screen.
 */
package com.melvolio.question.additional_question

import android.widget.Toast
import com.melvolio.core_module.sign_in_helper.getUserResponse
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MenuItem
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.app_intro.privacyPolicy
import com.melvolio.app_intro.auth.PhoneHelper
import com.melvolio.core_module.BaseActivity
import com.melvolio.question.additionaQuestion.AudioQuestionText
import com.melvolio.question.additionaQuestion.OtherText
import com.melvolio.question.additionaQuestion.WrittenQuestionText
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setColor
import com.melvolio.databinding.ActivityAdditionalPaymentBinding
import com.melvolio.donation.DonationActivity
import com.melvolio.donation.amarpay.payWithAmarPay
import com.melvolio.donation.bkash.activity.BkashWebViewCheckoutActivity
import com.melvolio.authentication.model.Checkout
import com.melvolio.biniyog.nagad.activity.NagadWebViewActivity
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.alertdialog.ConfirmationDialog
import com.utils.helpers.setWhatsAppFeedback
import com.utils.helpers.whatsAppPKG

class AdditionalPaymentActivity : BaseActivity() {
    private val binding: ActivityAdditionalPaymentBinding by lazy {
        ActivityAdditionalPaymentBinding.inflate(layoutInflater)
    }
    /**
     * Lazy, so the adapter is built on first use in initRecyclerView, after the activity's theme
     * helpers are available.
     */
    private val adapter by lazy { PaymentAdapter(colorModel, drawableUtils, isLightTheme()) }
    /**
     * Built during field initialisation with this activity. It is used later to read device phone
     * numbers when the profile has none.
     */
    private val phoneHelper = PhoneHelper(this)
    // basic info
    private var paymentFor = PaymentFor.LocalVoice // default
    /**
     * Stays 0 until setUpTexts runs. A value of 0 means the service is off, and
     * checkIfAdditionalPaymentEnabled hides payment then.
     */
    private var paymentAmount = 0
    private var isForAudioCall = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val countryCode = getStringPrefValue("country_code")
        // Only "bd" or "in", in any letter case, count as local. Any other code, including a
        // missing one, gives the foreign prices and options.
        val isLocal = countryCode.equals("bd", true) || countryCode.equals("in",true)
        isForAudioCall = intent.getBooleanExtra(KEY_FOR_AUDIO_CALL, false)

        paymentFor = if (isLocal)
            if (isForAudioCall) PaymentFor.LocalVoice else PaymentFor.LocalWritten
        else
            if (isForAudioCall) PaymentFor.ForeignVoice else PaymentFor.ForeignWritten

        // The selection is read when the button is clicked, not when the listener is set, so it
        // reflects the user's latest choice.
        binding.payNowBtn.setOnClickListener {
            makePayment(adapter.getSelectedItem())
        }

        initActionBar()
        loadTheme()
        // Must run before initRecyclerView and checkIfAdditionalPaymentEnabled, because it sets
        // paymentAmount, which the visibility check depends on.
        setUpTexts()
        initRecyclerView()
        checkIfAdditionalPaymentEnabled()

        binding.tvPrivacyPolicy.privacyPolicy(activity, colorModel)
    }

    private fun setUpTexts() {
        // Index 0 of each price table is the local price and index 1 the foreign price.
        paymentAmount = when(paymentFor) {
            PaymentFor.LocalVoice -> AudioQuestion.AUDIO_QUESTION_PRICE[0]
            PaymentFor.ForeignVoice -> AudioQuestion.AUDIO_QUESTION_PRICE[1]
            PaymentFor.LocalWritten -> WrittenQuestion.ADDITIONAL_QUESTION_PRICE[0]
            PaymentFor.ForeignWritten -> WrittenQuestion.ADDITIONAL_QUESTION_PRICE[1]
        } ?: 0

        // The people count is 2.5 times the amount, truncated. For example, 100 gives 250 and 99
        // gives 247, since 247.5 is cut down.
        val peopleCount = (paymentAmount * 2.5).toInt()

        val headLine: String
        val reason: String
        val solution: String

        when(paymentFor) {
            PaymentFor.LocalVoice, PaymentFor.ForeignVoice -> {

                if(paymentFor == PaymentFor.LocalVoice)reason = AudioQuestionText.reasonForLocal
                else reason = AudioQuestionText.reasonForForeign

                // With a price of 0, the service-off text is shown, filled with 500 for local
                // users or 1500 for foreign ones, instead of the price-based solution.
                if(paymentAmount == 0)solution = Utils.getLocalizedNumber(String.format(AudioQuestionText.serviceOffText,if(paymentFor == PaymentFor.LocalVoice)500 else 1500))
                else solution =Utils.getLocalizedNumber(String.format(AudioQuestionText.solution, paymentAmount))

                // This headline has a %d slot, which is filled with peopleCount below.
                headLine = if (paymentFor == PaymentFor.LocalVoice)
                    "পরীক্ষামূলকভাবে ভয়েজ কলের মাধ্যমে মাস'আলা জানার এই অপশনটি শুধুমাত্র আমাদের নিয়মিত দানকারী (মাসে কমপক্ষে %d টাকা) ইউজার এবং প্রবাসীদের জন্য উম্মুক্ত করা হয়েছে। আপনি এই ম্যাসেজটি দেখছেন কারণ"
                else
                    "পরীক্ষামূলকভাবে ভয়েজ কলের মাধ্যমে মাস'আলা জানার এই অপশনটি শুধুমাত্র আমাদের নিয়মিত দানকারী (মাসে কমপক্ষে %d টাকা) ইউজারদের জন্য উম্মুক্ত করা হয়েছে। আপনি এই ম্যাসেজটি দেখছেন কারণ"
            }
            PaymentFor.LocalWritten -> {
                headLine = WrittenQuestionText.title
                reason = WrittenQuestionText.reason
                solution = WrittenQuestionText.solution
            }

            PaymentFor.ForeignWritten -> {
                headLine = WrittenQuestionText.title
                reason = WrittenQuestionText.reason
                solution = WrittenQuestionText.solution
            }
        }

        //Show Header Text
        binding.headlineTv.text = Utils.getLocalizedNumber(String.format(headLine, peopleCount))

        //Show Reason Text
        binding.reasonTv.text = Utils.getLocalizedNumber(String.format(reason, peopleCount))

        //show Solution
        binding.solution1.text = Utils.getLocalizedNumber(String.format(solution, paymentAmount))
            .withWhatsAppClickListener()
        binding.solution1.movementMethod = LinkMovementMethod.getInstance()

        //show Button
        binding.payNowBtn.text =
            com.dorrovia.utils.Utils.getLocalizedNumber("পে করুন (${paymentAmount}৳)")
    }

    private fun makePayment(selectedItem: PaymentMethod?) {
        // With nothing selected, the user is warned, scrolled to just below the top of the list
        // and shown a colour highlight on it.
        if (selectedItem == null) {
            Utils.showToast(this, OtherText.selectPaymentMethod, Toast.LENGTH_SHORT)

            // Scroll To Current Item and Highlight
            binding.scrollView.smoothScrollTo(0, (binding.recyclerView.y + 50).toInt())
            ColorAnimator(colorModel).animate(binding.recyclerView)
            return
        }

        // Rocket, Visa and Other have no branch of their own and all go through AmarPay in
        // payWithOthers.
        when (selectedItem) {
            is Bkash -> {
                payWithBkash()
            }
            is Nagad -> {
                payWithNagad()
            }
            is PayID -> {
                payWithPayPalOrPayId(selectedItem.key)
            }
            is PayPal -> {
                payWithPayPalOrPayId(selectedItem.key)
            }
            else -> {
                payWithOthers()
            }
        }
    }

    private fun payWithBkash() {
        // The amount is sent as a string with fixed version "two" and intent "sale". The flag
        // extra marks this as an extra-question payment for the checkout screen.
        val checkout = Checkout()
        checkout.setAmount("$paymentAmount")
        checkout.setVersion("two")
        checkout.setIntent("sale")

        startActivity(Intent(context, BkashWebViewCheckoutActivity::class.java).apply {
            putExtra("values", checkout)
            putExtra(KEY_ADDITIONAL_QUESTION, true)
        })
        // Closing here means Back from the checkout does not return to this screen.
        finish()
    }

    private fun payWithNagad() {
        startActivity(Intent(this, NagadWebViewActivity::class.java).apply {
            putExtra(KEY_ADDITIONAL_QUESTION, true)
            // The amount goes to Nagad as a string extra under KEY_PAYMENT_AMOUNT.
            putExtra(KEY_PAYMENT_AMOUNT, "$paymentAmount")
        })
        finish()
    }

    private fun payWithOthers() {
        val user = this.getUserResponse()

        Log.d(TAG, "payWithOthers: ${Gson().toJson(user)}")

        // Returns silently, with no message, when there is no stored user or customer.
        val customer = user?.data?.customer ?: return
        val phone= customer.cell

        // Phone numbers are tried in a fixed order. First the profile number, then the first and
        // second device numbers read after the permission dialog. Last, a dialog asks the user to
        // type one.
        if (phone.isNullOrBlank()) {
            phoneHelper.getPhoneNumbers(activity, phoneHelper.phonePermissionDialogForPayment()) { phone1, phone2 ->
                // from device phone
                if (phone1.isNotBlank()) {
                    openAmarPay(paymentAmount, phone1)
                }
                // from device phone
                else if (phone2.isNotBlank()) {
                    openAmarPay(paymentAmount, phone2)
                }
                else {
                    DialogPhoneNumber { phoneNumber ->
                        openAmarPay(paymentAmount, phoneNumber)
                    }.show(supportFragmentManager, DialogPhoneNumber::class.simpleName)
                }
            }

        } else {
            openAmarPay(paymentAmount, phone)
        }
    }

    fun openAmarPay(amount: Int, phone: String) {
        // The progress bar is shown while the AmarPay link is requested and hidden in the callback
        // whatever the outcome.
        binding.progressBar.visibility = View.VISIBLE
        payWithAmarPay(amount, phone) { url ->
            binding.progressBar.visibility = View.GONE
            // A null URL means the link could not be made, so the screen stays open with an error
            // toast.
            if (url == null) {
                Utils.showToast(
                    this@AdditionalPaymentActivity,
                    Constants.localizedString.somethingIsWrong,
                    Toast.LENGTH_SHORT
                )
                return@payWithAmarPay
            }
            Utils.startBrowserIntent(this@AdditionalPaymentActivity, url)
            finish()
        }
    }


        private fun checkIfAdditionalPaymentEnabled() {
        // A price of 0 means no payment is offered. The options list and pay button are hidden,
        // leaving only the service-off text.
        if (paymentAmount == 0) {
            binding.recyclerView.visibility = View.GONE
            binding.payNowBtn.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter

        // creating payment model
        val paymentOptions = mutableListOf<PaymentMethod>()
        // Local users get three mobile-wallet options first, for seven in total. Foreign users get
        // only the four that follow.
        if (paymentFor == PaymentFor.LocalVoice || paymentFor == PaymentFor.LocalWritten) {
            paymentOptions.add(Bkash("Bkash"))
            paymentOptions.add(Nagad("Nagad"))
            paymentOptions.add(Rocket("Rocket"))
        }
        paymentOptions.add(Visa("Visa / Mastercard"))
        paymentOptions.add(PayPal("PayPal"))
        paymentOptions.add(PayID("PayID"))
        paymentOptions.add(Other("Other"))
        adapter.submitItem(paymentOptions)
    }

    private fun initActionBar() {
        val layout = binding.appBar

        setSupportActionBar(layout.appBar)
        supportActionBar?.let {
            // The title is shown in the layout's own text view, so the built-in toolbar title is
            // turned off.
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)

            // The custom back arrow is applied only when drawableUtils returns one; otherwise the
            // default indicator stays.
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let {
                supportActionBar?.setHomeAsUpIndicator(it)
            }
        }

        layout.tvTitle.text = if(isBanglaLanguage())"পেমেন্ট করুন" else "Make Payment"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Check if the clicked item is the home button
        if (itemId == android.R.id.home) {
            finish()
            return true
        }
        // Call the superclass implementation for other menu items
        return super.onOptionsItemSelected(item)
    }

    private fun loadTheme() {
        binding.appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        binding.appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        binding.root.setBackgroundColor(colorModel.backgroundColorInt)
        binding.headlineTv.setTextColor(colorModel.backgroundTitleColorInt)
        binding.reasonTv.setTextColor(colorModel.backgroundTitleColorInt)
        binding.solution1.setTextColor(colorModel.backgroundTitleColorInt)
        // This solid colour is replaced by the ripple drawable set at the end of this method,
        // because the later assignment wins.
        binding.payNowBtn.setBackgroundColor(colorModel.toolbarColorInt)
        binding.payNowBtn.setTextColor(colorModel.toolbarTitleColorInt)
        binding.progressBar.setColor(colorModel.toolbarColorInt)

        // Uses the toolbar colour and the status bar colour, with 10 dp converted to pixels.
        val rippleDrawable = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.toolbarColorInt,
            colorModel.statusBarColorInt,
            Utils.dpToPx(10)
        )
        binding.payNowBtn.background = rippleDrawable
    }

    private fun String.withWhatsAppClickListener(): SpannableString {
        val spannableString = SpannableString(this)
        try {
            // If "whatsapp" is absent, indexOf gives -1 and setSpan throws. The catch then returns
            // the text with no link.
            val index = indexOf("whatsapp")
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Open WhatsApp feedback if a WhatsApp app is installed
                    val url = whatsAppPKG() ?: return
                    setWhatsAppFeedback(url)
                }
            }, index, index + "whatsapp".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (ex: Exception) {
            // Do nothing
        }
        return spannableString
    }

    private fun payWithPayPalOrPayId(key: String) {
        // The account list is read from a bundled asset on every tap. The key of the selected
        // PayPal or PayID item picks the entry.
        val fileName = "json_files/donation_accounts.json"
        val jsonString = Utils.loadFromAsset(activity, fileName)
        val listType = object : TypeToken<List<DonationActivity.DonationAccount>>() {}.type
        val accounts: List<DonationActivity.DonationAccount> = Gson().fromJson(jsonString, listType)
        // With no matching key, no dialog is shown and the screen stays as it was.
        accounts.find { it.key == key }?.let {
            showConfirmationDialog(message = "${it.details}\n\n${it.message}", isCancelable = true)
        }
    }

    /**
     * The title defaults to null, so the dialog here shows only the account details and message.
     */
    private fun showConfirmationDialog(title: String? = null, message: String, isCancelable: Boolean=true) {
        ConfirmationDialog(activity, colorModel).showDialog(title, message, isCancelable=isCancelable)
    }

    companion object {
        /**
         * Read in onCreate to choose voice or written pricing. The other two keys are extras this
         * screen sends to the bKash and Nagad checkouts.
         */
        const val KEY_FOR_AUDIO_CALL = "payment_for_audio_call"
        const val KEY_ADDITIONAL_QUESTION = "additional_question_payment"
        const val KEY_PAYMENT_AMOUNT = "payment_amount"

        private const val TAG = "AdditionalPaymentBalanc"
    }

    /**
     * The four combinations of local or foreign user and written or voice question. Each selects
     * its own price, texts and payment options.
     */
    private enum class PaymentFor{
        LocalWritten,
        LocalVoice,
        ForeignWritten,
        ForeignVoice,
    }
}
