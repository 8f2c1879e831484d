/*
 * Shows a themed, fast-scrolling list of lectures fetched from a Retrofit web API and opens a
 * lecture's video when its row is tapped. onCreate reads intent extras, which pick one of three
 * requests (latest, search or by speaker); the callback replaces the shared lecturesList, moves
 * any featured lecture to the front, caps the latest list at 100 and notifies the adapter. The
 * inner adapter reads lecturesList and the theme fields straight from the activity, so it always
 * shows whatever list the field holds at the last notify. Colors come from a ColorModel built on
 * first use from the activity reference, so that reference must be set before any theming call.
 */
package com.melvolio.boyan

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.lorsano.AppCompatActivityOrientation
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.R
import com.melvolio.book_module.utility.Constants.FONT_LOCALIZED
import com.melvolio.boyan.model.lecture.LectureItem
import com.melvolio.boyan.model.lecture.LectureResponse
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.dorrovia.utils.counter.CounterAction
import com.melvolio.databinding.ActivityLectureBinding
import com.melvolio.core_module.ImageUtils
import com.melvolio.webapi.APIServiceBoyan
import com.melvolio.webapi.WebInterface
import com.utils.KotlinUtils
import com.utils.NetworkUtilsKotlin
import com.utils.Utils.getLocalizedNumber
import com.utils.Utils.getThumbnailFromYoutube
import com.utils.Utils.getYoutubeVideoId
import com.utils.Utils.isFirstCharacterBangla
import com.utils.Utils.isNetworkAvailable
import com.utils.Utils.isYoutubeAppInstalled
import com.utils.Utils.showBannerAd
import com.utils.Utils.spToPx

import kotlin.math.roundToInt

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LecturesActivityOld : AppCompatActivityOrientation() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityLectureBinding by lazy {
        ActivityLectureBinding.inflate(layoutInflater)
    }
    private val colorUtils by lazy {
        ColorUtils()
    }
    private val drawableUtils by lazy {
        DrawableUtils()
    }
    /**
     * Built on first read by initColorModel from the activity field, so any read before onCreate
     * assigns activity passes null; if the result is null the getter retries on every later read.
     */
    private var colorModel: ColorModel? = null
        get() {
            if (field == null) {
                field =
                    colorUtils.initColorModel(activity)
            }
            return field
        }
    private val imageUtils by lazy {
        ImageUtils()
    }
    private var activity: AppCompatActivity? = null
    private var banglaTypeface: Typeface? = null
    private var adapter: LectureRecyclerViewAdapter? = null
    /**
     * These fields start at their defaults and keep them when the matching intent extra is absent;
     * together they decide which request checkForUpdates sends.
     */
    private var showLatestLectures = false
    private var title: String? = null
    private var speakerId: String? = null
    private var featuredLectureId: String? = null
    private var searchQuery: String? = null
    /**
     * Shared by parseResponse, which replaces it with each response, and by the adapter, which
     * indexes into it on every bind, click and count.
     */
    private var lecturesList: ArrayList<LectureItem>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before initActionBar and initAndLoadRV, whose colorModel reads depend on this
        // reference.
        activity = this

        banglaTypeface = Typeface.createFromAsset(assets, FONT_LOCALIZED)

        // initBundle must come first: initActionBar shows the title it reads, and checkForUpdates
        // uses the flags and ids to choose the request.
        initBundle()
        initActionBar()
        initAndLoadRV()
        checkForUpdates()

        // Pull-to-refresh sends the same request again; showErrorView, which every outcome calls,
        // is what stops the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener {
            checkForUpdates()
        }

        showBannerAd(this)

        // Only a toast; the request from checkForUpdates has already been queued and will report
        // its own failure.
        if (!NetworkUtilsKotlin.isNetworkAvailable(this)) {
            Toast.makeText(
                this,
                this.resources.getString(R.string.no_internet_bn),
                Toast.LENGTH_SHORT
            ).show()
        }

        loadTheme()
    }

    private fun initBundle() {
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            }
            if (bundle.containsKey("speaker_id")) {
                speakerId = bundle.getString("speaker_id")
            }
            if (bundle.containsKey("featured_lecture_id")) {
                featuredLectureId = bundle.getString("featured_lecture_id")
            }
            if (bundle.containsKey("show_latest_lectures")) {
                showLatestLectures = bundle.getBoolean("show_latest_lectures", false)
            }
            if (bundle.containsKey("search_query")) {
                searchQuery = bundle.getString("search_query")
            }

            Log.d("DREG_LECTURE", "title: $title")
            Log.d("DREG_LECTURE", "speakerId: $speakerId")
            Log.d("DREG_LECTURE", "featuredLectureId: $featuredLectureId")
        }
    }

    override fun onResume() {
        super.onResume()
        // Safe to dereference here because onCreate, which assigns activity, always runs before
        // onResume.
        FirebaseAnalytics.getInstance(activity!!).setCurrentScreen(
            activity!!, "Lecture|Boyan", null /* class override */
        )
    }

    private fun initActionBar() {
        val appBarBinding = binding.appBar
        setSupportActionBar(appBarBinding.appBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            // When no drawable comes back, the action bar keeps its default up indicator.
            val drawable = drawableUtils.getToolbarLeftArrow(activity!!, colorModel!!)
            if (drawable != null) {
                actionBar.setHomeAsUpIndicator(drawable)
            }
        }
        appBarBinding.appBar.setNavigationOnClickListener { onBackPressed() }
        appBarBinding.tvTitle.text = title
    }

    /**
     * Request priority: showLatestLectures beats a search, and a non-empty searchQuery beats
     * speakerId. For example, show_latest_lectures false with search_query "abc" sends
     * getSearchedLecture("abc", "all", "updated_at"), and an empty query falls back to
     * getLecture(speakerId, "all").
     */
    private fun checkForUpdates() {
        val webInterface = APIServiceBoyan.createService(
            WebInterface::class.java,
            "https://api.lectures.example/quran-hadith/api/"
        )
        val call: Call<LectureResponse>

        if (showLatestLectures) {
            call = webInterface.getLatestLecture("all", "updated_at")
        } else {
            if (searchQuery?.isNotEmpty() == true) {
                call = webInterface.getSearchedLecture(searchQuery, "all", "updated_at")
            } else {
                call = webInterface.getLecture(speakerId, "all")
            }
        }

        call.enqueue(
                object : Callback<LectureResponse> {
                    override fun onResponse(
                        call: Call<LectureResponse>,
                        response: Response<LectureResponse>
                    ) {
                        // A non-2xx status or an empty body is handled like a failure, with the
                        // empty-state text.
                        if (response.isSuccessful && response.body() != null) {
                            parseResponse(
                                response.body()!!
                            )
                        } else {
                            showErrorView("No lectures Found.")
                        }
                    }

                    // Failures, like unsuccessful replies, stop the refresh spinner and progress
                    // bar and show the empty-state text.
                    override fun onFailure(call: Call<LectureResponse>, t: Throwable) {
                        showErrorView("No lectures Found.")
                    }
                })
    }

    private fun parseResponse(boyan: LectureResponse) {
        // The old list is emptied, then the field is pointed at the list from the response body.
        lecturesList!!.clear()
        lecturesList = boyan.data.lectures as ArrayList<LectureItem>

        // Move the featured lecture to the top of the list
        if (featuredLectureId?.isNotEmpty() == true) {
            // The break is required: removing and inserting while the for loop iterates would
            // throw ConcurrentModificationException on its next step.
            for (item in lecturesList!!) {
                // Ids are compared as text, case-sensitively; featuredLectureId "42" matches an
                // item whose id is 42 and is moved to index 0.
                if (featuredLectureId.equals(item.id.toString(), false)) {
                    lecturesList!!.remove(item)
                    lecturesList!!.add(0, item)
                    break
                }
            }
        }

        if (lecturesList != null && lecturesList!!.size > 0) {
            Log.d("DREG_LECTURE", "lecturesListSize: " + lecturesList!!.size)
            // Runs after the featured move, so a featured lecture now at index 0 is kept when the
            // list is cut to 100.
            processLatestLectures()
            Log.d("DREG_LECTURE", "lecturesListSize: " + lecturesList!!.size)

            // An empty message stops the spinner and progress bar and hides the error text.
            showErrorView("")
            adapter?.notifyDataSetChanged()
        } else {
            // An empty result shows this text; the adapter is notified so previously bound rows
            // are cleared.
            showErrorView("No lectures Found.")
            adapter?.notifyDataSetChanged()
        }
    }

    private fun processLatestLectures() {

        // Applies only in latest mode; a list of 150 becomes its first 100, and one of exactly 100
        // is copied unchanged. The copy gives the field a list that does not depend on the
        // original.
        if (showLatestLectures && lecturesList != null && lecturesList!!.size >= 100) {
            lecturesList = ArrayList(lecturesList!!.subList(0, 100))
        }
    }

    /**
     * Linear search by id; a null list gives false, and an item counts as present when any entry
     * shares its id.
     */
    private fun contains(
        lectures: ArrayList<LectureItem>?,
        lecture: LectureItem
    ): Boolean {
        if (lectures != null) {
            for (item in lectures) {
                if (item.id == lecture.id) {
                    return true
                }
            }
        }
        return false
    }

    private fun showErrorView(message: String) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.progressBar.visibility = View.GONE
        binding.tvError.visibility = View.VISIBLE
        binding.tvError.text = message
        // Blank text such as spaces also hides the view, not just an empty string.
        if (TextUtils.isEmpty(message) || message.isBlank()) {
            binding.tvError.visibility = View.GONE
        }
    }

    /**
     * The adapter is attached before any data arrives, so it shows zero rows until the first
     * response is parsed and notified.
     */
    private fun initAndLoadRV() {
        adapter = LectureRecyclerViewAdapter(
            this
        )
        binding.rvLecture.adapter = adapter
        val recyclerView = binding.rvLecture

        initRecyclerViewFastScroller(recyclerView)
    }

    private fun initRecyclerViewFastScroller(recyclerView: FastScrollRecyclerView) {
        // Dereferences colorModel, which needs activity already set in onCreate.
        val colorModel = this.colorModel!!

        recyclerView.setFastScrollEnabled(true)
        recyclerView.setThumbColor(colorModel.backgroundColorfulTitleColorInt)
        recyclerView.setThumbInactiveColor(colorModel.backgroundTitleColorLightInt)
        recyclerView.setPopupPosition(1)
        recyclerView.setPopupBgColor(colorModel.toolbarColorInt)
        recyclerView.setPopupTextColor(colorModel.toolbarTitleColorInt)
        recyclerView.setPopUpTypeface(KotlinUtils.getLocalizedTypeface(activity!!))
        // 19sp is converted to pixels and rounded to a whole pixel size.
        recyclerView.setPopupTextSize(spToPx(19f).roundToInt())
    }

    /**
     * Records the tap through CounterAction with both ids.
     */
    private fun afterClickLecture(lectureId: Int, speakerId: Int) {
        CounterAction(activity!!).lectureSpeaker(lectureId, speakerId)
    }

    /**
     * Inner class so it can read the activity's lecturesList, showLatestLectures, colorModel,
     * typeface and imageUtils directly.
     */
    inner class LectureRecyclerViewAdapter(context: Context) :
        RecyclerView.Adapter<LectureRecyclerViewAdapter.ViewHolder>() {
        private val mInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val view = mInflater.inflate(R.layout.layout_lecture, parent, false)
            return ViewHolder(view).apply {
                // The listener is set once per holder and looks up the item by
                // bindingAdapterPosition at click time, so a recycled holder opens its current
                // lecture.
                itemView.setOnClickListener {
                    if (isNetworkAvailable(activity)) {
                        val item = lecturesList!![bindingAdapterPosition]

                        // With the YouTube app installed, the title and extracted video id go to
                        // BoyanYouTubeActivity and the tap is counted; otherwise the raw URL goes
                        // to a web view and no count is recorded.
                        if (isYoutubeAppInstalled(activity)) {
                            val intent = Intent(activity, BoyanYouTubeActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("title", item.title)
                            bundle.putString("video_id", getYoutubeVideoId(item.videoUrl))
                            intent.putExtras(bundle)
                            startActivity(intent)

                            afterClickLecture(item.id, item.speakerId!!)
                        } else {
                            with(KotlinUtils) {
                                this@LecturesActivityOld.goToWebView(url = item.videoUrl)
                            }
                        }
                    } else {
                        Toast.makeText(
                            this@LecturesActivityOld,
                            resources.getString(R.string.no_internet_bn),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        override fun onBindViewHolder(
            holder: ViewHolder, position: Int
        ) {
            val item = lecturesList!![position]

            val backgroundColor = colorModel!!.backgroundColorInt
            val backgroundTitleColor = colorModel!!.backgroundTitleColorInt

            val tvTitle = holder.tvTitle
            // trim { it <= ' ' } strips leading and trailing spaces and control characters,
            // matching Java's String.trim.
            tvTitle.text = item.title!!.trim { it <= ' ' }
            // The typeface is set to null for non-Bangla text so a recycled row does not keep the
            // Bangla font from an earlier item.
            tvTitle.typeface =
                if (isFirstCharacterBangla(item.title!!.trim { it <= ' ' })) banglaTypeface else null
            tvTitle.setTextColor(backgroundTitleColor)

            val tvDescription = holder.tvDescription
            // In latest mode the second line shows the speaker's Bangla name; otherwise it shows
            // the lecture description, and it is hidden when that text is missing or blank.
            if (showLatestLectures) {
                val speakerName = item.speaker?.nameBangla?.trim { it <= ' ' }
                if (speakerName == null || speakerName.isBlank()) {
                    tvDescription.visibility = View.GONE
                } else {
                    tvDescription.text = speakerName
                    tvDescription.visibility = View.VISIBLE
                    tvDescription.typeface =
                        if (isFirstCharacterBangla(speakerName)) banglaTypeface else null
                }
            } else {
                if (!TextUtils.isEmpty(item.description)) {
                    val description = item.description!!.trim { it <= ' ' }
                    tvDescription.visibility = View.VISIBLE
                    tvDescription.text = description
                    tvDescription.typeface =
                        if (isFirstCharacterBangla(description)) banglaTypeface else null
                } else {
                    tvDescription.visibility = View.GONE
                }
            }
            tvDescription.setTextColor(backgroundTitleColor)

            val tvDetails = holder.tvDetails
            val views = item.views
            if (views != null && views > 0) {
                tvDetails.visibility = View.VISIBLE
                tvDetails.text = getLocalizedNumber(views)
            } else {
                tvDetails.visibility = View.GONE
            }
            tvDetails.setTextColor(backgroundTitleColor)
            tvDetails.visibility = View.GONE

            val ivLecture = holder.ivLecture
            // A new placeholder is fetched for each bind and inverted for dark themes, so the
            // shared resource is not changed in light mode.
            val isDarkTheme = isDarkTheme
            val placeholder = AppCompatResources.getDrawable(
                activity!!, R.drawable.boyan
            )
            if (isDarkTheme) {
                imageUtils.invertDrawable(placeholder)
            }

            // Any exception from thumbnail extraction or the Glide load is logged, and the card
            // background below is still applied.
            try {
                Log.d("DREG_URL_POS", "${position + 1}: ${item.videoUrl}")
                val thumbnail = getThumbnailFromYoutube(item.videoUrl)
                Glide.with(activity!!)
                    .asBitmap()
                    .load(thumbnail)
                    .placeholder(placeholder)
                    .into(ivLecture)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            holder.cardBg.setCardBackgroundColor(backgroundColor)
        }

        /**
         * Read from the shared field on each call, so it reflects the latest replacement after
         * notifyDataSetChanged.
         */
        override fun getItemCount(): Int {
            return lecturesList!!.size
        }

        /**
         * Looks up each child view once per holder, so binds reuse the references.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var cardBg: CardView = itemView.findViewById(R.id.cardBg)
            var ivLecture: AppCompatImageView = itemView.findViewById(R.id.ivLecture)
            var tvTitle: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
            var tvDescription: AppCompatTextView = itemView.findViewById(R.id.tvDescription)
            var tvDetails: AppCompatTextView = itemView.findViewById(R.id.tvDetails)
        }
    }

    /**
     * Runs last in onCreate and colors the page, toolbar, progress bar and error text from the
     * same ColorModel the rows use.
     */
    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null, null)

        val colorModel = colorModel!!
        val backgroundColor = colorModel.backgroundColorInt
        val toolbarColor = colorModel.toolbarColorInt
        val toolbarTitleColor = colorModel.toolbarTitleColorInt
        val backgroundTitleColor = colorModel.backgroundTitleColorInt
        val backgroundColorfulTitleColor = colorModel.backgroundColorfulTitleColorInt

        val appBarBinding = binding.appBar
        val parentLayout = binding.parentLayout

        parentLayout.setBackgroundColor(backgroundColor)

        appBarBinding.appBar.setBackgroundColor(toolbarColor)
        appBarBinding.tvTitle.setTextColor(toolbarTitleColor)

        // MULTIPLY tints the spinner drawable with the accent color.
        binding.progressBar.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(
                backgroundColorfulTitleColor,
                PorterDuff.Mode.MULTIPLY
            )
        )

        binding.tvError.setTextColor(backgroundTitleColor)
    }

    /**
     * A background judged light by willBeLight means a light theme; isDarkTheme is its negation
     * and decides whether the row placeholder is inverted.
     */
    private val isLightTheme: Boolean
        get() {
            val colorModel = colorModel!!
            val backgroundColor = colorModel.backgroundColorInt
            return colorUtils.willBeLight(backgroundColor)
        }

    private val isDarkTheme: Boolean
        get() {
            return !isLightTheme
        }
}
