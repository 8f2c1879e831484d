/*
 * Builds the prayer-learning menu screen: a themed view layout hosts a Compose scaffold with a top
 * bar, a date and prayer-time header, and a grid of menu entries. onCreate applies the theme and
 * notice view, then composes the content only when the launching intent carries extras. The Hijri
 * date comes from a live PrayerTimesActivity instance when one exists, and otherwise from the
 * extras. Grid taps go back to clickItem by index into the same lazily built dataModels list, and
 * each action string opens its own activity, web page or dua menu.
 */
package com.melvolio.namaj_shikkha

import android.widget.Toast
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvolio.R
import com.melvolio.book_module.KitabActivity
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getDuaImageBaseUrl
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.important_classes.WhichMenu
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeViewSetup
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityLearnSalatComposeBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.dua.startMenusDuaActivity
import com.melvolio.muslim_bangla.core.util.text.converter.spanConverter
import com.melvolio.salattime.PrayerTimesActivity
import com.melvolio.namaj_shikkha.taharat.TaharatActivity
import com.melvolio.settings_screen.DataModel
import com.utils.KotlinUtils
import com.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.melvolio.core_module.toSpnb

class LearnSalatActivityCompose : BaseActivity() {

    /**
     * Inflated lazily on first access; onCreate sets its root as the content view before
     * loadTheme, noticeViewSetup or setContent touch any child view.
     */
    private val binding by lazy { ActivityLearnSalatComposeBinding.inflate(layoutInflater) }

    /**
     * Built once and shared by the grid and clickItem, so a tapped position always indexes the
     * same order the grid shows.
     */
    private val dataModels: ArrayList<DataModel> by lazy { createDataModels() }

    // First measured paddings are kept for later compositions.
    private var paddingTop: Dp? = null
    private var paddingBottom: Dp? = null

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Runs before the Compose content is set, so the status bar colours, inset fix and
        // background are in place first.
        loadTheme()

        noticeViewSetup(binding.layoutHomeInfo.layoutHomeInfo, 11, "NAMAZ_SHIKKHA")

        val date = Calendar.getInstance()
        // Formats the day in English as weekday, two-digit day, short month and four-digit year,
        // and getLocalizedDate then converts that string for display.
        val mDateFormat = SimpleDateFormat("EEEE, dd MMM yyyy", Locale.ENGLISH)
        val englishDate = mDateFormat.format(date.time)
        val mDate: String = Utils.getLocalizedDate(englishDate)

        val bundle = intent.extras
        // Without extras nothing is composed into composeContainer, and the screen shows only the
        // themed root and the notice view.
        if (bundle != null) {
            val instance = PrayerTimesActivity.getInstance()

            // A non-blank span from the running PrayerTimesActivity wins over the "key_hijri_date"
            // extra. If both are missing, an empty builder is converted instead, so mHijriDate is
            // never null.
            val salatDesc = (instance?.hijriDateFullSpn?.takeIf { it.isNotBlank() }
                ?: bundle.getString("key_hijri_date")?.toSpnb())

            val mHijriDate = (salatDesc ?: SpannableStringBuilder()).spanConverter()

            // Missing prayer extras fall back to empty strings. The value read from
            // "key_last_prayer" is passed to the header as lastPrayer.
            val mFirstPrayer = bundle.getString("key_first_prayer") ?: ""
            val mTodayFirstPrayer = bundle.getString("key_last_prayer") ?: ""

            binding.composeContainer.setContent {
                Scaffold(
                    topBar = {
                        CenterAlignedTopAppBar(
                            title = {
                                Text(
                                    text = Constants.localizedString.mNamazShikkha,
                                    style = TextStyle(fontFamily = FontFamily(KotlinUtils.getLocalizedTypeface(context))),
                                    fontSize = (com.dorrovia.tos.quran.necessary.Utils.increaseDecrease() * 26).sp
                                )
                            },
                            navigationIcon = {
                                IconButton(onClick = { finish() }) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_chevron_left),
                                        contentDescription = "Back",
                                        modifier = Modifier.size(24.dp),
                                        colorFilter = ColorFilter.tint(Color(colorModel.toolbarTitleColorInt))
                                    )
                                }
                            },
                            colors = TopAppBarDefaults.topAppBarColors(
                                containerColor = Color(colorModel.toolbarColorInt),
                                titleContentColor = Color(colorModel.toolbarTitleColorInt)
                            )
                        )
                    },
                    contentWindowInsets = WindowInsets.safeDrawing
                ) { paddingValues ->
                    Log.d(
                        "SALAT_PADDING",
                        "paddingValues: ${paddingValues.calculateTopPadding()},  ${paddingValues.calculateBottomPadding()}"
                    )

                    // Only the first composition records these values. Later recompositions keep
                    // the stored bottom padding even if the insets change.
                    if (paddingTop == null) paddingTop = paddingValues.calculateTopPadding()
                    if (paddingBottom == null) paddingBottom = paddingValues.calculateBottomPadding()

                    Log.d(
                        "SALAT_PADDING",
                        "Custom PaddingValues: $paddingTop,  $paddingBottom"
                    )

                    // Start and end padding are always resolved as left-to-right. Top follows the
                    // current insets, while bottom uses the value stored on first composition,
                    // which the lines above guarantee is non-null.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                PaddingValues(
                                    start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                                    top = paddingValues.calculateTopPadding(),
                                    end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                                    bottom = paddingBottom!!
                                )
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        LearnSalatGrid(
                            salatHeaderContainer = {
                                LearnSalatHeaderContainer(
                                    englishDate = mDate,
                                    arabicDate = mHijriDate,
                                    firstPrayer = mFirstPrayer,
                                    lastPrayer = mTodayFirstPrayer,
                                    imageUrl = getDuaImageBaseUrl() + "salat-bg.jpg"
                                )
                            }, learnSalatItemModel = LearnSalatItemModelClass(
                                colorModel = colorModel,
                                drawableUtils = drawableUtils,
                                list = dataModels,
                                itemClickListener = ::clickItem
                            )
                        )
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Forwards each result to the notice view handler so it can react to screens it launched.
        super.onActivityResult(requestCode, resultCode, intent)
        noticeActivityOrPermissionResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code is forwarded here; the permission names and grant results are not
        // passed on.
        noticeActivityOrPermissionResult(requestCode)
    }

    private fun clickItem(position: Int) {
        // The position must lie within dataModels, or the list access throws. For example,
        // position 2 is the "action_namaz_shikkha_nazib" entry, which starts NamajShikkhaActivity
        // with key "nazib".
        val dataModel = dataModels[position]
        when (dataModel.action) {
            "action_namaz_shikkha_nazib" -> {
                val intent = Intent(this, NamajShikkhaActivity::class.java)
                intent.putExtra("key", "nazib")
                startActivity(intent)
            }

            "action_namaz_shikkha_munsurul" -> {
                val intent = Intent(this, NamajShikkhaActivity::class.java)
                intent.putExtra("key", "munsurul")
                startActivity(intent)
            }

            "action_azan_iqamat" -> openAzanIqamatActivity()
            "action_taharat" -> {
                // The entry's own title goes to TaharatActivity in a bundle under "title".
                val intent = Intent(activity, TaharatActivity::class.java)
                val bundle = Bundle()
                bundle.putString("title", dataModel.title)
                startActivity(intent.putExtras(bundle))
            }

            "action_masayel" -> startActivity(Intent(this, SalatMasayelActivity::class.java))
            "action_hadith" -> startActivity(Intent(this, SalatHadithActivity::class.java))
            "action_kitab" -> {
                // The book list opens on a fixed category id and name, with the direct-search flag
                // set.
                val intent = Intent(this, KitabActivity::class.java)
                intent.putExtra(com.utils.Constants.BOOKCATID, "7")
                intent.putExtra(
                    com.utils.Constants.BOOKCATNAME,
                    "ইবাদাহ্ | নামায, যাকাত"
                )
                intent.putExtra(com.utils.Constants.ISDIRECTSEARCH, true)
                startActivity(intent)
            }

            "action_dua" -> startMenusDuaActivity(WhichMenu.NAMAZ_SHIKKHA)

            else -> {}
        }
    }

    /**
     * The order here is the on-screen order and also what clickItem indexes: position 0 is
     * taharat, 1 and 2 are the two learning entries, and masayel and kitab come last at 6 and 7.
     * Each entry holds a title, an action string matched in clickItem, and a third value.
     */
    private fun createDataModels(): ArrayList<DataModel> = arrayListOf(
        DataModel(
            "পাক পবিত্রতা", "action_taharat",
            "taharat"
        ),
        DataModel(
            "নামায শিক্ষা ১", "action_namaz_shikkha_munsurul",
            "learn_salat_1"
        ),
        DataModel(
            "নামায শিক্ষা ২", "action_namaz_shikkha_nazib",
            "learn_salat_2"
        ),
        DataModel(
            "আযান-ইকামত", "action_azan_iqamat",
            "azan"
        ),
        DataModel(
            "দু‘আ", "action_dua",
            "dua"
        ),
        DataModel(
            "হাদীস", "action_hadith",
            "hadith"
        ),
        masayelDataModel(),
        kitabDataModel()
    )

    private fun masayelDataModel(): DataModel = DataModel(
        "মাসাইল", "action_masayel",
        "masayala"
    )

    private fun kitabDataModel(): DataModel = DataModel(
        "কিতাব", "action_kitab",
        "kitab"
    )

    /**
     * Sets up a classic toolbar from an AppBarBinding: it hides the default title, shows a
     * home-as-up arrow tinted through drawableUtils when one is returned, hides the sync icon,
     * sets the localized title and finishes the activity when navigation is tapped.
     */
    private fun initActionBar(bindingAppBar: AppBarBinding) {
        setSupportActionBar(bindingAppBar.appBar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)

            drawableUtils.getToolbarLeftArrow(activity, colorModel)
                ?.let { leftArrow -> it.setHomeAsUpIndicator(leftArrow) }
        }

        bindingAppBar.ivSync.visibility = View.GONE

        bindingAppBar.tvTitle.text = Constants.localizedString.mNamazShikkha
        bindingAppBar.appBar.setNavigationOnClickListener { finish() }
    }

    private fun loadTheme() {
        // Passing nulls leaves the colour choice to StatusNavigation. The overlap fix then adjusts
        // the content using the current colour model.
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(this, colorModel, colorUtils)

        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
    }

    private fun openAzanIqamatActivity() {
        // With no network the page is not opened, and only a short toast with the localized
        // check-internet message appears.
        if (Utils.isNetworkAvailable(activity)) {
            // The current theme name goes into the query string so the web page can match the app
            // theme.
            val url = "https://others.prayer-app.example/azan?theme=${getThemeName()}"
            // goToWebView is an extension defined inside KotlinUtils, so it is called within its
            // scope with this activity as the receiver. The localized article label becomes the
            // page title.
            with(KotlinUtils) { this@LearnSalatActivityCompose.goToWebView(
                Constants.localizedString.mArticle,
                url
            ) }
        } else {
            Utils.showToast(activity, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT)
        }
    }
}
