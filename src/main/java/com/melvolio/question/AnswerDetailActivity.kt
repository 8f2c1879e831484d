/*
 * Shows one question-and-answer entry passed in through intent extras, with an optional header,
 * the asker's location, a reference note and a list of related questions with their answers.
 * onCreate decodes the JSON "row" extra and stores it as the last read entry, resolves theme
 * colors, fills the views from intent strings, and hands the related-question list to an inner
 * RecyclerView adapter. Tapping the content opens a bottom sheet whose actions copy or share text
 * built from the displayed views, change the font size, or toggle a bookmark kept by
 * BookmarkManager under the row id. The font size lives in defTextSize, is saved under "fontSize",
 * and is applied as fixed multiples to the activity's own views and to every bound adapter row.
 */
package com.melvolio.question

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dorrovia.tos.quran.necessary.Utils as QuranUtils
import com.melvolio.R
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.composable.BookmarkDialogHelper
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.showShortToast
import com.melvolio.core_module.statusNavBarHeight
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.visibility
import com.melvolio.databinding.ActivityAnswerDetailBinding
import com.melvolio.question.helper.setupFastScrollScrollView
import com.melvolio.webapi.questionResponse.Questions
import com.melvolio.webapi.questionResponse.Row
import com.utils.BanglaTextView
import com.utils.Constants
import com.utils.KotlinUtils
import com.utils.SpeedyLinearLayoutManager
import com.utils.Utils
import com.utils.alertdialog.MyAlertDialog
import com.utils.bottom_menu.MyBottomSheetDialog
import com.utils.setLocation
import com.utils.share.ShareDialog

/**
 * Implements View.OnClickListener so that one onClick handles taps on all the content views
 * registered in onCreate.
 */
class AnswerDetailActivity : AppCompatActivityLib(), View.OnClickListener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityAnswerDetailBinding.inflate(layoutInflater) }
    private lateinit var toolbar: Toolbar
    private var dialog: MyBottomSheetDialog? = null
    /**
     * Assigned to this at the start of onCreate, before getIntentValues and getColorModel read it;
     * using either earlier would hit an uninitialised lateinit.
     */
    private lateinit var activity: Activity
    private lateinit var colorUtils: ColorUtils
    private lateinit var colorModel: ColorModel
    private lateinit var drawableUtils: DrawableUtils
    /**
     * Lower bound for decreaseTxt; the matching upper bound of 40 is written inline in
     * increaseTxt.
     */
    private val minTextSize = 10f
    /**
     * Starts at 18 but is replaced in onCreate by the size saved under "fontSize", with 18 as the
     * fallback.
     */
    private var defTextSize = 18f
    /**
     * Read from the "isAuthorised" extra; setupUI uses it to choose between a hidden answer and a
     * waiting message when the answer is empty.
     */
    private var isAuthorised: Boolean = false

    //vars
    private var backgroundColor = 0
    private var backgroundColorSelected = 0
    private var navbarColor = 0
    private var iconColor = 0
    private var textColor = 0
    private var textColorful = 0
    private var titleStringCollapsed: String = ""
    private var idString: String = ""
    private var headerString: String? = ""
    private var titleString: String = ""
    private var answerString: String = ""
    private var referenceString: String = ""
    /**
     * Copied from row.status and defaults to true when the row has none.
     */
    private var status: Boolean = true
    private var refQuestions: ArrayList<Questions> = arrayListOf()

    /**
     * Set in getIntentValues; setupUI, bookmark and onPrepareOptionsMenu all read it afterwards.
     */
    private lateinit var row: Row

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        activity = this
        // Must run first: it fills row, which setupUI uses for the location and the bookmark code
        // uses for its key.
        getIntentValues()
        defTextSize = Utils.getFloatTextSize(activity, "fontSize", defTextSize)
        isAuthorised = activity.intent.getBooleanExtra("isAuthorised", false)
        getColorUtils()
        getColorModel()
        // initActionBar assigns toolbar, which loadTheme paints next. loadTheme in turn sets
        // textColor and textColorful, which setupUI and the adapter created in loadReferenceView
        // both read.
        initActionBar()
        loadTheme()
        setTextSize()
        setupUI()
        setJustificationMode(
            binding.layoutAnswerDetailView.tvQuestionHeader,
            binding.layoutAnswerDetailView.tvLocation,
            binding.layoutAnswerDetailView.tvQuestionTitleTxt,
            binding.layoutAnswerDetailView.tvQuestionTitle,
            binding.layoutAnswerDetailView.tvQuestionAnswerTxt,
            binding.layoutAnswerDetailView.tvQuestionAnswer,
            binding.tvRefQuesTitle,
            binding.layoutReference.tvReferenceTitle,
            binding.layoutReference.tvReference,
            binding.layoutReference.tvReferenceDesc
        )
        // Taps open the bottom menu only when the "q_answer" extra is present and non-empty;
        // otherwise none of these listeners is attached.
        if (intent.getStringExtra("q_answer") != null) {
            if (!intent.getStringExtra("q_answer").isNullOrEmpty()) {
                binding.fullLayout.setOnClickListener(this)
                binding.layoutAnswerDetailView.layoutAnswerDetail.setOnClickListener(this)
                binding.layoutRefQues.setOnClickListener(this)
                binding.tvRefQuesTitle.setOnClickListener(this)
                binding.rvReference.setOnClickListener(this)

                binding.layoutAnswerDetailView.tvQuestionHeader.setOnClickListener(this)
                binding.layoutAnswerDetailView.tvQuestionTitleTxt.setOnClickListener(this)
                binding.layoutAnswerDetailView.tvQuestionTitle.setOnClickListener(this)
                binding.layoutAnswerDetailView.tvQuestionAnswerTxt.setOnClickListener(this)
                binding.layoutAnswerDetailView.tvQuestionAnswer.setOnClickListener(this)
            }
        }
        // When the device is offline, the banner container is hidden so it takes no space.
        if (Utils.isNetworkAvailable(this)) {
            Utils.showBannerAd(activity)
        } else {
            findViewById<RelativeLayout>(R.id.bannerAdRelativeLayout).visibility = View.GONE
        }
        loadReferenceView()
        // Runs last so the menu appears over fully built content.
        showFirstTimeBottomMenuDialog()
    }

    private fun getIntentValues() {
        val rowString = intent.getStringExtra("row") ?: ""
        // The entry is stored again under the last-read key, re-encoded with Gson.
        row = Gson().fromJson(rowString, Row::class.java)
        Utils.putString(activity, Constants.KEY_MASAYEL_LAST_READ, Gson().toJson(row))
        idString = QuranUtils.getLocalizedNumber(row.id)
        // An id of 0 gets no prefix. Any other id gets its localized form followed by ". ", so id
        // 7 puts the localized "7. " in front of both title strings.
        val command = when {
            row.id == 0 -> ""
            else -> "$idString. "
        }
        //Populating
        titleStringCollapsed = command + KotlinUtils.replaceSpaceWhitespaceAndNewlinesFromFirst(row.title)
        titleString = command + row.title
        headerString = row.sub_title
        answerString = row.answer ?: ""
        referenceString = row.reference ?: ""
        status = row.status ?: true
        // refQuestions keeps its empty default when the row carries no questions.
        row.questions?.let {
            refQuestions = it
        }
        Log.d("DREG", "titleString: " + titleString)
        Log.d("DREG", "titleStringCollapsed: " + titleStringCollapsed)
        Log.d("DREG", "answerString: " + answerString)
        Log.d("DREG", "referenceString: " + referenceString)
        Log.d("DREG", "refQuestions: " + Gson().toJson(refQuestions))
    }

    private fun showBottomMenuDialog() {
        // Builds a new dialog on every call, passing arguments by position; null fills the slots
        // this screen leaves unused. The bookmark slot receives an image view, which is stored in
        // bookmarkImageView before bookmark() runs, so setBookmarkIcon can later swap that icon
        // too.
        dialog = MyBottomSheetDialog(
            this@AnswerDetailActivity,
            null,
            null,
            null,
            { copyAll() },
            { shareAll() },
            { increaseTxt() },
            { decreaseTxt() },
            null,
            { bookmarkImageView = it; bookmark() },
            null,
            null,
            null,
            null,
            null,
            null
        )
        // The sheet can be dismissed by tapping outside it or pressing back. It is shown with its
        // own tag.
        dialog?.let {
            it.isCancelable = true
            it.show(supportFragmentManager, it.tag)
        }
    }

    /**
     * Compares the saved size, not defTextSize, against 40, then steps by one point. With 39
     * saved, one tap gives 40; the next tap shows the toast instead.
     */
    private fun increaseTxt() {
        if (Utils.getFloatTextSize(this, "fontSize", defTextSize) < 40f) {
            defTextSize += 1f
            textSizeAndAdapters()
        } else {
            setFontToast("ফন্ট সবচেয়ে বড় সাইজে আছে।")
        }
    }

    /**
     * Mirrors increaseTxt against minTextSize: with 11 saved, one tap gives 10, and the next shows
     * the toast.
     */
    private fun decreaseTxt() {
        if (Utils.getFloatTextSize(activity, "fontSize", defTextSize) > minTextSize) {
            defTextSize -= 1f
            textSizeAndAdapters()
        } else {
            setFontToast("ফন্ট সবচেয়ে ছোট সাইজে আছে।")
        }
    }

    /**
     * Order matters here. setTextSize resizes the activity's views, notifyDataSetChanged rebinds
     * the adapter rows so onBindViewHolder applies the new defTextSize to them, and the value is
     * then saved for later screens.
     */
    private fun textSizeAndAdapters() {
        setTextSize()
        binding.rvReference.adapter?.notifyDataSetChanged()
        Utils.putFloat(activity, "fontSize", defTextSize)
    }

    /**
     * Every size is a multiple of defTextSize. With 18, the header is 22.5, titles and answers are
     * 20.88, the reference title is 14.4, the reference is 18 and its description is 15.3.
     */
    private fun setTextSize() {
        //Set default text size
        val layoutAnswerDetailView = binding.layoutAnswerDetailView
        val layoutReference = binding.layoutReference

        layoutAnswerDetailView.tvQuestionHeader.textSize = defTextSize * 1.25f

        layoutAnswerDetailView.tvQuestionTitleTxt.textSize = defTextSize * 1.16f
        layoutAnswerDetailView.tvQuestionTitle.textSize = defTextSize * 1.16f

        layoutAnswerDetailView.tvQuestionAnswerTxt.textSize = defTextSize * 1.16f
        layoutAnswerDetailView.tvQuestionAnswer.textSize = defTextSize * 1.16f

        binding.tvRefQuesTitle.textSize = defTextSize * 1.16f

        layoutReference.tvReferenceTitle.textSize = defTextSize * 0.80f
        layoutReference.tvReference.textSize = defTextSize * 1.00f
        layoutReference.tvReferenceDesc.textSize = defTextSize * .85f
    }

    private fun setFontToast(fontMsg: String) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).cancel()
        Toast.makeText(activity, fontMsg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Copies the same text that shareAll would share and confirms it with a long toast.
     */
    private fun copyAll() {
        val desc = getAllSharableText()
        ShareDialog().copyArticle(this@AnswerDetailActivity, desc)
        Utils.showToast(activity, "মাসায়েলটি কপি করা হয়েছে।", Toast.LENGTH_LONG);
    }

    private fun shareAll() {
        val desc = getAllSharableText()
        ShareDialog().showShareDialog(this@AnswerDetailActivity, desc)
    }

    /**
     * Builds the text in a fixed order: a source line, an optional website line, header, question,
     * answer, each related question, and finally the reference note. Each section is added only
     * when it is not blank.
     */
    private fun getAllSharableText(): String {
        val layoutAnswerDetailView = binding.layoutAnswerDetailView
        var srcdesc = ""
        srcdesc = """${srcdesc}সূত্রঃ
https://play.google.com/store/apps/details?id=$packageName"""
        // The website line is added only when "q_status" is true (the default) and "q_id" is not
        // blank; the id is passed through Utils.getEnglishNumber first.
        val status = intent.getBooleanExtra("q_status", true)
        val id = intent.getStringExtra("q_id") ?: ""
        if (status && id.isNotBlank()) srcdesc =
            """$srcdesc
ওয়েবসাইটঃ
https://qa-portal.example/masail/${Utils.getEnglishNumber(id)}"""
        // Header, question and answer are read from the TextViews rather than the extras, so the
        // shared text matches the screen, including any placeholder answer.
        val q_header = layoutAnswerDetailView.tvQuestionHeader.text.toString()
        if (q_header.isNotBlank()) srcdesc += "\n\n$q_header"
        val question = layoutAnswerDetailView.tvQuestionTitle.text.toString()
        if (question.isNotBlank()) srcdesc += "\n\nপ্রশ্নঃ\n$question"
        val q_answer = layoutAnswerDetailView.tvQuestionAnswer.text.toString()
        if (q_answer.isNotBlank()) srcdesc += "\n\nউত্তরঃ\n$q_answer"
        //references
        if (getQuestionList().isNullOrEmpty().not()) {
            srcdesc += "\n\n\nরেফারেন্স উত্তরঃ\n~~~~~~~~~~"
            getQuestionList()?.forEach {
                srcdesc += "\n\n"
                try {
                    srcdesc += ("প্রশ্নঃ\n" + QuranUtils.getLocalizedNumber(it.id!!)) + ". " + it.title + "\n\nউত্তরঃ\n" + it.answer
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // A reference containing HTML tags is converted with QuranUtils.fromHtml; plain references
        // are appended as they are.
        intent.getStringExtra("q_reference")?.let {
            if (it.isNotBlank()) srcdesc = "$srcdesc\n\n" + if (Utils.hasHTMLTags(it)) {
                "উত্তর প্রদানে… ${QuranUtils.fromHtml(it)}   "
            } else {
                "উত্তর প্রদানে… ${it}"
            }
        }
        return srcdesc
    }

    /**
     * The default title is hidden in favour of appBar.tvTitle. A themed back arrow replaces the
     * chevron whenever getToolbarLeftArrow returns one.
     */
    private fun initActionBar() {
        toolbar = binding.appBar.appBar
        //Now we should set this toolbar as your activity’s app bar
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false)
            supportActionBar.setDisplayShowHomeEnabled(true)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
            val icon = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
            icon?.let { supportActionBar.setHomeAsUpIndicator(it) }
        }
        binding.appBar.ivSync.visibility = View.GONE
        binding.appBar.tvTitle.text = "মাসাইল জানুন"
    }

    /**
     * Fills the main answer card and the reference block from intent extras, using colors that
     * loadTheme has already resolved.
     */
    private fun setupUI() {
        val layoutAnswerDetailView = binding.layoutAnswerDetailView
        val layoutReference = binding.layoutReference
        val scrollView = binding.scrollView
        scrollView.setupFastScrollScrollView(activity)

        val layoutLocation = layoutAnswerDetailView.layoutLocation
        val tvLocation = layoutAnswerDetailView.tvLocation

        setLocation(layoutLocation, tvLocation, row.customer?.location)

        val q_header = intent.getStringExtra("q_header") ?: ""
        val q_title = intent.getStringExtra("q_title") ?: ""
        val questionList = getQuestionList()

        // An authorised user with an empty answer sees nothing when related questions exist, and a
        // waiting message otherwise. An unauthorised user's null answer becomes "", which hides
        // the answer views below.
        var q_answer = intent.getStringExtra("q_answer")
        if (isAuthorised) {
            if (q_answer.isNullOrEmpty() && !questionList.isNullOrEmpty()) q_answer = ""
            else if (q_answer.isNullOrEmpty()) q_answer =
                "আপনার উত্তরটা এখনো প্রস্তুত হয়নি। দয়া করে অপেক্ষা করুন"
        } else q_answer = q_answer ?: ""

        val q_references = intent.getStringExtra("q_reference") ?: ""

        /**
         * Setting UI params, if have
         */
        if (q_header.isBlank()) layoutAnswerDetailView.tvQuestionHeader.visibility = View.GONE
        else {
            layoutAnswerDetailView.tvQuestionHeader.visibility = View.VISIBLE
            setSpannableTv(layoutAnswerDetailView.tvQuestionHeader, q_header, Typeface.BOLD)
        }
        layoutAnswerDetailView.tvQuestionTitleTxt.setText("প্রশ্ন: ")
        setSpannableTv(layoutAnswerDetailView.tvQuestionTitle, q_title)

        layoutAnswerDetailView.tvQuestionHeader.setTextColor(textColor)
        layoutAnswerDetailView.tvQuestionTitleTxt.setTextColor(textColor)
        layoutAnswerDetailView.tvQuestionTitle.setTextColor(textColor)
        Log.d("ANS", "answer.isEmpty: " + q_answer.isEmpty())
        Log.d("ANS", "answer: $q_answer")
        if (q_answer.isEmpty()) {
            layoutAnswerDetailView.tvQuestionAnswerTxt.visibility = View.GONE
            layoutAnswerDetailView.tvQuestionAnswer.visibility = View.GONE
        } else {
            layoutAnswerDetailView.tvQuestionAnswerTxt.visibility = View.VISIBLE
            layoutAnswerDetailView.tvQuestionAnswer.visibility = View.VISIBLE

            layoutAnswerDetailView.tvQuestionAnswerTxt.setText("উত্তরঃ ")
            setSpannableTv(layoutAnswerDetailView.tvQuestionAnswer, q_answer)

            layoutAnswerDetailView.tvQuestionAnswerTxt.setTextColor(textColor)
            layoutAnswerDetailView.tvQuestionAnswer.setTextColor(textColor)
        }

        // The first line of the reference goes to tvReference and the rest to tvReferenceDesc.
        if (q_references.isEmpty()) {
            layoutReference.layoutReference.visibility = View.GONE
        } else {
            layoutReference.layoutReference.visibility = View.VISIBLE
            Log.d("REFERENCE", "references: $q_references")
            val title: BanglaTextView = layoutReference.tvReferenceTitle
            val txt: BanglaTextView = layoutReference.tvReference
            val desc: BanglaTextView = layoutReference.tvReferenceDesc

            title.text = "উত্তর প্রদানে"
            title.setTextColor(getColorModel().backgroundHighlightedTitleColorInt)

            // For "A\nB\nC", txt shows "A" and desc shows "B\nC". For "A", substringAfter finds no
            // "\n" and returns "A", but desc is hidden because isMoreThanOne is false.
            val isMoreThanOne = q_references.split("\n").size > 1
            txt.text = q_references.substringBefore("\n")
            txt.setTextColor(getColorModel().backgroundTitleColorInt)

            desc.text = q_references.substringAfter("\n")
            desc.setTextColor(getColorModel().backgroundTitleColorInt)
            desc.visibility(isMoreThanOne)
        }

        binding.tvRefQuesTitle.setBackgroundColor(backgroundColorSelected)
        binding.tvRefQuesTitle.setTextColor(textColorful)
    }

    /**
     * Rendering goes through the KotlinUtils setSpannable extension with the current color model,
     * so html text is styled with theme colors.
     */
    private fun setSpannableTv(view: TextView, html: String, textStyle: Int? = null) {
        with(KotlinUtils) { view.setSpannable(activity, html, textStyle, getColorModel()) }
    }

    private fun showFirstTimeAlertDialog() {
        if (getBooleanPrefValue(this, Constants.MASALA_DIALOG_NEED_SHOW, true)) {
            MyAlertDialog.Builder(this)
                .setCheckBoxListener { }
                .setMessage("মাসাইলটি শেয়ার করার জন্যে স্ক্রীনে ক্লিক করুন ।")
                .build().show()
            setPrefValue(this, Constants.MASALA_DIALOG_NEED_SHOW, false)
        }
    }

    /**
     * The pref flag is cleared before the menu is shown, so the automatic menu appears at most
     * once per stored preference.
     */
    private fun showFirstTimeBottomMenuDialog() {
        if (getBooleanPrefValue(
                this@AnswerDetailActivity,
                "will_show_masayel_details_menu_first_time",
                true
            )
        ) {
            setPrefValue(this, "will_show_masayel_details_menu_first_time", false)
            showBottomMenuDialog()
        }
    }

    //Theme
    private fun getColorUtils(): ColorUtils {
        // Created once and reused, like the other lazy getters below.
        if (!::colorUtils.isInitialized) colorUtils = ColorUtils()
        return colorUtils
    }

    private fun getColorModel(): ColorModel {
        // Needs activity to be assigned. The !! throws if initColorModel returns null.
        if (!::colorModel.isInitialized) {
            colorModel = getColorUtils().initColorModel(activity)!!
        }
        return colorModel
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (!::drawableUtils.isInitialized) drawableUtils = DrawableUtils()
        return drawableUtils
    }

    /**
     * Sizes and colors the status and navigation bar spacers, then caches theme colors in fields
     * for setupUI and the adapter.
     */
    private fun loadTheme() {
        val appBar = binding.appBar
        val statusBarLayout = binding.statusBarLayout
        val navBarLayout = binding.navBarLayout
        val layoutAnswerDetailView = binding.layoutAnswerDetailView

        Utils.setStatusBarHeightWithTransparency(activity, statusBarLayout.statusBarBackground)
        Utils.setNavBarHeightTransparent(activity, navBarLayout.navBarBackground)
        StatusNavigation(activity).setStatusNavigationColor(
            statusBarLayout.statusBarBackground,
            navBarLayout.navBarBackground
        )
        // The callback receives bar heights and writes them into the spacer layout params, so the
        // spacers match the system bars.
        statusNavBarHeight { statusBarHeight, navBarHeight ->
            statusBarLayout.statusBarBackground.layoutParams.height = statusBarHeight.toInt()
            navBarLayout.navBarBackground.layoutParams.height = navBarHeight.toInt()
        }

        backgroundColor = getColorModel().backgroundColorInt
        backgroundColorSelected = getColorModel().backgroundColorSelectedInt
        navbarColor = getColorModel().backgroundColorInt

        val toolbarColor = getColorModel().toolbarColorInt
        val toolbarTitleColor = getColorModel().toolbarTitleColorInt
        val backgroundColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        textColorful = getColorModel().backgroundColorfulTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt
        toolbar.setBackgroundColor(toolbarColor)
        appBar.tvTitle.setTextColor(toolbarTitleColor)
        binding.rootLayout.setBackgroundColor(backgroundColor)
        val colorPrimary = getColorModel().toolbarColorInt
        val colorSecondary = getColorModel().navigationColorInt
        // The location chip gets a ripple background using toolbar and navigation colors, with a
        // 20 dp radius; its icon and text take the toolbar title color so they stay readable on
        // it.
        val radius = Utils.dpToPx(20)
        val background = getDrawableUtils().getAdaptiveRippleDrawable(
            colorPrimary, colorSecondary,
            radius, 0, 0
        )
        layoutAnswerDetailView.layoutLocation.setBackground(background)
        ImageViewCompat.setImageTintList(
            layoutAnswerDetailView.ivLocation,
            ColorStateList.valueOf(toolbarTitleColor)
        )
        layoutAnswerDetailView.tvLocation.setTextColor(toolbarTitleColor)
    }

    //Action bar click
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes back, the bookmark item toggles the bookmark, and anything else goes to the
        // superclass.
        val id = item.itemId
        return when (id) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.masala_book_mark -> {
                bookmark()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Both fields are nullable because setBookmarkIcon can run before the menu is prepared or
     * before the bottom sheet has handed over its image view.
     */
    private var actionBookmark: MenuItem? = null
    private var bookmarkImageView: AppCompatImageView? = null
    /**
     * Uses the row id as the key under CategoryType.MASAIL. It reads the colorModel field
     * directly, so getColorModel must already have run, which onCreate ensures. After the dialog
     * finishes, the callback re-reads the stored state to choose the toast and the icons.
     */
    private fun bookmark() {
        val key = row.id.toString()
        BookmarkDialogHelper.showBookmarkDialog(
            activity,
            colorModel,
            CategoryType.MASAIL,
            key
        ) {
            BookmarkManager.isValueBookmarked(activity, CategoryType.MASAIL, key)
                .apply {
                    activity.showShortToast(
                        if (this) "মাসাইলটি সংরক্ষণ করা হলো"
                        else "সংরক্ষিত তালিকা হতে মাসাইলটি বাদ দেয়া হলো"
                    )
                    setBookmarkIcon(this)
                }
        }
    }

    /**
     * Whenever the menu is prepared, the bookmark item is looked up again and its icon is synced
     * with BookmarkManager's current state for this row.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        actionBookmark = menu.findItem(R.id.masala_book_mark)
        (row.id).let {
            val key = it.toString()
            setBookmarkIcon(
                BookmarkManager.isValueBookmarked(activity, CategoryType.MASAIL, key)
            )
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The bookmark item is inflated and tinted only when a "q_answer" extra exists, though true is
     * returned either way; otherwise findItem in onPrepareOptionsMenu yields null.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (intent.getStringExtra("q_answer") != null) {
            menuInflater.inflate(R.menu.book_mark, menu)
            Utils.menuIconColor(
                menu.findItem(R.id.masala_book_mark),
                getColorModel().toolbarTitleColorInt
            )
        }
        return true
    }

    /**
     * Fresh drawables replace the toolbar icon, so menuIconColor tints it again afterwards. The
     * bottom-sheet image view switches between its own pair of resources.
     */
    private fun setBookmarkIcon(isChecked: Boolean) {
        val bookmark_tick = AppCompatResources.getDrawable(activity, R.drawable.ic_bookmark_checked)
        val bookmark_untick =
            AppCompatResources.getDrawable(activity, R.drawable.ic_bookmark_unchecked)
        if (isChecked) {
            actionBookmark?.icon = bookmark_tick
            bookmarkImageView?.setImageResource(R.drawable.quran_bookmarked)
        } else {
            actionBookmark?.icon = bookmark_untick
            bookmarkImageView?.setImageResource(R.drawable.quran_bookmark)
        }
        Utils.menuIconColor(actionBookmark, getColorModel().toolbarTitleColorInt)
    }

    //Reference
    inner class MyRecyclerViewAdapter(
        context: Context,
        var refQuestions: ArrayList<Questions>
    ) : RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder>() {
        /**
         * Being an inner class, the adapter reads the activity's defTextSize, textColor and
         * setSpannableTv directly, so theme and size changes reach rows when they are rebound.
         */
        private val mInflater: LayoutInflater = LayoutInflater.from(context)

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {
            var layoutRefDetail: LinearLayout = itemView.findViewById(R.id.layoutRefDetail)
            var tvQuestionHeader: AppCompatTextView = itemView.findViewById(R.id.tvQuestionHeader)
            var tvQuestionTitleTxt: AppCompatTextView = itemView.findViewById(R.id.tvQuestionTitleTxt)
            var tvQuestionTitle: AppCompatTextView = itemView.findViewById(R.id.tvQuestionTitle)
            var tvQuestionAnswerTxt: AppCompatTextView =
                itemView.findViewById(R.id.tvQuestionAnswerTxt)
            var tvQuestionAnswer: AppCompatTextView = itemView.findViewById(R.id.tvQuestionAnswer)

            // Any tap on a row's content opens the same bottom menu as the main answer.
            override fun onClick(v: View?) {
                when (v?.id) {
                    R.id.layoutRefDetail,
                    R.id.tvQuestionTitleTxt, R.id.tvQuestionTitle,
                    R.id.tvQuestionAnswerTxt, R.id.tvQuestionAnswer,
                    R.id.tvQuestionHeader -> showBottomMenuDialog()
                }
            }
        }

        /**
         * Each row reuses the layout of the main answer card, so it has the same view ids.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View =
                mInflater.inflate(R.layout.layout_answer_detail_container, parent, false)
            return ViewHolder(view)
        }

        /**
         * Binds one related question. A blank header is hidden, the title gets a localized "id. "
         * prefix when an id exists, and sizes are set on every bind with the same multiples as
         * setTextSize.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val questions = refQuestions[position]
            val header = questions.sub_title
            val question = questions.title
            val answer = questions.answer
            Log.d("ANS", "question: $question")
            Log.d("ANS", "answer: $answer")
            activity.setJustificationMode(
                holder.tvQuestionHeader,
                holder.tvQuestionTitleTxt,
                holder.tvQuestionTitle,
                holder.tvQuestionAnswerTxt,
                holder.tvQuestionAnswer
            )
            if (header.isNullOrBlank()) holder.tvQuestionHeader.visibility = View.GONE
            else {
                holder.tvQuestionHeader.visibility = View.VISIBLE
                setSpannableTv(holder.tvQuestionHeader, header, Typeface.BOLD)
            }

            holder.tvQuestionTitleTxt.setText("প্রশ্ন: ")
            questions.title?.let {
                // For id 3, the string "3. " is localized and prepended; with no id, the title is
                // shown without a number.
                val number = questions.id?.let { num -> QuranUtils.getLocalizedNumber("$num. ") } ?: ""
                setSpannableTv(holder.tvQuestionTitle, number + it)
            }

            holder.tvQuestionAnswerTxt.setText("উত্তরঃ ")
            questions.answer?.let {
                setSpannableTv(holder.tvQuestionAnswer, it)
            }

            holder.tvQuestionHeader.setTextColor(textColor)
            holder.tvQuestionTitleTxt.setTextColor(textColor)
            holder.tvQuestionTitle.setTextColor(textColor)
            holder.tvQuestionAnswerTxt.setTextColor(textColor)
            holder.tvQuestionAnswer.setTextColor(textColor)

            // Listeners are set again on each bind and point to the holder, whose onClick opens
            // the menu.
            holder.layoutRefDetail.setOnClickListener(holder)
            holder.tvQuestionHeader.setOnClickListener(holder)
            holder.tvQuestionTitleTxt.setOnClickListener(holder)
            holder.tvQuestionTitle.setOnClickListener(holder)
            holder.tvQuestionAnswerTxt.setOnClickListener(holder)
            holder.tvQuestionAnswer.setOnClickListener(holder)

            holder.tvQuestionHeader.textSize = defTextSize * 1.25f

            holder.tvQuestionTitleTxt.textSize = defTextSize * 1.16f
            holder.tvQuestionTitle.textSize = defTextSize * 1.16f

            holder.tvQuestionAnswerTxt.textSize = defTextSize * 1.16f
            holder.tvQuestionAnswer.textSize = defTextSize * 1.16f
        }

        override fun getItemCount(): Int = refQuestions.size
    }

    /**
     * Shows the related-question list only when the "q_questions" extra is non-empty; otherwise
     * the whole section is removed from the layout.
     */
    private fun loadReferenceView() {
        val questionList = getQuestionList()
        if (questionList.isNullOrEmpty().not()) {
            binding.layoutRefQues.visibility = View.VISIBLE
            val linearLayoutManager = SpeedyLinearLayoutManager(activity)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            binding.rvReference.layoutManager = linearLayoutManager
            Log.d("ANS", "refQuestions: " + Gson().toJson(questionList))
            // The non-null assertion follows the emptiness check above.
            binding.rvReference.adapter = MyRecyclerViewAdapter(activity, questionList!!)
            // With nested scrolling off, the list scrolls together with the enclosing scroll view
            // instead of on its own.
            ViewCompat.setNestedScrollingEnabled(binding.rvReference, false)
            binding.rvReference.isNestedScrollingEnabled = false
        } else binding.layoutRefQues.visibility = View.GONE
    }

    /**
     * Reads the parcelable list from the intent on each call, using the typed overload when
     * isFromAPI(33) holds. It yields null when the extra is absent.
     */
    private fun getQuestionList(): ArrayList<Questions>? =
        if (isFromAPI(33)) {
            intent.getParcelableArrayListExtra("q_questions", Questions::class.java)
        } else {
            intent.getParcelableArrayListExtra("q_questions")
        }

    /**
     * Every listed view id opens the bottom menu. The ids shared with adapter rows are only
     * reached here through the views registered in onCreate.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.full_layout,
            R.id.layoutAnswerDetail, R.id.layoutRefQues, R.id.tvRefQuesTitle,
            R.id.rvReference, R.id.tvQuestionTitleTxt, R.id.tvQuestionTitle,
            R.id.tvQuestionAnswerTxt, R.id.tvQuestionAnswer, R.id.tvQuestionHeader -> showBottomMenuDialog()
        }
    }

    /**
     * Forces fontScale to 1 so the system font setting does not multiply the sp sizes, leaving
     * defTextSize as the only size control; a system scale of 1.3 would otherwise turn 18 into
     * about 23.4.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val configuration = newBase?.resources?.configuration
        val configurationNew = Configuration(configuration)
        configurationNew.fontScale = 1f
        applyOverrideConfiguration(configurationNew)
    }

}
