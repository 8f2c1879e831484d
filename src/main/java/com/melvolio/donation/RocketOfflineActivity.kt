/*
 * Shows the Rocket donation screen: a themed app bar, a card for paying online, four account cards
 * built by MobileBanking, and a card that opens instructions in a custom tab. onCreate binds the
 * layout and sets up the app bar, then loadTheme applies colors and wires every card; loadTheme
 * must run second because it reads the title that initActionBar sets. Tapping the online card
 * checks login: a logged-in user goes straight to goToRocketOnline, while others get a yes/no
 * dialog whose yes launches AuthenticationActivity through onlinePaymentLoginLauncher. A RESULT_OK
 * from that screen resumes the same goToRocketOnline path, so both routes end in a browser opened
 * with the user's bearer token. The system back action and the toolbar arrow both just finish the
 * activity.
 */
package com.melvolio.donation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.authentication.AuthenticationActivity
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.R
import com.melvolio.databinding.ActivityRocketOfflineBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.donation.utils.MobileBanking
import com.melvolio.donation.utils.getRocketInstructionUrl
import com.utils.CustomTabParams
import com.utils.alertdialog.YesNoDialogHorizontalBottom
import com.utils.alertdialog.yesNoDialog
import com.utils.fromHtml
import com.utils.getUserBearerToken
import com.utils.isBangladesh
import com.utils.isLoggedInUser
import com.utils.networkConnectionCallbacks
import com.utils.openCustomTab
import com.utils.helpers.setWhatsApp

class RocketOfflineActivity : AppCompatActivity() {

    private val binding by lazy { ActivityRocketOfflineBinding.inflate(layoutInflater) }

    private val activity by lazy { this }

    private val colorUtils by lazy { ColorUtils() }
    /**
     * The non-null assertion throws if initColorModel returns null, and the first read of
     * colorModel triggers it, which is during loadTheme.
     */
    private val colorModel: ColorModel by lazy {
        colorUtils.initColorModel(this)!!
    }

    private val drawableUtils by lazy {
        DrawableUtils()
    }

    private val hafiziUtils by lazy { Utils() }

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity reaches STARTED. Any result other than RESULT_OK, such as the user backing out
     * of login, does nothing.
     */
    private val onlinePaymentLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                goToRocketOnline()
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val viewBinding = binding
        initActionBar(viewBinding.appBar)
        loadTheme(viewBinding)

        // Routes the system back action to the same handler as the toolbar arrow, so both paths
        // close the screen the same way.
        onBackPressedDispatcher.addCallback(this) {
            afterBackPressed()
        }
    }

    private fun initActionBar(viewAppBar: AppBarBinding) {
        fun setIcon() {
            supportActionBar?.run {
                // The plain chevron is set first as a fallback; it is replaced only when
                // getToolbarLeftArrow returns a non-null themed drawable.
                setHomeAsUpIndicator(R.drawable.ic_chevron_left)
                drawableUtils
                    .getToolbarLeftArrow(activity, colorModel)
                    ?.let { setHomeAsUpIndicator(it) }
            }
        }
        setSupportActionBar(viewAppBar.appBar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setIcon()
        }
        viewAppBar.appBar.setNavigationOnClickListener {
            afterBackPressed()
        }
        viewAppBar.tvTitle.setText(R.string.rocket_donation)
    }

    private fun loadTheme(viewBinding: ActivityRocketOfflineBinding) {
        val apBar = viewBinding.appBar
        // Copies the lazy property into a local once, so its first access triggers initialization
        // here and the many reads below use the local.
        val colorModel = colorModel

        activity.run {
            StatusNavigation(this).setStatusNavigationColor(null, null)
        }
        apBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        apBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        viewBinding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)

        val viewWhatsApp = viewBinding.whatsAppSupport
        val numberStr = "8801000000000"
        viewWhatsApp.setWhatsApp(numberStr, this.colorModel, drawableUtils)

        val cardViewRocketOnline = viewBinding.cardViewRocketOnline
        cardViewRocketOnline.run {
            setCardBackgroundColor(colorModel.backgroundColorInt)
            setOnClickListener { clickRocketOnlinePayment() }
        }
        val tvRocketOnline = viewBinding.tvRocketOnline
        tvRocketOnline.run {
            text = resources.getString(R.string.rocket_online).fromHtml()
            setTextColor(colorModel.backgroundTitleColorInt)
        }
        viewBinding.tvRocketOnlineArrow.run {
            setTextColor(colorModel.backgroundColorfulTitleColorInt)
        }

        // Reads back the title text that initActionBar set from R.string.rocket_donation, so
        // calling loadTheme before initActionBar would pass an empty title to MobileBanking.
        val title = apBar.tvTitle.text.toString()

        // Each mobileBankingItem call binds one card with its text view, copy icon and three
        // string resources. The second personal card and the foreign card reuse
        // R.string.rocket_personal_message instead of having their own message string.
        MobileBanking(
            title,
            resources.getString(R.string.rocket_app_package),
            colorModel = colorModel,
            hafiziUtils = hafiziUtils,
            type = "rocket",
        ).run {
            mobileBankingItem(
                this@RocketOfflineActivity,
                viewBinding.cardViewRocketMerchant,
                viewBinding.tvRocketMerchant,
                viewBinding.ivCopyRocketMerchant,
                R.string.rocket_merchant_phone,
                R.string.rocket_merchant_text,
                R.string.rocket_merchant_message
            )
            mobileBankingItem(
                this@RocketOfflineActivity,
                viewBinding.cardViewRocketPersonal,
                viewBinding.tvRocketPersonal,
                viewBinding.ivCopyRocketPersonal,
                R.string.rocket_personal_phone,
                R.string.rocket_personal_text,
                R.string.rocket_personal_message
            )
            mobileBankingItem(
                this@RocketOfflineActivity,
                viewBinding.cardViewRocketPersonal2,
                viewBinding.tvRocketPersonal2,
                viewBinding.ivCopyRocketPersonal2,
                R.string.rocket_personal_phone2,
                R.string.rocket_personal_text2,
                R.string.rocket_personal_message
            )
            mobileBankingItem(
                this@RocketOfflineActivity,
                viewBinding.cardViewRocketPersonalForeign,
                viewBinding.tvRocketPersonalForeign,
                viewBinding.ivCopyRocketPersonalForeign,
                R.string.rocket_personal_phone_foreign,
                R.string.rocket_personal_text_foreign,
                R.string.rocket_personal_message
            )
        }

        viewBinding.layoutOffline.setBackgroundColor(colorModel.backgroundColorSelectedInt)

        val cvTopPaymentOptionMsg = viewBinding.cvTopPaymentOptionMsg

        cvTopPaymentOptionMsg.setCardBackgroundColor(colorModel.backgroundColorSelectedInt)
        viewBinding.tvTopPaymentOptionMsg.setTextColor(colorModel.backgroundTitleColorInt)

        val tvRocketForeignInstruction = viewBinding.tvRocketForeign
        tvRocketForeignInstruction.run {
            setTextColor(colorModel.backgroundTitleColorInt)
        }
        viewBinding.cardViewRocketForeign.run {
            setCardBackgroundColor(colorModel.backgroundColorInt)
            // Inside run, `this` is the card view, which CustomTabParams receives as its second
            // argument.
            setOnClickListener {
                openCustomTab(
                    CustomTabParams(
                        activity,
                        this,
                        colorUtils = colorUtils,
                        colorModel = colorModel
                    ),
                    "Rocket Instruction",
                    getRocketInstructionUrl(),
                )
            }
        }
        // Exactly one block is shown: in Bangladesh nsvRocketBd is visible and layoutRocketForeign
        // is gone, and otherwise the reverse.
        val isBd = activity.isBangladesh()
        viewBinding.nsvRocketBd.visibility = if (isBd) View.VISIBLE else View.GONE
        viewBinding.layoutRocketForeign.visibility = if (isBd) View.GONE else View.VISIBLE

    }

    private fun clickRocketOnlinePayment() {
        // The login check runs inside the block given to networkConnectionCallbacks, so it happens
        // only if that helper calls the block.
        networkConnectionCallbacks {
            if (isLoggedInUser()) {
                goToRocketOnline()
            } else {
                loginRequiredForOnlineDonation()
            }
        }
    }

    private fun loginRequiredForOnlineDonation() {
        // Only the yes button has an action (login). Dismissing the dialog any other way leaves
        // the user on this screen.
        YesNoDialogHorizontalBottom(
            activity,
            "",
            "আপনার ডোনেশনটি আমাদের কাছে অত্যন্ত মূল্যবান। কাজের স্বচ্ছতা রাখতে আমরা আপনাকে এই টাকার রিসিট পাঠাতে চাই। তাই দয়া করে ২ ক্লিকে 'জিমেইল লগইন' করুন। আপনার জিমেইলে রিসিট পেয়ে যাবেন ইনশা-আল্লাহ্\u200c।",
            "বাদ দিন",
            "লগইন করুন",
        ).yesNoDialog(yesInvoke = { login() })
    }

    private fun login() {
        this@RocketOfflineActivity.run {
            Intent(this, AuthenticationActivity::class.java).run {
                // The flag is handed to AuthenticationActivity. The result still comes back here
                // through onlinePaymentLoginLauncher, whose RESULT_OK check decides whether to
                // continue.
                putExtra("will_finish_activity", true)
                onlinePaymentLoginLauncher.launch(this)
            }
        }
    }

    private fun goToRocketOnline() {
        // The bearer token and the current theme name go straight into the query string, and the
        // page is opened outside the app via startBrowserIntent rather than in a custom tab.
        val token = getUserBearerToken()
        val getDonationTypeUrl =
            "https://donation.example/check-user?token=$token&app_id=APP_ID&theme=${getThemeName()}"

        com.utils.Utils.startBrowserIntent(activity, getDonationTypeUrl)
    }

    private fun afterBackPressed() {
        finish()
    }
}
