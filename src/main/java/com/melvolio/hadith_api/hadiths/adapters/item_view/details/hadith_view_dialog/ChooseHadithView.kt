/*
 * Shows a dialog where the user picks which hadith display options are on, for view mode or
 * copy/share mode as set by viewOrCopyShare. The saved options come from getHadithView and are
 * listed through HadithViewChooserItemAdapter. The adapter changes those same list items as boxes
 * are ticked. On OK, the list is saved with changeHadithView only if at least one option is
 * ticked; the dialog is then dismissed and callback is notified. colorModel, drawableUtils and
 * callback are all dereferenced with !!, so each must be non-null when the dialog is built or OK
 * is pressed.
 */
package com.melvolio.hadith_api.hadiths.adapters.item_view.details.hadith_view_dialog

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
import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_api.hadiths.model.AllHadithViewModel
import com.utils.Utils
import com.utils.settings.changeHadithView
import com.utils.settings.getHadithView

class ChooseHadithView(
    val context: Context,
    val viewOrCopyShare: String,
    val okText: String,
    var dialog: Dialog?,
    val colorModel: ColorModel?,
    val drawableUtils: DrawableUtils?,
    val callback: Callback?
) {

    fun showHadithViewDialog(): Dialog? {
        // A dialog that is already showing is returned as it is, so repeated calls never stack a
        // second dialog on top.
        if (dialog != null && dialog!!.isShowing) {
            return dialog
        }
        dialog = Dialog(context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(true)
        dialog!!.setContentView(R.layout.masayel_hint_layout)


        // Throws if colorModel is null. After this line, colorModel is used without !! because of
        // the smart cast.
        val backgroundColor = colorModel!!.backgroundColorInt
        val layoutMasayelHintDialog = dialog!!.findViewById<LinearLayout>(R.id.layoutMasayelHintDialog)
        layoutMasayelHintDialog.setBackgroundColor(backgroundColor)


        // Header
        val tvTitle = dialog!!.findViewById<TextView>(com.melvolio.namajtime.R.id.tvTitle)
        // Any value other than "KEY_VIEW" is treated as copy/share mode for the title.
        tvTitle.text = if (viewOrCopyShare == "KEY_VIEW") "হাদীসের ভিউ মুড" else "হাদীসের কপি/শেয়ার মুড"
        tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

        // RecyclerView
        val allHadithView = getHadithView(context, viewOrCopyShare)
        val items = allHadithView.hadithViewModels

        val rvItem = dialog!!.findViewById<RecyclerView>(R.id.rvMasayelHintItem)
        val adapter = HadithViewChooserItemAdapter(context, items, colorModel)
        rvItem.adapter = adapter

        val viewOrCopy = viewOrCopyShare
        // Only copy/share mode changes the list size: full width and 380 dp high. The existing
        // layout params object is edited in place.
        if (viewOrCopy == "KEY_COPY_SHARE") {
            // ১. LayoutParams নেওয়া (যেন কোডের মাধ্যমে উচ্চতা পরিবর্তন করা যায়)
            val layoutParams = rvItem.layoutParams

            // ২. প্রস্থ (Width) সেট করা: এখানে MATCH_PARENT দেওয়া হলো
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            // ৩. উচ্চতা (Height) সেট করা: এখানে ৩৮০ ডিপি দেওয়া হলো
            layoutParams.height = Utils.dpToPx(380)
        }

        val tvMayobHintText = dialog!!.findViewById<TextView>(R.id.tvShareHint)
        // The hint becomes visible only when the OK text contains the share word. In every other
        // case it keeps its visibility from the layout.
        if (okText.contains("শেয়ার")) {
            tvMayobHintText.run {
                setTextColor(colorModel.backgroundTitleColorLightInt)
                visibility = View.VISIBLE
            }
        }

        // Buttons
        val btnCancel = dialog!!.findViewById<Button>(R.id.btnCancel)
        val btnOk = dialog!!.findViewById<Button>(R.id.btnOk)

        val toolbarBackgroundColor = colorModel.statusBarColorInt
        val lightColor = colorModel.backgroundColorSelectedInt
        val cancelRadius = 0f
        btnCancel.run {
            background = drawableUtils!!.getRectNormalDrawable(lightColor, cancelRadius.toInt())
            setTextColor(colorModel.backgroundTitleColorLightInt)
        }

        btnOk.run {
            text = okText
            background = drawableUtils!!.getRectNormalDrawable(toolbarBackgroundColor, 0)
            setTextColor(colorModel.toolbarTitleColorInt)
        }

        btnCancel.setOnClickListener {
            dialog!!.dismiss()
        }

        btnOk.setOnClickListener {
            // These are the same HadithViewModel objects the checkboxes edited, so willShow holds
            // the user's current choices.
            val submitted = adapter.hadithViewModels
            var isAnyCheckboxSelected = false
            submitted.forEach {
                if (it.willShow) isAnyCheckboxSelected = true
            }

            // The choice is saved before the dialog is dismissed, and the callback runs last, so
            // it sees the saved view setting.
            if (isAnyCheckboxSelected) {
                val save = AllHadithViewModel(viewOrCopyShare, submitted)
                changeHadithView(context, viewOrCopyShare, save)

                dialog!!.dismiss()
                callback!!.onProcessComplete()
            } else {
                // If nothing is ticked, nothing is saved and the dialog stays open.
                Utils.showToast(context, "আপনাকে অবশ্যই হাদীসের একটি মুড সিলেক্ট করতে হবে।", Toast.LENGTH_LONG)
            }
        }

        dialog!!.show()
        return dialog
    }
}
