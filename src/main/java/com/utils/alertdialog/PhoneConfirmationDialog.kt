/*
 * Shows a non-cancelable phone permission dialog only while the boolean preference stored under
 * keyShowDialog is true, which is the default when it is unset. showDialog builds the dialog from
 * R.layout.layout_phone_permission, colors every view from the ColorModel, and wires two buttons.
 * OK needs the privacy-policy checkbox ticked; it may then store false under the key, dismisses
 * the dialog and calls the optional listener. Cancel may store the same flag and cancels without
 * calling the listener. Both closing paths go through isDialogShowing, so they do nothing once the
 * activity is inactive or the dialog is no longer showing.
 */
package com.utils.alertdialog

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat
import com.melvolio.R
import com.melvolio.app_intro.privacyPolicy2
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.isActivityActive
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.visibility
import com.melvolio.core_module.fastscroll.FastScrollScrollView
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.utils.CustomToast
import com.melvolio.core_module.setupFastScrollScrollView
import com.utils.listeners.MyClickListener

/**
 * Takes the activity, the theme helpers, an optional callback for the OK path, and the preference
 * key that decides whether showDialog displays anything.
 */
class PhoneConfirmationDialog(
    private val activity: Activity,
    private var colorModel: ColorModel? = getColorModel(activity),
    private var drawableUtils: DrawableUtils = DrawableUtils(),
    private val clickListener: MyClickListener? = null,
    private val keyShowDialog: String,
) {

    /**
     * Set by each showDialog call that passes the preference check; it stays null if no dialog was
     * built, which isDialogShowing treats as not showing.
     */
    var dialog: Dialog? = null

    /**
     * Shows dialog
     *
     * @param title         title
     * @param message       message
     * @param privacyPolicy privacyPolicy
     * @param cancel        cancel button text
     * @param ok            ok button text
     */
    fun showDialog(
        title: String,
        message: SpannableStringBuilder,
        privacyPolicy: SpannableStringBuilder,
        cancel: String = Constants.localizedString.cancel,
        ok: String = Constants.localizedString.ok,
    ) {
        // Defaults to true, so the dialog keeps appearing until setDontShowDialog has written
        // false under the same key.
        val willShowDialog = getBooleanPrefValue(activity, keyShowDialog, true)
        Log.e("PHONE", "willShowDialog: $willShowDialog")
        if (willShowDialog) {
            dialog = Dialog(activity)
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside taps do not close the dialog; only the two buttons below
            // end it.
            dialog!!.setCancelable(false)
            dialog!!.setContentView(R.layout.layout_phone_permission)

            // Every color read uses colorModel!!, so a null model throws here before any view is
            // styled.
            val backgroundColorInt: Int = colorModel!!.backgroundColorInt
            val backgroundColorSelectedInt: Int = colorModel!!.backgroundColorSelectedInt
            val errorColorInt: Int = colorModel!!.errorColorInt
            val highlightedTitleColor: Int = colorModel!!.backgroundHighlightedTitleColorInt
            val backgroundAlertColorInt: Int = colorModel!!.backgroundColorfulTitleColorBoldInt
            val backgroundTitleColorInt = colorModel!!.backgroundTitleColorInt
            val backgroundTitleColorLightInt = colorModel!!.backgroundTitleColorLightInt
            val backgroundTitleColorColorfulInt = colorModel!!.backgroundColorfulTitleColorInt

            dialog!!.findViewById<LinearLayout>(R.id.layoutPermission).setBackgroundColor(backgroundColorInt)

            val fSVPrivacyPolicy: FastScrollScrollView = dialog!!.findViewById(R.id.fSVPrivacyPolicy)
            setupFastScrollScrollView(fSVPrivacyPolicy, activity)

            val tvTitle = dialog!!.findViewById<TextView>(R.id.tvTitle)
            tvTitle.setTextColor(backgroundAlertColorInt)
            tvTitle.text = title
            val viewTitleSeparator = dialog!!.findViewById<View>(R.id.viewTitleSeparator)
            // The title and its separator are hidden together when the title is empty or
            // whitespace; for example, " " hides both.
            title.apply {
                val visible = isNotBlank()
                tvTitle.visibility(visible)
                viewTitleSeparator.visibility(visible)
            }

            val tvDetails = dialog!!.findViewById<TextView>(R.id.tvDetails)
            tvDetails.setTextColor(backgroundTitleColorInt)
            tvDetails.text = message

            val tvPhonePrivacyPolicy = dialog!!.findViewById<TextView>(R.id.tvPhonePrivacyPolicy)
            tvPhonePrivacyPolicy.setTextColor(backgroundTitleColorInt)
            tvPhonePrivacyPolicy.text = privacyPolicy
            privacyPolicy.apply {
                tvPhonePrivacyPolicy.visibility(isNotBlank())
            }

            val layoutDontShowView = dialog!!.findViewById<LinearLayout>(R.id.layoutDontShowView)
            // The don't-show row is hidden here, yet setDontShowDialog still reads cbChecked's
            // state when either button is tapped.
            layoutDontShowView.visibility = View.GONE

            val cbChecked = dialog!!.findViewById<AppCompatCheckBox>(R.id.cbChecked)

            CompoundButtonCompat.setButtonTintList(cbChecked, ColorStateList.valueOf(backgroundTitleColorColorfulInt))

            // Tapping anywhere on the row flips the box, not only the checkbox itself.
            layoutDontShowView.setOnClickListener {
                cbChecked.isChecked = !cbChecked.isChecked
            }

            val tvChecked = dialog!!.findViewById<TextView>(R.id.tvChecked)
            tvChecked.setTextColor(backgroundTitleColorLightInt)

            val layoutPrivacyPolicy = dialog!!.findViewById<LinearLayout>(R.id.layoutPrivacyPolicy)
            // This row is forced visible because OK cannot proceed unless its checkbox is ticked.
            layoutPrivacyPolicy.visibility = View.VISIBLE

            val cbCheckedPrivacyPolicy = dialog!!.findViewById<AppCompatCheckBox>(R.id.cbCheckedPrivacyPolicy)

            CompoundButtonCompat.setButtonTintList(cbCheckedPrivacyPolicy, ColorStateList.valueOf(backgroundTitleColorColorfulInt))

            layoutPrivacyPolicy.setOnClickListener(View.OnClickListener {
                cbCheckedPrivacyPolicy.isChecked = !cbCheckedPrivacyPolicy.isChecked
            })

            val tvCheckedPrivacyPolicy = dialog!!.findViewById<TextView>(R.id.tvCheckedPrivacyPolicy)
            tvCheckedPrivacyPolicy.setTextColor(backgroundTitleColorLightInt)
            tvCheckedPrivacyPolicy.privacyPolicy2(activity, colorModel!!)

            val cancelText = dialog!!.findViewById<TextView>(R.id.tvCancel)
            cancelText.text = cancel
            cancelText.setTextColor(backgroundAlertColorInt)
            cancelText.background = drawableUtils.getAdaptiveRippleDrawable(
                backgroundColorSelectedInt,
                errorColorInt,
                drawableUtils.dpToPx(10),
            )

            val okText = dialog!!.findViewById<TextView>(R.id.tvSetPermission)
            okText.text = ok
            okText.setTextColor(backgroundAlertColorInt)
            okText.background = drawableUtils.getAdaptiveRippleDrawable(
                backgroundColorSelectedInt,
                highlightedTitleColor,
                drawableUtils.dpToPx(10),
            )

            // Cancel stores the don't-show flag when cbChecked is ticked and then cancels;
            // clickListener is not called on this path.
            cancelText.setOnClickListener {
                setDontShowDialog(cbChecked)
                cancelDialog()
            }

            // The flag is saved first, and the listener runs after dismissDialog whether or not a
            // dismiss actually happened.
            okText.setOnClickListener {
                if (cbCheckedPrivacyPolicy.isChecked) {
                    setDontShowDialog(cbChecked)
                    dismissDialog()
                    clickListener?.click()
                } else {
                    // Without the privacy checkbox ticked, the dialog stays open and only a toast
                    // appears, so the user can retry OK.
                    CustomToast().showToast(activity, "Please accept Privacy Policy", 81, 0, 60)
                }
            }

            dialog!!.show()
        }
    }

    /**
     * Dialog dismiss if the dialog is showing
     */
    private fun dismissDialog() {
        // dismiss closes the dialog without running a cancel listener, unlike cancelDialog.
        if (isDialogShowing) dialog?.dismiss()
    }

    /**
     * cancel runs any cancel listener and then dismisses, behind the same activity-and-showing
     * check.
     */
    private fun cancelDialog() {
        if (isDialogShowing) dialog?.cancel()
    }

    /**
     * Is dialog showing boolean.
     *
     * @return the boolean
     */
    private val isDialogShowing: Boolean
        get() = activity.isActivityActive() && dialog?.isShowing == true

    /**
     * Writes false under keyShowDialog only when the box is ticked; an unticked box leaves the
     * stored value as it was, so this method never sets it back to true.
     */
    private fun setDontShowDialog(cbChecked: AppCompatCheckBox) {
        val isDNSCheckboxVisible = cbChecked.isChecked
        Log.e("PHONE", "isDNSCheckboxVisible: $isDNSCheckboxVisible")
        if (isDNSCheckboxVisible) {
            activity.setPrefValue(keyShowDialog, false)
        }
    }
}
