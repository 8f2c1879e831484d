/*
 * Top-level entry points the module calls instead of reaching into the shared holders directly.
 * Each one reads a holder and then one of its slots through safe calls. If either is null, the two
 * report getters and reRegistrationCallback return null and the other functions quietly do
 * nothing. The host must assign the holder and its slots before any of these calls take effect.
 */
@file:JvmName("LibHadithHelperKt")

package com.melvolio.hadith_module.hadith_params

import android.app.Activity
import android.view.View

import androidx.activity.ComponentActivity

import com.melvolio.core_module.theme.ColorModel

fun reportHadithCallback(): ReportHadithCallback? {
    return hadithModuleParams?.reportHadithCallback
}

fun reportHadithTopicCallback(): ReportHadithTopicCallback? {
    return hadithModuleParams?.reportHadithTopicCallback
}

/**
 * Unlike its neighbours, this reads libHadithParams, so it depends on that holder being set rather
 * than hadithModuleParams.
 */
fun reRegistrationCallback(): ReRegistrationCallback? {
    return libHadithParams?.reRegistrationCallback
}

fun initHadithDist(cActivity: ComponentActivity) {
    hadithModuleParams?.libHadithDist?.initHadithDist(cActivity)
}

fun setupHadithDist(activity: Activity, rootView: View, colorModel: ColorModel) {
    hadithModuleParams?.libSetupHadithDist?.setupHadithDist(activity,rootView,colorModel)
}

fun offlineHadithClicked() {
    hadithModuleParams?.libOfflineHadithDistClicked?.offlineHadithClicked()
}

fun setPermissionsRequest(reqCode: Int) {
    hadithModuleParams?.libOfflineHadithDistPermission?.setPermissionsRequest(reqCode)
}

/**
 * The non-null query goes to an interface parameter that also allows null.
 */
fun setWebViewHadithSearch(searchQuery: String) {
    hadithModuleParams?.hadithSearchWebView?.hadithSearchWebView(searchQuery)
}

fun goToHadithBookmarkScreen() {
    hadithModuleParams?.hadithBookmarkScreen?.hadithBookmarkScreen()
}
