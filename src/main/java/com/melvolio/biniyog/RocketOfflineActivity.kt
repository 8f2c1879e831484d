/*
 * Builds a screen that shows Rocket payment details. It sets up the app bar, colours the views
 * from the inherited colorModel, and uses isBangladesh() to pick either the Bangladesh body or the
 * foreign layout. onCreate inflates the lazy binding and sets it as content, then calls
 * initActionBar before loadTheme. That order matters because loadTheme reads the toolbar title
 * text that initActionBar writes. The system back gesture and the toolbar navigation button both
 * lead to afterBackPressed, which finishes the activity.
 */
package com.melvolio.biniyog

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.biniyog.ssl_commerce_biniyog.SSLCommerceRocketBiniyog
import com.melvolio.biniyog.utils.LogoLayoutComponents
import com.melvolio.biniyog.utils.MobileBanking
import com.melvolio.biniyog.utils.getRocketInstructionUrl
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.important_classes.BiniyogData
import com.melvolio.core_module.important_classes.BiniyogMethod
import com.melvolio.core_module.important_classes.BiniyogOrigin
import com.melvolio.core_module.important_classes.BiniyogType
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.withAlpha
import com.melvolio.databinding.ActivityRocketOfflineBinding
import com.melvolio.databinding.AppBarBinding
import com.utils.CustomTabParams
import com.utils.helpers.setWhatsApp
import com.utils.isBangladesh
import com.utils.openCustomTab

class RocketOfflineActivity : BaseActivity() {
    /**
     * Inflated on first access, which happens at setContentView in onCreate. Every view used later
     * comes from this one instance.
     */
    private val binding by lazy {
        ActivityRocketOfflineBinding.inflate(layoutInflater)
    }

    /**
     * Created once and used only as an argument to the MobileBanking helper built in loadTheme.
     */
    private val hafiziUtils by lazy {
        Utils()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before loadTheme. loadTheme reads tvTitle's text as the merchant name, and that
        // text is set at the end of initActionBar.
        binding.appBar.also { uiComponent ->
            initActionBar(appBarBinding = uiComponent)
        }

        binding.also { uiComponent ->
            loadTheme(binding = uiComponent)
        }

        // The callback is bound to this activity's lifecycle and sends back presses to
        // afterBackPressed, so back and toolbar navigation end the screen the same way.
        onBackPressedDispatcher.addCallback(this) {
            afterBackPressed()
        }
    }

    private fun initActionBar(appBarBinding: AppBarBinding) {
        setSupportActionBar(appBarBinding.appBar)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)

            // The drawable from drawableUtils replaces the ic_chevron_left indicator set just
            // above, but only when it is non-null. Otherwise the resource arrow stays.
            drawableUtils.getToolbarLeftArrow(
                activity,
                colorModel
            )?.let {
                setHomeAsUpIndicator(it)
            }
        }

        appBarBinding.appBar.setNavigationOnClickListener {
            afterBackPressed()
        }

        appBarBinding.tvTitle.setText(R.string.rocket_biniyog)
    }

    private fun loadTheme(binding: ActivityRocketOfflineBinding) {
        val toolbar = binding.appBar.appBar
        val toolbarTitle = binding.appBar.tvTitle

        // Local copies of the inherited properties, passed by name to the theming and custom-tab
        // calls below.
        val colorModel = colorModel
        val activity = activity
        val colorUtils = colorUtils

        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(activity = this, colorModel = colorModel, colorUtils = colorUtils)

        toolbar.setBackgroundColor(colorModel.toolbarColorInt)
        toolbarTitle.setTextColor(colorModel.toolbarTitleColorInt)
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)

        // Computed once so the two visibility lines below stay consistent: exactly one of
        // nsvRocketBd and layoutRocketForeign is shown.
        val isBangladesh = isBangladesh()

        binding.nsvRocketBd.isVisible = isBangladesh
        binding.layoutRocketForeign.isVisible = isBangladesh.not()

        // Only the Bangladesh body gets the tinted background, using backgroundColorSelected2Int
        // at 0.7 alpha. The foreign layout keeps rootLayout's background.
        if (isBangladesh) {
            binding.layoutBody.setBackgroundColor(
                colorModel.backgroundColorSelected2Int.withAlpha(alpha = 0.7f)
            )
        }

        binding.cvBottomPaymentOptionMsg.setCardBackgroundColor(colorModel.backgroundColorInt)
        binding.tvBottomPaymentOptionMsg.setTextColor(colorModel.backgroundColorfulTitleColorInt)

        // Created only for its work on the rocketSslCommerceBiniyog views, with this activity
        // passed in. No reference to it is kept.
        SSLCommerceRocketBiniyog(baseActivity = this, binding = binding.rocketSslCommerceBiniyog)

        binding.whatsAppSupport.setWhatsApp(
            whatsAppSupportNumber = "8801000000000",
            colorModel = this.colorModel,
            drawableUtils = this.drawableUtils
        )

        // Holds the rocket_biniyog text that initActionBar wrote to the title, so the dialog title
        // matches the toolbar.
        val merchantName = toolbarTitle.text.toString()
        val merchantAppPackageName = resources.getString(R.string.rocket_app_package)

        // One MobileBanking instance serves all four number cards below. They share the dialog
        // title, package name, theme helpers and the "rocket" tag.
        val rocketMobileBanking = MobileBanking(
            dialogTitle = merchantName,
            playStorePackage = merchantAppPackageName,
            drawableUtils = drawableUtils,
            colorModel = this.colorModel,
            tag = "rocket",
            hafiziUtils = hafiziUtils
        )

        // Each call passes a BiniyogData (method, type, origin), the card, the number TextView,
        // the copy icon, three string resources for phone, text and message, and, for three of the
        // four calls, a logo bundle built from the nested layout's views.
        binding.also { ui ->
            rocketMobileBanking.mobileBankingItem(
                this@RocketOfflineActivity,
                BiniyogData(
                    method = BiniyogMethod.ROCKET,
                    type = BiniyogType.PAYMENT,
                    origin = BiniyogOrigin.LOCAL
                ),
                ui.cardViewRocketMerchant,
                ui.tvRocketMerchant,
                ui.ivCopyRocketMerchant,
                R.string.rocket_merchant_phone,
                R.string.rocket_merchant_text,
                R.string.rocket_merchant_message,
                ui.layoutRocketMerchantLogo.run {
                    LogoLayoutComponents(cardView, linearLayout, imageView, textView)
                }
            )

            rocketMobileBanking.mobileBankingItem(
                this@RocketOfflineActivity,
                BiniyogData(
                    method = BiniyogMethod.ROCKET,
                    type = BiniyogType.SEND_MONEY,
                    origin = BiniyogOrigin.LOCAL
                ),
                ui.cardViewRocketPersonal,
                ui.tvRocketPersonal,
                ui.ivCopyRocketPersonal,
                R.string.rocket_personal_phone,
                R.string.rocket_personal_text,
                R.string.rocket_personal_message,
                ui.layoutRocketPersonalLogo.run {
                    LogoLayoutComponents(cardView, linearLayout, imageView, textView)
                }
            )

            ui.cardViewRocketPersonal2.isVisible = false

            rocketMobileBanking.mobileBankingItem(
                this@RocketOfflineActivity,
                BiniyogData(
                    method = BiniyogMethod.ROCKET,
                    type = BiniyogType.SEND_MONEY,
                    origin = BiniyogOrigin.LOCAL
                ),
                ui.cardViewRocketPersonal2,
                ui.tvRocketPersonal2,
                ui.ivCopyRocketPersonal2,
                R.string.rocket_personal_phone2,
                R.string.rocket_personal_text2,
                R.string.rocket_personal_message,
                ui.layoutRocketPersonal2Logo.run {
                    LogoLayoutComponents(cardView, linearLayout, imageView, textView)
                }
            )

            // This is the only FOREIGN-origin item. It passes no LogoLayoutComponents, so the
            // method must accept the call without one. It reuses rocket_personal_message instead
            // of a foreign-specific message.
            rocketMobileBanking.mobileBankingItem(
                this@RocketOfflineActivity,
                BiniyogData(
                    method = BiniyogMethod.ROCKET,
                    type = BiniyogType.SEND_MONEY,
                    origin = BiniyogOrigin.FOREIGN
                ),
                ui.cardViewRocketPersonalForeign,
                ui.tvRocketPersonalForeign,
                ui.ivCopyRocketPersonalForeign,
                R.string.rocket_personal_phone_foreign,
                R.string.rocket_personal_text_foreign,
                R.string.rocket_personal_message
            )

            // Themes the instruction card and its label. A tap opens getRocketInstructionUrl() in
            // a custom tab, with the card as rootView.
            ui.cardViewRocketForeign.also { cardView ->
                cardView.setCardBackgroundColor(colorModel.backgroundColorInt)
                ui.tvRocketForeign.setTextColor(colorModel.backgroundTitleColorInt)

                cardView.setOnClickListener {
                    openCustomTab(
                        customTabParams = CustomTabParams(
                            activity = activity,
                            rootView = cardView,
                            colorUtils = colorUtils,
                            colorModel = colorModel
                        ),
                        title = "Rocket Instruction",
                        url = getRocketInstructionUrl()
                    )
                }
            }
        }
    }

    /**
     * Closes this activity. Both back paths end here.
     */
    private fun afterBackPressed() {
        this@RocketOfflineActivity.finish()
    }
}
