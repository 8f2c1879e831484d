/*
 * Builds a themed confirmation Dialog with a title, a message and cancel/OK buttons inside an
 * activity. getDialog inflates a new binding, reads colours through a lazily built ColorModel,
 * fills in the text, wires the buttons and returns the dialog, which the caller must show. An
 * empty title hides the title view, an empty cancel text hides the cancel button, and an empty OK
 * text falls back to the localized download label. Pressing OK runs onOkListener and then
 * dismisses the dialog.
 */
package com.dorrovia.tos.hafizi_quran.ui.view

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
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
    private val okText: String,
    private val onOkListener: () -> Unit
) {
    /**
     * These colours are filled in by loadTheme and stay 0 until then.
     */
    private var toolbarColor = 0
    private var backgroundColor = 0
    private var textColor = 0
    private var iconColor = 0

    /**
     * Null until getDialog runs, so cancelDialog and dismissDialog do nothing before that.
     */
    private var bottomSheetDialog: Dialog? = null
    private var drawableUtils: DrawableUtils? = null
    private var colorModel: ColorModel? = null
    private var colorUtils: ColorUtils? = null

    private fun getColorUtils(): ColorUtils? {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils
    }

    /**
     * Built on first use and reused afterwards; the !! throws if initColorModel returns null.
     */
    private fun getColorModel(): ColorModel? {
        if (colorModel == null) {
            colorModel = getColorUtils()!!.initColorModel(activity)
        }
        return colorModel
    }

    private fun getDrawableUtils(): DrawableUtils? {
        drawableUtils = DrawableUtils()
        return drawableUtils
    }

    /**
     * Reading this before getDialog throws UninitializedPropertyAccessException, and that includes
     * getCancelButton and getOkButton.
     */
    private lateinit var binding: DialogYesNoLayoutBinding


    /**
     * Each call inflates a new binding and creates a new Dialog that replaces the stored one, so
     * cancelDialog and dismissDialog only affect the most recent dialog.
     */
    fun getDialog(): Dialog {


        binding = DialogYesNoLayoutBinding.inflate(activity.layoutInflater)

        // Must run before the colours below are applied, or every colour would still be 0.
        loadTheme()

        bottomSheetDialog = Dialog(activity)
        bottomSheetDialog!!.setContentView(binding.root)


        val rootLayout = binding.rootLayout
        rootLayout.setBackgroundColor(backgroundColor)

        val titleId = binding.titleId
        val textId = binding.textId

        titleId.setTextColor(textColor)
        textId.setTextColor(textColor)

        titleId.text = titleText
        textId.text = msgText

        val cancelButton = binding.cancelButton
        val okButton = binding.okButton
        okButton.setTextColor(textColor)

        cancelButton.text =
            if (cancelText.isEmpty()) Constants.localizedString.cancel else cancelText

        okButton.text = if (okText.isEmpty()) Constants.localizedString.download else okText

        if (titleText.isEmpty()) {
            titleId.visibility = View.GONE
        }

        if (cancelText.isEmpty()) {
            cancelButton.visibility = View.GONE
        }

        cancelButton.setOnClickListener {
            cancelDialog()
        }

        // The listener runs first, so it executes while the dialog is still showing.
        okButton.setOnClickListener {
            onOkListener()
            dismissDialog()
        }

        return bottomSheetDialog!!
    }

    fun getCancelButton(): TextView {
        return binding.cancelButton
    }

    fun getOkButton(): TextView {
        return binding.okButton
    }

    /**
     * The isShowing check skips a dialog that is already hidden; cancel also notifies any cancel
     * listener before dismissing.
     */
    fun cancelDialog() {
        if (bottomSheetDialog != null) {
            if (bottomSheetDialog!!.isShowing) bottomSheetDialog!!.cancel()
        }
    }

    fun dismissDialog() {
        if (bottomSheetDialog != null) {
            if (bottomSheetDialog!!.isShowing) bottomSheetDialog!!.dismiss()
        }
    }

    /**
     * Every value comes from the same cached model.
     */
    private fun loadTheme() {
        toolbarColor = getColorModel()!!.toolbarColorInt
        backgroundColor = getColorModel()!!.backgroundColorInt
        textColor = getColorModel()!!.backgroundTitleColorInt

        iconColor = getColorModel()!!.backgroundColorfulTitleColorInt
    }
}
