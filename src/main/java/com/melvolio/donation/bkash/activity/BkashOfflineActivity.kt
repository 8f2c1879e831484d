/*
 * Shows the bKash donation screen: a themed toolbar, copyable bKash account cards, a WhatsApp
 * support entry, an in-app online payment launcher and an instruction link for donors outside
 * Bangladesh. onCreate inflates the binding, sets up the toolbar and then calls loadTheme, which
 * reads the toolbar title that initActionBar set, so the two must run in that order. The lazily
 * built colorModel is shared by every themed view and dialog. Tapping the online card starts
 * BkashActivity for a result, and an OK result with the matching request code goes to
 * afterBkashPaymentSuccess.
 */
package com.melvolio.donation.bkash.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.authentication.RegistrationHelper
import com.melvolio.core_module.isLollipop
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityBkashOfflineBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.donation.utils.MobileBanking
import com.melvolio.donation.utils.getBkashInstructionUrl
import com.utils.CustomTabParams
import com.utils.alertdialog.ConfirmationDialog
import com.utils.fromHtml
import com.utils.helpers.setWhatsApp
import com.utils.isBangladesh
import com.utils.openCustomTab
import com.utils.tasks.InCompleteTasks
import androidx.appcompat.app.AppCompatActivity

class BkashOfflineActivity : AppCompatActivity() {
    private val binding: ActivityBkashOfflineBinding by lazy {
        ActivityBkashOfflineBinding.inflate(layoutInflater)
    }
    private val activity: BkashOfflineActivity by lazy {
        this@BkashOfflineActivity
    }
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * The !! means a null result from initColorModel throws on first access, which happens inside
     * initActionBar during onCreate.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(this@BkashOfflineActivity)!! }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }
    private val hafiziUtils: Utils by lazy { Utils() }
    /**
     * Links the launch in the online card's click listener to the check in onActivityResult; both
     * must use this same value.
     */
    private val BKASH_PAYMENT_SUCCESS_REQUEST_CODE = 11

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initActionBar(binding.appBar)
        loadTheme(binding)

        // Registering this callback replaces the default back handling, so system back and the
        // toolbar arrow both end in afterBackPressed.
        onBackPressedDispatcher.addCallback(this) { afterBackPressed() }

    }

    private fun initActionBar(appBarBinding: AppBarBinding) {
        setSupportActionBar(appBarBinding.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // This is a fallback; it is replaced by the themed arrow whenever getToolbarLeftArrow
            // returns non-null.
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let {
                setHomeAsUpIndicator(it)
            }
        }
        appBarBinding.appBar.setNavigationOnClickListener { afterBackPressed() }
        appBarBinding.tvTitle.setText(R.string.bkash_donation)
    }

    private fun loadTheme(binding: ActivityBkashOfflineBinding) {
        val appBarBinding = binding.appBar
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        appBarBinding.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        appBarBinding.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
        val whatsAppSupportBinding = binding.whatsAppSupport
        val whatsAppNumber = "8801000000000"
        whatsAppSupportBinding.setWhatsApp(whatsAppNumber, colorModel, drawableUtils)
        // The online payment card is shown only when isLollipop() returns true; otherwise it is
        // GONE and its click listener can never fire.
        binding.cardViewBkashOnline.setVisibility(if (isLollipop()) View.VISIBLE else View.GONE)
        binding.cardViewBkashOnline.setCardBackgroundColor(colorModel.backgroundColorInt)
        binding.cardViewBkashOnline.setOnClickListener {
            val bkashIntent = Intent(binding.cardViewBkashOnline.context, BkashActivity::class.java)
            // The result comes back through onActivityResult under
            // BKASH_PAYMENT_SUCCESS_REQUEST_CODE.
            startActivityForResult(bkashIntent, BKASH_PAYMENT_SUCCESS_REQUEST_CODE)
        }
        binding.tvBkashOnline.setText(fromHtml(binding.tvBkashOnline.resources.getString(R.string.bkash_online)))
        binding.tvBkashOnline.setTextColor(colorModel.backgroundTitleColorInt)
        binding.tvBkashOnlineArrow.setTextColor(colorModel.backgroundColorfulTitleColorInt)

        // This holds the bkash_donation text only because initActionBar ran before loadTheme.
        val screenNameWithBankName = appBarBinding.tvTitle.text.toString()
        val bKashPackage = getString(R.string.bkash_app_package)
        val mobileBanking = MobileBanking(
            screenNameWithBankName,
            bKashPackage,
            colorModel = colorModel,
            hafiziUtils = hafiziUtils,
            tag = "bkash"
        )

        // Each call wires one card, its text and its copy icon from a phone, text and message
        // resource, using the shared screen name, package and tag set on mobileBanking.
        mobileBanking.mobileBankingItem(
            activity,
            binding.cardViewBkashMerchant,
            binding.tvBkashMerchant,
            binding.ivCopyBkashMerchant,
            R.string.bkash_merchant_phone,
            R.string.bkash_merchant_text,
            R.string.bkash_merchant_message
        )

        mobileBanking.mobileBankingItem(
            activity,
            binding.cardViewBkashPersonal,
            binding.tvBkashPersonal,
            binding.ivCopyBkashPersonal,
            R.string.bkash_personal_phone,
            R.string.bkash_personal_text,
            R.string.bkash_personal_message
        )

        // The second personal account and the foreign account below reuse bkash_personal_message
        // rather than their own message resource.
        mobileBanking.mobileBankingItem(
            activity,
            binding.cardViewBkashPersonal2,
            binding.tvBkashPersonal2,
            binding.ivCopyBkashPersonal2,
            R.string.bkash_personal_phone2,
            R.string.bkash_personal_text2,
            R.string.bkash_personal_message
        )

        mobileBanking.mobileBankingItem(
            activity,
            binding.cardViewBkashPersonalForeign,
            binding.tvBkashPersonalForeign,
            binding.ivCopyBkashPersonalForeign,
            R.string.bkash_personal_phone_foreign,
            R.string.bkash_personal_text_foreign,
            R.string.bkash_personal_message
        )

        binding.cvBottomPaymentOptionMsg.setCardBackgroundColor(colorModel.backgroundColorSelectedInt)
        binding.tvBottomPaymentOptionMsg.setTextColor(colorModel.backgroundTitleColorInt)

        binding.cardViewBkashForeign.setCardBackgroundColor(colorModel.backgroundColorInt)
        binding.tvBkashForeign.setTextColor(colorModel.backgroundTitleColorInt)

        binding.cardViewBkashForeign.setOnClickListener {
            binding.cardViewBkashForeign.apply {
                val customTabParams = CustomTabParams(
                    activity = activity,
                    rootView = this,
                    colorUtils = colorUtils,
                    colorModel = colorModel
                )
                val title = "bKash Instruction"
                val url = getBkashInstructionUrl()
                // Opens getBkashInstructionUrl() in a custom tab titled with the literal above,
                // themed through customTabParams.
                openCustomTab(customTabParams, title, url)
            }
        }

        val isBangladesh = isBangladesh(activity)
        // Exactly one of the two sections is visible: the Bangladesh scroll view when isBangladesh
        // is true, the foreign layout otherwise.
        binding.nsvBkashBd.setVisibility(if (isBangladesh) View.VISIBLE else View.GONE)
        binding.layoutBkashForeign.setVisibility(if (isBangladesh) View.GONE else View.VISIBLE)
    }

    private fun afterBackPressed() {
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both checks are needed: a cancelled result or a result for another request code is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == BKASH_PAYMENT_SUCCESS_REQUEST_CODE) {
            afterBkashPaymentSuccess(data)
        }
    }

    /**
     * A missing extras bundle or missing keys leave title and message empty, which skips the
     * dialog but still records the payment and re-registers.
     */
    private fun afterBkashPaymentSuccess(data: Intent?) {
        var title = ""
        var message = ""

        data?.extras?.also { bundle ->
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")!!
            }

            if (bundle.containsKey("message")) {
                message = bundle.getString("message")!!
            }
        }

        // The dialog needs both values; for example, a title with an empty message shows nothing.
        if (title.isNotBlank() && message.isNotBlank()) {
            // Passed as non-cancelable, so the user has to act on the dialog to close it.
            showConfirmationDialog(title, message, false)
        }

        // These two calls run on every successful result, whether or not the dialog was shown.
        InCompleteTasks(activity).bkashNagadPaymentSuccessful()
        RegistrationHelper(activity).reRegistration()
    }

    /**
     * Title may be null; message is required. isCancelable defaults to true, but the only caller
     * here passes false.
     */
    private fun showConfirmationDialog(title: String? = null, message: String, isCancelable: Boolean = true) {
        ConfirmationDialog(activity, colorModel).showDialog(
            title,
            message,
            isCancelable = isCancelable
        )
    }
}
