/*
 * Shows a swipeable carousel of filtered notices on the prayer-times screen, or the today card
 * when no notice applies. init reads notice JSON, either stored per country code or from a bundled
 * asset, and keeps only notices that pass every NoticeUtils check. It then builds a pager with one
 * fragment per notice, sizes the pager to its tallest item, and auto-advances when there is more
 * than one page. Auto-swiping runs on a java.util.Timer thread that posts each page change back to
 * the pager. Page clicks either report the click and open another screen, or open the image
 * viewer.
 */
package com.melvolio.salattime.messages_ads_infos

import android.widget.Toast
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.melvolio.core_module.library.pageindicatorview.PageIndicatorView
import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.dorrovia.utils.counter.CounterAction
import com.melvolio.importantdays.photo_details.PhotoViewActivity
import com.melvolio.model.others.OthersJsonResponse
import com.melvolio.model.others.notice.Notice
import com.melvolio.model.others.notice.noticeType
import com.melvolio.salattime.PrayerTimesActivity
import com.utils.BanglaTextView
import com.utils.Keys
import com.utils.Utils
import com.utils.helpers.openOtherScreens
import com.utils.viewpager.ZoomOutPageTransformer
import java.util.Timer
import java.util.TimerTask

/**
 * Most members touch lateinit views, so init must run first; only selectedInfos(),
 * loadedNoticesFromServer() and sendAdOrNoticeViewRequestToServer() work without it.
 */
class NoticeView(val activity: FragmentActivity) {
    /**
     * Filtered notices, cleared and refilled by parseNoticeJson; the pager adapter holds this same
     * list instance, so its contents drive the pages.
     */
    private val selectedInfos = arrayListOf<Notice>()

    /**
     * Returns the live list rather than a copy, so changes made by callers reach the adapter's
     * data too.
     */
    fun selectedInfos(): ArrayList<Notice> {
        return selectedInfos
    }

    private lateinit var layoutToday: CardView
    private lateinit var layoutHomeNotifs: RelativeLayout
    private lateinit var viewPagerNotifs: ViewPager2
    private lateinit var indicatorView: PageIndicatorView
    private lateinit var ivReload: AppCompatImageView
    /**
     * Stays null until the first reload; clearAnimation uses it to know whether ivReload was ever
     * animated.
     */
    private var rotateAnimation: Animation? = null

    /**
     * Once set by init(true), this stays true, because init never resets it to false; later
     * init(false) calls still read the stored JSON.
     */
    private var loadNoticesFromServer = false

    private lateinit var pagerAdapter: ScreenSlidePagerAdapter
    private lateinit var shine: View

    /**
     * Used as both the first delay and the repeat period, so pages advance every 7000 ms.
     */
    private val DELAY_MS: Long = 7000
    private var timer: Timer? = null
    private var autoSwipeTimerTask: AutoSwipeTimerTask? = null

    /**
     * Any running timer is cancelled first, so only one timer drives the pager; a fresh Timer and
     * task are created because java.util.Timer and TimerTask cannot be scheduled again after
     * cancel.
     */
    private fun startAutoSwiping(viewPager2: ViewPager2) {
        stopAutoSwiping()
        timer = Timer()
        autoSwipeTimerTask = AutoSwipeTimerTask(viewPager2)
        timer?.scheduleAtFixedRate(autoSwipeTimerTask, DELAY_MS, DELAY_MS)
    }

    /**
     * The null-safe calls make this a no-op when no timer is running, so it can be called
     * repeatedly.
     */
    fun stopAutoSwiping() {
        timer?.cancel()
        timer = null
        autoSwipeTimerTask?.cancel()
        autoSwipeTimerTask = null
    }

    private lateinit var noticeUtils: NoticeUtils

    fun loadedNoticesFromServer() = loadNoticesFromServer
    fun init(
        isFromServer: Boolean,
        colorModel: ColorModel,
        drawableUtils: DrawableUtils,
    ) {
        // Throws ClassCastException if the host activity is not a PrayerTimesActivity.
        val activity = this.activity as PrayerTimesActivity
        // Stops any spinner and timer left over from a previous init before the views are rebound
        // and the pager is rebuilt.
        clearAnimation()
        stopAutoSwiping()
        if (isFromServer) loadNoticesFromServer = true
        // Must be created before parseNoticeJson, which runs every notice through this helper.
        this.noticeUtils = NoticeUtils(activity)
        layoutToday = activity.findViewById(R.id.layoutToday)
        layoutHomeNotifs = activity.findViewById(R.id.layoutHomeNotifs)
        viewPagerNotifs = activity.findViewById(R.id.viewPagerNotifs)
        indicatorView = activity.findViewById(R.id.pageIndicatorView)
        ivReload = activity.findViewById(R.id.ivReload)
        ImageViewCompat.setImageTintList(
            ivReload,
            ColorStateList.valueOf(colorModel.backgroundTitleColorInt)
        )
        ivReload.background = drawableUtils.getAdaptiveRippleDrawableCircular(
            colorModel.backgroundColorInt,
            colorModel.backgroundColorSelectedInt
        )

        // Reloading needs the network; without it only a localized toast is shown.
        ivReload.setOnClickListener {
            if (Utils.isNetworkAvailable(activity)) {
                reload()
            } else {
                Utils.showToast(activity, Constants.localizedString.checkInternet,
                    Toast.LENGTH_SHORT)
            }
        }

        indicatorView.setSelectedColor(colorModel.backgroundColorfulTitleColorBoldInt)
        indicatorView.unselectedColor = colorModel.backgroundColorSelectedInt

        // Any failure while reading or parsing (for example malformed JSON given to Gson) is only
        // logged; selectedInfos then keeps whatever it held at that point.
        try {
            Log.d("DREG_INFORMATION", "loadFromServer: $loadNoticesFromServer")
            // The stored JSON key is KEY_OTHERS_JSON_ followed by the saved country_code value.
            val informationJsonStr = if (loadNoticesFromServer) {
                val countryCode = Utils.getString(activity, "country_code")
                Utils.getString(activity, com.utils.Constants.KEY_OTHERS_JSON_ + countryCode)
            } else {
                Utils.loadJsonFromAsset(activity, "donation_home")
            }
            parseNoticeJson(informationJsonStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d("DREG_INFORMATION", "selectedInfosSize: ${selectedInfos.size}")
        Log.d("DREG_INFORMATION", "VERSION: ${Build.VERSION.SDK_INT}")
        Log.d("DREG_INFORMATION", "VERSION_CODE: 272")
        // The notice layout is made INVISIBLE rather than GONE when the list is empty, so it still
        // takes its space while the today card shows.
        if (selectedInfos.size > 0) {
            layoutToday.visibility = View.GONE
            layoutHomeNotifs.visibility = View.VISIBLE

            pagerAdapter = ScreenSlidePagerAdapter(
                activity,
                selectedInfos,
                colorModel,
                drawableUtils
            )
            viewPagerNotifs.adapter = pagerAdapter
            // Turning off state saving keeps the pager from restoring an old page position or
            // fragments over the freshly built adapter.
            viewPagerNotifs.isSaveEnabled = false
            shine = activity.findViewById(R.id.shine)
            val shineBackground =
                if (activity.isLightTheme()) R.drawable.bg_shine_light else R.drawable.bg_shine_dark
            shine.background = AppCompatResources.getDrawable(activity, shineBackground)
            // The shine sweep runs only for server-sourced notices, one second after init, on the
            // main looper.
            if (isFromServer) {
                Handler(Looper.getMainLooper()).postDelayed({
                    shineAnimation()
                }, 1000)
            }
            viewPagerNotifs.setPageTransformer(ZoomOutPageTransformer())

            // The indicator and auto-swipe make sense only with two or more pages; a single notice
            // hides the indicator.
            if (selectedInfos.size > 1) {
                indicatorView.visibility = View.VISIBLE

                indicatorView.count = selectedInfos.size
                indicatorView.selection = viewPagerNotifs.currentItem

                // Dragging or settling stops the timer and reaching idle restarts it, so a full
                // DELAY_MS passes after every manual or automatic swipe before the next one.
                viewPagerNotifs.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        indicatorView.selection = position
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            startAutoSwiping(viewPagerNotifs)
                        } else {
                            stopAutoSwiping()
                        }
                    }
                })
                startAutoSwiping(viewPagerNotifs)
            } else {
                indicatorView.visibility = View.GONE
            }

            setViewPagerHeight((activity as PrayerTimesActivity), noticeUtils)
        } else {
            layoutToday.visibility = View.VISIBLE
            layoutHomeNotifs.visibility = View.INVISIBLE
        }

    }

    /**
     * An empty string leaves selectedInfos untouched, while JSON with no data or notices clears
     * it. For each notice, noticeUtils.init re-targets the shared helper before its checks run.
     */
    private fun parseNoticeJson(noticeJson: String) {
        if (!TextUtils.isEmpty(noticeJson)) {
            Log.d("DREG", "informationJsonStr: $noticeJson")
            val noticeJsonObj: OthersJsonResponse = Gson().fromJson(
                noticeJson,
                OthersJsonResponse::class.java
            )

            val notices = noticeJsonObj.data?.notices

            selectedInfos.clear()
            if (notices != null && notices.isNotEmpty()) {
                for (info in notices) {
                    noticeUtils.init(info)

                    Log.d("DREG", "isCountryMatched: ${noticeUtils.isCountryMatched()}")
                    Log.d("DREG", "isDistrictMatched: ${noticeUtils.isDistrictMatched()}")
                    Log.d("DREG", "isVersionMatched: ${noticeUtils.isAppVersionMatched()}")
                    Log.d("DREG", "isApiVersionMatched: ${noticeUtils.isApiVersionMatched()}")
                    Log.d("DREG", "isAndroidDevice: ${noticeUtils.isAndroidDevice()}")

                    // A notice is kept only if country, district, app version, API version and the
                    // Android device check all pass; for example, a notice that matches the
                    // country but not the district is dropped.
                    if (noticeUtils.isCountryMatched()) {
                        if (noticeUtils.isDistrictMatched()) {
                            if (noticeUtils.isAppVersionMatched()) {
                                if (noticeUtils.isApiVersionMatched()) {
                                    if (noticeUtils.isAndroidDevice()) {
                                        selectedInfos.add(info)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Tall rows (120 dp, or 110 on screens narrower than 350 dp) are used for full-image, link,
     * donation or quiz notices, and short rows (90 or 80 dp) for the rest. The maximum is applied
     * so every page fits without resizing while swiping. For example, at 360 dp one text notice
     * plus one donation notice gives dpToPx(120). The shine overlay gets the same height so it
     * covers the pager.
     */
    private fun setViewPagerHeight(activity: PrayerTimesActivity, noticeUtils: NoticeUtils) {
        val configuration = activity.resources.configuration
        val screenWidthDp = configuration.screenWidthDp
        var max = 0
        var index = 0
        for (i in selectedInfos) {
            noticeUtils.init(i)
            val height = when {
                noticeUtils.isFullImage() || noticeUtils.isAdditionalLink()
                        || noticeUtils.isNoticeTypeDonation() || noticeUtils.isNoticeTypeQuiz() -> {
                    Utils.dpToPx(if (screenWidthDp >= 350) 120 else 110)
                }
                else -> Utils.dpToPx(if (screenWidthDp >= 350) 90 else 80)
            }
            if (height > max) max = height
            index++
        }
        Log.d("DREG_INFORMATION", "height: $max")
        viewPagerNotifs.layoutParams.height = max
        shine.layoutParams.height = max
        viewPagerNotifs.invalidate()
        shine.invalidate()
    }

    /**
     * Shows the overlay only for the duration of the left_right animation; the listener hides it
     * again when the animation ends.
     */
    private fun shineAnimation() {
        shine.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(activity, R.anim.left_right)
        shine.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                shine.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }


    /**
     * Reports one view per selected notice with true as the flag, whereas clicks pass false; a
     * null id throws NullPointerException.
     */
    fun sendAdOrNoticeViewRequestToServer() {
        if (selectedInfos.size > 0) {
            for (info in selectedInfos) {
                CounterAction(activity).notice(info.id!!, true)
            }
        }
    }


    class ScreenSlidePageFragment(
        val info: Notice,
        val colorModel: ColorModel,
        val drawableUtils: DrawableUtils
    ) : Fragment() {

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // Each page builds its own NoticeUtils, separate from the outer instance, so it does
            // not depend on the outer helper's current target.
            val activity = requireActivity()
            val noticeUtils = NoticeUtils(activity)
            noticeUtils.init(info)

            // Full-image notices use the image layout. All others use the text layout, with title
            // and message rendered from HTML and a next arrow.
            val view = if (noticeUtils.isFullImage()) {
                inflater.inflate(
                    R.layout.home_notif_item_image,
                    container,
                    false
                )
            } else {
                inflater.inflate(
                    R.layout.home_notif_item_text,
                    container,
                    false
                ).apply {
                    findViewById<BanglaTextView>(R.id.tvNotifTitle).apply {
                        text = com.dorrovia.tos.quran.necessary.Utils.fromHtml(info.title)

                        setTextColor(colorModel.backgroundTitleColorLightInt)
                    }
                    findViewById<BanglaTextView>(R.id.tvNotifMessage).apply {
                        text = com.dorrovia.tos.quran.necessary.Utils.fromHtml(info.message)

                        setTextColor(colorModel.backgroundColorfulTitleColorInt)
                    }
                    findViewById<AppCompatImageView>(R.id.ivNotifNext).apply {
                        setNotifNextVisibility(noticeUtils)
                        setNotifNextImageView()
                        setOnClickListener {
                            afterClickItemView(noticeUtils)
                        }
                    }
                }
            }

            Log.d("DREG", "image: ${info.image}")
            val isYoutubeUrl = Utils.isYoutubeUrl(info.url)
            var imgPath: String
            // An image view is filled when the notice has an image or its url is a video link; the
            // image layout is expected to contain ivNotifImage.
            if (noticeUtils.containsImage() || isYoutubeUrl) {
                view.findViewById<AppCompatImageView>(R.id.ivNotifImage).apply {

                    // Fall back to the notice image when no YouTube thumbnail could be built
                    imgPath = if (isYoutubeUrl) {
                        val thumbnailFromYoutube = Utils.getThumbnailFromYoutube(info.url)
                        // Comparing against the template formatted with an empty string detects
                        // that no video id could be extracted from the url.
                        if (thumbnailFromYoutube == String.format(
                                Utils.YOUTUBE_IMAGE_URL,
                                ""
                            )
                        ) {
                            "https://cdn.appvendor.example/static/${info.image}"
                        } else thumbnailFromYoutube
                    } else "https://cdn.appvendor.example/static/${info.image}"

                    Glide.with(requireContext())
                        .load(imgPath)
                        .into(this)

                    // A full-image notice that is also actionable behaves like an item click;
                    // otherwise, tapping the image opens the viewer with the same path that Glide
                    // loaded.
                    setOnClickListener {
                        if (noticeUtils.isFullImage() && (noticeUtils.isAdditionalLink() || noticeUtils.isNoticeTypeDonation() || noticeUtils.isNoticeTypeQuiz())) {
                            afterClickItemView(noticeUtils)
                        } else openImagePopupWindow(imgPath)
                    }
                }
            }

            // The card uses the home header color both as the view background and as the card
            // background.
            view.findViewById<CardView>(R.id.layoutNotif).apply {
                val bgColor = colorModel.homeScreenHeaderColorInt
                setBackgroundColor(bgColor)
                setCardBackgroundColor(bgColor)
            }

            // Tapping anywhere on the page routes through the same action check, so plain notices
            // ignore the tap.
            view.setOnClickListener {
                afterClickItemView(noticeUtils)
            }

            return view
        }

        /**
         * The arrow appears only for notices that afterClickItemView acts on, keeping the visual
         * hint consistent with the click behaviour.
         */
        private fun AppCompatImageView.setNotifNextVisibility(noticeUtils: NoticeUtils) {
            visibility = if (noticeUtils.isAdditionalLink() || noticeUtils.isNoticeTypeDonation() ||
                noticeUtils.isNoticeTypeQuiz()
            ) View.VISIBLE else View.GONE
        }

        /**
         * The forward arrow icon is tinted with the toolbar title color, over a background
         * drawable in the switch "on" color.
         */
        private fun AppCompatImageView.setNotifNextImageView() {
            background =
                drawableUtils.getRectNormalDrawable(
                    colorModel.switchBackgroundOnColorInt,
                    15
                )

            val drawable = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_baseline_arrow_forward_24
            )

            setImageDrawable(
                drawableUtils
                    .getImageDrawable(
                        drawable,
                        colorModel.toolbarTitleColorInt
                    )
            )
        }

        /**
         * WILL_SHOW_ACTUAL_IMAGE is passed as true together with the image path for
         * PhotoViewActivity.
         */
        private fun openImagePopupWindow(imgPath: String) {
            startActivity(
                Intent(
                    activity,
                    PhotoViewActivity::class.java
                ).apply {
                    putExtras(
                        Bundle().apply {
                            putString(Keys.IMAGE_PATH, imgPath)
                            putBoolean(Keys.WILL_SHOW_ACTUAL_IMAGE, true)
                        }
                    )
                }
            )
        }

        /**
         * Donation and quiz notices take precedence over links: their noticeType string becomes
         * the target, so a donation notice that also has a link uses noticeType. The click is
         * reported only when a target exists, and openOtherScreens then decides which screen to
         * open, using the title and message as text.
         */
        private fun afterClickItemView(noticeUtils: NoticeUtils) {
            if (noticeUtils.isAdditionalLink() || noticeUtils.isNoticeTypeDonation() ||
                noticeUtils.isNoticeTypeQuiz()
            ) {
                val url: String? = when {
                    noticeUtils.isNoticeTypeDonation() || noticeUtils.isNoticeTypeQuiz() -> info.noticeType
                    noticeUtils.isAdditionalLink() -> info.url
                    else -> null
                }
                if (url != null) {
                    Log.d(Utils.LOG_TAG + "_URL", "url: $url")
                    sendAdOrNoticeClickActionRequestToServer(info.id!!)
                    openOtherScreens(
                        url,
                        requireActivity(),
                        info.title + " " + info.message,
                        colorModel
                    )
                }
            }
        }

        /**
         * Passing false marks this as a click report, unlike the view reports sent with true.
         */
        private fun sendAdOrNoticeClickActionRequestToServer(noticeId: Int) {
            val activity = requireActivity()
            CounterAction(activity).notice(noticeId, false)
        }
    }

    /**
     * The adapter keeps the caller's list reference, so the item count follows selectedInfos.
     */
    private inner class ScreenSlidePagerAdapter(
        fa: FragmentActivity,
        val infos: ArrayList<Notice>,
        val colorModel: ColorModel,
        val drawableUtils: DrawableUtils
    ) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = infos.size

        /**
         * A new fragment is built for each position, carrying that notice and the theme objects.
         */
        override fun createFragment(position: Int): ScreenSlidePageFragment {
            val info = infos[position]
            return ScreenSlidePageFragment(
                info,
                colorModel,
                drawableUtils
            )
        }
    }

    // Reload from Button
    private fun reload() {
        // The spinner repeats indefinitely and stops only when clearAnimation runs, which init
        // does first; the Hijri date request is sent with true as its flag.
        clearAnimation()

        rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate)
        rotateAnimation?.apply {
            duration = 600
            repeatCount = Animation.INFINITE
            ivReload.startAnimation(rotateAnimation)
        }
        Utils.volleyRequestForHijriDate(activity, true)
    }

    /**
     * The null check ensures ivReload is touched only after reload has run, which requires init to
     * have bound it; rotateAnimation is never reset to null.
     */
    fun clearAnimation() {
        if (rotateAnimation != null) {
            ivReload.clearAnimation()
        }
    }

    /**
     * ZOOM_URL is a mutable value shared by every instance; setAfterZoomRequest reads it together
     * with ZOOM_REQUEST_CODE and ZOOM_PKG.
     */
    companion object {
        const val ZOOM_PKG = "us.zoom.videomeetings"
        const val ZOOM_REQUEST_CODE = 45342
        var ZOOM_URL = ""
        val FB_PKGS = arrayOf("com.facebook.katana", "com.facebook.lite")
        val YOUTUBE_PKGS = arrayOf("com.google.android.youtube")
    }

    /**
     * run executes on the Timer thread and reads the position and count there; the actual page
     * change is posted to the pager's UI thread. With 3 pages, position 2 wraps to 0 and position
     * 0 moves to 1.
     */
    class AutoSwipeTimerTask(private val viewPager2: ViewPager2) : TimerTask() {
        override fun run() {
            val currentItem = viewPager2.currentItem
            val itemCount = viewPager2.adapter?.itemCount ?: 0

            viewPager2.post {
                if (currentItem == itemCount - 1) {
                    // Reset to the first item if currently at the last
                    viewPager2.currentItem = 0
                } else {
                    // Move to the next item
                    viewPager2.currentItem = currentItem + 1
                }
            }
        }
    }

    /**
     * Meant to be forwarded from an activity result; ZOOM_PKG is opened with ZOOM_URL only when
     * the request code matches and the result is RESULT_OK.
     */
    fun setAfterZoomRequest(requestCode: Int, resultCode: Int) {
        if (requestCode == ZOOM_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Utils.loadZoomPackage(activity, ZOOM_PKG, ZOOM_URL)
        }
    }
}
