/*
 * Builds a themed donation screen with four parts: a grid of payment accounts read from a bundled
 * JSON asset, an expandable FAQ list, a browser link-out for logged-in users, and a sadaqah form
 * that turns a chosen category and amount into a payment URL. onCreate inflates the binding and
 * then calls init, which fills the color fields that loadTheme and setSpinner read with !!, so
 * init must run before them. Tapping an account dispatches on its key to an offline activity, a
 * clipboard-plus-dialog flow or the browser. Sadaqah categories are held in two parallel lists,
 * titles and ids, and the spinner position indexes both. Results from the authentication request
 * and from BkashActivity return through onActivityResult under the two request codes.
 */
package com.melvolio.donation

import com.melvolio.biniyog.RocketOfflineActivity
import android.graphics.drawable.ColorDrawable
import com.melvolio.core_module.sign_in_helper.getUserResponse
import com.melvolio.core_module.sign_in_helper.getUserResponseStr
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.skydoves.powerspinner.PowerSpinnerView
import com.melvolio.R
import com.melvolio.authentication.RegistrationHelper
import com.melvolio.core_module.format
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.isIndia
import com.melvolio.core_module.isLollipop
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeViewSetup
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityDonationBinding
import com.melvolio.donation.bkash.activity.BkashActivity
import com.melvolio.donation.bkash.activity.BkashOfflineActivity
import com.melvolio.donation.history.DonationHistoryActivity
import com.melvolio.donation.nagad.activity.NagadOfflineActivity
import com.melvolio.donation.utils.MinimumAmountModel
import com.melvolio.donation.utils.SadaqahUtlis
import com.utils.info.ExpandedFaq
import com.utils.info.ExpandedFaqAdapter
import com.utils.info.ExpandedFaqParams
import com.melvolio.question.helper.setupFastScrollScrollView
import com.melvolio.salattime.dialog.DonationRegistrationDialog
import com.utils.Keys
import com.utils.KotlinUtils
import com.utils.NetworkUtilsKotlin
import com.utils.alertdialog.ConfirmationDialog
import com.utils.alertdialog.ConfirmationPlayStoreDialog
import com.utils.callbacks.CallbackListener
import com.utils.callbacks.SadaqahResponseCallbackListener
import com.utils.getUserBearerToken
import com.utils.isLoggedInUser
import com.utils.isNetworkConnected
import com.utils.listeners.ItemClickListener
import com.utils.removeImageTintColor
import com.utils.tasks.InCompleteTasks

class DonationActivity : AppCompatActivity() {
    /**
     * Helper instances start as null and are created on first use by the matching get... method,
     * which then returns the same instance on every later call.
     */
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null
    private var utils: Utils? = null

    /**
     * Resolved color ints copied from the ColorModel by init; they stay null until init runs, and
     * loadTheme and setSpinner unwrap them with !!.
     */
    private var toolbarColor: Int? = null
    private var toolbarTitleColor: Int? = null
    private var navigationColor: Int? = null
    private var backgroundColor: Int? = null
    private var backgroundColorSelected: Int? = null
    private var textColorLight: Int? = null
    private var textColor: Int? = null
    private var textColorBold: Int? = null
    private var colorfulTitleColor: Int? = null
    private var colorfulTitleColorBold: Int? = null

    /**
     * Title text written to the toolbar by initActionBar; the built-in title is disabled there.
     */
    private var appTitle = Constants.localizedString.biniyog
    /**
     * Both set to this in init; other methods read them, so init must run before any of them.
     */
    private lateinit var context: Context
    private lateinit var activity: DonationActivity
    private lateinit var binding: ActivityDonationBinding

    /**
     * Request codes that onActivityResult compares against to tell a BkashActivity result from an
     * authentication result.
     */
    private val BKASH_PAYMENT_SUCCESS_REQUEST_CODE = 11
    private val SADAQAH_REGISTRATION_REQUEST_CODE = 12

    /**
     * Expanded state of the other-payment details; otherPaymentDetailsVisibility reads it and the
     * header click flips it.
     */
    private var isOtherPaymentVisible = true

    /**
     * One payment account as parsed by Gson from donation_accounts.json; key selects the branch in
     * the grid click handler, while details is copied to the clipboard and shown with message in
     * the dialogs.
     */
    data class DonationAccount(
        var key: String,
        var title: String? = null,
        var details: String? = null,
        var message: String? = null
    )


    /**
     * Setup order matters here: init fills context, activity and the color fields, and only then
     * can the action bar, theme and UI be built from them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDonationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        /**
         * The sadaqah section is hidden on entry, even though setupUI still configures its
         * spinner, button and data loading.
         */
        isSadaqahVisible = false
        binding.layoutSadaqah.visibility = View.GONE
        init()
        initActionBar(binding)
        loadTheme(binding)
        setupUI(binding)

        com.utils.Utils.loadAdvertisement(this)

        //On Back Pressed Block
        onBackPressedDispatcher.addCallback(this) {
            afterBackPressed()
        }

        noticeViewSetup(binding.layoutHomeInfo.layoutHomeInfo, 22, "DONATION")
    }



    /**
     * The local colorModel comes from getColorModel, which caches it in the field of the same
     * name, so later getColorModel calls return this same model.
     */
    private fun init() {
        context = this
        activity = this
        getColorUtils()
        val colorModel = getColorModel()
        toolbarColor = colorModel.toolbarColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt
        navigationColor = colorModel.navigationColorInt
        backgroundColor = colorModel.backgroundColorInt
        backgroundColorSelected = colorModel.backgroundColorSelectedInt
        textColorLight = colorModel.backgroundTitleColorLightInt
        textColor = colorModel.backgroundTitleColorInt
        textColorBold = colorModel.backgroundTitleColorBoldInt
        colorfulTitleColor = colorModel.backgroundColorfulTitleColorInt
        colorfulTitleColorBold = colorModel.backgroundColorfulTitleColorBoldInt
    }


    /**
     * Sets the default chevron as the up indicator first, then replaces it with the themed arrow
     * from DrawableUtils only when that call returns non-null.
     */
    private fun initActionBar(activityBinding: ActivityDonationBinding) {
        setSupportActionBar(activityBinding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            val changedLeftArrow = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
            if (changedLeftArrow != null) setHomeAsUpIndicator(changedLeftArrow)
        }
        activityBinding.tvTitle.text = appTitle
    }

    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this)
        }
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils!!
    }

    private fun getUtils(): Utils {
        if (utils == null) {
            utils = Utils()
        }
        return utils!!
    }

    //Load Theme
    private fun loadTheme(activityBinding: ActivityDonationBinding) {
        StatusNavigation(this).setStatusNavigationColor(null, null)
        activityBinding.apply {
            toolbar.setBackgroundColor(toolbarColor!!)
            tvTitle.setTextColor(toolbarTitleColor!!)
            rootLayout.setBackgroundColor(backgroundColor!!)
            // MULTIPLY tints the indeterminate progress drawable with the colorful title color
            // while keeping its shape.
            progressBar.indeterminateDrawable.setColorFilter(
                PorterDuffColorFilter(colorfulTitleColor!!, PorterDuff.Mode.MULTIPLY)
            )
        }

        setDonationLayoutVisible(activityBinding, true)

    }

    //Load UI
    private fun setupUI(activityBinding: ActivityDonationBinding) {
        val colorModel = getColorModel()
        val drawableUtils = getDrawableUtils()


        activityBinding.fastNestedScrollView.setupFastScrollScrollView(activity)

        //Faq Block
        setFaqRecyclerView(activityBinding)
        //Other Payment Block
        loadOtherPaymentHeader(activityBinding)
        //Payment Accounts Block
        setBankingRecyclerView(activityBinding)

        //Donation History
        donationHistory(activityBinding)

        setWhenOffline(activityBinding)

        activityBinding.apply {
            // The direct BkashActivity button is hidden, yet it still gets its background, click
            // handler and icon, so showing it again is enough to make it work.
            layoutBkashBtn.visibility = View.GONE
            layoutBkashBtn.background =
                drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.backgroundColorSelectedInt,
                    colorModel.backgroundHighlightedTitleColorInt
                )
            layoutBkashBtn.setOnClickListener {
                afterClickBkash()
            }

            tvBkash.setTextColor(colorModel.backgroundTitleColorInt)
            Glide.with(activity)
                .load(Uri.parse("file:///android_asset/images/donation/banking/bkash.png"))
                .into(ivBkash)

        }


        //Sadaqah Block
        activityBinding.apply {
            sadaqahSectorText(binding, colorModel)

            //Setup Spinner
            spSadaqah.apply {
                // A spinner selection reports newIndex, which setSadaqahItem uses to index both
                // sadaqahTitles and sadaqahIds.
                setSpinner(activityBinding.spSadaqah)
                setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
                    setSadaqahItem(activityBinding, newIndex)
                }
            }

            //EditText Sadaqah Amount
            etSadaqahAmount.apply {
                setHintTextColor(colorModel.backgroundTitleColorLightInt)
                setTextColor(colorModel.backgroundTitleColorBoldInt)
                setBackgroundColor(colorModel.backgroundColorSelectedInt)
            }

            //Button Sadaqah
            btnSadaqah.apply {
                // The button label is passed through fromHtml, so any markup in sadaqahText is
                // rendered instead of shown literally.
                text = com.dorrovia.tos.quran.necessary.Utils.fromHtml(sadaqahText)
                setTextColor(colorModel.toolbarTitleColorInt)
                background =
                    drawableUtils.getAdaptiveRippleDrawable(
                        colorModel.toolbarColorInt,
                        colorModel.statusBarColorInt
                    )
                setOnClickListener {
                    afterClickSadaqah(activityBinding)
                }
            }

            // Sadaqah data loads only when isLollipop is true. Cached items are shown first, and
            // the list is rebuilt after the API call whether it succeeds or fails, so the spinner
            // always reflects whatever SadaqahUtlis holds at that point.
            if (isLollipop()) {
                val sadaqahUtlis = SadaqahUtlis(activity)
                loadSadaqahItems(sadaqahUtlis)
                sadaqahUtlis.callSadaqahApi(object : CallbackListener {
                    override fun onFinishCallback() {
                        loadSadaqahItems(sadaqahUtlis)
                    }

                    override fun onErrorCallback() {
                        loadSadaqahItems(sadaqahUtlis)

                    }
                })
            }

        }


    }


    /**
     * Configures two rows: the giving box opens the browser flow, and the history row opens
     * DonationHistoryActivity.
     */
    private fun donationHistory(activityBinding: ActivityDonationBinding) {
        val drawableUtils = getDrawableUtils()
        val colorModel = getColorModel()

        //Pay Donation
        activityBinding.apply {
            layoutDonationBox.apply {
                background =
                    drawableUtils.getAdaptiveRippleDrawable(
                        colorModel.backgroundColorSelectedInt,
                        colorModel.backgroundHighlightedTitleColorInt
                    )
                setOnClickListener {
                    goToAkhiratBiniyog()
                }
            }

            tvDonationBox.apply {
                setTextColor(colorModel.backgroundTitleColorInt)
                text = Constants.localizedString.giveBiniyog
            }
            ivDonationBox.removeImageTintColor()
        }


        //Donation History
        activityBinding.apply {
            layoutDonationHistory.apply {
                // The history row is shown only when a non-blank bearer token exists. For example,
                // a null or whitespace token hides it.
                val userBearerToken = getUserBearerToken()
                visibility = if (userBearerToken.isNullOrBlank()) View.GONE else View.VISIBLE
                background =
                    drawableUtils.getAdaptiveRippleDrawable(
                        colorModel.backgroundColorSelectedInt,
                        colorModel.backgroundHighlightedTitleColorInt
                    )
                setOnClickListener {
                    startActivity(Intent(activity, DonationHistoryActivity::class.java))
                }
            }
            tvHistory.apply {
                setTextColor(colorModel.backgroundTitleColorInt)
                text = Constants.localizedString.biniyogHistory
            }
            tvHistoryArrow.apply {
                setTextColor(colorModel.backgroundColorfulTitleColorInt)
            }
            ivHistory.visibility = View.GONE
        }


    }

    /**
     * The body runs inside isNetworkConnected on the root view. A logged-in user gets the bearer
     * token and theme name appended as query parameters to a browser URL, and anyone else gets the
     * registration-required dialog instead.
     */
    private fun goToAkhiratBiniyog() {
        binding.root.isNetworkConnected {
            val isLoggedInUser = isLoggedInUser()
            if (isLoggedInUser) {
                val token = getUserBearerToken()
                val theme = getThemeName()
                val url =
                    "https://app-host.example/check-user" + "?token=" + token + "&app_id=YOUR_APP_ID&theme=$theme"
                com.utils.Utils.startBrowserIntent(activity, url)
            } else {
                DonationRegistrationDialog(activity).loadDonationRegistrationRequiredDialog()
            }
        }
    }

    /**
     * Because the donation box is set to GONE just before the check, the branch runs on every
     * call. It retitles the other-payment header and forces its details open.
     */
    private fun setWhenOffline(activityBinding: ActivityDonationBinding) {
        activityBinding.apply {
            layoutDonationBox.visibility = View.GONE
            if (layoutDonationBox.isGone) {
                tvOtherPaymentTitle.text = Constants.localizedString.giveBiniyog
                isOtherPaymentVisible = true
                otherPaymentDetailsVisibility()

            }
        }
    }

    /**
     * True only when the user is logged in and a network is available; both checks must pass.
     */
    private fun willShowAkhiratBiniyogLayout(): Boolean {
        if (isLoggedInUser() && NetworkUtilsKotlin.isNetworkAvailable(activity)) {
            return true
        }
        return false
    }


    private fun sadaqahSectorText(activityBinding: ActivityDonationBinding, colorModel: ColorModel) {
        activityBinding.apply {
            tvSadaqahSector.text = sadaqahSectorTitle
            tvSadaqahSector.setTextColor(colorModel.backgroundTitleColorLightInt)
        }
    }

    //Faq Setup
    private fun setFaqRecyclerView(activityBinding: ActivityDonationBinding) {
        activityBinding.rvFaqs.apply {
            val jsonFileString = com.utils.Utils.loadFromAsset(activity, "json_files/donation_faqs.json")
            val gson = Gson()
            val listFaqsType = object : TypeToken<List<ExpandedFaq>>() {}.type

            val faqList: ArrayList<ExpandedFaq> = gson.fromJson(jsonFileString, listFaqsType)
            val colorModel = getColorModel()
            val drawableUtils = getDrawableUtils()
            adapter = ExpandedFaqAdapter(ExpandedFaqParams(
                activity, faqList, colorModel, drawableUtils, ItemClickListener {

                })
            )
        }

    }

    /**
     * The header row is hidden but still styled and wired. Each tap flips isOtherPaymentVisible
     * and reapplies it through otherPaymentDetailsVisibility.
     */
    private fun loadOtherPaymentHeader(activityBinding: ActivityDonationBinding) {
        val colorModel = getColorModel()
        val drawableUtils = getDrawableUtils()

        activityBinding.apply {
            layoutOtherPaymentTitle.visibility = View.GONE

            layoutOtherPaymentTitle.background =
                drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.backgroundColorSelectedInt,
                    colorModel.backgroundHighlightedTitleColorInt
                )
            tvExpandCollapse.setTextColor(colorModel.backgroundTitleColorInt)
            tvOtherPaymentTitle.setTextColor(colorModel.backgroundTitleColorInt)
            otherPaymentDetailsVisibility()
        }

        activityBinding.layoutOtherPaymentTitle.setOnClickListener {
            isOtherPaymentVisible = !isOtherPaymentVisible
            otherPaymentDetailsVisibility()
        }
    }

    /**
     * Hides the soft keyboard on every toggle. Expanded shows the details with a minus sign, and
     * collapsed hides them with a plus sign.
     */
    private fun otherPaymentDetailsVisibility() {
        com.utils.Utils.hideKeyboard(activity)
        if (isOtherPaymentVisible) {
            binding.tvExpandCollapse.text = "-"
            binding.layoutOtherPaymentDetails.visibility = View.VISIBLE
        } else {
            binding.tvExpandCollapse.text = "+"
            binding.layoutOtherPaymentDetails.visibility = View.GONE
        }
    }

    /**
     * Lays accounts out in a 3-column grid. The click lambda captures the same list given to the
     * adapter, after the Bangladesh filter has run, so the reported index maps to the account that
     * was tapped.
     */
    private fun setBankingRecyclerView(activityBinding: ActivityDonationBinding) {
        val donationAccounts = getDonationAccounts()
        activityBinding.rvBanking.apply {
            layoutManager =
                GridLayoutManager(this@DonationActivity, 3)
            this.adapter = DonationAccountAdapter(activity,
                donationAccounts,
                isLightTheme(),
                getColorModel(),
                getDrawableUtils(),
                ItemClickListener { index ->
                    val paymentAccount: DonationAccount = donationAccounts[index]
                    // Any key not matched below falls to the else branch, which copies details and
                    // shows them with the message.
                    when (paymentAccount.key) {
                        "rocket" -> {
                            startActivity(Intent(activity, RocketOfflineActivity::class.java))
                        }

                        "bkash" -> {
                            startActivity(Intent(activity, BkashOfflineActivity::class.java))
                        }

                        "nagad" -> {
                            startActivity(Intent(activity, NagadOfflineActivity::class.java))
                        }

                        "other" -> {
                            goToAkhiratBiniyog()
                        }

                        "visa_mastercard" -> {
                            goToAkhiratBiniyog()
                        }

                        "phonepe" -> {
                            openOtherPaymentDialog(paymentAccount, DonationConstants.phonepePkgs)
                        }

                        "paytm" -> {
                            openOtherPaymentDialog(paymentAccount, DonationConstants.paytmPkgs)
                        }

                        "googlepay" -> {
                            //India: payment dialog, otherwise the GPay screen
                            if (isIndia()) {
                                openOtherPaymentDialog(
                                    paymentAccount, DonationConstants.googlePayPkgs
                                )
                            } else {
                                startGPayActivity(
                                    paymentAccount.title ?: "",
                                    paymentAccount.message ?: "",
                                    paymentAccount.details ?: "",
                                    OtherPaymentActivity.WhichDonation.GOOGLE_PAY
                                )
                            }
                        }

                        "zelle" -> {
                            openPaymentDialog(paymentAccount, R.string.zelle_app_package)
                        }

                        "paypal" -> {
                            openPaymentDialog(paymentAccount, R.string.paypal_app_package)
                        }

                        "cellfin" -> {
                            openPaymentDialog(paymentAccount, R.string.cellfin_app_package)
                        }

                        "send_wave" -> {
                            startSendMoneyActivity(
                                paymentAccount.title ?: "Send Wave", paymentAccount.message ?: "", false
                            )
                        }

                        "taptapsend" -> {
                            // This key passes an empty message and true for the date-of-birth
                            // flag, unlike the branch above it.
                            startSendMoneyActivity(
                                paymentAccount.title ?: "Taptap Send", "", true
                            )
                        }

                        "bank" -> {
                            startActivity(
                                Intent(
                                    activity, BankPaymentActivity::class.java
                                ).apply {
                                    putExtra("title", paymentAccount.title)
                                })
                        }

                        "payid" -> {
                            openPayIdDialog(paymentAccount)
                        }

                        else -> {
                            copyData(paymentAccount.details)
                            showConfirmationDialog(message = "${paymentAccount.details}\n\n${paymentAccount.message}")
                        }
                    }
                })
        }
    }

    /**
     * Copies details to the clipboard before the dialog opens. The text is the formatted details,
     * a blank line, the message and a newline, with no extra donation message, no package name and
     * an empty package list.
     */
    private fun openPayIdDialog(paymentAccount: DonationAccount) {
        copyData(paymentAccount.details)

        val wholeMsg: SpannableStringBuilder = SpannableStringBuilder().append(paymentAccount.details?.format(1.2f, getColorModel().backgroundHighlightedTitleColorInt))
            .append("\n").append("\n")
            .append(paymentAccount.message).append("\n")

        ConfirmationPlayStoreDialog(activity, getColorModel()).showDialog(
            paymentAccount.title, wholeMsg, "", arrayListOf(), "8801700000000"
        )
    }

    /**
     * Like openPayIdDialog, but appends donationDialogMsg and passes the app package name read
     * from the given string resource id.
     */
    private fun openPaymentDialog(paymentAccount: DonationAccount, pkgStrResId: Int) {
        copyData(paymentAccount.details)

        val wholeMsg: SpannableStringBuilder = SpannableStringBuilder().append(paymentAccount.details?.format(1.2f, getColorModel().backgroundHighlightedTitleColorInt))
            .append("\n").append("\n")
            .append(paymentAccount.message).append(with(DonationConstants) { this@DonationActivity.donationDialogMsg })

        ConfirmationPlayStoreDialog(activity, getColorModel()).showDialog(
            paymentAccount.title, wholeMsg, resources.getString(pkgStrResId), arrayListOf(), "8801700000000"
        )
    }


    /**
     * Same text as openPaymentDialog, but it passes an empty package string plus a list of package
     * names, and a different phone number argument.
     */
    private fun openOtherPaymentDialog(paymentAccount: DonationAccount, pkgList: ArrayList<String>) {
        copyData(paymentAccount.details)

        val wholeMsg: SpannableStringBuilder = SpannableStringBuilder().append(paymentAccount.details?.format(1.2f, getColorModel().backgroundHighlightedTitleColorInt))
            .append("\n").append("\n")
            .append(paymentAccount.message).append(with(DonationConstants) { this@DonationActivity.donationDialogMsg })

        ConfirmationPlayStoreDialog(activity, getColorModel())
            .showDialog(paymentAccount.title, SpannableStringBuilder(wholeMsg), "", pkgList, "919800000000")
    }

    /**
     * Puts the text on the primary clip under the label "details", replacing whatever the
     * clipboard held before.
     */
    private fun copyData(msg: String?) {
        val clipboard: ClipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("details", msg)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Forwards title, message and the date-of-birth flag through Keys constants, so
     * SendMoneyActivity must read the same keys.
     */
    private fun startSendMoneyActivity(title: String, msg: String, willShowDOB: Boolean) {
        val intent = Intent(activity, SendMoneyActivity::class.java)
        intent.putExtras(bundleOf(Pair(Keys.KEY_TITLE, title), Pair(Keys.KEY_MESSAGE, msg), Pair(Keys.KEY_SHOW_DOB, willShowDOB)))
        startActivity(intent)
    }

    /**
     * Bundles title, message, details and the WhichDonation enum; bundleOf can store the enum
     * because Kotlin enums are Serializable.
     */
    private fun startGPayActivity(
        title: String,
        message: String,
        details: String,
        whichDonation: OtherPaymentActivity.WhichDonation
    ) {
        val intent = Intent(activity, OtherPaymentActivity::class.java)
        intent.putExtras(
            bundleOf(
                Pair(Keys.KEY_TITLE, title),
                Pair(Keys.KEY_MESSAGE, message),
                Pair(Keys.KEY_DETAILS, details),
                Pair(Keys.KEY_WHICH_DONATION, whichDonation),
            )
        )
        startActivity(intent)
    }

    /**
     * Parses a fresh account list from donation_accounts.json on each call. When isBangladesh is
     * true, accounts with any of the 8 listed keys are removed before the list is returned.
     */
    private fun getDonationAccounts(): ArrayList<DonationAccount> {
        val gson = Gson()
        val localizationListType = object : TypeToken<List<DonationAccount>>() {}.type
        val donationAccountList: ArrayList<DonationAccount> = gson.fromJson(
            com.utils.Utils.loadFromAsset(activity, "json_files/donation_accounts.json"), localizationListType
        )

        //Hide these accounts for Bangladesh
        if (isBangladesh()) {
            donationAccountList.removeAll { donationAccount ->
                donationAccount.key == "paypal" || donationAccount.key == "zelle" || donationAccount.key == "paytm" || donationAccount.key == "phonepe" || donationAccount.key == "googlepay" || donationAccount.key == "payid" || donationAccount.key == "send_wave" || donationAccount.key == "taptapsend"
            }
        }

        return donationAccountList
    }

    /**
     * Compares the stored country code with BD, ignoring case. A null preference makes the
     * nullable equals return false, so the filter is skipped.
     */
    private fun isBangladesh(): Boolean {
        val countryCode: String? =
            getStringPrefValue("country_code")
        return countryCode.equals("BD", ignoreCase = true)
    }

    /**
     * Clears both lists before refilling them, so the repeated calls from setupUI never duplicate
     * items. Each entry needs a non-null title and id because of !!. If no entries exist, nothing
     * is selected and selectedSadaqahId keeps its previous value.
     */
    private fun loadSadaqahItems(sadaqahUtlis: SadaqahUtlis) {
        sadaqahTitles.clear()
        sadaqahIds.clear()
        //Setup Spinner
        sadaqahUtlis.getSadaqahData().let { sadaqahData ->
            sadaqahData.data?.forEach {
                sadaqahTitles.add(it.title!!)
                sadaqahIds.add(it.id!!)
            }
        }

        binding.spSadaqah.setItems(sadaqahTitles)
        if (sadaqahTitles.isNotEmpty()) {
            setSadaqahItem(binding, 0)
        }
    }

    /**
     * The index must be valid for both parallel lists; it sets the displayed text and the id later
     * sent as payment_type.
     */
    private fun setSadaqahItem(activityBinding: ActivityDonationBinding, index: Int) {
        activityBinding.spSadaqah.text = sadaqahTitles[index]
        selectedSadaqahId = sadaqahIds[index]
    }

    /**
     * Styles the spinner from the cached color fields, which are unwrapped with !!, so this needs
     * init to have run. A touch outside the popup dismisses it, and the arrow is recolored with
     * textColor.
     */
    private fun setSpinner(spinner: PowerSpinnerView) {
        spinner.apply {
            setTypeface(Typeface.createFromAsset(assets, com.melvolio.book_module.utility.Constants.FONT_LOCALIZED), 0)
            dividerColor = textColorLight!!
            spinnerPopupBackground = ColorDrawable(backgroundColor!!)
            background = getDrawableUtils().getAdaptiveRippleDrawable(
                backgroundColor!!,
                backgroundColorSelected!!,
                com.utils.Utils.dpToPx(3),
                colorfulTitleColor!!,
                com.utils.Utils.dpToPx(1)
            )
            setTextColor(textColorBold!!)
            setHintTextColor(textColorLight!!)
            setOnSpinnerOutsideTouchListener { view, motionEvent ->
                spinner.dismiss()
            }
            arrowDrawable = getDrawableUtils().getImageDrawable(arrowDrawable, textColor!!)
        }
    }

    /**
     * Parallel lists: the title at index i belongs to the id at index i, and the spinner position
     * selects both.
     */
    private var selectedSadaqahId: Int? = null
    private val sadaqahTitles = ArrayList<String>()
    private val sadaqahIds = ArrayList<Int>()
    private val sadaqahSectorTitle = "সাদাকার খাত"
    private val sadaqahText = "সাদাকাহ"

    /**
     * Checks run in order. Text that is not blank but cannot be parsed as an Int, such as
     * 3000000000, which is above Int.MAX_VALUE, or letters, shows the maximum-amount toast. Empty
     * text or a value below 1, such as -5, shows the enter-amount toast. A value below
     * minimumAmount shows its message. Only after that are the network and login checked.
     */
    private fun afterClickSadaqah(activityBinding: ActivityDonationBinding) {
        val minimumAmountModel = MinimumAmountModel()
        val amount = activityBinding.etSadaqahAmount.text.toString()

        if (amount.isEmpty() || isIntSupported(amount)) {

            if (amount.isEmpty() || amount.toInt() < 1) {
                showToast("\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09b8\u09be\u09a6\u09be\u0995\u09be\u09b0 \u0985\u09cd\u09af\u09be\u09ae\u09be\u0989\u09a8\u09cd\u099f \u09a6\u09bf\u09a8\u0964")
            } else if (amount.isEmpty() || amount.toInt() < minimumAmountModel.minimumAmount) {
                showToast(minimumAmountModel.minimumAmountMessage)
            } else {
                //Amount is okay
                if (!NetworkUtilsKotlin.isNetworkAvailable(activity)) {
                    val string = Constants.localizedString.checkInternet
                    showToast(string)
                } else {
                    com.utils.Utils.hideKeyboard(activity)

                    val userResponseStr =
                        context.getUserResponseStr()
                    // With no stored user response, the authentication request starts under
                    // SADAQAH_REGISTRATION_REQUEST_CODE, and onActivityResult resumes the payment
                    // when it returns RESULT_OK.
                    if (userResponseStr.isNullOrEmpty()) {
                        com.utils.Utils.authenticationRequest(
                            activity,
                            "সাদাকা পাঠানোর জন্য অ্যাপে লগইন থাকা আবশ্যক। আপনি কি লগইন করতে চান?",
                            true,
                            SADAQAH_REGISTRATION_REQUEST_CODE
                        )
                    } else {
                        afterClickSadaqahAndRegisteredUser(activityBinding)
                    }
                }
            }
        } else {
            showToast("সর্বোচ্চ এমাউন্ট ${com.utils.Utils.getBanglaNumber("1000000000")} টাকা।")
        }
    }

    /**
     * Returns true exactly when toInt succeeds: digits with an optional sign that fit in an Int.
     */
    private fun isIntSupported(str: String): Boolean {
        return try {
            str.toInt()
            true
        } catch (ex: Exception) {
            false
        }
    }

    var isSadaqahVisible = true
    /**
     * Parses the amount field again with toInt, so the field must still hold a valid integer,
     * including when this is called from onActivityResult. Nothing happens when the user response,
     * its data or its customer is null. Email, full name, the login preference and
     * selectedSadaqahId are unwrapped with !!, so a null among them throws.
     */
    private fun afterClickSadaqahAndRegisteredUser(activityBinding: ActivityDonationBinding) {
        val amount = activityBinding.etSadaqahAmount.text.toString().toInt()
        val userResponse = context.getUserResponse()
        userResponse?.data?.customer?.let { customer ->
            val sadaqahUtlis = SadaqahUtlis(activity)
            val params = HashMap<String, Any>()
            Log.d("DREG_SADAQAH", "email: ${customer.email}")
            Log.d("DREG_SADAQAH", "fullName: ${customer.fullName}")
            Log.d("DREG_SADAQAH", "selectedSadaqahId: $selectedSadaqahId")
            Log.d("DREG_SADAQAH", "amount: $amount")
            params["email"] = customer.email!!
            params["full_name"] = customer.fullName!!
            params["content"] = "sampleApp"
            params["login_with"] = getStringPrefValue(
                "key_logged_in_with", "google"
            )!!
            params["payment_type"] = selectedSadaqahId!!
            params["amount"] = amount

            // Hides the form and shows the progress bar while the request runs; both callbacks
            // restore it.
            setDonationLayoutVisible(activityBinding, false)
            sadaqahUtlis.callSadaqahWebUrlApi(params, object : SadaqahResponseCallbackListener {
                override fun onFinishCallback(url: String?) {
                    // A null URL from the callback falls back to a fixed payment page, so the
                    // browser always opens on success.
                    com.utils.Utils.startBrowserIntent(activity, url
                            ?: "https://payment.vendor.example/")
                    setDonationLayoutVisible(activityBinding, true)
                }

                override fun onErrorCallback() {
                    showToast("Error Found")
                    setDonationLayoutVisible(activityBinding, true)
                }
            })
        }
    }

    /**
     * donationLayout and progressBar are always set to opposite states, so exactly one of them is
     * visible.
     */
    private fun setDonationLayoutVisible(
        activityBinding: ActivityDonationBinding, isDonationLayoutVisible: Boolean
    ) {
        if (isDonationLayoutVisible) {
            activityBinding.donationLayout.visibility = View.VISIBLE
            activityBinding.progressBar.visibility = View.GONE
        } else {
            activityBinding.donationLayout.visibility = View.GONE
            activityBinding.progressBar.visibility = View.VISIBLE
        }
    }


    private fun afterClickBkash() {
        val intent = Intent(context, BkashActivity::class.java)
        startActivityForResult(intent, BKASH_PAYMENT_SUCCESS_REQUEST_CODE)
    }

    /**
     * Reads optional title and message extras and shows a non-cancelable dialog only when both are
     * non-blank. Pending payment tasks are cleared and re-registration runs either way.
     */
    private fun afterBkashPaymentSuccess(data: Intent?) {
        var title = ""
        var message = ""
        data?.extras?.let {
            if (it.containsKey("title")) {
                title = it.getString("title")!!
            }
            if (it.containsKey("message")) {
                message = it.getString("message")!!
            }

        }

        if (title.isNotBlank() && message.isNotBlank()) {
            showConfirmationDialog(title, message, false)
        }

        //Finish pending payment tasks and register again
        InCompleteTasks(activity).bkashNagadPaymentSuccessful()
        RegistrationHelper(activity).reRegistration()
    }


    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SADAQAH_REGISTRATION_REQUEST_CODE) {
                afterClickSadaqahAndRegisteredUser(binding)
            }

            if (requestCode == BKASH_PAYMENT_SUCCESS_REQUEST_CODE) {
                afterBkashPaymentSuccess(data)
            }

            //Open the donation page again
            if (requestCode == com.utils.Constants.ONLINE_BINIYOG_REQUEST_CODE) {
                goToAkhiratBiniyog()
            }
        }

        noticeActivityOrPermissionResult(requestCode, resultCode)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        noticeActivityOrPermissionResult(requestCode)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                afterBackPressed()
                true
            }

            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * If the sadaqah popup is showing, back only closes it; otherwise the activity finishes.
     */
    private fun afterBackPressed() {
        binding.apply {
            if (spSadaqah.isShowing) {
                spSadaqah.dismiss()
            } else {
                finish()
            }
        }
    }

    /**
     * Both overloads pass just the activity and message to Utils.showToast.
     */
    fun showToast(message: String) {
        getUtils().showToast(activity, message)
    }

    fun showToast(msg: String, gravity: Int, yOffset: Int) {
        getUtils().showToast(activity, msg)
    }

    private fun showConfirmationDialog(
        title: String? = null, message: String, isCancelable: Boolean = true
    ) {
        ConfirmationDialog(activity, getColorModel()).showDialog(
            title, message, isCancelable = isCancelable
        )
    }

    /**
     * Hides the soft keyboard before the activity is torn down.
     */
    override fun onDestroy() {
        com.utils.Utils.hideKeyboard(activity)
        super.onDestroy()
    }


    /**
     * Decides whether the theme is light from the background color alone; the account grid adapter
     * receives this flag.
     */
    fun isLightTheme(): Boolean {
        return getColorUtils().willBeLight(getColorModel().backgroundColorInt)
    }

}
