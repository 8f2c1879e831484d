/*
 * Shows the Nagad payment options, picking a local list or a foreign instructions card by device
 * region. onCreate sets the inflated binding as content, sets up the toolbar, then loadTheme
 * colours the views and wires each card. The lazy fields share one ColorModel and DrawableUtils
 * across these steps. The online card starts NagadActivity for a result. A successful result shows
 * any returned title or message in a dialog, then runs the task and re-registration calls. Back
 * press and the toolbar's up arrow both just finish the activity.
 */
package com.melvolio.biniyog.nagad.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.authentication.RegistrationHelper
import com.melvolio.biniyog.utils.MobileBanking
import com.melvolio.biniyog.utils.getNagadInstructionUrl
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.important_classes.BiniyogData
import com.melvolio.core_module.important_classes.BiniyogMethod
import com.melvolio.core_module.important_classes.BiniyogOrigin
import com.melvolio.core_module.important_classes.BiniyogType
import com.melvolio.core_module.isLollipop
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityNagadOfflineBinding
import com.melvolio.databinding.AppBarBinding
import com.utils.CustomTabParams
import com.utils.alertdialog.ConfirmationDialog
import com.utils.fromHtml
import com.utils.helpers.setWhatsApp
import com.utils.isBangladesh
import com.utils.openCustomTab
import com.utils.tasks.InCompleteTasks

class NagadOfflineActivity : AppCompatActivityLib() {

    /**
     * Created on first access by setContentView, so loadTheme and the listeners work on the same
     * views that are on screen.
     */
    private val binding by lazy {
        ActivityNagadOfflineBinding.inflate(layoutInflater)
    }
    private val activity by lazy {
        this
    }
    private val colorUtils by lazy {
        ColorUtils()
    }
    /**
     * The result is asserted non-null, so a null from initColorModel throws on first access, which
     * happens inside initActionBar.
     */
    private val colorModel: ColorModel by lazy {
        colorUtils.initColorModel(activity)!!
    }
    private val drawableUtils by lazy {
        DrawableUtils()
    }
    private val hafiziUtils by lazy {
        Utils()
    }

    /**
     * Must be the same value in clickNagadOnline and onActivityResult, or a successful payment
     * result is ignored.
     */
    private val NAGAD_PAYMENT_SUCCESS_REQUEST_CODE = 11

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val binding = binding
        val appBar = binding.appBar
        // Must run before loadTheme, which reads the toolbar title set here and passes it on to
        // MobileBanking as the payment title.
        initActionBar(appBar)
        loadTheme(binding)

        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed; back presses then go through afterBackPressed instead of the
        // default handling.
        onBackPressedDispatcher.addCallback(this) {
            afterBackPressed()
        }
    }

    private fun initActionBar(appBarBinding: AppBarBinding) {

        val toolbar = appBarBinding.appBar
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The resource arrow is a fallback; it is replaced only when getToolbarLeftArrow
            // returns a non-null drawable.
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)

            val upArrow = drawableUtils.getToolbarLeftArrow(activity, colorModel)
            upArrow?.run {
                setHomeAsUpIndicator(this)
            }
        }

        appBarBinding.appBar.setNavigationOnClickListener {
            afterBackPressed()
        }

        appBarBinding.tvTitle.setText(R.string.nagad_biniyog)
    }

    private fun loadTheme(binding: ActivityNagadOfflineBinding) {

        val appBarBinding = binding.appBar

        //load color here
        val colorModel = colorModel

        //toolbar
        val statusNavigation = StatusNavigation(this)
        statusNavigation.setStatusNavigationColor(null, null)
        activity.fixContentOverlappingIssue(colorModel, colorUtils)
        appBarBinding.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        appBarBinding.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)

        //screen
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)

        val whatsAppSupport = binding.whatsAppSupport
        val phone = "8801700000000"
        whatsAppSupport.setWhatsApp(phone, colorModel, drawableUtils)

        val cardViewNagadOnline = binding.cardViewNagadOnline
        // The card is hidden when isLollipop() returns false, and then clickNagadOnline cannot be
        // reached from this screen.
        cardViewNagadOnline.isVisible = isLollipop()
        cardViewNagadOnline.setCardBackgroundColor(colorModel.backgroundColorInt)
        cardViewNagadOnline.setOnClickListener { clickNagadOnline() }
        val tvNagadOnline = binding.tvNagadOnline
        val nagadOnlineHtml = tvNagadOnline.resources.getString(R.string.nagad_online)
        // The resource text holds HTML markup, and converting it makes the tags render as
        // formatting rather than as literal text.
        tvNagadOnline.text = nagadOnlineHtml.fromHtml()
        tvNagadOnline.setTextColor(colorModel.backgroundTitleColorInt)
        val tvNagadOnlineArrow = binding.tvNagadOnlineArrow
        tvNagadOnlineArrow.setTextColor(colorModel.backgroundColorfulTitleColorInt)


        // Reads back the nagad_biniyog title that initActionBar put in tvTitle.
        val paymentTitle = appBarBinding.tvTitle.text.toString()
        val paymentPackage = resources.getString(R.string.nagad_app_package)
        // One instance is shared by all four payment cards below, and mobileBankingItem is called
        // as an extension on the activity inside each with block.
        val mobileBanking = MobileBanking(
            paymentTitle,
            paymentPackage,
            drawableUtils = drawableUtils,
            colorModel = colorModel,
            tag = "nagad",
            hafiziUtils = hafiziUtils
        )

        val nagadMerchantData =
            BiniyogData(BiniyogMethod.NAGAD, BiniyogType.PAYMENT, BiniyogOrigin.LOCAL)
        val cardViewNagadMerchant = binding.cardViewNagadMerchant
        val tvNagadMerchant = binding.tvNagadMerchant
        val ivCopyNagadMerchant = binding.ivCopyNagadMerchant
        with(mobileBanking) {
            activity.mobileBankingItem(
                nagadMerchantData,
                cardViewNagadMerchant,
                tvNagadMerchant,
                ivCopyNagadMerchant,
                R.string.nagad_merchant_phone,
                R.string.nagad_merchant_text,
                R.string.nagad_merchant_message
            )
        }

        val nagadPersonalData =
            BiniyogData(BiniyogMethod.NAGAD, BiniyogType.SEND_MONEY, BiniyogOrigin.LOCAL)
        val cardViewNagadPersonal = binding.cardViewNagadPersonal
        val tvNagadPersonal = binding.tvNagadPersonal
        val ivCopyNagadPersonal = binding.ivCopyNagadPersonal
        with(mobileBanking) {
            activity.mobileBankingItem(
                nagadPersonalData,
                cardViewNagadPersonal,
                tvNagadPersonal,
                ivCopyNagadPersonal,
                R.string.nagad_personal_phone,
                R.string.nagad_personal_text,
                R.string.nagad_personal_message
            )
        }

        // Hidden before the call below configures it like the other cards, so its text and
        // listeners are set while the card starts out invisible.
        val cardViewNagadPersonal2 = binding.cardViewNagadPersonal2
        cardViewNagadPersonal2.isVisible = false

        val nagadPersonalData2 =
            BiniyogData(BiniyogMethod.NAGAD, BiniyogType.SEND_MONEY, BiniyogOrigin.LOCAL)
        val tvNagadPersonal2 = binding.tvNagadPersonal2
        val ivCopyNagadPersonal2 = binding.ivCopyNagadPersonal2
        with(mobileBanking) {
            // Uses its own phone and text resources but shares the message resource with the first
            // personal card.
            activity.mobileBankingItem(
                nagadPersonalData2,
                cardViewNagadPersonal2,
                tvNagadPersonal2,
                ivCopyNagadPersonal2,
                R.string.nagad_personal_phone2,
                R.string.nagad_personal_text2,
                R.string.nagad_personal_message
            )
        }

        // Same method and type as the personal cards; only the FOREIGN origin sets this card's
        // data apart.
        val nagadPersonalDataForeign =
            BiniyogData(BiniyogMethod.NAGAD, BiniyogType.SEND_MONEY, BiniyogOrigin.FOREIGN)
        val cardViewNagadPersonalForeign = binding.cardViewNagadPersonalForeign
        val tvNagadPersonalForeign = binding.tvNagadPersonalForeign
        val ivCopyNagadPersonalForeign = binding.ivCopyNagadPersonalForeign
        with(mobileBanking) {
            activity.mobileBankingItem(
                nagadPersonalDataForeign,
                cardViewNagadPersonalForeign,
                tvNagadPersonalForeign,
                ivCopyNagadPersonalForeign,
                R.string.nagad_personal_phone_foreign,
                R.string.nagad_personal_text_foreign,
                R.string.nagad_personal_message
            )
        }


        //if device region is bd
        binding.cvBottomPaymentOptionMsg.setCardBackgroundColor(colorModel.backgroundColorSelectedInt)
        binding.tvBottomPaymentOptionMsg.setTextColor(colorModel.backgroundTitleColorInt)

        //if device region is foreign
        binding.cardViewNagadForeign.setCardBackgroundColor(colorModel.backgroundColorInt)
        binding.tvNagadForeign.setTextColor(colorModel.backgroundTitleColorInt)
        // Builds the custom tab parameters on each click, themed with the same colour model, and
        // opens the instruction URL.
        binding.cardViewNagadForeign.setOnClickListener {
            val params = CustomTabParams(
                activity,
                binding.cardViewNagadForeign,
                colorUtils = colorUtils,
                colorModel = colorModel
            )
            openCustomTab(params, "Nagad Instruction", getNagadInstructionUrl())
        }

        // Exactly one section is visible. When isBd is true, nsvNagadBd shows and the foreign
        // layout hides; when it is false, the reverse happens. Both sections are coloured either
        // way.
        val isBd = isBangladesh(activity)
        binding.nsvNagadBd.isVisible = isBd
        binding.layoutNagadForeign.isVisible = isBd.not()
    }

    private fun clickNagadOnline() {
        val intent = Intent(activity, NagadActivity::class.java)
        startActivityForResult(intent, NAGAD_PAYMENT_SUCCESS_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled results and other request codes are ignored, so the dialog and follow-up calls
        // run only after an OK result from NagadActivity.
        if (resultCode == RESULT_OK && requestCode == NAGAD_PAYMENT_SUCCESS_REQUEST_CODE) {
            afterNagadPaymentSuccess(intent)
        }
    }

    private fun afterNagadPaymentSuccess(intent: Intent?) {
        // Both default to empty, so a null intent or missing extras give empty strings and no
        // dialog. The calls at the end still run.
        var title = ""
        var message = ""
        val extras = intent?.extras
        if (intent != null && extras != null) {
            if (extras.containsKey("title")) {
                // The default keeps the value a non-null String, even when the key is present with
                // a null value.
                title = extras.getString("title", "")
            }
            if (extras.containsKey("message")) {
                message = extras.getString("message", "")
            }
        }
        // One non-blank field is enough. For example, an empty title with the message "Done" still
        // shows a dialog with an empty title.
        if (title.isNotBlank() || message.isNotBlank()) {
            // The dialog is not awaited, so the task and re-registration calls below run right
            // after it is shown.
            showConfirmationDialog(title, message, false)
        }

        InCompleteTasks(activity).bkashNagadPaymentSuccessful()
        RegistrationHelper(activity).reRegistration()
    }

    private fun showConfirmationDialog(title: String, message: String, isCancelable: Boolean) {
        ConfirmationDialog(activity, colorModel).showDialog(
            title,
            message,
            isCancelable = isCancelable
        )
    }

    private fun afterBackPressed() {
        // No result is set, so a caller that started this screen for a result receives
        // RESULT_CANCELED.
        finish()
    }
}
