/*
 * Shows a dialog pinned to the bottom with two seek bars that set the Arabic and the
 * native-language font sizes and save each change at once. setFontSize builds and styles the
 * dialog from the current color model and localized strings. setTextSize then restores both bars
 * from saved positions before attaching their listeners. Each listener stores the raw bar position
 * and a size ten above it under its own pair of keys, then calls onChange.
 */
package com.melvolio.tafsirmodule.ui.helper

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R

class FontSizeChangeHelper(
    private val activity: Activity,
    private val onChange:()->Unit
) {
    /**
     * Builds a new dialog and color model on each call, so saved preferences are the only state
     * between calls. The !! on the color model and on both seek-bar lookups throws if either is
     * missing.
     */
    fun setFontSize(){
        val colorModel = ColorUtils().initColorModel(activity)!!
        val drawableUtils = DrawableUtils()

        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.quran_dialog_font_size)
        dialog.setCancelable(true)
        dialog.findViewById<LinearLayout>(R.id.dialogFontSize).apply {

            val backgroundColorInt = colorModel.backgroundColorInt
            val backgroundColorfulTitleColorBoldInt = colorModel.backgroundColorfulTitleColorBoldInt
            val backgroundTitleColorBoldInt = colorModel.backgroundTitleColorBoldInt

            background  = drawableUtils.getDrawable(
                backgroundColorInt,
                0f,
                backgroundColorfulTitleColorBoldInt,
                1
            )



            dialog.findViewById<TextView>(R.id.tv_arabic_font_size).apply {
                text = Constants.localizedString.arabicFont
                setTextColor(backgroundTitleColorBoldInt)
            }

            dialog.findViewById<TextView>(R.id.tv_bangla_font).apply {
                text = Constants.localizedString.nativeFont
                setTextColor(backgroundTitleColorBoldInt)
            }

            // Pins the dialog to the bottom center with no vertical offset. FLAG_DIM_BEHIND is set
            // but dimAmount is 0, so nothing behind is darkened. The edited attributes are
            // assigned back so the window applies them.
            dialog.window!!.apply {
                val ab = attributes
                ab.y = 0
                ab.dimAmount = 0f //to disable dim effect and get fully transparent look
                ab.flags = ab.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            }.attributes = dialog.window!!.attributes

        }


        val seekBar_ar = dialog.findViewById<SeekBar>(R.id.seekBar_ar)!!
        val seekBar_bn = dialog.findViewById<SeekBar>(R.id.seekBar_bn)!!
        setTextSize(seekBar_ar, seekBar_bn)
        dialog.show()
    }


    private fun setTextSize(seekBar_ar: SeekBar, seekBar_bn: SeekBar) {
        // A stored -1 means no saved position. The Arabic bar then starts at 20 and the native bar
        // at 7, which match sizes 30 and 17 under the listeners' +10 rule.
        if (Utils.getMyInt(activity, "arabic_font_progress") == -1) {
            seekBar_ar.progress = 20
        } else {
            seekBar_ar.progress = Utils.getMyInt(activity, "arabic_font_progress")
        }
        // The key spelling bangla_fndoont_progress must match the listener's keys exactly, or the
        // saved position is never found.
        if (Utils.getMyInt(activity, "bangla_fndoont_progress") == -1) {
            seekBar_bn.progress = 7
        } else {
            seekBar_bn.progress = Utils.getMyInt(activity, "bangla_fndoont_progress")
        }
        // Listeners are attached only after both positions are set, so the restore above neither
        // writes preferences nor calls onChange.
        seekBar_ar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            private var progress = 0

            fun getProgress(): Int {
                return progress
            }

            fun setProgress(progress: Int) {
                this.progress = progress
            }
            // Removes both Arabic keys from the default SharedPreferences before onProgressChanged
            // writes them again.
            fun clearCache(){
                var sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                var editor = sharedPreferences.edit()
                editor.remove("arabic_font_progress").remove("arabic_font_size")

                editor.apply()

            }
            // Runs on every change, from a drag or from code, since fromUser is not checked. It
            // saves the raw position for restoring the bar and the position plus 10 as the size.
            // For example, position 25 stores 25 and 35, and then onChange runs.
            override fun onProgressChanged(seekBar: SeekBar, progresValue: Int, fromUser: Boolean) {
                progress = progresValue + 10
                clearCache()
                com.dorrovia.utils.Utils.putInt(activity,"arabic_font_progress", seekBar.progress)
                com.dorrovia.utils.Utils.putInt(activity,"arabic_font_size", progress)

                onChange();
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Keeps the size in step with the bar when a drag begins, using the same +10
                // offset.
                progress = seekBar.progress + 10
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        // Mirrors the Arabic listener for the native font, using the bangla_fndoont_progress and
        // bangla_font_size keys.
        seekBar_bn.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var progress = 0

            fun getProgress(): Int {
                return progress
            }

            fun setProgress(progress: Int) {
                this.progress = progress
            }
            fun clearCache(){
                var sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                var editor = sharedPreferences.edit()
                editor.remove("bangla_fndoont_progress").remove("bangla_font_size")

                editor.apply()

            }
            override fun onProgressChanged(seekBar: SeekBar, progresValue: Int, fromUser: Boolean) {
                // Same +10 rule, so position 7 saves 7 and size 17 before onChange runs.
                progress = progresValue + 10
                clearCache()
               com.dorrovia.utils.Utils.putInt(activity,"bangla_fndoont_progress", seekBar.progress)
                com.dorrovia.utils.Utils.putInt(activity,"bangla_font_size", progress)
                onChange();
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                progress = seekBar.progress + 10
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
