/*
 * Shows a themed custom-view toast from any thread, and each call cancels the previous toast from
 * this object before building a new one. The String and SpannableStringBuilder overloads both pass
 * into the six-argument overload with the duration fixed at Toast.LENGTH_LONG. On the way, the
 * spannable overload may apply Bangla formatting and a font span. The color model and helper
 * objects are created lazily on first use, then cached in the object for the life of the process,
 * so later calls reuse the colors read from the first activity.
 */
package com.melvolio.core_module.toast

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.melvolio.core_module.R
import com.melvolio.core_module.Utils
import com.melvolio.core_module.TypefaceSpanAll
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.format
import com.melvolio.core_module.increaseBn

object CustomToast {
    /**
     * Holds the last toast shown, so that cancelToast can cancel it before the next one is built.
     */
    private var toast: Toast? = null

    private var drawableUtils: DrawableUtils? = null
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null

    @JvmOverloads
    fun showCustomToast (
        activity: Activity,
        msg: String?,
        gravity: Int = Gravity.CENTER,
        xOffset: Int = 0,
        yOffset: Int = 0
    ) {
        // A null message becomes an empty builder and still goes through the same display path.
        showCustomToast(activity, SpannableStringBuilder(msg ?: ""), gravity, xOffset, yOffset)
    }

    @JvmOverloads
    fun showCustomToast (
        activity: Activity,
        msg: SpannableStringBuilder,
        gravity: Int = Gravity.CENTER,
        xOffset: Int = 0,
        yOffset: Int = 0
    ) {
        // This applies only for language code "bn". The builder is changed in place, so a caller's
        // builder keeps the format change and the font span after the call.
        if (Constants.LANGUAGE_CODE == "bn") {
            msg.format(increaseBn)
            val typeface = Utils.getBanglaFont(activity)
            if (typeface!=null) {
                try {
                    // The TypefaceSpan(Typeface) constructor exists only from API 28; older
                    // versions use TypefaceSpanAll over the same full range instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        msg.setSpan(TypefaceSpan(typeface), 0, msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        msg.setSpan(TypefaceSpanAll(typeface), 0, msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } catch (e: Exception) {
                    // If setting the span fails, it falls back to TypefaceSpanAll so the font is
                    // still applied.
                    e.printStackTrace()
                    msg.setSpan(TypefaceSpanAll(typeface), 0, msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        showCustomToast(
            activity,
            msg,
            gravity,
            Toast.LENGTH_LONG,
            xOffset,
            yOffset
        )
    }

    fun showCustomToast (
        activity: Activity,
        msg: SpannableStringBuilder,
        gravity: Int,
        duration: Int,
        xOffset: Int,
        yOffset: Int
    ) {
        // Everything runs on the UI thread, so this overload may be called from background
        // threads. The cancel comes first, so a new toast replaces the old one instead of queuing
        // behind it.
        activity.runOnUiThread {
            // Cancel the previous showing notification
            cancelToast()

            // create an instance of inflater with the given activity
            val inflater = activity.layoutInflater
            // inflate the layout
            val layout = inflater.inflate(R.layout.q_custom_toast, activity.findViewById(R.id.toast_layout_root))
            val viewContext = activity as Context

            // If no color model or drawable helper can be obtained, nothing is shown, although the
            // previous toast has already been cancelled.
            val colorModel = getColorModel(viewContext)
            if (colorModel!=null) {
                val drawableUtils = getDrawableUtils()
                if (drawableUtils !=null) {
                    layout.background = drawableUtils.getToastDrawable(
                        colorModel.toolbarColorInt,
                        colorModel.backgroundTitleColorLightInt
                    )
                    val tvMessage = layout.findViewById<TextView>(R.id.tvMessage)
                    tvMessage.text = msg
                    tvMessage.setTextColor(colorModel.toolbarTitleColorInt)

                    @Suppress("DEPRECATION")
                    toast = Toast(viewContext)

                    toast?.setGravity(gravity, xOffset, yOffset)
                    toast?.duration = duration

                    toast?.view = layout
                    toast?.show()
                }
            }
        }
    }

    fun cancelToast() {
        toast?.cancel()
    }

    private fun getDrawableUtils(): DrawableUtils? {
        if (drawableUtils ==null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils
    }

    private fun getColorUtils(): ColorUtils? {
        if (colorUtils ==null) {
            colorUtils = ColorUtils()
        }
        return colorUtils
    }

    private fun getColorModel(viewContext: Context): ColorModel? {
        if (colorModel ==null) {
            // Computed once from the first context passed in. A null result is not cached, so the
            // next call tries again.
            colorModel = getColorUtils()?.initColorModel(viewContext)
        }
        return colorModel
    }

    @JvmOverloads
    fun showDebugCustomToast(activity: Activity, msg: String?, gravity: Int = Gravity.CENTER, xOffset: Int = 0, yOffset: Int = 0) {
    }
}
