/*
 * Holds the ad unit IDs and optional listeners for banner ads, interstitial ads, Quran reports and
 * colorful images as mutable properties. IDs start as empty strings and listeners start as null
 * until they are set.
 */
package com.dorrovia.tos.common.quran_params

import com.dorrovia.utils.listeners.BannerAdShowingCallback
import com.dorrovia.utils.listeners.ColorfulImageCallbacks
import com.dorrovia.utils.listeners.InterstitialAdCallback
import com.dorrovia.utils.listeners.InterstitialAdShowingCallback
import com.dorrovia.utils.listeners.ReportQuranCallback

class LibQuranParams {

    var bannerAdId: String = ""
    var bannerAdShowingCallback: BannerAdShowingCallback? = null

    var interstitialAdId: String = ""
    var interstitialAdCallback: InterstitialAdCallback? = null
    var interstitialAdShowingCallback: InterstitialAdShowingCallback? = null

    var reportQuranCallback: ReportQuranCallback? = null

    var colorfulImageCallbacks: ColorfulImageCallbacks? = null
}
