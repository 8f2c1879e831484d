/*
 * Shows a screen of donation and payment channels loaded from an asset JSON list, and sends the
 * user to the screen or dialog that matches each channel's key. onCreate runs a fixed order: init
 * caches the activity reference and theme colors, initActionBar and loadTheme read those cached
 * values, and setupUI colors the cards and wires the grid and the history, zakat and land-purchase
 * tiles. Tapping a grid cell switches on the account key. Inside Bangladesh, bKash and Nagad are
 * started for a result, and onActivityResult turns a successful return into a dialog plus
 * follow-up tasks. The field onlineBiniyogIntroImagePath carries the chosen background image from
 * the tap handler to the online payment launch, including the relaunch after login.
 */
package com.melvolio.biniyog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.R
import com.melvolio.authentication.RegistrationHelper
import com.melvolio.biniyog.bkash.activity.BkashAllActivity
import com.melvolio.donation.bkash.activity.BkashOfflineActivity
import com.melvolio.biniyog.nagad.activity.NagadAllActivity
import com.melvolio.biniyog.nagad.activity.NagadOfflineActivity
import com.melvolio.biniyog.ssl_commerce_biniyog.SSLCommerceBiniyogActivity
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.format
import com.melvolio.core_module.getMiddleColor
import com.melvolio.core_module.getResString
import com.melvolio.core_module.core.util.share.copyText
import com.utils.isBangladesh
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isIndia
import com.melvolio.core_module.setImageFromAsset
import com.melvolio.core_module.whenNetworkConnected
import com.melvolio.core_module.important_classes.BiniyogAccount
import com.melvolio.core_module.important_classes.PaymentHistoryWhichTab
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityBiniyogBinding
import com.melvolio.databinding.AppBarModernBinding
import com.melvolio.zakat.ZakatActivity
import com.utils.Keys
import com.utils.KotlinUtils
import com.utils.alertdialog.ConfirmationDialog
import com.utils.alertdialog.ConfirmationPlayStoreDialog
import com.utils.goToPaymentHistoryScreen
import com.utils.isAppInstalledAndAvailable
import com.utils.tasks.InCompleteTasks

/**
 * Single screen that owns its theme helpers, its color cache and the payment request codes, so
 * every dialog and launched screen here is themed from the same ColorModel.
 */
class BiniyogActivity : AppCompatActivityLib() {

    /**
     * Points at this activity itself and is set in init, so init must run before initActionBar,
     * loadTheme or any click handler touches it.
     */
    private lateinit var activity: AppCompatActivity
    /**
     * Filled lazily by getColorModel and reused by every setup method, so all sections share one
     * theme snapshot.
     */
    private var colorModel: ColorModel? = null
    private var colorUtils: ColorUtils? = null
    private var utils: Utils? = null
    private var drawableUtils: DrawableUtils? = null

    /**
     * Color values copied out of colorModel by init. They stay null until init runs, and loadTheme
     * unwraps several of them with !!, so loadTheme must come after init.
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
     * Same object as activity, kept as a Context and also assigned in init.
     */
    private lateinit var context: Context

    private val binding by lazy { ActivityBiniyogBinding.inflate(layoutInflater) }

    /**
     * Fixed Bengali title that initActionBar writes into the toolbar title view.
     */
    private var appTitle: String? = "বিনিয়োগ"
    /**
     * Request codes for the Bangladesh bKash and Nagad flows. onActivityResult tests each code in
     * a separate if rather than else-if, so these must differ from each other and from the online
     * login code, or one result would run two handlers.
     */
    private val bkashPaymentSuccessReqCode = 11
    private val nagadPaymentSuccessReqCode = 10
    /**
     * Asset file name for the online payment intro screen. A tile tap sets it before
     * goToAkhiratBiniyog reads it, and it stays set so a later login result relaunches with the
     * same image. It is null until a tile sets it.
     */
    private var onlineBiniyogIntroImagePath: String? = null

    /**
     * Order matters: init must come before initActionBar and loadTheme because they use activity
     * and the cached colors.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
        initActionBar(binding.appBar)
        loadTheme(binding)
        setupUI(binding)
        com.utils.Utils.loadAdvertisement(this)

        // Routes the system back gesture through afterBackPressed, the same path as the toolbar Up
        // button, so both simply finish the screen.
        onBackPressedDispatcher.addCallback(this) { afterBackPressed() }
    }

    /**
     * Reads the color model once and spreads its integer colors into fields. Because getColorModel
     * creates the model if it is absent, this step never leaves colorModel null.
     */
    private fun init() {
        context = this
        activity = this

        colorModel = getColorModel()
        toolbarColor = colorModel?.toolbarColorInt
        toolbarTitleColor = colorModel?.toolbarTitleColorInt
        navigationColor = colorModel?.navigationColorInt
        backgroundColor = colorModel?.backgroundColorInt
        backgroundColorSelected = colorModel?.backgroundColorSelectedInt
        textColorLight = colorModel?.backgroundTitleColorLightInt
        textColor = colorModel?.backgroundTitleColorInt
        textColorBold = colorModel?.backgroundTitleColorBoldInt
        colorfulTitleColor = colorModel?.backgroundColorfulTitleColorInt
        colorfulTitleColorBold = colorModel?.backgroundColorfulTitleColorBoldInt
    }

    /**
     * Installs the modern app bar as the action bar and hides the built-in title so the custom
     * tvTitle view shows appTitle instead.
     */
    private fun initActionBar(binding: AppBarModernBinding) {
        setSupportActionBar(binding.appBar)

        // Enable the Up button
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The chevron drawable is set first as a fallback. It is replaced below only when
            // DrawableUtils returns a bitmap tinted for the current ColorModel.
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            val toolbarLeftArrowBitmap = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
            if (toolbarLeftArrowBitmap != null) {
                setHomeAsUpIndicator(toolbarLeftArrowBitmap)
            }
        }

        binding.tvTitle.text = appTitle
    }

    /**
     * The four getters below create their helper on first call and return the same instance
     * afterwards, so callers may use them in any order.
     */
    private fun getColorUtils(): ColorUtils {
        if(colorUtils == null) colorUtils = ColorUtils()
        return colorUtils!!
    }

    private fun getColorModel(): ColorModel {
        if(colorModel == null) colorModel = getColorUtils().initColorModel(this)
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if(drawableUtils == null) drawableUtils = DrawableUtils()
        return drawableUtils!!
    }

    private fun getUtils(): Utils {
        if(utils == null) utils = Utils()
        return utils!!
    }

    /**
     * Applies status and navigation bar colors and the content overlap fix, then paints the
     * toolbar, title and root background from the cached color fields.
     */
    private fun loadTheme(binding: ActivityBiniyogBinding) {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, getColorModel(), getColorUtils())

        binding.appBar.appBar.setBackgroundColor(toolbarColor!!)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor!!)
        binding.rootLayout.setBackgroundColor(backgroundColor!!)

        // Tints the spinner with the colorful title color. MULTIPLY mixes it with the drawable's
        // own pixels rather than replacing them outright.
        binding.progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(colorfulTitleColor!!, PorterDuff.Mode.MULTIPLY)

        // Shows the content and hides the progress bar straight away; nothing in this class
        // switches back to the loading state.
        setBiniyogLayoutVisible(binding, true)
    }

    /**
     * Colors each card from the shared ColorModel, then builds the channel grid and the three tile
     * sections. Every section has its own setup method, so a section can change without touching
     * the others.
     */
    private fun setupUI(binding: ActivityBiniyogBinding) {
        val colorModel = getColorModel()
        val drawableUtils = getDrawableUtils()

        binding.appBar.apply {
            ivOptions.isVisible = true
            ivOptions.background = drawableUtils.getAdaptiveRippleDrawableCircular(colorModel.toolbarColorInt, colorModel.navigationColorInt)
            // The options icon in the app bar opens MuslimBanglaProgramsActivity.
            ivOptions.setOnClickListener { startActivity(Intent(activity, MuslimBanglaProgramsActivity::class.java)) }
        }

        /// Biniyog Header
        binding.cardViewBiniyogHeader.setCardBackgroundColor(colorModel.backgroundColorSelected2Int)
        // Rounded background with a 5 dp radius in the same selected color as the card. The two
        // zero arguments are passed to getDrawable as given.
        binding.layoutBiniyogHeader.background = drawableUtils.getDrawable(
            colorModel.backgroundColorSelected2Int,
            drawableUtils.dpToPx(5), 0, 0
        )

        binding.tvBiniyogHeader.setTextColor(colorModel.backgroundTitleColorInt)

        var title = "সদকায়ে জারিয়ার"
        var rest = " মাধ্যমে আখিরাতের জন্য স্থায়ী সঞ্চয় করুন"

        // format on the first phrase produces a styled builder in the colorful title color, and
        // the plain rest is appended after it, so only the first phrase stands out.
        binding.tvBiniyogHeader.text = title.format(color = colorModel.backgroundColorfulTitleColorInt).append(rest)

        /// Biniyog
        binding.cardViewBanking.setCardBackgroundColor(colorModel.backgroundColorSelected2Int)
        binding.layoutBanking.background = drawableUtils.getDrawable(
            colorModel.backgroundColorSelected2Int,
            drawableUtils.dpToPx(5), 0, 0
        )

        binding.tvBankingTitle.setBackgroundColor(colorModel.backgroundColorInt)
        binding.tvBankingTitle.setTextColor(colorModel.backgroundTitleColorInt)

        setupBankingRecyclerView(binding)

        setupBiniyogHistory(binding)


        setupZakatFitraSection(binding)

        setupLandPurchase(binding)
    }

    /**
     * The history tile opens the payment history screen on its BINIYOG_HISTORY tab.
     */
    private fun setupBiniyogHistory(binding: ActivityBiniyogBinding) {
        val drawableUtils = getDrawableUtils()
        val colorModel = getColorModel()

        // The card is visible only when a non-blank bearer token exists. Blank or null tokens are
        // both treated as signed out, and the card is hidden.
        binding.cardViewBiniyogHistory.isVisible = !this.getUserBearerToken()?.ifBlank { null }.isNullOrBlank()
        binding.cardViewBiniyogHistory.setCardBackgroundColor(colorModel.backgroundColorSelected2Int)
        // Ripple background whose resting color is the card color and whose pressed color is the
        // selected background color, with 5 dp corners. The zakat and land tiles use the same
        // recipe.
        binding.layoutBiniyogHistory.background = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.backgroundColorSelected2Int,
            colorModel.backgroundColorSelectedInt,
            drawableUtils.dpToPx(5)
        )
        binding.layoutBiniyogHistory.setOnClickListener {
            goToPaymentHistoryScreen(activity, PaymentHistoryWhichTab.BINIYOG_HISTORY)
        }

        // The image frame sits on getCardItemColor, the middle color between page background and
        // card, so the logo frame stands apart from both.
        binding.layoutBiniyogHistoryImage.cardView.setCardBackgroundColor(getCardItemColor(colorModel))
        binding.layoutBiniyogHistoryImage.ivLogo.setImageFromAsset(
            activity,
            "images/biniyog/biniyog_history.png"
        )
        binding.tvHistory.setTextColor(colorModel.backgroundTitleColorInt)
        binding.tvHistory.text = Constants.localizedString.biniyogHistory
    }

    private fun setupZakatFitraSection(binding: ActivityBiniyogBinding) {
        val drawableUtils = getDrawableUtils()
        val colorModel = getColorModel()

        binding.cardViewZakatFitraSection.setCardBackgroundColor(colorModel.backgroundColorSelected2Int)
        binding.layoutZakatFitraSection.background = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.backgroundColorSelected2Int,
            colorModel.backgroundColorSelectedInt,
            drawableUtils.dpToPx(5)
        )
        binding.layoutZakatFitraSection.setOnClickListener {
            startActivity(Intent(activity, ZakatActivity::class.java))
        }

        binding.layoutZakatFitraImage.cardView.setCardBackgroundColor(getCardItemColor(colorModel))
        binding.layoutZakatFitraImage.ivLogo.setImageFromAsset(
            activity,
            "images/zakat/zakat.png"
        )
        binding.tvZakatFitraSection.setTextColor(colorModel.backgroundTitleColorInt)
        // The label follows the app language: Bengali text when the app language is Bangla,
        // English otherwise.
        binding.tvZakatFitraSection.text = if(isBanglaLanguage()) "যাকাত, ফিতরা" else "Zakat Fitra"
    }

    private fun setupLandPurchase(binding: ActivityBiniyogBinding) {
        val drawableUtils = getDrawableUtils()
        val colorModel = getColorModel()

        // The same localized title is both shown on the tile and passed to the land purchase
        // screen, so the two always match.
        val title = if(isBanglaLanguage()) "জমি ক্রয় তহবিল" else "Land Purchase Fund"

        binding.cardViewLandPurchase.setCardBackgroundColor(colorModel.backgroundColorSelected2Int)
        binding.layoutLandPurchase.background = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.backgroundColorSelected2Int,
            colorModel.backgroundColorSelectedInt,
            drawableUtils.dpToPx(5)
        )
        binding.layoutLandPurchase.setOnClickListener {
            // landPurchaseActivity is an extension from KotlinUtils, brought into scope with
            // with() and called on the activity.
            with(KotlinUtils) { activity.landPurchaseActivity(title) }
        }

        binding.layoutLandPurchaseImage.cardView.setCardBackgroundColor(getCardItemColor(colorModel))
        binding.layoutLandPurchaseImage.ivLogo.setImageFromAsset(
            activity,
            "images/land_purchase.png"
        )
        binding.tvLandPurchase.setTextColor(colorModel.backgroundTitleColorInt)
        binding.tvLandPurchase.text = title
    }

    /**
     * The default argument unwraps the colorModel field, so a call with no argument needs init or
     * getColorModel to have run first.
     */
    private fun getCardItemColor(colorModel: ColorModel = this.colorModel!!): Int {
        return getMiddleColor(colorModel.backgroundColorInt, colorModel.backgroundColorSelected2Int)
    }

    /**
     * Launches the online payment screen with onlineBiniyogIntroImagePath under key_image_path,
     * through whenNetworkConnected on the root view.
     */
    private fun goToAkhiratBiniyog() {
        binding.root.whenNetworkConnected {
            startActivity(Intent(this, SSLCommerceBiniyogActivity::class.java)
                .putExtra("key_image_path", onlineBiniyogIntroImagePath))
        }
    }

    //region Biniyog
    private fun setupBankingRecyclerView(binding: ActivityBiniyogBinding) {
        // The adapter and the click lambda share this one list, and the lambda looks accounts up
        // by adapter position, so the list must not be reordered after this point.
        val biniyogAccounts = getBiniyogAccounts()

        binding.rvBanking.apply {
            isNestedScrollingEnabled = false
            // Three columns, so for example the fourth account, at index 3, starts the second row.
            layoutManager = GridLayoutManager(activity, 3)
            adapter = BiniyogAccountAdapter(
                activity,
                biniyogAccounts,
                isLightTheme(),
                getColorModel(),
                getDrawableUtils(),
                { position ->

                    biniyogAccounts[position].let { account ->
                        when(account.key) {
                            "bkash" -> {
                                // Inside Bangladesh the online bKash flow is started for a result
                                // under bkashPaymentSuccessReqCode. Elsewhere only the offline
                                // screen opens and no result comes back.
                                if(isBangladesh()) {
                                    this@BiniyogActivity.startActivityForResult(
                                        Intent(activity, BkashAllActivity::class.java),
                                        bkashPaymentSuccessReqCode)
                                } else {
                                    startActivity(Intent(activity, BkashOfflineActivity::class.java))
                                }
                            }
                            "nagad" -> {
                                if(isBangladesh()) {
                                    this@BiniyogActivity.startActivityForResult(
                                        Intent(activity, NagadAllActivity::class.java),
                                        nagadPaymentSuccessReqCode)
                                } else {
                                    startActivity(Intent(activity, NagadOfflineActivity::class.java))
                                }
                            }

                            "bank" -> {
                                // The account title is passed on so the bank screen can show it as
                                // its heading.
                                val bankingActivityIntent = Intent(activity, BankBiniyogActivity::class.java)
                                bankingActivityIntent.putExtra("title", account.title)
                                startActivity(bankingActivityIntent)
                            }
                            "phonepe" -> openOtherPaymentDialog(account, BiniyogConstants.phonepePkgs)
                            "paytm" -> openOtherPaymentDialog(account, BiniyogConstants.paytmPkgs)
                            "googlepay" -> {
                                // In India Google Pay goes through the shared dialog with its
                                // package list. In other countries it opens OtherBiniyogActivity
                                // as GOOGLE_PAY, with null fields sent as empty strings.
                                if(isIndia()) {
                                    openOtherPaymentDialog(account, BiniyogConstants.googlePayPkgs)
                                } else {
                                    startGPayActivity(account.title.orEmpty(), account.message.orEmpty(), account.details.orEmpty(), OtherBiniyogActivity.WhichPay.GOOGLE_PAY)
                                }
                            }
                            "upay" -> openPaymentDialog(account, R.string.upay_customer_app_package)
                            "rocket" -> startActivity(Intent(activity, RocketOfflineActivity::class.java))
                            "taptapsend" -> startSendMoneyActivity(account.title ?: "Taptap Send", "", OtherBiniyogActivity.WhichSendMoney.TAP_TAP_SEND)
                            "send_wave" -> startSendMoneyActivity(account.title ?: "Send Wave", account.message.orEmpty(), OtherBiniyogActivity.WhichSendMoney.SEND_WAVE)
                            "payid" -> openPayIdDialog(account)
                            "cellfin" -> openPaymentDialog(account, R.string.cellfin_app_package)
                            "zelle" -> openPaymentDialog(account, R.string.zelle_app_package)
                            "paypal" -> openPaymentDialog(account, R.string.paypal_app_package)
                            "visa_mastercard" -> {
                                // The image path must be set before goToAkhiratBiniyog, because
                                // that method reads the field when it builds the intent.
                                onlineBiniyogIntroImagePath = "visa_mastercard_bg.png"
                                goToAkhiratBiniyog()
                            }
                            "other" -> {
                                onlineBiniyogIntroImagePath = "others_bg.png"
                                goToAkhiratBiniyog()
                            }
                            else -> {
                                // Any key not listed above falls back to copying the details text
                                // and showing details and message in a cancelable confirmation
                                // dialog.
                                copyText(account.details.orEmpty())
                                showConfirmationDialog(message = account.details + "\n\n" + account.message)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Copies the PayID details to the clipboard first, then shows them enlarged to 1.2 times in
     * the highlighted color, followed by the message. Unlike the other two dialogs it passes no
     * store package.
     */
    private fun openPayIdDialog(account: BiniyogAccount) {
        copyText(account.details.orEmpty())
        val builder = SpannableStringBuilder()
            .append(account.details?.format(
                sizeProportion = 1.2f,
                color = getColorModel().backgroundHighlightedTitleColorInt
            ))
            .append("\n\n")
            .append(account.message)
            .append("\n")
        ConfirmationPlayStoreDialog(activity, colorModel!!).showDialog(
            title = account.title,
            message = builder,
            whatsAppSupportNumber = "8800000000000"
        )
    }

    /**
     * Same message layout as the PayID dialog, plus the text from getBiniyogDialogMsg. The single
     * store package name is read from the given string resource, and the dialog receives it as
     * playStorePackage.
     */
    private fun openPaymentDialog(account: BiniyogAccount, @StringRes pkgStrResId: Int) {
        copyText(account.details.orEmpty())
        val builder = SpannableStringBuilder()
            .append(account.details?.format(
                sizeProportion = 1.2f,
                color = getColorModel().backgroundHighlightedTitleColorInt
            ))
            .append("\n\n")
            .append(account.message)
            .append(with(BiniyogConstants) { this@BiniyogActivity.getBiniyogDialogMsg() })
        ConfirmationPlayStoreDialog(activity, colorModel!!).showDialog(
            title = account.title,
            message = builder,
            playStorePackage = resources.getString(pkgStrResId),
            whatsAppSupportNumber = "8800000000000"
        )
    }

    /**
     * Variant for apps that ship under several package names: the whole list goes to the dialog as
     * playStorePackages, with a different support number from the single-package dialog.
     */
    private fun openOtherPaymentDialog(account: BiniyogAccount, pkgList: ArrayList<String>) {
        copyText(account.details.orEmpty())
        val builder = SpannableStringBuilder()
            .append(account.details?.format(
                sizeProportion = 1.2f,
                color = getColorModel().backgroundHighlightedTitleColorInt
            ))
            .append("\n\n")
            .append(account.message)
            .append(with(BiniyogConstants) { this@BiniyogActivity.getBiniyogDialogMsg() })
        ConfirmationPlayStoreDialog(activity, colorModel!!).showDialog(
            title = account.title,
            message = SpannableStringBuilder(builder),
            playStorePackages = pkgList,
            whatsAppSupportNumber = "910000000000"
        )
    }

    /**
     * The WhichSendMoney enum goes into the bundle next to the title and message, and
     * SendMoneyActivity receives them as its extras.
     */
    private fun startSendMoneyActivity(title: String, msg: String, whichSendMoney: OtherBiniyogActivity.WhichSendMoney) {
        startActivity(Intent(activity, SendMoneyActivity::class.java)
            .apply {
                putExtras(bundleOf(
                    Keys.KEY_TITLE to title,
                    Keys.KEY_MESSAGE to msg,
                    Keys.KEY_WHICH_SEND_MONEY to whichSendMoney
                ))
            }
        )
    }

    /**
     * Bundles the Google Pay texts and the WhichPay value under the shared Keys constants for
     * OtherBiniyogActivity.
     */
    private fun startGPayActivity(title: String, message: String, details: String, whichPay: OtherBiniyogActivity.WhichPay) {
        startActivity(Intent(activity, OtherBiniyogActivity::class.java)
            .apply {
                putExtras(bundleOf(
                    Keys.KEY_TITLE to title,
                    Keys.KEY_MESSAGE to message,
                    Keys.KEY_DETAILS to details,
                    Keys.KEY_WHICH_PAY to whichPay
                ))
            }
        )
    }

    /**
     * Reads the account list from assets, then filters it by country and moves Tap Tap Send into
     * place. Gson builds a List as an ArrayList, which lets the removals below change it in place.
     */
    private fun getBiniyogAccounts(): ArrayList<BiniyogAccount> {
        val jsonString = com.utils.Utils.loadFromAsset(activity, "json_files/biniyog_accounts.json")

        val listType = object : TypeToken<List<BiniyogAccount>>() {}.type
        val data: ArrayList<BiniyogAccount> = Gson().fromJson(jsonString, listType)

        if (isBangladesh()) {
            // In Bangladesh these eight keys are dropped. Because taptapsend is among them, the
            // later move after rocket finds nothing there and leaves the list alone.
            data.removeAll(
                predicate = { model ->

                    model.key == "paypal" ||
                            model.key == "zelle" ||
                            model.key == "paytm" ||
                            model.key == "phonepe" ||
                            model.key == "googlepay" ||
                            model.key == "payid" ||
                            model.key == "send_wave" ||
                            model.key == "taptapsend"
                }
            )
        }

        // visa_mastercard is removed in every country, so the grid never shows that entry.
        data.removeAll(
            predicate = { model ->

                model.key == "visa_mastercard"
            }
        )

        // Tap Tap Send is moved only when its app is installed. Otherwise it keeps its position
        // from the JSON.
        if (isAppInstalledAndAvailable(getResString(R.string.taptap_send_app_package))) {
            setTapTapSendAfterRocket(data)
        }
        return data
    }

    /**
     * Moves the taptapsend entry to just after rocket. Example: [bkash, rocket, nagad, taptapsend]
     * becomes [bkash, rocket, nagad], rocket stays at index 1, and insertion at 2 gives [bkash,
     * rocket, taptapsend, nagad]. If either key is missing, nothing changes.
     */
    private fun setTapTapSendAfterRocket(data: ArrayList<BiniyogAccount>) {
        val taptapsend = data.firstOrNull { it.key == "taptapsend" }
        val rocketIndex = data.indexOfFirst { it.key == "rocket" }
        if(taptapsend != null && rocketIndex != -1) {
            data.removeAll { it.key == taptapsend.key }
            // Removal may shift rocket's position, so look it up again
            data.add(data.indexOfFirst { it.key == "rocket" } + 1, taptapsend)
        }
    }

    /**
     * Shows exactly one of the content layout and the progress bar, never both at once.
     */
    private fun setBiniyogLayoutVisible(binding: ActivityBiniyogBinding, isBiniyogLayoutVisible: Boolean) {
        if (isBiniyogLayoutVisible) {
            binding.biniyogLayout.isVisible = true
            binding.progressBar.isVisible = false
        } else {
            binding.biniyogLayout.isVisible = false
            binding.progressBar.isVisible = true
        }
    }
    //endregion

    // OnActivity result
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled here. Cancelled or failed payment screens skip all
        // three branches.
        if(resultCode == Activity.RESULT_OK) {
            if (requestCode == bkashPaymentSuccessReqCode) {
                afterBkashPaymentSuccess(data)
            }
            if (requestCode == nagadPaymentSuccessReqCode) {
                afterNagadPaymentSuccess(data)
            }
            // The return from the login for online biniyog reopens the online payment screen.
            if (requestCode == com.utils.Constants.ONLINE_BINIYOG_REQUEST_CODE) {
                // After a successful login the online payment screen is reopened with whatever
                // image path the last tile tap stored.
                goToAkhiratBiniyog()
            }
        }
        // Runs for every result, successful or not, so the notice handling still sees codes this
        // class does not know.
        noticeActivityOrPermissionResult(requestCode, resultCode)
    }

    // On request permission result
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        noticeActivityOrPermissionResult(requestCode)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow is handled here and takes the same path as the back gesture.
        if(item.itemId == android.R.id.home) {
            afterBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun afterBackPressed() {
        finish()
    }

    fun showToast(message: String) {
        getUtils().showToast(activity, message)
    }

    fun showToast(msg: String, gravity: Int, yOffset: Int) {
        // Passes only the text on to Utils.showToast.
        getUtils().showToast(activity, msg)
    }

    /**
     * The dialog appears only when the result carries both a non-blank title and message. It
     * cannot be dismissed by tapping outside, and the follow-up tasks run whether it is shown or
     * not.
     */
    private fun afterBkashPaymentSuccess(data: Intent?) {
        var title = ""
        var msg = ""
        if (data?.extras != null) {
            val bundle = data.extras
            if (bundle?.containsKey("title") == true) {
                title = bundle.getString("title")!!
            }
            if (bundle?.containsKey("message") == true) {
                msg = bundle.getString("message")!!
            }
        }

        if (!title.isNullOrBlank() && !msg.isNullOrBlank()) {
            showConfirmationDialog(title, msg, false)
        }

        // Records the payment with InCompleteTasks and then runs reRegistration. The Nagad handler
        // below makes the same two calls in the same order.
        InCompleteTasks(activity).bkashNagadPaymentSuccessful()
        RegistrationHelper(activity).reRegistration()
    }

    /**
     * Same flow as the bKash handler: optional non-cancelable dialog from the returned extras,
     * then the same two follow-up calls.
     */
    private fun afterNagadPaymentSuccess(data: Intent?) {
        var title = ""
        var msg = ""
        if(data?.extras != null) {
            val bundle = data.extras
            if (bundle?.containsKey("title") == true) {
                title = bundle.getString("title")!!
            }
            if (bundle?.containsKey("message") == true) {
                msg = bundle.getString("message")!!
            }
        }

        if (!title.isNullOrBlank() && !msg.isNullOrBlank()) {
            showConfirmationDialog(title, msg, false)
        }

        InCompleteTasks(activity).bkashNagadPaymentSuccessful()
        RegistrationHelper(activity).reRegistration()
    }

    /**
     * Shared themed dialog. Title is optional and the dialog is cancelable unless a caller passes
     * false.
     */
    private fun showConfirmationDialog(title: String? = null, message: String, isCancelable: Boolean = true) {
        ConfirmationDialog(activity, getColorModel()).showDialog(title, message, isCancelable = isCancelable)
    }

    override fun onDestroy() {
        // Hides the keyboard before super.onDestroy runs.
        com.utils.Utils.hideKeyboard(activity)
        super.onDestroy()
    }

    //region Is Light Theme
    fun isLightTheme(): Boolean {
        val color = getColorModel().backgroundColorInt
        return getColorUtils().willBeLight(color)
    }
    //endregion
}
