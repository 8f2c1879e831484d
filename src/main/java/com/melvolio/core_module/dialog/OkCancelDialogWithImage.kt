/*
 * Builds and shows a themed confirmation dialog with an optional image, an optional title, a
 * message with clickable links, OK and Cancel buttons and an optional "don't show again" checkbox.
 * Each showDialog call creates a new Dialog, stores it in the dialog field and reads its colors
 * from colorModel. isDontShowVisible, cancelDialog and dismissDialog later act on whatever dialog
 * that field holds.
 */
package com.melvolio.core_module.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat
import com.melvolio.core_module.R
import com.melvolio.core_module.fastscroll.FastScrollScrollView
import com.melvolio.core_module.initTypefaceAndTextSize
import com.melvolio.core_module.isActivityActive
import com.melvolio.core_module.listeners.MyClickListener
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setupFastScrollScrollView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

/**
 * colorModel defaults to getColorModel(context) and must be non-null by the time showDialog runs.
 */
class OkCancelDialogWithImage(private val context: Context,private val colorModel: ColorModel? = getColorModel(context)) {

    /**
     * Holds the latest dialog only; each showDialog call replaces it.
     */
    var dialog: Dialog? = null

    /**
     * Returns true only when a dialog exists and its cbChecked checkbox is checked. It returns
     * false before any showDialog call.
     */
    fun isDontShowVisible():Boolean{
        if(dialog != null){
            val checkBox = dialog!!.findViewById<AppCompatCheckBox>(R.id.cbChecked)
            return checkBox?.isChecked == true
        }
        return false
    }

    @JvmOverloads
    fun showDialog(
        title: SpannableStringBuilder? = null,
        message: SpannableStringBuilder,
        bitmapImage: Bitmap? = null,
        cancelText: String = Constants.localizedString.cancel?: "Cancel",
        okText: String = Constants.localizedString.ok?: "Ok",
        isCancelable:Boolean = true,
        willVisibleDontShow:Boolean=false,
        cancelClickListener:MyClickListener? = null,
        okClickListener:MyClickListener? = null,
        cancelListener:MyClickListener? = null,
        dismissListener:MyClickListener? = null
    ) {
        dialog = Dialog(context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(isCancelable)
        dialog!!.setContentView(R.layout.layout_image_ok_cancel_dialog)
        val backgroundColorInt = colorModel!!.backgroundColorInt
        val backgroundSelectedColorInt = colorModel.backgroundColorSelectedInt
        val errorColor = colorModel.errorColorInt
        val backgroundColorfulTitleColorBoldInt = colorModel.backgroundColorfulTitleColorBoldInt
        val backgroundTitleColor = colorModel.backgroundTitleColorInt
        val backgroundTitleColorLight = colorModel.backgroundTitleColorLightInt
        val backgroundColorfulTitleColorInt = colorModel.backgroundColorfulTitleColorInt
        val fastScrollView: FastScrollScrollView = dialog!!.findViewById(R.id.fSV)
        setupFastScrollScrollView(fastScrollView,context)
        val layoutPermission: LinearLayout = dialog!!.findViewById(R.id.layoutPermission)
        layoutPermission.setBackgroundColor(backgroundColorInt)
        val ivImage: ImageView = dialog!!.findViewById(R.id.ivImage)
        if(bitmapImage != null) {
            ivImage.visibility = View.VISIBLE
            ivImage.setImageBitmap(bitmapImage)
            // post waits until fastScrollView has been laid out, so its width is measured rather
            // than 0.
            fastScrollView.post {
                val dialogWidth = fastScrollView.width
                Log.d("CONFIRM_DIALOG_IMG", "bitmapImage.width: ${bitmapImage.width}")
                Log.d("CONFIRM_DIALOG_IMG", "dialog width: $dialogWidth")

                val layoutParams = ivImage.layoutParams
                // Images at least 200 px narrower than the scroll view keep their own width, and
                // wider ones fill the parent. Example: in a 1000 px view, a 700 px bitmap (700 <
                // 800) wraps, while a 900 px bitmap stretches.
                if (bitmapImage.width < dialogWidth - 200) { // padding buffer
                    layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                } else {
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                }
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                ivImage.layoutParams = layoutParams
            }
        }else{
            ivImage.visibility = View.GONE
        }
        val tvTitle: TextView = dialog!!.findViewById(R.id.tvTitle)
        initTypefaceAndTextSize(tvTitle)
        tvTitle.setTextColor(backgroundColorfulTitleColorBoldInt)

        val viewTitleSeparator: View = dialog!!.findViewById(R.id.viewTitleSeparator)
        // A null or blank title hides both the title and its separator, though the title text is
        // still assigned below.
        if(title.isNullOrBlank()){
            tvTitle.visibility = View.GONE
            viewTitleSeparator.visibility = View.GONE
        }
        val tvDetails: TextView = dialog!!.findViewById(R.id.tvDetails)
        initTypefaceAndTextSize(tvDetails)
        tvDetails.setTextColor(backgroundTitleColor)
        tvTitle.text = title
        tvDetails.text = message
        // Without LinkMovementMethod, clickable spans in the message would not respond to taps.
        tvDetails.movementMethod = LinkMovementMethod.getInstance()

        val tvCancel: TextView = dialog!!.findViewById(R.id.tvCancel)
        initTypefaceAndTextSize(tvCancel)
        tvCancel.text = cancelText
        tvCancel.setTextColor(errorColor)
        // When cancelDialog actually cancels, the dialog's cancel and dismiss listeners also fire,
        // so cancelListener and dismissListener run besides cancelClickListener.
        tvCancel.setOnClickListener {
            cancelDialog()
            cancelClickListener?.click()
        }
        val tvOk: TextView = dialog!!.findViewById(R.id.tvOk)
        initTypefaceAndTextSize(tvOk)
        tvOk.text = okText
        tvOk.setTextColor(backgroundColorfulTitleColorBoldInt)
        // dismiss fires only the dismiss listener, never the cancel listener.
        tvOk.setOnClickListener {
            dismissDialog()
            okClickListener?.click()
        }

        val utils = DrawableUtils()
        tvCancel.background = clickedBackground(utils, backgroundColorInt, backgroundSelectedColorInt)
        tvOk.background = clickedBackground(utils, backgroundColorInt, backgroundSelectedColorInt)

        val layoutDontShowView: LinearLayout = dialog!!.findViewById(R.id.layoutDontShowView)
        val viewSeparator: View = dialog!!.findViewById(R.id.viewSeparator)
        // The checkbox row replaces the plain separator. Tapping anywhere in the row toggles the
        // checkbox that isDontShowVisible reads.
        if(willVisibleDontShow){
            layoutDontShowView.visibility = View.VISIBLE
            viewSeparator.visibility = View.GONE
            val dontShowCheckBox:AppCompatCheckBox = dialog!!.findViewById(R.id.cbChecked)
            CompoundButtonCompat.setButtonTintList(
                dontShowCheckBox,
                ColorStateList.valueOf(backgroundColorfulTitleColorInt)
            )

            layoutDontShowView.setOnClickListener{
                dontShowCheckBox.isChecked = !dontShowCheckBox.isChecked
            }
            val tvDontShowAgainText:TextView = dialog!!.findViewById(R.id.tvChecked)
            tvDontShowAgainText.setTextColor(backgroundTitleColorLight)
        }
        dialog?.show()
        dialog?.setOnCancelListener {
            cancelListener?.click()
        }
        dialog?.setOnDismissListener {
            dismissListener?.click()
        }
    }

    /**
     * Builds a ripple from the normal and selected background colors, passing 10 dp converted to
     * pixels by dpToPx as the third argument.
     */
    private fun clickedBackground(
        utils: DrawableUtils,
        backgroundColorInt: Int,
        backgroundSelectedColorInt: Int
    ): Drawable {
        return utils.getAdaptiveRippleDrawable(
            backgroundColorInt,
            backgroundSelectedColorInt,
            utils.dpToPx(10.toFloat())
        )
    }

    /**
     * Does nothing unless the context reports an active activity and the dialog exists and is
     * showing.
     */
    private fun cancelDialog() {
        if (context.isActivityActive()) {
            if (dialog != null) {
                if (dialog!!.isShowing) dialog!!.cancel()
            }
        }
    }

    private fun dismissDialog() {
        if (context.isActivityActive()) {
            if (dialog != null) {
                if (dialog!!.isShowing) dialog!!.dismiss()
            }
        }
    }

}
