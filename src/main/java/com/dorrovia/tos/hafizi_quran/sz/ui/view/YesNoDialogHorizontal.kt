/*
 * Builds a themed two-button confirmation dialog from the texts passed in. getDialog inflates a
 * new layout and colors it from a ColorModel that is loaded once and then cached. It wires cancel
 * to cancel the dialog and ok to run onOkListener and then dismiss. The button accessors read the
 * lateinit binding, so they throw if called before getDialog.
 */
package com.dorrovia.tos.hafizi_quran.sz.ui.view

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
    private val onOkListener: (() -> Unit)
) {
    /**
     * Filled by loadTheme during getDialog; until then they hold 0.
     */
    private var toolbarColor: Int = 0
    private var backgroundColor : Int = 0
    private var textColor : Int = 0
    private var iconColor : Int = 0
    private lateinit var binding: DialogYesNoLayoutBinding
    /**
     * Points to the most recent dialog built; cancelDialog and dismissDialog act only on this one.
     */
    private var bottomSheetDialog: Dialog? = null
    private var colorUtils: ColorUtils? = null
    private var drawableUtils: DrawableUtils? = null
    private var colorModel : ColorModel? = null

    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    /**
     * The first call loads the model from the activity, and later calls reuse it.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(activity)
        }
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        drawableUtils = DrawableUtils()
        return drawableUtils!!
    }
    /**
     * Every call creates a new binding and Dialog and replaces the stored references, so earlier
     * dialogs are no longer reachable through this object.
     */
    fun getDialog(): Dialog {
        binding = DialogYesNoLayoutBinding.inflate(activity.layoutInflater)

        // This must run before the colors are applied below, or they would all still be 0.
        loadTheme()

        val dialog = Dialog(activity)
        bottomSheetDialog = dialog
        bottomSheetDialog!!.setContentView(binding.root)


        binding.rootLayout.setBackgroundColor(backgroundColor)

        val titleId = binding.titleId
        val textId = binding.textId
        titleId.setTextColor(textColor)
        textId.setTextColor(textColor)
        titleId.text = titleText
        textId.text = msgText
        val cancelButton = binding.cancelButton
        val okButton = binding.okButton
        okButton.setTextColor(textColor)
        // An empty cancelText gets the localized cancel label but is then hidden below. An empty
        // okText shows the localized download label instead.
        cancelButton.text = cancelText.ifEmpty { Constants.localizedString.cancel }
        okButton.text = okText.ifEmpty { Constants.localizedString.download }
        if (titleText.isEmpty()) {
            titleId.visibility = View.GONE
        }
        // When cancelText is empty the button is hidden, so the fallback label only shows if a
        // caller makes it visible again through getCancelButton.
        if (cancelText.isEmpty()) {
            cancelButton.visibility = View.GONE
        }
        cancelButton.setOnClickListener { cancelDialog() }
        okButton.setOnClickListener {
            // The listener runs while the dialog is still showing, and the dismiss follows.
            onOkListener()
            dismissDialog()
        }


        return bottomSheetDialog as Dialog
    }

    fun getCancelButton(): TextView {
        return binding.cancelButton
    }

    fun getOkButton(): TextView {
        return binding.okButton
    }

    /**
     * Both nested checks make this a no-op before getDialog or when the dialog is not showing;
     * cancel, unlike dismiss, also fires the dialog's cancel listener.
     */
    fun cancelDialog() {
        if (bottomSheetDialog != null)
            if (bottomSheetDialog!!.isShowing)
                bottomSheetDialog!!.cancel()

    }

    fun dismissDialog() {
        if (bottomSheetDialog != null)
            if (bottomSheetDialog!!.isShowing)
                bottomSheetDialog!!.dismiss()
    }

    private fun loadTheme() {
        toolbarColor = getColorModel().toolbarColorInt
        backgroundColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt


    }
}
