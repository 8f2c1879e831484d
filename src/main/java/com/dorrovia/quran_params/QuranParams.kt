/*
 * Mutable holder for ad unit ids and for the callbacks that the QuranHelper accessors consult. The
 * ids start as empty strings and the callbacks as null until the host sets them.
 */
package com.dorrovia.quran_params

import com.dorrovia.utils.listeners.BannerAdShowingCallback
import com.dorrovia.utils.listeners.InterstitialAdCallback
import com.dorrovia.utils.listeners.InterstitialAdShowingCallback
import com.dorrovia.utils.listeners.ReportQuranCallback

class QuranParams {
    var interstitialAdId = ""
    var bannerAdId = ""
    var interstitialAdCallback: InterstitialAdCallback? = null
    var interstitialAdShowingCallback: InterstitialAdShowingCallback? = null
    var bannerAdShowingCallback: BannerAdShowingCallback? = null
    var reportQuranCallback: ReportQuranCallback? = null
}
