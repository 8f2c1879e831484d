/*
 * Shows a bottom sheet that offers to restart the app. initRestartDialog creates the fragment and
 * shows it on the given activity's fragment manager. The fragment inflates its layout and colors
 * the sheet, title and two buttons from a ColorModel, which is built from the activity on first
 * use and then reused. Cancel dismisses the sheet. Restart starts Splash in a fresh task and
 * finishes the current activity. onStart dims the screen behind the sheet.
 */
package com.utils

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvolio.R
import com.melvolio.Splash
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils

class RestartDialog {
    class RestartSheetDialogFragment : BottomSheetDialogFragment() {

        /**
         * These are cached by the private getters below, each created on first request.
         */
        private var colorUtils: ColorUtils? = null
        private var drawableUtils: DrawableUtils? = null
        private var colorModel: ColorModel? = null
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val rootView = inflater.inflate(R.layout.restart_bottom_dialog, container, false)
            // Every call after the first returns the cached model, so these reads build it only
            // once.
            val initTitleColor = getColorModel().statusBarColorInt
            val toolbarColor = getColorModel().navigationColorInt
            val initColor = getColorModel().toolbarTitleColorInt
            val backgroundColor = getColorModel().backgroundColorInt
            val selectedBackground = getColorModel().backgroundColorSelectedInt
            val colorfulTitleColor = getColorModel().backgroundColorfulTitleColorBoldInt
            val titleColor = getColorModel().backgroundTitleColorLightInt

            // initialize ui
            val bottomSheet = rootView.findViewById<LinearLayout>(R.id.bottomSheet)
            bottomSheet.setBackgroundColor(backgroundColor)

            val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle)
            tvTitle.setTextColor(colorfulTitleColor)

            val tvCancel = rootView.findViewById<TextView>(R.id.tvCancel)
            val tvRestart = rootView.findViewById<TextView>(R.id.tvRestart)


            // Cancel uses the selected and plain background colors with a 20dp value. Restart uses
            // the status bar and navigation colors.
            tvCancel.background = getDrawableUtils().getAdaptiveRippleDrawable(selectedBackground, backgroundColor, Utils.dpToPx(20), 0, 0)
            tvCancel.setTextColor(titleColor)

            tvRestart.background = getDrawableUtils().getAdaptiveRippleDrawable(initTitleColor, toolbarColor, Utils.dpToPx(20), 0, 0)
            tvRestart.setTextColor(initColor)

            tvCancel.setOnClickListener {
                cancelOrRestart(false)

            }
            tvRestart.setOnClickListener {
                cancelOrRestart(true)
            }

            return rootView
        }

        override fun onStart() {
            super.onStart()
            // The window flags are ORed, so the dim flag is added without clearing the others, and
            // the dim is set to 30%.
            val window = dialog!!.window
            if (window != null) {
                val layoutParams = window.attributes
                layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                layoutParams.dimAmount = 0.3f
                window.attributes = layoutParams
            }
        }

        private fun cancelOrRestart(willRestart: Boolean) {
            if (willRestart) {
                val nIntent = Intent(activity, Splash::class.java)
                // CLEAR_TASK only takes effect together with NEW_TASK, and it makes Splash the
                // root of a new task.
                nIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity().startActivity(nIntent)
                // The current activity is finished as well, so that it does not remain after the
                // restart.
                requireActivity().finish()
            } else dismiss()
        }
        private fun getDrawableUtils(): DrawableUtils {
            if (drawableUtils == null) drawableUtils = DrawableUtils()
            return drawableUtils!!
        }
        private fun getColorUtils(): ColorUtils {
            if (colorUtils == null) colorUtils = ColorUtils()
            return colorUtils!!
        }
        /**
         * initColorModel receives activity, so this should first be reached while the fragment is
         * attached, as in onCreateView.
         */
        private fun getColorModel(): ColorModel {
            if (colorModel == null) colorModel = getColorUtils().initColorModel(activity)
            return colorModel!!
        }
    }
    /**
     * Holds the most recently shown fragment, and it is replaced on each call.
     */
    private var bottomSheetDialogFragment: RestartSheetDialogFragment? = null
    fun initRestartDialog(activity: AppCompatActivity) {
        bottomSheetDialogFragment = RestartSheetDialogFragment()
        // Cancelable lets back and outside touches dismiss the sheet, as well as the Cancel
        // button.
        bottomSheetDialogFragment!!.isCancelable = true
        // The fragment has not been added yet, so its own tag is read before one is assigned.
        bottomSheetDialogFragment!!.show(activity.supportFragmentManager, bottomSheetDialogFragment!!.tag)

    }
}
