/*
 * Builds and shows a themed dialog that cannot be cancelled, with a hint text, a list of terms in
 * a RecyclerView and OK and cancel buttons. show stores the Ui and both callbacks first, then
 * getDialog reads them, so the dialog is only built after ui is set. Cancel dismisses the dialog
 * and then calls onReject. OK calls onConfirm only when every item in the adapter reports checked;
 * otherwise it shows a toast and the dialog stays open. Colours come from colorModel, and
 * backgrounds and ripples from drawableUtils.
 */
package com.melvolio.question

import android.widget.Toast
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.utils.leftDrawable
import com.melvolio.R
import com.melvolio.core_module.fromHtml
import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.model.MasayelConfirmationItem
import com.melvolio.question.adapter.MasayelConfirmationAdapter
import com.utils.Utils

class DialogQuestionTerms(
    private val context: Context,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils
) {

    /**
     * Assigned only in show; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var ui: Ui
    /**
     * Both callbacks are overwritten on each show call, so a reused instance always fires the
     * callbacks from the latest call.
     */
    private var onConfirm: (() -> Unit)? = null
    private var onReject: (() -> Unit)? = null

    /**
     * A null or blank button text keeps the label from the layout, and a null icon leaves the
     * button without an icon.
     */
    data class Ui(
        var terms: List<String>,
        val hintText: String,
        val okButtonText: String?,
        val cancelButtonText: String?,
        val okButtonIcon: Int?,
        val cancelButtonIcon: Int?
    )

    private fun getDialog(): Dialog {
        val dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside taps do not close the dialog, so only the two button
            // listeners dismiss it.
            setCancelable(false)
            setContentView(R.layout.masayel_hint_layout)
        }

        // get views
        val linearLayoutRoot = dialog.findViewById<LinearLayout>(R.id.layoutMasayelHintDialog)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvMasayelHint = dialog.findViewById<TextView>(R.id.tvShareHint)
        /**
         * Wrapped in an array so it can be spread into the vararg justification call below.
         */
        val tvList = arrayOf(tvMasayelHint)
        val rvMasayelHint = dialog.findViewById<RecyclerView>(R.id.rvMasayelHintItem)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        val btnOk = dialog.findViewById<Button>(R.id.btnOk)

        // layout
        linearLayoutRoot.setBackgroundColor(colorModel.backgroundColorInt)

        //dialog title
        tvTitle.setText(R.string.ask_question_title)
        tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

        // justify textview
        dialog.context.setJustificationMode(*tvList)

        // hint text may contain HTML markup
        val isHtmlText = Utils.hasHTMLTags(ui.hintText)
        /**
         * Plain text is assigned as it is; only text that Utils.hasHTMLTags flags is parsed, so
         * tags render instead of showing literally.
         */
        val text = if (isHtmlText) fromHtml(ui.hintText) else ui.hintText
        tvMasayelHint.text = text
        tvMasayelHint.setTextColor(colorModel.backgroundTitleColorLightInt)
        tvMasayelHint.visibility = View.VISIBLE
        tvMasayelHint.gravity = Gravity.START

        // create adapter of term list
        val confirmItems = ui.terms.map { MasayelConfirmationItem(it) } as ArrayList<MasayelConfirmationItem>
        /**
         * Each term string becomes one item, in order; the OK listener later reads the checked
         * state back from this same adapter.
         */
        val adapter = MasayelConfirmationAdapter(dialog.context, confirmItems, colorModel)
        rvMasayelHint.adapter = adapter

        // set button text
        val cancelButtonText = ui.cancelButtonText
        /**
         * Null, "" and "   " all fail this check, so the button keeps its layout label.
         */
        if (!cancelButtonText.isNullOrBlank()) btnCancel.text = cancelButtonText
        val okButtonText = ui.okButtonText
        if (!okButtonText.isNullOrBlank()) btnOk.text = okButtonText

        // set button icon
        ui.cancelButtonIcon?.let { setIcon(it, btnCancel) }
        ui.okButtonIcon?.let { setIcon(it, btnOk) }

        //cancel button
        btnCancel.background = drawableUtils.getRectNormalDrawable(colorModel.backgroundColorSelectedInt, 0)
        btnCancel.setTextColor(colorModel.backgroundTitleColorLightInt)

        btnCancel.setOnClickListener {
            // Dismisses before calling onReject, so the callback runs with the dialog already
            // closed.
            dialog.dismiss()
            onReject?.invoke()
        }

        // ok button
        btnOk.background = drawableUtils.getRectNormalDrawable(colorModel.statusBarColorInt, 0)
        btnOk.setTextColor(colorModel.toolbarTitleColorInt)

        /**
         * With three terms and one unchecked, the loop hits that item, shows the toast and
         * returns, leaving the dialog open. With all three checked, or with an empty terms list
         * where the loop never runs, it confirms at once.
         */
        btnOk.setOnClickListener {
            // every term must be checked before confirming
            for (item in adapter.confirmationItems) if (!item.isChecked) {
                Utils.showToast(btnOk.context, "মাসায়েল জিজ্ঞেস করার জন্য সবগুলো শর্ত চেক করুন।",
                    Toast.LENGTH_LONG)
                return@setOnClickListener
            }
            // Unlike cancel, the callback runs before the dismiss.
            this.onConfirm?.invoke()
            dialog.dismiss()
        }

        return dialog
    }

    /**
     * Tints the compound drawables with the toolbar title colour, sets 8dp padding on all sides,
     * puts the icon on the left at the dimen size, and sets a ripple background with a 10dp value.
     */
    private fun setIcon(icon: Int, button: TextView) {
        // tint color
        TextViewCompat.setCompoundDrawableTintList(
            button,
            ColorStateList.valueOf(colorModel.toolbarTitleColorInt)
        )

        val padding = drawableUtils.dpToPx(8)
        button.setPadding(padding, padding, padding, padding)
        button.leftDrawable(icon, com.melvolio.R.dimen.drawable_left_icon_size)

        // ripple
        val rippleDrawable = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.toolbarColorInt,
            colorModel.statusBarColorInt, drawableUtils.dpToPx(10)
        )
        button.background = rippleDrawable
    }

    /**
     * Entry point: stores ui and the callbacks, then builds a new Dialog on every call.
     */
    fun show(ui: Ui, onReject: () -> Unit, onConfirm: () -> Unit) {
        this.onConfirm = onConfirm
        this.onReject = onReject
        this.ui = ui
        getDialog().show()
    }
}
