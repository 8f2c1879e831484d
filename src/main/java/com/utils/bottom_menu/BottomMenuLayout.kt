/*
 * Builds a themed bottom action bar for dua, hadith and question-answer screens and wires each
 * action to a caller-supplied listener. Construction runs loadTheme, which resolves colors once;
 * the caller must then call initAndLoadMenu, which colors and labels every item, sets the bookmark
 * icon from stored bookmarks and attaches click handlers. Most actions are made visible only when
 * their listener is non-null. The Arabic, tajweed and view-mode items refresh their text and icon
 * from settings after each click, so they show whatever state the listener stored.
 */
package com.utils.bottom_menu

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.melvolio.R
import com.melvolio.book_module.utility.Utils
import com.melvolio.core_module.AssetImage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.core_module.setImageFromAsset
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.BottomMenuLayoutBinding
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.melvolio.model.DuaDetailsItem
import com.melvolio.muslim_bangla.presentation.components.prayer.isColorfulImage
import com.melvolio.question.AnswerDetailActivity
import com.melvolio.webapi.questionResponse.Row
import com.utils.Constants.KEY_HADITH_BOOKMARK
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
 * Behavior also depends on the activity's concrete type: AnswerDetailActivity gets masail bookmark
 * lookup, and HadithListActivity supplies the view-mode icon and text.
 */
class BottomMenuLayout
constructor(
    var activity: AppCompatActivity,
    var fragment: Fragment? = null,
    private val binding: BottomMenuLayoutBinding,
    var duaDetailsItem: DuaDetailsItem? = null,
    private val hadithId: String? = null,
    private val copyClickListener: MyClickListener? = null,
    private val shareClickListener: MyClickListener? = null,
    private val increaseClickListener: MyClickListener? = null,
    private val decreaseClickListener: MyClickListener? = null,
    private val downloadClickListener: ClickListenerWithImageViewAndInit? = null,
    private val bookmarkClickListener: ClickListenerWithImageView? = null,
    private val hadithArabicShowHideClickListener: MyClickListener? = null,
    private val hadithTajweedClickListener: MyClickListener? = null,
    private val viewModeClickListener: MyClickListener? = null,
    private val playClickListener: ClickOrLongClickListener? = null,
    private val reportClickListener: MyClickListener? = null,
) {
    private val TAG = "BOTTOM_DIALOG"
    // Backing fields for the lazy getters near the end of the class; each stays null until its
    // getter is first read.
    private var _colorUtils: ColorUtils? = null
    private var _colorModel: ColorModel? = null
    private var _drawableUtils: DrawableUtils? = null
    // Color ints filled by loadTheme during construction, so they hold theme values before
    // initAndLoadMenu reads them.
    private var backgroundColor = 0
    private var textColor = 0
    private var toolbarTextColor = 0
    private var iconColor = 0
    // Bookmark ids from the most recent lookup; the dua, hadith and masail checks each overwrite
    // it, so it ends up holding whichever ran last.
    private var bookmark: ArrayList<String>? = null
    // Read once at construction. When true, icons are shown untinted from PNG assets; otherwise
    // they are tinted with iconColor.
    private val isColorfulImage: Boolean = activity.isColorfulImage()


    // Runs after the property initializers above, so isColorfulImage and the lazy getters are
    // usable inside loadTheme.
    init {
        loadTheme()
    }

    // Must be called after construction. Calling it again repeats the bookmark lookups, and
    // setOnClickListener replaces the previous handlers rather than adding more.
    fun initAndLoadMenu() {

        binding.root.apply {
            visibility = View.VISIBLE
            setBackgroundColor(backgroundColor)
        }

        binding.apply {
            tvBookmark.setTextColor(textColor)
            tvCopy.setTextColor(textColor)
            tvShare.setTextColor(textColor)
            tvPlay.setTextColor(textColor)
            tvReport.setTextColor(textColor)
            tvIncrese.setTextColor(textColor)
            tvDecrese.setTextColor(textColor)
            tvDownload.setTextColor(textColor)
            tvBookmark.setTextColor(textColor)

            tvHadithArabicShowHide.setTextColor(textColor)
            tvHadithTajweed.setTextColor(textColor)
            tvViewMode.setTextColor(textColor)

            tvBookmark.text = Constants.localizedString.bookmark
            tvCopy.text = Constants.localizedString.copy
            tvShare.text = Constants.localizedString.share
            tvPlay.text = Constants.localizedString.play
            tvReport.text = Constants.localizedString.report
            tvIncrese.text = Constants.localizedString.increase
            tvDecrese.text = Constants.localizedString.decrease
            tvDownload.text = Constants.localizedString.download
            tvViewMode.text = Constants.localizedString.viewMode

            // Colorful mode clears any tint so the asset colors show through; otherwise every icon
            // gets the same iconColor tint.
            val imageViewList = arrayOf(
                imageBookMark, ivCopy, ivShare, ivPlay, ivReport, ivIncrese,
                ivDecrese, ivDownload, ivHadithArabicShowHide, ivHadithTajweed, ivViewMode
            )
            for (imageView in imageViewList) {
                if (isColorfulImage)
                    imageView.setImageTintColor(null as ColorStateList?)
                else
                    setImageTintColor(imageView, iconColor)
            }

            // Only these four icons are swapped for assets under images/dua; the rest keep their
            // layout drawables.
            if (isColorfulImage) {
                with(AssetImage(activity, "images/dua", ".png")) {
                    ivDecrese.setImageFromAsset("decrease")
                    ivIncrese.setImageFromAsset("increase")
                    ivShare.setImageFromAsset("share")
                    ivReport.setImageFromAsset("report")
                }
            }

            // Resets the icon to the unbookmarked image first. The checks below may then switch it
            // to bookmarked; running this reset after them would undo their result.
            bookmarkDuaImg(activity, imageBookMark, isColorfulImage)

            // Handles dua bookmark state and turns the download item into a play-audio item when
            // the dua has audio.
            setupUi(this, duaDetailsItem)

            // A caller that passes a hadith id gets the hadith bookmark state: the saved hadith
            // bookmark list holds ids as strings. (The old offline hadith pager was the only such
            // caller; it is not in this build.)
            if (hadithId != null) {
                bookmark = MySharedPreference.getArrayList(
                    MySharedPreference.getInstance(activity), KEY_HADITH_BOOKMARK
                )
                if (bookmark != null && bookmark!!.contains(hadithId)) {
                    bookmarkedDuaImg(activity, imageBookMark, isColorfulImage)
                }
            }

            // Masail bookmarks are stored as strings, so a match needs the parsed row id in the
            // same text form; for example, id 42 matches the stored "42".
            if (activity is AnswerDetailActivity) {
                bookmark =
                    ArrayList(BookmarkManager.getValuesByCategory(activity, CategoryType.MASAIL))

                // A missing "row" extra falls back to an empty string; Gson then returns null for
                // it, so the bookmark match below is skipped and the icon stays unbookmarked.
                val row = activity.intent.getStringExtra("row") ?: ""
                val response: Row? = Gson().fromJson(
                    row, Row::class.java
                )

                if (bookmark != null && response != null) {
                    // Stops at the first matching id, because a single match is enough to mark the
                    // item bookmarked.
                    for (model in bookmark!!) if (model == response.id.toString()) {
                        bookmarkedDuaImg(activity, imageBookMark, isColorfulImage)
                        break
                    }
                }


            }

            // The copy, share, report, increase and decrease items all follow one pattern: they
            // are shown and forward the click only if their listener was passed.
            if (copyClickListener != null) {
                copyLayout.visibility = View.VISIBLE
                copyLayout.setOnClickListener { v ->
                    copyClickListener.click()
                }
            }

            if (shareClickListener != null) {
                shareBtn.visibility = View.VISIBLE
                shareBtn.setOnClickListener { v ->
                    shareClickListener.click()
                }
            }

            if (reportClickListener != null) {
                reportBtn.visibility = View.VISIBLE
                reportBtn.setOnClickListener { v ->
                    reportClickListener.click()
                }
            }

            if (increaseClickListener != null) {
                increaseBtn.visibility = View.VISIBLE
                increaseBtn.setOnClickListener { v ->
                    increaseClickListener.click()
                }
            }

            if (decreaseClickListener != null) {
                decreaseBtn.visibility = View.VISIBLE
                decreaseBtn.setOnClickListener { v ->
                    decreaseClickListener.click()
                }
            }

            // The listener receives the bookmark ImageView so it can switch the icon itself after
            // adding or removing the bookmark.
            if (bookmarkClickListener != null) {
                bookMarkBtn.visibility = View.VISIBLE
                bookMarkBtn.setOnClickListener { v ->
                    bookmarkClickListener.click(imageBookMark)
                }
            }

            // Visibility is not set here. setupUi or the listener's onInit decides it, and onInit
            // gets the button before the click handler is attached.
            if (downloadClickListener != null) {
                downloadClickListener.onInit(downloadBtn)
                downloadBtn.setOnClickListener { v ->
                    downloadClickListener.onClick(
                        ivDownload,
                        tvDownload
                    )
                }
            }

            // onInit runs first so the listener can set the initial icon and label. Returning true
            // from the long-click handler consumes the event, so a long press does not also fire
            // onClick.
            if (playClickListener != null) {
                playClickListener.onInit(playBtn, ivPlay, tvPlay)
                playBtn.visibility = View.VISIBLE
                playBtn.setOnClickListener {
                    playClickListener.onClick(ivPlay)
                }
                playBtn.setOnLongClickListener {
                    playClickListener.onLongClick()
                    true
                }
            }

            // The label is computed before the item is shown and again after each click, reading
            // isHadithViewArabic each time, so it follows the setting the listener changed.
            if (hadithArabicShowHideClickListener != null) {
                setHadithArabicShowHideText(this)
                hadithArabicShowHideBtn.visibility = View.VISIBLE
                hadithArabicShowHideBtn.setOnClickListener {
                    hadithArabicShowHideClickListener.click()
                    setHadithArabicShowHideText(this)
                }
            }

            // Shown only when the Arabic toggle also exists and Arabic view is on.
            // setHadithArabicShowHideText then keeps its visibility in step as Arabic is toggled.
            if (hadithTajweedClickListener != null) {
                setHadithTajweedTextIcon(this)
                hadithTajweedBtn.visibility =
                    if (hadithArabicShowHideClickListener != null && isHadithViewArabic(activity)) View.VISIBLE else View.GONE
                hadithTajweedBtn.setOnClickListener {
                    hadithTajweedClickListener.click()
                    setHadithTajweedTextIcon(this)
                }
            }

            if (viewModeClickListener != null) {
                setViewModeImage(this)
                viewModeLayout.visibility = View.VISIBLE
                viewModeLayout.setOnClickListener {
                    viewModeClickListener.click()
                    setViewModeImage(this)
                }
            }
        }
    }

    // Only HadithListActivity supplies the icon and text. For any other activity the layout's
    // defaults stay unchanged.
    private fun setViewModeImage(binding: BottomMenuLayoutBinding) {
        if (activity is HadithListActivity) {
            Log.d(TAG, "setViewModeImage")
            binding.ivViewMode.setImageResource((activity as HadithListActivity).getViewModeIcon())
            binding.tvViewMode.text = (activity as HadithListActivity).getViewModeText()
        }
    }

    // The label offers the opposite of the current setting: with Arabic shown it offers "without
    // Arabic". Turning Arabic off always hides the tajweed item, but turning it on shows that item
    // only if its listener exists.
    private fun setHadithArabicShowHideText(binding: BottomMenuLayoutBinding) {
        val res: Int
        val text: String
        if (isHadithViewArabic(activity)) {
            res = R.drawable.ic_arabic_hide
            text = Constants.localizedString.withoutArabic
            if (hadithTajweedClickListener != null) binding.hadithTajweedBtn.visibility =
                View.VISIBLE
        } else {
            text = Constants.localizedString.withArabic
            res = R.drawable.ic_arabic_show
            binding.hadithTajweedBtn.visibility = View.GONE
        }
        binding.tvHadithArabicShowHide.text = text
        binding.ivHadithArabicShowHide.setImageResource(res)
    }

    // Same opposite-of-current rule as the Arabic toggle. With tajweed on, the item offers to hide
    // it.
    private fun setHadithTajweedTextIcon(binding: BottomMenuLayoutBinding) {
        val res: Int
        val text: String
        if (activity.isHadithTajweed()) {
            res = R.drawable.quran_ic_tajweed_hide
            text = Constants.localizedString.withoutTajweed
        } else {
            res = R.drawable.quran_ic_tajweed
            text = Constants.localizedString.withTajweed
        }

        binding.tvHadithTajweed.text = text
        binding.ivHadithTajweed.setImageResource(res)
    }

    // Does nothing when there is no dua item. A dua with empty audio hides the download item;
    // otherwise the item shows a play icon and a play-audio label instead.
    private fun setupUi(binding: BottomMenuLayoutBinding, duaDetailsItem: DuaDetailsItem?) {
        if (duaDetailsItem != null) {
            bookmark = ArrayList(BookmarkManager.getValuesByCategory(activity, CategoryType.DUA))
            // Dua bookmarks are matched on the item's id exactly as stored, with no conversion.
            if (bookmark!!.contains(duaDetailsItem.id)) {
                bookmarkedDuaImg(activity, binding.imageBookMark, isColorfulImage)
            }

            if (Utils.isEmpty(duaDetailsItem.audio)) binding.downloadBtn.visibility =
                View.GONE
            else {
                binding.downloadBtn.visibility = View.VISIBLE
                if (isColorfulImage) {
                    binding.ivDownload.setImageFromAsset(activity, "images/dua/play.png")
                } else {
                    binding.ivDownload.setImageResource(R.drawable.play)
                }

                binding.tvDownload.text = Constants.localizedString.playAudio
            }
        }
    }

    // Created on first read and reused afterwards; drawableUtils below follows the same pattern.
    private val colorUtils: ColorUtils
        get() {
            if (_colorUtils == null) _colorUtils = ColorUtils()
            return _colorUtils!!
        }

    private val drawableUtils: DrawableUtils
        get() {
            if (_drawableUtils == null) _drawableUtils = DrawableUtils()
            return _drawableUtils!!
        }

    // Built on first read from colorUtils and the activity. loadTheme is its first reader, so the
    // model is fixed at construction time.
    private val colorModel: ColorModel
        get() {
            if (_colorModel == null) _colorModel = colorUtils.initColorModel(activity)
            return _colorModel!!
        }

    // Also sets the activity's status and navigation bar colors as a side effect, before reading
    // the four color ints from the model.
    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        backgroundColor = colorModel.backgroundColorBottomInt
        toolbarTextColor = colorModel.toolbarTitleColorInt
        textColor = colorModel.backgroundTitleColorBoldInt
        iconColor = colorModel.backgroundColorfulTitleColorInt
    }


}
