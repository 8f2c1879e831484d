/*
 * Shows a screen listing three fixed rows: a video class, a course introduction and a trainer
 * introduction. onCreate builds the toolbar and theme, then fills dataModels. It wraps the list
 * with the colors and a click callback in a PureLearnQuranItemModel, which feeds the RecyclerView
 * adapter. A row tap comes back as a position to clickItem. clickItem switches on that row's
 * action string and then opens a lecture list, fetches and shows the speaker's profile, or
 * downloads or opens a course PDF. Activity and permission results go on to the notice helper that
 * is set up at the end of onCreate.
 */
package com.melvolio.makhraj.pure_learn

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.melvolio.R
import com.melvolio.book_module.api.getRetrofitResponseCachedKt
import com.melvolio.boyan.model.speaker.SingleSpeakerItemResponse
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.getLearnQuranUstazFazleRabbiCourseModulePdfUrl
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeViewSetup
import com.melvolio.core_module.pdf.PdfModel
import com.melvolio.core_module.showNetworkConnectivityMessage
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityPureLearnQuranBinding
import com.melvolio.databinding.AppBarBinding
import com.melvolio.info.InfoActivity
import com.melvolio.makhraj.utils.Constants
import com.melvolio.settings_screen.DataModel
import com.melvolio.settings_screen.RecyclerClickListener
import com.utils.listeners.ItemClickListener
import com.utils.openLectureActivity
import com.utils.pdf.downloadOrOpenPdf
import androidx.appcompat.app.AppCompatActivity

class PureLearnQuranActivity : AppCompatActivityLib(), RecyclerClickListener {
    private val colorUtils: ColorUtils by lazy {
        ColorUtils()
    }
    /**
     * The `!!` means a null from initColorModel throws on first use, which is already inside
     * onCreate through initActionBar.
     */
    private val colorModel: ColorModel by lazy {
        colorUtils.initColorModel(this)!!
    }
    private val drawableUtils by lazy {
        DrawableUtils()
    }
    private lateinit var binding: ActivityPureLearnQuranBinding
    private lateinit var activity: AppCompatActivity
    private lateinit var dataModels: ArrayList<DataModel>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPureLearnQuranBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        // This must come before initActionBar and loadTheme, which read the lateinit activity and
        // would throw if it were unset.
        activity = this

        val appBarBinding = binding.appBar

        initActionBar(appBarBinding)
        loadTheme(appBarBinding)

        // The model below reads the lateinit dataModels, so prepareData must run first.
        prepareData()

        val learnQuranItemModel = PureLearnQuranItemModel(
            colorModel = colorModel,
            drawableUtils = drawableUtils,
            list = dataModels,
            itemClickListener = ItemClickListener { position ->
                clickItem(
                    position
                )
            }
        )

        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = PureLearnQuranItemAdapter(
            learnQuranItemModel = learnQuranItemModel
        )

        noticeViewSetup(binding.layoutHomeInfo.layoutHomeInfo, 10, "LEARN_QURAN")

    }

    /**
     * Both result callbacks pass the request code to noticeActivityOrPermissionResult. This one
     * passes the result code too.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        noticeActivityOrPermissionResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        noticeActivityOrPermissionResult(requestCode)
    }

    override fun clickItem(position: Int) {
        // Positions follow the order in prepareData: 0 is the video class, 1 the course intro, 2
        // the trainer intro. Each getter builds a new DataModel on every read, so the match works
        // on the action string and not on identity. An action that matches no branch does nothing.
        val dataModel = dataModels[position]
        val action = dataModel.action
        when (action) {
            //action_video_class
            audioClassModel.action -> {
                // Speaker id 269 is also used by the trainer branch. The sub-title string goes in
                // as the description.
                val teacherId = 269
                val titleDescription = getString(R.string.m_pure_learn_quran_sub_title)
                openLectureActivity(
                    titleDescription = titleDescription,
                    speakerId = teacherId
                )
            }
            //action_trainer_intro
            trainerIntroModel.action -> {
                val teacherId = 269
                val singleSpeakerUrl = "https://api.learnapp.example/quran-hadith/api/speaker/$teacherId/"
                // Fetches that speaker's record through the cached Retrofit helper and parses the
                // response with Gson. A failed request shows the network connectivity message on
                // the root view.
                getRetrofitResponseCachedKt(
                    url = singleSpeakerUrl,
                    successListener = {
                        val singleSpeakerItemResponse = Gson().fromJson(it, SingleSpeakerItemResponse::class.java)
                        val speakerItem = singleSpeakerItemResponse.speakerItem

                        if (speakerItem != null) {

                            // InfoActivity opens only when both the name and the about text are
                            // non-blank. If either is blank, or speakerItem is null, the tap does
                            // nothing. The about text is marked as HTML for InfoActivity.
                            if (
                                speakerItem.nameBangla.isNullOrBlank().not() &&
                                speakerItem.about.isNullOrBlank().not()
                            ) {
                                val intent =
                                    Intent(activity, InfoActivity::class.java)
                                val bundle = Bundle()
                                bundle.putString(
                                    "header_title",
                                    speakerItem.nameBangla
                                )
                                bundle.putString(
                                    "details",
                                    speakerItem.about
                                )
                                val isHtml = true
                                bundle.putBoolean(com.utils.Constants.IS_HTML, isHtml)

                                intent.putExtras(bundle)

                                startActivity(intent)
                            }
                        }

                    },
                    errorListener = {
                        binding.root.showNetworkConnectivityMessage()
                    }
                )
            }
            //action_course_intro
            courseIntroModel.action -> {
                val courseUrl = getLearnQuranUstazFazleRabbiCourseModulePdfUrl()
                // Example: a URL ending in /intro.pdf gives fileName intro.pdf and bookKey intro.
                // If there is no slash or no dot, the whole string is kept, because
                // substringAfterLast and substringBeforeLast return their input when the delimiter
                // is missing.
                val fileName: String = courseUrl.substringAfterLast("/")
                val fileNameWithoutExtension: String =
                    fileName.substringBeforeLast(".")

                // The row's title, details and image become the toolbar title, subtitle and
                // thumbnail. The file is kept in the makhraj others folder under its URL file
                // name.
                courseUrl.downloadOrOpenPdf(
                    activity = activity,
                    pdfModel = PdfModel(
                        toolbarTitle = dataModel.title,
                        toolbarSubTitle = dataModel.details,
                        pdfFolder = Constants.DIRECTORY_MAKHRAJ_OTHERS,
                        pdfName = fileName,
                        bookKey = fileNameWithoutExtension,
                        thumbnail = dataModel.image
                    )
                )
            }
        }
    }

    private fun prepareData() {
        // This order fixes the row positions that clickItem indexes into.
        dataModels = arrayListOf(audioClassModel, courseIntroModel, trainerIntroModel)
    }

    /**
     * This is a getter, not a stored value. Each read returns a fresh DataModel holding a display
     * title and the action key that clickItem switches on.
     */
    private val audioClassModel: DataModel
        get() {
            return DataModel("ভিডিও ক্লাস", "action_video_class")
        }

    private val courseIntroModel: DataModel
        get() {
            return DataModel("কোর্স পরিচিতি", "action_course_intro")
        }
    private val trainerIntroModel: DataModel
        get() {
            return DataModel("প্রশিক্ষক পরিচিতি", "action_trainer_intro")
        }

    private fun initActionBar(appBarBinding: AppBarBinding) {
        setSupportActionBar(appBarBinding.appBar)

        // supportActionBar may be null. The custom arrow is set only when getToolbarLeftArrow
        // returns one; otherwise the default up indicator stays.
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            drawableUtils.getToolbarLeftArrow(
                activity,
                colorModel
            )?.run {
                setHomeAsUpIndicator(this)
            }
        }

        appBarBinding.ivSync.visibility = View.GONE
        // The built-in title display is turned off above, so the title is written to the custom
        // tvTitle instead.
        appBarBinding.tvTitle.setText(R.string.m_pure_learn_quran_title)
        appBarBinding.appBar.setNavigationOnClickListener {
            this@PureLearnQuranActivity.finish()
        }
    }

    private fun loadTheme(appBarBinding: AppBarBinding) {
        // The status and navigation colors are set with null arguments. The toolbar, title and
        // root background then take their colors from colorModel.
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(
            activity,
            colorModel,
            colorUtils
        )

        appBarBinding.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        appBarBinding.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)

        binding.rootLayout.setBackgroundColor(colorModel.backgroundColorInt)
    }
}
