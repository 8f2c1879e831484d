/*
 * Shows the Hajj menu screen: a three-column grid of topics, a header with a Hajj countdown and
 * two clocks, and a background image read from downloaded Hajj content. onCreate runs in a fixed
 * order. It inflates the binding, styles the app bar, fills dataModels and then hands that same
 * list to the adapter. The adapter's click callback passes a position back to clickItem, which
 * looks the entry up in dataModels and starts the matching screen. Finally chooseHajjFile either
 * loads the header image at once or offers a download that loads it later. Results from activities
 * and permission requests are passed on to the notice view set up at the end of onCreate.
 */
package com.melvolio.hajj

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.melvolio.R
import com.melvolio.book_module.KitabActivity
import com.melvolio.book_module.utility.Constants
import com.melvolio.calendar.ImportantIslamicDays
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.ZipDownloaderCallbacksWithDialog
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.ZipDownloaderParams
import com.melvolio.core_module.important_classes.WhichMenu
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getHajjBaseUrl
import com.melvolio.core_module.isBelowAPI
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeViewSetup
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityHajjBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.databinding.HajjHeaderBinding
import com.melvolio.dua.startMenusDuaActivity
import com.google.gson.JsonObject
import com.melvolio.hadith_module.topicwise.hadiths.HadithTopicListActivity
import com.melvolio.hajj.kitab.KitabulHajjActivity
import com.melvolio.hajj.map.MapActivity
import com.melvolio.question.QuestionListActivity
import com.melvolio.settings_screen.DataModel
import com.melvolio.settings_screen.RecyclerClickListener
import com.utils.Keys
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.openLectureWebActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class HajjActivity : AppCompatActivityLib(), RecyclerClickListener {
    /**
     * These colour fields are filled from colorModel in loadTheme and hold ARGB ints; they stay 0
     * until loadTheme runs.
     */
    private var toolbarColor = 0
    private var toolbarTitleColor = 0
    private var backgroundColor = 0
    private var textColor = 0
    private var iconColor = 0
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    private lateinit var binding: ActivityHajjBinding
    /**
     * This is resolved on first use, which is inside initActionBar or loadTheme during onCreate,
     * so a null return from initColorModel throws a NullPointerException there.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(this)!! }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHajjBinding.inflate(layoutInflater)
        // The binding must exist before any helper below runs, because each one reads views
        // through it.
        setContentView(binding.root)

        initActionBar(binding.appBar)
        loadTheme(binding.appBar)
        // prepareData has to run before the adapter is built, because list = dataModels reads a
        // lateinit property and would throw UninitializedPropertyAccessException if it were still
        // unset.
        prepareData()
        binding.recyclerView.apply {
            setHasFixedSize(true)
            // With nine entries the grid shows three full rows; when the pre-Lollipop filter drops
            // three entries, it shows two.
            layoutManager = GridLayoutManager(this@HajjActivity, 3)
            adapter = HajjItemAdapter(
                hajjItemModel = HajjItemModel(
                    colorModel = colorModel,
                    drawableUtils = drawableUtils,
                    list = dataModels,
                    itemClickListener = {
                        clickItem(it)
                    }
                )
            )
        }
        // The header is sized to the screen width and its countdown and clocks are set up here.
        setHeader(binding.hajjHeader)
        chooseHajjFile()
        // The notice view gets a numeric id and a section key; its later activity and permission
        // results come back through the two overrides below.
        noticeViewSetup(binding.layoutHomeInfo.layoutHomeInfo,
            13,
            "HAJJ_UMRAH"
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity path forwards both the request code and the result code, while the
        // permission path below forwards only the request code.
        noticeActivityOrPermissionResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        noticeActivityOrPermissionResult(requestCode)
    }

    /**
     * One formatter serves both clocks. Its time zone is reassigned just before each format call,
     * so the set-then-format order inside each block is what keeps Dhaka and Riyadh times apart.
     */
    private val watchTime = SimpleDateFormat("hh:mm")

    @SuppressLint("SetTextI18n")
    private fun setHeader(hajjHeader: HajjHeaderBinding) {
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        val params = hajjHeader.linearLayoutHajjHeader.layoutParams
        val width = size.x
        params.width = width
        // The height is 0.67 of the screen width; for example, a width of 1080 px gives 723.6,
        // which toInt truncates to 723 px.
        params.height = (0.67 * width).toInt()
        hajjHeader.linearLayoutHajjHeader.layoutParams = params

        val currentCalender = Calendar.getInstance()
        // The English-locale dd/MM/yyyy pattern formats today's date and is also passed to
        // getHajjDate and getCountOfDays, so both dates are read with the same pattern.
        val simpleDateFormat = SimpleDateFormat(
            "dd/MM/yyyy",
            Locale.ENGLISH
        )
        val currentDate = Utils.getLocalizedDate(simpleDateFormat.format(currentCalender.time))
        val importantIslamicDays =
            ImportantIslamicDays(this, currentCalender.get(Calendar.YEAR))
        val hajjDate = importantIslamicDays.getHajjDate(simpleDateFormat)
        Log.d("HAJJ", "hajjDate: $hajjDate")
        // An empty hajjDate means no date was found for this year, so the countdown stays hidden.
        if (hajjDate.isNotEmpty()) {
            val remainingHazDays: Int =
                com.dorrovia.tos.quran.necessary.Utils.getCountOfDays(currentDate, hajjDate, simpleDateFormat)

            Log.d(
                "HAJJ",
                "currentDate: $currentDate, hajjDate: $hajjDate, remainingHazDays: $remainingHazDays"
            )
            // The countdown appears only when 1 to 60 days remain. For example, 45 shows it, while
            // 0, a negative count or 61 hides it.
            if (remainingHazDays in 1..60) {
                hajjHeader.tvHazRemainingTime.visibility = View.VISIBLE
                val remainingDays = com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(remainingHazDays)
                hajjHeader.tvHazRemainingTime.text =
                    "হজ্জের মাত্র $remainingDays দিন বাকি"
            } else {
                hajjHeader.tvHazRemainingTime.visibility = View.GONE
            }
        } else {
            hajjHeader.tvHazRemainingTime.visibility = View.GONE
        }

        // Both clocks are refreshed each time the digital clock's text changes, and the clock row
        // becomes visible only after the first such change.
        hajjHeader.digitalClock.doAfterTextChanged {
            hajjHeader.tvClockDhaka.apply {
                watchTime.timeZone = TimeZone.getTimeZone("Asia/Dhaka")
                text = "ঢাকাঃ ${Utils.getLocalizedNumber(watchTime.format(Date()))}"
                clockTextFormat(this)
            }

            hajjHeader.tvClockMakka.apply {
                watchTime.timeZone = TimeZone.getTimeZone("Asia/Riyadh")
                text = "মক্কাঃ ${Utils.getLocalizedNumber(watchTime.format(Date()))}"
                clockTextFormat(this)
            }
            hajjHeader.layoutClock.visibility = View.VISIBLE
        }
    }

    /**
     * Loads the localized font from assets on every call and keeps the view's current style, such
     * as bold, when a typeface is already set.
     */
    fun clockTextFormat(textView: TextView) {
        val typeface = Typeface.createFromAsset(
            assets,
            Constants.FONT_LOCALIZED
        )
        val origTypeFace: Typeface? = textView.typeface
        if (origTypeFace != null) {
            textView.setTypeface(typeface, origTypeFace.style)
        } else {
            textView.setTypeface(typeface)
        }
    }

    private fun loadQabaImage(hajjHeader: HajjHeaderBinding) {
        val imageFile =
            com.melvolio.core_module.Constants.HAJJ_FOLDER + "ic_qaba.png"
        // The file under HAJJ_FOLDER is decoded into a Drawable and used as the header background,
        // so it can only show once the Hajj content is on disk.
        val bitmap = Drawable.createFromPath(imageFile)
        hajjHeader.linearLayoutHajjHeader.background = bitmap
    }

    /**
     * The position indexes dataModels, the same list the adapter shows, so taps map to entries
     * even after the pre-Lollipop removal. Hajj and Umrah entries open the same two activities and
     * differ only in the IS_HAJJ flag.
     */
    override fun clickItem(position: Int) {
        val dataModel: DataModel = dataModels[position]
        when (dataModel.action) {
            "action_kitabul_hajj" -> {
                val intent = Intent(applicationContext, KitabulHajjActivity::class.java)
                val bundle = Bundle()
                bundle.putString("title", dataModel.title)
                bundle.putBoolean(Keys.IS_HAJJ, true)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            "action_hajj_image" -> {
                val intent = Intent(applicationContext, MapActivity::class.java)
                val bundle = Bundle()
                bundle.putString("title", dataModel.title)
                bundle.putBoolean(Keys.IS_HAJJ, true)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            "action_omra" -> {
                val intent = Intent(applicationContext, KitabulHajjActivity::class.java)
                val bundle = Bundle()
                bundle.putString("title", dataModel.title)
                bundle.putBoolean(Keys.IS_HAJJ, false)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            "action_omra_image" -> {
                val intent = Intent(applicationContext, MapActivity::class.java)
                val bundle = Bundle()
                bundle.putString("title", dataModel.title)
                bundle.putBoolean(Keys.IS_HAJJ, false)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            "action_dua" -> {
                this.startMenusDuaActivity(WhichMenu.HAJJ)
            }
            "action_hadith" -> {
                val intent = Intent(applicationContext, HadithTopicListActivity::class.java)
                // The hadith topic list receives its category as a JSON string with id 35 and the
                // localized Hajj title.
                intent.putExtra("topic_category_row", JsonObject().apply {
                    addProperty("id", 35)
                    addProperty("title", localizedString.mhajj)
                }.toString())
                startActivity(intent)
            }
            // These three branches match against the action of a freshly built model, so the
            // factory functions below are the single source of these action strings for both the
            // list and this dispatch.
            masayelDataModel().action -> {
                val intent = Intent(applicationContext, QuestionListActivity::class.java)
                val bundle = Bundle()
                // The question list receives its topic id as the string "8".
                bundle.putString("topicId", "8")
                intent.putExtras(bundle)
                startActivity(intent)
            }
            kitabDataModel().action -> {
                // The book list opens on a fixed category id and name, with direct search turned
                // on.
                val intent = Intent(applicationContext, KitabActivity::class.java).apply {
                    putExtra(com.utils.Constants.BOOKCATID, "7")
                    putExtra(
                        com.utils.Constants.BOOKCATNAME,
                        "ইবাদাহ্"
                    )
                    putExtra(com.utils.Constants.ISDIRECTSEARCH, true)
                }
                startActivity(intent)
            }
            videoDataModel().action -> {
                // Opens the lecture web screen with the fixed id 233.
                openLectureWebActivity(this, 233)
            }
        }
    }

    /**
     * Only prepareData assigns this list, and clickItem reads it by the adapter's positions.
     */
    private lateinit var dataModels: ArrayList<DataModel>
    private fun prepareData() {
        dataModels = ArrayList()
        dataModels.add(DataModel("কিতাবুল হজ্জ", "action_kitabul_hajj", "book"))
        dataModels.add(DataModel("সচিত্র হজ্জ", "action_hajj_image", "hajj_image"))
        dataModels.add(DataModel("উমরা", "action_omra", "kaba"))
        dataModels.add(DataModel("সচিত্র উমরা", "action_omra_image", "hajj_image"))
        dataModels.add(DataModel("দু‘আ", "action_dua", "dua"))
        dataModels.add(DataModel("হাদীস", "action_hadith", "hadith"))
        dataModels.add(masayelDataModel())
        dataModels.add(kitabDataModel())
        dataModels.add(videoDataModel())

        // Remove below API 21
        if (isBelowAPI(Build.VERSION_CODES.LOLLIPOP)) {
            // Entries are matched by action rather than by identity, because each factory call
            // returns a new DataModel instance.
            dataModels.removeAll {
                it.action == masayelDataModel().action
                        || it.action == kitabDataModel().action
                        || it.action == videoDataModel().action
            }
        }
    }

    /**
     * Each of these returns a new model on every call; only the action string is compared
     * elsewhere.
     */
    private fun masayelDataModel() = DataModel("মাসাইল", "action_masayel", "masayala")
    private fun kitabDataModel() = DataModel("কিতাব", "action_kitab", "kitab")
    private fun videoDataModel() = DataModel("হজ্জের ভিডিও", "action_video", "video")

    private fun initActionBar(appBar: AppBarBinding) {
        setSupportActionBar(appBar.appBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            val upArrow: Drawable? = drawableUtils.getToolbarLeftArrow(this, colorModel)
            // If no tinted arrow can be built, the default up indicator is kept.
            if (upArrow != null) actionBar.setHomeAsUpIndicator(upArrow)
        }
        appBar.ivSync.visibility = View.GONE
        appBar.tvTitle.text = localizedString.mhajj
        // Tapping the toolbar navigation icon finishes the activity.
        appBar.appBar.setNavigationOnClickListener { afterBackPressed() }
    }

    private fun loadTheme(appBar: AppBarBinding) {
        val statusNavigation = StatusNavigation(this)
        statusNavigation.setStatusNavigationColor(null, null)
        // After the status and navigation bars are set, the toolbar and root background take their
        // colours from colorModel below.
        fixContentOverlappingIssue(this, colorModel, colorUtils)

        toolbarColor = colorModel.toolbarColorInt
        toolbarTitleColor = colorModel.toolbarTitleColorInt
        backgroundColor = colorModel.backgroundColorInt
        textColor = colorModel.backgroundTitleColorBoldInt
        iconColor = colorModel.backgroundColorfulTitleColorInt

        appBar.appBar.setBackgroundColor(toolbarColor)
        appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.rootLayout.setBackgroundColor(backgroundColor)
    }

    private fun chooseHajjFile() {
        val isHajjFound = KotlinUtils.isHajjFoundInFile()
        // If the Hajj content is already present, the header image loads right away; otherwise a
        // download dialog is offered, and the image loads from the callback.
        if (isHajjFound) loadQabaImage() else downloadHajj()
    }

    private fun downloadHajj() {
        // Progress is ignored. Completion and an already-present file both load the header image,
        // while cancelling closes this screen.
        val callback = object : Callback {
            override fun onProgressUpdate(progress: Int) {
            }

            override fun onProcessComplete() {
                loadQabaImage()
            }

            override fun onProcessCancelled() {
                afterBackPressed()
            }

            override fun onExists() {
                loadQabaImage()
            }
        }

        // The zip is downloaded into the app's root Islamic directory, with the localized Hajj
        // title and a prompt string shown in the dialog.
        val hajjLocalUrl = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY
        ZipDownloaderCallbacksWithDialog(
            ZipDownloaderParams(
                this,
                hajjLocalUrl,
                "haz",
                getHajjBaseUrl(),
                localizedString.mhajj,
                getString(R.string.do_you_want_to_download_hajj),
                "Hajj",
                false,
                callback
            )
        ).downloadDialog()
    }

    private fun afterBackPressed() {
        finish()
    }


    /**
     * This no-argument form lets the download callback and chooseHajjFile load the image into the
     * current binding's header.
     */
    fun loadQabaImage() {
        loadQabaImage(binding.hajjHeader)
    }
}
