/*
 * Shows a themed bottom-sheet menu of actions for a hadith screen; each action row is made visible
 * only when its listener was passed to the constructor, and tapping it calls that listener. The
 * theme colours are read from the activity during construction (loadTheme, which goes through
 * getColorModel and getColorUtils) and are later applied by getTheme, onCreateDialog and
 * onCreateView. onStart then dims the window and opens the sheet fully expanded. The toggle rows
 * for Arabic, tajweed and view mode re-read their state from the activity after each click so that
 * their label and icon stay current. bottomSheetView is cleared on cancel or dismiss.
 */
package com.melvolio.hadith_module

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
import com.melvolio.core_module.listeners.MyClickListener
import com.melvolio.core_module.listeners.ClickOrLongClickListener
import com.melvolio.core_module.listeners.InfoClickListener
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.hadith_module.databinding.BottomSheetDialogBinding
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.melvolio.hadith_module.topicwise.hadiths.HadithTopicListActivity

import java.util.ArrayList

/**
 * Every listener defaults to null, and a null listener leaves its row untouched. The only code
 * that sets a row to VISIBLE is the branch that also wires that row's listener.
 */
class ViewBottomSheetDialog(
    var activity: AppCompatActivity? = null,
    var fragment: Fragment? = null,
    private val copyClickListener: MyClickListener? = null,
    private val shareClickListener: MyClickListener? = null,
    private val increaseClickListener: MyClickListener? = null,
    private val decreaseClickListener: MyClickListener? = null,
    private val hadithArabicShowHideClickListener: MyClickListener? = null,
    private val hadithTajweedClickListener: MyClickListener? = null,
    private val viewModeClickListener: MyClickListener? = null,
    private val playClickListener: ClickOrLongClickListener? = null,
    private val infoClickListener: InfoClickListener? = null,
    private val reportClickListener: MyClickListener? = null,
) : BottomSheetDialogFragment() {

    /**
     * Both are created lazily by getColorUtils and getColorModel and then reused. getTheme and
     * setWhiteNavigationBar read them with !!, so they rely on loadTheme having already run.
     */
    private var colorUtils : ColorUtils? = null
    private var colorModel : ColorModel? = null
    var binding: BottomSheetDialogBinding? = null
    var bottomSheetView: View? = null
    /**
     * The four colour ints are filled by loadTheme. If the constructor skipped loadTheme, they
     * stay 0 and the views are painted with that value.
     */
    private var backgroundColor = 0
    private var iconColor = 0
    private var textColor = 0
    private var toolbarTextColor = 0
    private var bookmark : ArrayList<String>? = null
    private val TAG = "BOTTOM_DIALOG"

    /**
     * Runs in the constructor, so the theme colours and the status and navigation colours are read
     * from the activity before any view is created; onCreateView and getTheme depend on these
     * fields being set. A sheet that the system re-creates comes without its activity and
     * listeners, so it skips this and onCreate closes it.
     */
    init {
        if (activity != null) loadTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The navigation-bar background is replaced only from API 27 (O_MR1) upward. Older
        // versions keep the dialog's default window background.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
            setWhiteNavigationBar(dialog)
        }
        return dialog
    }

    /**
     * A background that ColorUtils judges light keeps the default sheet theme; a dark one switches
     * to Theme_NoWiredStrapInNavigationBar. This runs while the dialog is being built, so a
     * missing colorModel throws here.
     */
    override fun getTheme() =  if(colorUtils!!.willBeLight(colorModel!!.backgroundColorInt))
        super.getTheme()
    else
        R.style.Theme_NoWiredStrapInNavigationBar
    

    /**
     * Builds a two-layer window background. The empty first layer covers the whole window. The
     * second layer is a rectangle in the sheet's background colour, inset from the top by the
     * display height, so it only fills what lies past that height. For example, with heightPixels
     * of 2000, the coloured layer starts at y = 2000.
     */
    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val dm = DisplayMetrics()
            @Suppress("DEPRECATION")
            window.windowManager.defaultDisplay.getMetrics(dm)
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(colorModel!!.backgroundColorInt)
            val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
            val windowBackground = LayerDrawable(layers)
            windowBackground.setLayerInsetTop(1, dm.heightPixels)
            window.setBackgroundDrawable(windowBackground)
        }
    }


    /**
     * Applies the colours and localized labels first and then wires each non-null listener. The
     * toggle helpers need the binding to already hold every view they change.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetDialogBinding.inflate(inflater,container,false)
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
        binding.tvIncrease.setTextColor(textColor)
        binding.tvDecrease.setTextColor(textColor)
        binding.tvDownload.setTextColor(textColor)
        binding.tvBookmark.setTextColor(textColor)
        binding.tvHadithArabicShowHide.setTextColor(textColor)
        binding.tvHadithTajweed.setTextColor(textColor)
        binding.tvViewMode.setTextColor(textColor)

        binding.dialogTitle.text = localizedString.seeMenuClick
        binding.tvBookmark.text = localizedString.bookmark
        binding.tvCopy.text = localizedString.copy
        binding.tvShare.text = localizedString.share
        binding.tvPlay.text = localizedString.play
        binding.tvReport.text  = localizedString.report
        binding.tvIncrease.text  = localizedString.increase
        binding.tvDecrease.text  = localizedString.decrease
        binding.tvDownload.text= localizedString.download
        binding.tvViewMode.text= localizedString.viewMode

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

        // Copy, share, report and play close the sheet after calling their listener. Info also
        // closes it, but calls its listener only after dismiss.
        if(copyClickListener != null){
            binding.copyLayout.visibility = View.VISIBLE
            binding.copyLayout.setOnClickListener {
                copyClickListener.click()
                dismiss()
            }
        }
        // This second call replaces the toolbarTextColor set near the top, so the title ends up in
        // textColor.
        binding.dialogTitle.setTextColor(textColor)

        if(shareClickListener != null){
            binding.shareBtn.visibility = View.VISIBLE
            binding.shareBtn.setOnClickListener {
                shareClickListener.click()
                dismiss()
            }
        }

        if(reportClickListener != null){
            binding.reportBtn.visibility = View.VISIBLE
            binding.reportBtn.setOnClickListener {
                reportClickListener.click()
                dismiss()
            }
        }

        // Increase and decrease do not dismiss, so the sheet stays open and the user can press
        // them several times in a row.
        if(increaseClickListener != null){
            binding.increaseBtn.visibility = View.VISIBLE
            binding.increaseBtn.setOnClickListener {
                increaseClickListener.click()
            }
        }

        if(decreaseClickListener != null){
            binding.decreaseBtn.visibility = View.VISIBLE
            binding.decreaseBtn.setOnClickListener {
                decreaseClickListener.click()
            }
        }

        // onInit gets the row, icon and label before the row is shown, so the listener can adjust
        // them first. The long-click handler returns true, which consumes the event and stops a
        // normal click from following it.
        if(playClickListener != null){
            playClickListener.onInit(binding.playBtn,binding.ivPlay,binding.tvPlay)
            binding.playBtn.visibility = View.VISIBLE
            binding.playBtn.setOnClickListener {
                playClickListener.onClick(binding.ivPlay)
                dismiss()
            }
            binding.playBtn.setOnLongClickListener {
                playClickListener.onLongClick()
                true
            }
        }

        // The label is set once before the row appears and again after each click. The listener's
        // click is expected to have flipped the state that isHadithViewArabic reports.
        if(hadithArabicShowHideClickListener != null){
            setHadithArabicShowHideText(binding)
            binding.hadithArabicShowHideBtn.visibility = View.VISIBLE
            binding.hadithArabicShowHideBtn.setOnClickListener {
                hadithArabicShowHideClickListener.click()
                setHadithArabicShowHideText(binding)
            }
        }

        if(hadithTajweedClickListener != null){
            setHadithTajweedTextIcon(binding)
            // The tajweed row is shown only when the Arabic toggle exists and Arabic text is
            // currently shown. This value overrides any visibility set by the earlier
            // setHadithArabicShowHideText call.
            binding.hadithTajweedBtn.visibility =
                if(hadithArabicShowHideClickListener != null && isHadithViewArabic(activity!!)){
                    View.VISIBLE
                }else {
                    View.GONE
                }

            binding.hadithTajweedBtn.setOnClickListener {
                hadithTajweedClickListener.click()
                setHadithTajweedTextIcon(binding)
            }
        }

        if(viewModeClickListener != null){
            setViewModeImage(binding)
            binding.viewModeLayout.visibility = View.VISIBLE
            binding.viewModeLayout.setOnClickListener {
                viewModeClickListener.click()
                setViewModeImage(binding)
            }
        }

        if(infoClickListener != null){
            binding.infoBtn.visibility = View.VISIBLE

            infoClickListener.onInit(binding.infoBtn,binding.ivInfo,binding.tvInfo)

            // Here dismiss comes before the listener call, which is the reverse of the other
            // dismissing rows.
            binding.infoBtn.setOnClickListener {
                dismiss()
                infoClickListener.onClick(binding.infoBtn,binding.ivInfo,binding.tvInfo)
            }
        }

        return bottomSheetView!!
    }



    /**
     * Only HadithListActivity and HadithTopicListActivity supply a view-mode icon and text. With
     * any other activity, or a null one, the row keeps the icon and text it already has.
     */
    private fun setViewModeImage(binding: BottomSheetDialogBinding) {
        activity?.apply {
            if(this is HadithListActivity){
                Log.d(TAG, "setViewModeImage")
                binding.ivViewMode.setImageResource(this.getViewModeIcon())
                binding.tvViewMode.text =this.getViewModeText()
            }


            if(this is HadithTopicListActivity){
                Log.d(TAG, "setViewModeImage")
                binding.ivViewMode.setImageResource(this.getViewModeIcon())
                binding.tvViewMode.text =this.getViewModeText()
            }
        }
    }

    /**
     * The row always offers the opposite of the current state. While Arabic is shown, it reads
     * "without Arabic" with the hide icon, and the tajweed row becomes visible if its listener
     * exists. While Arabic is hidden, the tajweed row is gone whatever its listener. This keeps
     * tajweed available only alongside Arabic text.
     */
    private fun setHadithArabicShowHideText(binding: BottomSheetDialogBinding) {
        val text: String
        val icon: Int
        if(isHadithViewArabic(activity!!)){
                text = localizedString.withoutArabic
                icon = R.drawable.ic_arabic_hide
            if(hadithTajweedClickListener != null){
                binding.hadithTajweedBtn.visibility = View.VISIBLE
            }
        }else {
            text = localizedString.withArabic
            icon = R.drawable.ic_arabic_show
            binding.hadithTajweedBtn.visibility = View.GONE
        }

        binding.tvHadithArabicShowHide.text = text
        binding.ivHadithArabicShowHide.setImageResource(icon)
    }

    /**
     * Like the Arabic toggle, the label names the action a click would take: "without tajweed"
     * while tajweed is on, and "with tajweed" while it is off.
     */
    private fun setHadithTajweedTextIcon(binding: BottomSheetDialogBinding) {

        val text: String
        val icon : Int
            if(activity!!.isHadithTajweed()){
                text = localizedString.withoutTajweed
                icon =  R.drawable.quran_ic_tajweed_hide
            }else{
                text = localizedString.withTajweed
                icon =  R.drawable.quran_ic_tajweed
            }
             binding.tvHadithTajweed.text = text
             binding.ivHadithTajweed.setImageResource(icon)
    }


    /**
     * Dims the content behind the dialog to 30 percent and expands the sheet. The expand is
     * applied to the view's parent, the container that holds the BottomSheetBehavior. It is
     * skipped once bottomSheetView has been cleared.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.dimAmount = 0.3f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = params
        }

        if (bottomSheetView != null) {
            val parent = bottomSheetView!!.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Dropping the root reference here and in onDismiss makes a later onStart skip the expand
     * step.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        bottomSheetView = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        bottomSheetView = null
    }

   /**
    * Creates ColorUtils on first use and returns the same instance afterwards.
    */
   private fun getColorUtils(): ColorUtils {
        if(colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }


   /**
    * The colour model is built from the activity once and then cached. If initColorModel returns
    * null, the !! throws during construction.
    */
   private fun getColorModel(): ColorModel {
        if (colorModel == null)
        {
            colorModel = getColorUtils().initColorModel(activity)!!
        }
        return colorModel!!
    }


    /**
     * Sets the status and navigation colours first, then copies four colours out of the model. The
     * direct colorModel!! read on the last line works because the getColorModel calls just above
     * have already filled the field.
     */
    private  fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null,null)
        backgroundColor = getColorModel().backgroundColorInt
        toolbarTextColor = getColorModel().toolbarTitleColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = colorModel!!.backgroundColorfulTitleColorInt
    }
}
