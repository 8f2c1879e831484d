package com.melvolio.core_module.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.updateLayoutParams
import androidx.core.widget.CompoundButtonCompat
import com.melvolio.core_module.R
import com.melvolio.core_module.fastscroll.FastScrollScrollView
import com.melvolio.core_module.initTypefaceAndTextSize
import com.melvolio.core_module.isActivityActive
import com.melvolio.core_module.listeners.MyClickListener
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setupFastScrollScrollView
import com.melvolio.core_module.theme.ColorModel

/**
 * A custom dialog class for displaying a confirmation dialog with optional image and checkbox capabilities.
 *
 * This class provides a flexible way to create dialogs with a title, message, optional image,
 * customizable confirm button text, and an optional "don't show again" checkbox.
 *
 * @property context The context in which the dialog will be shown
 * @property colorModel The color model used for styling the dialog
 * @constructor Creates a new ConfirmationDialogWithImage instance
 */
class ConfirmationDialogWithImage (private val context: Context, private var colorModel: ColorModel? = getColorModel(context)) {
    var dialog: Dialog? = null

    @Suppress("UNUSED")
    val isDontShowVisible
        get() = dialog?.findViewById<AppCompatCheckBox?>(R.id.cbChecked)?.isChecked ?: false

    /**
     * Shows a confirmation dialog with customizable content and behavior.
     *
     * @param title The dialog's title text (optional)
     * @param message The main message content of the dialog
     * @param bitmapImage Optional image to display in the dialog
     * @param okText Text for the confirm button (defaults to localized "OK")
     * @param isCancelable Whether the dialog can be canceled (true by default)
     * @param willVisibleDontShow Whether to show the "don't show again" checkbox
     * @param clickListener Called when the confirm button is clicked
     * @param cancelDismissListener Called when the dialog is canceled or dismissed
     */
    fun showDialog(
        title: SpannableStringBuilder? = null,
        message: SpannableStringBuilder,
        bitmapImage: Bitmap? = null,
        okText: String = Constants.localizedString.ok,
        isCancelable: Boolean = true,
        willVisibleDontShow: Boolean = false,
        clickListener: MyClickListener? = null,
        cancelDismissListener: MyClickListener? = null
    ) {
        // Each call builds a new Dialog and replaces the reference, and any earlier dialog is not
        // dismissed here.
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(isCancelable)
            setContentView(R.layout.layout_image_confirmation_dialog)
        }

        // A null colorModel falls back to the default from getColorModel.
        if (colorModel == null) colorModel = getColorModel(context)
        val backgroundColorInt = colorModel!!.backgroundColorInt
        val backgroundColorfulTitleColorBoldInt = colorModel!!.backgroundColorfulTitleColorBoldInt
        val backgroundTitleColorInt = colorModel!!.backgroundTitleColorInt
        val backgroundTitleColorLightInt = colorModel!!.backgroundTitleColorLightInt
        val backgroundColorfulTitleColorInt = colorModel!!.backgroundColorfulTitleColorInt

        // The view lookups below all depend on the fixed view ids in
        // layout_image_confirmation_dialog set above. A layout without one of them throws here or
        // at that lookup.
        val fSV = dialog!!.findViewById<FastScrollScrollView>(R.id.fSV)!!
        fSV.setupFastScrollScrollView(context)
        dialog!!.findViewById<LinearLayout>(R.id.layoutPermission)
            .setBackgroundColor(backgroundColorInt)

        val ivImage: ImageView = dialog!!.findViewById(R.id.ivImage)
        if (bitmapImage == null) {
            ivImage.visibility = View.GONE
        } else {
            ivImage.visibility = View.VISIBLE
            ivImage.setImageBitmap(bitmapImage)
            // Posting waits until layout has run, so fSV.width is measured rather than 0.
            fSV.post {
                val imageViewWidth = fSV.width
                Log.d("CONFIRM_DIALOG_IMG", "bitmapImage.width: ${bitmapImage.width}")
                Log.d("CONFIRM_DIALOG_IMG", "dialog width: $imageViewWidth")
                ivImage.updateLayoutParams<ViewGroup.LayoutParams> {
                    // Images more than 200 px narrower than the scroll view keep their natural
                    // width, and wider ones stretch to fill it. For example, with a width of 1000,
                    // a 700 px bitmap wraps and an 850 px bitmap fills.
                    if(bitmapImage.width<(imageViewWidth-200)){
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }else{
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }

        dialog!!.findViewById<TextView>(R.id.tvTitle).apply {
            initTypefaceAndTextSize()
            setTextColor(backgroundColorfulTitleColorBoldInt)
            val viewTitleSeparator = dialog!!.findViewById<View>(R.id.viewTitleSeparator)
            // A blank or null title hides both the title and its separator, but the text is still
            // assigned below.
            if (title.isNullOrBlank()) {
                visibility = View.GONE
                viewTitleSeparator.visibility = View.GONE
            }
        }

        dialog!!.findViewById<TextView>(R.id.tvDetails).apply {
            initTypefaceAndTextSize()
            setTextColor(backgroundTitleColorInt)
        }

        dialog!!.findViewById<TextView>(R.id.tvTitle).apply {
            text = title
        }

        dialog!!.findViewById<TextView>(R.id.tvDetails).apply {
            text = message
            // LinkMovementMethod makes clickable spans in the message respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        dialog!!.findViewById<TextView>(R.id.tvOk).apply {
            initTypefaceAndTextSize()
            text = okText
            setTextColor(backgroundColorfulTitleColorBoldInt)

            setOnClickListener {
                // Dismissing first also fires the dismiss listener, so cancelDismissListener runs
                // before clickListener on confirm.
                dismissDialog()
                clickListener?.click()
            }
        }

        val layoutDontShowView: LinearLayout = dialog!!.findViewById(R.id.layoutDontShowView)
        val viewSeparator: View = dialog!!.findViewById(R.id.viewSeparator)

        if (willVisibleDontShow) {
            layoutDontShowView.visibility = View.VISIBLE
            // The don't-show row replaces the separator, so only one of the two is visible.
            viewSeparator.visibility = View.GONE

            val cbChecked: AppCompatCheckBox = dialog!!.findViewById(R.id.cbChecked)
            cbChecked.apply {
                CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(backgroundColorfulTitleColorInt))
            }
            // Tapping anywhere in the row toggles the box, and isDontShowVisible reads that
            // checked state.
            layoutDontShowView.setOnClickListener {
                cbChecked.apply {
                    isChecked = !isChecked
                }
            }

            dialog!!.findViewById<TextView>(R.id.tvChecked).apply {
                setTextColor(backgroundTitleColorLightInt)
            }
        }

        dialog?.show()
        // Listeners are set after show(). A cancel also leads to a dismiss, so
        // cancelDismissListener can run twice for one cancel.
        dialog?.setOnCancelListener {
            cancelDismissListener?.click()
        }
        dialog?.setOnDismissListener {
            cancelDismissListener?.click()
        }
    }

    /**
     * Safely dismisses the dialog if it is currently showing.
     * Only attempts to dismiss if the host Activity is still valid.
     */
    private fun dismissDialog() {
        // When the activity check fails, the dialog is left showing while clickListener still
        // runs.
        if(context.isActivityActive()) {
            dialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }
}
