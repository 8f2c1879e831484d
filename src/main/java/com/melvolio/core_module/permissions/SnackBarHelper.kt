/*
 * Builds and shows styled Material Snackbars attached to a view, plus helpers for permission
 * prompts that open this app's system settings page. The permission and toast variants only fix
 * the action text and duration, then delegate to setSnackbar. That function picks a length, styles
 * the message and action views, and pins the bar to the bottom. After showing the bar, it replaces
 * the action's click listener so the action dismisses the bar and then runs the optional callback.
 */
package com.melvolio.core_module.permissions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.snackbar.Snackbar
import com.melvolio.core_module.R
import com.melvolio.core_module.setRippleBackground

/**
 * Opens the system app-details page for this app.
 */
@SuppressLint("InternalInsetResource","DiscouragedApi")
fun Activity.goToSettings(activityLauncher:ActivityResultLauncher<Intent>) {
    // Launching through the supplied launcher lets the caller get a result once the user returns,
    // and the package URI targets this app's own details screen.
    activityLauncher.launch(Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:$packageName")
    ))
}

@SuppressLint("ResourceType")
fun View.setSnackbarPermission(message: String?, onSettingsClicked: () -> Unit) {
    // The duration of 15000 is positive, so setSnackbar applies it as a custom 15-second timeout.
    setSnackbar((SpannableStringBuilder(message)), "Settings", 15000, onSettingsClicked)
}

@SuppressLint("ResourceType")
fun View.setSnackbarToast(message: SpannableStringBuilder) {
    // The action here passes no callback, so tapping it only dismisses the bar.
    setSnackbar(message, "Ok", 8000)
}
@SuppressLint("ResourceType")
fun View.setSnackbarPermission(
    activity: Activity,
    message: String?,
    activityLauncher: ActivityResultLauncher<Intent>
) {
    setSnackbar((SpannableStringBuilder(message)), "Settings", 15000) {
        activity.goToSettings(activityLauncher)
    }
}

/**
 * A positive duration replaces LENGTH_LONG in milliseconds, so 8000 shows for 8 seconds. Zero or a
 * negative value keeps the bar up until it is dismissed.
 */
fun View.setSnackbar(messageTxt: SpannableStringBuilder, actionTxt: String?, duration: Int, onActionClicked: (() -> Unit)? = null) {
    val maxLines = 5
    val snackbar = Snackbar.make(this, messageTxt, if (duration > 0) Snackbar.LENGTH_LONG else Snackbar.LENGTH_INDEFINITE)
    // This listener exists only to make the action button appear. It is overwritten after show().
    snackbar.setAction(actionTxt) { snackbar.dismiss() }
    if (duration>0)
        snackbar.duration = duration

    val snackbarView = snackbar.view

    snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
        setTextColor(this@setSnackbar.resources.getColor(R.color.text_color_snackbar))
        textSize = 14f
        this.maxLines = maxLines
    }
    snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)?.apply {
        setTextColor(this@setSnackbar.resources.getColor(R.color.title_text_color))
        textSize = 17f
        setRippleBackground(this, this@setSnackbar.context)
    }
    snackbarView.setBackgroundResource(R.mipmap.ic_snackbar_bg)

    (snackbarView.layoutParams as FrameLayout.LayoutParams).apply {
        gravity = Gravity.BOTTOM
        setMargins(0, 0, 0, 0)
    }.also { snackbarView.layoutParams = it }
    snackbar.show()

    // This must run after setAction, so it overrides that listener. Dismissal happens before the
    // callback runs.
    snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)?.setOnClickListener {
        snackbar.dismiss()
        onActionClicked?.invoke()
    }

}
