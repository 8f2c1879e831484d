/*
 * Shows a themed custom toast from an Activity and gives the message a Bangla typeface when the
 * app language is Bangla. Four showToast overloads lead into the six-argument one. String messages
 * become SpannableStrings, with null turned into an empty string. The default placement is centred
 * with no offset, and the duration through the shorter overloads is fixed at Toast.LENGTH_LONG.
 * The instance keeps its last toast so that each new one cancels it first, and it caches its color
 * model and helper objects after the first lookup.
 */
package com.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import com.melvolio.core_module.TypefaceSpanAll
import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils

class CustomToast
{
    // Built from the first context passed to getColorModel and reused afterwards, so later toasts
    // keep those colors even when shown from another activity.
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null
    private var colorUtils: ColorUtils? = null

    // The last toast shown by this instance, which cancelToast and each new showToast call act on.
    private var toast: Toast? = null

    fun showToast(activity: Activity, msg: String?)
    {
        showToast(activity, SpannableString(msg ?: ""))
    }

    fun showToast(activity: Activity, msg: SpannableString)
    {
        showToast(activity, msg, Gravity.CENTER, 0, 0)
    }

    fun showToast(activity: Activity, msg: String?, gravity: Int, xOffset: Int, yOffset: Int)
    {
        showToast(activity, SpannableString(msg ?: ""), gravity, xOffset, yOffset)
    }

    fun showToast(activity: Activity, msg: SpannableString, gravity: Int, xOffset: Int, yOffset: Int)
    {
        if (Constants.LANGUAGE_CODE == "bn")
        {
            com.dorrovia.utils.Utils.spannable(msg.toString(),
                    com.dorrovia.tos.quran.necessary.Utils.increaseBn().toFloat())
            val banglaFont = Utils.getBanglaFont(activity)

            // With no font available, the message keeps its default typeface but is still shown.
            if (banglaFont != null)
            {
                try
                {
                    // TypefaceSpan takes a Typeface only from API 28 on, so older versions use
                    // TypefaceSpanAll instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    {
                        val typefaceSpan = TypefaceSpan(banglaFont)
                        msg.setSpan(typefaceSpan, 0, msg.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    else
                    {
                        msg.setSpan(TypefaceSpanAll(banglaFont), 0, msg.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                catch (e: Exception)
                {
                    // If setting the span throws, the same span used below API 28 is applied
                    // instead.
                    e.printStackTrace()
                    msg.setSpan(TypefaceSpanAll(banglaFont), 0, msg.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        showToast(activity, msg, gravity, Toast.LENGTH_LONG, xOffset, yOffset)
    }

    @SuppressLint("InflateParams")
    fun showToast(activity: Activity, msg: SpannableString?, gravity: Int, duration: Int, xOffset: Int, yOffset: Int)
    {
        // All view work runs on the UI thread, so callers on any thread can use this.
        activity.runOnUiThread {

            // Cancelling first stops toasts from queueing up behind one another when calls come in
            // quickly.
            cancelToast()

            val inflater = activity.layoutInflater
            val layout = inflater.inflate(R.layout.q_custom_toast, activity.findViewById(R.id.toast_layout_root))

            val mContext: Context = activity

            val colorModel = getColorModel(mContext)

            // If no color model or drawable helper is available, no toast appears, although the
            // previous one has already been cancelled.
            if (colorModel != null)
            {

                val drawableUtils = getDrawableUtils()

                if (drawableUtils != null)
                {

                    // The background uses the toolbar color and the light title background color,
                    // and the text uses the toolbar title color, so the toast follows the current
                    // theme.
                    layout. background = drawableUtils.getToastDrawable(
                            colorModel.toolbarColorInt, colorModel.backgroundTitleColorLightInt)

                    val tvMessage = layout.findViewById<TextView>(R.id.tvMessage)
                    tvMessage.text = msg
                    tvMessage.setTextColor(colorModel.toolbarTitleColorInt)

                    toast = Toast(mContext)
                    toast?.setGravity(gravity, xOffset, yOffset)
                    toast?.setDuration(duration)
                    toast?.view = layout
                    toast?.show()
                }
            }
        }
    }

    fun cancelToast()
    {
        toast?.cancel()
    }

    private fun getDrawableUtils(): DrawableUtils?
    {
        if (drawableUtils == null)
        {
            drawableUtils = DrawableUtils()
        }

        return drawableUtils
    }

    private fun getColorUtils(): ColorUtils?
    {
        if (colorUtils == null)
        {
            colorUtils = ColorUtils()
        }

        return colorUtils
    }

    private fun getColorModel(context: Context): ColorModel?
    {
        if (colorModel == null)
        {
            colorModel = getColorUtils()?.initColorModel(context)
        }

        return colorModel
    }
}
