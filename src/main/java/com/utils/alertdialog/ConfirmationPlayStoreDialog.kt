/*
 * Builds and shows a themed confirmation dialog with a message, an optional app button that either
 * opens an installed app or its store page, an OK button and an optional WhatsApp support card.
 * showDialog inflates the layout, creates a new Dialog and stores it in the dialog field, colors
 * each view from the ColorModel, and calls show only at the end. Both buttons' click listeners go
 * through dismissDialog, which reads the dialog field, so it always acts on the dialog from the
 * most recent showDialog call.
 */
package com.utils.alertdialog

import android.app.Activity
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.view.Window
import androidx.cardview.widget.CardView
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.isAppInstalledAndAvailable
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutPlaystoreConfirmationDialogBinding
import com.utils.KotlinUtils
import com.utils.goToPlayStore
import com.utils.helpers.setWhatsApp
import com.utils.launchApp

class ConfirmationPlayStoreDialog(private val activity: Activity, private var colorModel: ColorModel) {

    /**
     * Null until showDialog runs, then replaced on every call; dismissDialog reads it.
     */
    var dialog: Dialog? = null

    /**
     * playStorePackage wins over playStorePackages when it is not blank, a blank
     * whatsAppSupportNumber hides the support card, and isCancelable is passed to setCancelable.
     */
    fun showDialog(
        title: String? = null,
        message: SpannableStringBuilder,
        playStorePackage: String = "",
        playStorePackages: ArrayList<String> = arrayListOf(),
        whatsAppSupportNumber: String = "",
        okText: String = Constants.localizedString.ok,
        isCancelable: Boolean = true
    ) {
        val binding = LayoutPlaystoreConfirmationDialogBinding.inflate(activity.layoutInflater)
        val baseDialogStyle = activity
        dialog = Dialog(baseDialogStyle)
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(isCancelable)
            setContentView(binding.root)

            binding.layoutPermission.setBackgroundColor(colorModel.backgroundColorInt)

            binding.tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
            // A null or blank title hides both the title and its separator; the text is still
            // assigned below.
            if (title.isNullOrBlank()) {
                binding.tvTitle.visibility = View.GONE
                binding.viewTitleSeparator.visibility = View.GONE
            }
            binding.tvDetails.setTextColor(colorModel.backgroundTitleColorInt)

            binding.tvTitle.text = title
            binding.tvDetails.text = message

            // Use the given package; otherwise the first installed one from the list, falling back to the first entry
            var appPkg = ""
            if (!playStorePackage.isNullOrBlank()) {
                appPkg = playStorePackage
            } else {
                if (playStorePackages.isNotEmpty()) {
                    Log.d("PLAY_STORE", "playStorePackages: $playStorePackages")
                    // forEach visits every entry, but the blank check keeps only the first
                    // installed package; for example, with ["a", "b", "c"] where b and c are
                    // installed, appPkg becomes "b".
                    playStorePackages.forEach {
                        Log.d("PLAY_STORE", "appPkg1: $appPkg")
                        if (appPkg.isBlank()) {
                            Log.d("PLAY_STORE", "appPkg2: $appPkg")
                            val isAppAvailable = baseDialogStyle.isAppInstalledAndAvailable(it)
                            if (isAppAvailable) {
                                Log.d("PLAY_STORE", "appPkg isAppAvailable: true")
                                appPkg = it
                            }
                        }
                    }

                    // If no listed package is installed, the first entry is used, so the button
                    // then leads to that package's store page.
                    if (appPkg.isBlank()) {
                        appPkg = playStorePackages.first()
                    }

                }
            }
            // With no package from either parameter, appPkg stays empty and the app button is
            // hidden.
            if (appPkg.isNullOrBlank()) {
                binding.tvPlayStore.visibility = View.GONE
            } else {
                binding.tvPlayStore.apply {
                    visibility = View.VISIBLE

                    // The installation check runs once, at show time, and its result is captured
                    // by both the label and the click listener, so they always agree with each
                    // other.
                    val isAppInstalled =
                        baseDialogStyle.isAppInstalledAndAvailable(
                            appPkg
                        )

                    val value =
                        if (isAppInstalled) "$title অ্যাপে প্রবেশ করুন" else "$title অ্যাপ ইন্সটল করুন"
                    text = value

                    setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

                    setOnClickListener {
                        // The dialog is closed before control passes to the other app or the
                        // store.
                        dismissDialog()
                        if (isAppInstalled) {
                            baseDialogStyle.launchApp(appPkg)
                        } else {
                            baseDialogStyle.goToPlayStore(appPkg)
                        }
                    }
                }
            }

            binding.tvOk.apply {
                visibility = View.VISIBLE

                text = okText

                setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
                setOnClickListener {
                    dismissDialog()
                }
            }

            // One DrawableUtils instance supplies both button backgrounds and the dp-to-pixel
            // conversions for the support card.
            val drawable = DrawableUtils()

            binding.tvPlayStore.background = buttonDrawable(
                drawable, colorModel
            )

            binding.tvOk.background = buttonDrawable(
                drawable, colorModel
            )

            val whatsAppSupport = binding.whatsAppSupport
            val whatsappSupportView = whatsAppSupport.whatsappSupportView
            val cvWhatsAppSupport: CardView = whatsappSupportView.cvWhatsAppSupport
            // Only the card's visibility depends on the number; setWhatsApp below still receives
            // it even when it is blank.
            cvWhatsAppSupport.visibility =
                if (whatsAppSupportNumber.isNotBlank()) View.VISIBLE else View.GONE
            val verticalMargin = drawable.dpToPx(5)
            with(KotlinUtils) { cvWhatsAppSupport.setMargins(0, verticalMargin, 0, verticalMargin) }
            cvWhatsAppSupport.radius = drawable.dpToPx(10f).toFloat()
            val horizontalPadding = drawable.dpToPx(15)
            val verticalPadding = drawable.dpToPx(10)
            whatsappSupportView.tvWhatsAppSupport.setPadding(
                horizontalPadding, verticalPadding, horizontalPadding, verticalPadding
            )
            whatsAppSupport.setWhatsApp(
                whatsAppSupportNumber,
                colorModel,
                drawable,
                false
            )
            // Called last, so the dialog appears only after every view has been configured.
            dialog?.show()
        }
    }

    /**
     * Builds a ripple background from the selected background color and the highlighted title
     * color, with a 10 dp value converted to pixels.
     */
    private fun buttonDrawable(drawable: DrawableUtils, colorModel: ColorModel) =
        drawable.getAdaptiveRippleDrawable(
            colorModel.backgroundColorSelectedInt,
            colorModel.backgroundHighlightedTitleColorInt,
            drawable.dpToPx(10)
        )

    /**
     * Does nothing unless Utils.isActivityActive reports the activity active and the dialog is
     * currently showing, so repeated taps or calls after the activity has finished are no-ops.
     */
    private fun dismissDialog() {
        if (Utils.isActivityActive(activity)) {
            val isShowing = dialog?.isShowing
            if (isShowing == true) {
                dialog?.dismiss()
            }
        }
    }
}
