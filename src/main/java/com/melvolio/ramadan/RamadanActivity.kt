/*
 * Shows a Ramadan menu screen with a three-column grid of topic tiles under a header that shows
 * today's date and, when the launching intent carries extras, Hijri date and prayer lines.
 * onCreate sets up the bar and theme, then builds the tile list with prepareData before the
 * adapter is created. The adapter's click callback and clickItem both read that same dataModels
 * list. clickItem maps each tile's action string to another activity or an in-app web view.
 * Activity and permission results are passed on to the notice view set up at the bottom of the
 * screen.
 */
package com.melvolio.ramadan

import android.widget.Toast
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.window.layout.WindowMetricsCalculator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvolio.book_module.KitabActivity
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getDuaImageBaseUrl
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.important_classes.WhichMenu
import com.melvolio.core_module.isLollipop
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeViewSetup
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityLearnSalatBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.databinding.LearnSalatHeaderBinding
import com.melvolio.dua.startMenusDuaActivity
import com.melvolio.salattime.PrayerTimesActivity
import com.melvolio.namaj_shikkha.LearnSalatItemAdapter
import com.melvolio.namaj_shikkha.LearnSalatItemModel
import com.melvolio.question.QuestionListActivity
import com.melvolio.settings_screen.DataModel
import com.melvolio.settings_screen.RecyclerClickListener
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.openLectureWebActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RamadanActivity : AppCompatActivityLib(), RecyclerClickListener {
    /**
     * Set to this in onCreate, before any helper that reads it runs.
     */
    private lateinit var activity: AppCompatActivity
    /**
     * Filled by prepareData. Because the adapter gets this same list, a tile's position is also
     * its index here in clickItem.
     */
    private lateinit var dataModels: ArrayList<DataModel>

    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * The !! makes the first access throw if initColorModel returns null. Both initActionBar and
     * loadTheme trigger that access during onCreate.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(this)!! }

    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }

    private lateinit var binding: ActivityLearnSalatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLearnSalatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activity = this@RamadanActivity

        val appBar = binding.appBar
        initActionBar(appBar)
        loadTheme(appBar)

        // Must run before the adapter is built, because the adapter and clickItem both read
        // dataModels.
        prepareData()

        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        // With three columns, the seven tiles lay out as rows of 3, 3 and 1. Below Lollipop, where
        // five remain, they lay out as 3 and 2.
        recyclerView.setLayoutManager(GridLayoutManager(activity, 3))
        recyclerView.setAdapter(
            LearnSalatItemAdapter(
                LearnSalatItemModel(
                    colorModel,
                    drawableUtils,
                    dataModels
                ) { position -> clickItem(position) })
        )

        val learnSalatHeader = binding.learnSalatHeader
        setHeader(learnSalatHeader)
        loadSalatHeaderImage(binding.learnSalatHeader)

        val layoutHomeInfo = binding.layoutHomeInfo.layoutHomeInfo
        noticeViewSetup(layoutHomeInfo, 12, "RAMADAN")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes only the request and result codes, so the notice helper never sees the returned
        // Intent.
        noticeActivityOrPermissionResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permissions and grant arrays are not forwarded, only the request code.
        noticeActivityOrPermissionResult(requestCode)
    }


    /**
     * Sizes the header to the full window width at a 0.67 height ratio. For example, 1080 px wide
     * gives 1080 × 0.67 = 723.6, which toInt truncates to 723 px.
     */
    private fun setHeader(learnSalatHeader: LearnSalatHeaderBinding) {
        val wm = WindowMetricsCalculator.getOrCreate()
        val width = wm.computeCurrentWindowMetrics(activity).bounds.width()
        val headerLp = learnSalatHeader.layoutLearnSalatHeader.getLayoutParams()
        headerLp.width = width
        headerLp.height = (width * 0.67).toInt()
        learnSalatHeader.layoutLearnSalatHeader.setLayoutParams(headerLp)

        val c = Calendar.getInstance()
        // Formats with Locale.ENGLISH so that Utils.getLocalizedDate always receives English day
        // and month names to convert.
        val formattedDate = SimpleDateFormat("EEEE, dd MMM yyyy", Locale.ENGLISH)
            .format(c.time)
        val localizedEnglishDate = Utils.getLocalizedDate(formattedDate)
        learnSalatHeader.tvEnglishDate.setText(localizedEnglishDate)

        // Prayer info stays hidden unless the intent has extras. Any non-null extras bundle shows
        // it, even one without the expected keys.
        learnSalatHeader.layoutPrayerTimes.visibility = View.GONE
        val arguments = intent.extras
        arguments?.let {
            learnSalatHeader.layoutPrayerTimes.visibility = View.VISIBLE

            val prayerTimesActivity = PrayerTimesActivity.getInstance()
            val arabicDate = prayerTimesActivity?.hijriDateFullSpn

            // Prefers the Hijri date held by a live PrayerTimesActivity instance. It falls back to
            // the "key_hijri_date" extra when there is no instance or the date is null or blank.
            if (prayerTimesActivity != null && arabicDate != null && !arabicDate.isBlank()) {
                learnSalatHeader.tvArabicDate.setText(prayerTimesActivity.hijriDateFullSpn)
            } else {
                learnSalatHeader.tvArabicDate.setText(it.getString("key_hijri_date"))
            }

            learnSalatHeader.tvFirstPrayer.setText(it.getString("key_first_prayer"))
            learnSalatHeader.tvLastPrayer.setText(it.getString("key_last_prayer"))
        }
    }

    private fun loadSalatHeaderImage(learnSalatHeader: LearnSalatHeaderBinding) {
        // Built from the base URL returned by getDuaImageBaseUrl, so the image depends on that
        // helper's value.
        val ramadanImage = getDuaImageBaseUrl() + "ramadan-bg.jpg"
        Glide.with(activity)
            .asBitmap()
            .load(ramadanImage)
            .into(object : CustomTarget<Bitmap?>() {
                // The loaded bitmap becomes the header background. Until it arrives, the header
                // keeps its layout background.
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    val drawable: Drawable =
                        BitmapDrawable(resources, resource)
                    learnSalatHeader.layoutLearnSalatHeader.background = drawable
                }

                // Left empty, so a cleared load leaves the last drawable in place as the
                // background.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    override fun clickItem(position: Int) {
        // Throws if position is outside dataModels. An action with no matching branch does
        // nothing.
        val action = dataModels[position].action
        when (action) {
            "action_dua" -> startMenusDuaActivity(WhichMenu.RAMADAN)
            "action_hadith" -> openHadithActivity()
            "action_article" -> openArticleActivity()
            "action_video" -> openLectureWebActivity(this, 217)
            "action_masayel" -> {
                val intent = Intent(this, QuestionListActivity::class.java)
                // The topic id is sent as a String, so QuestionListActivity must read it with
                // getString.
                intent.putExtra("topicId", "3")
                startActivity(intent)
            }

            "action_fazayel" -> startActivity(Intent(this, RamadanFazayelActivity::class.java))
            "action_kitab" -> {
                val intent = Intent(this, KitabActivity::class.java)
                // The category id and name travel as extras, and ISDIRECTSEARCH is also set to
                // true.
                intent.putExtra(Constants.BOOKCATID, "7")
                intent.putExtra(Constants.BOOKCATNAME, "ইবাদাহ্")
                intent.putExtra(Constants.ISDIRECTSEARCH, true)
                startActivity(intent)
            }
        }
    }


    /**
     * Insertion order sets the tile order in the grid, from left to right and top to bottom.
     */
    private fun prepareData() {
        dataModels = ArrayList<DataModel>()
        dataModels.add(DataModel("ফাযায়েল", "action_fazayel", "fazayel"))
        dataModels.add(DataModel("দু‘আ", "action_dua", "dua"))
        dataModels.add(DataModel("হাদীস", "action_hadith", "hadith"))
        dataModels.add(masayelDataModel())
        dataModels.add(DataModel("প্রবন্ধ", "action_article", "article"))
        dataModels.add(kitabDataModel())
        dataModels.add(videoDataModel())

        // Masayel and kitab entries are dropped below Lollipop
        if (!isLollipop()) {
            // The factory methods return fresh objects, so the match is on the action string, not
            // on the instance. Every tile with either action is removed.
            dataModels.removeAll({
                it.action == masayelDataModel().action || it.action == kitabDataModel().action
            })
        }
    }

    /**
     * Kept as a factory so that prepareData adds the masayel tile and filters it by the same
     * action string.
     */
    private fun masayelDataModel(): DataModel {
        return DataModel("মাসাইল", "action_masayel", "masayala")
    }

    private fun kitabDataModel(): DataModel {
        return DataModel("কিতাব", "action_kitab", "kitab")
    }

    private fun videoDataModel(): DataModel {
        return DataModel("মাসাইল ভিডিও", "action_video", "video")
    }

    /**
     * Hides the default title in favour of the custom tvTitle. It swaps in a themed up arrow only
     * when getToolbarLeftArrow returns one.
     */
    private fun initActionBar(appBar: AppBarBinding) {
        setSupportActionBar(appBar.appBar)
        val actionBar = supportActionBar
        actionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)

            val upArrow = drawableUtils.getToolbarLeftArrow(activity, colorModel)
            upArrow?.let { setHomeAsUpIndicator(it) }
        }
        appBar.ivSync.visibility = View.GONE
        appBar.tvTitle.setText(localizedString.ramadan)
        // The navigation click finishes the activity instead of relying on the default up
        // navigation.
        appBar.appBar.setNavigationOnClickListener { finish() }
    }

    private fun loadTheme(appBar: AppBarBinding) {
        // Passing null for both colors leaves the choice to StatusNavigation.
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, colorModel, colorUtils)

        // Applies the theme colors to the toolbar, title and root layout. This happens after
        // initActionBar has already set up the toolbar.
        appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
    }


    private fun openHadithActivity() {
        // Adds the current theme name as a query parameter, so the web page can follow the app
        // theme.
        val url = "https://content.app.example/siam-hadiths?theme=" + getThemeName()
        openWebView(url)
    }

    private fun openArticleActivity() {
        val url = "https://content.app.example/article?tags=28&tags=29&tags=79&type=siam&theme=" + getThemeName()
        openWebView(url)
    }

    /**
     * Opens the URL in the in-app web view only when a network is available. Otherwise it shows a
     * short toast and does nothing else. Both the hadith and article pages use the localized
     * article title.
     */
    private fun openWebView(url: String) {
        if (Utils.isNetworkAvailable(activity)) {
            with(KotlinUtils) { this@RamadanActivity.goToWebView(
                localizedString.mArticle,
                url,
                false,
                false,
                true
            ) }
        } else {
            Utils.showToast(activity, localizedString.checkInternet, Toast.LENGTH_SHORT)
        }
    }
}
