/*
 * Runtime permission flow built on the AndroidX Activity Result API. `registerPermissionLauncher`
 * wraps RequestMultiplePermissions and reduces the grant map to a list of denied permissions. It
 * must be called before the activity reaches STARTED. `requestPermission` launches that launcher
 * only when some permission is missing. The denied list can then go to `handleDeniedPermissions`,
 * which shows snackbars. Those snackbars use `permissionName` for readable labels.
 */
package com.melvolio.core_module.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.melvolio.core_module.showDebugShortToast
import com.melvolio.core_module.showLongToast

val READ_PHONE_STATE_PERMISSION = listOf(Manifest.permission.READ_PHONE_STATE)
var BOTTOM_NAV_VIEW_HEIGHT = 0

fun AppCompatActivity.registerPermissionLauncher(onResult: (allGranted: Boolean, permissions: List<String>) -> Unit): ActivityResultLauncher<Array<String>> {
    return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        val denied = permissions.filterValues { !it }.keys.toList()
        val allGranted = denied.isEmpty()
        onResult(allGranted, denied)
    }
}

fun Activity.requestPermission(permissionLauncher: ActivityResultLauncher<Array<String>>,permissions: List<String>) {
    // An empty list counts as all granted, so the launcher is not started.
    if(isAllPermissionsGranted(permissions)){
        showLongToast("Permission Already Granted.")
    }else{
        showDebugShortToast(this, "Requesting Phone State Permission...")
        permissionLauncher.launch(permissions.toTypedArray())
    }
}

fun Activity.handleDeniedPermissions(denied: List<String>,activityLauncher: ActivityResultLauncher<Intent>) {
    val rootView = findViewById<View>(android.R.id.content)?.rootView
    // When notifications are among the denied, only the notification snackbar can appear, and
    // other entries get none from this call. It shows only if notifications are still disabled.
    if (denied.contains(Manifest.permission.POST_NOTIFICATIONS)){
        val notificationSettings = NotificationSettings()
        if(with(notificationSettings) { isNotificationPermissionNeeded() }){
            rootView?.setSnackbarPermission("Please Allow ${ "Notification"} Permission.") {
                with(notificationSettings) {
                    this@handleDeniedPermissions.openNotificationSettings(activityLauncher)
                }
            }
        }
    }else{
        // For example, [CAMERA, READ_PHONE_STATE] becomes "Camera, Phone".
        val names = denied.joinToString(", ") { perm -> perm.permissionName }
        rootView?.setSnackbarPermission(this,"Please Allow ${names} Permissions.",activityLauncher)
    }
}

fun Context.isAllPermissionsGranted(permissions: List<String>): Boolean {
    // all() stops at the first permission that is not granted, so later ones are not logged.
    return permissions.all {
        val result = ContextCompat.checkSelfPermission(this,it)
        Log.d("PermissionHelper", "permission: $it -> $result")
        result == PackageManager.PERMISSION_GRANTED
    }
}

val String.permissionName: String
    get() = when (this) {
        Manifest.permission.READ_CONTACTS -> "Contacts"
        Manifest.permission.CAMERA -> "Camera"
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> "Storage"
        Manifest.permission.READ_PHONE_STATE -> "Phone"
        Manifest.permission.POST_NOTIFICATIONS -> "Notifications"
        else -> substringAfterLast(".")
    }
