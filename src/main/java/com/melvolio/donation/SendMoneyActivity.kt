/*
 * Shows a themed screen with send-money instructions. It reads a title, a bottom message and a
 * birth-year flag from the launching intent, then builds the app bar, the colours, the banking
 * logos, the copyable phone card and the recipient name rows. The intent extras must be read
 * first, because the app bar title, the choice of app package, the birth-year row and the message
 * box all depend on them. Both the system back action and the toolbar arrow close the activity.
 */
package com.melvolio.donation

import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.bold
import androidx.core.text.color
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.core_module.AssetImage
import com.melvolio.core_module.textSize
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.visibility
import com.melvolio.databinding.ActivitySendMoneyBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.donation.utils.MobileBanking
import com.utils.Keys
import com.utils.helpers.setWhatsApp
import kotlin.text.isBlank

class SendMoneyActivity : AppCompatActivity() {

    /**
     * Inflated lazily on first access, which happens in onCreate before setContentView, so every
     * later use shares the same view tree.
     */
    private val binding: ActivitySendMoneyBinding by lazy { ActivitySendMoneyBinding.inflate(layoutInflater) }
    private val activity: SendMoneyActivity by lazy { this }
    /**
     * The non-null assertion makes the first access throw if initColorModel returns null.
     */
    private val colorModel:ColorModel by lazy{ ColorUtils().initColorModel(activity)!! }
    private val drawableUtils:DrawableUtils by lazy { DrawableUtils() }
    private val hafiziUtils:Utils by lazy { Utils() }


    /**
     * These defaults stay in effect when the intent has no extras or lacks a key.
     */
    private var headerTitle = ""
    private var bottomMessage = ""
    private var willShowDOB = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = binding
        setContentView(binding.root)
       // This must run before initActionBar and loadTheme, since both read the fields it fills.
       loadBundle()
        initActionBar(binding.appBar)
        loadTheme(binding)
        // Routing back presses through afterBackPressed makes system back behave the same as the
        // toolbar arrow.
        onBackPressedDispatcher.addCallback(activity) {
           afterBackPressed()
        }
    }

    private fun loadBundle() {
        intent.extras?.let { bundle ->
            if (bundle.containsKey(Keys.KEY_TITLE)) {
                // The "" default also covers a key that is present but holds null, so headerTitle
                // never becomes null.
                headerTitle = bundle.getString(Keys.KEY_TITLE, "")
            }
            if (bundle.containsKey(Keys.KEY_MESSAGE)) {
                bottomMessage = bundle.getString(Keys.KEY_MESSAGE, "")
            }

            if (bundle.containsKey(Keys.KEY_SHOW_DOB)) {
                // getBoolean returns false when the stored value is not a boolean.
                willShowDOB = bundle.getBoolean(Keys.KEY_SHOW_DOB)
            }
        }

    }

    private fun initActionBar(appBarBinding: AppBarBinding) {
        setSupportActionBar(appBarBinding.appBar)
        supportActionBar?.also { actionBar ->
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            // A fixed chevron is set first as a fallback, and it is replaced only when
            // getToolbarLeftArrow returns a non-null drawable.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.also { actionBar.setHomeAsUpIndicator(it) }

        }
        appBarBinding.appBar.setNavigationOnClickListener { afterBackPressed() }
        appBarBinding.tvTitle.apply {
            text = headerTitle
            textSize(23f)
        }
    }


    private fun loadTheme(binding: ActivitySendMoneyBinding) {

        val appBarBinding = binding.appBar
        val colorModel = colorModel
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        // Colours come from the shared colorModel, so the toolbar, title and root background all
        // follow the same theme.
        appBarBinding.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        appBarBinding.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)

        binding.whatsAppSupport.setWhatsApp("8800000000000", colorModel, drawableUtils)
        val assetImage = AssetImage(activity,"images/donation/banking/",".png")
        with(assetImage) {
            binding.ivBkash.setImageFromAsset("bkash")
            binding.ivNagad.setImageFromAsset("nagad")
            binding.ivRocket.setImageFromAsset("rocket")
        }

        // Tap Tap Send when the birth year is required, otherwise Sendwave
        MobileBanking(
            dialogTitle = appBarBinding.tvTitle.text.toString(),
            playStorePackage = resources.getString(if(willShowDOB) R.string.taptap_send_app_package else R.string.send_wave_app_package),
            colorModel = colorModel,
            hafiziUtils = hafiziUtils,
            tag = "send_wave / tap_tap_send"
        ).mobileBankingItem(activity,binding.cardViewSendMoney,binding.tvPhone,binding.ivCopySendMoney,R.string.send_money_phone,R.string.send_money_phone_html,R.string.copy_message)


        binding.tvFirstName.apply {
            setTextColor(colorModel.backgroundTitleColorInt)
            // Only the appended value is bold and coloured by the span. The plain prefix "First
            // Name: " takes its colour from setTextColor, which is why both use the same colour.
            text = SpannableStringBuilder("First Name: ").bold {
                color(colorModel.backgroundTitleColorInt) {
                    append(resources.getText(R.string.send_money_first_name))
                }
            }
        }

        binding.tvLastName.apply {
            setTextColor(colorModel.backgroundTitleColorInt)
            text = SpannableStringBuilder("Last Name: ").bold {
                color(colorModel.backgroundTitleColorInt) {
                    append(resources.getText(R.string.send_money_last_name))
                }
            }
        }

        binding.tvBirthYear.apply {
            // The row is shown only when willShowDOB is true, the same flag that selects the app
            // package for the phone card above.
            visibility(willShowDOB)
            setTextColor(colorModel.backgroundTitleColorInt)
            text = SpannableStringBuilder("Birth Year: ").bold {
                color(colorModel.backgroundTitleColorInt) {
                    append(resources.getText(R.string.send_money_birth_year))
                }
            }
        }
        binding.tvMessage.apply {
            // The box is hidden when bottomMessage is empty or whitespace only, for example when
            // the extra was missing or was "  ".
            visibility(!bottomMessage.isBlank())
            background = drawableUtils.getDrawable(colorModel.backgroundColorSelectedInt, drawableUtils.dpToPx(10), 0, 0)
            setTextColor(colorModel.backgroundTitleColorInt)
            text = bottomMessage
        }
    }

    /**
     * Calling finish only closes this activity; no result is set for the caller.
     */
    private fun afterBackPressed() = finish()



}
