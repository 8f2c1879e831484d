/*
 * Wraps ConfirmationDialogWithImage so that a confirmation with an optional title and image can be
 * turned off through a boolean preference. Callers set options with willVisibleDontShowView and
 * isCancellable, then call loadDialog with a listener. The public loadDialog stores the listener,
 * and the private overloads decide whether the dialog shows and whether it has the don't-show
 * view. On confirm, the preference may be set to false, and then the caller's listener runs.
 */
package com.melvolio.core_module.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.listeners.MyClickListener
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.theme.ColorModel

class ConfirmationWithImageDontShowAgainDialogClass(
    private val activity: Activity, private val colorModel: ColorModel?,
    private val title: SpannableStringBuilder? = null,
    private val message: SpannableStringBuilder,
    private val bitmapImage: Bitmap? = null,
    private val confirmationTxt: String = Constants.localizedString.ok
) {

    /**
     * Wraps plain strings in SpannableStringBuilder, and a null title stays null.
     */
    constructor(
        activity: Activity,
        colorModel: ColorModel?,
        title: String? = null,
        message: String,
        bitmapImage: Bitmap? = null,
        confirmationTxt: String = Constants.localizedString.ok
    ) : this(
        activity,
        colorModel,
        if (title != null) SpannableStringBuilder(title) else null,
        SpannableStringBuilder(message),
        bitmapImage,
        confirmationTxt
    )

    private var clickListener: MyClickListener? = null
    private var keyAutoShowDialog: String? = null
    /**
     * Defaults to false, but willVisibleDontShowView defaults its argument to true, so passing
     * only a key turns the check on.
     */
    private var willShowDialog: Boolean = false

    private var isCancellable:Boolean = true

    /**
     * Call this before loadDialog, because the key is read when the dialog loads and again on
     * confirm.
     */
    fun willVisibleDontShowView(keyAutoShowDialog: String, willShowDialog: Boolean = true) {
        this.keyAutoShowDialog = keyAutoShowDialog
        this.willShowDialog = willShowDialog
    }

    fun isCancellable(isCancellable: Boolean){
        this.isCancellable = isCancellable
    }

    fun loadDialog(clickListener: MyClickListener) {
        this.clickListener = clickListener
        this.loadDialog()
    }

    // With a preference key set, the dialog only appears while the stored preference still allows it.
    private fun loadDialog() {
        // With no key (null or blank), the dialog shows on every call and has no don't-show view.
        if (keyAutoShowDialog.isNullOrBlank()) {
            this.loadDialog(false)
        } else {
            // A missing preference counts as true, so the first call with a new key shows the
            // dialog; willShowDialog false hides it every time.
            if (willShowDialog &&
                getBooleanPrefValue(
                    activity,
                    keyAutoShowDialog!!,
                    true,
                )
            ) {
                this.loadDialog(true)
            }
        }
    }

    private fun loadDialog(withDontShowView: Boolean) {

        val confirmationDialog = ConfirmationDialogWithImage(this.activity, this.colorModel)
        confirmationDialog.showDialog(
            title = this.title,
            message = this.message,
            bitmapImage = this.bitmapImage,
            okText = this.confirmationTxt,
            isCancelable = this.isCancellable,
            willVisibleDontShow = withDontShowView,
            clickListener = object : MyClickListener {
                override fun click() {
                    // Writes the preference before the caller's listener is notified.
                    this@ConfirmationWithImageDontShowAgainDialogClass.setDontShowDialog(confirmationDialog)
                    this@ConfirmationWithImageDontShowAgainDialogClass.clickListener?.click()
                }
            })
    }

    private fun setDontShowDialog(dialog: ConfirmationDialogWithImage) {
        // The key check makes the !! below hold. For example, key "tip" with isDontShowVisible
        // true stores tip=false, so later loadDialog calls show nothing.
        if (!this.keyAutoShowDialog.isNullOrBlank() && dialog.isDontShowVisible) {
            setPrefValue(
                activity,
                keyAutoShowDialog!!,
                false,
            )
        }
    }
}
