/*
 * Shows a dialog that lets the user pick which parts of a hadith are shown, either for viewing or
 * for copy/share, depending on viewOrCopyShare. The saved choices are loaded through getHadithView
 * and listed as checkboxes by HadithTopicViewChooserItemAdapter. On OK, the adapter's edited list
 * is written back with changeHadithView before callback is notified. The dialog field is shared
 * state: a dialog that is already showing is returned as is rather than rebuilt.
 */
package com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.details.hadith_view_dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.Callback
import com.melvolio.hadith_module.Constants
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.changeHadithView
import com.melvolio.hadith_module.getHadithView
import com.melvolio.hadith_module.hadiths.model.AllHadithViewModel

/**
 * colorModel and drawableUtils must be non-null whenever showHadithTopicViewDialog builds a
 * dialog, and callback must be non-null whenever OK is pressed with a selection, since each is
 * dereferenced with !!.
 */
class ChooseHadithTopicView(
    val context: Context,
    val viewOrCopyShare: String,
    val cancelText: String,
    val okText: String,
    var dialog: Dialog?,
    val colorModel : ColorModel?,
    val drawableUtils: DrawableUtils?,
    val callback: Callback?
) {
    fun showHadithTopicViewDialog(
        willShareHadith: Boolean = false,
    ): Dialog? {
        // Returning the showing dialog keeps a single visible instance per holder; in that case
        // the willShareHadith argument is not applied.
        if (dialog != null && dialog!!.isShowing) return dialog
        dialog = Dialog(context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(true)
        dialog!!.setContentView(R.layout.hadith_hint_layout)
        // After this !!, colorModel is smart-cast to non-null for the rest of the method because
        // it is a val.
        val backgroundColorInt = colorModel!!.backgroundColorInt
        (dialog!!.findViewById<View>(R.id.layoutMasayelHintDialog) as LinearLayout).setBackgroundColor(backgroundColorInt)
        val tvTitle = dialog!!.findViewById<View>(R.id.tvTitle) as TextView
        val hadithMode = HadithLocalization.HadithMode(context)
        // Only the exact key "KEY_VIEW" picks the view-mode title; every other key gets the
        // copy/share title.
        tvTitle.text = if (viewOrCopyShare == "KEY_VIEW") {
            hadithMode.viewMode
        } else {
            hadithMode.copyShareMode
        }
        tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
        val hadithViewModels = getHadithView(context, viewOrCopyShare).hadithViewModels
        val rvMasayelHintItem = dialog!!.findViewById<View>(R.id.rvMasayelHintItem) as RecyclerView
        val itemAdapter = HadithTopicViewChooserItemAdapter(context, hadithViewModels, colorModel)
        rvMasayelHintItem.adapter = itemAdapter
        // Copy/share mode pins the list to full width (-1 is MATCH_PARENT) and 380 dp tall; other
        // keys keep the layout's own size.
        if (viewOrCopyShare == "KEY_COPY_SHARE") {
            val layoutParams = rvMasayelHintItem.layoutParams
            layoutParams.width = -1
            layoutParams.height = Utils.dpToPx(380)
        }
        val tvShareHint = dialog!!.findViewById<View>(R.id.tvShareHint) as TextView
        context.setJustificationMode(tvShareHint)
        // The share hint keeps its layout-defined visibility unless sharing was requested.
        if (willShareHadith) {
            tvShareHint.text = hadithMode.hadithShareMsg
            tvShareHint.setTextColor(colorModel.backgroundTitleColorLightInt)
            tvShareHint.visibility = View.VISIBLE
        }
        val btnCancel = dialog!!.findViewById<View>(R.id.btnCancel) as Button
        val btnOk = dialog!!.findViewById<View>(R.id.btnOk) as Button
        val toolbarColor = colorModel.statusBarColorInt
        val secondaryColor = colorModel.backgroundColorSelectedInt
        btnCancel.text = cancelText
        btnCancel.background = drawableUtils!!.getRectNormalDrawable(secondaryColor, 0)
        btnCancel.setTextColor(colorModel.backgroundTitleColorLightInt)
        btnOk.text = okText
        btnOk.background = drawableUtils.getRectNormalDrawable(toolbarColor, 0)
        btnOk.setTextColor(colorModel.toolbarTitleColorInt)
        btnCancel.setOnClickListener {
            dialog!!.dismiss()
        }
        Constants.savedContext = context
        btnOk.setOnClickListener {
            val allHadithViewModel = itemAdapter.hadithViewModels
            var canReturn = false
            // OK is accepted only when at least one item is still checked, so the saved settings
            // never hide every part. Otherwise a toast is shown and the dialog stays open.
            for (viewModel in allHadithViewModel) {
                if (viewModel.willShow) {
                    canReturn = true
                }
            }
            if (canReturn) {
                // The adapter edits the HadithViewModel objects in place, so this list already
                // holds the user's checkbox changes. It is wrapped with the same key it was loaded
                // under and persisted before the dialog closes and the callback runs.
                val allHadithViewModelNew = AllHadithViewModel(viewOrCopyShare, allHadithViewModel)
                changeHadithView(context, viewOrCopyShare, allHadithViewModelNew)
                dialog!!.dismiss()
                callback!!.onProcessComplete()
            } else {
                Utils.showToast(
                    context,
                    hadithMode.modeToastMsg,
                    Toast.LENGTH_LONG
                )
            }
        }
        dialog!!.show()
        return dialog
    }
}
