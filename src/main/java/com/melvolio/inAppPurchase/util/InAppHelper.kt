/*
 * Records and reads ad-removal purchases as boolean flags stored through Utils for a Context, with
 * one key per product id.
 */
package com.melvolio.inAppPurchase.util

import android.content.Context
import android.util.Log

import com.melvolio.core_module.Utils

fun Context.inAppPurchaseDataSave(productId: String){
    Log.d("PURCHASE", "inAppPurchaseDataSave")
    Log.d("PURCHASE", "productId: ${productId}")
    // Ids match ignoring case. Any other product id stores nothing.
    if (productId.equals("salat_time_interstitial_add_remove", true))
        Utils.putBoolean(this, "salat_time_interstitial_add_remove", true)
    else if (productId.equals("salat_time_banner_add_remove", true))
        Utils.putBoolean(this, "salat_time_banner_add_remove", true)
}

fun Context.isInterstitialAdBoughtFromIAP(): Boolean {
    return Utils.getBoolean(this, "salat_time_interstitial_add_remove")
}

fun Context.isBannerAdBoughtFromIAP(): Boolean {
    return Utils.getBoolean(this, "salat_time_banner_add_remove")
}

/**
 * Removes both flags, so the two checks then read whatever Utils.getBoolean gives for a missing
 * key.
 */
fun Context.clearInAppPurchasePrefs() {
    Utils.clearPrefs(this, "salat_time_interstitial_add_remove")
    Utils.clearPrefs(this, "salat_time_banner_add_remove")
}
