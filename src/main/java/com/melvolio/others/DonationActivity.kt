/*
 * Builds a donation screen with bank accounts from a bundled JSON asset, an FAQ list, links to a
 * web donation page and to donation history, and a sadaqah form that posts an amount and sector to
 * an API. onCreate runs init, which caches theme colors into nullable fields, then the action bar,
 * theme and setupUI steps in that order. That order matters because later steps force-unwrap those
 * colors and read the drawableUtils field, which only the lazy getters set. Sector titles and ids
 * live in two index-aligned lists that are refilled from SadaqahUtlis. Submitting a sadaqah
 * validates the amount, asks for login when no user is stored and resumes in onActivityResult,
 * then opens the returned payment URL in a browser.
 */
package com.melvolio.others

import android.annotation.SuppressLint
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
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.dorrovia.tos.quran.necessary.Utils.fromHtml
import com.skydoves.powerspinner.PowerSpinnerView
import com.melvolio.authentication.RegistrationHelper
import com.melvolio.bkash.activity.BkashActivity
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityDonationBinding
import com.melvolio.others.history.DonationHistoryActivity
import com.melvolio.others.utils.SadaqahUtlis
import com.melvolio.question.helper.setupFastScrollScrollView
import com.utils.KotlinUtils
import com.utils.NetworkUtilsKotlin
import com.utils.Utils.authenticationRequest
import com.utils.Utils.dpToPx
import com.utils.Utils.getBanglaNumber
import com.utils.Utils.isLollipop
import com.utils.Utils.loadAdvertisement
import com.utils.Utils.loadFromAsset
import com.utils.Utils.startBrowserIntent
import com.utils.alertdialog.ConfirmationDialog
import com.utils.callbacks.CallbackListener
import com.utils.callbacks.SadaqahResponseCallbackListener
import com.utils.getUserBearerToken
import com.utils.hideKeyboard
import com.utils.info.ExpandedFaq
import com.utils.info.ExpandedFaqAdapter
import com.utils.info.ExpandedFaqParams
import com.utils.isLoggedIn
import com.utils.setImageTintColor
import com.utils.showKeyboard
import com.utils.tasks.InCompleteTasks

class DonationActivity : AppCompatActivity() {

    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var binding: ActivityDonationBinding
    private lateinit var colorUtils: ColorUtils
    private lateinit var colorModel: ColorModel
    private lateinit var drawableUtils: DrawableUtils
    private lateinit var utils: Utils

    /**
     * Parallel lists: the title at index i belongs to the id at index i, and setSadaqahItem reads
     * both with the same index.
     */
    private val sadaqahTitles = ArrayList<String>()
    private val sadaqahIds = ArrayList<Int>()

    /**
     * Key of the account entry that toggles the sadaqah form instead of showing bank details.
     */
    private val otherAccountKey = "other"

    /**
     * Evaluated once at construction and shown as the toolbar title.
     */
    private var appTitle: String = Constants.localizedString.getDonation()

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to choose the follow-up
     * action.
     */
    private val BKASH_PAYMENT_SUCCESS_REQUEST_CODE = 11
    private val SADAQAH_REGISTRATION_REQUEST_CODE = 12

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDonationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Overrides the field default of true, so the first tap on the "other" account opens the
        // sadaqah form.
        isSadaqahVisible = false
        binding.layoutSadaqah.visibility = View.GONE
        init()
        initActionBar(binding)
        loadTheme(binding)
        setupUI(binding)
        loadAdvertisement(this)
        com.utils.Utils.showBannerAd(this)
    }

    /**
     * Filled by init from the color model and force-unwrapped in loadTheme and setSpinner, so
     * those must run after init.
     */
    private var backgroundColor: Int? = null
    private var backgroundColorSelected: Int? = null

    private var textColorLight: Int? = null
    private var textColor: Int? = null
    private var textColorBold: Int? = null
    private var colorfulTitleColor: Int? = null
    private var colorfulTitleColorBold: Int? = null

    private var toolbarColor: Int? = null
    private var toolbarTitleColor: Int? = null
    private var navigationColor: Int? = null

    /**
     * Copies the theme colors from the color model into fields; it has to run before any method
     * that unwraps them.
     */
    private fun init() {
        context = this
        activity = this
        colorUtils = getColorUtils()
        colorModel = getColorModel()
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

    private fun initActionBar(binding: ActivityDonationBinding) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(com.melvolio.R.drawable.ic_chevron_left)
            // Swaps in a theme-tinted arrow when the drawable utils return one; otherwise the
            // ic_chevron_left set above remains.
            getDrawableUtils().apply {
                getToolbarLeftArrow(activity, getColorModel())?.let {
                    setHomeAsUpIndicator(it)
                }
            }
        }
        binding.tvTitle.text = appTitle
    }

    /**
     * Lazy getter: creates the instance on first call and then returns the cached one; the other
     * getters below work the same way.
     */
    private fun getColorUtils(): ColorUtils {
        if (!this::colorUtils.isInitialized) {
            colorUtils = ColorUtils()
        }
        return colorUtils
    }

    private fun getColorModel(): ColorModel {
        if (!this::colorModel.isInitialized) {
            // Throws if initColorModel returns null, so theme loading must succeed before the
            // screen can build.
            colorModel = getColorUtils().initColorModel(this)!!
        }
        return colorModel
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (!this::drawableUtils.isInitialized) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils
    }

    private fun getUtils(): Utils {
        if (!this::utils.isInitialized) {
            utils = Utils()
        }
        return utils
    }

    @SuppressLint("UseCompatLoadingForDrawables", "ResourceAsColor")
    private fun loadTheme(binding: ActivityDonationBinding) {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        binding.apply {
            // Force-unwraps colors that init stored; a null here means init was skipped or the
            // model lacked the value.
            toolbar.setBackgroundColor(toolbarColor!!)
            tvTitle.setTextColor(toolbarTitleColor!!)

            rootLayout.setBackgroundColor(backgroundColor!!)

            progressBar.indeterminateDrawable.colorFilter =
                PorterDuffColorFilter(colorfulTitleColor!!, PorterDuff.Mode.MULTIPLY)
        }

        // Starts with the donation content shown and the progress bar hidden; the sadaqah request
        // flips this while it waits.
        setDonationLayoutVisible(binding, true)
    }

    /**
     * Stays null until a sector is set from the spinner or from the first loaded item; submission
     * stops while it is null.
     */
    private var selectedSadaqahId: Int? = null

    /**
     * setFaqRecyclerView runs first and calls getDrawableUtils, which sets the drawableUtils field
     * that later lines read directly. donationHistory must run before setWhenOffline, which checks
     * the visibility it sets.
     */
    private fun setupUI(binding: ActivityDonationBinding) {

        binding.fastNestedScrollView.setupFastScrollScrollView(activity)

        setFaqRecyclerView(binding)

        loadOtherPaymentHeader(binding)

        setBankingRecyclerView(binding)

        donationHistory(binding)

        setWhenOffline(binding)

        // bKash
        binding.layoutBkashBtn.apply {
            // The bKash button starts hidden; its click launches BkashActivity for a result
            // handled in onActivityResult.
            visibility = View.GONE
            background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorSelectedInt,
                colorModel.backgroundHighlightedTitleColorInt
            )
            setOnClickListener { afterClickBkash() }
        }
        binding.tvBkash.setTextColor(colorModel.backgroundTitleColorInt)
        Glide.with(activity).load(Uri.parse("file:///android_asset/images/donation/banking/bkash.png"))
            .into(binding.ivBkash)

        sadaqahSectorText(binding, colorModel)

        binding.spSadaqah.apply {
            setSpinner(this)
            // The spinner reports the chosen position, and setSadaqahItem maps it to a title and
            // id through the parallel lists.
            setOnSpinnerItemSelectedListener<String> { _, _, newIndex, _ ->
                setSadaqahItem(
                    binding,
                    newIndex
                )
            }
        }

        binding.etSadaqahAmount.apply {
            setHintTextColor(colorModel.backgroundTitleColorLightInt)
            setTextColor(colorModel.backgroundTitleColorBoldInt)
            setBackgroundColor(colorModel.backgroundColorSelectedInt)
        }

        binding.btnSadaqah.apply {
            text = fromHtml(sadaqahText)
            setTextColor(colorModel.toolbarTitleColorInt)
            background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.toolbarColorInt,
                colorModel.statusBarColorInt
            )
            setOnClickListener { afterClickSadaqah(binding) }
        }

        // Sectors load only on Lollipop and newer. Cached data fills the spinner at once, then the
        // API callback reloads it on success or error, so stale or empty data is still shown when
        // the call fails.
        if (isLollipop()) {
            val utils = SadaqahUtlis(activity)
            loadSadaqahItems(utils)
            utils.callSadaqahApi(object : CallbackListener {
                override fun onFinishCallback() {
                    loadSadaqahItems(utils)
                }

                override fun onErrorCallback() {
                    loadSadaqahItems(utils)
                }
            })
        }
    }

    private fun donationHistory(binding: ActivityDonationBinding) {
        val drawableUtils = getDrawableUtils()
        val colorModel = getColorModel()

        //give donation
        binding.layoutDonationBox.apply {
            // The give-donation box is shown only to logged-in users; setWhenOffline may hide it
            // again afterwards.
            visibility = if (activity.isLoggedIn()) View.VISIBLE else View.GONE
            background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorSelectedInt,
                colorModel.backgroundHighlightedTitleColorInt
            )
            setOnClickListener {
                // Passes the user's bearer token and an app id as query parameters to the web page
                // opened in the browser.
                val parameters =
                    "?token=" + activity.getUserBearerToken() + "&app_id=mb_android"
                val url = "https://app-portal.example/check-user" + parameters
                startBrowserIntent(activity, url)
            }
        }
        binding.tvDonationBox.apply {
            setTextColor(colorModel.backgroundTitleColorInt)
            text = Constants.localizedString.getGive_donation()
        }
        binding.ivDonationBox.setImageTintColor(colorModel.backgroundColorfulTitleColorInt)

        //donation history
        binding.layoutDonationHistory.apply {
            // History is offered only when a non-blank bearer token is stored.
            visibility =
                if (activity.getUserBearerToken().isNullOrBlank()) View.GONE else View.VISIBLE
            background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorSelectedInt,
                colorModel.backgroundHighlightedTitleColorInt
            )
            setOnClickListener {
                startActivity(Intent(activity, DonationHistoryActivity::class.java))
            }
        }

        binding.tvHistory.apply {
            setTextColor(colorModel.backgroundTitleColorInt)
            text = Constants.localizedString.getDonationHistory()
        }
        binding.ivHistory.visibility = View.GONE
    }

    /**
     * When the give-donation box ends up hidden (offline or logged out), the other-payment section
     * takes over its title and is forced open, so the bank details stay reachable.
     */
    private fun setWhenOffline(binding: ActivityDonationBinding) {
        if (!NetworkUtilsKotlin.isNetworkAvailable(activity)) {
            binding.layoutDonationBox.visibility = View.GONE
        }

        if (binding.layoutDonationBox.visibility == View.GONE) {
            binding.tvOtherPaymentTitle.text = Constants.localizedString.getGive_donation()
            isOtherPaymentVisible = true
            otherPaymentDetailsVisibility()
        }
    }

    private val sadaqahSectorTitle = "সাদাকার খাত"
    private val sadaqahText = "সাদাকাহ"
    private fun sadaqahSectorText(binding: ActivityDonationBinding, colorModel: ColorModel) {
        binding.tvSadaqahSector.apply {
            text = sadaqahSectorTitle
            setTextColor(colorModel.backgroundTitleColorLightInt)
        }
    }

    private fun setFaqRecyclerView(binding: ActivityDonationBinding) {

        binding.rvFaqs.apply {
            val json = loadFromAsset(activity, "json_files/donation_faqs.json")
            // The type token gives Gson the generic list type, which the erased ArrayList class
            // alone cannot provide.
            val listType = DonationFaqsTypeToken().type
            val faqList = Gson().fromJson<ArrayList<ExpandedFaq>>(json, listType)

            val colorModel = getColorModel()
            val drawableUtils = getDrawableUtils()

            adapter = ExpandedFaqAdapter(
                ExpandedFaqParams(
                    activity,
                    faqList,
                    colorModel,
                    drawableUtils
                ) { }
            )
        }
    }

    private fun loadOtherPaymentHeader(binding: ActivityDonationBinding) {
        val colorModel = getColorModel()
        val drawableUtils = getDrawableUtils()

        binding.layoutOtherPaymentTitle.apply {
            // The header shows only on Lollipop and newer; tapping it flips isOtherPaymentVisible
            // and re-applies the state.
            visibility = if (isLollipop()) View.VISIBLE else View.GONE
            background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorSelectedInt,
                colorModel.backgroundHighlightedTitleColorInt
            )
        }

        binding.tvExpandCollapse.setTextColor(colorModel.backgroundTitleColorInt)

        binding.tvOtherPaymentTitle.apply {
            setTextColor(colorModel.backgroundTitleColorInt)
        }

        // Applies the initial expanded state, since isOtherPaymentVisible starts true.
        otherPaymentDetailsVisibility()

        binding.layoutOtherPaymentTitle.setOnClickListener {
            isOtherPaymentVisible = !isOtherPaymentVisible
            otherPaymentDetailsVisibility()
        }
    }

    private var isOtherPaymentVisible = true
    /**
     * Hides the keyboard on every toggle, then sets the "-" or "+" marker and the details
     * visibility to match the flag.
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

    private fun setBankingRecyclerView(binding: ActivityDonationBinding) {
        val list = getDonationAccounts()

        // banking
        binding.rvBanking.apply {
            // Shows the accounts in a grid of three columns.
            layoutManager = GridLayoutManager(activity, 3)
            adapter =
                DonationAccountAdapter(
                    activity,
                    list,
                    colorModel,
                    drawableUtils
                ) { position ->
                    val item = list[position]

                    //copy to clipboard
                    val clipboardManager = context.getSystemService(
                        Context.CLIPBOARD_SERVICE
                    ) as ClipboardManager
                    // Every tapped entry copies its details to the clipboard, including the
                    // "other" entry.
                    val textToCopy = item.details
                    val clipData = ClipData.newPlainText("details", textToCopy)

                    // Set the clip data in the Clipboard
                    clipboardManager.setPrimaryClip(clipData)

                    // Bank entries open a dialog with their details and message. The "other" entry
                    // instead toggles the sadaqah form, showing it with the keyboard and a hint
                    // toast, or hiding it and the keyboard.
                    if (item.key != otherAccountKey) {
                        showConfirmationDialog(
                            message = item.details + "\n\n" + item.message
                        )
                    } else {
                        isSadaqahVisible = !isSadaqahVisible
                        if (isSadaqahVisible) {
                            binding.layoutSadaqah.visibility = View.VISIBLE
                            binding.etSadaqahAmount.showKeyboard(binding.root) {
                                showToast(
                                    "ব্যাংক/বিকাশ/নগদ/রকেটের বাহিরে অন্য মাধ্যমে পেমেন্ট করতে চাইলে এই অপশন ব্যবহার করুন।",
                                    Gravity.BOTTOM,
                                    dpToPx(100)
                                )
                                // Reads the form's on-screen position and scrolls the scroll view
                                // vertically by that y value so the form comes into view.
                                val location = IntArray(2)
                                binding.layoutSadaqah.getLocationOnScreen(location)
                                binding.fastNestedScrollView.scrollTo(0, location[1])
                            }
                        } else {
                            binding.layoutSadaqah.visibility = View.GONE
                            binding.etSadaqahAmount.hideKeyboard()
                        }
                    }
                }
        }
    }

    /**
     * Parses the account list from the asset. Gson builds an ArrayList for the List type, so
     * remove works. Before Lollipop the "other" entry is dropped, because the sadaqah form it
     * opens only loads sectors on Lollipop and newer.
     */
    private fun getDonationAccounts(): ArrayList<DonationAccount> {
        val json = loadFromAsset(activity, "json_files/donation_accounts.json")
        val listType = DonationAccountsTypeToken().type
        return Gson().fromJson<ArrayList<DonationAccount>>(json, listType).apply {
            if (!isLollipop()) {
                val accountOther = filter { it.key == otherAccountKey }
                remove(accountOther[0])
            }
        }
    }

    /**
     * Clears both lists first so that repeated calls (cached data, then the API result) replace
     * the items instead of appending. A null title or id in the data throws.
     */
    private fun loadSadaqahItems(utils: SadaqahUtlis) {
        sadaqahTitles.clear()
        sadaqahIds.clear()

        utils.getSadaqahData()?.data?.let { data ->
            for (item in data) {
                sadaqahTitles.add(item.title!!)
                sadaqahIds.add(item.id!!)
            }
        }

        // An empty list is still set so the spinner drops old items; selecting index 0 only
        // happens when at least one sector exists.
        binding.spSadaqah.setItems(sadaqahTitles)
        // no sadaqah data may be available yet
        if (sadaqahTitles.isNotEmpty()) {
            setSadaqahItem(binding, 0)
        }
    }

    /**
     * Keeps the spinner text and selectedSadaqahId in step; the index must be valid for both
     * lists.
     */
    private fun setSadaqahItem(binding: ActivityDonationBinding, index: Int) {
        binding.spSadaqah.text = sadaqahTitles[index]
        selectedSadaqahId = sadaqahIds[index]
    }

    private fun setSpinner(spinner: PowerSpinnerView) {
        spinner.apply {
            setTypeface(
                Typeface.createFromAsset(assets, com.melvolio.book_module.utility.Constants.FONT_LOCALIZED),
                0
            )
            // Uses the init colors for divider, popup, border and text, plus a 3dp corner and a
            // 1dp stroke in the colorful title color.
            setDividerColor(textColorLight!!)
            setSpinnerPopupBackgroundColor(backgroundColor!!)
            val colorfulItem = backgroundColorSelected!!
            setBackground(
                drawableUtils.getAdaptiveRippleDrawable(
                    backgroundColor!!,
                    colorfulItem,
                    dpToPx(3),
                    colorfulTitleColor!!,
                    dpToPx(1)
                )
            )

            setTextColor(textColorBold!!)
            setHintTextColor(textColorLight!!)

            // A touch outside the popup closes it.
            setOnSpinnerOutsideTouchListener { _, _ -> dismiss() }

            setArrowDrawable(drawableUtils.getImageDrawable(arrowDrawable, textColor!!))
        }
    }

    /**
     * Checks are ordered: unparsable input such as "3000000000", which exceeds Int range, gets the
     * maximum message first. Empty or "0" gets the enter-amount message, and "5" gets the
     * minimum-10 message. Then connectivity is checked, and then login.
     */
    private fun afterClickSadaqah(binding: ActivityDonationBinding) {
        val input = binding.etSadaqahAmount.text.toString()

        if (input.isNotEmpty() && !isIntSupported(input)) {
            showToast("সর্বোচ্চ এমাউন্ট ${getBanglaNumber("1000000000")} টাকা।")
            return
        }
        if (input.isEmpty() || input.toInt() < 1) {
            showToast("দয়া করে সাদাকার অ্যামাউন্ট দিন।")
            return
        }

        if (input.isNotEmpty() && input.toInt() < 10) {
            showToast("সর্বনিম্ন এমাউন্ট ১০ টাকা।")
            return
        }

        if (!NetworkUtilsKotlin.isNetworkAvailable(activity)) {
            showToast(Constants.localizedString.getCheckInternet())
            return
        }

        com.utils.Utils.hideKeyboard(activity)

        // With no stored user response, the login request uses SADAQAH_REGISTRATION_REQUEST_CODE,
        // and onActivityResult resumes submission on RESULT_OK.
        if (KotlinUtils.getUserResponseStr(context).isNullOrEmpty()) {
            authenticationRequest(
                activity,
                "সাদাকা পাঠানোর জন্য অ্যাপে লগইন থাকা আবশ্যক। আপনি কি লগইন করতে চান?",
                true,
                SADAQAH_REGISTRATION_REQUEST_CODE
            )
        } else {
            afterClickSadaqahAndRegisteredUser(binding)
        }
    }

    /**
     * Any exception from toInt, such as non-digits or Int overflow, means the text is not a
     * supported amount.
     */
    private fun isIntSupported(s: String): Boolean {
        return try {
            s.toInt()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Re-reads the amount from the field, so it relies on the text that passed afterClickSadaqah,
     * including after returning from login. If no customer is stored, nothing happens.
     */
    private fun afterClickSadaqahAndRegisteredUser(binding: ActivityDonationBinding) {
        val input = binding.etSadaqahAmount.text.toString()
        val amount = input.toInt()

        if (selectedSadaqahId == null) {
            showToast(sadaqahSectorTitle)
            return
        }

        KotlinUtils.getUserResponse(context)?.data?.customer?.let { customer ->
            val utils = SadaqahUtlis(activity)
            val data = hashMapOf<String, Any>()
            Log.d("DREG_SADAQAH", "email: ${customer.email}")
            Log.d("DREG_SADAQAH", "fullName: ${customer.fullName}")
            Log.d("DREG_SADAQAH", "selectedSadaqahId: $selectedSadaqahId")
            Log.d("DREG_SADAQAH", "amount: $amount")

            // payment_type carries the selected sector id. email and fullName are force-unwrapped,
            // so a customer without them throws.
            data.apply {
                put("email", customer.email!!)
                put("full_name", customer.fullName!!)
                put("content", "muslimBangla")
                put("login_with", "google")
                put("payment_type", selectedSadaqahId!!)
                put("amount", amount)
            }

            // Hides the form and shows progress until either callback restores it.
            setDonationLayoutVisible(binding, false)
            utils.callSadaqahWebUrlApi(data, object : SadaqahResponseCallbackListener {
                override fun onFinishCallback(item: String?) {
                    // Opens the URL the API returned, or a fixed payment page when it returned
                    // null.
                    startBrowserIntent(
                        activity,
                        item ?: "https://payment.app-maker.example/"
                    )
                    setDonationLayoutVisible(binding, true)
                }

                override fun onErrorCallback() {
                    showToast("Error Found")
                    setDonationLayoutVisible(binding, true)
                }
            })
        }
    }

    /**
     * Keeps the donation content and the progress bar mutually exclusive.
     */
    private fun setDonationLayoutVisible(
        binding: ActivityDonationBinding,
        isDonationLayoutVisible: Boolean
    ) {
        if (isDonationLayoutVisible) {
            binding.donationLayout.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        } else {
            binding.donationLayout.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only successful results are handled; each request code resumes its own flow.
        if (resultCode == RESULT_OK) {
            if (requestCode == SADAQAH_REGISTRATION_REQUEST_CODE)
                afterClickSadaqahAndRegisteredUser(binding)

            if (requestCode == BKASH_PAYMENT_SUCCESS_REQUEST_CODE)
                afterBkashPaymentSuccess(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow goes through onBackPressed, so an open spinner popup closes
        // first.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back closes an open sector popup before leaving the screen.
     */
    override fun onBackPressed() {
        if (binding.spSadaqah.isShowing) {
            binding.spSadaqah.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    fun showToast(message: String) = getUtils().showToast(activity, message)
    /**
     * Places the toast with the given gravity, no x offset and the given y offset.
     */
    fun showToast(msg: String, gravity: Int, yOffset: Int) =
        getUtils().showToast(activity, msg, gravity, 0, yOffset)

    var isSadaqahVisible = true
    private fun afterClickBkash() {
        startActivityForResult(Intent(context, BkashActivity::class.java), BKASH_PAYMENT_SUCCESS_REQUEST_CODE)
    }

    /**
     * Reads optional title and message extras. The non-cancelable dialog appears only when both
     * are non-blank, while the task update and re-registration run in every case.
     */
    private fun afterBkashPaymentSuccess(intent: Intent?) {
        var title = ""
        var message = ""

        intent?.extras?.let {
            if (it.containsKey("title"))
                title = it.getString("title")!!

            if (it.containsKey("message"))
                message =  it.getString("message")!!
        }

        if (title.isNotBlank() && message.isNotBlank()) {
            showConfirmationDialog(title = title, message = message, isCancelable = false)
        }

        InCompleteTasks(activity).bkashPaymentSuccessful()
        RegistrationHelper(activity).reRegistration()
    }

    /**
     * Defaults to no title and a cancelable dialog, as used for bank details.
     */
    private fun showConfirmationDialog(title: String? = null, message: String, isCancelable: Boolean = true) {
        ConfirmationDialog(
            activity,
            getColorModel()
        ).showDialog(
            title = title,
            message = message,
            isCancelable = isCancelable
        )
    }

    /**
     * One entry of the donation accounts JSON; key is compared with otherAccountKey, and details
     * is what gets copied.
     */
    data class DonationAccount(
        var key: String,
        var title: String? = null,
        var details: String? = null,
        var message: String? = null
    )

    /**
     * Hides the keyboard before the activity is torn down.
     */
    override fun onDestroy() {
        com.utils.Utils.hideKeyboard(activity)
        super.onDestroy()
    }
}
