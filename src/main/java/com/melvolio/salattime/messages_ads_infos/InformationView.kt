/*
 * Builds the home-screen notice carousel from notice JSON, which comes either from a string stored
 * in preferences under a country-keyed name or from a bundled asset. init resolves the views,
 * parses and filters the notices into selectedInfos, and then either shows a ViewPager2 sized to
 * the tallest notice or falls back to the layoutToday card. While there is more than one page, a
 * main-thread Handler loop advances the pager. Each page is a ScreenSlidePageFragment that renders
 * one Notice, opens its link or image on tap, and reports the click through CounterAction.
 */
package com.melvolio.salattime.messages_ads_infos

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
import android.widget.Toast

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

class InformationView(val activity: FragmentActivity) {
    /**
     * Assigned in init before parseNoticeJson runs, because filtering calls init on it for each
     * notice in turn; any use before init throws UninitializedPropertyAccessException.
     */
    private lateinit var infoUtils: InfoUtils
    private lateinit var layoutToday: CardView
    private lateinit var layoutHomeNotifs: RelativeLayout
    private lateinit var viewPagerNotifs: ViewPager2
    /**
     * Assigned only in init's non-empty branch, so shineAnimation and setViewPagerHeight may run
     * only after that branch has executed.
     */
    private lateinit var shine: View
    private lateinit var ivReload: AppCompatImageView
    private lateinit var pagerAdapter: ScreenSlidePagerAdapter
    /**
     * Stays null until reload first runs and is never reset afterwards; clearAnimation uses it to
     * tell whether the reload icon has ever been animated.
     */
    private var rotateAnimation: Animation? = null

    private lateinit var indicatorView: PageIndicatorView


    /**
     * Shared by reference with the pager adapter, so clearing or refilling it changes what the
     * adapter reports as its item count.
     */
    private val selectedInfos = ArrayList<Notice>()

    fun selectedInfos() = selectedInfos

    /**
     * Only ever set to true, so once a server load has happened, every later init reads the server
     * string as well.
     */
    private var loadNoticesFromServer = false

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Advances one page, and after the last page goes back to the first: with 3 notices and the
     * current item at 2, nextItem becomes 3, which equals the size, so it resets to 0. It then
     * reposts itself, which keeps the loop running until removeCallback.
     */
    private val runnable: Runnable = Runnable {
        var nextItem = viewPagerNotifs.currentItem + 1
        if(selectedInfos.size == nextItem) {
            nextItem = 0
        }
        viewPagerNotifs.currentItem = nextItem
        repeatedlyPostDelayed()
    }
    private fun repeatedlyPostDelayed() {
        // Each call adds one more pending run, so the loop must be cancelled before it is started
        // again; otherwise the pages would advance faster.
        handler.postDelayed(runnable, 7000)
    }
    fun removeCallback() {
        handler.removeCallbacks(runnable)
    }
    fun loadedNoticesFromServer() = loadNoticesFromServer


    /**
     * Shows the shine overlay only while the left-to-right animation plays, and hides it again
     * when the animation ends.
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
     * Creates a new page fragment for each position from the shared list, passing the theme
     * helpers on to it.
     */
    private inner class ScreenSlidePagerAdapter(
        fa: FragmentActivity,
        val infos: ArrayList<Notice>,
        val colorModel: ColorModel,
        val drawableUtils: DrawableUtils,
    ): FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = infos.size
        override fun createFragment(position: Int): ScreenSlidePageFragment {
            val info = infos[position]
            return ScreenSlidePageFragment(info, colorModel, drawableUtils)
        }
    }
    /**
     * Stops the old rotation and the auto-advance loop first, so that repeated calls never leave
     * two advance loops running.
     */
    fun init(isFromServer: Boolean, colorModel: ColorModel, drawableUtils: DrawableUtils) {
        val prayerTimesActivity = activity as PrayerTimesActivity
        clearAnimation()
        removeCallback()
        if(isFromServer) {
            loadNoticesFromServer = true
        }
        // Must be created before parseNoticeJson, which filters the notices through it.
        infoUtils = InfoUtils(activity)
        layoutToday = activity.findViewById<CardView>(R.id.layoutToday)
        layoutHomeNotifs = activity.findViewById<RelativeLayout>(R.id.layoutHomeNotifs)
        viewPagerNotifs = activity.findViewById<ViewPager2>(R.id.viewPagerNotifs)
        indicatorView = activity.findViewById<PageIndicatorView>(R.id.pageIndicatorView)
        ivReload = activity.findViewById<AppCompatImageView>(R.id.ivReload)

        ImageViewCompat.setImageTintList(ivReload, ColorStateList.valueOf(colorModel.backgroundTitleColorInt))
        ivReload.background = drawableUtils.getAdaptiveRippleDrawableCircular(colorModel.backgroundColorInt, colorModel.backgroundColorSelectedInt)
        ivReload.setOnClickListener {
            if(Utils.isNetworkAvailable(activity)) {
                reload()
            } else {
                Utils.showToast(activity, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT)
            }
        }

        indicatorView.setSelectedColor(colorModel.backgroundColorfulTitleColorBoldInt)
        indicatorView.setUnselectedColor(colorModel.backgroundColorSelectedInt)

        // A missing preference or a malformed JSON string is caught here; selectedInfos then keeps
        // whatever it held before, and the visibility logic below still runs.
        try {
            Log.d("DREG_INFORMATION", "loadFromServer: $loadNoticesFromServer")
            val informationJsonStr = if(loadNoticesFromServer) {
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
        Log.d("DREG_INFORMATION", "VERSION_CODE: 213")


        // With at least one matching notice, the carousel replaces the today card; otherwise the
        // today card returns and the carousel becomes invisible while still keeping its space.
        if(selectedInfos.size > 0) {
            layoutToday.visibility = View.GONE
            layoutHomeNotifs.visibility = View.VISIBLE

            pagerAdapter = ScreenSlidePagerAdapter(activity, selectedInfos, colorModel, drawableUtils)
            viewPagerNotifs.adapter = pagerAdapter
            // Keeps the pager from saving and restoring its own state, so its pages are always
            // rebuilt from selectedInfos.
            viewPagerNotifs.setSaveEnabled(false)
            shine = activity.findViewById<View>(R.id.shine)
            val shineImg = if (prayerTimesActivity.isLightTheme()) {
                R.drawable.bg_shine_light
            } else {
                R.drawable.bg_shine_dark
            }
            shine.background = AppCompatResources.getDrawable(activity, shineImg)

            // The shine only plays after a server-backed load, and starts one second later on the
            // main thread.
            if (isFromServer) {
                Handler(Looper.getMainLooper()).postDelayed({ shineAnimation() }, 1000)
            }
            viewPagerNotifs.setPageTransformer(ZoomOutPageTransformer())

            // Paging indicators and auto-advance only make sense with two or more pages; with a
            // single notice the indicator is hidden and no loop is started.
            if(selectedInfos.size > 1) {
                indicatorView.visibility = View.VISIBLE
                indicatorView.count = selectedInfos.size
                indicatorView.setSelection(viewPagerNotifs.currentItem)

                viewPagerNotifs.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        indicatorView.setSelection(position)
                    }
                })
                repeatedlyPostDelayed()
            } else {
                indicatorView.visibility = View.GONE
            }

            (activity as PrayerTimesActivity).apply {
                // Sizing happens after the adapter and the shine view are set, because it writes
                // the layout height of both.
                setViewPagerHeight(this, infoUtils)
            }
        } else {
            layoutToday.visibility = View.VISIBLE
            layoutHomeNotifs.visibility = View.INVISIBLE
        }
    }

    /**
     * An empty string leaves the list untouched; the list is cleared only after Gson has parsed
     * the string. A notice is kept only if all five checks pass, and the logs above record each
     * result separately.
     */
    private fun parseNoticeJson(informationJsonStr: String) {
        if(!TextUtils.isEmpty(informationJsonStr)) {
            Log.d("DREG", "informationJsonStr: $informationJsonStr")
            val model = Gson().fromJson(
                informationJsonStr,
                OthersJsonResponse::class.java
            )
            val notices: List<Notice>? = model.data?.notices
            selectedInfos.clear()
            if(!notices.isNullOrEmpty()) {
                for(notice in notices) {
                    infoUtils.init(notice)
                    Log.d("DREG", "isCountryMatched: ${infoUtils.isCountryMatched()}")
                    Log.d("DREG", "isDistrictMatched: ${infoUtils.isDistrictMatched()}")
                    Log.d("DREG", "isVersionMatched: ${infoUtils.isAppVersionMatched()}")
                    Log.d("DREG", "isApiVersionMatched: ${infoUtils.isApiVersionMatched()}")
                    Log.d("DREG", "isAndroidDevice: ${infoUtils.isAndroidDevice()}")
                    if(
                        infoUtils.isCountryMatched() &&
                        infoUtils.isDistrictMatched() &&
                        infoUtils.isAppVersionMatched() &&
                        infoUtils.isApiVersionMatched() &&
                        infoUtils.isAndroidDevice()
                    ) {
                        selectedInfos.add(notice)
                    }
                }
            }
        }
    }

    /**
     * Uses one fixed height for every page: the tallest base height among the notices, converted
     * from dp to px. For example, on a 360dp-wide screen, one notice with an extra link or of
     * donation type gives 120dp, while plain notices give 90dp, so the pager and the shine both
     * get the px value of 120dp. If the list is empty, the height stays 0.
     */
    private fun setViewPagerHeight(activity: PrayerTimesActivity, infoUtils: InfoUtils) {
        val configuration = activity.resources.configuration
        val screenWidthDp = configuration.screenWidthDp
        var height = 0;
        selectedInfos.forEach {
            infoUtils.init(it)
            // Notices with an extra link or of donation type need room for the arrow button;
            // screens narrower than 350dp get 10dp less in each case.
            val baseHeight = if(infoUtils.isAdditionalLink() || infoUtils.isNoticeTypeDonation()) if(screenWidthDp>=350) 120 else 110
                else if (screenWidthDp>=350) 90 else 80
            val heightPx = Utils.dpToPx(baseHeight)
            if(heightPx > height) {
                height = heightPx
            }
        }
        Log.d("DREG_INFORMATION", "height: $height")
        viewPagerNotifs.layoutParams.height = height
        shine.layoutParams.height = height

        viewPagerNotifs.invalidate()
        shine.invalidate()
    }

    /**
     * Renders one notice page. A full-image notice uses the image layout; any other notice gets
     * the text layout with title, message and an arrow button.
     */
    class ScreenSlidePageFragment(
        val info: Notice,
        val colorModel: ColorModel,
        val drawableUtils: DrawableUtils
    ): Fragment() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            val utils = InfoUtils(requireActivity())
            utils.init(info)

            val rootView = if(utils.isFullImage()) inflater.inflate(R.layout.home_notif_item_image, container, false) else {
                inflater.inflate(R.layout.home_notif_item_text, container, false).also { view ->
                    val tvNotifTitle = view.findViewById<BanglaTextView>(R.id.tvNotifTitle)
                    // Title and message are parsed as HTML, so markup in the notice text is shown
                    // formatted rather than as literal tags.
                    tvNotifTitle.text = com.dorrovia.tos.quran.necessary.Utils.fromHtml(info.title)
                    tvNotifTitle.setTextColor(colorModel.backgroundTitleColorLightInt)
                    val tvNotifMessage = view.findViewById<BanglaTextView>(R.id.tvNotifMessage)
                    tvNotifMessage.text = com.dorrovia.tos.quran.necessary.Utils.fromHtml(info.message)
                    tvNotifMessage.setTextColor(colorModel.backgroundColorfulTitleColorInt)
                    val ivNotifNext =  view.findViewById<AppCompatImageView>(R.id.ivNotifNext)
                    setNotifNextVisibility(ivNotifNext, utils)
                    setNotifNextImageView(ivNotifNext)
                    ivNotifNext.setOnClickListener {
                        afterClickItemView(utils)
                    }
                }
            }

            Log.d("DREG", "image: ${info.image}")

            // A YouTube URL brings in its thumbnail even for a notice that has no image of its
            // own.
            val isYoutubeUrl = Utils.isYoutubeUrl(info.url)
            if(utils.containsImage() || isYoutubeUrl) {
                val ivNotifImage = rootView.findViewById<AppCompatImageView>(R.id.ivNotifImage)
                val imgPath = if(isYoutubeUrl) {
                    var youtubeImageUrl = Utils.getThumbnailFromYoutube(info.url)
                    // Fall back to the notice image when no YouTube thumbnail could be resolved
                    if(youtubeImageUrl == String.format(Utils.YOUTUBE_IMAGE_URL, "")) {
                        youtubeImageUrl = "https://cdn.static-files.example/static/" + info.image
                    }
                    youtubeImageUrl
                } else "https://cdn.static-files.example/static/" + info.image
                Glide
                    .with(requireContext())
                    .load(imgPath)
                    .into(ivNotifImage)
                ivNotifImage.apply {
                    setOnClickListener {
                        // On a full-image notice with a link or donation target, tapping the image
                        // acts like tapping the whole item; otherwise it opens the image
                        // full-screen.
                        if (utils.isFullImage() && (utils.isAdditionalLink() || utils.isNoticeTypeDonation())) {
                            afterClickItemView(utils)
                        } else {
                            openImagePopupWindow(imgPath)
                        }
                    }
                }
            }
            // Header color is applied both as view background and as card background, so the card
            // surface and its outer view show the same color.
            rootView.findViewById<CardView>(R.id.layoutNotif).apply {
                val structureColorInt = colorModel.homeScreenHeaderColorInt
                setBackgroundColor(structureColorInt)
                setCardBackgroundColor(structureColorInt)
            }

            rootView.setOnClickListener {
                afterClickItemView(utils)
            }

            return rootView
        }
        /**
         * The arrow appears only when tapping the item leads somewhere, which follows the same
         * rule as afterClickItemView.
         */
        private fun setNotifNextVisibility(imageView: AppCompatImageView, infoUtils: InfoUtils) {
            imageView.visibility = if(infoUtils.isAdditionalLink() || infoUtils.isNoticeTypeDonation()) View.VISIBLE else View.GONE
        }
        private fun setNotifNextImageView(imageView: AppCompatImageView) {
            imageView.background = drawableUtils.getRectNormalDrawable(colorModel.switchBackgroundOnColorInt, 15)
            imageView.setImageDrawable(
                drawableUtils.getImageDrawable(
                    AppCompatResources.getDrawable(requireContext(), R.drawable.ic_baseline_arrow_forward_24),
                    colorModel.toolbarTitleColorInt
                ))
        }
        /**
         * Passes the image path with the flag that asks PhotoViewActivity to show the actual
         * image.
         */
        private fun openImagePopupWindow(imgPath: String) {
            val photoIntent = Intent(activity, PhotoViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString(Keys.IMAGE_PATH, imgPath)
            bundle.putBoolean(Keys.WILL_SHOW_ACTUAL_IMAGE, true)
            photoIntent.putExtras(bundle)
            startActivity(photoIntent)
        }
        /**
         * Donation type takes priority: its target is read from noticeType, and otherwise from
         * url. The click is counted before the screen opens; info.id!! throws if the notice has no
         * id.
         */
        private fun afterClickItemView(infoUtils: InfoUtils) {
            if(infoUtils.isAdditionalLink() || infoUtils.isNoticeTypeDonation()) {
                val url = if(infoUtils.isNoticeTypeDonation()) {
                    info.noticeType
                } else if(infoUtils.isAdditionalLink()) {
                    info.url
                } else null
                if(url != null) {
                    Log.d(Utils.LOG_TAG+"_URL", "url: $url")
                    sendAdOrNoticeClickActionRequestToServer(info.id!!)
                    url.openOtherScreens(requireActivity(), "${info.title} ${info.message}", colorModel)
                }
            }
        }

        /**
         * Passing false to CounterAction.notice marks this as a click, while
         * sendAdOrNoticeViewRequestToServer passes true for views.
         */
        private fun sendAdOrNoticeClickActionRequestToServer(id: Int) {
            val counterAction = CounterAction(requireActivity())
            counterAction.notice(id, false)
        }

    }

    /**
     * Sends one view count per currently selected notice, with a fresh CounterAction for each; an
     * empty list sends nothing.
     */
    fun sendAdOrNoticeViewRequestToServer() {
        if(selectedInfos.size > 0) {
            for(notice in selectedInfos) {
                val counterAction = CounterAction(activity)
                counterAction.notice(notice.id!!, true)
            }
        }
    }

    /**
     * Acts only on the result for ZOOM_REQUEST_CODE with RESULT_OK, and then loads the package in
     * ZOOM_PKG using ZOOM_URL.
     */
    fun setAfterZoomRequest(requestCode: Int, resultCode: Int) {
        if (requestCode == ZOOM_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Utils.loadZoomPackage(activity, ZOOM_PKG, ZOOM_URL)
        }
    }

    /**
     * Any earlier rotation is cleared, then the icon spins endlessly at 600 ms per turn while the
     * hijri-date request runs, and it keeps spinning until clearAnimation is called.
     */
    private fun reload() {
        clearAnimation()
        rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate)
        if (rotateAnimation != null) {
            rotateAnimation!!.duration = 600
            rotateAnimation!!.repeatCount = Animation.INFINITE // Repeat animation
            ivReload.startAnimation(rotateAnimation)
        }
        Utils.volleyRequestForHijriDate(activity, true)
    }


    /**
     * Clears nothing until reload has run at least once, because rotateAnimation stays null until
     * then.
     */
    fun clearAnimation() {
        if (rotateAnimation != null) {
            ivReload.clearAnimation()
        }
    }

    companion object {
        val FB_PKGS = arrayOf("com.facebook.katana", "com.facebook.lite")
        val YOUTUBE_PKGS = arrayOf("com.google.android.youtube")
        const val ZOOM_PKG = "us.zoom.videomeetings"
        const val ZOOM_REQUEST_CODE = 45342
        /**
         * Mutable and shared by every instance; setAfterZoomRequest reads it at call time.
         */
        var ZOOM_URL = ""
    }

}
