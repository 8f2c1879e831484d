/*
 * Builds a themed donation screen listing offline Nagad payment numbers, and from it starts
 * NagadActivity for an online payment. onCreate inflates the layout, sets up the toolbar, then
 * applies colours and handlers in loadTheme, which reads the toolbar title set earlier. The lazily
 * created colour model, drawable helpers and Utils are shared by the toolbar, the payment cards
 * and the dialogs. A successful result from NagadActivity shows an optional non-cancelable
 * message, then records the completed donation task and re-registers.
 */
package com.melvolio.donation.nagad.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.authentication.RegistrationHelper
import com.melvolio.core_module.isLollipop
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityNagadOfflineBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.donation.utils.MobileBanking
import com.melvolio.donation.utils.getNagadInstructionUrl
import com.utils.CustomTabParams
import com.utils.alertdialog.ConfirmationDialog
import com.utils.fromHtml
import com.utils.helpers.setWhatsApp
import com.utils.isBangladesh
import com.utils.openCustomTab
import com.utils.tasks.InCompleteTasks

/**
 * Offline Nagad donation screen. The foreign-user layout is shown only
 * outside Bangladesh.
 */
class NagadOfflineActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which happens in onCreate at setContentView, so every later
     * binding read uses the same view tree.
     */
    private val binding by lazy { ActivityNagadOfflineBinding.inflate(layoutInflater) }
    private val activity by lazy { this }
    private val colorUtils by lazy { ColorUtils() }
    /**
     * The !! throws if initColorModel returns null, so the screen cannot start without a colour
     * model; it is first forced by initActionBar.
     */
    private val colorModel by lazy { colorUtils.initColorModel(this)!! }
    private val drawableUtils by lazy { DrawableUtils() }
    private val hafiziUtils by lazy { Utils() }
    /**
     * Passed to startActivityForResult in clickNagadOnline and checked in onActivityResult, so the
     * two values must stay equal.
     */
    private val NAGAD_PAYMENT_SUCCESS_REQUEST_CODE = 11

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val appBar = binding.appBar
        initActionBar(appBar)
        loadTheme(binding)
        // System back and the toolbar navigation icon both end in afterBackPressed, so back
        // behaviour is changed in one place.
        onBackPressedDispatcher.addCallback(this) { afterBackPressed() }
    }

    private fun initActionBar(bar: AppBarBinding) {
        setSupportActionBar(bar.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The plain chevron is the fallback, and the next line replaces it only when
            // getToolbarLeftArrow returns a drawable.
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let { this.setHomeAsUpIndicator(it) }
        }
        bar.appBar.setNavigationOnClickListener { afterBackPressed() }
        // This must run before loadTheme, which reads this text as the MobileBanking title;
        // reversing the calls in onCreate would pass whatever text the layout holds instead.
        bar.tvTitle.setText(R.string.nagad_donation)
    }

    private fun loadTheme(binding: ActivityNagadOfflineBinding) {
        val appBar = binding.appBar
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        // Appbar
        appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        // Background Layout
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
        // Help Desk
        val whatsAppSupport = binding.whatsAppSupport
        whatsAppSupport.setWhatsApp("8800000000000", colorModel, drawableUtils)
        // Nagad Online
        binding.cardViewNagadOnline.visibility = if (isLollipop()) View.VISIBLE else View.GONE
        binding.cardViewNagadOnline.setCardBackgroundColor(colorModel.backgroundColorInt)
        binding.cardViewNagadOnline.setOnClickListener { clickNagadOnline() }
        binding.tvNagadOnline.apply {
            text = resources.getString(R.string.nagad_online).fromHtml()
            setTextColor(colorModel.backgroundTitleColorInt)
        }
        binding.tvNagadOnlineArrow.setTextColor(colorModel.backgroundColorfulTitleColorInt)
        // Normal Nagad Offline function
        val title = appBar.tvTitle.text.toString()
        val nagadAppPackage = resources.getString(R.string.nagad_app_package)
        // One MobileBanking instance is reused for all four cards, so they share the same title,
        // app package, colours and tag.
        val item = MobileBanking(title, nagadAppPackage, colorModel = colorModel, hafiziUtils = hafiziUtils, tag = "nagad")
        // Each call takes a card, its number text, its copy icon and three string resources for
        // the phone, label and message.
        item.mobileBankingItem(this, binding.cardViewNagadMerchant, binding.tvNagadMerchant, binding.ivCopyNagadMerchant, R.string.nagad_merchant_phone, R.string.nagad_merchant_text, R.string.nagad_merchant_message)
        item.mobileBankingItem(this, binding.cardViewNagadPersonal, binding.tvNagadPersonal, binding.ivCopyNagadPersonal, R.string.nagad_personal_phone, R.string.nagad_personal_text, R.string.nagad_personal_message)
        // The second personal number and the foreign number below reuse nagad_personal_message
        // rather than a message of their own.
        item.mobileBankingItem(this, binding.cardViewNagadPersonal2, binding.tvNagadPersonal2, binding.ivCopyNagadPersonal2, R.string.nagad_personal_phone2, R.string.nagad_personal_text2, R.string.nagad_personal_message)
        item.mobileBankingItem(this, binding.cardViewNagadPersonalForeign, binding.tvNagadPersonalForeign, binding.ivCopyNagadPersonalForeign, R.string.nagad_personal_phone_foreign, R.string.nagad_personal_text_foreign, R.string.nagad_personal_message)
        binding.cvBottomPaymentOptionMsg.setCardBackgroundColor(colorModel.backgroundColorSelectedInt)
        binding.tvBottomPaymentOptionMsg.setTextColor(colorModel.backgroundTitleColorInt)
        binding.cardViewNagadForeign.setCardBackgroundColor(colorModel.backgroundColorInt)
        binding.tvNagadForeign.setTextColor(colorModel.backgroundTitleColorInt)
        binding.cardViewNagadForeign.setOnClickListener {
            // Built on every click, anchored to the tapped card, and opens the Nagad instruction
            // URL in a custom tab themed with the shared colour model.
            CustomTabParams(activity, binding.cardViewNagadForeign, colorUtils = colorUtils, colorModel = colorModel)
                .openCustomTab("Nagad Instruction", getNagadInstructionUrl())
        }
        // Bangladesh or foreign layout
        if (isBangladesh(this)) {
            // Exactly one of the two containers is visible: nsvNagadBd inside Bangladesh,
            // layoutNagadForeign elsewhere.
            binding.nsvNagadBd.visibility = View.VISIBLE
            binding.layoutNagadForeign.visibility = View.GONE
        } else {
            binding.nsvNagadBd.visibility = View.GONE
            binding.layoutNagadForeign.visibility = View.VISIBLE
        }
    }

    private fun clickNagadOnline() {
        val intent = Intent(this, NagadActivity::class.java)
        startActivityForResult(intent, NAGAD_PAYMENT_SUCCESS_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled or failed payment returns without any dialog,
        // task update or re-registration.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // Nagad donation payment successful.
                if (requestCode == NAGAD_PAYMENT_SUCCESS_REQUEST_CODE) {
                    afterNagadPaymentSuccess(data)
                }
            }
        }
    }

    private fun afterNagadPaymentSuccess(data: Intent?) {
        var title = ""
        var message = ""
        if (data != null) {
            val extra = data.extras
            if (extra != null) {
                // Missing extras, a missing key or a null data intent all leave the value as an
                // empty string.
                title = if (extra.containsKey("title")) extra.getString("title", "") else ""
                if (extra.containsKey("message")) message = extra.getString("message", "")
            }
        }
        // message
        if (title.isNotBlank() || message.isNotBlank()) {
            // Passed as not cancelable, so the user must dismiss the message through the dialog
            // itself.
            showConfirmationDialog(title, message, false)
        }
        // Donation Tasks
        InCompleteTasks(activity).bkashNagadPaymentSuccessful()
        // ReRegistration
        RegistrationHelper(activity).reRegistration()
    }

    private fun showConfirmationDialog(title: String? = null, message: String, isCancelable: Boolean = true) {
        // Confirmation Dialog
        ConfirmationDialog(activity, colorModel).showDialog(title, message, isCancelable = isCancelable)
    }

    private fun afterBackPressed() {
        // Finishes without calling setResult, so a caller receives the default result.
        finish()
    }

}
