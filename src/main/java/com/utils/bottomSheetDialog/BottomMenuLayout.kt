/*
 * Sets up a bottom action bar held in a view binding. The constructor only loads theme colors.
 * initAndLoadMenu then paints labels and icons, picks the bookmark icon state from shared
 * preferences, and shows and wires each action that has a listener. Which bookmark list is read
 * depends on the dua item passed in and on the host activity's concrete type. The Arabic, tajweed
 * and view-mode toggles call their listener first and then redraw from the current setting, so the
 * bar shows whatever state the listener leaves behind.
 */
package com.utils.bottomSheetDialog

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.melvolio.R
import com.melvolio.book_module.utility.Utils
import com.melvolio.core_module.AssetImage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setImageFromAsset
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.BottomMenuLayoutBinding
import com.melvolio.hadith.HadithViewPagerLoaderActivity
import com.melvolio.hadith.model.Hadith
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.melvolio.model.DuaDetailsItem
import com.melvolio.question.AnswerDetailActivity
import com.melvolio.salattime.isColorfulImage
import com.melvolio.webapi.questionResponse.Row
import com.utils.Constants.KEY_DUA_BOOKMARK
import com.utils.Constants.KEY_HADITH_BOOKMARK
import com.utils.Constants.KEY_MASALA_BOOKMARK
import com.utils.FileUtils
import com.utils.bookmarkDuaImg
import com.utils.bookmarkedDuaImg
import com.utils.listeners.ClickListenerWithImageView
import com.utils.listeners.ClickListenerWithImageViewAndInit
import com.utils.listeners.ClickOrLongClickListener
import com.utils.listeners.MyClickListener
import com.utils.prefs.MySharedPreference
import com.utils.setImageTintColor
import com.utils.settings.isHadithTajweed
import com.utils.settings.isHadithViewArabic

/**
 * Each action row is made visible only when its listener is non-null. A null listener leaves the
 * row at whatever visibility the layout gives it.
 */
class BottomMenuLayout(var activity: AppCompatActivity,
                       var fragment: Fragment? = null,
                       private val binding: BottomMenuLayoutBinding,
                       var duaDetailsItem: DuaDetailsItem? = null,
                       private val hadith: Hadith? = null,
                       private val copyClickListener: MyClickListener? = null,
                       private val shareClickListener: MyClickListener? = null,
                       private val increaseClickListener: MyClickListener? = null,
                       private val decreaseClickListener: MyClickListener? = null,
                       private val downloadClickListener: ClickListenerWithImageViewAndInit? = null,
                       private val bookmarkClickListener: ClickListenerWithImageView? = null,
                       private val hadithArabicShowHideClickListener: MyClickListener? = null,
                       private val hadithTajweedClickListener: MyClickListener? = null,
                       private val viewModeClickListener : MyClickListener?=null,
                       private val playClickListener : ClickOrLongClickListener?=null,
                       private val reportClickListener : MyClickListener?=null) {
    /**
     * Log tag, used only by the view-mode refresh.
     */
    private val TAG = "DREG_BOTTOM_DIALOG"

    /**
     * These three helpers start null and are created on first use by the getters near the end of
     * the class.
     */
    private var colorUtils: ColorUtils? = null
    private var drawableUtils: DrawableUtils? = null
    private var colorModel: ColorModel? = null
    /**
     * Filled by loadTheme during construction, before any view is painted.
     */
    private var backgroundColor = 0
    private var textColor = 0
    private var toolbarTextColor = 0
    private var iconColor = 0
    /**
     * Read once at construction, so changing the setting later does not affect this instance.
     */
    private val isColorfulImage = isColorfulImage(activity)
    /**
     * Holds the last bookmark id list read from preferences, under either the hadith key or the
     * dua key depending on which path ran last.
     */
    private var bookmark: ArrayList<String>?=null

    /**
     * Runs before initAndLoadMenu can be called, so the color fields are ready when views are
     * painted.
     */
    init {
        loadTheme()
    }


    /**
     * Must be called after construction and may be called again; each call re-reads bookmarks and
     * replaces the click handlers.
     */
    fun initAndLoadMenu(){

        val bottomMenuBar = binding.root
        bottomMenuBar.visibility = View.VISIBLE
        bottomMenuBar.setBackgroundColor(backgroundColor)

        binding.tvBookmark.setTextColor(textColor)
        binding.tvCopy.setTextColor(textColor)
        binding.tvShare.setTextColor(textColor)
        binding.tvPlay.setTextColor(textColor)
        binding.tvReport.setTextColor(textColor)
        binding.tvIncrese.setTextColor(textColor)
        binding.tvDecrese.setTextColor(textColor)
        binding.tvDownload.setTextColor(textColor)
        binding.tvBookmark.setTextColor(textColor)
        binding.tvHadithArabicShowHide.setTextColor(textColor)
        binding.tvHadithTajweed.setTextColor(textColor)
        binding.tvViewMode.setTextColor(textColor)


        // The Arabic and tajweed labels are not set here because their helpers choose the text
        // from the current setting.
        binding.tvBookmark.text = Constants.localizedString.bookmark
        binding.tvCopy.text = Constants.localizedString.copy
        binding.tvShare.text = Constants.localizedString.share
        binding.tvPlay.text = Constants.localizedString.play
        binding.tvReport.text = Constants.localizedString.report
        binding.tvIncrese.text = Constants.localizedString.increase
        binding.tvDecrese.text = Constants.localizedString.decrease
        binding.tvDownload.text = Constants.localizedString.download
        binding.tvViewMode.text = Constants.localizedString.viewMode


        // Eleven icons share one tint rule. Images swapped in later keep the tint set here.
        var mList = arrayOf(binding.imageBookMark, binding.ivCopy, binding.ivShare, binding.ivPlay, binding.ivReport,
            binding.ivIncrese, binding.ivDecrese, binding.ivDownload, binding.ivHadithArabicShowHide, binding.ivHadithTajweed, binding.ivViewMode)

        // Colorful asset images keep their own colors; plain icons take the theme tint
        for (i in mList.indices) {
            if (isColorfulImage) {
                mList[i].setImageTintColor(null)
            } else {
                mList[i].setImageTintColor(iconColor)
            }
        }

        // Only these four icons get asset images here. The AssetImage is built from the
        // "images/dua" folder and the ".png" extension, and each call is given one name.
        if (isColorfulImage) {
            val assetImage = AssetImage(activity, "images/dua", ".png")
            assetImage.setImageFromAsset(binding.ivDecrese, "decrease")
            assetImage.setImageFromAsset(binding.ivIncrese, "increase")
            assetImage.setImageFromAsset(binding.ivShare, "share")
            assetImage.setImageFromAsset(binding.ivReport, "report")
        }

        // Draws the not-bookmarked image first. The checks below then only need to switch to the
        // bookmarked image on a match.
        bookmarkDuaImg(activity, binding.imageBookMark, isColorfulImage)


        // For a dua item this may mark the bookmark and sets up the download button.
        setupUi(binding,duaDetailsItem)

        // The hadith argument must be supplied for this activity, because hadith!! throws when it
        // is null.
        if (activity is HadithViewPagerLoaderActivity){
            bookmark = MySharedPreference.getArrayList(MySharedPreference.getInstance(activity), KEY_HADITH_BOOKMARK)

            if (bookmark!= null && bookmark!!.contains(hadith!!.id)) {
                bookmarkedDuaImg(activity,binding.imageBookMark,isColorfulImage)
            }
        }

        // Masala bookmarks are stored as full Row objects and matched by id through
        // containsBookmark, not by object equality.
        if (activity is AnswerDetailActivity){
            val masalaList = MySharedPreference.getMasalaList(
                MySharedPreference.getInstance(activity), KEY_MASALA_BOOKMARK)
            if (masalaList != null){
                // The masala item is rebuilt from the "row" JSON extra. A missing extra becomes
                // "", which Gson treats as empty input, so masalaItem can be null and the id
                // lookup below is then skipped.
                var jString = activity.intent.getStringExtra("row") ?: ""
                val masalaItem = Gson().fromJson(jString, Row::class.java)
                if (masalaItem != null && masalaList.containsBookmark(masalaItem)){
                    bookmarkedDuaImg(activity,binding.imageBookMark,isColorfulImage)
                }
            }
        }

        // Copy, share, report, increase, decrease and bookmark all follow one pattern: show the
        // view, then forward the click.
        if (copyClickListener != null){
            binding.copyLayout.visibility = View.VISIBLE
            binding.copyLayout.setOnClickListener {
                copyClickListener.click()
            }
        }

        if (shareClickListener != null){
            binding.shareBtn.visibility = View.VISIBLE
            binding.shareBtn.setOnClickListener {
                shareClickListener.click()
            }
        }

        if (reportClickListener != null){
            binding.reportBtn.visibility = View.VISIBLE
            binding.reportBtn.setOnClickListener {
                reportClickListener.click()
            }
        }

        if (increaseClickListener != null){
            binding.increaseBtn.visibility = View.VISIBLE
            binding.increaseBtn.setOnClickListener {
                increaseClickListener.click()
            }
        }

        if (decreaseClickListener != null){
            binding.decreaseBtn.visibility = View.VISIBLE
            binding.decreaseBtn.setOnClickListener {
                decreaseClickListener.click()
            }
        }

        if (bookmarkClickListener != null){
            binding.bookMarkBtn.visibility = View.VISIBLE
            binding.bookMarkBtn.setOnClickListener {
                // The bookmark image is handed to the listener so it can swap the icon after
                // toggling.
                bookmarkClickListener.click(binding.imageBookMark)
            }
        }

        // No visibility is set here. setupUi decides it from the dua audio, and onInit gets the
        // button to adjust it further.
        if (downloadClickListener!= null){

            downloadClickListener.onInit(binding.downloadBtn)

            binding.downloadBtn.setOnClickListener {
                downloadClickListener.onClick(binding.ivDownload, binding.tvDownload)

            }

        }

        // onInit runs before the button is shown, so the listener can set the starting icon and
        // text.
        if (playClickListener != null){
            playClickListener.onInit(binding.playBtn, binding.ivPlay, binding.tvPlay)
            binding.playBtn.visibility = View.VISIBLE

            binding.playBtn.setOnClickListener {
                playClickListener.onClick(binding.ivPlay)

            }
            binding.playBtn.setOnLongClickListener {
                playClickListener.onLongClick()
                // Returning true consumes the long press, so a normal click does not also fire.
                return@setOnLongClickListener  true
            }

        }

        // The label is drawn before the button appears. The helper also shows or hides the tajweed
        // button, so the two stay in sync after each toggle.
        if (hadithArabicShowHideClickListener != null){
            setHadithArabicShowHideText(binding)
            binding.hadithArabicShowHideBtn.visibility = View.VISIBLE

            binding.hadithArabicShowHideBtn.setOnClickListener {
                hadithArabicShowHideClickListener.click()
                setHadithArabicShowHideText(binding)
            }
        }

        if (hadithTajweedClickListener!= null){
            setHadithTajweedTextIcon(binding)
            // Example: with an Arabic toggle present and Arabic view on, the tajweed button shows.
            // If either condition fails, it is GONE.
            binding.hadithTajweedBtn.visibility = if (hadithArabicShowHideClickListener != null && isHadithViewArabic(activity)) View.VISIBLE else View.GONE

            binding.hadithTajweedBtn.setOnClickListener {
                hadithTajweedClickListener.click()
                setHadithTajweedTextIcon(binding)

            }

        }


        if(viewModeClickListener!=null){
            // The icon is set before the button is shown and redrawn after each click, so it
            // tracks the activity's current mode.
            setViewModeImage(binding)
            binding.viewModeLayout.visibility = View.VISIBLE
            binding.viewModeLayout.setOnClickListener {
                viewModeClickListener.click()
                setViewModeImage(binding)
            }
        }
    }

    /**
     * Does nothing unless the host is a HadithListActivity. In that case the icon and text come
     * from that activity.
     */
    private fun setViewModeImage(binding: BottomMenuLayoutBinding) {
        if (activity is HadithListActivity) {
            Log.d(TAG, "setViewModeImage")
            binding.ivViewMode
                .setImageResource((activity as HadithListActivity).getViewModeIcon())
            binding.tvViewMode
                .setText((activity as HadithListActivity).getViewModeText())
        }
    }

    /**
     * The label offers the opposite of the current state. With Arabic shown it reads "without
     * Arabic" and uses the hide icon. The tajweed button is shown only if its listener exists, but
     * it is always hidden when Arabic is off.
     */
    private fun setHadithArabicShowHideText(binding: BottomMenuLayoutBinding) {

        val title : String
        val icon : Int
        if (isHadithViewArabic(activity)) {
            title = Constants.localizedString.withoutArabic
            icon = R.drawable.ic_arabic_hide
            hadithTajweedClickListener?.let {  binding.hadithTajweedBtn.visibility = View.VISIBLE }
        } else {
            title = Constants.localizedString.withArabic
            icon = R.drawable.ic_arabic_show
            binding.hadithTajweedBtn.visibility = View.GONE
        }
        binding.tvHadithArabicShowHide.text = title
        binding.ivHadithArabicShowHide.setImageResource(icon)
    }


    /**
     * Same inverted labeling as the Arabic toggle: with tajweed on, the button offers "without
     * tajweed".
     */
    private fun setHadithTajweedTextIcon(binding: BottomMenuLayoutBinding) {

        val title : String
        val icon : Int
        if (isHadithTajweed(activity)) {
            title = Constants.localizedString.withoutTajweed
            icon = R.drawable.quran_ic_tajweed_hide
        } else {
            title = Constants.localizedString.withTajweed
            icon = R.drawable.quran_ic_tajweed
        }
        binding.tvHadithTajweed.text = title
        binding.ivHadithTajweed.setImageResource(icon)
    }

    /**
     * Linear scan comparing ids only. An empty list returns false.
     */
    private fun ArrayList<Row>.containsBookmark(masalaItem: Row): Boolean {

        this.forEach {
            if (it.id == masalaItem.id){
                return true
            }
        }

        return false
    }

    /**
     * A null item leaves the bookmark icon and the download button untouched.
     */
    private fun setupUi(binding: BottomMenuLayoutBinding, duaDetailsItem: DuaDetailsItem?){

        duaDetailsItem?.let {

            bookmark = MySharedPreference.getArrayList(MySharedPreference.getInstance(activity), KEY_DUA_BOOKMARK)
            bookmark?.let {
                if (it.contains(duaDetailsItem.id)) {
                    bookmarkedDuaImg(activity, binding.imageBookMark,
                        isColorfulImage)
                }
            }

            // Empty audio hides the download action entirely.
            if (Utils.isEmpty(duaDetailsItem.audio)){
                binding.downloadBtn.visibility = View.GONE

            }else{
                binding.downloadBtn.visibility = View.VISIBLE

                // The file name is the audio value plus ".mp3"; for audio "abc" it checks
                // "abc.mp3". If the file exists, the button becomes a play action; otherwise it
                // offers a download.
                if (!FileUtils.fileExists(duaDetailsItem.audio + ".mp3")){
                    if (isColorfulImage){
                        binding.ivDownload.setImageFromAsset(activity, "images/dua/download.png")

                    }else{
                        binding.ivDownload.setImageResource(R.drawable.download)
                    }


                    binding.tvDownload.text = Constants.localizedString.download
                }else{

                    if (isColorfulImage){
                        binding.ivDownload.setImageFromAsset(activity, "images/dua/play.png")

                    }else {
                        binding.ivDownload.setImageResource(R.drawable.play)
                    }

                    binding.tvDownload.text = Constants.localizedString.playAudio
                }
            }


        }



    }

    /**
     * The first call creates and caches the instance, and later calls return that same one.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null)
            colorUtils = ColorUtils()
        return colorUtils!!
    }

    /**
     * The color model is built once from the activity and reused by every color read in loadTheme.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(activity)
        }
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null)
            drawableUtils = DrawableUtils()
        return drawableUtils!!
    }

    /**
     * Besides filling the color fields, this resets the activity's status and navigation bar
     * colors by passing nulls.
     */
    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        backgroundColor = getColorModel().backgroundColorInt
        toolbarTextColor = getColorModel().toolbarTitleColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        // The !! relies on the getColorModel calls above having already created colorModel.
        iconColor = colorModel!!.backgroundColorfulTitleColorInt
    }
}
