/*
 * Shows a bottom sheet listing key/value choices, colored from a ColorModel, and reports the
 * tapped row through an ItemClickListener. BottomDialog keeps the inputs and, on each loadDialog
 * call, builds a new MyDialogFragment with them through its constructor. dismissBottomDialog
 * closes the most recent one. The fragment fills a title and a RecyclerView backed by
 * ChooseItemAdapter. It picks its theme by whether the background counts as light, paints the
 * navigation bar area on API 27 and newer, and in onStart dims what is behind the sheet and opens
 * it fully expanded.
 */
package com.melvolio.settings_screen.dialog

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvolio.R
import com.melvolio.asma_ul_husna.KeyValue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.databinding.LayoutBottomDialogSelectionBinding
import com.utils.listeners.ItemClickListener
import java.util.ArrayList

class BottomDialog(
    private val activity: AppCompatActivity,
    private val title: String,
    private val arrayList: ArrayList<KeyValue>,
    private val prefsKey: String,
    private val colorModel: ColorModel,
    private val colorUtils: ColorUtils,
    private val itemClickListener: ItemClickListener
        ) {
    /**
     * Null until loadDialog runs, so dismissBottomDialog does nothing before the first show.
     */
    private  var myDialogFragment:MyDialogFragment? = null
    /**
     * A sheet that the system re-creates comes without its items and listener, so it closes.
     */
    class MyDialogFragment(private val title: String = "",private val arrayList: ArrayList<KeyValue> = ArrayList(),private val prefsKey: String = "",private val colorModel: ColorModel = ColorModel(),private val colorUtils: ColorUtils = ColorUtils(),private val itemClickListener: ItemClickListener = ItemClickListener { }) : BottomSheetDialogFragment() {
        private var bottomSheetView: View? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // An empty list passed by a caller also closes the sheet, since it looks the same as
            // the default.
            if (arrayList.isEmpty()) dismiss()
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog =  super.onCreateDialog(savedInstanceState)
            // Only on API 27 (O_MR1) and newer; older versions keep the default window background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setWhiteNavigationBar(dialog)
            }
            return dialog
        }

        override fun getTheme(): Int {
            // A light background keeps the default sheet theme; any other background uses the
            // app's own style.
            if (colorUtils.willBeLight(colorModel.backgroundColorInt)){
                return super.getTheme()
            }else{
                return R.style.Theme_NoWiredStrapInNavigationBar
            }
        }

        private fun setWhiteNavigationBar(dialog: Dialog) {
            val window: Window = dialog.window ?: return
            val metrics = DisplayMetrics()
            val windowManager: WindowManager =window.windowManager
            // Fills metrics with the display size; heightPixels becomes the top inset of the bar
            // layer below.
            windowManager.defaultDisplay.getMetrics(metrics)
            // No color is set on this layer, so it adds no fill above the bar area.
            val dimDrawable = GradientDrawable()

            // The second layer starts at the screen height, so it only colors the navigation bar area
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(colorModel.backgroundColorInt)

            val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
            val windowBackground = LayerDrawable(layers)
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)
            window.setBackgroundDrawable(windowBackground)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val binding = LayoutBottomDialogSelectionBinding.inflate(
                requireActivity().layoutInflater,
                container,
                false
            )
            bottomSheetView = binding.root

            binding.layoutMain.setBackgroundColor(colorModel.backgroundColorInt)

            binding.viewSeparator.setBackgroundColor(colorModel.backgroundColorTransparentInt)

            binding.tvTitle.text = title
            binding.tvTitle.setTextColor(colorModel.backgroundTitleColorBoldInt)

            // prefsKey lets the adapter mark the row whose key matches the current selection.
            binding.recyclerView.adapter = ChooseItemAdapter(requireActivity(), arrayList, prefsKey, colorModel, itemClickListener)
            return bottomSheetView as View
        }

        override fun onStart() {
            super.onStart()

            // onStart runs after onCreateDialog, and !! expects the dialog to exist by then.
            val dialog = dialog!!

            val window = dialog.window
            if (window != null) {
                val windowParams = window.attributes
                // Dims the content behind the sheet to 30 percent.
                windowParams.dimAmount = 0.3f
                windowParams.flags = windowParams.flags or (WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.attributes = windowParams
            }
            // Skips expansion if onCreateView has not set the root view.
            val bottomSheetView = bottomSheetView ?: return

            // BottomSheetBehavior.from needs the view whose layout params hold the behavior, which
            // is the sheet container around the inflated root, not the root itself.
            val parent = bottomSheetView.parent as View

            val bottomSheetBehavior = BottomSheetBehavior.from(
                parent
            )
            // Opens the whole list at once instead of the collapsed peek height.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    fun loadDialog(){
        // Each call makes a new fragment and overwrites the reference, so dismissBottomDialog
        // reaches only the latest one.
        myDialogFragment = MyDialogFragment(title,arrayList,prefsKey,colorModel,colorUtils,itemClickListener)
        myDialogFragment?.isCancelable = true
        myDialogFragment?.show(activity.supportFragmentManager,myDialogFragment?.tag)
    }

    fun dismissBottomDialog(){
        // Allowing state loss lets this close the sheet even after the activity has saved its
        // state, where plain dismiss would throw.
        myDialogFragment?.dismissAllowingStateLoss()
    }
}
