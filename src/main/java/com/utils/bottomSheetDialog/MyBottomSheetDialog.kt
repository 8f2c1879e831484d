/*
 * Shows a themed bottom-sheet action menu for a dua, hadith or answer, where each action row
 * appears according to the listener passed in. Theme colors are resolved at construction through
 * loadTheme, before getTheme, onCreateDialog and onCreateView need them. onCreateView inflates the
 * layout, colors and localizes it, and marks the bookmark icon from saved preferences according to
 * the host activity's type. It then wires each supplied listener to its row. Copy, share, report,
 * play and info close the sheet, while the other actions leave it open and refresh their own
 * labels; onStart then dims the window and expands the sheet.
 */
package com.utils.bottomSheetDialog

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

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.melvolio.R
import com.melvolio.book_module.utility.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.MyBottomSheetDialogBinding
import com.melvolio.hadith.HadithViewPagerLoaderActivity
import com.melvolio.hadith.model.Hadith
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

import java.util.ArrayList

/**
 * Only the activity is required; in onCreateView each non-null listener makes its row visible and
 * attaches to it, and a null listener leaves that row as the layout declares it.
 */
class MyBottomSheetDialog(var activity : AppCompatActivity,var fragment : androidx.fragment.app.Fragment? = null,
    var duaDetailsItem: DuaDetailsItem? = null,private val hadith: Hadith? = null,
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
    private val reportClickListener: MyClickListener? = null

    ):
    BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView before setupUi runs, because setupUi reads the views through
     * binding!!.
     */
    var binding : MyBottomSheetDialogBinding? = null
    /**
     * Cleared on cancel and dismiss; onStart expands the sheet only while this is non-null.
     */
    var bottomSheetView: View? = null
    /**
     * Holds bookmarked ids read from preferences, loaded from the dua key in setupUi or the hadith
     * key in onCreateView.
     */
    private var bookmark: ArrayList<String>? = null
    /**
     * These four colors are filled once in loadTheme during construction and are reused by
     * onCreateView.
     */
    private var backgroundColor = 0
    private var textColor = 0
    private var iconColor = 0
    private var toolbarTextColor = 0
    /**
     * Created lazily by getColorModel; getTheme and setWhiteNavigationBar dereference it with !!,
     * relying on loadTheme having run in init.
     */
    private var colorModel: ColorModel? = null
    private val TAG: String = "DREG_BOTTOM_DIALOG"
    /**
     * Created lazily by getColorUtils during loadTheme; getTheme uses it with !! on the same
     * assumption.
     */
    private var colorUtils: ColorUtils? = null

    /**
     * Runs at construction, so the colors exist before the fragment framework calls getTheme or
     * onCreateDialog.
     */
    init {
        loadTheme()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The custom window background is applied only on API 27 (O_MR1) and newer; older versions
        // keep the default dialog window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) setWhiteNavigationBar(dialog)
        return dialog
    }

    /**
     * A background that ColorUtils judges light keeps the default bottom-sheet theme; a dark
     * background switches to the app's navigation-bar style.
     */
    override fun getTheme(): Int {
        val backgroundColor = colorModel!!.backgroundColorInt
        return if (colorUtils!!.willBeLight(backgroundColor)) {
            super.getTheme()
        } else {
            R.style.Theme_NoWiredStrapInNavigationBar
        }
    }

    /**
     * Replaces the window background with two layers: an uncolored GradientDrawable, and a
     * rectangle in the background color. The rectangle is inset from the top by the display height
     * that getMetrics reports, so it only paints window area lying beyond that height, such as the
     * strip behind the navigation bar. For example, with a reported height of 2000 px the colored
     * layer begins at y = 2000.
     */
    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(colorModel!!.backgroundColorInt)
            val layers = arrayOf<Drawable>(
                dimDrawable, navigationBarDrawable
            )
            val windowBackground = LayerDrawable(layers)
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)
            window.setBackgroundDrawable(windowBackground)
        }
    }

    /**
     * Order matters: colors and texts first, then dua state via setupUi, then bookmark state for
     * the host activity, then listener wiring, which may change visibility and labels set earlier.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = MyBottomSheetDialogBinding.inflate(inflater,container,false)
        this.binding = binding
        bottomSheetView = binding.root
        bottomSheetView!!.setBackgroundColor(backgroundColor)

        binding.dialogTitle.setTextColor(toolbarTextColor)

        binding.tvBookmark.setTextColor(textColor)
        binding.tvCopy.setTextColor(textColor)
        binding.tvShare.setTextColor(textColor)
        binding.tvInfo.setTextColor(textColor)
        binding.tvPlay.setTextColor(textColor)
        binding.tvReport.setTextColor(textColor)
        binding.tvIncrese.setTextColor(textColor)
        binding.tvDecrese.setTextColor(textColor)
        binding.tvDownload.setTextColor(textColor)
        binding.tvBookmark.setTextColor(textColor)
        binding.tvHadithArabicShowHide.setTextColor(textColor)
        binding.tvHadithTajweed.setTextColor(textColor)
        binding.tvViewMode.setTextColor(textColor)

        binding.dialogTitle.text = Constants.localizedString.seeMenuClick
        binding.tvBookmark.text = Constants.localizedString.bookmark
        binding.tvCopy.text = Constants.localizedString.copy
        binding.tvShare.text = Constants.localizedString.share
        binding.tvPlay.text = Constants.localizedString.play
        binding.tvReport.text = Constants.localizedString.report
        binding.tvIncrese.text = Constants.localizedString.increase
        binding.tvDecrese.text = Constants.localizedString.decrease
        binding.tvDownload.text = Constants.localizedString.download
        binding.tvViewMode.text = Constants.localizedString.viewMode


        ImageViewCompat.setImageTintList(binding.imageBookMark, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivCopy, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivShare, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivInfo, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivPlay, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivReport, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivIncrese, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivDecrese, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivDownload, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivHadithArabicShowHide, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivHadithTajweed, ColorStateList.valueOf(iconColor))
        ImageViewCompat.setImageTintList(binding.ivViewMode, ColorStateList.valueOf(iconColor))

        // Must follow the binding assignment above, since setupUi reaches the views through
        // binding!!.
        setupUi(duaDetailsItem)

        // For the hadith pager the bookmark icon is filled when the hadith id is in the saved
        // hadith list; hadith!! means a hadith must be passed with this host.
        if(activity is HadithViewPagerLoaderActivity){
            bookmark = MySharedPreference.getArrayList(MySharedPreference.getInstance(activity),
                com.utils.Constants.KEY_HADITH_BOOKMARK)

            bookmark?.let {
                if(it.contains(hadith!!.id)){
                    binding.imageBookMark.setImageResource(R.drawable.quran_bookmarked)
                }
            }
        }

        // For an answer screen, the row is rebuilt from the intent's "row" JSON and matched by id
        // against the saved masala bookmarks.
        if(activity is AnswerDetailActivity){
            val masalaList = MySharedPreference.getMasalaList(MySharedPreference.getInstance(activity),
                com.utils.Constants.KEY_MASALA_BOOKMARK)


            if (masalaList != null) {

                // A missing extra becomes an empty string, for which Gson returns null, so the
                // null check below skips the icon update.
                val rowString = activity.intent.getStringExtra("row") ?: ""
                val row = Gson().fromJson(rowString, Row::class.java)

                if (row != null && containsBookmark(masalaList, row)) {
                    binding.imageBookMark.setImageResource(R.drawable.quran_bookmarked)
                }
            }
        }


        // Copy, share and report each run their listener and then close the sheet.
        if(copyClickListener != null){
            binding.copyLayout.visibility = View.VISIBLE
            binding.copyLayout.setOnClickListener{
                copyClickListener.click()
                dismiss()
            }
        }

         // Replaces the toolbarTextColor set earlier, so the title ends up in textColor.
         binding.dialogTitle.setTextColor(textColor)

        if(shareClickListener != null){
            binding.shareBtn.visibility = View.VISIBLE
            binding.shareBtn.setOnClickListener{
                shareClickListener.click()
                dismiss()
            }
        }

        if(reportClickListener != null){
            binding.reportBtn.visibility = View.VISIBLE
            binding.reportBtn.setOnClickListener{
                reportClickListener.click()
                dismiss()
            }
        }

        // Increase and decrease do not dismiss, so the user can tap them repeatedly with the sheet
        // open.
        if(increaseClickListener != null){
            binding.increaseBtn.visibility = View.VISIBLE
            binding.increaseBtn.setOnClickListener{
                increaseClickListener.click()
            }
        }

        if(decreaseClickListener != null){
            binding.decreaseBtn.visibility = View.VISIBLE
            binding.decreaseBtn.setOnClickListener{
                decreaseClickListener.click()
            }
        }


        // The bookmark image view is handed to the listener so it can swap the icon itself; the
        // sheet stays open.
        if(bookmarkClickListener != null){
            binding.bookMarkBtn.visibility = View.VISIBLE
            binding.bookMarkBtn.setOnClickListener{
                bookmarkClickListener.click(binding.imageBookMark)
            }
        }

        // Visibility is not set here; onInit receives the row to set it up, and for duas setupUi
        // has already shown or hidden it from the audio field.
        if(downloadClickListener != null){
            downloadClickListener.onInit(binding.downloadBtn)
            binding.downloadBtn.setOnClickListener{
                downloadClickListener.onClick(binding.ivDownload,binding.tvDownload)
            }
        }

        // onInit runs before the row is shown. A tap closes the sheet, and a long press returns
        // true so the press is consumed and no click follows.
        if(playClickListener != null) {
            playClickListener.onInit(binding.playBtn,binding.ivPlay,binding.tvPlay)
            binding.playBtn.visibility = View.VISIBLE
            binding.playBtn.setOnClickListener{
                playClickListener.onClick(binding.ivPlay)
                dismiss()
            }

            binding.playBtn.setOnLongClickListener {
                playClickListener.onLongClick()
                true
            }
        }

        // The label and icon are recomputed from isHadithViewArabic after the listener runs, so
        // they reflect any setting change the listener made.
        if(hadithArabicShowHideClickListener != null) {
            setHadithArabicShowHideText(binding)
            binding.hadithArabicShowHideBtn.visibility = View.VISIBLE
            binding.hadithArabicShowHideBtn.setOnClickListener {
                hadithArabicShowHideClickListener.click()
                // set title...
                setHadithArabicShowHideText(binding)
            }
        }

        // The tajweed row starts visible only when the Arabic toggle is also offered and Arabic
        // text is on; setHadithArabicShowHideText updates that visibility again on each toggle.
        if(hadithTajweedClickListener != null) {
            setHadithTajweedTextIcon(binding)
            binding.hadithTajweedBtn.visibility =
                if(hadithArabicShowHideClickListener != null && isHadithViewArabic(activity)){
                    View.VISIBLE
                }else{
                    View.GONE
                }

            binding.hadithTajweedBtn.setOnClickListener {
                // then set Text and Icon...
                hadithTajweedClickListener.click()
                setHadithTajweedTextIcon(binding)
            }
        }

        // After each tap, the icon and text are refreshed from the host activity.
        if(viewModeClickListener != null ) {
            setViewModeImage(binding)

            binding.viewModeLayout.visibility = View.VISIBLE
            binding.viewModeLayout.setOnClickListener {
                viewModeClickListener.click()
                setViewModeImage(binding)
            }
        }

        // Here the sheet is dismissed before the listener's onClick runs.
        if(infoClickListener !=null) {
            binding.infoBtn.visibility = View.VISIBLE
            infoClickListener.onInit(binding.infoBtn,binding.ivInfo,binding.tvInfo)
            binding.infoBtn.setOnClickListener{
                dismiss()
                infoClickListener.onClick(binding.infoBtn,binding.ivInfo,binding.tvInfo)
            }
        }

        return bottomSheetView
    }

    /**
     * Only a HadithListActivity host supplies the icon and text; other hosts leave the row as
     * inflated.
     */
    private fun setViewModeImage(viewBinding: MyBottomSheetDialogBinding) {
        if (activity is HadithListActivity) {
            Log.d(TAG, "setViewModeImage")
            (activity as HadithListActivity).apply {
                viewBinding.ivViewMode.setImageResource(viewModeIcon)
                viewBinding.tvViewMode.text = viewModeText
            }
        }
    }

    /**
     * With Arabic shown, the row offers "without Arabic" and the tajweed row appears if its
     * listener exists. With Arabic hidden, the row offers "with Arabic" and the tajweed row is
     * always hidden.
     */
    private fun setHadithArabicShowHideText(viewBinding: MyBottomSheetDialogBinding) {
        var text: String
        val icon: Int
        if (isHadithViewArabic(activity)) {
            text = Constants.localizedString.withoutArabic
            if (hadithTajweedClickListener != null) {
                viewBinding.hadithTajweedBtn.visibility = View.VISIBLE
            }
            icon = R.drawable.ic_arabic_hide
        } else {
            text = Constants.localizedString.withArabic
            viewBinding.hadithTajweedBtn.visibility = View.GONE
            icon = R.drawable.ic_arabic_show
        }
        viewBinding.tvHadithArabicShowHide.text = text
        viewBinding.ivHadithArabicShowHide.setImageResource(icon)
    }

    /**
     * The label offers the opposite of the current setting: when tajweed is on, it shows "without
     * tajweed" with the hide icon.
     */
    private fun setHadithTajweedTextIcon(viewBinding: MyBottomSheetDialogBinding) {
        val text: String
        val icon: Int

        if (isHadithTajweed(activity)) {
            text = Constants.localizedString.withoutTajweed
            icon = R.drawable.quran_ic_tajweed_hide
        } else {
            text = Constants.localizedString.withTajweed
            icon = R.drawable.quran_ic_tajweed
        }
        viewBinding.tvHadithTajweed.text = text
        viewBinding.ivHadithTajweed.setImageResource(icon)
    }


    /**
     * Matches by id only, so a stored row with the same id but other changed fields still counts
     * as bookmarked.
     */
    private fun containsBookmark(bookMark: ArrayList<Row>, row: Row): Boolean {
        return bookMark.any { it.id == row.id }
    }

    /**
     * Does nothing without a dua. Otherwise it marks the bookmark icon if the dua id is saved, and
     * hides the download row when the audio name is empty. If the audio is present, it checks for
     * "<audio>.mp3": an existing file turns the row into play, and a missing one leaves it as
     * download.
     */
    private fun setupUi(duaDetailsItem: DuaDetailsItem?) {

        if (duaDetailsItem != null) {
            bookmark = MySharedPreference.getArrayList(
                MySharedPreference.getInstance(activity),
                com.utils.Constants.KEY_DUA_BOOKMARK
            )
            bookmark?.let {
                if (it.contains(duaDetailsItem.id)) {
                    binding!!.imageBookMark.setImageResource(R.drawable.quran_bookmarked)
                }
            }

            if (Utils.isEmpty(duaDetailsItem.audio)) {
                binding!!.downloadBtn.visibility = View. GONE
            } else {
                binding!!.downloadBtn.visibility = View.VISIBLE

                if (!FileUtils.fileExists("${duaDetailsItem.audio}.mp3")) {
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
        val dialog = dialog
        val window = dialog!!.window
        if (window != null) {
            val layoutParams = window.attributes
            // Adds FLAG_DIM_BEHIND and sets a 0.3 dim, so content behind the sheet is darkened to
            // 30 percent.
            layoutParams.dimAmount = 0.3f
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = layoutParams
        }

        if (bottomSheetView != null) {
            // The root's parent is the container that carries BottomSheetBehavior, and setting
            // STATE_EXPANDED opens the sheet fully instead of peeking.
            val parent = bottomSheetView!!.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Dropping the root here stops a later onStart from trying to expand a view that is gone.
        bottomSheetView = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        bottomSheetView = null
    }

    /**
     * Creates the helper on first use and returns the same instance afterwards.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) colorUtils = ColorUtils()
        return colorUtils!!
    }

    /**
     * Builds the color model from the activity on first call and caches it for later color reads.
     */
    private fun getColorModel():ColorModel{
        if(colorModel ==null) colorModel = getColorUtils().initColorModel(activity)
        return colorModel!!
    }

    private fun loadTheme(){
        // Resets the activity's status and navigation bar colors with null arguments before
        // reading the palette.
        StatusNavigation(activity).setStatusNavigationColor(null,null)

        backgroundColor = getColorModel().backgroundColorInt
        toolbarTextColor = getColorModel().toolbarTitleColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        // colorModel!! is already set here by the getColorModel calls just above.
        iconColor = colorModel!!.backgroundColorfulTitleColorInt
    }

}
