/*
 * Builds a themed yes/no dialog from a view binding but leaves showing it and wiring clicks to the
 * caller. getDialog inflates a new binding and Dialog on each call, applies colors from a lazily
 * created ColorModel, and sets the title, message and button texts. getCancelButton and
 * getOkButton expose the buttons of the latest binding and return null before the first getDialog
 * call.
 */
package com.utils.alertdialog

import android.app.Activity
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import com.melvolio.core_module.isActivityActive
import com.melvolio.core_module.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.DialogYesNoLayoutBinding
import com.melvolio.core_module.BanglaTextView

/**
 * An empty title hides the title view; an empty cancel text hides the cancel button when a color
 * model is available.
 */
class YesNoDialogHorizontal(private val activity: Activity, private val titleText: String = "",
                  private val msgText: SpannableStringBuilder,
		  private val cancelText: String = "",
		  private val okText: String) {

    private val colorUtils by lazy { ColorUtils() }
    /**
     * Created on first access from loadTheme inside getDialog; loadTheme dereferences it with !!,
     * so a null result throws there.
     */
    private val colorModel by lazy { colorUtils.initColorModel(activity) }
    private val drawableUtils by lazy { DrawableUtils() }

    private var binding: DialogYesNoLayoutBinding? = null
    private var bottomSheetDialog: Dialog? = null

    private var toolbarColor = 0
    private var backgroundColor = 0
    private var textColor = 0
    private var iconColor = 0

    fun getDialog(): Dialog? {
        // Returns null only when the activity is inactive; otherwise each call inflates a fresh
        // binding and dialog and replaces the old references.
        if (!activity.isActivityActive()) {
            return null
        }

        binding = DialogYesNoLayoutBinding.inflate(activity.layoutInflater)
        loadTheme()
        bottomSheetDialog = Dialog(activity)

        bottomSheetDialog!!.setContentView(binding!!.root)

        this.binding!!.rootLayout.setBackgroundColor(backgroundColor)
        this.binding!!.titleId.setTextColor(textColor)
        this.binding!!.textId.setTextColor(textColor)

        this.binding!!.titleId.visibility = if (Utils.isEmpty(titleText)) View.GONE else View.VISIBLE
        binding!!.titleId.text = titleText
        binding!!.textId.text = msgText

        val cancelButton = binding!!.cancelButton
        val okButton = binding!!.okButton
        // First fallback: an empty okText shows the download string, but the block below rewrites
        // this text whenever colorModel is non-null.
        okButton.text = if (!com.melvolio.book_module.utility.Utils.isEmpty(okText)) okText else Constants.localizedString.download

        colorModel?.let { model ->
            val u = drawableUtils
            cancelButton.isVisible = !Utils.isEmpty(cancelText)
            cancelButton.text = cancelText
            cancelButton.setTextColor(model.backgroundColorfulTitleColorBoldInt)
            cancelButton.background = model.okCancelBg(u)

            // Second fallback, which overrides the one above: with okText "" or "  " the button
            // reads the ok string instead of download.
            okButton.text = okText.ifBlank { Constants.localizedString.ok }
            okButton.setTextColor(model.backgroundColorfulTitleColorBoldInt)
            okButton.background = model.okCancelBg(u)
        }

        return bottomSheetDialog
    }

    /**
     * Both buttons get the same ripple built from backgroundColorInt and
     * backgroundColorSelectedInt, with dpToPx(10) as the last argument.
     */
    private fun ColorModel.okCancelBg(u: DrawableUtils) = u.getAdaptiveRippleDrawable(backgroundColorInt, backgroundColorSelectedInt, u.dpToPx(10))

    /**
     * Returns the button of the most recent getDialog binding, so listeners must be attached after
     * getDialog and apply only to that dialog.
     */
    fun getCancelButton(): BanglaTextView? = binding?.cancelButton

    fun getOkButton(): BanglaTextView? = binding?.okButton

    /**
     * Both close methods do nothing before getDialog or while the dialog is hidden.
     */
    fun cancelDialog() {
        if (bottomSheetDialog?.isShowing == true) {
            bottomSheetDialog?.cancel()
        }
    }

    fun dismissDialog() {
        if (bottomSheetDialog?.isShowing == true) {
            bottomSheetDialog?.dismiss()
        }

    }

    private fun isShowingDialog(): Boolean = bottomSheetDialog != null && bottomSheetDialog?.isShowing == true

    /**
     * Fills the color fields that getDialog applies to the root, title and message views; it runs
     * before those setters.
     */
    private fun loadTheme() {
        toolbarColor = colorModel!!.toolbarColorInt
        backgroundColor = colorModel!!.backgroundColorInt
        textColor = colorModel!!.backgroundTitleColorInt
        iconColor = colorModel!!.backgroundColorfulTitleColorInt
    }
}
