/*
 * A bottom-sheet action menu that shows a row only for each callback the caller passes. The
 * constructor reads the theme colours through loadTheme. getTheme, the navigation-bar background
 * built in onCreateDialog and the label and icon tinting in onCreateView then use them.
 * onCreateView also marks the bookmark icon from stored dua, hadith or answer bookmarks, and
 * onStart dims the window and opens the sheet fully. Most steps need the activity reference;
 * without it onCreate closes the sheet.
 */
package com.utils.bottom_menu

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.melvolio.R
import com.melvolio.book_module.utility.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.MyBottomSheetDialogBinding
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.melvolio.model.DuaDetailsItem
import com.melvolio.question.AnswerDetailActivity
import com.melvolio.webapi.questionResponse.Row
import com.utils.FileUtils
import com.utils.listeners.ClickListenerWithImageView
import com.utils.listeners.ClickListenerWithImageViewAndInit
import com.utils.listeners.ClickOrLongClickListener
import com.utils.listeners.InfoClickListener
import com.utils.listeners.MyClickListener
import com.utils.prefs.MySharedPreference
import com.utils.settings.isHadithTajweed
import com.utils.settings.isHadithViewArabic
import java.util.Objects

/**
 * Every listener is optional, and a null one leaves its row's visibility unchanged. The download
 * row is the exception: onCreateView never makes it visible for a listener, and only setupUi shows
 * or hides it, based on the dua's audio.
 */
class MyBottomSheetDialog(
    var activity: AppCompatActivity? = null,
    fragment: Fragment? = null,
    duaDetailsItem: DuaDetailsItem? = null,
    hadithId: String? = null,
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
    private val infoClickListener: InfoClickListener? = null,
    private val reportClickListener: MyClickListener? = null,
) : BottomSheetDialogFragment() {
    // UI Component Start
    private var bottomSheetView: View? = null
    /**
     * Filled in onCreateView; setBinding and getBinding let outside code replace or read it.
     */
    private var binding: MyBottomSheetDialogBinding? = null

    // UI Component End
    private var backgroundColor = 0
    /**
     * These colours stay 0 until loadTheme runs in the constructor. onCreateView applies them to
     * the root background, the labels and the icon tints.
     */
    private var toolbarTextColor = 0
    private var textColor = 0
    private var iconColor = 0
    /**
     * Shared by the dua, hadith and answer bookmark checks in onCreateView; each check overwrites
     * it with its own id list.
     */
    private var bookmark: ArrayList<String>? = null
    var fragment: Fragment? = null
    var duaDetailsItem: DuaDetailsItem? = null
    /**
     * Read only to decide whether the bookmark icon starts in its bookmarked state.
     */
    private val hadithId: String? = hadithId
    /**
     * Created lazily by getColorUtils, while getTheme uses it directly, so loadTheme must have run
     * before the theme is asked for.
     */
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private val TAG = "BOTTOM_DIALOG"

    init{
        this.fragment = fragment
        this.duaDetailsItem = duaDetailsItem
        // Must run here, because getTheme() dereferences colorUtils and colorModel with !!, and
        // those are only filled in by loadTheme(). A sheet that the system re-creates comes
        // without its activity and listeners, so it skips this and onCreate closes it.
        if (activity != null) loadTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an activity the later steps would hit activity!!, so the sheet closes before any
        // view is built.
        if (activity == null) dismiss()
    }

    fun setBinding(binding: MyBottomSheetDialogBinding?) {
        this.binding = binding
    }

    fun getBinding(): MyBottomSheetDialogBinding? {
        return binding
    }

    fun getBottomSheetView(): View? {
        return bottomSheetView
    }

    fun setBottomSheetView(bottomSheetView: View?) {
        this.bottomSheetView = bottomSheetView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The navigation-bar background is only applied from API 27 (O_MR1) upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(dialog)
        }
        return dialog
    }

    override fun getTheme(): Int {
        // A background judged light keeps the default bottom-sheet theme; a dark one switches to
        // the app style.
        return if (colorUtils!!.willBeLight(colorModel!!.backgroundColorInt)) {
            super.getTheme()
        } else {
            R.style.Theme_NoWiredStrapInNavigationBar
        }
    }

    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            val dimDrawable = GradientDrawable()

            // ...customize your dim effect here
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(colorModel!!.backgroundColorInt)
            val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
            val windowBackground = LayerDrawable(layers)
            // The coloured layer is inset by the full display height, so it only covers the area
            // below the reported height, where the navigation bar sits. For example, with
            // heightPixels 2000 it starts at y = 2000, while the empty first layer spans the rest
            // of the window.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)
            window.setBackgroundDrawable(windowBackground)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here, because the dialog fragment adds the
        // returned root itself.
        binding = MyBottomSheetDialogBinding.inflate(inflater, container, false)
        bottomSheetView = binding!!.getRoot()
        bottomSheetView!!.setBackgroundColor(backgroundColor)
        binding!!.dialogTitle.setTextColor(toolbarTextColor)
        binding!!.tvBookmark.setTextColor(textColor)
        binding!!.tvCopy.setTextColor(textColor)
        binding!!.tvShare.setTextColor(textColor)
        binding!!.tvInfo.setTextColor(textColor)
        binding!!.tvPlay.setTextColor(textColor)
        binding!!.tvReport.setTextColor(textColor)
        binding!!.tvIncrese.setTextColor(textColor)
        binding!!.tvDecrese.setTextColor(textColor)
        binding!!.tvDownload.setTextColor(textColor)
        binding!!.tvBookmark.setTextColor(textColor)
        binding!!.tvHadithArabicShowHide.setTextColor(textColor)
        binding!!.tvHadithTajweed.setTextColor(textColor)
        binding!!.tvViewMode.setTextColor(textColor)
        val localizedString = Constants.localizedString
        // The info, Arabic and tajweed labels are not set here; their listeners or helpers supply
        // that text.
        binding!!.dialogTitle.setText(Constants.localizedString.seeMenuClick)
        binding!!.tvBookmark.setText(Constants.localizedString.bookmark)
        binding!!.tvCopy.setText(Constants.localizedString.copy)
        binding!!.tvShare.setText(Constants.localizedString.share)
        binding!!.tvPlay.setText(Constants.localizedString.play)
        binding!!.tvReport.setText(Constants.localizedString.report)
        binding!!.tvIncrese.setText(Constants.localizedString.increase)
        binding!!.tvDecrese.setText(Constants.localizedString.decrease)
        binding!!.tvDownload.setText(Constants.localizedString.download)
        binding!!.tvViewMode.setText(Constants.localizedString.viewMode)

        // All icons get the same tint, so the icons follow the theme's colourful title colour
        // rather than the label colour.
        ImageViewCompat.setImageTintList(
            binding!!.imageBookMark,
            ColorStateList.valueOf(iconColor)
        )
        ImageViewCompat.setImageTintList(binding!!.ivCopy, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding!!.ivShare, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding!!.ivInfo, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding!!.ivPlay, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding!!.ivReport, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding!!.ivIncrese, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding!!.ivDecrese, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding!!.ivDownload, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(
            binding!!.ivHadithArabicShowHide,
            ColorStateList.valueOf(iconColor)
        )
        ImageViewCompat.setImageTintList(
            binding!!.ivHadithTajweed,
            ColorStateList.valueOf(iconColor)
        )
        ImageViewCompat.setImageTintList(binding!!.ivViewMode, ColorStateList.valueOf(iconColor))
        // Must run after binding is set, because it writes to the bookmark and download views. The
        // hadith and answer checks below can still switch the icon to bookmarked afterwards.
        setupUi(duaDetailsItem)

        // Hadith bookmarks are a string list of ids in preferences; a caller that passes a hadith
        // id gets its bookmark state shown (the old offline hadith pager, not in this build).
        if (hadithId != null) {
            bookmark = MySharedPreference.getArrayList(
                MySharedPreference.getInstance(
                    activity
                ), com.utils.Constants.KEY_HADITH_BOOKMARK
            )
            // Stays null when nothing has been stored under the key, and in that case the icon is
            // left as it is.
            if (bookmark != null) {
                if (bookmark!!.contains(hadithId)) {
                    binding!!.imageBookMark.setImageResource(R.drawable.quran_bookmarked)
                }
            }
        }


        // On the answer screen, bookmarks are the MASAIL category's ids and are compared as
        // strings with the id of the row passed as JSON in the "row" extra.
        if (activity is AnswerDetailActivity) {
            bookmark = ArrayList(
                BookmarkManager.getValuesByCategory(
                    activity!!,
                    CategoryType.MASAIL
                )
            )
            val row = Gson().fromJson(
                activity!!.intent.getStringExtra("row") ?: "",
                Row::class.java
            )
            // A missing extra becomes an empty string, and Gson returns null for that, so the null
            // check covers answers opened without a row.
            if (row != null && bookmark?.any { it == row.id.toString() } == true) {
                binding!!.imageBookMark.setImageResource(R.drawable.quran_bookmarked)
            }
        }

        if (copyClickListener != null) {
            binding!!.copyLayout.visibility = View.VISIBLE
            // Copy, share, report, play and info close the sheet after acting. Increase, decrease,
            // bookmark, download and the toggles keep it open, so the user can tap them repeatedly
            // and see their labels refresh.
            binding!!.copyLayout.setOnClickListener { view: View ->
                copyClickListener.click()
                dismiss()
            }
        }
        binding!!.dialogTitle.setTextColor(textColor)

        if (shareClickListener != null) {
            binding!!.shareBtn.visibility = View.VISIBLE
            binding!!.shareBtn.setOnClickListener { view: View ->
                shareClickListener.click()
                dismiss()
            }
        }

        if (reportClickListener != null) {
            binding!!.reportBtn.visibility = View.VISIBLE
            binding!!.reportBtn.setOnClickListener { view: View ->
                reportClickListener.click()
                dismiss()
            }
        }
        if (increaseClickListener != null) {
            binding!!.increaseBtn.visibility = View.VISIBLE
            binding!!.increaseBtn.setOnClickListener { view: View ->
                increaseClickListener.click()
            }
        }
        if (decreaseClickListener != null) {
            binding!!.decreaseBtn.visibility = View.VISIBLE
            binding!!.decreaseBtn.setOnClickListener { view: View ->
                decreaseClickListener.click()
            }
        }
        if (bookmarkClickListener != null) {
            binding!!.bookMarkBtn.visibility = View.VISIBLE
            // The listener gets the icon view, so it can switch the bookmarked image itself after
            // toggling.
            binding!!.bookMarkBtn.setOnClickListener { view: View ->
                bookmarkClickListener.click(
                    binding!!.imageBookMark
                )
            }
        }
        if (downloadClickListener != null) {

            // onInit receives the button to set its initial state; this block does not change the
            // button's visibility.
            downloadClickListener.onInit(binding!!.downloadBtn)
            binding!!.downloadBtn.setOnClickListener { view: View ->
                downloadClickListener.onClick(binding!!.ivDownload, binding!!.tvDownload)
            }
        }
        if (playClickListener != null) {
            // onInit runs before the row is forced visible.
            playClickListener.onInit(binding!!.playBtn, binding!!.ivPlay, binding!!.tvPlay)
            binding!!.playBtn.visibility = View.VISIBLE
            binding!!.playBtn.setOnClickListener { view: View ->
                playClickListener.onClick(binding!!.ivPlay)
                dismiss()
            }
            // Returning true consumes the long press, so the plain click handler that dismisses
            // the sheet does not also fire.
            binding!!.playBtn.setOnLongClickListener { view: View? ->
                playClickListener.onLongClick()
                true
            }
        }
        if (hadithArabicShowHideClickListener != null) {
            // Also sets the tajweed row's visibility, because tajweed only applies while Arabic is
            // shown.
            setHadithArabicShowHideText(binding!!)
            binding!!.hadithArabicShowHideBtn.visibility = View.VISIBLE
            binding!!.hadithArabicShowHideBtn.setOnClickListener { view: View ->
                hadithArabicShowHideClickListener.click()
                // Refreshes after the listener has toggled the stored setting, so the label always
                // offers the opposite of the current state.
                setHadithArabicShowHideText(binding!!)
            }
        }
        if (hadithTajweedClickListener != null) {
            setHadithTajweedTextIcon(binding!!)
            // This runs after the Arabic block and decides the final visibility. The tajweed row
            // shows only when the Arabic toggle exists and Arabic is currently on.
            binding!!.hadithTajweedBtn.visibility =
                if (hadithArabicShowHideClickListener != null && isHadithViewArabic(activity!!)) View.VISIBLE else View.GONE
            binding!!.hadithTajweedBtn.setOnClickListener { view: View ->
                hadithTajweedClickListener.click()
                setHadithTajweedTextIcon(binding!!)
            }
        }

        if (viewModeClickListener != null) {
            setViewModeImage(binding!!)
            binding!!.viewModeLayout.visibility = View.VISIBLE
            binding!!.viewModeLayout.setOnClickListener { view: View ->
                viewModeClickListener.click()
                // Re-reads the icon and text from the activity after the listener has changed the
                // mode.
                setViewModeImage(binding!!)
            }
        }
        if (infoClickListener != null) {
            binding!!.infoBtn.visibility = View.VISIBLE
            infoClickListener.onInit(binding!!.infoBtn, binding!!.ivInfo, binding!!.tvInfo)
            binding!!.infoBtn.setOnClickListener { view: View ->
                dismiss()
                infoClickListener.onClick(binding!!.infoBtn, binding!!.ivInfo, binding!!.tvInfo)
            }
        }

        return bottomSheetView
    }

    private fun setViewModeImage(binding: MyBottomSheetDialogBinding) {

        // Only HadithListActivity supplies a mode icon and text. On any other screen, the
        // localized viewMode label set earlier stays.
        if (activity != null && activity is HadithListActivity) {

            Log.d(TAG, "setViewModeImage")
            val hadithActivity =  activity as HadithListActivity
            binding.ivViewMode.setImageResource(hadithActivity.getViewModeIcon())
            binding.tvViewMode.setText(hadithActivity.getViewModeText())

        }

    }

    private fun setHadithArabicShowHideText(binding: MyBottomSheetDialogBinding) {
        var text: String? = null
        var image: Int
        // With Arabic on, the row offers "without Arabic" and the hide icon, and reveals the
        // tajweed row if it has a listener. With Arabic off, it offers "with Arabic" and always
        // hides tajweed.
        if (isHadithViewArabic(activity!!)) {
            text = Constants.localizedString.withoutArabic
            if (hadithTajweedClickListener != null) {
                binding.hadithTajweedBtn.visibility = View.VISIBLE
            }
            image = R.drawable.ic_arabic_hide
        } else {
            text = Constants.localizedString.withArabic
            binding.hadithTajweedBtn.visibility = View.GONE
            image = R.drawable.ic_arabic_show
        }
        binding.tvHadithArabicShowHide.text = text
        binding.ivHadithArabicShowHide.setImageResource(image)
    }

    private fun setHadithTajweedTextIcon(binding: MyBottomSheetDialogBinding) {
        var text: String? = null
        var image: Int
        // With tajweed on, the row offers to turn it off; otherwise it offers to turn it on.
        if (activity!!.isHadithTajweed()) {
            text = Constants.localizedString.withoutTajweed
            image = R.drawable.quran_ic_tajweed_hide
        } else {
            text = Constants.localizedString.withTajweed
            image = R.drawable.quran_ic_tajweed
        }
        binding.tvHadithTajweed.text = text
        binding.ivHadithTajweed.setImageResource(image)
    }

    private fun setupUi(duaDetailsItem: DuaDetailsItem?) {
        // Only dua menus pass an item, and the other menus skip all of this.
        if (duaDetailsItem != null) {
            bookmark = ArrayList(
                BookmarkManager.getValuesByCategory(
                    activity!!,
                    CategoryType.DUA
                )
            )
            // Dua bookmarks are stored as ids under the DUA category.
            if (bookmark!!.contains(duaDetailsItem.id)) {
                binding!!.imageBookMark.setImageResource(R.drawable.quran_bookmarked)
            }
            // A dua without audio has nothing to download, so the row is hidden.
            if (Utils.isEmpty(duaDetailsItem.audio)) {
                binding!!.downloadBtn.visibility = View.GONE
            } else {
                binding!!.downloadBtn.visibility = View.VISIBLE
                // The audio value plus ".mp3" names the local file. For example, audio "x" is
                // looked up as "x.mp3"; if it exists, the row shows play instead of download.
                if (!FileUtils.fileExists(duaDetailsItem.audio + ".mp3")) {
                    binding!!.ivDownload.setImageResource(R.drawable.download)
                    binding!!.tvDownload.setText(Constants.localizedString.download)
                } else {
                    binding!!.ivDownload.setImageResource(R.drawable.play)
                    binding!!.tvDownload.setText(Constants.localizedString.playAudio)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = requireNotNull(dialog).window
        if (window != null) {
            val params = window.attributes
            // Dims the screen behind the sheet to 30%; the flag is OR-ed in, so the window's other
            // flags are kept.
            params.dimAmount = 0.3f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = params
        }
        if (bottomSheetView != null) {
            // The dialog's bottom sheet layout is the parent of the view from onCreateView
            val parentLayout = bottomSheetView!!
                .parent as View
            val bottomSheetBehavior = BottomSheetBehavior.from(parentLayout)
            // Opens the sheet fully, so every visible row shows without dragging.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Clears the view reference, so a later onStart skips the behavior setup.
        bottomSheetView = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Same clearing as in onCancel, for dismissals from code such as the row clicks.
        bottomSheetView = null
    }

    /**
     * Created on first use and reused afterwards.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    /**
     * Built once from the activity and cached; getTheme and setWhiteNavigationBar rely on this
     * cached value.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(activity)
        }
        return colorModel!!
    }

    private fun loadTheme() {
        val statusNavigation = StatusNavigation(
            activity
        )
        // Called with null arguments before the colours are read.
        statusNavigation.setStatusNavigationColor(null, null)
        backgroundColor = getColorModel().backgroundColorInt
        toolbarTextColor = getColorModel().toolbarTitleColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        // colorModel was already filled by the getColorModel calls above.
        iconColor = colorModel!!.backgroundColorfulTitleColorInt
    }
}
