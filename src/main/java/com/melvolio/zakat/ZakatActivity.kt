/*
 * Shows a zakat menu screen: a fixed, coloured header card for payment above a list of zakat
 * entries, each of which opens another screen or a web page when tapped. onCreate must run in
 * order: the theme colours are loaded first, then the toolbar, the language flag and the item
 * list. The item builders read the language flag, so they must run after it is set. Taps from both
 * the header card and the list go through clickItem, which compares action strings to pick a
 * destination. The colour model and drawable helper are created lazily and cached in nullable
 * fields.
 */
package com.melvolio.zakat

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvolio.book_module.KitabActivity
import com.melvolio.boyan.LectureActivity
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.core.util.webview.addMultipleQueries
import com.melvolio.core_module.important_classes.PaymentHistoryWhichTab
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getThemeName
import com.melvolio.databinding.ActivityZakatBinding
import com.melvolio.question.TopicSubListActivity
import com.melvolio.question.helper.setImageFromAnywhere
import com.utils.KotlinUtils
import com.utils.getHomeConfigOptionValue
import com.utils.goToPaymentHistoryScreen
import com.utils.removeImageTintColor
import com.melvolio.alarm.utils.helpers.SimpleItemAdapter
import com.melvolio.alarm.utils.model.DataModel

/**
 * Screen holding the theme colours and item list that the setup methods share.
 */
class ZakatActivity : AppCompatActivityLib() {
    private lateinit var binding: ActivityZakatBinding
    /**
     * Filled by prepareData; the same list is handed to the adapter, so a list position maps
     * directly to an entry here.
     */
    private lateinit var dataModels: ArrayList<DataModel>
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null
    /**
     * These five colours stay 0 until loadTheme copies them from the colour model.
     */
    private var toolbarColor = 0
    private var toolbarTitleColor = 0
    private var backgroundColor = 0
    private var textColor = 0
    private var iconColor = 0

    /**
     * Defaults to true and is recomputed in onCreate; every item builder reads it each time it is
     * called.
     */
    private var isBangla: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZakatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // loadTheme must come before initActionBar, which reads toolbarColor and
        // toolbarTitleColor; run the other way round, both would still be 0.
        loadTheme()
        initActionBar()

        // Must be set before prepareData and zakatPaymentLayout build their item texts. Any
        // language code other than "bn" gets the English texts.
        isBangla = Constants.LANGUAGE_CODE == "bn"

        prepareData()

        zakatPaymentLayout()

        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // The !! calls depend on loadTheme having filled colorModel and on initActionBar or
        // zakatPaymentLayout having filled drawableUtils; moving those calls below this point
        // would throw.
        val adapter = SimpleItemAdapter(
            colorModel = this.colorModel!!,
            drawableUtils = this.drawableUtils!!
        ) {
            // The callback value is used as an index into dataModels, so it only stays correct
            // while the adapter shows this same list unchanged.
            clickItem(dataModels[it])
        }
        adapter.submitList(dataModels)
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Routes a tapped entry by its action string. Each branch builds a new model only to read its
     * action, and the first match wins. An action that matches no branch does nothing.
     */
    fun clickItem(dataModel: DataModel) {
        val action = dataModel.action

        if(action == getZakatPaymentDataModel().action) {
            startActivity(Intent(this, ZakatPaymentActivity::class.java))
        } else if(action == getZakatCalculatorDataModel().action) {
            startActivity(Intent(this, ZakatCalculatorActivity::class.java))
        } else if(action == getMasayelDataModel().action) {
            val intent = Intent(this, TopicSubListActivity::class.java)
            // Opens the topic list for the fixed topic id 157 and passes the tapped entry's
            // localized title.
            intent.putExtra("topicId", 157)
            intent.putExtra("topicTitle", dataModel.title)
            startActivity(intent)
        } else if(action == getKitabDataModel().action) {
            val intent = Intent(this, KitabActivity::class.java)
            // Opens the book list for fixed category "7" with the fixed category name and
            // direct-search flag set.
            intent.putExtra(com.utils.Constants.BOOKCATID, "7")
            intent.putExtra(com.utils.Constants.BOOKCATNAME, "যাকাত")
            intent.putExtra(com.utils.Constants.ISDIRECTSEARCH, true)
            startActivity(intent)
        } else if(action == getVideoDataModel().action) {
            val intent = Intent(this, LectureActivity::class.java)
            val bundle = Bundle()
            // The lecture screen gets the title and a fixed search query in a bundle rather than
            // as single extras.
            bundle.putString("title", getVideoDataModel().title)
            bundle.putString("search_query", "যাকাত")
            intent.putExtras(bundle)
            startActivity(intent)
        } else if(action == getZakatPaymentListDataModel().action) {
            // The link comes from the home configuration option "zakat_recipients_link". When that
            // option returns null, the fixed fallback link is used instead.
            val url = getHomeConfigOptionValue(this, "zakat_recipients_link") ?: "https://zakat-recipients.example"
            // These values, including the current theme name and the user's bearer token, are
            // added to the link as query parameters.
            val data = mapOf(
                "type" to "example_android",
                "app_id" to "YOUR_APP_ID",
                "theme" to this.getThemeName(),
                "token" to this.getUserBearerToken()
            )
            val finalUrl = url.addMultipleQueries(data)
            // Logs only the base url, not finalUrl with its added parameters.
            Log.d("ZakatActivity", "zakatPaymentListDataModel: $url")
            with(KotlinUtils) {
                goToWebView(
                    getZakatPaymentListDataModel().title,
                    finalUrl,
                )
            }
        } else if(action == getZakatHistoryDataModel().action) {
            // Opens the payment history screen on its zakat tab.
            goToPaymentHistoryScreen(this, PaymentHistoryWhichTab.ZAKAT_HISTORY)
        }
    }

    /**
     * Builds the entries in display order. The payment entry is listed here as well as in the
     * header card.
     */
    private fun prepareData() {
        dataModels = arrayListOf(
            getZakatPaymentDataModel(),
            getZakatHistoryDataModel(),
            getZakatPaymentListDataModel(),
            getZakatCalculatorDataModel(),
            getMasayelDataModel(),
            getKitabDataModel(),
            getVideoDataModel()
        )

        // Zakat history is only offered to signed-in users
        val token = this.getUserBearerToken()
        // isNullOrBlank covers a null, empty or whitespace-only token, so any of these removes the
        // history entry. The check runs before the list reaches the adapter, so later positions
        // shift up by one.
        if (token.isNullOrBlank()) {
            dataModels.removeAll { it.action == getZakatHistoryDataModel().action }
        }
    }

    /**
     * Every builder returns a new model whose texts depend on isBangla at call time. The third
     * argument and the action are the same in both languages, so matching by action works in
     * either language.
     */
    private fun getZakatHistoryDataModel(): DataModel {
        return DataModel(
            if(isBangla) "যাকাতের ইতিহাস" else "Zakat History",
            if(isBangla) "আপনার পূর্ববর্তী যাকাতের ইতিহাস" else "Your previous Zakat History",
            "zakat_history",
            action = "action_zakat_history"
        )
    }

    private fun getZakatPaymentListDataModel(): DataModel {
        return DataModel(
            if(isBangla) "যাকাত গ্রহীতাদের তালিকা" else "List of Zakat recipients",
            if(isBangla) "যাদের হাতে যাকাত পৌঁছে দেওয়া হয়েছে" else "To whom Zakat has been delivered",
            "zakat_payment_list",
            action = "action_zakat_payment_list"
        )
    }

    private fun getZakatPaymentDataModel(): DataModel {
        return DataModel(
            if (isBangla) "যাকাত প্রদান করুন" else "Zakat Payment",
            if (isBangla) "সহজে যাকাত আদায় করুন এখনই" else "Pay Zakat easily now",
            "zakat_payment",
            action = "action_zakat_payment"
        )
    }

    private fun getZakatCalculatorDataModel(): DataModel {
        return DataModel(
            if (isBangla) "যাকাত ক্যালকুলেটর" else "Zakat Calculator",
            if (isBangla) "সহজে আপনার যাকাত হিসাব করুন" else "Calculate your Zakat easily",
            "zakat_calculator",
            action = "action_zakat_calculator"
        )
    }

    private fun getMasayelDataModel(): DataModel {
        return DataModel(
            if (isBangla) "জরুরী মাসাইল" else "Important Masayel",
            if (isBangla) "যাকাত সম্পর্কিত জরুরী মাসাইল" else "Important Masayel related to Zakat",
            "zakat_masayel",
            action = "action_masayel"
        )
    }

    private fun getKitabDataModel(): DataModel {
        return DataModel(
            if (isBangla) "কিতাব" else "Books",
            if (isBangla) "PDF ও বই পড়ুন" else "Read PDFs and Books",
            "zakat_kitab",
            action = "action_kitab"
        )
    }

    private fun getVideoDataModel(): DataModel {
        return DataModel(
            if (isBangla) "যাকাতের ভিডিও" else "Zakat Video",
            if (isBangla) "যাকাতের বিধি-বিধান আলোচনা" else "Discussion on the rules of Zakat",
            "zakat_video",
            action = "action_video"
        )
    }

    /**
     * Sets up the toolbar with colours that loadTheme must already have set. The title comes from
     * the localized strings, not from isBangla.
     */
    private fun initActionBar() {
        val toolbar = binding.appBar.appBar
        toolbar.setBackgroundColor(toolbarColor)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            val resId = getDrawableUtils().getToolbarLeftArrow(this, getColorModel())
            // A null arrow resource keeps the default up indicator.
            if (resId != null) {
                it.setHomeAsUpIndicator(resId)
            }
        }

        // The sync icon from the shared app bar layout is hidden on this screen.
        binding.appBar.ivSync.visibility = View.GONE

        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.appBar.tvTitle.text = Constants.localizedString.mZakat

        // Tapping the navigation icon closes the screen.
        binding.appBar.appBar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun loadTheme() {
        val statusNavigation = StatusNavigation(this)
        // Passes null for both colours to the status/navigation bar helper.
        statusNavigation.setStatusNavigationColor(null, null)

        fixContentOverlappingIssue(
            this,
            getColorModel(),
            getColorUtils()
        )

        // Copies the theme colours into fields. The first getColorModel call here creates and
        // caches the model that the adapter later needs.
        toolbarColor = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        backgroundColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt

        binding.appBar.appBar.setBackgroundColor(toolbarColor)
        binding.appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.rootLayout.setBackgroundColor(backgroundColor)
    }

    /**
     * Creates the helper on first use and returns the same instance afterwards.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }

        return colorUtils!!
    }

    /**
     * The model is built once from the cached ColorUtils and reused after that.
     */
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

    /**
     * Styles the header card with fixed colours that do not follow the theme. Both text values are
     * rebuilt from the payment model, so they follow isBangla.
     */
    private fun zakatPaymentLayout() {
        val drawableUtils = getDrawableUtils()
        val cardBackgroundColor = Color.parseColor("#2598C7")
        val rippleColor = Color.parseColor("#116D92")
        val titleColor = Color.parseColor("#FFFFFF")
        val subTitleColor = Color.parseColor("#D7D7D7")

        with(binding.zakatPaymentHeader) {
            ivIcon.setImageFromAnywhere(getZakatPaymentDataModel().imageName.toString())
            // Removes any tint on the icon so it keeps its own colours on the coloured card.
            ivIcon.removeImageTintColor()
            tvTitle.text = getZakatPaymentDataModel().title
            tvTitle.setTextColor(titleColor)
            tvSubTitle.text = getZakatPaymentDataModel().subTitle
            tvSubTitle.setTextColor(subTitleColor)

            layoutItem.background = drawableUtils.getAdaptiveRippleDrawable(
                cardBackgroundColor,
                rippleColor,
                drawableUtils.dpToPx(20)
            )

            cardView.setCardBackgroundColor(cardBackgroundColor)
            // A tap on the header card goes through the same path as the payment entry in the
            // list, which opens ZakatPaymentActivity.
            cardView.setOnClickListener {
                clickItem(getZakatPaymentDataModel())
            }
        }
    }
}
