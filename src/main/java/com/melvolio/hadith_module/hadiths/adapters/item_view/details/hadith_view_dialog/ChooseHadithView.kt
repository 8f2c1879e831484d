/*
 * Shows a dialog where the user chooses which hadith parts are shown, or which are copied and
 * shared, depending on viewOrCopyShare. The options come from getHadithView and are listed by
 * HadithViewChooserItemAdapter, which flips each option's willShow in place. OK reads that same
 * list back from the adapter, saves it with changeHadithView, closes the dialog and calls
 * callback.onProcessComplete. The dialog is kept in the dialog field, so a call made while it is
 * showing returns it instead of opening a second one.
 */
package com.melvolio.hadith_module.hadiths.adapters.item_view.details.hadith_view_dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.melvolio.core_module.Utils
import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.Callback
import com.melvolio.hadith_module.Constants
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.changeHadithView
import com.melvolio.hadith_module.getHadithView
import com.melvolio.hadith_module.hadiths.model.AllHadithViewModel

class ChooseHadithView(
    val context: Context,
    val viewOrCopyShare: String,
    val cancelText: String,
    val okText: String,
    var dialog: Dialog?,
    val colorModel: ColorModel?,
    val drawableUtils: DrawableUtils?,
    val callback: Callback?
) {
    /**
     * colorModel and drawableUtils must be non-null whenever a dialog is built, and callback must
     * be non-null when OK succeeds, since each is used with !!; willShareHadith only decides
     * whether the share hint appears.
     */
    fun showHadithViewDialog(willShareHadith: Boolean = false): Dialog? {
        if (dialog?.isShowing == true) {
            return dialog
        }

        // A previous dialog that is no longer showing is replaced by a new one built from scratch.
        dialog = Dialog(context)
        dialog!!.also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setCancelable(true)
            it.setContentView(R.layout.hadith_hint_layout)
            val upperColor = colorModel!!.backgroundColorInt
            it.findViewById<LinearLayout>(R.id.layoutMasayelHintDialog)
                .setBackgroundColor(upperColor)

            val breadTitle = it.findViewById<TextView>(R.id.tvTitle)

            // string of hadith Localization
            val mode = HadithLocalization.HadithMode(context)
            // Only the exact key KEY_VIEW gets the view title; any other key, KEY_COPY_SHARE
            // included, gets the copy-share title.
            breadTitle.text =
                if (viewOrCopyShare == "KEY_VIEW") mode.viewMode else mode.copyShareMode
            breadTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

            val hadithViewModels = getHadithView(context, viewOrCopyShare).hadithViewModels

            val rvItem = it.findViewById<RecyclerView>(R.id.rvMasayelHintItem)
            val adapter =
                HadithViewChooserItemAdapter(context, hadithViewModels, colorModel)

            rvItem.adapter = adapter

            // The copy-share list gets full width and a fixed height of 380 dp; the view list
            // keeps its layout size.
            if (viewOrCopyShare == "KEY_COPY_SHARE") {
                rvItem.layoutParams.let {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height =
                        Utils.dpToPx(380)
                }
            }

            // share hint text view, appears only for hadith share [not appears by default]
            val shareHintTv = it.findViewById<TextView>(R.id.tvShareHint).also {
                context.setJustificationMode(it)
            }
            // apply share hadith hint msg
            if (willShareHadith) {
                shareHintTv.also {
                    it.text = mode.hadithShareMsg
                    it.setTextColor(colorModel.backgroundTitleColorLightInt)
                    it.visibility = View.VISIBLE
                }
            }

            val cancelBtn = it.findViewById<Button>(R.id.btnCancel)
            val btnOk = it.findViewById<Button>(R.id.btnOk)

            val statusBarColor = colorModel.statusBarColorInt
            val backgroundColorSelected = colorModel.backgroundColorSelectedInt

            cancelBtn.also {
                it.text = cancelText

                it.background = drawableUtils!!.getRectNormalDrawable(
                    backgroundColorSelected,
                    0
                )

                it.setTextColor(colorModel.backgroundTitleColorLightInt)
            }

            btnOk.also {
                it.text = okText
                it.background = drawableUtils!!.getRectNormalDrawable(
                    statusBarColor,
                    0
                )
                it.setTextColor(colorModel.toolbarTitleColorInt)
            }

            cancelBtn.setOnClickListener {
                dialog!!.dismiss()
            }

            // Stores this context in a shared Constants field before any button can be clicked.
            Constants.savedContext = context
            btnOk.setOnClickListener {

                // Saving needs at least one option with willShow set. The adapter has already
                // changed these flags in place, so the list read here holds the user's current
                // ticks.
                var isSelected = false
                val selectedHadithViewModelList = adapter.hadithViewModels
                for (item in selectedHadithViewModelList) {
                    if (item.willShow) {
                        isSelected = true
                    }
                }

                if (isSelected) {
                    val selectedOptions =
                        AllHadithViewModel(viewOrCopyShare, selectedHadithViewModelList)

                    changeHadithView(context, viewOrCopyShare, selectedOptions)

                    dialog!!.dismiss()
                    callback!!.onProcessComplete()
                } else {
                    Utils.showToast(
                        context,
                        mode.modeToastMsg,
                        Toast.LENGTH_LONG
                    )
                }
            }

            it.show()
        }

        return dialog
    }
}
