/*
 * Shows an information dialog built with LovelyInfoDialog and colored from the activity's color
 * model. show() delegates to setAlertInfo, which reads the toolbar and toolbar-title colors and
 * tints the info icon with the title color. It sets the message to
 * FreeQuestionOff.freeQuestionOff, and the confirm button gets the localized OK text. Inside
 * configureMessageView, setInfoText styles the message with the medium text appearance, the
 * localized asset font and the black_subtitle color.
 */
package com.melvolio.question.additionaQuestion

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.melvolio.R
import com.melvolio.core_module.BaseActivity
import com.melvolio.core_module.localization.Constants
import com.yarolegovich.lovelydialog.LovelyInfoDialog

class DialogServiceUnavailable(private val baseActivity: BaseActivity) {

    fun show() {
        setAlertInfo(baseActivity)
    }

    private fun setAlertInfo(activity: BaseActivity) {
        val toolbarColor = activity.colorModel.toolbarColorInt

        val toolbarTitleColorInt = activity.colorModel.toolbarTitleColorInt

        // BaseActivity is used directly as the Context for colors, drawables and the dialog
        // itself.
        val context = activity as Context

        val buttonColor = ContextCompat.getColor(context, R.color.black)
        val textColor = ContextCompat.getColor(context, R.color.black_subtitle)

        val icon: Drawable? = activity.drawableUtils
            .getImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_info_outline_white_36dp
                ), toolbarTitleColorInt
            )
        LovelyInfoDialog(context)
            .setTopColor(toolbarColor)
            .setIcon(icon)
            .setMessage(FreeQuestionOff.freeQuestionOff)
            .configureMessageView { tv ->
                setInfoText(context, tv, android.R.style.TextAppearance_Medium, textColor)
                // Makes the message text selectable so the user can copy it.
                tv.setTextIsSelectable(true)
            }
            .setConfirmButtonColor(buttonColor)
            .setConfirmButtonText(Constants.localizedString.ok)
            .show()
    }

    private fun setInfoText(context: Context, tv: TextView, textAppearance: Int, color: Int) {
        // The appearance style can carry its own typeface and color, so this call must come first,
        // letting the font and color set after it take effect.
        TextViewCompat.setTextAppearance(tv, textAppearance)
        tv.typeface = Typeface.createFromAsset(
            context.assets,
            com.melvolio.book_module.utility.Constants.FONT_LOCALIZED
        )
        tv.setTextColor(color)
    }
}
