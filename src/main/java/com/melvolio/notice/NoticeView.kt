/*
 * Builds the home-screen notice carousel: it reads notice JSON, filters it through
 * NoticeNotificationUtils, and shows each surviving notice as a page of a ViewPager2.
 * initNoticeView drives the flow. It reads the JSON from the saved home config once any server
 * load has happened, and from a bundled asset before that, then passes it through the global
 * notice view model when one exists. It keeps the notices that pass every check in _selectedInfos,
 * which is also the list the page adapter reads. Page heights are first set from dp values and
 * then replaced by a width-based ratio after layout. A Timer advances the pages every 15 seconds,
 * and a lifecycle observer registered at construction stops and restarts the Timer with the host
 * activity. Each page is a fragment that rebuilds its notice from JSON in its arguments and sends
 * clicks to the activity's noticeNotificationClick.
 */
package com.melvolio.notice

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.google.gson.Gson
import com.melvolio.BuildConfig
import com.melvolio.R
import com.melvolio.core_module.getCdnBaseUrlStatic
import com.melvolio.core_module.important_classes.CornerRadius
import com.melvolio.core_module.important_classes.PaddingMargin
import com.melvolio.core_module.library.pageindicatorview.PageIndicatorView
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.readFromAsset
import com.melvolio.core_module.setViewMargins
import com.melvolio.core_module.setViewPadding
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.withAlpha
import com.melvolio.importantdays.photo_details.PhotoViewActivity
import com.melvolio.model.others.OthersJsonResponse
import com.melvolio.muslim_bangla.application.MuslimBanglaApp
import com.utils.Keys
import com.utils.Utils
import com.utils.getHomeConfigJson
import com.utils.setImageTintColor
import com.utils.viewpager.Transformer
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Waits for the first layout pass, then sets the notice container, pager and shine views to 0.248
 * of the pager width. For example, a width of 1000 px gives 248 px. If the width is still 0 after
 * one 500 ms retry, nothing is resized.
 */
fun AppCompatActivity.updateNoticeLayoutHeight(rootView: View) {

  val layoutHomeNotifs = rootView.findViewById<View>(R.id.layoutHomeNotifs)
  val viewPagerNotifs = rootView.findViewById<View>(R.id.viewPagerNotifs)
  val shine = rootView.findViewById<View>(R.id.shine)

  viewPagerNotifs.viewTreeObserver.addOnGlobalLayoutListener(object :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      // Removing the listener first makes the resize run once instead of on every later layout
      // pass.
      viewPagerNotifs.viewTreeObserver.removeOnGlobalLayoutListener(this)

      lifecycleScope.launch {
        var width = viewPagerNotifs.measuredWidth
        if (width <= 0) {
          delay(500L)
          width = viewPagerNotifs.measuredWidth
        }
        if (width > 0) {
          val height = (width * 0.248).toInt()
          Log.d("INFORMATION", "height 2: $height")

          layoutHomeNotifs.layoutParams.height =
            height
          viewPagerNotifs.layoutParams.height =
            height
          shine.layoutParams.height = height

          layoutHomeNotifs.requestLayout()
          viewPagerNotifs.requestLayout()
          shine.requestLayout()
        }
      }
    }

  })
}

/**
 * Process-wide flag shared by every NoticeView. Nothing shown resets it, so after one server load
 * every later init reads the saved home config instead of the bundled asset.
 */
var noticesLoadedFromServer = false

/**
 * Owns one notice carousel for the screen identified by screenTypeId. The Timer, adapter and views
 * are replaced on each initNoticeView call.
 */
class NoticeView(private val activity: FragmentActivity, private val screenTypeId: Int) {

    private lateinit var viewPagerNotifs: ViewPager2
    private lateinit var layoutPageIndicator: View
    private lateinit var ivReload: AppCompatImageView
    private lateinit var layoutHomeNotifs: RelativeLayout
    private lateinit var pagerAdapter: ScreenSlidePagerAdapter
    private var rotateAnimation: Animation? = null
    private lateinit var shine: View
    private lateinit var noticeNotificationUtils: NoticeNotificationUtils
    private lateinit var pageIndicatorView: PageIndicatorView
    /**
     * Used as both the first delay and the period of the auto-swipe Timer, 15 seconds each.
     */
    private val delayMs: Long = 15000
    /**
     * This same ArrayList instance is handed to ScreenSlidePagerAdapter, so the adapter reads
     * whatever this list currently holds.
     */
    private val _selectedInfos: ArrayList<NoticeNotification> = ArrayList()
    /**
     * May be null when the application instance is not available. Every use goes through ?., and a
     * null model makes parseNoticeJson parse the JSON itself.
     */
    private val noticeViewModel by lazy { MuslimBanglaApp.muslimBanglaApp?.globalNoticeViewModel }
    private var autoSwipeTask: AutoSwipeTimerTask? = null
    private var timer: Timer? = null
    /**
     * Stops swiping on pause and destroy, and restarts it on resume only once initNoticeView has
     * bound the pager. On destroy it also unregisters itself so the activity no longer holds it.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            stopAutoSwiping()
            activity.lifecycle.removeObserver(this)
        }

        override fun onPause(owner: LifecycleOwner) {
            stopAutoSwiping()
        }

        override fun onResume(owner: LifecycleOwner) {
            if (::viewPagerNotifs.isInitialized) {
                startAutoSwiping(viewPagerNotifs)
            }
        }
    }

    init {
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Stopping first keeps at most one Timer running per instance, even when this is called on
     * every idle scroll state.
     */
    private fun startAutoSwiping(viewPager2: ViewPager2) {
        stopAutoSwiping()
        timer = Timer()
        autoSwipeTask = AutoSwipeTimerTask(viewPager2)
        timer?.schedule(autoSwipeTask!!, delayMs, delayMs)
    }

    /**
     * The Timer and the task are both cancelled and dropped, so calling this twice, or before any
     * start, is harmless.
     */
    fun stopAutoSwiping() {
        timer?.cancel()
        timer = null
        autoSwipeTask?.cancel()
        autoSwipeTask = null
    }

    /**
     * run executes on the Timer's background thread, so the page change is posted to the pager's
     * UI thread. Paging wraps around: with 3 pages, index 2 goes to 0 and index 1 goes to 2.
     */
    class AutoSwipeTimerTask(private val viewPager2: ViewPager2) : TimerTask() {
        override fun run() {
            val currentItem = viewPager2.currentItem
            // Despite its name this holds the item count, not the next index; the last index is
            // nextItem - 1.
            val nextItem = viewPager2.adapter?.itemCount ?: 0

            viewPager2.post {
                if (currentItem == nextItem - 1) {
                    viewPager2.currentItem = 0
                } else {
                    viewPager2.currentItem = currentItem + 1
                }
            }
        }
    }

    companion object {
        const val ZOOM_REQUEST_CODE = 45342
        const val ZOOM_PKG = "us.zoom.videomeetings"
        /**
         * Mutable shared value read by setAfterZoomRequest when the launch result comes back.
         */
        var ZOOM_URL = ""

        val FB_PKGS = arrayOf("com.facebook.katana", "com.facebook.lite")
        val YOUTUBE_PKGS = arrayOf("com.google.android.youtube")
    }

    val selectedInfos: ArrayList<NoticeNotification>
        get() {
            return _selectedInfos
        }

    /**
     * JvmOverloads also gives Java callers a version without isRefreshButtonVisible, which then
     * defaults to true. Each call rebinds the views and rebuilds the selection, adapter and
     * callbacks from scratch.
     */
    @JvmOverloads
    fun initNoticeView(isFromServer: Boolean,
                       layoutNoticeView: View,
                       colorUtils: ColorUtils,
                       colorModel: ColorModel,
                       drawableUtils: DrawableUtils,
                       isRefreshButtonVisible: Boolean = true
    ) {
        // Stops any reload spin and running Timer left over from a previous call before the views
        // are rebound.
        clearAnimation()
        stopAutoSwiping()

        if (isFromServer)
            noticesLoadedFromServer = true

        noticeNotificationUtils = NoticeNotificationUtils(activity)

        layoutHomeNotifs = layoutNoticeView.findViewById(R.id.layoutHomeNotifs)
        viewPagerNotifs = layoutNoticeView.findViewById(R.id.viewPagerNotifs)
        layoutPageIndicator = layoutNoticeView.findViewById(R.id.layoutPageIndicator)
        pageIndicatorView = layoutNoticeView.findViewById(R.id.pageIndicatorView)
        ivReload = layoutNoticeView.findViewById(R.id.ivReload)

        if (isRefreshButtonVisible) {
            ivReload.visibility = View.VISIBLE
            val adaptiveRippleDrawable =
                drawableUtils.getAdaptiveRippleDrawableCircular(
                    colorModel.backgroundColorInt,
                    colorModel.backgroundColorSelectedInt
                )
            ivReload.background = adaptiveRippleDrawable
            ivReload.setImageTintColor(colorModel.backgroundTitleColorInt)
            // The reload icon gets 3 dp top and right margins and a 22 dp square size.
            val marginRight = drawableUtils.dpToPx(3)
            val marginTop = marginRight
            ivReload.setViewMargins(PaddingMargin(top = marginTop, right = marginRight))
            val lp = ivReload.layoutParams as RelativeLayout.LayoutParams
            val d24dp = drawableUtils.dpToPx(22)
            lp.height = d24dp
            lp.width = d24dp
            ivReload.layoutParams = lp

        } else {
            ivReload.visibility = View.GONE
        }

        // Pins the page indicator to the bottom of its parent on a background color with 20 dp
        // rounded top corners.
        val lp = layoutPageIndicator.layoutParams as RelativeLayout.LayoutParams
        lp.removeRule(RelativeLayout.BELOW)
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutPageIndicator.setViewPadding(top = drawableUtils.dpToPx(4), bottom = drawableUtils.dpToPx(2))
        layoutPageIndicator.setViewMargins(margin = 0)
        layoutPageIndicator.layoutParams = lp
        layoutPageIndicator.background =
            drawableUtils.getDrawable(colorModel.backgroundColorInt,
                CornerRadius(topLeft = drawableUtils.dpToPx(20f).toFloat(), topRight = drawableUtils.dpToPx(20f).toFloat()))

        pageIndicatorView.setRadius(drawableUtils.dpToPx(3.5f))
        pageIndicatorView.setPadding(drawableUtils.dpToPx(6f))

        ivReload.setOnClickListener {
            if (Utils.isNetworkAvailable(activity)) reload()
            else Utils.showToast(activity, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT)
        }

        pageIndicatorView.setSelectedColor(colorModel.backgroundColorfulTitleColorBoldInt)
        pageIndicatorView.setUnselectedColor(colorModel.backgroundColorSelectedInt)
        try {
            Log.d("INFORMATION", "loadFromServer: $noticesLoadedFromServer")
            // The saved home config is used once any instance has loaded from the server; before
            // that the bundled asset file is read.
            val informationJsonStr = if (noticesLoadedFromServer) {
                getHomeConfigJson(activity)
            } else {
                activity.readFromAsset("json_files/biniyog_home.json")
            }

            // Any exception here is only printed. If it happens before parseNoticeJson clears the
            // list, the previous selection stays in place.
            parseNoticeJson(isFromServer, informationJsonStr)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        Log.d("INFORMATION", "selectedInfosSize: ${_selectedInfos.size}")
        Log.d("INFORMATION", "VERSION: ${Build.VERSION.SDK_INT}")
        Log.d("INFORMATION", "VERSION_CODE: ${BuildConfig.VERSION_CODE}")

        val isSelectedInfosEmpty = _selectedInfos.isEmpty()

        if (!isSelectedInfosEmpty) {
            layoutHomeNotifs.visibility = View.VISIBLE

            pagerAdapter = ScreenSlidePagerAdapter(activity, screenTypeId, _selectedInfos)

            viewPagerNotifs.adapter = pagerAdapter
            // With saving disabled, the pager does not restore its own state, such as the current
            // page, when the activity is recreated.
            viewPagerNotifs.isSaveEnabled = false

            shine = layoutNoticeView.findViewById(R.id.shine)

            val backgroundHighlightedTitleColorInt = colorModel.backgroundHighlightedTitleColorInt
            shine.background = drawableUtils.getGradiantDrawable(
                mutableListOf(
                    backgroundHighlightedTitleColorInt.withAlpha(0F),
                    backgroundHighlightedTitleColorInt.withAlpha(0.3f),
                    backgroundHighlightedTitleColorInt.withAlpha(0F)
                )
            )

            // The one-second-delayed shine pass only runs after a server load.
            if (isFromServer)
                Handler(Looper.getMainLooper()).postDelayed({
                    shineAnimation()
                }, 1000)

            viewPagerNotifs.setPageTransformer(Transformer())

            // The indicator, page callback and auto-swipe are set up only when there are at least
            // two notices; a single notice stays static.
            if (_selectedInfos.size > 1) {
                layoutPageIndicator.visibility = View.VISIBLE

                pageIndicatorView.count = _selectedInfos.size
                pageIndicatorView.selection = viewPagerNotifs.currentItem

                viewPagerNotifs.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        pageIndicatorView.selection = position

                        // getOrNull turns an out-of-range position into a null id instead of
                        // throwing.
                        noticeViewModel?.markNoticeAsSeen(_selectedInfos.getOrNull(position)?.id)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)

                        // A user drag stops the Timer, and returning to idle starts a fresh one,
                        // so a manual swipe restarts the full 15-second wait.
                        when (state) {
                            ViewPager2.SCROLL_STATE_IDLE -> startAutoSwiping(viewPagerNotifs)
                            else -> stopAutoSwiping()
                        }
                    }
                })
                startAutoSwiping(viewPagerNotifs)
            } else {
                layoutPageIndicator.visibility = View.GONE
            }

            // Sets a dp-based height right away; the layout listener below replaces it with the
            // width ratio once the pager has been measured.
            setViewPagerHeight(activity, noticeNotificationUtils)

            viewPagerNotifs.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Remove the listener to prevent multiple triggers
                    viewPagerNotifs.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Now, resize the ViewPager2 height
                    activity.lifecycleScope.launch {
                        // If the width is still 0 after the 500 ms retry, updateViewPagerHeight
                        // ignores it and the dp-based height remains.
                        var imgWidth = viewPagerNotifs.measuredWidth
                        if (imgWidth > 0)
                            updateViewPagerHeight(imgWidth)
                        else {
                            delay(500)
                            imgWidth = viewPagerNotifs.measuredWidth
                            updateViewPagerHeight(imgWidth)
                        }
                    }
                }
            })

        } else {
            layoutHomeNotifs.visibility = View.INVISIBLE
        }
    }

    /**
     * Shares its ratio with updateNoticeLayoutHeight. For example, a width of 1080 px gives 1080 ×
     * 0.248 = 267.84, truncated to 267 px. The shine view must already be bound, which
     * initNoticeView does before this runs.
     */
    private fun updateViewPagerHeight(width: Int) {
        if (width > 0) {
            val height = (width * .248).toInt()  // The new height based on the width
            Log.d("INFORMATION", "height 2: $height")
            layoutHomeNotifs.layoutParams.height = height
            viewPagerNotifs.layoutParams.height = height
            shine.layoutParams.height = height

            layoutHomeNotifs.requestLayout()
            viewPagerNotifs.requestLayout()
            shine.requestLayout()
        }
    }

    /**
     * Blank JSON leaves _selectedInfos untouched. Otherwise the list is refilled with the notices
     * that pass every NoticeNotificationUtils check for this screenTypeId.
     */
    private fun parseNoticeJson(isFromServer: Boolean, informationJsonStr: String?) {
        if (!TextUtils.isEmpty(informationJsonStr)) {
            Log.d("DREG", "informationJsonStr: $informationJsonStr")

            // runBlocking holds the calling thread until the view model has finished. A server
            // load or an empty model replaces the notices from JSON; otherwise the model only
            // moves already seen notices to the end.
            var infos = runBlocking {
                val currentNotices = noticeViewModel?.notices?.value

                if (isFromServer || currentNotices.isNullOrEmpty()) {
                    noticeViewModel?.setFromJson(informationJsonStr!!)
                } else {
                    noticeViewModel?.moveSeenNoticesToLast()
                }

                noticeViewModel?.notices?.value
            }

            // Null here means there is no view model or its notices value is null. The JSON is
            // then parsed directly as OthersJsonResponse and its data.notices list is used.
            if (infos == null) {
                val threeBigSectionsOfHomepage = Gson().fromJson(
                    informationJsonStr,
                    OthersJsonResponse::class.java
                )

                infos = threeBigSectionsOfHomepage.data?.notices
            }

            _selectedInfos.clear()

            if (!infos.isNullOrEmpty()) {

                for (info in infos) {
                    // The single utils instance is rebound to each notice before its checks run.
                    noticeNotificationUtils.init(info)

                    Log.d("NOTICE", "notice id: ${info.id}")
                    Log.d("NOTICE", "isScreenMatched: ${noticeNotificationUtils.isScreenMatched(screenTypeId)}")
                    Log.d("NOTICE", "isCountryMatched: ${noticeNotificationUtils.isCountryMatched()}")
                    Log.d("NOTICE", "isDistrictMatched: ${noticeNotificationUtils.isDistrictMatched()}")
                    Log.d("NOTICE", "isVersionMatched: ${noticeNotificationUtils.isAppVersionMatched()}")
                    Log.d("NOTICE", "isApiVersionMatched: ${noticeNotificationUtils.isApiVersionMatched()}")
                    Log.d("NOTICE", "isAndroidDevice: ${noticeNotificationUtils.isAndroidDevice}")

                    // The && chain short-circuits, so checks after the first failing one are not
                    // evaluated for that notice.
                    if (noticeNotificationUtils.isScreenMatched(screenTypeId) &&
                        noticeNotificationUtils.isCountryMatched() &&
                        noticeNotificationUtils.isDistrictMatched() &&
                        noticeNotificationUtils.isAppVersionMatched() &&
                        noticeNotificationUtils.isApiVersionMatched() &&
                        noticeNotificationUtils.isAndroidDevice
                    ) {
                        _selectedInfos.add(info)
                    }
                }
            }
        }
    }

    /**
     * Uses the tallest height needed by any selected notice. For example, with screenWidthDp 360,
     * a full-image or arrow notice needs 85 dp and a plain text notice needs 90 dp, so one plain
     * notice makes the pager 90 dp. Below 350 dp every notice needs 80 dp, and an empty list gives
     * 0.
     */
    private fun setViewPagerHeight(activity: FragmentActivity, noticeNotificationUtils: NoticeNotificationUtils) {
        var height = 0

        val conf = activity.resources.configuration
        val width = conf.screenWidthDp

        for (info in _selectedInfos) {
            noticeNotificationUtils.init(info)

            val isFullImage = noticeNotificationUtils.isFullImage

            val imgHeight = if (isFullImage || noticeNotificationUtils.whenNoticeNextIconVisible) {
                Utils.dpToPx(if (width >= 350) 85 else 80)
            } else {
                Utils.dpToPx(if (width >= 350) 90 else 80)
            }

            if (imgHeight > height) {
                height = imgHeight
            }
        }
        Log.d("INFORMATION", "height 1: $height")

        layoutHomeNotifs.layoutParams.height = height
        viewPagerNotifs.layoutParams.height = height
        shine.layoutParams.height = height

        layoutHomeNotifs.requestLayout()
        viewPagerNotifs.requestLayout()
        shine.requestLayout()
    }

    /**
     * Shows the shine strip, plays R.anim.left_right over it once, and hides it again when the
     * animation ends.
     */
    private fun shineAnimation() {
        shine.visibility = View.VISIBLE

        val rightLeft = AnimationUtils.loadAnimation(activity, R.anim.left_right)
        shine.startAnimation(rightLeft)

        rightLeft.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                shine.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
    }

    /**
     * Intended to be forwarded from the host's activity result. Only the ZOOM_REQUEST_CODE request
     * with RESULT_OK loads the package named by ZOOM_PKG with ZOOM_URL.
     */
    fun setAfterZoomRequest(requestCode: Int, resultCode: Int) {
        if (requestCode == ZOOM_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Utils.loadZoomPackage(activity, ZOOM_PKG, ZOOM_URL)
        }
    }

    /**
     * Spins the reload icon indefinitely at 600 ms per turn and then calls
     * Utils.volleyRequestForHijriDate. The spin continues until clearAnimation runs, which
     * initNoticeView does first thing.
     */
    private fun reload() {
        clearAnimation()
        rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate)
        if (rotateAnimation != null) {
            rotateAnimation!!.duration = 600
            rotateAnimation!!.repeatCount = Animation.INFINITE
            ivReload.startAnimation(rotateAnimation)
        }
        Utils.volleyRequestForHijriDate(activity, true)
    }

    /**
     * Skips clearing when no rotation was ever created; rotateAnimation is kept afterwards rather
     * than set back to null.
     */
    fun clearAnimation() {
        if (rotateAnimation != null) {
            ivReload.clearAnimation()
        }
    }

    /** Reports a view of every notice that is shown (as the older salattime NoticeView does). */
    fun sendAdOrNoticeViewRequestToServer() {
        // Sends one CounterAction call per selected notice and skips notices with a null id.
        for (info in _selectedInfos) {
            info.id?.let { com.dorrovia.utils.counter.CounterAction(activity).notice(it, true) }
        }
    }

    /**
     * Delegates to ColorUtils.willBeLight on the model's background color.
     */
    fun isLightTheme(colorUtils: ColorUtils, colorModel: ColorModel): Boolean {
        return colorUtils.willBeLight(colorModel.backgroundColorInt)
    }

    /**
     * Creates one page fragment per notice, each built from the notice at that position in the
     * shared list.
     */
    private class ScreenSlidePagerAdapter(fa: FragmentActivity, private val screenTypeId: Int, private val infos: ArrayList<NoticeNotification>) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = infos.size

        override fun createFragment(position: Int): Fragment {
            return ScreenSlidePageFragment.newInstance(screenTypeId, infos[position])
        }
    }

    /**
     * Carries its notice as JSON in its arguments, so the notice can be rebuilt when the system
     * recreates the fragment.
     */
    class ScreenSlidePageFragment : Fragment() {

        private var screenTypeId: Int = 0
        private lateinit var info: NoticeNotification
        private lateinit var colorModel: ColorModel
        private lateinit var drawableUtils: DrawableUtils

        companion object {
            private const val ARG_SCREEN_TYPE_ID = "screen_type_id"
            private const val ARG_NOTICE_NOTIFICATION_INFO = "notice_notification_info"

            fun newInstance(screenTypeId: Int, info: NoticeNotification): ScreenSlidePageFragment {
                val fragment = ScreenSlidePageFragment()

                val args = Bundle()
                args.putInt(ARG_SCREEN_TYPE_ID, screenTypeId)
                // The notice is stored as a Gson JSON string and decoded again in onCreate.
                args.putString(ARG_NOTICE_NOTIFICATION_INFO, Gson().toJson(info))
                fragment.arguments = args

                return fragment
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            arguments?.let {
                screenTypeId = it.getInt(ARG_SCREEN_TYPE_ID)
                // A missing argument string falls back to "{}", which produces a notice whose
                // fields all keep their defaults.
                info = Gson().fromJson(it.getString(ARG_NOTICE_NOTIFICATION_INFO) ?: "{}", NoticeNotification::class.java)
            }

            colorModel = ColorUtils().initColorModel(context)!!
            drawableUtils = DrawableUtils()
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Without an attached context this returns the base Fragment view instead of inflating
            // a notice layout.
            if (context == null) return super.onCreateView(inflater, container, savedInstanceState)

            val activity = requireActivity()
            val noticeNotificationUtils = NoticeNotificationUtils(activity)
            noticeNotificationUtils.init(info)

            // Full-image notices use the image layout. Every other notice uses the text layout
            // with a title, a message and a next arrow.
            val view = if (noticeNotificationUtils.isFullImage) {
                inflater.inflate(R.layout.home_notif_item_image, container, false)
            } else {
                val backgroundTitleColorLightInt = colorModel.backgroundTitleColorLightInt
                inflater.inflate(R.layout.home_notif_item_text_main, container, false).apply {
                    // Set title
                    findViewById<TextView>(R.id.tvNotifTitle).apply {
                        val spanned = com.dorrovia.tos.quran.necessary.Utils.fromHtml(info.title)
                        // Trimming removes leading and trailing whitespace that the HTML
                        // conversion leaves around the title.
                        text = spanned.trim()
                        setTextColor(backgroundTitleColorLightInt)
                    }
                    // Set message
                    findViewById<TextView>(R.id.tvNotifMessage).apply {
                        Log.d("NOTICE_VIEW", "info.message: \"${info.message}\"")
                        text = com.dorrovia.tos.quran.necessary.Utils.fromHtml(info.message)
                        setTextColor(colorModel.backgroundColorfulTitleColorInt)
                    }

                    val ivNotifNext = findViewById<AppCompatImageView>(R.id.ivNotifNext)
                    setNotifNextVisibility(ivNotifNext, noticeNotificationUtils)
                    setNotifNextImageView(ivNotifNext)

                    ivNotifNext.setOnClickListener {
                        afterClickItemView(noticeNotificationUtils)
                    }
                }
            }

            val imgPath = info.url
            Log.d("NOTICE_VIEW", "url: $imgPath, image: ${info.image}")
            val isYoutubeImage = Utils.isYoutubeUrl(info.url)

            view.findViewById<AppCompatImageView>(R.id.ivNotifImage).apply {
                // The image view is hidden only when the notice has neither an image path nor a
                // url recognised by Utils.isYoutubeUrl.
                if (!noticeNotificationUtils.containsImage() && !isYoutubeImage) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE

                    // A stored image path takes priority over a video thumbnail. A thumbnail equal
                    // to the YOUTUBE_IMAGE_URL template filled with an empty string falls back to
                    // the stored image, or to null when there is none.
                    val imagePath = when {
                        noticeNotificationUtils.containsImage() -> getCdnBaseUrlStatic() + info.image
                        isYoutubeImage -> Utils.getThumbnailFromYoutube(info.url).let {
                            if (it != String.format(Utils.YOUTUBE_IMAGE_URL, "")) it
                            else {
                                Log.d("NOTICE_VIEW", "url: ${info.url}, image: ${info.image}, imagePath: $it")
                                if (!info.image.isNullOrBlank()) getCdnBaseUrlStatic() + info.image else null
                            }
                        }
                        else -> getCdnBaseUrlStatic() + info.image
                    }

                    if (!imagePath.isNullOrBlank()) {
                        visibility = View.VISIBLE

                        val shimmer = Shimmer.ColorHighlightBuilder().setBaseColor(colorModel.backgroundColorInt).setBaseAlpha(0.9f)
                            .setHighlightAlpha(0.9f).setHighlightColor(colorModel.backgroundColorSelectedInt).setDuration(1800) // shimmer animation duration
                            .setDirection(Shimmer.Direction.LEFT_TO_RIGHT).setAutoStart(true).build()

                        // This is the placeholder for the imageView
                        val shimmerDrawable = ShimmerDrawable().apply {
                            setShimmer(shimmer)
                        }

                        setBackgroundColor(colorModel.backgroundColorInt)

                        // The shimmer placeholder is used only for full-image notices; text
                        // notices load with no placeholder.
                        Glide.with(requireContext()).load(imagePath)
                            .placeholder(if (!noticeNotificationUtils.isFullImage) null else shimmerDrawable).into(this)

                        // On a full-image notice, a tap runs the notice's click handling and
                        // passes opening the photo as its callback. On a text notice, tapping the
                        // image opens the photo directly.
                        setOnClickListener {
                            if (noticeNotificationUtils.isFullImage) {
                                afterClickItemView(noticeNotificationUtils) {
                                    openImagePopupWindow(imagePath)
                                }
                            } else {
                                openImagePopupWindow(imagePath)
                            }
                        }

                    } else {
                        visibility = View.GONE
                    }
                }
            }

            view.findViewById<CardView>(R.id.layoutNotif).apply {
                val homeScreenHeaderColorInt = colorModel.homeScreenHeaderColorInt
                setBackgroundColor(homeScreenHeaderColorInt)
                setCardBackgroundColor(homeScreenHeaderColorInt)
            }

            // A tap anywhere else on the page runs the notice's click handling with no fallback
            // callback.
            view.setOnClickListener {
                afterClickItemView(noticeNotificationUtils)
            }

            return view
        }

        /**
         * The arrow is shown exactly when whenNoticeNextIconVisible is true: the notice has a url
         * or one of the listed actions.
         */
        private fun setNotifNextVisibility(ivNotifNext: AppCompatImageView, noticeNotificationUtils: NoticeNotificationUtils) {
            ivNotifNext.visibility = if (noticeNotificationUtils.whenNoticeNextIconVisible) View.VISIBLE else View.GONE
        }

        private fun setNotifNextImageView(ivNotifNext: AppCompatImageView) {
            ivNotifNext.background = drawableUtils.getRectNormalDrawable(colorModel.switchBackgroundOnColorInt, 15)
            val rightArrow = AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_right_arrow)
            ivNotifNext.setImageDrawable(drawableUtils.getImageDrawable(rightArrow, colorModel.toolbarTitleColorInt))
        }

        /**
         * Opens PhotoViewActivity with the image path and WILL_SHOW_ACTUAL_IMAGE set to true.
         */
        private fun openImagePopupWindow(imgPath: String?) {
            val intent = Intent(activity, PhotoViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString(Keys.IMAGE_PATH, imgPath)
            bundle.putBoolean(Keys.WILL_SHOW_ACTUAL_IMAGE, true)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        /**
         * Hands the notice, colors and optional callback to the activity's noticeNotificationClick
         * extension.
         */
        private fun afterClickItemView(noticeNotificationUtils: NoticeNotificationUtils, whenNoClickActionFound: (() -> Unit)? = null) {
            noticeNotificationUtils.activity.noticeNotificationClick(info, colorModel, whenNoClickActionFound)
        }
    }
}
