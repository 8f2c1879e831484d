/*
 * Builds a themed two-button Dialog from DialogYesNoLayoutBinding, with colours taken from a
 * ColorModel that is computed once per instance and then reused. getDialog only builds the dialog;
 * the caller shows it and then attaches click handlers through cancelButton and okButton, which
 * read whichever binding was built last. An empty title hides the title view, and an empty
 * cancelText hides the cancel button. Empty button texts fall back to the localized cancel and
 * download strings. cancelDialog and dismissDialog do nothing unless the dialog is currently
 * showing.
 */
package com.dorrovia.utils.alertdialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.dorrovia.utils.Utils
import com.melvolio.core_module.BanglaTextView
import com.melvolio.core_module.isActivityActive
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.databinding.DialogYesNoLayoutBinding

class YesNoDialogHorizontal(
    private val activity: Activity,
    private val titleText: String,
    private val msgText: String,
    private val cancelText: String,
    private val okText: String
) {
    private var binding: DialogYesNoLayoutBinding? = null
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var toolbarColor = 0
    private var backgroundColor = 0
    private var textColor = 0
    private var iconColor = 0
    private var drawableUtils: DrawableUtils? = null
    private var bottomSheetDialog: Dialog? = null
    /**
     * Creates one ColorUtils on first access and returns the same one after that.
     */
    private val colorUtiles: ColorUtils
        get() {
            if (colorUtils == null) colorUtils = ColorUtils()
            return colorUtils!!
        }

    /**
     * Cached for the life of this instance, so a theme change made after the first call is not
     * picked up by later getDialog calls.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = colorUtiles.initColorModel(activity)
        }
        return colorModel!!
    }

    private val drawableUtiles: DrawableUtils
        get() {
            drawableUtils = DrawableUtils()
            return drawableUtils!!
        }

    /**
     * A new binding and Dialog are built on every call, so the button getters refer to the latest
     * one; null comes back only when the activity is inactive.
     */
    fun getDialog(): Dialog? {
        // When the activity is inactive, null is returned and binding and bottomSheetDialog keep
        // their previous values.
        if (activity.isActivityActive()) {
            binding = DialogYesNoLayoutBinding.inflate(activity.layoutInflater)
            // Must run before the setters below, which read backgroundColor and textColor.
            loadTheme()
            bottomSheetDialog = Dialog(activity)
            bottomSheetDialog!!.setContentView(binding!!.root)
            val root = binding!!.rootLayout
            root.setBackgroundColor(backgroundColor)
            val title = binding!!.titleId
            val text = binding!!.textId
            title.setTextColor(textColor)
            text.setTextColor(textColor)
            title.text = titleText
            text.text = msgText
            val cancel = binding!!.cancelButton
            val ok = binding!!.okButton
            // With cancelText empty, the fallback label is set but the button is hidden a few
            // lines further on, so only OK remains visible.
            cancel.text = if (Utils.isEmpty(cancelText)) Constants.localizedString!!.cancel else cancelText
            ok.text = if (Utils.isEmpty(okText)) Constants.localizedString!!.download else okText
            val colorModel = getColorModel(activity)
            if (colorModel != null) {
                cancel.setTextColor(colorModel.backgroundTitleColorLightInt)
                ok.setTextColor(colorModel.backgroundHighlightedTitleColorInt)
            }
            // The message view is never hidden, even when msgText is empty.
            if (Utils.isEmpty(titleText)) title.visibility = View.GONE
            if (Utils.isEmpty(cancelText)) cancel.visibility = View.GONE
            return bottomSheetDialog
        }
        return null
    }

    /**
     * Null until getDialog has succeeded once; after that, it refers to the newest binding, not to
     * any earlier dialog.
     */
    val cancelButton: BanglaTextView?
        get() = if (binding == null) {
            null
        } else binding!!.cancelButton
    val okButton: BanglaTextView?
        get() = if (binding == null) {
            null
        } else binding!!.okButton

    /**
     * Unlike dismiss, cancel also runs the Dialog's cancel listener, if one is set, before
     * dismissing.
     */
    fun cancelDialog() {
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
            bottomSheetDialog!!.cancel()
        }
    }

    fun dismissDialog() {
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
            bottomSheetDialog!!.dismiss()
        }
    }

    private val isShowingDialog: Boolean
        private get() = bottomSheetDialog != null && bottomSheetDialog!!.isShowing

    private fun loadTheme() {
        toolbarColor = getColorModel().toolbarColorInt
        backgroundColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt
    }
}
