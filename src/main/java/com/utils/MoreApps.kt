/*
 * Shows confirmation dialogs that lead to another app: a details dialog for an advertised app with
 * an icon from assets, and shared-layout dialogs that open a store page, launch a package or open
 * a URL. Each shared-layout dialog comes from initDialog, which inflates the binding, styles it
 * from a newly built color model and returns the dialog with its binding; the caller then changes
 * texts, sets the OK listener and calls showDialog. OK dismisses the dialog before handing off to
 * Utils.
 */
package com.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.method.ScrollingMovementMethod
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.melvolio.R
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutNewAppOpenConfirmationDialogBinding

object MoreApps {
    /**
     * These helpers are replaced with new instances on every initDialog call, so they only hold
     * whatever the last dialog used.
     */
    private var drawableUtils: DrawableUtils? = null
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null

    @JvmStatic
    fun dialogShowAppDetails(context: Context, appsAdvertisement: AppsAdvertisement) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_download)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        val imageView: ImageView = dialog.findViewById(R.id.img)
        try {
            // The icon name picks a PNG under more_apps_images in assets; if opening or decoding
            // fails the error is printed and the dialog is still shown without an icon.
            val ims = context.assets.open("more_apps_images/${appsAdvertisement.icon}.png")
            val d = Drawable.createFromStream(ims, null)
            imageView.background = d
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

        dialog.findViewById<TextView>(R.id.tvChangeTranslator).text = appsAdvertisement.title
        val detailsText = dialog.findViewById<TextView>(R.id.tvReadMe)
        detailsText.text = appsAdvertisement.description
        detailsText.movementMethod = ScrollingMovementMethod()

        val cancelButton = dialog.findViewById<Button>(R.id.buttonCancel)
        cancelButton.text = localizedString.cancel
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        val downloadButton = dialog.findViewById<Button>(R.id.buttonDownload)
        downloadButton.text = localizedString.ok
        downloadButton.setOnClickListener {
            dialog.dismiss()
            // The context is cast to Activity here and again below, so callers must pass an
            // Activity.
            Utils.gotoPlaystoreLink(context as Activity, appsAdvertisement.packageName)
        }

        val activity = context as Activity
        // The dialog is fully built but never shown when the activity is finishing or destroyed,
        // since a window cannot be attached to it then.
        if (activity.isFinishing || activity.isDestroyed)
            return

        dialog.show()
    }

    @JvmStatic
    fun dialogDownloadZoomApp(activity: Activity, pkgName: String?) {
        val (dialog, binding) = initDialog(activity)

        binding.btnOK.setOnClickListener {
            dialog.dismiss()
            Utils.gotoPlaystoreLink(activity, pkgName)
        }

        showDialog(activity, dialog)
    }

    @JvmStatic
    fun dialogDownloadPlaystoreApp(activity: Activity, pkgName: String?) {
        val (dialog, binding) = initDialog(activity)

        // Overrides the title from the layout; the OK text keeps its layout value here.
        binding.tvTitle.text = "PLAYSTORE"

        binding.tvDetails.text = Constants.DETAILS

        binding.btnOK.setOnClickListener {
            dialog.dismiss()
            Utils.gotoPlaystoreLink(activity, pkgName)
        }

        showDialog(activity, dialog)
    }

    @JvmStatic
    fun dialogLaunchAnotherApp(activity: Activity, pkgName: String?) {
        val (dialog, binding) = initDialog(activity)

        binding.tvTitle.text = "OPEN APP"

        binding.tvDetails.text = Constants.DETAILS
        // Only this dialog localizes the OK label.
        binding.btnOK.text = if (isBanglaLanguage()) "অ্যাপসে প্রবেশ করুন" else "Enter the Apps"

        binding.btnOK.setOnClickListener {
            dialog.dismiss()
            Utils.launchAnotherApp(activity, pkgName)
        }

        showDialog(activity, dialog)
    }

    @JvmStatic
    fun dialogBrowserIntent(activity: Activity, url: String) {
        val (dialog, binding) = initDialog(activity)

        // Checks run in order and the first match wins, e.g. a URL containing both "zoom" and
        // "youtube" is titled ZOOM APP; if none matches, the title keeps its layout text.
        if (Utils.contains(url, "meet.google.com")) {
            binding.tvTitle.text = "GOOGLE MEET"
        } else if (Utils.contains(url, "zoom")) {
            binding.tvTitle.text = "ZOOM APP"
        } else if (Utils.contains(url, "youtube") || Utils.contains(url, "youtu.be")) {
            binding.tvTitle.text = "YOUTUBE APP"
        } else if (Utils.contains(url, "fb://page/000000000000000")) {
            binding.tvTitle.text = "FACEBOOK APP"
        } else if (Utils.contains(url, "facebook.com") || Utils.contains(url, "fb.com")) {
            binding.tvTitle.text = "FACEBOOK APP"
        }

        binding.tvDetails.text = Constants.DETAILS

        binding.btnOK.text = "OPEN APP"

        binding.btnOK.setOnClickListener {
            dialog.dismiss()
            Utils.startBrowserIntent(activity, url)
        }
        showDialog(activity, dialog)
    }

    /**
     * Builds a title-less, cancelable dialog on a transparent window so only the styled layout
     * shows its shape.
     */
    private fun initDialog(activity: Activity): Pair<Dialog, LayoutNewAppOpenConfirmationDialogBinding> {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = LayoutNewAppOpenConfirmationDialogBinding.inflate(activity.layoutInflater)
        val view = binding.root
        dialog.setContentView(view)
        dialog.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        // Each call builds a new color model from the activity, so colours reflect the theme at
        // the time the dialog opens.
        colorModel = getColorModel(activity)
        drawableUtils = getDrawableUtils()
        // Pixel sizes come from Utils.dpToPx; the eight-entry array holds the 15 dp radius in its
        // first four slots and the 2 dp width in its last four.
        val DOUBLE_BORDER_WIDTH = Utils.dpToPx(2).toFloat()
        val RADIUS = Utils.dpToPx(15).toFloat()
        val DOUBLE_CORNER_RADIUS = floatArrayOf(
            RADIUS,
            RADIUS,
            RADIUS,
            RADIUS,
            DOUBLE_BORDER_WIDTH,
            DOUBLE_BORDER_WIDTH,
            DOUBLE_BORDER_WIDTH,
            DOUBLE_BORDER_WIDTH
        )
        // Filled with the background colour, without a border.
        binding.layoutMain.background = drawableUtils!!.getDrawable(
            colorModel!!.backgroundColorInt,
            DOUBLE_CORNER_RADIUS
        )

        // Title, details and OK button take their colours from separate color-model fields, so
        // changing a theme field changes every dialog built here.
        binding.tvTitle.setTextColor(colorModel!!.prayerMakruhTimeColorInt)
        binding.tvDetails.setTextColor(colorModel!!.backgroundColorfulTitleColorInt)
        binding.btnOK.setBackgroundColor(colorModel!!.toolbarColorInt)
        binding.btnOK.setTextColor(colorModel!!.toolbarTitleColorInt)

        return Pair(dialog, binding)
    }

    private fun showDialog(activity: Activity, dialog: Dialog) {
        // Shared guard for the layout-based dialogs, skipping show when the activity is going
        // away.
        if (activity.isFinishing || activity.isDestroyed)
            return

        dialog.show()
    }

    private fun getColorUtils(): ColorUtils {
        // A new ColorUtils is created and cached on every call; nothing reuses the cached one.
        colorUtils = ColorUtils()
        return colorUtils as ColorUtils
    }

    private fun getColorModel(activity: Activity): ColorModel {
        // Also assigns the colorModel field, which initDialog then assigns again with the same
        // result.
        colorModel = getColorUtils().initColorModel(activity)
        return colorModel as ColorModel
    }

    private fun getDrawableUtils(): DrawableUtils {
        drawableUtils = DrawableUtils()
        return drawableUtils as DrawableUtils
    }
}
